/*
 * Declares the Retrofit endpoints the app calls on its backend. Each one returns an RxJava
 * Observable, so the request runs when a caller subscribes. Request bodies are the builder-made
 * post objects from the posts package, and responses are mapped into value or response types,
 * except device registration, which returns the raw ResponseBody.
 */
package com.app.aha.data.remote;

import com.app.aha.data.remote.posts.ASVCDBaselinePost;
import com.app.aha.data.remote.posts.ASVCDFollowUpPost;
import com.app.aha.data.remote.posts.FromDatePost;
import com.app.aha.data.remote.posts.ProfilePost;
import com.app.aha.data.remote.responses.GuidelineStatus;
import com.app.aha.data.remote.responses.SuccessResponse;
import com.app.aha.data.vo.ASVCDBaselineResult;
import com.app.aha.data.vo.ASVCDFollowUpResult;
import com.app.aha.data.vo.GuideLine;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiAhaService {
    @POST("mobileappuser/submituserdata")
    Observable<SuccessResponse> postProfile(@Body ProfilePost param);

    @POST("RiskCalculatorManager/GetBaselineRiskResult")
    Observable<ASVCDBaselineResult> postASVCDBaseline(@Body ASVCDBaselinePost param);

    @POST("RiskCalculatorManager/GetFollowUpRiskResult")
    Observable<ASVCDFollowUpResult> postASVCDFollowUp(@Body ASVCDFollowUpPost param);


    /**
     * The isMobile flag is fixed in the path here and on the status call, while the
     * single-guideline fetch takes it as a parameter.
     */
    @GET("PublishedGuidelineAll/GetAll?isMobile=true")
    Observable<List<GuideLine>> getAll();

    @POST("PublishedGuidelineAll/Status?isMobile=true")
    Observable<List<GuidelineStatus>> getStatus(@Body FromDatePost param);

    @GET("PublishedGuidelineAll/Get")
    Observable<GuideLine> getUpdatedGuideLines(@Query("id") int id, @Query("isMobile") boolean isMobile);


    @GET("PushNotification/FcmDeviceRegister")
    Observable<ResponseBody> submitFcmToken(@Query("DeviceId") String deviceId);
}
