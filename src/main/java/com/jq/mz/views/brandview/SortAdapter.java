/*
 * Binds a list of SortModel entries to rows that hold a group letter, a name and a checkbox. A row
 * shows its letter only when it is the first entry with that letter, which getPositionForSection
 * finds by scanning from the top, so equal letters must sit together in the list. Taps on the row
 * or its checkbox go only to the ClickItemListener, as the row's position.
 */
package com.jq.mz.views.brandview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jq.mz.R;

import java.util.List;

/**
 * Sorted, checkable list; the first entry of each letter shows the letter above it.
 */
public class SortAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<SortModel> list;
    private final ClickItemListener clickItemListener;

    public SortAdapter(Context context, List<SortModel> list, ClickItemListener clickItemListener) {
        this.mContext = context;
        this.list = list;
        this.clickItemListener = clickItemListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an entry when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            // Reuses the recycled row when one is given and inflates a new one only otherwise.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sort_brand, parent, false);
        }
        SortModel model = list.get(position);
        TextView tvLetter = view.findViewById(R.id.tvLetter);
        // Example: for the letters A, A, B the scan returns 0 for A and 2 for B, so rows 0 and 2
        // show a letter and row 1 does not.
        boolean first = position == getPositionForSection(model.getSortLetters().charAt(0));
        tvLetter.setVisibility(first ? View.VISIBLE : View.GONE);
        tvLetter.setText(model.getSortLetters());
        ((TextView) view.findViewById(R.id.tvName)).setText(model.getName());
        CheckBox checkBox = view.findViewById(R.id.checkBox);
        // The checkbox is reset from the model on each bind; nothing here changes select, so only
        // a change the listener makes to the model survives the next bind.
        checkBox.setChecked(model.isSelect());
        // A new listener per bind captures this call's position, so a recycled row never reports
        // the position it held before.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemListener.onClick(position);
            }
        };
        view.setOnClickListener(click);
        checkBox.setOnClickListener(click);
        return view;
    }

    /** First position whose letter is section, or -1. */
    public int getPositionForSection(char section) {
        // A linear scan on each call, so binding each row takes time proportional to the length of
        // the list.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSortLetters().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    public interface ClickItemListener {
        void onClick(int position);
    }
}
