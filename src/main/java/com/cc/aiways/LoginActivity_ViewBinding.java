/*
 * Wires LoginActivity to its layout. The constructor looks up the countdown and login buttons in
 * source, stores the countdown button in the activity's field, and routes clicks on both buttons
 * to the activity's onClick through debouncing listeners. unbind undoes all of this.
 */
package com.cc.aiways;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View view2131230722;

  private View view2131231220;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.CountDownTimer_Btn, "field 'CountDownTimer_Btn' and method 'onClick'");
    target.CountDownTimer_Btn = Utils.castView(view, R.id.CountDownTimer_Btn, "field 'CountDownTimer_Btn'", Button.class);
    view2131230722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    view2131231220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.CountDownTimer_Btn = null;

    view2131230722.setOnClickListener(null);
    view2131230722 = null;
    view2131231220.setOnClickListener(null);
    view2131231220 = null;

    this.target = null;
  }
}
