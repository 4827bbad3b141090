/*
 * Collects the settings for one repair project and appends the finished project to a list held in
 * static fields of the screen that opened it. The settings are repair type, settlement attribute,
 * repair team, technician, trade, claim approval form and main-cause part. Creation reads the
 * launch extras and asks the presenter for repair teams. Picking a team fetches its members, which
 * builds the technician and trade popups, and picking a settlement attribute sends a labor-hour
 * recalculation whose answer arrives in showWorkHours. Claim numbers come back from SPDActivity
 * and ZYJActivity through public static fields. The finish button validates the input, builds a
 * RepairWorkBean.projects, adds it to the caller's list, posts to the caller's handler and closes
 * this screen and QueryProItemsActivity.
 */
package com.cc.aiways.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.aiways.AiwaysApplication;
import com.cc.aiways.R;
import com.cc.aiways.fragment.AppealFragment;
import com.cc.aiways.model.MaintainsListBean;
import com.cc.aiways.model.ProjectListVM;
import com.cc.aiways.model.RepairWorkBean;
import com.cc.aiways.model.Validation;
import com.cc.aiways.model.WorkHours;
import com.cc.aiways.presenter.IQueryItemsChooseActivityPresenter;
import com.cc.aiways.presenter.impl.QueryItemsChooseActivityPresenter;
import com.cc.aiways.uiview.IQueryItemsChooseActivityView;
import com.cc.aiways.utils.GsonUtils;
import com.cc.aiways.utils.ToastUtil;
import com.cc.aiways.view.SXPopupWindow;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter-backed screen that receives its own presenter callbacks and handles every clickable
 * row and the action-bar finish button in a single onClick switch.
 */
public  class QueryItemsChooseActivity extends MVPActivity<IQueryItemsChooseActivityPresenter> implements IQueryItemsChooseActivityView, View.OnClickListener {
    private RelativeLayout banzu_click, jigong_click, gongzhong_click, spd_click, zyj_click, type_click, type_click2;
    private TextView idNo, idName, type, js_type, editNum, editPrice, repair_banzu, gz_type, jg_type;
    /**
     * These static views hold the views of the most recently created instance, because initView
     * reassigns them each time.
     */
    public static TextView gzms_tv, spysqNo_tv, zyjNo_tv;
    private ArrayList<String> repair_banzuList;
    private ArrayList<String> JgList, GzList, JSTypeList, repairTypeList;
    private SXPopupWindow Wxbz_Window, Jg_Window, Gz_Window;
    private List<MaintainsListBean> maintainsList = new ArrayList<>();
    /**
     * Filled alongside repair_banzuList, so a team's name and its id share the same index.
     */
    private ArrayList<Integer> bzIDList;
    private ArrayList<MaintainsListBean.members> members = new ArrayList<>();
    /**
     * The check* fields hold the current team, technician and trade choice and start as "", so a
     * project submitted without a team carries empty names and ids. typeIntent names the calling
     * screen and decides whose static data is read.
     */
    private String checkBz = "", checkJg = "", checkGz = "", typeIntent, projectName, projectNo, workHours, workHoursCost, dataId, checkBzId = "", checkJgId = "", checkGzId = "";
    /**
     * This request payload for the labor-hour calculation is reused and overwritten on every
     * settlement-attribute confirmation.
     */
    private ProjectListVM projectListVM = new ProjectListVM();
    private ProjectListVM.projectListDtos projectListDtos = new ProjectListVM.projectListDtos();
    private ArrayList<ProjectListVM.projectListDtos> ListDtos = new ArrayList<ProjectListVM.projectListDtos>();
    private List<WorkHours> WorkHours = new ArrayList<>();


    /**
     * The three static claim fields are read back in onActivityResult after the claim screens
     * return. They are reset to "" whenever a settlement attribute other than "索赔" is confirmed.
     */
    public static String zyjNO;//主因件编号

    public static String zyjTV;//主因件工作描述

    public static String spdNO;//索赔审批单编号

    private String ServicePack; //服务包类型

