/*
 * Builds Toasts with a custom layout and a chosen window animation. Each factory inflates its own
 * toast layout and sets the text; the second factory also sets the text colour and centre gravity.
 * Both then use reflection to reach the Toast's inner mTN object and its mParams window layout
 * parameters, and write animRes into windowAnimations. If the reflection fails, the exception is
 * printed and the toast is returned without the custom animation.
 */
package com.cc.aiways.common;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.cc.aiways.R;

import java.lang.reflect.Field;

public class MyToast extends Toast {

    public MyToast(Context context) {
        super(context);
    }

    /**
     * 自定义Toast进出效果
     *
     * @param context  上下文
     * @param text     文本内容
     * @param duration 显示时长，可分别传short和long类型
     * @param animRes  动画资源
     */
    public static Toast makeTextAnim(Context context, CharSequence text, int duration, int animRes) {

        LayoutInflater inflate = LayoutInflater.from(context);
        View v = inflate.inflate(R.layout.toast_view, null);
        TextView tv = (TextView) v.findViewById(R.id.toastText);
        tv.setText(text);

        // makeText only supplies a configured Toast; its default view is replaced at once by the
        // inflated one.
        Toast result = makeText(context, text, duration);
        result.setView(v);
        result.setDuration(duration);

        // Toast has no public setter for the window animation, so the value is written into its
        // internal layout parameters through reflection.
        try {
            Object mTN = getField(result, "mTN");
            if (mTN != null) {
                Object mParams = getField(mTN, "mParams");
                if (mParams != null
                        && mParams instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams;
                    //获得LayoutParams属性，同时也可以对相关属性赋值，已达到修改对应属性的目的
                    params.windowAnimations = animRes;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Same steps as the four-argument version, but with the centred layout, the given text colour,
     * and Gravity.CENTER with zero offsets.
     */
    public static Toast makeTextAnim(Context context, CharSequence text, int duration, int animRes, int color) {

        LayoutInflater inflate = LayoutInflater.from(context);
        View v = inflate.inflate(R.layout.toast_view_center, null);
        TextView tv = (TextView) v.findViewById(R.id.toastText);
        tv.setTextColor(color);
        tv.setText(text);

        Toast result = makeText(context, text, duration);
        result.setView(v);
        result.setDuration(duration);
        result.setGravity(Gravity.CENTER, 0, 0);

        try {
            Object mTN = getField(result, "mTN");
            if (mTN != null) {
                Object mParams = getField(mTN, "mParams");
                if (mParams != null
                        && mParams instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams;
                    //获得LayoutParams属性，同时也可以对相关属性赋值，已达到修改对应属性的目的
                    params.windowAnimations = animRes;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Reads a field declared directly on the object's runtime class, making it accessible first. A
     * name not declared there throws NoSuchFieldException to the caller, where the factories catch
     * it.
     */
    private static Object getField(Object object, String name)
            throws NoSuchFieldException, IllegalAccessException {
        Field field = object.getClass().getDeclaredField(name);
        if (field != null) {
            field.setAccessible(true);
            Object o = field.get(object);
            return o;
        }
        return null;
    }
}
