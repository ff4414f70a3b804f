/*
 * Declares select and cancel callbacks for a ColorModle, each with an isChecked flag; only
 * selection passes a position.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.ColorModle;

public interface OnColorSelectListener {
    void onSelected(int position, ColorModle color, boolean isChecked);
    void cancleSelect(ColorModle color, boolean isChecked);
}
