/*
 * Sorts payment types by payId parsed as an integer, ascending, so "9" comes before "10". A
 * non-numeric or null id throws NumberFormatException.
 */
package com.jq.mz.models;

import java.util.Comparator;

public class PayTypeModelComparator implements Comparator<PayTypeModel> {
    @Override
    public int compare(PayTypeModel o1, PayTypeModel o2) {

        int f1 = Integer.valueOf(o1.getPayId());
        int f2 = Integer.valueOf(o2.getPayId());
        if (f1 < f2) {
            return -1;
        } else if (f1 > f2) {
            return 1;
        } else {
            return 0;
        }
    }
}
