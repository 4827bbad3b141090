/*
 * Shows the detail of one service appointment and offers follow-up actions on it. The extras give
 * tenantId, id, orderType and orderNo. presenter.StoreDetail(tenantId, id) loads the record, and
 * getStoreDetail writes it into the views, turning the service-pack and channel codes into labels.
 * Tapping either phone number opens the dialer. The header label icon opens a bottom popup with
 * three buttons. One loads the order's maintenance data and opens the reception screen with it.
 * One sets the order's status to "5" and closes this screen. The third only closes the popup.
 */
package com.cc.aiways.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cc.aiways.AiwaysApplication;
import com.cc.aiways.R;
import com.cc.aiways.dialog.ActionSheet;
import com.cc.aiways.fragment.TodayFragment;
import com.cc.aiways.model.MaintenanceBean;
import com.cc.aiways.model.StoreDetail;
import com.cc.aiways.presenter.IStoreDetailActivityPresenter;
import com.cc.aiways.presenter.impl.StoreDetailActivityPresenter;
import com.cc.aiways.uiview.IStoreDetailActivityView;
import com.cc.aiways.utils.SharedPreferencesUtil;
import com.cc.aiways.utils.ToastUtil;
import com.google.gson.Gson;

public class StoreDetailActivity extends MVPActivity<IStoreDetailActivityPresenter> implements IStoreDetailActivityView, View.OnClickListener {

    @BindView(R.id.OwnerName)
    TextView OwnerName;
    /**
     * Not bound by ButterKnife; initView finds it and gives it the click listener for dialing.
     */
    TextView OwnerTel;
    @BindView(R.id.VehicleNo)
    TextView VehicleNo;
    @BindView(R.id.Vin_tv)
    TextView Vin_tv;//车架号
    @BindView(R.id.chepai_tv)
    TextView chepai_tv;//车牌号
    @BindView(R.id.chexing_tv)
    TextView chexing_tv;//车型
    @BindView(R.id.songxiuren_tv)
    TextView songxiuren_tv;//送修人
    /**
     * Bound by hand in initView, like OwnerTel, so that it can take a click listener.
     */
    TextView songxiudianhua_tv;//送修电话
    @BindView(R.id.fuwubao_car)
    TextView fuwubao_car;//服务包
    @BindView(R.id.buycar_date)
    TextView buycar_date;//购车日期
    @BindView(R.id.fuwuguwen)
    TextView fuwuguwen;//服务顾问

    @BindView(R.id.yuyueshijian_tv)
    TextView yuyueshijian_tv;//预约时间
    @BindView(R.id.jiesongche_tv)
    TextView jiesongche_tv;//接送车
    @BindView(R.id.yyqd)
    TextView yyqd;//预约渠道
    @BindView(R.id.kehumiaoshu_tv)
    TextView kehumiaoshu_tv;//客户描述
    private String orderNo;//工单编号

