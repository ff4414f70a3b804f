// Stand-in for RollViewPager's HintView (not served here): a page indicator that a RollPagerView keeps in step with its pages.
package com.jude.rollviewpager;

public interface HintView {
    void initView(int length, int gravity);

    void setCurrent(int current);
}
