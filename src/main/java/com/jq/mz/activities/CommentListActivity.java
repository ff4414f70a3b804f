/*
 * Reads five string extras from the launching intent, copies them under the same keys into a
 * Bundle and passes it as arguments to a newly built comment-list fragment, which is shown in the
 * R.id.container slot. The fragment is shown only when the container is empty, so a fragment
 * already attached there, such as one the fragment manager restored, is neither replaced nor
 * duplicated.
 */
package com.jq.mz.activities;

import android.os.Bundle;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.CommentListFragment;
import com.jq.mz.fragments.CommentListFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * 评论记录
 */
@EActivity(R.layout.activity_nomal)
public class CommentListActivity extends BaseActivity {

    @AfterViews
    void afterView() {
        // An absent extra comes back as null and is put into the bundle as a null value.
        String shareTitle = getIntent().getStringExtra("shareTitle");
        String shareUrl = getIntent().getStringExtra("shareUrl");
        String shareMainTitle = getIntent().getStringExtra("shareMainTitle");
        String picurl = getIntent().getStringExtra("picurl");
        String productId = getIntent().getStringExtra("productId");

        CommentListFragment fragment = CommentListFragment_.builder().build();
        Bundle bundle = new Bundle();
        bundle.putString("shareTitle", shareTitle);
        bundle.putString("shareUrl", shareUrl);
        bundle.putString("shareMainTitle", shareMainTitle);
        bundle.putString("picurl", picurl);
        bundle.putString("productId", productId);
        fragment.setArguments(bundle);
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            showActivityFragment(fragment);
        }
    }

}
