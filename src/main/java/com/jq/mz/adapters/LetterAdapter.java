/*
 * Adapter for a letter index whose rows react to touch. While a finger is down on a letter, that
 * letter is shown in the shared overlay TextView and reported to the AdapterClickListener; the
 * overlay is hidden when the touch ends or is cancelled.
 */
package com.jq.mz.adapters;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.LetterViewHold;
import com.jq.mz.adapters.viewholder.LetterViewHold_;
import com.jq.mz.interfaces.AdapterClickListener;

public class LetterAdapter extends BaseRecyclerAdapter<String, LetterViewHold> {

    private AdapterClickListener adapterClickListener;
    private TextView textview;

    public LetterAdapter(AdapterClickListener adapterClickListener, TextView textview) {
        this.adapterClickListener = adapterClickListener;
        this.textview = textview;
    }

    @Override
    protected LetterViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return LetterViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(LetterViewHold holder, String item, int position) {
        holder.bind(item, position);
        holder.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any action other than up or cancel, including each move event, shows the letter
                // and fires the callback again, so one press can report the same letter many
                // times.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {// 手指离开的时候
                    textview.setVisibility(View.INVISIBLE);
                } else {
                    textview.setText(item);
                    textview.setVisibility(View.VISIBLE);
                    adapterClickListener.setOnItemClickListener(position, item);
                }
                // Returning true consumes the touch, so this row keeps receiving the rest of the
                // gesture.
                return true;
            }
        });

    }
}
