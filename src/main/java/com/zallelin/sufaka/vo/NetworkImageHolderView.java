/*
 * One page of the home screen's banner: an image view that Glide fills from the banner's
 * image URL, with the empty-banner art while it loads or when it fails.
 */
package com.zallelin.sufaka.vo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.HomePage;

public class NetworkImageHolderView implements Holder<HomePage.BannersBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, HomePage.BannersBean data) {
        Glide.with(context)
                .load(data.getBannerSrc())
                .placeholder(R.drawable.iv_banner_empty)
                .error(R.drawable.iv_banner_empty)
                .into(imageView);
    }
}
