/*
 * Lets the user set the quantity, unit price and settlement type for one part under a repair
 * project, then hands the result back to the work-order screen that opened it. Launch extras give
 * the project and part codes and a caller kind, and that kind picks which screen's static lists,
 * handler and VIN are read and written. On creation the presenter is asked for the part's stock,
 * and StockInfo fills in stock and price; two text watchers keep the material cost equal to price
 * times quantity. Pressing finish checks the input and adds a materials bean to the caller's list.
 * It then either asks the presenter to validate a claim, or posts message 2 to the caller's
 * handler and closes this screen and QueryItemsActivity.activity; showValidation posts and closes
 * the same way once its result arrives.
 */
package com.cc.aiways.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.aiways.AiwaysApplication;
import com.cc.aiways.R;
import com.cc.aiways.fragment.AppealFragment;
import com.cc.aiways.model.AccessoriesStockInfo;
import com.cc.aiways.model.KuCun;
import com.cc.aiways.model.MaintainsListBean;
import com.cc.aiways.model.RepairWorkBean;
import com.cc.aiways.model.Validation;
import com.cc.aiways.model.ValidationBean;
import com.cc.aiways.presenter.IQueryItemsChooseActivityPresenter;
import com.cc.aiways.presenter.impl.QueryItemsChooseActivityPresenter;
import com.cc.aiways.uiview.IQueryItemsChooseActivityView;
import com.cc.aiways.utils.GsonUtils;
import com.cc.aiways.utils.ToastUtil;
import com.cc.aiways.view.SXPopupWindow;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the finish action, the settlement picker row and the plus and
 * minus buttons, and as the presenter's view for the stock and validation results.
 */
public class QueryItemsChooseActivityTwo extends MVPActivity<IQueryItemsChooseActivityPresenter> implements IQueryItemsChooseActivityView,View.OnClickListener{


    /**
     * Row that holds the stock figure; it is only visible when the caller kind is "setWork".
     */
    private RelativeLayout kc_layout;

    /**
     * Project and part identity copied from the launch extras; projectNo is also used to find the
     * project's settlement type and appears in the claim dialog text.
     */
    private String projectNo,projectName,mountingsNo,mountingsName,typeFlag;
    private TextView kucun,projectNoTv,projectNameTv,idNo,idName,type;
    private EditText editNum;
    private TextView editPrice,editClf;
    private Button jian,jia;
    private RelativeLayout type_click2;
    /**
     * Scratch value for the plus and minus buttons, parsed again from the quantity field on each
     * press.
     */
    private int count;
    private ArrayList<String> repairTypeList = new ArrayList<String>();
    /**
     * ck_type is the warehouse code sent with the stock query, either LOCAL or CHANNEL; it stays
     * null when SetWorkActivity.CangKuType matches neither label.
     */
    private String ck_type,unitPriceS;
    /**
     * Request item for the stock query, with the part code and the tenant code, kept in InfoList
     * as the only element.
     */
    private AccessoriesStockInfo stockInfo;
    private int unitPrice = 0;
    private List<AccessoriesStockInfo> InfoList = new ArrayList<AccessoriesStockInfo>();
    /**
     * Caller kind: "repairWork", "setWork" or "appealFragment". It decides whose static lists,
     * handler and VIN are used, and any other value falls into the branches that use
     * SetWorkActivity.
     */
    private String typeIntent;
    /**
     * Last quantity parsed from the quantity field, used as the multiplier for the cost.
     */
    private int YY_Count=1;
    /**
     * Body of the claim validation request, rebuilt on each finish press with exactly one part.
     */
    private ArrayList<ValidationBean.partList> partListList;
    private ValidationBean.partList partListBean;
    private ValidationBean validationBean;
    /**
     * Price text as last read, used as the BigDecimal multiplicand for the cost.
     */
    private String editPrice_;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras must be read before initView, because initView reads typeIntent and projectNo and
        // sends the stock query built from InfoList.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.query_items_choose_activity_two);
        getPramars();
        initView();


