// Stand-in for the support library's AppCompatActivity, so that the jiaozi player's instanceof
// checks (JZUtils.getAppCompActivity) load. No activity here is one, so JZUtils falls back to the
// activity that it scans for.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
