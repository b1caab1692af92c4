package com.app.aha.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the kidney calculator API. Gson writes and reads the bodies; the RxJava 1 adapter runs
 * each call on the thread that subscribes.
 */
public class APIClient {

    /**
     * Setting: the calculator API's base URL, taken from the system property nkf.api.url, by
     * default the server on this machine.
     */
    private static final String BASE_URL = System.getProperty("nkf.api.url", "http://127.0.0.1:8089/");

    private static NKFApi sApiInterface;

    /**
     * Built on first use and shared afterwards.
     */
    public static synchronized NKFApi getApiInterface() {
        if (sApiInterface == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            sApiInterface = retrofit.create(NKFApi.class);
        }
        return sApiInterface;
    }
}
