/*
 * Header bar for the user's own page. Taps go to the login, settings, membership, personal
 * settings, phone binding or message screens, chosen from the login data held by UserSpreManager.
 * Callers switch between the logged-in and visitor blocks and between the extended and shrunk
 * layouts, set the grade and SVIP badges, and refresh the unread-message dots, one in each of the
 * two layouts. The context from the constructor is kept for starting activities.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jq.mz.R;
import com.jq.mz.activities.BindPhoneActivity_;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.MessageActivity_;
import com.jq.mz.activities.PersonalSettingActivity;
import com.jq.mz.activities.SettingActivity_;
import com.jq.mz.activities.SuperVIPActivity_;
import com.jq.mz.manager.UserSpreManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 我的页面的头部布局
 */
@EViewGroup(R.layout.view_mine_new_bar)
public class MineToolBar extends Toolbar {
    /**
     * Kept from the constructor and used to start every activity in onClick.
     */
    Context context;
    @ViewById
    ImageView itemIconMessage;
    @ViewById
    View root;
    @ViewById
    RelativeLayout top;
    @ViewById(R.id.rl_user)
    RelativeLayout rlUser;
    @ViewById(R.id.rl_visitor)
    RelativeLayout rlVisitor;
    @ViewById(R.id.rl_extend)
    RelativeLayout rlExtend;
    @ViewById(R.id.rl_shrink)
    RelativeLayout rlShrink;
    @ViewById(R.id.tv_grade)
    TextView tvGrade;//等级
    @ViewById(R.id.tv_svip)
    TextView tvSvip;//svip
    @ViewById(R.id.tv_svip_info)
    TextView tvSvipInfo;//开通svip 或者我的特权
    @ViewById(R.id.tv_svip_trial)
    TextView tvSvipTrail;//试用标志
    @ViewById(R.id.imageView16)
    TextView txtCicle;//消息未读标志
    @ViewById(R.id.imageView17)
    TextView txtCicleShrink;//消息未读标志


    public MineToolBar(Context context) {
        super(context);
        this.context = context;
    }

    public MineToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    @AfterViews
    void init() {
    }


    /**
     * One handler for all listed ids; the switch on the view id picks the destination activity.
     */
    @Click({R.id.setting, R.id.root, R.id.rl_visitor, R.id.ll_message, R.id.itemIconMessage, R.id.ll_open_svip, R.id.tv_svip, R.id.tv_svip_trial})
    void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_open_svip:
            case R.id.tv_svip_trial:
            case R.id.tv_svip:
                String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
                String type = UserSpreManager.getInstance().getLoginResponseCache().getType();
                // No member id, or a cached login type of "4", sends the user to login instead of
                // the SVIP screen.
                if (TextUtils.isEmpty(memberId) || "4".equals(type)) {
                    Intent intent = new Intent(context, LoginNewActivity_.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, SuperVIPActivity_.class);
                    context.startActivity(intent);
                }
                break;
            case R.id.root:
                String userId = UserSpreManager.getInstance().getUserId();
                String mType = UserSpreManager.getInstance().getMemberType();
                // A member type of "3" has no branch here, so tapping the header then does
                // nothing.
                if (TextUtils.isEmpty(userId)) {
                    Intent intent = new Intent(context, LoginNewActivity_.class);
                    context.startActivity(intent);
                } else if (!mType.equals("3")) {
                    Intent intent = new Intent(context, PersonalSettingActivity.class);
                    context.startActivity(intent);
                }

                break;

            case R.id.setting:
                Intent intent = new Intent(context, SettingActivity_.class);
                context.startActivity(intent);
                break;

            case R.id.ll_message:
            case R.id.itemIconMessage:
                //消息
                String userId2 = UserSpreManager.getInstance().getUserId();
                String type2 = UserSpreManager.getInstance().getMemberType();
                boolean bingMobile = UserSpreManager.getInstance().getLoginResponseCache().isBingMobile();
                // Checked before the login test: an unbound phone with member type "3" goes to
                // phone binding with hindeRegist false, even when the user id is empty.
                if (!bingMobile && type2.equals("3")) {
                    //查看是否绑定过手机号
                    Intent intent2 = new Intent(context, BindPhoneActivity_.class);
                    intent2.putExtra("resultLogin", true);
                    intent2.putExtra("visitor", true);
                    intent2.putExtra("hindeRegist", false);
                    context.startActivity(intent2);
                } else {
                    if (TextUtils.isEmpty(userId2)) {
                        Intent intent2 = new Intent(context, LoginNewActivity_.class);
                        context.startActivity(intent2);
                    } else {
                        //查看是否绑定过手机号
                        if (!bingMobile) {
                            Intent intent2 = new Intent(context, BindPhoneActivity_.class);
                            intent2.putExtra("isFromMain", true);
                            intent2.putExtra("visitor", true);
                            intent2.putExtra("hindeRegist", true);
                            context.startActivity(intent2);
                        } else {
                            Intent intent2 = new Intent(context, MessageActivity_.class);
                            context.startActivity(intent2);
                        }
                    }
                }

