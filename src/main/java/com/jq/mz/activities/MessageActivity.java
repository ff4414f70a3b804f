/*
 * Message centre screen: it shows a selection row and system and transaction message summaries,
 * followed by a recommended-product feed in a two-column staggered grid with pull-to-refresh and
 * load-more. initView sets up the status bar, pull frame, nav bar and list, then calls getMessage.
 * callback_message stores the message times and rebuilds mList with three header rows, and
 * MymessageAaynTask hands them to the adapter and requests the first recommendation page. Each
 * page extends productIds and advances currentPage. Clicks open product, shop, trailer, VIP or
 * login, message fragments or the chat list, a right swipe deletes chat rows, and EventBus refresh
 * events reload everything.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.activities.customservice.ChatListActivity;
import com.jq.mz.adapters.MessageAdapter;
import com.jq.mz.fragments.SystemMessage;
import com.jq.mz.fragments.SystemMessage_;
import com.jq.mz.fragments.TrailerItemNewFragment;
import com.jq.mz.fragments.TrailerItemNewFragment_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.MessageClickListener;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.SelectedActivitiesModel;
import com.jq.mz.models.ShoppingMallDataMode;
import com.jq.mz.models.SystemMsgModel;
import com.jq.mz.models.TransactionModel;
import com.jq.mz.models.XNMessageMode;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.requests.RecommendToYouRequest;
import com.jq.mz.network.models.responses.MessageResponse;
import com.jq.mz.network.models.responses.RecommendToYouResponse;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.autorefresh.APtrClassicFramelayout;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;

@EActivity(R.layout.activity_message)
public class MessageActivity extends BaseActivity {

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.mRecycleView)
    SwipeMenuRecyclerView mRecycleView;
    @ViewById(R.id.emptyView)
    ViewStub stubEmpty;
    @ViewById(R.id.gototop)
    RelativeLayout gototop;
    private MessageAdapter adapterMsg;

    /**
     * Stays null until showEmptyView first inflates the stub; after that, only its visibility is
     * toggled.
     */
    private View emptyView;
    /**
     * Set when a chat row is clicked; nothing else in this class reads it.
     */
    private XNMessageMode xnMessageMode;
    /**
     * Zero-based recommendation page. getMessage resets it to 0, and each successful page adds 1.
     */
    private int currentPage = 0;
    /**
     * Comma-joined ids of every recommended product loaded since the last message reload, for
     * example "11,12,13". It is sent with each request and cleared in callback_message.
     */
    private StringBuilder productIds = new StringBuilder();
    @ViewById(R.id.rotate_header_list_view_frame)
    APtrClassicFramelayout mPtrFrame;


    /**
     * Header rows in a fixed order: the selection model (or an empty placeholder), then system,
     * then transaction.
     */
    private List<Object> mList = new ArrayList<>();
    MessageResponse messageResponse;


    AdapterClickListener adapterClickListener = new AdapterClickListener() {
        @Override
        public void setOnItemClickListener(int position, Object obj) {
            if (obj instanceof ShoppingMallDataMode) {
                ShoppingMallDataMode shoppingMallDataMode = (ShoppingMallDataMode) obj;
                if ("1".equals(shoppingMallDataMode.getSource()) || "2".equals(shoppingMallDataMode.getSource())) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
                intent.putExtra("propValId", shoppingMallDataMode.getProductId());
                getActivity().startActivity(intent);
            }

        }

        @Override
        public void setOnViewClickListener(Object obj) {
            if (obj instanceof ShoppingMallDataMode) {
                ShoppingMallDataMode shoppingMallDataMode = (ShoppingMallDataMode) obj;
                // An activity type of "0" opens the trailer fragment with the brand name and
                // activity id; any other value opens the merchant page by mchtId.
                if (shoppingMallDataMode.getActivityType().equals("0")) {
                    TrailerItemNewFragment trailerItemFragemnt = TrailerItemNewFragment_.builder().build();
                    Bundle bundle = new Bundle();
                    bundle.putString("activityName", shoppingMallDataMode.getBrandName());
                    bundle.putString("activityId", shoppingMallDataMode.getActivityId());
                    trailerItemFragemnt.setArguments(bundle);
                    showFragment(trailerItemFragemnt);
                } else {
                    Intent intent = new Intent(getActivity(), MechatActivity_.class);
                    intent.putExtra("mchtId", shoppingMallDataMode.getMchtId());
                    startActivity(intent);
                }
            } else if (obj instanceof String) {
                String tag = (String) obj;
                // For the "TOSVIPPAGE" tag, a cached login with no member id, or with type "4",
                // goes to login first; anyone else opens the VIP page.
                if (tag.equals("TOSVIPPAGE")) {


                    String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
                    String type = UserSpreManager.getInstance().getLoginResponseCache().getType();

                    if (TextUtils.isEmpty(memberId) || "4".equals(type)) {
                        Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                        MessageActivity.this.startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), SuperVIPActivity_.class);
                        getActivity().startActivity(intent);
                    }


                }
            } else {
                // Any clicked object that is neither a product nor a String shows this fixed
                // toast.
                ToastUtil.showToast("店铺已打烊");

            }
        }
    };
    /**
     * Running sum of the vertical scroll since the last go-to-top. It is compared with the screen
     * width to show or hide the button.
     */
    private int toBottomScrollY;

    @AfterViews
    void initView() {
        // Above KitKat the content is drawn under the status bar, and on Lollipop and later the
        // status bar is also made transparent.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            StatusBarUtil.setStatusBar(getActivity(), false, false);
        }
        StatusBarUtil.setStatusTextColor(true, this, true);


        // BOTH mode: a pull down reloads the messages, and a pull up requests the next
        // recommendation page unless isLoadAll is set.
        mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                if (mPtrFrame == null || mPtrFrame.isLoadAll()) {
                    return;
                }
                getRecommendProductList();


            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getMessage();
            }
        });

        mNavbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        mNavbar.setLeftMenuIcon(R.drawable.icon_back_login);
        mNavbar.setTopBackGround(R.color.white);
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View menuView) {
                super.onLeftMenuClick(menuView);
                finish();
            }

            @Override
            public void onRightMenuClick(View menuView) {
                super.onRightMenuClick(menuView);
            }
        });


        // Two-column staggered grid. The swipe menu creator and item click listener must be set
        // before the adapter so that rows get their menus.
        mRecycleView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecycleView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mRecycleView.setSwipeMenuCreator(swipeMenuCreator);
        adapterMsg = new MessageAdapter(this.getActivity(), messageClickListener);
        mRecycleView.setAdapter(adapterMsg);
        adapterMsg.setAdapterClickListener(adapterClickListener);
        // First load. initEvent follows so the scroll listener is attached once the adapter is in
        // place.
        getMessage();
        initEvent();
    }

    private void initEvent() {

        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                toBottomScrollY = toBottomScrollY + dy;//累加y值
                // Example: with a screen width of 1080 px, the button appears after 1100 px of
                // downward scroll and hides again once the sum falls to 1080 or below.
                if (toBottomScrollY > Tool.getScreenWidth(getActivity())) {
                    gototop.setVisibility(View.VISIBLE);
                } else {
                    gototop.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void getMessage() {
        // Resetting the page makes the recommendation feed restart from page 0 after the messages
        // reload.
        currentPage = 0;
        showProgress();
        // The response, or the failure, comes back through callback_message.
        UserManager.getAppMemberMessageSubscriber(new PostSubscriber<>().getSubscriber(callback_message));

    }

    ResponseResultListener callback_message = new ResponseResultListener<MessageResponse>() {
        @Override
        public void success(MessageResponse messageResponse1) {
            hideEmptyView();
            // Stays 0 when the response has no activity selection, and that 0 is stored as the
            // selection time.
            long sel = 0;
            if (messageResponse1.getActivitySelection() != null) {
                sel = messageResponse1.getActivitySelection().getActivitySelectionTime();
            }

            // Saves the newest transaction, system and selection times through setMessageTime.
            UserSpreManager.getInstance().setMessageTime(messageResponse1.getTransaction().getTranTime(),
                    messageResponse1.getSystem().getSysTime(), sel);

            messageResponse = messageResponse1;
            // Both the header rows and productIds are cleared, so a refresh does not duplicate
            // rows or send ids that are no longer shown.
            mList.clear();
            productIds.setLength(0);
            if (messageResponse1.getActivitySelection() != null) {
                mList.add(messageResponse1.getActivitySelection());
            } else {
                // An empty placeholder keeps the header at three rows, so the system and
                // transaction rows keep their positions.
                SelectedActivitiesModel model = new SelectedActivitiesModel();
                mList.add(model);
            }
            mList.add(messageResponse1.getSystem());
            mList.add(messageResponse1.getTransaction());


            // The adapter update and the first recommendation request happen in onPostExecute, on
            // the main thread; doInBackground does no work.
            new MymessageAaynTask().execute("");
        }


        @Override
        public void fialed(String code, String error) {
            showEmptyView();
            closeProgress();
            if (mPtrFrame != null) {
                mPtrFrame.refreshCompleted();
            }
        }
    };

    private void getRecommendProductList() {

        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The request carries the member id, the page number as a string, and the ids already
        // shown.
        RecommendToYouRequest request = new RecommendToYouRequest(memberId, String.valueOf(currentPage),
                productIds.toString());
        addSubscription(new InterfaceManager().getRecommendProductList(request, new ResultResponseListener<RecommendToYouResponse>() {
            @Override
            public void success(RecommendToYouResponse response, String pageSize, String total, String momentId) {
                // Ends the pull animation whether the page came back full, short or empty.
                if (mPtrFrame != null) {
                    mPtrFrame.refreshCompleted();
                }
                List<ShoppingMallDataMode> shoppingMallDataModeList = response.getDataList();

                List<Object> mainDto = new ArrayList<>();
                // The "NULL" entry goes in only on page 0, and only when that page has items, so
                // the adapter receives it once, ahead of the first products.
                if (currentPage == 0 && shoppingMallDataModeList != null && shoppingMallDataModeList.size() > 0) {
                    mainDto.add("NULL");
                }
                mainDto.addAll(shoppingMallDataModeList);
                adapterMsg.setData(mainDto);
                // Adds a comma before every id except the first, which keeps productIds free of
                // leading separators.
                for (ShoppingMallDataMode df : shoppingMallDataModeList) {
                    if (productIds.length() > 0) {
                        productIds.append(",");
                    }
                    productIds.append(df.getProductId());

                }

                if (mPtrFrame != null) {
                    // A full page, where the size equals pageSize, leaves load-more on. A short
                    // page, such as 7 of 10, marks the feed fully loaded.
                    if (shoppingMallDataModeList.size() == (Integer.valueOf(pageSize).intValue())) {
                        mPtrFrame.setIsLoadAll(false);
                    } else {
                        mPtrFrame.setIsLoadAll(true);
                    }
                }


                // Advances only on success. A failure sets isLoadAll instead, which blocks pull-up
                // until a pull-down refresh requests page 0 again.
                currentPage++;
            }

            @Override
            public void fialed(String code, String error, boolean isTokenExpired) {
                if (mPtrFrame != null) {
                    mPtrFrame.refreshCompleted();
                    mPtrFrame.setIsLoadAll(true);
                }

            }
        }));
    }


    /**
     * The system and transaction rows both open the SystemMessage fragment and differ only in
     * title and type ("1" or "2").
     */
    MessageClickListener messageClickListener = new MessageClickListener() {
        @Override
        public void setSystemListener(SystemMsgModel messageResponse) {

            Bundle bundle = new Bundle();
            bundle.putString("title", "系统消息");
            bundle.putString("type", "1");
            SystemMessage systemMessage = SystemMessage_.builder().build();
            systemMessage.setArguments(bundle);
            showFragment(systemMessage);

        }

        @Override
        public void setTransactListener(TransactionModel msg) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "交易消息");
            bundle.putString("type", "2");
            SystemMessage systemMessage = SystemMessage_.builder().build();
            systemMessage.setArguments(bundle);
            showFragment(systemMessage);

        }

        @Override
        public void onSelectedActivitiesClickListener(SelectedActivitiesModel model) {
            Intent intent = new Intent(MessageActivity.this, SelectedActivitiesActivity_.class);
            startActivity(intent);
        }

        @Override
        public void setItemClisckXNListener(XNMessageMode messageResponse) {
            // Opens the chat list, then zeroes the unread count of the first adapter row with the
            // same settingid and redraws only that row.
            xnMessageMode = messageResponse;
            showProgress();
            ChatListActivity.start("0");
            List<Object> mainDto = adapterMsg.getList();
            for (int i = 0; i < mainDto.size(); i++) {
                Object dto = mainDto.get(i);
                if (dto instanceof XNMessageMode) {
                    XNMessageMode messageMode = (XNMessageMode) dto;
                    if (messageMode.getSettingid().equals(messageResponse.getSettingid())) {
                        messageMode.setMessagecount(0);
                        adapterMsg.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    };

    @Click(R.id.gototop)
    void gotpTop() {
        // Resetting the sum means the button hides on the next scroll event.
        toBottomScrollY = 0;
        mRecycleView.scrollToPosition(0);
    }

    @Subscribe
    public void refreshDate(RefreshListener event) {
        // Reloads only when isfresh is set and the tag is one of the two handled values; any other
        // event is ignored.
        if (event.isfresh) {
            if (event.Tag.equals("MessageListener") || event.Tag.equals("4LOGINREFRESH")) {
                getMessage();
            }
        }
    }


    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before any row is removed.
            menuBridge.closeMenu();

            // Only the right-side menu deletes. Other directions just close the menu.
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。


            // -1：右侧菜单
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                // adapterPosition indexes the adapter's list. A chat row is then removed at the
                // first index with the same settingid, and notifyItemRemoved animates only that
                // row.
                Object object = adapterMsg.getList().get(adapterPosition);
                if (object instanceof XNMessageMode) {
                    XNMessageMode messageMode = (XNMessageMode) object;
                    List<Object> objects = adapterMsg.getList();
                    for (int i = 0; i < objects.size(); i++) {
                        Object dto = objects.get(i);
                        if (dto instanceof XNMessageMode) {
                            XNMessageMode messageMode1 = (XNMessageMode) dto;
                            if (messageMode1.getSettingid().equals(messageMode.getSettingid())) {
                                objects.remove(i);
                                adapterMsg.notifyItemRemoved(i);
                                break;
                            }
                        }
                    }

                }
            }


        }
    };


    // 创建菜单：
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The menu item width comes from the dp_75 dimension resource, converted to pixels.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_75);
            // Only view type 1 gets the delete item; rows of other types get no swipe menu.
            if (viewType == 1) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(MessageActivity.this)
                        .setBackground(R.drawable.selector_red)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(deleteItem);
            }


        }
    };


    /**
     * The list is hidden. The first call inflates the stub, since a ViewStub inflates only once,
     * and later calls just make the kept view visible.
     */
    private void showEmptyView() {

        if (mRecycleView != null) {
            mRecycleView.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView = stubEmpty.inflate();
        }
    }

    /**
     * Shows the list again; if the empty view was never inflated, there is nothing to hide.
     */
    private void hideEmptyView() {
        if (mRecycleView != null) {
            mRecycleView.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

    }


    /**
     * Its only work is in onPostExecute: close the progress, clear the adapter's cache, load the
     * header rows, then request the first recommendation page.
     */
    class MymessageAaynTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            closeProgress();
            adapterMsg.clearCach();
            adapterMsg.setData(mList);
            getRecommendProductList();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Returns null; the result passed to onPostExecute is not used.
            return null;
        }
    }


}
