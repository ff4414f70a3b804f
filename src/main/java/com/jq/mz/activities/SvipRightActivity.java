/*
 * Shows the SVIP privilege screen: a row of picture tabs above a looping pager of privilege pages,
 * both filled from one network request. afterView reads the optional svip_right_id extra, styles
 * the status bar and nav bar, and then getInfomation fetches the list. On success it marks one
 * item as selected, builds the tabs, creates the adapter and wires the pager; on failure or an
 * empty list it shows the empty view. The select index and each item's select flag are the shared
 * state that keeps tab and page in step: choosing a page selects its tab, and choosing a tab moves
 * the pager.
 */
package com.jq.mz.activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.SvipRightContentAdapter;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.EmptyResquest;
import com.jq.mz.network.models.responses.SvipRightsInfomationItemResponse;
import com.jq.mz.network.models.responses.SvipRightsInfomationResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.LoopViewPager.LoopViewPager;
import com.jq.mz.views.widget.HomeTaobaokeSlidingTabLayout;
import com.jq.mz.views.widget.NavBar2;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_svip_right)
public class SvipRightActivity extends BaseActivity {
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;

    @ViewById(R.id.looviewpager)
    LoopViewPager loopViewPager;

    @ViewById(R.id.mTabLayoutStatic)
    HomeTaobaokeSlidingTabLayout mTabLayoutStatic;
    @ViewById(R.id.emptyView)
    ViewStub stubEmpty;

    /**
     * Null until the first showEmptyView inflates the stub; after that it holds the inflated view
     * so later calls only toggle visibility.
     */
    private View emptyView;
    LinearLayoutManager linearLayoutManager;
    SvipRightContentAdapter svipRightContentAdapter;

    /**
     * Privilege items shared by the tabs, the adapter and the page listener; index i here is both
     * tab i and page i.
     */
    ArrayList<SvipRightsInfomationItemResponse> dataContents = new ArrayList<>();
    /**
     * Main-thread handler used for the delayed tab selection and passed to the adapter; onDestroy
     * clears every pending post on it.
     */
    Handler handler = new Handler();
    /**
     * Id from the svip_right_id extra naming the privilege to open on; null or empty means start
     * at the first item.
     */
    private String selectSvipRightId;

    @AfterViews
    void afterView() {
        selectSvipRightId = getIntent().getStringExtra("svip_right_id");
        initView();
        initdata();
        initEvent();

    }

