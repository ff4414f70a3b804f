/*
 * Shows the user part of the mine header. A logged-in panel holds the avatar, name, grade, invite
 * code and trial tip; a logged-out panel holds the login and register buttons. There is also an
 * SVIP strip that sways sideways and a message icon. The views are injected from
 * view_mine_usermsg, so the setters and forwarders need the layout bound first. Each click handler
 * forwards the view to the NavBarMine listener and does nothing while none is set.
 * startSvipAnimator creates the strip animation, which is cancelled on detach and restarted on
 * attach.
 */
package com.jq.mz.views.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.utils.ImageLoader;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_mine_usermsg)
public class MineUserMsgView
        extends LinearLayout
{
    @ViewById(R.id.relaShowUser)
    RelativeLayout relaShowUser;

    @ViewById(R.id.relaHideUser)
    RelativeLayout relaHideUser;

    @ViewById(R.id.topCiclePic)
    ImageView topCiclePic;

    @ViewById(R.id.topHCiclePic)
    ImageView topHCiclePic;

    @ViewById(R.id.iv_mine_svip_introduct)
    ImageView ivMineSvipIntroduct;

    @ViewById(R.id.iv_trailTip)
    ImageView iv_trailTip;

    @ViewById(R.id.textView205)
    TextView txtUserName;

    @ViewById(R.id.textView206)
    TextView txtGrade;

    @ViewById(R.id.button7)
    TextView btnLogin;

    @ViewById(R.id.button8)
    TextView btnRegist;

    @ViewById(R.id.itemIconMessage)
    ItemHomeIcTeIc itemIconMessage;

    @ViewById(R.id.tv_invite_code)
    TextView tv_invite_code;
    @ViewById(R.id.tv_trailTip)
    TextView tv_trailTip;

    @ViewById(R.id.tv_svip_content)
    TextView tvSvipContent;

    @ViewById(R.id.ll_svip)
    LinearLayout llSvip;

    /**
     * May be null; each click handler checks it before calling.
     */
    private NavBarMine.OnLoginRegistClickListener mLoginRegistClickListener;

    /**
     * Null until startSvipAnimator runs; the attach and detach hooks act only once it is set.
     */
    private ObjectAnimator svipAnimator;

    public MineUserMsgView(Context paramContext)
    {
        super(paramContext);
    }

    public MineUserMsgView(Context paramContext, @Nullable AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);
    }

    public void setOnLoginRegistClickListener(NavBarMine.OnLoginRegistClickListener listener)
    {
        mLoginRegistClickListener = listener;
    }

    public void isUserLogin(boolean isShow)
    {
        // true shows relaShowUser and hides relaHideUser, and false does the opposite, so exactly
        // one panel is visible.
        if (isShow)
        {
            relaHideUser.setVisibility(GONE);
            relaShowUser.setVisibility(VISIBLE);
        }
        else
        {
            relaHideUser.setVisibility(VISIBLE);
            relaShowUser.setVisibility(GONE);
        }

    }

    public void setBackgroundHasdata(String imagUrl, int headBackground)
    {
        // The URL and headBackground are both handed unchanged to ImageLoader.loadCircleImage,
        // which decides how they are used.
        ImageLoader.loadCircleImage(imagUrl, topCiclePic, headBackground);
    }

    public void setUserName(String strUserName)
    {
        txtUserName.setText(strUserName);
    }

    public void setUserNameTextColor(int colorRes)
    {
        // colorRes must be a colour resource id, since it is resolved here through getResources();
        // a value that is not a resource id makes the lookup throw Resources.NotFoundException.
        txtUserName.setTextColor(getResources().getColor(colorRes));
    }

    public void setGrade(String strVipLevel)
    {
        txtGrade.setText(strVipLevel);
    }

    public void setBackgroundNodata(int headHCicle)
    {
        topHCiclePic.setImageResource(headHCicle);
    }

    public void setSvipContent(String value)
    {
        // A null or empty value leaves the previous text in place rather than clearing it.
        if (!TextUtils.isEmpty(value))
        {
            tvSvipContent.setText(value);
        }
    }

    public void setInviteCode(String inviteCode)
    {
        if (TextUtils.isEmpty(inviteCode))
        {
            inviteCode = "";
        }
        else
        {
            // Only a non-empty code gets the fixed prefix; an empty or null code blanks the label.
            inviteCode = "邀请码：" + inviteCode;
        }
        tv_invite_code.setText(inviteCode);
    }

    public void setInviteCodeColor(int res)
    {
        tv_invite_code.setTextColor(getResources().getColor(res));
    }

    /**
     * isSvip takes precedence over id. When the user is not SVIP, id "1" shows the trial tip text
     * and icon, and any other id, null included, shows the grade whether or not it has text.
     */
    public void setSvipIficationIfVisible(boolean isSvip, String id)
    {
        if (isSvip)
        {
            ivMineSvipIntroduct.setVisibility(VISIBLE);
            txtGrade.setVisibility(GONE);
            tv_trailTip.setVisibility(GONE);
            iv_trailTip.setVisibility(GONE);
        }
        else
        {
            if ("1".equals(id))
            {
                ivMineSvipIntroduct.setVisibility(GONE);
                txtGrade.setVisibility(GONE);
                tv_trailTip.setVisibility(VISIBLE);
                iv_trailTip.setVisibility(VISIBLE);
            }
            else
            {
                ivMineSvipIntroduct.setVisibility(GONE);
                txtGrade.setVisibility(VISIBLE);
                tv_trailTip.setVisibility(GONE);
                iv_trailTip.setVisibility(GONE);
            }
        }
    }

    public void startSvipAnimator()
    {
        // The keyframes -20, 0, 20, 0 and -20 px split each cycle into four equal legs. The cycle
        // ends where it starts, so each repeat continues without a jump.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(llSvip, "translationX", new float[] { -20.0F, 0.0F, 20.0F, 0.0F, -20.0F });
        // 10 000 ms per cycle, so each of the four legs takes 2.5 s.
        translationX.setDuration(10L * 1000L);
        // The 1 s start delay applies only before the first cycle.
        translationX.setRepeatCount(ValueAnimator.INFINITE);
        translationX.setStartDelay(1000L);
        // Kept so the window hooks can cancel and restart it; a later call to this method replaces
        // the reference.
        svipAnimator = translationX;
        translationX.start();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // cancel() leaves the animator not started, so after a detach and reattach this check
        // restarts it, with the one-second delay again.
        if (svipAnimator != null && !svipAnimator.isStarted())
        {
            svipAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        if (svipAnimator != null)
        {
            // Stops the endlessly repeating animation while the view is off screen, before the
            // parent class detaches.
            svipAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void setSvipVisibility(boolean isSvip)
    {
        if (isSvip)
        {
            llSvip.setVisibility(VISIBLE);
        }
        else
        {
            llSvip.setVisibility(GONE);
        }
    }

    @Click(R.id.textView205)
    void setOnShowUserMsg(View view)
    {
        if (mLoginRegistClickListener != null)
        {
            // Tapping the user name forwards the view to onShowUserMsg.
            mLoginRegistClickListener.onShowUserMsg(view);
        }
    }

    @Click(R.id.button7)
    void onLogin(View paramView)
    {
        if (mLoginRegistClickListener != null)
        {
            mLoginRegistClickListener.onLoginClick(paramView);
        }
    }

    @Click(R.id.itemIconMessage)
    void setMessageClick(View view)
    {
        if (mLoginRegistClickListener != null)
        {
            mLoginRegistClickListener.onMessageClick(view);
        }
    }

    @Click({R.id.textView206, R.id.iv_mine_svip_introduct, R.id.iv_trailTip})
    void onGrideClick(View paramView)
    {
        // The grade text, the SVIP introduction image and the trial tip image all report to
        // onGradeClick.
        if (mLoginRegistClickListener != null)
        {
            mLoginRegistClickListener.onGradeClick(paramView);
        }
    }

    @Click(R.id.button8)
    void onRegist(View view)
    {
        if (mLoginRegistClickListener != null)
        {
            mLoginRegistClickListener.onRegistClick(view);
        }
    }

    /**
     * The SVIP strip, like the SVIP entries of the mine page and the product detail.
     */
    @Click(R.id.ll_svip)
    void onSvip(View view)
    {
        if (mLoginRegistClickListener != null)
        {
            mLoginRegistClickListener.onSvipClick(view);
        }
    }

    @Click(R.id.tv_invite_code)
    void setOnInviteCode(View view)
    {
        if (mLoginRegistClickListener != null)
        {
            mLoginRegistClickListener.onIniteCodeClick(view);
        }
    }

    public void showMessageIconVisible(int iconVisibility)
    {
        // Expects a View visibility constant, which is passed through unchanged.
        itemIconMessage.setVisibility(iconVisibility);
    }

    public void setMessageIconImageViewBackGround(int colorRes)
    {
        itemIconMessage.setImageViewBackGround(colorRes);
    }

    public void setMessageIconBottomTextColor(int colorRes)
    {
        itemIconMessage.setBottomTextColor(colorRes);
    }

    public void setMessageIconBottomText(String textShow)
    {
        itemIconMessage.setBottomText(textShow);
    }

    public void setTxtCicleBackGroud(int visibility)
    {
        itemIconMessage.setTxtCicleBackGroud(visibility);
    }

    public ItemHomeIcTeIc getItemIconMessage()
    {
        return itemIconMessage;
    }

    public void setItemIconMessage(ItemHomeIcTeIc itemIconMessage)
    {
        // Replaces only the field reference, not the view in the layout; the message icon methods
        // above then act on the object given here.
        this.itemIconMessage = itemIconMessage;
    }

    public TextView getTv_trailTip()
    {
        return tv_trailTip;
    }

    public void setTv_trailTip(TextView tv_trailTip)
    {
        // setSvipIficationIfVisible then toggles the view given here instead of the bound one.
        this.tv_trailTip = tv_trailTip;
    }

    public ImageView getIv_trailTip()
    {
        return iv_trailTip;
    }

    public void setIv_trailTip(ImageView iv_trailTip)
    {
        this.iv_trailTip = iv_trailTip;
    }

    public TextView getTxtGrade()
    {
        return txtGrade;
    }

    public void setTxtGrade(TextView txtGrade)
    {
        // setGrade and setSvipIficationIfVisible then act on the view given here.
        this.txtGrade = txtGrade;
    }

}
