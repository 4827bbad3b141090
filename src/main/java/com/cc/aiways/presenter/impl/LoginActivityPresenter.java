/*
 * Presenter for the login screen that drives tenant lookup, captcha image, SMS sending, IAM
 * verification, token fetch and current-user fetch through the apiStores service of
 * BaseTokenPresenter, reporting to an ILoginActivityView. Results are kept in two shared places.
 * One is fields on the AiwaysApplication singleton for tenant, token type, access token and
 * Authorization; the other is SharedPreferencesUtil keys for the token and user profile. getToken
 * builds the Authorization value and getUserCurrent fills the profile keys, so readers of those
 * stores see new values only after these callbacks run. Each call shows a progress dialog and
 * closes it in onCompleted.
 */
package com.cc.aiways.presenter.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.cc.aiways.AiwaysApplication;
import com.cc.aiways.https.APICallback;
import com.cc.aiways.https.APICallbackList;
import com.cc.aiways.https.SubscriberListCallBack;
import com.cc.aiways.https.SubscriberSMSCallBack;
import com.cc.aiways.https.SubscriberTokenCallBack;
import com.cc.aiways.model.PhoneVerificationVM;
import com.cc.aiways.model.ResultT;
import com.cc.aiways.model.TenantByUserBean;
import com.cc.aiways.model.TokenBean;
import com.cc.aiways.model.UserCurrentBean;
import com.cc.aiways.presenter.ILoginActivityPresenter;
import com.cc.aiways.uiview.ILoginActivityView;
import com.cc.aiways.utils.SharedPreferencesUtil;
import com.cc.aiways.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.Arrays;

import okhttp3.ResponseBody;

public class LoginActivityPresenter extends BaseTokenPresenter<ILoginActivityView> implements ILoginActivityPresenter {
    public LoginActivityPresenter(ILoginActivityView view) {
        attachView(view);

    }

