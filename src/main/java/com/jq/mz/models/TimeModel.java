/*
 * Holds hour, minute and seconde as three separate strings, so no value is checked, padded or
 * limited to a range; callers set and read each part on its own.
 */
package com.jq.mz.models;

public class TimeModel {
    private String hour;
    private String minute;
    private String seconde;

    public String getHour() {
        return hour;
    }

    public String getMinute() {
        return minute;
    }

    public String getSeconde() {
        return seconde;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public void setSeconde(String seconde) {
        this.seconde = seconde;
    }
}
