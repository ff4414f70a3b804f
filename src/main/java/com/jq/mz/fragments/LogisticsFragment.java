/*
 * Shows shipment tracking for one sub-order. The sub-order id comes from the fragment arguments in
 * onAttach, and once views are bound the express info for it is requested. Every package in the
 * response goes into a horizontal picture list. The first package is rendered by default, and
 * tapping another picture renders that one through resertView: company, tracking number, product
 * fields, image and tracking steps. The lists dataList and arrayList back the two adapters and are
 * cleared before each refill. A nav-bar popup links to messages, main tabs and feedback, and a
 * failed request shows an empty view whose refresh action repeats the request.
 */
package com.jq.mz.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.BindPhoneActivity_;
import com.jq.mz.activities.FeedbackActivity;
import com.jq.mz.activities.MessageActivity_;
import com.jq.mz.adapters.LogisticsAdapter;
import com.jq.mz.adapters.LogisticsPictureAdapter;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.PageExtraListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.TactInfoModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.ExpressInfoBySubOrderIdRequest;
import com.jq.mz.network.models.responses.ExpressInfoBySubOrderIdResponose;
import com.jq.mz.network.models.responses.ExpressItemInfoBySubOrderIdResponose;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.views.widget.NavBar;
import com.jq.mz.views.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 物流信息
 */

@EFragment(R.layout.fragment_ogistics)
public class LogisticsFragment extends BaseFragment {

    @ViewById(R.id.mNavbar)
    NavBar mNavbar;
    @ViewById(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @ViewById(R.id.mSkuRecyclerView)
    RecyclerView mSkuRecyclerView;
    @ViewById(R.id.textView141)
    TextView txtCompanyName;         //物流公司
    @ViewById(R.id.textView143)
    TextView txtexpressNo;     //物流号

    @ViewById(R.id.imageView36)   //图片
    ImageView imgLogo;
    @ViewById(R.id.tv_product_name)   //名称
    TextView tvProductName;

    @ViewById(R.id.tv_sku)            //规格
    TextView tvSku;

    @ViewById(R.id.tv_num)           //数量
    TextView tvNum;


    @ViewById(R.id.mEmptyViewhold)
    EmptyViewHold mEmptyViewhold;

    /**
     * Built again on every right-menu tap in showPopupWindow. The menu item handlers dismiss it
     * only when it is non-null.
     */
    private PopupWindow popupWindow;

    private LogisticsAdapter logisticsAdapter;
    private LogisticsPictureAdapter logisticsPictureAdapter;


    private String expressId = "";
    private String expressNo = "";
    private String logoImg = "";
    /**
     * Only subOrderId is sent in the express-info request. The four defaults are overwritten in
     * onAttach, and getString can return null there when a key is absent.
     */
    private String subOrderId = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() must be non-null here or this line throws NullPointerException, so the
        // fragment has to be created with arguments, as FragmentBuilder_.build does.
        subOrderId = getArguments().getString("subOrderId");
        expressId = getArguments().getString("expressId");
        expressNo = getArguments().getString("expressNo");
        logoImg = getArguments().getString("logoImg");
    }


