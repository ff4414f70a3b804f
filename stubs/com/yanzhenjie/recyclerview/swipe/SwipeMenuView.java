// Stand-in for yanzhenjie SwipeRecyclerView 1.x (not served for androidx): the row of buttons of one swipe menu; each button's tag is its SwipeMenuBridge.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuView extends LinearLayout {
    SwipeMenuView(Context context, SwipeMenu menu, int direction, SwipeMenuLayout layout,
                  RecyclerView.ViewHolder holder, SwipeMenuRecyclerView recyclerView) {
        super(context);
        for (int i = 0; i < menu.items.size(); i++) {
            SwipeMenuItem item = menu.items.get(i);
            LinearLayout button = new LinearLayout(context);
            button.setGravity(Gravity.CENTER);
            button.setBackground(item.background);
            TextView title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setText(item.text);
            title.setTextColor(item.textColor);
            button.addView(title);
            SwipeMenuBridge bridge = new SwipeMenuBridge(layout, direction, i, holder, button, title);
            button.setTag(bridge);
            button.setOnClickListener(v -> recyclerView.onMenuItemClick(bridge));
            addView(button, new LayoutParams(item.width, item.height));
        }
    }
}
