/*
 * Provides the X509 trust manager that TrustingSSLSocketFactory puts into its TLS context. Each
 * client check, server check and accepted-issuer query is passed straight to the platform's
 * default trust manager.
 */
package com.rennovio.sdk.ui;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class DefaultTrustManager
    implements X509TrustManager
{

    final HttpClientFactory.TrustingSSLSocketFactory factory;

    //系统默认的证书校验
    private final X509TrustManager systemManager;

    DefaultTrustManager(HttpClientFactory.TrustingSSLSocketFactory factory)
        throws NoSuchAlgorithmException, KeyStoreException
    {
        this.factory = factory;
        // Initialising with a null KeyStore makes the factory use the platform's default trust
        // store, so certificate chains are judged against the system's installed certificate
        // authorities.
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore)null);
        X509TrustManager found = null;
        // Takes the first X509TrustManager the factory returns. If there is none, the constructor
        // throws KeyStoreException, so systemManager is never null once an instance exists.
        for(TrustManager trustManager : trustManagerFactory.getTrustManagers())
        {
            if(trustManager instanceof X509TrustManager)
            {
                found = (X509TrustManager)trustManager;
                break;
            }
        }
        if(found == null)
            throw new KeyStoreException("No X509TrustManager available");
        systemManager = found;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType)
        throws CertificateException
    {
        systemManager.checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType)
        throws CertificateException
    {
        // A chain that the system store rejects raises CertificateException here, and that
        // exception aborts the TLS handshake.
        systemManager.checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers()
    {
        return systemManager.getAcceptedIssuers();
    }
}
