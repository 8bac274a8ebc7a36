/*
 * Robolectric tests of the download screen MainActivity and DownService against a local HttpServer
 * on a free port. Setup serves a 300 KB file three ways: whole, slowly in 8 KB steps, or not at
 * all until the release latch opens. It then binds a test-built DownService to the screen. Tests
 * type a URL and a title, press the download button and poll the screen's status text.
 */
package com.welrerio.ge.down;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;

import com.rennovio.sdk.ui.Sdk;
import com.sun.net.httpserver.HttpServer;
import com.welrerio.ge.bean.DownBean;
import com.welrerio.ge.service.DownService;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class DownloadScreenTest {
	/**
	 * 307200 bytes, all 7 once start() fills them, so a saved download can be compared byte for
	 * byte.
	 */
	private final byte[] file = new byte[300 * 1024];
	/**
	 * Opened in stop(). This ends the slow handler's loop and frees the silent handler, so their
	 * threads do not hold on after the test.
	 */
	private final CountDownLatch release = new CountDownLatch(1);
	/**
	 * Counts every request that reached /silent.bin, the service's retries included.
	 */
	private final AtomicInteger silentRequests = new AtomicInteger();
	private HttpServer server;
	private String base;
	private DownService service;
	private MainActivity screen;

	@Before
	public void start() throws Exception {
		Arrays.fill(file, (byte) 7);
		// Port 0 lets the system pick a free port; base is built from the address actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// A thread pool lets blocked /silent.bin handlers and later requests run side by side.
		// Without an executor, the server would handle exchanges on its single dispatcher thread.
		server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
		server.createContext("/file.bin", exchange -> {
			// The full length is declared up front, which the test expects as the progress bar's
			// maximum.
			exchange.sendResponseHeaders(200, file.length);
			exchange.getResponseBody().write(file);
			exchange.close();
		});
		server.createContext("/slow.bin", exchange -> {
			exchange.sendResponseHeaders(200, file.length);
			OutputStream out = exchange.getResponseBody();
			try {
				// Sends 8 KB every 100 ms, so the download is still running when the test cancels
				// it. The loop stops once release opens.
				for (int i = 0; i < file.length && release.getCount() > 0; i += 8192) {
					out.write(file, i, 8192);
					out.flush();
					Thread.sleep(100);
				}
			} catch (Exception e) {
				// the client went away
			}
			exchange.close();
		});
		server.createContext("/silent.bin", exchange -> {
			// Never sends headers, so the client gets no answer until its own timeout.
			silentRequests.incrementAndGet();
			try {
				// Holds the exchange open for up to 20 s, or until stop() opens the latch.
				release.await(20, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				// test over
			}
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();

		// The screen binds the service; Robolectric hands it the binder of a service it created.
		Application app = RuntimeEnvironment.getApplication();
		// The test keeps the instance whose binder the screen receives.
		// fileWithAnotherMd5IsAnError can therefore call download on it directly and read the
		// outcome on the screen.
		service = Robolectric.buildService(DownService.class).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownService.class),
				service.onBind(new Intent()));
		screen = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The tests need the connection in place, so this idles the main looper until the screen
		// has stored the service.
		Sdk.await(() -> screen.downService != null);
	}

	@After
	public void stop() {
		release.countDown();
		server.stop(0);
	}

	private void typeAndDownload(String path, String title) throws InterruptedException {
		screen.edit.setText(base + path);
		screen.title.setText(title);
		screen.findViewById(com.wandoujia.ads.sdk.R.string.download_count).performClick();
	}

	@Test
	public void optionsMenuOpensAndRotationKeepsTheProcess() {
		assertTrue(screen.onCreateOptionsMenu(new RoboMenu(screen)));
		// A second instance is recreated, as on rotation, and the process must not be killed.
		Robolectric.buildActivity(MainActivity.class).setup().recreate();
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void downloadsTheTypedUrl() throws Exception {
		typeAndDownload("/file.bin", "game.bin");
		// Once every byte is in, the status must start with 下载完成, and both the bar's max and its
		// progress must equal 307200.
		Sdk.await(() -> screen.tv_down_mess.getText().toString().startsWith("下载完成"));
		assertArrayEquals(file, Files.readAllBytes(new File(screen.getFilesDir(), "game.bin").toPath()));
		assertEquals(file.length, screen.pb_downloadbar.getMax());
		assertEquals(file.length, screen.pb_downloadbar.getProgress());
		// A decimal number, then K or M, then "/s", such as "12.3K/s" or ".5M/s"; digits before
		// the point are optional.
		assertTrue(screen.tv_downSpeed.getText().toString().matches("\\d*\\.\\d+[KM]/s"));
	}

	@Test
	public void cancelStopsASlowDownload() throws Exception {
		typeAndDownload("/slow.bin", "slow.bin");
		Sdk.await(() -> screen.tv_down_mess.getText().toString().startsWith("正在下载"));
		screen.findViewById(com.wandoujia.ads.sdk.R.string.no_result_text).performClick();
		Sdk.await(() -> screen.tv_down_mess.getText().toString().equals("下载已取消"));
		// A cancelled download must leave no file behind under its title.
		assertFalse(new File(screen.getFilesDir(), "slow.bin").exists());
	}

	@Test
	public void fileWithAnotherMd5IsAnError() throws Exception {
		String path = new File(screen.getFilesDir(), "checked.bin").getAbsolutePath();
		// An MD5 the served bytes do not have must make the service report error 3 and delete what
		// it saved.
		service.download(new DownBean(base + "/file.bin", "checked.bin", path, "0123456789abcdef0123456789abcdef"));
		Sdk.await(() -> screen.tv_down_mess.getText().toString().equals("下载失败，错误码 3"));
		assertFalse(new File(path).exists());
	}

	@Test
	public void silentServerIsRetriedThenReportedAsError5() throws Exception {
		// A 200 ms timeout keeps each of the four attempts short.
		service.requestTimeout = 200;
		typeAndDownload("/silent.bin", "silent.bin");
		Sdk.await(() -> screen.tv_down_mess.getText().toString().equals("下载失败，错误码 5"));
		// Four requests mean one try plus three retries before error 5 is shown. The 300 ms pause
		// then checks that no further retry arrives.
		Sdk.await(() -> silentRequests.get() == 4);
		Thread.sleep(300);
		assertEquals(4, silentRequests.get());
	}
}
