/*
 * Lets the user edit a single text value and hand it back: the nav bar shows the passed title and
 * a save button, the field starts with the passed text, and save() checks the text before
 * returning it.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.utils.EmojiFilter;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Edits one text value ("content") under the title "actiontitle"; saving returns it as "message"
 * with "done" under result code 10100.
 */
@EActivity(R.layout.activity_update_page)
public class UpdatePageActivity extends BaseActivity {

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.edtContent)
    EditText edtContent;

    @AfterViews
    void initView() {
        mNavbar.setMiddleTitle(getIntent().getStringExtra("actiontitle"));
        mNavbar.setRightTxt("保存");
        // setFilters replaces any filters the layout set, so only EmojiFilter applies.
        edtContent.setFilters(new InputFilter[]{new EmojiFilter()});
        edtContent.setText(getIntent().getStringExtra("content"));
        // Puts the cursor after the prefilled text; a missing extra leaves the field empty and the
        // position at 0.
        edtContent.setSelection(edtContent.getText().length());
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                // Leaving this way sets no result.
                finish();
            }

            @Override
            public void onRightMenuClick(View v) {
                super.onRightMenuClick(v);
                save();
            }
        });
    }

    private void save() {
        // The text is trimmed first, so a value of only spaces counts as empty and nothing is
        // returned.
        String message = edtContent.getText().toString().trim();
        if (TextUtils.isEmpty(message)) {
            ToastUtil.showToast("内容不能为空");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("done", true);
        intent.putExtra("message", message);
        // Callers must test for 10100, not RESULT_OK.
        setResult(10100, intent);
        finish();
    }
}
