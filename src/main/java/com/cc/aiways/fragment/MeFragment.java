/*
 * Shows the signed-in user's profile, read from SharedPreferencesUtil, and handles log-out and two
 * links. initViews binds the views and listeners and then calls initSetData, which fills the name,
 * phone, mail, tenant name and tenant ID fields. Log-out clears all stored preferences, finishes
 * the host activity and opens LoginDemoActivity.
 */
package com.cc.aiways.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.aiways.LoginDemoActivity;
import com.cc.aiways.R;
import com.cc.aiways.activity.YinSiActivity;
import com.cc.aiways.utils.SharedPreferencesUtil;

/**
 * 个人中心
 */

public class MeFragment extends Fragment implements View.OnClickListener {

    private LinearLayout click_yhxy,click_yssm;

    private View view;

    private TextView name, tel, qy, tenanId, mail,bm,js,quite_btn;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated on every call, so the profile values are read again each time the
        // view is created.
        view = inflater.inflate(R.layout.fragment_me, container, false);
        initViews(view);
        return view;
    }


    private void initViews(View view) {

        name = (TextView) view.findViewById(R.id.name);
        tel = (TextView) view.findViewById(R.id.tel);
        mail = (TextView) view.findViewById(R.id.mail);
        qy = (TextView) view.findViewById(R.id.qy);
        bm = (TextView) view.findViewById(R.id.bm);
        js = (TextView) view.findViewById(R.id.js);
        tenanId = (TextView) view.findViewById(R.id.tenanId);
        quite_btn = (TextView) view.findViewById(R.id.quite_btn);
        quite_btn.setOnClickListener(this);
        click_yhxy = (LinearLayout) view.findViewById(R.id.click_yhxy);
        click_yhxy.setOnClickListener(this);
        click_yssm = (LinearLayout) view.findViewById(R.id.click_yssm);
        click_yssm.setOnClickListener(this);

        initSetData();
    }

    /**
     * 设置数据
     */
    private void initSetData() {
        // The "" default shows an empty field when a key is not stored; bm and js are bound but
        // not filled here.
        name.setText(SharedPreferencesUtil.get("REAL_NAME",""));
        tel.setText(SharedPreferencesUtil.get("phone",""));
        mail.setText(SharedPreferencesUtil.get("mail",""));
        qy.setText(SharedPreferencesUtil.get("TENANT_NAME",""));
        tenanId.setText(SharedPreferencesUtil.get("TENANTID",""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Preferences are cleared before leaving. finish() does not block the startActivity
            // call that follows, because the activity is torn down only after this handler
            // returns.
            case R.id.quite_btn:
                SharedPreferencesUtil.clear();
                getActivity().finish();
                startActivity(new Intent(getActivity(), LoginDemoActivity.class));
                break;
            // Both links open YinSiActivity with no extras, so they lead to the same screen.
            case R.id.click_yhxy:
                startActivity(new Intent(getActivity(), YinSiActivity.class));
                break;
            case R.id.click_yssm:
                startActivity(new Intent(getActivity(), YinSiActivity.class));
                break;
        }
    }

}
