/*
 * Fills three NumberPicker wheels from a top list and optional nested lists. The second wheel
 * shows items2 at the first wheel's position, and the third shows items3 at the first two
 * positions. A user change to a wheel refills the wheels after it through refreshFrom, starting
 * them at row 0, and a wheel with no nested list is hidden. Settled rows of the first two wheels
 * go to their listeners, and confirm reports all three rows to OnOptionsSelectListener.
 */
package com.jq.mz.wheel.view;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.NumberPicker;

import com.jq.mz.interfaces.WheelOption1Listener;
import com.jq.mz.interfaces.WheelOption2Listener;
import com.jq.mz.models.RegionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker of one list, or of three linked levels where the second and third lists follow the
 * choice before them. Once the user settles the first or second wheel its listener gets
 * (0, position).
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelOption1Listener option1Listener;
    private final WheelOption2Listener option2Listener;
    private final NumberPicker[] pickers = new NumberPicker[3];
    /**
     * Last scroll state per wheel; it starts at 0, which is SCROLL_STATE_IDLE, so a change before
     * any scroll counts as settled.
     */
    private final int[] scrollState = new int[3];
    private List<T> items1 = new ArrayList<>();
    private List<? extends List<T>> items2;
    private List<? extends List<? extends List<T>>> items3;
    private boolean sureDismiss = true;
    private OnOptionsSelectListener onOptionsSelectListener;

    public OptionsPickerView(Context context, WheelOption1Listener option1Listener, WheelOption2Listener option2Listener) {
        super(context);
        this.option1Listener = option1Listener;
        this.option2Listener = option2Listener;
        for (int i = 0; i < 3; i++) {
            final int level = i;
            pickers[i] = addWheel();
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // setValue calls inside refreshFrom do not fire this listener, so only user
                    // changes cascade here.
                    if (level < 2) {
                        refreshFrom(level + 1, 0);
                    }
                    // A change made while idle is reported now; during a drag or fling the report
                    // waits for the idle state below.
                    if (scrollState[level] == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                        settled(level);
                    }
                }
            });
            pickers[i].setOnScrollListener(new NumberPicker.OnScrollListener() {
                @Override
                public void onScrollStateChange(NumberPicker view, int state) {
                    scrollState[level] = state;
                    // Idle is reported even if the row did not change, so a listener can get the
                    // same position twice.
                    if (state == SCROLL_STATE_IDLE) {
                        settled(level);
                    }
                }
            });
        }
        // First fill with no data: the first wheel shows one blank row and the other two are
        // hidden.
        refreshFrom(0, 0);
    }

    private void settled(int level) {
        // The first argument is always 0; the third wheel has no listener.
        if (level == 0 && option1Listener != null) {
            option1Listener.onItemSelected(0, pickers[0].getValue());
        } else if (level == 1 && option2Listener != null) {
            option2Listener.onItemSelected(0, pickers[1].getValue());
        }
    }

    public void setPicker(ArrayList<T> items) {
        setPicker(items, null, null, false, 0, 0, 0, 0);
    }

    /**
     * The nested lists always follow the wheel before them; linkage and itemsVisible (the
     * platform wheel shows three rows) are taken as given. textSize in sp, from Android 10 on.
     */
    public void setPicker(ArrayList<T> items1, ArrayList<ArrayList<T>> items2, ArrayList<ArrayList<ArrayList<T>>> items3,
                          boolean linkage, int option1, int option2, int textSize, int itemsVisible) {
        this.items1 = items1;
        this.items2 = items2;
        this.items3 = items3;
        if (textSize > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            for (NumberPicker p : pickers) {
                // setTextSize takes px, so sp is scaled: 16 sp at a scaledDensity of 2.0 gives 32
                // px.
                p.setTextSize(textSize * context.getResources().getDisplayMetrics().scaledDensity);
            }
        }
        // The third wheel always starts at row 0 here.
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        // Order matters: each level's list depends on the rows already set on the wheels before
        // it, and each call resets later wheels to 0 before the next call places them. With (2, 5,
        // 1) this selects row 2, then row 5 of items2[2], then row 1 of items3[2][5].
        refreshFrom(0, option1);
        refreshFrom(1, option2);
        refreshFrom(2, option3);
    }

    /** Refills the wheel at level with its list and selects position; the wheels after it follow. */
    private void refreshFrom(int level, int position) {
        List<T> list = listAt(level);
        NumberPicker p = pickers[level];
        // The first wheel is always shown; the second only when items2 is set, the third only when
        // items3 is set.
        p.setVisibility(level == 0 || (level == 1 ? items2 : items3) != null ? View.VISIBLE : View.GONE);
        // At least one row, so an empty list still gives a valid 0..0 range with a single blank
        // row.
        String[] texts = new String[Math.max(1, list.size())];
        texts[0] = "";
        for (int i = 0; i < list.size(); i++) {
            texts[i] = text(list.get(i));
        }
        // Clearing the old labels first keeps the range and the label array from disagreeing while
        // they change, as when growing from 3 rows to 10.
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(texts.length - 1);
        p.setDisplayedValues(texts);
        // Clamped: position 7 on a five-row list selects row 4, and a negative position selects 0.
        p.setValue(Math.max(0, Math.min(position, texts.length - 1)));
        // The recursion reaches level 2, so refreshing level 0 refills all three wheels.
        if (level < 2) {
            refreshFrom(level + 1, 0);
        }
    }

    private List<T> listAt(int level) {
        if (level == 0) {
            return items1 == null ? new ArrayList<T>() : items1;
        }
        // Reads the earlier wheels' current rows, so they must be set before a later level is
        // refilled.
        int o1 = pickers[0].getValue();
        if (level == 1) {
            return items2 != null && o1 < items2.size() && items2.get(o1) != null ? items2.get(o1) : new ArrayList<T>();
        }
        int o2 = pickers[1].getValue();
        // Each index and null is checked, so a short or missing nested list gives an empty wheel
        // instead of an exception.
        if (items3 != null && o1 < items3.size() && items3.get(o1) != null && o2 < items3.get(o1).size() && items3.get(o1).get(o2) != null) {
            return items3.get(o1).get(o2);
        }
        return new ArrayList<>();
    }

    private static String text(Object item) {
        if (item instanceof RegionInfo) {
            return ((RegionInfo) item).getPickerViewText();
        }
        // A null item shows as the text null.
        return String.valueOf(item);
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        pickers[0].setWrapSelectorWheel(cyclic1);
        pickers[1].setWrapSelectorWheel(cyclic2);
        pickers[2].setWrapSelectorWheel(cyclic3);
    }

    /** false keeps the picker open after confirm; the listener then closes it. */
    public void setSureDismiss(boolean sureDismiss) {
        this.sureDismiss = sureDismiss;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.onOptionsSelectListener = listener;
    }

    public void dissmissOptionsPickerView() {
        dismiss();
    }

    @Override
    protected void onSubmit() {
        if (onOptionsSelectListener != null) {
            // Hidden wheels report 0, since their empty list leaves the range at 0..0.
            onOptionsSelectListener.onOptionsSelect(pickers[0].getValue(), pickers[1].getValue(), pickers[2].getValue());
        }
        // With sureDismiss false the picker stays open and the listener must close it.
        if (sureDismiss) {
            dismiss();
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