                break;
            case R.id.rl_visitor:
                Intent intent3 = new Intent(context, LoginNewActivity_.class);
                context.startActivity(intent3);

                break;
        }
    }

    /**
     * Shows exactly one of the user and visitor blocks.
     */
    public void setUserLogin(boolean login) {
        if (login) {
            rlUser.setVisibility(VISIBLE);
            rlVisitor.setVisibility(GONE);
        } else {
            rlUser.setVisibility(GONE);
            rlVisitor.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows exactly one of the extended and shrunk layouts. Each has its own unread dot, and
     * setUnreadCount updates both together.
     */
    public void setExtendBg(boolean extend) {
        if (extend) {
            rlExtend.setVisibility(VISIBLE);
            rlShrink.setVisibility(GONE);

        } else {
            rlExtend.setVisibility(GONE);
            rlShrink.setVisibility(VISIBLE);
        }
    }

    /**
     * A non-empty level only sets the text and leaves visibility to setSvipIficationIfVisible.
     * That method shows the grade only when its text is non-empty, so setGrade should run first.
     */
    public void setGrade(String level) {
        if (TextUtils.isEmpty(level)){
            tvGrade.setText("");
            tvGrade.setVisibility(GONE);
        }else {
            tvGrade.setText(level);
        }
    }

    /**
     * Three states. SVIP shows the SVIP badge and the privileges label. Otherwise an isFirst of
     * "1" shows the trial badge, and any other value, including null, shows the grade if it has
     * text. Both non-SVIP states offer to open SVIP.
     */
    public void setSvipIficationIfVisible(boolean svipIficationIfVisible, String isFirst) {
        if (svipIficationIfVisible) {
            tvSvip.setVisibility(VISIBLE);
            tvGrade.setVisibility(GONE);
            tvSvipTrail.setVisibility(GONE);
            tvSvipInfo.setText("我的特权");
        } else {
            if ("1".equals(isFirst)) {
                tvSvip.setVisibility(GONE);
                tvGrade.setVisibility(GONE);
                tvSvipTrail.setVisibility(VISIBLE);
                tvSvipInfo.setText("开通SVIP");
            } else {
                tvSvip.setVisibility(GONE);
                if (!TextUtils.isEmpty(tvGrade.getText())){
                    tvGrade.setVisibility(VISIBLE);
                }
                tvSvipTrail.setVisibility(GONE);
                tvSvipInfo.setText("开通SVIP");
            }
        }
    }

    /**
     * 新消息可见
     */
    public void setUnreadCount() {
        // 获取之前的时间
        long tranTime = UserSpreManager.getInstance().getTranTime();
        long systemTime = UserSpreManager.getInstance().getSystemTime();
        long selectedActivitiesTime = UserSpreManager.getInstance().getSelectedActivitiesTime();

        // 获取本地缓存时间
        long tranTimeLocal = UserSpreManager.getInstance().getTranTimeLocal();
        long systemTimeLocal = UserSpreManager.getInstance().getSystemTimeLocal();
        long selectedActivitiesTimeLocal = UserSpreManager.getInstance().getSelectedActivitiesTimeLocal();

        // All three server times at zero means nothing has been recorded, so both dots are hidden
        // without checking the local times.
        if (tranTime == 0L && systemTime == 0L && selectedActivitiesTime == 0L) {
            txtCicle.setVisibility(View.GONE);
            txtCicleShrink.setVisibility(View.GONE);
            return;
        }

        // Any one category newer than its local copy shows both dots. For example, a transaction
        // time of 200 against a local 150 shows them even if the other two pairs are equal.
        if (tranTime > tranTimeLocal
                || systemTime > systemTimeLocal
                || selectedActivitiesTime > selectedActivitiesTimeLocal) {
            txtCicle.setVisibility(View.VISIBLE);
            txtCicleShrink.setVisibility(View.VISIBLE);
        } else {
            txtCicle.setVisibility(View.GONE);
            txtCicleShrink.setVisibility(View.GONE);
        }
    }

}
