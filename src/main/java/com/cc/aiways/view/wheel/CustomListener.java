package com.cc.aiways.view.wheel;

import android.view.View;

/**
 * TimePickerView 自定义布局的回调：v 为 setLayoutRes 的布局，调用方在其中找按钮并设置点击
 */
public interface CustomListener {
    void customLayout(View v);
}
