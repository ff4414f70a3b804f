/*
 * Home screen toolbar holding a search box, a message icon, a sign icon, a rule icon, a flipper
 * and a static area. A single click handler switches on the clicked view's id. The message and
 * sign icons check cached login state and open the login, phone-binding, message or web page
 * screens. The rule icon opens the rules screen, and the search area and field notify the
 * HomeToolbarListener. Getters and setters expose the views that the generated subclass binds.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import com.jq.mz.R;
import com.jq.mz.activities.BindPhoneActivity_;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.MessageActivity_;
import com.jq.mz.activities.MyCenterPlatformRuleActivity_;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.interfaces.HomeToolbarListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.models.responses.LoginResponse;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_home_toolbar)
public class NavBarHome extends Toolbar {
    @ViewById
    EditText txtSearchMsg;

    @ViewById
    RelativeLayout relaStatic;
    @ViewById(R.id.marquee_view)
    ViewFlipper marqueeView;
    @ViewById
    RelativeLayout relaSearch;
    @ViewById
    ItemNewHomeIcTeIc itemIconMessage, itemIconSign;
    /**
     * The constructor's context, used to start every activity the click handler opens.
     */
    Context context;
    public HomeToolbarListener listener;

    public NavBarHome(Context context) {
        super(context);
        this.context = context;
    }

    public NavBarHome(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
        this.context = context;
    }

    private void initAttr(Context context, AttributeSet attrs) {
    }


    public void setCicleText(int count) {
        // Delegates the count to the sign icon item; the view must already be bound.
        itemIconSign.setCicleText(count);
    }

    @Click({R.id.itemIconMessage,
            R.id.itemIconSign
            ,R.id.relaSearch
            ,R.id.iv_tab_static_rule
            ,R.id.txtSearchMsg
    })
    void onMenuClick(View view) {
        Intent intent;
        // The bound views all share this handler, so the clicked view's id picks the branch.
        switch (view.getId()){
            case R.id.itemIconMessage:
                // getMemberType and getLoginResponseCache must return non-null values here, since
                // both are dereferenced without a check.
                String userId = UserSpreManager.getInstance().getUserId();
                String memberType = UserSpreManager.getInstance().getMemberType();
                boolean isBindPhone = UserSpreManager.getInstance().getLoginResponseCache().isBingMobile();
                // This check runs before the login check. An unbound member of type "3" goes to
                // phone binding with hindeRegist false even when userId is empty. By contrast,
                // type "2" with an empty userId and no bound phone skips this branch and reaches
                // the login screen below.
                if (!isBindPhone && memberType.equals("3")){
                    intent = new Intent(context, BindPhoneActivity_.class);
                    intent.putExtra("resultLogin",true);
                    intent.putExtra("visitor",true);
                    intent.putExtra("hindeRegist", false);
                    context.startActivity(intent);
                    return;
                }

                if (TextUtils.isEmpty(userId)){
                    intent = new Intent(context, LoginNewActivity_.class);
                    context.startActivity(intent);
                    return;
                }

                // A logged-in user without a bound phone goes to binding with isFromMain set and
                // hindeRegist true; only a bound, logged-in user reaches the message screen.
                if (!isBindPhone){
                    intent = new Intent(context, BindPhoneActivity_.class);
                    intent.putExtra("isFromMain",true);
                    intent.putExtra("visitor",true);
                    intent.putExtra("hindeRegist",true);
                    context.startActivity(intent);
                    return;
                }
                intent = new Intent(context, MessageActivity_.class);
                context.startActivity(intent);
                break;
            case R.id.itemIconSign:
                LoginResponse loginResponse = UserSpreManager.getInstance().getLoginResponseCache();
                // An empty member id or a type of "4" both count as not logged in for signing;
                // getType must be non-null.
                if (TextUtils.isEmpty(loginResponse.getMemberId())||loginResponse.getType().equals("4")){
                    intent = new Intent(context, LoginNewActivity_.class);
                    context.startActivity(intent);
                    return;
                }
                // Opens the web screen with a fixed title and the sign URL read from preferences.
                intent = new Intent(context, WebActivity_.class);
                intent.putExtra("ActionbarTitle","签到");
                String url = UserSpreManager.getInstance().getSignUrl();
                intent.putExtra("URL", url);
                context.startActivity(intent);
                break;
            case R.id.iv_tab_static_rule:
                intent = new Intent(context, MyCenterPlatformRuleActivity_.class);
                context.startActivity(intent);
                break;
            case R.id.relaSearch:
            case R.id.txtSearchMsg:
                // Search clicks do nothing until setListener is called.
                if (listener != null) {
                    listener.onSearchClick();
                }
                break;
        }
    }

    @AfterViews
    void init() {
    }

    @AfterViews
    public void initView() {
    }

    public RelativeLayout getRelaStatic() {
        return relaStatic;
    }

    /**
     * Replacing a view reference here does not move click handlers, which stay on the view bound
     * at inflation.
     */
    public void setRelaStatic(RelativeLayout relaStatic) {
        this.relaStatic = relaStatic;
    }

    public HomeToolbarListener getListener() {
        return listener;
    }

    public void setListener(HomeToolbarListener listener) {
        this.listener = listener;
    }

    public ViewFlipper getMarqueeView() {
        return marqueeView;
    }

    public void setMarqueeView(ViewFlipper marqueeView) {
        this.marqueeView = marqueeView;
    }

    public EditText getTxtSearchMsg() {
        return txtSearchMsg;
    }

    public void setTxtSearchMsg(EditText txtSearchMsg) {
        this.txtSearchMsg = txtSearchMsg;
    }

    public RelativeLayout getRelaSearch() {
        return relaSearch;
    }

    public void setRelaSearch(RelativeLayout relaSearch) {
        this.relaSearch = relaSearch;
    }

    public ItemNewHomeIcTeIc getItemIconMessage() {
        return itemIconMessage;
    }

    public void setItemIconMessage(ItemNewHomeIcTeIc itemIconMessage) {
        this.itemIconMessage = itemIconMessage;
    }

    public ItemNewHomeIcTeIc getItemIconSign() {
        return itemIconSign;
    }

    public void setItemIconSign(ItemNewHomeIcTeIc itemIconSign) {
        this.itemIconSign = itemIconSign;
    }
}
