// Stand-in for yanzhenjie SwipeRecyclerView 1.x (not served for androidx): the clicked menu button, its side, index and item, and a way to close the menu.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuBridge {
    private final SwipeMenuLayout layout;
    private final int direction;
    private final int position;
    private final RecyclerView.ViewHolder holder;
    private final View button;
    private final TextView textView;

    SwipeMenuBridge(SwipeMenuLayout layout, int direction, int position, RecyclerView.ViewHolder holder, View button, TextView textView) {
        this.layout = layout;
        this.direction = direction;
        this.position = position;
        this.holder = holder;
        this.button = button;
        this.textView = textView;
    }

    /** SwipeMenuRecyclerView.LEFT_DIRECTION or RIGHT_DIRECTION. */
    public int getDirection() {
        return direction;
    }

    /** Index of the button in its menu. */
    public int getPosition() {
        return position;
    }

    public int getAdapterPosition() {
        return holder.getAdapterPosition();
    }

    public void closeMenu() {
        layout.smoothCloseMenu();
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setBackgroundDrawable(int resId) {
        button.setBackground(ContextCompat.getDrawable(button.getContext(), resId));
    }
}
