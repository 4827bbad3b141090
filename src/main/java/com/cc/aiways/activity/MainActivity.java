/*
 * Hosts the app's tabs in a FragmentTabHost. initView builds one tab per entry of the parallel
 * TAB_FRAGMENT, TAB_TAG and TAB_LAYOUT arrays, and onTabChanged reshapes the action bar for each
 * tab tag. The host is kept in a static field, which onDestroy releases only when it belongs to
 * the instance being destroyed. onClick handles the two action-bar images: one opens
 * SetWorkActivity and the other clears stored preferences and ends the process.
 */
package com.cc.aiways.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTabHost;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;

import com.cc.aiways.AiwaysApplication;
import com.cc.aiways.R;
import com.cc.aiways.fragment.IndexFragment;
import com.cc.aiways.fragment.MeFragment;
import com.cc.aiways.fragment.WorkNewFragment;
import com.cc.aiways.utils.SharedPreferencesUtil;
import com.cc.aiways.utils.ToastUtil;

/**
 * 在Activity中使用FragmentTabHost
 * */

public class MainActivity extends BaseActivity implements View.OnClickListener, TabHost.OnTabChangeListener {
    public static Activity MainActivity;
    private static final String TAG = "MainActivity";
    public static FragmentTabHost mTabHost;
    /**
     * Index i of this array, TAB_TAG and TAB_LAYOUT describes one tab; the loop runs over this
     * array's length, so the other two need at least as many entries.
     */
    public final Class<?> [] TAB_FRAGMENT = {
            IndexFragment.class,
            WorkNewFragment.class,
            MeFragment.class,
    };
    private final String[] TAB_TAG = {"index", "work", "me"};
    private final int[] TAB_LAYOUT = {
            R.layout.main_tab_1_layout,
            R.layout.main_tab_2_layout,
            R.layout.main_tab_4_layout,
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Logs only whether a token is stored, not the token itself.
        Log.i("AiwaysLogInfo === > ","ACCESS_TOKEN set == " + !"".equals(SharedPreferencesUtil.get("ACCESS_TOKEN","")));
        Log.i("AiwaysLogInfo === > ","TENANID == " + AiwaysApplication.getInstance().TENANID);
        hideActionBar();
        initView();
    }

    @Override
    protected void initView() {
        //实例化TabHost对象，得到TabHost
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup has to run before addTab; tab fragments are placed in the R.id.content container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.content);

        for (int i = 0; i < TAB_FRAGMENT.length; i++) {
            //为每个Tab创建选项卡
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(TAB_TAG[i]).setIndicator(getTabView(i));
            //将Tab按钮添加进Tab选项卡中
            mTabHost.addTab(tabSpec, TAB_FRAGMENT[i], null);
        }

        // Removes the dividers drawn between tab indicators.
        mTabHost.getTabWidget().setDividerDrawable(null);
        mTabHost.setOnTabChangedListener(this);
    }

    @Override
    protected void onDestroy() {
        // The context check stops an older instance from clearing a tab host that a newer
        // MainActivity has already stored in the static field.
        if (mTabHost != null && mTabHost.getContext() == this) {
            mTabHost.setOnTabChangedListener(null);
            mTabHost = null;
        }
        super.onDestroy();
    }

    /**
     * 给Tab按钮设置图标和文字
     */
    private View getTabView(int index) {
        // Inflated without a parent; the view becomes the tab's indicator.
        return LayoutInflater.from(this).inflate(TAB_LAYOUT[index], null);
    }

    /**
     * TabHost选项卡切换的回调
     */
    @Override
    public void onTabChanged(String tabId) {
        // Cases match the tags in TAB_TAG; the work tab passes this activity to showLabelImage
        // along with the add icon.
        switch (tabId) {
            case "index":
                hideActionBar();

                setTitle("爱驰汽车");
                hideLabelImage();
                break;
            case "work":

                showActionBar();

                setTitle("工单");
                hideGPSImage();
                hideGPSTextView();
                hideLabelImage2();
                showLabelImage(this,R.drawable.actionbar_gps_add);
                break;
            case "parts":

                showActionBar();

                setTitle("配件");
                hideGPSImage();
                hideGPSTextView();
                hideLabelImage2();
                hideLabelImage();
                break;
            case "me":

                showActionBar();

                setTitle("门店");
                hideGPSImage();
                hideGPSTextView();
                hideLabelImage2();
                hideLabelImage();
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.labelImageView:
                // Opens SetWorkActivity with workType "newSet".
                startActivity(new Intent(this,SetWorkActivity.class).putExtra("workType","newSet"));
                break;
            case R.id.labelImageView2:
                ToastUtil.showToast("退出");
                // Clears the stored preferences, including the ACCESS_TOKEN checked in onCreate,
                // before the process ends.
                SharedPreferencesUtil.clear();
                System.exit(0);

                break;
        }
    }

}
