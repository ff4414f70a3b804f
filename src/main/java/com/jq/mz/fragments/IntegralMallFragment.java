/*
 * Runs a points mall screen: a vertical category list next to a view pager whose pages are
 * IntegralMallChildFragment instances, with the nav bar title showing the user's point balance.
 * afterView registers with EventBus, styles the status and nav bars, wires the listeners, and then
 * requests the mall data. The first successful response builds the categories and pages through
 * setupTabLayout; later responses only refresh the existing pages. fragmentList, the category
 * adapter and the pager share indexes, so position i means the same category in all three. An
 * IntegralMallRefreshListener event reloads the data.
 */
package com.jq.mz.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jq.mz.R;
import com.jq.mz.activities.HuaweiReceiveActivity;
import com.jq.mz.activities.IntegralMallActivity;
import com.jq.mz.activities.JupshReceiveActivity;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.OppoReceiveActivity;
import com.jq.mz.adapters.ComFragmentAdapter;
import com.jq.mz.adapters.IntegralMallCategroryAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.IntegralMallRefreshListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.IntegralMallRequest;
import com.jq.mz.network.models.responses.BundlePictureResponse;
import com.jq.mz.network.models.responses.IntegralMallProductTypeModel;
import com.jq.mz.network.models.responses.IntegralMallResponseModel;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.views.verticalviewpager.VerticalPageTransformer;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EFragment(R.layout.fragment_integralmall)
public class IntegralMallFragment extends BaseFragment {


    @ViewById(R.id.frameLayout)
    FrameLayout frameLayout;
    @ViewById(R.id.tvSubmit)
    TextView tvSubmit;

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;


    @ViewById(R.id.view_pager)
    NoScrollViewPager viewPager;

    @ViewById(R.id.rv_category)
    RecyclerView rvCategory;

    @ViewById(R.id.tv_view_integral)
    TextView tvViewIntegral;

    /**
     * Pager pages in category order; index i holds the child fragment for category i. Entries are
     * only appended, in setupTabLayout.
     */
    private List<Fragment> fragmentList = new ArrayList<>();


    /**
     * Category models in the same order as fragmentList. Entries are only appended.
     */
    private List<IntegralMallProductTypeModel> mTbList = new ArrayList<>();


    private ComFragmentAdapter comFragmentAdapter;


    /**
     * Stays null until the first successful build. Its presence is what setupTabLayout and the
     * success callback use to tell the first load from a refresh.
     */
    private IntegralMallCategroryAdapter integralMallCategroryAdapter;


    @AfterViews
    void afterView() {
        // afterView runs again every time the view is recreated, but unregistering happens only in
        // onDestroy. EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        defaultView();
        initEvent();
        initData();
    }

    private void defaultView() {
        // Above KitKat the content is laid out behind the status bar. From Lollipop the bar is
        // also made transparent, so the white nav bar shows through it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility((View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            StatusBarUtil.setStatusBar(getActivity(), false, false);
        }
        StatusBarUtil.setStatusTextColor(true, getActivity(), true);
        mNavbar.setLeftMenuIcon(R.drawable.ico_right_arrow_black);
        mNavbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        mNavbar.setTopBackGround(R.color.white);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initEvent() {
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                // Either closes the hosting activity or pops this fragment, depending on the host.
                finishActivity();
            }

            @Override
            public void onRightMenuClick(View view) {
                super.onRightMenuClick(view);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Keeps the category row for the page being scrolled to within the visible part of
                // the list.
                rvCategory.scrollToPosition(position);

            }