    /**
     * 修改沉浸式
     */
    private void initView() {
        // Above KitKat, drops the translucent status flag and lays content out under the status
        // bar; the bar is made transparent only from Lollipop, where setStatusBarColor exists.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            StatusBarUtil.setStatusBar(getActivity(), false, false);
        }
        StatusBarUtil.setStatusTextColor(true, this, true);
        mNavbar.setLeftMenuIcon(R.drawable.icon_back_login);
        mNavbar.setTopBackGround(R.color.white);
        mNavbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        loopViewPager = findViewById(R.id.looviewpager);
    }


    private void initdata() {
        getInfomation();
    }

    /**
     * Requests the privilege list with an empty request body; the subscription is handed to
     * addSubscription, and the result arrives in success or fialed.
     */
    public void getInfomation() {
        EmptyResquest request = new EmptyResquest();
        addSubscription(new InterfaceManager().getInformation(request, new ResultResponseListener<SvipRightsInfomationResponse>() {
            @Override
            public void success(SvipRightsInfomationResponse response, String status, String message, String sdkcode) {
                // A null or empty list goes to the empty view and nothing else is built, so select
                // stays -1 and no adapter exists.
                if (response.getPrivilegeList() != null && response.getPrivilegeList().size() > 0) {
                    dataContents.addAll(response.getPrivilegeList());
                    // Picks the starting item: the first item whose id equals selectSvipRightId,
                    // else item 0. E.g. ids [a, b, c] with extra b give select = 1 and b flagged
                    // selected; extra z or no extra gives select = 0.
                    if (!TextUtils.isEmpty(selectSvipRightId)) {
                        boolean isFind = false;
                        for (int i = 0; i < dataContents.size(); i++) {
                            if (selectSvipRightId.equals(dataContents.get(i).getId())) {
                                isFind = true;
                                dataContents.get(i).setSelect(true);
                                select = i;
                                break;
                            }
                        }
                        if (!isFind && dataContents.size() > 0) {
                            select = 0;
                            dataContents.get(0).setSelect(true);
                        }
                    } else {
                        if (dataContents.size() > 0) {
                            select = 0;
                            dataContents.get(0).setSelect(true);
                        }
                    }
                    // Tabs are built before the adapter exists; the selection they need from the
                    // pager is deferred in setupTabLayout until after initloopView has set the
                    // adapter.
                    setupTabLayout(dataContents);

                    // The adapter receives the list, the shared handler and the starting index.
                    svipRightContentAdapter = new SvipRightContentAdapter(SvipRightActivity.this, dataContents, handler, select);
                    initloopView();

                } else {
                    showEmptyView();
                }
            }

            @Override
            public void fialed(String status, String resultMsg, boolean freshToken) {
                showEmptyView();
            }
        }));
    }

    void initloopView() {
        // Asks the pager to retain as many off-screen pages as there are items.
        loopViewPager.setOffscreenPageLimit(dataContents.size());
        loopViewPager.setOverScrollMode(LoopViewPager.OVER_SCROLL_NEVER);
        // Shrinks and dims pages away from the center. For position p in [0,1], scaleY = 0.81 +
        // 0.19 × (1 − p): 1.0 at p = 0, 0.905 at 0.5, 0.81 at 1; pages past 0.5 drop to alpha
        // 0.25. Left-side pages mirror this with 1 + 0.19 × p, and pages beyond one slot stay at
        // 0.81 and 0.25.
        loopViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            float scale = 0.81f;

            @Override
            public void transformPage(View page, float position) {
                if (position >= 0 && position <= 1f) {
                    page.setScaleY(scale + (1 - scale) * (1 - position));
                    if (0.5 < position && position <= 1f) {
                        page.setAlpha(0.25f);
                    } else {
                        page.setAlpha(1f);
                    }
                } else if (position > -1f && position < 0) {
                    page.setScaleY(1 + (1 - scale) * position);
                    if (position < 0 && position > -0.5) {
                        page.setAlpha(1f);
                    } else {
                        page.setAlpha(0.25f);
                    }
                } else {
                    page.setScaleY(scale);
                    page.setAlpha(0.25f);
                }
                // The adapter loads a page's content only when that page rests exactly on a whole
                // slot from −2 to 2, so fractional positions during a scroll never trigger a load.
                if (position == 0 || position == 1 || position == -1 || position == -2 || position == 2) {
                    if (svipRightContentAdapter != null) {
                        svipRightContentAdapter.loadData(page);
                    }
                }
            }
        });
        loopViewPager.autoLoop(false);
        loopViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the select flag to the new page only, then selects the matching tab so its
                // title color and the pager stay in step.
                for (int i = 0; i < dataContents.size(); i++) {
                    if (i == position) {
                        dataContents.get(i).setSelect(true);
                    } else {
                        dataContents.get(i).setSelect(false);
                    }
                }
                updateSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter is set after the transformer and listener, so both are in place for the
        // first pages.
        loopViewPager.setAdapter(svipRightContentAdapter);
        // Page 0 is already current after setAdapter, so only a non-zero starting index needs a
        // jump, done without animation.
        if (select != -1 && select != 0) {
            loopViewPager.setCurrentItem(select, false);
        }

    }


    /**
     * The nav bar's left menu closes the screen.
     */
    private void initEvent() {
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * A ViewStub can be inflated only once (a second inflate throws because the stub has left its
     * parent), so later calls just make the kept view visible again.
     */
    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView = stubEmpty.inflate();
        }
    }

    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the delayed tab selection and anything the adapter posted on the shared handler,
        // so none of it runs after the screen is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Builds one tab's custom view: the item's picture or a default image, and its picDesc as
     * title (empty text when missing), colored by whether the item is flagged selected.
     */
    public View getTabView(int position, SvipRightsInfomationItemResponse data) {
        View view = LayoutInflater.from(this).inflate(R.layout.adapter_svip_right_bottom_picture_picture, null);
        ImageView iv_picture = (ImageView) view.findViewById(R.id.iv_picture);
        TextView tv_title = view.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(data.getPic())) {
            ImageLoader.loadImage(data.getPic(), iv_picture);
        } else {
            iv_picture.setImageResource(R.drawable.defaultmage);
        }
        if (data.isSelect()) {
            tv_title.setTextColor(getResources().getColor(R.color.color_C5833D));
        } else {
            tv_title.setTextColor(getResources().getColor(R.color.color_666666));
        }
        if (TextUtils.isEmpty(data.getPicDesc())) {
            tv_title.setText("");
        } else {
            tv_title.setText(data.getPicDesc());
        }
        return view;
    }


    /**
     * Index of the starting item; -1 until the request picks one, then the matched index or 0.
     * Read by the adapter constructor, initloopView and the delayed tab selection.
     */
    private int select = -1;

    public void setupTabLayout(List<SvipRightsInfomationItemResponse> mTbList) {

        mTabLayoutStatic.setPaddingRightz(0);
        setTabLayoutTabMode(mTbList.size());
        mTabLayoutStatic.setSlideHeightAndWidhth(Utils.dip2px(getActivity(), 0), Utils.dip2px(getActivity(), 0));
        for (int i = 0; i < mTbList.size(); i++) {
            View view = getTabView(i, mTbList.get(i));
            TabLayout.Tab newTab = mTabLayoutStatic.newTab().setCustomView(view);
            // Only the first tab is added selected; the listener below is attached afterwards, so
            // this initial selection never reaches onTabSelected.
            mTabLayoutStatic.addTab(newTab, i == 0);

        }
        mTabLayoutStatic.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {  //选中了tab的逻辑
                // Recolors every tab title: the chosen one gets the selected color, all others the
                // plain one; the tab-count checks guard against a list longer than the tabs
                // actually added.
                for (int i = 0; i < mTbList.size(); i++) {
                    if (i == tab.getPosition()) {
                        if (mTabLayoutStatic.getTabCount() > i) {
                            TextView mText = mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.tv_title);
                            mText.setTextColor(getResources().getColor(R.color.color_C5833D));
                        }
                    } else {
                        if (mTabLayoutStatic.getTabCount() > i) {
                            TextView mText = mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.tv_title);
                            mText.setTextColor(getResources().getColor(R.color.color_666666));
                        }

                    }
                }
                // getAdapter() is non-null here because the adapter is set in the same success
                // callback that adds the tabs, before any tab can be chosen; the pager jumps
                // without animation and only to an index it has.
                if (loopViewPager.getAdapter().getCount() > tab.getPosition()) {
                    loopViewPager.setCurrentItem(tab.getPosition(), false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Runs 100 ms later, after the success callback has finished initloopView. An unset select
        // falls back to 0; a non-zero select calls updateSelect, whose tab selection recolors
        // titles and moves the pager. E.g. select = 2 selects tab 2, although tab 0 was the one
        // added as selected.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (select == -1) {
                    select = 0;
                }
                if (select != 0) {
                    updateSelect(select);
                }
            }
        }, 100);
    }

    /**
     * More than four items scroll horizontally; four or fewer share a fixed row with that many
     * visible tabs. E.g. 3 items give a fixed row of 3, and 6 items a scrollable strip.
     */
    public void setTabLayoutTabMode(int size) {
        if (size > 4) {
            mTabLayoutStatic.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            mTabLayoutStatic.setTabMode(TabLayout.MODE_FIXED);
            mTabLayoutStatic.setLastTabVisible(false);
            mTabLayoutStatic.setTabVisibleCount(size);
        }
    }

    /**
     * Selects the tab at position when it exists, which fires onTabSelected; out-of-range
     * positions are ignored.
     */
    public void updateSelect(int position) {
        if (mTabLayoutStatic != null && mTabLayoutStatic.getTabCount() > position) {
            mTabLayoutStatic.getTabAt(position).select();
        }
    }
}
