/*
 * Two-way callback for a backend call; fail receives the same type T as success.
 */
package com.by.yuquan.base.liftful;

/**
 * Answer of a backend call: success with the answer, or fail when the call could not be made.
 */
public interface OnLoadListener<T> {
    void success(T t);

    void fail(T t);
}
