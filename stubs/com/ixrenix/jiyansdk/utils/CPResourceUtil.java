// Stand-in for the one-click sign-in SDK's lookup of resources by name in the app's package.
package com.ixrenix.jiyansdk.utils;

import android.content.Context;

public class CPResourceUtil {

    private static int get(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {
        return get(context, name, "layout");
    }

    public static int getDrawableId(Context context, String name) {
        return get(context, name, "drawable");
    }

    public static int getAnim(Context context, String name) {
        return get(context, name, "anim");
    }

    public static int getColorId(Context context, String name) {
        return get(context, name, "color");
    }

    public static int getId(Context context, String name) {
        return get(context, name, "id");
    }
}
