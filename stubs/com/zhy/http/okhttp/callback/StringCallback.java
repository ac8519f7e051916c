// Stand-in for okhttputils' StringCallback: told a request's answer as text, or why it failed; id is
// the request's id (0 unless set).
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
