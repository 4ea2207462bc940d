/*
 * Turns a raw response string into a BaseResult, using the reflected Type to shape its data.
 */
package com.fensadex.libnetwork.convert;

import com.fensadex.libnetwork.BaseResult;

import java.lang.reflect.Type;

public interface IConvert<T> {

    BaseResult<T> convert(String response, Type type);
}
