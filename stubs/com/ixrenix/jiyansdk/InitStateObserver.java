// Stand-in for the one-click sign-in SDK's init state holder; starts as FAILED (no init has succeeded).
package com.ixrenix.jiyansdk;

public class InitStateObserver {

    public interface Listener {
        void initStateChanged(InitState state);
    }

    private static InitState state = InitState.FAILED;
    private static Listener listener;

    public static InitState getState() {
        return state;
    }

    public static void setListener(Listener l) {
        listener = l;
    }

    static void setState(InitState s) {
        state = s;
        if (listener != null) {
            listener.initStateChanged(s);
        }
    }
}
