/*
 * Splash screen that copies the saved access token and tenant id from SharedPreferences into the
 * shared application fields. It then posts a delayed GO_LOGIN message, so the handler opens
 * LoginDemoActivity after three seconds. The handler also handles GO_HOME, which opens
 * MainActivity, and GO_GUIDE, which does nothing, but initView posts only GO_LOGIN.
 */
package com.cc.aiways;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.cc.aiways.activity.MVPActivity;
import com.cc.aiways.activity.MainActivity;
import com.cc.aiways.model.VersionInfo;
import com.cc.aiways.presenter.IFlashActivityPresenter;
import com.cc.aiways.presenter.impl.FlashActivityPresenter;
import com.cc.aiways.uiview.IFlashActivityView;
import com.cc.aiways.utils.SharedPreferencesUtil;

public class FlashActivity extends MVPActivity<IFlashActivityPresenter> implements IFlashActivityView {

    private static final long SPLASH_DELAY_MILLIS = 3000;
    private static final int GO_HOME = 1000;
    private static final int GO_LOGIN = 1001;
    private static final int GO_GUIDE = 1002;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_flash);
        Log.i("AiwaysLogInfo === > ","FlashActivity === " );
        initView();
    }

    @Override
    public void CheckUpdate(VersionInfo versionInfo) {

    }

    @Override
    public void AppStartInfo() {

    }

    @Override
    protected void initView() {
        // The second argument is the default returned when nothing was saved under the key, so a
        // missing token reads as an empty string, not null.
        AiwaysApplication.getInstance().access_token = SharedPreferencesUtil.get("ACCESS_TOKEN",""); // 声明为全局变量application
        AiwaysApplication.getInstance().TENANID = SharedPreferencesUtil.get("TENANTID","");
        Log.i("AiwaysLogInfo === > ","TENANID === "+ AiwaysApplication.getInstance().TENANID );
        // Logs only whether a token is present, never its value.
        Log.i("AiwaysLogInfo === > ","ACCESS_TOKEN === "+ (TextUtils.isEmpty(AiwaysApplication.getInstance().access_token) ? "empty" : "set") );
        mHandler.sendEmptyMessageDelayed(GO_LOGIN, SPLASH_DELAY_MILLIS);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread, so startActivity runs on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case GO_HOME:
                    Intent intent = new Intent(FlashActivity.this,MainActivity.class);
                    startActivity(intent);
                    break;
                case GO_LOGIN:
                    Intent intentLogin = new Intent(FlashActivity.this,LoginDemoActivity.class);
                    startActivity(intentLogin);
                    break;
                case GO_GUIDE:
                    break;
            }
            super.handleMessage(msg);
        };
    };

    @Override
    protected IFlashActivityPresenter createPresenter() {
        // The presenter receives this activity as its IFlashActivityView; its callbacks
        // CheckUpdate and AppStartInfo have empty bodies here.
        return new FlashActivityPresenter(this);
    }
}
