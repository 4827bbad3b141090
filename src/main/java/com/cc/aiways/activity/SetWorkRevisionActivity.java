/*
 * Builds a repair work order from one form and sends it to the presenter for creation. onCreate
 * asks the presenter for repair types, repair teams and service advisers. Car and owner fields are
 * filled from the static CarList when CustomerCarActivity returns result code 2. Project and
 * material rows live in the static ProjectschildList and MaterialschildList. The static handler
 * rebinds those lists to the two RecyclerViews and recomputes their display totals. Pressing "完成"
 * runs ver(), then initSetData() copies every field, the two lists and the computed costs into
 * mData and calls presenter.caeate; showCreate confirms and closes the screen.
 */
package com.cc.aiways.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.aiways.AiwaysApplication;
import com.cc.aiways.R;
import com.cc.aiways.adapter.RepairMaterialAdapter;
import com.cc.aiways.adapter.RepairProjectAdapter;
import com.cc.aiways.model.ClaimapplyUnused;
import com.cc.aiways.model.CustomerCar;
import com.cc.aiways.model.MaintainsFindBean;
import com.cc.aiways.model.MaintainsListBean;
import com.cc.aiways.model.ProAndMaterBean;
import com.cc.aiways.model.RepairWorkBean;
import com.cc.aiways.model.ResultData;
import com.cc.aiways.model.ServiceUsersBean;
import com.cc.aiways.model.WarningBean;
import com.cc.aiways.model.WxlxAndJssxBean;
import com.cc.aiways.presenter.IRepairWorkActivityPresenter;
import com.cc.aiways.presenter.impl.RepairWorkActivityPresenter;
import com.cc.aiways.uiview.IRepairWorkActivityView;
import com.cc.aiways.utils.GsonUtils;
import com.cc.aiways.utils.ToastUtil;
import com.cc.aiways.view.SXPopupWindow;
import com.cc.aiways.view.TimePickerView;
import com.cc.aiways.view.wheel.CustomListener;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/*******
 * 维修工单创建
 */

public class SetWorkRevisionActivity extends MVPActivity<IRepairWorkActivityPresenter> implements IRepairWorkActivityView, View.OnClickListener {
    // 车辆信息
    public static CustomerCar CarList = new CustomerCar();
    //仓库类型
    public static String CangKuType = "";
    /**
     * cangku_type shows the chosen warehouse label; pch opens PCHActivity when tapped.
     */
    private TextView cangku_type, pch;
    private EditText old_dcbh, new_dcbh, T_BOX, T_BOX_SIM;
    //项目套餐列表
    public static ArrayList<RepairWorkBean.projects> ProjectschildList = new ArrayList<>();
    /**
     * Static and shared with the handler and with other screens through the class. onDestroy
     * empties both lists, so each new instance starts with no rows.
     */
    public static ArrayList<RepairWorkBean.materials> MaterialschildList = new ArrayList<>();
    /**
     * Integer display totals written by the handler. Each addition is cast to int, so fractions
     * are dropped step by step. For example, 12.5 then 7.8 gives (int)12.5 = 12, then (int)(12 +
     * 7.8) = 19, not 20.
     */
    public static int WorkHoursCost = 0;
    public static int materialCost = 0;
    public static float totalWorkHours = 0;
    // 车主、故障信息
    private TextView ownerXm, ownerTel, ownerCx, ownerCxbh, ownerVip, ownerBx, ownerXs, workOrderNo, fuwuType, fuwuguwen, repair_banzu, repairType, deliver_time;
    public TextView SetMeal;
    private RelativeLayout query_customer_layout;
    private EditText ownerCph, ownerVin, songxiurenyuan, songxiuTel, lc, describe, Other;
    private ImageView sanbao;
    public static TextView MaterialTotalPrice, ProjectTotalPrice;
    private RelativeLayout add_peoject_layout, add_material_layout;
    private TimePickerView pvCustomTime;
    private int mYear, mMonth, mDay;
    public static RepairProjectAdapter ProjectmAdapter;
    public static RepairMaterialAdapter materialmAdapter;
    public static RepairWorkBean.projects ProjectschildBean;
    public static RepairWorkBean.materials MaterialschildBean;
    public static Activity mContent;
    /**
     * Request code for the vehicle lookup. onActivityResult accepts the result only when both this
     * code and result code 2 match.
     */
    private int CARINFO = 2;
    public List<CustomerCar> mList = new ArrayList<>();
    /**
     * Request body filled by initSetData and passed to presenter.caeate. The same instance is
     * reused if the user submits again.
     */
    private RepairWorkBean mData = new RepairWorkBean();
    private int id;
    private TextView YYOrderNo;// 服顾预约单号
    private ArrayList<String> fuwuTypeList = new ArrayList<>();// 服务类型
    private ArrayList<String> cangKuTypeList;// 仓库类型
    private ArrayList<ServiceUsersBean> serviceUsersList = new ArrayList<>();// 服务顾问
    private ArrayList<MaintainsListBean> maintainsList = new ArrayList<>();// 维修班组
    private ArrayList<String> fuwuguwenList;
    private List<ProAndMaterBean> data;
    private ProAndMaterBean proAndMaterBean;
    public String projectOrderNo = "", projectOrderName = "";
    private List<String> DialogdataNo;
    private List<String> DialogdataName;
    private PopupWindow mPop;
    private ListView listView;
    private ArrayAdapter<String> adapter;
    private String orderNo;
    private View MaterialDialogView;
    private AlertDialog alertDialog;
    private ArrayList<String> ids = new ArrayList<>();
    private int vehicleId, customerId;
    private SXPopupWindow FwType_Window, Fwgw_Window, Wxbz_Window, CKWindow;
    private RepairWorkBean repairWorkBean = new RepairWorkBean();
    private String type;
    private ArrayList<String> repairTypeList;
    /**
     * Set only by showWxlxAndJssx from the "WXLX" request made in onCreate. initRepairType, the
     * repairType click and initSetData all read it.
     */
    public static List<WxlxAndJssxBean> wxlxAndJssxData;
    public static String wxlxString;
    private ArrayList<String> repair_banzuList;

