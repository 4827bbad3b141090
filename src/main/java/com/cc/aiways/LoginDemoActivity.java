/*
 * Login screen with two modes chosen by LoginType: "static" for account and password, and
 * "dynamic" for a phone number plus image and SMS codes. The login button starts a chain of
 * presenter calls, and the ILoginActivityView callbacks carry it on: showModifyUser calls getIAM,
 * showIAM calls getTenantID, getTenantByUserBean calls getToken, and showToken calls
 * getUserCurrent. User ends the chain by opening MainActivity, saving the credentials and
 * finishing this activity. The static mode starts at getTenantID; the dynamic mode starts at
 * getModifyUser.
 */
package com.cc.aiways;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cc.aiways.activity.MVPActivity;
import com.cc.aiways.activity.MainActivity;
import com.cc.aiways.model.PhoneVerificationVM;
import com.cc.aiways.model.TenantByUserBean;
import com.cc.aiways.model.TokenBean;
import com.cc.aiways.model.Username;
import com.cc.aiways.presenter.ILoginActivityPresenter;
import com.cc.aiways.presenter.impl.LoginActivityPresenter;
import com.cc.aiways.uiview.ILoginActivityView;
import com.cc.aiways.utils.GsonUtils;
import com.cc.aiways.utils.SharedPreferencesUtil;
import com.cc.aiways.utils.StrHelper;
import com.cc.aiways.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.List;

public  class LoginDemoActivity extends MVPActivity<ILoginActivityPresenter> implements ILoginActivityView {
    private Username IamUser;
    private Username username;

    /**
     * Either "static" or "dynamic"; the two radio buttons set it, and the login button and the
     * callbacks that differ by mode read it.
     */
    private String LoginType = "static";

    private boolean timerIsRun = true;
    private String loginName = "";
    private String password = "";
    /**
     * loginUser is the name sent to getTenantID and saved on success. loginUser2 is the login name
     * placed in the token request: the typed account in static mode, and the name passed to
     * showIAM in dynamic mode.
     */
    private String loginUser,loginUser2;
    private String loginPassword;

    @BindView(R.id.CountDownTimer_Btn_sms)
    Button CountDownTimer_Btn_sms;

    @BindView(R.id.login_btn)
    TextView loginBtn;

    @BindView(R.id.login_layout)
    LinearLayout login_layout;/////登录界面输入框

    @BindView(R.id.loginSMS_layout)
    LinearLayout loginSMS_layout;

    @BindView(R.id.login_layout_click)
    RadioButton login_layout_click;/////切换至账号密码登录

    @BindView(R.id.loginSMS_layout_click)
    RadioButton loginSMS_layout_click;/////切换至验证码登录

    @BindView(R.id.user_btn)
    EditText user_btn;

    @BindView(R.id.user_btn_sms)
    EditText user_btn_sms;

    @BindView(R.id.user_btn_img_code)
    EditText user_btn_img_code;

    @BindView(R.id.password_btn)
    EditText password_btn;

    @BindView(R.id.password_btn_sms)
    EditText password_btn_sms;

