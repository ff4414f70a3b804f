/*
 * Hosts a five-tab order screen. setup builds one fragment per tab and pairs each with its title
 * in a TabInfo list, and that list backs both the pager adapter and the custom tab views. The
 * integer extra "curturnPage" picks the tab, both at creation and when a new intent arrives. An
 * optional "collegeStudentUrl" extra opens a web page for result, and when request 20201 returns,
 * the visible tab is refreshed if it is the all-orders or unpaid fragment. onDestroy stops the
 * countdowns held by those same two fragment types.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.CommentFragment;
import com.jq.mz.fragments.CommentFragment_;
import com.jq.mz.fragments.MyOrderAllFragment;
import com.jq.mz.fragments.MyOrderAllFragment_;
import com.jq.mz.fragments.ReceivingFragment;
import com.jq.mz.fragments.ReceivingFragment_;
import com.jq.mz.fragments.UnpaidFragment;
import com.jq.mz.fragments.UnpaidFragment_;
import com.jq.mz.fragments.WaitingDeliveryFragment;
import com.jq.mz.fragments.WaitingDeliveryFragment_;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.SlidingTabLayout;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 订单主界面
 */

@EActivity(R.layout.activity_singleberserk)
public class MyOrderActivity extends BaseActivity {
    /**
     * The three view fields are assigned by MyOrderActivity_.onViewChanged just before initView
     * runs, and they are null until then.
     */
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @ViewById(R.id.pager)
    ViewPager mPager;
    /**
     * Created in setup. onNewIntent, onActivityResult and onDestroy dereference it, so they rely
     * on initView having already run.
     */
    TabFragmentAdapter fragmetAdapter;
    /**
     * TabFragmentAdapter is given this same list object, so its writes to TabInfo.fragment are
     * visible here. A tab's list index equals its page and tab position.
     */
    ArrayList<TabInfo> infos = new ArrayList<>();
    /**
     * Lets setup tell a fresh launch from a recreation, so the collegeStudentUrl page is opened
     * only once and not again after, say, a rotation.
     */
    private boolean restoredState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // MyOrderActivity_.onCreate calls this method and only afterwards sets the layout that
        // triggers initView and setup, so the flag is already set when setup reads it.
        restoredState = savedInstanceState != null;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes the getIntent call just below, and any later one, read
        // the new extras instead of the launch extras.
        setIntent(intent);
        setCurturnPage(getIntent().getIntExtra("curturnPage", 0));

        // Positions 0 and 1 are the all-orders and unpaid tabs, in the order setup adds them. Both
        // lists are reloaded on every new intent, whichever tab gets selected.
        BaseFragment allOrderfragment = (BaseFragment) fragmetAdapter.getItem(0);
        BaseFragment unpaidOrderfragment = (BaseFragment) fragmetAdapter.getItem(1);

