/*
 * Shows the projects passed in the launching intent as a vertical list through
 * DispatchedWorkAdapter. On 完成 it checks every entry of RepairWorkActivity.ProjectschildList for a
 * repair team (equipment id), a technician id and a work type (gz). The values checked come from
 * that static list, not from projectList. The first gap found raises a toast naming that project;
 * when nothing is missing, a confirm dialog sets the static xgFinish to "1" and closes the screen.
 */
package com.cc.aiways.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.cc.aiways.R;
import com.cc.aiways.adapter.DispatchedWorkAdapter;
import com.cc.aiways.model.MaintainsFindBean;
import com.cc.aiways.model.MaintainsListBean;
import com.cc.aiways.presenter.IDispatchedWorkActivityPresenter;
import com.cc.aiways.presenter.impl.DispatchedWorkActivityPresenter;
import com.cc.aiways.uiview.IIDispatchedWorkActivityView;
import com.cc.aiways.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

/*选择派工页面*/
public class DispatchedWorkActivity extends MVPActivity<IDispatchedWorkActivityPresenter> implements IIDispatchedWorkActivityView, View.OnClickListener {

    private String type;
    /**
     * Static, so the value outlives this activity; only the confirm button below sets it, to "1".
     */
    public static String xgFinish = "0";//修改完成标示 ： 1：修改完成 0：继续修改
    /**
     * Starts empty and is replaced only when the intent carries a "type" extra; initView hands
     * whatever reference is here to the adapter.
     */
    private ArrayList<MaintainsFindBean.projects> projectList = new ArrayList<>();
    private RecyclerView listview;
    private DispatchedWorkAdapter ProjectmAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dispatched_work);
        // getPramars must run before initView, because initView builds the adapter from
        // projectList; in the other order the adapter would get the empty default list.
        getPramars();
        initView();
    }

    private void getPramars() {
        // Both extras are read only when "type" is present, so a "projectList" extra on its own is
        // ignored.
        if (null != intent && intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
            projectList = (ArrayList<MaintainsFindBean.projects>) intent.getSerializableExtra("projectList");

            Log.i("AiwaysLogInfo === > ", " ==== > " + new Gson().toJson(projectList));

        }
    }

    @Override
    protected IDispatchedWorkActivityPresenter createPresenter() {
        return new DispatchedWorkActivityPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("选择维修班组");
        //初始化ToolBar
        hideGPSImage();
        ShowBack();
        // Passes this activity as the listener for the 完成 button, so the check in onClick runs on
        // that tap.
        setRightTwo("完成", this);
        listview = (RecyclerView) findViewById(R.id.listview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listview.setLayoutManager(linearLayoutManager);
        ProjectmAdapter = new DispatchedWorkAdapter(this, projectList);
        listview.setAdapter(ProjectmAdapter);
    }

    @Override
    public void showDispatchedWork(String data) {

    }

    @Override
    public void showMaintains(MaintainsListBean bean) {

    }

    @Override
    public void showApportionment() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_bar_finish://完成
                // isOk stays true only if every entry passes all three checks, and an empty
                // ProjectschildList goes straight to the dialog. The order is equipment, then
                // technician, then work type, so each tap gives one toast, for the first missing
                // field of the first incomplete project.
                boolean isOk = true;
                //1:判断是否选择
                for (int i = 0; i < RepairWorkActivity.ProjectschildList.size(); i++) {
                    // "".equals is false for null, so the null test after it never throws; blank
                    // and null both count as not chosen.
                    if ("".equals(RepairWorkActivity.ProjectschildList.get(i).getEquipmentId()) || RepairWorkActivity.ProjectschildList.get(i).getEquipmentId() == null) {
                        ToastUtil.showToast("请选择 " + RepairWorkActivity.ProjectschildList.get(i).getProjectName() + " 维修班组");
                        isOk = false;
                        break;
                    }
                    if ("".equals(RepairWorkActivity.ProjectschildList.get(i).getTechnicianId()) || RepairWorkActivity.ProjectschildList.get(i).getTechnicianId() == null) {
                        ToastUtil.showToast("请选择 " + RepairWorkActivity.ProjectschildList.get(i).getProjectName() + " 技工");
                        isOk = false;
                        break;
                    }
                    if ("".equals(RepairWorkActivity.ProjectschildList.get(i).getGz()) || RepairWorkActivity.ProjectschildList.get(i).getGz() == null) {
                        ToastUtil.showToast("请选择 " + RepairWorkActivity.ProjectschildList.get(i).getProjectName() + " 工种");
                        isOk = false;
                        break;
                    }


                }

                if (isOk) {
                    // On success the whole RepairWorkActivity.repairWorkBean is only logged as
                    // JSON here.
                    Log.i("AiwaysLogInfo === > ", "完成的数据 === > " + new Gson().toJson(RepairWorkActivity.repairWorkBean));

                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                    builder.setTitle("提示");
                    builder.setMessage("维修班组编辑完成，点击确认返回再次选择派工");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            // Set before finish() so the flag already reads "1" once this screen
                            // closes.
                            xgFinish = "1"; //修改完成标示 ： 1：修改完成 0：继续修改
                            finish();
                        }
                    });

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            // Cancel leaves xgFinish unchanged and keeps the user on this screen.
                            dialog.dismiss();
                        }
                    });
                    builder.show();


                }


                break;
        }

    }

}
