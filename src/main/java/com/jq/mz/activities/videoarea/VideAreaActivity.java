/*
 * Shows a screen of video columns as swipeable tabs, one page per menu item fetched from the
 * network. The generated subclass binds the views and then calls afterView, which styles the
 * status bar and starts the menu request. A successful, non-empty response builds one fragment per
 * item: a VideoLivingFragment when the item's type is "0", a VideoListFragment otherwise. Each
 * fragment gets the item's name, its selected flag and the item itself as arguments. The pager and
 * tabs are then wired once and open on the selected item. An empty result or a failed request
 * shows a view inflated from a ViewStub, and on failure it adds a refresh link that repeats the
 * request.
 */
package com.jq.mz.activities.videoarea;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.ComFragmentAdapter;
import com.jq.mz.fragments.video.VideoListFragment;
import com.jq.mz.fragments.video.VideoListFragment_;
import com.jq.mz.fragments.video.VideoLivingFragment;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.responses.VideolistMenu;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.NoScrollViewPager;
import com.jq.mz.views.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_videoarea)
public class VideAreaActivity extends BaseActivity {
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @ViewById(R.id.mViewpager)
    NoScrollViewPager mViewpager;
    @ViewById(R.id.mViewStub)
    ViewStub mViewStub;
    /**
     * Stays null until showEmptyView first inflates the stub; hideEmptyView relies on that null to
     * do nothing before then.
     */
    private View emptyView;
    private TextView txtGoshopping;

    /**
     * Menu items in response order; index i here is also fragment i and tab i, which getTabView
     * depends on.
     */
    List<VideolistMenu> mTbList = new ArrayList<>();
    List<Fragment> framentList = new ArrayList<>();


