/*
 * Stand-in for the maker's network library: the ad server's API.
 */
package com.bazooka.networklibs.core.network;

import com.bazooka.networklibs.core.model.Advertisement;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface WebService {
    @GET("api/navigate-ads")
    Call<NetResponse<Advertisement>> getNavigateAds(@Query("package") String packageName);

    @GET
    Call<String> getLocalISO(@Url String url);
}
