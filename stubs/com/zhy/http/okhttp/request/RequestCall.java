// Stand-in for okhttputils' RequestCall: runs its request on OkHttp's threads and tells the callback on
// the main thread: the body of a successful answer, else the failure (an HTTP error status included).
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;
    /**
     * Always 0 here, as GetBuilder offers no id(); okhttputils passes the id set on its request
     * builder.
     */
    private final int id = 0;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(StringCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response answer = response) {
                    if (!answer.isSuccessful()) {
                        throw new IOException("HTTP " + answer.code() + " from " + request.url());
                    }
                    String body = answer.body().string();
                    main.post(() -> callback.onResponse(body, id));
                } catch (IOException e) {
                    main.post(() -> callback.onError(call, e, id));
                }
            }
        });
    }
}
