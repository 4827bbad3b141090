/*
 * Shows the service activities held by the calling work-order screen and turns a picked one into
 * claim-settled project and material rows on that screen. onCreate picks the caller's static
 * ServiceWarningList by setPCHType and shows it in a RecyclerView. Tapping an item stores its
 * labours, parts and batch number, then asks the presenter for work-hour costs. showWorkHours
 * copies the stored labours and parts into SetWorkActivity's or RepairWorkActivity's static
 * project and material lists, unless those already hold an activity row. It then posts to that
 * screen's static handler and closes with result code 2. Both sides share state through public
 * static fields, and this screen reads them when it is created.
 */
package com.cc.aiways.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.cc.aiways.AiwaysApplication;
import com.cc.aiways.R;
import com.cc.aiways.adapter.OnRecyclerViewItemClickListener;
import com.cc.aiways.adapter.ServiceWarningAdapter;
import com.cc.aiways.model.FWHDLX;
import com.cc.aiways.model.ProjectListVM;
import com.cc.aiways.model.RepairWorkBean;
import com.cc.aiways.model.ServicePCH;
import com.cc.aiways.model.WorkHours;
import com.cc.aiways.presenter.IServiceWarningActivityPresenter;
import com.cc.aiways.presenter.impl.ServiceWarningActivityPresenter;
import com.cc.aiways.uiview.IServiceWarningActivityView;
import com.cc.aiways.utils.GsonUtils;
import com.cc.aiways.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ServiceWarningActivity extends MVPActivity<IServiceWarningActivityPresenter> implements View.OnClickListener, IServiceWarningActivityView, OnRecyclerViewItemClickListener {

    private TextView back;
    /**
     * Replaced in onCreate by the calling screen's static ServiceWarningList, which is aliased
     * rather than copied; it stays this empty list when setPCHType matches none of the three
     * types.
     */
    private List<ServicePCH> mList = new ArrayList<ServicePCH>();
    private ServiceWarningAdapter mAdapter;
    private RecyclerView list;

    /**
     * Batch number of the last tapped activity. It is written to every row added and, when rows
     * are added, to the caller's PchNo.
     */
    private String PchNo;
    /**
     * Service package type read from the caller in onItemClick and passed to the work-hours
     * request.
     */
    private String ServicePack;
    /**
     * Labours and parts of the tapped activity, set by onItemClick and read by showWorkHours.
     */
    private ArrayList<ServicePCH.activityLabours> projectList = new ArrayList<>();
    private ArrayList<ServicePCH.activityParts> materialList = new ArrayList<>();

    /**
     * Public and static so other classes can read the VIN passed in; getPramars sets it only when
     * the vinCode extra exists.
     */
    public static String vinCode;
    private String setPCHType;
    private String warningType;
    private ProjectListVM.projectListDtos projectListDtos;
    /**
     * Reusable request model; each tap refills it with the current activity's project DTOs and the
     * tenant id.
     */
    private ProjectListVM projectListVM = new ProjectListVM();
    /**
     * Code and name of the last labour copied in showWorkHours. Material rows are tagged with
     * these, so every part of an activity points at its final labour, or at an earlier activity's
     * labour when projectList is empty.
     */
    private String projectNo;
    private String projectName;
    private ArrayList<ProjectListVM.projectListDtos> ListDtos = new ArrayList<>();
    /**
     * Work-hour cost entries parsed in showWorkHours and searched by project number.
     */
    private List<WorkHours> WorkHours = new ArrayList<>();
    /**
     * Public static list filled by showFwhdlx from the FWHDLX lookup.
     */
    public static List<FWHDLX> FWHDLX_list = new ArrayList<>();
    /**
     * "1" once the caller's project list already holds an activity row, which blocks adding
     * another one; "0" otherwise.
     */
    private String proIsPch = "0";

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the block flag each time the screen comes to the foreground, so the check in
        // showWorkHours starts from "0".
        proIsPch = "0";
    }

    /**
     * Reads the launch extras from the inherited intent. setPCHType is only read when vinCode is
     * present, so without that extra setPCHType stays null and none of the type branches run.
     */
    private void getPramars() {
        if (intent != null) {
            if (intent.hasExtra("vinCode")) {
                vinCode = intent.getStringExtra("vinCode");
                setPCHType = intent.getStringExtra("setPCHType");
            }
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_warning_activity);
        getPramars();
        // Requests the FWHDLX lookup for the current tenant; showFwhdlx keeps the returned JSON as
        // the static FWHDLX_list.
        presenter.fwhdlx(AiwaysApplication.getInstance().TENANID, "FWHDLX");
        // "yywork" shows the appointment screen's list, but showWorkHours has no branch for it, so
        // a pick made there copies nothing and the screen stays open.
        if ("setwork".equals(setPCHType)) {
            mList = SetWorkActivity.ServiceWarningList;
        } else if ("yywork".equals(setPCHType)) {
            mList = YuYueOrderActivity.ServiceWarningList;
        } else if ("repairwork".equals(setPCHType)) {
            mList = RepairWorkActivity.ServiceWarningList;
        }
        // Must come after the list selection, because initView hands mList to the adapter.
        initView();
    }

    @Override
    protected IServiceWarningActivityPresenter createPresenter() {
        return new ServiceWarningActivityPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("服务活动信息");
        ShowBack();
        hideGPSImage();
        back = (TextView) findViewById(R.id.back);
        back.setOnClickListener(this);
        //recycleView
        list = (RecyclerView) findViewById(R.id.carList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ServiceWarningActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(linearLayoutManager);
        // The adapter also receives setPCHType, and taps on it are reported to onItemClick below.
        mAdapter = new ServiceWarningAdapter(ServiceWarningActivity.this, mList, setPCHType);
        list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void showFwhdlx(String data) {
        // Parses the JSON as an FWHDLX array and replaces the static list.
        FWHDLX_list = GsonUtils.jsonStringConvertToList(data, FWHDLX[].class);
    }
    /**
     * Uses the labours, parts and PchNo stored by onItemClick. For setwork and repairwork it
     * appends one claim project row per labour and one claim material row per part to the caller's
     * static lists. It then posts message 3 to the caller's handler, sets result 2 and finishes.
     * For any other setPCHType it only parses the data.
     */
    @Override
    public void showWorkHours(String data) {
        // Parsed first so that the cost lookup in the loops below uses this response.
        WorkHours = GsonUtils.jsonStringConvertToList(data, WorkHours[].class);

        if ("setwork".equals(setPCHType)) {
            //判断活动项目列表是否为空,不为空则判断是否存在Pch,若存在Pch则不添加若不存在则添加到清单中
            if (SetWorkActivity.ProjectschildList.size() > 0) {
                //判断清单中的项目是否包含活动!
                for (int i = 0; i < SetWorkActivity.ProjectschildList.size(); i++) {
                    // Any existing row flagged as an activity row sets the block. The loop does
                    // not stop early, so the toast and log repeat for each flagged row.
                    if (SetWorkActivity.ProjectschildList.get(i).isPch() == true) {
                        proIsPch = "1";
                        ToastUtil.showToast("更改服务活动需清空当前活动!");
                        Log.i("AiwaysLogInfo === > ", "清单中有活动批次号 === " + "不添加");
                    }
                }

                //判断清单中的项目是否包含活动!若包含则不添加若不包含则添加!
                if ("0".equals(proIsPch)) {
                    Log.i("AiwaysLogInfo === > ", "清单中不包含活动批次号 === " + "添加");
                    if (projectList != null) {
                        for (int i = 0; i < projectList.size(); i++) {
                            projectNo = projectList.get(i).getLabourCode();
                            projectName = projectList.get(i).getLabourName();
                            // Each labour becomes a fresh project bean; the static
                            // ProjectschildBean field ends up pointing at the last one added.
                            SetWorkActivity.ProjectschildBean = new RepairWorkBean.projects();
                            SetWorkActivity.ProjectschildBean.setActivityNo(PchNo);
                            SetWorkActivity.ProjectschildBean.setDataId(projectList.get(i).getDataId());
                            SetWorkActivity.ProjectschildBean.setProjectNo(projectList.get(i).getLabourCode());
                            SetWorkActivity.ProjectschildBean.setProjectName(projectList.get(i).getLabourName());
                            // Activity rows are always settled as claim, with type code "SP" and
                            // its display name. They are also flagged as activity rows, so a later
                            // selection is blocked while they remain.
                            SetWorkActivity.ProjectschildBean.setLiquidationType("SP");
                            SetWorkActivity.ProjectschildBean.setLiquidationName("索赔");
                            SetWorkActivity.ProjectschildBean.setPch(true);
                            // Hours are parsed only when present: "1.5" gives 1.5f, while null or
                            // "" leaves the bean's default. A non-numeric value makes
                            // Float.parseFloat throw NumberFormatException.
                            if (!"".equals(projectList.get(i).getLabourHours()) && projectList.get(i).getLabourHours() != null) {
                                float LabourHours = Float.parseFloat(projectList.get(i).getLabourHours());
                                SetWorkActivity.ProjectschildBean.setWorkHours(LabourHours);
                            }

                            // Looks up the cost by project number. Each match overwrites the last,
                            // so the final matching entry wins, and no match leaves the cost
                            // unset.
                            for (int j = 0; j < WorkHours.size(); j++) {
                                if (WorkHours.get(j).getProjectNo().equals(projectList.get(i).getLabourCode())) {
                                    SetWorkActivity.ProjectschildBean.setWorkHoursCost(WorkHours.get(j).getWorkHoursCost());
                                }
                            }
                            SetWorkActivity.ProjectschildList.add(SetWorkActivity.ProjectschildBean);
                        }
                    }
                    if (materialList != null) {
                        for (int i = 0; i < materialList.size(); i++) {
                            SetWorkActivity.MaterialschildBean = new RepairWorkBean.materials();
                            SetWorkActivity.MaterialschildBean.setActivityNo(PchNo);
                            // Uses the fields set in the labour loop, so all parts are tied to the
                            // last labour of the activity.
                            SetWorkActivity.MaterialschildBean.setProjectNo(projectNo);
                            SetWorkActivity.MaterialschildBean.setProjectName(projectName);
                            SetWorkActivity.MaterialschildBean.setMountingsNo(materialList.get(i).getPartCode());
                            SetWorkActivity.MaterialschildBean.setMountingsName(materialList.get(i).getPartName());
                            SetWorkActivity.MaterialschildBean.setLiquidationType("SP");
                            SetWorkActivity.MaterialschildBean.setLiquidationName("索赔");
                            SetWorkActivity.MaterialschildBean.setPch(true);
                            // Price and amount must be numeric strings. Float.parseFloat throws on
                            // null or non-numeric input, and rows added before the throw stay in
                            // the caller's lists.
                            SetWorkActivity.MaterialschildBean.setUnitPrice(Float.parseFloat(materialList.get(i).getPartPrice()));
                            SetWorkActivity.MaterialschildBean.setMaterialCost(Float.parseFloat(materialList.get(i).getPartAmount()));
                            SetWorkActivity.MaterialschildBean.setAppointmentCount(materialList.get(i).getQuantity());
                            SetWorkActivity.MaterialschildList.add(SetWorkActivity.MaterialschildBean);
                        }
                    }
                }
            } else {
                // Empty caller list means nothing can block, so rows are added directly. In this
                // branch the part loop is nested inside the labour null check, so parts are
                // skipped when projectList is null.
                if (projectList != null) {
                    for (int i = 0; i < projectList.size(); i++) {
                        projectNo = projectList.get(i).getLabourCode();
                        projectName = projectList.get(i).getLabourName();
                        SetWorkActivity.ProjectschildBean = new RepairWorkBean.projects();
                        SetWorkActivity.ProjectschildBean.setActivityNo(PchNo);
                        SetWorkActivity.ProjectschildBean.setDataId(projectList.get(i).getDataId());
                        SetWorkActivity.ProjectschildBean.setProjectNo(projectList.get(i).getLabourCode());
                        SetWorkActivity.ProjectschildBean.setProjectName(projectList.get(i).getLabourName());
                        SetWorkActivity.ProjectschildBean.setLiquidationType("SP");
                        SetWorkActivity.ProjectschildBean.setLiquidationName("索赔");
                        SetWorkActivity.ProjectschildBean.setPch(true);
                        if (!"".equals(projectList.get(i).getLabourHours()) && projectList.get(i).getLabourHours() != null) {
                            float LabourHours = Float.parseFloat(projectList.get(i).getLabourHours());
                            SetWorkActivity.ProjectschildBean.setWorkHours(LabourHours);
                        }
                        for (int j = 0; j < WorkHours.size(); j++) {
                            if (WorkHours.get(j).getProjectNo().equals(projectList.get(i).getLabourCode())) {
                                SetWorkActivity.ProjectschildBean.setWorkHoursCost(WorkHours.get(j).getWorkHoursCost());
                            }
                        }
                        SetWorkActivity.ProjectschildList.add(SetWorkActivity.ProjectschildBean);
                    }
                    if (materialList != null) {
                        for (int i = 0; i < materialList.size(); i++) {
                            SetWorkActivity.MaterialschildBean = new RepairWorkBean.materials();
                            SetWorkActivity.MaterialschildBean.setActivityNo(PchNo);
                            SetWorkActivity.MaterialschildBean.setProjectNo(projectNo);
                            SetWorkActivity.MaterialschildBean.setProjectName(projectName);
                            SetWorkActivity.MaterialschildBean.setMountingsNo(materialList.get(i).getPartCode());
                            SetWorkActivity.MaterialschildBean.setMountingsName(materialList.get(i).getPartName());
                            SetWorkActivity.MaterialschildBean.setLiquidationType("SP");
                            SetWorkActivity.MaterialschildBean.setLiquidationName("索赔");
                            SetWorkActivity.MaterialschildBean.setPch(true);
                            SetWorkActivity.MaterialschildBean.setUnitPrice(Float.parseFloat(materialList.get(i).getPartPrice()));
                            SetWorkActivity.MaterialschildBean.setMaterialCost(Float.parseFloat(materialList.get(i).getPartAmount()));
                            SetWorkActivity.MaterialschildBean.setAppointmentCount(materialList.get(i).getQuantity());
                            SetWorkActivity.MaterialschildList.add(SetWorkActivity.MaterialschildBean);
                        }
                    }
                }
            }
            Gson gson = new Gson();
            // Posts message code 3 to SetWorkActivity's static handler after the lists are
            // changed, whether or not rows were added.
            Message message = SetWorkActivity.handler.obtainMessage();
            message.what = 3;
            SetWorkActivity.handler.sendMessage(message);
            // The caller's PchNo only changes when this selection was actually added.
            if ("0".equals(proIsPch)) {
                SetWorkActivity.PchNo = PchNo;
            }
            // Returns result code 2 with an empty intent even when the selection was blocked.
            setResult(2, new Intent());
            finish();

        } else if ("repairwork".equals(setPCHType)) {
            // Same flow as setwork, but against RepairWorkActivity's static lists, bean fields,
            // handler and PchNo.
            if (RepairWorkActivity.ProjectschildList.size() > 0) {
                if (RepairWorkActivity.ProjectschildList.size() > 0) {
                    for (int i = 0; i < RepairWorkActivity.ProjectschildList.size(); i++) {
                        if (RepairWorkActivity.ProjectschildList.get(i).isPch() == true) {
                            proIsPch = "1";
                            ToastUtil.showToast("更改服务活动需清空当前活动!");
                            Log.i("AiwaysLogInfo === > ", "清单中有活动批次号 === " + "不添加");
                        }
                    }
                }

                //判断清单中的项目是否包含活动号!若包含则不添加若不包含则添加!
                if ("0".equals(proIsPch)) {
                    Log.i("AiwaysLogInfo === > ", "清单中不包含活动批次号 === " + "添加");
                    if (projectList != null) {
                        for (int i = 0; i < projectList.size(); i++) {
                            projectNo = projectList.get(i).getLabourCode();
                            projectName = projectList.get(i).getLabourName();
                            RepairWorkActivity.ProjectschildBean = new RepairWorkBean.projects();
                            RepairWorkActivity.ProjectschildBean.setActivityNo(PchNo);
                            RepairWorkActivity.ProjectschildBean.setDataId(projectList.get(i).getDataId());
                            RepairWorkActivity.ProjectschildBean.setProjectNo(projectList.get(i).getLabourCode());
                            RepairWorkActivity.ProjectschildBean.setProjectName(projectList.get(i).getLabourName());
                            RepairWorkActivity.ProjectschildBean.setLiquidationType("SP");
                            RepairWorkActivity.ProjectschildBean.setLiquidationName("索赔");
                            RepairWorkActivity.ProjectschildBean.setPch(true);
                            if (!"".equals(projectList.get(i).getLabourHours()) && projectList.get(i).getLabourHours() != null) {
                                float LabourHours = Float.parseFloat(projectList.get(i).getLabourHours());
                                RepairWorkActivity.ProjectschildBean.setWorkHours(LabourHours);
                            }

                            for (int j = 0; j < WorkHours.size(); j++) {
                                if (WorkHours.get(j).getProjectNo().equals(projectList.get(i).getLabourCode())) {
                                    RepairWorkActivity.ProjectschildBean.setWorkHoursCost(WorkHours.get(j).getWorkHoursCost());
                                }
                            }

                            RepairWorkActivity.ProjectschildList.add(RepairWorkActivity.ProjectschildBean);
                        }
                    }
                    if (materialList != null) {
                        for (int i = 0; i < materialList.size(); i++) {
                            RepairWorkActivity.MaterialschildBean = new RepairWorkBean.materials();
                            RepairWorkActivity.MaterialschildBean.setActivityNo(PchNo);
                            RepairWorkActivity.MaterialschildBean.setProjectNo(projectNo);
                            RepairWorkActivity.MaterialschildBean.setProjectName(projectName);
                            RepairWorkActivity.MaterialschildBean.setMountingsNo(materialList.get(i).getPartCode());
                            RepairWorkActivity.MaterialschildBean.setMountingsName(materialList.get(i).getPartName());
                            RepairWorkActivity.MaterialschildBean.setLiquidationType("SP");
                            RepairWorkActivity.MaterialschildBean.setLiquidationName("索赔");
                            RepairWorkActivity.MaterialschildBean.setPch(true);
                            RepairWorkActivity.MaterialschildBean.setUnitPrice(Float.parseFloat(materialList.get(i).getPartPrice()));
                            RepairWorkActivity.MaterialschildBean.setMaterialCost(Float.parseFloat(materialList.get(i).getPartAmount()));
                            RepairWorkActivity.MaterialschildBean.setAppointmentCount(materialList.get(i).getQuantity());
                            RepairWorkActivity.MaterialschildList.add(RepairWorkActivity.MaterialschildBean);
                        }
                    }
                }
            } else {
                // Empty repair list: rows are added without the block check, and parts are again
                // only added inside the labour null check.
                if (projectList != null) {
                    for (int i = 0; i < projectList.size(); i++) {
                        projectNo = projectList.get(i).getLabourCode();
                        projectName = projectList.get(i).getLabourName();
                        RepairWorkActivity.ProjectschildBean = new RepairWorkBean.projects();
                        RepairWorkActivity.ProjectschildBean.setActivityNo(PchNo);
                        RepairWorkActivity.ProjectschildBean.setDataId(projectList.get(i).getDataId());
                        RepairWorkActivity.ProjectschildBean.setProjectNo(projectList.get(i).getLabourCode());
                        RepairWorkActivity.ProjectschildBean.setProjectName(projectList.get(i).getLabourName());
                        RepairWorkActivity.ProjectschildBean.setLiquidationType("SP");
                        RepairWorkActivity.ProjectschildBean.setLiquidationName("索赔");
                        RepairWorkActivity.ProjectschildBean.setPch(true);
                        if (!"".equals(projectList.get(i).getLabourHours()) && projectList.get(i).getLabourHours() != null) {
                            float LabourHours = Float.parseFloat(projectList.get(i).getLabourHours());
                            RepairWorkActivity.ProjectschildBean.setWorkHours(LabourHours);
                        }

                        for (int j = 0; j < WorkHours.size(); j++) {
                            if (WorkHours.get(j).getProjectNo().equals(projectList.get(i).getLabourCode())) {
                                RepairWorkActivity.ProjectschildBean.setWorkHoursCost(WorkHours.get(j).getWorkHoursCost());
                            }
                        }
                        RepairWorkActivity.ProjectschildList.add(RepairWorkActivity.ProjectschildBean);
                    }
                    if (materialList != null) {
                        for (int i = 0; i < materialList.size(); i++) {
                            RepairWorkActivity.MaterialschildBean = new RepairWorkBean.materials();
                            RepairWorkActivity.MaterialschildBean.setActivityNo(PchNo);
                            RepairWorkActivity.MaterialschildBean.setProjectNo(projectNo);
                            RepairWorkActivity.MaterialschildBean.setProjectName(projectName);
                            RepairWorkActivity.MaterialschildBean.setMountingsNo(materialList.get(i).getPartCode());
                            RepairWorkActivity.MaterialschildBean.setMountingsName(materialList.get(i).getPartName());
                            RepairWorkActivity.MaterialschildBean.setLiquidationType("SP");
                            RepairWorkActivity.MaterialschildBean.setLiquidationName("索赔");
                            RepairWorkActivity.MaterialschildBean.setPch(true);
                            RepairWorkActivity.MaterialschildBean.setUnitPrice(Float.parseFloat(materialList.get(i).getPartPrice()));
                            RepairWorkActivity.MaterialschildBean.setMaterialCost(Float.parseFloat(materialList.get(i).getPartAmount()));
                            RepairWorkActivity.MaterialschildBean.setAppointmentCount(materialList.get(i).getQuantity());
                            RepairWorkActivity.MaterialschildList.add(RepairWorkActivity.MaterialschildBean);
                        }
                    }
                }
            }
            // Notifies RepairWorkActivity with message code 3, also when the selection was
            // blocked.
            Message message = RepairWorkActivity.handler.obtainMessage();
            message.what = 3;
            RepairWorkActivity.handler.sendMessage(message);
            if ("0".equals(proIsPch)) {
                RepairWorkActivity.PchNo = PchNo;
            }
            setResult(2, new Intent());
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back view is handled; its click closes the screen without setting a result.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Called by the adapter with the tapped activity's labours, parts and batch number. The casts
     * assume ArrayLists of these element types, and batchNo must be non-null because toString is
     * called on it. Nothing is requested when labours is null; otherwise projectListVM is rebuilt
     * and the work-hours request is made.
     */
    @Override
    public void onItemClick(View view, Object labours, Object parts, Object batchNo, Object extra, Object liquidationType) {
        //活动项目
        projectList = (ArrayList<ServicePCH.activityLabours>) labours;
       //物料信息
        materialList = (ArrayList<ServicePCH.activityParts>) parts;
        PchNo = batchNo.toString();
         /*遍历活动项目列表 转换model,上传*/
        if (projectList != null) {
            ListDtos.clear();
            for (int i = 0; i < projectList.size(); i++) {
                projectListDtos = new ProjectListVM.projectListDtos();
                projectListDtos.setActivityNo(projectList.get(i).getActivityNo());
                projectListDtos.setProjectNo(projectList.get(i).getLabourCode());
                projectListDtos.setProjectName(projectList.get(i).getLabourName());
                // Sent as claim type "SP", matching the rows that showWorkHours creates.
                projectListDtos.setLiquidationType("SP");
                projectListDtos.setWorkHours(projectList.get(i).getLabourHours());
                // Both a null price and the literal string "null" are sent as an empty cost; any
                // other value is passed through unparsed.
                if ("null".equals(projectList.get(i).getLabourPrice()) || projectList.get(i).getLabourPrice() == null) {
                    projectListDtos.setWorkHoursCost("");
                } else {
                    projectListDtos.setWorkHoursCost(projectList.get(i).getLabourPrice());
                }
                // Concatenation with "" turns the data id into its string form.
                projectListDtos.setDataId(projectList.get(i).getDataId() + "");
                // ListDtos is cleared at each selection, so only the current activity's entries
                // are sent.
                ListDtos.add(projectListDtos);
                // These two setters run on every iteration with the same values; after the final
                // iteration the model carries all DTOs of this activity.
                projectListVM.setProjectListDtos(ListDtos);
                projectListVM.setTenantId(AiwaysApplication.getInstance().TENANID);
            }
            // The package type comes from the caller's static field. For any other setPCHType,
            // ServicePack keeps its previous value, which is null on first use.
            if ("setwork".equals(setPCHType)) {
                Log.i("AiwaysLogInfo === > ", "获取setwork服务包类型 === 》 " + SetWorkActivity.ServiceBack);
                ServicePack = SetWorkActivity.ServiceBack;
            } else if ("repairwork".equals(setPCHType)) {
                Log.i("AiwaysLogInfo === > ", "获取repairwork服务包类型 === 》 " + RepairWorkActivity.ServicePack);
                ServicePack = RepairWorkActivity.ServicePack;
            }
            // showWorkHours, the view callback for this data, then relies on projectList,
            // materialList and PchNo as set above.
            presenter.workHours(ServicePack, projectListVM);
        }

    }

}