            @Override
            public void onPageSelected(int position) {
                // Pages load lazily: only page 0 is created with isLoadData true, so every other
                // page starts its first load here, when it becomes current. The bounds check
                // protects the cast and lookup against a position outside the built pages.
                if (fragmentList != null && position >= 0 && fragmentList.size() > position) {
                    ((IntegralMallChildFragment) comFragmentAdapter.getItem(position)).initFirstData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tvViewIntegral.setOnClickListener(v -> {
            // A non-empty member id in the cached login response is taken as logged in. Otherwise
            // the login screen opens with resultLogin set to true.
            if (!TextUtils.isEmpty(UserSpreManager.getInstance().getLoginResponseCache().getMemberId())) {
                showFragment(getActivity(), IntegralFragment_.builder().build());
            } else {
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin",true);
                startActivity(intent);
            }
        });
        tvSubmit.setOnClickListener(v -> {
            getSuperDeducty(1);
        });
    }

    private void initData() {
        getSuperDeducty(1);
    }

    /**
     * typestatu is 1 for the first load and the submit button, and 0 for the refresh event. Only 1
     * runs the first frame visibility check. The request is sent with the stored user id and the
     * fixed arguments shown.
     */
    private void getSuperDeducty(int typestatu) {
        showProgress();
        String userId = UserSpreManager.getInstance().getUserId();
        IntegralMallRequest request = new IntegralMallRequest(userId, "5", String.valueOf(0));
        addSubscription(new InterfaceManager().getSingleIntegralMallActivityList(request, new ResultResponseListener<IntegralMallResponseModel>() {
            @Override
            public void success(IntegralMallResponseModel mallResponseModel, String returnMsg, String action, String flag) {
                hideProgress();
                if (mallResponseModel != null) {
                    // The number is coloured starting at index 2, just after the two-character
                    // prefix. For example, with integral 150 the span covers indexes 2 to 5,
                    // exactly the three digits.
                    SpannableString spannableString = new SpannableString("你有" + mallResponseModel.getIntegral() + "猪币");
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF8B19"));
                    spannableString.setSpan(foregroundColorSpan, 2, String.valueOf(mallResponseModel.getIntegral()).length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    mNavbar.setMiddleTitle(spannableString);

                    // Hides the empty/error frame when categories came back and shows it when the
                    // list is empty.
                    if (typestatu==1){

                        if (mallResponseModel.getProductTypeList().size()>0){
                            if (frameLayout!=null) frameLayout.setVisibility(View.GONE);
                        }else {
                            if (frameLayout!=null) frameLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    // Once the categories exist, each child page reloads its own data in place.
                    // The category set built on the first load is kept.
                    if (integralMallCategroryAdapter != null && integralMallCategroryAdapter.getItemCount() > 0) {
                        for (int i = 0; i < fragmentList.size(); i++) {
                            ((IntegralMallChildFragment) comFragmentAdapter.getItem(i)).refreshData();
                        }
                    } else {
                        if (mallResponseModel.getProductTypeList().size()>0){
                            if (frameLayout!=null) frameLayout.setVisibility(View.GONE);
                            // The first load with categories builds the pages and passes the top
                            // pictures along for the ad pages.
                            setupTabLayout(mallResponseModel.getProductTypeList(),mallResponseModel.getTopPic());
                        }else {
                            if (frameLayout!=null) frameLayout.setVisibility(View.VISIBLE);
                        }

                    }

                } else {
                    // A null model is handled the same way as a failed request: only the
                    // empty/error frame is shown.
                    setEmpyOrError();
                }
            }


            @Override
            public void fialed(String error, String action, boolean isRetry) {
                hideProgress();
                setEmpyOrError();
            }
        }));

    }

    private void setEmpyOrError() {
        if (frameLayout != null) frameLayout.setVisibility(View.VISIBLE);
    }


    private void setupTabLayout(List<IntegralMallProductTypeModel> tabList,List<BundlePictureResponse> bundlePictureResponseList) {
        // Builds only once. Later calls return immediately, even if the category list is
        // different.
        if (integralMallCategroryAdapter!= null)return;
        // Paging is locked; pages change only through setCurrentItem calls, such as category taps
        // or toNextCategrory.
        viewPager.setNoScroll(true);
        for (int i = 0; i < tabList.size(); i++) {
            BaseFragment fragment = IntegralMallChildFragment_.builder().build();
            Bundle bundle = new Bundle();

            if (tabList.get(i) != null) {

                // isLastFragment is true only for the final category. For five categories, only i
                // = 4 gets it. A null entry still gets a page, but with only isLoadData set.
                bundle.putBoolean("isLastFragment", tabList.size() == i + 1);
                bundle.putString("productTypeId", tabList.get(i).getProductTypeId());
                bundle.putString("productTypeName", tabList.get(i).getName());
            }
            bundle.putBoolean("isLoadData", i == 0);
            mTbList.add(tabList.get(i));
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // On first use the adapter is created with the page list and attached. The other branch
        // hands the refilled list to the existing adapter.
        if (comFragmentAdapter != null) {
            comFragmentAdapter.removeAllFragment(fragmentList);
        } else {
            comFragmentAdapter = new ComFragmentAdapter(getChildFragmentManager(), fragmentList);
            viewPager.setPageTransformer(false, new VerticalPageTransformer());
            viewPager.setAdapter(comFragmentAdapter);
        }
        // The limit equals the number of categories, so no page is dropped for being far from the
        // current one. The refresh loop in the success callback reaches every page through the
        // adapter.
        viewPager.setOffscreenPageLimit(tabList.size());

        integralMallCategroryAdapter = new IntegralMallCategroryAdapter(new AdapterClickListener<IntegralMallProductTypeModel>() {
            @Override
            public void setOnItemClickListener(int position, IntegralMallProductTypeModel data) {
                // A tap on a category row jumps straight to the page at the same index.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void setOnViewClickListener(IntegralMallProductTypeModel data) {

            }
        });
        integralMallCategroryAdapter.addAll(tabList);
        rvCategory.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCategory.setAdapter(integralMallCategroryAdapter);
        // With no item animator, selection changes redraw without animation.
        rvCategory.setItemAnimator(null);

        for (int i=0;i<tabList.size();i++){
            // Only categories with an empty productTypeId, and only when top pictures exist, get
            // the picture list. For example, if category 0 has no id and two pictures came back,
            // page 0 receives both.
            if (tabList.get(i) != null && TextUtils.isEmpty(tabList.get(i).getProductTypeId())&&bundlePictureResponseList.size()>0){
                ((IntegralMallChildFragment)comFragmentAdapter.getItem(i)).setAdBundlePictureResponse(bundlePictureResponseList);
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    public View getTabView(int p, String m) {
        // Inflates a tab label with 14sp text. Only position 0 gets the highlight colour; other
        // positions keep the layout's default colour.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_taoke_tab, null);
        TextView textView = (TextView) v.findViewById(R.id.homeTitle);
        textView.setTextSize(14);
        if (p == 0) {
            textView.setTextColor(getResources().getColor(R.color.color_ff5050));
        }
        textView.setText(m);
        return v;
    }

    void finishActivity() {
        // When the fragment sits directly in one of these activities, the whole activity closes.
        // Otherwise only this fragment is removed through the base class.
        if (getActivity() instanceof JupshReceiveActivity || getActivity() instanceof HuaweiReceiveActivity || getActivity() instanceof OppoReceiveActivity || getActivity() instanceof IntegralMallActivity) {
            getActivity().finish();
        } else {
            finishFragment();
        }
    }


    /**
     * 跳转下一个分类
     */
    public void toNextCategrory() {
        // The no-scroll flag is lifted only around this programmatic move and restored at the end.
        // The list selection is updated by hand to match the new page. With 5 categories and
        // position 2, the pager moves to 3 and page 3 scrolls to its top. At position 4 nothing
        // moves.
        viewPager.setNoScroll(false);
        if (integralMallCategroryAdapter != null) {
            int position = integralMallCategroryAdapter.getSelectPosition();
            int count = integralMallCategroryAdapter.getItemCount();
            if (viewPager != null) {
                if (position < count - 1) {
                    int position1 = position + 1;
                    viewPager.setCurrentItem(position1, true);
                    integralMallCategroryAdapter.setSelectPosition(position1);
                    ((IntegralMallChildFragment) comFragmentAdapter.getItem(position1)).scrollToTop();
                }
            }
        }
        viewPager.setNoScroll(true);
    }


    @Subscribe
    public void refreshDate(IntegralMallRefreshListener refreshListener) {
        // Between onDestroyView and the next view creation the bound views are null, so events
        // arriving then are ignored.
        if (getView() == null) return;
        getSuperDeducty(0);
    }

    public void trackADPageViewDetailClick(Object model) {
        if (model instanceof BundlePictureResponse) {
            BundlePictureResponse bundlePictureResponse = (BundlePictureResponse) model;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in afterView. It runs once per fragment instance,
        // not once per view.
        EventBus.getDefault().unregister(this);
    }
}
