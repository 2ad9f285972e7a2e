/*
 * Builds a single Retrofit on first use and reuses it for every service. getService turns an
 * annotated interface into calls that return RxJava 3 types, and CustomGsonConverterFactory parses
 * the replies.
 */
package com.elrovan.app.net;

import com.elrovan.app.utils.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * The one Retrofit client of the app, on Constant.BASE_URL, with RxJava 3 calls and the Gson
 * converter that checks the reply's code.
 */
public class RetrofitClient {
    private static RetrofitClient instance;
    private final Retrofit retrofit;

    private RetrofitClient() {
        // The connect wait is 30 seconds, while reads and writes get 60 seconds, since uploads and
        // effect replies carrying Base64 pictures can be slow.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        // Retrofit requires the base URL to end in "/", which BASE_URL's text does, so relative
        // paths in service methods resolve under it.
        retrofit = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL.toString())
                .client(client)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    /**
     * synchronized makes the null check and creation one step, so two threads calling it at once
     * still get the same instance.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public <T> T getService(Class<T> service) {
        // Each call builds a new proxy, but all share this Retrofit's client and converters, so
        // callers may keep or re-fetch the service freely.
        return retrofit.create(service);
    }
}
