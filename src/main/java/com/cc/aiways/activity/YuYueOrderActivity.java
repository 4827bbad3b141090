/*
 * Form screen that creates a service reservation or, when opened with the "track" extra, edits an
 * existing one. onCreate reads the extras, binds the views and asks the presenter for the
 * consultant list; in track mode it also requests the order, which showDetails copies into the
 * form. In create mode, a customer lookup in CustomerCarActivity fills the form from the static
 * CarList, then the warranty-warning and service-activity queries run. The sbDialog and fwhdDialog
 * flags decide whether those results only recolour their icons or also open a detail screen or
 * toast. The finish button either validates and sends a YuYueOrderBean or sends a rebuilt
 * TraceBean, and the success callbacks close the screen.
 */
package com.cc.aiways.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.aiways.AiwaysApplication;
import com.cc.aiways.R;
import com.cc.aiways.model.CustomerCar;
import com.cc.aiways.model.ServicePCH;
import com.cc.aiways.model.ServiceUsersBean;
import com.cc.aiways.model.TraceBean;
import com.cc.aiways.model.WarningBean;
import com.cc.aiways.model.YuYueOrderBean;
import com.cc.aiways.presenter.IYuYueOrderActivityPresenter;
import com.cc.aiways.presenter.impl.YuYueOrderActivityPresenter;
import com.cc.aiways.uiview.IYuYueOrderActivityView;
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
import java.util.List;

public class YuYueOrderActivity extends MVPActivity<IYuYueOrderActivityPresenter> implements IYuYueOrderActivityView,View.OnClickListener {

    //新建预约单
    private RelativeLayout query_customer_layout;
    //查询客户车辆信息
    private EditText seach_tel, ownerCph, ownerVin, songxiurenyuan, songxiuTel, gzlx, describe;
    //查询客户车辆信息 显示的数据
    private TextView ownerXm, ownerCx, ownerCxbh, deliver_time, buycar_date, fuwubao_car, fws, yyqd, dd_time;
    //服务顾问
    private TextView fuwuguwen;
    /**
     * The two tap areas that start the warranty-warning and service-activity queries on demand.
     */
    private RelativeLayout sbyj_btn, fwb_btn;
    /**
     * The two icons whose drawable shows whether the last query found warnings or activities.
     */
    private ImageView sanbao_btn, fwhd_btn;
    /**
     * "1" means the user asked for the query by tapping, so its result opens a screen or shows a
     * toast; "0" means the result only changes the icon.
     */
    private String sbDialog, fwhdDialog;
    /**
     * Static, so onActivityResult reads the looked-up customer and vehicle from here rather than
     * from the returned Intent; it starts as an empty object, not null.
     */
    public static CustomerCar CarList = new CustomerCar();
    /**
     * Static service-pack code written by showDetails from the loaded order's vehicle.
     */
    public static String ServiceBack;
    /**
     * Static list that showWarning clears and refills with one bean when a warning exists.
     */
    public static ArrayList<WarningBean> warningList = new ArrayList();
    //服务活动
    public static List<ServicePCH> ServiceWarningList = new ArrayList<>();

    //服务顾问动态从接口获取后 赋值就需要判断
    private List<ServiceUsersBean> serviceUsersList = new ArrayList<>();
    /**
     * Current date taken when the picker is built; mMonth is zero-based, as Calendar.MONTH is.
     */
    private int mYear, mMonth, mDay;
    /**
     * Stays 0 until a customer lookup returns; it is sent unchanged in the create request.
     */
    private int customerId;

    /**
     * Vehicle id from the same lookup, also 0 until then.
     */
    private int vehicleId;

    /**
     * Login of the chosen consultant, sent as counselorId; null until showServiceUsers matches the
     * logged-in user or the picker sets it.
     */
    private String fuwuguwenID;

    //新建预约
    private YuYueOrderBean bean = new YuYueOrderBean();
    //跟踪
    private TraceBean DetailsRace = new TraceBean();
    /**
     * Reused on every finish tap; initTrace overwrites its fields each time rather than building a
     * new object.
     */
    private TraceBean raceBean = new TraceBean();
    /**
     * Reservation part of the trace request, also reused and overwritten field by field.
     */
    private TraceBean.reservationInfoDto reservationInfoDto = new TraceBean.reservationInfoDto();
    /**
     * Vehicle part of the trace request, handled the same way.
     */
    private TraceBean.vehicleInfoDto vehicleInfoDto = new TraceBean.vehicleInfoDto();
    //详情接收参数
    private String details,orderNo,orderType,isDD;
    /**
     * VIN from the last lookup or loaded order, passed to ServiceWarningActivity.
     */
    private String vinCode;

