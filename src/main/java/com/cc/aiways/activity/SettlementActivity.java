/*
 * Runs the settlement step for one repair order. getPramars reads the order figures from the
 * intent. The presenter is then asked for the stored settlement values for mid and the tenant, and
 * showSettlementOrganize writes them into the fields. The user may pick a next maintenance time
 * and enter the received amount. Tapping JS_btn blocks a repeat settlement, then runs ver, then
 * saveSettlement, which combines the intent values with the screen text into one SettlementSave
 * for the presenter. On success showSave closes this screen and the repair-work screen.
 */
package com.cc.aiways.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cc.aiways.AiwaysApplication;
import com.cc.aiways.R;
import com.cc.aiways.model.SettlementSave;
import com.cc.aiways.presenter.ISettlementActivityPresenter;
import com.cc.aiways.presenter.impl.SettlementActivityPresenter;
import com.cc.aiways.uiview.ISettlementActivityView;
import com.cc.aiways.utils.ToastUtil;
import com.cc.aiways.view.TimePickerView;
import com.cc.aiways.view.wheel.CustomListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SettlementActivity extends MVPActivity<ISettlementActivityPresenter> implements ISettlementActivityView , View.OnClickListener {

    private int mid; //结算单ID
    private String type; //维修状态
    private String settlementNo; //结算单编号
    private int customerId; //客户ID
    private String licensePlateNo; //车牌号
    private String vinCode; //车架号
    private String ownerName; //客户姓名
    private String orderNo; // 工单编号
    private String workOrderNo; // 预约单编号
    private float materialCost; // 配件总费用
    private float workHoursCost; // 工时总费用
    private float otherCost; // 其他总费用
    private float totalCost; // 总费用
    /**
     * Starts empty; getPramars may replace these two lists with whatever the intent carries, and
     * saveSettlement passes them on as they are.
     */
    private ArrayList<SettlementSave.project> projectList = new ArrayList<>(); //维修项目详情
    private ArrayList<SettlementSave.material> materialList = new ArrayList<>();//配件详情
    /**
     * Rebuilt by saveSettlement on every save, so it only ever holds the single maintenance entry
     * made there.
     */
    private ArrayList<SettlementSave.maintenance> maintenanceList = new ArrayList<>();//维修工单详情


    private TextView LatelyTime;
    private TextView LatelyLC;

    private TextView NextTime;
    private TextView NextLC;
    private TextView SettlementMoney;
    private EditText ReceiptsMoney;
    private TextView JS_btn;

    private int nextlc_int;//下次维修里程
    private int lastlc_int;//上次维修里程

    /**
     * A new request object is built on each save; between saves it keeps the last one sent.
     */
    private SettlementSave vm;
    private SettlementSave.maintenance maintenance;


    /**
     * Extras are read only when "id" is present; otherwise mid and customerId stay 0, the strings
     * stay null, the costs stay 0 and the lists stay empty. If "project" or "materials" is
     * missing, getSerializableExtra returns null and replaces the empty list. maintenanceList is
     * never taken from the intent.
     */
    private void getPramars() {
        if (intent != null && intent.hasExtra("id")) {
            mid = intent.getIntExtra("id", 0);
            type = intent.getStringExtra("type");
            settlementNo = intent.getStringExtra("settlementNo");
            customerId = intent.getIntExtra("customerId", 0);
            licensePlateNo = intent.getStringExtra("licensePlateNo");
            vinCode = intent.getStringExtra("vinCode");
            ownerName = intent.getStringExtra("ownerName");
            orderNo = intent.getStringExtra("orderNo");
            workOrderNo = intent.getStringExtra("workOrderNo");
            materialCost = intent.getFloatExtra("materialCost", 0);
            workHoursCost = intent.getFloatExtra("workHoursCost", 0);
            otherCost = intent.getFloatExtra("otherCost", 0);
            totalCost = intent.getFloatExtra("totalCost", 0);
            projectList = (ArrayList<SettlementSave.project>) intent.getSerializableExtra("project");
            materialList = (ArrayList<SettlementSave.material>) intent.getSerializableExtra("materials");

            Log.i("AiwaysLogInfo === > ", "customerId = " + customerId);
            Log.i("AiwaysLogInfo === > ", "licensePlateNo = " + licensePlateNo);
            Log.i("AiwaysLogInfo === > ", "vinCode = " + vinCode);
            Log.i("AiwaysLogInfo === > ", "orderNo = " + orderNo);
            Log.i("AiwaysLogInfo === > ", "workOrderNo = " + workOrderNo);
            Log.i("AiwaysLogInfo === > ", "materialCost = " + materialCost);
            Log.i("AiwaysLogInfo === > ", "workHoursCost = " + workHoursCost);
            Log.i("AiwaysLogInfo === > ", "otherCost = " + otherCost);
            Log.i("AiwaysLogInfo === > ", "totalCost = " + totalCost);

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settlement_activity);
        // Has to run before the request below, because mid comes from the extras; with no "id"
        // extra the request goes out with mid 0.
        getPramars();//获取传过来的结算单ID
        initView();
        // The reply arrives in showSettlementOrganize, which fills the fields that ver later
        // checks.
        presenter.getSettlementOrganize(mid, AiwaysApplication.getInstance().TENANID);
    }

    @Override
    protected ISettlementActivityPresenter createPresenter() {
        return new SettlementActivityPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("结算");
        hideGPSImage();
        ShowBack();
        LatelyTime = (TextView) findViewById(R.id.LatelyTime);
        LatelyLC = (TextView) findViewById(R.id.LatelyLC);

        NextTime = (TextView) findViewById(R.id.NextTime);
        NextTime.setOnClickListener(this);
        // NextTime is already bound at this point, so the picker's select callback can write into
        // it.
        initCustomTimePicker();
        NextLC = (TextView) findViewById(R.id.NextLC);
        SettlementMoney = (TextView) findViewById(R.id.SettlementMoney);
        ReceiptsMoney = (EditText) findViewById(R.id.ReceiptsMoney);
        JS_btn = (TextView) findViewById(R.id.JS_btn);
        JS_btn.setOnClickListener(this);
    }

    private TimePickerView pvCustomTime;

    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * The picker opens at the current time. Its range runs from one hour after now ("end" is the
     * lower bound) up to 31 December of next year. For example, at 14:30 the earliest time that
     * can be picked is 15:30 the same day. Calendar is lenient by default, so at 23:xx the hour 24
     * rolls over to 00 of the next day.
     */
    public void initCustomTimePicker() {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        mYear = start.get(Calendar.YEAR);
        mMonth = start.get(Calendar.MONTH);
        mDay = start.get(Calendar.DAY_OF_MONTH);
        int hour = start.get(Calendar.HOUR_OF_DAY);
        int min = start.get(Calendar.MINUTE);
        end.set(mYear, mMonth, mDay, hour + 1, min);

        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so 11 is December.
        selectedDate.set(mYear + 1, 11, 31);

        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked time is shown as yyyy-MM-dd HH:mm:ss, and saveSettlement sends this
                // same text as the next maintenance time.
                NextTime.setText(getTime(date));//设置文字
            }
        })
                .setLineSpacingMultiplier(2.0f)
                .setDate(start)
                .setRangDate(end, selectedDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The finish button calls returnData and then closes the picker; the
                        // cancel button only closes it, so NextTime keeps its old text.
                        final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();

                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomTime.dismiss();

                            }
                        });
                    }
                })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.JS_btn:
                Log.i("AiwaysLogInfo === > ", "settlementNo == " + settlementNo);
                Log.i("AiwaysLogInfo === > ", "type == " + type);
                // Blocks only when type is "7" and settlementNo is non-empty. For a null
                // settlementNo, !"".equals(null) is true but the null check fails, so type "7"
                // with no number still goes on to save.
                if("7".equals(type) && !"".equals(settlementNo) && settlementNo != null){
                    ToastUtil.showToast("已生成结算单，无法重复结算");
                } else {
                    // ver has to pass first, because saveSettlement parses the fields without
                    // catching NumberFormatException.
                    if (ver()) {
                        saveSettlement();
                    }
                }
                break;

            case R.id.NextTime:
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
                break;
        }
    }


    /**
     * Builds the request from the intent values and the on-screen fields. Integer.parseInt and
     * Float.parseFloat throw NumberFormatException on empty or non-numeric text. ver() checks that
     * NextLC, SettlementMoney and ReceiptsMoney hold numbers before this runs.
     */
    public void saveSettlement() {
        vm = new SettlementSave();
        vm.setId(mid);
        vm.setCustomerId(customerId);   //客户ID
        vm.setOwnerName(ownerName);     // 客户姓名
        vm.setLicensePlateNo(licensePlateNo); // 车牌号
        vm.setVinCode(vinCode); // 车架号
        vm.setTenantId(AiwaysApplication.getInstance().TENANID); // 租户ID
        vm.setWorkHoursCost(workHoursCost); // 应收工时费用
        vm.setMaterialCost(materialCost);  // 应收配件金额
        vm.setOtherCost(otherCost);        // 其它费用
        vm.setTotalCost(totalCost);

        // Every settlement made here is sent with pay status "0".
        vm.setPayStatus("0"); //	付款状态

        String lastMaintenanceTime = LatelyTime.getText().toString().trim(); //	上次保养完时间
        String lastlc = LatelyLC.getText().toString().trim();
        // An empty last-mileage field, for example when the stored data never loaded, is sent as 0
        // instead of being parsed.
        if (!"".equals(lastlc) && lastlc != null) {
            vm.setLastMileage(Integer.parseInt(lastlc)); // 上次保养里程数
        } else {
            vm.setLastMileage(0);
        }
        vm.setLastMaintenanceTime(lastMaintenanceTime);

        // Not trimmed. Empty text is sent as null rather than "", so an unpicked next time goes
        // out with no value.
        String nextMaintenanceTime = NextTime.getText().toString(); //	下次保养时间
            if (!"".equals(nextMaintenanceTime) && nextMaintenanceTime != null) {
                vm.setNextMaintenanceTime(nextMaintenanceTime);
            }else {
                vm.setNextMaintenanceTime(null);
            }

        String nextlc = NextLC.getText().toString().trim();  //下次维修里程

        // Safe to parse only because ver parsed the same trimmed text just before.
        vm.setNextMileage(Integer.parseInt(nextlc));  // 下次保养里程数

        // Parsed from the untrimmed text, which is exactly what ver checked.
        vm.setSettlementCost(Float.parseFloat(SettlementMoney.getText().toString()));  //结算应收金额

        vm.setActualCost(Float.parseFloat(ReceiptsMoney.getText().toString()));//实收金额


        vm.setProject(projectList);  //维修项目
        vm.setMaterial(materialList); //	材料


        // The one maintenance entry uses mid both as its own id and as maintenanceId, with an
        // empty settlementId. Its costs repeat the intent figures that the request itself carries.
        maintenance = new SettlementSave.maintenance();
        maintenance.setId(mid);
        maintenance.setSettlementId("");
        maintenance.setMaintenanceId(mid);
        maintenance.setOrderNo(orderNo);
        maintenance.setWorkOrderNo(workOrderNo);
        maintenance.setMaterialCost(materialCost); // 配件总费用
        maintenance.setWorkHoursCost(workHoursCost);     // 工时总费用
        maintenance.setOtherCost(otherCost);        // 其它总费用
        maintenance.setTotalCost(totalCost);
        // Cleared first so that a second tap, for example after a failed save, does not add a
        // duplicate entry.
        maintenanceList.clear();
        maintenanceList.add(maintenance);

        vm.setMaintenance(maintenanceList); // 维修工单

        // showSave is the view callback for a finished save.
        presenter.SettlementSave(vm);
    }


    private String getTime(Date date) {//可根据需要自行截取数据显示
        // A new formatter is made on each call, using the device's default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    public void showSettlementOrganize(SettlementSave data) {
        if (data != null) {
            LatelyTime.setText(data.getLastMaintenanceTime());
            // The "" + prefix turns the numbers into text. NextLC and SettlementMoney get text
            // only here, which is what the first check in ver depends on.
            LatelyLC.setText("" + data.getLastMileage());

            NextTime.setText(data.getNextMaintenanceTime());
            NextLC.setText("" + data.getNextMileage());

            SettlementMoney.setText("" + data.getSettlementCost());
            // The received amount is prefilled with the stored actual cost, and the user may edit
            // it before settling.
            ReceiptsMoney.setText("" + data.getActualCost());

        }
    }

    @Override
    public void showSave() {
        ToastUtil.showToast("生成结算单成功");
        finish();
        // Also closes the repair-work screen through its static RepairWorkAc reference, so going
        // back does not return the user to that finished order.
        RepairWorkActivity.RepairWorkAc.finish();
    }

    /**
     * Checks that the stored figures have loaded and that the received amount is a number.
     */
    public boolean ver() {

        // NextLC and SettlementMoney are filled only by showSettlementOrganize, so if either fails
        // to parse, the stored data is taken as not loaded.
        try {
            Integer.parseInt(NextLC.getText().toString().trim());
            Float.parseFloat(SettlementMoney.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtil.showToast("结算数据未加载");
            return false;
        }

        // An empty field gets its own prompt before the parse check below.
        if(TextUtils.isEmpty(ReceiptsMoney.getText().toString())){
            ToastUtil.showToast("请输入实收金额");
            return false;
        }

        try {
            // Text such as "12a" fails here and gets the same prompt as an empty field.
            Float.parseFloat(ReceiptsMoney.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtil.showToast("请输入实收金额");
            return false;
        }

        return true;
    }

}
