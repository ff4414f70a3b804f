/*
 * Shows a row of tabs built from MineDynamicTableData.getTable() and reports tab selection to a
 * HomeMineAdapterClickListener. bind builds the tabs and their selection listener only while the
 * tab layout is empty, so the titles and the data captured by the listener come from the first
 * bind. Later calls only act on isInit, which selects the first tab again. getTabView makes each
 * tab's custom view, which the listener recolours when the selection changes.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.interfaces.HomeMineAdapterClickListener;
import com.jq.mz.models.MineDynamicTableData;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.HomeTaobaokeSlidingTabLayout;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_mine_dynamic_table)
public class MineDyanmicTableViewHold extends LinearLayout {

    Context context;
    @ViewById(R.id.mTabLayoutStatic)
    HomeTaobaokeSlidingTabLayout mTabLayoutStatic;

    public MineDyanmicTableViewHold(Context context) {
        super(context);
        this.context = context;
    }

    public MineDyanmicTableViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * position is not used. mTabLayoutStatic must already have been found by the subclass, or this
     * throws a NullPointerException at the first line.
     */
    public void bind(MineDynamicTableData data, int position, HomeMineAdapterClickListener adapterClickListener, boolean isInit) {

        // An empty tab layout means this is the first bind; once tabs exist, this whole set-up
        // block is skipped, including the listener, so it is added only once.
        if (mTabLayoutStatic.getTabCount() <= 0) {
            mTabLayoutStatic.setTabMode(TabLayout.MODE_FIXED);
            mTabLayoutStatic.setLastTabVisible(false);
            //可见几个tab
            mTabLayoutStatic.setTabVisibleCount(2);
            mTabLayoutStatic.setPaddingRightz(0);
            // The width given to the tab layout is 200dp converted to pixels for this screen.
            mTabLayoutStatic.setmScreenWidth(Utils.dip2px(context, 200));

            for (int i = 0; i < data.getTable().size(); i++) {
                TabLayout.Tab selectedTab = mTabLayoutStatic.newTab();
                View mTabView = getTabView(i, data.getTable().get(i));
                selectedTab.setCustomView(mTabView);
                // Only tab 0 is added as selected, matching getTabView, which gives only position
                // 0 the highlighted colour and line.
                mTabLayoutStatic.addTab(selectedTab, i == 0);
            }

            mTabLayoutStatic.setSlideHeightAndWidhth(Utils.dip2px(context, 0), Utils.dip2px(context, 0));

            mTabLayoutStatic.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (adapterClickListener != null) {
                        adapterClickListener.onTabSelected(tab.getPosition());
                    }
                    // The indicator is redrawn at the selected position with offset 0.
                    mTabLayoutStatic.redrawIndicator(tab.getPosition(), 0);

                    // Recolours every tab: with 3 tabs and tab 1 selected, tab 1 gets color_ff5050
                    // and a visible line, while tabs 0 and 2 get color_333333 and a hidden line.
                    // The getTabCount check skips indexes that have no tab.
                    for (int i = 0; i < data.getTable().size(); i++) {
                        if (mTabLayoutStatic.getTabCount() > i) {
                            if (tab.getPosition() == i) {
                                ((TextView) mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.homeTitle)).setTextColor(getResources().getColor(R.color.color_ff5050));
                                mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.line).setVisibility(View.VISIBLE);
                            } else {
                                ((TextView) mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.homeTitle)).setTextColor(getResources().getColor(R.color.color_333333));
                                mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.line).setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Reselection is passed on without a position; the listener decides what it
                    // means.
                    if (adapterClickListener != null) {
                        adapterClickListener.onTabReselected();
                    }
                }
            });
        }
        // isInit moves the selection back to tab 0. getTabAt returns null when there are no tabs,
        // so an empty table does nothing.
        if (isInit && mTabLayoutStatic != null) {
            TabLayout.Tab tab=mTabLayoutStatic.getTabAt(0);
            if (tab != null) {
                tab.select();
            }
        }

    }


    /**
     * Inflates one tab view with no parent, sets its title at size 16 and highlights it only when
     * position is 0.
     */
    public View getTabView(int position, String title) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_svip_product_tab, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.homeTitle);
        tvTitle.setTextSize(16);
        if (position == 0) {
            tvTitle.setTextColor(getResources().getColor(R.color.color_ff5050));
            view.findViewById(R.id.line).setVisibility(View.VISIBLE);
        }
        // Titles longer than 5 characters are cut to their first 5, so a 7-character title shows
        // only its first 5 characters, and shorter titles are kept whole.
        tvTitle.setText(title.length() > 5 ? title.substring(0, 5) : title);
        return view;
    }
}
