/*
 * Runs the vehicle reception screen: three tabs host the appeal, exterior and interior fragments,
 * and the activity gathers their data into one save request. Most data moves through static
 * fields, both this class's and the fragments', rather than through arguments. onCreate reads the
 * reception number from the inherited intent, then builds the tabs. Tapping the finish button on
 * the appeal tab goes through AppealFragment.ver(), then a check that at least one inspection
 * photo id is set, then initSetData, which fills a ReceptionBean and passes it to the presenter's
 * ReceptionSave. showReceptionSaveInfo confirms success in a dialog and closes the screen.
 */
package com.cc.aiways.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTabHost;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;

import com.cc.aiways.AiwaysApplication;
import com.cc.aiways.R;
import com.cc.aiways.fragment.AppealFragment;
import com.cc.aiways.fragment.ExternalFragment;
import com.cc.aiways.fragment.InsideFragment;
import com.cc.aiways.model.CheckDTO;
import com.cc.aiways.model.DiagnoseDTO;
import com.cc.aiways.model.ReceptionBean;
import com.cc.aiways.model.exterior;
import com.cc.aiways.model.exteriorImg;
import com.cc.aiways.model.interior;
import com.cc.aiways.model.interiorImg;
import com.cc.aiways.presenter.IReceptionFragmentActivityPresenter;
import com.cc.aiways.presenter.impl.ReceptionFragmentActivityPresenter;
import com.cc.aiways.uiview.IReceptionFragmentActivityView;
import com.cc.aiways.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the presenter's view, the action-bar click listener and the tab-change listener all at
 * once, so it passes itself as the listener in initView and onTabChanged.
 */
public class ReceptionFragmentActivity extends MVPActivity<IReceptionFragmentActivityPresenter> implements IReceptionFragmentActivityView , View.OnClickListener, TabHost.OnTabChangeListener{
    private static final String TAG = "ReceptionFragmentActivity";
    /**
     * Static, so fragments and other classes can reach the tab host; onDestroy clears it only when
     * it still belongs to the instance being destroyed.
     */
    public static FragmentTabHost mTabHost;
    public static Activity ReceptionFragmentActivity;
    /**
     * Set from the "receptionNo" intent extra and reset to "" in onDestroy. The value
     * "intoMaintenance" makes initSetData copy the reservation and work order numbers.
     */
    public static String receptionNo;
    /**
     * Created once per class load and shared by every instance; initSetData overwrites only the
     * fields it sets, so any other field keeps whatever it last held.
     */
    public static CheckDTO checkDTO = new CheckDTO();
    public static DiagnoseDTO diagnoseDTO = new DiagnoseDTO();

    /**
     * TAB_FRAGMENT, TAB_TAG and TAB_LAYOUT are parallel arrays read with the same index in
     * initView, so they must keep the same length and order. The tags must also match the cases in
     * onTabChanged.
     */
    public final Class<?> TAB_FRAGMENT[] = new Class<?>[]{
            AppealFragment.class,
            ExternalFragment.class,
            InsideFragment.class
    };
    private final String[] TAB_TAG = new String[]{"appeal","external","inside"};
    private final int[] TAB_LAYOUT = new int[]{
            R.layout.appeal_tab_layout,
            R.layout.external_tab_layout,
            R.layout.inside_tab_layout
    };
    /**
     * These model objects are kept across submits, so each tap on the finish button refills the
     * same instances.
     */
    private ReceptionBean mData = new ReceptionBean();
    private exterior exterior = new exterior();
    private exteriorImg exteriorImg = new exteriorImg();
    private interior interior = new interior();
    private interiorImg interiorImg = new interiorImg();


    public static float WorkHoursCost = 0.00f;
    public static float materialCost = 0.00f;
    public ArrayList<DiagnoseDTO.projects> projects = new ArrayList<DiagnoseDTO.projects>();
    public ArrayList<DiagnoseDTO.materials> materials = new ArrayList<DiagnoseDTO.materials>();

    private Map<String,String> exteriorImage = new HashMap<>();

