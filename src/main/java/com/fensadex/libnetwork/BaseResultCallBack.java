/*
 * Three callbacks: onSuccess with a BaseResult, onFaild with a code and message, and onFinish with
 * no arguments.
 */
package com.fensadex.libnetwork;

public interface BaseResultCallBack<T> {

    void onSuccess(BaseResult<T> result);

    void onFaild(int code, String message);

    void onFinish();
}
