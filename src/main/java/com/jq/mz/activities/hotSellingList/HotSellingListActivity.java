/*
 * After the layout is bound, this activity makes the status bar transparent over fullscreen
 * content on newer devices and sets the status text colour. It then places the hot-selling parent
 * fragment into the container, but only when no fragment is there yet.
 */
package com.jq.mz.activities.hotSellingList;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.hotSellingList.HotSellingListParentFragment;
import com.jq.mz.fragments.hotSellingList.HotSellingListParentFragment_;
import com.jq.mz.utils.StatusBarUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_nomal)
public class HotSellingListActivity extends BaseActivity {

    @AfterViews
    void afterView() {
        // KITKAT(19) 是支持透明状态栏的最低版本
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // Dropping the translucent flag and asking for a fullscreen layout lets the content
            // extend under the status bar. The transparent colour set below then lets that content
            // show through.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // LOLLIPOP（21） 支持系统栏着色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            //设置状态栏
            StatusBarUtil.setStatusBar(getActivity(),false,false);
        }
        StatusBarUtil.setStatusTextColor(false,this,false);
        HotSellingListParentFragment fragment = HotSellingListParentFragment_.builder().build();
        // The container is checked so that a recreated activity, whose fragment manager has
        // already restored a fragment, does not stack a second copy. In that case the fragment
        // built above goes unused.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            showActivityFragment(fragment);
        }
    }
}
