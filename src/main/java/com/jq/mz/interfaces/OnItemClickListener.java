/*
 * Declares an item click with its view and position, plus a delete click by position.
 */
package com.jq.mz.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
    void onDeleteClick(int position);
}
