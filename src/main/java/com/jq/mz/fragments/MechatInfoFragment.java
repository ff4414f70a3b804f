/*
 * Shows a merchant's shop details (name, logo, open date, address, company, settlement type, three
 * average scores and a good-review count) and routes the user to login, phone binding, a web page,
 * a licence photo or other app screens. The fragment is the View half of a presenter contract: it
 * builds the presenter in afterView, then either renders a response passed in its arguments or
 * asks the presenter to fetch one, and setMechatView renders whichever arrives. Collect state
 * lives in the presenter and is read back when the fragment closes. Most entries that need an
 * account first pass through the same gate: member type "3" without a bound phone, then no user
 * id, then no bound phone.
 */
package com.jq.mz.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jq.mz.R;
import com.jq.mz.activities.BindPhoneActivity_;
import com.jq.mz.activities.CollectActivity_;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.MessageActivity_;
import com.jq.mz.activities.ShoppingcarActivity_;
import com.jq.mz.activities.ShowPhotoAcitivity_;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.contract.MechatInfoContract;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.models.responses.MchtShopInfoResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.NavBar;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.CallAlertDialog;
import com.jq.mz.presenterimpl.MechatInfoPresenterImpl;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_mechat_info)
public class MechatInfoFragment extends BaseFragment implements MechatInfoContract.View {

    /**
     * Assigned only through setPresenter; every call site in this fragment assumes it is non-null.
     */
    MechatInfoContract.MechatInfoPresenter presenter;

    @ViewById(R.id.mNavbar)
    NavBar mNavbar;
    @ViewById(R.id.tv_savemechat)
    TextView tv_savemechat;
    @ViewById(R.id.tv_mechat_name)
    TextView tv_mechat_name;
    @ViewById(R.id.imglogo)
    ImageView imglogo;
    @ViewById(R.id.tv_openmechat_time)
    TextView tv_openmechat_time;
    @ViewById(R.id.tv_mechat_address)
    TextView tv_mechat_address;
    @ViewById(R.id.tv_mechat_companyname)
    TextView tv_mechat_companyname;
    @ViewById(R.id.tv_info_servername)
    TextView tv_info_servername;
    @ViewById(R.id.tv_logist)
    TextView tv_logist;
    @ViewById(R.id.pb_logist)
    ProgressBar pb_logist;
    @ViewById(R.id.tv_sever)
    TextView tv_sever;
    @ViewById(R.id.pb_sever)
    ProgressBar pb_sever;
    @ViewById(R.id.tv_miaoshupf)
    TextView tv_miaoshupf;
    @ViewById(R.id.pb_miaoshu)
    ProgressBar pb_miaoshu;
    @ViewById(R.id.tv_mechat_product_commit)
    TextView tv_mechat_product_commit;
    @ViewById(R.id.tv_mechat_type)
    TextView tv_mechat_type;
    @ViewById(R.id.rlMechtName)
    RelativeLayout rlMechtName;
    @ViewById(R.id.relaBusinessCertificate)
    RelativeLayout relaBusinessCertificate;

    /**
     * Last rendered shop data; the click handlers and intentShowIntelligenceUrl read the licence
     * picture, verify flag and web address from it.
     */
    private MchtShopInfoResponse mchtShopInfoResponse;
    /**
     * Becomes true only in getMchtShopInfo(); while true, each later setMechatView also opens the
     * bind-phone or web screen before rendering.
     */
    private boolean loginSuccess = false;
    /**
     * Holds the most recent overflow menu so canclePopWindows can dismiss it from inside its own
     * item handlers.
     */
    PopupWindow popupWindow;

