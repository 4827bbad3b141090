/*
 * Builds the home screen: a grid of menu tiles, a search bar and an auto-turning banner, all wired
 * up in initViews on first inflation. Every tile click lands in onClick, which either opens
 * another activity, in two cases with a string extra, or shows a toast for tiles that have no
 * screen. The banner is filled from a local list holding one drawable entry, and its page taps go
 * to onItemClick. createPresenter builds the presenter with this fragment as its view.
 */
package com.cc.aiways.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.cc.aiways.R;
import com.cc.aiways.activity.CustomerEvaluationActivity;
import com.cc.aiways.activity.CustomerListActivity;
import com.cc.aiways.activity.HJActivity;
import com.cc.aiways.activity.ReceptionFragmentActivity;
import com.cc.aiways.activity.SeachFragmentActivity;
import com.cc.aiways.activity.SetWorkActivity;
import com.cc.aiways.activity.SubscribeFragamentActivityTwo;
import com.cc.aiways.activity.TempWorkListActivity;
import com.cc.aiways.activity.YuYueOrderActivity;
import com.cc.aiways.model.IndexBannerBean;
import com.cc.aiways.presenter.IIndexFragmentPresenter;
import com.cc.aiways.presenter.impl.IndexFragmentPresenter;
import com.cc.aiways.uiview.IIndexFragmentView;
import com.cc.aiways.utils.ToastUtil;
import com.cc.aiways.view.BarcodeView;
import com.cc.aiways.view.NetworkImageBannerView;
import com.jauker.widget.BadgeView;

import java.util.ArrayList;

/**
 * A Fragment for Index
 */

public class IndexFragment extends MVPFragment<IIndexFragmentPresenter> implements IIndexFragmentView, View.OnClickListener, OnItemClickListener {

    /**
     * Inflated once and kept, so later onCreateView calls return the same view tree with its
     * listeners already attached.
     */
    private View view;
    private ImageView mQRCode;

    private LinearLayout jdLayout, sysLayout, ewmLayout, kfLayout;//第一行框架
    private RelativeLayout yyLayout, jyLayout, smLayout, ddLayout, dduLayout, gdlbLayout, khpjLayout, khlbLayout;//其他菜单
    private ConvenientBanner convenientBanner;
    private ArrayList<IndexBannerBean> bannerList;
    private BadgeView badgeView;//消息数

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // 不依赖于父布局，无需传入根布局
        if (this.view == null) {
            view = inflater.inflate(R.layout.fragment_index, container, false);
            initViews(this.view);
        } else {
            // On a repeat call, the cached view is detached from its previous container first,
            // because a view can have only one parent.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return this.view;
    }

    public void initViews(View view) {
        //第一行框架
        jdLayout = (LinearLayout) view.findViewById(R.id.jdLayout);
        sysLayout = (LinearLayout) view.findViewById(R.id.sysLayout);
        ewmLayout = (LinearLayout) view.findViewById(R.id.ewmLayout);
        kfLayout = (LinearLayout) view.findViewById(R.id.kfLayout);
        //其他菜单
        yyLayout = (RelativeLayout) view.findViewById(R.id.yyLayout);
        jyLayout = (RelativeLayout) view.findViewById(R.id.jyLayout);
        smLayout = (RelativeLayout) view.findViewById(R.id.smLayout);
        ddLayout = (RelativeLayout) view.findViewById(R.id.ddLayout);
        dduLayout = (RelativeLayout) view.findViewById(R.id.dduLayout);
        gdlbLayout = (RelativeLayout) view.findViewById(R.id.gdlbLayout);
        khpjLayout = (RelativeLayout) view.findViewById(R.id.khpjLayout);
        khlbLayout = (RelativeLayout) view.findViewById(R.id.khlbLayout);
        mQRCode = (ImageView) view.findViewById(R.id.iv_qrcode);

        convenientBanner = (ConvenientBanner) view.findViewById(R.id.convenientBanner);
        // The banner gets a single entry whose image is the local drawable index_banner_o, so
        // there is one page to show.
        this.bannerList = new ArrayList<>();
        IndexBannerBean bean = new IndexBannerBean();
        bean.setBannerUrl_src(R.drawable.index_banner_o);
        this.bannerList.add(bean);
        //第一行框架
        jdLayout.setOnClickListener(this);
        sysLayout.setOnClickListener(this);
        ewmLayout.setOnClickListener(this);
        kfLayout.setOnClickListener(this);
        //其他菜单
        yyLayout.setOnClickListener(this);
        jyLayout.setOnClickListener(this);
        smLayout.setOnClickListener(this);
        ddLayout.setOnClickListener(this);
        dduLayout.setOnClickListener(this);
        gdlbLayout.setOnClickListener(this);
        khpjLayout.setOnClickListener(this);
        khlbLayout.setOnClickListener(this);
        // The search bar is not kept in a field; its listener is set directly on the view that was
        // found, and clicks are handled by the seach_layout case.
        view.findViewById(R.id.seach_layout).setOnClickListener(this);
        initBanner();
    }

