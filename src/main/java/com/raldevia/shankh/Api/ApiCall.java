package com.raldevia.shankh.Api;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Blocking http calls to the web service; call them off the main thread.
 */
public class ApiCall {

    /**
     * Posts the body to the url and returns the response body as a string.
     */
    public static String POST(OkHttpClient client, HttpUrl url, RequestBody body) throws IOException {
        Request request = new Request.Builder().url(url).post(body).build();
        // string() reads the whole body and closes the response
        return client.newCall(request).execute().body().string();
    }
}
