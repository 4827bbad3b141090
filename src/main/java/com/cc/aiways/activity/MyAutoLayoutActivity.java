package com.cc.aiways.activity;

import android.support.v4.app.FragmentActivity;

/**
 * 屏幕适配的Activity基类：一个FragmentActivity，主题自带框架的ActionBar（BaseActivity靠它设置标题和按钮）
 */
public abstract class MyAutoLayoutActivity extends FragmentActivity {
}
