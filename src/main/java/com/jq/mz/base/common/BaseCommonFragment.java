/*
 * Inflates getLayoutId once and reuses that view whenever the fragment's view is recreated, then
 * runs initView and initData from onActivityCreated. Progress and error handling go to the host
 * when it is a BaseCommonActivity; otherwise onErrorHandleFragment applies its own code mapping,
 * which matches the activity's. OKHTTP_TAG is set to this fragment's toString in onCreateView, and
 * requests carrying it are cancelled in onDestroy. checkLogin reads the cached login response and
 * opens the bind-phone or login screen when the user must act first.
 */
package com.jq.mz.base.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jq.mz.R;
import com.jq.mz.activities.BindPhoneActivity_;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.interfaces.AcitivtyFinishListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.api.ResponseCodeCommonManager;
import com.jq.mz.network.models.ResponseParent;
import com.jq.mz.network.models.responses.LoginResponse;
import com.jq.mz.network.models.responses.UserInfoResponse;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.EaseCommonTitleBar;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.MyAlertWebviewDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;

/***
 * 功能:fragment基类
 */
public abstract class BaseCommonFragment extends Fragment {

    /**
     * Kept across view destruction, so the same view tree is returned when the fragment's view is
     * recreated.
     */
    private View rootView;
    protected String OKHTTP_TAG = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates with no parent. Later calls take the cached view out of its
        // previous parent, because a view can be attached to only one parent at a time.
        if (rootView == null && getLayoutId() > 0) {
            rootView = inflater.inflate(getLayoutId(), null);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        // Set on every onCreateView call, to the same value each time.
        OKHTTP_TAG = toString();

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both hooks are skipped when onCreateView produced no view.
        if (null == getView()) {
            return;
        }
        //绑定初始化控件
        initView(getView());
        //绑定数据
        initData();
    }

    /**
     * Must return a positive layout resource for inflation to happen.
     */
    protected abstract int getLayoutId();

    protected abstract void initView(View rootView);

    protected abstract void initData();



    public void showProgress(String hintMsg) {
        // Does nothing when there is no host, when the host is finishing, or when the host is not
        // a BaseCommonActivity.
        if(null != getActivity()&&!getActivity().isFinishing()) {
            if (getActivity() instanceof BaseCommonActivity) {
                ((BaseCommonActivity) getActivity()).showProgress(hintMsg);
            }
        }
    }

    public void showProgress() {
        // Passes an empty hint, unlike the activity's no-argument showProgress, which uses a fixed
        // text.
        showProgress("");
    }


