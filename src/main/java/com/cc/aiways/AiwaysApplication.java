/*
 * Sets up process-wide state when the app starts. onCreate records the singleton instance,
 * installs the crash handler, builds TLS parameters from the platform's default trust store,
 * relaxes the VM StrictMode policy on API 24 and later, and starts JPush. The public fields hold
 * shared session state that activities read and write through getInstance(), such as the access
 * token and tenant id that FlashActivity loads.
 */
package com.cc.aiways;

import android.content.Context;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.cc.aiways.utils.CrashException;
import com.zhy.autolayout.config.AutoLayoutConifg;
import com.zhy.http.okhttp.https.HttpsUtils;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class AiwaysApplication extends MultiDexApplication {

    /**
     * Set in onCreate, so getInstance() returns null until the application object has been
     * created.
     */
    private static AiwaysApplication mInstance;
    public long time = (long) 0;//存储时间
    public String access_token;
    public String token_type;
    public String refresh_token;
    public String Authorization;
    public String  TenantName;
    public String TENANID;
    /**
     *服务器证书
     */
    public static HttpsUtils.SSLParams sslParams;

    /**
     * 用于拿到整个应用的Context
     *
     * @return applicationContext
     */
    public static AiwaysApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AutoLayoutConifg.getInstance().useDeviceSize();
        mInstance = AiwaysApplication.this;
        System.out.print("application启动 === ==== ");
        // 初始化全局异常崩溃处理
        CrashException crashHandler = CrashException.getInstance();
        crashHandler.init(getApplicationContext());
        // Built once at startup and shared through the static field; a failure here throws and
        // stops the application from starting.
        sslParams = createDefaultSslParams();

        // On API 24 and later this installs a VmPolicy built with no detections or penalties,
        // replacing whatever VM policy was active.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        initJpush();
    }

    private static HttpsUtils.SSLParams createDefaultSslParams() {
        try {
            // A factory initialised with a null KeyStore uses the platform's default trusted
            // certificate authorities; the first X509TrustManager it offers backs both the socket
            // factory and the trustManager field, so both validate certificates the same way.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (trustManager == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // With no key managers, no client certificate is presented; the null SecureRandom lets
            // the provider pick its default source.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            HttpsUtils.SSLParams params = new HttpsUtils.SSLParams();
            params.sSLSocketFactory = sslContext.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files as soon as the base context is attached, before later
        // start-up code loads classes from them.
        MultiDex.install(this);
    }

    /**
     * 极光推送
     */
    public void initJpush() {
        JPushInterface.setDebugMode(true);// 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);// 初始化 JPush
    }

}
