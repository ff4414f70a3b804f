package com.jq.mz.adapters.wheel;

/**
 * Wheel adapter
 * @param <T> the element type
 */
public interface WheelAdapter<T> {

    /**
     * 获取数据总条数
     * @return items count
     */
    int getItemsCount();

    /**
     * 获取item
     * @param index the item index
     * @return the item
     */
     T getItem(int index);
    
    /**
     * 获取位置
     * @param o the item
     * @return the item position
     */
    int indexOf(T o);
}