    @Override
    public void getModifyUser(String id) {
        view.showProgressDialog();

        // Uses the same ByLoginName lookup as getTenantID but only forwards the result, wrapped as
        // a one-element list, without storing any tenant.
        addSubscription(apiStores.ByLoginName(id), new SubscriberListCallBack<>(new APICallbackList() {
            @Override
            public void onSuccess(TenantByUserBean model) {
                // A response can arrive through onSuccess yet carry a non-200 code. That case is
                // shown as a toast with the server message instead of reaching the view.
                if (model.getCode() == 200) {
                    view.showModifyUser(Arrays.asList(model));
                } else {
                    ToastUtil.showToast(model.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showMsg(msg);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    /**
     * IAM登录验证
     * @param PhoneNumber
     * @param PhoneCode
     * @param tenantId
     */

    @Override
    public void getIAM(String PhoneNumber, String PhoneCode, String tenantId) {
        view.showProgressDialog();

        addSubscription(apiStores.iamMobileLogin(PhoneNumber, PhoneCode, tenantId), new SubscriberTokenCallBack<>(new APICallback<ResultT<Object>>() {
            @Override
            public void onSuccess(ResultT<Object> model) {
                // Reaching onSuccess does not by itself mean the login worked; the code inside the
                // ResultT body decides between an error message and showIAM.
                if (model.getCode() != 200) {
                    view.showMsg(model.getMessage());
                } else {
                    // The untyped data is passed on as its toString text, so the view gets
                    // whatever string form the deserialised object has.
                    view.showIAM(model.getData().toString());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showMsg(msg);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    /**
     * 登录
     * @param PhoneNumber
     * @param PhoneCode
     * @param code
     */

    @Override
    public void getToken(String PhoneNumber, String PhoneCode, String code) {
        view.showProgressDialog();

        // The three arguments are passed to PostTokenInfo in the same order.
        addSubscription(apiStores.PostTokenInfo(PhoneNumber, PhoneCode, code), new SubscriberTokenCallBack<>(new APICallback<ResultT<TokenBean>>() {
            @Override
            public void onSuccess(ResultT<TokenBean> model) {
                if (model.getCode() != 200) {
                    view.showMsg(model.getMessage());
                } else {
                    // The view is told before the application fields below are written, so
                    // anything it reads synchronously in showToken still sees the previous token
                    // and Authorization.
                    view.showToken(model.getData());
                    AiwaysApplication.getInstance().token_type = model.getData().getToken_type();
                    AiwaysApplication.getInstance().access_token = model.getData().getAccess_token();
                    // Authorization is the token type and access token joined by one space, so
                    // token_type bearer and access_token abc give bearer abc.
                    AiwaysApplication.getInstance().Authorization = AiwaysApplication.getInstance().token_type + " " + AiwaysApplication.getInstance().access_token;

                    // The token type is persisted only inside AUTHORIZATION, not under a key of
                    // its own.
                    SharedPreferencesUtil.set("ACCESS_TOKEN", model.getData().getAccess_token());
                    SharedPreferencesUtil.set("AUTHORIZATION", AiwaysApplication.getInstance().Authorization);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showMsg(msg);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    /**
     * 获取登录用户信息
     * @param PhoneNumber
     * @param PhoneCode
     */
    @Override
    public void getUserCurrent(String PhoneNumber, String PhoneCode) {
        view.showProgressDialog();

        addSubscription(apiStores.userCurrent(PhoneNumber, PhoneCode), new SubscriberTokenCallBack<>(new APICallback<ResultT<UserCurrentBean>>() {
            @Override
            public void onSuccess(ResultT<UserCurrentBean> model) {
                        // No result-code check is made here, unlike getToken and getIAM. The view
                        // is notified first and the user fields are stored afterwards.
                        view.User();
                ToastUtil.showToast("登陆用户信息成功");
                Log.i("AiwaysLogInfo === > ", new Gson().toJson(model).toString());
                SharedPreferencesUtil.set("TENANTID", model.getData().getTenantId());
                SharedPreferencesUtil.set("TENANT_NAME", model.getData().getTenantName());
                SharedPreferencesUtil.set("REAL_NAME", model.getData().getRealName());
                // An empty or null phone is stored as 0. The "".equals test is null-safe on its
                // own, so the order of the two tests does not change the outcome.
                if (!"".equals(model.getData().getPhone()) && model.getData().getPhone() != null){
                    SharedPreferencesUtil.set("phone", model.getData().getPhone());
                    }else {
                    SharedPreferencesUtil.set("phone", "0");
                }
                // Email, user name and id are stored as returned, without the empty check applied
                // to phone.
                SharedPreferencesUtil.set("mail", model.getData().getEmail());
                SharedPreferencesUtil.set("USERNAME", model.getData().getUserName());
                SharedPreferencesUtil.set("USERID", model.getData().getId());


            }

            @Override
            public void onFailure(int code, String msg) {
                view.showMsg(msg);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    /**
     * 根据手机号，查询租户
     * @param PhoneNumber
     */

    @Override
    public void getTenantID(String PhoneNumber) {
        view.showProgressDialog();

        addSubscription(apiStores.ByLoginName(PhoneNumber), new SubscriberListCallBack<>(new APICallbackList() {
            @Override
            public void onSuccess(TenantByUserBean model) {
                // Non-200 codes are reported with a toast and leave the stored tenant fields
                // untouched.
                if (model.getCode() == 200) {
                    view.getTenantByUserBean(model);
                    // Only the first tenant is kept app-wide, and only when the list has one.
                    if (model.getData() != null && !model.getData().isEmpty()) {
                    AiwaysApplication.getInstance().TENANID = ((TenantByUserBean.data) model.getData().get(0)).getTenantId();
                    AiwaysApplication.getInstance().TenantName = ((TenantByUserBean.data) model.getData().get(0)).getTenantName();
                    }
                    // If the list was null or empty, this logs whatever TENANID held before,
                    // because it is not cleared.
                    Log.i("AiwaysLogInfo === > ", "TenantID -- " + AiwaysApplication.getInstance().TENANID);
                } else {
                    ToastUtil.showToast(model.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showMsg(msg);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }
    /**
     * 获取图形验证码
     */
    @Override
    public void getImageCode() {
        view.showProgressDialog();

        addSubscription(apiStores.getImageCode(), new SubscriberSMSCallBack<>(new APICallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody model) {
                // BitmapFactory.decodeStream returns null when the bytes cannot be decoded, and
                // that null is passed to showImageCode as is.
                Bitmap bitmap = BitmapFactory.decodeStream(model.byteStream());
                Log.i("AiwaysLogInfo === > ", "图形验证码 === > " + bitmap);
                view.showImageCode(bitmap);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showMsg(msg);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    /**
     * 发送短信
     */
    @Override
    public void getSmsSend(PhoneVerificationVM string) {
        view.showProgressDialog();

        // Results go to toasts only. On failure the code and message are discarded for a fixed
        // text, and on success the returned body is not read.
        addSubscription(apiStores.SmsSend( string), new SubscriberSMSCallBack<>(new APICallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody tokenBean) {
                ToastUtil.showToast("发送成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.showToast("发送失败");
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

}
