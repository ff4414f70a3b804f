/*
 * Hosts the add-goods screen as a tab pager of AddGoodsFragment pages, one per source: the user's
 * window, the whole site, and a merchant tab only when a merchant id is passed. onActivityCreated
 * finds the views, initView reads the arguments and sets up the status bar, and initTabLayout
 * builds the pages, custom tab views, indicator width and page listener. Each page receives the
 * same goods ids, merchant id and scene id plus its own 1-based reqType; the first loads at once
 * and the others load when selected. onDestroy clears the static my, all and list maps.
 */
package com.jq.mz.fragments.living.findDynamic;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.living.findDynamic.AddGoodsActivity;
import com.jq.mz.adapters.ComFragmentAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.NoScrollViewPager;
import com.jq.mz.views.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddGoodHomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Being static, these string maps keep their contents across fragment instances until they are
     * cleared.
     */
    public static Map<String, String> ADD_MAP_FROM_MY = new ArrayMap<>();
    public static Map<String, String> ADD_MAP_FROM_ALL = new ArrayMap<>();
    public static Map<String, String> ADD_MAP_FROM_MERCHANTS = new ArrayMap<>();
    public static Map<String, String> ADD_MAP_FROM_LIST = new ArrayMap<>();

    SlidingTabLayout mTabLayoutStatic;
    private ImageView ivBack;
    NoScrollViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private ComFragmentAdapter comFragmentAdapter;
    private List<String> tabNames = new ArrayList<>();
    private String addGoodType = "";
    private String addGoodIds = "";
    private String mechatId;
    private String liveSceneId;
    private boolean isLiveFrom;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_normal_parent, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is null only if onCreateView returned no view, in which case nothing is set up.
        if (getView() != null) {
            findView(getView());
        }
    }

    private void findView(View view) {
        mTabLayoutStatic = view.findViewById(R.id.mTabLayout);
        viewPager = view.findViewById(R.id.view_pager);
        ivBack = view.findViewById(R.id.iv_tab_back);
        ivBack.setOnClickListener(this);
        initView();
    }

    public void initView() {
        // Without arguments no tabs are built and the pager stays empty.
        if (getArguments() == null) {
            return;
        }
        addGoodType = getArguments().getString("add_good_type");
        addGoodIds = getArguments().getString("publishLiveGoodsId");
        mechatId = getArguments().getString("publishLiveMechat");
        liveSceneId = getArguments().getString("liveSceneId");
        isLiveFrom = getArguments().getBoolean("isLiveScenePage", false);
        // The back button is hidden when the screen is opened from a live scene; initTabLayout
        // widens the tab strip to match.
        ivBack.setVisibility(isLiveFrom ? View.GONE : View.VISIBLE);
        // 设置状态栏颜色
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            StatusBarUtil.setStatusBar(getActivity(), false, false);
        }
        StatusBarUtil.setStatusTextColor(true, getActivity(), true);
        initTabLayout();
    }

    /**
     * 初始化tablayout
     */
    public void initTabLayout() {
        viewPager.setNoScroll(false);
        tabNames.add("我的橱窗");
        tabNames.add("全站");
        if (!TextUtils.isEmpty(mechatId)) {
            tabNames.add("商家");
        }
        // i runs from 1 to the tab count, so reqType is "1", "2" and, with a merchant id, "3";
        // only i == 1 gets isLoadData true.
        for (int i = 1; i <= tabNames.size(); i++) {
            AddGoodsFragment addGoodsFragment = AddGoodsFragment_.builder().build();
            Bundle bundle = new Bundle();
            bundle.putString("reqType", i + "");
            bundle.putString("add_good_type", addGoodType);
            bundle.putString("publishLiveGoodsId", addGoodIds);
            bundle.putString("publishLiveMechat", mechatId);
            bundle.putString("liveSceneId", liveSceneId);
            bundle.putBoolean("isLoadData", i == 1);
            addGoodsFragment.setArguments(bundle);
            fragmentList.add(addGoodsFragment);
        }
        // The first call creates the adapter and attaches it to the pager; a later call hands the
        // rebuilt list to the existing adapter instead.
        if (comFragmentAdapter != null) {
            comFragmentAdapter.removeAllFragment(fragmentList);
        } else {
            comFragmentAdapter = new ComFragmentAdapter(getChildFragmentManager(), fragmentList);
            viewPager.setAdapter(comFragmentAdapter);
        }

        // The limit equals the page count, for example 3 with a merchant tab, so every page stays
        // alive and keeps its loaded data while the user switches tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        mTabLayoutStatic.setupWithViewPager(viewPager);
        mTabLayoutStatic.setSlideHeightAndWidhth(Utils.dip2px(getActivity(), 80), Utils.dip2px(getActivity(), 2));
        for (int i = 0; i < mTabLayoutStatic.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayoutStatic.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(tabNames.get(i)));
                if (tab.getCustomView() != null) {
                    // The tag on the custom view's parent records the tab index.
                    View tabView = (View) tab.getCustomView().getParent();
                    tabView.setTag(i);
                }
            }
        }

        // The strip width is the screen width minus 45dp when the back button is hidden, or minus
        // 90dp when it is visible.
        if (isLiveFrom) {
            mTabLayoutStatic.setRealTablayoutWidth(Tool.getScreenWidth(getActivity()) - Utils.dip2px(getActivity(), 45));
        } else {
            mTabLayoutStatic.setRealTablayoutWidth(Tool.getScreenWidth(getActivity()) - Utils.dip2px(getActivity(), 45 * 2));
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator follows the drag offset, so it slides between tabs during a swipe.
                mTabLayoutStatic.redrawIndicator(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Out-of-range positions are ignored; otherwise the selected page is told to load
                // its first data, which is how pages that started without isLoadData get filled.
                if (fragmentList == null || position < 0 || fragmentList.size() <= position) {
                    return;
                }
                ((AddGoodsFragment) comFragmentAdapter.getItem(position)).initFirstData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public View getTabView(String title) {
        // Inflated without a parent; setCustomView then attaches it to the tab.
        View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.item_taoke_tab, null);
        TextView textView = tabView.findViewById(R.id.homeTitle);
        textView.setTextSize(15);
        textView.setText(title);
        return tabView;
    }

    @Override
    public void onDestroy() {
        // Clearing here leaves these static maps empty the next time the screen opens.
        if (ADD_MAP_FROM_MY != null) ADD_MAP_FROM_MY.clear();
        if (ADD_MAP_FROM_ALL != null) ADD_MAP_FROM_ALL.clear();
        if (ADD_MAP_FROM_LIST != null) ADD_MAP_FROM_LIST.clear();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_tab_back) {
            // Inside AddGoodsActivity the whole activity closes; in any other host only this
            // fragment is finished.
            if (getActivity() instanceof AddGoodsActivity) {
                getActivity().finish();
            } else {
                finishFragment();
            }
        }
    }
}
