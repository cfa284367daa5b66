/*
 * Stand-in for okhttputils' HttpsUtils, which no registry serves: only its SSLParams holder,
 * the socket factory and trust manager an HTTPS client is built with.
 */
package com.zhy.http.okhttp.https;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsUtils {

    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }
}
