/*
 * Holder for one banner page. createView builds an ImageView and keeps it in a field, which
 * UpdateUI then fills for the given page, so createView must run first on each holder.
 */
package com.cc.aiways.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.cc.aiways.model.IndexBannerBean;

/**
 * 首页轮播的一页：有网络地址时用 Glide 加载 getBannerUrl()，否则显示本地图片 getBannerUrl_src()
 */
public class NetworkImageBannerView implements Holder<IndexBannerBean> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, IndexBannerBean data) {
        if (data == null) {
            return;
        }
        // A non-empty URL wins even when a local resource is also set.
        if (!TextUtils.isEmpty(data.getBannerUrl())) {
            Glide.with(context).load(data.getBannerUrl()).centerCrop().into(imageView);
        } else if (data.getBannerUrl_src() != 0) {
            imageView.setImageResource(data.getBannerUrl_src());
        }
    }
}
