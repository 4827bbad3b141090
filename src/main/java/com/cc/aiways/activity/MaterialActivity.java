/*
 * Shows and edits one material line of a work order, opened from either the set-work or the repair
 * screen as the intentType extra selects. onCreate copies the extras into fields, then initView
 * fills the views, locks the quantity for some settlement attributes and asks the presenter for
 * stock data, whose reply in StockInfo overwrites stock and price and recomputes the cost. Two
 * text watchers keep the cost field at unit price times quantity while the user edits. On the
 * finish action, setData writes the shown values into each matching entry of the originating
 * screen's static MaterialschildList, posts message 2 on that screen's static handler and closes.
 */
package com.cc.aiways.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cc.aiways.AiwaysApplication;
import com.cc.aiways.R;
import com.cc.aiways.model.AccessoriesStockInfo;
import com.cc.aiways.model.KuCun;
import com.cc.aiways.presenter.IMaterialActivityPresenter;
import com.cc.aiways.presenter.impl.MaterialActivityPresenter;
import com.cc.aiways.uiview.IMaterialActivityView;
import com.cc.aiways.utils.GsonUtils;
import com.cc.aiways.utils.ToastUtil;
import com.cc.aiways.view.SXPopupWindow;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 材料费
 */
public class MaterialActivity extends MVPActivity<IMaterialActivityPresenter> implements IMaterialActivityView, View.OnClickListener {
    private TextView projectNo,projectName,materialNo,materialName;
    private EditText editNum;
    private Button jian,jia;
    private String ProjectNo,ProjectName,MountingsNo,MountingsName,UnitPrice,attribute,stock,num,cost,
            editPrice_,jssx,set_jssx,intentType,ck_type,activityNo;
    /**
     * count is scratch space for the minus and plus buttons; YY_Count holds the last parsed
     * quantity and starts at 1.
     */
    private int count,YY_Count = 1;
    private TextView js_type;
    private ArrayList<String> JSTypeList;
    private TextView editPrice,editClf,kucun;
    /**
     * unitPrice is the last parsed price; clf_f is the cost passed in the "clf" extra, 0 when
     * absent.
     */
    private float unitPrice = 0,clf_f;
    /**
     * Defaults to true when the "isSP" extra is missing, which locks the quantity on the set-work
     * screen.
     */
    private boolean isSP;
    private AccessoriesStockInfo stockInfo;
    /**
     * Stock query list sent to the presenter; it holds one entry after getPramars, or stays empty
     * when the "projectNo" extra is missing.
     */
    private List<AccessoriesStockInfo> InfoList = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.material_project_activity);

        getPramars();
        initView();
    }

    @Override
    protected IMaterialActivityPresenter createPresenter() {
        return new MaterialActivityPresenter(this);
    }

    /**
     * Reads the extras only when the intent has "projectNo"; otherwise every string field stays
     * null and no stock query item is built.
     */
    private void getPramars(){
        if (intent != null){
            if (intent.hasExtra("projectNo")){
                intentType = intent.getStringExtra("intentType");
                activityNo = intent.getStringExtra("activityNo");
                ProjectNo = intent.getStringExtra("projectNo");
                ProjectName = intent.getStringExtra("projectName");
                MountingsNo = intent.getStringExtra("MountingsNo");
                MountingsName = intent.getStringExtra("MountingsName");
                UnitPrice = intent.getStringExtra("UnitPrice");
                attribute = intent.getStringExtra("attribute");
                stock = intent.getStringExtra("stock");
                num = intent.getStringExtra("num");
                cost = intent.getStringExtra("cost");
                clf_f= intent.getFloatExtra("clf",0);
                jssx = intent.getStringExtra("jssx");
                isSP = intent.getBooleanExtra("isSP",true);

                // Builds the single stock query item for this part under the application
                // instance's TENANID.
                stockInfo = new AccessoriesStockInfo();
                stockInfo.setPartCode(MountingsNo);
                stockInfo.setPartnerCode(AiwaysApplication.getInstance().TENANID);
                InfoList.add(stockInfo);

                Log.i("AiwaysLogInfo === > ","activityNo == > "+activityNo);
                Log.i("AiwaysLogInfo === > ","ProjectNo == > "+ProjectNo);
                Log.i("AiwaysLogInfo === > ","ProjectName == > "+ProjectName);
                Log.i("AiwaysLogInfo === > ","MountingsNo == > "+MountingsNo);
                Log.i("AiwaysLogInfo === > ","MountingsName == > "+MountingsName);
                Log.i("AiwaysLogInfo === > ","UnitPrice == > "+UnitPrice);
                Log.i("AiwaysLogInfo === > ","attribute == > "+attribute);
                Log.i("AiwaysLogInfo === > ","stock == > "+stock);
                Log.i("AiwaysLogInfo === > ","num == > "+num);
                Log.i("AiwaysLogInfo === > ","cost == > "+cost);
                Log.i("AiwaysLogInfo === > ","jssx == > "+jssx);
                Log.i("AiwaysLogInfo === > ","是否服务活动 == > "+isSP);

            }
        }
    }

    @Override
    protected void initView() {
        setTitle("详情");
        hideGPSImage();
        ShowBack();
        // The finish action is added for any intentType other than "repair"; on the repair screen
        // only while RepairWorkActivity.xg_click is 1, so otherwise setData cannot be reached from
        // here.
        if (!"repair".equals(intentType)){
            setRightTwo("完成", MaterialActivity.this);
        }else if (RepairWorkActivity.xg_click == 1){
            setRightTwo("完成", MaterialActivity.this);
        }

        projectNo = (TextView) findViewById(R.id.projectNo);
        projectName = (TextView) findViewById(R.id.projectName);
        materialNo = (TextView) findViewById(R.id.materialNo);
        materialName = (TextView) findViewById(R.id.materialName);
        editPrice = (TextView) findViewById(R.id.editPrice);
        // editNum is assigned further down, but this watcher first fires from
        // editPrice.setText(UnitPrice) near the end of initView, after editNum exists.
        editPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty price recomputes the cost only when a quantity is present; an empty
                // price only shows a toast and leaves the cost as it was.
                if (!"".equals(s.toString())) {
                    if ("".equals(editNum.getText().toString().trim())) {
                        return;
                    }
                    YY_Count = Integer.parseInt(editNum.getText().toString().trim());
                    editPrice_ = editPrice.getText().toString();
                    unitPrice = Float.parseFloat(editPrice_);
                    // The cost is the float product turned to text, e.g. price "12.5" and quantity
                    // "3" give "37.5".
                    editClf.setText("" + unitPrice * YY_Count);
                } else {
                    ToastUtil.showToast("请输入单价");
                }
            }
        });
        js_type = (TextView) findViewById(R.id.js_type);
        js_type.setOnClickListener(this);
        editNum = (EditText) findViewById(R.id.editNum);
        editNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty quantity, as when the user clears the field, leaves the cost unchanged.
                if ("".equals(s.toString())) {
                    return;
                }
                YY_Count = Integer.parseInt(s.toString());
                editPrice_ = editPrice.getText().toString();
                unitPrice = Float.parseFloat(editPrice_);
                editClf.setText(""+unitPrice*YY_Count);
            }
        });
        kucun = (TextView) findViewById(R.id.kucun);
        editClf = (TextView) findViewById(R.id.editClf);
        jian = (Button) findViewById(R.id.jian);
        jia = (Button) findViewById(R.id.jia);
        jian.setOnClickListener(this);
        jia.setOnClickListener(this);


        // Locking hides the minus and plus buttons and disables the quantity field. On the
        // set-work screen it applies when isSP is true, or when jssx is "服务包免费保养"; on the repair
        // screen when a non-empty activityNo comes with jssx "索赔", or again when jssx is
        // "服务包免费保养".
        if ("setWork".equals(intentType)){
            if (isSP){
                jian.setVisibility(View.GONE);
                jia.setVisibility(View.GONE);
                editNum.setFocusable(false);
                editNum.setEnabled(false);
            }else {
                if ("服务包免费保养".equals(jssx)){
                    jian.setVisibility(View.GONE);
                    jia.setVisibility(View.GONE);
                    editNum.setFocusable(false);
                    editNum.setEnabled(false);
                }
            }

        }else if ("repair".equals(intentType)){
            // An empty or null activityNo marks a line outside any service activity.
            if (!"".equals(activityNo) && activityNo != null && "索赔".equals(jssx)){
                jian.setVisibility(View.GONE);
                jia.setVisibility(View.GONE);
                editNum.setFocusable(false);
                editNum.setEnabled(false);
            }else if ("服务包免费保养".equals(jssx)){
                jian.setVisibility(View.GONE);
                jia.setVisibility(View.GONE);
                editNum.setFocusable(false);
                editNum.setEnabled(false);
            }
        }

        // Setting editNum and editPrice fires both watchers, which rewrite editClf; editClf is
        // therefore set last so the passed cost clf_f is what first shows.
        projectNo.setText(ProjectNo);
        projectName.setText(ProjectName);
        materialNo.setText(MountingsNo);
        materialName.setText(MountingsName);
        editNum.setText(num);
        kucun.setText(stock);
        editPrice.setText(UnitPrice);
        editClf.setText(""+clf_f);
        // A null or empty jssx keeps the label from the layout, which onClick compares with "请选择"
        // and "" to decide whether the picker may open.
        if (!"".equals(jssx) && jssx != null){
            js_type.setText(jssx);
        }

        // The warehouse type comes from SetWorkActivity.CangKuType even when opened from the
        // repair screen; any other value leaves ck_type null.
        if ("本地仓库".equals(SetWorkActivity.CangKuType)){
            ck_type = "LOCAL";
        }else if ("渠道仓库".equals(SetWorkActivity.CangKuType)){
            ck_type = "CHANNEL";
        }

        // The reply arrives in StockInfo, which then replaces the stock, price and cost shown.
        this.presenter.getAccessStockInfo(InfoList,ck_type);
    }


    /**
     * Builds the picker labels from the originating screen's static JssxData; for any other
     * intentType the list stays empty and only a toast appears.
     */
    public void initJSType(){
        JSTypeList = new ArrayList<>();
        if ("setWork".equals(intentType)){
            for (int i = 0;i<SetWorkActivity.JssxData.size();i++){
                JSTypeList.add(SetWorkActivity.JssxData.get(i).getValue());
            }
        }else if ("repair".equals(intentType)){
            for (int i = 0;i<RepairWorkActivity.JssxData.size();i++){
                JSTypeList.add(RepairWorkActivity.JssxData.get(i).getValue());
            }
        }

        if (JSTypeList.size() > 0){
            SXPopupWindow HyWindow = new SXPopupWindow(MaterialActivity.this, JSTypeList);
            HyWindow.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
                @Override
                public void onCancel() {
                    HyWindow.dismissPopupWindow();
                }

                @Override
                public void onConfirm(Object object) {
                    js_type.setText(object.toString());
                    HyWindow.dismissPopupWindow();
                    if ("setWork".equals(intentType)){
                        for (int i = 0;i<SetWorkActivity.JssxData.size();i++){
                            if (object.toString().equals(SetWorkActivity.JssxData.get(i).getValue())){
                                set_jssx = SetWorkActivity.JssxData.get(i).getDictKey();
                            }
                        }
                    }else if ("repair".equals(intentType)){
                        for (int i = 0;i<RepairWorkActivity.JssxData.size();i++){
                            if (object.toString().equals(RepairWorkActivity.JssxData.get(i).getValue())){
                                set_jssx = RepairWorkActivity.JssxData.get(i).getDictKey();
                            }
                        }
                    }


                }
            });
            HyWindow.showPopupWindow(MaterialActivity.this);
        }else {
            ToastUtil.showToast("结算属性获取失败，稍后再试");
        }

    }

    /**
     * Each branch resolves set_jssx from the label now shown, then updates every list entry whose
     * project number and part number equal the displayed ones, so duplicate entries all change and
     * no match changes nothing. If no JssxData value equals the label, set_jssx keeps its earlier
     * value from the picker, or null.
     */
    private void setData(){
        if ("setWork".equals(intentType)){
            Gson gson_1 = new Gson();
            Log.i("AiwaysLogInfo === > ","更换数据之前 == "+ gson_1.toJson(SetWorkActivity.ProjectschildList).toString());
            String Pro = projectNo.getText().toString();
            String  Mat = materialNo.getText().toString();
            for (int i = 0;i<SetWorkActivity.JssxData.size();i++){
                if (js_type.getText().toString().equals(SetWorkActivity.JssxData.get(i).getValue())){
                    set_jssx = SetWorkActivity.JssxData.get(i).getDictKey();
                }
            }

            for (int i = 0;i < SetWorkActivity.MaterialschildList.size();i++){
                if (Pro.equals(SetWorkActivity.MaterialschildList.get(i).getProjectNo()) && Mat.equals(SetWorkActivity.MaterialschildList.get(i).getMountingsNo())){
                    // The saved values are read back from the views, so what the screen shows,
                    // including the stock reply, is exactly what goes into the shared list.
                    SetWorkActivity.MaterialschildList.get(i).setInventory(Integer.parseInt(kucun.getText().toString()));
                    SetWorkActivity.MaterialschildList.get(i).setAppointmentCount(editNum.getText().toString());
                    SetWorkActivity.MaterialschildList.get(i).setUnitPrice(Float.parseFloat(editPrice.getText().toString()));
                    SetWorkActivity.MaterialschildList.get(i).setMaterialCost(Float.parseFloat(editClf.getText().toString()));
                    SetWorkActivity.MaterialschildList.get(i).setLiquidationType(set_jssx);
                    SetWorkActivity.MaterialschildList.get(i).setLiquidationName(js_type.getText().toString());
                    // The "服务包免费保养" label always stores the fixed type "FWBMFBY" rather than the
                    // looked-up key.
                    if ("服务包免费保养".equals(js_type.getText().toString())){
                        SetWorkActivity.MaterialschildList.get(i).setLiquidationType("FWBMFBY");
                    }else {
                        SetWorkActivity.MaterialschildList.get(i).setLiquidationType(set_jssx);
                    }
                }
            }
            Gson gson = new Gson();
            Log.i("AiwaysLogInfo === > ","更换数据之后 == "+ gson.toJson(SetWorkActivity.MaterialschildList).toString());
            // Message what = 2 on the set-work screen's static handler signals the change before
            // this screen closes.
            Message msg = SetWorkActivity.handler.obtainMessage();
            msg.what = 2;
            SetWorkActivity.handler.sendMessage(msg);
            finish();
        }else if ("repair".equals(intentType)){
            String Pro = projectNo.getText().toString();
            String  Mat = materialNo.getText().toString();
            for (int i = 0;i<RepairWorkActivity.JssxData.size();i++){
                if (js_type.getText().equals(RepairWorkActivity.JssxData.get(i).getValue())){
                    set_jssx = RepairWorkActivity.JssxData.get(i).getDictKey();
                }
            }
            for (int i = 0;i < RepairWorkActivity.MaterialschildList.size(); i++){
                // Same matching as the set-work branch: every entry with the shown project and
                // part numbers is overwritten.
                if (Pro.equals(RepairWorkActivity.MaterialschildList.get(i).getProjectNo()) && Mat.equals(RepairWorkActivity.MaterialschildList.get(i).getMountingsNo())){
                    RepairWorkActivity.MaterialschildList.get(i).setInventory(Integer.parseInt(kucun.getText().toString()));
                    RepairWorkActivity.MaterialschildList.get(i).setAppointmentCount(editNum.getText().toString());
                    RepairWorkActivity.MaterialschildList.get(i).setUnitPrice(Float.parseFloat(editPrice.getText().toString()));
                    RepairWorkActivity.MaterialschildList.get(i).setMaterialCost(Float.parseFloat(editClf.getText().toString()));
                    RepairWorkActivity.MaterialschildList.get(i).setLiquidationName(js_type.getText().toString());
                    if ("服务包免费保养".equals(js_type.getText().toString())){
                        // As on the set-work side, the "服务包免费保养" label stores "FWBMFBY" instead of
                        // set_jssx.
                        RepairWorkActivity.MaterialschildList.get(i).setLiquidationType("FWBMFBY");
                    }else {
                        RepairWorkActivity.MaterialschildList.get(i).setLiquidationType(set_jssx);
                    }
                }
            }
            Log.i("AiwaysLogInfo === > ","修改工单材料 ===== 》 "+new Gson().toJson(RepairWorkActivity.MaterialschildList));
            // Signals the repair screen with what = 2 through its static handler, then closes.
            Message msg = RepairWorkActivity.handler.obtainMessage();
            msg.what = 2;
            RepairWorkActivity.handler.sendMessage(msg);
            finish();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Minus keeps the quantity at 1 or more: from "1" the decrement gives 0, which is not
            // written. An empty field is left alone, and any write fires the quantity watcher to
            // recompute the cost.
            case R.id.jian:
                if (!"".equals(editNum.getText().toString())){
                    count = Integer.parseInt(editNum.getText().toString());
                    count--;
                    if (count > 0 ){
                        editNum.setText(""+count);
                    }
                }
                break;
            // Plus has no upper bound; e.g. "4" becomes "5" and the watcher recomputes the cost.
            case R.id.jia:
                if (!"".equals(editNum.getText().toString())) {
                    count = Integer.parseInt(editNum.getText().toString());
                    count++;
                    editNum.setText("" + count);
                }
                break;
            case R.id.js_type:
                // Opens only while the line has no settlement attribute (a changed repair type
                // clears it); otherwise the attribute follows the project's.
                if ("".equals(js_type.getText().toString()) || "请选择".equals(js_type.getText().toString())){
                    initJSType();
                }
                break;
            case R.id.action_bar_finish://完成
                // The finish action is refused while the settlement label still reads "请选择"; any
                // other text goes on to setData.
                if ("请选择".equals(js_type.getText().toString())){
                    ToastUtil.showToast("请选择结算属性");
                }else {
                    setData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Parses the reply as a JSON array of KuCun and uses only its first element; an empty array
     * leaves stock, price and cost as they were.
     */
    @Override
    public void StockInfo(String Info) {
        List<KuCun> ResultList;
        ResultList = GsonUtils.jsonStringConvertToList(Info,KuCun[].class);

        if (ResultList.size()>0){
            kucun.setText(""+ResultList.get(0).getInventory());
            // The price is shown as returned, e.g. 12.8 shows as "12.8".
            // The cost is then that price times the quantity.
            editPrice.setText(""+ResultList.get(0).getPrice());
            editPrice_ = editPrice.getText().toString();
            // With no quantity the new price stays shown but the cost is not recomputed here.
            if ("".equals(editNum.getText().toString().trim())) {
                return;
            }
            YY_Count = Integer.parseInt(editNum.getText().toString().trim());
            unitPrice = Float.parseFloat(editPrice_);
            editClf.setText(""+unitPrice*YY_Count);
        }
    }
}