        if("repairWork".equals(typeIntent)){

        }else{

        }
    }

    /**
     * Extras are read only when the intent carries mountingsNo. Either way, one
     * AccessoriesStockInfo with the part code and the application's TENANID is appended to
     * InfoList, so calling this twice would send two items.
     */
    private void getPramars() {

        if (intent != null && intent.hasExtra("mountingsNo")){
            typeIntent =intent.getStringExtra("intent");
            projectNo = intent.getStringExtra("projectNo");
            projectName = intent.getStringExtra("projectName");
            mountingsNo = intent.getStringExtra("mountingsNo");
            mountingsName = intent.getStringExtra("mountingsName");
            unitPriceS=intent.getStringExtra("unitPrice");
        }
        stockInfo = new AccessoriesStockInfo();
        stockInfo.setPartCode(mountingsNo);
        stockInfo.setPartnerCode(AiwaysApplication.getInstance().TENANID);

        InfoList.add(stockInfo);

    }


    @Override
    protected IQueryItemsChooseActivityPresenter createPresenter() {
        return new QueryItemsChooseActivityPresenter(this);
    }

    /**
     * Binds the views, fills the settlement label from the caller's project list, wires the two
     * cost watchers and finally sends the stock query.
     */
    @Override
    protected void initView() {

        setTitle("查询材料");
        hideGPSImage();
        ShowBack();
        // The finish action uses this activity as its listener; the save logic is in onClick under
        // R.id.action_bar_finish.
        setRightTwo("完成",this);

        type_click2 = (RelativeLayout) findViewById(R.id.type_click2);
        type_click2.setOnClickListener(this);

        kc_layout = (RelativeLayout) findViewById(R.id.kc_layout);

        kucun = (TextView) findViewById(R.id.kucun);
        // Only setWork callers see the stock row. The stock text is still filled and checked on
        // finish for every caller.
        if (!"setWork".equals(typeIntent)){
            kc_layout.setVisibility(View.GONE);
        }

        projectNoTv = (TextView) findViewById(R.id.projectNoTv);
        projectNameTv = (TextView) findViewById(R.id.projectNameTv);
        idNo = (TextView) findViewById(R.id.idNo);
        idName = (TextView) findViewById(R.id.idName);
        jian = (Button) findViewById(R.id.jian);
        jia = (Button) findViewById(R.id.jia);
        jian.setOnClickListener(this);
        jia.setOnClickListener(this);
        type = (TextView) findViewById(R.id.js_type);
        // The settlement label is preset from the caller's project entry. repairWork maps the code
        // to a fixed label (for example "ZF" shows 自费, and an unknown code leaves the label
        // unchanged), while other callers copy the entry's liquidation name. If several entries
        // share projectNo, the last one wins.
        if("repairWork".equals(typeIntent)){
            for (int i = 0; i < RepairWorkActivity.ProjectschildList.size(); i++) {
                if (projectNo.equals(RepairWorkActivity.ProjectschildList.get(i).getProjectNo())) {
                    if ("SP".equals(RepairWorkActivity.ProjectschildList.get(i).getLiquidationType())) {
                        type.setText("索赔");
                    } else if ("ZF".equals(RepairWorkActivity.ProjectschildList.get(i).getLiquidationType())) {
                        type.setText("自费");
                    } else if ("FWB".equals(RepairWorkActivity.ProjectschildList.get(i).getLiquidationType())) {
                        type.setText("服务包工时优惠");
                    }else if ("NBJS".equals(RepairWorkActivity.ProjectschildList.get(i).getLiquidationType())) {
                        type.setText("内部结算");
                    }
                }
            }
        }else{
            for (int i = 0; i < SetWorkActivity.ProjectschildList.size(); i++) {
                if (projectNo.equals(SetWorkActivity.ProjectschildList.get(i).getProjectNo())) {
                    type.setText(SetWorkActivity.ProjectschildList.get(i).getLiquidationName());

                }
            }
        }

        editNum = (EditText) findViewById(R.id.editNum);
        // Recomputes the cost whenever the quantity changes, including the changes made by the
        // plus and minus buttons.
        TextWatcher mTextWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String texts = s.toString();
                // the quantity field may be cleared while typing a new number
                if (TextUtils.isEmpty(texts)) {
                    return;
                }
                // The quantity is parsed as a whole number and the price as a decimal.
                YY_Count = Integer.parseInt(texts);
                editPrice_=editPrice.getText().toString();
                // Cost is price times quantity in BigDecimal, printed without exponent; for
                // example price "12.5" and quantity "3" give "37.5".
                editClf.setText(new BigDecimal(editPrice_).multiply(new BigDecimal(YY_Count)).toPlainString());

            }
        };
        editNum.addTextChangedListener(mTextWatcher2);

        editPrice = (TextView) findViewById(R.id.editPrice);
        // Recomputes the cost whenever the price text changes, including when StockInfo sets it.
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A cleared price only prompts for a price, and a blank quantity skips the
                // recomputation, so neither case reaches the BigDecimal or integer parsing.
                if (!"".equals(s.toString())) {
                    if ("".equals(editNum.getText().toString().trim())) {
                        return;
                    }
                    YY_Count = Integer.parseInt(editNum.getText().toString().trim());
                    editPrice_ = editPrice.getText().toString();
                    editClf.setText(new BigDecimal(editPrice_).multiply(new BigDecimal(YY_Count)).toPlainString());
                }else {
                    ToastUtil.showToast("请输入单价");
                }

            }
        };
        editPrice.addTextChangedListener(mTextWatcher);




        editClf = (TextView) findViewById(R.id.editClf);
        // Takes the layout's initial price text, before any stock result has arrived.
        editPrice_=editPrice.getText().toString();
        idNo.setText(mountingsNo);
        idName.setText(mountingsName);
        projectNoTv.setText(projectNo);
        projectNameTv.setText(projectName);


        Log .i("AiwaysLogInfo === > ",""+new Gson().toJson(InfoList).toString());
        // The warehouse type is always taken from SetWorkActivity, whatever the caller kind.
        if ("本地仓库".equals(SetWorkActivity.CangKuType)){
            ck_type = "LOCAL";
        } else if ("渠道仓库".equals(SetWorkActivity.CangKuType)){
            ck_type = "CHANNEL";
        }

        // Asynchronous; the reply arrives in StockInfo, which fills the stock and the price.
        presenter.getAccessStockInfo(InfoList,ck_type);
    }


    /**
     * Builds the settlement options from the caller's JssxData display values and shows them in a
     * popup. Confirming writes the chosen text to the label, and finish later maps that text back
     * to its dictionary key.
     */
    public void initRepairType() {
        Gson gson=new Gson();
        Log .i("AiwaysLogInfo === > ","页面 === >  "+typeIntent);
        Log .i("AiwaysLogInfo === > ","appealFragment === >  "+gson.toJson(AppealFragment.JssxData).toString());
        Log .i("AiwaysLogInfo === > ","setWork === >  "+gson.toJson(SetWorkActivity.JssxData).toString());
        Log .i("AiwaysLogInfo === > ","repairWork === >  "+gson.toJson(RepairWorkActivity.JssxData).toString());
        // Cleared first so that reopening the picker does not repeat the options.
        repairTypeList.clear();
        // For any other caller kind the list stays empty and the popup has no options.
        if ("appealFragment".equals(typeIntent)){
            for (int i = 0; i < AppealFragment.JssxData.size(); i++) {
                repairTypeList.add(AppealFragment.JssxData.get(i).getValue());
            }
        }else if ("setWork".equals(typeIntent)){
            for (int i = 0; i <SetWorkActivity.JssxData.size(); i++) {
                repairTypeList.add(SetWorkActivity.JssxData.get(i).getValue());
            }
        }else if ("repairWork".equals(typeIntent)){
            for (int i = 0; i < RepairWorkActivity.JssxData.size(); i++) {
                repairTypeList.add(RepairWorkActivity.JssxData.get(i).getValue());
            }
        }
        final SXPopupWindow HyWindow = new SXPopupWindow(this, repairTypeList);

        HyWindow.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
            @Override
            public void onConfirm(Object obj) {
                type.setText(obj.toString());
                HyWindow.dismissPopupWindow();
            }

            @Override
            public void onCancel() {
                HyWindow.dismissPopupWindow();
            }
        });
        HyWindow.showPopupWindow(this);

    }

    @Override
    public void getJSSX(String json) {

    }

    @Override
    public void getWXLX(String json) {

    }

    @Override
    public void MaintainType(String json) {

    }

    @Override
    public void showBanZu(String json) {

    }

    @Override
    public void showGongZhong() {

    }

    @Override
    public void showJiGong() {

    }

    /**
     * Parses the stock reply into KuCun items and uses only the first one. An empty reply leaves
     * the stock text unchanged, so finish refuses to save while it is still blank.
     */
    @Override
    public void StockInfo(String json) {
        List<KuCun> data = GsonUtils.jsonStringConvertToList(json,KuCun[].class);
        if(data.size()>0){
            kucun.setText(data.get(0).getInventory());
            // The price is kept as plain decimal text without trailing zeros, so the watchers
            // can read it.
            editPrice.setText(new BigDecimal(String.valueOf(data.get(0).getPrice())).stripTrailingZeros().toPlainString());
            editPrice_ = editPrice.getText().toString();
            // With no quantity yet, the cost is left for the quantity watcher to fill.
            if ("".equals(editNum.getText().toString().trim())) {
                return;
            }
            YY_Count = Integer.parseInt(editNum.getText().toString().trim());
            editClf.setText(new BigDecimal(editPrice_).multiply(new BigDecimal(YY_Count)).toPlainString());

        }

    }

    @Override
    public void showMaintains(MaintainsListBean json) {

    }

    @Override
    public void showWorkHours(String json) {

    }
    @Override
    public void showValidation(Validation validationBean) {
        // Only the first part's status is read, because the request built on finish holds one
        // part. Status "1" needs a pre-application, so a dialog that cannot be dismissed is shown;
        // any other status shows a toast and hands back at once.
        if ("1".equals(validationBean.getData().getPartList().get(0).getApproveStatus())){
            AlertDialog.Builder builder = new AlertDialog.Builder(QueryItemsChooseActivityTwo.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
            builder.setTitle("提示");
            builder.setMessage("此项目编号 "+projectNo+" 需要索赔预申请单");
            // The dialog can only be closed with its button, so the message post and the closing
            // of both screens always happen.
            builder.setCancelable(false);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Message 2 goes to the caller's handler. Then the query list screen and this
                    // screen are both closed, so the user lands back on the caller.
                    if ("repairWork".equals(typeIntent)){
                        Message msg2 = RepairWorkActivity.handler.obtainMessage();
                        msg2.what = 2;
                        RepairWorkActivity.handler.sendMessage(msg2);
                        QueryItemsActivity.activity.finish();
                        QueryItemsChooseActivityTwo.this.finish();
                    }else{
                        Message msg2 = SetWorkActivity.handler.obtainMessage();
                        msg2.what = 2;
                        SetWorkActivity.handler.sendMessage(msg2);
                        QueryItemsActivity.activity.finish();
                        QueryItemsChooseActivityTwo.this.finish();
                    }

                }
            });
            builder.show();
        }else{
            ToastUtil.showToast("该索赔类型的配件不需要申请单");
            if ("repairWork".equals(typeIntent)){
                Message msg2 = RepairWorkActivity.handler.obtainMessage();
                msg2.what = 2;
                RepairWorkActivity.handler.sendMessage(msg2);
                QueryItemsActivity.activity.finish();
                QueryItemsChooseActivityTwo.this.finish();
            }else{
                Message msg2 = SetWorkActivity.handler.obtainMessage();
                msg2.what = 2;
                SetWorkActivity.handler.sendMessage(msg2);
                QueryItemsActivity.activity.finish();
                QueryItemsChooseActivityTwo.this.finish();
            }
        }

    }


    @Override
    public void onClick(View v) {


        switch (v.getId()){
            case R.id.action_bar_finish://完成，并返回到维修登记，修理工单界面，更新界面
                // A blank stock text means no stock result was shown, and the material is not
                // saved.
                if("".equals(kucun.getText().toString())||kucun.getText().toString().equals(null)){
                    ToastUtil.showToast("材料库存不足无法保存，请选择其他材料！");
                }else{
                    // Only setWork and repairWork callers save here; for appealFragment the finish
                    // press does nothing after the stock check.
                    if ("setWork".equals(typeIntent)){
                        if (verSetWork()){
                            String jiesuan ="";
                            // Maps the label back to its dictionary key. If several entries match,
                            // the last one wins, and no match leaves the key empty.
                            for (int i = 0; i < SetWorkActivity.JssxData.size(); i++) {
                                if (type.getText().toString().equals(SetWorkActivity.JssxData.get(i).getValue())){
                                    jiesuan = SetWorkActivity.JssxData.get(i).getDictKey();
                                }
                            }
                            // The new bean is stored in the caller's static field and appended to
                            // its list before any claim validation, so it stays in the list
                            // whatever the validation returns.
                            SetWorkActivity.MaterialschildBean = new RepairWorkBean.materials();

                            SetWorkActivity.MaterialschildBean.setProjectNo(projectNo);
                            SetWorkActivity.MaterialschildBean.setProjectName(projectName);
                            SetWorkActivity.MaterialschildBean.setMountingsNo(idNo.getText().toString());
                            SetWorkActivity.MaterialschildBean.setMountingsName(idName.getText().toString());
                            SetWorkActivity.MaterialschildBean.setLiquidationType(jiesuan);
                            SetWorkActivity.MaterialschildBean.setLiquidationName(type.getText().toString());
                            // Stock text is non-blank here because of the check above, so the
                            // parse sees the reply's inventory text.
                            if(!"".equals(kucun.getText().toString())&&kucun.getText().toString()!=null){
                                SetWorkActivity.MaterialschildBean.setInventory(Integer.parseInt(kucun.getText().toString())); //库存
                            }else {
                                SetWorkActivity.MaterialschildBean.setInventory(0); //库存
                            }
                            // The price and cost text are parsed as floats here.
                            SetWorkActivity.MaterialschildBean.setUnitPrice(Float.parseFloat(editPrice.getText().toString()));
                            SetWorkActivity.MaterialschildBean.setMaterialCost(Float.parseFloat(editClf.getText().toString()));
                            // Quantity is stored as text, with "0" as the fallback value.
                            if(!"".equals(editNum.getText().toString())&&editNum.getText().toString()!=null){
                                SetWorkActivity.MaterialschildBean.setAppointmentCount(editNum.getText().toString());
                            }else {
                                SetWorkActivity.MaterialschildBean.setAppointmentCount("0");
                            }
                            SetWorkActivity.MaterialschildList.add(SetWorkActivity.MaterialschildBean);
                            // Only the 索赔 (claim) settlement needs server validation. The request
                            // carries the part code and the caller's VIN, and showValidation then
                            // finishes the hand-back.
                            if ("索赔".equals(type.getText().toString())){
                               validationBean = new ValidationBean();
                               partListBean = new ValidationBean.partList();
                               partListList = new ArrayList<ValidationBean.partList>();

                                partListBean.setPartCode(idNo.getText().toString());
                                partListList.add(partListBean);

                                validationBean.setPartList(partListList);
                                validationBean.setVin(SetWorkActivity.SeachVIN);
                                presenter.validation(validationBean);
                            }else {
                                Message msg2 = SetWorkActivity.handler.obtainMessage();
                                msg2.what = 2;
                                SetWorkActivity.handler.sendMessage(msg2);
                                QueryItemsActivity.activity.finish();
                                QueryItemsChooseActivityTwo.this.finish();
                            }

                        }

                    } else if ("repairWork".equals(typeIntent)){
                       // Same flow as setWork, but checked against and written to
                       // RepairWorkActivity's lists, VIN and handler.
                       if (verWork()){
                           String jiesuan ="";
                           for (int i = 0; i < RepairWorkActivity.JssxData.size(); i++) {
                               if (type.getText().toString().equals(RepairWorkActivity.JssxData.get(i).getValue())){
                                   jiesuan = RepairWorkActivity.JssxData.get(i).getDictKey();
                               }
                           }
                           RepairWorkActivity.MaterialschildBean = new RepairWorkBean.materials();

                           RepairWorkActivity.MaterialschildBean.setProjectNo(projectNo);
                           RepairWorkActivity.MaterialschildBean.setProjectName(projectName);
                           RepairWorkActivity.MaterialschildBean.setMountingsNo(idNo.getText().toString());
                           RepairWorkActivity.MaterialschildBean.setMountingsName(idName.getText().toString());
                           RepairWorkActivity.MaterialschildBean.setLiquidationType(jiesuan);
                           RepairWorkActivity.MaterialschildBean.setLiquidationName(type.getText().toString());
                           if(!"".equals(kucun.getText().toString())&&kucun.getText().toString()!=null){
                               RepairWorkActivity.MaterialschildBean.setInventory(Integer.parseInt(kucun.getText().toString())); //库存
                           }else {
                               RepairWorkActivity.MaterialschildBean.setInventory(0); //库存
                           }
                           RepairWorkActivity.MaterialschildBean.setUnitPrice(Float.parseFloat(editPrice.getText().toString()));
                           RepairWorkActivity.MaterialschildBean.setMaterialCost(Float.parseFloat(editClf.getText().toString()));
                           if(!"".equals(editNum.getText().toString())&&editNum.getText().toString()!=null){
                               RepairWorkActivity.MaterialschildBean.setAppointmentCount(editNum.getText().toString());
                           }else {
                               RepairWorkActivity.MaterialschildBean.setAppointmentCount("0");
                           }
                           RepairWorkActivity.MaterialschildList.add(RepairWorkActivity.MaterialschildBean);

                           if ("索赔".equals(type.getText().toString())){
                               validationBean = new ValidationBean();
                               partListBean = new ValidationBean.partList();
                               partListList = new ArrayList<ValidationBean.partList>();

                               partListBean.setPartCode(idNo.getText().toString());
                               partListList.add(partListBean);

                               validationBean.setPartList(partListList);
                               validationBean.setVin(RepairWorkActivity.SeachVIN);
                               presenter.validation(validationBean);
                           }else {
                               Message msg2 = RepairWorkActivity.handler.obtainMessage();
                               msg2.what = 2;
                               RepairWorkActivity.handler.sendMessage(msg2);
                               QueryItemsActivity.activity.finish();
                               QueryItemsChooseActivityTwo.this.finish();
                           }

                       }

                    }

                }

                break;
            case R.id.type_click2:
                initRepairType();
                break;

            // Adds one to a non-blank quantity, for example 3 becomes 4; setting the text fires
            // the quantity watcher, which recomputes the cost.
            case R.id.jia:
                if(!"".equals(editNum.getText().toString())){
                    count=Integer.parseInt(editNum.getText().toString());
                    count=count+1;
                    editNum.setText(""+count);
                }

                break;
            // Subtracts one but never goes below 1: from 1 the result 0 is discarded and the text
            // stays "1".
            case R.id.jian:
                if(!"".equals(editNum.getText().toString())){
                    count=Integer.parseInt(editNum.getText().toString());
                    count=count-1;
                    if(count>0){
                        editNum.setText(""+count);
                    }

                }

                break;
        }
    }

    /**
     * 判断点击完成时可以添加材料按钮
     *
     */
    public boolean ver(){
        // For appealFragment callers the settlement label may stay unset. The quantity and
        // duplicate checks match verWork's, but run against AppealFragment's list.
        if(!"appealFragment".equals(typeIntent)){
            if ("请选择".equals(type.getText().toString())) {
                ToastUtil.showToast("请选择结算属性");
                return false;
            }
        }

        if(TextUtils.isEmpty(editNum.getText().toString())){
            ToastUtil.showToast("请输入预约数量");
            return false;
        }
        for (int i = 0; i < AppealFragment.MaterialschildList.size(); i++) {
            if(idNo.getText().toString().equals(AppealFragment.MaterialschildList.get(i).getMountingsNo())){
                ToastUtil.showToast("此材料清单已经添加到列表中，无法重复添加");
                return false;
            }
        }

        return true;
    }

    /**
     * Checks run in order and stop at the first failure with a toast: a settlement was chosen (the
     * "请选择" placeholder means none), a quantity was entered, and the part is not already listed.
     */
    public boolean verWork(){

            if ("请选择".equals(type.getText().toString())) {
                ToastUtil.showToast("请选择结算属性");
                return false;
            }
        if(TextUtils.isEmpty(editNum.getText().toString())){
            ToastUtil.showToast("请输入预约数量");
            return false;
        }

        // Duplicates are detected by part code alone, so the same part cannot be added twice even
        // under different projects.
        for (int i = 0; i < RepairWorkActivity.MaterialschildList.size(); i++) {
            if(idNo.getText().toString().equals(RepairWorkActivity.MaterialschildList.get(i).getMountingsNo())){
                ToastUtil.showToast("此材料清单已经添加到列表中，无法重复添加");
                return false;
            }
        }


        return true;
    }
    /**
     * Same three checks as verWork, run against SetWorkActivity's material list.
     */
    public boolean verSetWork(){

            if ("请选择".equals(type.getText().toString())) {
                ToastUtil.showToast("请选择结算属性");
                return false;
            }

        if(TextUtils.isEmpty(editNum.getText().toString())){
            ToastUtil.showToast("请输入预约数量");
            return false;
        }

        for (int i = 0; i < SetWorkActivity.MaterialschildList.size(); i++) {
            if(idNo.getText().toString().equals(SetWorkActivity.MaterialschildList.get(i).getMountingsNo())){
                ToastUtil.showToast("此材料清单已经添加到列表中，无法重复添加");
                return false;
            }
        }


        return true;
    }


}
