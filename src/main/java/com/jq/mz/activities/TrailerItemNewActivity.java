package com.jq.mz.activities;

import com.jq.mz.R;

import org.androidannotations.annotations.EActivity;

/**
 * The same screen as TrailerItemActivity: a TrailerItemNewFragment for the "activityName" and
 * "activityId" extras.
 */
@EActivity(R.layout.activity_nomal)
public class TrailerItemNewActivity extends TrailerItemActivity {
}
