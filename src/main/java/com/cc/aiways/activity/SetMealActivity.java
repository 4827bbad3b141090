/*
 * Lets the user search maintenance meal packages and copies the chosen meal's projects and
 * materials into the static lists of the screen that opened it. The "setMealType" extra names that
 * caller, "setwork" or "repairwork", and it picks which activity's lists and handler are used. A
 * search sends the trimmed text to the presenter, and showSetMeal builds the row list from the
 * JSON it gets back. A row tap may request the meal's full contents; showSetMealOne then appends
 * them to the caller's lists, sends message code 3 to the caller's handler and closes this screen.
 * freeCarType, set during the tap, must be in place before showSetMealOne runs, because it is what
 * marks lines as free maintenance.
 */
package com.cc.aiways.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.cc.aiways.AiwaysApplication;
import com.cc.aiways.R;
import com.cc.aiways.adapter.OnRecyclerViewItemClickListener;
import com.cc.aiways.adapter.SteMealitemsAdapter;
import com.cc.aiways.model.ClaimapplyUnused;
import com.cc.aiways.model.MealGetOneBean;
import com.cc.aiways.model.RepairWorkBean;
import com.cc.aiways.model.SelectMaterialName;
import com.cc.aiways.presenter.IQueryItemsPresenter;
import com.cc.aiways.presenter.impl.QueryItemsPresenter;
import com.cc.aiways.uiview.IQueryItemsView;
import com.cc.aiways.utils.GsonUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 维修套餐
 */
