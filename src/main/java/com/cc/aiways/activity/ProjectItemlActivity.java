/*
 * Edits one labour item of a work order opened from SetWorkActivity or RepairWorkActivity, chosen
 * by the intentType extra "setWork" or "repair", and writes the edits straight into that caller's
 * static lists. onCreate reads the item from the Intent, shows it and requests the teams.
 * Presenter callbacks then build the team, technician and trade pop-ups and refresh hours and
 * cost. Picking a settlement attribute requests new hours and cost. The approval form and
 * main-cause part come back from SPDActivity and ZYJActivity through onActivityResult and static
 * fields. Tapping 完成 runs setData, which updates the matching project and material rows, messages
 * the caller's handler and closes the screen.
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
import com.cc.aiways.model.MaintainsListBean;
import com.cc.aiways.model.ProjectListVM;
import com.cc.aiways.model.WorkHours;
import com.cc.aiways.model.WxlxAndJssxBean;
import com.cc.aiways.presenter.IProjectItemlActivityPresenter;
import com.cc.aiways.presenter.impl.ProjectItemlActivityPresenter;
import com.cc.aiways.uiview.IProjectItemlActivityView;
import com.cc.aiways.utils.GsonUtils;
import com.cc.aiways.utils.ToastUtil;
import com.cc.aiways.view.SXPopupWindow;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ProjectItemlActivity extends MVPActivity<IProjectItemlActivityPresenter> implements IProjectItemlActivityView,View.OnClickListener {

    private String intentType;   //区分来源页面：setWork 或 repair

    private RelativeLayout jigong_click;//选择技工弹窗
    private RelativeLayout gongzhong_click;//选择工种
    private TextView repair_banzu;//维修班组
    private TextView gz_type;//工种
    private TextView jg_type;//技工
    private RelativeLayout spd_click;//选择审批单
    /**
     * Static, so the view can be reached without an instance. onActivityResult fills it from
     * spdNO, and initJSType clears it when the settlement attribute is not 索赔.
     */
    public static TextView spysqNo_tv;//审批单号
    private RelativeLayout zyj_click;//选择主因件
    public static TextView zyjNo_tv;//主因件号
    public static TextView gzms_tv;//故障描述
    /**
     * Wxbz_Window stays null until showBanZu builds it, and Jg_Window and Gz_Window stay null
     * until members arrive in showMaintains. For this reason the team row checks Wxbz_Window for
     * null before showing it.
     */
    private SXPopupWindow Wxbz_Window, Jg_Window,Gz_Window;
    private ArrayList<String> repair_banzuList;
    private ArrayList<String> jigong_List;
    private ArrayList<String> gongzhong_List;
    /**
     * wxbz, wxbzid, jg, jgid and gz hold the team, technician and trade the item arrived with.
     * jssx is the incoming settlement attribute text; js_type shows it, or shows the 请选择
     * placeholder when it is empty.
     */
    private String wxbz, jssx;
    private String wxbzid,dataId;
    private String jg;//技工
    private String gz;//工种
    private String jgid;
    /**
     * Approval form number, main-cause part code and fault description, read back in
     * onActivityResult. initJSType resets spdNO and zyjNO to "" when the settlement attribute
     * moves away from 索赔.
     */
    public static String spdNO;
    public static String zyjNO;
    public static String zyjTV;
    /**
     * Team list parsed in showBanZu. Every lookup from team name to id scans this list, and the
     * last entry with a matching name wins.
     */
    private List<MaintainsListBean> maintainsList = new ArrayList<>();
    /**
     * Set just before a member request whose reply should open the technician pop-up;
     * showMaintains resets it.
     */
    private boolean JG_Flag = false;
    /**
     * Members of the currently chosen team, replaced on each showMaintains. The technician and
     * trade confirm handlers look names up in this list.
     */
    private ArrayList<MaintainsListBean.members> members = new ArrayList<>();
    private RelativeLayout banzu_click;//选择班组弹窗
    private TextView js_type;//结算种类
    private ArrayList<Integer> bzIDList;
    private ArrayList<String> JSTypeList;
    private String liquidationType;
    private int liquidationId;

    private TextView MealNo;
    private TextView projectNoTv;
    private TextView projectNameTv;
    private TextView workHoursTv;
    private TextView workHoursCostTv;

    private String projectNo;
    private String projectName;
    private String workHours;
    private String workHoursCost;
    private String setMealNo;//套餐编码
    private String ServicePack;//服务包类型;

    /**
     * Dictionary key of the chosen settlement attribute. It is filled in initJSType on confirm and
     * again in setData from the shown text, and stays null if neither finds a match.
     */
    private String set_jssx;

    /**
     * Picks made on this screen. They start as empty strings, so setData writes "" rather than
     * null when there is neither an incoming value nor a pick.
     */
    private String checkBz = "";
    private String checkJg = "";
    private String checkGz = "";

    private String checkBzId = "";
    private String checkJgId = "";
    private String checkGzId = "";

    private String spd;
    private String zyj;
    private String zyjName;
    private String num;

    /**
     * Request body for presenter.workHours. One shared projectListDtos object is refilled and
     * added to ListDtos on each settlement pick, and ListDtos is then attached to projectListVM
     * together with the tenant id.
     */
    private ProjectListVM projectListVM = new ProjectListVM();
    private ProjectListVM.projectListDtos projectListDtos = new ProjectListVM.projectListDtos();
    private ArrayList<ProjectListVM.projectListDtos> ListDtos = new ArrayList<>();

    /**
     * Hours and cost returned for the item; only the first entry is shown.
     */
    private List<WorkHours> WorkHours = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // getPramars must run before initView, because initView copies the extras into the views.
        // The team request comes last, and its reply builds the team pop-up through showBanZu.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_material_activity);
        getPramars();

        initView();

        JG_Flag = false;
        // The three empty strings are passed as given, and the reply arrives in showBanZu.
        presenter.getBanZu(AiwaysApplication.getInstance().TENANID,"","","");
    }

    @Override
    protected IProjectItemlActivityPresenter createPresenter() {
        return new ProjectItemlActivityPresenter(this);
    }

    /**
     * Reads the item's values from the intent field inherited from MVPActivity, but only when a
     * projectNo extra is present. Otherwise every field here keeps its default: null, or 0 for
     * liquidationId. A string extra that is absent also comes back null.
     */
    private void getPramars(){
        if (intent != null){
            if (intent.hasExtra("projectNo")){
                intentType = intent.getStringExtra("intentType");
                dataId = intent.getStringExtra("dataId");
                liquidationId = intent.getIntExtra("liquidationId",0);
                liquidationType = intent.getStringExtra("liquidationType");
                num = intent.getStringExtra("num");
                projectNo = intent.getStringExtra("projectNo");
                projectName = intent.getStringExtra("projectName");
                workHours = intent.getStringExtra("workHours");
                workHoursCost = intent.getStringExtra("workHoursCost");
                jssx = intent.getStringExtra("jssx");
                setMealNo = intent.getStringExtra("setMealNo");

                wxbz = intent.getStringExtra("wxbz");
                wxbzid = intent.getStringExtra("wxbzid");
                jgid = intent.getStringExtra("jgid");
                jg = intent.getStringExtra("jg");
                gz = intent.getStringExtra("gz");

                spd = intent.getStringExtra("spd");
                zyj = intent.getStringExtra("zyj");
                zyjName = intent.getStringExtra("zyjName");

                Log.i("AiwaysLogInfo === > ","wxbz  == >> " + wxbz);
                Log.i("AiwaysLogInfo === > ","wxbzid == >>" + wxbzid);
                Log.i("AiwaysLogInfo === > ","jgid == >>" + jgid);
                Log.i("AiwaysLogInfo === > ","jg == >>" + jg);
                Log.i("AiwaysLogInfo === > ","gz == >>" + gz);

                Log.i("AiwaysLogInfo === > ","zyjName == >>" + zyjName);
            }
        }
    }

    @Override
    protected void initView() {
        hideGPSImage();
        ShowBack();
        setTitle("详情");
        // In repair mode the 完成 button appears only while RepairWorkActivity.xg_click is 1. From
        // setWork it always appears, so onClick's finish case fires only where the button was
        // added.
        if ("repair".equals(intentType)){
            if (RepairWorkActivity.xg_click == 1){
                setRightTwo("完成", this);
            }
        }else {
            setRightTwo("完成", this);
        }

        MealNo = (TextView)findViewById(R.id.MealNo);
        projectNoTv = (TextView)findViewById(R.id.projectNo);
        projectNameTv = (TextView)findViewById(R.id.projectName);
        workHoursTv = (TextView)findViewById(R.id.editNum);
        workHoursCostTv = (TextView)findViewById(R.id.editPrice);

        js_type = (TextView) findViewById(R.id.js_type);
        js_type.setOnClickListener(this);

        MealNo.setText(setMealNo);
        projectNoTv.setText(projectNo);
        projectNameTv.setText(projectName);
        workHoursTv.setText(workHours);
        workHoursCostTv.setText(workHoursCost);
        // An empty or null jssx shows the 请选择 placeholder, which the finish check in onClick
        // treats as no attribute chosen.
        if (!"".equals(jssx) && jssx != null){
            js_type.setText(jssx);
        }else {
            js_type.setText("请选择");
            js_type.setOnClickListener(this);
        }

        spysqNo_tv = (TextView)findViewById(R.id.spysqNo_tv);
        zyjNo_tv = (TextView)findViewById(R.id.zyjNo_tv);

        // Every row gets this activity as its listener, and onClick dispatches on the view id.
        banzu_click = (RelativeLayout) findViewById(R.id.banzu_click);
        banzu_click.setOnClickListener(this);
        jigong_click = (RelativeLayout) findViewById(R.id.jigong_click);
        jigong_click.setOnClickListener(this);
        gongzhong_click = (RelativeLayout) findViewById(R.id.gongzhong_click);
        gongzhong_click.setOnClickListener(this);

        repair_banzu = (TextView)findViewById(R.id.repair_banzu);
        jg_type = (TextView)findViewById(R.id.jg_type);
        gz_type = (TextView)findViewById(R.id.gz_type);
        // The technician row later reads repair_banzu's text to decide whether a team has been
        // chosen, so an incoming team name counts as chosen.
        repair_banzu.setText(wxbz);
        jg_type.setText(jg);
        gz_type.setText(gz);

        spd_click = (RelativeLayout) findViewById(R.id.spd_click);
        spd_click.setOnClickListener(this);
        spysqNo_tv = (TextView)findViewById(R.id.spysqNo_tv);
        // Only an empty string is skipped here; the same test guards zyj and zyjName below.
        if (!"".equals(spd)){
            spysqNo_tv.setText(spd);
        }
        zyj_click = (RelativeLayout) findViewById(R.id.zyj_click);
        zyj_click.setOnClickListener(this);
        zyjNo_tv = (TextView)findViewById(R.id.zyjNo_tv);
        if (!"".equals(zyj)){
            zyjNo_tv.setText(zyj);
        }
        gzms_tv = (TextView)findViewById(R.id.gzms_tv);
        if (!"".equals(zyjName)){
            gzms_tv.setText(zyjName);
        }

    }

    @Override
    public void onClick(View v) {
        // In repair mode most rows act only while RepairWorkActivity.xg_click is 1, while setWork
        // callers are not gated. The settlement attribute row is not gated in either mode.
        switch (v.getId()) {
            case R.id.action_bar_finish ://完成
                // The placeholder text stands for an unset settlement attribute, so finishing
                // needs a pick. For example, an item that arrived with an empty jssx must have an
                // attribute chosen before setData runs.
                if ("请选择".equals(js_type.getText().toString())){
                    ToastUtil.showToast("请选择结算属性");
                }else {
                    setData();
                }
                break;
            case R.id.banzu_click://班组

                if ("repair".equals(intentType)){
                    if (RepairWorkActivity.xg_click == 1) {
                        // Wxbz_Window is null until showBanZu has built it, so a tap before the
                        // team list arrives does nothing.
                        if (Wxbz_Window != null) {
                            Wxbz_Window.showPopupWindow(this);
                        }
                    }
                }else {
                    if (Wxbz_Window != null) {
                        Wxbz_Window.showPopupWindow(this);
                    }
                }

                break;
            case R.id.jigong_click://选择技工

                if ("repair".equals(intentType)){
                    if (RepairWorkActivity.xg_click == 1) {
                        // A team must be shown first. Its name, not an id, is what the fallback
                        // below matches against maintainsList.
                        if ("".equals(repair_banzu.getText().toString())){
                            ToastUtil.showToast("请先选择维修班组!");
                        }else {
                            // When a technician list has been built, the pop-up is shown directly.
                            // Otherwise the team's members are requested with JG_Flag set, so that
                            // showMaintains opens the pop-up when the reply arrives.
                            if (jigong_List != null && !"".equals(jigong_List)){
                                if ("repair".equals(intentType)){
                                    if (RepairWorkActivity.xg_click == 1) {
                                        Jg_Window.showPopupWindow(this);
                                    }
                                }else {
                                    Jg_Window.showPopupWindow(this);
                                }

                            }else {
                                // bzid stays 0 when no team in maintainsList has the shown name,
                                // for example a name that came in as an extra but is absent from
                                // the loaded list. The request is still sent with 0.
                                int bzid = 0;
                                JG_Flag = true;
                                for (int i = 0; i < maintainsList.size(); i++) {
                                    if (repair_banzu.getText().toString().equals(maintainsList.get(i).getBzmc())) {
                                        bzid = maintainsList.get(i).getId();
                                    }
                                }
                                presenter.getMaintainsGet(AiwaysApplication.getInstance().TENANID, bzid);
                            }
                        }
                    }
                }else {
                    // Same flow as the repair branch above, without the xg_click gate.
                    if ("".equals(repair_banzu.getText().toString())){
                        ToastUtil.showToast("请先选择维修班组!");
                    }else {
                        if (jigong_List != null && !"".equals(jigong_List)){
                            if ("repair".equals(intentType)){
                                if (RepairWorkActivity.xg_click == 1) {
                                    Jg_Window.showPopupWindow(this);
                                }
                            }else {
                                Jg_Window.showPopupWindow(this);
                            }

                        }else {
                            int bzid = 0;
                            JG_Flag = true;
                            for (int i = 0; i < maintainsList.size(); i++) {
                                if (repair_banzu.getText().toString().equals(maintainsList.get(i).getBzmc())) {
                                    bzid = maintainsList.get(i).getId();
                                }
                            }
                            presenter.getMaintainsGet(AiwaysApplication.getInstance().TENANID, bzid);
                        }
                    }
                }

                break;
            case R.id.gongzhong_click://选择工种

                // The trade row only shows a prompt. gz_type is filled when a technician is
                // confirmed, using that member's trade.
                if ("repair".equals(intentType)){
                    if (RepairWorkActivity.xg_click == 1) {
                        ToastUtil.showToast("请选择工种!");
                    }
                }else {
                    ToastUtil.showToast("请选择工种!");
                }

                break;
            case R.id.js_type:

                // 服务包免费保养 locks the attribute and no pop-up opens. 索赔 can be changed only while
                // the caller's pch view is empty. Any other value reopens the list.
                if ("服务包免费保养".equals(js_type.getText().toString())) {


                } else if ("索赔".equals(js_type.getText().toString())){

                    if ("setWork".equals(intentType)) {
                        if("".equals(SetWorkActivity.pch.getText().toString())) {
                            initJSType();
                        }
                    } else if ("repair".equals(intentType)) {
                        if ("".equals(RepairWorkActivity.pch.getText().toString())) {
                            initJSType();
                        }
                    }

                }else {
                    initJSType();
                }

                break;
            case R.id.spd_click://审批单

                // The approval form lookup needs settlement attribute 索赔 and a main-cause part
                // code, which is passed as mainPartCode. The reply comes back under request code
                // 0.
                if ("repair".equals(intentType)){
                    if (RepairWorkActivity.xg_click == 1) {
                        if ("索赔".equals(js_type.getText().toString())) {
                            if ("".equals(zyjNo_tv.getText().toString())) {
                                ToastUtil.showToast("主因件编号不能为空");
                            } else {
                                if ("repair".equals(intentType)) {

                                    // sp_intent "pro" is sent on every launch from this screen.
                                    // intentType is forwarded only for repair and is sent as ""
                                    // otherwise.
                                    Intent intent = new Intent(ProjectItemlActivity.this, SPDActivity.class).putExtra("sp_intent", "pro");
                                    intent.putExtra("intentType", intentType);
                                    intent.putExtra("mainPartCode", zyjNo_tv.getText().toString());
                                    startActivityForResult(intent, 0);
                                } else {
                                    Intent intent = new Intent(ProjectItemlActivity.this, SPDActivity.class).putExtra("sp_intent", "pro");
                                    intent.putExtra("intentType", "");
                                    intent.putExtra("mainPartCode", zyjNo_tv.getText().toString());
                                    startActivityForResult(intent, 0);
                                }
                            }
                        } else {
                            ToastUtil.showToast("结算属性为索赔才可以查询");
                        }
                    }
                }else {
                    if ("索赔".equals(js_type.getText().toString())) {
                        if ("".equals(zyjNo_tv.getText().toString())) {
                            ToastUtil.showToast("主因件编号不能为空");
                        } else {
                            if ("repair".equals(intentType)) {

                                Intent intent = new Intent(ProjectItemlActivity.this, SPDActivity.class).putExtra("sp_intent", "pro");
                                intent.putExtra("intentType", intentType);
                                intent.putExtra("mainPartCode", zyjNo_tv.getText().toString());
                                startActivityForResult(intent, 0);
                            } else {

                                Intent intent = new Intent(ProjectItemlActivity.this, SPDActivity.class).putExtra("sp_intent", "pro");
                                intent.putExtra("intentType", "");
                                intent.putExtra("mainPartCode", zyjNo_tv.getText().toString());
                                startActivityForResult(intent, 0);
                            }
                        }
                    } else {
                        ToastUtil.showToast("结算属性为索赔才可以查询");
                    }
                }

                break;
            case R.id.zyj_click://主因件

                // The main-cause part pick also needs 索赔 but no prior code. Its reply comes back
                // under request code 1, which also fills the fault description.
                if ("repair".equals(intentType)){
                    if (RepairWorkActivity.xg_click == 1) {
                        if ("索赔".equals(js_type.getText().toString())) {
                            if ("repair".equals(intentType)) {
                                Intent intent = new Intent(ProjectItemlActivity.this, ZYJActivity.class).putExtra("sp_intent", "pro");
                                intent.putExtra("intentType", intentType);
                                startActivityForResult(intent, 1);
                            } else {
                                Intent intent = new Intent(ProjectItemlActivity.this, ZYJActivity.class).putExtra("sp_intent", "pro");
                                intent.putExtra("intentType", "");
                                startActivityForResult(intent, 1);
                            }

                        } else {
                            ToastUtil.showToast("结算属性为索赔才可以查询");
                        }
                    }
                }else {
                    if ("索赔".equals(js_type.getText().toString())) {
                        if ("repair".equals(intentType)) {
                            Intent intent = new Intent(ProjectItemlActivity.this, ZYJActivity.class).putExtra("sp_intent", "pro");
                            intent.putExtra("intentType", intentType);
                            startActivityForResult(intent, 1);
                        } else {
                            Intent intent = new Intent(ProjectItemlActivity.this, ZYJActivity.class).putExtra("sp_intent", "pro");
                            intent.putExtra("intentType", "");
                            startActivityForResult(intent, 1);
                        }

                    } else {
                        ToastUtil.showToast("结算属性为索赔才可以查询");
                    }
                }


                break;
        }
    }

    /**
     * Writes the shown values into the caller's static lists, then signals the caller and closes.
     * The setWork and repair branches do the same work on their own caller's lists. Any other
     * intentType does nothing, and the screen stays open.
     */
    private void setData() {
        if ("setWork".equals(intentType)) {

            Gson gson = new Gson();

            Log.i("AiwaysLogInfo === > ","项目更换数据之后 == " + gson.toJson(SetWorkActivity.ProjectschildList).toString());
            Log.i("AiwaysLogInfo === > ","材料更换数据之后 == " + gson.toJson(SetWorkActivity.MaterialschildList).toString());

            // Rows are matched by the project number text, so every project row carrying this
            // number is updated.
            String projectItemNo = projectNoTv.getText().toString();

            // Maps the shown attribute text to its dictionary key, and the last entry whose value
            // equals the text wins. With no match, set_jssx keeps the key from an earlier pop-up
            // pick or stays null.
            for (int i = 0; i < SetWorkActivity.JssxData.size(); i++) {
                if (js_type.getText().toString().equals(SetWorkActivity.JssxData.get(i).getValue())) {
                    set_jssx = SetWorkActivity.JssxData.get(i).getDictKey();
                }
            }

            for (int i = 0; i < SetWorkActivity.ProjectschildList.size(); i++) {

                String projectNo = SetWorkActivity.ProjectschildList.get(i).getProjectNo();

                if (projectItemNo.equals(projectNo)) {
                    SetWorkActivity.ProjectschildList.get(i).setLiquidationName(js_type.getText().toString());
                    SetWorkActivity.ProjectschildList.get(i).setLiquidationType(set_jssx);
                    SetWorkActivity.ProjectschildList.get(i).setMaintainType(SetWorkActivity.wxlxDictKey);
                    // parseFloat needs numeric cost text; for example "120.5" gives 120.5f. The
                    // text is either the incoming extra or the value set by showWorkHours.
                    SetWorkActivity.ProjectschildList.get(i).setWorkHoursCost(Float.parseFloat(workHoursCostTv.getText().toString()));

                    // The line's own team, technician and trade (the extras) are kept unless one
                    // is picked on this screen: a pick clears the matching extra. The same rule
                    // applies to the four blocks below.
                    if (!"".equals(wxbzid) && wxbzid != null) {
                        SetWorkActivity.ProjectschildList.get(i).setEquipmentId(wxbzid);
                    } else {
                        SetWorkActivity.ProjectschildList.get(i).setEquipmentId(checkBzId);
                    }

                    if (!"".equals(wxbz) && wxbz != null) {
                        SetWorkActivity.ProjectschildList.get(i).setEquipmentName(wxbz);
                    } else {
                        SetWorkActivity.ProjectschildList.get(i).setEquipmentName(checkBz);
                    }

                    if (!"".equals(jgid) && jgid != null) {
                        SetWorkActivity.ProjectschildList.get(i).setTechnicianId(jgid);
                    } else {
                        SetWorkActivity.ProjectschildList.get(i).setTechnicianId(checkJgId);
                    }

                    if (!"".equals(jg) && jg != null) {
                        SetWorkActivity.ProjectschildList.get(i).setTechnicianName(jg);
                    } else {
                        SetWorkActivity.ProjectschildList.get(i).setTechnicianName(checkJg);
                    }

                    if (!"".equals(gz) && gz != null) {
                        SetWorkActivity.ProjectschildList.get(i).setGz(gz);
                    } else {
                        SetWorkActivity.ProjectschildList.get(i).setGz(checkGz);
                    }

                    // Approval code, main-cause part and description are taken from the views, so
                    // an empty view writes an empty string.
                    SetWorkActivity.ProjectschildList.get(i).setApproveCode(spysqNo_tv.getText().toString());
                    SetWorkActivity.ProjectschildList.get(i).setMainPartCode(zyjNo_tv.getText().toString());
                    SetWorkActivity.ProjectschildList.get(i).setProjectDescription(gzms_tv.getText().toString());

                    // Material rows tied to the same project number take the same settlement key
                    // and name, which keeps an item and its materials on one attribute.
                    for (int j = 0; j < SetWorkActivity.MaterialschildList.size(); j++) {
                        if (SetWorkActivity.ProjectschildList.get(i).getProjectNo().equals(SetWorkActivity.MaterialschildList.get(j).getProjectNo())) {
                            SetWorkActivity.MaterialschildList.get(j).setLiquidationType(set_jssx);
                            SetWorkActivity.MaterialschildList.get(j).setLiquidationName(js_type.getText().toString());

                            Log.i("AiwaysLogInfo === > ","set_Name ====== > " + js_type.getText().toString());
                            Log.i("AiwaysLogInfo === > ","set_jssx ====== > " + set_jssx);

                            Log.i("AiwaysLogInfo === > ","项目清单 ====== > " + SetWorkActivity.ProjectschildList.get(i).getProjectNo());
                            Log.i("AiwaysLogInfo === > ","下料清单 ====== > " + SetWorkActivity.MaterialschildList.get(j).getProjectNo());
                        }
                    }
                }
            }

            Log.i("AiwaysLogInfo === > ","项目更换数据之后 == " + gson.toJson(SetWorkActivity.ProjectschildList).toString());
            Log.i("AiwaysLogInfo === > ","材料更换数据之后 == " + gson.toJson(SetWorkActivity.MaterialschildList).toString());

            // Two separate messages, what 1 then what 2, are queued on the caller's handler in
            // that order before the screen closes. obtainMessage gives each a message bound to
            // that handler.
            Message message = SetWorkActivity.handler.obtainMessage();
            message.what = 1;
            SetWorkActivity.handler.sendMessage(message);

            Message message1 = SetWorkActivity.handler.obtainMessage();
            message1.what = 2;
            SetWorkActivity.handler.sendMessage(message1);

            finish();

        } else if ("repair".equals(intentType)) {

            // Mirror of the setWork branch on RepairWorkActivity's lists and handler, with the
            // same match, fallback and material rules but no logging.
            String projectItemNo = projectNoTv.getText().toString();

            for (int i = 0; i < RepairWorkActivity.JssxData.size(); i++) {
                if (js_type.getText().toString().equals(RepairWorkActivity.JssxData.get(i).getValue())) {
                    set_jssx = RepairWorkActivity.JssxData.get(i).getDictKey();
                }
            }

            for (int i = 0; i < RepairWorkActivity.ProjectschildList.size(); i++) {

                String projectNo = RepairWorkActivity.ProjectschildList.get(i).getProjectNo();

                if (projectItemNo.equals(projectNo)) {
                    RepairWorkActivity.ProjectschildList.get(i).setLiquidationName(js_type.getText().toString());
                    RepairWorkActivity.ProjectschildList.get(i).setLiquidationType(set_jssx);
                    RepairWorkActivity.ProjectschildList.get(i).setMaintainType(RepairWorkActivity.wxlxDictKey);
                    RepairWorkActivity.ProjectschildList.get(i).setWorkHoursCost(Float.parseFloat(workHoursCostTv.getText().toString()));

                    if (!"".equals(wxbzid) && wxbzid != null) {
                        RepairWorkActivity.ProjectschildList.get(i).setEquipmentId(wxbzid);
                    } else {
                        RepairWorkActivity.ProjectschildList.get(i).setEquipmentId(checkBzId);
                    }

                    if (!"".equals(wxbz) && wxbz != null) {
                        RepairWorkActivity.ProjectschildList.get(i).setEquipmentName(wxbz);
                    } else {
                        RepairWorkActivity.ProjectschildList.get(i).setEquipmentName(checkBz);
                    }

                    if (!"".equals(jgid) && jgid != null) {
                        RepairWorkActivity.ProjectschildList.get(i).setTechnicianId(jgid);
                    } else {
                        RepairWorkActivity.ProjectschildList.get(i).setTechnicianId(checkJgId);
                    }

                    if (!"".equals(jg) && jg != null) {
                        RepairWorkActivity.ProjectschildList.get(i).setTechnicianName(jg);
                    } else {
                        RepairWorkActivity.ProjectschildList.get(i).setTechnicianName(checkJg);
                    }

                    if (!"".equals(gz) && gz != null) {
                        RepairWorkActivity.ProjectschildList.get(i).setGz(gz);
                    } else {
                        RepairWorkActivity.ProjectschildList.get(i).setGz(checkGz);
                    }

                    RepairWorkActivity.ProjectschildList.get(i).setApproveCode(spysqNo_tv.getText().toString());
                    RepairWorkActivity.ProjectschildList.get(i).setMainPartCode(zyjNo_tv.getText().toString());
                    RepairWorkActivity.ProjectschildList.get(i).setProjectDescription(gzms_tv.getText().toString());

                    for (int j = 0; j < RepairWorkActivity.MaterialschildList.size(); j++) {
                        if (RepairWorkActivity.ProjectschildList.get(i).getProjectNo().equals(RepairWorkActivity.MaterialschildList.get(j).getProjectNo())) {
                            RepairWorkActivity.MaterialschildList.get(j).setLiquidationType(set_jssx);
                            RepairWorkActivity.MaterialschildList.get(j).setLiquidationName(js_type.getText().toString());
                        }
                    }
                }
            }

            Message message = RepairWorkActivity.handler.obtainMessage();
            message.what = 1;
            RepairWorkActivity.handler.sendMessage(message);

            Message message1 = RepairWorkActivity.handler.obtainMessage();
            message1.what = 2;
            RepairWorkActivity.handler.sendMessage(message1);

            finish();

        }
    }

    /*
        结算属性
     */
    public void initJSType() {

        // Builds the choices from the caller's JssxData values. An intentType other than setWork
        // or repair leaves the list empty, which shows the failure toast.
        JSTypeList = new ArrayList<>();

        if ("setWork".equals(intentType)) {
            for (int i = 0; i < SetWorkActivity.JssxData.size(); i++) {
                JSTypeList.add(SetWorkActivity.JssxData.get(i).getValue());
            }
        } else if ("repair".equals(intentType)) {
            for (int i = 0; i < RepairWorkActivity.JssxData.size(); i++) {
                JSTypeList.add(RepairWorkActivity.JssxData.get(i).getValue());
            }
        }

        if (JSTypeList.size() > 0) {

            // A new pop-up is made on each call, and its own listener uses it to dismiss itself.
            SXPopupWindow HyWindow = new SXPopupWindow(this, JSTypeList);

            HyWindow.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
                @Override
                public void onCancel() {
                    HyWindow.dismissPopupWindow();
                }

                @Override
                public void onConfirm(Object item) {
                    js_type.setText(item.toString());
                    HyWindow.dismissPopupWindow();

                    // Leaving 索赔 clears the approval form and main-cause part codes, both on
                    // screen and in the static fields; the fault description is kept.
                    if (!"索赔".equals(item.toString())) {
                        spysqNo_tv.setText("");
                        spdNO = "";
                        zyjNo_tv.setText("");
                        zyjNO = "";
                    }


                    // The key is resolved here as well so that the hours request below carries it;
                    // setData resolves it again from the text.
                    if ("setWork".equals(intentType)) {
                        for (int i = 0; i < SetWorkActivity.JssxData.size(); i++) {
                            if (item.toString().equals(SetWorkActivity.JssxData.get(i).getValue())) {
                                set_jssx = SetWorkActivity.JssxData.get(i).getDictKey();
                            }
                        }
                    } else if ("repair".equals(intentType)) {
                        for (int i = 0; i < RepairWorkActivity.JssxData.size(); i++) {
                            if (item.toString().equals(RepairWorkActivity.JssxData.get(i).getValue())) {
                                set_jssx = RepairWorkActivity.JssxData.get(i).getDictKey();
                            }
                        }
                    }

                    // The single projectListDtos object is refilled with the item's incoming
                    // values plus the new key and appended to ListDtos. ListDtos then forms the
                    // request together with the tenant id.
                    projectListDtos.setProjectNo(projectNo);
                    projectListDtos.setProjectName(projectName);
                    projectListDtos.setLiquidationType(set_jssx);
                    projectListDtos.setWorkHours(workHours);
                    projectListDtos.setWorkHoursCost(workHoursCost);
                    projectListDtos.setDataId(dataId);

                    ListDtos.add(projectListDtos);

                    projectListVM.setProjectListDtos(ListDtos);
                    projectListVM.setTenantId(AiwaysApplication.getInstance().TENANID);

                    // The service pack type is read from the caller's static field at confirm
                    // time. The reply updates hours and cost through showWorkHours.
                    if ("setWork".equals(intentType)){
                        Log.i("AiwaysLogInfo === > ","获取的服务包类型 === 》 " + SetWorkActivity.ServiceBack);
                        ServicePack = SetWorkActivity.ServiceBack;
                    }else if ("repair".equals(intentType)){
                        Log.i("AiwaysLogInfo === > ","获取的服务包类型 === 》 " + RepairWorkActivity.ServicePack);
                        ServicePack = RepairWorkActivity.ServicePack;
                    }

                    presenter.workHours(ServicePack,projectListVM);
                }
            });
            HyWindow.showPopupWindow(this);
        } else {
            ToastUtil.showToast("结算属性获取失败，稍后再试");
        }
    }

    @Override
    public void showBanZu(String s) {
        // The reply is a JSON array of teams. It replaces maintainsList and rebuilds the team
        // pop-up from it.
        maintainsList = GsonUtils.jsonStringConvertToList(s, MaintainsListBean[].class);
        initBanZuType(maintainsList);

    }

    @Override
    public void showMaintains(MaintainsListBean s) {
        // Members are null-checked in both branches. The explicit technician request opens the
        // popup once and then clears the flag.
        if (JG_Flag) {
            JG_Flag = false;
            members = s.getMembers();
            if (members != null) {
                initJG(members);
                initGZ(members);
                Jg_Window.showPopupWindow(this);
            }
        } else {
            // Without the flag, as after a team pick, the lists are only rebuilt, so the next
            // technician tap finds them ready.
            members = s.getMembers();
            if(members != null){
                initJG(members);
                initGZ(members);
            }
        }

    }

    @Override
    public void showGongZhong() {

    }

    @Override
    public void showWorkHours(String s) {

        // WorkHours[].class names the model type even though a field shares the name. Hours and
        // cost of the first entry are shown as text, and setData later parses that cost text back
        // to a float.
        WorkHours = GsonUtils.jsonStringConvertToList(s,WorkHours[].class);
        workHoursTv.setText(WorkHours.get(0).getWorkHours() + "");
        workHoursCostTv.setText(WorkHours.get(0).getWorkHoursCost() + "");

    }

    @Override
    public void showJiGong() {

    }

    @Override
    public void showJSSX(ArrayList<WxlxAndJssxBean> s) {

    }

    /*
      维修班组
     */
    public void initBanZuType(List<MaintainsListBean> Bean) {
        // Pop-up entries are team names in maintainsList order. A confirmed name is turned back
        // into an id by scanning maintainsList.
        repair_banzuList = new ArrayList<>();
        for (int i = 0; i < Bean.size(); i++) {
            repair_banzuList.add(Bean.get(i).getBzmc());
        }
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
                // bzid stays 0 if no team carries the name; otherwise the last match is used. The
                // member request then fills the technician and trade pop-ups through
                // showMaintains.
                int bzid = 0;
                for (int i = 0; i < maintainsList.size(); i++) {
                    if (item.toString().equals(maintainsList.get(i).getBzmc())) {
                        bzid = maintainsList.get(i).getId();
                    }
                }
                presenter.getMaintainsGet(AiwaysApplication.getInstance().TENANID, bzid);

                // Records the pick and clears the incoming team, so setData falls back to it. For
                // example, picking a team with id 12 sets checkBz to its name and checkBzId to
                // "12".
                checkBz = item.toString();
                checkBzId = "" + bzid;
                wxbz = null;
                wxbzid = null;
                // A technician and trade of the earlier team, the line's own or picked here,
                // are dropped.
                jg = null;
                jgid = null;
                ProjectItemlActivity.this.gz = null;
                checkJg = "";
                checkJgId = "";
                checkGz = "";
                checkGzId = "";
                jg_type.setText("");
                gz_type.setText("");
            }
        });
    }

    /*
      技工
     */
    public void initJG(ArrayList<MaintainsListBean.members> members) {
        // Technician names in member order. Duplicates are allowed, and each confirm resolves to
        // the last member with that name.
        jigong_List = new ArrayList<>();
        for (int i = 0; i < members.size(); i++) {
            jigong_List.add(members.get(i).getXm());
        }
        Jg_Window = new SXPopupWindow(this, jigong_List);
        Jg_Window.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
            @Override
            public void onCancel() {
                Jg_Window.dismissPopupWindow();
            }

            @Override
            public void onConfirm(Object item) {
                jg_type.setText(item.toString());
                Jg_Window.dismissPopupWindow();
                // The local gz shadows the field, so the field is reached as
                // ProjectItemlActivity.this.gz. All three locals stay "" if the name is not found
                // in members.
                String gh = "";
                String gzbm = "";
                String gz = "";
                for (int i = 0; i < ProjectItemlActivity.this.members.size(); i++) {
                    if (item.toString().equals(ProjectItemlActivity.this.members.get(i).getXm())) {
                        gh = ProjectItemlActivity.this.members.get(i).getGh();
                        gzbm = ProjectItemlActivity.this.members.get(i).getGzbm();
                        gz = ProjectItemlActivity.this.members.get(i).getGz();
                    }
                }
                // The member's gh becomes the technician id, and the trade and its code come from
                // the same member, so a technician pick also sets the trade.
                checkJg = item.toString();
                checkJgId = gh;

                checkGz = gz;
                checkGzId = gzbm;
                // Clearing the incoming technician and trade makes setData use checkJg, checkJgId
                // and checkGz. The incoming team is left as it was.
                jg = null;
                jgid = null;
                ProjectItemlActivity.this.gz = null;

                gz_type.setText(gz);
            }
        });
    }

    /*
      工种
     */
    public void initGZ(ArrayList<MaintainsListBean.members> members) {
        // Trades in member order, one entry per member, so a trade shared by two members is listed
        // twice.
        gongzhong_List = new ArrayList<>();
        for (int i = 0; i < members.size(); i++) {
            gongzhong_List.add(members.get(i).getGz());
        }
        Gz_Window = new SXPopupWindow(this, gongzhong_List);
        Gz_Window.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
            @Override
            public void onCancel() {
                Gz_Window.dismissPopupWindow();
            }

            @Override
            public void onConfirm(Object item) {
                gz_type.setText(item.toString());
                Gz_Window.dismissPopupWindow();
                // gzbm stays "" when no member has the trade; otherwise the last matching member's
                // code is taken. Unlike a technician pick, this does not clear the incoming gz, so
                // setData still prefers that value when it is set.
                String gzbm = "";
                for (int i = 0; i < ProjectItemlActivity.this.members.size(); i++) {
                    if (item.toString().equals(ProjectItemlActivity.this.members.get(i).getGz())) {
                        gzbm = ProjectItemlActivity.this.members.get(i).getGzbm();
                    }
                }

                checkGz = item.toString();
                checkGzId = gzbm;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is acted on. Request 0 (approval form) refreshes both the approval
        // number and the main-cause part code. Request 1 (main-cause part) refreshes the part code
        // and the fault description.
        if (resultCode == 2) {
            if (requestCode == 0) {
                spysqNo_tv.setText(spdNO);
                zyjNo_tv.setText(zyjNO);
            } else if (requestCode == 1) {
                zyjNo_tv.setText(zyjNO);
                gzms_tv.setText(zyjTV);
            }
        }
    }
}
