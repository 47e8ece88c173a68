package com.android.baselibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

public class ImageUtil {
    /**
     * Adds bitmap to the system gallery; returns its content URI as text, or null if it failed.
     */
    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        String name = "IMG_" + System.currentTimeMillis();
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, null);
    }
}
