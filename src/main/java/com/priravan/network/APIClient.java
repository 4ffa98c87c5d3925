package com.priravan.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service for the REST server. Paths in ApiService are relative, so the base
 * URL ends with "/". The system property "priravan.base_url" overrides it, for example to point
 * the app at a stand-in server.
 */
public class APIClient {
    private static final String BASE_URL = "http://127.0.0.1:8080/api/";
    private static Retrofit retrofit;

    public static synchronized ApiService getApiService() {
        String baseUrl = System.getProperty("priravan.base_url", BASE_URL);
        // Rebuilt only when the base URL changed since the last call.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    // Retrofit posts Call callbacks to the main thread only on a Dalvik VM; the
                    // callbacks set LiveData values, so they go to the main looper on any VM.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit.create(ApiService.class);
    }
}