    /**
     * Runs from the generated subclass once the views are bound, so the annotated fields are
     * non-null here.
     */
    @AfterViews
    void afterView() {
        // Above API 19, the layout is drawn under the status bar; the transparent colour is set
        // only from API 21, where Window.setStatusBarColor exists.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            StatusBarUtil.setStatusBar(getActivity(), false, false);
        }
        StatusBarUtil.setStatusTextColor(true, VideAreaActivity.this, true);
        initData();
        initView();
        initEvent();
    }


    private ComFragmentAdapter comFragmentAdapter;

    /**
     * Success and failure both close the progress dialog first, then choose between the empty view
     * and the pages.
     */
    private void getVideoColumnMenu() {
        new InterfaceManager().getVideoColumnMenu(new ResultResponseListener<List<VideolistMenu>>() {
            @Override
            public void success(List<VideolistMenu> result, String resultCode, String resultMessage, String resultHtmlMessage) {
                closeProgress();
                // An empty list shows the empty view with the refresh link hidden, since there was
                // no network failure.
                if (result.size() == 0) {
                    showEmptyView(false);
                } else {
                    hideEmptyView();
                    // Pages are built only while mTbList is still empty, so a later successful
                    // response, such as one from the refresh link, cannot add duplicate fragments
                    // or tabs.
                    if (mTbList.size() == 0) {
                        mTbList.addAll(result);
                        // The last selected item wins: if items 1 and 3 are selected, the pager
                        // opens on 3; if none is selected, it opens on 0.
                        int pagerPosition = 0;
                        for (int j = 0; j < mTbList.size(); j++) {
                            VideolistMenu menu = mTbList.get(j);
                            if ("0".equals(menu.getType())) {
                                VideoLivingFragment fragment1 = new VideoLivingFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("titalName", menu.getName());
                                bundle.putBoolean("selectPosition", menu.isSelected());
                                bundle.putParcelable("VideoMenu", menu);
                                fragment1.setArguments(bundle);
                                framentList.add(fragment1);
                            } else {
                                // List pages come from the generated builder, while live pages use
                                // the plain constructor; both get the same three arguments.
                                VideoListFragment fragment = VideoListFragment_.builder().build();
                                Bundle bundle = new Bundle();
                                bundle.putString("titalName", menu.getName());
                                bundle.putBoolean("selectPosition", menu.isSelected());
                                bundle.putParcelable("VideoMenu", menu);
                                fragment.setArguments(bundle);
                                framentList.add(fragment);
                            }
                            if (menu.isSelected()) {
                                pagerPosition = j;
                            }

                        }

                        initTablayout(pagerPosition);

                    }

                }
            }

            @Override
            public void fialed(String resultCode, String resultMsg, boolean isShowToast) {
                closeProgress();
                // When pages already exist, a failure leaves them on screen rather than covering
                // them with the empty view.
                if (mTbList.size() == 0) {
                    showEmptyView(true);
                }
            }
        });
    }

    private void initEvent() {
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passes the fractional scroll offset so the custom indicator follows the finger
                // during a swipe.
                mSlidingTabLayout.redrawIndicator(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                // The back icon closes this screen.
                finish();
            }
        });
    }

    private void initView() {
        mNavbar.setLeftMenuIcon(R.drawable.icon_back_login);
        mNavbar.setTopBackGround(R.color.white);
        mNavbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        // Keeps one page on each side of the current page alive.
        mViewpager.setOffscreenPageLimit(1);
    }

    private void initTablayout(int nowPosition) {
        // The null check makes any later call a no-op, so the adapter and custom tab views are
        // built once from the first framentList.
        if (comFragmentAdapter == null) {
            comFragmentAdapter = new ComFragmentAdapter(getSupportFragmentManager(), framentList);
            mViewpager.setAdapter(comFragmentAdapter);
            mSlidingTabLayout.setupWithViewPager(mViewpager);
            mSlidingTabLayout.setIndicationColor(R.color.colorPrimary);
            // The indicator is 30dp wide and 2dp high, converted to pixels for this device.
            mSlidingTabLayout.setSlideHeightAndWidhth(Utils.dip2px(getActivity(), 30), Utils.dip2px(getActivity(), 2));
            // Each tab's default content is replaced with an inflated view showing the item's
            // name; setRealTablayoutWidth runs only after every custom view is in place.
            for (int i = 0; i < mSlidingTabLayout.getTabCount(); i++) {
                TabLayout.Tab tabAt = mSlidingTabLayout.getTabAt(i);
                if (tabAt != null) {
                    tabAt.setCustomView(getTabView(i));
                }

            }
            mSlidingTabLayout.setRealTablayoutWidth();
            mViewpager.setCurrentItem(nowPosition);
        }
    }

    private void initData() {
        getVideoColumnMenu();
    }


    /**
     * position indexes mTbList, so it must be below its size. The layout is inflated with a null
     * root because the tab adopts the view.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_select_coupon, null);
        ((TextView) view.findViewById(R.id.homeTitle)).setText(mTbList.get(position).getName());
        return view;
    }

    /**
     * 展示空布局
     */
    private void showEmptyView(boolean isNetError) {
        // Later calls reuse the inflated view, because a ViewStub can be inflated only once: it
        // removes itself from its parent.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            if (isNetError && txtGoshopping != null) {
                txtGoshopping.setVisibility(View.VISIBLE);
            } else {
                txtGoshopping.setVisibility(View.GONE);
            }
            return;
        }
        emptyView = mViewStub.inflate();

        ImageView imageView = (ImageView) emptyView.findViewById(R.id.imageView50);
        TextView textView_191 = (TextView) emptyView.findViewById(R.id.textView191);
        txtGoshopping = (TextView) emptyView.findViewById(R.id.txtGoshopping);
        textView_191.setText("暂无数据");
        txtGoshopping.setText("点击刷新");
        imageView.setImageResource(R.drawable.icon_empty_order);

        if (isNetError && txtGoshopping != null) {
            txtGoshopping.setVisibility(View.VISIBLE);
        } else {
            txtGoshopping.setVisibility(View.GONE);
        }

        // The listener is attached only on first inflation. A successful retry hides this view via
        // hideEmptyView.
        txtGoshopping.setOnClickListener(view -> {
            showProgress("正在加载...");
            getVideoColumnMenu();
        });
    }

    /**
     * 隐藏空布局
     */
    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }
}