        if (unpaidOrderfragment instanceof UnpaidFragment)
            ((UnpaidFragment) unpaidOrderfragment).refreshData(new RefreshListener(true));
        if (allOrderfragment instanceof MyOrderAllFragment)
            ((MyOrderAllFragment) allOrderfragment).refreshData(new RefreshListener(true));

    }

    @AfterViews
    public void initView() {
        LogUtil.E("MyOrderActivity", "initView");


        // The window changes apply only above KitKat, so on API 19 and below only the status text
        // colour call runs.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 清除透明状态栏
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);  //布局延伸到状态栏下
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT); //最后设置状态栏为透明色
            }
            StatusBarUtil.setStatusBar(getActivity(), false, false);
        }
        StatusBarUtil.setStatusTextColor(true, this, true);
        // Must come before any use of fragmetAdapter, since setup is where the adapter is created
        // and the starting tab is applied.
        setup();

        mNavbar.setMiddleTitle(getString(R.string.allorder));
        mNavbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        mNavbar.setTopBackGround(R.color.white);
        mNavbar.setLeftMenuIcon(R.drawable.ico_right_arrow_black);
        // The left menu closes this screen after the listener's own super implementation runs.
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                MyOrderActivity.this.finish();
            }
        });
    }

    /**
     * Builds the tabs, then reads the intent. The four status tabs get one shared Bundle with
     * noNarbar set to true, while the all-orders fragment gets no arguments.
     */
    private void setup() {
        MyOrderAllFragment allOrderfragment;
        UnpaidFragment unpaidOrderfragment;
        WaitingDeliveryFragment waitingDeliveryFragment;
        ReceivingFragment receivingFragment;
        CommentFragment commentFragment;
        Bundle bundle = new Bundle();
        bundle.putBoolean("noNarbar", true);
        unpaidOrderfragment = UnpaidFragment_.builder().build();
        waitingDeliveryFragment = WaitingDeliveryFragment_.builder().build();
        receivingFragment = ReceivingFragment_.builder().build();
        commentFragment = CommentFragment_.builder().build();

        unpaidOrderfragment.setArguments(bundle);
        waitingDeliveryFragment.setArguments(bundle);
        receivingFragment.setArguments(bundle);
        commentFragment.setArguments(bundle);
        allOrderfragment = MyOrderAllFragment_.builder().build();
        // The order of the adds fixes the positions: 0 all, 1 pending payment, 2 to be delivered,
        // 3 to be received, 4 to be commented. The curturnPage extra, onNewIntent and
        // onActivityResult all index into this order.
        TabInfo tabinfo = new TabInfo(allOrderfragment, R.string.all);// 全部
        infos.add(tabinfo);
        tabinfo = new TabInfo(unpaidOrderfragment, R.string.tab_ming_pending_payment);//待付款
        infos.add(tabinfo);
        tabinfo = new TabInfo(waitingDeliveryFragment, R.string.tab_ming_to_be_delivered);//待发货
        infos.add(tabinfo);
        tabinfo = new TabInfo(receivingFragment, R.string.tab_ming_to_be_received);//待收货
        infos.add(tabinfo);
        tabinfo = new TabInfo(commentFragment, R.string.tab_ming_to_be_comment);//待评价
        infos.add(tabinfo);
        fragmetAdapter = new TabFragmentAdapter(infos);
        mPager.setAdapter(fragmetAdapter);
        mSlidingTabLayout.setupWithViewPager(mPager);
        mSlidingTabLayout.setIndicationColor(R.color.colorPrimary);
        mSlidingTabLayout.setSlideHeightAndWidhth(Utils.dip2px(getActivity(), 30), Utils.dip2px(getActivity(), 2));
        // Each tab that exists gets getTabView(i), which reads infos at the same index. The tab
        // count must therefore not exceed infos.size(), or getTabView throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < mSlidingTabLayout.getTabCount(); i++)
            if (mSlidingTabLayout.getTabAt(i) != null)
                mSlidingTabLayout.getTabAt(i).setCustomView(getTabView(i));
        // Only scrolling matters here. Each scroll frame passes the page index and its fractional
        // offset, from 0 to 1, so the indicator follows the swipe between two tabs.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mSlidingTabLayout.redrawIndicator(position, positionOffset);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {

            }

        });
        // Read before the optional web launch and applied after it, so the chosen tab is selected
        // even when the web page opens on top.
        int curturnPage = getIntent().getIntExtra("curturnPage", 0);
        LogUtil.E("MyOrderActivity", "curturnPage==" + curturnPage);
        String collegeStudentUrl = getIntent().getStringExtra("collegeStudentUrl");
        // A missing or empty URL opens nothing. A restored activity also skips this, since the
        // page was already opened on the first launch.
        if (!restoredState && !TextUtils.isEmpty(collegeStudentUrl)) {// 打开传入的网页，返回后刷新当前页
            Intent intent = new Intent(getActivity(), WebActivity_.class);
            intent.putExtra("URL", collegeStudentUrl);
            // onActivityResult matches 20201 to refresh the tab that is visible when the page
            // returns.
            startActivityForResult(intent, 20201);
        }
        setCurturnPage(curturnPage);
        // With a limit equal to getCount (5 pages), every page is within range of any current
        // page, so switching tabs does not recreate fragments.
        mPager.setOffscreenPageLimit(fragmetAdapter.getCount());
    }

    /**
     * Inflates item_textview with no parent and sets its homeTitle text from the TabInfo at
     * position. position must lie in 0 to infos.size() - 1.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_textview, null);
        TabInfo info = infos.get(position);
        TextView textView = ((TextView) view.findViewById(R.id.homeTitle));
        textView.setText(info.getTitleResId());

        return view;
    }

    /**
     * ViewPager clamps out-of-range values, so a curturnPage of 7 selects tab 4 and a negative one
     * selects tab 0.
     */
    public void setCurturnPage(int currturnPage) {
        mPager.setCurrentItem(currturnPage);
    }

    private View createTabView(@StringRes int resId) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.item_textview, null);
        TextView textView = ((TextView) view.findViewById(R.id.homeTitle));
        textView.setText(resId);
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. It stops the countdowns of the all-orders and unpaid
        // fragments and skips the other tab types.
        for (int i = 0; i < fragmetAdapter.getCount(); i++) {
            BaseFragment fragment = (BaseFragment) fragmetAdapter.getItem(i);
            if (fragment instanceof MyOrderAllFragment) {
                ((MyOrderAllFragment) fragment).setTimecountFinish();
            } else if (fragment instanceof UnpaidFragment) {
                ((UnpaidFragment) fragment).setTimecountFinish();
            }
        }
    }

    /**
     * Serves the fragments held in TabInfo; instantiateItem stores the fragment actually shown,
     * which may be one restored by the fragment manager. destroyItem is empty, so a
     * page's fragment is never detached when it leaves the offscreen range.
     */
    private class TabFragmentAdapter extends FragmentPagerAdapter {

        /**
         * Holds the activity's infos list itself, not a copy.
         */
        private ArrayList<TabInfo> tabInfos;

        public TabFragmentAdapter(ArrayList<TabInfo> info) {
            // Registers with the activity's support FragmentManager, which can hand back restored
            // fragments through instantiateItem.
            super(getSupportFragmentManager());
            this.tabInfos = info;
        }

        public int getTitleResId(int position) {
            return tabInfos.get(position).titleResId;
        }

        @Override
        public int getCount() {
            return this.tabInfos.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance instead of building a new one. FragmentPagerAdapter
            // calls this only when it finds no fragment already tagged for the page, and the
            // activity calls it directly to reach the live tab fragments.
            return tabInfos.get(position).fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Example: after recreation, setup builds five new fragments, but super returns the
            // restored one for each page. This line puts the restored instance into TabInfo, so
            // refresh and countdown calls reach the fragment actually shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            tabInfos.get(position).fragment = fragment;
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    /**
     * Pairs a page's fragment with its tab title string resource. The fragment field changes when
     * the adapter rebinds it.
     */
    private class TabInfo {
        private Fragment fragment;
        private int titleResId;

        public TabInfo(Fragment fragment, int titleResId) {
            this.fragment = fragment;
            this.titleResId = titleResId;
        }

        public int getTitleResId() {
            return titleResId;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This refresh runs before the null check, so returning from the web page refreshes the
        // current tab even when no result Intent comes back.
        if (requestCode == 20201) {
            int curIndex = mPager.getCurrentItem();
            BaseFragment curFragment = (BaseFragment) fragmetAdapter.getItem(curIndex);
            if (curFragment instanceof UnpaidFragment)
                ((UnpaidFragment) curFragment).refreshData(new RefreshListener(true));
            if (curFragment instanceof MyOrderAllFragment)
                ((MyOrderAllFragment) curFragment).refreshData(new RefreshListener(true));
        }
        if (null == data)
            return;
        // For any request code, a result of 1001 with data switches to its curturnPage extra. The
        // extra defaults to 0, and setCurturnPage clamps values out of range.
        if (resultCode == 1001) {
            int curturnPage = data.getIntExtra("curturnPage", 0);
            setCurturnPage(curturnPage);
        }
    }
}
