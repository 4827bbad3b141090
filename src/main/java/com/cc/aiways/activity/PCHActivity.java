/*
 * Lets the user search activity batch records for a vehicle and turns a chosen batch into
 * claim-settled labour and part lines on the work-order screen that opened it. A search click
 * sends the trimmed query and the VIN to the presenter, and showPCH lists the JSON reply. A row
 * click in onItemClick keeps that batch's labour list, part list and batch number, then asks the
 * presenter for labour prices, passing the service pack read from the caller's static field.
 * showWorkHours relies on that click having run first: it merges the price reply with the kept
 * lists, appends beans to the static lists of SetWorkActivity or RepairWorkActivity as chosen by
 * setPCHType, signals that screen's handler and finishes.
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
import android.widget.EditText;

import com.cc.aiways.AiwaysApplication;
import com.cc.aiways.R;
import com.cc.aiways.adapter.OnRecyclerViewItemClickListener;
import com.cc.aiways.adapter.PCHAdapter;
import com.cc.aiways.model.ProjectListVM;
import com.cc.aiways.model.RepairWorkBean;
import com.cc.aiways.model.ServicePCH;
import com.cc.aiways.model.WorkHours;
import com.cc.aiways.presenter.IPCHActivityPresenter;
import com.cc.aiways.presenter.impl.PCHActivityPresenter;
import com.cc.aiways.uiview.IPCHActivityView;
import com.cc.aiways.utils.GsonUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PCHActivity extends MVPActivity<IPCHActivityPresenter> implements IPCHActivityView, View.OnClickListener, OnRecyclerViewItemClickListener {

    private RecyclerView recyclerview;
    /**
     * Either "setwork" or "repairwork" picks the screen whose static lists and handler get the
     * results; any other value, or null, makes showWorkHours do nothing and leaves ServicePack
     * unchanged in onItemClick.
     */
    private String setPCHType;
    private EditText seach_edit;
    private PCHAdapter mAdapter;
    /**
     * Replaced wholesale by each search reply, with a new adapter built over it every time.
     */
    private List<ServicePCH> PCHList = new ArrayList<>();
    /**
     * Labour and part lists of the last clicked batch, taken as-is from the adapter in onItemClick
     * and read later by showWorkHours when the price reply arrives.
     */
    private ArrayList<ServicePCH.activityLabours> projectList = new ArrayList<>();
    private ArrayList<ServicePCH.activityParts> materialList = new ArrayList<>();
    private String vinCode;
    /**
     * One request object reused across clicks; its dto list is the ListDtos field, which is
     * emptied at the start of each click.
     */
    private ProjectListVM projectListVM = new ProjectListVM();
    private ProjectListVM.projectListDtos projectListDtos;
    /**
     * Service pack type copied from the calling screen's static field at click time and sent with
     * the price request.
     */
    private String ServicePack;
    /**
     * Batch number of the clicked row; it is stamped on every generated bean and copied to the
     * caller's static PchNo before finishing.
     */
    private String PchNo;
    private ArrayList<ProjectListVM.projectListDtos> ListDtos = new ArrayList<>();
    /**
     * Hold the code and name of the labour item handled last in a labour loop of showWorkHours;
     * the part beans built afterwards take these values, so every part of a batch is filed under
     * its last labour item, or under null if no labour item has set them yet.
     */
    private String projectNo;
    private String projectName;
    /**
     * Per-project labour prices from the last price reply, matched to labour items by project
     * code.
     */
    private List<WorkHours> WorkHours = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must run before initView, whose findViewById calls look up views in this
        // layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pch_activity);
        getPramars();
        initView();
    }

    /**
     * Reads both extras only when the intent carries "vinCode"; otherwise setPCHType and vinCode
     * stay null, so searches send a null VIN and showWorkHours has no target screen.
     */
    private void getPramars() {
        if (null != intent && intent.hasExtra("vinCode")) {
            setPCHType = intent.getStringExtra("setPCHType");
            vinCode = intent.getStringExtra("vinCode");
        }
    }

    @Override
    protected IPCHActivityPresenter createPresenter() {
        return new PCHActivityPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Only the action_bar_finish view starts a search; clicks from any other view given this
        // listener fall through the switch untouched.
        switch (v.getId()) {
            case R.id.action_bar_finish:
                // Trimmed, so a query of only spaces is sent as an empty string.
                String seach = seach_edit.getText().toString().trim();
                presenter.seachPCH(seach, vinCode);
                break;
        }
    }

    @Override
    protected void initView() {
        setTitle("查询活动批次号");
        ShowBack();
        hideGPSImage();
        // Passes this activity as the listener, so the search action lands in onClick.
        setRightTwo("搜索", PCHActivity.this);
        seach_edit = (EditText) findViewById(R.id.seach_edit);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        // Vertical list; the adapter is attached later by showPCH, once search results arrive.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(PCHActivity.this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(mLayoutManager);
    }

    @Override
    public void showPCH(String data) {
        // The reply is parsed as a JSON array of ServicePCH, and both list and adapter are
        // replaced rather than updated, so each search shows only its own results.
        PCHList = GsonUtils.jsonStringConvertToList(data, ServicePCH[].class);
        mAdapter = new PCHAdapter(PCHActivity.this, PCHList);
        recyclerview.setAdapter(mAdapter);
        // Row clicks go to onItemClick, which receives the clicked batch's labour list, part list
        // and batch number.
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void showWorkHours(String data) {
        // The price reply replaces WorkHours; everything after this reads projectList,
        // materialList and PchNo, so it depends on onItemClick having run for the batch first.
        WorkHours = GsonUtils.jsonStringConvertToList(data, WorkHours[].class);
        // Beans are written through SetWorkActivity's static ProjectschildBean and
        // MaterialschildBean fields, reassigned per item, so after the loops those fields point at
        // the last bean added.
        if ("setwork".equals(setPCHType)) {
            // Both sub-branches append to the existing static lists without clearing them; they
            // differ only in that the part loop below is not nested in the projectList check,
            // while in the else branch it is.
            if (SetWorkActivity.ProjectschildList.size() > 0) {
                if ((projectList != null)) {
                    for (int i = 0; i < projectList.size(); i++) {
                        projectNo = projectList.get(i).getLabourCode();
                        projectName = projectList.get(i).getLabourName();
                        // A fresh bean per labour item, so each list entry is a separate object.
                        SetWorkActivity.ProjectschildBean = new RepairWorkBean.projects();
                        SetWorkActivity.ProjectschildBean.setActivityNo(PchNo);//活动批次号
                        SetWorkActivity.ProjectschildBean.setDataId(projectList.get(i).getDataId());//数据Id
                        SetWorkActivity.ProjectschildBean.setProjectNo(projectList.get(i).getLabourCode());//项目代码
                        SetWorkActivity.ProjectschildBean.setProjectName(projectList.get(i).getLabourName());//项目名称
                        // Every generated line gets settlement type "SP" named 索赔 (claim) and is
                        // flagged with setPch(true).
                        SetWorkActivity.ProjectschildBean.setLiquidationType("SP");//结算类型
                        SetWorkActivity.ProjectschildBean.setLiquidationName("索赔");//结算名称
                        SetWorkActivity.ProjectschildBean.setPch(true);
                        // Hours are set only when the string is neither empty nor null; a
                        // non-numeric value makes Float.parseFloat throw NumberFormatException.
                        // "5" gives 5.0f, while "" leaves hours unset.
                        if (!"".equals(projectList.get(i).getLabourHours()) && projectList.get(i).getLabourHours() != null) {
                            float f = Float.parseFloat(projectList.get(i).getLabourHours());
                            SetWorkActivity.ProjectschildBean.setWorkHours(f);//工时
                        }
                        // Scans all prices without breaking, so the last entry whose project code
                        // equals the labour code wins: with prices [A→50, A→60] labour item A gets
                        // 60, and with no match the cost stays unset. A price entry with a null
                        // project code throws NullPointerException here.
                        for (int j = 0; j < WorkHours.size(); j++) {
                            if (WorkHours.get(j).getProjectNo().equals(projectList.get(i).getLabourCode())) {
                                SetWorkActivity.ProjectschildBean.setWorkHoursCost(WorkHours.get(j).getWorkHoursCost());//工时单价
                            }
                        }
                        SetWorkActivity.ProjectschildList.add(SetWorkActivity.ProjectschildBean);
                    }
                }

                if ((materialList != null)) {
                    for (int i = 0; i < materialList.size(); i++) {
                        SetWorkActivity.MaterialschildBean = new RepairWorkBean.materials();
                        SetWorkActivity.MaterialschildBean.setActivityNo(PchNo);//活动批次号
                        // Takes projectNo and projectName as left by the labour loop, that is,
                        // from the last labour item of the batch.
                        SetWorkActivity.MaterialschildBean.setProjectNo(projectNo);//项目代码
                        SetWorkActivity.MaterialschildBean.setProjectName(projectName);//项目名称
                        SetWorkActivity.MaterialschildBean.setMountingsNo(materialList.get(i).getPartCode());//配件号码
                        SetWorkActivity.MaterialschildBean.setMountingsName(materialList.get(i).getPartName());//配件名称
                        SetWorkActivity.MaterialschildBean.setLiquidationType("SP");//结算类型
                        SetWorkActivity.MaterialschildBean.setLiquidationName("索赔");//结算名称
                        SetWorkActivity.MaterialschildBean.setPch(true);
                        // Price and amount are parsed with no guard: a null string throws
                        // NullPointerException and an empty or non-numeric one
                        // NumberFormatException, which stops the method before the handler is
                        // signalled.
                        SetWorkActivity.MaterialschildBean.setUnitPrice(Float.parseFloat(materialList.get(i).getPartPrice()));//配件单价
                        SetWorkActivity.MaterialschildBean.setMaterialCost(Float.parseFloat(materialList.get(i).getPartAmount()));//配件费用
                        SetWorkActivity.MaterialschildBean.setAppointmentCount(materialList.get(i).getQuantity());//配件个数
                        SetWorkActivity.MaterialschildList.add(SetWorkActivity.MaterialschildBean);
                    }
                }

            } else {
                // Same construction as the branch above, used when SetWorkActivity's project list
                // is empty.
                if ((projectList != null)) {
                    for (int i = 0; i < projectList.size(); i++) {
                        SetWorkActivity.ProjectschildBean = new RepairWorkBean.projects();
                        projectNo = projectList.get(i).getLabourCode();
                        projectName = projectList.get(i).getLabourName();
                        SetWorkActivity.ProjectschildBean.setActivityNo(PchNo);//活动批次号
                        SetWorkActivity.ProjectschildBean.setDataId(projectList.get(i).getDataId());//数据Id
                        SetWorkActivity.ProjectschildBean.setProjectNo(projectList.get(i).getLabourCode());//项目代码
                        SetWorkActivity.ProjectschildBean.setProjectName(projectList.get(i).getLabourName());//项目名称
                        SetWorkActivity.ProjectschildBean.setLiquidationType("SP");//结算类型
                        SetWorkActivity.ProjectschildBean.setLiquidationName("索赔");//结算名称
                        SetWorkActivity.ProjectschildBean.setPch(true);
                        if (!"".equals(projectList.get(i).getLabourHours()) && projectList.get(i).getLabourHours() != null) {
                            float f = Float.parseFloat(projectList.get(i).getLabourHours());
                            SetWorkActivity.ProjectschildBean.setWorkHours(f);//工时
                        }
                        for (int j = 0; j < WorkHours.size(); j++) {
                            if (WorkHours.get(j).getProjectNo().equals(projectList.get(i).getLabourCode())) {
                                SetWorkActivity.ProjectschildBean.setWorkHoursCost(WorkHours.get(j).getWorkHoursCost());//工时单价
                            }
                        }
                        SetWorkActivity.ProjectschildList.add(SetWorkActivity.ProjectschildBean);
                    }

                    // Nested inside the projectList check, so in this case a batch with a null
                    // labour list adds no parts.
                    if ((materialList != null)) {
                        for (int i = 0; i < materialList.size(); i++) {
                            SetWorkActivity.MaterialschildBean = new RepairWorkBean.materials();
                            SetWorkActivity.MaterialschildBean.setActivityNo(PchNo);//活动批次号
                            SetWorkActivity.MaterialschildBean.setProjectNo(projectNo);//项目代码
                            SetWorkActivity.MaterialschildBean.setProjectName(projectName);//项目名称
                            SetWorkActivity.MaterialschildBean.setMountingsNo(materialList.get(i).getPartCode());//配件号码
                            SetWorkActivity.MaterialschildBean.setMountingsName(materialList.get(i).getPartName());//配件名称
                            SetWorkActivity.MaterialschildBean.setLiquidationType("SP");//结算类型
                            SetWorkActivity.MaterialschildBean.setLiquidationName("索赔");//结算名称
                            SetWorkActivity.MaterialschildBean.setPch(true);
                            SetWorkActivity.MaterialschildBean.setUnitPrice(Float.parseFloat(materialList.get(i).getPartPrice()));//配件单价
                            SetWorkActivity.MaterialschildBean.setMaterialCost(Float.parseFloat(materialList.get(i).getPartAmount()));//配件费用
                            SetWorkActivity.MaterialschildBean.setAppointmentCount(materialList.get(i).getQuantity());//配件个数
                            SetWorkActivity.MaterialschildList.add(SetWorkActivity.MaterialschildBean);
                        }
                    }
                }
            }
            // Message 3 tells SetWorkActivity to pick up the appended lines; sendMessage only
            // queues it, and the batch number is stored right after.
            Message message1 = SetWorkActivity.handler.obtainMessage();
            message1.what = 3;
            SetWorkActivity.handler.sendMessage(message1);
            // Static hand-off of the batch number to SetWorkActivity.
            SetWorkActivity.PchNo = PchNo;
            // Result code 2 with an empty intent; the lines themselves travel through the static
            // lists, not through the result.
            setResult(2, new Intent());
            finish();
        } else if ("repairwork".equals(setPCHType)) {
            if (RepairWorkActivity.ProjectschildList.size() > 0) {
                if ((projectList != null)) {
                    for (int i = 0; i < projectList.size(); i++) {
                        projectNo = projectList.get(i).getLabourCode();
                        projectName = projectList.get(i).getLabourName();
                        RepairWorkActivity.ProjectschildBean = new RepairWorkBean.projects();
                        RepairWorkActivity.ProjectschildBean.setActivityNo(PchNo);//活动批次号
                        RepairWorkActivity.ProjectschildBean.setDataId(projectList.get(i).getDataId());//数据Id
                        RepairWorkActivity.ProjectschildBean.setProjectNo(projectList.get(i).getLabourCode());//项目代码
                        RepairWorkActivity.ProjectschildBean.setProjectName(projectList.get(i).getLabourName());//项目名称
                        RepairWorkActivity.ProjectschildBean.setLiquidationType("SP");//结算类型
                        RepairWorkActivity.ProjectschildBean.setLiquidationName("索赔");//结算名称
                        RepairWorkActivity.ProjectschildBean.setPch(true);
                        // Same guard as above: hours come only from a non-empty, non-null string,
                        // which must still be numeric.
                        if (!"".equals(projectList.get(i).getLabourHours()) && projectList.get(i).getLabourHours() != null) {
                            float f = Float.parseFloat(projectList.get(i).getLabourHours());
                            RepairWorkActivity.ProjectschildBean.setWorkHours(f);//工时
                        }
                        // The last matching price entry wins; no match leaves the cost unset.
                        for (int j = 0; j < WorkHours.size(); j++) {
                            if (WorkHours.get(j).getProjectNo().equals(projectList.get(i).getLabourCode())) {
                                RepairWorkActivity.ProjectschildBean.setWorkHoursCost(WorkHours.get(j).getWorkHoursCost());//工时单价
                            }
                        }
                        RepairWorkActivity.ProjectschildList.add(RepairWorkActivity.ProjectschildBean);
                    }
                }

                if ((materialList != null)) {
                    for (int i = 0; i < materialList.size(); i++) {
                        RepairWorkActivity.MaterialschildBean = new RepairWorkBean.materials();
                        RepairWorkActivity.MaterialschildBean.setActivityNo(PchNo);//活动批次号
                        // All parts are filed under the last labour item's code and name.
                        RepairWorkActivity.MaterialschildBean.setProjectNo(projectNo);//项目代码
                        RepairWorkActivity.MaterialschildBean.setProjectName(projectName);//项目名称
                        RepairWorkActivity.MaterialschildBean.setMountingsNo(materialList.get(i).getPartCode());//配件号码
                        RepairWorkActivity.MaterialschildBean.setMountingsName(materialList.get(i).getPartName());//配件名称
                        RepairWorkActivity.MaterialschildBean.setLiquidationType("SP");//结算类型
                        RepairWorkActivity.MaterialschildBean.setLiquidationName("索赔");//结算名称
                        RepairWorkActivity.MaterialschildBean.setPch(true);
                        // Unguarded parses: a null or non-numeric price or amount throws here.
                        RepairWorkActivity.MaterialschildBean.setUnitPrice(Float.parseFloat(materialList.get(i).getPartPrice()));//配件单价
                        RepairWorkActivity.MaterialschildBean.setMaterialCost(Float.parseFloat(materialList.get(i).getPartAmount()));//配件费用
                        RepairWorkActivity.MaterialschildBean.setAppointmentCount(materialList.get(i).getQuantity());//配件个数
                        RepairWorkActivity.MaterialschildList.add(RepairWorkActivity.MaterialschildBean);
                    }
                }

            } else {
                // Parts are added below only if projectList is not null, unlike in the branch
                // above.
                if ((projectList != null)) {
                    for (int i = 0; i < projectList.size(); i++) {
                        projectNo = projectList.get(i).getLabourCode();
                        projectName = projectList.get(i).getLabourName();
                        RepairWorkActivity.ProjectschildBean = new RepairWorkBean.projects();
                        RepairWorkActivity.ProjectschildBean.setActivityNo(PchNo);//活动批次号
                        RepairWorkActivity.ProjectschildBean.setDataId(projectList.get(i).getDataId());//数据Id
                        RepairWorkActivity.ProjectschildBean.setProjectNo(projectList.get(i).getLabourCode());//项目代码
                        RepairWorkActivity.ProjectschildBean.setProjectName(projectList.get(i).getLabourName());//项目名称
                        RepairWorkActivity.ProjectschildBean.setLiquidationType("SP");//结算类型
                        RepairWorkActivity.ProjectschildBean.setLiquidationName("索赔");//结算名称
                        RepairWorkActivity.ProjectschildBean.setPch(true);
                        if (!"".equals(projectList.get(i).getLabourHours()) && projectList.get(i).getLabourHours() != null) {
                            float f = Float.parseFloat(projectList.get(i).getLabourHours());
                            RepairWorkActivity.ProjectschildBean.setWorkHours(f);//工时
                        }
                        for (int j = 0; j < WorkHours.size(); j++) {
                            if (WorkHours.get(j).getProjectNo().equals(projectList.get(i).getLabourCode())) {
                                RepairWorkActivity.ProjectschildBean.setWorkHoursCost(WorkHours.get(j).getWorkHoursCost());//工时单价
                            }
                        }
                        RepairWorkActivity.ProjectschildList.add(RepairWorkActivity.ProjectschildBean);
                    }

                    // Nested in the projectList check, as in the setwork else branch.
                    if ((materialList != null)) {
                        for (int i = 0; i < materialList.size(); i++) {
                            RepairWorkActivity.MaterialschildBean = new RepairWorkBean.materials();
                            RepairWorkActivity.MaterialschildBean.setActivityNo(PchNo);//活动批次号
                            RepairWorkActivity.MaterialschildBean.setProjectNo(projectNo);//项目代码
                            RepairWorkActivity.MaterialschildBean.setProjectName(projectName);//项目名称
                            RepairWorkActivity.MaterialschildBean.setMountingsNo(materialList.get(i).getPartCode());//配件号码
                            RepairWorkActivity.MaterialschildBean.setMountingsName(materialList.get(i).getPartName());//配件名称
                            RepairWorkActivity.MaterialschildBean.setLiquidationType("SP");//结算类型
                            RepairWorkActivity.MaterialschildBean.setLiquidationName("索赔");//结算名称
                            RepairWorkActivity.MaterialschildBean.setPch(true);
                            RepairWorkActivity.MaterialschildBean.setUnitPrice(Float.parseFloat(materialList.get(i).getPartPrice()));//配件单价
                            RepairWorkActivity.MaterialschildBean.setMaterialCost(Float.parseFloat(materialList.get(i).getPartAmount()));//配件费用
                            RepairWorkActivity.MaterialschildBean.setAppointmentCount(materialList.get(i).getQuantity());//配件个数
                            RepairWorkActivity.MaterialschildList.add(RepairWorkActivity.MaterialschildBean);
                        }
                    }
                }
            }
            // Queues message 3 to RepairWorkActivity's handler once both of its static lists hold
            // the new lines.
            Message message1 = RepairWorkActivity.handler.obtainMessage();
            message1.what = 3;
            RepairWorkActivity.handler.sendMessage(message1);
            // Static hand-off of the batch number to RepairWorkActivity, followed by result code 2
            // and finish.
            RepairWorkActivity.PchNo = PchNo;
            setResult(2, new Intent());
            finish();
        }

    }

    @Override
    public void onItemClick(View view, Object o, Object o1, Object o2, Object o3, Object o4) {
        // Unchecked casts: the adapter must pass the labour list as o and the part list as o1, or
        // later element reads throw ClassCastException; o2 must be non-null because toString is
        // called on it.
        projectList = (ArrayList<ServicePCH.activityLabours>) o;
        materialList = (ArrayList<ServicePCH.activityParts>) o1;
        PchNo = o2.toString();
        // With a null labour list nothing else happens: no price request goes out, so
        // showWorkHours does not run for this click.
        if (projectList != null) {
            ListDtos.clear();
            for (int i = 0; i < projectList.size(); i++) {
                // Each labour item becomes a request dto carrying its code, name, hours and claim
                // type "SP".
                projectListDtos = new ProjectListVM.projectListDtos();
                projectListDtos.setActivityNo(projectList.get(i).getActivityNo());
                projectListDtos.setProjectNo(projectList.get(i).getLabourCode());
                projectListDtos.setProjectName(projectList.get(i).getLabourName());
                projectListDtos.setLiquidationType("SP");
                projectListDtos.setWorkHours(projectList.get(i).getLabourHours());
                // A labour price that is null or the literal text "null" is sent as an empty cost
                // string; any other value passes through unchanged and unparsed.
                if ("null".equals(projectList.get(i).getLabourPrice()) || projectList.get(i).getLabourPrice() == null) {
                    projectListDtos.setWorkHoursCost("");
                } else {
                    projectListDtos.setWorkHoursCost(projectList.get(i).getLabourPrice());
                }
                // Concatenation with an empty string turns the data id into text for the dto.
                projectListDtos.setDataId("" + projectList.get(i).getDataId());
                // ListDtos is cleared before this loop, so the request carries only the labour
                // items of the batch picked last.
                ListDtos.add(projectListDtos);
                // Set on every pass with the same list object, so the request ends up holding all
                // dtos plus the application's tenant id.
                projectListVM.setProjectListDtos(ListDtos);
                projectListVM.setTenantId(AiwaysApplication.getInstance().TENANID);
            }
            Log.i("AiwaysLogInfo === > ", "请求数据 === > " + new Gson().toJson(projectListVM));
            // The service pack comes from a differently named static field per caller: ServiceBack
            // on SetWorkActivity and ServicePack on RepairWorkActivity. Any other setPCHType keeps
            // the previous value, which is null at first.
            if ("setwork".equals(setPCHType)) {
                Log.i("AiwaysLogInfo === > ", "获取的服务包类型 === 》 " + SetWorkActivity.ServiceBack);
                ServicePack = SetWorkActivity.ServiceBack;
            } else if ("repairwork".equals(setPCHType)) {
                Log.i("AiwaysLogInfo === > ", "获取的服务包类型 === 》 " + RepairWorkActivity.ServicePack);
                ServicePack = RepairWorkActivity.ServicePack;
            }
            // Sends the request; showWorkHours then combines the prices that come back with the
            // lists kept above.
            presenter.workHours(ServicePack, projectListVM);
        }
    }

}
