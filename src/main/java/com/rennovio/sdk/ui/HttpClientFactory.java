/*
 * Builds the Apache HttpClient that HttpClientWrapper uses. It allows one connection at most and
 * sets fixed timeouts, serves http on port 80, and serves https on port 443 through a socket
 * factory whose TLS context checks servers against the system trust store. getClient looks in
 * clientCache by tag before building a client, and every client built here gets RetryHandler and
 * KeepAliveStrategy.
 */
package com.rennovio.sdk.ui;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.HashMap;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.HttpVersion;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

final class HttpClientFactory
{
    /**
     * Subclass whose sockets come from its own sslContext instead of the context the base
     * constructor builds from the keystore.
     */
    static final class TrustingSSLSocketFactory extends SSLSocketFactory
    {

        SSLContext sslContext;

        @Override
        public final Socket createSocket()
            throws IOException
        {
            // Both create methods are overridden so plain and layered sockets come from
            // sslContext, not from the base class. The layered one checks the host name as the
            // base class does; plain sockets are checked when the base class connects them.
            return sslContext.getSocketFactory().createSocket();
        }

        @Override
        public final Socket createSocket(Socket socket, String host, int port, boolean autoClose)
            throws IOException, UnknownHostException
        {
            // The layered form wraps a socket that is already connected. If host does not match
            // the server certificate, verify throws an IOException and no socket is returned.
            Socket sslSocket = sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
            getHostnameVerifier().verify(host, (SSLSocket)sslSocket);
            return sslSocket;
        }

        public TrustingSSLSocketFactory(KeyStore keystore)
            throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException
        {
            super(keystore);
            // Null key managers and a null SecureRandom leave those choices to the provider's
            // defaults; trust decisions go to DefaultTrustManager.
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[] { new DefaultTrustManager(this) }, null);
        }
    }

    private static HashMap<String, HttpClientWrapper> clientCache = new HashMap<String, HttpClientWrapper>(2);

    public static HttpClientWrapper getClient(String tag)
    {
        // Returns the wrapper cached for tag if one exists, otherwise a newly built client.
        HttpClientWrapper client = clientCache.get(tag);
        // On a miss, each call builds a new DefaultHttpClient with its own connection manager.
        if(client == null)
        {
            client = new HttpClientWrapper(createHttpClient(), tag);
        }
        return client;
    }

    private static DefaultHttpClient createHttpClient()
    {
        BasicHttpParams params = new BasicHttpParams();
        // Values are in milliseconds: up to 20 s to wait for a pooled connection, 10 s to connect
        // and 7 s between reads. With a pool of one, a second concurrent request on the same
        // client waits for the first to release its connection.
        ConnManagerParams.setMaxTotalConnections(params, 1);
        ConnManagerParams.setTimeout(params, 20000L);
        HttpConnectionParams.setConnectionTimeout(params, 10000);
        HttpConnectionParams.setSoTimeout(params, 7000);
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, "UTF-8");
        HttpConnectionParams.setStaleCheckingEnabled(params, true);
        HttpClientParams.setRedirecting(params, true);
        HttpProtocolParams.setUserAgent(params, "Android client");
        HttpConnectionParams.setTcpNoDelay(params, true);
        HttpConnectionParams.setSocketBufferSize(params, 8192);
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        try
        {
            // The empty keystore of the default type, loaded with nulls, only satisfies the base
            // SSLSocketFactory constructor; the sockets actually used take their trust from
            // sslContext.
            KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());
            keystore.load(null, null);
            TrustingSSLSocketFactory sslSocketFactory = new TrustingSSLSocketFactory(keystore);
            // Browser-compatible matching lets a wildcard match nested subdomains, so *.a.com
            // accepts x.y.a.com; the layered createSocket runs this verifier.
            sslSocketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            schemeRegistry.register(new Scheme("https", sslSocketFactory, 443));
        }
        catch(Exception exception) { }
        // ThreadSafeClientConnManager lets threads share the client, but the limit of one total
        // connection set above still applies.
        DefaultHttpClient client = new DefaultHttpClient(new ThreadSafeClientConnManager(params, schemeRegistry), params);
        client.setHttpRequestRetryHandler(new RetryHandler());
        client.setKeepAliveStrategy(new KeepAliveStrategy());
        return client;
    }
}
