/*
 * Callbacks for clicking a list item, with or without its position.
 */
package com.jq.mz.interfaces;

public interface AdapterClickListener<T> {

    void setOnItemClickListener(int position, T item);

    void setOnViewClickListener(T item);
}
