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
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

final class HttpClientFactory
{
    /**
     * Sockets come from its own TLS context, so DefaultTrustManager decides which servers are
     * accepted.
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
        public final Socket createSocket(Socket socket, String s, int i, boolean flag)
            throws IOException, UnknownHostException
        {
            Socket sslsocket = sslContext.getSocketFactory().createSocket(socket, s, i, flag);
            getHostnameVerifier().verify(s, (SSLSocket)sslsocket);
            return sslsocket;
        }

        public TrustingSSLSocketFactory(KeyStore keystore)
            throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException
        {
            // The keystore given to the base class is empty; server checks happen in
            // DefaultTrustManager.
            super(keystore);
            sslContext = SSLContext.getInstance("TLS");
            TrustManager trustmanager = new DefaultTrustManager(this);
            TrustManager atrustmanager[] = new TrustManager[1];
            atrustmanager[0] = trustmanager;
            // Null key managers mean no client certificate is sent, and null randomness uses the
            // default source.
            sslContext.init(null, atrustmanager, null);
        }
    }

    private static HashMap clientCache = new HashMap(2);

    public static HttpClientWrapper getClient(String s)
    {
        // Returns the wrapper cached for s if one exists, otherwise a newly built client.
        HttpClientWrapper httpclientwrapper = (HttpClientWrapper)clientCache.get(s);
        if(httpclientwrapper == null)
        {
            DefaultHttpClient defaulthttpclient = createHttpClient();
            httpclientwrapper = new HttpClientWrapper(defaulthttpclient, s);
        }
        return httpclientwrapper;
    }

    private static DefaultHttpClient createHttpClient()
    {
        BasicHttpParams basichttpparams = new BasicHttpParams();
        // Only one pooled connection exists in total, so concurrent requests wait up to 20 s for
        // it.
        ConnManagerParams.setMaxTotalConnections(basichttpparams, 1);
        ConnManagerParams.setTimeout(basichttpparams, 20000L);
        // Connecting may take up to 10 s, and an open socket may wait up to 7 s between reads.
        HttpConnectionParams.setConnectionTimeout(basichttpparams, 10000);
        HttpConnectionParams.setSoTimeout(basichttpparams, 7000);
        HttpProtocolParams.setVersion(basichttpparams, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(basichttpparams, "UTF-8");
        // Reused connections are probed before each request, which avoids failures on keep-alive
        // sockets the server has dropped.
        HttpConnectionParams.setStaleCheckingEnabled(basichttpparams, true);
        HttpClientParams.setRedirecting(basichttpparams, true);
        HttpProtocolParams.setUserAgent(basichttpparams, "Android client");
        HttpConnectionParams.setTcpNoDelay(basichttpparams, true);
        HttpConnectionParams.setSocketBufferSize(basichttpparams, 8192);
        SchemeRegistry schemeregistry = new SchemeRegistry();
        Scheme scheme = new Scheme("http", PlainSocketFactory.getSocketFactory(), 80);
        schemeregistry.register(scheme);
        try
        {
            KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());
            keystore.load(null, null);
            TrustingSSLSocketFactory trustingsslsocketfactory = new TrustingSSLSocketFactory(keystore);
            // Browser-compatible verification accepts a wildcard certificate across several
            // subdomain levels.
            X509HostnameVerifier hostnameverifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;
            trustingsslsocketfactory.setHostnameVerifier(hostnameverifier);
            Scheme scheme1 = new Scheme("https", trustingsslsocketfactory, 443);
            schemeregistry.register(scheme1);
        }
        catch(Exception exception) { }
        ThreadSafeClientConnManager threadsafeclientconnmanager = new ThreadSafeClientConnManager(basichttpparams, schemeregistry);
        DefaultHttpClient defaulthttpclient = new DefaultHttpClient(threadsafeclientconnmanager, basichttpparams);
        // The retry and keep-alive policies live in RetryHandler and KeepAliveStrategy.
        RetryHandler retryhandler = new RetryHandler();
        defaulthttpclient.setHttpRequestRetryHandler(retryhandler);
        KeepAliveStrategy keepalivestrategy = new KeepAliveStrategy();
        defaulthttpclient.setKeepAliveStrategy(keepalivestrategy);
        return defaulthttpclient;
    }
}
