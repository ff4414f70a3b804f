/*
 * Shows a hot-selling list screen as a row of category tabs over a pager of list pages, plus a
 * dropdown grid for jumping to any category. Once views are bound, the fragment styles the nav bar
 * and wires listeners, then requests the category list for type HOT_SELLING_TYPE. On success the
 * categories replace mTbList, and setupTabLayout builds one HotSellingListFragment per category,
 * each given its sourceProductTypeId, and attaches them to the pager and tabs. mTbList feeds the
 * tab titles, the pages, the popup grid and selectTabId, so position i means the same category in
 * all of them. If a load fails while no categories exist yet, an empty view appears, and its
 * button retries the request.
 */
package com.jq.mz.fragments.hotSellingList;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.adapters.ComFragmentAdapter;
import com.jq.mz.adapters.HotSellingListMenuAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.GetProductCategoryManageRequest;
import com.jq.mz.network.models.responses.GetProductCategoryManageListResponse;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.NoScrollViewPager;
import com.jq.mz.views.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 热卖榜单
 */
@EFragment(R.layout.fragment_hot_selling_list_parent)
public class HotSellingListParentFragment extends BaseFragment {

    @ViewById(R.id.emptyView)
    ViewStub emptyViewStub;
    /**
     * Inflated from emptyViewStub on the first failed load and reused after that, because a
     * ViewStub can be inflated only once.
     */
    private View emptyView;
    private TextView txtGoshopping;

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @ViewById(R.id.mViewpager)
    NoScrollViewPager mViewpager;
    /**
     * Categories from the server. Index i is the tab, the pager page and the popup grid item at
     * position i.
     */
    private List<GetProductCategoryManageListResponse> mTbList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private ComFragmentAdapter comFragmentAdapter;

    @ViewById(R.id.rl_top_tip)
    RelativeLayout rlTopTip;
    @ViewById(R.id.tv_subTitle)
    TextView tv_subTitle;
    /**
     * Created lazily by showPopupWindow. setupTabLayout sets it back to null so the next opening
     * rebuilds it from the new categories.
     */
    PopupWindow mPopWindow;
    HotSellingListMenuAdapter brandGroupMenuAdapter;//品牌组适配器

    /**
     * Category id of the current page. It is handed to the popup adapter to mark the current item.
     */
    private String selectTabId = "";
    /**
     * Category-manage type sent by initData to fetch the tab categories.
     */
    public static final String HOT_SELLING_TYPE = "12";
    public static final String SOURCE_PRODUCT_TYPE_ID = "sourceProductTypeId";

    @AfterViews
    void afterView() {
        // The order matters: the success path of initData ends in setupTabLayout, which relies on
        // the views styled here and the listeners wired in initEvent.
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        mNavbar.setTopBackGroundDrawable(R.drawable.bg_hot_selling_list_top);
        mNavbar.setTitleTextColor(getResources().getColor(R.color.white));
        mNavbar.setMiddleTitle("热卖榜单");

    }

    private void initEvent() {
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                getActivity().finish();
            }

