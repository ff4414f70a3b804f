/*
 * Contract for a cache keyed by position, with get, put, remove and clear.
 */
package com.jq.mz.views.stickydecoration.cache;

public interface CacheInterface<T> {
    // 位置作为 key，T 为缓存对象
    T get(int position);

    void put(int position, T view);

    void remove(int position);

    void clean();
}
