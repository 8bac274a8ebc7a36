/*
 * Stand-in for the rewards SDK's server (not reachable here), for the tests: a small HTTP server
 * on 127.0.0.1:80 that the SDK's host names are pointed at by the test hosts file. It checks each
 * command's "sign" as the SDK computes it, keeps users, won prizes, messages and phone codes per
 * device and user, serves the prize pool, tasks, reward data and images, and records every GET.
 * No SMS is sent: the last code of each phone is kept for a test to read.
 */
package com.rennovio.sdk.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VTimeServer {
	public static final String HOST = "http://track.sdkservice.example";
	private final String signKey;
	private HttpServer server;
	private final Map<String, JSONObject> usersByDevice = new HashMap<String, JSONObject>();
	private final Map<String, JSONObject> users = new HashMap<String, JSONObject>();
	private final Map<String, List<JSONObject>> wonPrizes = new HashMap<String, List<JSONObject>>();
	private final Map<String, List<JSONObject>> messages = new HashMap<String, List<JSONObject>>();
	private final Map<String, String> phoneCodes = new HashMap<String, String>();
	private final List<JSONObject> prizes = new ArrayList<JSONObject>();
	private final List<JSONObject> tasks = new ArrayList<JSONObject>();
	/** Each command and GET path, in the order they came. */
	public final List<String> received = Collections.synchronizedList(new ArrayList<String>());
	/** Commands that answer an error while listed here. */
	public final List<String> failing = Collections.synchronizedList(new ArrayList<String>());
	private final Random random = new Random();

	public VTimeServer(String signKey) {
		this.signKey = signKey;
		for (int i = 1; i <= 3; i++) {
			JSONObject prize = object("prizeid", "p" + i, "prizename", "奖品" + i, "costvmoney", String.valueOf(i * 100),
					"restamount", String.valueOf(10 * i), "numberofpart", String.valueOf(i), "imageurl", image("p" + i),
					"prizeimages", image("p" + i) + "," + image("p" + i + "b"), "prizedesc", "奖品" + i + "的介绍",
					"rules", "每人限兑一次", "history", "13800000001,13900000002,13700000003",
					"action", "target=inner_detail;obj_id=p" + i, "clicktrack", HOST + "/track/click?prize=p" + i);
			prizes.add(prize);
		}
		for (int i = 1; i <= 25; i++)
			tasks.add(object("taskname", "任务" + i, "taskdesc", "完成任务" + i, "costvmoney", "+" + i,
					"jumpurl", HOST + "/task/" + i + ".html"));
	}

	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized JSONObject user(String userid) {
		return users.get(userid);
	}

	public synchronized String lastCode(String phone) {
		return phoneCodes.get(phone);
	}

	/** The message's status, or null when the user has no such message. */
	public synchronized String messageStatus(String userid, String msgid) {
		JSONObject message = find(messages.get(userid), "msgid", msgid);
		return message == null ? null : message.optString("status");
	}

	/** Puts a prize into the user's won prizes, as the exchange page does. */
	public synchronized void award(String userid, String prizeid, String status) {
		JSONObject prize = find(prizes, "prizeid", prizeid);
		wonPrizes.get(userid).add(object("getprizeid", "g" + (wonPrizes.get(userid).size() + 1), "prizeid", prizeid,
				"prizename", prize.optString("prizename"), "vmoney", prize.optString("costvmoney"), "status", status,
				"gettime", "2026-12-01 10:00:00", "gettype", "1", "smallimage", prize.optString("imageurl"),
				"remark", "", "address", object("contact", "张三", "phone", "13800000001", "city", "北京", "address", "长安街1号")));
	}

	private static String image(String name) {
		return HOST + "/img/" + name + ".png";
	}

	private static JSONObject object(Object... pairs) {
		JSONObject o = new JSONObject();
		try {
			for (int i = 0; i < pairs.length; i += 2)
				o.put((String) pairs[i], pairs[i + 1]);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		return o;
	}

	private static JSONObject find(List<JSONObject> list, String key, String value) {
		for (JSONObject o : list)
			if (value.equals(o.optString(key)))
				return o;
		return null;
	}

	private static String md5(String text) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
		return String.format("%032x", new BigInteger(1, digest));
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body;
		String type = "application/json";
		try {
			if ("GET".equals(exchange.getRequestMethod())) {
				received.add(exchange.getRequestURI().toString());
				if (path.startsWith("/img/")) {
					body = png(path);
					type = "image/png";
				} else {
					body = "{\"code\":\"0\",\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
				}
			} else {
				body = answer(path, read(exchange.getRequestBody())).toString().getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			body = ("{\"code\":\"500\",\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1)
			out.write(buffer, 0, n);
		return out.toString("UTF-8");
	}

	/** A solid image whose colour comes from its name, so that each image tells itself apart. */
	private static byte[] png(String path) throws IOException {
		BufferedImage image = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
		int rgb = new Color(path.hashCode() & 0xffffff).getRGB();
		for (int x = 0; x < 40; x++)
			for (int y = 0; y < 20; y++)
				image.setRGB(x, y, rgb);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private synchronized JSONObject answer(String path, String text) throws Exception {
		JSONObject request = new JSONObject(text);
		TreeMap<String, String> params = new TreeMap<String, String>();
		for (Iterator<String> keys = request.keys(); keys.hasNext();) {
			String key = keys.next();
			params.put(key, request.optString(key));
		}
		String command = params.get("commandid");
		received.add(command);
		String sign = params.remove("sign");
		StringBuilder signed = new StringBuilder();
		for (String value : params.values())
			signed.append(value);
		if (sign == null || !sign.equals(md5(signed.append(signKey).toString())))
			return object("code", "403", "msg", "签名错误");
		if (failing.contains(command))
			return object("code", "500", "msg", "服务器忙");
		if ("200000".equals(command) && (path.equals("/api2/index.php") || path.equals("/api2/indextest.php"))) {
			String target = URLEncoder.encode(HOST + "/page/reward.html", "UTF-8");
			return object("code", "0", "msg", "ok", "data", object("title", "今日奖励", "imageurl", image("reward"),
					"impurl", HOST + "/track/imp", "clickurl", HOST + "/track/click",
					"jumpurl", HOST + "/jump?type=web&target=sdk_web&url=" + target));
		}
		if (!path.equals("/api2/sdkdata.php"))
			return object("code", "404", "msg", "no such page");
		if ("010101".equals(command))
			return object("code", "0", "msg", "ok", "appid", "app-" + params.get("appkey"), "userinfo",
					register(params.get("device_id")));
		JSONObject user = params.containsKey("userid") ? users.get(params.get("userid"))
				: usersByDevice.get(params.get("device_id"));
		if ("090909".equals(command))
			return object("code", "0", "msg", "ok");
		if ("010301".equals(command)) {
			JSONObject banner = object("imageurl", image("banner"), "action", "target=web;url="
					+ URLEncoder.encode(HOST + "/page/banner.html", "UTF-8") + ";title=活动", "clicktrack", HOST + "/track/banner");
			return object("code", "0", "msg", "ok", "data", object("banner", new JSONArray().put(banner),
					"prize", new JSONArray(prizes)));
		}
		if ("010303".equals(command)) {
			JSONObject prize = find(prizes, "prizeid", params.get("prizeid"));
			return prize == null ? object("code", "1", "msg", "奖品不存在") : object("code", "0", "msg", "ok", "data", prize);
		}
		if (user == null)
			return object("code", "2", "msg", "用户不存在");
		String userid = user.optString("userid");
		if ("010108".equals(command))
			return object("code", "0", "msg", "ok", "data", user);
		if ("010102".equals(command))
			return object("code", "0", "msg", "ok", "prize", new JSONArray(wonPrizes.get(userid)));
		if ("010302".equals(command))
			return object("code", "0", "msg", "ok", "data", page(tasks, params));
		if ("010105".equals(command))
			return object("code", "0", "msg", "ok", "data", page(messages.get(userid), params));
		if ("010106".equals(command)) {
			JSONObject message = find(messages.get(userid), "msgid", params.get("msgid"));
			if (message == null)
				return object("code", "1", "msg", "消息不存在");
			if ("del".equals(params.get("oper")))
				messages.get(userid).remove(message);
			else
				message.put("status", "1");
			return object("code", "0", "msg", "ok");
		}
		if ("010103".equals(command)) {
			phoneCodes.put(params.get("phone"), String.format("%06d", random.nextInt(1000000)));
			return object("code", "0", "msg", "验证码已发送");
		}
		if ("010104".equals(command)) {
			String code = phoneCodes.get(params.get("phone"));
			if (code == null || !code.equals(params.get("code")))
				return object("code", "1", "msg", "验证码错误");
			phoneCodes.remove(params.get("phone"));
			user.put("phone", params.get("phone")).put("isverified", "1");
			return object("code", "0", "msg", "手机绑定成功", "userinfo", user);
		}
		return object("code", "404", "msg", "unknown command " + command);
	}

	private JSONObject register(String deviceId) {
		JSONObject user = usersByDevice.get(deviceId);
		if (user == null) {
			int n = users.size() + 1;
			user = object("userid", "u" + n, "showid", String.valueOf(10000 + n), "nickname", "玩家" + n,
					"vmoney", "150", "rankname", "新手", "phone", "", "isverified", "0");
			usersByDevice.put(deviceId, user);
			users.put("u" + n, user);
			wonPrizes.put("u" + n, new ArrayList<JSONObject>());
			List<JSONObject> inbox = new ArrayList<JSONObject>();
			for (int i = 1; i <= 25; i++)
				inbox.add(object("msgid", "m" + i, "msgtitle", "消息" + i, "msgcontent", "消息" + i + "的内容",
						"createtime", "2026-12-01 10:00:00", "status", i % 2 == 0 ? "1" : "0"));
			messages.put("u" + n, inbox);
		}
		return user;
	}

	private static JSONArray page(List<JSONObject> list, Map<String, String> params) {
		int size = Integer.parseInt(params.get("pagesize"));
		int from = (Integer.parseInt(params.get("page")) - 1) * size;
		return new JSONArray(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
	}
}
