// Stand-in for okhttputils' HttpsUtils (com.zhy.http.okhttp.https): only the SSLParams holder this app fills.
package com.zhy.http.okhttp.https;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsUtils {

    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }
}
