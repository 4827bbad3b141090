/*
 * A plain TextView subclass with the code and XML-inflation constructors; it adds no behavior of
 * its own.
 */
package com.cc.aiways.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 消息数角标（TodayFragment 只声明了这个类型的字段）
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
