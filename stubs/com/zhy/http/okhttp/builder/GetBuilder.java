// Stand-in for okhttputils' GetBuilder: a GET request's URL, query parameters (added to the URL in the
// order given) and tag.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder {
    private HttpUrl.Builder url;
    private Object tag;

    public GetBuilder url(String url) {
        // A URL ending in "?" (no query yet) gets its parameters straight after it.
        this.url = HttpUrl.get(url.endsWith("?") ? url.substring(0, url.length() - 1) : url).newBuilder();
        return this;
    }

    public GetBuilder addParams(String key, String value) {
        // Needs url() first here; okhttputils keeps parameters in a map until build().
        url.addQueryParameter(key, value);
        return this;
    }

    public GetBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(new Request.Builder().url(url.build()).tag(tag).get().build());
    }
}
