/*
 * Shows a province row from R.layout.dialog_province; bind writes the region's area name into
 * txtProvinceName once the layout's views have been looked up.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.models.RegionInfo;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.dialog_province)
public class ProvinceViewHold extends LinearLayout {
    @ViewById(R.id.txtProvinceName)
    TextView txtProvinceName;

    public ProvinceViewHold(Context context) {
        super(context);
    }

    public ProvinceViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * regionInfo must be non-null, and the call must come after inflation or txtProvinceName is
     * still null.
     */
    public void bind(RegionInfo regionInfo, int index) {
        txtProvinceName.setText(regionInfo.getAreaName());
    }
}
