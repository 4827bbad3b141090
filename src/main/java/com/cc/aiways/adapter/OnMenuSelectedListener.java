/*
 * Callback receiving the view, its adapter position and the menu item position.
 */
package com.cc.aiways.adapter;

import android.view.View;

/**
 * 菜单点击事件
 */
public interface OnMenuSelectedListener {
    void onSelected(final View view, final int adapterPosition, final int menuPosition);
}
