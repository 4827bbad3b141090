/*
 * Activity screen that shows a layout holding a content container and three RelativeLayout tab
 * areas, with itself registered as the click listener of each area. onCreate sets the layout and
 * then calls initView, which finds the views, attaches the listener and obtains the framework
 * FragmentManager. The three parallel arrays line up by index, so entry i of the tag,
 * fragment-class and tab-layout arrays describes the same tab.
 */
package com.cc.aiways.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import com.cc.aiways.R;
import com.cc.aiways.fragment.AfterFragment;
import com.cc.aiways.fragment.TodayFragment;
import com.cc.aiways.fragment.TomorrowFragment;

public class SubscribeFragamentActivity extends BaseActivity implements TabHost.OnTabChangeListener, View.OnClickListener {
    private static final String TAG = "SubscribeFragamentActivity";

    /**
     * Static, so one value is shared by every instance and outlives any single activity.
     */
    public static FragmentTabHost mTabHost;
    public static Activity SubscribeFragamentActivity;

    /**
     * Must keep the same length and order as TAB_TAG and TAB_LAYOUT, because one index selects an
     * entry from each.
     */
    public final Class<?>[] TAB_FRAGMENT = {TodayFragment.class, TomorrowFragment.class,
            AfterFragment.class};
    private final String[] TAB_TAG = {"today", "tomorrow", "after"};
    private final int[] TAB_LAYOUT = {R.layout.today_tab_layout, R.layout.tomorrow_tab_layout,
            R.layout.after_tab_layout};

    private LinearLayout content;

    private RelativeLayout tv1 = null;

    private RelativeLayout tv2 = null;

    private RelativeLayout tv3 = null;


    private FragmentManager fm = null;
    private FragmentTransaction ft = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscribe_fragment_activity);
        initView();
    }

    @Override
    @SuppressLint("WrongViewCast")
    protected void initView() {
        // These casts assume the layout declares the ids with these view types; a mismatch throws
        // ClassCastException here.
        content = (LinearLayout) findViewById(R.id.content);

        tv1 = (RelativeLayout) this.findViewById(R.id.tb1);

        tv2 = (RelativeLayout) this.findViewById(R.id.tb2);

        tv3 = (RelativeLayout) this.findViewById(R.id.tb3);

        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);

        // This is the platform android.app FragmentManager, not the support-library one, so only
        // android.app fragments can go through fm.
        fm = getFragmentManager();
        ft = fm.beginTransaction();
        ft.commit();
    }

    /**
     * Inflates the tab indicator layout at index i with no parent; i must be 0 to 2, or the array
     * access throws.
     */
    private View getTabView(int i) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(TAB_LAYOUT[i], null);
        return view;
    }

    @Override
    public void onTabChanged(String tabId) {
        // The case labels must match the strings in TAB_TAG, so renaming a tag there has to be
        // mirrored here.
        switch (tabId) {
            case "today":

                break;
            case "tomorrow":

                break;
            case "after":

                break;
        }
    }

    @Override
    public void onClick(View view) {

    }
}
