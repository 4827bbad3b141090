/*
 * Shows the details of one activity for a vehicle. onCreate reads the VIN, activity code and type
 * from the launching intent, binds the views, then asks the presenter to search with that code and
 * VIN. The presenter answers through showPCH with a JSON array. Its first element fills the header
 * texts, the three fee texts, their computed sum and two lists of labour items and parts. The two
 * lists and their adapters sit in static fields, so onDestroy clears them only while they still
 * belong to this instance.
 */
package com.cc.aiways.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cc.aiways.R;
import com.cc.aiways.adapter.PchMaterialAdapter;
import com.cc.aiways.adapter.PchProjectAdapter;
import com.cc.aiways.model.ServicePCH;
import com.cc.aiways.presenter.IPCHActivityPresenter;
import com.cc.aiways.presenter.impl.PCHActivityPresenter;
import com.cc.aiways.uiview.IPCHActivityView;
import com.cc.aiways.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情界面
 */
public class PchInfoActivity extends MVPActivity<IPCHActivityPresenter> implements IPCHActivityView, View.OnClickListener {

    /**
     * Replaced on each showPCH call with the parsed reply; only element 0 is ever displayed.
     */
    private List<ServicePCH> PCHList = new ArrayList<>();
    private TextView hdbh, hdmc, hdlx, hdtime, hdsm, gzms, wxcs, gsf, pjfy, qtfy, bxze;
    public static RecyclerView PchProjectList;
    public static RecyclerView PchMaterialList;
    public static PchProjectAdapter pchProjectmAdapter;
    public static PchMaterialAdapter pchMaterialmAdapter;

    private TextView project_null, material_null;
    private String vinCode;
    private String activityCode;
    private String hd_type;//活动类型

    /**
     * Fee values persist across showPCH calls, so an amount that arrives empty or null keeps its
     * previous value, which is 0 before any parse.
     */
    private float LabourAmount, PartAmount, OtherAmount, totalAmount;//工时费,配件费,其他费,总额

    /**
     * The three extras are read only when "vinCode" is present; otherwise all three stay null and
     * the search is sent with nulls.
     */
    private void getPramars() {
        if (intent != null && intent.hasExtra("vinCode")) {
            vinCode = intent.getStringExtra("vinCode");
            activityCode = intent.getStringExtra("activityCode");
            hd_type = intent.getStringExtra("hd_type");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pch_info_activity);
        // Extras must be read before the search uses them, and the views bound before a reply can
        // reach showPCH and write into them.
        getPramars();
        initView();
        presenter.seachPCH(activityCode, vinCode);
    }

    @Override
    protected IPCHActivityPresenter createPresenter() {
        return new PCHActivityPresenter(this);
    }

    @Override
    protected void initView() {

        setTitle("详情");
        ShowBack();
        hideGPSImage();

        hdbh = (TextView) findViewById(R.id.hdbh);
        hdmc = (TextView) findViewById(R.id.hdmc);
        hdlx = (TextView) findViewById(R.id.hdlx);
        hdtime = (TextView) findViewById(R.id.hdtime);
        hdsm = (TextView) findViewById(R.id.hdsm);
        gzms = (TextView) findViewById(R.id.gzms);
        wxcs = (TextView) findViewById(R.id.wxcs);
        gsf = (TextView) findViewById(R.id.gsf);
        pjfy = (TextView) findViewById(R.id.pjfy);
        qtfy = (TextView) findViewById(R.id.qtfy);
        bxze = (TextView) findViewById(R.id.bxze);

        PchProjectList = (RecyclerView) findViewById(R.id.projectsList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        PchProjectList.setLayoutManager(layoutManager);

        PchMaterialList = (RecyclerView) findViewById(R.id.materiaList);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        PchMaterialList.setLayoutManager(layoutManager1);

        project_null = (TextView) findViewById(R.id.project_null);
        material_null = (TextView) findViewById(R.id.material_null);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void showPCH(String json) {
        // An empty response leaves the screen as it is; otherwise every field below comes from
        // element 0.
        PCHList = GsonUtils.jsonStringConvertToList(json, ServicePCH[].class);
        if (PCHList.isEmpty()) {
            return;
        }

        hdbh.setText(PCHList.get(0).getActivityCode());
        hdmc.setText(PCHList.get(0).getActivityName());
        // The type label comes from the launching intent, not from the response.
        hdlx.setText(hd_type);
        hdtime.setText(PCHList.get(0).getStartTime() + " - " + PCHList.get(0).getEndTime());
        hdsm.setText("");
        gzms.setText(PCHList.get(0).getTroubleDesc());
        wxcs.setText(PCHList.get(0).getRepairMeasure());

        // The raw amount strings are shown as received; the total below is computed from parsed
        // floats.
        gsf.setText(PCHList.get(0).getLabourAmount());
        pjfy.setText(PCHList.get(0).getPartAmount());
        qtfy.setText(PCHList.get(0).getOtherAmount());

        // Each amount is parsed only when it is neither empty nor null, so a missing fee counts as
        // the retained value instead of failing the parse.
        if (!"".equals(PCHList.get(0).getLabourAmount()) && (null != PCHList.get(0).getLabourAmount())) {
            LabourAmount = Float.parseFloat(PCHList.get(0).getLabourAmount());
        }

        if (!"".equals(PCHList.get(0).getPartAmount()) && null != (PCHList.get(0).getPartAmount())) {
            PartAmount = Float.parseFloat(PCHList.get(0).getPartAmount());
        }

        if (!"".equals(PCHList.get(0).getOtherAmount()) && null != (PCHList.get(0).getOtherAmount())) {
            OtherAmount = Float.parseFloat(PCHList.get(0).getOtherAmount());
        }

        // Example: labour "120.5", parts "30" and other "" give 120.5 + 30.0 + 0.0 = 150.5,
        // displayed as "150.5"; a whole sum such as 150 shows as "150.0" because of
        // float-to-string conversion.
        totalAmount = LabourAmount + PartAmount + OtherAmount;
        bxze.setText(totalAmount + "");


        // With no labour items, the list is hidden and the placeholder text shown instead; a
        // non-empty list gets a fresh adapter each time.
        if (PCHList.get(0).getActivityLabours().size() > 0) {
            project_null.setVisibility(View.GONE);
            PchProjectList.setVisibility(View.VISIBLE);
            pchProjectmAdapter = new PchProjectAdapter(PchInfoActivity.this, PCHList.get(0).getActivityLabours());
            PchProjectList.setAdapter(pchProjectmAdapter);
        } else {
            project_null.setVisibility(View.VISIBLE);
            PchProjectList.setVisibility(View.GONE);
        }


        // Same toggle for parts: placeholder when empty, a new adapter otherwise.
        if (PCHList.get(0).getActivityParts().size() > 0) {
            material_null.setVisibility(View.GONE);
            PchMaterialList.setVisibility(View.VISIBLE);
            pchMaterialmAdapter = new PchMaterialAdapter(PchInfoActivity.this, PCHList.get(0).getActivityParts());
            PchMaterialList.setAdapter(pchMaterialmAdapter);
        } else {
            material_null.setVisibility(View.VISIBLE);
            PchMaterialList.setVisibility(View.GONE);
        }

    }

    @Override
    public void showWorkHours(String json) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may already have replaced the static views, so only the instance whose
        // context they hold clears them; the adapters are cleared together with the views.
        if (PchProjectList != null && PchProjectList.getContext() == this) {
            PchProjectList = null;
            PchMaterialList = null;
            pchProjectmAdapter = null;
            pchMaterialmAdapter = null;
        }
    }


}