    public void hideProgress() {
        // Goes through the host's closeProgress, so the dialog disappears after 500 ms.
        if(null != getActivity()&&!getActivity().isFinishing()) {
            if (getActivity() instanceof BaseCommonActivity) {
                ((BaseCommonActivity) getActivity()).closeProgress();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消对应的请求
        OkHttpUtils.getInstance().cancelTag(OKHTTP_TAG);
    }


    /**
     * Returns true only when the cached login has a member id and the account is not required to
     * bind a phone it lacks; otherwise it starts the matching screen and returns false.
     */
    public boolean checkLogin() {
        LoginResponse cache =UserSpreManager.getInstance().getLoginResponseCache();
        String memberId = cache.getMemberId();
        boolean bingMobile = cache.isBingMobile();
        boolean muserBeBondMobile = cache.isMuserBeBondMobile();

        //没绑定手机号且必须绑定
        if (!bingMobile && muserBeBondMobile) {
            // Checked before the member id, so a cache with muserBeBondMobile true and bingMobile
            // false opens the bind-phone screen even when memberId is empty.
            Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
            intent.putExtra("resultLogin", true);
            intent.putExtra("visitor", true);
            intent.putExtra("hindeRegist", false);
            startActivity(intent);
            return false;
        }
        //未登录
        if (TextUtils.isEmpty(memberId)) {
            Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
            startActivity(intent);
            return false;
        }

        return true;
    }



    //异常处理
    public void onErrorHandle(boolean showToast, String code, String msg, ResponseParent responseParent) {
        // The host activity's handler honours the showToast flag; the fragment fallback below
        // never reads it.
        if (null != getActivity() && getActivity() instanceof BaseCommonActivity) {
            ((BaseCommonActivity) getActivity()).onErrorHandle(showToast, code, msg, responseParent);
        } else {
            onErrorHandleFragment(showToast, code, msg, responseParent);
        }

    }
    public void showToast(String msg) {
        ToastUtil.showToast(getActivity(), msg);
    }
    //异常处理
    public void onErrorHandleFragment(boolean showToast, String code, String msg, ResponseParent responseParent) {
        // Same code mapping as BaseCommonActivity.onErrorHandle; the constant-first comparison
        // accepts a null code here, but the later branches need it non-null.
        if (ResponseCodeCommonManager.DEFAULT_BLACKUSER.equals(code)) {
            if (responseParent == null) {
                return;
            }
            showCancleDialog(responseParent.getErrorMsg(), responseParent.getMobile());
        } else if (code.equals(ResponseCodeCommonManager.DEFAULT_SHOWTOAST)) {
            showToast(msg);
        } else if (code.equals(ResponseCodeCommonManager.DEFAULT_TOKENOUTOFDATE)) {
            showToast("您已太久未登录了，请重新登录");
            // Token expiry clears both caches before posting the finish event, while not-logged-in
            // posts first and shows its toast last; the end state is the same.
            UserSpreManager.getInstance().setLoginResponseCache(new LoginResponse());
            UserSpreManager.getInstance().setUserInfoResponseCache(new UserInfoResponse());
            EventBus.getDefault().post(new AcitivtyFinishListener(true));

        } else if (code.equals(ResponseCodeCommonManager.DEFAULT_NOTLOGIN)) {
            EventBus.getDefault().post(new AcitivtyFinishListener(true));
            UserSpreManager.getInstance().setLoginResponseCache(new LoginResponse());
            UserSpreManager.getInstance().setUserInfoResponseCache(new UserInfoResponse());
            showToast("您已太久未登录了，请重新登录");
        } else if (code.equals(ResponseCodeCommonManager.DEFAULT_UNKNOW)) {
            LogUtil.e(msg);
        } else {
            LogUtil.e(msg);
        }
    }

    //弹窗提示
    public void showCancleDialog(String msg, String phone) {
        // Same dialog as the activity version: the positive action dials phone and dismisses, the
        // negative action only dismisses.
        MyAlertWebviewDialog alertWebviewDialog =
                new MyAlertWebviewDialog(getActivity(), true);
        alertWebviewDialog.show();
        alertWebviewDialog.setTitle("温馨提示");
        alertWebviewDialog.setContent(msg);
        alertWebviewDialog.setRightColor(R.color.colorTextG2);
        alertWebviewDialog.setLeftColor(R.color.colorPrimary);
        alertWebviewDialog.setRightText("取消");
        alertWebviewDialog.setLeftText("拨打客服电话");
        alertWebviewDialog.setOnPositiveListener(v -> {
            Tool.intentPhone(getActivity(), phone);
            alertWebviewDialog.dismiss();
        });
        alertWebviewDialog.setOnNesitiveListener(v -> {
            alertWebviewDialog.dismiss();
        });
    }

    public void setTitleBar(EaseCommonTitleBar titleBar, String title, boolean isShowBack) {
        titleBar.setTitle(title);
        titleBar.setTitleColor(R.color.colorTextG4);
        // Unlike the activity version, no click listener is attached to the back image; callers
        // wire it themselves.
        titleBar.setLeftImageVisable(isShowBack ? View.VISIBLE : View.GONE);
    }

    public void setRightViewVisable(EaseCommonTitleBar titleBar, int isShow) {
        titleBar.setRightViewVisable(isShow);
    }

    public void setTitleBarRightText(EaseCommonTitleBar titleBar, String rightTitle) {
        titleBar.setRightTextContent(rightTitle);
    }

    public void setTitleBarRightTextColor(EaseCommonTitleBar titleBar, @ColorRes int rightTextColor) {
        titleBar.setRightTextColor(rightTextColor);
    }

    public void setTitleBarRightTextSize(EaseCommonTitleBar titleBar, int rightTextSize) {
        titleBar.setRightTextSize(rightTextSize);
    }

    public void setRightLayoutClickListener(EaseCommonTitleBar titleBar, View.OnClickListener onClickListener) {
        titleBar.setRightLayoutClickListener(onClickListener);
    }
}
