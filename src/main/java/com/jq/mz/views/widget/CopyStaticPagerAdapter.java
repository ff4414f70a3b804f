package com.jq.mz.views.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter whose pages come from getView. It keeps the pages alive now, each tagged with its
 * position (an Integer), so they can be found and rebound later.
 */
public abstract class CopyStaticPagerAdapter extends PagerAdapter {
    private final List<View> customViews = new ArrayList<>();

    public abstract View getView(ViewGroup container, int position);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getView(container, position);
        view.setTag(position);
        container.addView(view);
        customViews.add(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        customViews.remove(object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /** The pages currently held by the pager. */
    public List<View> getCustomView() {
        return customViews;
    }
}
