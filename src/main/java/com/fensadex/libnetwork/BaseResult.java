/*
 * Response envelope with a success flag, a code, a description and a typed payload; createError
 * returns a failed one whose data stays null.
 */
package com.fensadex.libnetwork;

public class BaseResult<T> {

    public boolean success;
    public int code;
    public String desc;
    public T data;

    public static <T> BaseResult<T> createError(String desc, int code) {
        BaseResult<T> result = new BaseResult<>();
        result.success = false;
        result.desc = desc;
        result.code = code;
        return result;
    }
}
