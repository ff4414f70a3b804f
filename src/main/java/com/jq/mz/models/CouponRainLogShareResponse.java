/*
 * Response carrying a single flag that tells the caller whether the game may be played again.
 */
package com.jq.mz.models;

public class CouponRainLogShareResponse {
    private boolean gameAgainAble;

    public boolean isGameAgainAble() {
        return gameAgainAble;
    }

    public void setGameAgainAble(boolean gameAgainAble) {
        this.gameAgainAble = gameAgainAble;
    }

}