    @AfterViews
    void initView() {
        // The request starts before the adapters below are created. Its success handler writes to
        // both adapters, so it relies on the asynchronous callback arriving after initView has
        // returned.
        getExpressInfo();
        mNavbar.setLeftMenuIcon(R.drawable.icon_back_login);
        mNavbar.setRightMenuIcon(R.drawable.icon_black_more);
        mNavbar.setTopBackGround(R.color.white);
        mNavbar.setTitle(R.string.logistics_info);
        mNavbar.setTitleColor(getResources().getColor(R.color.color_333333));
        // Left menu finishes the host activity. Right menu opens the popup anchored under the nav
        // bar's image view.
        mNavbar.setOnMenuClickListener(new NavBar.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                getActivity().finish();
            }

            @Override
            public void onRightMenuClick(View v) {
                super.onRightMenuClick(v);
                showPopupWindow(mNavbar.getImageview());
            }
        });

        logisticsAdapter = new LogisticsAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(logisticsAdapter);
        // dataList is normally still empty here. Its real content arrives later through
        // resertView, which clears and refills this adapter.
        logisticsAdapter.addAll(dataList);


        // Horizontal list of package pictures. Its click listener switches which package the rest
        // of the screen shows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSkuRecyclerView.setLayoutManager(layoutManager);
        logisticsPictureAdapter = new LogisticsPictureAdapter(skuPictureAdapterClickListener);
        mSkuRecyclerView.setAdapter(logisticsPictureAdapter);
        logisticsPictureAdapter.addAll(arrayList);

    }

    /**
     * The parameter hides the field of the same name. It is the anchor view, and the popup opens
     * just below it.
     */
    private void showPopupWindow(View mNavbar) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_logistics, null);
        TextView txtMessage = (TextView) contentView.findViewById(R.id.txtMessage);
        TextView txtHome = (TextView) contentView.findViewById(R.id.txtHome);
        TextView txtShopping = (TextView) contentView.findViewById(R.id.txtShopping);
        TextView txtFankui = (TextView) contentView.findViewById(R.id.txtFankui);
        TextView txtMineApp = (TextView) contentView.findViewById(R.id.txtMineApp);

        txtMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != popupWindow) {
                    Intent intent = new Intent(getActivity(), MessageActivity_.class);
                    startActivity(intent);
                    popupWindow.dismiss();
                }

            }
        });
        txtHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != popupWindow) {
                    startMainAndSetTabPosition(0);
                    popupWindow.dismiss();
                }

            }
        });
        txtShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Member type "3" is treated as a visitor and sent to the bind-phone screen with
                // three flags. The early return leaves the popup open. getMemberType() must not
                // return null, or equals throws.
                if (UserSpreManager.getInstance().getMemberType().equals("3")) { //游客,跳到注册页
                    Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                    intent.putExtra("resultLogin", true);
                    intent.putExtra("visitor", true);
                    intent.putExtra("hindeRegist", false);//游客入口不隐藏立即注册入口
                    startActivity(intent);
                    return;
                }

                // Index 3 maps to "shopcarfragment" in startMainAndSetTabPosition.
                startMainAndSetTabPosition(3);
                if (null != popupWindow) {
                    popupWindow.dismiss();
                }
            }
        });

        txtFankui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);
                if (null != popupWindow) {
                    popupWindow.dismiss();
                }
            }
        });
        txtMineApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMainAndSetTabPosition(4);
                if (null != popupWindow) {
                    popupWindow.dismiss();
                }
            }
        });

        // The fourth argument makes the popup focusable, so it takes key and touch focus while
        // shown.
        popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);

        // Returning false means the interceptor consumes nothing, so touches reach the popup
        // content as usual.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // 设置一下背景，才能点击外部取消
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.select_main_item));
        // Without an activity the popup is built but never shown. Otherwise the background set
        // just above is replaced by a transparent ColorDrawable before showing.
        if (getActivity() == null) {
            return;
        }
        ColorDrawable dw = new ColorDrawable(getActivity().getResources().getColor(R.color.transparent));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAsDropDown(mNavbar);
    }

    /**
     * Waits 100 ms on the nav bar's handler, then sends a local broadcast with action
     * "android.intent.action.SetTab" and extra "curturnPage" naming the tab. For example, position
     * 4 sends "minefragment". A position outside 0–4 sends the intent with no extra.
     */
    private void startMainAndSetTabPosition(final int position) {
        mNavbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intentMain = new Intent("android.intent.action.SetTab");
                switch (position) {
                    case 0:
                        intentMain.putExtra("curturnPage", "homefragment");
                        break;
                    case 1:
                        intentMain.putExtra("curturnPage", "shopmallfragment");
                        break;
                    case 2:
                        intentMain.putExtra("curturnPage", "messagefragment");
                        break;
                    case 3:
                        intentMain.putExtra("curturnPage", "shopcarfragment");
                        break;
                    case 4:
                        intentMain.putExtra("curturnPage", "minefragment");
                        break;
                }
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intentMain);
            }
        }, 100);

    }

    /**
     * Tracking steps of the package currently shown. This list feeds logisticsAdapter.
     */
    ArrayList<TactInfoModel> dataList = new ArrayList<>();
    /**
     * Every package from the last successful response. This list feeds logisticsPictureAdapter,
     * with the selected one flagged.
     */
    ArrayList<ExpressItemInfoBySubOrderIdResponose> arrayList = new ArrayList<>();

    /**
     * Copies whatever the tracking-number view shows, which is the selected package's number. It
     * uses android.text.ClipboardManager.setText.
     */
    @Click(R.id.btnCopy)
    public void onClickCopy() {
        if (getActivity() == null) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(txtexpressNo.getText().toString());
        ToastUtil.showToast("复制成功");
    }

    /**
     * Only ExpressItemInfoBySubOrderIdResponose items act on a tap. The adapter moves its
     * selection to the tapped position, and then the screen re-renders for that package.
     */
    private AdapterClickListener skuPictureAdapterClickListener = new AdapterClickListener() {
        @Override
        public void setOnItemClickListener(int position, Object o) {
            if (o != null && o instanceof ExpressItemInfoBySubOrderIdResponose) {
                logisticsPictureAdapter.updateSelect(position);
                ExpressItemInfoBySubOrderIdResponose expressItemInfoBySubOrderIdResponose =
                        (ExpressItemInfoBySubOrderIdResponose) o;
                resertView(expressItemInfoBySubOrderIdResponose);
            }
        }

        @Override
        public void setOnViewClickListener(Object o) {

        }
    };

    /**
     * Empty product name or spec blanks its view. Quantity gets an "x" prefix, so "2" shows "x2".
     * tractInfo must be non-null, because it is passed straight to addAll.
     */
    private void resertView(ExpressItemInfoBySubOrderIdResponose expressItemInfoBySubOrderIdResponose) {
        List<TactInfoModel> tractInfo = expressItemInfoBySubOrderIdResponose.getTractInfo();
        txtCompanyName.setText(expressItemInfoBySubOrderIdResponose.getExpressCompany());
        txtexpressNo.setText(expressItemInfoBySubOrderIdResponose.getExpressNo());
        if (TextUtils.isEmpty(expressItemInfoBySubOrderIdResponose.getProductName())) {
            tvProductName.setText("");
        } else {
            tvProductName.setText(expressItemInfoBySubOrderIdResponose.getProductName());
        }
        if (TextUtils.isEmpty(expressItemInfoBySubOrderIdResponose.getProductPropDesc())) {
            tvSku.setText("");
        } else {
            tvSku.setText(expressItemInfoBySubOrderIdResponose.getProductPropDesc());
        }
        if (TextUtils.isEmpty(expressItemInfoBySubOrderIdResponose.getQuantity())) {
            tvNum.setText("");
        } else {
            tvNum.setText("x" + expressItemInfoBySubOrderIdResponose.getQuantity());
        }
        // Clearing both the list and the adapter before refilling means only the newly chosen
        // package's steps are shown, not an accumulation.
        dataList.clear();
        dataList.addAll(tractInfo);
        logisticsAdapter.clear();
        logisticsAdapter.addAll(dataList);

        // The image is loaded into imgLogo from the package's SKU picture.
        ImageLoader.loadImage(expressItemInfoBySubOrderIdResponose.getSkuPic(), imgLogo);
    }


    /**
     * Calls finishFragment first, then returns the base class's answer.
     */
    @Override
    public boolean onBackPressed() {
        finishFragment();
        return super.onBackPressed();
    }

    /**
     * The member id comes from the cached login response, which must be non-null. The call is
     * registered with addSubscription, and the progress shown here is hidden in both callbacks.
     */
    private void getExpressInfo() {
        showProgress();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        ExpressInfoBySubOrderIdRequest expressInfoBySubOrderIdRequest = new ExpressInfoBySubOrderIdRequest(subOrderId, memberId);
        InterfaceManager interfaceManager = new InterfaceManager();
        addSubscription(interfaceManager.getExpressInfoBySubOrderId(expressInfoBySubOrderIdRequest, new ResultResponseListener<ExpressInfoBySubOrderIdResponose>() {
            @Override
            public void success(ExpressInfoBySubOrderIdResponose responose, String reps, String respTitle, String respType) {
                hideProgress();
                // A non-empty list renders the first package and fills the pictures. A null or
                // empty list shows the empty view without a refresh button, while failure shows it
                // with one.
                if (responose.getDataList() != null && responose.getDataList().size() > 0) {
                    resertView(responose.getDataList().get(0));
                    arrayList.clear();
                    arrayList.addAll(responose.getDataList());
                    // Flags index 0 as selected so the picture list highlights the same package
                    // that resertView just rendered.
                    arrayList.get(0).setSelect(true);
                    logisticsPictureAdapter.clear();
                    logisticsPictureAdapter.addAll(arrayList);
                    showEmptyView(false, false);
                } else {
                    showEmptyView(true, false);
                }
            }

            @Override
            public void fialed(String errorMessage, String respTitle, boolean isShortError) {
                hideProgress();
                showEmptyView(true, true);
            }
        }));
    }

    /**
     * Retry action for the empty view that simply reruns the express-info request.
     */
    PageExtraListener pageExtraListener = () -> getExpressInfo();

    /**
     * Content and the refresh listener are set only when isShowButton is true. Otherwise only
     * visibility changes and the empty view's content is left as it was.
     */
    public void showEmptyView(boolean isShow, boolean isShowButton) {
        mEmptyViewhold.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShowButton) {
            mEmptyViewhold.setEmptyContent("点击刷新", pageExtraListener);
        }
    }
}
