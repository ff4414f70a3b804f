/*
 * Sorting SortModel entries with it puts all entries of one letter next to each other, which is
 * the order SortAdapter's group headers depend on.
 */
package com.jq.mz.views.brandview;

import java.util.Comparator;

/**
 * Orders entries by index letter, "#" last; within a letter by name.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        boolean other1 = "#".equals(o1.getSortLetters());
        boolean other2 = "#".equals(o2.getSortLetters());
        if (other1 != other2) {
            // Example: "#" against "B" gives 1, so "#" sorts after "B" even though "#" has the
            // smaller character code.
            return other1 ? 1 : -1;
        }
        int c = o1.getSortLetters().compareTo(o2.getSortLetters());
        // String.valueOf turns a null name into the text "null", so a missing name compares as
        // that word instead of throwing.
        return c != 0 ? c : String.valueOf(o1.getName()).compareTo(String.valueOf(o2.getName()));
    }
}
