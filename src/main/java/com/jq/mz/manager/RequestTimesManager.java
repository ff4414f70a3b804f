/*
 * Process-wide singleton that refuses a repeat call of the same method name when it arrives too
 * soon after the previous one. canVist compares the name against the last recorded name and
 * timestamp. On every path, passing or refused, it then records the current name and time.
 */
package com.jq.mz.manager;

import com.jq.mz.utils.Utils;

/**
 *  防止双击操作，判断同一方法两次请求的时间间隔
 */

public class RequestTimesManager {

    private long lastTime ;
    private String lastMethod = "";

    private static RequestTimesManager instance = new RequestTimesManager();

    private RequestTimesManager(){

    }

    public static RequestTimesManager getInstance() {
        return instance;
    }


    public boolean canVist(String currMethod) {
        long currTime = Utils.nowDate2TimeStamp();
        if (lastMethod.equals(currMethod)) {
            if (currTime-lastTime<0) {//更改了时间
                lastTime = currTime;
                lastMethod = currMethod;
                return false;
            }

            // A difference below 1 means both readings of Utils.nowDate2TimeStamp are equal, so
            // only same-name calls on the same tick of that clock are refused; a different name
            // always passes.
            if (currTime-lastTime<1) {//间隔过短
                lastTime = currTime;
                lastMethod = currMethod;
                return false;
            }
        }
        lastMethod = currMethod;
        lastTime = currTime;
        return true;
    }

}
