/*
 * Pages through a list of picture paths passed in the intent, starting at a requested position and
 * showing a 1-based counter. initView reads and checks the extras, builds the ShowBigPhotoAdapter,
 * and keeps the counter in step with page changes.
 */
package com.jq.mz.activities;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.ShowBigPhotoAdapter;
import com.jq.mz.interfaces.AdapterClickListener;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Full-size viewer: the "imagepathList" pictures in a pager, opened at "position"; a tap closes it.
 */
@EActivity(R.layout.activity_show_photo)
public class ShowPhotoAcitivity extends BaseActivity {

    @ViewById(R.id.mViewPager)
    ViewPager mViewPager;
    @ViewById(R.id.tvIndex)
    TextView tvIndex;

    private List<String> pictures;

    @SuppressWarnings("unchecked")
    @AfterViews
    void initView() {
        pictures = (List<String>) getIntent().getSerializableExtra("imagepathList");
        // Without pictures the screen closes at once; returning here also avoids a clamp bound of
        // -1 below.
        if (pictures == null || pictures.isEmpty()) {
            finish();
            return;
        }
        // Clamps the start page: with 3 pictures, 7 becomes 2 and -4 becomes 0.
        int position = Math.min(Math.max(getIntent().getIntExtra("position", 0), 0), pictures.size() - 1);
        ShowBigPhotoAdapter adapter = new ShowBigPhotoAdapter(this, new AdapterClickListener<String>() {
            @Override
            public void setOnItemClickListener(int position, String item) {
                // Tapping a picture closes the viewer.
                finish();
            }

            @Override
            public void setOnViewClickListener(String item) {
            }
        });
        adapter.setPicture(pictures);
        adapter.setPageSize(pictures.size());
        adapter.setInitPosition(position);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                adapter.notifyViewByPosition(i);
                showIndex(i);
            }
        });
        // Opening at page 0 changes no page, so the listener may not fire; showIndex sets the
        // counter directly.
        mViewPager.setCurrentItem(position, false);
        showIndex(position);
    }

    private void showIndex(int position) {
        // Position 0 of 3 shows 1/3.
        tvIndex.setText((position + 1) + "/" + pictures.size());
    }
}