    /**
     * Per-side photo id lists. initSetData clears them before refilling, so repeated submits do
     * not pile up ids.
     */
    private ArrayList<String> frontSide = new ArrayList<>();
    private ArrayList<String> backSide = new ArrayList<>();
    private ArrayList<String> rightSide = new ArrayList<>();
    private ArrayList<String> leftSide = new ArrayList<>();
    private ArrayList<String> topSide = new ArrayList<>();


    private Map<String,String> interiorImage = new HashMap<>();
    private ArrayList<String> interiorSide = new ArrayList<>();

    private Map<String,String> exteriorEdit = new HashMap<>();
    private Map<String,String> interiorEdit = new HashMap<>();
    private String ChooseExterior = "";
    private String ChooseInterior = "";
    @Override
    protected void onDestroy() {
        // Resetting the static reception number stops a later launch without the extra from
        // inheriting "intoMaintenance".
        super.onDestroy();
        receptionNo = "";
        // The context check leaves mTabHost alone if a newer instance has already replaced it with
        // its own tab host.
        if (mTabHost != null && mTabHost.getContext() == this) {
            mTabHost = null;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up android.R.id.tabhost
        // in it.
        setContentView(R.layout.reception_fragment_activity);
        getPramars();
        initView();
    }
    private void getPramars() {
        // With no "receptionNo" extra, the static keeps its previous value: "" after an earlier
        // onDestroy, or null before any assignment.
        if (null != intent) {
            if (intent.hasExtra("receptionNo")) {
                receptionNo = intent.getStringExtra("receptionNo");
                Log.i("AiwaysLogInfo === > ", "receptionNo === " + receptionNo);
            }
        }
    }

    @Override
    protected IReceptionFragmentActivityPresenter createPresenter() {
        return new ReceptionFragmentActivityPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("接待");
        ShowBack();
        hideGPSImage();
        // The finish button starts out visible because the first tab added, appeal, is the one
        // shown at first.
        setRightTwo("完成",this);

        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before any addTab. Fragments are placed in the R.id.content container
        // through the support fragment manager.
        mTabHost.setup(this,getSupportFragmentManager(),R.id.content);
        final int size = TAB_FRAGMENT.length;
        // Tab i takes its tag, its indicator layout and its fragment class from index i of the
        // three arrays.
        for (int i = 0; i < size; i ++) {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(TAB_TAG[i]).setIndicator(getTabView(i));
            mTabHost.addTab(tabSpec, TAB_FRAGMENT[i], null);
        }
        // A null divider drawable removes the separators between tab indicators.
        mTabHost.getTabWidget().setDividerDrawable(null);
        mTabHost.setOnTabChangedListener(this);
    }
    private View getTabView(int position) {
        // Inflated with a null parent, so the indicator layout's root layout parameters are not
        // applied from a parent here.
        return LayoutInflater.from(this).inflate(TAB_LAYOUT[position],null);
    }

    @Override
    public void onTabChanged(String tabId) {
        // Only the appeal tab shows the finish button with this activity as its listener. The
        // other two tabs clear its text and listener, so a finish can only start from the appeal
        // tab. An unknown tag changes nothing.
        switch (tabId) {
            case "appeal":
                setTitle("接待");
                setRightTwo("完成",this);
                break;
            case "external":
                setTitle("接待");
                setRightTwo("",null);
                break;
            case "inside":
                setTitle("接待");
                setRightTwo("",null);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_bar_finish:
                // Finish is a two-stage gate: AppealFragment.ver() must pass before the photo
                // check. If it fails, nothing further happens here.
                if (AppealFragment.ver()) {
                    verImageChe();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks the 24 upload ids held statically by the fragments: four slots for each of the five
     * exterior sides, plus four interior slots.
     */
    private void verImageChe() {
        Log.i("AiwaysLogInfo === > ", "" + "ExternalImage z1== > " + ExternalFragment.yjZmUpImgId_1);
        Log.i("AiwaysLogInfo === > ", "" + "ExternalImage z2== > " + ExternalFragment.yjZmUpImgId_2);
        Log.i("AiwaysLogInfo === > ", "" + "ExternalImage z3== > " + ExternalFragment.yjZmUpImgId_3);
        Log.i("AiwaysLogInfo === > ", "" + "ExternalImage z4== > " + ExternalFragment.yjZmUpImgId_4);
        Log.i("AiwaysLogInfo === > ", "" + "ExternalImage b1== > " + ExternalFragment.yjBmUpImgId_1);
        Log.i("AiwaysLogInfo === > ", "" + "ExternalImage b2== > " + ExternalFragment.yjBmUpImgId_2);
        Log.i("AiwaysLogInfo === > ", "" + "ExternalImage b3== > " + ExternalFragment.yjBmUpImgId_3);
        Log.i("AiwaysLogInfo === > ", "" + "ExternalImage b4== > " + ExternalFragment.yjBmUpImgId_4);
        Log.i("AiwaysLogInfo === > ", "" + "ExternalImage r1== > " + ExternalFragment.yjRightUpImgId_1);
        Log.i("AiwaysLogInfo === > ", "" + "ExternalImage r2== > " + ExternalFragment.yjRightUpImgId_2);
        Log.i("AiwaysLogInfo === > ", "" + "ExternalImage r3== > " + ExternalFragment.yjRightUpImgId_3);
        Log.i("AiwaysLogInfo === > ", "" + "ExternalImage r4== > " + ExternalFragment.yjRightUpImgId_4);
        Log.i("AiwaysLogInfo === > ", "" + "ExternalImage L1== > " + ExternalFragment.yjLeftUpImgId_1);
        Log.i("AiwaysLogInfo === > ", "" + "ExternalImage L2== > " + ExternalFragment.yjLeftUpImgId_2);
        Log.i("AiwaysLogInfo === > ", "" + "ExternalImage L3== > " + ExternalFragment.yjLeftUpImgId_3);
        Log.i("AiwaysLogInfo === > ", "" + "ExternalImage L4== > " + ExternalFragment.yjLeftUpImgId_4);
        Log.i("AiwaysLogInfo === > ", "" + "ExternalImage t1== > " + ExternalFragment.yjTopUpImgId_1);
        Log.i("AiwaysLogInfo === > ", "" + "ExternalImage t2== > " + ExternalFragment.yjTopUpImgId_2);
        Log.i("AiwaysLogInfo === > ", "" + "ExternalImage t3== > " + ExternalFragment.yjTopUpImgId_3);
        Log.i("AiwaysLogInfo === > ", "" + "ExternalImage t4== > " + ExternalFragment.yjTopUpImgId_4);
        Log.i("AiwaysLogInfo === > ", "" + "InsideImage u1== > " + InsideFragment.qcUpImgNbId_1);
        Log.i("AiwaysLogInfo === > ", "" + "InsideImage u2== > " + InsideFragment.qcUpImgNbId_2);
        Log.i("AiwaysLogInfo === > ", "" + "InsideImage u3== > " + InsideFragment.qcUpImgNbId_3);
        Log.i("AiwaysLogInfo === > ", "" + "InsideImage u4== > " + InsideFragment.qcUpImgNbId_4);
        // The toast appears only when every id equals "" exactly, so one uploaded photo anywhere
        // is enough to go on to initSetData.
        if ("".equals(ExternalFragment.yjZmUpImgId_1) && "".equals(ExternalFragment.yjZmUpImgId_2) && "".equals(ExternalFragment.yjZmUpImgId_3)
                && "".equals(ExternalFragment.yjZmUpImgId_4) && "".equals(ExternalFragment.yjBmUpImgId_1) && "".equals(ExternalFragment.yjBmUpImgId_2)
                && "".equals(ExternalFragment.yjBmUpImgId_3) && "".equals(ExternalFragment.yjBmUpImgId_4) && "".equals(ExternalFragment.yjRightUpImgId_1)
                && "".equals(ExternalFragment.yjRightUpImgId_2) && "".equals(ExternalFragment.yjRightUpImgId_3) && "".equals(ExternalFragment.yjRightUpImgId_4)
                && "".equals(ExternalFragment.yjLeftUpImgId_1) && "".equals(ExternalFragment.yjLeftUpImgId_2) && "".equals(ExternalFragment.yjLeftUpImgId_3)
                && "".equals(ExternalFragment.yjLeftUpImgId_4) && "".equals(ExternalFragment.yjTopUpImgId_1) && "".equals(ExternalFragment.yjTopUpImgId_2)
                && "".equals(ExternalFragment.yjTopUpImgId_3) && "".equals(ExternalFragment.yjTopUpImgId_4)
                && "".equals(InsideFragment.qcUpImgNbId_1) && "".equals(InsideFragment.qcUpImgNbId_2) && "".equals(InsideFragment.qcUpImgNbId_3)
                && "".equals(InsideFragment.qcUpImgNbId_4)) {
            ToastUtil.showToast("请上传环检照片");
        } else {
            initSetData();
        }
    }

    /**
     * Builds the save request from the fragments' static fields and widgets: photo id lists, then
     * owner and vehicle data on mData, then checkDTO and diagnoseDTO, then the repair type key.
     */
    private void initSetData() {

        Log.i("AiwaysLogInfo === > ", "" + AppealFragment.ownerName.getText().toString());
        Log.i("AiwaysLogInfo === > ", "" + AppealFragment.ownerTel.getText().toString());
        Log.i("AiwaysLogInfo === > ", "" + AppealFragment.licensePlateNo.getText().toString());
        Log.i("AiwaysLogInfo === > ", "" + AppealFragment.vinCode.getText().toString());
        Log.i("AiwaysLogInfo === > ", "" + AppealFragment.songxiuname.getText().toString());
        Log.i("AiwaysLogInfo === > ", "" + AppealFragment.tel.getText().toString());
        Log.i("AiwaysLogInfo === > ", "" + AppealFragment.waitMode);
        Log.i("AiwaysLogInfo === > ", "" + AppealFragment.deliver_time.getText().toString());

        Gson gson = new Gson();

        // Clearing first matters because the lists are the same instances passed to exteriorImg
        // and interiorImg on every earlier submit.
        frontSide.clear();
        backSide.clear();
        rightSide.clear();
        leftSide.clear();
        topSide.clear();
        interiorSide.clear();

        // Ids are appended in slot order and empty slots are skipped. For example, if only front
        // slots 2 and 4 are set, frontSide becomes [id2, id4].
        if (!"".equals(ExternalFragment.yjZmUpImgId_1)) {
            frontSide.add(ExternalFragment.yjZmUpImgId_1);
        }
        if (!"".equals(ExternalFragment.yjZmUpImgId_2)) {
            frontSide.add(ExternalFragment.yjZmUpImgId_2);
        }
        if (!"".equals(ExternalFragment.yjZmUpImgId_3)) {
            frontSide.add(ExternalFragment.yjZmUpImgId_3);
        }
        if (!"".equals(ExternalFragment.yjZmUpImgId_4)) {
            frontSide.add(ExternalFragment.yjZmUpImgId_4);
        }
        if (!"".equals(ExternalFragment.yjBmUpImgId_1)) {
            backSide.add(ExternalFragment.yjBmUpImgId_1);
        }
        if (!"".equals(ExternalFragment.yjBmUpImgId_2)) {
            backSide.add(ExternalFragment.yjBmUpImgId_2);
        }
        if (!"".equals(ExternalFragment.yjBmUpImgId_3)) {
            backSide.add(ExternalFragment.yjBmUpImgId_3);
        }
        if (!"".equals(ExternalFragment.yjBmUpImgId_4)) {
            backSide.add(ExternalFragment.yjBmUpImgId_4);
        }
        if (!"".equals(ExternalFragment.yjRightUpImgId_1)) {
            rightSide.add(ExternalFragment.yjRightUpImgId_1);
        }
        if (!"".equals(ExternalFragment.yjRightUpImgId_2)) {
            rightSide.add(ExternalFragment.yjRightUpImgId_2);
        }
        if (!"".equals(ExternalFragment.yjRightUpImgId_3)) {
            rightSide.add(ExternalFragment.yjRightUpImgId_3);
        }
        if (!"".equals(ExternalFragment.yjRightUpImgId_4)) {
            rightSide.add(ExternalFragment.yjRightUpImgId_4);
        }
        if (!"".equals(ExternalFragment.yjLeftUpImgId_1)) {
            leftSide.add(ExternalFragment.yjLeftUpImgId_1);
        }
        if (!"".equals(ExternalFragment.yjLeftUpImgId_2)) {
            leftSide.add(ExternalFragment.yjLeftUpImgId_2);
        }
        if (!"".equals(ExternalFragment.yjLeftUpImgId_3)) {
            leftSide.add(ExternalFragment.yjLeftUpImgId_3);
        }
        if (!"".equals(ExternalFragment.yjLeftUpImgId_4)) {
            leftSide.add(ExternalFragment.yjLeftUpImgId_4);
        }
        if (!"".equals(ExternalFragment.yjTopUpImgId_1)) {
            topSide.add(ExternalFragment.yjTopUpImgId_1);
        }
        if (!"".equals(ExternalFragment.yjTopUpImgId_2)) {
            topSide.add(ExternalFragment.yjTopUpImgId_2);
        }
        if (!"".equals(ExternalFragment.yjTopUpImgId_3)) {
            topSide.add(ExternalFragment.yjTopUpImgId_3);
        }
        if (!"".equals(ExternalFragment.yjTopUpImgId_4)) {
            topSide.add(ExternalFragment.yjTopUpImgId_4);
        }

        exteriorImg.setFrontSide(frontSide);
        exteriorImg.setBackSide(backSide);
        exteriorImg.setRightSide(rightSide);
        exteriorImg.setLeftSide(leftSide);
        exteriorImg.setTopSide(topSide);
        // The img value is the Gson JSON text of exteriorImg, so the side lists travel as a JSON
        // string inside the bean, not as a nested object.
        exterior.setImg(gson.toJson(exteriorImg).toString());
        Log.i("AiwaysLogInfo === > ", "" + "外部检查图片数组 " + " == " + gson.toJson(exterior).toString());

        if (!"".equals(InsideFragment.qcUpImgNbId_1)) {
            interiorSide.add(InsideFragment.qcUpImgNbId_1);
        }
        if (!"".equals(InsideFragment.qcUpImgNbId_2)) {
            interiorSide.add(InsideFragment.qcUpImgNbId_2);
        }
        if (!"".equals(InsideFragment.qcUpImgNbId_3)) {
            interiorSide.add(InsideFragment.qcUpImgNbId_3);
        }
        if (!"".equals(InsideFragment.qcUpImgNbId_4)) {
            interiorSide.add(InsideFragment.qcUpImgNbId_4);
        }

        interiorImg.setInterior(interiorSide);
        // Same pattern as the exterior: the interior id list is serialized into a string for
        // interior's img.
        interior.setImg(gson.toJson(interiorImg).toString());
        Log.i("AiwaysLogInfo === > ", "" + "内部检查图片数组 " + " == " + gson.toJson(interior).toString());

        Gson gson1 = new Gson();

        mData.setExterior(exterior);
        mData.setInterior(interior);
        Log.i("AiwaysLogInfo === > ", "" + "预约单号" +" ---- " + receptionNo);
        // Only the "intoMaintenance" reception number copies the order numbers. Otherwise mData's
        // reservation and work order numbers keep whatever values they already had.
        if ("intoMaintenance".equals(receptionNo)) {
            mData.setReservationNo(AppealFragment.OrderNo);
            mData.setWorkOrderNo(AppealFragment.WorkOrderNo);
        }
        mData.setCustomerId(AppealFragment.customerId);
        // A first value for the repair type. The WXLX_list loop below may replace it.
        mData.setMaintainType(AppealFragment.wxlx_key);
        mData.setVehicleId(AppealFragment.vehicleId);
        mData.setOwnerName(AppealFragment.ownerName.getText().toString());
        mData.setOwnerTel(AppealFragment.ownerTel.getText().toString());
        mData.setLicensePlateNo(AppealFragment.licensePlateNo.getText().toString());
        mData.setVinCode(AppealFragment.vinCode.getText().toString());
        mData.setTenantId(AiwaysApplication.getInstance().TENANID);
        mData.setSex(AppealFragment.sex);

        checkDTO.setLicensePlateNo(AppealFragment.licensePlateNo.getText().toString());
        checkDTO.setVinCode(AppealFragment.vinCode.getText().toString());
        checkDTO.setOwnerName(AppealFragment.songxiuname.getText().toString());
        // The mileage text goes through Integer.parseInt, so "12345" gives 12345 and an empty
        // field gives 0. Text with non-digits, or a number beyond the int range, throws before the
        // save call is reached.
        if (!"".equals(AppealFragment.lc.getText().toString()) && AppealFragment.lc.getText().toString() != null) {
            checkDTO.setMileage(Integer.parseInt(AppealFragment.lc.getText().toString()));
        } else {
            checkDTO.setMileage(0);
        }
        checkDTO.setOwnerTel(AppealFragment.tel.getText().toString());
        checkDTO.setSex(AppealFragment.sex);
        checkDTO.setWaitMode(AppealFragment.waitMode);
        // When the delivery-time field still shows its placeholder text, the predicted time is
        // sent as an empty string rather than the placeholder.
        if ("请选择".equals(AppealFragment.deliver_time.getText().toString())) {
            checkDTO.setPredictTime("");
        } else {
            checkDTO.setPredictTime(AppealFragment.deliver_time.getText().toString());
        }
        // The energy level is sent as the seek bar label's text, not as a number.
        checkDTO.setDumpEnergy(AppealFragment.seekbar_tv.getText().toString() + "");
        checkDTO.setAdjunct(AppealFragment.enclosureType    );
        // diagnoseDTO gets the same energy text and mileage rule as checkDTO, so both objects sent
        // agree on these values.
        diagnoseDTO.setDumpEnergy(AppealFragment.seekbar_tv.getText().toString() + "");
        if (!"".equals(AppealFragment.lc.getText().toString()) && AppealFragment.lc.getText().toString() != null) {
            diagnoseDTO.setMileage(Integer.parseInt(AppealFragment.lc.getText().toString()));
        } else {
            diagnoseDTO.setMileage(0);
        }
        // Copies the diagnosis answers field by field from the appeal fragment's own DiagnoseDTO
        // into this class's shared one.
        diagnoseDTO.setOccurrenceTime(AppealFragment.diagnoseDTO.getOccurrenceTime());
        diagnoseDTO.setRepairingVeh(AppealFragment.diagnoseDTO.getRepairingVeh());
        diagnoseDTO.setWorkingCondition(AppealFragment.diagnoseDTO.getWorkingCondition());
        diagnoseDTO.setRunningSpeed(AppealFragment.diagnoseDTO.getRunningSpeed());
        diagnoseDTO.setAbnormalSound(AppealFragment.diagnoseDTO.getAbnormalSound());
        diagnoseDTO.setTroubleLamp(AppealFragment.diagnoseDTO.getTroubleLamp());
        diagnoseDTO.setMotorSpeed(AppealFragment.diagnoseDTO.getMotorSpeed());
        diagnoseDTO.setFailureFrequency(AppealFragment.diagnoseDTO.getFailureFrequency());
        diagnoseDTO.setWeather(AppealFragment.diagnoseDTO.getWeather());
        diagnoseDTO.setSite(AppealFragment.diagnoseDTO.getSite());
        diagnoseDTO.setOtherCost(AppealFragment.Other.getText().toString());
        // The same description text fills both describe and faultDesc.
        diagnoseDTO.setDescribe(AppealFragment.describe.getText().toString());
        diagnoseDTO.setFaultDesc(AppealFragment.describe.getText().toString());


        // Matches the displayed repair type text to a dictionary entry and uses its key. For
        // example, if the text equals the value of entry 2, that entry's dict key replaces
        // wxlx_key. Every entry is scanned, so the last match wins, and no match keeps wxlx_key.
        for (int i = 0; i < AppealFragment.WXLX_list.size(); i++) {
            if (AppealFragment.repairType.getText().toString().trim().equals(AppealFragment.WXLX_list.get(i).getValue())) {
                mData.setMaintainType(AppealFragment.WXLX_list.get(i).getDictKey());
            }
        }

        mData.setCheckDTO(checkDTO);
        mData.setDiagnoseDTO(diagnoseDTO);
        Log.i("AiwaysLogInfo === > ", "" + gson1.toJson(mData).toString());
        // Hands the completed bean to the presenter. This method does nothing after the call.
        presenter.ReceptionSave(mData);

    }

    @Override
    public void showReceptionSaveInfo() {
        // The dialog's confirm button finishes the activity, which runs onDestroy and resets the
        // static reception state.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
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
}