    /*结算ID*/
    public static int jssxID;
    /**
     * Replaced by the dictDTOS of the repair type picked in initRepairType, together with jssxID.
     */
    public static ArrayList<WxlxAndJssxBean.dictDTOS> JssxData = new ArrayList<>();

    // 通过Handler来完成UI界面的绘制与刷新
    @SuppressLint("HandlerLeak")
    public static Handler handler = new Handler() {
        // Dispatches on msg.what. Case 1 refreshes projects, case 2 refreshes materials, and case
        // 3 refreshes both. Any other value is ignored. Every refresh builds a new adapter over
        // the shared static list. It then resets the running total and adds up only rows whose
        // liquidation type is "ZF", so rows with any other type show in the list but add nothing
        // to the price.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 通过数据的标识来确定所需要处理的数据
            switch (msg.what) {
                // 维修项目列表
                case 1:
                    // 项目清单绑定数据
                    ProjectmAdapter = new RepairProjectAdapter(mContent, ProjectschildList, "setWork");
                    // projectsList, ProjectTotalPrice and mContent are static and set in
                    // onCreate/initView. A message handled before they are assigned would have
                    // nothing to bind to.
                    projectsList.setAdapter(ProjectmAdapter);
                    // 项目总价恢复默认
                    WorkHoursCost = 0;
                    // Worked example: rows (ZF, 100), (XX, 50), (ZF, 30.9) give 0 → 100 → 100 →
                    // (int)130.9 = 130, shown as "130 元".
                    for (int i = 0; i < ProjectschildList.size(); i++) {
                        if ("ZF".equals(ProjectschildList.get(i).getLiquidationType())) {
                            WorkHoursCost = (int) (WorkHoursCost + ProjectschildList.get(i).getWorkHoursCost());
                        }
                    }
                    ProjectTotalPrice.setText(WorkHoursCost + " 元");
                    break;
                // 维修材料列表
                case 2:
                    // 材料清单绑定数据
                    materialmAdapter = new RepairMaterialAdapter(mContent, MaterialschildList, "repair");
                    materiaList.setAdapter(materialmAdapter);
                    // 材料总价恢复默认
                    materialCost = 0;
                    // Same "ZF"-only, int-truncating sum as for projects, applied to material
                    // cost.
                    for (int i = 0; i < MaterialschildList.size(); i++) {
                        if ("ZF".equals(MaterialschildList.get(i).getLiquidationType())) {
                            materialCost = (int) (materialCost + MaterialschildList.get(i).getMaterialCost());
                        }
                    }
                    MaterialTotalPrice.setText(materialCost + " 元");
                    break;
                case 3:
                    Gson gson = new Gson();
                    // Logs both lists as JSON before rebinding, for tracing package selections.
                    Log.i("AiwaysLogInfo === > ", "维修套餐选择 === " + gson.toJson(ProjectschildList).toString());
                    Log.i("AiwaysLogInfo === > ", "维修套餐选择 === " + gson.toJson(MaterialschildList).toString());
                    // 项目清单绑定数据
                    ProjectmAdapter = new RepairProjectAdapter(mContent, ProjectschildList, "setWork");
                    projectsList.setAdapter(ProjectmAdapter);
                    // 项目总价恢复默认
                    WorkHoursCost = 0;
                    for (int i = 0; i < ProjectschildList.size(); i++) {
                        if ("ZF".equals(ProjectschildList.get(i).getLiquidationType())) {
                            WorkHoursCost = (int) (WorkHoursCost + ProjectschildList.get(i).getWorkHoursCost());
                        }
                    }
                    ProjectTotalPrice.setText(WorkHoursCost + " 元");
                    // 材料清单绑定数据
                    materialmAdapter = new RepairMaterialAdapter(mContent, MaterialschildList, "repair");
                    materiaList.setAdapter(materialmAdapter);
                    // 材料总价恢复默认
                    materialCost = 0;
                    for (int i = 0; i < MaterialschildList.size(); i++) {
                        if ("ZF".equals(MaterialschildList.get(i).getLiquidationType())) {
                            materialCost = (int) (materialCost + MaterialschildList.get(i).getMaterialCost());
                        }
                    }
                    MaterialTotalPrice.setText(materialCost + " 元");
                    break;
                default:
                    break;
            }
        }
    };

    public static RecyclerView projectsList, materiaList;

    /**
     * Clearing here keeps rows from a closed order out of the next one, because both lists are
     * static and outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清空数据
        ProjectschildList.clear();
        MaterialschildList.clear();
    }

    /**
     * mContent must be set before any handler message arrives, since the handler builds its
     * adapters with it. The three presenter calls are asynchronous. Only the repair-type reply is
     * consumed here, through showWxlxAndJssx.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_work_activity);
        mContent = this;
        initView();
        // 获取维修类型
        presenter.getWxlxAndJssx(AiwaysApplication.getInstance().TENANID, "WXLX");
        // 初始化维修班组
        presenter.getMaintainsList(AiwaysApplication.getInstance().TENANID, "", "", "");
        // 获取服务顾问
        presenter.getServiceUsers(0, 0, AiwaysApplication.getInstance().TENANID, "", "", "");
    }

    /**
     * Binds every view and listener and builds the popups that do not need server data: the
     * service-type and warehouse popups, plus the delivery-time picker. The adviser and team
     * popups are built separately, by initServiceType and initMaintainsType.
     */
    @Override
    protected void initView() {
        setTitle("创建维修工单");
        hideGPSImage();
        ShowBack();
        setRightTwo("完成", this);
        // 车主信息
        ownerXm = findViewById(R.id.ownerXm);
        ownerTel = findViewById(R.id.ownerTel);
        ownerCph = findViewById(R.id.ownerCph);
        ownerCx = findViewById(R.id.ownerCx);
        ownerVin = findViewById(R.id.ownerVin);
        ownerCxbh = findViewById(R.id.ownerCxbh);
        query_customer_layout = findViewById(R.id.query_customer_layout);
        query_customer_layout.setOnClickListener(this);
        ownerVip = findViewById(R.id.ownerVip);
        ownerBx = findViewById(R.id.ownerBx);
        ownerXs = findViewById(R.id.ownerXs);
        sanbao = findViewById(R.id.sanbao);
        songxiurenyuan = findViewById(R.id.songxiurenyuan);
        songxiuTel = findViewById(R.id.songxiuTel);
        workOrderNo = findViewById(R.id.workOrderNo);
        YYOrderNo = findViewById(R.id.YYOrderNo);
        fuwuType = findViewById(R.id.fuwuType);
        fuwuType.setOnClickListener(this);
        // initService appends to the fuwuTypeList field. It runs once here, so the list holds
        // exactly two entries.
        initService();
        fuwuguwen = findViewById(R.id.fuwuguwen);
        repair_banzu = findViewById(R.id.repair_banzu);
        lc = findViewById(R.id.lc);
        repairType = findViewById(R.id.repairType);
        repairType.setOnClickListener(this);
        cangku_type = findViewById(R.id.cangku_type);
        initCangKuType();
        pch = findViewById(R.id.pch);
        pch.setOnClickListener(this);
        old_dcbh = findViewById(R.id.old_dcbh);
        new_dcbh = findViewById(R.id.new_dcbh);
        T_BOX = findViewById(R.id.T_BOX);
        T_BOX_SIM = findViewById(R.id.T_BOX_SIM);
        describe = findViewById(R.id.describe);
        Other = findViewById(R.id.Other);
        deliver_time = findViewById(R.id.deliver_time);
        deliver_time.setOnClickListener(this);
        initCustomTimePicker();

        // These three listeners are attached late, but all are attached before the user can
        // interact, since initView runs inside onCreate.
        cangku_type.setOnClickListener(this);
        fuwuguwen.setOnClickListener(this);
        repair_banzu.setOnClickListener(this);

        SetMeal = findViewById(R.id.SetMeal);
        SetMeal.setOnClickListener(this);

        ProjectTotalPrice = findViewById(R.id.ProjectTotalPrice);
        MaterialTotalPrice = findViewById(R.id.MaterialTotalPrice);

        // 初始化维修项目与材料数据
        projectsList = findViewById(R.id.projectsList);
        materiaList = findViewById(R.id.materiaList);
        // Each RecyclerView gets its own LinearLayoutManager, because one manager instance cannot
        // be attached to two RecyclerViews.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        projectsList.setLayoutManager(manager);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        materiaList.setLayoutManager(manager1);

        add_peoject_layout = findViewById(R.id.add_peoject_layout);
        add_material_layout = findViewById(R.id.add_material_layout);

        add_peoject_layout.setOnClickListener(this);
        add_material_layout.setOnClickListener(this);

    }

    /**
     * 时间选择器
     */
    public void initCustomTimePicker() {
        // The picker opens on the current time. Selection is limited to the range from one hour
        // from now to December 31 of next year.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        mYear = selectedDate.get(Calendar.YEAR);
        mMonth = selectedDate.get(Calendar.MONTH);
        mDay = selectedDate.get(Calendar.DAY_OF_MONTH);

        int hour = selectedDate.get(Calendar.HOUR_OF_DAY);
        int minute = selectedDate.get(Calendar.MINUTE);

        // Calendar is lenient by default, so hour + 1 at 23:40 becomes 24:40. That rolls over to
        // 00:40 of the next day rather than failing.
        startDate.set(mYear, mMonth, mDay, hour + 1, minute);
        Calendar endDate = Calendar.getInstance();
        // Month index 11 is December, because Calendar months start at 0. The end date keeps the
        // current time of day.
        endDate.set(mYear + 1, 11, 31);
        // 时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen time is stored only as text in deliver_time. initSetData later sends
                // that text unchanged as the reservation time.
                deliver_time.setText(getTime(date));
            }
        })
                .setLineSpacingMultiplier(2.0f)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own finish and cancel buttons. Finish
                        // calls returnData and then dismiss; cancel only dismisses.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(TimePickerView.Type.ALL)
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
    }

    /**
     * Formats to second precision, for example 2 PM on a chosen day becomes "yyyy-MM-dd 14:00:00".
     * A new SimpleDateFormat is made per call.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /* 仓库选择 */
    public void initCangKuType() {
        // Rebuilt with the two fixed labels. initSetData maps these exact strings to warehouse
        // codes, so changing a label here also needs the matching change there.
        cangKuTypeList = new ArrayList<>();
        cangKuTypeList.add("本地仓库");
        cangKuTypeList.add("渠道仓库");
        CKWindow = new SXPopupWindow(SetWorkRevisionActivity.this, cangKuTypeList);
        CKWindow.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
            @Override
            public void onCancel() {
                CKWindow.dismissPopupWindow();
            }

            @Override
            public void onConfirm(Object o) {
                // Both the view text and the static CangKuType hold the display label, not the
                // LOCAL/CHANNEL code. The code is derived only in initSetData.
                cangku_type.setText(o.toString());
                // 仓库类型 本地 ：LOCAL  渠道 : CHANNEL
                CangKuType = o.toString();
                CKWindow.dismissPopupWindow();
            }
        });
    }

    /*服务类型*/
    public void initService() {
        // Service type is sent as the chosen label text itself; no code mapping is applied.
        fuwuTypeList.add("上门服务");
        fuwuTypeList.add("到店服务");
        FwType_Window = new SXPopupWindow(SetWorkRevisionActivity.this, fuwuTypeList);
        FwType_Window.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
            @Override
            public void onCancel() {
                FwType_Window.dismissPopupWindow();
            }

            @Override
            public void onConfirm(Object o) {
                fuwuType.setText(o.toString());
                FwType_Window.dismissPopupWindow();
            }
        });
    }

    /*服务顾问 用户的真实姓名*/
    public void initServiceType(ArrayList<ServiceUsersBean> serviceUsersBeans) {
        // The popup lists each adviser's real name. The selected name is later sent as the
        // counselor person, with no ID lookup.
        fuwuguwenList = new ArrayList<>();
        for (int i = 0; i < serviceUsersBeans.size(); i++) {
            fuwuguwenList.add(serviceUsersBeans.get(i).getRealName());
        }
        // A fresh popup replaces any earlier one each time this method runs with a new adviser
        // list.
        Fwgw_Window = new SXPopupWindow(SetWorkRevisionActivity.this, fuwuguwenList);
        Fwgw_Window.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
            @Override
            public void onCancel() {
                Fwgw_Window.dismissPopupWindow();
            }

            @Override
            public void onConfirm(Object o) {
                fuwuguwen.setText(o.toString());
                Fwgw_Window.dismissPopupWindow();
            }
        });
    }

    /* 维修班组 */
    public void initMaintainsType(ArrayList<MaintainsListBean> maintainsLists) {
        // The popup shows team names (getBzmc). initSetData matches the chosen name back against
        // maintainsList to find the team ID.
        repair_banzuList = new ArrayList<>();
        for (int i = 0; i < maintainsLists.size(); i++) {
            repair_banzuList.add(maintainsLists.get(i).getBzmc());
        }
        Wxbz_Window = new SXPopupWindow(SetWorkRevisionActivity.this, repair_banzuList);
        Wxbz_Window.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
            @Override
            public void onCancel() {
                Wxbz_Window.dismissPopupWindow();
            }

            @Override
            public void onConfirm(Object o) {
                repair_banzu.setText(o.toString());
                Wxbz_Window.dismissPopupWindow();
            }
        });
    }

    /* 维修类型 */
    public void initRepairType() {
        // A new popup is built and shown on every tap. Its entries are the dictionary values, in
        // the order returned by the server.
        repairTypeList = new ArrayList<>();
        for (int i = 0; i < wxlxAndJssxData.size(); i++) {
            repairTypeList.add(wxlxAndJssxData.get(i).getDictDTO().getValue());
        }
        // HyWindow is a local variable. Its listener reaches it through effectively-final capture,
        // so no field holds it.
        SXPopupWindow HyWindow = new SXPopupWindow(SetWorkRevisionActivity.this, repairTypeList);
        HyWindow.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
            @Override
            public void onCancel() {
                HyWindow.dismissPopupWindow();
            }

            @Override
            public void onConfirm(Object o) {
                // Matches the chosen label against every entry without stopping. If two entries
                // share a value, the last one sets jssxID and JssxData.
                for (int i = 0; i < wxlxAndJssxData.size(); i++) {
                    if (o.toString().equals(wxlxAndJssxData.get(i).getDictDTO().getValue())) {
                        jssxID = wxlxAndJssxData.get(i).getDictDTO().getId();
                        JssxData = wxlxAndJssxData.get(i).getDictDTOS();
                    }
                }
                Log.i("AiwaysLogInfo === > ", "结算数据 === > " + new Gson().toJson(JssxData).toString());

                // wxlxString keeps the chosen label in a static field, alongside jssxID and
                // JssxData, for code outside this instance.
                wxlxString = o.toString();
                repairType.setText(o.toString());
                HyWindow.dismissPopupWindow();
            }
        });
        HyWindow.showPopupWindow(SetWorkRevisionActivity.this);
    }

    /**
     * Returns false at the first failing check and shows a toast for it. An empty owner phone
     * means no vehicle lookup has filled the form yet. Service type, warehouse and delivery time
     * are not checked here.
     */
    public boolean ver() {
        if (TextUtils.isEmpty(ownerTel.getText().toString())) {
            ToastUtil.showToast("请先查询车辆信息");
            return false;
        }
        if (TextUtils.isEmpty(songxiurenyuan.getText().toString())) {
            ToastUtil.showToast("请输入联系人");
            return false;
        }
        if (TextUtils.isEmpty(songxiuTel.getText().toString())) {
            ToastUtil.showToast("请输入联系方式");
            return false;
        }
        // Picker-backed fields are judged unfilled while their text equals the literal "请选择".
        if ("请选择".equals(fuwuguwen.getText().toString())) {
            ToastUtil.showToast("请选择服务顾问");
            return false;
        }
        if ("请选择".equals(fuwuguwen.getText().toString())) {
            ToastUtil.showToast("请选择服务顾问");
            return false;
        }
        if ("请选择".equals(repair_banzu.getText().toString())) {
            ToastUtil.showToast("请选择维修班组");
            return false;
        }
        if ("请选择".equals(repairType.getText().toString())) {
            ToastUtil.showToast("请选择维修类型");
            return false;
        }

        return true;
    }

    /**
     * Copies the form into mData field by field, derives the IDs and codes, sums the costs, and
     * hands the result to presenter.caeate. Only ver() returning true leads here.
     */
    private void initSetData() {
        mData.setTenantId(AiwaysApplication.getInstance().TENANID);// 租户ID
        mData.setCustomerId(customerId);// 客户ID
        mData.setVehicleId(vehicleId);// 车辆ID
        mData.setOwnerName(ownerXm.getText().toString());// 车主姓名
        mData.setOwnerTel(ownerTel.getText().toString());// 车主电话
        mData.setContactPerson(songxiurenyuan.getText().toString());// 送修人员
        mData.setContactTel(songxiuTel.getText().toString());// 送修电话
        mData.setLicensePlateNo(ownerCph.getText().toString());// 车牌号码
        mData.setVinCode(ownerVin.getText().toString());// VIN码
        mData.setVehicleType(ownerCx.getText().toString());// 车型
        mData.setVehicleNo(ownerCxbh.getText().toString());// 车型编码
        mData.setReservationTime(deliver_time.getText().toString());// 预约用车时间
        // An empty mileage is sent as 0. Any other text goes through Integer.parseInt, which
        // throws NumberFormatException for text that is not a whole number.
        if ("".equals(lc.getText().toString()) || lc.getText().toString() == null) {
            mData.setMileage(0);// 行驶里程
        } else {
            mData.setMileage(Integer.parseInt(lc.getText().toString()));// 行驶里程
        }
        mData.setCounselorPerson(fuwuguwen.getText().toString());// 服务顾问
        /*=======维修班组*/
        Log.i("AiwaysLogInfo === > ", "维修班组 ==== 》 " + repair_banzu.getText().toString());
        mData.setUpsEquipmentName(repair_banzu.getText().toString());// 维修班组
        // Looks up the team ID by the trimmed display name. The last match wins. With no match,
        // the ID keeps whatever mData already held.
        for (int i = 0; i < maintainsList.size(); i++) {
            if (repair_banzu.getText().toString().trim().equals(maintainsList.get(i).getBzmc())) {
                Log.i("AiwaysLogInfo === > ", " 维修班组 ID == " + maintainsList.get(i).getId());
                mData.setUpsEquipmentId(maintainsList.get(i).getId());
            }
        }

        // Sent as the label, either "上门服务" or "到店服务", or whatever text the view shows if nothing
        // was chosen.
        mData.setServiceType(fuwuType.getText().toString());// 服务类型 == 上门服务 、到店服务

        /*=======维修类型*/
        for (int i = 0; i < wxlxAndJssxData.size(); i++) {
            // Converts the displayed repair-type label back to its dictionary key, with the last
            // match winning. An unmatched label leaves the maintain type unchanged.
            if (repairType.getText().toString().trim().equals(wxlxAndJssxData.get(i).getDictDTO().getValue())) {
                mData.setMaintainType(wxlxAndJssxData.get(i).getDictDTO().getDictKey());
            }
        }

        // Only the two known labels are mapped, to LOCAL and CHANNEL. Any other text, such as the
        // placeholder, sends no warehouse type.
        if ("本地仓库".equals(cangku_type.getText().toString())) {
            mData.setWarehouseType("LOCAL");// 领料仓库类型   LOCAL ： 本地仓库
        } else if ("渠道仓库".equals(cangku_type.getText().toString())) {
            mData.setWarehouseType("CHANNEL");// 领料仓库类型   CHANNEL ： 渠道仓库
        }
        // Battery pack and T-BOX fields are always sent as empty strings. The matching EditTexts
        // are bound in initView but not read here.
        mData.setBeforeBatteryPackNo("");// 更换前电池包编号
        mData.setAfterBatteryPackNo("");// 更换后电池包编号
        mData.settBoxSn("");// T-BOX 序列号
        mData.settBoxSimCcid("");// T-BOX SIM卡 CCID
        // 项目列表
        mData.setProjects(ProjectschildList);
        // 材料列表
        mData.setMaterials(MaterialschildList);

        // 【1.总工时费  2.总材料费】

        // 总工时费
        float workHoursCost = 0;
        // Recomputed in float, without the int truncation used for the on-screen total. For
        // example, ZF costs 12.5 and 7.8 send 20.3, while the screen shows 19.
        for (int i = 0; i < ProjectschildList.size(); i++) {
            if ("ZF".equals(ProjectschildList.get(i).getLiquidationType())) {
                workHoursCost = workHoursCost + ProjectschildList.get(i).getWorkHoursCost();
            }
        }
        mData.setWorkHoursCost(workHoursCost);

        // 总材料费
        float materialCost = 0;
        // Same "ZF"-only rule as the work-hours sum, kept in float.
        for (int i = 0; i < MaterialschildList.size(); i++) {
            if ("ZF".equals(MaterialschildList.get(i).getLiquidationType())) {
                materialCost = materialCost + MaterialschildList.get(i).getMaterialCost();
            }
        }
        mData.setMaterialCost(materialCost);

        // 其他费用未填写时按 0 计算
        float otherCost = TextUtils.isEmpty(Other.getText().toString()) ? 0 : Float.parseFloat(Other.getText().toString());
        // An empty field counts as 0. Other text goes through Float.parseFloat, which throws
        // NumberFormatException if the text is not a number.
        mData.setOtherCost(otherCost);
        // 预约工单总金额
        mData.setTotalCost(workHoursCost + materialCost + otherCost);
        // For example, work 120 + material 80.5 + other 10 sets a total of 210.5. The request is
        // asynchronous, and showCreate handles the success reply.
        presenter.caeate(mData);
    }

    /**
     * One listener serves every tappable view, including the action-bar finish button registered
     * through setRightTwo.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 套餐选择
            case R.id.SetMeal:
                // Opens package selection tagged "setwork" so the target can tell which screen
                // called it.
                startActivity(new Intent(this, SetMealActivity.class).putExtra("setMealType", "setwork"));
                break;
            // 提交数据
            case R.id.action_bar_finish:
                // Nothing is sent unless all checks in ver() pass.
                if (ver()) {// 检查是否完善
                    initSetData();
                }
                break;
            case R.id.add_material_layout:
                Gson gson = new Gson();
                // The project list is tested for emptiness by serializing it and comparing the
                // result with "[]". So materials can be added only after at least one project and
                // a warehouse are chosen.
                if ("[]".equals(gson.toJson(ProjectschildList).toString())) {
                    ToastUtil.showToast("请先选择项目清单");
                } else if ("请选择".equals(cangku_type.getText().toString())) {
                    ToastUtil.showToast("请选择领料仓库");
                } else {
                    // data, DialogdataName and DialogdataNo are rebuilt on each tap. The two
                    // dialog lists stay index-aligned with ProjectschildList, so a tapped position
                    // maps to the same project's name and number.
                    data = new ArrayList<>();
                    DialogdataNo = new ArrayList<>();
                    DialogdataName = new ArrayList<>();
                    for (int i = 0; i < ProjectschildList.size(); i++) {
                        proAndMaterBean = new ProAndMaterBean();
                        proAndMaterBean.setProjectName(ProjectschildList.get(i).getProjectName());
                        proAndMaterBean.setProjectNo(ProjectschildList.get(i).getProjectNo());
                        data.add(proAndMaterBean);
                    }
                    // 弹出弹框 添加材料
                    for (int i = 0; i < data.size(); i++) {
                        DialogdataName.add(ProjectschildList.get(i).getProjectName());
                        DialogdataNo.add(ProjectschildList.get(i).getProjectNo());
                    }
                    // Shows a project chooser. The chosen project decides which project the
                    // materials will be added under.
                    MaterialDialog();
                }
                break;
            case R.id.add_peoject_layout:
                // Adding a project requires a repair type first, checked against the placeholder
                // text.
                if ("请选择".equals(repairType.getText().toString())) {
                    ToastUtil.showToast("请选择维修类型");
                } else {
                    startActivity(new Intent(this, QueryProItemsActivity.class).putExtra("intent", "setwork"));
                }
                break;
            // 仓库类型选择
            case R.id.cangku_type:
                // With materials already listed, a confirmation comes first. On confirm, the
                // materials are cleared and the picker is shown; cancel keeps everything as it is.
                if (MaterialschildList.size() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                    builder.setTitle("提示");
                    builder.setMessage("材料清单中已存在配件，更换领料仓库会清空数据，是否确认重新选择");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 删除数据
                            MaterialschildList.clear();
                            // 显示弹框
                            CKWindow.showPopupWindow(SetWorkRevisionActivity.this);
                            // 刷新材料列表
                            Message msg = handler.obtainMessage();
                            // Message 2 rebinds the now-empty material list and resets the
                            // material total to "0 元".
                            msg.what = 2;
                            handler.sendMessage(msg);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                } else {
                    CKWindow.showPopupWindow(SetWorkRevisionActivity.this);
                }
                break;
            // 时间选择
            case R.id.deliver_time:
                // The picker is built in initView, so this guard only matters if that step did not
                // run.
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
                break;
            // 服务类型 上门服务、到店服务
            case R.id.fuwuType:
                FwType_Window.showPopupWindow(SetWorkRevisionActivity.this);
                break;
            // 服务顾问
            case R.id.fuwuguwen:
                Fwgw_Window.showPopupWindow(SetWorkRevisionActivity.this);
                break;
            case R.id.pch:
                startActivity(new Intent(this, PCHActivity.class));
                break;
            // 查询车辆信息
            case R.id.query_customer_layout:
                if (verCustomer()) {
                    // A plate number or VIN is required. Name and mobile are passed empty, so the
                    // lookup uses only plate and VIN. The reply arrives in onActivityResult under
                    // request code CARINFO.
                    startActivityForResult(new Intent(this, CustomerCarActivity.class).putExtra("seachType", "setwork").putExtra("name", "").putExtra("mobile", "").putExtra("licensePlateNo", ownerCph.getText().toString()).putExtra("vinCode", ownerVin.getText().toString()), CARINFO);
                }
                break;
            // 维修类型
            case R.id.repairType:
                // Repair types come from the server reply handled in showWxlxAndJssx. With an
                // empty list, a toast asks the user to retry instead of opening the popup.
                if (wxlxAndJssxData.size() > 0) {
                    initRepairType();
                } else {
                    ToastUtil.showToast("维修类型获取失败，稍后再试");
                }
                break;
            // 维修班组
            case R.id.repair_banzu:
                Wxbz_Window.showPopupWindow(SetWorkRevisionActivity.this);
                break;
        }
    }

    /*弹出材料选择弹框*/
    private void MaterialDialog() {
        // Lists the selected projects by name. Tapping one records its number and name in
        // projectOrderNo/projectOrderName, opens the material query for that project and closes
        // the dialog. The "取消" button only closes the dialog.
        MaterialDialogView = getLayoutInflater().inflate(R.layout.pop_repairwork_layout, null);
        // 弹框
        alertDialog = new AlertDialog.Builder(SetWorkRevisionActivity.this)
                .setTitle("请选择对应的项目~").setIcon(R.mipmap.ic_launcher)
                .setView(MaterialDialogView)
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();
        // The ArrayAdapter wraps DialogdataName directly, so the list shows project names in
        // ProjectschildList order.
        listView = MaterialDialogView.findViewById(R.id.listView);
        adapter = new ArrayAdapter<String>(SetWorkRevisionActivity.this, android.R.layout.simple_list_item_1, DialogdataName);
        listView.setAdapter(adapter);
        /*选择哪条材料添加*/
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes both parallel lists, which were filled in the same order in
                // onClick.
                projectOrderNo = DialogdataNo.get(position);
                projectOrderName = DialogdataName.get(position);
                // 跳转到项目内容界面 材料内容
                startActivity(new Intent(SetWorkRevisionActivity.this, QueryItemsActivity.class).putExtra("intent", "setWork").putExtra("projectNo", DialogdataNo.get(position)).putExtra("projectName", DialogdataName.get(position)));
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 2 for request CARINFO is handled. The values come from the static
        // CarList, not from the returned Intent.
        super.onActivityResult(requestCode, resultCode, data);
        // 返回数据处理
        if (resultCode == 2) {
            if (requestCode == CARINFO) {
                // 车辆信息
                if (CarList != null) {
                    // customerId and vehicleId are kept only in these fields until initSetData
                    // copies them into mData.
                    customerId = CarList.getCustomerId();
                    vehicleId = CarList.getVehicleId();
                    ownerCph.setText(CarList.getLicensePlateNo());
                    ownerVin.setText(CarList.getVinCode());
                    ownerXm.setText(CarList.getName());
                    ownerTel.setText(CarList.getMobile());
                    ownerCx.setText(CarList.getVehicleType());
                    ownerCxbh.setText(CarList.getVehicleNo());
                    // The contact person and phone default to the owner's name and mobile, and can
                    // still be edited before submitting.
                    songxiurenyuan.setText(CarList.getName());
                    songxiuTel.setText(CarList.getMobile());
                }
            }
        }
    }

    /**
     * 校验车辆
     */
    public boolean verCustomer() {
        // Passes when at least one of plate number or VIN is non-empty, since either is enough for
        // the lookup.
        String ownerCphs = ownerCph.getText().toString();
        String ownerVins = ownerVin.getText().toString();
        if (TextUtils.isEmpty(ownerCphs) && TextUtils.isEmpty(ownerVins)) {
            ToastUtil.showToast("请输入车牌号或VIN查询");
            return false;
        }
        return true;
    }

    /**
     * Called by the presenter after a successful create. Pressing "确定" finishes the activity,
     * which runs onDestroy and clears the shared lists.
     */
    @Override
    public void showCreate(MaintainsFindBean data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SetWorkRevisionActivity.this);
        builder.setTitle("提示");
        builder.setMessage("创建成功");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();
    }

    /**
     * Empty callback. Of the view callbacks in this screen, only showCreate and showWxlxAndJssx
     * have bodies.
     */
    @Override
    public void payment() {

    }

    @Override
    public void showApportionment() {

    }

    @Override
    public void showCKKey(String data) {

    }

    @Override
    public void showChecked() {

    }

    @Override
    public void showClaimapplyUnused(ArrayList<ClaimapplyUnused> arrayList) {

    }

    @Override
    public void showDisabled() {

    }

    @Override
    public void showDoneaudit() {

    }

    @Override
    public void showFWKey(String data) {

    }

    @Override
    public void showMaintains(MaintainsFindBean data) {

    }

    @Override
    public void showMaintainsList(String data) {

    }

    @Override
    public void showOrderInfo(MaintainsFindBean data) {

    }

    @Override
    public void showParentKey(String data) {

    }

    @Override
    public void showRepair() {

    }

    @Override
    public void showReservationActivityNo() {

    }

    @Override
    public void showServiceUsers(String data) {
    }

    @Override
    public void showServiceWarning(String data) {

    }

    @Override
    public void showSettlement() {

    }

    @Override
    public void showStartWork() {

    }

    @Override
    public void showUpdate() {

    }

    @Override
    public void showValidation(ResultData data) {

    }

    @Override
    public void showWarning(WarningBean data) {

    }

    @Override
    public void showWorkHours(String data) {

    }

    /**
     * Parses the JSON array into the static wxlxAndJssxData. From then on, the repair-type popup
     * can open and initSetData can map labels to keys.
     */
    @Override
    public void showWxlxAndJssx(String data) {
        wxlxAndJssxData = GsonUtils.jsonStringConvertToList(data, WxlxAndJssxBean[].class);
        Log.i("AiwaysLogInfo === > ", "show结算 ===> " + new Gson().toJson(wxlxAndJssxData));
    }

    @Override
    public void showCusterCar(String data) {

    }

    /**
     * Creates the presenter with this activity as its view.
     */
    @Override
    protected IRepairWorkActivityPresenter createPresenter() {
        return new RepairWorkActivityPresenter(this);
    }

}