    @AfterViews
    void afterView() {
        // The "mchtId" argument is handed to the presenter before any fetch, since getMchtShopInfo
        // below depends on it.
        String mchtId = getArguments().getString("mchtId");
        // The created instance is not kept here; the next line depends on presenter already being
        // assigned through setPresenter during this construction.
        new MechatInfoPresenterImpl(this);
        presenter.initMechatId(mchtId);

        String userId = UserSpreManager.getInstance().getUserId();
        mchtShopInfoResponse = (MchtShopInfoResponse) getArguments().getSerializable("mchtShopInfoResponse");
        // A response passed in the arguments is reused only when no user is logged in. In that
        // case the presenter is seeded with its collect flag and customer-service soft type, and
        // the views are drawn without a request. A logged-in user, or a missing response, triggers
        // a fresh fetch.
        if (mchtShopInfoResponse != null && TextUtils.isEmpty(userId)) {
            presenter.setCollect(mchtShopInfoResponse.isCollectuonShop());
            presenter.setCustomerServiceSoftType(mchtShopInfoResponse.getCustomerServiceSoftType());
            setMechatView(mchtShopInfoResponse);
        } else {
            presenter.getMchtShopInfo();
        }
        // The nav bar listener is attached after the data path is chosen, but does not wait for
        // any data to arrive.
        initEvent();
    }

    private void initEvent() {
        mNavbar.setOnMenuClickListener(new NavBar.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);

                // The back arrow returns the presenter's current collect flag under "isCollect"
                // with result code 12019, so the opener can see a collect change made on this
                // screen.
                Intent intent = new Intent();
                intent.putExtra("isCollect", presenter.isCollect());
                getActivity().setResult(12019, intent);
                getActivity().finish();
            }

