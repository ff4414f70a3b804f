/*
 * Shows a caller-supplied list of views as ViewPager pages, one view per position. The list is
 * held by reference, so the page count follows later changes to it, and each view serves as its
 * own page key.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class SelectLikePagerAdapter extends PagerAdapter {
    private Context mContext;
    private ArrayList<View> views; // 每个item的view内容

    public SelectLikePagerAdapter(Context mContext, ArrayList<View> views) {
        this.mContext = mContext;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    // 判断显示的是否是同一个View
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position)); // 删除item
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position), 0);// 添加item
        // Returning the view itself as the key is what lets isViewFromObject match pages by
        // identity, and lets destroyItem remove the same view.
        return views.get(position);
    }

}
