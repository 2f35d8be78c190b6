/*
 * Declares Retrofit GET calls to one "videos" endpoint, differing only in their query parameters.
 * The type parameter chooses which list the server returns. The first two calls send the token as
 * the Authorization header; the liked-videos and own-videos calls send no header.
 */
package com.selvivex.videomate.api;

import com.selvivex.videomate.model.Video;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The API's video lists; the type tells the server which list is meant.
 */
public interface ApiService {

    @GET("videos")
    Call<List<Video>> getVideosList(@Query("page") int page, @Query("user_id") String userId,
                                    @Query("type") String type, @Header("Authorization") String token);

    /**
     * Like getVideosList plus a keyword; SearchActivity calls it with type "search".
     */
    @GET("videos")
    Call<List<Video>> getCategoriesVideos(@Query("page") int page, @Query("user_id") String userId,
                                          @Query("type") String type, @Query("keyword") String keyword,
                                          @Header("Authorization") String token);

    /**
     * The parameter order here is page, type, then user id, unlike the calls around it, so callers
     * must pass arguments in this order.
     */
    @GET("videos")
    Call<List<Video>> getUserLikedVideos(@Query("page") int page, @Query("type") String type,
                                         @Query("user_id") String userId);

    @GET("videos")
    Call<List<Video>> getMyVideos(@Query("page") int page, @Query("user_id") String userId,
                                  @Query("type") String type, @Query("user_id") String ownerId);
}
