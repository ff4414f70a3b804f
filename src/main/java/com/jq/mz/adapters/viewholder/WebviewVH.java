/*
 * Container view that holds a RecyclerViewFitWebSlidingView from the view_webview layout. The
 * field is filled by the underscore subclass after inflation, so getWebView returns null before
 * then.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.views.widget.RecyclerViewFitWebSlidingView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_webview)
public class WebviewVH extends LinearLayout {

    @ViewById(R.id.webview)
    RecyclerViewFitWebSlidingView webView;


    public WebviewVH(Context context) {
        super(context);
    }

    public WebviewVH(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewFitWebSlidingView getWebView() {
        return webView;
    }

    /**
     * Replaces only the reference; the view in the layout is left as it is.
     */
    public void setWebView(RecyclerViewFitWebSlidingView webView) {
        this.webView = webView;
    }
}
