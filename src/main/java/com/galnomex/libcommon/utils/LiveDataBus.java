/*
 * Process-wide singleton that hands out one StickyLiveData per key and creates it the first time
 * that key is asked for.
 */
package com.galnomex.libcommon.utils;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件总线：同一个key共用一个LiveData，后注册的观察者也能收到最后一次发送的数据
 */
public class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();
    private final Map<String, StickyLiveData> bus = new HashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    /**
     * Synchronized so that two threads asking for the same new key still get the same instance.
     */
    public synchronized StickyLiveData with(String key) {
        StickyLiveData data = bus.get(key);
        if (data == null) {
            data = new StickyLiveData();
            bus.put(key, data);
        }
        return data;
    }

    public static class StickyLiveData extends MutableLiveData<Object> {
        public void postStickyData(Object value) {
            // setValue delivers synchronously and must be called on the main thread.
            setValue(value);
        }
    }
}
