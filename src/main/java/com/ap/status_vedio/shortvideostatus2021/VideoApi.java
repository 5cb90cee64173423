/*
 * Retrofit interface whose single GET fetches the whole video list, relative to MyRetrofit's base
 * URL.
 */
package com.ap.status_vedio.shortvideostatus2021;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface VideoApi {
    @GET("getvideodata.php")
    Call<List<VideoList>> getVideoData();
}
