/*
 * Wraps an ArrayList as a RecyclerView adapter that is also a java.util.List, so a change made
 * through the List methods also sends the matching RecyclerView notification. Most mutators hold a
 * private lock while they change the list and notify, while read methods pass straight to the list
 * without it. Single-element removals notify the removed row and then a range change for every row
 * after it, because those rows moved up by one. replaceWith(List) and replaceAll merge a new list
 * into the current one through retainAll, add, set and moves, while clearAndAddAll resets
 * everything with notifyDataSetChanged.
 */
package com.jq.mz.adapters.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ArrayRecyclerAdapter<E, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements List<E> {

    /**
     * Monitor for the mutators here; it is a separate object from the adapter, so a subclass
     * method marked synchronized does not exclude these calls.
     */
    private final Object lock = new Object();

    /**
     * Backing store for the rows, open to subclasses and callers; changes made on it directly send
     * no notification unless the caller sends one.
     */
    protected final List<E> list;

    public ArrayRecyclerAdapter() {
        list = new ArrayList<>();
    }

    public ArrayRecyclerAdapter(int size) {
        list = new ArrayList<>(size);
    }

    /**
     * Copies the given collection, so later changes to the caller's collection do not reach the
     * adapter.
     */
    public ArrayRecyclerAdapter(Collection<E> list) {
        this.list = new ArrayList<>(list);
    }

    public List<E> getList() {
        // Returns the live backing list, not a copy.
        return list;
    }

    @Override
    public int getItemCount() {
        // The row count is the list length, so every mutation here must be matched by a
        // notification or RecyclerView sees an inconsistent count.
        return size();
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public void add(int index, E element) {
        synchronized (lock) {
            // An index outside 0..size throws from ArrayList before any notification is sent.
            list.add(index, element);
            notifyItemInserted(index);
        }
    }

    @Override
    public boolean add(E e) {
        synchronized (lock) {
            // Captured before the add so it names the new last row: with 3 elements the new row is
            // at 3.
            int index = list.size();
            if (list.add(e)) {
                notifyItemInserted(index);
                return true;
            }

            return false;
        }
    }

    @Override
    public boolean addAll(int index, @NonNull Collection<? extends E> elements) {
        synchronized (lock) {
            if (list.addAll(index, elements)) {
                // An empty collection makes addAll return false, so no zero-length range is
                // notified.
                notifyItemRangeInserted(index, elements.size());
                return true;
            }

            return false;
        }
    }

    @Override
    public boolean addAll(@NonNull Collection<? extends E> elements) {
        synchronized (lock) {
            int index = list.size();
            if (list.addAll(elements)) {
                notifyItemRangeInserted(index, elements.size());
                return true;
            }

            return false;
        }
    }

    public boolean addAllNotUpdate(@NonNull Collection<? extends E> elements) {
        synchronized (lock) {
            // Behaves like addAll(Collection): the old size is the first new position.
            int index = list.size();
            if (list.addAll(elements)) {
                // The new rows are inserted at the old end, so rows already shown are not
                // rebound.
                notifyItemRangeInserted(index, elements.size());
                return true;
            }

            return false;
        }
    }


    @Override
    public void clear() {
        synchronized (lock) {
            // The old size is kept because the notification needs the count of removed rows; an
            // empty list sends nothing.
            int size = list.size();
            if (size > 0) {
                list.clear();
                notifyItemRangeRemoved(0, size);
            }
        }
    }

    @Override
    public boolean contains(Object object) {
        return list.contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return list.containsAll(collection);
    }

    @Override
    public E get(int index) {
        // Indexes at or past the end give null instead of throwing; a negative index still reaches
        // ArrayList.get and throws.
        if (list.size() <= index) {
            return null;
        }
        return list.get(index);
    }

    @Override
    public int indexOf(Object object) {
        return list.indexOf(object);
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }

    @NonNull
    @Override
    public Iterator<E> iterator() {
        return list.iterator();
    }

    @Override
    public int lastIndexOf(Object object) {
        return list.lastIndexOf(object);
    }

    @Override
    public ListIterator<E> listIterator() {
        return list.listIterator();
    }

    @NonNull
    @Override
    public ListIterator<E> listIterator(int index) {
        return list.listIterator(index);
    }

    @Override
    public E remove(int index) {
        synchronized (lock) {
            E removed = list.remove(index);
            notifyItemRemoved(index);
            // Rows after the removed one shift up and are rebound: removing index 2 of 5 leaves 4
            // rows, so the range is (2, 2).
            notifyItemRangeChanged(index, list.size() - index);
            return removed;
        }
    }

    @Override
    public boolean remove(Object object) {
        synchronized (lock) {
            // Looked up before removal because list.remove(Object) removes the first equal
            // element, the same one indexOf finds; when nothing matches, pos is -1 but no
            // notification is sent.
            int pos = indexOf(object);
            if (list.remove(object)) {
                notifyItemRemoved(pos);
                notifyItemRangeChanged(pos, list.size() - pos);
                return true;
            }

            return false;
        }
    }



    @Override
    public boolean removeAll(@NonNull Collection<?> collection) {
        boolean isChanged = false;
        // Each matching element is removed one at a time through the iterator, with its own
        // removal and range-change notification; the lock is taken for each removal, not for the
        // whole loop.
        Iterator<E> iter = list.iterator();
        while (iter.hasNext()){
            E e = iter.next();
            if(collection.contains(e)){
                synchronized (lock) {
                    int pos = indexOf(e);
                    iter.remove();
                    notifyItemRemoved(pos);
                    notifyItemRangeChanged(pos, list.size() - pos);
                    isChanged = true;
                }
            }
        }
        return isChanged;
    }

    @Override
    public boolean retainAll(@NonNull Collection<?> collection) {
        boolean isChanged = false;
        // Same loop as removeAll with the test inverted: elements not in the collection are
        // removed.
        Iterator<E> iter = list.iterator();
        while (iter.hasNext()){
            E e = iter.next();
            if(!collection.contains(e)){
                synchronized (lock) {
                    int pos = indexOf(e);
                    iter.remove();
                    notifyItemRemoved(pos);
                    notifyItemRangeChanged(pos, list.size() - pos);
                    isChanged = true;
                }
            }
        }
        return isChanged;
    }

    @Override
    public E set(int index, E element) {
        synchronized (lock) {
            E exist = list.set(index, element);
            // A new element is rebound, and so is an equal one: replaceAll and replaceWith set an
            // element again to redraw its row after it changed in place.
            notifyItemChanged(index);
            return exist;
        }
    }

    @NonNull
    @Override
    public List<E> subList(int start, int end) {
        return list.subList(start, end);
    }

    @NonNull
    @Override
    public Object[] toArray() {
        return list.toArray();
    }

    @NonNull
    @Override
    public <T> T[] toArray(@NonNull T[] array) {
        return list.toArray(array);
    }



    /**
     * Removes and reinserts at the same index without the lock, and reports it as a single change
     * rather than a removal and an insertion; index must be below size.
     */
    public void replaceWith(E e, int index) {
        list.remove(index);
        list.add(index, e);
        notifyItemChanged(index);
    }

    /**
     * Merges newList into the list in place. Elements missing from newList are dropped. Then each
     * position i is filled by an insert, a rebind or a move. Example: [A,B,C] with newList [C,A]
     * becomes [A,C], then C moves from 1 to 0, and A is rebound at 1. A null newList or an equal
     * list changes nothing.
     */
    public void replaceWith(List<E> newList) {
        if (newList == null) {
            return;
        }
        if (list.isEmpty() && newList.isEmpty()) {
            return;
        }
        if (list.isEmpty()) {
            addAll(newList);
            return;
        }
        if (newList.isEmpty()) {
            clear();
            return;
        }
        // Element-wise equality, so an identical list sends no notifications at all.
        if (list.equals(newList)) {
            return;
        }
        retainAll(newList);
        // If retainAll emptied the list, nothing is left to reorder, so newList is simply appended.
        if (list.isEmpty()) {
            addAll(newList);
            return;
        }
        // Positions before i already hold newList's first i elements, so a match found later in
        // the list is moved up to i.
        for (int i = 0; i < newList.size(); i++) {
            E e = newList.get(i);
            int index = indexOf(e);
            if (index == -1) {
                add(i, e);
            } else if (index == i) {
                set(i, e);
            } else {
                // The list is changed directly so only the single move is notified, not a separate
                // removal and insertion.
                list.remove(index);
                list.add(i, e);
                notifyItemMoved(index, i);
            }
        }
    }


    /**
     * 有删除就要执行范围刷新
     */
    public void removeFrom(int index) {
        synchronized (lock) {
            // Removes at the same index until the list is shorter than it: with 5 rows and index
            // 3, two removals happen at 3; an index at or past the size removes nothing.
            while (list.size()>index){
                list.remove(index);
                notifyItemRemoved(index);
                notifyItemRangeChanged(index, list.size() - index);
            }
        }
    }





    /**
     * Same merge as replaceWith(List), without the null and equality checks; dst must not be null.
     */
    public void replaceAll(List<E> dst) {
        if (list.isEmpty() && dst.isEmpty()) {
            return;
        } else if (list.isEmpty()) {
            addAll(dst);
        } else if (dst.isEmpty()) {
            clear();
        } else {
            retainAll(dst);
            if (list.isEmpty()) {
                addAll(dst);
            } else {
                for (int i = 0; i < dst.size(); i++) {
                    E e = dst.get(i);
                    int p = indexOf(e);
                    if (p == -1) {
                        add(i, e);
                    } else if (p == i) {
                        set(i, e);
                    } else {
                        list.remove(p);
                        list.add(i, e);
                        notifyItemMoved(p, i);
                    }
                }
            }
        }
    }

    public void clearAndAddAll(@NonNull Collection<? extends E> elements) {
        synchronized (lock) {
            // Full reset: notifyDataSetChanged rebinds every row and gives no per-item animations.
            list.clear();
            list.addAll(elements);
            notifyDataSetChanged();
        }
    }

    public void clearAndAddAllNotify(@NonNull Collection<? extends E> elements) {
        synchronized (lock) {
            // Same body as clearAndAddAll.
            list.clear();
            list.addAll(elements);
            notifyDataSetChanged();
        }
    }


    /**
     * @return 注意调用时测试下是否在这里转型为错误类型
     */
    public Object getIndex(int position) {
        synchronized (lock) {
            // Checks both bounds, unlike get, so a negative position also returns null.
            if (list.size() > position && position >= 0) {
                return list.get(position);
            } else {
                return null;
            }
        }
    }

}