public class SetMealActivity extends MVPActivity<IQueryItemsPresenter> implements IQueryItemsView, View.OnClickListener, OnRecyclerViewItemClickListener {
    /**
     * Search box; its trimmed text is the meal-name filter sent on each search.
     */
    private EditText seach_edit;
    private RecyclerView recyclerview;
    private SteMealitemsAdapter mAdapter;
    /**
     * Rows last parsed by showSetMeal. A null or empty result leaves it unchanged, but the adapter
     * is then built with null.
     */
    private List<SelectMaterialName> mList_p = new ArrayList<SelectMaterialName>();
    /**
     * Caller tag read from the intent. When it is neither "setwork" nor "repairwork", taps send no
     * request and showSetMealOne only finishes.
     */
    private String setMealType;
    public static QueryProItemsActivity activity;
    private String type;
    //判断是否免费保养
    private String free;
    /**
     * Set to the free-maintenance label only by onItemClick. showSetMealOne compares against it to
     * mark lines as free, and nothing here clears it again.
     */
    private String freeCarType = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_meal_activity);
        // Must run before any tap or detail result, since both branch on setMealType.
        getPramars();
        initView();
    }

    @Override
    protected IQueryItemsPresenter createPresenter() {
        return new QueryItemsPresenter(this);
    }

    private void getPramars() {
        // 调用方: repairwork 或 setwork
        if (intent != null && intent.hasExtra("setMealType")) {
            // Left null when the extra is absent.
            setMealType = intent.getStringExtra("setMealType");
        }
    }

    @Override
    protected void initView() {
        setTitle("查询维修套餐");
        ShowBack();
        hideGPSImage();
        // The right-side action is wired to this activity's onClick, which runs the search.
        setRightTwo("搜索", this);
        seach_edit = findViewById(R.id.seach_edit);
        recyclerview = findViewById(R.id.recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Rows stay empty until the first search result arrives.
        recyclerview.setLayoutManager(manager);
    }

    @Override
    public void onClick(View v) {

        // Only the R.id.action_bar_finish view triggers a search here; clicks from any other view
        // are ignored.
        switch (v.getId()) {
            case R.id.action_bar_finish:
                String mSetMealName = seach_edit.getText().toString().trim();
                // An empty search string is sent as is; the tenant id comes from the application
                // singleton.
                presenter.getSetMeal(mSetMealName, AiwaysApplication.getInstance().TENANID);

                break;
        }
    }

    /**
     * Required by IQueryItemsView but not used on this screen. The same holds for the other empty
     * callbacks below.
     */
    @Override
    public void showClaimapplyUnused(ArrayList<ClaimapplyUnused> bean) {

    }

    @Override
    public void showSelectMaterial(String result) {

    }

    @Override
    public void showSetMeal(String result) {
        // "".equals(null) is false, so a null result still reaches the null test instead of
        // failing.
        if ("".equals(result) || result == null) {
            // With no data, an adapter over null replaces any earlier list, and no click listener
            // is attached.
            mAdapter = new SteMealitemsAdapter(this, null);
            recyclerview.setAdapter(mAdapter);

        } else {
            // Parses the JSON array into SelectMaterialName rows that the adapter displays.
            mList_p = GsonUtils.jsonStringConvertToList(result, SelectMaterialName[].class);
            Log.i("AiwaysLogInfo === > ", " === " + new Gson().toJson(mList_p));
            mAdapter = new SteMealitemsAdapter(this, mList_p);
            recyclerview.setAdapter(mAdapter);
            // The listener is set only on a non-empty result, so rows of the empty adapter never
            // reach onItemClick.
            mAdapter.setOnItemClickListener(this);

        }

    }

    @Override
    public void showSelectProject(String result) {

    }

    @Override
    public void showSetMealOne(MealGetOneBean wjbean) {
        Log.i("AiwaysLogInfo === > ", "维修套餐选择数据=== " + new Gson().toJson(wjbean));
        // A null bean or a null project list adds nothing, but the screen still closes at the end.
        if (wjbean != null && wjbean.getProjects() != null) {
            // The two setwork sub-branches differ in three ways. Only the non-empty one sets
            // MaintenanceSetMealCode and runs the HashSet pass, and only the empty one logs the
            // free-maintenance values.
            if ("setwork".equals(setMealType)) {
                //如果存在子项目表
                if (SetWorkActivity.ProjectschildList.size() > 0) {
                    //更新项目套餐数据(子项目)
                    if (wjbean.getProjects() != null) {
                        for (int i = 0; i < wjbean.getProjects().size(); i++) {
                            SetWorkActivity.ProjectschildBean = new RepairWorkBean.projects();
                            // dataId arrives as a string and is parsed here; a non-numeric value
                            // throws NumberFormatException, which this method does not catch.
                            SetWorkActivity.ProjectschildBean.setDataId(Integer.parseInt(wjbean.getProjects().get(i).getDataId()));
                            // The meal code fills both SetMealNo and MaintenanceSetMealCode on the
                            // new project.
                            SetWorkActivity.ProjectschildBean.setSetMealNo(wjbean.getProjects().get(i).getMaintenanceSetMealCode());
                            SetWorkActivity.ProjectschildBean.setMaintenanceSetMealCode(wjbean.getProjects().get(i).getMaintenanceSetMealCode());
                            SetWorkActivity.ProjectschildBean.setProjectNo(wjbean.getProjects().get(i).getProjectNo());
                            SetWorkActivity.ProjectschildBean.setProjectName(wjbean.getProjects().get(i).getProjectName());
                            SetWorkActivity.ProjectschildBean.setLiquidationType(wjbean.getProjects().get(i).getLiquidationType());
                            SetWorkActivity.ProjectschildBean.setWorkHours(wjbean.getProjects().get(i).getWorkHours());
                            SetWorkActivity.ProjectschildBean.setWorkHoursCost(wjbean.getProjects().get(i).getWorkHoursCost());
                            //免费保养
                            if ("服务包免费保养".equals(freeCarType)) {
                                // A free-maintenance pick overrides the server's settlement type
                                // on every project and every material, replacing it with FWBMFBY
                                // and its label.
                                SetWorkActivity.ProjectschildBean.setLiquidationType("FWBMFBY");
                                SetWorkActivity.ProjectschildBean.setLiquidationName("服务包免费保养");
                            }
                            //添加到集合里面
                            SetWorkActivity.ProjectschildList.add(SetWorkActivity.ProjectschildBean);
                        }
                    }
                    //去除重复数据
                    HashSet h = new HashSet(SetWorkActivity.ProjectschildList);
                    // Rebuilds the list from a HashSet, so entries the project bean treats as
                    // equal under its equals/hashCode collapse into one. HashSet keeps no order,
                    // so the list order may change. Only projects go through this pass; materials
                    // are appended without it.
                    SetWorkActivity.ProjectschildList = new ArrayList(h);
                    Log.i("AiwaysLogInfo === > ", "去重复的数据 === > " + new Gson().toJson(SetWorkActivity.ProjectschildList));

                    //更新配件套餐数据(子配件)
                    if (wjbean.getMaterials() != null) {
                        for (int i = 0; i < wjbean.getMaterials().size(); i++) {
                            SetWorkActivity.MaterialschildBean = new RepairWorkBean.materials();
                            // A material's SetMealNo comes from its order number, not from the
                            // meal code used for projects.
                            SetWorkActivity.MaterialschildBean.setSetMealNo(wjbean.getMaterials().get(i).getOrderNo());
                            SetWorkActivity.MaterialschildBean.setProjectNo(wjbean.getMaterials().get(i).getProjectNo());
                            SetWorkActivity.MaterialschildBean.setMountingsNo(wjbean.getMaterials().get(i).getMountingsNo());
                            SetWorkActivity.MaterialschildBean.setMountingsName(wjbean.getMaterials().get(i).getMountingsName());
                            SetWorkActivity.MaterialschildBean.setLiquidationType(wjbean.getMaterials().get(i).getLiquidationType());
                            SetWorkActivity.MaterialschildBean.setUnitPrice(wjbean.getMaterials().get(i).getUnitPrice());
                            // Appending "" turns the unit of measure into a string, so a null
                            // value becomes the text "null".
                            SetWorkActivity.MaterialschildBean.setUnitMeasure(wjbean.getMaterials().get(i).getUnitMeasure() + "");
                            // A missing or empty count becomes "0", so the cost computed below is
                            // 0 rather than a parse failure.
                            if ("".equals(wjbean.getMaterials().get(i).getAppointmentCount()) || wjbean.getMaterials().get(i).getAppointmentCount() == null) {
                                SetWorkActivity.MaterialschildBean.setAppointmentCount("0");
                            } else {
                                SetWorkActivity.MaterialschildBean.setAppointmentCount(wjbean.getMaterials().get(i).getAppointmentCount());
                            }
                            //免费保养
                            if ("服务包免费保养".equals(freeCarType)) {
                                SetWorkActivity.MaterialschildBean.setLiquidationType("FWBMFBY");
                                SetWorkActivity.MaterialschildBean.setLiquidationName("服务包免费保养");
                            }
                            // Cost is unit price times the parsed count. For example, a price of
                            // 12.5 with a count of "4" gives 50.0, and a count of "0" gives 0.0. A
                            // non-numeric count throws.
                            SetWorkActivity.MaterialschildBean.setMaterialCost(SetWorkActivity.MaterialschildBean.getUnitPrice() * Float.parseFloat(SetWorkActivity.MaterialschildBean.getAppointmentCount()));
                            SetWorkActivity.MaterialschildList.add(SetWorkActivity.MaterialschildBean);
                        }
                    }
                    // Code 3 is sent to SetWorkActivity's static handler, which handles the lists
                    // filled above on its side.
                    Message message = SetWorkActivity.handler.obtainMessage();
                    message.what = 3;
                    SetWorkActivity.handler.sendMessage(message);

                } else {
                    //更新项目套餐数据(子项目)
                    for (int i = 0; i < wjbean.getProjects().size(); i++) {
                        // This path runs when the project list is empty, so every meal project is
                        // appended and nothing is deduplicated.
                        SetWorkActivity.ProjectschildBean = new RepairWorkBean.projects();
                        SetWorkActivity.ProjectschildBean.setDataId(Integer.parseInt(wjbean.getProjects().get(i).getDataId()));
                        SetWorkActivity.ProjectschildBean.setSetMealNo(wjbean.getProjects().get(i).getMaintenanceSetMealCode());
                        SetWorkActivity.ProjectschildBean.setProjectNo(wjbean.getProjects().get(i).getProjectNo());
                        SetWorkActivity.ProjectschildBean.setProjectName(wjbean.getProjects().get(i).getProjectName());
                        SetWorkActivity.ProjectschildBean.setLiquidationType(wjbean.getProjects().get(i).getLiquidationType());
                        SetWorkActivity.ProjectschildBean.setWorkHours(wjbean.getProjects().get(i).getWorkHours());
                        SetWorkActivity.ProjectschildBean.setWorkHoursCost(wjbean.getProjects().get(i).getWorkHoursCost());
                        Log.i("AiwaysLogInfo === > ", "免费次数 11 =====> " + SetWorkActivity.freeMaintenanceTimes);
                        Log.i("AiwaysLogInfo === > ", "免费次数22 =====> " + freeCarType);
                        //免费保养
                        if ("服务包免费保养".equals(freeCarType)) {
                            SetWorkActivity.ProjectschildBean.setLiquidationType("FWBMFBY");
                            //设置免费保养费用类型的名称
                            SetWorkActivity.ProjectschildBean.setLiquidationName("服务包免费保养");
                        }
                        //添加到集合里面
                        SetWorkActivity.ProjectschildList.add(SetWorkActivity.ProjectschildBean);
                    }
                    // Logs the whole project list after the append, for checking the
                    // free-maintenance marking.
                    Log.i("AiwaysLogInfo === > ", "免费次数 333 =====> " + new Gson().toJson(SetWorkActivity.ProjectschildList));
                    //更新配件套餐数据(子配件)
                    if (wjbean.getMaterials() != null) {
                        // Materials are built the same way as in the non-empty branch, including
                        // the "0" default for the count and the free-maintenance override.
                        for (int i = 0; i < wjbean.getMaterials().size(); i++) {
                            SetWorkActivity.MaterialschildBean = new RepairWorkBean.materials();
                            SetWorkActivity.MaterialschildBean.setSetMealNo(wjbean.getMaterials().get(i).getOrderNo());
                            SetWorkActivity.MaterialschildBean.setProjectNo(wjbean.getMaterials().get(i).getProjectNo());
                            SetWorkActivity.MaterialschildBean.setMountingsNo(wjbean.getMaterials().get(i).getMountingsNo());
                            SetWorkActivity.MaterialschildBean.setMountingsName(wjbean.getMaterials().get(i).getMountingsName());
                            SetWorkActivity.MaterialschildBean.setLiquidationType(wjbean.getMaterials().get(i).getLiquidationType());
                            SetWorkActivity.MaterialschildBean.setUnitPrice(wjbean.getMaterials().get(i).getUnitPrice());
                            SetWorkActivity.MaterialschildBean.setUnitMeasure(wjbean.getMaterials().get(i).getUnitMeasure() + "");
                            if ("".equals(wjbean.getMaterials().get(i).getAppointmentCount()) || wjbean.getMaterials().get(i).getAppointmentCount() == null) {
                                SetWorkActivity.MaterialschildBean.setAppointmentCount("0");
                            } else {
                                SetWorkActivity.MaterialschildBean.setAppointmentCount(wjbean.getMaterials().get(i).getAppointmentCount());
                            }
                            //免费保养
                            if ("服务包免费保养".equals(freeCarType)) {
                                //设置免费保养的费用类型
                                SetWorkActivity.MaterialschildBean.setLiquidationType("FWBMFBY");
                                //设置免费保养费用类型的名称
                                SetWorkActivity.MaterialschildBean.setLiquidationName("服务包免费保养");
                            }
                            // Same cost rule as above, unit price times count.
                            SetWorkActivity.MaterialschildBean.setMaterialCost(SetWorkActivity.MaterialschildBean.getUnitPrice() * Float.parseFloat(SetWorkActivity.MaterialschildBean.getAppointmentCount()));
                            SetWorkActivity.MaterialschildList.add(SetWorkActivity.MaterialschildBean);
                        }
                    }
                    // Message 3 redraws both lists and totals, in this branch as in the one above.
                    Message message = SetWorkActivity.handler.obtainMessage();
                    message.what = 3;
                    SetWorkActivity.handler.sendMessage(message);
                }

            } else if ("repairwork".equals(setMealType)) {
                // A meal project already on RepairWorkActivity's list is not added again; the
                // meal's materials are merged in once.
                int existingCount = RepairWorkActivity.ProjectschildList.size();
                //判断当前存在的项目编号,如果有,合并配件数据(子配件)到集合里
                //更新项目套餐数据(子项目)
                for (int i = 0; i < wjbean.getProjects().size(); i++) {
                    // Compared only against entries that were there before this call
                    // (existingCount). Projects added earlier in this loop are not checked, so a
                    // project number repeated inside one meal is added twice.
                    boolean matched = false;
                    for (int j = 0; j < existingCount; j++) {
                        if (wjbean.getProjects().get(i).getProjectNo().equals(RepairWorkActivity.ProjectschildList.get(j).getProjectNo())) {
                            matched = true;
                        }
                    }
                    // A project already on the list is skipped. Its materials are still appended
                    // in the loop below.
                    if (matched) {
                        continue;
                    }
                    // Unlike the setwork path, these projects and materials keep the server's
                    // settlement type, since freeCarType is not checked here.
                    RepairWorkActivity.ProjectschildBean = new RepairWorkBean.projects();
                    RepairWorkActivity.ProjectschildBean.setDataId(Integer.parseInt(wjbean.getProjects().get(i).getDataId()));
                    RepairWorkActivity.ProjectschildBean.setSetMealNo(wjbean.getProjects().get(i).getMaintenanceSetMealCode());
                    RepairWorkActivity.ProjectschildBean.setProjectNo(wjbean.getProjects().get(i).getProjectNo());
                    RepairWorkActivity.ProjectschildBean.setProjectName(wjbean.getProjects().get(i).getProjectName());
                    RepairWorkActivity.ProjectschildBean.setLiquidationType(wjbean.getProjects().get(i).getLiquidationType());
                    RepairWorkActivity.ProjectschildBean.setWorkHours(wjbean.getProjects().get(i).getWorkHours());
                    RepairWorkActivity.ProjectschildBean.setWorkHoursCost(wjbean.getProjects().get(i).getWorkHoursCost());
                    //添加到集合里面
                    RepairWorkActivity.ProjectschildList.add(RepairWorkActivity.ProjectschildBean);

                }
                //更新配件套餐数据(子配件)
                if (wjbean.getMaterials() != null) {
                    // Every meal material is appended without a duplicate check, so choosing the
                    // same meal twice adds its materials twice.
                    for (int i = 0; i < wjbean.getMaterials().size(); i++) {
                        RepairWorkActivity.MaterialschildBean = new RepairWorkBean.materials();
                        RepairWorkActivity.MaterialschildBean.setSetMealNo(wjbean.getMaterials().get(i).getOrderNo());
                        RepairWorkActivity.MaterialschildBean.setProjectNo(wjbean.getMaterials().get(i).getProjectNo());
                        RepairWorkActivity.MaterialschildBean.setMountingsNo(wjbean.getMaterials().get(i).getMountingsNo());
                        RepairWorkActivity.MaterialschildBean.setMountingsName(wjbean.getMaterials().get(i).getMountingsName());
                        RepairWorkActivity.MaterialschildBean.setLiquidationType(wjbean.getMaterials().get(i).getLiquidationType());
                        RepairWorkActivity.MaterialschildBean.setUnitPrice(wjbean.getMaterials().get(i).getUnitPrice());
                        RepairWorkActivity.MaterialschildBean.setUnitMeasure(wjbean.getMaterials().get(i).getUnitMeasure() + "");
                        if ("".equals(wjbean.getMaterials().get(i).getAppointmentCount()) || wjbean.getMaterials().get(i).getAppointmentCount() == null) {
                            RepairWorkActivity.MaterialschildBean.setAppointmentCount("0");
                        } else {
                            RepairWorkActivity.MaterialschildBean.setAppointmentCount(wjbean.getMaterials().get(i).getAppointmentCount());
                        }
                        // Cost is unit price times count; an empty or null count gives 0.
                        RepairWorkActivity.MaterialschildBean.setMaterialCost(RepairWorkActivity.MaterialschildBean.getUnitPrice() * Float.parseFloat(RepairWorkActivity.MaterialschildBean.getAppointmentCount()));
                        RepairWorkActivity.MaterialschildList.add(RepairWorkActivity.MaterialschildBean);
                    }
                }
                // Tells RepairWorkActivity, through its static handler and code 3, that its lists
                // have changed.
                Message message = RepairWorkActivity.handler.obtainMessage();
                message.what = 3;
                RepairWorkActivity.handler.sendMessage(message);

            }
        }
        // Runs on every path, so the screen closes even when the bean is null or setMealType
        // matches neither caller.
        finish();
    }

    /**
     * Handles a tap on a meal row. For setwork, it either blocks the choice with a dialog or
     * requests the meal's full contents, and showSetMealOne receives the result. A repairwork tap
     * requests the meal's contents the same way.
     */
    @Override
    public void onItemClick(View view, Object obj, Object custormName, Object linktel, Object freeMaintenanceTimes, Object obj4) {
        //记录所选套餐是否为免费保养套餐
        if (!"".equals(freeMaintenanceTimes) && freeMaintenanceTimes != null) {
            // free keeps the last non-empty value passed in, so a later tap that passes null or ""
            // reuses the earlier value.
            free = freeMaintenanceTimes.toString();
        }
        // Only the setwork caller checks free-maintenance eligibility; repairwork taps always send
        // a request.
        if ("setwork".equals(setMealType)) {
            //车辆免保次数为0且所选为免费保养套餐时,提示选择其他套餐
            if (SetWorkActivity.freeMaintenanceTimes == 0 && "Y".equals(free)) {
                // With no free services left and a free meal chosen, a dialog is shown, no request
                // is sent and the screen stays open so another meal can be picked.
                AlertDialog.Builder builder  = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                builder.setTitle("提示") ;
                builder.setMessage("该车辆已经做过免费保养，请选择其他维修套餐") ;
                // The dialog can only be closed with its OK button.
                builder.setCancelable(false);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }) ;
                builder.show();

            } else if (SetWorkActivity.freeMaintenanceTimes > 0 && "Y".equals(free)) {
                // freeCarType makes showSetMealOne mark the lines as free maintenance.
                freeCarType="服务包免费保养";
                //如果车辆免保次数大于0，点击免费保养，根据维修套餐的编码到后台查询数据,赋值到项目和配件表
                presenter.getSetMealOne(obj.toString(), AiwaysApplication.getInstance().TENANID);
            } else {
                // A paid meal is requested without setting freeCarType, but a value set by an
                // earlier free pick on this screen stays in place.
                presenter.getSetMealOne(obj.toString(), AiwaysApplication.getInstance().TENANID);
            }
        } else if ("repairwork".equals(setMealType)) {
            // obj is the meal code the adapter passes for the row, and the reply is handled in
            // showSetMealOne under the repairwork branch.
            presenter.getSetMealOne(obj.toString(), AiwaysApplication.getInstance().TENANID);
        }
    }
}
