// Stand-in for yanzhenjie SwipeRecyclerView 1.x (not served for androidx): fills the left and right swipe menus of an item view type.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
