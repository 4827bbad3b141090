/*
 * Declares the login presenter's calls: tenant lookup, current-user fetch, image code, token, SMS
 * send and user modification. Every call returns void.
 */
package com.cc.aiways.presenter;

import com.cc.aiways.model.PhoneVerificationVM;
import com.cc.aiways.uiview.ILoginActivityView;

/**
 * Desc: 登陆，获取验证码
 */
public interface ILoginActivityPresenter extends Presenter<ILoginActivityView> {

    /**
     * Takes a company code along with the user name and password.
     */
    void getIAM(String companyCode, String userName, String password);

    /**
     * 通过输入用户名否进行租户查询
     */
    void getTenantID(String value);


    /**
     * 获取当前用户信息
     *
     * @param token    Bearer
     * @param tenantID tenantID
     */
    void getUserCurrent(String token, String tenantID);

    /**
     * 获取图形验证码
     */
    void getImageCode();

    void getModifyUser(String phoneNumber);

    void getToken(String grant_type, String username, String password);

    /**
     * Takes a whole PhoneVerificationVM rather than separate fields.
     */
    void getSmsSend(PhoneVerificationVM phoneVerification);
}