    /**
     * 初始化banner
     */
    private void initBanner() {
        // Turning starts only if it is not already running, with 5000 ms between pages; the pages
        // are set right after.
        if (!convenientBanner.isTurning()) {
            convenientBanner.startTurning(5000);
        }
        // Each banner page is drawn by a new NetworkImageBannerView holder over bannerList, and
        // page taps call this fragment's onItemClick.
        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageBannerView>() {
                    @Override
                    public NetworkImageBannerView createHolder() {
                        return new NetworkImageBannerView();
                    }
                }, this.bannerList)
                .setOnItemClickListener(this);
        // Starts networkTask on a new thread each time initBanner runs; its run body is empty, so
        // the thread ends at once.
        new Thread(networkTask).start();
    }

    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * V 层
     */
    @Override
    public void ShowTroubleReasonCreate() {

    }

    /**
     * P 层
     */
    @Override
    protected IIndexFragmentPresenter createPresenter() {
        return new IndexFragmentPresenter(this);
    }

    /**
     * banner点击
     */
    @Override
    public void onItemClick(int position) {

    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Routes by view id; this one listener serves the search bar, the four top tiles and the
        // eight menu tiles.
        switch (v.getId()) {
            case R.id.seach_layout:
                startActivity(new Intent(getContext(), SeachFragmentActivity.class));
                break;

            case R.id.jdLayout:
                // jdLayout and yyLayout both send receptionNo=create, the key ReceptionFragmentActivity reads.
                startActivity(new Intent(getContext(), ReceptionFragmentActivity.class).putExtra("receptionNo", "create"));
                break;

            case R.id.sysLayout:
                // The scan tile starts BarcodeView as an activity.
                startActivity(new Intent(getContext(), BarcodeView.class));
                break;

            case R.id.ewmLayout:
                // ewmLayout and kfLayout only show a toast saying the feature is not available
                // yet.
                ToastUtil.showToast("功能暂未开启~");
                break;

            case R.id.kfLayout:
                ToastUtil.showToast("功能暂未开启~");
                break;

            case R.id.yyLayout:
                startActivity(new Intent(getContext(), ReceptionFragmentActivity.class).putExtra("receptionNo", "create"));
                break;

            case R.id.jyLayout:
                // The only tile that sends workType, set to newSet, to SetWorkActivity.
                startActivity(new Intent(getContext(), SetWorkActivity.class).putExtra("workType", "newSet"));
                break;

            case R.id.smLayout:
                // This and the remaining tiles open their screens with no extras.
                startActivity(new Intent(getContext(), SubscribeFragamentActivityTwo.class));
                break;

            case R.id.ddLayout:
                startActivity(new Intent(getContext(), HJActivity.class));
                break;

            case R.id.dduLayout:
                startActivity(new Intent(getContext(), YuYueOrderActivity.class));
                break;

            case R.id.gdlbLayout:
                startActivity(new Intent(getContext(), TempWorkListActivity.class));
                break;

            case R.id.khpjLayout:
                startActivity(new Intent(getContext(), CustomerEvaluationActivity.class));
                break;

            case R.id.khlbLayout:
                startActivity(new Intent(getContext(), CustomerListActivity.class));
                break;

            default:
                break;
        }
    }

}
