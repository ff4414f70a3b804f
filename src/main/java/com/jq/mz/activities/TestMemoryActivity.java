/*
 * Declares a screen bound to the activity_test_memory layout, with no behavior of its own.
 */
package com.jq.mz.activities;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_test_memory)
public class TestMemoryActivity extends BaseActivity {

}
