/*
 * The layout is built in code: a spinner and a text side by side, centered vertically, with
 * padding values in pixels. The constructor calls setLoadText with an empty string so the default
 * loading text shows until a caller sets its own.
 */
package com.cc.aiways.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈加提示文字
 */
public class MyProgressDialog extends Dialog {

    private final TextView loadText;

    public MyProgressDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(40, 30, 40, 30);
        layout.addView(new ProgressBar(context));
        loadText = new TextView(context);
        loadText.setPadding(30, 0, 0, 0);
        layout.addView(loadText);
        setContentView(layout);
        setLoadText("");
    }

    public void setLoadText(String text) {
        // Null and empty both fall back to the default text, so a caller cannot blank the label.
        loadText.setText(text == null || text.length() == 0 ? "加载中..." : text);
    }
}
