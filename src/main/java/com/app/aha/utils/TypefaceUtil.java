package com.app.aha.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Replaces one of Typeface's static default fonts (e.g. "MONOSPACE") with a font from assets, so
 * views using that default show the app's font.
 */
public class TypefaceUtil {

    private static final String TAG = "TypefaceUtil";

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        final Typeface font = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        try {
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            field.set(null, font);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Logged with Log: App calls this before Timber is planted.
            Log.e(TAG, "Default font not replaced: " + staticTypefaceFieldName, e);
        }
    }
}
