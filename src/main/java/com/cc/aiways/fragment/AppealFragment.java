/*
 * Runs a vehicle reception form. onCreateView inflates and caches the layout once, and initViews
 * binds the widgets to static fields. A presenter loads dictionary lists, customer cars and
 * last-visit data, which come back through the show callbacks. Most form state is static, so the
 * static handler can reach it without holding this fragment, and that handler redraws the project
 * and material lists with their totals for message codes 1, 2 and 3. onClick opens pickers,
 * popups, the dialer or other screens; results with code 2 come back through onActivityResult. ver
 * and verCustomer check the fields and show a toast for the first problem.
 */
package com.cc.aiways.fragment;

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
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.aiways.AiwaysApplication;
import com.cc.aiways.R;
import com.cc.aiways.activity.CustomerCarActivity;
import com.cc.aiways.activity.EnclosureActivity;
import com.cc.aiways.activity.FaultCodeActivity;
import com.cc.aiways.activity.QueryItemsActivity;
import com.cc.aiways.activity.QueryProItemsActivity;
import com.cc.aiways.activity.ReceptionFragmentActivity;
import com.cc.aiways.activity.SetMealActivity;
import com.cc.aiways.adapter.MaterialAdapter;
import com.cc.aiways.adapter.ProjectAdapter;
import com.cc.aiways.model.CustomerCar;
import com.cc.aiways.model.DiagnoseDTO;
import com.cc.aiways.model.EnclosureBean;
import com.cc.aiways.model.LastTimeBean;
import com.cc.aiways.model.ProAndMaterBean;
import com.cc.aiways.model.WXLX;
import com.cc.aiways.model.WxlxAndJssxBean;
import com.cc.aiways.presenter.IAppealFragmentPresenter;
import com.cc.aiways.presenter.impl.AppealFragmentPresenter;
import com.cc.aiways.uiview.IAppealFragmentView;
import com.cc.aiways.utils.AppUtils;
import com.cc.aiways.utils.GsonUtils;
import com.cc.aiways.utils.ToastUtil;
import com.cc.aiways.view.SXPopupWindow;
import com.cc.aiways.view.TimePickerView;
import com.cc.aiways.view.wheel.CustomListener;
import com.google.gson.Gson;
import com.zhouyou.view.seekbar.SignSeekBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The fragment is its own click listener and wait-mode radio listener. It also implements the view
 * interface that AppealFragmentPresenter reports back to.
 */
