/*
 * Builds a dialog anchored to the bottom of the screen with five NumberPicker wheels for year,
 * month, day, hour and minute, held inside a start-to-end range to the minute. The constructor
 * inflates the layout, trims the range and the initial time to whole minutes, and fills the
 * wheels. Each wheel change goes through readWheels, which rebuilds a time from the wheel values,
 * clamps it into the range and calls refreshWheels to narrow every wheel's bounds. The field
 * current holds the selected time between these steps, and returnData hands it to the listener.
 * Builder collects the settings, and some of its setters only keep the call chain going.
 */
package com.cc.aiways.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.cc.aiways.R;
import com.cc.aiways.view.wheel.CustomListener;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器：底部弹出的对话框，内容为 setLayoutRes 给出的布局。
 * 布局约定：LinearLayout timepicker 内有五个 NumberPicker：year、month、day、hour、min。
 * 滚轮只能停在 setRangDate 的范围内（精确到分钟），初始为 setDate 的时间；returnData() 把选中的时间交给 OnTimeSelectListener。
 */
public class TimePickerView {

    /**
     * Each constant's flags are read by index against the pickers array in constructor order; as
     * declared, both constants make all five wheels visible.
     */
    public enum Type {
        ALL(true, true, true, true, true),
        YEAR_MONTH_DAY_HOUR_MIN(true, true, true, true, true);

        /**
         * 依次为年、月、日、时、分是否显示
         */
        private final boolean[] shown;

