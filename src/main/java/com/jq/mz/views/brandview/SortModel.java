/*
 * Plain data holder for one list row: its id, display name, index letter and whether its checkbox
 * is ticked.
 */
package com.jq.mz.views.brandview;

/**
 * A list entry with its index letter (A-Z or #) and its checked state.
 */
public class SortModel {
    private String id;
    private String name;
    /**
     * PinyinComparator compares this whole string, while SortAdapter groups rows by its first
     * character only.
     */
    private String sortLetters;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
