/*
 * Walks a view tree level by level and returns each descendant that has an id, in breadth-first
 * order. The root itself is never checked. A null view or a plain View gives an empty list.
 */
package com.jq.mz.views.stickydecoration.util;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ViewUtil
{
    // 广度优先遍历，收集所有设置了 id 的子 View
    public static List<View> getChildViewWithId(View view){
        List<View> list = new ArrayList<>();
        if( null != view && view instanceof ViewGroup ) {
            ViewGroup root = (ViewGroup) view;
            LinkedList<ViewGroup> queue = new LinkedList<>();
            queue.add(root);
            while (!queue.isEmpty()) {
                ViewGroup viewGroup = queue.removeFirst();
                for( int i = 0 ; i < viewGroup.getChildCount() ; i++ ){
                    View childView = viewGroup.getChildAt(i);
                    if( childView instanceof  ViewGroup ){
                        queue.addLast((ViewGroup) viewGroup.getChildAt(i));
                    }
                    // Containers are both queued and tested, so a ViewGroup with an id appears in
                    // the list and its own children are added later.
                    if (childView.getId() != View.NO_ID) {
                        list.add(childView);
                    }
                }
            }
        }
        return list;
    }
}
