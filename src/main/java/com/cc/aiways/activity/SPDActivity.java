/*
 * Shows the unused claim pre-applications for one vehicle and lets the user pick one, whose
 * approve code is handed back to the calling screen. onCreate reads the extras and sets up the
 * vertical list. It then asks the presenter for unused applications, taking the VIN and order
 * number from RepairWorkActivity when the type is "repair" and the VIN from SetWorkActivity
 * otherwise. showClaimapplyUnused keeps only the parts that match the requested main part code and
 * are marked as the main part, and lists them. Tapping a row writes the approve code into a static
 * field of the caller, sets result code 2 and closes the screen.
 */
package com.cc.aiways.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cc.aiways.AiwaysApplication;
import com.cc.aiways.R;
import com.cc.aiways.adapter.OnRecyclerViewItemClickListener;
import com.cc.aiways.adapter.SPDItemsAdapter;
import com.cc.aiways.model.ClaimapplyUnused;
import com.cc.aiways.model.SPDBean;
import com.cc.aiways.presenter.ISPDActivityPresenter;
import com.cc.aiways.presenter.impl.SPDActivityPresenter;
import com.cc.aiways.uiview.ISPDActivityView;
import com.cc.aiways.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SPDActivity extends MVPActivity<ISPDActivityPresenter> implements ISPDActivityView, View.OnClickListener, OnRecyclerViewItemClickListener {
    private RecyclerView recyclerview;
    private SPDItemsAdapter mAdapter;
    private List<ClaimapplyUnused> mList = new ArrayList<>();
    private EditText seach_edit;
    private SPDBean bean;
    /**
     * Keyed lookup of beans.
     */
    private Map<String, SPDBean> maps = new HashMap<>();
    private ArrayList<SPDBean> sp_List = new ArrayList<>();
    /**
     * Static handle to the live screen, set in onCreate and cleared in onDestroy.
     */
    public static SPDActivity activity = null;
    private String sp_intent;
    private String intentType, mainPartCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spd_activity);
        getPramars();
        initView();
        activity = this;
        if ("repair".equals(intentType)) {
            // The "repair" route also sends RepairWorkActivity's order number and the tenant id.
            // Any other type sends empty strings for both.
            presenter.ClaimapplyUnused(RepairWorkActivity.SeachVIN, mainPartCode, RepairWorkActivity.OrderNo, AiwaysApplication.getInstance().TENANID);
        } else {
            presenter.ClaimapplyUnused(SetWorkActivity.SeachVIN, mainPartCode, "", "");
        }

    }

    private void getPramars() {
        if (intent != null) {
            // The other extras are read only when sp_intent is present. Without it, intentType
            // stays null and the request goes down the SetWorkActivity route.
            if (intent.hasExtra("sp_intent")) {
                sp_intent = intent.getStringExtra("sp_intent");
                intentType = intent.getStringExtra("intentType");
                mainPartCode = intent.getStringExtra("mainPartCode");
            }
        }
    }

    @Override
    protected ISPDActivityPresenter createPresenter() {
        return new SPDActivityPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("索赔预申请单查询");
        ShowBack();
        hideGPSImage();
        seach_edit = (EditText) findViewById(R.id.seach_edit);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_bar_finish://确定
                "".equals(SetWorkActivity.SeachVIN);
                break;
        }
    }

    @Override
    public void onItemClick(View view, Object appCode, Object appName, Object partCode, Object isMainPart, Object basicFix) {
        // "query" sends the code to QueryItemsChooseActivity; any other value, null included,
        // sends it to ProjectItemlActivity. The caller picks up the code from the static field
        // when it sees result 2.
        if ("query".equals(sp_intent)) {
            QueryItemsChooseActivity.spdNO = appCode.toString();
            setResult(2, new Intent());
            finish();
        } else {
            ProjectItemlActivity.spdNO = appCode.toString();
            setResult(2, new Intent());
            finish();
        }
    }


    @Override
    public void showClaimapplyUnused(ArrayList<ClaimapplyUnused> claimapplyUnuseds) {
        if (!"".equals(claimapplyUnuseds) && claimapplyUnuseds != null) {
            // Each application can add several rows, one for every part that matches. For example,
            // parts A marked "1", B marked "1" and A marked "0" with mainPartCode A yield one row
            // for A.
            mList = claimapplyUnuseds;
            for (int i = 0; i < claimapplyUnuseds.size(); i++) {
                String appCode = claimapplyUnuseds.get(i).getApproveCode();
                String appSubject = claimapplyUnuseds.get(i).getApproveSubject();
                for (int j = 0; j < claimapplyUnuseds.get(i).getApproveParts().size(); j++) {
                    if (mainPartCode.equals(claimapplyUnuseds.get(i).getApproveParts().get(j).getPartCode())
                            && "1".equals(claimapplyUnuseds.get(i).getApproveParts().get(j).getIsMainPart())) {
                        bean = new SPDBean();
                        bean.setAppCode(appCode);
                        bean.setAppName(appSubject);
                        bean.setMainPartCode(claimapplyUnuseds.get(i).getApproveParts().get(j).getPartCode());
                        // sp_List is not cleared in this method, so a second response adds its
                        // rows after the first.
                        sp_List.add(bean);
                    }
                }
            }
            // An empty result still installs an empty adapter, so the list is shown blank along
            // with the toast.
            if (sp_List.size() == 0) {
                ToastUtil.showToast("没有可用得索赔预申请单号");
            }
            mAdapter = new SPDItemsAdapter(SPDActivity.this, sp_List);
            recyclerview.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
        } else {
            // With no response data, the adapter receives null and no click listener is set.
            mAdapter = new SPDItemsAdapter(SPDActivity.this, null);
            recyclerview.setAdapter(mAdapter);
        }

    }

    @Override
    protected void onDestroy() {
        // Clears the static handle only if it still points here, so a newer instance's handle is
        // left alone.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

}
