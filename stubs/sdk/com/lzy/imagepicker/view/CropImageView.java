/*
 * Stand-in for ImagePicker's CropImageView, which no registry serves. The stand-in picker does
 * not crop, so only the crop-frame Style that callers name is here.
 */
package com.lzy.imagepicker.view;

public class CropImageView {

    /** 裁剪框形状 */
    public enum Style {
        RECTANGLE
    }
}
