/*
 * Pager adapter that shows one full-screen picture per page from a list of image paths. Each page
 * is a new black-backed ImageView created in instantiateItem, loaded through
 * ImageUtil.displayWithGlide and added to the container, then removed again in destroyItem. The
 * page object returned is the view itself, which is why isViewFromObject compares identity. A tap
 * on any page calls the single listener, if one has been set.
 */
package com.zallelin.sufaka.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zallelin.sufaka.utils.ImageUtil;

import java.util.ArrayList;

/**
 * 全屏看图：每页一张图片（地址），点击图片通知监听（关闭预览）。
 */
public class PicturePageAdapter extends PagerAdapter {

    private ArrayList<String> mPaths;
    private Activity mActivity;
    /**
     * Read when a tap happens, not when the page is built, so a listener set after pages exist
     * still receives taps.
     */
    private OnPictureClickListener onPictureClickListener;

    public PicturePageAdapter(ArrayList<String> paths, Activity activity) {
        this.mPaths = paths;
        this.mActivity = activity;
    }

    public void setOnPictureClickListener(OnPictureClickListener onPictureClickListener) {
        this.onPictureClickListener = onPictureClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of throwing.
        return mPaths == null ? 0 : mPaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mActivity);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The path is passed as is; whatever ImageUtil does with it decides what this page shows.
        ImageUtil.displayWithGlide(mActivity, imageView, mPaths.get(position));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPictureClickListener != null) {
                    onPictureClickListener.OnClick();
                }
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnPictureClickListener {
        void OnClick();
    }
}
