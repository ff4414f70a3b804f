/*
 * Adds layout inflation and view binding to SvipIntroduceViewHold through the AndroidAnnotations
 * runtime. Each constructor registers the instance on its own notifier. The first onFinishInflate
 * then inflates adapter_svip_introduce into the view and fires that notifier, which calls back
 * onViewChanged to fill iv_svip_introduce_pic. The static build methods run the same sequence for
 * views created in code.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SvipIntroduceViewHold_
        extends SvipIntroduceViewHold
        implements HasViews, OnViewChangedListener {

    /**
     * Guards inflation, so a second onFinishInflate, such as one from the framework after build,
     * does not add the layout children twice.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public SvipIntroduceViewHold_(Context context) {
        super(context);
        init_();
    }

    public SvipIntroduceViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SvipIntroduceViewHold build(Context context) {
        SvipIntroduceViewHold_ instance = new SvipIntroduceViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_svip_introduce, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier sits in a static slot, so it is swapped in only for registration and the
        // previous one is put back, leaving any outer view under construction unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static SvipIntroduceViewHold build(Context context, AttributeSet attrs) {
        SvipIntroduceViewHold_ instance = new SvipIntroduceViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        iv_svip_introduce_pic = (ImageView) hasViews.internalFindViewById(R.id.iv_svip_introduce_pic);
    }

}
