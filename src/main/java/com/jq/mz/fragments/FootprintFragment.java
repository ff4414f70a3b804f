/*
 * Hosts the goods, sale and shop footprint tabs in a NoScrollViewPager kept in step with a
 * TabLayout, and lets the user clear the selected tab's history from the nav bar. Child tabs
 * report their sizes through FootprintSizeEvent types 101, 102 and 103 in tab order, and the sizes
 * are stored in three fields. Clearing is refused with a toast while the selected tab's size is 0.
 * After confirmation, deleteMemberFootprint sends the tab's order type to UserManager. Its success
 * callback posts a FootprintRefreshEvent of the matching type so that tab reloads. selectPositions
 * picks the tab at every step.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.adapters.FootprintGoodsAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.FootprintRefreshEvent;
import com.jq.mz.interfaces.FootprintSizeEvent;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.responses.FootprintResponst;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.NoScrollViewPager;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.MyAlertDialogContent4Center;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

@EFragment(R.layout.fragment_footprint)
public class FootprintFragment extends BaseFragment {


    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.tab)
    TabLayout mTab;
    @ViewById(R.id.pager)
    NoScrollViewPager mPager;

    ArrayList<FootprintResponst> list = new ArrayList<>();
    FootprintGoodsAdapter footprintAdapter;

    private ArrayList<TabInfo> infos;
    private int CURRENTPAGE = 0;
    /**
     * Index of the selected tab, 0 to 2, updated only by the pager's onPageSelected. The dialog,
     * the delete request and its callback all read it.
     */
    private int selectPositions = 0;
    /**
     * These start at 0, so clearing a tab is refused until its fragment has posted a size.
     */
    private int goodsListSize = 0;//商品list的size
    private int activiteListSize = 0;//特卖的size
    private int shopmallListSize = 0;//店铺街list的size

    /**
     * Registration pairs with the unregister in onDestroy, so size reports are received for the
     * fragment's whole lifetime.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @AfterViews
    public void initView() {
        // The right nav button opens the clear dialog for whichever tab is selected at that
        // moment. The left button closes this fragment.
        mNavbar.setRightTxt("清空");
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finishFragment();
            }

            @Override
            public void onRightMenuClick(View v) {
                super.onRightMenuClick(v);
                showTipDialog(selectPositions);
            }
        });
        setup();
    }

    /**
     * 提示框
     */
    private void showTipDialog(int position) {
        // For positions 0 to 2, it returns early with a toast when that tab's stored size is 0.
        // Any other position matches no case, so the dialog still opens with empty content.
        StringBuffer content = new StringBuffer();
        switch (position) {
            case 0:
                if (goodsListSize == 0) {
                    ToastUtil.showToast("您还没有任何浏览记录～");
                    return;
                }
                content.append("确定要清空所有商品足迹吗?");
                break;
            case 1:
                if (activiteListSize == 0) {
                    ToastUtil.showToast("您还没有任何浏览记录～");
                    return;
                }
                content.append("确定要清空所有特卖足迹吗?");
                break;
            case 2:
                if (shopmallListSize == 0) {
                    ToastUtil.showToast("您还没有任何浏览记录～");
                    return;
                }
                content.append("确定要清空所有店铺足迹吗?");
                break;
        }
        // The dialog is shown before its title, content and buttons are set. Its positive listener
        // sends the delete request first and then dismisses.
        MyAlertDialogContent4Center dialog = new MyAlertDialogContent4Center(getActivity(), true);
        dialog.show();
        dialog.setTitle("温馨提示");
        dialog.setContent(content.toString());
        dialog.setLeftText("确定");
        dialog.setRightColor(R.color.color_3);
        dialog.setOnPositiveListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                deleteMemberFootprint();
                dialog.dismiss();
            }
        });
    }

    /**
     * Creates the tabs in a fixed order: goods, sale, shop. That order defines positions 0, 1 and
     * 2, which the switches and the event types 101 to 103 depend on. Only the first tab is added
     * as selected.
     */
    private void setup() {
        infos = new ArrayList<>();
        FootprintGoodsFragment goodsFragment = FootprintGoodsFragment_.builder().build();
        TabInfo tab = new TabInfo(goodsFragment, R.drawable.tab_preheating, R.string.remind_single);
        infos.add(tab);
        FootprintActiviteFragment activiteFragment = FootprintActiviteFragment_.builder().build();
        TabInfo tab2 = new TabInfo(activiteFragment, R.drawable.tab_home, R.string.remind_sale);
        infos.add(tab2);
        FootprintShopmallFragment shopmallFragment = FootprintShopmallFragment_.builder().build();
        TabInfo tab3 = new TabInfo(shopmallFragment, R.drawable.tab_preheating, R.string.remind_shopmall);
        infos.add(tab3);

        TabFragmentAdapter adapter = new TabFragmentAdapter(infos);
        mPager.setAdapter(adapter);

        for (int i = 0; i < adapter.getCount(); i++) {
            mTab.addTab(mTab.newTab()
                    .setCustomView(createTabView(adapter.getTitleResId(i), i == 0)), i == 0);
        }

        // Keeps pager and tabs in step in both directions. Because onTabReselected is empty,
        // selecting an already selected tab starts nothing further.
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mTab.getTabAt(position).select();
                selectPositions = position;
            }
        });


        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mPager.setCurrentItem(tab.getPosition());
                View view = tab.getCustomView();
                if (view == null) {
                    return;
                }
                // Shows the underline indicator on the selected tab. onTabUnselected hides it with
                // INVISIBLE, so the tab keeps its layout size.
                View p = view.findViewById(R.id.tab_item_indicator);
                p.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view == null) {
                    return;
                }
                View p = view.findViewById(R.id.tab_item_indicator);
                p.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }


    /**
     * Inflates with no parent. Only a tab created as selected has its indicator made visible here,
     * so the others keep the layout's own visibility.
     */
    private View createTabView(int titleResId, boolean isSelected) {
        View v = getActivity().getLayoutInflater().inflate(R.layout.item_textview_tab_title_indicator_fit_title, null);
        TextView tx = v.findViewById(R.id.homeTitle);
        tx.setText(titleResId);
        View p = v.findViewById(R.id.tab_item_indicator);
        if (isSelected) {
            p.setVisibility(View.VISIBLE);
        }
        return v;
    }


    /**
     * Serves the fragments already built in infos, using the child fragment manager. Because
     * destroyItem is empty, pages are not detached when they leave the pager's window, so each tab
     * keeps its loaded list.
     */
    private class TabFragmentAdapter extends FragmentPagerAdapter implements IconPagerAdapter {
        private ArrayList<TabInfo> tabInfos;

        public TabFragmentAdapter(ArrayList<TabInfo> tabInfos) {
            super(getChildFragmentManager());
            this.tabInfos = tabInfos;
        }

        /**
         * 这个方法必须要重写
         */
        @Override
        public int getIconResId(int index) {
            // IconPagerAdapter requires this method. The tabs themselves use only the title
            // resource.
            return tabInfos.get(index).iconResId;
        }

        public int getTitleResId(int index) {
            return tabInfos.get(index).titleResId;
        }

        @Override
        public int getCount() {
            return tabInfos.size();
        }

        @Override
        public Fragment getItem(int position) {
            return tabInfos.get(position).fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }


    }

    /**
     * Holds one tab's fragment, icon resource and title resource, read by TabFragmentAdapter.
     */
    private class TabInfo {
        private Fragment fragment;
        private int iconResId;
        private int titleResId;

        public TabInfo(Fragment fragment, int iconResId, int titleResId) {
            this.fragment = fragment;
            this.iconResId = iconResId;
            this.titleResId = titleResId;
        }
    }

    @Override
    public boolean onBackPressed() {
        finishFragment();
        return super.onBackPressed();
    }

    /**
     * Maps the tab to an order type: 0 to "1", 1 to "3", and 2 to "2". The sale tab's "3" matches
     * the type FootprintActiviteFragment uses to request its list.
     */
    private void deleteMemberFootprint() {
        showProgress();
        StringBuffer orderType = new StringBuffer();
        switch (selectPositions) {
            case 0:
                orderType.append("1");
                break;
            case 1:
                orderType.append("3");
                break;
            case 2:
                orderType.append("2");
                break;
        }
        PostSubscriber subscriber = new PostSubscriber<>();
        Subscriber m = subscriber.getSubscriber(callback_deletefootprint);
        UserManager.deleteMemberFootprint(orderType.toString(), m);
    }

    /**
     * Posts a refresh of type 101, 102 or 103 for the tab selected when the response arrives. The
     * matching child clears its adapter and reloads from page 0.
     */
    ResponseResultListener callback_deletefootprint = new ResponseResultListener() {
        @Override
        public void success(Object o) {
            hideProgress();
            CURRENTPAGE = 0;
            switch (selectPositions) {
                case 0:
                    EventBus.getDefault().post(new FootprintRefreshEvent(101));
                    break;
                case 1:
                    EventBus.getDefault().post(new FootprintRefreshEvent(102));
                    break;
                case 2:
                    EventBus.getDefault().post(new FootprintRefreshEvent(103));
                    break;
            }

        }

        // A failure only hides progress. No message is shown and no tab is refreshed.
        @Override
        public void fialed(String errcode, String msg) {
            hideProgress();
        }
    };

    /**
     * Stores the reported size for the tab matching the event type and ignores unknown types.
     * These values are what showTipDialog checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListSize(FootprintSizeEvent event) {
        if(event == null)
            return;
        if (event.getType() == 101) {
            goodsListSize = event.getSize();
        } else if (event.getType() == 102) {
            activiteListSize = event.getSize();
        } else if (event.getType() == 103) {
            shopmallListSize = event.getSize();
        }
    }

}
