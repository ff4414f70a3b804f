/*
 * Pairs a Long id with a string of theme-pavilion text. Because the id is a boxed Long it can be
 * null, and the no-argument constructor leaves it null. Unboxing it into a long without a check
 * then throws NullPointerException.
 */
package com.jq.mz.models;

/*
*虚拟搜索
 */
public class ThemePavilionModel {
    private Long thempavilionId;

    public String getThemePavilions() {
        return themePavilions;
    }

    public void setThemePavilions(String themePavilions) {
        this.themePavilions = themePavilions;
    }

    private String themePavilions;

    public Long getThempavilionId() {
        return thempavilionId;
    }

    public void setThempavilionId(Long thempavilionId) {
        this.thempavilionId = thempavilionId;
    }


    public ThemePavilionModel(Long thempavilionId, String themePavilions) {
        this.thempavilionId = thempavilionId;
        this.themePavilions = themePavilions;
    }
    public ThemePavilionModel(){};
}
