/*
 * Shows one repair work order, lets the user edit it, and moves the order through its later steps
 * by calling the presenter and reacting in the view callbacks. onCreate reads the order id from
 * the intent and asks for the repair-type dictionary, the maintenance team list and the service
 * users. The order itself is requested with getMaintainsFind only from showWxlxAndJssx, so the
 * dictionary is already loaded when showMaintains maps the order's repair type. showMaintains
 * copies the order into the views and into the static ProjectschildList and MaterialschildList,
 * which stay the working copy: the static handler redraws them and their totals, and the save,
 * dispatch and completion requests send them. The pickers and the clear button respond only while
 * xg_click is 1, and saving goes from the finish click through initClaimData and claimValidation
 * to showValidation, which either shows the server's error or calls initSetData.
 */
package com.cc.aiways.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.cc.aiways.model.MaintainsFindBean;
import com.cc.aiways.model.MaintainsListBean;
import com.cc.aiways.model.ProAndMaterBean;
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
import java.util.Iterator;
import java.util.List;

/**
 * The show* methods and the other view-interface overrides further down take the presenter's
 * results; several of them are empty and do nothing on this screen.
 */
public class RepairWorkActivity extends MVPActivity<IRepairWorkActivityPresenter> implements IRepairWorkActivityView, View.OnClickListener {

    /**
     * The project picker built by MaterialDialog, kept in a field so the list's item handler can
     * dismiss it after a pick.
     */
    private AlertDialog alertDialog;
    private View MaterialDialogView;
    /**
     * Display names for the repair_banzu and fuwuguwen popups, rebuilt each time the matching list
     * result arrives.
     */
    private ArrayList<String> repair_banzuList;
    private ArrayList<String> fuwuguwenList;
    /**
     * maintainsList is searched by team name in initClaimData to find the id that goes with the
     * shown repair_banzu text.
     */
    private List<ServiceUsersBean> serviceUsersList = new ArrayList<>();
    private List<MaintainsListBean> maintainsList = new ArrayList<>();
    /**
     * Repair-type dictionary from showWxlxAndJssx. showMaintains looks entries up by key and
     * initRepairType by display value, and the repairType click refuses to open the picker while
     * this list is empty.
     */
    public static List<WxlxAndJssxBean> wxlxAndJssxData = new ArrayList<>();
    /**
     * Child dictionary entries (getDictDTOS) of the repair type chosen last; replaced whenever a
     * type is matched in showMaintains or picked in initRepairType.
     */
    public static ArrayList<WxlxAndJssxBean.dictDTOS> JssxData = new ArrayList<>();
    /**
     * Scratch beans for the copy loops in showMaintains; each pass assigns a new instance before
     * adding it, so list entries are never shared.
     */
    public static RepairWorkBean.projects ProjectschildBean;
    public static RepairWorkBean.materials MaterialschildBean;
    /**
     * Working copies of the order's rows. They are static so the handler and other screens can
     * reach them; onCreate replaces them with empty lists, showMaintains fills them, and the
     * update, dispatch and completion requests send them as they stand.
     */
    public static ArrayList<RepairWorkBean.projects> ProjectschildList;
    public static ArrayList<RepairWorkBean.materials> MaterialschildList;
    /**
     * Static so the static handler can rebind adapters and rewrite the sums; initView assigns them
     * again on each onCreate.
     */
    public static RecyclerView projectsList, materiaList;
    public static TextView ProjectTotalPrice, MaterialTotalPrice;
    private ImageView sanbao, sbbtn, fwhdbtn;
    private TextView fuwuguwen, repair_banzu;
    private EditText lc, old_dcbh, new_dcbh;
    private EditText T_BOX, T_BOX_SIM;
    private EditText describe;
    private static EditText Other;
    /**
     * 1 while the order is in edit mode. tzgd sets it; the other menu entries and onDestroy set it
     * back to 0. The deliver_time, repairType, pch, clear_pch, fuwuguwen and repair_banzu clicks
     * do nothing unless it is 1.
     */
    public static int xg_click;
    /**
     * Parallel lists built in the add_material_layout click: index i of both describes the same
     * project, and the material dialog reads both with the tapped position.
     */
    private List<String> DialogdataName, DialogdataNo;
    /**
     * One window shared by initPop and initBhPop; whichever runs first creates it, and later calls
     * of either reuse that same window.
     */
    private PopupWindow mPop;//弹窗
    /**
     * Built by initServiceType and initMaintainsType when their lists arrive; the fuwuguwen and
     * repair_banzu clicks show them, so they stay null until those results have been handled.
     */
    private SXPopupWindow Fwgw_Window, Wxbz_Window;
    /**
     * This activity, stored in onCreate so the static handler has a context for the adapters it
     * builds.
     */
    public static Activity mContent;
    /**
     * Replaced rather than updated whenever the rows change: showMaintains and every handler case
     * create new adapters over the same static lists, and tzgd calls changeBtn on whichever pair
     * is current.
     */
    public static RepairProjectAdapter ProjectmAdapter;
    public static RepairMaterialAdapter materialmAdapter;
    /**
     * Shown only in edit mode: tzgd makes both visible and every other menu entry hides them.
     */
    private RelativeLayout MaterialFooterParent, ProjectFooterParent;
    /**
     * The shown totals are static so the handler can use them; onCreate clears them.
     */
    public static float OtherCost = 0f, workHoursCost = 0f, materialCost = 0f;
    /**
     * wxlxDictKey is the chosen repair type's dictionary key and is what initClaimData and
     * initSetData send as MaintainType; wxlxString keeps the display text last picked in
     * initRepairType.
     */
    public static String wxlxString, wxlxDictKey;
    public static int jssxID;
    /**
     * Set to the loaded order's VIN in showMaintains.
     */
    public static String SeachVIN = "";
    private RelativeLayout add_peoject_layout, add_material_layout,
            fwhd_click, sanbao_click;
    private TextView songxiurenyuan, songxiuTel, deliver_time, YYOrderNo, repairType, huanjianOrderNo,
            ownerCph, ownerVin, ownerXm, ownerTel, ownerCx, ownerVip, ownerBx, ownerXs, workOrderNo,
            ershou_car, sale_car, daibu_car, serviceback_car, clear_pch;
    /**
     * Shows Other plus the work-hour and material sums; written by the handler, the Other watcher
     * and showMaintains.
     */
    private static TextView total_money;
    public static RepairWorkActivity RepairWorkAc;
    public static TextView pch;
    private int xg_status = 0;
    private String type;
    private int id;
    private String orderNo;
    /**
     * Copied from the loaded order in showMaintains and sent back unchanged by initSetData and
     * initPgSetData.
     */
    private int version;
    /**
     * The loaded order, null until showMaintains runs. The request builders and most menu actions
     * read it, so they only work once the order has loaded.
     */
    private MaintainsFindBean mData;
    /**
     * One shared request object: initSetData, initPgSetData, ApportionmentData and DoneauditData
     * all write into it, so a field one of them skips keeps whatever an earlier call left, for
     * example TotalWorkHours, which only the dispatch and completion builders set.
     */
    public static RepairWorkBean repairWorkBean = new RepairWorkBean();
    /**
     * Static copy of the order number, set in showMaintains.
     */
    public static String OrderNo;
    /**
     * Static and only read in onActivityResult, which copies it into pch after a result code of 2.
     */
    public static String PchNo = "";

    private ListView listView;

    private ProAndMaterBean proAndMaterBean;
    /**
     * Rebuilt on each add_material_layout click with one entry per project, in list order.
     */
    private List<ProAndMaterBean> data;

    /**
     * The order's raw service-pack code as loaded in showMaintains, not the text shown in
     * serviceback_car.
     */
    public static String ServicePack;
    /**
     * The project last tapped in the material dialog; both stay empty until a pick is made.
     */
    public String projectOrderNo = "";
    public String projectOrderName = "";

    public TextView SetMeal;//套餐

    private ArrayAdapter<String> adapter;

    /**
     * "1" only after the user taps sanbao_click or fwhd_click. showWarning and showServiceWarning
     * open their screens or toasts only then, so the checks that showMaintains starts, after which
     * it sets both back to "0", just update the icons.
     */
    private String sbDialog, fwhdDialog;

    /**
     * Set true only on the pg path when DispatchedWorkActivity.xgFinish is "1"; showUpdate reads
     * it to pick a blocking dialog over a toast.
     */
    private boolean PgSetFlag = false;

    /**
     * showWarning appends every result that has codes and this class never clears warningList;
     * ServiceWarningList is replaced on each showServiceWarning result.
     */
    public static ArrayList<WarningBean> warningList = new ArrayList<WarningBean>();
    public static List<ServicePCH> ServiceWarningList = new ArrayList<ServicePCH>();


    /**
     * Static handler that redraws the row lists from the static lists. Case 1 redraws projects,
     * case 2 materials, case 3 both; the clear_pch click posts 3. Each case builds a new adapter,
     * recomputes its sum from scratch, stores it in the static total and rebuilds total_money from
     * Other and the stored totals.
     */
    @SuppressLint("HandlerLeak")
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ProjectmAdapter = new RepairProjectAdapter(mContent, ProjectschildList, "repair");
                    projectsList.setAdapter(ProjectmAdapter);

                    // Only rows whose liquidation type is ZF or FWB count: rows ZF 100, FWB 50 and
                    // one of another type at 40 give 150, shown as 150 元.
                    int ProjectTotalCost = 0;
                    for (int i = 0; i < ProjectschildList.size(); i++) {
                        if ("ZF".equals(ProjectschildList.get(i).getLiquidationType()) ||
                                "FWB".equals(ProjectschildList.get(i).getLiquidationType())) {
                            ProjectTotalCost += ProjectschildList.get(i).getWorkHoursCost();
                        }
                    }

                    // Stored so the Other watcher and a later case 2 can add this sum without
                    // walking the list again.
                    workHoursCost = ProjectTotalCost;
                    ProjectTotalPrice.setText(ProjectTotalCost + " 元");
                    // An empty Other field counts as 0, as in its watcher; any other text must
                    // parse as a float.
                    OtherCost = "".equals(Other.getText().toString()) ? 0f : Float.parseFloat(Other.getText().toString());
                    // The material part comes from the static materialCost, which case 2 and 3 keep
                    // equal to the shown material sum.
                    total_money.setText("" + (OtherCost + ProjectTotalCost + materialCost));
                    break;
                case 2:
                    // Same steps as case 1 for materials: ZF 60 and FWB 20 give 80, and with Other
                    // at 10 and a stored work-hour sum of 150, total_money shows 240.0.
                    materialmAdapter = new RepairMaterialAdapter(mContent, MaterialschildList, "repair");
                    materiaList.setAdapter(materialmAdapter);

                    int materialTotalCost = 0;
                    for (int i = 0; i < MaterialschildList.size(); i++) {
                        if ("ZF".equals(MaterialschildList.get(i).getLiquidationType()) ||
                                "FWB".equals(MaterialschildList.get(i).getLiquidationType())) {
                            materialTotalCost += MaterialschildList.get(i).getMaterialCost();
                        }

                    }
                    materialCost = materialTotalCost;
                    MaterialTotalPrice.setText(materialTotalCost + " 元");
                    OtherCost = "".equals(Other.getText().toString()) ? 0f : Float.parseFloat(Other.getText().toString());
                    total_money.setText("" + (OtherCost + workHoursCost + materialTotalCost));

