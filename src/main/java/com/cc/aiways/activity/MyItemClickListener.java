/*
 * Callback passing a clicked view, its list position and a code.
 */
package com.cc.aiways.activity;

import android.view.View;

public interface MyItemClickListener {
    void onItemClick(View setView, int position, String code);
}