    private StoreDetail mData;
    @BindView(R.id.arriveDate)
    TextView arriveDate;
    @BindView(R.id.troubleType)
    TextView troubleType;
    private String tenantId;
    private String id;
    private String orderType;
    private ActionSheet actionSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_detail_activity);
        // Must come after setContentView so the annotated views exist, and before any data reaches
        // getStoreDetail.
        ButterKnife.bind(this);
        getPramars();
        initView();
        // tenantId and id stay null if the intent has no "tenantId" extra.
        presenter.StoreDetail(tenantId, id);
    }

    private void getPramars() {
        // All four values are read only when "tenantId" is present.
        if (intent != null && intent.hasExtra("tenantId")) {
            tenantId = intent.getStringExtra("tenantId");
            id = intent.getStringExtra("id");
            orderType = intent.getStringExtra("orderType");
            orderNo = intent.getStringExtra("orderNo");
        }
    }

    @Override
    protected void initView() {
        songxiudianhua_tv = (TextView) findViewById(R.id.songxiudianhua_tv);
        songxiudianhua_tv.setOnClickListener(this);

        OwnerTel = (TextView) findViewById(R.id.OwnerTel);
        OwnerTel.setOnClickListener(this);

        setTitle("预约维修");
        ShowBack();
        hideGPSImage();
        // Clicks on this icon reach onClick as R.id.labelImageView and open the bottom popup.
        showLabelImage(this, R.drawable.more_icon);
    }

    @Override
    public void getStoreDetail(StoreDetail data) {

        // data, its body and its StoreAppDetailDto must all be non-null; each view below reads one
        // field from that DTO.
        mData = data;
        OwnerName.setText(mData.getBody().getStoreAppDetailDto().getOwnerName());
        OwnerTel.setText(mData.getBody().getStoreAppDetailDto().getOwnerTel());
        chepai_tv.setText(mData.getBody().getStoreAppDetailDto().getLicensePlateNo());
        Vin_tv.setText(mData.getBody().getStoreAppDetailDto().getVinCode());
        chexing_tv.setText(mData.getBody().getStoreAppDetailDto().getCarType());
        VehicleNo.setText(mData.getBody().getStoreAppDetailDto().getVehicleNo());
        songxiuren_tv.setText(mData.getBody().getStoreAppDetailDto().getContactPerson());
        songxiudianhua_tv.setText(mData.getBody().getStoreAppDetailDto().getContactTel());

        // Turns the service-pack code into a label: Y, Z and X are the three pack levels and N
        // means none. Any other code leaves the text as it was.
        if ("Y".equals(mData.getBody().getStoreAppDetailDto().getBuyServicePack())) {
            fuwubao_car.setText("优享服务包");
        } else if ("Z".equals(mData.getBody().getStoreAppDetailDto().getBuyServicePack())) {
            fuwubao_car.setText("专享服务包");
        } else if ("X".equals(mData.getBody().getStoreAppDetailDto().getBuyServicePack())) {
            fuwubao_car.setText("尊享服务包");
        } else if ("N".equals(mData.getBody().getStoreAppDetailDto().getBuyServicePack())) {
            fuwubao_car.setText("无服务包");
        }

        buycar_date.setText(mData.getBody().getStoreAppDetailDto().getOpenInvoiceDate());
        fuwuguwen.setText(mData.getBody().getStoreAppDetailDto().getTenantConsultant());
        yuyueshijian_tv.setText(mData.getBody().getStoreAppDetailDto().getReservationDate());
        jiesongche_tv.setText(mData.getBody().getStoreAppDetailDto().getShuttleService());

        arriveDate.setText(mData.getBody().getStoreAppDetailDto().getArriveDate());
        troubleType.setText(mData.getBody().getStoreAppDetailDto().getTroubleType());

        kehumiaoshu_tv.setText(mData.getBody().getStoreAppDetailDto().getTroubleDescription());


// 0:人工 1：400预约 2：app预约 3：门店预约 4：tsp 5：其他


        if ("0".equals(mData.getBody().getStoreAppDetailDto().getType())) {
            yyqd.setText("人工");
        } else if ("1".equals(mData.getBody().getStoreAppDetailDto().getType())) {
            yyqd.setText("400预约");
        } else if ("2".equals(mData.getBody().getStoreAppDetailDto().getType())) {
            yyqd.setText("APP预约");
        } else if ("3".equals(mData.getBody().getStoreAppDetailDto().getType())) {
            yyqd.setText("门店预约");
        } else if ("4".equals(mData.getBody().getStoreAppDetailDto().getType())) {
            yyqd.setText("TSP");
        } else if ("5".equals(mData.getBody().getStoreAppDetailDto().getType())) {
            yyqd.setText("其他");
        }

    }

    @Override
    public void ChangeStatusReq() {
        ToastUtil.showToast("操作成功");
        // The status change is started from the popup, so the popup may still be open here.
        if (mPop != null && mPop.isShowing()) {
            mPop.dismiss();
        }
        finish();
    }

    @Override
    public void showIntoMaintenance(MaintenanceBean data) {

        Gson gson = new Gson();
        String json = gson.toJson(data).toString();
        Log.i("AiwaysLogInfo === > ", " --- > "+gson.toJson(json).toString());

        // Gson leaves out null fields by default, so a bean with no fields set serialises to "{}"
        // and is reported as a server error.
        if(!"{}".equals(json)){
            // The bean is passed through the static TodayFragment.mData instead of the intent;
            // only the marker extra receptionNo goes in the intent.
            TodayFragment.mData = data;
            startActivity(new Intent(this,ReceptionFragmentActivity.class)
                .putExtra("receptionNo","intoMaintenance"));
        } else {
            ToastUtil.showToast("服务器异常");
        }
    }

    @Override
    protected IStoreDetailActivityPresenter createPresenter() {
        return new StoreDetailActivityPresenter(this);
    }


    public void showBottomPop(View rootView) {
        showPop(rootView);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.OwnerTel:

                // Empty text means no dial. ACTION_DIAL only opens the dialer with the number
                // filled in, so no call-phone permission is needed.
                if (!"".equals(OwnerTel.getText().toString())) {
                    Intent intentPhone = new Intent();
                    intentPhone.setAction(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + OwnerTel.getText().toString());
                    intentPhone.setData(data);
                    startActivity(intentPhone);
                }

                break;
            case R.id.songxiudianhua_tv:
                if (!"".equals(songxiudianhua_tv.getText().toString())) {
                    Intent intentx = new Intent();
                    intentx.setAction(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + songxiudianhua_tv.getText().toString());
                    intentx.setData(data);
                    startActivity(intentx);
                }
                break;

            case R.id.labelImageView:
                showBottomPop(v);
                break;
        }
    }

    private PopupWindow mPop;
    /**
     * Built once and reused. Being focusable, touchable outside and having a background drawable
     * lets a tap outside close it. The dismiss listener brings the window alpha back to full,
     * undoing the dimming done in showPop.
     */
    private void initPop() {
        if (mPop == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_layout, null);
            mPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPop.setFocusable(true);
            mPop.setOutsideTouchable(true);
            mPop.setBackgroundDrawable(new BitmapDrawable());
            mPop.setAnimationStyle(R.style.PopWindowAnim);
            mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    getWindow().setAttributes(lp);
                }
            });
            setPopClickListener(view);
        }
    }

    private void showPop(View view) {
        initPop();
        // Returns early so that a second tap does not show the popup again while it is open.
        if(mPop.isShowing()){
            return;
        }
        mPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the window to 0.6 while the popup is open; the dismiss listener set in initPop
        // restores it.
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
    }

    private void setPopClickListener(View v) {
        TextView video = (TextView) v.findViewById(R.id.video);
        TextView photo = (TextView) v.findViewById(R.id.photo);
        TextView cancle = (TextView) v.findViewById(R.id.cancle);

        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the application's TENANID, while the status change below reads "TENANTID"
                // from shared preferences and the detail request uses the tenantId extra.
                presenter.getIntoMaintenance(orderType, AiwaysApplication.getInstance().TENANID, orderNo);

            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Always asks for status "5" on this order; ChangeStatusReq then closes the popup
                // and the screen.
                presenter.ChangeStatus(SharedPreferencesUtil.get("TENANTID", ""), orderNo, orderType, "5");

            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPop.dismiss();
            }
        });
    }
}
