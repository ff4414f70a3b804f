// Stand-in for the camera filter kinds.
package com.seu.magicfilter.utils;

public enum MagicFilterType {
    BEAUTY
}
