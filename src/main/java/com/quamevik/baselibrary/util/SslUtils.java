/*
 * Creates an SSLSocketFactory that trusts one certificate read from a stream the caller supplies.
 * createSocketFactory parses the certificate, stores it in an empty in-memory key store, derives
 * the platform's default trust managers from that store, wraps the first of them in a delegating
 * X509TrustManager, and initializes a TLS context with the wrapper.
 */
package com.quamevik.baselibrary.util;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * ssl证书
 */
public class SslUtils {
    /**
     * The stream is closed here even when parsing fails, so callers must not reuse it.
     */
    public static SSLSocketFactory createSocketFactory(InputStream is)
            throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException,
            KeyManagementException {

        CertificateFactory cf = CertificateFactory.getInstance("X.509");

        Certificate ca;
        try {
            // generateCertificate reads only one certificate, so any further certificates in the
            // stream are not used.
            ca = cf.generateCertificate(is);
        } finally {
            is.close();
        }

        KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with a null stream and a null password sets up an empty store before the entry
        // is added.
        keystore.load(null, null);
        // The fixed alias "ca" names the store's only entry.
        keystore.setCertificateEntry("ca", ca);

        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keystore);
        TrustManager[] trustManagers = tmf.getTrustManagers();
        trustManagers = wrapTrustManagers(trustManagers);

        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, trustManagers, null);
        return sslContext.getSocketFactory();
    }

    private static TrustManager[] wrapTrustManagers(TrustManager[] trustManagers) {
        // Expects the first trust manager to be an X509TrustManager; if it is not, the cast throws
        // ClassCastException.
        final X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
        // Every method of the wrapper forwards to the wrapped manager unchanged, so validation is
        // the same as the trust manager built from the key store.
        return new TrustManager[]{
                new X509TrustManager() {

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return trustManager.getAcceptedIssuers();
                    }

                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType)
                            throws CertificateException {
                        trustManager.checkClientTrusted(chain, authType);
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType)
                            throws CertificateException {
                        // A chain that is not anchored in the stored certificate makes this throw
                        // CertificateException, which fails the handshake.
                        trustManager.checkServerTrusted(chain, authType);
                    }
                }
        };
    }
}
