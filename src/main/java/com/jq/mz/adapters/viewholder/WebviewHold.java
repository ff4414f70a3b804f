/*
 * Recycler view holder that looks up the WebView with id emptyWebview in its item view once, when
 * it is constructed.
 */
package com.jq.mz.adapters.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.tencent.smtt.sdk.WebView;

public class WebviewHold extends RecyclerView.ViewHolder {

    public WebView mWebview;

    public WebviewHold(View itemView) {
        super(itemView);
        mWebview = itemView.findViewById(R.id.emptyWebview);
    }
}