        Type(boolean year, boolean month, boolean day, boolean hour, boolean min) {
            shown = new boolean[]{year, month, day, hour, min};
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private Builder builder;
    private Dialog dialog;
    private View contentView;
    /**
     * The order year, month, day, hour, minute is fixed: readWheels reads indexes 0 to 4 in that
     * sense, and Type.shown is matched by the same index. A missing id leaves a null entry and the
     * loop below fails with a NullPointerException.
     */
    private NumberPicker[] pickers;
    private Calendar startDate;
    private Calendar endDate;
    /**
     * Always lies between startDate and endDate with seconds and milliseconds at zero, because
     * every assignment goes through clamp on a minute-trimmed or cleared Calendar.
     */
    private Calendar current;

    private TimePickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;

        contentView = LayoutInflater.from(context).inflate(builder.layoutRes, null);
        pickers = new NumberPicker[]{
                (NumberPicker) contentView.findViewById(R.id.year),
                (NumberPicker) contentView.findViewById(R.id.month),
                (NumberPicker) contentView.findViewById(R.id.day),
                (NumberPicker) contentView.findViewById(R.id.hour),
                (NumberPicker) contentView.findViewById(R.id.min)};

        // 没给范围时：1900 年初到 2100 年底
        startDate = toMinute(builder.startDate);
        // clear() comes before set so seconds and milliseconds are zero rather than copied from
        // the current moment, keeping the bounds on whole minutes.
        if (startDate == null) {
            startDate = Calendar.getInstance();
            startDate.clear();
            startDate.set(1900, Calendar.JANUARY, 1, 0, 0);
        }
        endDate = toMinute(builder.endDate);
        if (endDate == null) {
            endDate = Calendar.getInstance();
            endDate.clear();
            endDate.set(2100, Calendar.DECEMBER, 31, 23, 59);
        }
        // A reversed range collapses to the single minute startDate.
        if (endDate.before(startDate)) {
            endDate = (Calendar) startDate.clone();
        }
        // Example: with a range from 2020-01-01 00:00 to 2020-12-31 23:59 and a date of 2021-03-05
        // 10:30:45, toMinute gives 10:30:00 and clamp returns a copy of endDate, 2020-12-31 23:59.
        current = clamp(toMinute(builder.date != null ? builder.date : Calendar.getInstance()));

        // One listener serves all five wheels, so whichever wheel moves, all of them are read
        // again and refreshed together.
        NumberPicker.OnValueChangeListener changeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readWheels();
            }
        };
        for (int i = 0; i < pickers.length; i++) {
            pickers[i].setVisibility(builder.type.shown[i] ? View.VISIBLE : View.GONE);
            pickers[i].setOnValueChangedListener(changeListener);
            // Keeps the picker's text field from taking focus, so values are changed by scrolling
            // and not by typing.
            pickers[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
        refreshWheels();

        // Runs after the wheels are filled and before the dialog exists, so the callback can find
        // its buttons in the layout and wire them to returnData or dismiss.
        if (builder.customListener != null) {
            builder.customListener.customLayout(contentView);
        }

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        // A tap outside the dialog cancels it without calling returnData.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * 把滚轮当前的时间（秒为 0）交给 OnTimeSelectListener
     */
    public void returnData() {
        if (builder.timeSelectListener != null) {
            // getTime() gives a Date for the same instant as current; with no listener set, the
            // call does nothing.
            builder.timeSelectListener.onTimeSelect(current.getTime(), contentView);
        }
    }

    /**
     * 滚轮变动后：按滚轮值组成时间（日超出当月天数时取当月最后一天），限制在范围内，再刷新各滚轮的可选范围
     */
    private void readWheels() {
        int year = pickers[0].getValue();
        // The month wheel shows 1 to 12, while Calendar months start at 0.
        int month = pickers[1].getValue() - 1;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Setting day 1 first makes getActualMaximum count the days of the chosen month. Example:
        // wheels at 2021, 2 and 31 give day 28, so the result is 2021-02-28 and not a lenient
        // roll-over into March.
        calendar.set(year, month, 1);
        int day = Math.min(pickers[2].getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(year, month, day, pickers[3].getValue(), pickers[4].getValue());
        // Clamping can move the time, for example to the range start, so the wheels are refreshed
        // from the result and show what current holds.
        current = clamp(calendar);
        refreshWheels();
    }

    /**
     * 每个滚轮的范围只在上一级都等于范围起点（或终点）时才收窄
     */
    private void refreshWheels() {
        int year = current.get(Calendar.YEAR);
        int month = current.get(Calendar.MONTH);
        int day = current.get(Calendar.DAY_OF_MONTH);
        int hour = current.get(Calendar.HOUR_OF_DAY);

        // Example: with a start of 2020-03-15 08:30 and current 2020-03-20, the year and month
        // match the start, so the day wheel runs 15 to 31; day 20 differs from 15, so the hour
        // wheel runs 0 to 23.
        setWheel(pickers[0], startDate.get(Calendar.YEAR), endDate.get(Calendar.YEAR), year);

        boolean atStart = year == startDate.get(Calendar.YEAR);
        boolean atEnd = year == endDate.get(Calendar.YEAR);
        setWheel(pickers[1], atStart ? startDate.get(Calendar.MONTH) + 1 : 1,
                atEnd ? endDate.get(Calendar.MONTH) + 1 : 12, month + 1);

        atStart = atStart && month == startDate.get(Calendar.MONTH);
        atEnd = atEnd && month == endDate.get(Calendar.MONTH);
        setWheel(pickers[2], atStart ? startDate.get(Calendar.DAY_OF_MONTH) : 1,
                atEnd ? endDate.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH), day);

        atStart = atStart && day == startDate.get(Calendar.DAY_OF_MONTH);
        atEnd = atEnd && day == endDate.get(Calendar.DAY_OF_MONTH);
        setWheel(pickers[3], atStart ? startDate.get(Calendar.HOUR_OF_DAY) : 0,
                atEnd ? endDate.get(Calendar.HOUR_OF_DAY) : 23, hour);

        atStart = atStart && hour == startDate.get(Calendar.HOUR_OF_DAY);
        atEnd = atEnd && hour == endDate.get(Calendar.HOUR_OF_DAY);
        setWheel(pickers[4], atStart ? startDate.get(Calendar.MINUTE) : 0,
                atEnd ? endDate.get(Calendar.MINUTE) : 59, current.get(Calendar.MINUTE));
    }

    private static void setWheel(NumberPicker picker, int min, int max, int value) {
        // 先放宽再收窄，避免新的最小值大于旧的最大值
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(max, picker.getMaxValue()));
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // With wrapping off, scrolling past the last value stops there instead of jumping to the
        // first.
        picker.setWrapSelectorWheel(false);
    }

    /**
     * Returns a copy of the bound, so current never shares an object with startDate or endDate; a
     * time inside the range is returned as the same instance.
     */
    private Calendar clamp(Calendar calendar) {
        if (calendar.before(startDate)) {
            return (Calendar) startDate.clone();
        }
        if (calendar.after(endDate)) {
            return (Calendar) endDate.clone();
        }
        return calendar;
    }

    /**
     * 复制一份并把秒和毫秒清零
     */
    private static Calendar toMinute(Calendar calendar) {
        // null passes through so the constructor can tell that a bound or date was not set.
        if (calendar == null) {
            return null;
        }
        // Works on a copy, so the caller's Calendar keeps its seconds.
        Calendar copy = (Calendar) calendar.clone();
        copy.set(Calendar.SECOND, 0);
        copy.set(Calendar.MILLISECOND, 0);
        return copy;
    }

    /**
     * type defaults to ALL, while the date and the range fall back to defaults in the constructor;
     * setLayoutRes must be called before build, because the constructor inflates the layout at
     * once.
     */
    public static class Builder {
        private Context context;
        private OnTimeSelectListener timeSelectListener;
        private int layoutRes;
        private CustomListener customListener;
        private Type type = Type.ALL;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        /**
         * 外观设置：系统 NumberPicker 自己绘制行距，这里不用
         */
        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            return this;
        }

        /**
         * 初始时间，超出范围时取最近的范围端点
         */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /**
         * Either bound may be null; the constructor then uses 1900-01-01 00:00 or 2100-12-31 23:59
         * for it.
         */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /**
         * layoutRes 须含 year、month、day、hour、min 五个 NumberPicker；布局创建后交给 customListener
         */
        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        /**
         * 外观设置：系统 NumberPicker 自己绘制标签，这里不用
         */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /**
         * 外观设置：系统 NumberPicker 自己绘制分割线，这里不用
         */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
