package com.jq.mz.fragments.base;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.utils.NetUtil;
import com.jq.mz.views.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Fragment基类: shown in a BaseActivity's container; loading dialog, toasts and subscriptions go
 * through the host activity.
 */
public abstract class BaseFragment extends Fragment {

    /** Back stack name given by BaseActivity.showFragment; empty when shown without back stack. */
    private String mLastStackName = "";
    private final List<Subscription> subscriptions = new ArrayList<>();

    public String getmLastStackName() {
        return mLastStackName;
    }

    public void setmLastStackName(String mLastStackName) {
        this.mLastStackName = mLastStackName;
    }

    public void showFragment(Activity activity, BaseFragment fragment) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showFragment(fragment);
        }
    }

    /** Pops this fragment off the back stack, or closes the host activity it alone fills. */
    public void finishFragment() {
        if (getActivity() == null) {
            return;
        }
        if (TextUtils.isEmpty(mLastStackName)) {
            getActivity().finish();
        } else {
            getActivity().getSupportFragmentManager().popBackStack(mLastStackName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /** Closes this fragment when it was opened on the back stack (tab pages stay). */
    public void finishFromMainActiviy() {
        if (!TextUtils.isEmpty(mLastStackName)) {
            finishFragment();
        }
    }

    /** Back key hook; true when the fragment consumed it. */
    public boolean onBackPressed() {
        return false;
    }

    public void showProgress() {
        showProgress("请稍后");
    }

    public void showProgress(String message) {
        if (getActivity() instanceof BaseActivity && !getActivity().isFinishing()) {
            ((BaseActivity) getActivity()).showProgress(message);
        }
    }

    public void closeProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).closeProgress();
        }
    }

    public void hideProgress() {
        closeProgress();
    }

    public void showToast(String msg) {
        ToastUtil.showToast(getActivity(), msg);
    }

    /** Error handling of the host activity (toast, re-login and the like). */
    public void handleErrorMsg(boolean showToast, String code, String msg) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).onErrorHandle(showToast, code, msg);
        }
    }

    /** Same check as BaseActivity.inspectNet: true when a network is connected. */
    public boolean inspectNet() {
        return getActivity() != null && NetUtil.getIsHasNetWorkState(getActivity());
    }

    public void addSubscription(Subscription subscription) {
        if (subscription != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (Subscription s : subscriptions) {
            if (!s.isUnsubscribed()) {
                s.unsubscribe();
            }
        }
        subscriptions.clear();
    }
}
