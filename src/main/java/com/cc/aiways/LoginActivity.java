/*
 * Simple login screen bound to the activity_login layout. The code button starts a ten-second
 * resend countdown. The login button opens MainActivity directly, without reading any input or
 * calling the presenter. A LoginActivityPresenter is created, but every ILoginActivityView
 * callback here has an empty body. On creation the activity binds its views with ButterKnife, asks
 * for external-storage write permission, then fills a Username with fixed values.
 */
package com.cc.aiways;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cc.aiways.activity.MVPActivity;
import com.cc.aiways.activity.MainActivity;
import com.cc.aiways.model.TenantByUserBean;
import com.cc.aiways.model.TokenBean;
import com.cc.aiways.model.Username;
import com.cc.aiways.presenter.ILoginActivityPresenter;
import com.cc.aiways.presenter.impl.LoginActivityPresenter;
import com.cc.aiways.uiview.ILoginActivityView;
import com.cc.aiways.utils.GsonUtils;

import java.util.List;

public  class LoginActivity extends MVPActivity<ILoginActivityPresenter> implements ILoginActivityView {

    private Username username= new Username();
    @BindView(R.id.CountDownTimer_Btn)
    Button CountDownTimer_Btn;

    /**
     * True while no countdown is running; the first tick sets it to false and onFinish sets it
     * back, so clicks during a countdown do not restart the timer.
     */
    private boolean timerIsRun = true;
    /**
     * Counts down 10000 ms in 1000 ms steps, and each tick shows the remaining whole seconds: 9400
     * ms left gives 9400 / 1000 = 9 and the text 9秒后可重发.
     */
    private CountDownTimer timer = new CountDownTimer(10000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) { //更新
            CountDownTimer_Btn.setText(millisUntilFinished / 1000 + "秒后可重发");
            timerIsRun = false;
        }
        @Override
        public void onFinish() { // 倒计时结束
            CountDownTimer_Btn.setEnabled(true);//可输入
            CountDownTimer_Btn.setText("获取验证码");//按钮恢复
            timerIsRun = true;
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Views must be bound before initView runs or any timer callback touches
        // CountDownTimer_Btn.
        ButterKnife.bind(this);
        checkPermission();
        initView();
    }

    @Override
    protected ILoginActivityPresenter createPresenter() {
        return new LoginActivityPresenter(this);
    }

    @Override
    protected void initView() {
        username.setLoginway("static");
        username.setLoginname("admin");
        username.setTenantid("0");
        GsonUtils.ToString(username);
    }


    @OnClick({R.id.CountDownTimer_Btn,R.id.login_btn})
    void onClick(View view){
        switch (view.getId()){
            case R.id.CountDownTimer_Btn:
                if (timerIsRun) {
                    timer.start();
                }
                break;
            case R.id.login_btn:
                Intent intent = new Intent(LoginActivity.this,MainActivity.class);
                startActivity(intent);
                break;
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, so onTick and onFinish no longer touch the button after
        // the activity is destroyed; nulling the field marks the timer as released.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void showIAM(String loginname) {

    }

    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_WRITE_EXTERNAL_STORAGE = 102;
    /**
     * Requests WRITE_EXTERNAL_STORAGE with code 102 when it is not yet granted. If the system says
     * a rationale should be shown, a toast explains first, but the request is made either way.
     */
    private void checkPermission() {
        if (ActivityCompat.checkSelfPermission(LoginActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            if (ActivityCompat.shouldShowRequestPermissionRationale(LoginActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                Toast.makeText(LoginActivity.this,"请开通相关权限，否则无法正常使用本应用！",Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(LoginActivity.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_WRITE_EXTERNAL_STORAGE);
        }
    }
    @Override
    public void showImageCode(Bitmap bitmap) {

    }

    @Override
    public void showModifyUser(List<TenantByUserBean> tenantByUserBeanList) {

    }

    @Override
    public void getTenantByUserBean(TenantByUserBean tenantByUserBean) {

    }

    @Override
    public void showToken(TokenBean tokenBean) {

    }

    @Override
    public void User() {

    }
}