            @Override
            public void onRightMenuIconClick(View view) {
                super.onRightMenuIconClick(view);
            }
        });

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the custom indicator by the scroll fraction, so it follows a drag and does
                // not only jump on settle.
                mSlidingTabLayout.redrawIndicator(position, positionOffset);
                // position is the leftmost visible page, so when the pager settles on page 2 with
                // offset 0, selectTabId becomes the id of mTbList[2].
                selectTabId = mTbList.get(position).getSourceProductTypeId();
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initData() {
        showProgress("正在加载...");
        GetProductCategoryManageRequest request = new GetProductCategoryManageRequest(HOT_SELLING_TYPE);
        addSubscription(new InterfaceManager().getProductCategoryManage(request, new ResultResponseListener<List<GetProductCategoryManageListResponse>>() {
            @Override
            public void success(List<GetProductCategoryManageListResponse> obj, String message, String code, String allError) {
                hideProgress();
                hideErrorPage();
                // Replaced rather than appended, so a retry or reload does not duplicate tabs.
                mTbList.clear();
                mTbList.addAll(obj);
                setupTabLayout();
            }

            @Override
            public void fialed(String allError, String code, boolean isNetError) {
                hideProgress();
                // Categories loaded earlier stay on screen; the error page appears only when
                // nothing has ever loaded.
                if (mTbList.size() == 0) {
                    showErrorPage();
                }
            }
        }));
    }

    /**
     * Rebuilds the tabs, pages and selection from mTbList. It can run again after a reload: it
     * removes the old tabs, drops the popup and reuses the existing adapter.
     */
    private void setupTabLayout() {
        if (mSlidingTabLayout != null) {
            mSlidingTabLayout.removeAllTabs();
        }
        // Dropping the popup makes initPopupWindow refill its grid from the new mTbList the next
        // time it opens.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            mPopWindow = null;
        }
        if (comFragmentAdapter != null) {
            fragmentList.clear();
        }
        for (int i = 0; i < mTbList.size(); i++) {

            // Each page learns its category only through the SOURCE_PRODUCT_TYPE_ID argument set
            // below.
            HotSellingListFragment screenFragment = HotSellingListFragment_.builder().build();
            Bundle bundle = new Bundle();
            bundle.putString(SOURCE_PRODUCT_TYPE_ID, mTbList.get(i).getSourceProductTypeId());
            screenFragment.setArguments(bundle);
            fragmentList.add(screenFragment);
        }
        if (fragmentList.size() > 0) {
            //设置默认选中第一个
            selectTabId = mTbList.get(0).getSourceProductTypeId();
            // Only the first page is flagged through setIsloadFirst, matching the default
            // selection of tab 0.
            if (fragmentList.get(0) instanceof HotSellingListFragment) {
                ((HotSellingListFragment) fragmentList.get(0)).setIsloadFirst();
            }
        }
        // A limit equal to the page count keeps every page alive once created. For example, 6
        // categories keep all 6 pages without recreating them on swipe.
        mViewpager.setOffscreenPageLimit(mTbList.size());
        if (comFragmentAdapter != null) {//刷新
            // On a reload, the existing adapter receives the rebuilt fragmentList through
            // removeAllFragment instead of a new adapter being set.
            comFragmentAdapter.removeAllFragment(fragmentList);

        } else {//第一次加载
            comFragmentAdapter = new ComFragmentAdapter(getChildFragmentManager(), fragmentList);
            mViewpager.setAdapter(comFragmentAdapter);
        }
        // setupWithViewPager creates one tab per adapter page, so the loop below can give each tab
        // a custom view titled from mTbList at the same index.
        mSlidingTabLayout.setupWithViewPager(mViewpager);
        mSlidingTabLayout.setIndicationColor(R.color.color_d22b20);
        //设置指示器的宽度
        mSlidingTabLayout.setSlideHeightAndWidhth(Utils.dip2px(getActivity(), 0), Utils.dip2px(getActivity(), 2));
        for (int i = 0; i < mSlidingTabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = mSlidingTabLayout.getTabAt(i);
            if (tabAt != null) {
                View customView = getTabView(i);
                tabAt.setCustomView(customView);
            }
        }
        mSlidingTabLayout.setRealTablayoutWidth(Tool.getScreenWidth(getActivity()) - Utils.dip2px(getActivity(), 45));
        // After each rebuild the pager returns to page 0 and the first child of the tab layout is
        // marked selected.
        if (comFragmentAdapter != null && mViewpager != null && mSlidingTabLayout != null && comFragmentAdapter.getCount() > 0) {
            mViewpager.setCurrentItem(0);
            {
                View childAt = mSlidingTabLayout.getChildAt(0);
                if (childAt != null) {
                    childAt.setSelected(true);
                }
            }
        }
        // Selection bolds the title and unselection restores the normal style. This matches
        // getTabView, which starts only position 0 in bold.
        mSlidingTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中加粗
                mViewpager.setCurrentItem(tab.getPosition());
                View view = tab.getCustomView();
                if (view == null) {
                    return;
                }
                TextView textView = view.findViewById(R.id.homeTitle);
                textView.setTextAppearance(getActivity(), R.style.TabLayoutTextStyleBold);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view == null) {
                    return;
                }
                TextView textView = view.findViewById(R.id.homeTitle);

                textView.setTextAppearance(getActivity(), R.style.TabLayoutTextStyleNormal);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Inflates a fresh tab view for each call, with a white 16sp title taken from
     * mTbList[position]. position must be within mTbList.
     */
    public View getTabView(int position) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_select_coupon, null);
        TextView textView = (TextView) v.findViewById(R.id.homeTitle);
        textView.setTextSize(16);
        if (position == 0) {
            textView.setTextAppearance(getActivity(), R.style.TabLayoutTextStyleBold);
        }
        // The colour is set after setTextAppearance, so white holds even if the appearance style
        // carries its own colour.
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setText(mTbList.get(position).getSourceProductTypeName());
        return v;
    }

    @Click(R.id.iv_tab_more)
    public void clickListener() {
        showPopupWindow();
    }

    /**
     * The popup is built on first use and rebuilt after categories load. Each time it opens, the current selectTabId is pushed
     * into the adapter before showing.
     */
    public void showPopupWindow() {
        if (mPopWindow == null) {
            initPopupWindow();
        }
        //刷新
        brandGroupMenuAdapter.setSelectId(selectTabId);
        brandGroupMenuAdapter.notifyDataSetChanged();
        // Drops down directly beneath rlTopTip with no offset.
        mPopWindow.showAsDropDown(rlTopTip, 0, 0);
    }

    /**
     * Builds the popup content: a header whose icon dismisses it, an info line, and a grid of
     * every category. A tap on rela_bottom also dismisses it.
     */
    private void initPopupWindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_recyclerview, null);
        ((ImageView) view.findViewById(R.id.iv_tab_more)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });
        ((ImageView) view.findViewById(R.id.iv_tab_more)).setImageResource(R.drawable.icon_hot_selling_list_tab_popue_more);
        view.findViewById(R.id.relaTabStatic).setBackgroundColor(getResources().getColor(R.color.color_d22b20));
        ((TextView) view.findViewById(R.id.tv_info)).setText(getString(R.string.hot_selling_list_menu_more_info));
        ((TextView) view.findViewById(R.id.tv_info)).setTextSize(16);
        ((TextView) view.findViewById(R.id.tv_info)).setTextColor(getResources().getColor(R.color.white));
        RecyclerView mTabRV = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        // With 4 columns, 10 categories lay out as rows of 4, 4 and 2.
        mTabRV.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mTabRV.setPadding(0, Utils.dip2px(getActivity(), 10), 0, 0);
        brandGroupMenuAdapter = new HotSellingListMenuAdapter(itemClickListener);
        mTabRV.setAdapter(brandGroupMenuAdapter);
        // Items are added in mTbList order, so a grid position equals a pager page, which
        // itemClickListener relies on.
        brandGroupMenuAdapter.addAll(mTbList);
        // Focusable with outside touches enabled, so a tap outside the popup or the back key
        // closes it.
        mPopWindow = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(view);
        //软键盘弹出时调整布局
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.select_main_item));
        ColorDrawable dw = new ColorDrawable(getActivity().getResources().getColor(R.color.transparent));
        // This transparent background replaces the drawable set on the previous line.
        mPopWindow.setBackgroundDrawable(dw);
        mPopWindow.setClippingEnabled(false);
        mPopWindow.setTouchable(true);

        view.findViewById(R.id.rela_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });
    }

    /**
     * Grid position maps straight to a pager page. selectTabId is set at once instead of waiting
     * for onPageScrolled.
     */
    HotSellingListMenuAdapter.MyItemClickListener itemClickListener = new HotSellingListMenuAdapter.MyItemClickListener() {
        @Override
        public void setOnItemClickListener(GetProductCategoryManageListResponse t, int position) {
            //选中
            selectTabId = t.getSourceProductTypeId();
            mViewpager.setCurrentItem(position);
            if (mPopWindow != null) {
                mPopWindow.dismiss();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The first failure inflates the stub and wires the retry text; later failures only make the
     * same view visible again.
     */
    private void showErrorPage() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView = emptyViewStub.inflate();
        txtGoshopping = emptyView.findViewById(R.id.txtGoshopping);
        if (txtGoshopping != null) {
            txtGoshopping.setVisibility(View.VISIBLE);
        }
        txtGoshopping.setText("点击刷新");
        // The retry reruns initData. A successful response hides this view through hideErrorPage.
        txtGoshopping.setOnClickListener(o -> {
            showProgress("正在加载...");
            initData();
        });
    }

    private void hideErrorPage() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty argument leaves the current title or subtitle unchanged.
     */
    public void setTitleAndSubTitle(String title, String subTitle) {
        if (!TextUtils.isEmpty(title)) {
            mNavbar.setMiddleTitle(title);
        }
        if (!TextUtils.isEmpty(subTitle)) {
            tv_subTitle.setText(subTitle);
        }
    }
}
