/*
 * Retrofit endpoint that posts a GFRPost as a JSON body to Calculators/GFRCalculator and emits the
 * parsed GFRModel through an RxJava Observable.
 */
package com.app.aha.api;

import com.app.aha.api.models.gfr.GFRModel;
import com.app.aha.ui.calculator.post_request.GFRPost;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface NKFApi {
    @Headers("Content-Type: application/json")
    @POST("Calculators/GFRCalculator")
    Observable<GFRModel> calculateGFR(@Body GFRPost post);
}
