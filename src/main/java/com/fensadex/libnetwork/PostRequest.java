/*
 * Sends the collected parameters as a form-encoded POST body to the URL fixed at construction;
 * headers are already on the builder because Request.getCall adds them.
 */
package com.fensadex.libnetwork;

import java.util.Map;

import okhttp3.FormBody;

public class PostRequest<T> extends Request<T, PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest(String baseUrl, String url) {
        super(baseUrl, url);
    }

    @Override
    protected okhttp3.Request generateRequest(okhttp3.Request.Builder builder) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Each value becomes text through String.valueOf, so a null value is sent as the text
            // null.
            formBuilder.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder.post(formBuilder.build())
                .url(url)
                .build();
    }
}
