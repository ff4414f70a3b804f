/*
 * Hosts three child pages in a tab strip bound to a pager. The pager is built as soon as the views
 * are bound when the argument isLoadData is true, or otherwise later, when the owner calls
 * initFirstData. The isFirst flag lets only one of these two paths build it. Of the children, only
 * the first is told to load at once. The other two get isLoadData false and are told to load
 * through their own initFirstData when their page is selected.
 */
package com.jq.mz.fragments.living.findDynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.adapters.ComFragmentAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.views.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_find_funy_send_circle)
public class FindFunySendCircleFragment extends BaseFragment {
    @ViewById(R.id.mTabLayoutStatic)
    TabLayout mSlidingTabLayout;

    @ViewById(R.id.mViewpager)
    NoScrollViewPager mViewpager;

    /**
     * Tab titles, read by index in getTabView. initViewpager appends to this list, so it lines up
     * with fragmentList only while that build runs once.
     */
    List<String> listMenu = new ArrayList<>();

    /**
     * Child pages in tab order. The page listener looks them up by the selected position.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Index of the tab selected when the pager is built; 0 selects the first tab.
     */
    private int viewpagerSetCurrentItem = 0;

    private boolean isLoadData = false;
    /**
     * Stays true until the pager is built, so the build paths in initView and initFirstData don't
     * both run.
     */
    private boolean isFirst = true;
    private ComFragmentAdapter comFragmentAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @AfterViews
    public void initView() {
        // Needs an argument bundle to have been set. A missing key reads as false, which leaves
        // the build to initFirstData.
        isLoadData = getArguments().getBoolean("isLoadData",false);
        initview();
        initEvent();

        if(isLoadData)
        {
            initViewpager();
            isFirst = false;
        }
    }

    /**
     * Lets an owner build this page later. It does nothing until the views are bound, because
     * mViewpager is null before binding and after the view is destroyed.
     */
    public void initFirstData()
    {
        if(mViewpager == null)
            return;
        hideProgress();

        // After the first build, later calls only hide the progress indicator.
        if(isFirst)
        {
            initViewpager();
            isFirst = false;
        }

    }

    public void initViewpager()
    {
        mViewpager.setNoScroll(true);
        listMenu.add("每日爆款");
        listMenu.add("宣传素材");
        listMenu.add("商学院");

        // Only this first child starts with isLoadData true, and it is the page shown when the tab
        // at index 0 is selected.
        FindFunySendCircleDailyHotFragment findFunySendCircleDailyHotFragment = FindFunySendCircleDailyHotFragment_.builder().build();
        Bundle dailyHotArg = new Bundle();
        dailyHotArg.putBoolean("isLoadData",true);
        findFunySendCircleDailyHotFragment.setArguments(dailyHotArg);

        FindFunySendCirclePublicityMaterialFragment findFunySendCirclePublicityMaterialFragment = FindFunySendCirclePublicityMaterialFragment_.builder().build();
        Bundle findFunySendCirclePublicityMaterialArg = new Bundle();
        findFunySendCirclePublicityMaterialArg.putBoolean("isLoadData",false);
        findFunySendCirclePublicityMaterialFragment.setArguments(findFunySendCirclePublicityMaterialArg);

        FindFunySendCircleBusinessCollegeFragment findFunySendCircleBusinessCollegeFragment = FindFunySendCircleBusinessCollegeFragment_.builder().build();
        Bundle findFunySendCircleBusinessCollegeArg = new Bundle();
        findFunySendCircleBusinessCollegeArg.putBoolean("isLoadData",false);
        findFunySendCircleBusinessCollegeFragment.setArguments(findFunySendCircleBusinessCollegeArg);


        fragmentList.add(findFunySendCircleDailyHotFragment);
        fragmentList.add(findFunySendCirclePublicityMaterialFragment);
        fragmentList.add(findFunySendCircleBusinessCollegeFragment);



        // A limit equal to the page count (3) keeps every child alive once it is created, so
        // switching back to a page does not tear it down.
        mViewpager.setOffscreenPageLimit(fragmentList.size());
        // The child fragment manager is used because these pages are nested inside this fragment.
        comFragmentAdapter = new ComFragmentAdapter(getChildFragmentManager(), fragmentList);
        mViewpager.setAdapter(comFragmentAdapter);
        //绑定到ViewPager
        mSlidingTabLayout.setupWithViewPager(mViewpager);
        mSlidingTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The tab count comes from the adapter, so each index must have a title in listMenu, or
        // getTabView fails on listMenu.get.
        for (int i = 0; i < mSlidingTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mSlidingTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        mSlidingTabLayout.getTabAt(viewpagerSetCurrentItem).select();//默认
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getView();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public View getTabView(int position) {
        // Inflated without a parent because the tab takes the view as its custom view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_select_find_fun_send_circle, null);
        TextView tv = view.findViewById(R.id.homeTitle);
        String tabName = listMenu.get(position);
        tv.setText(tabName);
        return view;
    }

    private void initEvent() {

        mSlidingTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });



        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Selecting a page triggers that child's lazy load. A position outside fragmentList is
            // ignored.
            @Override
            public void onPageSelected(int position) {
                if(fragmentList == null)
                {
                    return ;
                }

                if(position >= 0 && fragmentList.size() > position)
                {
                    // Each child type is checked and cast separately to reach its own
                    // initFirstData. A fragment of any other type is skipped.
                    if(fragmentList.get(position) instanceof FindFunySendCircleBusinessCollegeFragment)
                    {
                        ((FindFunySendCircleBusinessCollegeFragment)fragmentList.get(position)).initFirstData();
                    }
                    else if(fragmentList.get(position) instanceof FindFunySendCircleDailyHotFragment)
                    {
                        ((FindFunySendCircleDailyHotFragment)fragmentList.get(position)).initFirstData();
                    }
                    else if(fragmentList.get(position) instanceof FindFunySendCirclePublicityMaterialFragment)
                    {
                        ((FindFunySendCirclePublicityMaterialFragment)fragmentList.get(position)).initFirstData();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initview() {
    }
}