    /**
     * Holds the dictionary id of the chosen repair type. When several entries share the chosen
     * label, the last matching entry wins.
     */
    private int jssxID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // getPramars must run before initView, because initView copies the extras it reads into
        // the text views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.query_items_choose_activity);
        getPramars();
        initView();
        // The team request is sent after the views are bound, because its reply (showBanZu) builds
        // Wxbz_Window. Until that reply arrives, tapping the team row only shows a failure toast.
        presenter.getBanZu(AiwaysApplication.getInstance().TENANID, "", "", "");//获取班组
    }

    private void getPramars() {
        // Extras are read only when projectNo is present. Otherwise typeIntent, dataId and the
        // labor values all stay null.
        if (intent != null && intent.hasExtra("projectNo")) {
            // The "intent" extra names the caller: "appealFragment", "setwork" or "repairWork".
            // Any other value leaves the repair-type label at its layout default, and the finish
            // button does nothing.
            typeIntent = intent.getStringExtra("intent");
            projectNo = intent.getStringExtra("projectNo");
            projectName = intent.getStringExtra("projectName");
            workHours = intent.getStringExtra("workHours");
            workHoursCost = intent.getStringExtra("workHoursCost");
            dataId = intent.getStringExtra("id");
            Log.i("AiwaysLogInfo === > ", "1111 === " + projectNo);
            Log.i("AiwaysLogInfo === > ", "2222 === " + projectName);
            Log.i("AiwaysLogInfo === > ", "3333 === " + workHours);
            Log.i("AiwaysLogInfo === > ", "4444 === " + workHoursCost);
            Log.i("AiwaysLogInfo === > ", "5555 === " + dataId);
        }
    }

    @Override
    protected IQueryItemsChooseActivityPresenter createPresenter() {
        return new QueryItemsChooseActivityPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("查询项目");
        hideGPSImage();
        ShowBack();
        // Registers this activity as the listener of the right-hand "完成" button, so that button's
        // taps also go through onClick.
        setRightTwo("完成", this);
        type_click = (RelativeLayout) findViewById(R.id.type_click);
        type_click2 = (RelativeLayout) findViewById(R.id.type_click2);
        idNo = (TextView) findViewById(R.id.idNo);
        idName = (TextView) findViewById(R.id.idName);
        type = (TextView) findViewById(R.id.type);
        js_type = (TextView) findViewById(R.id.js_type);
        editNum = (TextView) findViewById(R.id.editNum);
        editPrice = (TextView) findViewById(R.id.editPrice);
        type_click.setOnClickListener(this);
        type_click2.setOnClickListener(this);

        idNo.setText(projectNo);
        idName.setText(projectName);
        editNum.setText(workHours);
        editPrice.setText(workHoursCost);
        // The initial repair-type label is copied from the caller's static wxlxString, so it shows
        // whatever the caller had selected.
        if ("appealFragment".equals(typeIntent)) {
            type.setText(AppealFragment.wxlxString);
        } else if ("setwork".equals(typeIntent)) {
            type.setText(SetWorkActivity.wxlxString);
        } else if ("repairWork".equals(typeIntent)) {
            type.setText(RepairWorkActivity.wxlxString);
        }

        banzu_click = (RelativeLayout) findViewById(R.id.banzu_click);
        banzu_click.setOnClickListener(this);
        jigong_click = (RelativeLayout) findViewById(R.id.jigong_click);
        jigong_click.setOnClickListener(this);
        gongzhong_click = (RelativeLayout) findViewById(R.id.gongzhong_click);
        gongzhong_click.setOnClickListener(this);
        repair_banzu = (TextView) findViewById(R.id.repair_banzu);
        jg_type = (TextView) findViewById(R.id.jg_type);
        gz_type = (TextView) findViewById(R.id.gz_type);
        spd_click = (RelativeLayout) findViewById(R.id.spd_click);
        spd_click.setOnClickListener(this);
        spysqNo_tv = (TextView) findViewById(R.id.spysqNo_tv);
        zyj_click = (RelativeLayout) findViewById(R.id.zyj_click);
        zyj_click.setOnClickListener(this);
        zyjNo_tv = (TextView) findViewById(R.id.zyjNo_tv);
        gzms_tv = (TextView) findViewById(R.id.gzms_tv);

    }

    /**
     * 选择维修类型
     */
    public void initRepairType() {
        // The list is rebuilt from the caller's wxlxAndJssxData on every tap, in dictionary order,
        // using each entry's DictDTO value as the label.
        repairTypeList = new ArrayList<String>();
        if ("appealFragment".equals(typeIntent)) {
            for (int i = 0; i < AppealFragment.wxlxAndJssxData.size(); i++) {
                repairTypeList.add(AppealFragment.wxlxAndJssxData.get(i).getDictDTO().getValue());
            }
        } else if ("setwork".equals(typeIntent)) {
            for (int i = 0; i < SetWorkActivity.wxlxAndJssxData.size(); i++) {
                repairTypeList.add(SetWorkActivity.wxlxAndJssxData.get(i).getDictDTO().getValue());
            }
        } else if ("repairWork".equals(typeIntent)) {
            for (int i = 0; i < RepairWorkActivity.wxlxAndJssxData.size(); i++) {
                repairTypeList.add(RepairWorkActivity.wxlxAndJssxData.get(i).getDictDTO().getValue());
            }
        }
        // A new popup is created on each tap, unlike the team popup, which is built once per team
        // response and then reused.
        final SXPopupWindow HyWindow = new SXPopupWindow(this, repairTypeList);
        HyWindow.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
            @Override
            public void onCancel() {
                HyWindow.dismissPopupWindow();
            }

            @Override
            public void onConfirm(Object item) {
                // Maps the chosen label back to its dictionary id. If no entry matches, jssxID
                // keeps its previous value, but the label below is still set.
                if ("appealFragment".equals(typeIntent)) {
                    for (int i = 0; i < AppealFragment.wxlxAndJssxData.size(); i++) {
                        if (item.toString().equals(AppealFragment.wxlxAndJssxData.get(i).getDictDTO().getValue())) {
                            jssxID = AppealFragment.wxlxAndJssxData.get(i).getDictDTO().getId();
                        }
                    }
                } else if ("setwork".equals(typeIntent)) {
                    for (int i = 0; i < SetWorkActivity.wxlxAndJssxData.size(); i++) {
                        if (item.toString().equals(SetWorkActivity.wxlxAndJssxData.get(i).getDictDTO().getValue())) {
                            jssxID = SetWorkActivity.wxlxAndJssxData.get(i).getDictDTO().getId();
                        }
                    }
                } else if ("repairWork".equals(typeIntent)) {
                    for (int i = 0; i < RepairWorkActivity.wxlxAndJssxData.size(); i++) {
                        if (item.toString().equals(RepairWorkActivity.wxlxAndJssxData.get(i).getDictDTO().getValue())) {
                            jssxID = RepairWorkActivity.wxlxAndJssxData.get(i).getDictDTO().getId();
                        }
                    }
                }
                type.setText(item.toString());
                HyWindow.dismissPopupWindow();
                Log.i("AiwaysLogInfo === > ", "结算属性ID === > " + jssxID);

            }
        });
        HyWindow.showPopupWindow(this);
    }

    /**
     * 展示结算属性
     */
    public void initJSType() {
        // Settlement-attribute labels come from the caller's JssxData list, in list order.
        JSTypeList = new ArrayList<String>();
        if ("appealFragment".equals(typeIntent)) {
            for (int i = 0; i < AppealFragment.JssxData.size(); i++) {
                JSTypeList.add(AppealFragment.JssxData.get(i).getValue());
            }
        } else if ("setwork".equals(typeIntent)) {
            for (int i = 0; i < SetWorkActivity.JssxData.size(); i++) {
                JSTypeList.add(SetWorkActivity.JssxData.get(i).getValue());
            }
        } else if ("repairWork".equals(typeIntent)) {
            for (int i = 0; i < RepairWorkActivity.JssxData.size(); i++) {
                JSTypeList.add(RepairWorkActivity.JssxData.get(i).getValue());
            }
        }

        // An empty list, for example when the caller has not loaded its attributes yet, shows a
        // toast instead of an empty popup.
        if (JSTypeList.size() > 0) {
            final SXPopupWindow HyWindow = new SXPopupWindow(this, JSTypeList);
            HyWindow.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
                @Override
                public void onCancel() {
                    HyWindow.dismissPopupWindow();
                }

                @Override
                public void onConfirm(Object item) {

                    //如果是  服务包工时优惠  的 属性
                    if ("服务包工时优惠".equals(item.toString())) {
                        Log.i("AiwaysLogInfo === > ", "选择了服务包工时优惠 属性 ===== 》");
                        if ("N".equals("repairWork".equals(typeIntent) ? RepairWorkActivity.ServicePack : SetWorkActivity.ServiceBack)) {
                            ToastUtil.showToast("非服务包车辆不可选择该结算属性");
                        } else {
                            if (!"索赔".equals(item.toString())) {
                                spysqNo_tv.setText("");
                                spdNO = "";
                                zyjNo_tv.setText("");
                                zyjNO = "";
                            }
                            js_type.setText(item.toString());
                            HyWindow.dismissPopupWindow();
                        }
                    } else {
                        Log.i("AiwaysLogInfo === > ", "选择了其他 属性 ===== 》");
                        // Any attribute other than "索赔" clears the approval-form and main-part
                        // numbers, both on screen and in the static fields, so claim data from an
                        // earlier choice is not carried forward.
                        if (!"索赔".equals(item.toString())) {
                            spysqNo_tv.setText("");
                            spdNO = "";
                            zyjNo_tv.setText("");
                            zyjNO = "";
                        }
                        js_type.setText(item.toString());
                        HyWindow.dismissPopupWindow();
                    }

                    // The key is looked up from js_type's current text, so after a refusal it
                    // belongs to the previously shown label. The placeholder "请选择" matches nothing
                    // and leaves "".
                    String jsBackId = "";//结算属性ID值
                    if ("setwork".equals(typeIntent)) {
                        for (int j = 0; j < SetWorkActivity.JssxData.size(); j++) {
                            if ((js_type.getText().toString()).equals(SetWorkActivity.JssxData.get(j).getValue())) {
                                jsBackId = SetWorkActivity.JssxData.get(j).getDictKey();
                            }
                        }
                    } else if ("appealFragment".equals(typeIntent)) {
                        for (int j = 0; j < AppealFragment.JssxData.size(); j++) {
                            if ((js_type.getText().toString()).equals(AppealFragment.JssxData.get(j).getValue())) {
                                jsBackId = AppealFragment.JssxData.get(j).getDictKey();
                            }
                        }
                    } else {
                        for (int j = 0; j < RepairWorkActivity.JssxData.size(); j++) {
                            if ((js_type.getText().toString()).equals(RepairWorkActivity.JssxData.get(j).getValue())) {
                                jsBackId = RepairWorkActivity.JssxData.get(j).getDictKey();
                            }
                        }
                    }
                    // The same projectListDtos instance is mutated on each confirmation rather
                    // than replaced.
                    projectListDtos.setProjectNo(projectNo);//项目编号
                    projectListDtos.setProjectName(projectName);//项目名称
                    projectListDtos.setLiquidationType(jsBackId);//结算属性ID值
                    projectListDtos.setWorkHours(workHours);//工时
                    projectListDtos.setWorkHoursCost(workHoursCost);//工时费
                    projectListDtos.setDataId(dataId);
                    // ListDtos is cleared at each confirmation, so the request carries this project
                    // once.
                    ListDtos.clear();
                    ListDtos.add(projectListDtos);
                    projectListVM.setProjectListDtos(ListDtos);
                    projectListVM.setTenantId(AiwaysApplication.getInstance().TENANID);

                    Log.i("AiwaysLogInfo === > ", "计算工时费 === 》 " + new Gson().toJson(projectListVM));
                   //获取服务包类型
                    if ("setwork".equals(typeIntent)) {
                        Log.i("AiwaysLogInfo === > ", "获取的服务包类型 === 》 " + SetWorkActivity.ServiceBack);

                        ServicePack = SetWorkActivity.ServiceBack;
                    } else if ("repairWork".equals(typeIntent)) {
                        Log.i("AiwaysLogInfo === > ", "获取的服务包类型 === 》 " + RepairWorkActivity.ServicePack);

                        ServicePack = RepairWorkActivity.ServicePack;
                    }
                    // The recalculation runs after every confirmation, including a refused
                    // service-pack choice. Its result is applied by showWorkHours.
                    presenter.workHours(ServicePack, projectListVM);//结算属性改变后的:工时费计算

                }
            });
            HyWindow.showPopupWindow(this);
        } else {
            ToastUtil.showToast("结算属性获取失败，稍后再试");
        }


    }

    /**
     * 显示班组成员
     */
    @Override
    public void showMaintains(MaintainsListBean classData) {
        // A null member list clears Jg_Window and Gz_Window, so nothing from an earlier team is
        // offered.
        members = classData.getMembers();//班组成员
        // Both popups are built from the same member list, one entry per member, so a technician
        // and that member's trade share an index.
        if (members != null) {
            initJG(members);
            initGZ(members);
        } else {
            members = new ArrayList<>();
            Jg_Window = null;
            Gz_Window = null;
        }
    }


    /**
     * 显示维修班组
     */
    @Override
    public void showBanZu(String jsonData) {
        // The team popup lists teams in the order the response returns them.
        maintainsList = GsonUtils.jsonStringConvertToList(jsonData, MaintainsListBean[].class);
        initBanZuType(maintainsList);
    }

    /**
     * 显示工时费
     * @param jsonData
     */
    @Override
    public void showWorkHours(String jsonData) {
        // A reply of exactly "[]" leaves the current hours and cost untouched. Otherwise only the
        // first element is shown. For example, a reply with two entries displays the first entry's
        // hours and cost.
        if (!"[]".equals(jsonData)) {
            WorkHours = GsonUtils.jsonStringConvertToList(jsonData, WorkHours[].class);
            editNum.setText("" + WorkHours.get(0).getWorkHours());
            editPrice.setText("" + WorkHours.get(0).getWorkHoursCost());
        }

    }


    /**
     * This screen does not use these presenter callbacks, so they are left empty.
     */
    @Override
    public void getWXLX(String jsonData) {

    }

    @Override
    public void getJSSX(String jsonData) {

    }

    @Override
    public void onClick(View v) {
        // This local variable shadows the inherited intent field used by getPramars.
        Intent intent;
        switch (v.getId()) {
            case R.id.type_click://维修类型选择
                // The settlement label is reset right after the popup opens, before any choice is
                // made, so even a cancelled repair-type popup forces the settlement attribute to
                // be picked again.
                initRepairType();            //维修类型对话框：展示
                js_type.setText("请选择");  //加载维修类型后，把结算属性重置为 结算属性的请选择
                break;
            case R.id.type_click2://结算属性选择
                initJSType();    //维结算属性对话框：展示
                break;
            case R.id.banzu_click://维修班组
                // Wxbz_Window stays null until showBanZu has handled the team response.
                if (Wxbz_Window != null) {
                    Wxbz_Window.showPopupWindow(this);
                } else {
                    ToastUtil.showToast("维修班组获取失败，稍后再试");
                }
                break;
            case R.id.jigong_click://维修技工
                // The team label reads "无" until a team is confirmed, and Jg_Window exists only
                // after that team's members have arrived.
                if ("无".equals(repair_banzu.getText().toString())) {
                    ToastUtil.showToast("请选择维修班组");
                } else {
                    if (Jg_Window != null) {
                        Jg_Window.showPopupWindow(this);
                    } else {
                        ToastUtil.showToast("维修技工获取失败，稍后再试");
                    }
                }
                break;
            case R.id.gongzhong_click://维修工种
                // The trade row only shows a toast, because the trade is filled in automatically
                // when a technician is confirmed.
                ToastUtil.showToast("请选择工种!");
                break;
            case R.id.spd_click://索赔审批单
                // The approval form can be opened only after "索赔" is the settlement attribute and
                // a main-part code has been filled in. That code is passed as mainPartCode, and
                // intentType is "repair" only for repairWork.
                if ("索赔".equals(js_type.getText().toString())) {
                    if (!"".equals(zyjNo_tv.getText().toString())) {
                        if ("repairWork".equals(typeIntent)) {//维修派工的索赔
                            intent = new Intent(this, SPDActivity.class).putExtra("sp_intent", "query").putExtra("intentType", "repair").putExtra("mainPartCode", zyjNo_tv.getText().toString());
                        } else {
                            intent = new Intent(this, SPDActivity.class).putExtra("sp_intent", "query").putExtra("intentType", "").putExtra("mainPartCode", zyjNo_tv.getText().toString());
                        }
                        // Request code 0 is matched in onActivityResult as the approval-form
                        // result.
                        startActivityForResult(intent, 0);
                    } else {
                        ToastUtil.showToast("主因件编号不能为空");
                    }


                } else {
                    ToastUtil.showToast("结算属性为索赔才可以查询");
                }
                break;
            case R.id.zyj_click://主因件
                if ("索赔".equals(js_type.getText().toString())) {
                    if ("repairWork".equals(typeIntent)) {//维修派工的索赔
                        intent = new Intent(this, ZYJActivity.class).putExtra("sp_intent", "query").putExtra("intentType", "repair");
                    } else {
                        intent = new Intent(this, ZYJActivity.class).putExtra("sp_intent", "query").putExtra("intentType", "");
                    }
                    // Request code 1 is matched in onActivityResult as the main-part result.
                    startActivityForResult(intent, 1);
                } else {
                    ToastUtil.showToast("结算属性为索赔才可以查询");
                }
                break;
            case R.id.action_bar_finish://完成
                // Only setwork and repairWork have branches, so for appealFragment the finish
                // button does nothing.
                if ("setwork".equals(typeIntent)) {
                    if (verSetWork()) {
                        //提交Bean
                        String JS_Backkey_id = "";//结算属性语义名字
                        String repair_type = "";//维修类型
                        // Converts the displayed repair type back into its dictionary key. A label
                        // with no match, such as the placeholder, is submitted as "".
                        for (int k = 0; k < SetWorkActivity.wxlxAndJssxData.size(); k++) {
                            if (type.getText().toString().equals(SetWorkActivity.wxlxAndJssxData.get(k).getDictDTO().getValue())) {
                                repair_type = SetWorkActivity.wxlxAndJssxData.get(k).getDictDTO().getDictKey();
                            }
                        }
                        for (int j = 0; j < SetWorkActivity.JssxData.size(); j++) {
                            if ((js_type.getText().toString()).equals(SetWorkActivity.JssxData.get(j).getValue())) {
                                JS_Backkey_id = SetWorkActivity.JssxData.get(j).getDictKey();
                            }
                        }

                        // A new bean is created on each submit and stored in the caller's static
                        // ProjectschildBean before being appended to its list.
                        SetWorkActivity.ProjectschildBean = new RepairWorkBean.projects();
                        // dataId must be a decimal integer string, because Integer.parseInt throws
                        // NumberFormatException for null or non-numeric text.
                        SetWorkActivity.ProjectschildBean.setDataId(Integer.parseInt(dataId));//项目id**
                        SetWorkActivity.ProjectschildBean.setProjectNo(idNo.getText().toString());//项目编码**
                        SetWorkActivity.ProjectschildBean.setProjectName(idName.getText().toString());//项目名称**
                        SetWorkActivity.ProjectschildBean.setMaintainType(repair_type);//维修类型**
                        SetWorkActivity.ProjectschildBean.setLiquidationType(JS_Backkey_id);//结算属性**
                        SetWorkActivity.ProjectschildBean.setLiquidationName(js_type.getText().toString());//结算属性
                        // The hours and cost text must parse as floats. These fields hold either
                        // the launch extras or the values written by showWorkHours.
                        SetWorkActivity.ProjectschildBean.setWorkHours(Float.parseFloat(editNum.getText().toString()));//工时数**
                        SetWorkActivity.ProjectschildBean.setWorkHoursCost(Float.parseFloat(editPrice.getText().toString()));//工时费**

                        SetWorkActivity.ProjectschildBean.setEquipmentId(checkBzId);//班组id
                        SetWorkActivity.ProjectschildBean.setEquipmentName(checkBz);//班组名字**
                        SetWorkActivity.ProjectschildBean.setTechnicianId(checkJgId);//技工id
                        SetWorkActivity.ProjectschildBean.setTechnicianName(checkJg);//技工名字**
                        SetWorkActivity.ProjectschildBean.setGz(checkGz);//工种名字
                        SetWorkActivity.ProjectschildBean.setApproveCode(spysqNo_tv.getText().toString());//索赔审批单编号
                        SetWorkActivity.ProjectschildBean.setMainPartCode(zyjNo_tv.getText().toString());//主因件编码**
                        SetWorkActivity.ProjectschildBean.setProjectDescription(gzms_tv.getText().toString());//工作描述**
                        // The append happens only after verSetWork has confirmed that no entry in
                        // this list has the same project number.
                        SetWorkActivity.ProjectschildList.add(SetWorkActivity.ProjectschildBean);

                        Log.i("AiwaysLogInfo === > ", "工时 ==== > " + Float.parseFloat(editNum.getText().toString()));

                        //通知数据修改添加。
                        Message m = SetWorkActivity.handler.obtainMessage();
                        m.what = 1;
                        SetWorkActivity.handler.sendMessage(m);
                        QueryProItemsActivity.activity.finish();
                        finish();

                    }
                } else if ("repairWork".equals(typeIntent)) {
                    // verWork checks the repair type, the settlement attribute and duplicates. The
                    // team-and-technician pairing check exists only in verSetWork.
                    if (verWork()) {
                        //提交Bean
                        String JS_Backkey_id = "";//结算属性语义名字
                        String repair_type = "";//维修类型
                        for (int k = 0; k < RepairWorkActivity.wxlxAndJssxData.size(); k++) {
                            if (type.getText().toString().equals(RepairWorkActivity.wxlxAndJssxData.get(k).getDictDTO().getValue())) {
                                repair_type = RepairWorkActivity.wxlxAndJssxData.get(k).getDictDTO().getDictKey();
                            }
                        }
                        for (int j = 0; j < RepairWorkActivity.JssxData.size(); j++) {
                            if ((js_type.getText().toString()).equals(RepairWorkActivity.JssxData.get(j).getValue())) {
                                JS_Backkey_id = RepairWorkActivity.JssxData.get(j).getDictKey();
                            }
                        }

                        RepairWorkActivity.ProjectschildBean = new RepairWorkBean.projects();
                        RepairWorkActivity.ProjectschildBean.setDataId(Integer.parseInt(dataId));//项目id**
                        RepairWorkActivity.ProjectschildBean.setProjectNo(idNo.getText().toString());//项目编码**
                        RepairWorkActivity.ProjectschildBean.setProjectName(idName.getText().toString());//项目名称**
                        RepairWorkActivity.ProjectschildBean.setMaintainType(repair_type);//维修类型**
                        RepairWorkActivity.ProjectschildBean.setLiquidationType(JS_Backkey_id);//结算属性**
                        RepairWorkActivity.ProjectschildBean.setLiquidationName(js_type.getText().toString());//结算属性
                        RepairWorkActivity.ProjectschildBean.setWorkHours(Float.parseFloat(editNum.getText().toString()));//工时数**
                        RepairWorkActivity.ProjectschildBean.setWorkHoursCost(Float.parseFloat(editPrice.getText().toString()));//工时费**

                        RepairWorkActivity.ProjectschildBean.setEquipmentId(checkBzId);//班组id
                        RepairWorkActivity.ProjectschildBean.setEquipmentName(checkBz);//班组名字**
                        RepairWorkActivity.ProjectschildBean.setTechnicianId(checkJgId);//技工id
                        RepairWorkActivity.ProjectschildBean.setTechnicianName(checkJg);//技工名字**
                        RepairWorkActivity.ProjectschildBean.setGz(checkGz);//工种名字
                        RepairWorkActivity.ProjectschildBean.setApproveCode(spysqNo_tv.getText().toString());//索赔审批单编号
                        RepairWorkActivity.ProjectschildBean.setMainPartCode(zyjNo_tv.getText().toString());//主因件编码**
                        RepairWorkActivity.ProjectschildBean.setProjectDescription(gzms_tv.getText().toString());//工作描述**
                        RepairWorkActivity.ProjectschildList.add(RepairWorkActivity.ProjectschildBean);

                        //通知数据修改添加。
                        Message m = RepairWorkActivity.handler.obtainMessage();
                        m.what = 1;
                        RepairWorkActivity.handler.sendMessage(m);
                        QueryProItemsActivity.activity.finish();
                        finish();

                    }
                }
                break;


            default:
                break;
        }

    }


    /**
     * 选择班组
     */
    public void initBanZuType(List<MaintainsListBean> maintainsList) {
        // Both lists are rebuilt on every team response, so an earlier response's teams are
        // discarded.
        repair_banzuList = new ArrayList<String>();
        bzIDList = new ArrayList<>();
        for (int i = 0; i < maintainsList.size(); i++) {
            repair_banzuList.add(maintainsList.get(i).getBzmc());
            bzIDList.add(maintainsList.get(i).getId());

        }

        // The popup is built here but shown only when the team row is tapped.
        Wxbz_Window = new SXPopupWindow(this, repair_banzuList);
        Wxbz_Window.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
            @Override
            public void onCancel() {
                Wxbz_Window.dismissPopupWindow();
            }

            @Override
            public void onConfirm(Object item) {
                repair_banzu.setText(item.toString());
                Wxbz_Window.dismissPopupWindow();

                // bzId stays 0 if no team name matches the chosen label. If names repeat, the last
                // matching team's id is used.
                int bzId = 0;
                for (int j = 0; j < QueryItemsChooseActivity.this.maintainsList.size(); j++) {
                    if (item.toString().equals(QueryItemsChooseActivity.this.maintainsList.get(j).getBzmc())) {
                        bzId = QueryItemsChooseActivity.this.maintainsList.get(j).getId();
                    }

                }
                // The member request is asynchronous. Its reply goes to showMaintains, which
                // rebuilds the technician and trade popups for this team.
                presenter.getMaintainsGet(AiwaysApplication.getInstance().TENANID, bzId);//获取班组成员
                checkBz = item.toString();//选中的班组名字
                checkBzId = "" + bzId;//选中的班组id
                // A technician and trade picked for the earlier team are dropped.
                checkJg = "";
                checkJgId = "";
                checkGz = "";
                checkGzId = "";
                jg_type.setText("无");
                gz_type.setText("无");


            }
        });

    }

    /**
     * 选择技工
     */
    public void initJG(ArrayList<MaintainsListBean.members> Jg) {
        // Technician labels are the members' names, in member order.
        JgList = new ArrayList<String>();
        for (int i = 0; i < Jg.size(); i++) {
            JgList.add(Jg.get(i).getXm());
        }

        Jg_Window = new SXPopupWindow(this, JgList);
        Jg_Window.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
            @Override
            public void onCancel() {
                Jg_Window.dismissPopupWindow();
            }

            @Override
            public void onConfirm(Object item) {


                jg_type.setText(item.toString());
                Jg_Window.dismissPopupWindow();

                // Searches the members field, which showMaintains also passed in as Jg. With
                // duplicate names, the last matching member supplies the employee number and
                // trade.
                String gh = "", gzbm = "", gz = "";
                for (int j = 0; j < members.size(); j++) {
                    if (item.toString().equals(members.get(j).getXm())) {
                        gh = members.get(j).getGh();//工号
                        gzbm = members.get(j).getGzbm();//工种编码
                        gz = members.get(j).getGz();//工种
                    }

                }

                checkJg = item.toString(); //获取的技工名字
                checkJgId = gh;//技工的工号
                // The trade is derived from the chosen technician, and its label is overwritten so
                // it always matches that member.
                checkGz = gz;//下面的工种自动赋值，不可选取;
                checkGzId = gzbm;//工种编码
                gz_type.setText(gz);//工种


            }
        });

    }

    /**
     * 选择工种
     */
    public void initGZ(ArrayList<MaintainsListBean.members> Gz) {
        // One label per member, so a trade shared by several members appears more than once.
        GzList = new ArrayList<String>();
        for (int i = 0; i < Gz.size(); i++) {
            GzList.add(Gz.get(i).getGz());
        }

        Gz_Window = new SXPopupWindow(this, GzList);
        Gz_Window.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
            @Override
            public void onCancel() {
                Gz_Window.dismissPopupWindow();
            }

            @Override
            public void onConfirm(Object item) {
                gz_type.setText(item.toString());
                Gz_Window.dismissPopupWindow();

                // When several members share the chosen trade, the last one's trade code is kept.
                String gzbm = "";
                for (int j = 0; j < members.size(); j++) {
                    if (item.toString().equals(members.get(j).getGz())) {
                        gzbm = members.get(j).getGzbm();//工种编码
                    }

                }

                checkGz = item.toString();
                checkGzId = gzbm;//工种编码

            }
        });


    }

    /**
     * 派工验证
     *
     * @return
     */
    public boolean verWork() {
        // "请选择" is the placeholder for an unset choice. The checks run in order, so a missing
        // repair type is reported before a missing settlement attribute, and then duplicates are
        // checked by project number.
        if ("请选择".equals(type.getText().toString())) {
            ToastUtil.showToast("请选择维修类型");
            return false;
        } else if ("请选择".equals(js_type.getText().toString())) {
            ToastUtil.showToast("请选择结算属性");
            return false;
        } else {
            for (int i = 0; i < RepairWorkActivity.ProjectschildList.size(); i++) {
                if (idNo.getText().toString().equals(RepairWorkActivity.ProjectschildList.get(i).getProjectNo())) {
                    ToastUtil.showToast("此项目清单已经添加到列表中，无法重复添加");
                    return false;
                }
            }
        }
        return true;

    }

    /**
     * 外派验证
     *
     * @return
     */
    public boolean verSetWork() {
        if ("请选择".equals(type.getText().toString())) {
            ToastUtil.showToast("请选择维修类型");
            return false;
        } else if ("请选择".equals(js_type.getText().toString())) {
            ToastUtil.showToast("请选择结算属性");
            return false;
        } else {
            // Rejects the project if SetWorkActivity's list already has an entry with the same
            // project number.
            for (int i = 0; i < SetWorkActivity.ProjectschildList.size(); i++) {
                if (idNo.getText().toString().equals(SetWorkActivity.ProjectschildList.get(i).getProjectNo())) {
                    ToastUtil.showToast("此项目清单已经添加到列表中，无法重复添加");
                    return false;
                }
            }
        }
        /*
         * 外派班组不为空，技工不为空
         */
        if (!"无".equals(repair_banzu.getText().toString())) {
            if ("无".equals(jg_type.getText().toString())) {
                ToastUtil.showToast("请选择技工和工种");
                return false;
            }
        }

        return true;

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 2 is acted on. Any other code, such as RESULT_CANCELED from a back
        // press, leaves the claim fields as they were.
        if (resultCode == 2) {
            // The values are taken from the static fields, not from the returned Intent. An
            // approval form also refreshes the main-part number, while a main-part choice also
            // refreshes the work description.
            if (requestCode == 0) {//索赔审批单
                spysqNo_tv.setText(spdNO);//获取索赔编号
                zyjNo_tv.setText(zyjNO);//获取主因件编号
            } else if (requestCode == 1) {//主因件
                zyjNo_tv.setText(zyjNO);//获取主因件编号
                gzms_tv.setText(zyjTV);//获取工作描述
            }

        }
    }

    /**
     * These view callbacks are not used on this screen and are left empty.
     */
    @Override
    public void StockInfo(String jsonData) {

    }


    @Override
    public void MaintainType(String jsonData) {

    }

    @Override
    public void showGongZhong() {

    }

    @Override
    public void showJiGong() {

    }

    @Override
    public void showValidation(Validation data) {

    }
}
