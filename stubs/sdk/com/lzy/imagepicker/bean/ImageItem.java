/*
 * Stand-in for ImagePicker's ImageItem, which no registry serves: one picked image, by its file
 * path. Serializable, as it travels in Intent extras.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