    @BindView(R.id.img_code)
    ImageView img_code;
    /**
     * Ten-second resend countdown in one-second steps. timerIsRun is false from the first tick
     * until onFinish, which blocks new SMS requests in the meantime. For example, 7600 ms left
     * shows 7600 / 1000 = 7 seconds.
     */
    private CountDownTimer timer = new CountDownTimer(10000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) { //更新
            CountDownTimer_Btn_sms.setText(millisUntilFinished / 1000 + "秒后可重发");
            timerIsRun = false;
        }
        @Override
        public void onFinish() { // 倒计时结束
            CountDownTimer_Btn_sms.setEnabled(true);//可输入
            CountDownTimer_Btn_sms.setText("获取验证码");//按钮恢复
            timerIsRun = true;
        }

    };

    private PhoneVerificationVM phoneVerificationVM;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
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
        loginName = SharedPreferencesUtil.get("loginname", "");
        password =  SharedPreferencesUtil.get("password","");
        // The fields are filled only when both a saved name and a saved password exist, and the
        // password field is set to masked text input.
        if (!"".equals(loginName)&& !"".equals(password)){
            user_btn.setText(loginName);
            password_btn.setText(password);
            password_btn.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    @OnClick({R.id.CountDownTimer_Btn_sms,R.id.login_btn,R.id.loginSMS_layout_click,R.id.login_layout_click,R.id.img_code})
    void onClick(View view){
        switch (view.getId()){
            case R.id.CountDownTimer_Btn_sms:
                // An SMS code is requested only after a phone number and the image code are
                // entered and no countdown is running; the image code goes into the request as its
                // verification value.
                if (StrHelper.isEmpty(user_btn_sms.getText().toString())){
                    ToastUtil.showToast("请输入手机号");
                }else {
                    if (StrHelper.isEmpty(user_btn_img_code.getText().toString())){
                        ToastUtil.showToast("请输入图形验证码");
                    }else {
                        if (timerIsRun) {
                            phoneVerificationVM = new PhoneVerificationVM();
                            phoneVerificationVM.setType("0");
                            phoneVerificationVM.setPhone(user_btn_sms.getText().toString());
                            phoneVerificationVM.setUserId(null);
                            phoneVerificationVM.setStatus("0");
                            phoneVerificationVM.setVerification(user_btn_img_code.getText().toString());//图形验证码
                            presenter.getSmsSend(phoneVerificationVM);
                            Log.i("AiwaysLogInfo === > ", "发送指令 == > " + new Gson().toJson(phoneVerificationVM).toString());
                            // The countdown starts right after the request is sent, without
                            // waiting for the presenter's answer.
                            timer.start();
                        }
                    }
                }
                break;
            case R.id.login_btn:
                if ("static".equals(LoginType)){
                    loginUser = user_btn.getText().toString();
                    // In static mode both names start as the typed account; only showIAM replaces
                    // loginUser2.
                    loginUser2 = user_btn.getText().toString();
                    loginPassword = password_btn.getText().toString();
                    if (StrHelper.isEmpty(loginUser)){
                        ToastUtil.showToast("请输入用户名");
                    }else {
                        if (StrHelper.isEmpty(loginPassword)){
                            ToastUtil.showToast("请输入密码");
                        }else {
                            // Checks run in order, empty user name first and then empty password,
                            // each with its own toast; the chain begins only when both are
                            // present.
                            presenter.getTenantID(loginUser);
                        }
                    }
                }else if ("dynamic".equals(LoginType)){
                    // The phone number becomes loginUser; the phone, image code and SMS code must
                    // all be non-empty before getModifyUser is called.
                    loginUser = user_btn_sms.getText().toString();
                    if (StrHelper.isEmpty(user_btn_sms.getText().toString())){
                        ToastUtil.showToast("请输入手机号");
                    }else {
                        if (StrHelper.isEmpty(user_btn_img_code.getText().toString())){
                            ToastUtil.showToast("请输入图形验证码");
                        }else {
                            if (StrHelper.isEmpty(password_btn_sms.getText().toString())){
                                ToastUtil.showToast("请输入验证码");
                            }else {
                                presenter.getModifyUser(loginUser);
                            }
                        }
                    }
                }
                break;
            case R.id.loginSMS_layout_click://切换验证码
                    LoginType = "dynamic";
                    login_layout.setVisibility(View.GONE);
                    loginSMS_layout.setVisibility(View.VISIBLE);
                // Switching to SMS mode fetches a fresh image code, which showImageCode later
                // displays.
                presenter.getImageCode();
                break;
            case R.id.login_layout_click://切换登录
                LoginType = "static";
                login_layout.setVisibility(View.VISIBLE);
                loginSMS_layout.setVisibility(View.GONE);
                break;
            case R.id.img_code:
                presenter.getImageCode();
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
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * user holds the Username JSON that getTenantByUserBean builds for the token request.
     */
    String user , iam_user;
    @Override
    public void showIAM(String loginname) {
        Log.i("AiwaysLogInfo === > ", "第一步返回的字符串 "+ loginname);
        // In dynamic mode any returned name is accepted and becomes loginUser2. In static mode the
        // returned name must equal the typed account, or the user is told the account does not
        // exist. getTenantID still receives loginUser, which in dynamic mode is the phone number.
        if ("dynamic".equals(LoginType) || loginname.equals(user_btn.getText().toString())){
            loginUser2 = loginname;
            presenter.getTenantID(loginUser);
        }else{
            ToastUtil.showToast("该用户不存在");
        }
    }

    @Override
    public void User() {
        Intent intent = new Intent(LoginDemoActivity.this,MainActivity.class);
        startActivity(intent);
        // Saved after MainActivity starts, so initView can prefill the fields next time; finishing
        // removes the login screen from the back stack.
        SharedPreferencesUtil.set("loginname",loginUser);
        SharedPreferencesUtil.set("password" , loginPassword);
        this.finish();
    }

    @Override
    public void showImageCode(Bitmap bitmap) {
        // A null bitmap clears the image view instead of leaving an old code on screen.
        if (bitmap!= null){
            img_code.setImageBitmap(bitmap);
        }else{
            img_code.setImageBitmap(null);
        }
    }

    @Override
    public void showModifyUser(List<TenantByUserBean> tenantByUserBeanList) {
        // Assumes the list has at least one element and checks only the first element's data. A
        // null or empty data list stops the flow with a toast. Otherwise the first entry's tenant
        // id goes to getIAM together with the phone number and the typed SMS code.
        if (tenantByUserBeanList.get(0).getData() == null || tenantByUserBeanList.get(0).getData().isEmpty()) {
            ToastUtil.showToast("该用户不存在");
            return;
        }
        presenter.getIAM(loginUser, password_btn_sms.getText().toString(), tenantByUserBeanList.get(0).getData().get(0).getTenantId());
    }

    @Override
    public void getTenantByUserBean(TenantByUserBean tenantByUserBean) {
        // A null or empty data list ends the flow with a toast; otherwise the first entry's tenant
        // id goes into the Username.
        if (tenantByUserBean.getData() == null || tenantByUserBean.getData().isEmpty()) {
            ToastUtil.showToast("该用户不存在");
            return;
        }
        username = new Username();
        username.setLoginway(LoginType);
        username.setLoginname(loginUser2);
        username.setTenantid(tenantByUserBean.getData().get(0).getTenantId());
        user = GsonUtils.ToString(username);
        // The grant type is always "password"; the secret is the SMS code in dynamic mode and the
        // typed password in static mode.
        presenter.getToken("password",user,"dynamic".equals(LoginType) ? password_btn_sms.getText().toString() : loginPassword);
    }

    String Type;
    public static String Author;
    @Override
    public void showToken(TokenBean tokenBean) {
        Type = "application/x-www-form-urlencoded";
        // Built as "bearer " followed by the access token, so token abc gives "bearer abc";
        // because the field is static, the value stays readable without a reference to this
        // activity.
        Author = "bearer "+ tokenBean.getAccess_token();
        Log.i("AiwaysLogInfo === > ", "showToken === > "+ Type);
        presenter.getUserCurrent(Type , Author);
    }

    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_WRITE_EXTERNAL_STORAGE = 102;
    /**
     * Same check as in LoginActivity: a toast appears only when a rationale is due, and
     * WRITE_EXTERNAL_STORAGE is requested with code 102 whenever it is not granted.
     */
    private void checkPermission() {
        if (ActivityCompat.checkSelfPermission(LoginDemoActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            if (ActivityCompat.shouldShowRequestPermissionRationale(LoginDemoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                Toast.makeText(LoginDemoActivity.this,"请开通相关权限，否则无法正常使用本应用！",Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(LoginDemoActivity.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_WRITE_EXTERNAL_STORAGE);
        }
    }
}
