/*
 * Lets the user assign a repair team, a technician and a trade to one project, then writes that
 * choice into the shared project list of RepairWorkActivity. onCreate reads the project number and
 * asks the presenter for the team list. showDispatchedWork builds the team popup from that list.
 * Confirming a team clears any earlier technician and trade and requests that team's members,
 * which showMaintains turns into the technician popup. Confirming a technician fills in the trade
 * from the same member record. The finish button checks the choices in order and copies them into
 * every list entry whose project number matches.
 */
package com.cc.aiways.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.aiways.AiwaysApplication;
import com.cc.aiways.R;
import com.cc.aiways.model.MaintainsListBean;
import com.cc.aiways.presenter.IDispatchedWorkActivityPresenter;
import com.cc.aiways.presenter.impl.DispatchedWorkActivityPresenter;
import com.cc.aiways.uiview.IIDispatchedWorkActivityView;
import com.cc.aiways.utils.GsonUtils;
import com.cc.aiways.utils.ToastUtil;
import com.cc.aiways.view.SXPopupWindow;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class RepairBzActivity extends MVPActivity<IDispatchedWorkActivityPresenter> implements IIDispatchedWorkActivityView, View.OnClickListener {

    private RelativeLayout banzu_click;
    private TextView repair_banzu;
    private ArrayList<String> repair_banzuList;
    private List<MaintainsListBean> maintainsList = new ArrayList<>();
    /**
     * Built only when the team list arrives, so it stays null until then and a tap on the team row
     * does nothing.
     */
    private SXPopupWindow Wxbz_Window;//维修班组
    /**
     * Filled in step with repair_banzuList, so index i of both lists describes the same team.
     */
    private ArrayList<Integer> bzIDList;
    private String ProjectNo;
    private RelativeLayout jigong_click;
    private TextView jg_type;
    private ArrayList<MaintainsListBean.members> members = new ArrayList<>();
    private SXPopupWindow Jg_Window;
    private RelativeLayout gongzhong_click;
    private SXPopupWindow Gz_Window;
    private TextView gz_type;
    private ArrayList<String> JgList;
    private ArrayList<String> GzList;
    /**
     * Empty strings mean "not chosen yet"; the finish button tests these values to decide which
     * prompt to show.
     */
    private String checkBz = "", checkJg = "", checkGz = "";
    private String checkBzId = "", checkJgId = "", checkGzId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repair_bz_activity);
        getPramars();
        // initMaintainsType touches the text views only inside its confirm callback, so asking for
        // the teams before initView still works even if the answer comes back early.
        presenter.getDispatchedWork(AiwaysApplication.getInstance().TENANID, "", "","");
        initView();
    }

    /**
     * 获取上一个页面传递过来的项目编号
     */
    private void getPramars() {
        // With no ProjectNo extra the field stays null, and the finish button's project match has
        // nothing to compare against.
        if (intent != null) {
            if (intent.hasExtra("ProjectNo")) {
                ProjectNo = intent.getStringExtra("ProjectNo");
                Gson gson = new Gson();
                Log.i("AiwaysLogInfo === > ", " ==== > " + ProjectNo);
            }
        }
    }

    @Override
    protected void initView() {
        setTitle("选择维修班组");
        hideGPSImage();
        ShowBack();
        setRightTwo("完成", RepairBzActivity.this);
        banzu_click = (RelativeLayout) findViewById(R.id.banzu_click);
        jigong_click = (RelativeLayout) findViewById(R.id.jigong_click);
        gongzhong_click = (RelativeLayout) findViewById(R.id.gongzhong_click);
        banzu_click.setOnClickListener(this);
        jigong_click.setOnClickListener(this);
        gongzhong_click.setOnClickListener(this);

        repair_banzu = (TextView) findViewById(R.id.repair_banzu);
        jg_type = (TextView) findViewById(R.id.jg_type);
        gz_type = (TextView) findViewById(R.id.gz_type);
    }

    /**
     * 维修班组接口返回的数据初始化
     *
     * @param MaintainsList List
     */
    public void initMaintainsType(final List<MaintainsListBean> MaintainsList) {
        // Both lists are rebuilt from scratch on each call, so a repeated response replaces the
        // old choices rather than adding to them.
        repair_banzuList = new ArrayList<>();
        bzIDList = new ArrayList<>();
        for (int i = 0; i < MaintainsList.size(); i++) {
            repair_banzuList.add(MaintainsList.get(i).getBzmc());
            bzIDList.add(MaintainsList.get(i).getId());
        }
        Wxbz_Window = new SXPopupWindow(this, repair_banzuList);
        Wxbz_Window.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
            @Override
            public void onCancel() {
                Wxbz_Window.dismissPopupWindow();
            }

            @Override
            public void onConfirm(Object data) {
                repair_banzu.setText(data.toString());
                Wxbz_Window.dismissPopupWindow();
                // Stays 0 when no team name matches the chosen text. In that case checkBzId
                // becomes "0", which is not empty and so passes the finish check.
                int ID = 0;//班组ID
                // Searches the maintainsList field rather than the parameter and keeps the last
                // match, so with two teams of the same name the later team's id wins.
                for (int i = 0; i < maintainsList.size(); i++) {
                    if (data.toString().equals(maintainsList.get(i).getBzmc())) {
                        ID = maintainsList.get(i).getId();
                    }
                }
                // A new team makes the old technician and trade invalid, so both are cleared and
                // their rows show the placeholder again.
                checkJg = "";
                checkJgId = "";
                checkGz = "";
                checkGzId = "";
                jg_type.setText("请选择");
                gz_type.setText("请选择");
                // Dropping the old popup means the technician row opens nothing until the new
                // team's members arrive, instead of offering the previous team's people.
                Jg_Window = null;
                //请求所选维修班组的技工信息
                presenter.getMaintainsGet(AiwaysApplication.getInstance().TENANID, ID);
                checkBz = data.toString();
                // The number becomes text for the string check on finish, for example team id 12
                // becomes "12".
                checkBzId = ID + "";
            }
        });
    }

    /**
     * 技工信息接口返回的信息初始化
     *
     * @param jGmembersList List
     */
    public void initJG(final ArrayList<MaintainsListBean.members> jGmembersList) {
        // Popup entries follow the member order, and the name is the only thing shown for each
        // member.
        JgList = new ArrayList<>();
        for (int i = 0; i < jGmembersList.size(); i++) {
            JgList.add(jGmembersList.get(i).getXm());
        }
        Jg_Window = new SXPopupWindow(this, JgList);
        Jg_Window.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
            @Override
            public void onCancel() {
                Jg_Window.dismissPopupWindow();
            }

            @Override
            public void onConfirm(Object data) {
                jg_type.setText(data.toString());
                Jg_Window.dismissPopupWindow();
                String gh = "";//技工工号
                String _gzbm = "";//工种编码
                String _gz = "";//工种名称
                // Matches by name against the members field and keeps the last hit. If no name
                // matches, gh stays empty, and the finish button then asks for a technician.
                for (int i = 0; i < members.size(); i++) {
                    if (data.toString().equals(members.get(i).getXm())) {
                        gh = members.get(i).getGh();
                        _gzbm = members.get(i).getGzbm();
                        _gz = members.get(i).getGz();
                    }
                }
                checkJg = data.toString();
                checkJgId = gh;
                checkGz = _gz;
                checkGzId = _gzbm;
                // The trade is taken from the chosen technician's record, so picking a technician
                // alone meets the trade check on finish.
                gz_type.setText(_gz);
            }
        });
    }

    /**
     * 工种信息接口返回的信息初始化
     *
     * @param gZmembersList List
     */
    public void initGZ(final ArrayList<MaintainsListBean.members> gZmembersList) {
        GzList = new ArrayList<>();
        for (int i = 0; i < gZmembersList.size(); i++) {
            GzList.add(gZmembersList.get(i).getGz());
        }
        Gz_Window = new SXPopupWindow(this, GzList);
        Gz_Window.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
            @Override
            public void onCancel() {
                Gz_Window.dismissPopupWindow();
            }

            @Override
            public void onConfirm(Object data) {
                gz_type.setText(data.toString());
                Gz_Window.dismissPopupWindow();
                String _gzbm = "";//工种编码
                // Looks up the code for the chosen trade in the current team's members; when
                // several members share a trade, the last one's code is kept.
                for (int i = 0; i < members.size(); i++) {
                    if (data.toString().equals(members.get(i).getGz())) {
                        _gzbm = members.get(i).getGzbm();
                    }
                }
                checkGz = data.toString();
                checkGzId = _gzbm;

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_bar_finish://完成
                // Checks run team, then technician, then trade, and only the first missing one is
                // reported. The trade check uses the name checkGz, not the code.
                if ("".equals(checkBzId)) {
                    ToastUtil.showToast("请选择维修班组");
                } else if ("".equals(checkJgId)) {
                    ToastUtil.showToast("请选择技工");
                } else if ("".equals(checkGz)) {
                    ToastUtil.showToast("请选择工种");
                } else {
                    // Every entry whose project number equals ProjectNo is updated, not just the
                    // first. The team id and name go into the equipment setters.
                    for (int i = 0; i < RepairWorkActivity.ProjectschildList.size(); i++) {
                        if (ProjectNo.equals(RepairWorkActivity.ProjectschildList.get(i).getProjectNo())) {
                            RepairWorkActivity.ProjectschildList.get(i).setEquipmentId(checkBzId);
                            RepairWorkActivity.ProjectschildList.get(i).setEquipmentName(checkBz);
                            RepairWorkActivity.ProjectschildList.get(i).setTechnicianId(checkJgId);
                            RepairWorkActivity.ProjectschildList.get(i).setTechnicianName(checkJg);
                            RepairWorkActivity.ProjectschildList.get(i).setGz(checkGz);
                        }
                    }
                    Log.i("AiwaysLogInfo === > ", "派工-班组ID == > " + checkBzId);
                    Log.i("AiwaysLogInfo === > ", "派工-班组名称 == > " + checkBz);
                    Log.i("AiwaysLogInfo === > ", "派工-技工ID == > " + checkJgId);
                    Log.i("AiwaysLogInfo === > ", "派工-技工名称 == > " + checkJg);
                    Log.i("AiwaysLogInfo === > ", "派工-工种= == > " + checkGz);
                    // Stores the updated list back on the shared bean before the screen closes.
                    RepairWorkActivity.repairWorkBean.setProjects(RepairWorkActivity.ProjectschildList);
                    finish();//关闭界面
                }
                break;
            case R.id.banzu_click://班组选择
                if (Wxbz_Window != null) {
                    Wxbz_Window.showPopupWindow(this);
                }
                break;
            case R.id.jigong_click://技工选择
                // A team counts as chosen only when its text no longer shows the placeholder
                // "请选择". Even then, nothing opens until the team's members have loaded.
                if ("请选择".equals(repair_banzu.getText().toString())) {
                    ToastUtil.showToast("请先选择维修班组");
                } else if (Jg_Window != null) {
                    Jg_Window.showPopupWindow(this);
                }
                break;
            case R.id.gongzhong_click://工种选择
                if ("请选择".equals(repair_banzu.getText().toString())) {
                    ToastUtil.showToast("请先选择维修班组");
                }
                break;
        }
    }

    @Override
    public void showDispatchedWork(String msg) {
        // Replaces the empty starting list with the parsed JSON array. Team lookups in the confirm
        // callback read this field.
        maintainsList = GsonUtils.jsonStringConvertToList(msg, MaintainsListBean[].class);
        initMaintainsType(maintainsList);
    }

    @Override
    public void showMaintains(MaintainsListBean maintains) {
        // Kept in a field because the technician confirm callback searches these members by name.
        members = maintains.getMembers();
        initJG(members);
    }

    @Override
    public void showApportionment() {
    }

    @Override
    protected IDispatchedWorkActivityPresenter createPresenter() {
        return new DispatchedWorkActivityPresenter(this);
    }
}
