/*
 * GET variant of Request: generateRequest fills the given OkHttp builder with the url plus params,
 * encoded as a query string by UrlUtil.
 */
package com.fensadex.libnetwork;

public class GetRequest<T> extends Request<T, GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(okhttp3.Request.Builder builder) {
        return builder.get()
                .url(UrlUtil.generateUrl(url, params))
                .build();
    }
}
