/*
 * A footer row for the end of a list, declaring a single field for the layout's container. The
 * underscore subclass inflates the layout and fills that field.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.jq.mz.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_no_more)
public class ItemNomoreViewHold  extends LinearLayout {

    /**
     * Null until the subclass's onViewChanged runs after inflation.
     */
    @ViewById(R.id.rl_no_more)
    RelativeLayout rlNoMore;

    public ItemNomoreViewHold(Context context) {
        super(context);
    }

    public ItemNomoreViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayout getRlNoMore() {
        return rlNoMore;
    }

    public void setRlNoMore(RelativeLayout rlNoMore) {
        this.rlNoMore = rlNoMore;
    }
}
