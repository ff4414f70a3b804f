// Stand-in for the sharing SDK's core: nothing to set up, as no sharing service is reachable here.
package com.mob;

import android.content.Context;

public class MobSDK {

    public static void init(Context context) {
    }

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
