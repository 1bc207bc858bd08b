/*
 * Builds an OkHttp client whose TLS trust comes only from the certificates in the app asset
 * mmt.cer. The constructor opens the asset, loads its certificates into an in-memory key store,
 * derives an X509 trust manager from that store, and wires the manager into a TLS SSLContext and
 * the client builder. getClient then returns the client built during construction.
 */
package com.quamevik.baselibrary.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Collection;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * ssl 证书帮助类
 *
 */
public final class HttpClientProvider {
    /**
     * Stays null if opening or closing the asset throws IOException, because that exception is
     * only printed.
     */
    private OkHttpClient client;
    public Context mContext;
    public HttpClientProvider(Context context){
        mContext = context;
        try {
            InputStream verifi = mContext.getAssets().open("mmt.cer");
            X509TrustManager trustManager;
            SSLSocketFactory sslSocketFactory;
            try {
                trustManager = createTrustManager(verifi);
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // Only the trust side is customized; the null key managers and null random source
                // fall back to provider defaults.
                sslContext.init(null, new TrustManager[] { trustManager }, null);
                sslSocketFactory = sslContext.getSocketFactory();
            } catch (GeneralSecurityException e) {
                // Certificate parsing or trust-setup failures cannot be recovered here and leave
                // the constructor as an unchecked exception.
                throw new RuntimeException(e);
            } finally {
                // The finally block releases the asset stream whether or not trust setup
                // succeeded.
                verifi.close();
            }
            // The same trust manager that initialized the SSLContext is handed to the builder
            // along with the factory, so OkHttp works with matching trust anchors.
            client = new OkHttpClient.Builder()
                .sslSocketFactory(sslSocketFactory,trustManager).build();
        }catch (IOException e){
            e.printStackTrace();
        }
    }
    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Reads every certificate in the stream; an empty set is rejected with
     * IllegalArgumentException, which the constructor does not catch.
     */
    private X509TrustManager createTrustManager(InputStream in)
        throws GeneralSecurityException {
        Collection<? extends Certificate> certificates =
            CertificateFactory.getInstance("X.509").generateCertificates(in);
        if (certificates.isEmpty()) {
            throw new IllegalArgumentException("expected non-empty set of trusted certificates");
        }
        char[] password = "KEYSTORE_PASSWORD".toCharArray();
        KeyStore keyStore = createKeyStore(password);
        int index = 0;
        for (Certificate certificate : certificates) {
            // Aliases are the running index "0", "1" and so on, so each certificate gets its own
            // entry.
            String certificateAlias = Integer.toString(index++);
            keyStore.setCertificateEntry(certificateAlias, certificate);
        }
        KeyManagerFactory keyManagerFactory =
            KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagerFactory.init(keyStore, password);
        TrustManagerFactory trustManagerFactory = TrustManagerFactory
            .getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        // Exactly one X509TrustManager is required; any other result from the default algorithm
        // raises IllegalStateException.
        if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new IllegalStateException(
                    "Unexpected default trust managers:" + Arrays.toString(trustManagers));
        }
        return (X509TrustManager) trustManagers[0];
    }

    private KeyStore createKeyStore(char[] password) throws GeneralSecurityException {
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // A null stream creates an empty key store to be filled; the IOException branch is
            // treated as impossible and becomes an AssertionError.
            keyStore.load(null, password);
            return keyStore;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

}
