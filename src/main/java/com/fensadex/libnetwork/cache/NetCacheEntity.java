/*
 * Plain holder for a cache key and its JSON text; create sets both fields and passes null content
 * through unchanged.
 */
package com.fensadex.libnetwork.cache;

public class NetCacheEntity {

    public String key;
    public String jsonContent;

    public static NetCacheEntity create(String key, String content) {
        NetCacheEntity entity = new NetCacheEntity();
        entity.key = key;
        entity.jsonContent = content;
        return entity;
    }
}
