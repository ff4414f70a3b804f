/*
 * Holds the drawable resource ids for the red-packet rain: the plain, bomb and Christmas packet
 * images, their opening frames, the burst frames and the ribbon images, plus two type strings that
 * pick the default or Christmas set. The getters index the arrays directly with no range check, so
 * callers must pass indexes within bounds.
 */
package com.jq.mz.views.giftrain;

import com.jq.mz.R;

import java.util.Random;

/**
 * 红包资源
 */
public class RedPacketRes {

    /**
     * Type codes passed as the rain type; the default code is the initial rainType in
     * RedPacketViewHelper.
     */
    public static final String RED_PACKET_TYPR_DEFAULT = "P";
    public static final String RED_PACKET_TYPR_CHRISTMAS = "S";
    public static final int TYPE_BOOM = R.drawable.img_red_packet_boom;
    public static final int TYPE_CHRISTMAS_BOOM = R.drawable.img_red_packet_boom_snowball;
    public static final int TYPE_RED_PACKET = R.drawable.img_red_packet;
    public static final int[] RED_PACKET_OPEN_LIST = {R.drawable.img_red_packet_booming};
    public static final int[] TYPE_CHRISTMAS_RED_PACKET_LIST = {R.drawable.img_red_packet_type_christmas_stockings_1,
            R.drawable.img_red_packet_type_christmas_stockings_2};
    /**
     * Two rows of one frame each, so getChristmasRedPacketOpen accepts only index 0 or 1.
     */
    public static final int[][] CHRISTMAS_RRED_PACKET_OPEN
            = {{R.drawable.img_red_packet_type_christmas_1_booming_1},
    {R.drawable.img_red_packet_type_christmas_2_booming_1}};
    public static final int RED_PACKET_BOOM_BOOM = R.drawable.img_red_packet_boom_booming;
    /**
     * The trailing comma adds no element; the list has five frames.
     */
    public static final int[] RED_PACKET_BOOMING_LIST = {R.drawable.img_red_packet_booming_1,
            R.drawable.img_red_packet_booming_2, R.drawable.img_red_packet_booming_3,
            R.drawable.img_red_packet_booming_4, R.drawable.img_red_packet_booming_5,};
    public static final int[] RIBBON_LIST = {R.drawable.img_red_packet_ribbon_1,
            R.drawable.img_red_packet_ribbon_2, R.drawable.img_red_packet_ribbon_3,
            R.drawable.img_red_packet_ribbon_4, R.drawable.img_red_packet_ribbon_5,
            R.drawable.img_red_packet_ribbon_6, R.drawable.img_red_packet_ribbon_7,
            R.drawable.img_red_packet_ribbon_8, R.drawable.img_red_packet_ribbon_9};

    /**
     * Valid indexes are 0 and 1; anything else throws ArrayIndexOutOfBoundsException.
     */
    public static int getChristmasRedPacket(int i) {
        return TYPE_CHRISTMAS_RED_PACKET_LIST[i];
    }

    public static int[] getChristmasRedPacketOpen(int i) {
        return CHRISTMAS_RRED_PACKET_OPEN[i];
    }

    /**
     * nextInt(9) yields 0 to 8, so each of the nine ribbons is equally likely.
     */
    public static int getRibbon(Random random) {
        return RIBBON_LIST[random.nextInt(RIBBON_LIST.length)];
    }
}
