package com.ap.status_vedio.shortvideostatus2021;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A lazily created singleton that holds one Retrofit instance.
 */
public class MyRetrofit {
    /**
     * Retrofit requires the base URL to end with a slash, because relative paths resolve against
     * it. The system property video.api.url points the app at another server.
     */
    private static final String BASE_URL = System.getProperty("video.api.url", "https://videos.example/shortvideoapp/");
    private static MyRetrofit myRetrofit;
    private Retrofit retrofit = new Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();

    private MyRetrofit() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized MyRetrofit getInstance() {
        if (myRetrofit == null) {
            myRetrofit = new MyRetrofit();
        }
        return myRetrofit;
    }

    public VideoApi videoApi() {
        // Each call builds a new proxy for the interface.
        return this.retrofit.create(VideoApi.class);
    }
}
