/*
 * Tabbed search screen that hosts five fragments, for customers, reservations, work orders, door
 * service and road rescue, in a FragmentTabHost. initView builds one tab per index from three
 * parallel arrays of fragment class, tag and indicator layout. onTabChanged maps each tag to a
 * title. The static mTabHost gives other code access to the host while this screen lives, and
 * onDestroy clears it only if it belongs to this instance. The cancel button closes the screen.
 */
package com.cc.aiways.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TabHost;

import com.cc.aiways.R;
import com.cc.aiways.fragment.CustomerFragment;
import com.cc.aiways.fragment.MaintenanceFragment;
import com.cc.aiways.fragment.ReservedFragment;
import com.cc.aiways.fragment.RoadFragment;
import com.cc.aiways.fragment.ServiceFragment;

public class SeachFragmentActivity extends BaseActivity implements TabHost.OnTabChangeListener, View.OnClickListener {
    public static Activity SeachFragmentActivity;
    private static final String TAG = "SeachFragmentActivity";
    public static FragmentTabHost mTabHost;
    /**
     * TAB_FRAGMENT, TAB_TAG and TAB_LAYOUT are read by the same index and must keep the same
     * length and order. The tag strings must also match the cases in onTabChanged.
     */
    public final Class<?>[] TAB_FRAGMENT = {
            CustomerFragment.class,
            ReservedFragment.class,
            MaintenanceFragment.class,
            ServiceFragment.class,
            RoadFragment.class};
    private final String[] TAB_TAG = {"customer",
            "reserved_maintenance",
            "maintenance_worksheet",
            "door_service",
            "road_rescue"};
    private final int[] TAB_LAYOUT = {R.layout.customer_tab_layout,
            R.layout.reserved_tab_layout,
            R.layout.maintenance_tab_layout,
            R.layout.service_tab_layout,
            R.layout.road_tab_layout};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.seach_fragment_activity);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Checking the context keeps a newer instance's host from being wiped when an older one is
        // destroyed.
        if (mTabHost != null && mTabHost.getContext() == this) {
            mTabHost = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        SeachEdit(SeachFragmentActivity.this);
        setRightTwo("取消", SeachFragmentActivity.this);
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must come before addTab, and fragments are placed into the R.id.content container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.content);
        // The count comes from the fragment array, so a shorter tag or layout array would fail
        // with an index error.
        final int count = TAB_FRAGMENT.length;

        for (int i = 0; i < count; i++) {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(TAB_TAG[i]).setIndicator(getTabView(i));
            mTabHost.addTab(tabSpec, TAB_FRAGMENT[i], null);
        }
        mTabHost.getTabWidget().setDividerDrawable(null);
        // The listener is attached after the tabs are added, so selecting the first tab during
        // addTab does not reach onTabChanged.
        mTabHost.setOnTabChangedListener(this);
    }

    private View getTabView(int i) {
        // Inflated with no parent, so the root layout parameters in each tab layout are not
        // applied.
        return LayoutInflater.from(this).inflate(TAB_LAYOUT[i], null);
    }

    @Override
    public void onTabChanged(String s) {
        // An unknown tag leaves the title as it was.
        switch (s) {
            case "customer":
                setTitle("客户");
                break;
            case "reserved_maintenance":
                setTitle("预约维修");
                break;
            case "maintenance_worksheet":
                setTitle("维修工单");
                break;
            case "door_service":
                setTitle("上门服务");
                break;
            case "road_rescue":
                setTitle("道路救援");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button registered in initView is handled; other clicks are ignored.
        if (v.getId() == R.id.action_bar_finish) {
            finish();
        }
    }
}
