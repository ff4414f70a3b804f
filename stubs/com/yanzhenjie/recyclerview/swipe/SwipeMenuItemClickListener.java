// Stand-in for yanzhenjie SwipeRecyclerView 1.x (not served for androidx): told when a swipe menu button is clicked.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