                    break;

                case 3:
                    //项目
                    ProjectmAdapter = new RepairProjectAdapter(mContent, ProjectschildList, "repair");
                    // Case 3 runs cases 1 and 2 in one pass and is posted after clear_pch has
                    // removed rows from both lists.
                    projectsList.setAdapter(ProjectmAdapter);

                    int ProjectTotalCost3 = 0;
                    for (int i = 0; i < ProjectschildList.size(); i++) {
                        if ("ZF".equals(ProjectschildList.get(i).getLiquidationType()) ||
                                "FWB".equals(ProjectschildList.get(i).getLiquidationType())) {
                            ProjectTotalCost3 += ProjectschildList.get(i).getWorkHoursCost();
                        }

                    }

                    workHoursCost = ProjectTotalCost3;
                    ProjectTotalPrice.setText(ProjectTotalCost3 + " 元");

                    //材料
                    materialmAdapter = new RepairMaterialAdapter(mContent, MaterialschildList, "repair");
                    materiaList.setAdapter(materialmAdapter);

                    int materialTotalCost3 = 0;
                    for (int i = 0; i < MaterialschildList.size(); i++) {
                        if ("ZF".equals(MaterialschildList.get(i).getLiquidationType()) ||
                                "FWB".equals(MaterialschildList.get(i).getLiquidationType())) {
                            materialTotalCost3 += MaterialschildList.get(i).getMaterialCost();
                        }

                    }
                    materialCost = materialTotalCost3;
                    MaterialTotalPrice.setText(materialTotalCost3 + " 元");
                    OtherCost = "".equals(Other.getText().toString()) ? 0f : Float.parseFloat(Other.getText().toString());
                    total_money.setText("" + (OtherCost + workHoursCost + materialTotalCost3));

            }
        }
    };
    /**
     * Built once in initCustomTimePicker; the deliver_time click shows it only in edit mode.
     */
    private TimePickerView pvCustomTime;
    private int mYear, mMonth, mDay;

    @Override
    public void showCKKey(String OrderNo) {

    }

    /**
     * The edit flag and DispatchedWorkActivity.xgFinish are static and outlive this screen, so
     * they are reset here; the next order then opens read-only and pg sees xgFinish as not "1".
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DispatchedWorkActivity.xgFinish = "0";
        xg_click = 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repair_work_activity);
        RepairWorkAc = this;
        // New lists for each screen, so rows from an earlier order never carry over into this one.
        ProjectschildList = new ArrayList<RepairWorkBean.projects>();
        MaterialschildList = new ArrayList<RepairWorkBean.materials>();

        mContent = RepairWorkActivity.this;
        // The three totals are static and showMaintains adds onto them, so each screen starts them
        // at zero. Coming back from a child screen keeps them.
        OtherCost = 0f;
        workHoursCost = 0f;
        materialCost = 0f;
        // Reads id, orderNo and type first: showWxlxAndJssx later requests the order by id, and
        // initView reads type to decide on the menu icon.
        getPramars();
        presenter.getWxlxAndJssx(AiwaysApplication.getInstance().TENANID, "WXLX");
        presenter.getMaintainsList(AiwaysApplication.getInstance().TENANID, "", "", "");
        presenter.getServiceUsers(0, 0, AiwaysApplication.getInstance().TENANID, "", "", "");
        initView();
        sbDialog = "0";
        fwhdDialog = "0";
    }

    @Override
    public void showParentKey(String RepairWorkActivityNo) {

    }

    @Override
    public void showClaimapplyUnused(ArrayList<ClaimapplyUnused> mData) {

    }

    /**
     * Extras are read only when an id extra is present; without it id stays 0 and orderNo and type
     * stay null, so no menu icon is shown and the order is requested with id 0.
     */
    private void getPramars() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("id")) {
                id = intent.getIntExtra("id", 0);
                orderNo = intent.getStringExtra("orderNo");
                type = intent.getStringExtra("type");
            }
        }
    }

    @Override
    protected IRepairWorkActivityPresenter createPresenter() {
        return new RepairWorkActivityPresenter(this);
    }


    @Override
    protected void initView() {
        setTitle("维修工单");
        hideGPSImage();
        ShowBack();
        setRepairFinish(this);

        // Only types 1, 2, 3, 4, 7 and 9 get the menu icon; setPopClickListener hides menu entries
        // per type from the same values.
        if ("1".equals(type) || "2".equals(type) || "3".equals(type)|| "4".equals(type)
                || "7".equals(type) || "9".equals(type)) {
            showLabelImage(this,R.drawable.more_icon);
        }
        ownerXm = (TextView) findViewById(R.id.ownerXm);
        ownerTel = (TextView) findViewById(R.id.ownerTel);
        ownerTel.setOnClickListener(this);
        ownerCx = (TextView) findViewById(R.id.ownerCx);
        ownerCph = (TextView) findViewById(R.id.ownerCph);
        ownerVin = (TextView) findViewById(R.id.ownerVin);
        ownerVip = (TextView) findViewById(R.id.ownerVip);
        ownerBx = (TextView) findViewById(R.id.ownerBx);
        ownerXs = (TextView) findViewById(R.id.ownerXs);
        sanbao = (ImageView) findViewById(R.id.sanbao);
        songxiurenyuan = (TextView) findViewById(R.id.songxiurenyuan);
        songxiuTel = (TextView) findViewById(R.id.songxiuTel);
        songxiuTel.setOnClickListener(this);
        huanjianOrderNo = (TextView) findViewById(R.id.huanjianOrderNo);
        workOrderNo = (TextView) findViewById(R.id.workOrderNo);
        YYOrderNo = (TextView) findViewById(R.id.YYOrderNo);
        fuwuguwen = (TextView) findViewById(R.id.fuwuguwen);
        repair_banzu = (TextView) findViewById(R.id.repair_banzu);
        lc = (EditText) findViewById(R.id.lc);
        repairType = (TextView) findViewById(R.id.repairType);
        repairType.setOnClickListener(this);
        pch = (TextView) findViewById(R.id.pch);
        pch.setOnClickListener(this);
        clear_pch = (TextView) findViewById(R.id.clear_pch);
        clear_pch.setOnClickListener(this);

        old_dcbh = (EditText) findViewById(R.id.old_dcbh);
        new_dcbh = (EditText) findViewById(R.id.new_dcbh);
        T_BOX = (EditText) findViewById(R.id.T_BOX);
        T_BOX_SIM = (EditText) findViewById(R.id.T_BOX_SIM);
        describe = (EditText) findViewById(R.id.describe);
        Other = (EditText) findViewById(R.id.Other);
        // Keeps total_money in step while the user types in Other; it also fires when
        // showMaintains fills the field with setText.
        Other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field or text that is not yet a number, such as ".", counts as 0. The total adds
                // the static work-hour and material sums: typing 20 with sums of 130 and 80 shows
                // 230.0.
                if (!"".equals(s.toString())) {
                    try {
                        OtherCost = Float.parseFloat(s.toString());
                    } catch (NumberFormatException e) {
                        OtherCost = 0f;
                    }
                } else {
                    OtherCost = 0f;
                }
                total_money.setText("" + (OtherCost + workHoursCost + materialCost));
            }
        });
        total_money = (TextView) findViewById(R.id.total_money);
        deliver_time = (TextView) findViewById(R.id.deliver_time);
        deliver_time.setOnClickListener(this);
        // Built once here, so the pickable range is fixed from the moment the screen opens.
        initCustomTimePicker();
        fuwuguwen.setOnClickListener(this);
        repair_banzu.setOnClickListener(this);


        ProjectTotalPrice = (TextView) findViewById(R.id.ProjectTotalPrice);
        MaterialTotalPrice = (TextView) findViewById(R.id.MaterialTotalPrice);
        projectsList = (RecyclerView) findViewById(R.id.projectsList);
        materiaList = (RecyclerView) findViewById(R.id.materiaList);

        ProjectFooterParent = (RelativeLayout) findViewById(R.id.ProjectFooterParent);
        MaterialFooterParent = (RelativeLayout) findViewById(R.id.MaterialFooterParent);


        // Each RecyclerView gets its own LayoutManager because a manager can be attached to only
        // one RecyclerView at a time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RepairWorkActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        projectsList.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(RepairWorkActivity.this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        materiaList.setLayoutManager(linearLayoutManager2);

        add_peoject_layout = (RelativeLayout) findViewById(R.id.add_peoject_layout);
        add_material_layout = (RelativeLayout) findViewById(R.id.add_material_layout);
        add_peoject_layout.setOnClickListener(this);
        add_material_layout.setOnClickListener(this);

        /*        套餐*/
        SetMeal = (TextView) findViewById(R.id.SetMeal);
        SetMeal.setOnClickListener(this);

        sale_car = (TextView) findViewById(R.id.sale_car);
        daibu_car = (TextView) findViewById(R.id.daibu_car);
        serviceback_car = (TextView) findViewById(R.id.serviceback_car);
        sanbao_click = (RelativeLayout) findViewById(R.id.sanbao_click);
        sanbao_click.setOnClickListener(this);
        fwhd_click = (RelativeLayout) findViewById(R.id.fwhd_click);
        fwhd_click.setOnClickListener(this);
        sbbtn = (ImageView) findViewById(R.id.sanbao_btn);
        fwhdbtn = (ImageView) findViewById(R.id.fwhd_btn);
    }


    /**
     * Handles every view registered with this listener in initView, plus the menu icon and the
     * finish action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // labelImageView is the menu icon shown in initView; a tap opens the bottom menu built
            // by initPop.
            case R.id.labelImageView:
                showBottomPop(v);
                break;
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed; nothing happens while the field's text equals the fixed string compared
            // here.
            case R.id.ownerTel:
                if (!"车主手机号".equals(ownerTel.getText().toString())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + ownerTel.getText().toString());
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            case R.id.songxiuTel:
                if (!"送修人电话".equals(songxiuTel.getText().toString())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + songxiuTel.getText().toString());
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            case R.id.fuwuguwen:
                if (xg_click == 1) {
                    Fwgw_Window.showPopupWindow(this);
                }
                break;
            case R.id.repair_banzu:
                if (xg_click == 1) {
                    Wxbz_Window.showPopupWindow(this);
                }
                break;
            // Marks the check as user-started before asking for warnings, so showWarning opens its
            // detail screen or a toast instead of only switching the icon.
            case R.id.sanbao_click:
                sbDialog = "1";
                presenter.warning(ownerVin.getText().toString());
                break;
            // Same pattern for service activities: the flag makes showServiceWarning open
            // ServiceWarningActivity or a toast.
            case R.id.fwhd_click:
                fwhdDialog = "1";
                presenter.serviceWarning(ownerVin.getText().toString(), "");
                break;
            case R.id.deliver_time:
                if (xg_click == 1) {
                    if (pvCustomTime != null) {
                        pvCustomTime.show();
                    }
                }
                break;
            case R.id.repairType:
                if (xg_click == 1) {
                    // The picker is built from the dictionary, so while no dictionary has arrived
                    // a toast is shown instead.
                    if (wxlxAndJssxData.size() > 0) {
                        initRepairType();
                    } else {
                        ToastUtil.showToast("系统异常，稍后再试");
                    }
                }
                break;
            // Opens PCHActivity for this VIN; the pick comes back through onActivityResult under
            // request code PCHINFO.
            case R.id.pch:
                if (xg_click == 1) {
                    startActivityForResult(new Intent(this, PCHActivity.class)
                            .putExtra("setPCHType", "repairwork")
                            .putExtra("vinCode", ownerVin.getText().toString()), PCHINFO);
                }
                break;
            case R.id.clear_pch:
                // Removes every project and material row flagged as pch; showMaintains flags rows
                // that carry an activity number. Iterator.remove is used because removing through
                // the list inside the loop would throw ConcurrentModificationException. Example:
                // projects A (flagged) and B leave only B.
                if (xg_click == 1) {
                    Log.i("AiwaysLogInfo === > ", "清空 === > " + xg_click);
                    Iterator<RepairWorkBean.projects> ite = ProjectschildList.iterator();
                    while (ite.hasNext()) {
                        RepairWorkBean.projects child = ite.next();
                        if (child.isPch()) {
                            ite.remove();
                            Log.e("项目删除ING === > ", child.getProjectName() + "已经移除");
                        }
                    }
                    Iterator<RepairWorkBean.materials> ite2 = MaterialschildList.iterator();
                    while (ite2.hasNext()) {
                        RepairWorkBean.materials child = ite2.next();
                        if (child.isPch()) {
                            ite2.remove();
                            Log.e("材料删除ING === > ", child.getProjectName() + "已经移除");
                        }
                    }
                    // Case 3 redraws both lists and recomputes both sums after the removal; pch is
                    // then emptied and the clear button hidden again.
                    Message msg3 = handler.obtainMessage();
                    msg3.what = 3;
                    handler.sendMessage(msg3);
                    pch.setText("");
                    clear_pch.setVisibility(View.GONE);

                }
                break;
            // The finish action: initClaimData sends the order for validation first, and only
            // showValidation goes on to save it.
            case R.id.action_bar_repair:
                //点击完成之后
                Log.i("AiwaysLogInfo === > ", "修改工单完成 ==== ");
                initClaimData();
                break;
            case R.id.add_peoject_layout:
                // Adding projects is refused while repairType's text equals the fixed string
                // checked here; the same check guards SetMeal below.
                if ("请选择".equals(repairType.getText().toString())) {
                    ToastUtil.showToast("请选择维修类型");
                } else {
                    // QueryProItemsActivity is told by the "repairWork" extra that this screen
                    // opened it.
                    startActivity(new Intent(RepairWorkActivity.this, QueryProItemsActivity.class)
                            .putExtra("intent", "repairWork"));
                }
                break;
            case R.id.SetMeal:
                if ("请选择".equals(repairType.getText().toString())) {
                    ToastUtil.showToast("请选择维修类型");
                } else {
                    startActivity(new Intent(RepairWorkActivity.this, SetMealActivity.class)
                            .putExtra("setMealType", "repairwork"));
                }
                break;
            case R.id.add_material_layout:
               // Gson writes an empty list as [], so this is the empty-list test; materials can be
               // added only once at least one project exists.
               if ("[]".equals(new Gson().toJson(ProjectschildList).toString())) {
                   ToastUtil.showToast("请先选择项目清单");
               } else {
                   // data, DialogdataName and DialogdataNo are rebuilt from ProjectschildList on
                   // every click, so the dialog always lists the current projects in list order.
                   data = new ArrayList<ProAndMaterBean>();
                   DialogdataNo = new ArrayList<String>();
                   DialogdataName = new ArrayList<String>();
                   for (int i = 0; i < ProjectschildList.size(); i++) {
                       proAndMaterBean = new ProAndMaterBean();
                       proAndMaterBean.setProjectName(ProjectschildList.get(i).getProjectName());
                       proAndMaterBean.setProjectNo(ProjectschildList.get(i).getProjectNo());
                       data.add(proAndMaterBean);
                   }
                   // data holds one entry per project, so this loop walks the same indexes of
                   // ProjectschildList.
                   for (int i = 0; i < data.size(); i++) {
                       DialogdataName.add(ProjectschildList.get(i).getProjectName());
                       DialogdataNo.add(ProjectschildList.get(i).getProjectNo());
                   }
                   MaterialDialog();
               }
                break;
        }
    }

    /**
     * Fills contractVM from the loaded order, the current fields and the static lists, recomputes
     * the sums and sends it to claimValidation. It reads mData, so it works only after
     * showMaintains has run.
     */
    private void initClaimData() {
        contractVM.setTenantId(AiwaysApplication.getInstance().TENANID);
        contractVM.setOrderNo(mData.getOrderNo());
        contractVM.setCustomerId(mData.getCustomerId());
        contractVM.setVehicleId(mData.getVehicleId());
        contractVM.setReservationNo(mData.getReservationNo());
        contractVM.setReceptionNo(huanjianOrderNo.getText().toString());
        contractVM.setWorkOrderNo(mData.getWorkOrderNo());
        contractVM.setOwnerName(ownerXm.getText().toString());
        contractVM.setOwnerTel(ownerTel.getText().toString());
        contractVM.setContactPerson(songxiurenyuan.getText().toString());
        contractVM.setContactTel(songxiuTel.getText().toString());
        contractVM.setLicensePlateNo(ownerCph.getText().toString());
        contractVM.setVinCode(ownerVin.getText().toString());
        contractVM.setVehicleType(ownerCx.getText().toString());
        contractVM.setVehicleNo(mData.getVehicleNo());
        contractVM.setReservationTime(deliver_time.getText().toString());
        // An empty mileage field sends 0; any other text must be a whole number or parseInt throws
        // NumberFormatException.
        if ("".equals(lc.getText().toString()) || lc.getText().toString() == null) {
            contractVM.setMileage(0);
        } else {
            contractVM.setMileage(Integer.parseInt(lc.getText().toString()));
        }
        contractVM.setCounselorPerson(fuwuguwen.getText().toString());
        contractVM.setCounselorId(mData.getCounselorId());
        contractVM.setUpsEquipmentName(repair_banzu.getText().toString());
        // Finds the team id from the shown team name, trimmed. There is no break, so if several
        // teams share the name the last one wins; with no match the id keeps whatever contractVM
        // held before.
        for (int i = 0; i < maintainsList.size(); i++) {
            if (repair_banzu.getText().toString().trim().equals(maintainsList.get(i).getBzmc())) {
                contractVM.setUpsEquipmentId(maintainsList.get(i).getId());
            }
        }
        contractVM.setServiceType(mData.getServiceType());
        contractVM.setMaintainType(wxlxDictKey);
        contractVM.setWarehouseType(mData.getWarehouseType());
        contractVM.setFreeScooter(mData.getFreeScooter());
        contractVM.setBuyServiceBack(mData.getBuyServicePack());
        contractVM.setBeforeBatteryPackNo("");
        contractVM.setAfterBatteryPackNo("");
        contractVM.setProjects(ProjectschildList);
        contractVM.setMaterials(MaterialschildList);
        // Local sums, separate from the static fields, with the same ZF/FWB rule: work hours 150,
        // materials 80 and Other 20 give a total of 250.
        float workHoursCost = 0f;
        for (int i = 0; i < ProjectschildList.size(); i++) {
            if ("ZF".equals(ProjectschildList.get(i).getLiquidationType()) ||
                    "FWB".equals(ProjectschildList.get(i).getLiquidationType())) {
                workHoursCost += ProjectschildList.get(i).getWorkHoursCost();
            }
        }
        contractVM.setWorkHoursCost(workHoursCost);
        float materialCost = 0f;
        for (int i = 0; i < MaterialschildList.size(); i++) {
            if ("ZF".equals(MaterialschildList.get(i).getLiquidationType()) ||
                    "FWB".equals(MaterialschildList.get(i).getLiquidationType())) {
                materialCost += MaterialschildList.get(i).getMaterialCost();
            }
        }
        contractVM.setMaterialCost(materialCost);
        // Unlike the Other watcher, non-numeric text is not caught here and throws
        // NumberFormatException.
        OtherCost = "".equals(Other.getText().toString()) ? 0f : Float.parseFloat(Other.getText().toString());
        contractVM.setOtherCost(OtherCost);
        contractVM.setTotalCost(workHoursCost + materialCost + OtherCost);
        presenter.claimValidation(contractVM);
    }

    /**
     * Request object for claimValidation only, separate from repairWorkBean, and reused on every
     * click of the finish action.
     */
    private RepairWorkBean contractVM = new RepairWorkBean();

    /**
     * Builds the update in the shared repairWorkBean: identity and status fields come from the
     * loaded order, edited values from the views, and the rows from the static lists.
     * showValidation calls it when validation passes.
     */
    public void initSetData() {
        repairWorkBean.setId(id);
        repairWorkBean.setWorkOrderNo(mData.getWorkOrderNo());
        repairWorkBean.setNameOrTelOrNo("");
        // CounselorId, CreatedBy and LastModifiedBy all take the phone value saved in shared
        // preferences, not the order's own ids.
        repairWorkBean.setCounselorId(SharedPreferencesUtil.get("phone", ""));
        repairWorkBean.setCounselorPerson(fuwuguwen.getText().toString());
        repairWorkBean.setCustomerId(mData.getCustomerId());
        repairWorkBean.setOwnerName(ownerXm.getText().toString());
        repairWorkBean.setOwnerTel(ownerTel.getText().toString());
        repairWorkBean.setContactPerson(songxiurenyuan.getText().toString());
        repairWorkBean.setContactTel(mData.getContactTel());
        repairWorkBean.setTenantId(AiwaysApplication.getInstance().TENANID);
        // The activity number sent is whatever pch shows, so after a clear_pch click an empty one
        // is sent.
        repairWorkBean.setActivityNo(pch.getText().toString());
        repairWorkBean.setOrderNo(orderNo);
        repairWorkBean.setFaultDesc(describe.getText().toString());
        repairWorkBean.setAfterBatteryPackNo(old_dcbh.getText().toString());
        repairWorkBean.setBeforeBatteryPackNo(new_dcbh.getText().toString());
        repairWorkBean.settBoxSn(T_BOX.getText().toString());
        repairWorkBean.settBoxSimCcid(T_BOX_SIM.getText().toString());
        repairWorkBean.setVehicleId(mData.getVehicleId());
        repairWorkBean.setEquipmentId(mData.getEquipmentId());
        repairWorkBean.setReceptionNo(huanjianOrderNo.getText().toString());
        repairWorkBean.setSettlementNo("");
        repairWorkBean.setServiceType(mData.getServiceType());
        repairWorkBean.setMaintainType(wxlxDictKey);
        if ("".equals(lc.getText().toString()) || lc.getText().toString() == null) {
            repairWorkBean.setMileage(0);
        } else {
            repairWorkBean.setMileage(Integer.parseInt(lc.getText().toString()));
        }
        repairWorkBean.setReservationTime(deliver_time.getText().toString());
        repairWorkBean.setConfirmStatus(mData.getConfirmStatus());
        repairWorkBean.setConfirmWay(mData.getConfirmWay());
        repairWorkBean.setConfirm(mData.getConfirm());
        repairWorkBean.setLicensePlateNo(ownerCph.getText().toString());
        repairWorkBean.setVinCode(ownerVin.getText().toString());
        repairWorkBean.setVehicleType(ownerCx.getText().toString());
        repairWorkBean.setVehicleNo(mData.getVehicleNo());
        repairWorkBean.setStatus(mData.getStatus());
        repairWorkBean.setCreatedBy(SharedPreferencesUtil.get("phone", ""));
        repairWorkBean.setCreatedDate(mData.getCreatedDate());
        repairWorkBean.setLastModifiedBy(SharedPreferencesUtil.get("phone", ""));
        repairWorkBean.setLastModifiedDate(mData.getLastModifiedDate());
        // The order's version as loaded is sent back unchanged.
        repairWorkBean.setVersion(version);
        repairWorkBean.setOrderType(mData.getOrderType());
        repairWorkBean.setWorkOrderNo(mData.getWorkOrderNo());
        repairWorkBean.setReservationNo(YYOrderNo.getText().toString());
        repairWorkBean.setParentProcessID(mData.getParentProcessID());
        repairWorkBean.setProcessID(mData.getProcessID());
        repairWorkBean.setUpsEquipmentId(mData.getUpsEquipmentId());
        repairWorkBean.setUpsEquipmentName(mData.getUpsEquipmentName());
        repairWorkBean.setApproveCode(mData.getApproveCode());
        repairWorkBean.setCheckImg(mData.getCheckImg());
        repairWorkBean.setWarehouseType(mData.getWarehouseType());
        repairWorkBean.setOtherCost("".equals(Other.getText().toString()) ? 0f : Float.parseFloat(Other.getText().toString()));
        repairWorkBean.setProjects(ProjectschildList);
        // totals are recomputed from the lists, not added onto earlier sums
        workHoursCost = 0f;
        for (int i = 0; i < ProjectschildList.size(); i++) {
            if ("ZF".equals(ProjectschildList.get(i).getLiquidationType()) ||
                    "FWB".equals(ProjectschildList.get(i).getLiquidationType())) {
                workHoursCost += ProjectschildList.get(i).getWorkHoursCost();
            }
        }
        repairWorkBean.setWorkHoursCost(workHoursCost);
        repairWorkBean.setMaterials(MaterialschildList);
        materialCost = 0f;
        for (int i = 0; i < MaterialschildList.size(); i++) {
            if ("ZF".equals(MaterialschildList.get(i).getLiquidationType()) ||
                    "FWB".equals(MaterialschildList.get(i).getLiquidationType())) {
                materialCost += MaterialschildList.get(i).getMaterialCost();
            }
        }
        repairWorkBean.setMaterialCost(materialCost);
        // Other is parsed without a catch here as well, so text such as "." throws
        // NumberFormatException.
        OtherCost = "".equals(Other.getText().toString()) ? 0f : Float.parseFloat(Other.getText().toString());
        repairWorkBean.setOtherCost(OtherCost);
        repairWorkBean.setTotalCost(workHoursCost + materialCost + OtherCost);
        Log.i("AiwaysLogInfo === > ", "修改 传递的参数    === >" + new Gson().toJson(repairWorkBean));
        presenter.getUpdate(repairWorkBean);
    }

    /**
     * Builds the same update as initSetData, but the activity number and fault description go out
     * empty and the battery and T-box numbers come from the loaded order instead of the edit
     * fields.
     */
    public void initPgSetData() {
        repairWorkBean.setId(id);
        repairWorkBean.setWorkOrderNo(mData.getWorkOrderNo());
        repairWorkBean.setNameOrTelOrNo("");
        repairWorkBean.setCounselorId(SharedPreferencesUtil.get("phone", ""));
        repairWorkBean.setCounselorPerson(fuwuguwen.getText().toString());
        repairWorkBean.setCustomerId(mData.getCustomerId());
        repairWorkBean.setOwnerName(ownerXm.getText().toString());
        repairWorkBean.setOwnerTel(ownerTel.getText().toString());
        repairWorkBean.setContactPerson(songxiurenyuan.getText().toString());
        repairWorkBean.setContactTel(mData.getContactTel());
        repairWorkBean.setTenantId(AiwaysApplication.getInstance().TENANID);
        repairWorkBean.setActivityNo("");
        repairWorkBean.setOrderNo(orderNo);
        repairWorkBean.setFaultDesc("");
        repairWorkBean.setVehicleId(mData.getVehicleId());
        repairWorkBean.setEquipmentId(mData.getEquipmentId());
        repairWorkBean.setReceptionNo(huanjianOrderNo.getText().toString());
        repairWorkBean.setSettlementNo("");
        repairWorkBean.setServiceType(mData.getServiceType());
        repairWorkBean.setMaintainType(wxlxDictKey);
        if ("".equals(lc.getText().toString()) || lc.getText().toString() == null) {
            repairWorkBean.setMileage(0);
        } else {
            repairWorkBean.setMileage(Integer.parseInt(lc.getText().toString()));
        }
        repairWorkBean.setReservationTime(deliver_time.getText().toString());
        repairWorkBean.setConfirmStatus(mData.getConfirmStatus());
        repairWorkBean.setConfirmWay(mData.getConfirmWay());
        repairWorkBean.setConfirm(mData.getConfirm());
        repairWorkBean.setLicensePlateNo(ownerCph.getText().toString());
        repairWorkBean.setVinCode(ownerVin.getText().toString());
        repairWorkBean.setVehicleType(ownerCx.getText().toString());
        repairWorkBean.setVehicleNo(mData.getVehicleNo());
        repairWorkBean.setStatus(mData.getStatus());
        repairWorkBean.setCreatedBy(SharedPreferencesUtil.get("phone", ""));
        repairWorkBean.setCreatedDate(mData.getCreatedDate());
        repairWorkBean.setLastModifiedBy(SharedPreferencesUtil.get("phone", ""));
        repairWorkBean.setLastModifiedDate(mData.getLastModifiedDate());
        repairWorkBean.setVersion(version);
        repairWorkBean.setOrderType(mData.getOrderType());
        repairWorkBean.setWorkOrderNo(mData.getWorkOrderNo());
        repairWorkBean.setReservationNo(YYOrderNo.getText().toString());
        repairWorkBean.setParentProcessID(mData.getParentProcessID());
        repairWorkBean.setProcessID(mData.getProcessID());
        repairWorkBean.setUpsEquipmentId(mData.getUpsEquipmentId());
        repairWorkBean.setUpsEquipmentName(mData.getUpsEquipmentName());
        repairWorkBean.setApproveCode(mData.getApproveCode());
        repairWorkBean.setBeforeBatteryPackNo(mData.getBeforeBatteryPackNo());
        repairWorkBean.setAfterBatteryPackNo(mData.getBeforeBatteryPackNo());
        repairWorkBean.settBoxSn(mData.gettBoxSn());
        repairWorkBean.settBoxSimCcid(mData.gettBoxSimCcid());
        repairWorkBean.setCheckImg(mData.getCheckImg());
        repairWorkBean.setWarehouseType(mData.getWarehouseType());
        repairWorkBean.setOtherCost("".equals(Other.getText().toString()) ? 0f : Float.parseFloat(Other.getText().toString()));
        repairWorkBean.setProjects(ProjectschildList);
        // totals are recomputed from the lists, not added onto earlier sums
        workHoursCost = 0f;
        for (int i = 0; i < ProjectschildList.size(); i++) {
            if ("ZF".equals(ProjectschildList.get(i).getLiquidationType()) ||
                    "FWB".equals(ProjectschildList.get(i).getLiquidationType())) {
                workHoursCost += ProjectschildList.get(i).getWorkHoursCost();
            }
        }
        repairWorkBean.setWorkHoursCost(workHoursCost);
        repairWorkBean.setMaterials(MaterialschildList);
        materialCost = 0f;
        for (int i = 0; i < MaterialschildList.size(); i++) {
            if ("ZF".equals(MaterialschildList.get(i).getLiquidationType()) ||
                    "FWB".equals(MaterialschildList.get(i).getLiquidationType())) {
                materialCost += MaterialschildList.get(i).getMaterialCost();
            }
        }
        repairWorkBean.setMaterialCost(materialCost);
        // tonghua holds the parsed Other value; this method leaves the static OtherCost as it was.
        float tonghua = "".equals(Other.getText().toString()) ? 0f : Float.parseFloat(Other.getText().toString());
        repairWorkBean.setOtherCost(tonghua);
        repairWorkBean.setTotalCost(workHoursCost + materialCost + tonghua);
        Log.i("AiwaysLogInfo === > ", "修改 === > " + new Gson().toJson(repairWorkBean).toString());
        presenter.getUpdate(repairWorkBean);
    }

    /**
     * Lists DialogdataName; tapping an entry opens QueryItemsActivity for that project and closes
     * the dialog. The add_material_layout click must fill DialogdataName and DialogdataNo before
     * this runs.
     */
    private void MaterialDialog() {
        MaterialDialogView = getLayoutInflater().inflate(R.layout.pop_repairwork_layout, null);
        alertDialog = new AlertDialog.Builder(this)
                .setTitle("请选择对应的项目~")
                .setIcon(R.mipmap.ic_launcher)
                .setView(MaterialDialogView)
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    // The only button has an empty listener; AlertDialog closes itself when a
                    // button is pressed, so the button just dismisses.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();
        listView = (ListView) MaterialDialogView.findViewById(R.id.listView);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, DialogdataName);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes both lists, which line up because both were filled in the
                // same project order.
                projectOrderNo = DialogdataNo.get(position);
                projectOrderName = DialogdataName.get(position);
                startActivity(new Intent(RepairWorkActivity.this, QueryItemsActivity.class)
                        .putExtra("intent", "repairWork")
                        .putExtra("projectNo", DialogdataNo.get(position))
                        .putExtra("projectName", DialogdataName.get(position)))
                ;
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * 自定义时间选择器
     */
    public void initCustomTimePicker() {
        //当前时间
        Calendar selectedDate = Calendar.getInstance();
        //获取起始时间
        Calendar startDate = Calendar.getInstance();
        // The pickable range starts tomorrow and ends on the last day of next year; the initial
        // selection is the current moment.
        mYear = selectedDate.get(Calendar.YEAR);
        mMonth = selectedDate.get(Calendar.MONTH);
        mDay = selectedDate.get(Calendar.DAY_OF_MONTH);
        // Day overflow is left to Calendar's lenient set: on the last day of a month, day + 1
        // rolls over to the first day of the next month.
        mDay = mDay + 1;
        startDate.set(mYear, mMonth, mDay);
        //获取终止时间
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at 0, so 11 is the last month of the year.
        endDate.set(mYear + 1, 11, 31);
        // Picking a time writes it into deliver_time in getTime's format; the save paths send that
        // text as ReservationTime.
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
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView Clear = (TextView) v.findViewById(R.id.iv_cancel);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });

                        Clear.setOnClickListener(new View.OnClickListener() {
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
     * Builds a new SimpleDateFormat on every call, with a 24-hour pattern down to the second, in
     * the default locale and time zone.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * 显示底部弹窗
     *
     * @param view
     */

    public void showBHTelPop(View view, String tel) {
        // Opens the pop_tel menu. Its tel value is used only when the shared mPop is first
        // created, so a window created earlier by initPop is shown instead.
        showBhPop(view, tel);
    }

    public void showBottomPop(View view) {
        showPop(view);
    }

    /**
     * 初始化弹窗
     */

    private void initPop() {
        // Creates mPop from pop_repairwork only if no window exists yet, so setPopClickListener,
        // and with it the per-type hiding, runs only on first creation.
        if (mPop == null) {
            View popView = LayoutInflater.from(this).inflate(R.layout.pop_repairwork, null);
            mPop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPop.setFocusable(true);
            mPop.setOutsideTouchable(true);
            // A background drawable is set so that, with setOutsideTouchable, taps outside the
            // window dismiss it.
            mPop.setBackgroundDrawable(new BitmapDrawable());
            mPop.setAnimationStyle(R.style.PopWindowAnim);
            // Undoes the dimming applied by showPop and showBhPop.
            mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });
            setPopClickListener(popView);
        }
    }

    private void initBhPop(String tel) {
        // Same window setup as initPop with the pop_tel layout; because both test the same field,
        // this does nothing once initPop has created mPop, and the reverse holds too.
        if (mPop == null) {
            View popView = LayoutInflater.from(this).inflate(R.layout.pop_tel, null);
            mPop = new PopupWindow(popView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPop.setFocusable(true);
            mPop.setOutsideTouchable(true);
            mPop.setBackgroundDrawable(new BitmapDrawable());
            mPop.setAnimationStyle(R.style.PopWindowAnim);
            mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });
            setBhPopClickListener(popView, tel);
        }
    }


    private void showBhPop(View view, String tel) {
        initBhPop(tel);
        // Returns early while the window is already showing, so a second tap neither shows it
        // again nor dims the screen again.
        if (mPop.isShowing()) {
            return;
        }
        //设置显示在View的底部
        mPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Alpha 0.9 dims the activity behind the menu; the dismiss listener sets it back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.9f;
        getWindow().setAttributes(lp);
    }


    private void showPop(View view) {
        initPop();
        if (mPop.isShowing()) {
            return;
        }
        //设置显示在View的底部
        mPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.9f;
        getWindow().setAttributes(lp);
    }

    private void setBhPopClickListener(View view, String tel) {
        TextView bh = (TextView) view.findViewById(R.id.bh);
        TextView fz = (TextView) view.findViewById(R.id.fz);
        TextView camera = (TextView) view.findViewById(R.id.cancle);

        bh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        fz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // cancle only dismisses the window; the bh and fz handlers are empty.
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
            }
        });
    }

    /**
     * 对弹窗的点击事件进行监听
     */
    private void setPopClickListener(View view) {
        // Hides the menu entries that do not apply to the order's type and then wires every entry;
        // type 11 or any other value keeps all entries visible.
        TextView pg = (TextView) view.findViewById(R.id.pg);
        TextView fx = (TextView) view.findViewById(R.id.fx);
        TextView wxwc = (TextView) view.findViewById(R.id.wxwc);
        TextView zj = (TextView) view.findViewById(R.id.zj);
        TextView js = (TextView) view.findViewById(R.id.js);
        TextView tzgd = (TextView) view.findViewById(R.id.tzgd);
        TextView qxgd = (TextView) view.findViewById(R.id.qxgd);
        TextView zhifu = (TextView) view.findViewById(R.id.zhifu);
        TextView camera = (TextView) view.findViewById(R.id.cancle);
        TextView kg = (TextView) view.findViewById(R.id.kg);

        Log.i("AiwaysLogInfo === > ", "状态值 ==== 》 " + type);

        // Entries left visible by type: 1 keeps pg, tzgd, qxgd and cancle; 2 keeps pg, tzgd, kg
        // and cancle; 3 keeps fx, zj and cancle; 7 keeps js and cancle, plus fx when there is no
        // settlement number; 9 keeps pg, wxwc, tzgd and cancle; 4 keeps zhifu and cancle.
        if ("1".equals(type)) {
            fx.setVisibility(View.GONE);
            wxwc.setVisibility(View.GONE);
            zj.setVisibility(View.GONE);
            js.setVisibility(View.GONE);
            kg.setVisibility(View.GONE);
            zhifu.setVisibility(View.GONE);
        } else if ("2".equals(type)) {
            fx.setVisibility(View.GONE);
            zj.setVisibility(View.GONE);
            js.setVisibility(View.GONE);
            qxgd.setVisibility(View.GONE);
            wxwc.setVisibility(View.GONE);
            zhifu.setVisibility(View.GONE);
        } else if ("3".equals(type)) {
            pg.setVisibility(View.GONE);
            wxwc.setVisibility(View.GONE);
            js.setVisibility(View.GONE);
            tzgd.setVisibility(View.GONE);
            qxgd.setVisibility(View.GONE);
            kg.setVisibility(View.GONE);
            zhifu.setVisibility(View.GONE);
        } else if ("7".equals(type)) {
            kg.setVisibility(View.GONE);
            pg.setVisibility(View.GONE);
            wxwc.setVisibility(View.GONE);
            zj.setVisibility(View.GONE);
            tzgd.setVisibility(View.GONE);
            qxgd.setVisibility(View.GONE);
            // fx stays visible only while the order's settlement number is null or empty.
            if (!"".equals(mData.getSettlementNo()) && mData.getSettlementNo() != null) {
                fx.setVisibility(View.GONE);
            }
            zhifu.setVisibility(View.GONE);
        } else if ("9".equals(type)) {
            Log.i("AiwaysLogInfo === > ", "状态值 22222==== 》 " + type);
            fx.setVisibility(View.GONE);
            zj.setVisibility(View.GONE);
            js.setVisibility(View.GONE);
            qxgd.setVisibility(View.GONE);
            kg.setVisibility(View.GONE);
            zhifu.setVisibility(View.GONE);
        } else if ("4".equals(type)) {
            pg.setVisibility(View.GONE);
            fx.setVisibility(View.GONE);
            wxwc.setVisibility(View.GONE);
            zj.setVisibility(View.GONE);
            js.setVisibility(View.GONE);
            tzgd.setVisibility(View.GONE);
            qxgd.setVisibility(View.GONE);
            kg.setVisibility(View.GONE);
        } else if ("11".equals(type)) {
        }

        // Allowed only when the order's confirm value is exactly 1; it then leaves edit mode and
        // sends getstartWork with the numeric id, otherwise it shows a toast.
        kg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("AiwaysLogInfo === > ", "Confirm == " + mData.getConfirm());
                if (1 == mData.getConfirm()) {
                    xg_click = 0;
                    hideRepairFinish();
                    ProjectFooterParent.setVisibility(View.GONE);
                    MaterialFooterParent.setVisibility(View.GONE);
                    String id2 = id + "";
                    presenter.getstartWork(id, AiwaysApplication.getInstance().TENANID);
                    mPop.dismiss();
                } else {
                    ToastUtil.showToast("该工单尚未确认，不能开工");
                }

            }
        });

        // pg needs a confirm value other than 0, which is looser than kg's test of exactly 1.
        pg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("AiwaysLogInfo === > ", "Confirm == " + mData.getConfirm());
                if (0 != mData.getConfirm()) {
                    xg_click = 0;
                    hideRepairFinish();
                    ProjectFooterParent.setVisibility(View.GONE);
                    MaterialFooterParent.setVisibility(View.GONE);

                    Log.i("AiwaysLogInfo === > ", "派工 === id ===" + id);

                    // Edit mode is left and the menu dismissed before the project checks below, so
                    // a refused dispatch also ends edit mode.
                    mPop.dismiss();
                    // 每个项目都已配置班组、技师和工种
                    boolean isHasChildList = false;
                    // isHasChildList ends true only if every project has a team name, technician
                    // name and Gz that are neither null nor empty; the first incomplete row sets
                    // it false and stops the loop. Example: a complete row followed by one with no
                    // technician gives false. An empty list leaves it false, which the size check
                    // handles separately.
                    for (int i = 0; i < ProjectschildList.size(); i++) {

                        if ("".equals(ProjectschildList.get(i).getEquipmentName()) || ProjectschildList.get(i).getEquipmentName() == null ||

                                "".equals(ProjectschildList.get(i).getTechnicianName()) || ProjectschildList.get(i).getTechnicianName() == null ||

                                "".equals(ProjectschildList.get(i).getGz()) || ProjectschildList.get(i).getGz() == null) {

                            isHasChildList = false;
                            break;

                        }

                        isHasChildList = true;
                    }
                    Log.i("AiwaysLogInfo === > ", "项目清单 === > " + ProjectschildList.size());
                    if (ProjectschildList.size() > 0) {
                        if (isHasChildList) {
                            Log.i("AiwaysLogInfo === > ", "DispatchedWorkActivity.xgFinish " + DispatchedWorkActivity.xgFinish);
                            // Both branches dispatch; the "1" branch also sets PgSetFlag, which
                            // showUpdate reads.
                            if ("1".equals(DispatchedWorkActivity.xgFinish)) {
                                Log.i("AiwaysLogInfo === > ", "initPgSetData === > ");
                                PgSetFlag = true;
                                ApportionmentData();
                            } else {
                                ApportionmentData();
                            }
                        } else {
                            // Some rows are incomplete: the dialog offers DispatchedWorkActivity
                            // with type pg and the project list as loaded in mData, not the edited
                            // static list.
                            AlertDialog.Builder builder = new AlertDialog.Builder(RepairWorkActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                            builder.setTitle("项目清单中尚有未配置的维修班组");
                            builder.setMessage("点击确定前往维修班组选择");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //跳转dispatched
                                    startActivity(new Intent(RepairWorkActivity.this, DispatchedWorkActivity.class)
                                            .putExtra("type", "pg")
                                            .putExtra("projectList", mData.getProjects()));
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        }
                    } else {
                        // No projects at all: confirming the dialog closes this screen.
                        AlertDialog.Builder builder = new AlertDialog.Builder(RepairWorkActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                        builder.setTitle("提示");
                        builder.setMessage("项目清单尚未配置不能派工，点击修改添加项目清单");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }
                } else {
                    ToastUtil.showToast("该工单尚未确认，不能派工");
                }
            }
        });
        // Leaves edit mode and sends getRepair with the id as a string.
        fx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xg_click = 0;
                hideRepairFinish();
                ProjectFooterParent.setVisibility(View.GONE);
                MaterialFooterParent.setVisibility(View.GONE);
                String id2 = id + "";
                presenter.getRepair(id2, AiwaysApplication.getInstance().TENANID);
                mPop.dismiss();
            }
        });
        // Leaves edit mode and sends the completion request that DoneauditData builds from the
        // loaded order and the current lists.
        wxwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xg_click = 0;
                hideRepairFinish();
                ProjectFooterParent.setVisibility(View.GONE);
                MaterialFooterParent.setVisibility(View.GONE);
                String id2 = id + "";
                DoneauditData();
                mPop.dismiss();
            }
        });
        // Leaves edit mode and sends getQualityChecked with the id as a string.
        zj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xg_click = 0;
                hideRepairFinish();
                ProjectFooterParent.setVisibility(View.GONE);
                MaterialFooterParent.setVisibility(View.GONE);
                String id2 = id + "";
                presenter.getQualityChecked(id2, AiwaysApplication.getInstance().TENANID);
                mPop.dismiss();
            }
        });
        // Leaves edit mode, closes the menu and opens SettlementActivity.
        js.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xg_click = 0;
                hideRepairFinish();
                ProjectFooterParent.setVisibility(View.GONE);
                MaterialFooterParent.setVisibility(View.GONE);
                String id2 = id + "";

                mPop.dismiss();

                // The costs and rows passed are the ones stored in mData as loaded, not the local
                // totals or the static lists.
                startActivity(new Intent(RepairWorkActivity.this, SettlementActivity.class)
                        .putExtra("id", id)
                        .putExtra("type", type)
                        .putExtra("settlementNo", mData.getSettlementNo())
                        .putExtra("customerId", mData.getCustomerId())
                        .putExtra("licensePlateNo", mData.getLicensePlateNo())
                        .putExtra("vinCode", mData.getVinCode())
                        .putExtra("ownerName", mData.getOwnerName())
                        .putExtra("orderNo", mData.getOrderNo())
                        .putExtra("workOrderNo", mData.getWorkOrderNo())
                        .putExtra("materialCost", mData.getMaterialCost())
                        .putExtra("workHoursCost", mData.getWorkHoursCost())
                        .putExtra("otherCost", mData.getOtherCost())
                        .putExtra("totalCost", mData.getTotalCost())
                        .putExtra("project", mData.getProjects())
                        .putExtra("materials", mData.getMaterials())
                );
            }
        });
        // Enters edit mode: shows the finish action, hides the menu icon, sets xg_click to 1,
        // shows the footers and makes the edit fields focusable.
        tzgd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibilityRepairFinish();
                hideLabelImage();
                xg_click = 1;
                ProjectFooterParent.setVisibility(View.VISIBLE);
                MaterialFooterParent.setVisibility(View.VISIBLE);
                // Each requestFocus moves focus on, so after the whole sequence describe holds it.
                lc.setFocusable(true);
                lc.setFocusableInTouchMode(true);
                lc.requestFocus();
                old_dcbh.setFocusable(true);
                old_dcbh.setFocusableInTouchMode(true);
                old_dcbh.requestFocus();
                new_dcbh.setFocusable(true);
                new_dcbh.setFocusableInTouchMode(true);
                new_dcbh.requestFocus();
                T_BOX.setFocusable(true);
                T_BOX.setFocusableInTouchMode(true);
                T_BOX.requestFocus();
                T_BOX_SIM.setFocusable(true);
                T_BOX_SIM.setFocusableInTouchMode(true);
                T_BOX_SIM.requestFocus();
                Other.setFocusable(true);
                Other.setFocusableInTouchMode(true);
                Other.requestFocus();
                describe.setFocusable(true);
                describe.setFocusableInTouchMode(true);
                describe.requestFocus();

                // The clear button appears only while an activity number is shown in pch.
                if (!"".equals(pch.getText().toString()) && pch.getText().toString() != null) {
                    clear_pch.setVisibility(View.VISIBLE);
                }

                // changeBtn is called on both adapters directly, so this depends on showMaintains
                // having created them.
                ProjectmAdapter.changeBtn();
                materialmAdapter.changeBtn();
                mPop.dismiss();
            }
        });
        // Leaves edit mode and sends getDisabled with the id as a string.
        qxgd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xg_click = 0;
                hideRepairFinish();
                ProjectFooterParent.setVisibility(View.GONE);
                MaterialFooterParent.setVisibility(View.GONE);
                String id2 = id + "";
                presenter.getDisabled(id2, AiwaysApplication.getInstance().TENANID);
                mPop.dismiss();
            }
        });

        // Leaves edit mode and sends the payment request with the order's settlement number.
        zhifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xg_click = 0;
                hideRepairFinish();
                ProjectFooterParent.setVisibility(View.GONE);
                MaterialFooterParent.setVisibility(View.GONE);
                String JSZDH = mData.getSettlementNo();
                //支付
                presenter.payment(mData.getSettlementNo(), AiwaysApplication.getInstance().TENANID);
                mPop.dismiss();
            }
        });

        // cancle only leaves edit mode and closes the menu; no request is sent.
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xg_click = 0;
                hideRepairFinish();
                ProjectFooterParent.setVisibility(View.GONE);
                MaterialFooterParent.setVisibility(View.GONE);
                mPop.dismiss();
            }
        });
    }

    /**
     * Dispatch request: everything comes from the loaded order except the vehicle type, taken from
     * ownerCx, and the rows, taken from the static lists; the costs are the order's stored values,
     * not recomputed.
     */
    private void ApportionmentData() {//派工
        repairWorkBean.setId(id);
        repairWorkBean.setWorkOrderNo(mData.getWorkOrderNo());
        repairWorkBean.setNameOrTelOrNo("");
        repairWorkBean.setCounselorId(mData.getCounselorId());
        repairWorkBean.setCounselorPerson(mData.getCounselorPerson());
        repairWorkBean.setCustomerId(mData.getCustomerId());
        repairWorkBean.setOwnerName(mData.getOwnerName());
        repairWorkBean.setOwnerTel(mData.getOwnerTel());
        repairWorkBean.setContactPerson(mData.getContactPerson());
        repairWorkBean.setContactTel(mData.getContactTel());
        repairWorkBean.setTenantId(mData.getTenantId());
        repairWorkBean.setActivityNo(mData.getActivityNo());
        repairWorkBean.setOrderNo(mData.getOrderNo());
        repairWorkBean.setFaultDesc(mData.getFaultDesc());
        repairWorkBean.setVehicleId(mData.getVehicleId());
        repairWorkBean.setEquipmentId(mData.getEquipmentId());
        repairWorkBean.setReceptionNo(mData.getReceptionNo());
        repairWorkBean.setSettlementNo(mData.getSettlementNo());
        repairWorkBean.setServiceType(mData.getServiceType());
        repairWorkBean.setMaintainType(mData.getMaintainType());
        // The order's mileage must be a whole-number string, or parseInt throws
        // NumberFormatException; the same holds in DoneauditData.
        repairWorkBean.setMileage(Integer.parseInt(mData.getMileage()));
        repairWorkBean.setReservationTime(mData.getReservationTime());
        repairWorkBean.setConfirmStatus(mData.getConfirmStatus());
        repairWorkBean.setConfirmWay(mData.getConfirmWay());
        repairWorkBean.setConfirm(mData.getConfirm());
        repairWorkBean.setLicensePlateNo(mData.getLicensePlateNo());
        repairWorkBean.setVinCode(mData.getVinCode());
        repairWorkBean.setVehicleType(ownerCx.getText().toString());
        repairWorkBean.setVehicleNo(mData.getVehicleNo());
        repairWorkBean.setStatus(mData.getStatus());
        repairWorkBean.setCreatedBy(mData.getCreatedBy());
        repairWorkBean.setCreatedDate(mData.getCreatedDate());
        repairWorkBean.setLastModifiedBy(mData.getLastModifiedBy());
        repairWorkBean.setLastModifiedDate(mData.getLastModifiedDate());
        repairWorkBean.setVersion(mData.getVersion());
        repairWorkBean.setOrderType(mData.getOrderType());
        repairWorkBean.setWorkOrderNo(mData.getWorkOrderNo());
        repairWorkBean.setReservationNo(mData.getReservationNo());
        repairWorkBean.setParentProcessID(mData.getParentProcessID());
        repairWorkBean.setProcessID(mData.getProcessID());
        repairWorkBean.setTotalWorkHours(mData.getTotalWorkHours());
        repairWorkBean.setUpsEquipmentId(mData.getUpsEquipmentId());
        repairWorkBean.setUpsEquipmentName(mData.getUpsEquipmentName());
        repairWorkBean.setApproveCode(mData.getApproveCode());
        repairWorkBean.setBeforeBatteryPackNo(mData.getBeforeBatteryPackNo());
        repairWorkBean.setAfterBatteryPackNo(mData.getAfterBatteryPackNo());
        repairWorkBean.settBoxSn(mData.gettBoxSn());
        repairWorkBean.settBoxSimCcid(mData.gettBoxSimCcid());
        repairWorkBean.setCheckImg(mData.getCheckImg());
        repairWorkBean.setWarehouseType(mData.getWarehouseType());
        repairWorkBean.setOtherCost(mData.getOtherCost());
        repairWorkBean.setOtherCost(mData.getOtherCost());
        repairWorkBean.setTotalCost(mData.getTotalCost());


        repairWorkBean.setProjects(ProjectschildList);
        repairWorkBean.setWorkHoursCost(mData.getWorkHoursCost());
        repairWorkBean.setMaterials(MaterialschildList);
        repairWorkBean.setMaterialCost(mData.getMaterialCost());
        presenter.getApportionment(repairWorkBean);
    }

    /**
     * Fills the same fields as ApportionmentData from the same sources and sends them to
     * getDoneaudit instead.
     */
    private void DoneauditData() {//完工审查
        repairWorkBean.setId(id);
        repairWorkBean.setWorkOrderNo(mData.getWorkOrderNo());
        repairWorkBean.setNameOrTelOrNo("");
        repairWorkBean.setCounselorId(mData.getCounselorId());
        repairWorkBean.setCounselorPerson(mData.getCounselorPerson());
        repairWorkBean.setCustomerId(mData.getCustomerId());
        repairWorkBean.setOwnerName(mData.getOwnerName());
        repairWorkBean.setOwnerTel(mData.getOwnerTel());
        repairWorkBean.setContactPerson(mData.getContactPerson());
        repairWorkBean.setContactTel(mData.getContactTel());
        repairWorkBean.setTenantId(mData.getTenantId());
        repairWorkBean.setActivityNo(mData.getActivityNo());
        repairWorkBean.setOrderNo(mData.getOrderNo());
        repairWorkBean.setFaultDesc(mData.getFaultDesc());
        repairWorkBean.setVehicleId(mData.getVehicleId());
        repairWorkBean.setEquipmentId(mData.getEquipmentId());
        repairWorkBean.setReceptionNo(mData.getReceptionNo());
        repairWorkBean.setSettlementNo(mData.getSettlementNo());
        repairWorkBean.setServiceType(mData.getServiceType());
        repairWorkBean.setMaintainType(mData.getMaintainType());
        repairWorkBean.setMileage(Integer.parseInt(mData.getMileage()));
        repairWorkBean.setReservationTime(mData.getReservationTime());
        repairWorkBean.setConfirmStatus(mData.getConfirmStatus());
        repairWorkBean.setConfirmWay(mData.getConfirmWay());
        repairWorkBean.setConfirm(mData.getConfirm());
        repairWorkBean.setLicensePlateNo(mData.getLicensePlateNo());
        repairWorkBean.setVinCode(mData.getVinCode());
        repairWorkBean.setVehicleType(ownerCx.getText().toString());
        repairWorkBean.setVehicleNo(mData.getVehicleNo());
        repairWorkBean.setStatus(mData.getStatus());
        repairWorkBean.setCreatedBy(mData.getCreatedBy());
        repairWorkBean.setCreatedDate(mData.getCreatedDate());
        repairWorkBean.setLastModifiedBy(mData.getLastModifiedBy());
        repairWorkBean.setLastModifiedDate(mData.getLastModifiedDate());
        repairWorkBean.setVersion(mData.getVersion());
        repairWorkBean.setOrderType(mData.getOrderType());
        repairWorkBean.setWorkOrderNo(mData.getWorkOrderNo());
        repairWorkBean.setReservationNo(mData.getReservationNo());
        repairWorkBean.setParentProcessID(mData.getParentProcessID());
        repairWorkBean.setProcessID(mData.getProcessID());
        repairWorkBean.setTotalWorkHours(mData.getTotalWorkHours());
        repairWorkBean.setUpsEquipmentId(mData.getUpsEquipmentId());
        repairWorkBean.setUpsEquipmentName(mData.getUpsEquipmentName());
        repairWorkBean.setApproveCode(mData.getApproveCode());
        repairWorkBean.setBeforeBatteryPackNo(mData.getBeforeBatteryPackNo());
        repairWorkBean.setAfterBatteryPackNo(mData.getAfterBatteryPackNo());
        repairWorkBean.settBoxSn(mData.gettBoxSn());
        repairWorkBean.settBoxSimCcid(mData.gettBoxSimCcid());
        repairWorkBean.setCheckImg(mData.getCheckImg());
        repairWorkBean.setWarehouseType(mData.getWarehouseType());
        repairWorkBean.setOtherCost(mData.getOtherCost());
        repairWorkBean.setOtherCost(mData.getOtherCost());
        repairWorkBean.setTotalCost(mData.getTotalCost());


        repairWorkBean.setProjects(ProjectschildList);
        repairWorkBean.setWorkHoursCost(mData.getWorkHoursCost());
        repairWorkBean.setMaterials(MaterialschildList);
        repairWorkBean.setMaterialCost(mData.getMaterialCost());
        presenter.getDoneaudit(repairWorkBean);
    }


    /*                三包预警的回显             */
    @Override
    public void showWarning(WarningBean mData) {
        if (!"[]".equals(mData)) {
            // With codes present the icon is switched, the result appended to warningList and,
            // only after a user tap, WarningServiceActivity opened; without codes the icon is
            // reset and a user tap gets a toast.
            if (mData.getData().getWrCodes().size() > 0) {
                sbbtn.setBackgroundResource(R.drawable.sb_icon);
                warningList.add(mData);
                if ("1".equals(sbDialog)) {
                    startActivity(new Intent(this, WarningServiceActivity.class)
                            .putExtra("warningType", "repairwork")
                    );
                }
            } else {
                if ("1".equals(sbDialog)) {
                    ToastUtil.showToast("该车辆没有触发三包预警！");
                }
                sbbtn.setBackgroundResource(R.drawable.sb_icon_null);
            }
        } else {
            sbbtn.setBackgroundResource(R.drawable.sb_icon_null);
        }
    }

    /**
     * A body of exactly [] means no activities. Otherwise the icon is switched, ServiceWarningList
     * replaced, and a user-started check opens ServiceWarningActivity under the same PCHINFO code
     * that pch uses, so its result also fills pch through onActivityResult.
     */
    @Override
    public void showServiceWarning(String ServiceWarning) {
        if (!"[]".equals(ServiceWarning)) {

            fwhdbtn.setBackgroundResource(R.drawable.fwhd_icon);
            // The JSON array is converted into the static ServiceWarningList, replacing whatever
            // an earlier result left.
            ServiceWarningList = GsonUtils.jsonStringConvertToList(ServiceWarning, ServicePCH[].class);
            if ("1".equals(fwhdDialog)) {
                startActivityForResult(new Intent(this, ServiceWarningActivity.class)
                        .putExtra("vinCode", ownerVin.getText().toString())
                        .putExtra("setPCHType", "repairwork")
                , PCHINFO);
            }
        } else {
            if ("1".equals(fwhdDialog)) {
                ToastUtil.showToast("该车辆没有可参加的服务活动！");
            }
            fwhdbtn.setBackgroundResource(R.drawable.fwhd_icon_null);
        }
    }

    /**
     * Status 2 blocks the save and shows the server's message in a dialog that can only be closed
     * with its button; any other status goes on to initSetData.
     */
    @Override
    public void showValidation(ResultData mData) {
        //修改工单
        if (2 == mData.getStatus()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(RepairWorkActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
            builder.setTitle("提示");
            builder.setMessage(mData.getErrorMsg());
            builder.setCancelable(false);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } else {
            initSetData();
        }

    }

    /**
     * Copies the loaded order into the views and appends its rows to the static lists, then draws
     * the totals and starts the warning and service-activity checks. Rows are appended, not
     * replaced, so this relies on the empty lists set up in onCreate.
     */
    @Override
    public void showMaintains(MaintainsFindBean mData) {
        this.mData = mData;
        // FreeScooter Y shows one fixed text; any other value, null included, shows the other.
        if ("Y".equals(this.mData.getFreeScooter())) {
            daibu_car.setText("是");

        } else {
            daibu_car.setText("否");
        }

        // A service-pack code other than N, Y, Z or X leaves serviceback_car's text unchanged.
        ServicePack = this.mData.getBuyServicePack();
        if ("N".equals(this.mData.getBuyServicePack())) {
            serviceback_car.setText("无服务包");
        } else if ("Y".equals(this.mData.getBuyServicePack())) {
            serviceback_car.setText("优享服务包");
        } else if ("Z".equals(this.mData.getBuyServicePack())) {
            serviceback_car.setText("专享服务包");
        } else if ("X".equals(this.mData.getBuyServicePack())) {
            serviceback_car.setText("尊享服务包");
        }
        //给换电编码赋值
        old_dcbh.setText(this.mData.getAfterBatteryPackNo());
        // old_dcbh, just above, shows AfterBatteryPackNo and new_dcbh shows BeforeBatteryPackNo;
        // initSetData writes each back to the same field it came from.
        new_dcbh.setText(this.mData.getBeforeBatteryPackNo());
        T_BOX.setText(this.mData.gettBoxSn());
        T_BOX_SIM.setText(this.mData.gettBoxSimCcid());
        ownerXm.setText(this.mData.getOwnerName());
        ownerTel.setText(this.mData.getOwnerTel());
        ownerCx.setText(this.mData.getVehicleType());
        ownerVin.setText(this.mData.getVinCode());
        SeachVIN = this.mData.getVinCode();
        ownerCph.setText(this.mData.getLicensePlateNo());

        deliver_time.setText(this.mData.getReservationTime());
        songxiurenyuan.setText(this.mData.getContactPerson());
        songxiuTel.setText(this.mData.getContactTel());
        huanjianOrderNo.setText(this.mData.getReceptionNo());
        workOrderNo.setText(this.mData.getOrderNo());
        OrderNo = this.mData.getOrderNo();
        YYOrderNo.setText(this.mData.getReservationNo());
        fuwuguwen.setText(this.mData.getCounselorPerson());
        repair_banzu.setText(this.mData.getUpsEquipmentName());
        version = this.mData.getVersion();

        // The fixed codes set a first text; the dictionary loop below overrides it with the
        // dictionary's value when a key matches and also sets wxlxDictKey, jssxID and JssxData.
        // With no match those static fields keep their earlier values.
        String MaintainType = this.mData.getMaintainType();
        if ("SQWX".equals(MaintainType)) {
            repairType.setText("售前维修");
        } else if ("PTWX".equals(MaintainType)) {
            repairType.setText("普通维修");
        } else if ("SGWX".equals(MaintainType)) {
            repairType.setText("事故维修");
        } else if ("FWHD".equals(MaintainType)) {
            repairType.setText("服务活动");
        } else if ("BY".equals(MaintainType)) {
            repairType.setText("保养");
        }

        //维修类型
        if (!"".equals(MaintainType) && MaintainType != null) {
            for (int i = 0; i < wxlxAndJssxData.size(); i++) {
                if (MaintainType.equals(wxlxAndJssxData.get(i).getDictDTO().getDictKey())) {
                    repairType.setText(wxlxAndJssxData.get(i).getDictDTO().getValue());
                    wxlxDictKey = wxlxAndJssxData.get(i).getDictDTO().getDictKey();
                    jssxID = wxlxAndJssxData.get(i).getDictDTO().getId();
                    JssxData = wxlxAndJssxData.get(i).getDictDTOS();
                }
            }
        } else {
            repairType.setText("");
        }
        lc.setText(this.mData.getMileage());
        pch.setText(this.mData.getActivityNo());

        describe.setText(this.mData.getFaultDesc());
        // setText fires Other's watcher, which recomputes total_money with the sums as they are at
        // that moment; the total is set again below once both sums are complete.
        Other.setText(this.mData.getOtherCost() + "");
        Log.i("AiwaysLogInfo === > ", "详情 == 项目 == 结算属性 --- > " + new Gson().toJson(this.mData.getProjects()));
        // Each project is copied into a new bean; null or empty team, technician and Gz values
        // become empty strings, which pg's completeness check treats as missing.
        for (int i = 0; i < this.mData.getProjects().size(); i++) {
            ProjectschildBean = new RepairWorkBean.projects();
            ProjectschildBean.setId(this.mData.getProjects().get(i).getId());
            ProjectschildBean.setMaintenanceSetMealName(this.mData.getProjects().get(i).getMaintenanceSetMealName());
            ProjectschildBean.setApportionDate(this.mData.getProjects().get(i).getApportionDate());
            ProjectschildBean.setDoneDate(this.mData.getProjects().get(i).getDoneDate());
            ProjectschildBean.setProjectNo(this.mData.getProjects().get(i).getProjectNo());
            ProjectschildBean.setProjectName(this.mData.getProjects().get(i).getProjectName());
            ProjectschildBean.setLiquidationType(this.mData.getProjects().get(i).getLiquidationType());
            ProjectschildBean.setWorkHours(this.mData.getProjects().get(i).getWorkHours());
            ProjectschildBean.setWorkHoursCost(this.mData.getProjects().get(i).getWorkHoursCost());
            if ("".equals(this.mData.getProjects().get(i).getEquipmentId()) || this.mData.getProjects().get(i).getEquipmentId() == null) {
                ProjectschildBean.setEquipmentId("");
            } else {
                ProjectschildBean.setEquipmentId(this.mData.getProjects().get(i).getEquipmentId());
            }
            if ("".equals(this.mData.getProjects().get(i).getEquipmentName()) || this.mData.getProjects().get(i).getEquipmentName() == null) {
                ProjectschildBean.setEquipmentName("");
            } else {
                ProjectschildBean.setEquipmentName(this.mData.getProjects().get(i).getEquipmentName());
            }

            if ("".equals(this.mData.getProjects().get(i).getTechnicianId()) || this.mData.getProjects().get(i).getTechnicianId() == null) {
                ProjectschildBean.setTechnicianId("");
            } else {
                ProjectschildBean.setTechnicianId(this.mData.getProjects().get(i).getTechnicianId());
            }
            if ("".equals(this.mData.getProjects().get(i).getTechnicianName()) || this.mData.getProjects().get(i).getTechnicianName() == null) {
                ProjectschildBean.setTechnicianName("");
            } else {
                ProjectschildBean.setTechnicianName(this.mData.getProjects().get(i).getTechnicianName());
            }
            if ("".equals(this.mData.getProjects().get(i).getGz()) || this.mData.getProjects().get(i).getGz() == null) {
                ProjectschildBean.setGz("");
            } else {
                ProjectschildBean.setGz(this.mData.getProjects().get(i).getGz());
            }
            ProjectschildBean.setApproveCode(this.mData.getProjects().get(i).getApproveCode());
            ProjectschildBean.setMainPartCode(this.mData.getProjects().get(i).getMainPartCode());
            ProjectschildBean.setProjectDescription(this.mData.getProjects().get(i).getProjectDescription());
            // An empty or null activity number leaves pch unset. Rows marked here are the ones
            // clear_pch removes.
            if (!"".equals(this.mData.getProjects().get(i).getActivityNo()) && this.mData.getProjects().get(i).getActivityNo() != null) {

                ProjectschildBean.setPch(true);

            }

            ProjectschildList.add(ProjectschildBean);
        }
        ProjectmAdapter = new RepairProjectAdapter(this, ProjectschildList, "repair");
        projectsList.setAdapter(ProjectmAdapter);

        for (int j = 0; j < this.mData.getMaterials().size(); j++) {
            MaterialschildBean = new RepairWorkBean.materials();
            MaterialschildBean.setId(this.mData.getMaterials().get(j).getId());
            MaterialschildBean.setProjectNo(this.mData.getMaterials().get(j).getProjectNo());
            MaterialschildBean.setMountingsNo(this.mData.getMaterials().get(j).getMountingsNo());
            MaterialschildBean.setMountingsName(this.mData.getMaterials().get(j).getMountingsName());
            MaterialschildBean.setLiquidationType(this.mData.getMaterials().get(j).getLiquidationType());
            // The casts drop any fraction: a unit price of 12.8 is stored as 12.
            MaterialschildBean.setUnitPrice((int) this.mData.getMaterials().get(j).getUnitPrice());
            MaterialschildBean.setMaterialCost((int) this.mData.getMaterials().get(j).getMaterialCost());
            // The measure and the count are stored as text.
            MaterialschildBean.setUnitMeasure(this.mData.getMaterials().get(j).getUnitMeasure() + "");
            MaterialschildBean.setAppointmentCount(this.mData.getMaterials().get(j).getAppointmentCount() + "");
            if (!"".equals(this.mData.getMaterials().get(j).getActivityNo()) && this.mData.getMaterials().get(j).getActivityNo() != null) {
                MaterialschildBean.setPch(true);
            }
            MaterialschildList.add(MaterialschildBean);
        }
        materialmAdapter = new RepairMaterialAdapter(this, MaterialschildList, "repair");
        materiaList.setAdapter(materialmAdapter);

        // These loops add onto the static workHoursCost and materialCost instead of assigning
        // them. The fields start from zero only because onCreate clears them, so each call adds
        // the current lists on top of whatever they hold. Only ZF and FWB rows count: projects ZF
        // 100, FWB 30 and one of another type at 50 add 130.
        for (int i = 0; i < ProjectschildList.size(); i++) {
            if ("ZF".equals(ProjectschildList.get(i).getLiquidationType()) ||
                    "FWB".equals(ProjectschildList.get(i).getLiquidationType())) {
                workHoursCost += ProjectschildList.get(i).getWorkHoursCost();
            }

        }
        for (int i = 0; i < MaterialschildList.size(); i++) {
            if ("ZF".equals(MaterialschildList.get(i).getLiquidationType()) ||
                    "FWB".equals(MaterialschildList.get(i).getLiquidationType())) {
                materialCost += MaterialschildList.get(i).getMaterialCost();
            }

        }
        ProjectTotalPrice.setText(workHoursCost + " 元");
        MaterialTotalPrice.setText(materialCost + " 元");
        // Parsed back from the text set above; the order's own TotalCost is only logged, and the
        // shown total is rebuilt from the parts.
        float ecsdtIn = Float.parseFloat(Other.getText().toString());
        Log.i("AiwaysLogInfo === > ", "workHoursCost == " + workHoursCost);
        Log.i("AiwaysLogInfo === > ", "materialCost == " + materialCost);
        Log.i("AiwaysLogInfo === > ", "OtherCost == " + ecsdtIn);
        Log.i("AiwaysLogInfo === > ", "total_money == " + this.mData.getTotalCost());
        total_money.setText("" + (ecsdtIn + workHoursCost + materialCost));
        // Both checks run for the loaded VIN each time an order loads; the flags reset right after
        // keep them from opening screens.
        presenter.warning(this.mData.getVinCode());//获取三包预警信息
        presenter.serviceWarning(this.mData.getVinCode(), "");//获取服务活动信息
        sbDialog = "0";
        fwhdDialog = "0";
    }

    /**
     * Stores the dictionary and only then requests the order by id, so showMaintains can map the
     * repair type.
     */
    @Override
    public void showWxlxAndJssx(String mData) {
        wxlxAndJssxData = GsonUtils.jsonStringConvertToList(mData, WxlxAndJssxBean[].class);
        Log.i("AiwaysLogInfo === > ", "show结算 ===> " + new Gson().toJson(wxlxAndJssxData));
        presenter.getMaintainsFind(id, AiwaysApplication.getInstance().TENANID);
    }

    private ArrayList<String> repairTypeList;
    private ArrayList<String> repairDictKeyList;

    /**
     * Lists every type's display value and, on confirm, finds the entry with the picked value; if
     * values repeat, the last match wins.
     */
    public void initRepairType() {
        repairTypeList = new ArrayList<String>();
        repairDictKeyList = new ArrayList<String>();
        for (int i = 0; i < wxlxAndJssxData.size(); i++) {
            repairTypeList.add(wxlxAndJssxData.get(i).getDictDTO().getValue());
        }
        SXPopupWindow HyWindow = new SXPopupWindow(this, repairTypeList);
        HyWindow.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
            @Override
            public void onCancel() {
                HyWindow.dismissPopupWindow();
            }

            @Override
            public void onConfirm(Object obj) {
                for (int i = 0; i < wxlxAndJssxData.size(); i++) {
                    if (obj.toString().equals(wxlxAndJssxData.get(i).getDictDTO().getValue())) {
                        jssxID = wxlxAndJssxData.get(i).getDictDTO().getId();
                        JssxData = wxlxAndJssxData.get(i).getDictDTOS();
                        wxlxDictKey = wxlxAndJssxData.get(i).getDictDTO().getDictKey();
                    }
                }
                Log.i("AiwaysLogInfo === > ", "结算数据 === > " + new Gson().toJson(JssxData).toString());
                wxlxString = obj.toString();

                repairType.setText(obj.toString());
                HyWindow.dismissPopupWindow();
            }
        });
        HyWindow.showPopupWindow(this);
    }

    /**
     * Builds the fuwuguwen picker from the users' real names; a pick only changes the shown text,
     * which initClaimData and initSetData send as the counselor name.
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
            public void onConfirm(Object obj) {
                fuwuguwen.setText(obj.toString());
                Fwgw_Window.dismissPopupWindow();
            }
        });
    }

    /**
     * Builds the repair_banzu picker from the team names from getBzmc; initClaimData later maps
     * the chosen name back to an id through maintainsList.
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
            public void onConfirm(Object obj) {
                repair_banzu.setText(obj.toString());
                Wxbz_Window.dismissPopupWindow();
            }
        });
    }

    /**
     * Preselects the user whose login equals the stored USERNAME. Both this and showMaintains
     * write fuwuguwen, so whichever runs later decides the shown name.
     */
    @Override
    public void showServiceUsers(String mData) {
        String username = SharedPreferencesUtil.get("USERNAME", "");
        Log.i("AiwaysLogInfo === > ", "username  === > " + username);
        serviceUsersList = GsonUtils.jsonStringConvertToList(mData, ServiceUsersBean[].class);
        initServiceType(serviceUsersList);
        for (int i = 0; i < serviceUsersList.size(); i++) {
            if (username.equals(serviceUsersList.get(i).getLogin())) {
                fuwuguwen.setText(serviceUsersList.get(i).getRealName());
            }
        }
    }

    /**
     * Replaces maintainsList, which initClaimData searches by name, and rebuilds the team picker.
     */
    @Override
    public void showMaintainsList(String mData) {

        maintainsList = GsonUtils.jsonStringConvertToList(mData, MaintainsListBean[].class);
        Log.i("AiwaysLogInfo === > ", "showMaintainsList === > " + new Gson().toJson(mData));
        initMaintainsType(maintainsList);
    }

    @Override
    public void showWorkHours(String mData) {

    }

    /**
     * This and the success callbacks below each show a toast and close the screen.
     */
    @Override
    public void showStartWork() {
        ToastUtil.showToast("开工成功");
        finish();
    }

    /**
     * When PgSetFlag is true the user must confirm a dialog that cannot be cancelled before the
     * screen closes; otherwise a toast is shown and the screen closes at once.
     */
    @Override
    public void showUpdate() {
        if (PgSetFlag) {
            AlertDialog.Builder builder = new AlertDialog.Builder(RepairWorkActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
            builder.setTitle("提示");
            builder.setMessage("维修班组修改完成，点击确认返回再次派工");
            builder.setCancelable(false);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  finish();
                }
            });
            builder.show();
        } else {
            ToastUtil.showToast("修改完成");
            finish();
        }

    }

    @Override
    public void showApportionment() {
        ToastUtil.showToast("派工成功");
        finish();
    }

    @Override
    public void showDoneaudit() {
        ToastUtil.showToast("完工审查成功");
        finish();
    }

    @Override
    public void showRepair() {
        ToastUtil.showToast("返修成功");
        finish();
    }

    @Override
    public void showChecked() {
        ToastUtil.showToast("质检成功");
        finish();
    }

    @Override
    public void showSettlement() {
        ToastUtil.showToast("结算成功");
        finish();
    }

    @Override
    public void payment() {
        ToastUtil.showToast("支付成功");
        finish();
    }

    @Override
    public void showDisabled() {
        ToastUtil.showToast("作废成功");
        finish();
    }

    @Override
    public void showCreate(MaintainsFindBean mData) {

    }

    @Override
    public void showOrderInfo(MaintainsFindBean mData) {

    }

    @Override
    public void showCusterCar(String mData) {

    }

    @Override
    public void showFWKey(String mData) {
    }

    @Override
    public void showReservationActivityNo() {
    }


    /**
     * Request code shared by the pch picker and the service-activity screen; onActivityResult
     * treats both results the same way.
     */
    private static final int PCHINFO = 8;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 with PCHINFO counts: pch takes the static PchNo and the clear button
        // appears.
        if (resultCode == 2) {//判断resultCode
            if (PCHINFO == requestCode) {//判断requestCode
                pch.setText(PchNo);
                clear_pch.setVisibility(View.VISIBLE);
            }
        }
    }

}
