/*
 * Extends IBaseView with login-screen callbacks that receive a tenant list or a single
 * TenantByUserBean, a TokenBean, a raw string and a decoded Bitmap, plus one argument-less notice.
 */
package com.cc.aiways.uiview;

import android.graphics.Bitmap;

import com.cc.aiways.model.TenantByUserBean;
import com.cc.aiways.model.TokenBean;

import java.util.List;

public interface ILoginActivityView extends IBaseView {
    void User();

    void showModifyUser(List<TenantByUserBean> list);
    
    void getTenantByUserBean(TenantByUserBean tenantByUserBean);

    void showToken(TokenBean tokenBean);

    void showIAM(String str);

    void showImageCode(Bitmap bitmap);
}
