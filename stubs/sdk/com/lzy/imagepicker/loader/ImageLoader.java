/*
 * Stand-in for ImagePicker's ImageLoader, which no registry serves: the app supplies it, and the
 * picker's grid uses it to show each image file.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
