/*
 * Builds one OkHttp client that sends every call through BaseInterceptor, and one Retrofit on top
 * of it. Gson converts the bodies and RxJava2 returns calls as observables. The ApiService it
 * creates is kept and handed out through a singleton that is built on first use.
 */
package com.cylebex.volunteer.base.service;

import com.cylebex.volunteer.utils.Constants;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit ApiService of the app, on Constants.BASE_URL, with every request
 * passing through BaseInterceptor.
 */
public class ApiRetrofit {

    private static ApiRetrofit instance;

    private final ApiService apiService;

    private ApiRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new BaseInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Retrofit creates the ApiService once, and every caller of getApiService shares that same
        // object.
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Synchronized so that two threads calling at the same moment cannot both see null and build
     * two clients.
     */
    public static synchronized ApiRetrofit getInstance() {
        if (instance == null) {
            instance = new ApiRetrofit();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
