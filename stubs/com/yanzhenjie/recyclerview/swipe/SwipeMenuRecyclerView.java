// Stand-in for yanzhenjie SwipeRecyclerView 1.x (not served for androidx): a RecyclerView whose item views get the swipe menus its SwipeMenuCreator builds; button clicks go to the SwipeMenuItemClickListener.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.List;

public class SwipeMenuRecyclerView extends RecyclerView {
    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator creator;
    private SwipeMenuItemClickListener menuItemClickListener;
    private SwipeMenuLayout openLayout;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    /** This stand-in adds no header rows of its own. */
    public int getHeaderItemCount() {
        return 0;
    }

    public int getItemViewType(int position) {
        return getAdapter().getItemViewType(position);
    }

    public void smoothOpenRightMenu(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder != null && holder.itemView instanceof SwipeMenuLayout) {
            ((SwipeMenuLayout) holder.itemView).smoothOpenRightMenu();
        }
    }

    void onMenuOpened(SwipeMenuLayout layout) {
        if (openLayout != null && openLayout != layout) openLayout.smoothCloseMenu();
        openLayout = layout;
    }

    void onMenuItemClick(SwipeMenuBridge bridge) {
        if (menuItemClickListener != null) menuItemClickListener.onItemClick(bridge);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && openLayout != null
                && findChildViewUnder(e.getX(), e.getY()) != openLayout) {
            openLayout.smoothCloseMenu();
            openLayout = null;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /** Wraps the app's adapter: each new item view is put in a SwipeMenuLayout with the created menus. */
    @SuppressWarnings("unchecked")
    private class MenuAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        MenuAdapter(Adapter inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start, count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start, count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyItemMoved(from, to);
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder holder = inner.onCreateViewHolder(parent, viewType);
            SwipeMenu left = new SwipeMenu(), right = new SwipeMenu();
            if (creator != null) creator.onCreateMenu(left, right, viewType);
            if (left.items.isEmpty() && right.items.isEmpty()) return holder;
            Context context = parent.getContext();
            SwipeMenuLayout layout = new SwipeMenuLayout(context);
            View content = holder.itemView;
            // a swipe row spans the list, so its menu slides in from the list's edge
            layout.setLayoutParams(content.getLayoutParams() != null ? new LayoutParams(content.getLayoutParams())
                    : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            layout.setViews(content,
                    left.items.isEmpty() ? null : new SwipeMenuView(context, left, LEFT_DIRECTION, layout, holder, SwipeMenuRecyclerView.this),
                    right.items.isEmpty() ? null : new SwipeMenuView(context, right, RIGHT_DIRECTION, layout, holder, SwipeMenuRecyclerView.this));
            try {
                Field itemView = ViewHolder.class.getDeclaredField("itemView");
                itemView.setAccessible(true);
                itemView.set(holder, layout);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            inner.onBindViewHolder(holder, position);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (holder.itemView instanceof SwipeMenuLayout) ((SwipeMenuLayout) holder.itemView).closeNow();
            inner.onBindViewHolder(holder, position, payloads);
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            inner.onViewRecycled(holder);
        }

        @Override
        public boolean onFailedToRecycleView(@NonNull ViewHolder holder) {
            return inner.onFailedToRecycleView(holder);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            inner.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            inner.onViewDetachedFromWindow(holder);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