    /**
     * Order matters: getPramars must run before the details check, since it is what sets details.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yuyue_order_activity);
        getPramars();
        initView();
        // Start with both flags at "0" so that no screen or toast pops up on its own.
        sbDialog = "0";
        fwhdDialog = "0";
        // Result arrives in showServiceUsers, which builds the consultant picker and may preselect
        // the logged-in user.
        presenter.getServiceUsers(0,0,AiwaysApplication.getInstance().TENANID,"","","");
        // details is null unless the extra was passed, so create mode is the default.
        if ("track".equals(details)) {
            presenter.details(orderNo,orderType,AiwaysApplication.getInstance().TENANID);
        }
    }

    /**
     * Callback for a successful create: confirms with a toast and closes the screen.
     */
    @Override
    public void showCreate() {
        ToastUtil.showToast("创建成功");
        finish();
    }

    @Override
    public void showServiceUsers(String data) {
        //登录名
        String username = SharedPreferencesUtil.get("USERNAME","");
        // The stored login name is what the loop below compares against each entry's login.
        Log.i("AiwaysLogInfo === > ","username  === > " + username);

        serviceUsersList = GsonUtils.jsonStringConvertToList(data, ServiceUsersBean[].class);
        // The picker is built from the full list, in server order, before any preselection.
        initServiceType(serviceUsersList);

        // The displayed name and fuwuguwenID are preset from the logged-in user, except in track
        // mode, where the loaded order's consultant is kept. If several entries share the login,
        // the last one wins; with no match the text is left as it was.
        for (int i = 0; i < serviceUsersList.size(); i++) {
            if (!"track".equals(details) && username.equals(serviceUsersList.get(i).getLogin())) {
                fuwuguwen.setText(serviceUsersList.get(i).getRealName());
                fuwuguwenID = serviceUsersList.get(i).getLogin();
            }
        }
    }

    @Override
    public void showWarning(WarningBean processJinXiangList) {
        // The three logs print the bean, its data and its code list; the last one calls getWrCodes
        // before the size check below.
        Gson gson = new Gson();
        Log.i("AiwaysLogInfo === > ","三包预警 ==== 111》 " + gson.toJson(processJinXiangList));
        Log.i("AiwaysLogInfo === > ","三包预警 ==== 222》 " + gson.toJson(processJinXiangList.getData()));
        Log.i("AiwaysLogInfo === > ","三包预警 ==== 333》 " + gson.toJson(processJinXiangList.getData().getWrCodes()));
        // Any warning code turns the icon on. The detail screen opens only when the user tapped
        // for this query, and with no codes the toast likewise needs a tap.
        if (processJinXiangList.getData().getWrCodes().size() > 0) {
            // WarningServiceActivity shows the first bean of the list: only this car's warnings.
            warningList.clear();
            warningList.add(processJinXiangList);

            sanbao_btn.setBackgroundResource(R.drawable.sb_icon);
            //弹框
            if ("1".equals(sbDialog)) {
                startActivity(new Intent(this,WarningServiceActivity.class).putExtra("warningType","yywork"));
            }
        }else {
            if ("1".equals(sbDialog)) {
                ToastUtil.showToast("该车辆没有触发三包预警！");
            }
            sanbao_btn.setBackgroundResource(R.drawable.sb_icon_null);
        }
    }

    /**
     * Service-activity result, received as raw JSON text.
     */
    @Override
    public void showServiceWarning(String data) {
        // Only the exact text "[]" counts as empty; anything else is parsed into the static
        // ServiceWarningList and turns the icon on.
        if (!"[]".equals(data)) {
            ServiceWarningList = GsonUtils.jsonStringConvertToList(data, ServicePCH[].class);
            fwhd_btn.setBackgroundResource(R.drawable.fwhd_icon);
            //弹框
            if ("1".equals(fwhdDialog)) {
                // The "yywork" extra tells the activity screen which caller opened it.
                startActivity(new Intent(YuYueOrderActivity.this, ServiceWarningActivity.class).putExtra("vinCode", vinCode).putExtra("setPCHType","yywork"));
            }
        }else {
            if ("1".equals(fwhdDialog)) {
                ToastUtil.showToast("该车辆没有可参加的服务活动！");
            }
            fwhd_btn.setBackgroundResource(R.drawable.fwhd_icon_null);
        }
    }

