/*
 * Generated AndroidAnnotations subclass that inflates view_showbigphoto and assigns mPorgress and
 * mPhotoView for the parent. Each constructor registers the instance on its own notifier. The
 * first onFinishInflate inflates the layout and fires the notifier, and onViewChanged looks up
 * both views by id. build calls onFinishInflate so instances made in code are ready before bind.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uk.co.senab.photoview.PhotoView;

public final class ShowbigPhotoViewhold_ extends ShowbigPhotoViewhold
    implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShowbigPhotoViewhold_(Context context) {
        super(context);
        init_();
    }

    public ShowbigPhotoViewhold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ShowbigPhotoViewhold build(Context context) {
        ShowbigPhotoViewhold_ instance = new ShowbigPhotoViewhold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Inflation runs only on the first call, so calls from both build and the framework add
        // the layout once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_showbigphoto, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static register call goes to the current notifier, so this instance's notifier is
        // swapped in and the previous one restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's expected view type.
        return (T) findViewById(id);
    }

    public static ShowbigPhotoViewhold build(Context context, AttributeSet attrs) {
        ShowbigPhotoViewhold_ instance = new ShowbigPhotoViewhold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mPorgress = (ProgressBar) hasViews.internalFindViewById(R.id.mPorgress);
        mPhotoView = (PhotoView) hasViews.internalFindViewById(R.id.mPhotoView);
    }

}