public class AppealFragment extends MVPFragment<IAppealFragmentPresenter> implements IAppealFragmentView, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * These widget references are static, so every later instance overwrites them, and they stay
     * reachable through the class after the view is gone.
     */
    public static EditText ownerTel, licensePlateNo, vinCode, songxiuname, tel, Other, describe, seach_tel, lc;
    public static TextView ownerName, sexTextView, SetMeal, repairType, deliver_time;
    private TextView dd_time, enclosure, fault;
    private RelativeLayout add_peoject_layout, add_material_layout, query_customer_layout;
    private TextView scbysj, scbylc, scwxsj, scwxlc, yyzsl, yyzcs, scfwgw, scmyd;
    /**
     * The two price labels are rewritten only by the static handler, with integer sums followed by
     * " 元".
     */
    public static TextView ProjectTotalPrice, MaterialTotalPrice, seekbar_tv;
    public TextWatcher lc_watcher;
    /**
     * These mileage values are filled by lc_watcher, and wxlc_int also by each car lookup. They
     * stay 0 until a field is parsed and keep their last value across fragment instances, because
     * nothing resets them.
     */
    public static int bylc_int, wxlc_int, lc_int, max_int;
    private RadioGroup dhfs_group;
    private RadioButton zaidian, lidian;
    private SignSeekBar seekbar;


    // 页面跳转请求码
    private int CARINFO = 2, ENCLOSURECODE = 0, FAULTCODE = 1, PROJECTCODE = 0, MaterialCODE = 1;

    /**
     * The adapters are rebuilt from the static lists each time the handler gets a message, not
     * updated in place.
     */
    public static RecyclerView projectRecyclerview, materialRecyclerview;
    public static ProjectAdapter mAdapter;
    public static MaterialAdapter materialmAdapter;
    /**
     * This list is empty until showParentKey replaces it. While it is empty, tapping the repair
     * type shows an error toast and no picker.
     */
    public static List<WXLX> WXLX_list = new ArrayList<>();

    /**
     * onCreateView resets the two child lists to new empty lists on first creation. The handler
     * reads them for display and totals, and the material button reads the project list.
     */
    public static DiagnoseDTO.projects ProjectschildBean;
    public static ArrayList<DiagnoseDTO.projects> ProjectschildList;
    public static DiagnoseDTO.materials MaterialschildBean;
    public static ArrayList<DiagnoseDTO.materials> MaterialschildList;
    private TimePickerView pvCustomTime;
    private int mYear, mMonth, mDay;

    public static int wxlx_id;
    public static String wxlx_key, wxlxString;
    public static long vehicleId; //车辆id
    public static long customerId; //车主id
    public static String OrderNo;
    public static String WorkOrderNo; //客服工单号
    public static String waitMode = ""; // 1 - 在店等待  0 - 离店等待
    public static String enclosureType = "";
    /**
     * onCreateView resets this list on first creation, and the fragment itself never fills it.
     */
    public static ArrayList<EnclosureBean> enclosureList = new ArrayList<>();
    public static String otherEditString = "";

    /**
     * diagnoseDTO and DTOList become the same object once the fault screen returns, because both
     * are assigned the same reference.
     */
    public static DiagnoseDTO diagnoseDTO = new DiagnoseDTO();
    public static DiagnoseDTO DTOList = new DiagnoseDTO();
    private List<CustomerCar> CARmList = new ArrayList<>();
    /**
     * Read in onActivityResult after the customer search screen returns with CARINFO. The fragment
     * never assigns it, only reads it.
     */
    public static CustomerCar CarList = new CustomerCar();
    private String editCheck = "0";

    /**
     * Set from the material dialog's chosen row just before QueryItemsActivity opens. They keep
     * that choice until another row is picked.
     */
    public static String projectOrderNo = "";
    public static String projectOrderName = "";

    /**
     * DialogdataNo and DialogdataName are parallel lists. Index i in both refers to project i of
     * ProjectschildList, which is what lets a dialog row position map back to a project number.
     */
    private List<String> DialogdataNo;
    private List<String> DialogdataName;
    private List<ProAndMaterBean> data;
    private ProAndMaterBean proAndMaterBean;
    private ListView listView;
    private AlertDialog alertDialog;
    private View MaterialDialogView;
    private ArrayAdapter<String> adapter;
    /**
     * This holds the activity from the last initViews call. The static handler needs it to build
     * adapters because it has no fragment instance.
     */
    public static Activity mContent;
    /**
     * The cached root view. Once it is set, later onCreateView calls detach it from its old parent
     * and return it again, without a new inflate or initViews.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached and reused. Only the first creation resets the static form
        // state and binds the widgets.
        if (view == null) {
            // These resets run only once per fragment instance, before the widgets are bound.
            // Because of that, a reused cached view keeps whatever the user has already entered.
            DTOList = new DiagnoseDTO();
            diagnoseDTO = new DiagnoseDTO();
            FaultCodeActivity.diagnoseDTO = new DiagnoseDTO();
            waitMode = "";
            enclosureType = "";
            enclosureList = new ArrayList<>();
            ProjectschildList = new ArrayList<>();
            MaterialschildList = new ArrayList<>();
            view = inflater.inflate(R.layout.appeal_fragment, container, false);
            initViews(view);
        } else {
            // A view can only have one parent. The cached view is detached from its old parent
            // here so the container can attach it again without an exception.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }

        // ---------- 获取维修类型
        presenter.getParentKey(AiwaysApplication.getInstance().TENANID, "HJWXLX");
        // Together with the call above, this runs on every onCreateView, including ones that reuse
        // the cached view. The dictionary lists are therefore fetched again each time, and the
        // results arrive through showParentKey and showWxlxAndJssx.
        presenter.getWxlxAndJssx(AiwaysApplication.getInstance().TENANID, "WXLX");

        return view;
    }


    /**
     * Binds each widget to its static field and attaches listeners. It then builds the seek bar
     * and time picker. For the "intoMaintenance" entry, it also prefills the form from
     * TodayFragment.mData.
     */
    @Override
    public void initViews(View view) {

        // This must be stored before the handler builds any adapter, since the handler uses it as
        // the context.
        mContent = getActivity();

        // ---------- 车辆信息 ----------
        ownerTel = (EditText) view.findViewById(R.id.ownerTel);  // 车主电话
        licensePlateNo = (EditText) view.findViewById(R.id.licensePlateNo);  // 车牌号
        ownerName = (TextView) view.findViewById(R.id.ownerName);  // 车主姓名
        vinCode = (EditText) view.findViewById(R.id.vinCode);  // 车辆VIN码


        // ---------- 送修人信息 ---------
        songxiuname = (EditText) view.findViewById(R.id.songxiuname); // 送修人
        tel = (EditText) view.findViewById(R.id.tel);  // 联系方式
        // The contact number field acts as a dial shortcut when tapped, as well as being editable
        // text.
        tel.setOnClickListener(this);
        sexTextView = (TextView) view.findViewById(R.id.sexTextView);  // 送修人性别
        sexTextView.setOnClickListener(this);

        // ---------- 服务产品 ----------
        Other = (EditText) view.findViewById(R.id.Other);  // 其它
        SetMeal = (TextView) view.findViewById(R.id.SetMeal);  //维修套餐

        describe = (EditText) view.findViewById(R.id.describe);  // 描述

        seach_tel = (EditText) view.findViewById(R.id.seach_tel);  // 客户搜索
        seach_tel.setOnClickListener(this);
        dd_time = (TextView) view.findViewById(R.id.dd_time);  // 预约到店时间
        scbysj = (TextView) view.findViewById(R.id.scbysj);  // 上次保养时间
        scbylc = (TextView) view.findViewById(R.id.scbylc);  // 上次保养里程
        scwxsj = (TextView) view.findViewById(R.id.scwxsj);  // 上次维修时间
        scwxlc = (TextView) view.findViewById(R.id.scwxlc);  // 上次维修里程
        scfwgw = (TextView) view.findViewById(R.id.scfwgw);  // 上次服务顾问
        scmyd = (TextView) view.findViewById(R.id.scmyd);  // 上次满意度

        yyzsl = (TextView) view.findViewById(R.id.yyzsl);  // 优惠券数量
        yyzcs = (TextView) view.findViewById(R.id.yyzcs);  // 优惠券次数
        dhfs_group = (RadioGroup) view.findViewById(R.id.dhfs_group);  // 等待方式
        // Checking a radio button sets the static waitMode to "0" or "1". ver rejects the form
        // while waitMode is still empty.
        dhfs_group.setOnCheckedChangeListener(this);
        zaidian = (RadioButton) view.findViewById(R.id.zaidian); // 在店等待
        lidian = (RadioButton) view.findViewById(R.id.lidian); // 离店等待

        // ---------- 录入产品 ----------
        Other = (EditText) view.findViewById(R.id.Other);  // 其它
        SetMeal.setOnClickListener(this);  //维修套餐
        describe = (EditText) view.findViewById(R.id.describe);  // 描述

        seekbar_tv = (TextView) view.findViewById(R.id.seekbar_tv);  // 滑动条数值
        seekbar = (SignSeekBar) view.findViewById(R.id.seekbar);
        deliver_time = (TextView) view.findViewById(R.id.deliver_time);  //  交车时间
        deliver_time.setOnClickListener(this);
        lc = (EditText) view.findViewById(R.id.lc);  //  里程
        lc.setOnClickListener(this);
        // Only afterTextChanged does any work. The before and on callbacks are empty.
        lc_watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit of lc re-parses all three mileage texts. An empty text leaves the
            // previous int unchanged.
            @Override
            public void afterTextChanged(Editable s) {
                // The last-service and last-repair mileages are read from their labels at the
                // moment lc changes, not when those labels were filled.
                String bylc_string = scbylc.getText().toString();
                String wxlc_string = scwxlc.getText().toString();

                // Integer.parseInt throws NumberFormatException on any text that is not a plain
                // integer. For example, "12000" parses, while "12000.5" or "12,000" do not.
                if (!"".equals(bylc_string) && bylc_string != null) {
                    bylc_int = Integer.parseInt(bylc_string);
                }
                if (!"".equals(wxlc_string) && wxlc_string != null) {
                    wxlc_int = Integer.parseInt(wxlc_string);
                }
                if (!"".equals(s.toString()) && s.toString() != null) {
                    lc_int = Integer.parseInt(s.toString());
                }
            }
        };
        // The watcher is added after the field is bound, so nothing is parsed until the user edits
        // lc. The car lookups also set wxlc_int directly.
        lc.addTextChangedListener(lc_watcher);


        repairType = (TextView) view.findViewById(R.id.repairType);  //  维修类型
        repairType.setOnClickListener(this);
        enclosure = (TextView) view.findViewById(R.id.enclosure);  //  随车附件
        enclosure.setOnClickListener(this);
        fault = (TextView) view.findViewById(R.id.fault);  //  故障场景
        fault.setOnClickListener(this);

        ProjectTotalPrice = (TextView) view.findViewById(R.id.ProjectTotalPrice);   //  项目清单总价
        projectRecyclerview = (RecyclerView) view.findViewById(R.id.projectsList);  //  项目清单
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        projectRecyclerview.setLayoutManager(linearLayoutManager);
        add_peoject_layout = (RelativeLayout) view.findViewById(R.id.add_peoject_layout); //  添加项目
        add_peoject_layout.setOnClickListener(this);

        MaterialTotalPrice = (TextView) view.findViewById(R.id.MaterialTotalPrice);   //  材料清单总价
        materialRecyclerview = (RecyclerView) view.findViewById(R.id.materiaList);  //  材料清单
        LinearLayoutManager materialLayoutManager = new LinearLayoutManager(getActivity());
        materialLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        materialRecyclerview.setLayoutManager(materialLayoutManager);
        add_material_layout = (RelativeLayout) view.findViewById(R.id.add_material_layout); //  添加材料
        add_material_layout.setOnClickListener(this);
        query_customer_layout = (RelativeLayout) view.findViewById(R.id.query_customer_layout);
        query_customer_layout.setOnClickListener(this);


        // The seek bar and time picker are both built on every initViews call. The picker must
        // exist before the delivery-time tap can show it.
        initSeekBar();
        initCustomTimePicker();

        // When the reception activity's flag equals "intoMaintenance", the order, customer and
        // vehicle fields are taken from TodayFragment.mData and locked. The repair type is fixed
        // to a preset text and made unclickable. Then the last-visit lookup by VIN and a customer
        // search by phone, plate and VIN are sent to the presenter.
        if ("intoMaintenance".equals(ReceptionFragmentActivity.receptionNo)) {
            OrderNo = TodayFragment.mData.getReservationNo();
            WorkOrderNo = TodayFragment.mData.getWorkOrderNo();

            Log.i("AiwaysLogInfo === > ", "预约单号 ---- " + OrderNo);
            Log.i("AiwaysLogInfo === > ", "客服工单号 ---- " + WorkOrderNo);


            seach_tel.setText(TodayFragment.mData.getOwnerTel());
            seach_tel.setEnabled(false);
            seach_tel.setFocusable(false);

            // Long.parseLong throws NumberFormatException if either id string is not a decimal
            // number.
            vehicleId = Long.parseLong(TodayFragment.mData.getVehicleId());
            customerId = Long.parseLong(TodayFragment.mData.getCustomerId());

            ownerTel.setText(TodayFragment.mData.getOwnerTel());
            ownerTel.setEnabled(false);
            ownerTel.setFocusable(false);
            licensePlateNo.setText(TodayFragment.mData.getLicensePlateNo());
            licensePlateNo.setEnabled(false);
            licensePlateNo.setFocusable(false);
            ownerName.setText(TodayFragment.mData.getOwnerName());
            vinCode.setText(TodayFragment.mData.getVinCode());
            vinCode.setEnabled(false);
            vinCode.setFocusable(false);
            songxiuname.setText(TodayFragment.mData.getContactPerson());
            songxiuname.setEnabled(false);
            songxiuname.setFocusable(false);
            tel.setText(TodayFragment.mData.getContactTel());
            tel.setEnabled(false);
            tel.setFocusable(false);
            // This text differs from the "请选择" placeholder, so ver's repair-type check passes
            // without any pick being made.
            repairType.setText("非售前维修");
            repairType.setOnClickListener(null);
            describe.setText(TodayFragment.mData.getFaultDesc());

            //获取车辆相关上一次保养信息
            presenter.SearchLastTimeVin(vinCode.getText().toString());
            /*获取该车绑定的客户信息及其他信息*/
            presenter.SearchCustomer(seach_tel.getText().toString(), licensePlateNo.getText().toString(), vinCode.getText().toString());


        }

    }

    // 初始化SeekBar
    private void initSeekBar() {
        // Only the live progress change updates the UI. The other callbacks just build strings.
        seekbar.setOnProgressChangedListener(new SignSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                String result = String.format(Locale.CHINA, "onChanged int:%d, float:%.1f", progress, progressFloat);
                // The label shows the whole-number progress. For example, progress 35 shows "35".
                seekbar_tv.setText("" + progress);
            }

            @Override
            public void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat) {
                String result = String.format(Locale.CHINA, "onActionUp int:%d, float:%.1f", progress, progressFloat);
            }

            @Override
            public void getProgressOnFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                String result = String.format(Locale.CHINA, "onFinally int:%d, float:%.1f", progress, progressFloat);
            }
        });
    }

    // 初始化TimePicker
    public void initCustomTimePicker() {
        // The picker opens on the current date. The selectable range runs from today to the last
        // day of next year.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        mYear = selectedDate.get(Calendar.YEAR);
        mMonth = selectedDate.get(Calendar.MONTH);
        mDay = selectedDate.get(Calendar.DAY_OF_MONTH);
        int mHour_12 = selectedDate.get(Calendar.HOUR);
        int mMin = selectedDate.get(Calendar.MINUTE);
        // 可选范围：今天至明年年底
        startDate.set(mYear, mMonth, mDay);
        // Calendar months are zero-based, so 11 is December. For example, if the current year is
        // Y, the latest selectable day is December 31 of Y+1.
        endDate.set(mYear + 1, 11, 31,
                mHour_12, mMin);

        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the delivery-time label is updated. The chosen date is kept as formatted
                // text, not as a Date field.
                deliver_time.setText(getTime(date));
            }
        })
                .setLineSpacingMultiplier(2.0f)

                .setDate(selectedDate)

                .setRangDate(startDate, endDate)//起始终止年月日设定

                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the wheel's current value to onTimeSelect,
                                // which fills deliver_time. Cancel only dismisses, so the label
                                // keeps its previous text.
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
                .setType(TimePickerView.Type.ALL)//默认全部显示
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
    }

    // 初始化维修类型 PopupWindow
    public void initRepairType() {
        // The popup shows the display values of WXLX_list in list order. The dictionary key is
        // found again from the chosen value on confirm.
        repairTypeList = new ArrayList<>();
        for (int i = 0; i < WXLX_list.size(); i++) {
            repairTypeList.add(WXLX_list.get(i).getValue());
        }

        SXPopupWindow HyWindow = new SXPopupWindow(getActivity(), repairTypeList);
        HyWindow.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
            @Override
            public void onCancel() {
                HyWindow.dismissPopupWindow();
            }

            @Override
            public void onConfirm(Object obj) {

                // The scan does not stop at a match, so if two entries share a value, the last
                // one's key wins. If nothing matches, wxlx_key keeps its previous value.
                for (int i = 0; i < WXLX_list.size(); i++) {
                    if (obj.toString().equals(WXLX_list.get(i).getValue())) {
                        wxlx_key = WXLX_list.get(i).getDictKey();
                    }
                }

                repairType.setText(obj.toString());
                // The static wxlxString and the label both carry the chosen display value. The
                // repair type check in ver compares the label against the placeholder.
                wxlxString = obj.toString();
                HyWindow.dismissPopupWindow();
            }
        });
        HyWindow.showPopupWindow(getActivity());
    }

    private String getTime(Date date) {
        // A new formatter is built on each call, with a 24-hour pattern down to seconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /* 维修类型集合 */
    private ArrayList<String> repairTypeList;
    public static String sex; //性别
    private ArrayList<String> sexTypeList;

    /**
     * Offers two fixed choices and stores a code in the static sex field: "男" gives "1" and "女"
     * gives "0".
     */
    public void initSexType() {
        sexTypeList = new ArrayList<>();
        sexTypeList.add("男");
        sexTypeList.add("女");

        SXPopupWindow SexWindow = new SXPopupWindow(getActivity(), this.sexTypeList);
        SexWindow.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
            @Override
            public void onCancel() {
                SexWindow.dismissPopupWindow();
            }

            @Override
            public void onConfirm(Object obj) {
                sexTextView.setText(obj.toString());
                // Any other value leaves sex unchanged, though the label still shows the chosen
                // text.
                if ("男".equals(obj.toString())) {
                    sex = "1";
                } else if ("女".equals(obj.toString())) {
                    sex = "0";
                }
                SexWindow.dismissPopupWindow();
            }
        });
        SexWindow.showPopupWindow(getActivity());
    }


    @Override
    public void onClick(View v) {

        // Each case handles one bound widget. Ids that are not listed fall through with no action.
        switch (v.getId()) {
            case R.id.tel:
                // ACTION_DIAL only opens the dialer with the number filled in. An empty field does
                // nothing.
                if (!"".equals(tel.getText().toString())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + tel.getText().toString());
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            case R.id.sexTextView:
                initSexType();
                break;
            case R.id.seach_tel:
                if (!"".equals(seach_tel.getText().toString())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + seach_tel.getText().toString());
                    intent.setData(data);
                    startActivity(intent);
                }

                break;
            case R.id.SetMeal:
                startActivity(new Intent(getActivity(), SetMealActivity.class)
                        .putExtra("setMealType", "appeal"));
                break;
            case R.id.add_peoject_layout:
                startActivity(new Intent(getActivity(), QueryProItemsActivity.class)
                        .putExtra("intent", "appealFragment"));
                break;
            case R.id.add_material_layout:

                // Gson writes an empty list as "[]", so that string comparison below stands for
                // "no projects chosen yet".
                String json = new Gson().toJson(ProjectschildList).toString();

                // A repair type must be chosen before projects are checked. The dialog opens only
                // when both checks pass.
                if ("请选择".equals(repairType.getText().toString())) {
                    ToastUtil.showToast("请选择维修类型");
                } else if ("[]".equals(json)) {
                    ToastUtil.showToast("请先选择项目清单");
                } else {
                    // All three lists are rebuilt on every tap, so the dialog always reflects the
                    // current project list.
                    data = new ArrayList<>();
                    DialogdataNo = new ArrayList<>();
                    DialogdataName = new ArrayList<>();

                    for (int i = 0; i < ProjectschildList.size(); i++) {
                        proAndMaterBean = new ProAndMaterBean();
                        proAndMaterBean.setProjectName(ProjectschildList.get(i).getProjectName());
                        proAndMaterBean.setProjectNo(ProjectschildList.get(i).getProjectNo());
                        data.add(proAndMaterBean);
                    }

                    // data has the same size as ProjectschildList, so j indexes both safely. The
                    // name and number lists stay aligned by position.
                    for (int j = 0; j < data.size(); j++) {
                        DialogdataName.add(ProjectschildList.get(j).getProjectName());
                        DialogdataNo.add(ProjectschildList.get(j).getProjectNo());
                    }
                    MaterialDialog();
                }
                break;
            case R.id.query_customer_layout:
                // verCustomer needs at least one of phone, VIN or plate. The search screen gets
                // all four current values and replies under CARINFO.
                if (verCustomer()) {
                    startActivityForResult(new Intent(getActivity(), CustomerCarActivity.class)
                            .putExtra("seachType", "appeal")
                            .putExtra("name", ownerName.getText().toString())
                            .putExtra("mobile", seach_tel.getText().toString())
                            .putExtra("licensePlateNo", licensePlateNo.getText().toString())
                            .putExtra("vinCode", vinCode.getText().toString()), CARINFO);
                }
                break;
            case R.id.deliver_time:
                // The picker is created in initViews, so a tap is ignored only if initViews never
                // ran.
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
                break;
            case R.id.repairType:
                // showParentKey must have filled WXLX_list first. Otherwise the user gets a toast
                // asking them to retry later.
                if (WXLX_list.size() > 0) {
                    initRepairType();
                } else {
                    ToastUtil.showToast("系统异常，稍后再试");
                }
                break;
            case R.id.enclosure:
                // The attachment and fault screens return with result code 2, which
                // onActivityResult treats as success.
                startActivityForResult(new Intent(getActivity(), EnclosureActivity.class), ENCLOSURECODE);
                break;
            case R.id.fault:
                // FaultCodeActivity's static diagnoseDTO is read back when this screen returns.
                startActivityForResult(new Intent(getActivity(), FaultCodeActivity.class), FAULTCODE);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code other than 2 is ignored, so cancelled screens leave the form unchanged.
        if (resultCode == 2) {
            Gson gson = new Gson();

            if (requestCode == ENCLOSURECODE) {
                enclosure.setText("已选择");
                Log.i("AiwaysLogInfo === > ", "随车附件 --- > " + enclosureType);
            } else if (requestCode == FAULTCODE) {
                fault.setText("已选择");
                // Both fields point to the fault screen's object, so a change made through one is
                // seen through the other.
                diagnoseDTO = FaultCodeActivity.diagnoseDTO;
                DTOList = FaultCodeActivity.diagnoseDTO;
                Log.i("AiwaysLogInfo === > ", "故障场景 --- > " + gson.toJson(diagnoseDTO));
            } else if (requestCode == CARINFO) {

                Log.i("AiwaysLogInfo === > ", "车辆信息 --- > " + gson.toJson(CarList).toString());

                // Phone and Plate are read before the fields are overwritten, but only the enabled
                // states are logged.
                if (CarList != null) {
                    String Phone = ownerTel.getText().toString();
                    String Plate = licensePlateNo.getText().toString();
                    Log.i("AiwaysLogInfo === > ", ownerTel.isEnabled() + "");
                    Log.i("AiwaysLogInfo === > ", licensePlateNo.isEnabled() + "");

                    seach_tel.setText(CarList.getMobile());
                    ownerTel.setText(CarList.getMobile());//送修人电话
                    licensePlateNo.setText(CarList.getLicensePlateNo());//车牌号
                    ownerName.setText(CarList.getName());
                    vinCode.setText(CarList.getVinCode());
                    vehicleId = CarList.getVehicleId();
                    customerId = CarList.getCustomerId();
                    // The text before the first '.' is kept, so "12345.67" becomes "12345". The
                    // mileage must contain a '.'. The result becomes both the last-repair label
                    // and wxlc_int, which ver compares against the entered mileage.
                    String mileage = CarList.getMileage().substring(0, CarList.getMileage().indexOf("."));
                    scwxlc.setText(mileage);
                    wxlc_int = Integer.parseInt(mileage);

                    // In the "intoMaintenance" flow, the sender fields were prefilled and locked,
                    // so they are left as they are.
                    if (!"intoMaintenance".equals(ReceptionFragmentActivity.receptionNo)) {
                        songxiuname.setText(CarList.getName());
                        tel.setText(CarList.getMobile());
                    }
                    //获取车辆相关上一次保养信息
                    presenter.SearchLastTimeVin(CarList.getVinCode());

                }
            } else if (requestCode == PROJECTCODE) {

            } else if (requestCode == MaterialCODE) {

            }
        }
    }

    @Override
    protected IAppealFragmentPresenter createPresenter() {
        return new AppealFragmentPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * checkedId is -1 when the group is cleared, so the > 0 test skips that case and waitMode
     * keeps its last value.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group != null && checkedId > 0) {
            switch (checkedId) {
                case R.id.lidian:
                    waitMode = "0";
                    break;
                case R.id.zaidian:
                    waitMode = "1";
                    break;
            }
        }
    }


    /* 验证车牌、车主信息 */
    public static boolean ver() {

        // ver checks the fields in a fixed order and returns false at the first failure, after
        // showing its toast. The order is owner phone, mileage text, contact phone format, sex,
        // repair type, wait mode, and finally mileage against the last repair mileage.
        if (TextUtils.isEmpty(ownerTel.getText().toString())) {
            ToastUtil.showToast("请先查询车辆信息");
            return false;
        }

        if (TextUtils.isEmpty(lc.getText().toString())) {
            ToastUtil.showToast("请输入车辆行驶里程");
            return false;
        }

        // The contact phone is optional. Only non-empty text is validated with
        // AppUtils.isMobileNO.
        if (!"".equals(tel.getText().toString()) && tel.getText().toString() != null) {
            if (!AppUtils.isMobileNO(tel.getText().toString())) {
                ToastUtil.showToast("请填写正确的联系方式");
                return false;
            }
        }

        // The sex label counts as unset only while its text is empty.
        if ("".equals(sexTextView.getText().toString())) {
            ToastUtil.showToast("请选择送修人性别");
            return false;
        }

        if ("请选择".equals(repairType.getText().toString())) {
            ToastUtil.showToast("请选择维修类型");
            return false;
        }



        if (TextUtils.isEmpty(waitMode)) {
            ToastUtil.showToast("请选择等候方式");
            return false;
        }

        // Only the last-repair mileage is used as the minimum. The last-service mileage parsed by
        // lc_watcher is not compared here.
        max_int = wxlc_int;

        // lc_int is the last non-empty lc text that was parsed. For example, an entry of 12000
        // against a last repair of 12500 is rejected, while 12500 against 12500 passes.
        if (lc_int < max_int) {
            ToastUtil.showToast("车辆行驶里程必须大于等于上次环检里程");
            return false;
        }

        return true;

    }

    /**
     * Returns true if any one of phone, VIN or plate has text, and false with a toast only when
     * all three are empty.
     */
    public static boolean verCustomer() {
        String mobileStr = seach_tel.getText().toString();
        String vinStr = vinCode.getText().toString();
        String licenseStr = licensePlateNo.getText().toString();

        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(mobileStr) && TextUtils.isEmpty(vinStr) && TextUtils.isEmpty(licenseStr)) {
            ToastUtil.showToast("请输入手机号或VIN码查询");
            return false;
        }

        return true;
    }

    /**
     * The parsed list replaces WXLX_list entirely. This is the list that the repair type popup and
     * the key lookup read.
     */
    @Override
    public void showParentKey(String wxlx) {
        // 维修类型列表
        WXLX_list = GsonUtils.jsonStringConvertToList(wxlx, WXLX[].class);
    }

    /**
     * Only the first car of the result is used. Its mileage goes to the last-repair label and to
     * wxlc_int.
     */
    @Override
    public void showCusterCar(String carInfo) {
        CARmList = GsonUtils.jsonStringConvertToList(carInfo, CustomerCar[].class);
        // As in onActivityResult, the mileage must contain a '.'. For example, "8800.0" gives
        // 8800.
        String mileage = CARmList.get(0).getMileage().substring(0, CARmList.get(0).getMileage().indexOf("."));
        scwxlc.setText("" + mileage);
        wxlc_int = Integer.parseInt(mileage);
    }

    /**
     * A null result leaves all the last-visit labels unchanged. Otherwise both nested records are
     * read directly.
     */
    @Override
    public void showLastTime(LastTimeBean lastTime) {
        if (lastTime != null) {
            Log.i("AiwaysLogInfo === > ", "showLastTime == > " + new Gson().toJson(lastTime).toString());

            scbysj.setText(lastTime.getLastTimeBYDTO().getCreatedDate()); // 上次保养时间
            // A null mileage shows as an empty label. lc_watcher then leaves bylc_int unchanged on
            // the next lc edit.
            scbylc.setText(lastTime.getLastTimeBYDTO().getMileage() == null ? "" : lastTime.getLastTimeBYDTO().getMileage());  // 上次保养里程

            scwxsj.setText(lastTime.getLastTimeMaintenanceDTO().getCreatedDate()); // 上次维修时间
            scfwgw.setText(lastTime.getLastTimeMaintenanceDTO().getCounselorPerson()); // 服务顾问
            scmyd.setText(""); //满意度

            yyzsl.setText(""); // 优惠券数量
            yyzcs.setText(""); // 优惠券次数


        }
    }

    public static ArrayList<WxlxAndJssxBean> wxlxAndJssxData;
    public static ArrayList<WxlxAndJssxBean.dictDTOS> JssxData = new ArrayList<>();

    /**
     * The received list is stored by reference in the static field and logged. The UI is not
     * changed here.
     */
    @Override
    public void showWxlxAndJssx(ArrayList<WxlxAndJssxBean> wxlxAndJssx) {
        wxlxAndJssxData = wxlxAndJssx;

        Log.i("AiwaysLogInfo === > ", "show结算 ===> " + new Gson().toJson(wxlxAndJssxData));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A static handler with no fragment reference. It redraws lists from the static fields and
     * mContent, so initViews must have run first. Code 1 redraws projects, code 2 redraws
     * materials, and code 3 redraws both.
     */
    @SuppressLint("HandlerLeak")
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Projects are summed only when the liquidation type is "ZF". For example, ZF
                // items of 100 and 50 plus one other item of 30 show "150 元".
                case 1:
                    int ZZ = 0;
                    mAdapter = new ProjectAdapter(mContent, ProjectschildList);
                    projectRecyclerview.setAdapter(mAdapter);
                    for (int i = 0; i < ProjectschildList.size(); i++) {

                        // Entries with any other liquidation type, including null, are listed but
                        // not counted in the total.
                        if ("ZF".equals(ProjectschildList.get(i).getLiquidationType())){
                            ZZ += ProjectschildList.get(i).getWorkHoursCost();
                        }

                    }

                    ProjectTotalPrice.setText(ZZ + " 元");
                    break;
                case 2:
                    int Material_ZZ = 0;
                    materialmAdapter = new MaterialAdapter(mContent, MaterialschildList);
                    materialRecyclerview.setAdapter(materialmAdapter);
                    for (int i = 0; i < MaterialschildList.size(); i++) {

                        if ("ZF".equals(MaterialschildList.get(i).getLiquidationType())) {
                            Material_ZZ += MaterialschildList.get(i).getMaterialCost();
                        }

                    }
                    MaterialTotalPrice.setText(Material_ZZ + " 元");
                    break;
                // This case repeats both the project and material redraws, with the same "ZF" rule
                // for each total.
                case 3: // 添加项目和添加材料
                    //项目清单
                    int jsZZ = 0;

                    mAdapter = new ProjectAdapter(mContent, ProjectschildList);
                    projectRecyclerview.setAdapter(mAdapter);

                    for (int i = 0; i < ProjectschildList.size(); i++) {
                        if ("ZF".equals(ProjectschildList.get(i).getLiquidationType())){
                            jsZZ += ProjectschildList.get(i).getWorkHoursCost();
                        }
                    }

                    ProjectTotalPrice.setText(jsZZ + " 元");

                    //材料清单
                    int Material_ZZ1 = 0;
                    materialmAdapter = new MaterialAdapter(mContent, MaterialschildList);
                    materialRecyclerview.setAdapter(materialmAdapter);
                    for (int i = 0; i < MaterialschildList.size(); i++) {

                        if ("ZF".equals(MaterialschildList.get(i).getLiquidationType())) {
                            Material_ZZ1 += MaterialschildList.get(i).getMaterialCost();
                        }

                    }
                    MaterialTotalPrice.setText(Material_ZZ1 + " 元");
                    break;
            }

        }

    };

    /**
     * Lists the chosen project names in a dialog. Tapping one stores its number and name, then
     * opens QueryItemsActivity for that project and closes the dialog.
     */
    private void MaterialDialog() {
        MaterialDialogView = getLayoutInflater().inflate(R.layout.pop_repairwork_layout, null);
        // The single button is labelled as cancel and has an empty handler. Pressing it just
        // closes the dialog, as AlertDialog buttons do by default.
        alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle("请选择对应的项目~")//标题
                .setIcon(R.mipmap.ic_launcher)//图标
                .setView(MaterialDialogView)//自定义的布局
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {//取消按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();

        listView = (ListView) MaterialDialogView.findViewById(R.id.listView);
        // The adapter shows DialogdataName, so row positions match DialogdataNo. Both lists were
        // filled just before this call.
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, DialogdataName);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The static fields and the intent extras carry the same number and name.
                projectOrderNo = DialogdataNo.get(position);
                projectOrderName = DialogdataName.get(position);

                startActivity(new Intent(getActivity(), QueryItemsActivity.class)
                        .putExtra("intent", "appealFragment")
                        .putExtra("projectNo", DialogdataNo.get(position))
                        .putExtra("projectName", DialogdataName.get(position)));

                // The dialog is dismissed after the new screen is requested, so returning from
                // that screen does not show it again.
                alertDialog.dismiss();

            }
        });
        alertDialog.show();
    }

}