    /**
     * Creates the presenter with this activity as the view it reports results back to.
     */
    @Override
    protected IYuYueOrderActivityPresenter createPresenter() {
        return new YuYueOrderActivityPresenter(this);
    }

    /**
     * Binds every view and registers click listeners; the views must be bound before any presenter
     * callback writes to them.
     */
    @Override
    protected void initView() {
        setTitle("新建预约单");
        hideGPSImage();
        ShowBack();
        // The finish button handled under action_bar_finish in onClick is the one that starts
        // either create or trace.
        setRightTwo("完成",this);

        query_customer_layout = (RelativeLayout)findViewById(R.id.query_customer_layout);
        query_customer_layout.setOnClickListener(this);
        seach_tel = (EditText)findViewById(R.id.seach_tel);
        ownerCph = (EditText)findViewById(R.id.ownerCph);
        ownerVin = (EditText)findViewById(R.id.ownerVin);
        ownerXm = (TextView)findViewById(R.id.ownerXm);
        ownerCx = (TextView)findViewById(R.id.ownerCx);
        ownerCxbh = (TextView)findViewById(R.id.ownerCxbh);
        songxiurenyuan = (EditText)findViewById(R.id.songxiurenyuan);
        songxiuTel = (EditText)findViewById(R.id.songxiuTel);
        fuwubao_car = (TextView)findViewById(R.id.fuwubao_car);
        buycar_date = (TextView)findViewById(R.id.buycar_date);
        fws = (TextView)findViewById(R.id.fws);
        yyqd = (TextView)findViewById(R.id.yyqd);
        fuwuguwen = (TextView)findViewById(R.id.fuwuguwen);
        fuwuguwen.setOnClickListener(this);
        dd_time = (TextView)findViewById(R.id.dd_time);
        deliver_time = (TextView)findViewById(R.id.deliver_time);
        deliver_time.setOnClickListener(this);
        // The time picker is built once here and reused on each tap of deliver_time.
        initCustomTimePicker();
        gzlx = (EditText)findViewById(R.id.gzlx);
        describe = (EditText)findViewById(R.id.describe);
        sbyj_btn = (RelativeLayout)findViewById(R.id.sbyj_btn);
        sbyj_btn.setOnClickListener(this);
        fwb_btn = (RelativeLayout)findViewById(R.id.fwb_btn);
        fwb_btn.setOnClickListener(this);
        sanbao_btn = (ImageView)findViewById(R.id.sanbao_btn);
        fwhd_btn = (ImageView)findViewById(R.id.fwhd_btn);
    }

