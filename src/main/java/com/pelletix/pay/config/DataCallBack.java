/*
 * Namespace interface holding a generic single-method callback that hands one result value to its
 * caller.
 */
package com.pelletix.pay.config;

public interface DataCallBack {
    interface SimpleComplete<T> {
        void complete(T data);
    }
}
