// Stand-in for the one-click sign-in SDK's mobile operator kinds.
package com.ixrenix.jiyansdk.utils;

public enum OperatorType {
    CMCC, CUCC, CTCC, UNKNOW, NOSIM;

    public static OperatorType getOperatorType(String name) {
        for (OperatorType t : values()) {
            if (t.name().equals(name)) {
                return t;
            }
        }
        return UNKNOW;
    }

    public static String getString(OperatorType type) {
        return type.name();
    }
}
