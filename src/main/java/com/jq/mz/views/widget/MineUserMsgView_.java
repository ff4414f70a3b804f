/*
 * Subclass of MineUserMsgView that inflates R.layout.view_mine_usermsg into itself, looks up its
 * child views by id into the superclass fields and wires their clicks to the superclass handlers.
 * Each constructor registers the instance with its own OnViewChangedNotifier. onFinishInflate then
 * inflates the layout once and fires that notifier, which calls onViewChanged to bind the fields.
 * Views created in code go through the static build methods, which call onFinishInflate
 * themselves, while views inflated from XML get that call from the framework. Until onViewChanged
 * has run, the bound fields are null.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MineUserMsgView_
        extends MineUserMsgView
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate call so that a second call does not inflate the layout into
     * this view again and add duplicate children.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MineUserMsgView_(Context context) {
        super(context);
        init_();
    }

    public MineUserMsgView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * The framework never calls onFinishInflate on a view created in code, so it is called here to
     * inflate the layout and bind the fields before the view is returned.
     */
    public static MineUserMsgView build(Context context) {
        MineUserMsgView_ instance = new MineUserMsgView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_mine_usermsg, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs after inflation and binding, so the superclass already sees the inflated children
        // and the filled fields.
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the current static one just long enough for
        // registerOnViewChangedListener to attach this view to it. It then puts the previous
        // notifier back, so any other object being set up at the same time keeps its own. The
        // field initializer has already run when the constructors call init_, so
        // onViewChangedNotifier_ is not null here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets onViewChanged look up children of this view group. findViewById returns null when
        // the id is not in the inflated layout.
        return findViewById(id);
    }

    public static MineUserMsgView build(Context context, AttributeSet attrs) {
        MineUserMsgView_ instance = new MineUserMsgView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        // If a view has one of these ids but a type other than the cast, this line throws
        // ClassCastException.
        relaShowUser = (RelativeLayout) hasViews.internalFindViewById(R.id.relaShowUser);
        topCiclePic = (ImageView) hasViews.internalFindViewById(R.id.topCiclePic);
        txtUserName = (TextView) hasViews.internalFindViewById(R.id.textView205);
        txtGrade = (TextView) hasViews.internalFindViewById(R.id.textView206);
        relaHideUser = (RelativeLayout) hasViews.internalFindViewById(R.id.relaHideUser);
        topHCiclePic = (ImageView) hasViews.internalFindViewById(R.id.topHCiclePic);
        btnLogin = (TextView) hasViews.internalFindViewById(R.id.button7);
        btnRegist = (TextView) hasViews.internalFindViewById(R.id.button8);
        llSvip = (LinearLayout) hasViews.internalFindViewById(R.id.ll_svip);
        tvSvipContent = (TextView) hasViews.internalFindViewById(R.id.tv_svip_content);
        ivMineSvipIntroduct = (ImageView) hasViews.internalFindViewById(R.id.iv_mine_svip_introduct);
        tv_invite_code = (TextView) hasViews.internalFindViewById(R.id.tv_invite_code);
        itemIconMessage = (ItemHomeIcTeIc) hasViews.internalFindViewById(R.id.itemIconMessage);
        tv_trailTip = (TextView) hasViews.internalFindViewById(R.id.tv_trailTip);
        iv_trailTip = (ImageView) hasViews.internalFindViewById(R.id.iv_trailTip);
        // Each listener is attached only when its view was found, so a layout without that id
        // leaves the field null and unwired instead of failing.
        if (txtUserName != null) {
            txtUserName.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    MineUserMsgView_.this.setOnShowUserMsg(view);
                }
            });
        }
        if (btnLogin != null) {
            btnLogin.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    MineUserMsgView_.this.onLogin(view);
                }
            });
        }
        if (itemIconMessage != null) {
            itemIconMessage.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    MineUserMsgView_.this.setMessageClick(view);
                }
            });
        }
        // txtGrade, iv_trailTip and ivMineSvipIntroduct all forward to the same onGrideClick
        // handler, which receives the clicked view as its argument.
        if (txtGrade != null) {
            txtGrade.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    MineUserMsgView_.this.onGrideClick(view);
                }
            });
        }
        if (iv_trailTip != null) {
            iv_trailTip.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    MineUserMsgView_.this.onGrideClick(view);
                }
            });
        }
        if (ivMineSvipIntroduct != null) {
            ivMineSvipIntroduct.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    MineUserMsgView_.this.onGrideClick(view);
                }
            });
        }
        if (btnRegist != null) {
            btnRegist.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    MineUserMsgView_.this.onRegist(view);
                }
            });
        }
        if (llSvip != null) {
            llSvip.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    MineUserMsgView_.this.onSvip(view);
                }
            });
        }
        if (tv_invite_code != null) {
            tv_invite_code.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    MineUserMsgView_.this.setOnInviteCode(view);
                }
            });
        }
    }
}
