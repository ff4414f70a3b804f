/*
 * Shows a tabbed pager of category pages. On start it styles the status bar, reads a type and an
 * optional category id from the intent, and requests the category list for that type. A non-empty
 * reply builds one DailyFragment per category and wraps each in a TabInfo that the adapter, the
 * tab bar and the timer all share. It then opens the tab whose category matches the id. An empty
 * or failed reply shows the empty layout instead, and a handler runnable calls every fragment once
 * a second from initView until onDestroy.
 */
package com.jq.mz.activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.DailyFragment;
import com.jq.mz.fragments.DailyFragment_;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.GetProductCategoryManageRequest;
import com.jq.mz.network.models.responses.GetProductCategoryManageListResponse;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.NavBarDaily;
import com.jq.mz.views.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_daily)
public class DailyActivity extends BaseActivity {
    /**
     * Intent extra key for the type; it is also handed on to each fragment under the same key.
     */
    public static final String DAILY_TYPE = "daily_type";
    /**
     * Read from the intent and set to 0 when the extra is absent; sent as a string in the category
     * request, so TYPE_GOODS becomes "1".
     */
    private int dailyType;
    public static final int TYPE_GOODS = 1;
    public static final int TYPE_SHOPS = 2;

    @ViewById(R.id.mNavbar)
    NavBarDaily mNavbar;
    @ViewById(R.id.pager)
    ViewPager mPager;
    @ViewById(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @ViewById(R.id.emptyLayout)
    View emptyView;
    @ViewById(R.id.txtGoshopping)
    TextView txtGoshopping;
    /**
     * Null until the first successful load; the timer runnable checks it before touching any tab.
     */
    TabFragmentAdapter fragmetAdapter;
    /**
     * Rebuilt by setup on each successful load; setSelectView reads its size to know how many tabs
     * to restyle.
     */
    private ArrayList<TabInfo> infos;
    /**
     * 传递的productType1Id定位到 导航的某一个产品类型
     */
    private String productType1Id;
    /**
     * Index of the tab to open. It stays 0 when no category matches, and setup does not reset it,
     * so a later load keeps the earlier index unless a new match replaces it.
     */
    int loadParentPosition = 0;
    @AfterViews
    public void initView() {
        // Above API 19 this clears the translucent flag and lets the layout extend behind the
        // status bar. From API 21 it also makes the bar transparent, and only then is
        // StatusBarUtil applied.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {//如果版本大于19
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//这句是放内容布局在statues bar 的下面
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 状态栏需要设置成透明色
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            StatusBarUtil.setStatusBar(getActivity(), false, false);
        }
        StatusBarUtil.setStatusTextColor(false, this, false);
        dailyType = getIntent().getIntExtra(DAILY_TYPE, 0);

        // Optional; when it is empty or missing, no tab is matched and the first page opens.
        productType1Id = getIntent().getStringExtra("productType1Id");

        mNavbar.setLeftImageView(R.drawable.back_icon);
        mNavbar.setMiddleImageView(R.drawable.ico_daily_shops_white);
        // The retry label starts out visible and reruns the request when tapped; the reply
        // handlers show or hide it afterwards.
        txtGoshopping.setText("点击刷新");
        txtGoshopping.setVisibility(View.VISIBLE);
        txtGoshopping.setOnClickListener(view -> {
            initData();
        });
        mNavbar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DailyActivity.this.finish();
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Forwards the page index and scroll fraction on every scroll frame to the custom
                // tab layout.
                mSlidingTabLayout.redrawIndicator(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Bolds the newly selected tab title and removes bold from the rest.
                setSelectView(position);
            }
        });
        // The one-second tick starts at once, before any data arrives, but it does nothing until
        // fragmetAdapter exists.
        initData();
        if (mHandle != null) {
            mHandle.postDelayed(mRunnable, 1000);
        }
    }

    /**
     * Shows a progress dialog, asks for the categories of dailyType and registers the call through
     * addSubscription; each reply closes the progress first.
     */
    private void initData() {
        showProgress("正在加载...");
        GetProductCategoryManageRequest getProductCategoryManageRequest = new GetProductCategoryManageRequest(dailyType + "");
        addSubscription(new InterfaceManager().getProductCategoryManage(getProductCategoryManageRequest, new ResultResponseListener<List<GetProductCategoryManageListResponse>>() {
            @Override
            public void success(List<GetProductCategoryManageListResponse> responses, String code, String typeName, String msg) {
                closeProgress();
                // A non-empty list builds the tabs. An empty list shows the empty layout and hides
                // the retry label, while fialed shows both so the user can try again.
                if (responses.size() > 0) {
                    setup(responses);
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    txtGoshopping.setVisibility(View.GONE);
                }
            }

            @Override
            public void fialed(String code, String msg, boolean b) {
                closeProgress();
                emptyView.setVisibility(View.VISIBLE);
                txtGoshopping.setVisibility(View.VISIBLE);
            }
        }));
    }

    private void setup(List<GetProductCategoryManageListResponse> responses) {
        infos = new ArrayList<>();
        // The first pass picks the tab to open, and the last category whose productType1Id equals
        // the passed id wins. Example: with ids A, B and C and productType1Id B, the index becomes
        // 1, so tab 1's fragment gets loadFromParent true and the pager opens on page 1.
        for (int i = 0, loopCount = responses.size(); i < loopCount; i++) {//根据productType1Id定位tab位置
            GetProductCategoryManageListResponse item = responses.get(i);
            if (!TextUtils.isEmpty(productType1Id) && productType1Id.equals(item.getProductType1Id())) {
                loadParentPosition = i;
            }
        }
        for (int i = 0, loopCount = responses.size(); i < loopCount; i++) {
            GetProductCategoryManageListResponse item = responses.get(i);
            setDailyFragment(infos, item, loadParentPosition == i);
        }
        fragmetAdapter = new TabFragmentAdapter(infos);
        mPager.setAdapter(fragmetAdapter);
        // Keeps every page alive, so fragments far from the current page are not torn down while
        // swiping.
        mPager.setOffscreenPageLimit(infos.size());
        // Tabs must be built after the adapter is set, since they are taken from the pager.
        setupTabLayout(infos);
        setCurturnPage(loadParentPosition);
    }

    /**
     * Only the fragment at the chosen index gets loadFromParent true. Each fragment receives its
     * category's sourceProductTypeId, and the tab title comes from sourceProductTypeName.
     */
    private void setDailyFragment(ArrayList<TabInfo> infos, GetProductCategoryManageListResponse item, boolean loadFromParent) {
        DailyFragment fragment = DailyFragment_.builder().build();
        Bundle bundle = new Bundle();
        bundle.putInt(DailyActivity.DAILY_TYPE, dailyType);
        bundle.putString("sourceProductTypeId", item.getSourceProductTypeId());
        bundle.putBoolean("loadFromParent", loadFromParent);
        fragment.setArguments(bundle);
        infos.add(new TabInfo(fragment, item.getSourceProductTypeName()));
    }

    /**
     * Returns the fragment instances built in setup rather than creating new ones in getItem;
     * instantiateItem stores the fragment actually shown, which may be one restored by the
     * fragment manager.
     */
    private class TabFragmentAdapter extends FragmentPagerAdapter {
        /**
         * This is the same list instance as infos, so the fragments swapped in by instantiateItem
         * are visible to the timer runnable.
         */
        private ArrayList<TabInfo> tabInfos;

        public TabFragmentAdapter(ArrayList<TabInfo> tabInfos) {
            super(getSupportFragmentManager());
            this.tabInfos = tabInfos;
        }

        public String getTitle(int position) {
            return tabInfos.get(position).title;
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
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (item instanceof Fragment) {
                // Storing the instance actually returned keeps later getItem calls and the timer
                // pointed at the attached fragment.
                tabInfos.get(position).fragment = (Fragment) item;
            }
            return item;
        }

        /**
         * Leaving this empty skips the superclass detach, so a page stays attached once it has
         * been created.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    /**
     * Pairs a page fragment with its tab title; the adapter may reassign the fragment.
     */
    private class TabInfo {
        private Fragment fragment;
        private String title;

        public TabInfo(Fragment fragment, String title) {
            this.fragment = fragment;
            this.title = title;
        }
    }

    /**
     * Toggles fake bold on each tab's title paint, skipping any tab or custom view that does not
     * exist yet.
     */
    private void setSelectView(final int position) {
        for (int i = 0; i < infos.size(); i++) {
            TabLayout.Tab tabAt = mSlidingTabLayout.getTabAt(i);
            if (tabAt != null) {
                View customView = tabAt.getCustomView();
                if (customView != null) {
                    TextView titleView = (TextView) customView.findViewById(R.id.homeTitle);
                    TextPaint paint = titleView.getPaint();
                    if (i == position) {//被选中
                        paint.setFakeBoldText(true);
                    } else {
                        paint.setFakeBoldText(false);
                    }
                }
            }
        }
    }

    /**
     * Clears the old tabs, rebuilds them from the pager adapter and gives each one a custom title
     * view. The call infos.get(i) relies on the tab count equalling the number of entries.
     */
    public void setupTabLayout(List<TabInfo> infos) {
        mSlidingTabLayout.removeAllTabs();
        mSlidingTabLayout.setupWithViewPager(mPager);
        mSlidingTabLayout.setIndicationColor(R.color.white);
        mSlidingTabLayout.setSlideHeightAndWidhth(Utils.dip2px(getActivity(), 30), Utils.dip2px(getActivity(), 2));
        for (int i = 0; i < mSlidingTabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = mSlidingTabLayout.getTabAt(i);
            if (tabAt != null)
                tabAt.setCustomView(getTabView(i, infos.get(i)));
        }
        mSlidingTabLayout.setRealTablayoutWidth();
    }

    public View getTabView(int position, TabInfo info) {
        // Inflated without a parent, so the layout's root params are not applied; the title text
        // is always white.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_select_coupon, null);
        TextView titleView = (TextView) v.findViewById(R.id.homeTitle);
        titleView.setTextColor(getResources().getColor(R.color.white));
        titleView.setText(info.title);
        return v;
    }

    /**
     * Moves the pager; a real page change fires onPageSelected, which restyles the titles.
     */
    public void setCurturnPage(int i) {
        mPager.setCurrentItem(i);
    }

    Handler mHandle = new Handler();
    /**
     * Calls setCurturnTimePlu on each DailyFragment tab and then reposts itself, so it repeats
     * every second until onDestroy empties the handler queue.
     */
    Runnable mRunnable=new Runnable() {
        @Override
        public void run() {
            if(fragmetAdapter != null && fragmetAdapter.tabInfos != null && fragmetAdapter.tabInfos.size()>0){
                for(int i = 0; i< fragmetAdapter.tabInfos.size() ; i++){
                    if(fragmetAdapter.tabInfos.get(i).fragment instanceof DailyFragment){
                        ((DailyFragment)fragmetAdapter.getItem(i)).setCurturnTimePlu();
                    }
                }
            }

            if(mHandle != null)
                mHandle.postDelayed(mRunnable,1000);
        }
    };

    @Override
    protected void onDestroy() {
        // Removing all callbacks stops the self-reposting runnable from reaching fragments after
        // the activity is gone.
        if(mHandle != null)
            mHandle.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
