/*
 * Activity that hosts three fragment tabs in a support FragmentTabHost and keeps the window title
 * in step with the selected tab. initView builds one tab per TAB_FRAGMENT entry, pairing it with
 * the tag and indicator layout at the same index. It places the fragments into the R.id.content
 * container and registers the activity as the tab-change listener. The tab host is kept in a
 * static field, which onDestroy clears only while it still refers to this instance's view. The
 * back button finishes the activity.
 */
package com.cc.aiways.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TabHost;

import com.cc.aiways.R;
import com.cc.aiways.fragment.AfterFragment;
import com.cc.aiways.fragment.TodayFragment;
import com.cc.aiways.fragment.TomorrowFragment;

public class SubscribeFragamentActivityTwo extends FragmentActivity implements TabHost.OnTabChangeListener, View.OnClickListener {
    private static final String TAG = "SubscribeFragamentActivity";

    /**
     * Public and static so other code can reach the current tab host; each new instance overwrites
     * it in initView.
     */
    public static FragmentTabHost mTabHost;
    public static Activity SubscribeFragamentActivity;

    public final Class<?>[] TAB_FRAGMENT = {TodayFragment.class, TomorrowFragment.class,
            AfterFragment.class};
    private final String[] TAB_TAG = {"today", "tomorrow", "after"};
    private final int[] TAB_LAYOUT = {R.layout.today_tab_layout, R.layout.tomorrow_tab_layout,
            R.layout.after_tab_layout};
    private ImageView back_btn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.subscribe_fragment_activity_two);
        initView();

    }

    /**
     * Switches the status bar from translucent to a solid app color and makes the first content
     * child fit system windows, so it reserves room for the bar; setStatusBarColor needs API 21 or
     * later.
     */
    public void StatusColor() {
        Window window = getWindow();
        // 取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 设置状态栏颜色
        window.setStatusBarColor(getResources().getColor(R.color.aiway_bg));
        // 使 ChildView 预留空间
        ViewGroup contentFrameLayout = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
        View parentView = contentFrameLayout.getChildAt(0);
        if (parentView != null) {
            ViewCompat.setFitsSystemWindows(parentView, true);
        }
    }

    protected void initView() {
        this.setTitle("今日");
        back_btn = (ImageView) this.findViewById(R.id.back_btn);
        back_btn.setOnClickListener(this);

        // The layout must contain android.R.id.tabhost, and setup has to run before any addTab
        // call.
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.content);

        // The loop bound comes from TAB_FRAGMENT, so TAB_TAG and TAB_LAYOUT need at least as many
        // entries.
        int count = TAB_FRAGMENT.length;
        for (int i = 0; i < count; i++) {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(TAB_TAG[i]).setIndicator(getTabView(i));
            // Null arguments mean each fragment is created without a Bundle; for example, index 1
            // adds tag "tomorrow" backed by TomorrowFragment.
            mTabHost.addTab(tabSpec, TAB_FRAGMENT[i], null);
        }
        // Removes the divider drawn between the tab indicators.
        mTabHost.getTabWidget().setDividerDrawable(null);
        mTabHost.setOnTabChangedListener(this);

    }

    private View getTabView(int i) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(TAB_LAYOUT[i], null);
        return view;
    }

    @Override
    public void onTabChanged(String tabId) {
        switch (tabId) {
            case "today":
                // The same title is set in initView, because the first tab shown is the one tagged
                // "today" and the listener is registered only after that tab was added.
                this.setTitle("今日");
                break;
            case "tomorrow":
                this.setTitle("明日");
                break;
            case "after":
                this.setTitle("后日");
                break;
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_btn) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing only while the static field still points at this activity's tab host stops an
        // older instance being destroyed from nulling a newer instance's host.
        if (mTabHost == findViewById(android.R.id.tabhost)) {
            mTabHost = null;
        }
        super.onDestroy();
    }

}
