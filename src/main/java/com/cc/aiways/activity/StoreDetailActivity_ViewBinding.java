/*
 * Binds fifteen TextView fields of a StoreDetailActivity to views found inside a source view, and
 * later clears them. The constructor resolves each field by resource id through
 * Utils.findRequiredViewAsType, which throws when a view is missing or is not a TextView. The
 * binding keeps the target so that unbind can null every field it set. Construction must come
 * first, and unbind may run only once.
 */
package com.cc.aiways.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cc.aiways.R;

/**
 * Generic over T so the same binding serves StoreDetailActivity or any subclass of it.
 */
public class StoreDetailActivity_ViewBinding<T extends StoreDetailActivity> implements Unbinder {
  /**
   * Holds the activity between construction and unbind, and is null afterwards, which is how
   * unbind detects a second call.
   */
  protected T target;

  @UiThread
  public StoreDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes a description string that ends up in the error message if the id is
    // absent or the view has another type.
    target.chepai_tv = Utils.findRequiredViewAsType(source, R.id.chepai_tv, "field 'chepai_tv'", TextView.class);
    target.Vin_tv = Utils.findRequiredViewAsType(source, R.id.Vin_tv, "field 'Vin_tv'", TextView.class);
    target.chexing_tv = Utils.findRequiredViewAsType(source, R.id.chexing_tv, "field 'chexing_tv'", TextView.class);
    target.songxiuren_tv = Utils.findRequiredViewAsType(source, R.id.songxiuren_tv, "field 'songxiuren_tv'", TextView.class);
    target.yuyueshijian_tv = Utils.findRequiredViewAsType(source, R.id.yuyueshijian_tv, "field 'yuyueshijian_tv'", TextView.class);
    target.kehumiaoshu_tv = Utils.findRequiredViewAsType(source, R.id.kehumiaoshu_tv, "field 'kehumiaoshu_tv'", TextView.class);
    target.jiesongche_tv = Utils.findRequiredViewAsType(source, R.id.jiesongche_tv, "field 'jiesongche_tv'", TextView.class);
    target.arriveDate = Utils.findRequiredViewAsType(source, R.id.arriveDate, "field 'arriveDate'", TextView.class);
    target.OwnerName = Utils.findRequiredViewAsType(source, R.id.OwnerName, "field 'OwnerName'", TextView.class);
    target.VehicleNo = Utils.findRequiredViewAsType(source, R.id.VehicleNo, "field 'VehicleNo'", TextView.class);
    target.fuwubao_car = Utils.findRequiredViewAsType(source, R.id.fuwubao_car, "field 'fuwubao_car'", TextView.class);
    target.buycar_date = Utils.findRequiredViewAsType(source, R.id.buycar_date, "field 'buycar_date'", TextView.class);
    target.fuwuguwen = Utils.findRequiredViewAsType(source, R.id.fuwuguwen, "field 'fuwuguwen'", TextView.class);
    target.troubleType = Utils.findRequiredViewAsType(source, R.id.troubleType, "field 'troubleType'", TextView.class);
    target.yyqd = Utils.findRequiredViewAsType(source, R.id.yyqd, "field 'yyqd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and throws, rather than silently nulling fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chepai_tv = null;
    target.Vin_tv = null;
    target.chexing_tv = null;
    target.songxiuren_tv = null;
    target.yuyueshijian_tv = null;
    target.kehumiaoshu_tv = null;
    target.jiesongche_tv = null;
    target.arriveDate = null;
    target.OwnerName = null;
    target.VehicleNo = null;
    target.fuwubao_car = null;
    target.buycar_date = null;
    target.fuwuguwen = null;
    target.troubleType = null;
    target.yyqd = null;

    // Dropping the reference lets the activity be garbage collected and marks these bindings as
    // cleared.
    this.target = null;
  }
}
