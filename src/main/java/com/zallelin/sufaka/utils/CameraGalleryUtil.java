/*
 * Turns the answer of a gallery pick into a media-store image Uri that can be queried for the
 * file path: a documents-provider Uri ("image:<id>") is mapped to the image's MediaStore Uri,
 * any other Uri is returned as it came.
 */
package com.zallelin.sufaka.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class CameraGalleryUtil {

    private static final CameraGalleryUtil INSTANCE = new CameraGalleryUtil();

    private CameraGalleryUtil() {
    }

    public static CameraGalleryUtil getInstance() {
        return INSTANCE;
    }

    public Uri getPictureUri(Intent data, Activity activity) {
        Uri uri = data.getData();
        if (uri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && DocumentsContract.isDocumentUri(activity, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if ("image".equals(split[0])) {
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(split[1]));
            }
        }
        return uri;
    }
}
