package com.jq.mz.activities;

import com.jq.mz.R;

import org.androidannotations.annotations.EActivity;

/**
 * Opened from a notification click of the Huawei channel; the payload comes the same way as on
 * the OPPO channel, so it is handled by OppoReceiveActivity's initView.
 */
@EActivity(R.layout.activity_jupsh_receive)
public class HuaweiReceiveActivity extends OppoReceiveActivity {
}
