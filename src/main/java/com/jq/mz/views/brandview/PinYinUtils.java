package com.jq.mz.views.brandview;

import java.nio.charset.Charset;

/**
 * Pinyin initials of Chinese text, from the pinyin order of the GB2312 level-1 characters.
 */
public class PinYinUtils {
    private static final Charset GB2312 = Charset.forName("GB2312");
    // First GB2312 code (row * 100 + column) of each initial; the last value ends level 1.
    private static final int[] BOUNDS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] INITIALS = "abcdefghjklmnopqrstwxyz".toCharArray();

    /**
     * Each Chinese character becomes its lower-case initial; other characters, and Chinese ones
     * outside GB2312 level 1, stay as they are.
     */
    public String getStringPinYin(String str) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            sb.append(initial(str.charAt(i)));
        }
        return sb.toString();
    }

    private static char initial(char c) {
        if (c < 128) {
            return c;
        }
        byte[] b = String.valueOf(c).getBytes(GB2312);
        if (b.length != 2) {
            return c;
        }
        int code = ((b[0] & 0xff) - 160) * 100 + ((b[1] & 0xff) - 160);
        for (int i = 0; i < INITIALS.length; i++) {
            if (code >= BOUNDS[i] && code < BOUNDS[i + 1]) {
                return INITIALS[i];
            }
        }
        return c;
    }
}