            @Override
            public void onRightMenuClick(View v) {
                super.onRightMenuClick(v);
                // The right menu opens the overflow popup anchored to the nav bar.
                showPopupWindow(mNavbar);
            }
        });
    }

    /**
     * Lets the host read the collect state held in the presenter, for example when it closes the
     * screen itself.
     */
    public boolean getCollect() {
        return presenter.isCollect();
    }

    @Override
    public void setCollectView(boolean isCollect) {
        // Only the label text changes; the collect state itself stays in the presenter.
        String text = isCollect ? "已收藏" : "收藏";
        tv_savemechat.setText(text);
    }

    @Override
    public void setMechatView(MchtShopInfoResponse response) {
        // The response is stored before anything else, because the login branch below and the
        // later click handlers read the stored copy.
        mchtShopInfoResponse = response;
        if (loginSuccess) {
            // A verify flag other than "1" sends the user to bind a phone (request code 20711).
            // Otherwise the web address from the response opens in WebActivity_ with the popup
            // flag set. This mirrors the licence entry in clickListener.
            if (!mchtShopInfoResponse.getmVerfiyFlag().equals("1")) {
                Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                intent.putExtra("visitor", true);
                intent.putExtra("hindeRegist", false);
                startActivityForResult(intent, 20711);
            } else {
                Intent intent = new Intent(getActivity(), WebActivity_.class);
                intent.putExtra("URL", mchtShopInfoResponse.getIntelligenceUrl());
                intent.putExtra("POPWINDOWSHOW", true);
                startActivity(intent);
            }
        }
        // Title, menu icon and the enabled right menu are set only once data exists, so the
        // overflow menu cannot open before the screen has data.
        mNavbar.setMiddleTitle("店铺信息");
        mNavbar.setRightMenuEnabled(true);
        mNavbar.setRightMenuIcon(R.drawable.ic_more_operations);

        // The company-name row is hidden when the name is null or empty.
        rlMechtName.setVisibility(TextUtils.isEmpty(mchtShopInfoResponse.getCompanyName()) ? View.GONE : View.VISIBLE);
        tv_openmechat_time.setText(mchtShopInfoResponse.getShopOpenDate());
        tv_mechat_address.setText(mchtShopInfoResponse.getCompanyAddress());
        tv_mechat_companyname.setText(mchtShopInfoResponse.getCompanyName());
        tv_info_servername.setText(mchtShopInfoResponse.getShopName());

        tv_logist.setText(mchtShopInfoResponse.getWuliuAvgScore());
        // Each score string is shown as-is and also scaled by ten, then truncated for its progress
        // bar. For example, "4.8" gives 48.0 and progress 48, and "4.75" gives 47.5 and progress
        // 47. Double.valueOf throws for null or non-numeric text, so each score must be a number.
        double logist = Double.valueOf(mchtShopInfoResponse.getWuliuAvgScore()) * 10;
        pb_logist.setProgress((int) logist);

        tv_sever.setText(mchtShopInfoResponse.getMchtAvgScore());
        double sever = Double.valueOf(mchtShopInfoResponse.getMchtAvgScore()) * 10;
        pb_sever.setProgress((int) sever);

        tv_miaoshupf.setText(mchtShopInfoResponse.getProductAvgScore());
        double miaoshu = Double.valueOf(mchtShopInfoResponse.getProductAvgScore()) * 10;
        pb_miaoshu.setProgress((int) miaoshu);

        tv_mechat_product_commit.setText(mchtShopInfoResponse.getGoodProductScoreCountStr());
        // The settlement type is appended to a fixed prefix; a null type prints as "null".
        tv_mechat_type.setText("类型：" + mchtShopInfoResponse.getMchtSettledType());
        // The label comes from the response's own flag here, not from the presenter, so a fresh
        // fetch overwrites any label set earlier by setCollectView.
        String collect = mchtShopInfoResponse.isCollectuonShop() ? "已收藏" : "收藏";
        tv_savemechat.setText(collect);
        tv_mechat_name.setText(mchtShopInfoResponse.getShopName());
        // The drawable resource is the placeholder when the logo cannot be loaded.
        ImageLoader.loadImage(mchtShopInfoResponse.getShopLogo(), imglogo, R.drawable.comment_shop_logo);
        // The licence row appears only when the response carries a non-empty licence picture path.
        if (!TextUtils.isEmpty(mchtShopInfoResponse.getBusinessLicensePic())) {
            relaBusinessCertificate.setVisibility(View.VISIBLE);
        } else {
            relaBusinessCertificate.setVisibility(View.GONE);
        }

    }

    /**
     * One handler serves four views; the user id and member type are read on every click, so a
     * login completed meanwhile is picked up.
     */
    @Click({R.id.tv_savemechat, R.id.relaBusinessCertificate, R.id.rela_server, R.id.relaMechatLicence})
    public void clickListener(View view) {
        String userId = UserSpreManager.getInstance().getUserId();
        String memberType = UserSpreManager.getInstance().getMemberType();

        switch (view.getId()) {
            case R.id.tv_savemechat:
                // Toggling collect is left entirely to the presenter, which reports back through
                // setCollectView.
                presenter.collectuonShop();
                break;
            case R.id.relaMechatLicence:
                // Without a logged-in user, login opens with request code 20710 and "resultLogin"
                // set, so a result is expected back. The other branch matches the navigation in
                // setMechatView.
                if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())) {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    intent.putExtra("fromActivity", "MechatInfoActivity");
                    intent.putExtra("resultLogin", true);
                    startActivityForResult(intent, 20710);
                } else {
                    if (!mchtShopInfoResponse.getmVerfiyFlag().equals("1")) {
                        Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                        intent.putExtra("visitor", true);
                        intent.putExtra("hindeRegist", false);
                        startActivityForResult(intent, 20711);
                    } else {
                        Intent intent = new Intent(getActivity(), WebActivity_.class);
                        intent.putExtra("URL", mchtShopInfoResponse.getIntelligenceUrl());
                        intent.putExtra("POPWINDOWSHOW", true);
                        startActivity(intent);
                    }
                }
                break;
            // Contacting the shop's service is delegated to the presenter; when the shop has none
            // it calls showServerNotopenDialog.
            case R.id.rela_server:
                presenter.connectServer();
                break;
            case R.id.relaBusinessCertificate:
                // The bound-phone flag comes from the cached login response and is read before the
                // user id is checked, so the cache must exist even for a visitor.
                boolean isBind = UserSpreManager.getInstance().getLoginResponseCache().isBingMobile();
                // Member type "3" without a bound phone goes straight to binding with
                // "resultLogin" and registration not hidden, ahead of the login check.
                if (!isBind && memberType.equals("3")) {
                    Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                    intent.putExtra("resultLogin", true);
                    intent.putExtra("visitor", true);
                    intent.putExtra("hindeRegist", false);
                    startActivity(intent);
                    return;
                }
                // No user id opens plain login with no result expected.
                if (TextUtils.isEmpty(userId)) {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    startActivity(intent);
                } else {
                    // A logged-in user without a bound phone is sent to binding with "isFromMain"
                    // set and registration hidden, and the photo is not shown.
                    if (!isBind) {
                        Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                        intent.putExtra("isFromMain", true);
                        intent.putExtra("visitor", true);
                        intent.putExtra("hindeRegist", true);
                        startActivity(intent);
                        return;
                    }
                    // The photo viewer receives a one-item list holding the licence picture and
                    // starts at index 0; nothing opens when the picture is null or empty.
                    if (mchtShopInfoResponse != null && !TextUtils.isEmpty(mchtShopInfoResponse.getBusinessLicensePic())) {
                        ArrayList<String> strings = new ArrayList<>();
                        strings.add(mchtShopInfoResponse.getBusinessLicensePic());
                        Intent intent = new Intent(getActivity(), ShowPhotoAcitivity_.class);
                        intent.putExtra("from", "MechatInfoFragment");
                        intent.putExtra("imagepathList", strings);
                        intent.putExtra("position", 0);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * Kept across calls so a dialog that is not showing can be shown again without being rebuilt.
     */
    CallAlertDialog callAlertDialog;

    @Override
    public void showServerNotopenDialog() {
        // The else branch runs on first use and also when the held dialog is already showing. In
        // both cases a new dialog is built, shown and stored.
        if (callAlertDialog != null && !callAlertDialog.isShowing()) {
            callAlertDialog.show();
        } else {
            // The dialog is shown first, then its title, icon, texts and colours are applied.
            callAlertDialog = new CallAlertDialog(getActivity(), true);
            callAlertDialog.show();
            callAlertDialog.setTitle("商家未开通客服，请联系平台热线");
            callAlertDialog.setTitleStyle(Typeface.NORMAL);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_danger_tip);
            // The icon's bounds are set to its minimum size, because a compound drawable with
            // empty bounds would not be drawn.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            callAlertDialog.setTitleDrawable(drawable, null, null, null, getResources().getDimensionPixelOffset(R.dimen.dp_10));
            callAlertDialog.setTitleTextSize(16);
            callAlertDialog.setRightText("拨打");
            callAlertDialog.setLeftColor(R.color.color_333333);
            callAlertDialog.setRightColor(R.color.color_333333);
            // The platform service number and working hours come from stored settings; null
            // becomes an empty string so the dialog text is never null.
            callAlertDialog.setContent(UserSpreManager.getInstance().getCustomerServiceMobile() == null ?
                    "" : UserSpreManager.getInstance().getCustomerServiceMobile());
            callAlertDialog.setSubContent(UserSpreManager.getInstance().getCustomerServiceWorkTime() == null ?
                    "" : UserSpreManager.getInstance().getCustomerServiceWorkTime());
            // The call button dials the stored service number, read again at click time, and then
            // closes the dialog.
            callAlertDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tool.intentPhone(getActivity(), UserSpreManager.getInstance().getCustomerServiceMobile());
                    callAlertDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void intentLogin() {
        Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
        startActivity(intent);
    }

    /**
     * Opens the shop's web page the same way as the verified branch in setMechatView; it needs
     * mchtShopInfoResponse to be set.
     */
    public void intentShowIntelligenceUrl() {
        Intent intent = new Intent(getActivity(), WebActivity_.class);
        intent.putExtra("URL", mchtShopInfoResponse.getIntelligenceUrl());
        intent.putExtra("POPWINDOWSHOW", true);
        startActivity(intent);
    }

    public void getMchtShopInfo() {
        // The flag is raised before the fetch so that the next setMechatView (the contract
        // callback that renders a response) also moves on to binding or the web page.
        loginSuccess = true;
        presenter.getMchtShopInfo();
    }

    private void showPopupWindow(View view) {
        // The menu layout is inflated fresh on every open; shop-info and share entries are hidden,
        // leaving home, messages, cart and collect.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_mechat_popwindow, null);
        RelativeLayout rela_home = (RelativeLayout) contentView.findViewById(R.id.rela_home);
        RelativeLayout rela_message = (RelativeLayout) contentView.findViewById(R.id.rela_message);
        RelativeLayout rela_shopcar = (RelativeLayout) contentView.findViewById(R.id.rela_shopcar);
        RelativeLayout rela_collect = (RelativeLayout) contentView.findViewById(R.id.rela_collect);
        RelativeLayout rela_mechatinfo = (RelativeLayout) contentView.findViewById(R.id.rela_mechatinfo);
        RelativeLayout rela_sahre = (RelativeLayout) contentView.findViewById(R.id.rela_sahre);
        rela_mechatinfo.setVisibility(View.GONE);
        rela_sahre.setVisibility(View.GONE);

        rela_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Messages, cart and collect share the same gate as the licence entry in
                // clickListener. Only the final success path opens its screen and dismisses the
                // popup, so the popup stays open behind login or binding screens.
                String userId = UserSpreManager.getInstance().getUserId();
                String memberType = UserSpreManager.getInstance().getMemberType();
                boolean isBind = UserSpreManager.getInstance().getLoginResponseCache().isBingMobile();
                if (!isBind && memberType.equals("3")) {
                    Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                    intent.putExtra("resultLogin", true);
                    intent.putExtra("visitor", true);
                    intent.putExtra("hindeRegist", false);
                    startActivity(intent);
                    return;
                }
                if (TextUtils.isEmpty(userId)) {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    startActivity(intent);
                } else {
                    if (!isBind) {
                        Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                        intent.putExtra("isFromMain", true);
                        intent.putExtra("visitor", true);
                        intent.putExtra("hindeRegist", true);
                        startActivity(intent);
                        return;
                    }
                    Intent intent = new Intent(getActivity(), MessageActivity_.class);
                    startActivity(intent);
                    canclePopWindows();
                }
            }
        });

        rela_home.setOnClickListener(new View.OnClickListener() {
            // Home needs no login: it asks the main screen to switch to tab 0 and closes the
            // popup.
            @Override
            public void onClick(View view) {
                startMainAndSetTabPosition(0);
                canclePopWindows();
            }
        });

        rela_shopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userId = UserSpreManager.getInstance().getUserId();
                String memberType = UserSpreManager.getInstance().getMemberType();
                boolean isBind = UserSpreManager.getInstance().getLoginResponseCache().isBingMobile();
                if (!isBind && memberType.equals("3")) {
                    Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                    intent.putExtra("resultLogin", true);
                    intent.putExtra("visitor", true);
                    intent.putExtra("hindeRegist", false);
                    startActivity(intent);
                    return;
                }
                if (TextUtils.isEmpty(userId)) {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    startActivity(intent);
                } else {
                    if (!isBind) {
                        Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                        intent.putExtra("isFromMain", true);
                        intent.putExtra("visitor", true);
                        intent.putExtra("hindeRegist", true);
                        startActivity(intent);
                        return;
                    }
                    Intent intent = new Intent(getActivity(), ShoppingcarActivity_.class);
                    // "nothome" tells the cart screen it was opened from outside the main tabs.
                    intent.putExtra("nothome", true);
                    startActivity(intent);
                    canclePopWindows();
                }
            }
        });

        rela_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userId = UserSpreManager.getInstance().getUserId();
                String memberType = UserSpreManager.getInstance().getMemberType();
                boolean isBind = UserSpreManager.getInstance().getLoginResponseCache().isBingMobile();
                if (!isBind && memberType.equals("3")) {
                    Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                    intent.putExtra("resultLogin", true);
                    intent.putExtra("visitor", true);
                    intent.putExtra("hindeRegist", false);
                    startActivity(intent);
                    return;
                }
                if (TextUtils.isEmpty(userId)) {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    startActivity(intent);
                } else {
                    if (!isBind) {
                        Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                        intent.putExtra("isFromMain", true);
                        intent.putExtra("visitor", true);
                        intent.putExtra("hindeRegist", true);
                        startActivity(intent);
                        return;
                    }
                    Intent intent = new Intent(getActivity(), CollectActivity_.class);
                    startActivity(intent);
                    canclePopWindows();
                }
            }
        });

        // The size is fixed in dp and converted to pixels for this device. The third constructor
        // argument makes the window focusable, so it takes key events such as back.
        int popWidth = Utils.dip2px(getActivity(), 115f);
        int popHeight = Utils.dip2px(getActivity(), 140f);
        popupWindow = new PopupWindow(contentView, popWidth, popHeight, true);
        popupWindow.setTouchable(true);
        // Returning false lets every touch reach the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.select_main_item));
        ColorDrawable dw = new ColorDrawable(getActivity().getResources().getColor(R.color.transparent));
        // The transparent drawable replaces the one set on the line above and is the background
        // that stays.
        popupWindow.setBackgroundDrawable(dw);
        // The x offset pushes the popup to the right edge minus a 10dp margin. For example, on a
        // 1080px-wide screen at density 3, 1080 − 345 − 30 = 705, so with an anchor starting at
        // x=0 the popup's right edge sits 10dp from the screen edge.
        int offsetX = Tool.getScreenWidth(getActivity()) - popWidth - Utils.dip2px(getActivity(), 10f);
        popupWindow.showAsDropDown(view, offsetX, 0);
    }

    /**
     * 消除弹出框
     */
    private void canclePopWindows() {
        // Null only if the menu was never opened.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 修改底部tab和显示内容
     */
    private void startMainAndSetTabPosition(int position) {
        // The broadcast is posted after 100 ms on the nav bar's handler instead of sent at once.
        mNavbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The action string has to match the receiver registered with
                // LocalBroadcastManager, and the receiver reads the "curturnPage" extra.
                Intent intent = new Intent("android.intent.action.SetTab");
                // Positions 0–4 each map to a page name; any other value sends the broadcast
                // without the extra.
                switch (position) {
                    case 0:
                        intent.putExtra("curturnPage", "homefragment");
                        break;
                    case 1:
                        intent.putExtra("curturnPage", "shopmallfragment");
                        break;
                    case 2:
                        intent.putExtra("curturnPage", "messagefragment");
                        break;
                    case 3:
                        intent.putExtra("curturnPage", "shopcarfragment");
                        break;
                    case 4:
                        intent.putExtra("curturnPage", "minefragment");
                        break;
                }
                // A local broadcast reaches only receivers in this app's process.
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
        }, 100);
    }

    @Override
    public void setPresenter(MechatInfoContract.MechatInfoPresenter presenter) {
        // The presenter's constructor is expected to call this during afterView so the field is
        // set before use.
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public boolean isActive() {
        // Reports whether the fragment is still attached to its activity, which gives the
        // presenter a way to avoid touching views after the screen has gone.
        return isAdded();
    }

    @Override
    public void showToast(String msg) {
        // Toasts use the host activity as their context.
        ToastUtil.showToast(getActivity(), msg);
    }
}
