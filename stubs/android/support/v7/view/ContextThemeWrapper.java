// Stand-in for the support library's ContextThemeWrapper, so that the jiaozi player's instanceof
// checks (JZUtils.getAppCompActivity) load. No context here is one, so JZUtils falls back to the
// activity that it scans for.
package android.support.v7.view;

import android.content.Context;
import android.content.ContextWrapper;

public class ContextThemeWrapper extends ContextWrapper {

    public ContextThemeWrapper(Context base) {
        super(base);
    }
}
