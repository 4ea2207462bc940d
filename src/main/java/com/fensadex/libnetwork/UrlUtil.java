/*
 * Appends each params entry to url as an encoded key=value pair; empty params return url
 * unchanged, and a null value becomes the text "null".
 */
package com.fensadex.libnetwork;

import android.net.Uri;

import java.util.Map;

public class UrlUtil {

    public static String generateUrl(String url, Map<String, Object> params) {
        StringBuilder builder = new StringBuilder(url);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // The separator depends on whether a "?" is already present, so "/list" with page=2
            // and q="a b" gives "/list?page=2&q=a%20b", and a url that already holds "?" gets "&"
            // before every pair.
            builder.append(builder.indexOf("?") < 0 ? "?" : "&")
                    .append(Uri.encode(entry.getKey()))
                    .append("=")
                    .append(Uri.encode(String.valueOf(entry.getValue())));
        }
        return builder.toString();
    }
}
