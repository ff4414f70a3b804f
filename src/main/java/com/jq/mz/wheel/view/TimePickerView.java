/*
 * Shows year, month and day wheels, plus hour and minute wheels for Type.ALL, each made through
 * the base class's addWheel and shown as two digits. A shared listener on the year and month
 * wheels resets the day wheel's top value to that month's length. setTime copies a Date onto the
 * wheels and runs once in the constructor with the current time. onSubmit reads the wheels back
 * into a Date, limits it to minTime and maxTime, shows that value on the wheels, passes it to the
 * listener and closes the picker.
 */
package com.jq.mz.wheel.view;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Date (YEAR_MONTH_DAY) or date-and-time (ALL) picker. The day wheel follows the month's length;
 * a choice outside [min, max] is moved to the nearest limit.
 */
public class TimePickerView extends BasePickerView {
    public enum Type {
        ALL, YEAR_MONTH_DAY
    }

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    /**
     * hour and minute stay null for YEAR_MONTH_DAY, so every use checks withTime or null first.
     */
    private final NumberPicker year, month, day, hour, minute;
    private final boolean withTime;
    /**
     * Nothing in this class sets minTime; onSubmit only reads it, and null means no lower limit.
     */
    protected Date minTime;
    protected Date maxTime;
    private OnTimeSelectListener onTimeSelectListener;

    public TimePickerView(Context context, Type type) {
        super(context);
        withTime = type == Type.ALL;
        year = wheel(START_YEAR, END_YEAR);
        month = wheel(1, 12);
        day = wheel(1, 31);
        hour = withTime ? wheel(0, 23) : null;
        minute = withTime ? wheel(0, 59) : null;
        NumberPicker.OnValueChangeListener fixDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar c = Calendar.getInstance();
                // The three-argument set fixes the day at 1, which is valid in every month, so the
                // month cannot roll over. For 2024 and month 2 this gives set(2024, 1, 1), and the
                // maximum is 29.
                c.set(year.getValue(), month.getValue() - 1, 1);
                day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        year.setOnValueChangedListener(fixDays);
        month.setOnValueChangedListener(fixDays);
        setTime(new Date());
    }

    private NumberPicker wheel(int min, int max) {
        NumberPicker p = addWheel();
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Only values below 10 get a leading zero: 5 becomes "05", while 12 and 2024 stay
                // as they are.
                return value < 10 ? "0" + value : String.valueOf(value);
            }
        });
        return p;
    }

    /** Latest time that can be chosen. */
    public void setNowTime(Date date) {
        // Sets only maxTime; the wheels can still show later times until onSubmit limits the
        // choice.
        maxTime = date;
    }

    /** Shows the given time on the wheels. */
    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        year.setValue(c.get(Calendar.YEAR));
        month.setValue(c.get(Calendar.MONTH) + 1);
        // The top value is set before the day. A 31 shown after an earlier February would
        // otherwise be held down by a top value of 28 or 29.
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        day.setValue(c.get(Calendar.DAY_OF_MONTH));
        if (withTime) {
            hour.setValue(c.get(Calendar.HOUR_OF_DAY));
            minute.setValue(c.get(Calendar.MINUTE));
        }
    }

    public void setCyclic(boolean cyclic) {
        // In date-only mode this array holds the two null wheels, so the loop skips them.
        for (NumberPicker p : new NumberPicker[]{year, month, day, hour, minute}) {
            if (p != null) {
                p.setWrapSelectorWheel(cyclic);
            }
        }
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.onTimeSelectListener = listener;
    }

    @Override
    protected void onSubmit() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the seconds and milliseconds that getInstance takes from the current
        // time, so the submitted Date and the before/after checks use only the wheel values.
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, day.getValue(),
                withTime ? hour.getValue() : 0, withTime ? minute.getValue() : 0);
        Date date = c.getTime();
        // minTime is checked first, so if minTime lies after maxTime, a date before minTime
        // becomes minTime.
        if (minTime != null && date.before(minTime)) {
            date = minTime;
        } else if (maxTime != null && date.after(maxTime)) {
            date = maxTime;
        }
        // The wheels are set again so they show the limited date, not the raw choice.
        setTime(date);
        if (onTimeSelectListener != null) {
            onTimeSelectListener.onTimeSelect(date);
        }
        dismiss();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
