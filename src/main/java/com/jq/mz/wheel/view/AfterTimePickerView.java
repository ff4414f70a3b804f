package com.jq.mz.wheel.view;

import android.content.Context;

import java.util.Date;

/**
 * TimePickerView for a time in the future: a choice before the moment it is shown becomes that
 * moment.
 */
public class AfterTimePickerView extends TimePickerView {

    public AfterTimePickerView(Context context, Type type) {
        super(context, type);
    }

    @Override
    public void show() {
        minTime = new Date();
        setTime(minTime);
        super.show();
    }
}
