/*
 * Shows a screen of new-user exclusive offers as a pull-to-refresh, load-more list. Its rows are
 * an optional top picture, one header model from a first request, and then pages of product
 * entries from a second request. Each load sends the header request first, and the list request is
 * chained from both its success and its failure handlers. The adapter reports coupon, product and
 * flash-sale clicks through a listener, and a coupon claim first requires login or phone binding.
 * A one-second handler loop ticks the adapter's clock until the activity is destroyed.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.UserShareAdapter;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.interfaces.UsershareListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.NewUserSecondkillModel;
import com.jq.mz.models.SingleNewEnjoyModel;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.responses.NewUserCoupon;
import com.jq.mz.network.models.responses.SingleNewEnjoyResponse;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.NewUserCouponDialog;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EActivity(R.layout.activity_usershare)
public class NewUserShareActivity extends BaseActivity {
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;
    /**
     * Shared row list handed to the adapter; it mixes a picture string, the header model and
     * product items, so rows differ in type.
     */
    private List<Object> mUserList = new ArrayList<>();
    private UserShareAdapter userShareAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Zero-based page index sent with the list request; zero also marks a first load, where the
     * top picture, header update, adapter cache reset and empty-view check happen.
     */
    private int CurturnPage = 0;
    private String pretype = "1";
    /**
     * Count of items the last list response carried, not a number of pages; it is compared with
     * pageSize to decide whether more pages exist.
     */
    private int totalPage = 0;
    /**
     * Starts at 10 and is replaced by the count string of each list response; it is sent as the
     * page size and also parsed back as an integer in onLoadMoreBegin.
     */
    private String pageSize = String.valueOf(10);
    /**
     * Number of leading non-product rows set on the first page, for example 2 with a top picture
     * and the header.
     */
    private int topSize = 0;


    @ViewById(R.id.viewStub)
    ViewStub stubEmpty;
    /**
     * Inflated from stubEmpty on first use and only shown or hidden afterwards; txtGohome is its
     * refresh text inside it.
     */
    View emptyView;
    /**
     * Header response kept so the list callback can set its new-product flag and put it back into
     * mUserList.
     */
    NewUserSecondkillModel newUserSecondkillModel;
    TextView txtGohome;


    /**
     * Runs once the views are bound; initViews must come before initEvent because it creates
     * gridLayoutManager, which initEvent then configures.
     */
    @AfterViews
    void initView() {
        // Above KitKat, content is laid out under a transparent status bar instead of using the
        // translucent flag.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            StatusBarUtil.setStatusBar(getActivity(), false, false);
        }
        StatusBarUtil.setStatusTextColor(true, this, true);
        initViews();
        getSingleNewEnjoyActivityContent();
        initEvent();
    }

    private void initEvent() {
        // Refresh restarts from page zero; load more stops once a page returned fewer items than
        // pageSize.
        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onRefreshBegin() {
                CurturnPage = 0;
                getSingleNewEnjoyActivityContent();
                mUserList.clear();
            }

            @Override
            public void setScrollY(float sdcroll) {

            }

            @Override
            public void onLoadMoreBegin() {
                // Example: pageSize "10" and the last page held 7 items, so 7 < 10 marks
                // everything loaded and no request is sent; a full page of 10 moves on to the next
                // page.
                if (totalPage < Integer.valueOf(pageSize)) {
                    mAutoLoadRecycler.setLoadAll(true);
                    return;
                }
                // The list is emptied so it holds only the next page's product rows when it is
                // handed to the adapter.
                mUserList.clear();
                CurturnPage++;
                initData();
            }
        });
        // With a span count of one, every row takes the full width.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
    }

    private void initData() {
        getNewUserMsg();
    }

    private void initViews() {
        // This progress is closed by the list callback, which runs after the header request.
        showProgress();
        mNavbar.setLeftMenuIcon(R.drawable.icon_back_login);
        mNavbar.setTopBackGround(R.color.white);
        mNavbar.setTitle(R.string.fragment_newusershare);
        mNavbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                NewUserShareActivity.this.finish();
            }
        });

        userShareAdapter = new UserShareAdapter(getActivity(), usershareListener);
        gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        mAutoLoadRecycler.setLayoutManager(gridLayoutManager);
        mAutoLoadRecycler.setAdapter(userShareAdapter);
        // Starts the one-second tick loop; mRunnable reposts itself, so only
        // removeCallbacksAndMessages in onDestroy stops it.
        mHandle.postDelayed(mRunnable, 1000);
    }

    /**
     * 领取优惠卷和优惠券专区
     */
    void addCouponAndView() {
        // The same "2" is passed to NewUserCouponDialog when the claim returns coupons.
        showProgress();
        UserManager.addCouponAndView("2", new PostSubscriber<List<NewUserCoupon>>().getSubscriber(callback_newuser_coupon));
    }

    @Override
    protected void onDestroy() {
        // Sets the adapter clock to -1 and drops pending ticks, so no countdown updates run after
        // destruction.
        if (userShareAdapter != null) {
            userShareAdapter.setCurrentTimeFromSystemClock(-1);
        }
        if (mHandle != null)
            mHandle.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Click handlers the adapter calls; coupon claiming and product opening both check the member
     * type held by UserSpreManager first.
     */
    UsershareListener usershareListener = new UsershareListener() {
        /**
         * 新人专享优惠券
         */
        @Override
        public void addCoupon() {
            // An empty type opens login (request 20171), types "3" and "2" open phone binding
            // (20178), and any other type claims the coupon at once; onActivityResult continues
            // after either screen.
            String memberType = UserSpreManager.getInstance().getMemberType();
            if (TextUtils.isEmpty(memberType)) {
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                intent.putExtra("hindeRegist", true);
                startActivityForResult(intent, 20171);
            } else if (memberType.equals("3") || memberType.equals("2")) {
                Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                intent.putExtra("visitor", true);
                intent.putExtra("hindeRegist", true);
                startActivityForResult(intent, 20178);
            } else {
                addCouponAndView();
            }
        }

        /**
         * 商家产品
         */
        @Override
        public void setOnItemClickListener(SingleNewEnjoyModel model) {
            // Type "3" must bind a phone first and no result is awaited; every other type opens
            // the product detail with its id and type.
            if (UserSpreManager.getInstance().getMemberType().equals("3")) {
                Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                intent.putExtra("visitor", true);
                intent.putExtra("hindeRegist", true);
                startActivity(intent);
                return;
            } else {
                Intent intent = new Intent(NewUserShareActivity.this, ProductDetailActivity_.class);
                intent.putExtra("propValId", model.getProductId());
                intent.putExtra("productType", String.valueOf(model.getType()));
                NewUserShareActivity.this.startActivity(intent);
            }
        }

        @Override
        public void setNewUserSeckillClickListener() {
            Intent intent = new Intent(getActivity(), NewUserSeckillActivity_.class);
            startActivity(intent);
        }
    };
    /**
     * 领取新人优惠券
     */
    ResponseResultListener callback_newuser_coupon = new ResponseResultListener<List<NewUserCoupon>>() {

        // An empty list means nothing new was granted and only a toast appears; otherwise the
        // coupons are shown in a dialog, unless the activity is already finishing.
        @Override
        public void success(List<NewUserCoupon> response) {
            if (response.size() == 0) {
                ToastUtil.showToast("您已领取过优惠券，不要太贪心哦");
            } else {
                if (!isFinishing()) {
                    new NewUserCouponDialog(NewUserShareActivity.this, "2", response).show();
                }
            }
            // Progress closes on both success and failure.
            closeProgress();
        }

        @Override
        public void fialed(String code, String message) {
            closeProgress();
        }
    };
    Handler mHandle = new Handler();
    /**
     * Ticks the adapter clock each second and reposts itself.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (userShareAdapter != null) {
                userShareAdapter.setCurturnTimePlu();
            }
            if (mHandle != null) {
                mHandle.postDelayed(mRunnable, 1000);
            }
        }
    };

    /**
     * 获取新人专享列表数据
     */
    private void getSingleNewEnjoyActivityContent() {
        // Starts a full reload: the header first, then page data through initData in both result
        // branches.
        showProgress();
        UserManager.getSingleNewEnjoyActivityContent(new ResponseResultExtendListener<NewUserSecondkillModel>() {
            @Override
            public void success(NewUserSecondkillModel response, String count, String extra, String msg) {
                newUserSecondkillModel = response;
                // Clearing here drops rows from any earlier load before the header rows are
                // rebuilt.
                mUserList.clear();
                // The top picture row is added only on page zero and only when its first entry is
                // non-empty.
                if (response.getTopPic().size() > 0 && !TextUtils.isEmpty(response.getTopPic().get(0)) && CurturnPage == 0) {
                    mUserList.add(response.getTopPic().get(0));
                }
                mUserList.add(response);
                initData();
            }

            @Override
            public void fialed(String code, String msg) {
                // A failed header request still loads the list, so products can show without a
                // header.
                initData();
            }
        });
    }


    private void getNewUserMsg() {
        // Fetches page CurturnPage; on page zero it also finalizes the header row, then appends
        // the products and refreshes the adapter.
        UserManager.getSingleNewEnjoyActivityList(pretype, pageSize, CurturnPage, new ResponseResultExtendListener<SingleNewEnjoyResponse>() {
            @Override
            public void success(SingleNewEnjoyResponse response, String count, String extra, String msg) {
                // Page size and item count are recorded before the view check, so load-more state
                // updates even when the view is gone.
                pageSize = count;
                totalPage = response.getData().size();
                if (mAutoLoadRecycler == null) {
                    return;
                }
                if (newUserSecondkillModel != null) {
                    // When the header has no flash-sale products, ad ids or pictures and the page
                    // is empty, topSize becomes 0 and the header row is not updated.
                    if (newUserSecondkillModel.getSecKill().getSecKillProducts().size() == 0 && newUserSecondkillModel.getTopAdId().size() == 0 && newUserSecondkillModel.getTopPic().size() == 0 && response.getData().size() == 0) {
                        topSize = 0;
                    } else {
                        if (CurturnPage == 0) {
                            if (newUserSecondkillModel != null) {
                                if (response.getData().size() == 0) {
                                    newUserSecondkillModel.setHasNewProduct(false);
                                } else {
                                    newUserSecondkillModel.setHasNewProduct(true);
                                }
                                // The last header model found in the list is replaced; if none is
                                // found, for example after the list was cleared, the model is
                                // appended.
                                int modelIndex = -1;
                                for (int i = 0; i < mUserList.size(); i++) {
                                    if (mUserList.get(i) instanceof NewUserSecondkillModel) {
                                        modelIndex = i;
                                    }
                                }
                                if (modelIndex != -1 && mUserList.size() > modelIndex) {
                                    mUserList.set(modelIndex, newUserSecondkillModel);
                                } else {
                                    mUserList.add(newUserSecondkillModel);
                                }
                                // Example: a top picture plus the header gives topSize 2, counted
                                // before the products are added.
                                topSize = mUserList.size();
                            }
                        }
                    }
                }
                mUserList.addAll(response.getData());
                // Page zero resets the adapter cache, restarts its clock from elapsedRealtime, and
                // shows the empty view without refresh text only when there are no rows at all.
                if (CurturnPage == 0) {
                    userShareAdapter.clearCache();
                    if (userShareAdapter != null) {
                        userShareAdapter.setCurrentTimeFromSystemClock(SystemClock.elapsedRealtime());
                    }
                    if (mUserList.size() <= 0) {
                        showEmptyView(false);
                    } else {
                        hideEmptyView();
                    }
                }
                mAutoLoadRecycler.refreshCompleted();
                // The whole list is handed over after every page.
                userShareAdapter.setListData(mUserList);
                closeProgress();
            }

            @Override
            public void fialed(String code, String msg) {
                if (mAutoLoadRecycler == null) {
                    return;
                }
                // Failure shows the empty view with its refresh text only when the adapter has no
                // rows; existing rows stay visible.
                if (userShareAdapter != null && userShareAdapter.getItemCount() <= 0) {
                    showEmptyView(true);
                }
                mAutoLoadRecycler.refreshCompleted();
                closeProgress();
            }
        });
    }

    /**
     * 授权回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns when the started screen gave back no Intent, so nothing is re-checked.
        if (null == data) {
            return;
        }
        // Re-checks after login or binding: a user id with a type other than "3" or "2" claims the
        // coupon, "3" or "2" reopens binding, "1" claims, and anything else reopens login.
        if (requestCode == 20178 || requestCode == 20171) {
            String userid = UserSpreManager.getInstance().getUserId();
            String memberType = UserSpreManager.getInstance().getMemberType();
            if (!TextUtils.isEmpty(userid) && !memberType.equals("3") && !memberType.equals("2")) {
                addCouponAndView();
            } else if (memberType.equals("3") || memberType.equals("2")) {
                Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                intent.putExtra("visitor", true);
                intent.putExtra("hindeRegist", true);
                startActivityForResult(intent, 20178);
            } else if (memberType.equals("1")) {
                addCouponAndView();
            } else {
                // Unlike addCoupon, this login intent does not pass hindeRegist.
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                startActivityForResult(intent, 20171);
            }
        }
    }

    /**
     * isNet true shows the refresh text, as after a failed request; false hides it for a plain
     * empty result.
     */
    private void showEmptyView(boolean isNet) {
        if (emptyView != null) {
            if (isNet)
                txtGohome.setVisibility(View.VISIBLE);
            else
                txtGohome.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // A stub inflates only once, so this branch runs on the first call and later calls
            // reuse emptyView and txtGohome.
            emptyView = stubEmpty.inflate();
            ImageView imgEmpty = (ImageView) emptyView.findViewById(R.id.imageView50);
            TextView txtHint = (TextView) emptyView.findViewById(R.id.textView191);
            txtGohome = (TextView) emptyView.findViewById(R.id.txtGoshopping);
            imgEmpty.setImageResource(R.drawable.bg_shopempty);
            txtHint.setText("暂无新人专享数据");
            if (isNet)
                txtGohome.setVisibility(View.VISIBLE);
            else
                txtGohome.setVisibility(View.GONE);
            txtGohome.setText("点击刷新");
            NewUserShareActivity activity = this;
            txtGohome.setOnClickListener(view -> {
                // With no rows the whole screen reloads from page zero; otherwise only the list
                // request for the current page repeats.
                if (activity.userShareAdapter.getItemCount() <= 0) {
                    activity.CurturnPage = 0;
                    activity.getSingleNewEnjoyActivityContent();
                    activity.mUserList.clear();
                } else {
                    activity.showProgress("正在加载...");
                    activity.getNewUserMsg();
                }
            });
        }
    }


    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }


}
