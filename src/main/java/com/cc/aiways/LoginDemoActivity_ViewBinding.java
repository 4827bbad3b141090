/*
 * Binds the login screen's views from a source view tree into fields of a LoginDemoActivity
 * target, and sends clicks on five of them to the target's single onClick method. The constructor
 * looks up each required view by resource id and casts it to the declared widget type. It keeps
 * the clickable views in the view fields so that their listeners can be removed later. unbind may
 * run only once after construction: it nulls the target's fields, detaches the listeners and drops
 * the target reference.
 */
package com.cc.aiways;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginDemoActivity_ViewBinding<T extends LoginDemoActivity> implements Unbinder {
  /**
   * Target whose fields are filled. unbind sets it to null, and that null marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * The clickable views are held only so that unbind can detach their listeners. Each one is
   * assigned in the constructor right after its lookup.
   */
  private View view2131231223;

  private View view2131231219;

  private View view2131231220;

  private View view2131230723;

  private View view2131231059;

  @UiThread
  public LoginDemoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. A layout
    // without any of these views therefore fails at bind time rather than leaving a null field.
    target.login_layout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'login_layout'", LinearLayout.class);
    target.loginSMS_layout = Utils.findRequiredViewAsType(source, R.id.loginSMS_layout, "field 'loginSMS_layout'", LinearLayout.class);
    // Clickable views are first fetched as plain Views, so that one reference can be cast into the
    // field and also given a listener. The description string names both the field and the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.login_layout_click, "field 'login_layout_click' and method 'onClick'");
    target.login_layout_click = Utils.castView(view, R.id.login_layout_click, "field 'login_layout_click'", RadioButton.class);
    view2131231223 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onClick once. The clicked view is passed on so that the target
    // can tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginSMS_layout_click, "field 'loginSMS_layout_click' and method 'onClick'");
    target.loginSMS_layout_click = Utils.castView(view, R.id.loginSMS_layout_click, "field 'loginSMS_layout_click'", RadioButton.class);
    view2131231219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    view2131231220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.user_btn = Utils.findRequiredViewAsType(source, R.id.user_btn, "field 'user_btn'", EditText.class);
    target.password_btn = Utils.findRequiredViewAsType(source, R.id.password_btn, "field 'password_btn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.CountDownTimer_Btn_sms, "field 'CountDownTimer_Btn_sms' and method 'onClick'");
    target.CountDownTimer_Btn_sms = Utils.castView(view, R.id.CountDownTimer_Btn_sms, "field 'CountDownTimer_Btn_sms'", Button.class);
    view2131230723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.user_btn_sms = Utils.findRequiredViewAsType(source, R.id.user_btn_sms, "field 'user_btn_sms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_code, "field 'img_code' and method 'onClick'");
    target.img_code = Utils.castView(view, R.id.img_code, "field 'img_code'", ImageView.class);
    view2131231059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.user_btn_img_code = Utils.findRequiredViewAsType(source, R.id.user_btn_img_code, "field 'user_btn_img_code'", EditText.class);
    target.password_btn_sms = Utils.findRequiredViewAsType(source, R.id.password_btn_sms, "field 'password_btn_sms'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.login_layout = null;
    target.loginSMS_layout = null;
    target.login_layout_click = null;
    target.loginSMS_layout_click = null;
    target.loginBtn = null;
    target.user_btn = null;
    target.password_btn = null;
    target.CountDownTimer_Btn_sms = null;
    target.user_btn_sms = null;
    target.img_code = null;
    target.user_btn_img_code = null;
    target.password_btn_sms = null;

    // Listeners are cleared before the references are dropped, so the views stop holding the
    // anonymous listeners that capture the target.
    view2131231223.setOnClickListener(null);
    view2131231223 = null;
    view2131231219.setOnClickListener(null);
    view2131231219 = null;
    view2131231220.setOnClickListener(null);
    view2131231220 = null;
    view2131230723.setOnClickListener(null);
    view2131230723 = null;
    view2131231059.setOnClickListener(null);
    view2131231059 = null;

    // Cleared last, after every field and listener, so the null check above only trips once
    // everything has been released.
    this.target = null;
  }
}