    /**
     * 参数
     */
    private void getPramars() {
        // With no "details" extra, all four fields stay null: create mode, and the reservation
        // time is not locked.
        if (intent != null) {
            if (intent.hasExtra("details")) {
                details = intent.getStringExtra("details");
                orderNo = intent.getStringExtra("orderNo");
                orderType = intent.getStringExtra("orderType");
                isDD = intent.getStringExtra("isDD");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // In track mode the ver() checks are skipped and the edited order is sent as it
            // stands.
            case R.id.action_bar_finish:
                if ("track".equals(details)) {
                    initTrace();
                }else {
                    if (ver()) {
                        initYY();
                    }
                }
                break;
            case R.id.deliver_time:
                // When isDD is "6", the reservation time cannot be changed.
                if (!"6".equals(isDD)) {
                    if (pvCustomTime != null) {
                        pvCustomTime.show();
                    }
                }
                break;
            case R.id.fuwuguwen:
                // Null until showServiceUsers has built it, so taps made before the list arrives
                // do nothing.
                if (Fwgw_Window != null) {
                    Fwgw_Window.showPopupWindow(this);
                }
                break;
            case R.id.query_customer_layout:
                // At least one of phone, plate or VIN must be filled in; the name is sent empty
                // and the result returns under CARINFO.
                if(verCustomer()){
                    startActivityForResult(new Intent(YuYueOrderActivity.this, CustomerCarActivity.class).putExtra("seachType","yy_create").putExtra("name", "").putExtra("mobile", seach_tel.getText().toString()).putExtra("licensePlateNo", ownerCph.getText().toString()).putExtra("vinCode", ownerVin.getText().toString()),CARINFO);
                }
                break;
            case R.id.sbyj_btn:
                // The owner-name view still showing its placeholder 车主姓名 is treated as "no vehicle
                // looked up yet".
                if ("车主姓名".equals(ownerXm.getText().toString())) {
                    ToastUtil.showToast("请先查询车辆信息");
                }else {
                    // Setting the flag before the query makes its result open the warning screen
                    // or show the no-warning toast.
                    sbDialog = "1";
                    presenter.warning(ownerVin.getText().toString());
                }
                break;
            case R.id.fwb_btn:
                if ("车主姓名".equals(ownerXm.getText().toString())) {
                    ToastUtil.showToast("请先查询车辆信息");
                }else {
                    // Same for service activities: the result opens ServiceWarningActivity or
                    // shows a toast.
                    fwhdDialog = "1";
                    presenter.serviceWarning(ownerVin.getText().toString(),"");
                }
                break;
        }
    }

    // 请求码
    private int CARINFO = 2;

    /**
     * Handles the return from the customer lookup started in onClick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only result code 2 with request CARINFO counts as a completed lookup; any other return
        // leaves the form as it was.
        if (resultCode == 2 && requestCode == CARINFO) {
            if (CarList != null) {
                customerId = CarList.getCustomerId();
                vehicleId = CarList.getVehicleId();
                // Service-pack code, mapped below to its display text.
                String servicePackage = CarList.getBuyServicePack();
                Log.i("AiwaysLogInfo === > ","customerId == > " + customerId);
                Log.i("AiwaysLogInfo === > ","vehicleId == > " + vehicleId);
                Log.i("AiwaysLogInfo === > ","ServiceBack == > " + servicePackage);
                Log.i("AiwaysLogInfo === > ","buycar_date == > " +   CarList.getOpenInvoiceDate());

                //通过调接口查询的信息再次显示出来
                seach_tel.setText(CarList.getMobile());
                ownerCph.setText(CarList.getLicensePlateNo());
                ownerVin.setText(CarList.getVinCode());
                vinCode = CarList.getVinCode();
                ownerXm.setText(CarList.getName());
                ownerCx.setText(CarList.getVehicleType());
                ownerCxbh.setText(CarList.getVehicleNo());
                // The contact person and phone default to the owner's values, and the user can
                // still edit them.
                songxiurenyuan.setText(CarList.getName());
                songxiuTel.setText(CarList.getMobile());
                buycar_date.setText(CarList.getOpenInvoiceDate()); //购车时间
                // Codes N, Y, Z and X map to four service-pack labels; any other code leaves the
                // previous text in place.
                if ("N".equals(servicePackage)) { //服务包
                    fuwubao_car.setText("无服务包");
                } else if ("Y".equals(servicePackage)) {
                    fuwubao_car.setText("优享服务包");
                } else if ("Z".equals(servicePackage)) {
                    fuwubao_car.setText("专享服务包");
                } else if ("X".equals(servicePackage)) {
                    fuwubao_car.setText("尊享服务包");
                }

                //查询三包 服务包
                presenter.warning(CarList.getVinCode());
                presenter.serviceWarning(CarList.getVinCode(),"");

                // Reset after the queries are issued, so results arriving later only update the
                // icons.
                sbDialog = "0";
                fwhdDialog = "0";
            }
        }
    }

    /**
     * 详情 数据赋值
     * @param tracebean
     */
    @Override
    public void showDetails(TraceBean tracebean) {
        // A null bean leaves the form blank and editable.
        if (tracebean != null) {
            DetailsRace = tracebean;
            // In track mode the customer lookup is hidden and the key fields are made
            // non-focusable, so only the remaining fields can be edited.
            query_customer_layout.setVisibility(View.GONE); //查询客户信息
            seach_tel.setText(tracebean.getReservationInfoDto().getOwnerTel()); //车主电话
            seach_tel.setFocusable(false);
            ownerCph.setText(tracebean.getVehicleInfoDto().getLicensePlateNo()); // 车牌
            ownerCph.setFocusable(false);
            ownerVin.setText(tracebean.getVehicleInfoDto().getVinCode()); //VIN
            vinCode = tracebean.getVehicleInfoDto().getVinCode();
            ownerVin.setFocusable(false);
            ownerXm.setText(tracebean.getReservationInfoDto().getOwnerName()); //车主姓名
            ownerCx.setText(tracebean.getVehicleInfoDto().getVehicleType()); //车型
            ownerCxbh.setText(tracebean.getVehicleInfoDto().getVehicleNo()); //车型代码
            songxiurenyuan.setText(tracebean.getReservationInfoDto().getContactPerson()); //送修人员
            songxiuTel.setText(tracebean.getReservationInfoDto().getContactTel()); //送修人员电话

            // Unlike the lookup path, the service-pack code is also kept in the static
            // ServiceBack.
            ServiceBack = tracebean.getVehicleInfoDto().getBuyServicePack();
            if ("N".equals(ServiceBack)) { //服务包
                fuwubao_car.setText("无服务包");
            } else if ("Y".equals(ServiceBack)) {
                fuwubao_car.setText("优享服务包");
            } else if ("Z".equals(ServiceBack)) {
                fuwubao_car.setText("专享服务包");
            } else if ("X".equals(ServiceBack)) {
                fuwubao_car.setText("尊享服务包");
            }

            buycar_date.setText(tracebean.getVehicleInfoDto().getOpenInvoiceDate()); //购车时间

            // Channel codes "0" to "5" become labels. initTrace maps the labels back to the same
            // codes, so the two tables must stay in step.
            if ("0".equals(tracebean.getReservationInfoDto().getType())) {
                yyqd.setText("人工");
            }else if ("1".equals(tracebean.getReservationInfoDto().getType())) {
                yyqd.setText("400预约");
            }else if ("2".equals(tracebean.getReservationInfoDto().getType())) {
                yyqd.setText("APP预约");
            }else if ("3".equals(tracebean.getReservationInfoDto().getType())) {
                yyqd.setText("门店预约");
            }else if ("4".equals(tracebean.getReservationInfoDto().getType())) {
                yyqd.setText("TSP");
            }else if ("5".equals(tracebean.getReservationInfoDto().getType())) {
                yyqd.setText("其他");
            }
            // Only the consultant's name is shown here; fuwuguwenID is not set from the order, and
            // showServiceUsers skips its preset in this mode.
            fuwuguwen.setText(tracebean.getReservationInfoDto().getTenantConsultant()); //服务顾问
            deliver_time.setText(tracebean.getReservationInfoDto().getReservationDate()); //预约时间
            gzlx.setText(tracebean.getReservationInfoDto().getTroubleType()); //故障类型
            describe.setText(tracebean.getReservationInfoDto().getTroubleDescription()); //故障描述

            //查询三包 服务包
            presenter.warning(tracebean.getVehicleInfoDto().getVinCode());
            presenter.serviceWarning(tracebean.getVehicleInfoDto().getVinCode(),"");

            sbDialog = "0";
            fwhdDialog = "0";
        }
    }

    /**
     * Callback for a successful trace update; it only closes the screen.
     */
    @Override
    public void trace(TraceBean tracebean) {
        finish();
    }

    @Override
    public void showCusterCar(String custerCarModel) {

    }

    //服务顾问（SXPopupWindow）
    private SXPopupWindow Fwgw_Window;
    //选项
    private ArrayList<String> fuwuguwenList;

    /**
     * 服务顾问选择框
     * @param serviceTypes
     */
    public void initServiceType(List<ServiceUsersBean> serviceTypes) {
        // Index i of this list matches entry i of serviceTypes, since the names are added in
        // order.
        fuwuguwenList = new ArrayList<>();
        for (int i = 0; i < serviceTypes.size(); i++) {
            fuwuguwenList.add(serviceTypes.get(i).getRealName());
        }
        // A new window replaces any earlier one each time the list is loaded.
        Fwgw_Window = new SXPopupWindow(this, fuwuguwenList);

        Fwgw_Window.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
            @Override
            public void onCancel() {
                Fwgw_Window.dismissPopupWindow();
            }
            @Override
            public void onConfirm(Object selectedItem) {

                // The chosen name is shown at once, and the loop below looks up its login.
                fuwuguwen.setText(selectedItem.toString());
                Fwgw_Window.dismissPopupWindow();

                // The match is by real name: if two users share a name the last login wins, and
                // with no match fuwuguwenID keeps its previous value.
                for (int i = 0; i < serviceUsersList.size(); i++) {
                    if (selectedItem.toString().equals(serviceUsersList.get(i).getRealName())) {
                        fuwuguwenID = serviceUsersList.get(i).getLogin();
                    }
                }
            }
        });
    }

    /**
     * Built by initCustomTimePicker and shown from onClick.
     */
    private TimePickerView pvCustomTime; //时间选择器

    /**
     * 创建预约
     */
    private void initYY() {
        // Copies the screen fields into the shared bean; the ids come from the last lookup.
        bean.setCustomerId(customerId);
        bean.setVehicleId(vehicleId);
        bean.setTenantId(AiwaysApplication.getInstance().TENANID);
        bean.setOwnerName(ownerXm.getText().toString());
        bean.setOwnerTel(seach_tel.getText().toString());
        bean.setContactPerson(songxiurenyuan.getText().toString());
        bean.setContactTel(songxiuTel.getText().toString());
        bean.setLicensePlateNo(ownerCph.getText().toString());
        bean.setVehicleNo(ownerCxbh.getText().toString());
        bean.setCarType(ownerCx.getText().toString());
        bean.setTenantName(AiwaysApplication.getInstance().TenantName); //tenantName
        // The channel is fixed to APP, code "2".
        bean.setType("2"); //预约渠道 APP 写死
        // Text written by getTime, for example in the pattern yyyy-MM-dd HH:mm:ss.
        bean.setReservationDate(deliver_time.getText().toString());
        // Can be null if neither the login preset nor the picker has set it.
        bean.setCounselorId(fuwuguwenID);
        bean.setTenantConsultant(fuwuguwen.getText().toString());
        bean.setTroubleType(gzlx.getText().toString());
        bean.setTroubleDescription(describe.getText().toString());
        bean.setVinCode(ownerVin.getText().toString());
        bean.setOpenInvoiceDate(buycar_date.getText().toString());
        presenter.createYYOrder(bean);
    }

    /**
     * 跟踪
     */
    private void initTrace() {
        // Combines edited screen values with ids and status copied from DetailsRace. If
        // showDetails never received a bean, DetailsRace is the empty default.
        raceBean.setTenantId(AiwaysApplication.getInstance().TENANID);
        raceBean.setOwnerTel(seach_tel.getText().toString());
        raceBean.setContactPerson(songxiurenyuan.getText().toString());
        raceBean.setContactTel(songxiuTel.getText().toString());
        raceBean.setOwnerName(ownerXm.getText().toString());
        raceBean.setCustomerId(DetailsRace.getCustomerId());

        reservationInfoDto.setTenantConsultant(fuwuguwen.getText().toString());
        // The fault type is written to both the reservation and work-order fields.
        reservationInfoDto.setTroubleType(gzlx.getText().toString()); //预约故障类型
        reservationInfoDto.setWorkOrderTroubleType(gzlx.getText().toString()); //工单故障类型
        reservationInfoDto.setTroubleDescription(describe.getText().toString()); //预约故障描述
        // The one description is copied into the reservation, customer and work-order
        // descriptions.
        reservationInfoDto.setCustomerDesc(describe.getText().toString()); //客户描述
        reservationInfoDto.setWorkOrderTroubleDescription(describe.getText().toString()); //工单故障描述
        reservationInfoDto.setOwnerTel(seach_tel.getText().toString());
        reservationInfoDto.setContactPerson(songxiurenyuan.getText().toString());

        //0：人工, 1: 400预约, 2:APP预约, 3:门店预约, 4:TSP, 5:其他
        if ("人工".equals(yyqd.getText().toString())) {
            reservationInfoDto.setType("0");
        }else if ("400预约".equals(yyqd.getText().toString())) {
            reservationInfoDto.setType("1");
        }else if ("APP预约".equals(yyqd.getText().toString())) {
            reservationInfoDto.setType("2");
        }else if ("门店预约".equals(yyqd.getText().toString())) {
            reservationInfoDto.setType("3");
        }else if ("TSP".equals(yyqd.getText().toString())) {
            reservationInfoDto.setType("4");
        }else if ("其他".equals(yyqd.getText().toString())) {
            reservationInfoDto.setType("5");
        }

        reservationInfoDto.setReservationDate(deliver_time.getText().toString());
        reservationInfoDto.setContactTel(songxiuTel.getText().toString());
        reservationInfoDto.setTenantName(DetailsRace.getReservationInfoDto().getTenantName());
        reservationInfoDto.setOwnerName(ownerXm.getText().toString());
        // Id, order number, version, work-order id and status are sent back unchanged from the
        // loaded order.
        reservationInfoDto.setId(DetailsRace.getReservationInfoDto().getId());
        reservationInfoDto.setOrderNo(DetailsRace.getReservationInfoDto().getOrderNo());
        reservationInfoDto.setVersion(DetailsRace.getReservationInfoDto().getVersion());
        reservationInfoDto.setTenantId(AiwaysApplication.getInstance().TENANID);
        reservationInfoDto.setWorkOrderId(DetailsRace.getReservationInfoDto().getWorkOrderId());
        reservationInfoDto.setStatus(DetailsRace.getReservationInfoDto().getStatus());

        raceBean.setReservationInfoDto(reservationInfoDto);

        vehicleInfoDto.setVehicleNo(ownerCxbh.getText().toString());
        vehicleInfoDto.setVinCode(ownerVin.getText().toString());
        // Invoice date, id, vehicle type and service pack come from the loaded record, not from
        // the screen.
        vehicleInfoDto.setOpenInvoiceDate(DetailsRace.getVehicleInfoDto().getOpenInvoiceDate());
        vehicleInfoDto.setId(DetailsRace.getVehicleInfoDto().getId());
        vehicleInfoDto.setLicensePlateNo(ownerCph.getText().toString());
        vehicleInfoDto.setVehicleType(DetailsRace.getVehicleInfoDto().getVehicleType());
        vehicleInfoDto.setBuyServicePack(DetailsRace.getVehicleInfoDto().getBuyServicePack());

        raceBean.setVehicleInfoDto(vehicleInfoDto);
        Log.i("AiwaysLogInfo === > ","跟踪 === > " + new Gson().toJson(raceBean));
        // On success the presenter calls trace(), which closes the screen.
        presenter.trace(raceBean);
    }

    /**
     * 查询客户信息 校正
     * @return
     */
    public boolean verCustomer(){
        // Checks the three lookup fields of the customer search.
        String seachTel = seach_tel.getText().toString();
        String ownerCphStr = ownerCph.getText().toString();
        String vin = ownerVin.getText().toString();
        // The lookup is refused only when all three are empty; a VIN alone, for example, passes.
        if (TextUtils.isEmpty(seachTel) && TextUtils.isEmpty(vin) && TextUtils.isEmpty(ownerCphStr)) {
            ToastUtil.showToast("请输入手机号或VIN进行查询");
            return false;
        }

        return true;
    }

    /**
     * 校正
     * @return
     */
    public boolean ver() {
        // Checks run in this order, and the first failure shows its toast and stops.
        if ("车主姓名".equals(ownerXm.getText().toString())) {
            ToastUtil.showToast("请先查询车辆信息");
            return false;
        }else if(TextUtils.isEmpty(deliver_time.getText().toString())){
            ToastUtil.showToast("请选择预约时间");
            return false;
        }else if(TextUtils.isEmpty(gzlx.getText().toString())){
            ToastUtil.showToast("请输入故障类型");
            return false;
        }else if(TextUtils.isEmpty(describe.getText().toString())){
            ToastUtil.showToast("请输入故障描述");
            return false;
        }
        return true;
    }

    /**
     * 选择时间
     */
    public void initCustomTimePicker() {
        // Picker bounds run from one hour after now to the end of next year.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        final Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        mYear = selectedDate.get(Calendar.YEAR);
        mMonth = selectedDate.get(Calendar.MONTH);
        mDay = selectedDate.get(Calendar.DAY_OF_MONTH);
        // One hour is added to the hour when the start is set. At 10:15 the earliest choice is
        // 11:15; at 23:40 the hour becomes 24, which the lenient Calendar rolls over to 00:40 of
        // the next day.
        int hour1 = selectedDate.get(Calendar.HOUR_OF_DAY);
        int minute = selectedDate.get(Calendar.MINUTE);
        //起始时间
        startDate.set(mYear,mMonth, mDay, hour1+1, minute);
        //结束时间：明年 12 月 31 日
        endDate.set(mYear+1,11,31);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            // Writes the chosen time into the form in the getTime format.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //预约时间
                deliver_time.setText(getTime(date));
            }
        })
                .setLineSpacingMultiplier(2.0f)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate) //只能选择起始时间之后
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // Custom buttons: confirm reads back the selection before dismissing,
                        // while cancel only dismisses and leaves deliver_time unchanged.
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
                                //关闭按钮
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
     * Formats with a 24-hour clock and seconds, in the device's default time zone; a new formatter
     * is made on each call.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
}
