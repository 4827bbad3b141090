/*
 * Drives the screen that builds a new repair work order. On creation it asks the presenter for the
 * repair types with their settlement options, the repair teams and the service advisors, and each
 * reply builds a picker. Customer and vehicle fields come from search screens, read back through
 * onActivityResult from static beans, or from an existing order through showOrderInfo. Project and
 * material lines live in static lists; the static handler rebuilds their adapters and totals,
 * counting only ZF and FWB lines. The finish action runs ver(), then initClaimData() asks for
 * claim validation, and showValidation() calls initSetData() to create the order.
 */
package com.cc.aiways.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import com.cc.aiways.model.OrderNoBean;
import com.cc.aiways.model.OrderVinBean;
import com.cc.aiways.model.ProAndMaterBean;
import com.cc.aiways.model.ProjectListVM;
import com.cc.aiways.model.RepairWorkBean;
import com.cc.aiways.model.ResultData;
import com.cc.aiways.model.ServicePCH;
import com.cc.aiways.model.ServiceUsersBean;
import com.cc.aiways.model.WarningBean;
import com.cc.aiways.model.WxlxAndJssxBean;
import com.cc.aiways.presenter.IRepairWorkActivityPresenter;
import com.cc.aiways.presenter.impl.RepairWorkActivityPresenter;
import com.cc.aiways.uiview.IRepairWorkActivityView;
import com.cc.aiways.utils.GsonUtils;
import com.cc.aiways.utils.SharedPreferencesUtil;
import com.cc.aiways.utils.ToastUtil;
import com.cc.aiways.view.SXPopupWindow;
import com.cc.aiways.view.TimePickerView;
import com.cc.aiways.view.wheel.CustomListener;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SetWorkActivity extends MVPActivity<IRepairWorkActivityPresenter>
        implements IRepairWorkActivityView, View.OnClickListener {

    /**
     * Request codes for the four search screens. onActivityResult acts on them only when the
     * result code is 2, and then reads the matching static bean (CarList, VinList, YYOrderList or
     * PchNo), not the returned Intent.
     */
    private int CARINFO = 2;
    private int VININFO = 4;
    private int YYORDERINFO = 6;
    private int PCHINFO = 8;
    private ArrayAdapter<String> adapter;
    private ListView listView;
    private TextView YYOrderNo;
    private EditText songxiurenyuan;
    private EditText songxiuTel;
    /**
     * Order loaded through showOrderInfo. Until one loads it stays a blank bean, yet initSetData
     * and initClaimData still read its customer id and reservation number as fallbacks.
     */
    private MaintainsFindBean mData_Today = new MaintainsFindBean();
    public List<CustomerCar> mList = new ArrayList<>();
    /**
     * Set from a found vehicle; 0 means none was found, and then both payload builders take the
     * customer id from mData_Today instead.
     */
    private int customerId = 0;
    /**
     * Payload filled by initSetData and handed to presenter.caeate. It is a field, so a value set
     * on an earlier attempt stays on it when a later attempt skips that setter, such as the
     * service type or warehouse type.
     */
    private RepairWorkBean mData = new RepairWorkBean();
    /**
     * Static hand-off beans: onActivityResult copies from CarList for CARINFO, VinList for VININFO
     * and YYOrderList for YYORDERINFO, so whatever fills them must do so before the search screen
     * returns result code 2.
     */
    public static CustomerCar CarList = new CustomerCar();
    public static OrderVinBean VinList = new OrderVinBean();
    public static OrderNoBean YYOrderList = new OrderNoBean();
    /**
     * Picker popups. Fwgw_Window and Wxbz_Window stay null until the advisor and team lists arrive
     * from the presenter, which is why onClick checks them; FwType_Window and CKWindow are built
     * in initView.
     */
    private SXPopupWindow Fwgw_Window;
    private SXPopupWindow Wxbz_Window;
    private SXPopupWindow CKWindow;
    private SXPopupWindow FwType_Window;
    private SXPopupWindow FWB_Window ;
    private SXPopupWindow ESC_Window ;
    private SXPopupWindow DB_Window ;
    private ArrayList<String> fuwuguwenList;
    private ArrayList<String> repairTypeList;
    private ArrayList<String> repair_banzuList;
    /**
     * Filled by initService with the two service type labels; both payload builders map those
     * labels to service type codes "1" and "2".
     */
    private ArrayList<String> fuwuTypeList = new ArrayList<>();
    private ArrayList<String> cangKuTypeList;
    private TextView workOrderNo;
    private ImageView sanbao;
    private ImageView sanbao_btn;
    private ImageView fwhd_btn;
    private TextView fuwuguwen;
    private TextView repair_banzu;
    private TextView ownerXm;
    private TextView ownerTel;
    private EditText ownerCph;
    private EditText ownerVin;
    private TextView ownerCx;
    private TextView ownerCxbh;
    private TextView ownerVip;
    private TextView ownerBx;
    private TextView ownerXs;
    private TextView fuwubao_car;
    private TextView sale_car;
    private TextView ershou_car;
    private TextView daibu_car;
    private TextView fuwuType;
    private TextView huanjianNo;
    private TextView last_lc;
    private EditText lc;
    private TextView repairType;
    private Button workHour_count;
    private EditText describe;
    public TextView  SetMeal;
    /**
     * Static so the static handler can write totals without an instance; initView points them at
     * the views of the latest created screen.
     */
    public static TextView  ProjectTotalPrice ;
    public static TextView  MaterialTotalPrice ;
    public static TextView total_money;
    public static RecyclerView projectsList;
    public static RecyclerView materiaList;
    public static EditText   Other;
    private RelativeLayout add_peoject_layout;
    private RelativeLayout add_material_layout;
    public static RepairProjectAdapter ProjectmAdapter ;
    public static RepairMaterialAdapter materialmAdapter;
    private TimePickerView pvCustomTime;
    private TextView deliver_time;

    private RelativeLayout sbyj_btn;
    private RelativeLayout fwb_btn;
    private RelativeLayout query_customer_layout;
    private TextView clear_pch ;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int id;
    private String carType;
    private int vehicleId;
    private String licensePlateNo;
    private String kaidan_orderNo;
    private String orderType;
    private String status;
    private String ownerName;
    private String reservationDate;
    private String vinCode;
    /**
     * Free maintenance count copied from the found vehicle or the loaded order; it is static and
     * onDestroy does not reset it.
     */
    public static int freeMaintenanceTimes;
    /**
     * Mileages parsed by ver(): lc_int from the entered mileage and lastlc_int from the last
     * recorded one; ver() blocks the order when the new value is smaller.
     */
    private int lc_int;
    private int lastlc_int ;
    private String orderNo;
    private String  workoOderNo;
    /**
     * Id of the chosen repair type's dictionary entry, set when a repair type is picked, restored
     * in showWxlxAndJssx and mapped in showOrderInfo.
     */
    public static int jssxID ;
    private int workId;
    /**
     * Set to "1" by the warning buttons and back to "0" in onCreate and after each vehicle search.
     * With "1" the reply opens a screen or shows a toast; with "0" it only changes the icon.
     */
    private String sbDialog;//三包是否点击按钮查询
    private String fwhdDialog;//服务活动是否点击按钮查询
    private PopupWindow mPop;
    private AlertDialog alertDialog;
    private View MaterialDialogView;
    private List<String> DialogdataName;
    private List<String> DialogdataNo;

    private EditText seach_tel;
    private String type;
    private String workType;
    private EditText old_dcbh;
    private EditText new_dcbh;
    private EditText T_BOX ;
    private EditText T_BOX_SIM ;
    /**
     * Both totals are ints: each line cost is added and then truncated by an (int) cast, so costs
     * 120.5 then 30.9 give 120 and then 150, not 151.4.
     */
    public static int WorkHoursCost = 0;//全局变量工时费合计
    public static int materialCost = 0 ;//全局变量材料费合计
    /**
     * Latest created screen, set first in onCreate; the static handler passes it to the adapters
     * it builds.
     */
    public static Activity mContent;

    /**
     * Dictionary key of the picked repair type; initRepairType writes it onto each project line as
     * its maintain type.
     */
    public static String wxlxDictKey;
    public static float totalWorkHours = 0 ;

    /**
     * PchNo is copied into the pch view when the PCHINFO request returns; initSetData sends the
     * pch text as the activity number.
     */
    public static TextView pch ;
    public static String  PchNo  = "";
    /**
     * Project picked in the material dialog, stored when a row is tapped, just before the material
     * query screen opens.
     */
    public String projectOrderNo = "";
    public String projectOrderName = "";
    /**
     * Display names of repair types whose settlement options include the SP key; recreated by
     * onResume and again by the pch click before it is filled.
     */
    private ArrayList<String> sp_pch ;

    /**
     * Login of the advisor picked in the popup or read from a loaded order; when empty or null
     * both payloads send the stored phone preference as counselor id.
     */
    private String fuwuguwenID;
    private ArrayList<String> ids = new ArrayList<>();
    /**
     * Codes N, Y, Z and X map to the four package labels wherever a vehicle or order loads, and
     * back to codes in initSetData; any other code leaves the label as it was.
     */
    public static String ServiceBack ; //服务包类型
    public static String wxlxString;
    public static String CangKuType = "" ;
    private RepairWorkBean repairWorkBean = new RepairWorkBean();
    private RepairWorkBean contractVM = new RepairWorkBean();
    /**
     * Other cost from the Other field; the text watcher sets 0 for empty or non-numeric text.
     */
    public static float OtherCost = 0 ;
    /**
     * VIN of the vehicle in use, set from a vehicle search result or a loaded order; while empty
     * it blocks the set meal, add project, add material and PCH actions.
     */
    public static String SeachVIN = "" ;
    private String todayvin;
    private String todaytel;
    private String todayreservationNo;
    /**
     * Repair types from showWxlxAndJssx, each with its dictionary entry (getDictDTO) and its
     * allowed settlement options (getDictDTOS).
     */
    public static List<WxlxAndJssxBean> wxlxAndJssxData = new ArrayList<>();
    /**
     * Project and material lines of the order being built. Being static, the handler, the adapters
     * and both payload builders all work on these same list objects, and onDestroy clears them.
     */
    public static ArrayList<RepairWorkBean.projects> ProjectschildList = new ArrayList<>();
    public static RepairWorkBean.projects ProjectschildBean;
    public static ArrayList<RepairWorkBean.materials> MaterialschildList = new ArrayList<>();
    public static RepairWorkBean.materials MaterialschildBean;
    /**
     * Settlement options of the current repair type, replaced whenever a repair type is matched by
     * value.
     */
    public static ArrayList<WxlxAndJssxBean.dictDTOS> JssxData = new ArrayList<>();
    /**
     * Holds at most the latest warning bean, because showWarning clears it before adding.
     */
    public static ArrayList<WarningBean> warningList = new ArrayList<>();
    public static List<ServicePCH> ServiceWarningList = new ArrayList<>();
    /**
     * Parallel lists filled by setDataApproveCode: index i of each holds one matching project's
     * number and its main part code. Nothing clears them, so entries from earlier calls remain.
     */
    private ArrayList<String> ProjectNoList = new ArrayList<>();
    private ArrayList<String> mainPartCodeList = new ArrayList<>();

    /**
     * Static handler that rebuilds the list adapters and totals from the static lists: what 1
     * refreshes projects, 2 materials, 3 both. For example project lines ZF 120.5, SP 80 and FWB
     * 30.9 give WorkHoursCost 150, the SP line being skipped; with materialCost 40 and Other 15.5
     * the total reads 205.5.
     */
    @SuppressLint("HandlerLeak")
    public  static  Handler handler = new Handler(){
        @Override
        public  void handleMessage(Message msg){
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A fresh adapter over the same static list replaces the old one rather than
                    // notifying it of changes.
                    ProjectmAdapter = new RepairProjectAdapter( mContent,  ProjectschildList,"setWork");

                    projectsList.setAdapter(ProjectmAdapter);

                    WorkHoursCost = 0 ;
                    for (int i = 0; i < ProjectschildList.size() ; i++) {

                        if ("ZF".equals(ProjectschildList.get(i).getLiquidationType())
                                || "FWB".equals(ProjectschildList.get(i).getLiquidationType())){
                            WorkHoursCost =   (int)(WorkHoursCost + ProjectschildList.get(i).getWorkHoursCost());
                        }
                    }
                    ProjectTotalPrice.setText(WorkHoursCost +" 元");
                    // Other is read again here rather than taken from OtherCost; empty text counts
                    // as 0.
                    OtherCost = TextUtils.isEmpty(Other.getText().toString())
                            ? 0 : Float.parseFloat(Other.getText().toString());
                    // A float plus ints gives a float, so the total prints with a decimal part,
                    // for example 205.0 when Other is 15, work hours 150 and materials 40.
                    total_money.setText(""+ (OtherCost + WorkHoursCost + materialCost));

                    break;

                case 2:
                    materialmAdapter = new RepairMaterialAdapter(mContent, MaterialschildList,"setWork");
                    materiaList.setAdapter(materialmAdapter);
                    // Material lines follow the same rule as projects: only ZF and FWB costs
                    // count, each truncated as it is added.
                    materialCost = 0 ;
                    for (int i = 0; i < MaterialschildList.size() ; i++) {
                        if ("ZF".equals(MaterialschildList.get(i).getLiquidationType())
                                || "FWB".equals(MaterialschildList.get(i).getLiquidationType())){
                            materialCost =  (int)(materialCost +  MaterialschildList.get(i).getMaterialCost());
                        }
                    }
                    MaterialTotalPrice.setText(materialCost + " 元");

                    OtherCost = TextUtils.isEmpty(Other.getText().toString())
                            ? 0 : Float.parseFloat(Other.getText().toString());
                    total_money.setText(""+ (OtherCost + WorkHoursCost + materialCost));
                    break;

                case 3:

                    // Logs both lists and then repeats cases 1 and 2 in one pass; the PCH clear
                    // action posts this message after removing lines from both lists.
                    Gson gson = new Gson();

                    Log.i("AiwaysLogInfo === > ", "维修套餐项目选择 === " + gson.toJson(ProjectschildList).toString());
                    Log.i("AiwaysLogInfo === > ", "维修套餐材料选择 === " + gson.toJson(MaterialschildList).toString());


                    ProjectmAdapter = new RepairProjectAdapter( mContent,  ProjectschildList,"setWork");

                    projectsList.setAdapter(ProjectmAdapter);

                    WorkHoursCost = 0 ;
                    for (int i = 0; i < ProjectschildList.size() ; i++) {

                        if ("ZF".equals(ProjectschildList.get(i).getLiquidationType())
                                || "FWB".equals(ProjectschildList.get(i).getLiquidationType())){
                        WorkHoursCost =   (int)(WorkHoursCost + ProjectschildList.get(i).getWorkHoursCost());
                    }
                }
                    ProjectTotalPrice.setText(WorkHoursCost +" 元");

                    materialmAdapter = new RepairMaterialAdapter(mContent, MaterialschildList,"setWork");
                    materiaList.setAdapter(materialmAdapter);
                    materialCost = 0 ;
                    for (int i = 0; i < MaterialschildList.size() ; i++) {
                    if ("ZF".equals(MaterialschildList.get(i).getLiquidationType())
                            || "FWB".equals(MaterialschildList.get(i).getLiquidationType())){
                        materialCost =  (int)(materialCost +  MaterialschildList.get(i).getMaterialCost());
                    }
                }
                    MaterialTotalPrice.setText(materialCost + " 元");

                    OtherCost = TextUtils.isEmpty(Other.getText().toString())
                            ? 0 : Float.parseFloat(Other.getText().toString());
                    total_money.setText(""+ (OtherCost + WorkHoursCost + materialCost));
                    break;

                default:
                    break;
            }

        }
    };
    /**
     * Resets the static lines, totals and searched VIN so the next screen starts empty. Other
     * static fields, such as the views, warningList, ServiceWarningList and the hand-off beans,
     * keep their values.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ProjectschildList.clear();
        MaterialschildList.clear();
        OtherCost = 0 ;
        WorkHoursCost = 0;
        materialCost = 0;
        SeachVIN = "" ;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreated on every resume, and again by the pch click handler before it collects.
        sp_pch = new ArrayList<>();

    }


    /**
     * Copies the launch extras into fields only when the Intent carries workType; otherwise they
     * keep their defaults. A workType of "receptionCar" later makes initView load the order
     * numbered kaidan_orderNo, so this must run before initView.
     */
    private void getPramars() {
        if (intent != null && intent.hasExtra("workType")){
            todaytel = intent.getStringExtra("todaytel");
            todayvin = intent.getStringExtra("todayvin");
            todayreservationNo = intent.getStringExtra("todayreservationNo");
            workType = intent.getStringExtra("workType");
            workId = intent.getIntExtra("id", 0);
            carType = intent.getStringExtra("carType");
            licensePlateNo = intent.getStringExtra("licensePlateNo");
            kaidan_orderNo = intent.getStringExtra("orderNo");
            orderType = intent.getStringExtra("orderType");
            ownerName = intent.getStringExtra("ownerName");
            reservationDate = intent.getStringExtra("reservationDate");
            status = intent.getStringExtra("status");
        }
    }

    /**
     * Presenter bound to this view; its replies arrive through the show methods of this class.
     */
    @Override
    protected IRepairWorkActivityPresenter createPresenter() {
        return new RepairWorkActivityPresenter(this);
    }

    /**
     * Approve code mapped to its approved parts, filled from showClaimapplyUnused.
     */
    private Map<String, ArrayList<ClaimapplyUnused.approveParts>> approveMap = new HashMap<>();
    private ArrayList<ClaimapplyUnused> UnusedList ;
    /**
     * Adds each entry of the reply to approveMap; a repeated approve code keeps the parts of its
     * last entry, and entries from earlier calls stay since the map is not cleared.
     */
    @Override
    public void showClaimapplyUnused(ArrayList<ClaimapplyUnused> dataList) {

        UnusedList = dataList ;

        for (int i = 0; i < UnusedList.size(); i++) {
            approveMap.put(UnusedList.get(i).getApproveCode(), UnusedList.get(i).getApproveParts());
        }

        Log.i("AiwaysLogInfo === > ",  "封装完成的索赔单Map === > " + new Gson().toJson(approveMap));
    }

    /**
     * Stores the repair types and, if repairType already shows one of their display values,
     * restores that type's id, settlement options and key; when several match, the last wins. The
     * match is on display value, so a repairType still holding a raw dictionary key finds nothing.
     */
    @Override
    public void showWxlxAndJssx(String json) {
        wxlxAndJssxData = GsonUtils.jsonStringConvertToList(json, WxlxAndJssxBean[].class);

        Log.i("AiwaysLogInfo === > ", "show结算 ===> " + new Gson().toJson(wxlxAndJssxData));
        for (int i = 0; i < wxlxAndJssxData.size(); i++) {
            if(repairType.getText().toString().equals(wxlxAndJssxData.get(i).getDictDTO().getValue())){
                jssxID = wxlxAndJssxData.get(i).getDictDTO().getId();
                JssxData = wxlxAndJssxData.get(i).getDictDTOS();
                wxlxDictKey = wxlxAndJssxData.get(i).getDictDTO().getDictKey();
            }
        }

    }

    private List<ServiceUsersBean> serviceUsersList = new ArrayList<>();
    /**
     * Builds the service advisor picker. It also preselects the advisor whose login equals the
     * stored USERNAME, unless a loaded order already shows its advisor.
     */
    @Override
    public void showServiceUsers(String json) {
        String username = SharedPreferencesUtil.get("USERNAME","");
        Log.i("AiwaysLogInfo === > ", "username  === > " + username);


        serviceUsersList = GsonUtils.jsonStringConvertToList(json, ServiceUsersBean[].class);
        initServiceType(serviceUsersList);

        for (int i = 0; i < serviceUsersList.size(); i++) {
            // Preselection only fills the name: fuwuguwenID stays unset here, so unless the user
            // then picks from the popup the payloads send the stored phone preference as counselor
            // id.
            if(username.equals(serviceUsersList.get(i).getLogin()) && TextUtils.isEmpty(fuwuguwen.getText())){  // 将服务顾问带入进来
                fuwuguwen.setText(serviceUsersList.get(i).getRealName());
            }
        }

    }

    /**
     * Repair teams; both payload builders find a team's id by comparing the trimmed team text with
     * getBzmc, the last match winning.
     */
    private List<MaintainsListBean> maintainsList = new ArrayList<>();
    @Override
    public void showMaintainsList(String json) {
        maintainsList = GsonUtils.jsonStringConvertToList(json, MaintainsListBean[].class);
        Log.i("AiwaysLogInfo === > ", "showMaintainsList === > " + new Gson().toJson(json));
        initMaintainsType(maintainsList);

    }

    /**
     * Callbacks this screen does not act on; each is left empty.
     */
    @Override
    public void showStartWork() {

    }


    @Override
    public void showFWKey(String key) {

    }

    @Override
    public void showCKKey(String key) {

    }

    @Override
    public void showParentKey(String key) {

    }

    @Override
    public void showDisabled() {

    }

    @Override
    public void showRepair() {

    }

    @Override
    public void showDoneaudit() {

    }

    @Override
    public void showChecked() {

    }

    @Override
    public void showWorkHours(String workHours) {

    }

    @Override
    public void showApportionment() {

    }

    @Override
    public void showUpdate() {

    }

    @Override
    public void showSettlement() {

    }

    @Override
    public void payment() {

    }

    /**
     * Fills the vehicle fields from the first car in the reply, so the list must hold at least one
     * entry. It then starts the warranty and service activity checks with both flags set to "0",
     * so the replies only update the icons. Unlike the CARINFO result it leaves SeachVIN
     * untouched.
     */
    @Override
    public void showCusterCar(String json) {

        mList = GsonUtils.jsonStringConvertToList(json, CustomerCar[].class);

        customerId = mList.get(0).getCustomerId();
        vehicleId = mList.get(0).getVehicleId();
        ownerCph.setText(mList.get(0).getLicensePlateNo());
        ownerVin.setText(mList.get(0).getVinCode());
        ownerXm.setText(mList.get(0).getName());
        ownerTel.setText(mList.get(0).getMobile());
        ownerCx.setText(mList.get(0).getVehicleType());
        ownerCxbh.setText(mList.get(0).getVehicleNo());

        // The mileage must contain a "." because everything before it is kept, so "12345.0" shows
        // as 12345.
        String mileage = mList.get(0).getMileage().substring(0, mList.get(0).getMileage().indexOf("."));
        last_lc.setText(mileage);

        vinCode = mList.get(0).getVinCode();
        presenter.warning(mList.get(0).getVinCode());
        presenter.serviceWarning(mList.get(0).getVinCode(), "");
        sbDialog = "0";
        fwhdDialog = "0";

    }

    /**
     * Confirms creation with a dialog that cannot be cancelled; its only button finishes the
     * screen, and onDestroy then clears the static lines.
     */
    @Override
    public void showCreate(MaintainsFindBean maintainsFindBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SetWorkActivity.this,R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setTitle("提示");
        builder.setMessage("工单创建成功");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();

            }
        });
        builder.show();
    }

    @Override
    public void showMaintains(MaintainsFindBean maintainsFindBean) {

    }

    /**
     * Each call that carries warning codes replaces the static warningList's entry. The icon
     * shows whether codes exist. The warning screen opens only when the user pressed the button,
     * which sets sbDialog to "1".
     */
    @Override
    public void showWarning(WarningBean warningBean) {
        if(!"[]".equals(warningBean)){
            if(warningBean.getData().getWrCodes().size() > 0){
                warningList.clear();
                warningList.add(warningBean);
                sanbao_btn.setBackgroundResource(R.drawable.sb_icon);
                // Only a button press, which sets sbDialog to "1", opens the warning screen;
                // background checks after a vehicle search just switch the icon.
                if("1".equals(sbDialog)){
                    startActivity(new Intent(SetWorkActivity.this, WarningServiceActivity.class).putExtra("warningType","setwork"));
                }
            }else{
                if("1".equals(sbDialog)){
                    ToastUtil.showToast("该车辆没有触发三包预警！");
                }
                sanbao_btn.setBackgroundResource(R.drawable.sb_icon_null);
            }
        }else{
            sanbao_btn.setBackgroundResource(R.drawable.sb_icon_null);
        }


    }

    /**
     * A reply of exactly "[]" means no activities and switches to the empty icon. Otherwise the
     * list is stored, and after a button press the activity screen opens for PCHINFO, so its
     * result lands in the PCH branch of onActivityResult.
     */
    @Override
    public void showServiceWarning(String json) {
        if(!"[]".equals(json)){

            ServiceWarningList = GsonUtils.jsonStringConvertToList(json, ServicePCH[].class);

            fwhd_btn.setBackgroundResource(R.drawable.fwhd_icon);

            if("1".equals(fwhdDialog)){
                startActivityForResult(new Intent(SetWorkActivity.this, ServiceWarningActivity.class)
                        .putExtra("vinCode", vinCode)
                        .putExtra("setPCHType", "setwork"),PCHINFO);
            }

        }else{
            if("1".equals(fwhdDialog)){
                ToastUtil.showToast("该车辆没有可参加的服务活动！");

            }
            fwhd_btn.setBackgroundResource(R.drawable.fwhd_icon_null);
        }

    }

    /**
     * Status 2 means the claim check failed: its error message is shown and no order is created.
     * Any other status goes on to initSetData, which builds and sends the order.
     */
    @Override
    public void showValidation(ResultData resultData) {

        if(2 == resultData.getStatus()){
            AlertDialog.Builder builder = new AlertDialog.Builder(SetWorkActivity.this,R.style.Theme_AppCompat_Light_Dialog_Alert);
            builder.setTitle("提示");
            builder.setMessage(resultData.getErrorMsg());
            builder.setCancelable(false);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();

        }else {

            initSetData();

        }



    }

    @Override
    public void showReservationActivityNo() {

    }

    /**
     * getPramars must run before initView, which reads workType, and mContent is set first for the
     * handler. The three presenter calls load repair types, repair teams and service advisors;
     * until their replies arrive, the repair type, team and advisor pickers are not available.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_work_activity);
        mContent =this;
        getPramars();
        initView();
        sbDialog = "0";
        fwhdDialog = "0";

        presenter.getWxlxAndJssx(AiwaysApplication.getInstance().TENANID,"WXLX");
        presenter.getMaintainsList(AiwaysApplication.getInstance().TENANID,"","","");
        presenter.getServiceUsers(0, 0, AiwaysApplication.getInstance().TENANID,"","","");


    }

    /**
     * Binds the views, wires click listeners and builds the popups that need no server data. The
     * static views are assigned here, so the handler writes to whichever screen ran this last.
     */
    @Override
    protected void initView() {
        setTitle("创建维修工单");
        hideGPSImage();
        ShowBack();
        setRightTwo("完成", this);

        sbyj_btn = (RelativeLayout) findViewById(R.id.sbyj_btn);
        sbyj_btn.setOnClickListener(this);

        fwb_btn = (RelativeLayout) findViewById(R.id.fwb_btn);
        fwb_btn.setOnClickListener(this);
        sanbao_btn = (ImageView) findViewById(R.id.sanbao_btn);
        fwhd_btn = (ImageView) findViewById(R.id.fwhd_btn);

        ownerXm = (TextView) findViewById(R.id.ownerXm);
        ownerTel = (TextView) findViewById(R.id.ownerTel);
        ownerCph = (EditText) findViewById(R.id.ownerCph);
        seach_tel = (EditText) findViewById(R.id.seach_tel);
        seach_tel.setOnClickListener(this);
        ownerCx = (TextView) findViewById(R.id.ownerCx);
        ownerVin = (EditText) findViewById(R.id.ownerVin);
        ownerCxbh = (TextView) findViewById(R.id.ownerCxbh);

        query_customer_layout = (RelativeLayout) findViewById(R.id.query_customer_layout);
        query_customer_layout.setOnClickListener(this);

        ownerVip = (TextView) findViewById(R.id.ownerVip);
        ownerBx = (TextView) findViewById(R.id.ownerBx);
        ownerXs = (TextView) findViewById(R.id.ownerXs);

        sanbao = (ImageView) findViewById(R.id.sanbao);
        songxiurenyuan = (EditText) findViewById(R.id.songxiurenyuan);
        songxiuTel = (EditText) findViewById(R.id.songxiuTel);
        songxiuTel = (EditText) findViewById(R.id.songxiuTel);
        songxiuTel.setOnClickListener(this);
        fuwubao_car = (TextView) findViewById(R.id.fuwubao_car);
        sale_car = (TextView) findViewById(R.id.sale_car);
        ershou_car = (TextView) findViewById(R.id.ershou_car);
        daibu_car = (TextView) findViewById(R.id.daibu_car);
        daibu_car.setOnClickListener(this);

        workOrderNo = (TextView) findViewById(R.id.workOrderNo);

        YYOrderNo = (TextView) findViewById(R.id.YYOrderNo);
        YYOrderNo.setOnClickListener(this);

        huanjianNo = (TextView) findViewById(R.id.huanjianNo);
        huanjianNo.setOnClickListener(this);
        fuwuType = (TextView) findViewById(R.id.fuwuType);
        fuwuType.setOnClickListener(this);
        initService();
        fuwuguwen = (TextView) findViewById(R.id.fuwuguwen);
        repair_banzu = (TextView) findViewById(R.id.repair_banzu);
        last_lc = (TextView) findViewById(R.id.last_lc);
        lc = (EditText) findViewById(R.id.lc);
        repairType = (TextView) findViewById(R.id.repairType);
        repairType.setOnClickListener(this);
        cangku_type = (TextView) findViewById(R.id.cangku_type);
        initCangKuType();
        total_money = (TextView) findViewById(R.id.total_money);
        pch = (TextView) findViewById(R.id.pch);
        pch.setOnClickListener(this);
        clear_pch= (TextView) findViewById(R.id.clear_pch);
        clear_pch.setOnClickListener(this);

        old_dcbh = (EditText) findViewById(R.id.old_dcbh);
        new_dcbh = (EditText) findViewById(R.id.new_dcbh);
        T_BOX = (EditText) findViewById(R.id.T_BOX);
        T_BOX_SIM= (EditText) findViewById(R.id.T_BOX_SIM);
        describe = (EditText) findViewById(R.id.describe);
        Other = (EditText) findViewById(R.id.Other);
        // Keeps the grand total in step with the Other field on every edit. Text that is not a
        // float, such as "." or "1.2.3", counts as 0; with Other 15, WorkHoursCost 150 and
        // materialCost 40 the total shows 205.0.
        Other.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!"".equals(s.toString())){
                    try {
                        OtherCost = Float.parseFloat(s.toString());
                    } catch (NumberFormatException e) {
                        OtherCost = 0 ;
                    }
                }else{
                    OtherCost = 0 ;
                }

                total_money.setText(""+ (OtherCost + WorkHoursCost + materialCost));
            }
        });
        deliver_time = (TextView) findViewById(R.id.deliver_time);
        deliver_time.setOnClickListener(this);

        // Built after deliver_time is found because the selection callback writes into it.
        initCustomTimePicker();


        cangku_type.setOnClickListener(this);
        fuwuguwen.setOnClickListener(this);
        repair_banzu.setOnClickListener(this);

        SetMeal= (TextView) findViewById(R.id.SetMeal);
        SetMeal.setOnClickListener(this);

        workHour_count = (Button) findViewById(R.id.workHour_count);
        workHour_count.setOnClickListener(this);

        ProjectTotalPrice =  (TextView) findViewById(R.id.ProjectTotalPrice);
        MaterialTotalPrice =  (TextView) findViewById(R.id.MaterialTotalPrice);
        projectsList = (RecyclerView) findViewById(R.id.projectsList);
        materiaList = (RecyclerView) findViewById(R.id.materiaList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        projectsList.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        materiaList.setLayoutManager(linearLayoutManager1);

        add_peoject_layout = (RelativeLayout) findViewById(R.id.add_peoject_layout);
        add_material_layout = (RelativeLayout) findViewById(R.id.add_material_layout);
        add_peoject_layout.setOnClickListener(this);
        add_material_layout.setOnClickListener(this);



        // For an order opened from reception, the saved order is fetched and then fills the form
        // through showOrderInfo.
        if("receptionCar".equals(workType)){
            presenter.getInfoByOrderNo(AiwaysApplication.getInstance().TENANID,kaidan_orderNo);
        }
    }


    /**
     * Builds the delivery time picker once; the earliest selectable time is one hour from now and
     * the latest falls on the last day of the following year. Submitting writes the chosen time
     * into deliver_time through getTime.
     */
    public void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        mYear = selectedDate.get(Calendar.YEAR);
        mMonth = selectedDate.get(Calendar.MONTH);
        mDay = selectedDate.get(Calendar.DAY_OF_MONTH);
        int mHour = selectedDate.get(Calendar.HOUR_OF_DAY);
        int mMinute = selectedDate.get(Calendar.MINUTE);
        mHour=mHour+1;
        // Calendar is lenient by default, so an hour of 24, from a start between 23:00 and 23:59,
        // rolls over to 00:xx of the next day.
        startDate.set(mYear, mMonth, mDay, mHour, mMinute);
        Calendar endDate = Calendar.getInstance();
        // Month 11 is December in Calendar's zero-based months; the other fields keep the current
        // time of day.
        endDate.set(mYear+1, 11, 31);

        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                deliver_time.setText(getTime(date));
            }
        })
                .setLineSpacingMultiplier(2.0f)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        // Submit asks the picker for its value and then closes it; cancel only
                        // closes.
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
     * Formats with a 24-hour clock and seconds in the default locale and time zone; a new
     * formatter is made on each call.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    private TextView cangku_type;
    /**
     * Builds and shows a new yes/no picker on each call, writing the answer into the service
     * package field. That text then matches none of the four package labels that initSetData maps,
     * so no buyServiceBack code is set from it.
     */
    public void initFWBCar() {

        final ArrayList<String> carType = new ArrayList<>();
        carType.add("是");
        carType.add("否");

        FWB_Window = new SXPopupWindow(this, carType);
        FWB_Window.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
            @Override
            public void onCancel() {

                FWB_Window.dismissPopupWindow();
            }

            @Override
            public void onConfirm(Object object) {
                fuwubao_car.setText(object.toString());
                FWB_Window.dismissPopupWindow();
            }
        });
        FWB_Window.showPopupWindow(this);
    }

    /**
     * Same yes/no picker for the used-car field; a new popup is built on every call.
     */
    public void initESCCar() {

        final ArrayList<String> carType = new ArrayList<>();
        carType.add("是");
        carType.add("否");

        ESC_Window = new SXPopupWindow(this, carType);
        ESC_Window.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
            @Override
            public void onCancel() {

                ESC_Window.dismissPopupWindow();
            }

            @Override
            public void onConfirm(Object object) {
                ershou_car.setText(object.toString());
                ESC_Window.dismissPopupWindow();
            }
        });
        ESC_Window.showPopupWindow(this);
    }

    /**
     * Yes/no picker for the courtesy car; both payload builders turn the two answers into
     * freeScooter "Y" or "N".
     */
    public void initDBCCar() {

        final ArrayList<String> carType = new ArrayList<>();
        carType.add("是");
        carType.add("否");

        DB_Window = new SXPopupWindow(this, carType);
        DB_Window.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
            @Override
            public void onCancel() {

                DB_Window.dismissPopupWindow();
            }

            @Override
            public void onConfirm(Object object) {
                daibu_car.setText(object.toString());
                DB_Window.dismissPopupWindow();
            }
        });
        DB_Window.showPopupWindow(this);
    }

    /**
     * Builds the warehouse picker once, shown later by onClick. The two labels become warehouse
     * types LOCAL and CHANNEL in the payloads, and CangKuType keeps the chosen label.
     */
    public void initCangKuType() {
        cangKuTypeList = new ArrayList<String>();
        cangKuTypeList.add("本地仓库");
        cangKuTypeList.add("渠道仓库");

        CKWindow = new SXPopupWindow(this, cangKuTypeList);
        CKWindow.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
            @Override
            public void onCancel() {

                CKWindow.dismissPopupWindow();
            }

            @Override
            public void onConfirm(Object object) {
                // Changing the warehouse zeroes stock, unit price and cost on every material line,
                // so they must be priced again for the new warehouse; with no material lines
                // nothing is posted.
                if(MaterialschildList.size() > 0){
                    for (int i = 0; i < MaterialschildList.size(); i++) {
                        MaterialschildList.get(i).setInventory(0);
                        MaterialschildList.get(i).setUnitPrice(0);
                        MaterialschildList.get(i).setMaterialCost(0);
                    }
                    // Message 2 rebuilds the material list, and with every cost at 0 materialCost
                    // becomes 0, so the total falls back to work hours plus Other.
                    Message msg2 = SetWorkActivity.handler.obtainMessage();
                    msg2.what = 2;
                    SetWorkActivity.handler.sendMessage(msg2);
                }

                cangku_type.setText(object.toString());
                CangKuType = object.toString();
                CKWindow.dismissPopupWindow();

            }
        });

    }


    /**
     * Appends the two service type labels to fuwuTypeList and builds their picker; a second call
     * would append them again.
     */
    public void initService() {
        fuwuTypeList.add("上门服务");
        fuwuTypeList.add("到店服务");

        FwType_Window = new SXPopupWindow(this, fuwuTypeList);
        FwType_Window.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
            @Override
            public void onCancel() {

                FwType_Window.dismissPopupWindow();
            }

            @Override
            public void onConfirm(Object object) {

                fuwuType.setText(object.toString());
                FwType_Window.dismissPopupWindow();

            }
        });

    }


    /**
     * Rebuilds the advisor picker from the advisors' real names. On confirm the login of the
     * advisor with that name becomes fuwuguwenID; with duplicate names the last match wins.
     */
    public void initServiceType(List<ServiceUsersBean> list) {
        fuwuguwenList = new ArrayList<String>();

        for (int i = 0; i < list.size(); i++) {
            fuwuguwenList.add(list.get(i).getRealName());
        }

        Fwgw_Window = new SXPopupWindow(this, fuwuguwenList);
        Fwgw_Window.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
            @Override
            public void onCancel() {

                Fwgw_Window.dismissPopupWindow();
            }

            @Override
            public void onConfirm(Object object) {

                fuwuguwen.setText(object.toString());

                Fwgw_Window.dismissPopupWindow();

                for (int i = 0; i < serviceUsersList.size(); i++) {
                    if (object.toString().equals(serviceUsersList.get(i).getRealName())){
                        fuwuguwenID = serviceUsersList.get(i).getLogin();
                    }
                }
            }
        });

    }

    /**
     * Rebuilds the repair team picker from the team names; the chosen name is later matched back
     * to a team id in the payload builders.
     */
    public void initMaintainsType(List<MaintainsListBean> list) {
        repair_banzuList = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            repair_banzuList.add(list.get(i).getBzmc());
        }


        Wxbz_Window = new SXPopupWindow(this, repair_banzuList);
        Wxbz_Window.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
            @Override
            public void onCancel() {

                Wxbz_Window.dismissPopupWindow();
            }

            @Override
            public void onConfirm(Object object) {

                repair_banzu.setText(object.toString());

                Wxbz_Window.dismissPopupWindow();

            }
        });


    }

    /**
     * Builds a new picker of repair type values on each call. Confirming sets the type's id,
     * options and key, stamps the key on every project, clears settlements that no longer apply,
     * and posts messages 1 and 2 so totals are recomputed.
     */
    public void initRepairType() {
        repairTypeList = new ArrayList<>();
        for (int i = 0; i < wxlxAndJssxData.size(); i++) {
            repairTypeList.add(wxlxAndJssxData.get(i).getDictDTO().getValue());
        }

        final SXPopupWindow HyWindow = new SXPopupWindow(this, repairTypeList);
        HyWindow.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
            @Override
            public void onCancel() {

                HyWindow.dismissPopupWindow();
            }

            @Override
            public void onConfirm(Object object) {


                for (int i = 0; i < wxlxAndJssxData.size(); i++) {
                    if(object.toString().equals(wxlxAndJssxData.get(i).getDictDTO().getValue())){
                        jssxID = wxlxAndJssxData.get(i).getDictDTO().getId();
                        JssxData = wxlxAndJssxData.get(i).getDictDTOS();
                        wxlxDictKey = wxlxAndJssxData.get(i).getDictDTO().getDictKey();
                    }
                }


                // Each line's settlement is cleared unless it is named 服务包免费保养, or named 索赔 on a
                // PCH line. For example a 索赔 line with isPch false is cleared, while one with
                // isPch true keeps it.
                if (ProjectschildList.size() > 0 ){

                    for (int i = 0; i < ProjectschildList.size(); i++) {
                        ProjectschildList.get(i).setMaintainType(wxlxDictKey);

                        if(!"服务包免费保养".equals(ProjectschildList.get(i).getLiquidationName()) &&
                                (!"索赔".equals(ProjectschildList.get(i).getLiquidationName()) || !ProjectschildList.get(i).isPch())){
                            ProjectschildList.get(i).setLiquidationType("");
                            ProjectschildList.get(i).setLiquidationName("");
                        }

                    }

                    // Cleared lines have an empty settlement type, so message 1 drops their cost
                    // from the project total.
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    handler.sendMessage(msg);

                }

                if (MaterialschildList.size() > 0 ){
                    for (int i = 0; i <  MaterialschildList.size(); i++) {

                        // Materials follow the same keep-or-clear rule as projects but get no
                        // maintain type.
                        if(!"服务包免费保养".equals( MaterialschildList.get(i).getLiquidationName()) &&
                                (!"索赔".equals( MaterialschildList.get(i).getLiquidationName()) || !MaterialschildList.get(i).isPch())){
                            MaterialschildList.get(i).setLiquidationType("");
                            MaterialschildList.get(i).setLiquidationName("");
                        }
                    }
                    Message msg2 = handler.obtainMessage();
                    msg2.what = 2;
                    handler.sendMessage(msg2);
                }

                // Static copy of the chosen label, kept alongside the text shown in repairType.
                wxlxString = object.toString();
                repairType.setText(object.toString());

                HyWindow.dismissPopupWindow();


            }
        });
        HyWindow.showPopupWindow(this);
    }

    /**
     * One listener for the whole screen, switched on the clicked view's id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_bar_finish:  // 完成按钮
                // ver() stops at the first invalid field with a toast, so only a fully valid form
                // reaches the claim check.
                if(ver()){
                    initClaimData();
                }
                break;

            case R.id.sbyj_btn:  // 三包预警

                if ("".equals(ownerVin.getText().toString())) {
                    ToastUtil.showToast("请先查询车辆信息");
                } else {
                    // The flag is set before the request so the reply opens the warning screen or
                    // shows a toast instead of only changing the icon.
                    sbDialog = "1";
                    presenter.warning(ownerVin.getText().toString());


                }
                break;

            case R.id.fwb_btn:  // 服务活动

                if ("".equals(ownerVin.getText().toString())) {
                    ToastUtil.showToast("请先查询车辆信息");
                } else {
                    // Same pattern for service activities; with the flag at "1" the reply opens
                    // the activity list for PCHINFO.
                    fwhdDialog = "1";
                    presenter.serviceWarning(ownerVin.getText().toString(), "");
                }
                break;

            case R.id.query_customer_layout:  //查询客户

                // A repair type must be chosen first, and at least one of phone, plate or VIN must
                // be typed; the search screen gets all three and its result comes back under
                // CARINFO.
                if(!"请选择".equals(repairType.getText().toString())){
                    if (verCustomer()) {
                        startActivityForResult(new Intent(this, CustomerCarActivity.class).
                                putExtra("seachType", "setwork")
                                .putExtra("name","")
                                .putExtra("mobile",seach_tel.getText().toString())
                                .putExtra("licensePlateNo",ownerCph.getText().toString())
                                .putExtra("vinCode",ownerVin.getText().toString())

                                , CARINFO);

                    }

                }else{
                    ToastUtil.showToast("请先选择维修类型");
                }


                break;

            case R.id.fuwuguwen:  //服务顾问
                // Null until the advisor reply has built the picker, so an early tap does nothing.
                if (Fwgw_Window != null) {
                    Fwgw_Window.showPopupWindow(this);
                }
                break;
            case R.id.repair_banzu:  //维修班组
                if (Wxbz_Window != null) {
                    Wxbz_Window.showPopupWindow(this);
                }
                break;

            case R.id.huanjianNo:  //查询环检
                // An owner phone field still reading 车主手机号 means no vehicle has been loaded yet;
                // otherwise the reception search opens with the same phone, plate and VIN and
                // returns under VININFO.
                if("车主手机号".equals(ownerTel.getText().toString())){
                    ToastUtil.showToast("请先查询车辆信息");
                }else {
                    startActivityForResult(new Intent(this, OrderVinActivity.class)
                            .putExtra("seachType", "setwork").
                                    putExtra("name", "").
                                    putExtra("mobile",seach_tel.getText().toString())
                            .putExtra("licensePlateNo",ownerCph.getText().toString())
                            .putExtra("vinCode",ownerVin.getText().toString()), VININFO);
                }

                break;
            case R.id.fuwuType:  // 服务类型
                // FwType_Window and CKWindow are built in initView, so these taps need no null
                // check.
                FwType_Window.showPopupWindow(this);
                break;

            case R.id.repairType:  // 维修类型

                    // The repair type picker needs the repair type reply; while that list is empty
                    // only a toast appears.
                    if(wxlxAndJssxData.size()>0){
                        initRepairType();
                    }else {
                        ToastUtil.showToast("维修类型获取失败，稍后再试");
                    }
                break;
            case R.id.cangku_type:  //选择仓库类型
                CKWindow.showPopupWindow(this);
                break;
            case R.id.deliver_time:  // 选择时间
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
                break;

            case R.id.fuwubao_car:
                initFWBCar();
                break;
            case R.id.ershou_car:
                initESCCar();
                break;
            case R.id.daibu_car:
                initDBCCar();
                break;

            case R.id.seach_tel: {  // 拨打车主电话
                if (!"".equals(seach_tel.getText().toString())) {
                    // ACTION_DIAL only opens the dialer with the number filled in; nothing is
                    // called until the user confirms there.
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:" + seach_tel.getText().toString()));
                    startActivity(intent);
                }
                break;
            }

            case R.id.songxiuTel: {  // 拨打送修人电话
                // Dials the contact unless the field still reads 送修人电话.
                if (!"送修人电话".equals(songxiuTel.getText().toString())) {
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:" + songxiuTel.getText().toString()));
                    startActivity(intent);
                }
                break;
            }

            case R.id.workHour_count:  // 工时费计算按钮

                    // Only logs both lists as JSON; no cost is recalculated here.
                    Gson gson = new Gson();

                    Log.i("AiwaysLogInfo === > ", "工时费计算按钮 === > " + gson.toJson(ProjectschildList).toString());
                    Log.i("AiwaysLogInfo === > ", "工时费计算按钮 === > " + gson.toJson(MaterialschildList).toString());

                break;
            case R.id.SetMeal:  // 维修套餐

                // Set meals need a loaded vehicle and a chosen repair type, blank or 请选择 counting
                // as none.
                if("".equals(SeachVIN)){

                    ToastUtil.showToast("请先查询车辆信息");

                }else{

                    if("请选择".equals(repairType.getText().toString()) || "".equals(repairType.getText().toString())){
                        ToastUtil.showToast("请选择维修类型");
                    }else {
                        startActivity(new Intent(this,SetMealActivity.class).putExtra("setMealType","setwork"));
                    }
                }

                break;
            case R.id.add_peoject_layout:  // 添加项目清单
                // Adding projects has the same two preconditions as set meals.
                if("".equals(SeachVIN)){

                    ToastUtil.showToast("请先查询车辆信息");

                }else {
                    if ("请选择".equals(repairType.getText().toString()) || "".equals(repairType.getText().toString())) {
                        ToastUtil.showToast("请选择维修类型");
                    } else {
                        startActivity(new Intent(this, QueryProItemsActivity.class).putExtra("intent", "setwork"));
                    }
                }
                break;
            case R.id.pch:  // PCH 选择
                // Acts only while no PCH is shown. Repair types offering SP settlement are
                // collected, and the PCH screen opens only when the current type is one of them.
                // For example with types A (options ZF, SP) and B (ZF), sp_pch is [A]: type A
                // opens the screen, type B does nothing.
                if ("".equals(pch.getText().toString())){
                    sp_pch = new ArrayList<>();
                    for (int i = 0; i < wxlxAndJssxData.size(); i++) {
                        for (int j = 0; j < wxlxAndJssxData.get(i).getDictDTOS().size(); j++) {
                            if("SP".equals(wxlxAndJssxData.get(i).getDictDTOS().get(j).getDictKey())){
                                sp_pch.add(wxlxAndJssxData.get(i).getDictDTO().getValue());
                            }
                        }
                    }

                    Log.i("AiwaysLogInfo === > ", "repairType === " + repairType.getText().toString());
                    Log.i("AiwaysLogInfo === > ", "SeachVIN === " + SeachVIN);
                    for (int j = 0; j < sp_pch.size() ; j++) {
                        if( repairType.getText().toString().equals(sp_pch.get(j)) ){
                            if("".equals(SeachVIN)){
                                ToastUtil.showToast("请先查询车辆信息");
                            }else{
                                startActivityForResult(new Intent(this, PCHActivity.class).putExtra("setPCHType", "setwork").
                                        putExtra("vinCode",ownerVin.getText().toString()),PCHINFO);
                            }
                        }
                    }
                }
                break;

            case R.id.clear_pch:  // 清空PCH 数据

                // Removal goes through the iterator so the list can shrink during the walk without
                // a ConcurrentModificationException; every line marked isPch is dropped.
                Iterator<RepairWorkBean.projects> it = ProjectschildList.iterator();
                while(it.hasNext()) {
                    RepairWorkBean.projects x = it.next();
                    if (x.isPch()) {
                        it.remove();
                        Log.e("项目删除ING === > ", x.getProjectName()+ "已经移除");
                    }

                }

                Iterator<RepairWorkBean.materials> it2 = MaterialschildList.iterator();
                while(it2.hasNext()) {
                    RepairWorkBean.materials x = it2.next();
                    if (x.isPch()) {
                        it2.remove();
                        Log.e("材料删除ING === > ", x.getProjectName()+ "已经移除");
                    }
                }

                // Message 3 rebuilds both lists and their totals after the PCH lines are gone;
                // then the PCH text is blanked and the clear button hidden.
                Message msg = handler.obtainMessage();
                msg.what = 3;
                handler.sendMessage(msg);

                pch.setText("");
                clear_pch.setVisibility(View.GONE);


                break;
            case R.id.YYOrderNo:  // 预约编号查询
                // The reservation search returns under YYORDERINFO.
                startActivityForResult(new Intent(this,YYOrderNoActivity.class), YYORDERINFO);
                break;

            case R.id.add_material_layout:  // 材料清单添加项目清单

                // An empty project list serialises to "[]", which is how no projects is detected
                // here. A vehicle, at least one project and a chosen warehouse are all required.
                String  Projectvm =  new Gson().toJson(ProjectschildList).toString();
                if("".equals(SeachVIN)){
                    ToastUtil.showToast("请先查询车辆信息");
                }else {
                    if ("[]".equals(Projectvm)) {
                        ToastUtil.showToast("请先选择项目清单");
                    } else {
                        if ("请选择".equals(cangku_type.getText().toString())) {
                            ToastUtil.showToast("请选择领料仓库");
                        } else {
                            // Builds one entry per project, then lists only the non-PCH ones in
                            // the dialog. For example projects [P1 PCH, P2, P3] give a dialog of
                            // P2 and P3; if every project is PCH the toast shows instead.
                            data = new ArrayList<>();
                            DialogdataNo = new ArrayList<>();
                            DialogdataName = new ArrayList<>();
                            for (int i = 0; i < ProjectschildList.size(); i++) {
                                proAndMaterBean = new ProAndMaterBean();
                                proAndMaterBean.setProjectName(ProjectschildList.get(i).getProjectName());
                                proAndMaterBean.setProjectNo(ProjectschildList.get(i).getProjectNo());
                                proAndMaterBean.setPch(ProjectschildList.get(i).isPch());
                                data.add(proAndMaterBean);
                            }


                            for (int i = 0; i < data.size(); i++) {
                                if (!data.get(i).isPch()){
                                    // data was built from ProjectschildList in the same order, so
                                    // index i of both refers to the same project.
                                    DialogdataName.add(ProjectschildList.get(i).getProjectName());
                                    DialogdataNo.add((ProjectschildList.get(i).getProjectNo()));
                                }
                            }

                            Log.i("AiwaysLogInfo === > ", "DialogdataName == " + DialogdataName);
                            Log.i("AiwaysLogInfo === > ", "DialogdataNo == " + DialogdataNo);

                            if (DialogdataName.isEmpty() || DialogdataNo.isEmpty()) {
                                ToastUtil.showToast("请先选择项目清单");
                            } else {
                                MaterialDialog();
                            }
                        }

                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Shows the non-PCH projects in a list; DialogdataName and DialogdataNo are parallel, so a
     * tapped position picks the same project from both. The dialog's only button just closes it.
     */
    private void MaterialDialog() {
        MaterialDialogView  = getLayoutInflater().inflate(R.layout.pop_repairwork_layout, null);
        alertDialog = new AlertDialog.Builder(this)
                .setTitle("请选择对应的项目~")
                .setIcon(R.mipmap.ic_launcher)
                .setView(MaterialDialogView)
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();
        listView = (ListView) MaterialDialogView.findViewById(R.id.listView);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,DialogdataName);


        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Remembers the chosen project, opens the material query for that project and the
                // current VIN, then closes the dialog.
                projectOrderNo = DialogdataNo.get(position);
                projectOrderName = DialogdataName.get(position);
                startActivity(new Intent(SetWorkActivity.this, QueryItemsActivity.class)
                        .putExtra("intent", "setWork")
                        .putExtra("projectNo", DialogdataNo.get(position))
                        .putExtra("projectName", DialogdataName.get(position))
                        .putExtra("vin",  ownerVin.getText().toString()));

                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Passes when any one of phone, plate or VIN is filled; only all three empty shows the toast.
     */
    public boolean verCustomer() {

        String tel = seach_tel.getText().toString();
        String licensePlateNo = ownerCph.getText().toString();
        String VIN = ownerVin.getText().toString();


        if (TextUtils.isEmpty(tel)  && TextUtils.isEmpty(VIN) && TextUtils.isEmpty(licensePlateNo)) {
            ToastUtil.showToast("请输入手机号或VIN进行查询");
            return false;
        }

        return true;

    }

    /**
     * Every branch requires result code 2 and reads a static bean or PchNo rather than the
     * returned Intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 2) {
            if (requestCode == CARINFO) {
                // CarList starts as a new bean, so this test fails only if something set it to
                // null.
                if (CarList != null) {
                    customerId = CarList.getCustomerId();
                    vehicleId = CarList.getVehicleId();

                    seach_tel.setText(CarList.getMobile());
                    ownerCph.setText(CarList.getLicensePlateNo());
                    ownerVin.setText(CarList.getVinCode());

                    SeachVIN = CarList.getVinCode();

                    ownerXm.setText(CarList.getName());
                    ownerTel.setText(CarList.getMobile());
                    ownerCx.setText(CarList.getVehicleType());
                    ownerCxbh.setText(CarList.getVehicleNo());
                    // The contact person and phone are filled from the owner only when empty, so
                    // values the user typed are kept.
                    if ("".equals(songxiurenyuan.getText().toString())) {
                        songxiurenyuan.setText(CarList.getName());
                    }
                    if ("".equals(songxiuTel.getText().toString())) {
                        songxiuTel.setText(CarList.getMobile());
                    }

                    // Maps the package code to its label; an unknown code leaves the field as it
                    // was.
                    ServiceBack = CarList.getBuyServicePack();

                    if ("N".equals(ServiceBack)) {//  无服务包
                        fuwubao_car.setText("无服务包");
                    } else if ("Y".equals(ServiceBack)) {  //  优享服务包
                        fuwubao_car.setText("优享服务包");
                    } else if ("Z".equals(ServiceBack)) {  //  专享服务包
                        fuwubao_car.setText("专享服务包");
                    } else if ("X".equals(ServiceBack)) {  //  尊享服务包
                        fuwubao_car.setText("尊享服务包");
                    }

                    freeMaintenanceTimes = CarList.getFreeMaintenanceTimes();


                    // A null mileage fails the second test and shows 0; a value such as "8800.5"
                    // keeps the part before the "." and shows 8800, so a non-empty value needs a
                    // ".".
                    if (!"".equals(CarList.getMileage()) && CarList.getMileage() != null) {
                        String mileage = CarList.getMileage().substring(0, CarList.getMileage().indexOf("."));

                        last_lc.setText(mileage);

                    } else {
                        last_lc.setText("0");
                    }

                    vinCode = CarList.getVinCode();
                    // Background checks for the new VIN with both flags at "0", so the replies
                    // only switch the icons.
                    presenter.warning(CarList.getVinCode());
                    presenter.serviceWarning(CarList.getVinCode(), "");
                    sbDialog = "0";
                    fwhdDialog = "0";
                }
            } else if (requestCode == VININFO) {

                // Fills reception number, expected delivery time, fault description and, when
                // present, the last mileage from the chosen reception order.
                if (VinList != null) {
                    huanjianNo.setText(VinList.getOrderNo());
                    deliver_time.setText(VinList.getPredictTime());
                    describe.setText(VinList.getFaultDesc());

                    if (!"".equals(VinList.getMileage()) && VinList.getMileage() != null) {
                        String mileage = VinList.getMileage().substring(0, VinList.getMileage().indexOf("."));
                        last_lc.setText(mileage);
                    }

                }
            }else if(requestCode == YYORDERINFO){
                // A non-empty reservation number loads that order; showOrderInfo appends its lines
                // to the ones already in the lists rather than replacing them.
                YYOrderNo.setText(YYOrderList.getOrderNo());

                if( !"".equals(YYOrderList.getOrderNo()) && YYOrderList.getOrderNo() != null){
                    presenter.getInfoByOrderNo(AiwaysApplication.getInstance().TENANID,YYOrderList.getOrderNo());
                }


            }else if(requestCode == PCHINFO){
                // Shows the chosen PCH number and reveals the clear button so its lines can be
                // removed again.
                pch.setText(PchNo);
                clear_pch.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast: vehicle,
     * reception order, delivery time, advisor, service type, repair type, mileage, at least one
     * project, settlement of the first project, then main part codes for claim materials.
     */
    public boolean ver() {


        if ("".equals(ownerVin.getText().toString())) {
            ToastUtil.showToast("请先查询车辆信息");
            return false;
        }


        // 点击查询 still showing means no reception order is linked.
        if ("点击查询".equals(huanjianNo.getText().toString())){
            ToastUtil.showToast("环检单号尚未关联");
            return false;
        }



        if (TextUtils.isEmpty(deliver_time.getText().toString())) {
            ToastUtil.showToast("请选择预计交车时间");
            return false;
        }
        if ("".equals(fuwuguwen.getText().toString())) {
            ToastUtil.showToast("请选择服务顾问");
            return false;
        }
        if ("请选择".equals(fuwuType.getText().toString())) {
            ToastUtil.showToast("请选择服务类型");
            return false;
        }
        if ("请选择".equals(repairType.getText().toString())) {
            ToastUtil.showToast("请选择维修类型");
            return false;
        }
        if (TextUtils.isEmpty(lc.getText().toString())) {
            ToastUtil.showToast("请输入车辆行驶里程");
            return false;
        }

        // Both fields must hold whole numbers for Integer.parseInt. For example a last mileage of
        // 12000 blocks an entry of 11950 but lets 12000 through.
        if(!"".equals(last_lc.getText().toString()) && (last_lc.getText().toString() != null)){
            lastlc_int = Integer.parseInt(last_lc.getText().toString());
        }

        if(!"".equals(lc.getText().toString()) && (lc.getText().toString() != null)){
            lc_int = Integer.parseInt(lc.getText().toString());
        }

         if(lc_int < lastlc_int){
             ToastUtil.showToast("车辆行驶里程必须大于等于上次车辆行驶里程");
             return false;
         }

        if (ProjectschildList.size() <= 0) {
            ToastUtil.showToast("项目清单不能为空，请添加项目清单");
            return false;
        }

        if (ProjectschildList.size() > 0 ) {
            // Only the first project's settlement type is checked here; empty or null blocks the
            // order.
            if("".equals(ProjectschildList.get(0).getLiquidationType()) || ProjectschildList.get(0).getLiquidationType() == null ){
                ToastUtil.showToast("请选择结算属性");
                return false;
            }
        }


//========================  校验主因件编号 是否填写 ======================

                        for (int i = 0; i < MaterialschildList.size(); i++) {
                            // For each SP material, a project with the same project number and an
                            // empty main part code blocks the order. For example an SP material
                            // under P7 with project P7 having main part code "" shows the toast
                            // naming P7; a null code passes this test.
                            if("SP".equals(MaterialschildList.get(i).getLiquidationType())){
                                String ID_M = MaterialschildList.get(i).getProjectNo();
                                    for (int k = 0; k < ProjectschildList.size(); k++) {

                                        if ("".equals(ProjectschildList.get(k).getMainPartCode())){
                                            String ID_P = ProjectschildList.get(k).getProjectNo();


                                            if(ID_M.equals(ID_P)){
                                                ToastUtil.showToast("结算属性为索赔的项目 " + ID_P + " 主因件编号必填");
                                                return false;
                                            }
                                        }
                                    }
                            }
                        }

        return true;
    }



    /**
     * Copies the form into mData, turning labels into codes, and sends it to presenter.caeate;
     * showCreate handles the reply. The cost totals are recomputed here as floats.
     */
    private void initSetData() {

        mData.setTenantId(AiwaysApplication.getInstance().TENANID);
            if (customerId != 0) {
                mData.setCustomerId(customerId);
            } else {
                mData.setCustomerId(mData_Today.getCustomerId());
            }

            mData.setVehicleId(vehicleId);


        // A null reservation number also passes this test and is set as is.
        if (!"".equals(mData_Today.getReservationNo())) {
            mData.setReservationNo(mData_Today.getReservationNo());
        }
        // The reception number is sent only once one is linked.
        if(!"点击查询".equals(huanjianNo.getText().toString())){
            mData.setReceptionNo(huanjianNo.getText().toString());
        }


        // Holds the loaded order's work order number, or null when no order was loaded.
        mData.setWorkOrderNo(workoOderNo);
        mData.setOwnerName(ownerXm.getText().toString());
        mData.setOwnerTel(ownerTel.getText().toString());

        mData.setContactPerson(songxiurenyuan.getText().toString());
        mData.setContactTel(songxiuTel.getText().toString());

        mData.setLicensePlateNo(ownerCph.getText().toString());
        mData.setVinCode(ownerVin.getText().toString());

        mData.setVehicleType(ownerCx.getText().toString());
        mData.setVehicleNo(ownerCxbh.getText().toString());

        mData.setReservationTime(deliver_time.getText().toString());

        mData.setFaultDesc(describe.getText().toString());
        if (!"".equals(lc.getText().toString()) && (lc.getText().toString() != null)) {
            mData.setMileage(Integer.parseInt(lc.getText().toString()));
        } else {
            mData.setMileage(0);
        }

        mData.setCounselorPerson(fuwuguwen.getText().toString());

        Log.i("AiwaysLogInfo === > ", "fuwuguwenID ===> " + fuwuguwenID);
        if("".equals(fuwuguwenID)||fuwuguwenID == null){
            mData.setCounselorId(SharedPreferencesUtil.get("phone", ""));
        }else{
            mData.setCounselorId(fuwuguwenID);
        }


        Log.i("AiwaysLogInfo === > ", "维修班组 ==== 》 " + repair_banzu.getText().toString());
        mData.setUpsEquipmentName(repair_banzu.getText().toString());

        // The team id is found by name; with duplicate names the last match wins, and with no
        // match it is not set.
        for (int i = 0; i < maintainsList.size(); i++) {
            if(repair_banzu.getText().toString().trim().equals(maintainsList.get(i).getBzmc())){
                Log.i("AiwaysLogInfo === > ", " 维修班组 ID == " + maintainsList.get(i).getId());

                mData.setUpsEquipmentId(maintainsList.get(i).getId());


            }
        }

        if ("上门服务".equals(fuwuType.getText().toString())) {

            mData.setServiceType("1");

        } else if ("到店服务".equals(fuwuType.getText().toString())) {

            mData.setServiceType("2");

        }

        // The repair type is sent as its dictionary key, found by display value.
        for (int i = 0; i < wxlxAndJssxData.size(); i++) {
            if(repairType.getText().toString().trim().equals(wxlxAndJssxData.get(i).getDictDTO().getValue())){

                mData.setMaintainType(wxlxAndJssxData.get(i).getDictDTO().getDictKey());
             }
        }

        if ("本地仓库".equals(cangku_type.getText().toString())) {
            mData.setWarehouseType("LOCAL");
        }else if ("渠道仓库".equals(cangku_type.getText().toString())) {
            mData.setWarehouseType("CHANNEL");
        }

        // Labels that match none of the four packages, such as 是 or 否, leave buyServiceBack unset.
        String bxfw = fuwubao_car.getText().toString();

        if ("无服务包".equals(bxfw)) {

            mData.setBuyServiceBack("N");

        } else if ("优享服务包".equals(bxfw)) {

            mData.setBuyServiceBack("Y");

        } else if ("专享服务包".equals(bxfw)) {

            mData.setBuyServiceBack("Z");

        }else if ("尊享服务包".equals(bxfw)) {

            mData.setBuyServiceBack("X");

        }

        String dbc = daibu_car.getText().toString();

        if ("是".equals(dbc)) {

            mData.setFreeScooter("Y");

        } else if ("否".equals(dbc)) {

            mData.setFreeScooter("N");

        }

        mData.setBeforeBatteryPackNo(old_dcbh.getText().toString());
        mData.setAfterBatteryPackNo(new_dcbh.getText().toString());
        mData.settBoxSn(T_BOX.getText().toString());
        mData.settBoxSimCcid(T_BOX_SIM.getText().toString());

        // The static lists themselves are sent.
        mData.setProjects(ProjectschildList);
        mData.setMaterials(MaterialschildList);
        mData.setActivityNo(pch.getText().toString());


        // These sums keep fractions, unlike the ints on screen: ZF 120.5 and FWB 30.9 send 151.4
        // while the screen shows 150.
        float  WorkHoursCost_M = 0;
        for (int i = 0; i < ProjectschildList.size(); i++) {
            if("ZF".equals(ProjectschildList.get(i).getLiquidationType())
                    || "FWB".equals(ProjectschildList.get(i).getLiquidationType())){
                WorkHoursCost_M  = WorkHoursCost_M + ProjectschildList.get(i).getWorkHoursCost();
            }

        }
        mData.setWorkHoursCost(WorkHoursCost_M);
        float material_M = 0;

        for (int i = 0; i < MaterialschildList.size() ; i++) {
            if("ZF".equals(MaterialschildList.get(i).getLiquidationType()) || "FWB".equals(MaterialschildList.get(i).getLiquidationType())){
                material_M = material_M + MaterialschildList.get(i).getMaterialCost();
            }
        }
        mData.setMaterialCost(material_M);

        // Empty Other text counts as 0; otherwise the field must parse as a float.
        OtherCost = TextUtils.isEmpty(Other.getText().toString())
                ? 0 : Float.parseFloat(Other.getText().toString());
        mData.setOtherCost(OtherCost);
        mData.setTotalCost(WorkHoursCost_M + material_M +  OtherCost);


        Gson gson = new Gson();

        Log.i("AiwaysLogInfo === > ","新建工单数据 ===  " + gson.toJson(mData));

        presenter.caeate(mData);
    }

    /**
     * Builds contractVM for the claim check, repeating initSetData's mapping of customer, vehicle,
     * advisor, team, service type, repair type, warehouse, courtesy car, lines and totals.
     */
    private void initClaimData() {

        contractVM.setTenantId(AiwaysApplication.getInstance().TENANID);
        if (customerId != 0) {
            contractVM.setCustomerId(customerId);
        } else {
            contractVM.setCustomerId(mData_Today.getCustomerId());
        }

        contractVM.setVehicleId(vehicleId);


        if (!"".equals(mData_Today.getReservationNo())) {
            contractVM.setReservationNo(mData_Today.getReservationNo());
        }
        if(!"点击查询".equals(huanjianNo.getText().toString())){
           contractVM.setReceptionNo(huanjianNo.getText().toString());
        }


        contractVM.setWorkOrderNo(workoOderNo);
        contractVM.setOwnerName(ownerXm.getText().toString());
        contractVM.setOwnerTel(ownerTel.getText().toString());

        contractVM.setContactPerson(songxiurenyuan.getText().toString());
        contractVM.setContactTel(songxiuTel.getText().toString());

        contractVM.setLicensePlateNo(ownerCph.getText().toString());
        contractVM.setVinCode(ownerVin.getText().toString());

        contractVM.setVehicleType(ownerCx.getText().toString());
        contractVM.setVehicleNo(ownerCxbh.getText().toString());

        contractVM.setReservationTime(deliver_time.getText().toString());

        contractVM.setFaultDesc(describe.getText().toString());
        if (!"".equals(lc.getText().toString()) && (lc.getText().toString() != null)) {
            contractVM.setMileage(Integer.parseInt(lc.getText().toString()));
        } else {
            contractVM.setMileage(0);
        }

        contractVM.setCounselorPerson(fuwuguwen.getText().toString());

        if("".equals(fuwuguwenID)||fuwuguwenID == null){
            contractVM.setCounselorId(SharedPreferencesUtil.get("phone", ""));
        }else{
            contractVM.setCounselorId(fuwuguwenID);
        }

        contractVM.setUpsEquipmentName(repair_banzu.getText().toString());

        for (int i = 0; i < maintainsList.size(); i++) {
            if(repair_banzu.getText().toString().trim().equals(maintainsList.get(i).getBzmc())){
                contractVM.setUpsEquipmentId(maintainsList.get(i).getId());
            }
        }

        if ("上门服务".equals(fuwuType.getText().toString())) {

            contractVM.setServiceType("1");

        } else if ("到店服务".equals(fuwuType.getText().toString())) {

            contractVM.setServiceType("2");

        }

        for (int i = 0; i < wxlxAndJssxData.size(); i++) {
            if(repairType.getText().toString().trim().equals(wxlxAndJssxData.get(i).getDictDTO().getValue())){
                contractVM.setMaintainType(wxlxAndJssxData.get(i).getDictDTO().getDictKey());
            }
        }

        if ("本地仓库".equals(cangku_type.getText().toString())) {
            contractVM.setWarehouseType("LOCAL");
        }else if ("渠道仓库".equals(cangku_type.getText().toString())) {
            contractVM.setWarehouseType("CHANNEL");

        }

        String dbc = daibu_car.getText().toString();

        if ("是".equals(dbc)) {

            contractVM.setFreeScooter("Y");

        } else if ("否".equals(dbc)) {

            contractVM.setFreeScooter("N");

        }

        // Unlike initSetData, the battery pack numbers go out blank and no package code, T-BOX
        // data or activity number is added.
        contractVM.setBeforeBatteryPackNo("");
        contractVM.setAfterBatteryPackNo("");
        for (int i = 0; i < MaterialschildList.size(); i++) {

        }

        contractVM.setProjects(ProjectschildList);
        contractVM.setMaterials(MaterialschildList);

        float  WorkHoursCost_M = 0;
        for (int i = 0; i < ProjectschildList.size(); i++) {
            if("ZF".equals(ProjectschildList.get(i).getLiquidationType())
                    || "FWB".equals(ProjectschildList.get(i).getLiquidationType())){
                WorkHoursCost_M  = WorkHoursCost_M + ProjectschildList.get(i).getWorkHoursCost();
            }

        }
        contractVM.setWorkHoursCost(WorkHoursCost_M);

        float material_M = 0;

        for (int i = 0; i < MaterialschildList.size() ; i++) {
            if("ZF".equals(MaterialschildList.get(i).getLiquidationType()) || "FWB".equals(MaterialschildList.get(i).getLiquidationType())){
                material_M = material_M + MaterialschildList.get(i).getMaterialCost();
            }
        }
        contractVM.setMaterialCost(material_M);
        OtherCost = TextUtils.isEmpty(Other.getText().toString())
                ? 0 : Float.parseFloat(Other.getText().toString());
        contractVM.setOtherCost(OtherCost);
        contractVM.setTotalCost(WorkHoursCost_M + material_M +  OtherCost);

        // 索赔校验，通过后在 showValidation 中创建工单
        presenter.claimValidation(contractVM);

    }


    /**
     * Fills the form from a saved order, keeps it in mData_Today, appends its lines to the static
     * lists, recomputes the on-screen totals and finally searches the customer by the loaded
     * phone, plate and VIN.
     */
    @Override
    public void showOrderInfo(final MaintainsFindBean orderInfo) {
        mData_Today = orderInfo;

        ServiceBack = orderInfo.getBuyServicePack();

        if ("N".equals(ServiceBack)) {//  无服务包
            fuwubao_car.setText("无服务包");
        } else if ("Y".equals(ServiceBack)) {  //  优享服务包
            fuwubao_car.setText("优享服务包");
        } else if ("Z".equals(ServiceBack)) {  //  专享服务包
            fuwubao_car.setText("专享服务包");
        } else if ("X".equals(ServiceBack)) {  //  尊享服务包
            fuwubao_car.setText("尊享服务包");
        }

        freeMaintenanceTimes = orderInfo.getFreeMaintenanceTimes();
        workoOderNo = orderInfo.getWorkOrderNo();

        seach_tel.setText(orderInfo.getOwnerTel());
        ownerCph.setText(orderInfo.getLicensePlateNo());
        ownerXm.setText(orderInfo.getOwnerName());
        ownerTel.setText(orderInfo.getOwnerTel());
        ownerCx.setText(orderInfo.getVehicleType());
        ownerVin.setText(orderInfo.getVinCode());
        SeachVIN = orderInfo.getVinCode();

        // The expected delivery field is filled from the order's last modified date.
        deliver_time.setText(orderInfo.getLastModifiedDate());
        songxiurenyuan.setText(orderInfo.getContactPerson());
        songxiuTel.setText(orderInfo.getContactTel());
        workOrderNo.setText(orderInfo.getOrderNo());
        YYOrderNo.setText(orderInfo.getReservationNo());
        fuwuguwen.setText(orderInfo.getCounselorPerson());
        fuwuguwenID =orderInfo.getCounselorId();
        repair_banzu.setText(orderInfo.getUpsEquipmentName());
        String  maintainType = orderInfo.getMaintainType();
         // The key is shown raw and then replaced by its display value when the repair types are
         // already loaded; an empty or null key shows 普通维修 instead.
         if (!"".equals(maintainType) && (maintainType != null)){

             repairType.setText(orderInfo.getMaintainType());
            for (int i = 0; i < wxlxAndJssxData.size(); i++) {

                if(maintainType.equals(wxlxAndJssxData.get(i).getDictDTO().getDictKey())){
                    repairType.setText(wxlxAndJssxData.get(i).getDictDTO().getValue());
                    jssxID = wxlxAndJssxData.get(i).getDictDTO().getId();
                    JssxData = wxlxAndJssxData.get(i).getDictDTOS();
                }
            }
         }else{
        repairType.setText("普通维修");
         }
        lc.setText(orderInfo.getMileage());
        describe.setText(orderInfo.getFaultDesc());
        Other.setText(""+orderInfo.getOtherCost());

        // Each line is copied field by field; empty or null equipment, technician and gz values
        // become "".
        for (int i = 0; i < orderInfo.getProjects().size(); i++) {
            ProjectschildBean = new RepairWorkBean.projects();
            ProjectschildBean.setProjectNo(orderInfo.getProjects().get(i).getProjectNo());
            ProjectschildBean.setProjectName(orderInfo.getProjects().get(i).getProjectName());
            ProjectschildBean.setLiquidationType(orderInfo.getProjects().get(i).getLiquidationType());
            ProjectschildBean.setWorkHours(orderInfo.getProjects().get(i).getWorkHours());
            ProjectschildBean.setWorkHoursCost(orderInfo.getProjects().get(i).getWorkHoursCost());

            if(!"".equals(orderInfo.getProjects().get(i).getEquipmentId()) && (orderInfo.getProjects().get(i).getEquipmentId() != null)){
                ProjectschildBean.setEquipmentId(orderInfo.getProjects().get(i).getEquipmentId());
            }else{
                ProjectschildBean.setEquipmentId("");
            }

            if(!"".equals(orderInfo.getProjects().get(i).getEquipmentName()) && (orderInfo.getProjects().get(i).getEquipmentName() != null)){
                ProjectschildBean.setEquipmentName(orderInfo.getProjects().get(i).getEquipmentName());
            }else{
                ProjectschildBean.setEquipmentName("");
            }

            if(!"".equals(orderInfo.getProjects().get(i).getTechnicianId()) && (orderInfo.getProjects().get(i).getTechnicianId() != null)){
                ProjectschildBean.setTechnicianId(orderInfo.getProjects().get(i).getTechnicianId());
            }else{
                ProjectschildBean.setTechnicianId("");
            }

            if(!"".equals(orderInfo.getProjects().get(i).getTechnicianName()) && (orderInfo.getProjects().get(i).getTechnicianName() != null)){
                ProjectschildBean.setTechnicianName(orderInfo.getProjects().get(i).getTechnicianName());
            }else{
                ProjectschildBean.setTechnicianName("");
            }

            if(!"".equals(orderInfo.getProjects().get(i).getGz()) && (orderInfo.getProjects().get(i).getGz() != null)){
                ProjectschildBean.setGz(orderInfo.getProjects().get(i).getGz());
            }else{
                ProjectschildBean.setGz("");
            }


            ProjectschildList.add(ProjectschildBean);
        }
        ProjectmAdapter = new RepairProjectAdapter(SetWorkActivity.this,ProjectschildList,"setWork");
        projectsList.setAdapter(ProjectmAdapter);
        Log.i("AiwaysLogInfo === > ", "项目 ==== 》" + new Gson().toJson(ProjectschildList).toString());


        for (int i = 0; i < orderInfo.getMaterials().size(); i++) {


            MaterialschildBean = new RepairWorkBean.materials();

            MaterialschildBean.setProjectNo(orderInfo.getMaterials().get(i).getProjectNo());
            MaterialschildBean.setMountingsNo(orderInfo.getMaterials().get(i).getMountingsNo());
            MaterialschildBean.setMountingsName(orderInfo.getMaterials().get(i).getMountingsName());
            MaterialschildBean.setLiquidationType(orderInfo.getMaterials().get(i).getLiquidationType());
            // Unit price and material cost are cast to int, so 35.8 becomes 35.
            MaterialschildBean.setUnitPrice((int) orderInfo.getMaterials().get(i).getUnitPrice());
            MaterialschildBean.setMaterialCost((int) orderInfo.getMaterials().get(i).getMaterialCost());
            MaterialschildBean.setUnitMeasure(orderInfo.getMaterials().get(i).getUnitMeasure()+"");
            MaterialschildBean.setAppointmentCount(orderInfo.getMaterials().get(i).getAppointmentCount()+"");

            MaterialschildList.add(MaterialschildBean);
        }
        materialmAdapter = new RepairMaterialAdapter(SetWorkActivity.this, MaterialschildList,"setWork");
        materiaList.setAdapter(materialmAdapter);

        Log.i("AiwaysLogInfo === > ", "材料 ==== 》" + new Gson().toJson(MaterialschildList).toString());

        // Sums kept in the static WorkHoursCost and materialCost that the handler and
        // the Other watcher use.
        WorkHoursCost = 0 ;
        for (int i = 0; i < ProjectschildList.size() ; i++) {
            if("ZF".equals(ProjectschildList.get(i).getLiquidationType())
                    || "FWB".equals(ProjectschildList.get(i).getLiquidationType())){
                WorkHoursCost =   (int)(WorkHoursCost + ProjectschildList.get(i).getWorkHoursCost());
            }
        }

        int MaterialTotal = 0 ;
        for (int i = 0; i < MaterialschildList.size() ; i++) {
            if("ZF".equals(MaterialschildList.get(i).getLiquidationType())
                    || "FWB".equals(MaterialschildList.get(i).getLiquidationType())){
                MaterialTotal =   (int)(MaterialTotal + MaterialschildList.get(i).getMaterialCost());
            }
        }
        materialCost = MaterialTotal ;
        ProjectTotalPrice.setText( WorkHoursCost+ " 元");
        MaterialTotalPrice.setText( MaterialTotal+ " 元");

        // Other was just set from the order's other cost, so it is parsed directly here.
        float otherFloat = Float.parseFloat(Other.getText().toString());
        total_money.setText(""+ (otherFloat + WorkHoursCost + MaterialTotal));

        // Searches the customer by the loaded phone, plate and VIN.
        presenter.SearchCustomer(seach_tel.getText().toString(),
                ownerCph.getText().toString(), ownerVin.getText().toString());
    }

    /**
     * For each project number in the reply, appends every matching project's number and main part
     * code to the parallel ProjectNoList and mainPartCodeList, then logs the codes; nothing is
     * cleared first.
     */
    private void setDataApproveCode(ResultData resultData) {
        for (int i = 0; i < resultData.getData().size(); i++) {
            String projectNo = ((ResultData.data) resultData.getData().get(i)).getProjectNo();
            for (int j = 0; j < ProjectschildList.size(); j++) {
                if (projectNo.equals(ProjectschildList.get(j).getProjectNo())) {
                    String mainPartCode = ProjectschildList.get(j).getMainPartCode();
                    String projectNo1 = ProjectschildList.get(j).getProjectNo();
                    mainPartCodeList.add(mainPartCode);
                    ProjectNoList.add(projectNo1);
                }
            }
        }
        Log.i("AiwaysLogInfo === > ", "循环比较完成的数据 == > " + new Gson().toJson(mainPartCodeList).toString());
    }

    /**
     * Working fields of the add material action: data holds one ProAndMaterBean per project,
     * rebuilt on each tap.
     */
    private ProAndMaterBean proAndMaterBean;
    private List<ProAndMaterBean> data;
    private ProjectListVM.projectListDtos projectListDtos;
    private ArrayList<ProjectListVM.projectListDtos> ListDtos = new ArrayList<>();
    private ProjectListVM projectListVM;

}
