/*
 * Retrofit declarations for form-encoded POST calls, each returning an unexecuted Call whose reply
 * body is converted to ResponceDatafantasy. Every method sends the api_key field, and players and
 * matches also send team_id. The caller must execute or enqueue the returned Call for any request
 * to happen.
 */
package com.telravio.fantasy11proteam.Api;

import com.telravio.fantasy11proteam.model.ResponceDatafantasy;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterfacefantasy {

    @FormUrlEncoded
    @POST("get_players")
    Call<ResponceDatafantasy> players(
            @Field("api_key") String key,
            @Field("team_id") String team_id
    );

    @FormUrlEncoded
    @POST("get_teams")
    Call<ResponceDatafantasy> teams(
            @Field("api_key") String key
    );

    /**
     * matches and schedules both post to get_matches; they differ only in whether the team_id
     * field is sent.
     */
    @FormUrlEncoded
    @POST("get_matches")
    Call<ResponceDatafantasy> matches(
            @Field("api_key") String key,
            @Field("team_id") String team_id
    );

    @FormUrlEncoded
    @POST("get_matches")
    Call<ResponceDatafantasy> schedules(
            @Field("api_key") String key
    );

    @FormUrlEncoded
    @POST("get_most_runs")
    Call<ResponceDatafantasy> getMostRuns(
            @Field("api_key") String key
    );

    @FormUrlEncoded
    @POST("get_most_wickets")
    Call<ResponceDatafantasy> getMostWickets(
            @Field("api_key") String key
    );

    @FormUrlEncoded
    @POST("get_point_table")
    Call<ResponceDatafantasy> getPointTable(
            @Field("api_key") String key
    );


}
