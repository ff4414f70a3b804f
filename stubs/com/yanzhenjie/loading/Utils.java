// Stand-in for yanzhenjie Loading's Utils (not served here): dp to px for a context.
package com.yanzhenjie.loading;

import android.content.Context;

public class Utils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
