package com.pet.online.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Plain HTTP requests outside Retrofit. The request runs on OkHttp's threads; every callback of
 * OnResponse is delivered on the main thread: onHeaders, then onSuccess with the body, or
 * onFailure when the call fails or the server answers with an HTTP error.
 */
public class OKHttpUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OKHttpUtils instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OKHttpUtils() {
    }

    public static synchronized OKHttpUtils getInstance(Context context) {
        if (instance == null) {
            instance = new OKHttpUtils();
        }
        return instance;
    }

    /**
     * Sends the URL as it is given. With a body the request is a POST of the body as JSON,
     * without one a GET. headers, when it is a Map, is sent as request headers.
     */
    public void request(String url, Object body, Object headers, OnResponse<String> onResponse) {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) headers).entrySet()) {
                builder.addHeader(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        if (body != null) {
            builder.post(RequestBody.create(JSON, gson.toJson(body)));
        }
        enqueue(builder.build(), onResponse);
    }

    /**
     * GET of the URL with the parameters added to its query string.
     */
    public void request(Map<String, String> params, String url, OnResponse<String> onResponse) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        enqueue(new Request.Builder().url(urlBuilder.build()).build(), onResponse);
    }

    private void enqueue(Request request, final OnResponse<String> onResponse) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onResponse.onFailure(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final Map<String, String> headerMap = new HashMap<>();
                Headers headers = response.headers();
                for (String name : headers.names()) {
                    headerMap.put(name, headers.get(name));
                }
                final String body;
                try {
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onResponse.onHeaders(headerMap);
                        if (code >= 200 && code < 300) {
                            onResponse.onSuccess(body);
                        } else {
                            onResponse.onFailure(new IOException("HTTP " + code));
                        }
                    }
                });
            }
        });
    }

    public interface OnResponse<T> {
        void onHeaders(Map<String, String> headers);

        void onSuccess(T result);

        void onFailure(IOException e);
    }
}
