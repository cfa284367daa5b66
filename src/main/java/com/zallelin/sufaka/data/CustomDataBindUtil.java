/*
 * Binding helper that loads an image address into an ImageView with Glide through ImageUtil, using
 * the view's own context.
 */
package com.zallelin.sufaka.data;

import android.widget.ImageView;

import com.zallelin.sufaka.utils.ImageUtil;

/**
 * 数据绑定布局里用到的自定义绑定方法。
 */
public class CustomDataBindUtil {

    /**
     * 把图片地址加载到 ImageView；地址为空时不加载
     */
    public static void pimageLoader(ImageView imageView, String url) {
        // Skipping the load leaves whatever image the view already shows, including one left on a
        // recycled view.
        if (url != null && !"".equals(url)) {
            ImageUtil.displayWithGlide(imageView.getContext(), imageView, url);
        }
    }
}
