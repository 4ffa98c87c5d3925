/*
 * Declares the server endpoints as a Retrofit interface. Each method's annotation gives the HTTP
 * verb and a relative path from ApiConstants.UrlParam, and each parameter is sent under a key from
 * ApiConstants.RequestTag. @Query values go in the URL, @Field values in a form-encoded body that
 * needs @FormUrlEncoded, and @Part values in a multipart body that needs @Multipart. Methods
 * returning an RxJava Observable need an RxJava call adapter on the Retrofit instance. The paged
 * and detail fetches return a Call, run with execute or enqueue. Every reply stays a raw Gson
 * JsonElement.
 */
package com.priravan.network;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {

    @FormUrlEncoded
    @POST(ApiConstants.UrlParam.login)
    Observable<JsonElement> doLogin(@Query(ApiConstants.RequestTag.email) String email,
                                    @Field(ApiConstants.RequestTag.password) String password,
                                    @Query(ApiConstants.RequestTag.device_token) String deviceToken,
                                    @Query(ApiConstants.RequestTag.device_type) String deviceType,
                                    @Query(ApiConstants.RequestTag.language) String language,
                                    @Query(ApiConstants.RequestTag.longitude) String longitude,
                                    @Query(ApiConstants.RequestTag.latitude) String latitude
    );

    /**
     * Has no body annotation, so this POST carries only the email query parameter and an empty
     * body.
     */
    @POST(ApiConstants.UrlParam.forgot_password_request)
    Observable<JsonElement> doForgotPassword(@Query(ApiConstants.RequestTag.email) String email);

    /**
     * Follows the same pattern as login: email and otp go in the query string and the new password
     * goes in the form body.
     */
    @FormUrlEncoded
    @POST(ApiConstants.UrlParam.forgot_password_submit)
    Observable<JsonElement> doForgotPasswordSubmit(@Query(ApiConstants.RequestTag.email) String email,
                                                   @Query(ApiConstants.RequestTag.otp) String otp,
                                                   @Field(ApiConstants.RequestTag.password) String password

    );

    /**
     * Every value goes in the query string, including the otp that the GET on this same path asks
     * for.
     */
    @POST(ApiConstants.UrlParam.login_with_qrcode)
    Observable<JsonElement> doLoginWithQrCode(@Query(ApiConstants.RequestTag.qrcode) String qrcode,
                                              @Query(ApiConstants.RequestTag.otp) String otp,
                                              @Query(ApiConstants.RequestTag.device_token) String deviceToken,
                                              @Query(ApiConstants.RequestTag.device_type) String deviceType,
                                              @Query(ApiConstants.RequestTag.language) String language,
                                              @Query(ApiConstants.RequestTag.longitude) String longitude,
                                              @Query(ApiConstants.RequestTag.latitude) String latitude
    );

    /**
     * Uses the same path as doLoginWithQrCode but with GET. The phone argument is sent under
     * send_to rather than phone.
     */
    @GET(ApiConstants.UrlParam.login_with_qrcode)
    Observable<JsonElement> doLoginWithQrCodeOtp(@Query(ApiConstants.RequestTag.qrcode) String qrcode,
                                                 @Query(ApiConstants.RequestTag.send_to) String phone,
                                                 @Query(ApiConstants.RequestTag.longitude) String longitude,
                                                 @Query(ApiConstants.RequestTag.latitude) String latitude
    );


    /**
     * A null search leaves the search parameter out of the URL entirely.
     */
    @GET(ApiConstants.UrlParam.get_sub_domains)
    Observable<JsonElement> doGetWebSites(@Query(ApiConstants.RequestTag.api_token) String token,
                                          @Query(ApiConstants.RequestTag.search) String search
    );


    /**
     * The int website id is sent as decimal text, so 7 becomes _website_id=7.
     */
    @GET(ApiConstants.UrlParam.get_sites)
    Observable<JsonElement> doGetSites(@Query(ApiConstants.RequestTag.api_token) String token,
                                       @Query(ApiConstants.RequestTag._website_id) int websiteId,
                                       @Query(ApiConstants.RequestTag.search) String search
    );

    /**
     * Lists subjects for one int site id, with optional search text.
     */
    @GET(ApiConstants.UrlParam.get_subjects)
    Observable<JsonElement> doGetSubjects(@Query(ApiConstants.RequestTag.api_token) String token,
                                          @Query(ApiConstants.RequestTag.site_id) int siteId,
                                          @Query(ApiConstants.RequestTag.search) String search
    );

    /**
     * Sends the token in the query, and the current and new passwords as form fields of
     * change-password. ApiCallBack.executeResetPassword goes to forgot-password-submit instead of
     * this call.
     */
    @FormUrlEncoded
    @POST(ApiConstants.UrlParam.change_password)
    Observable<JsonElement> doResetPassword(@Query(ApiConstants.RequestTag.api_token) String token,
                                            @Field(ApiConstants.RequestTag.current_password) String currentPassword,
                                            @Field(ApiConstants.RequestTag.password) String newPassword
    );

    /**
     * A POST whose only value is the token in the query string.
     */
    @POST(ApiConstants.UrlParam.logout)
    Observable<JsonElement> doLogout(@Query(ApiConstants.RequestTag.api_token) String token);

    /**
     * Also a POST carrying only the token, even though it fetches data.
     */
    @POST(ApiConstants.UrlParam.get_profile)
    Observable<JsonElement> doGetProfile(@Query(ApiConstants.RequestTag.api_token) String token);

    /**
     * Sends the scanned code and the current coordinates, all as query parameters.
     */
    @POST(ApiConstants.UrlParam.scan_qrcode)
    Observable<JsonElement> doScanQrCode(@Query(ApiConstants.RequestTag.api_token) String token,
                                         @Query(ApiConstants.RequestTag.qrcode) String qrcode,
                                         @Query(ApiConstants.RequestTag.longitude) String longitude,
                                         @Query(ApiConstants.RequestTag.latitude) String latitude
    );

    /**
     * The ticket text goes under content in the query string, so it is URL-encoded and longer text
     * makes a longer URL.
     */
    @POST(ApiConstants.UrlParam.create_ticket)
    Observable<JsonElement> doCreateTicket(@Query(ApiConstants.RequestTag.api_token) String token,
                                           @Query(ApiConstants.RequestTag.site_id) int siteId,
                                           @Query(ApiConstants.RequestTag.subject_id) int subjectId,
                                           @Query(ApiConstants.RequestTag.content) String description,
                                           @Query(ApiConstants.RequestTag.longitude) String longitude,
                                           @Query(ApiConstants.RequestTag.latitude) String latitude
    );

    /**
     * Returns a Call, not an Observable. page is sent as a number, and query parameters appear in
     * the URL in declaration order.
     */
    @GET(ApiConstants.UrlParam.get_tickets)
    Call<JsonElement> doGetTickets(@Query(ApiConstants.RequestTag.api_token) String token,
                                   @Query(ApiConstants.RequestTag.site_id) int siteId,
                                   @Query(ApiConstants.RequestTag.search) String search,
                                   @Query(ApiConstants.RequestTag.page) int page
    );
    /**
     * Has the same paging shape as doGetTickets, but site_id comes last here.
     */
    @GET(ApiConstants.UrlParam.get_patrols)
    Call<JsonElement> doGetPatrolList(@Query(ApiConstants.RequestTag.api_token) String token,
                                      @Query(ApiConstants.RequestTag.search) String search,
                                      @Query(ApiConstants.RequestTag.page) int page,
                                      @Query(ApiConstants.RequestTag.site_id) int siteId
    );

    /**
     * Fetches one ticket by its int ticket_id as a Call.
     */
    @GET(ApiConstants.UrlParam.get_ticket_detail)
    Call<JsonElement> doGetTicketDetail(@Query(ApiConstants.RequestTag.api_token) String token,
                                        @Query(ApiConstants.RequestTag.ticket_id) int ticketId
    );

    @Multipart
    @POST(ApiConstants.UrlParam.create_ticket_action)
    Observable<JsonElement> doCreateTicketAction(@Part(ApiConstants.RequestTag.api_token) RequestBody api_token,
                                                 @Part(ApiConstants.RequestTag.ticket_id) RequestBody ticket_id,
                                                 @Part(ApiConstants.RequestTag.action_type) RequestBody action_type,
                                                 @Part(ApiConstants.RequestTag.comment) RequestBody comment,
                                                 @Part(ApiConstants.RequestTag.caller_id) RequestBody caller_id,
                                                 @Part(ApiConstants.RequestTag.longitude) RequestBody longitude,
                                                 @Part(ApiConstants.RequestTag.latitude) RequestBody latitude,
                                                 @Part MultipartBody.Part[] file
    );


    /**
     * The query-string twin of doCreateTicketAction on the same path. The comment text goes into
     * the URL, and ApiCallBack passes an empty files value.
     */
    @POST(ApiConstants.UrlParam.create_ticket_action)
    Observable<JsonElement> doCreateTicketActionWithoutFile(@Query(ApiConstants.RequestTag.api_token) String token,
                                                            @Query(ApiConstants.RequestTag.ticket_id) int ticket_id,
                                                            @Query(ApiConstants.RequestTag.action_type) String action_type,
                                                            @Query(ApiConstants.RequestTag.comment) String comment,
                                                            @Query(ApiConstants.RequestTag.caller_id) int caller_id,
                                                            @Query(ApiConstants.RequestTag.longitude) String longitude,
                                                            @Query(ApiConstants.RequestTag.latitude) String latitude,
                                                            @Query(ApiConstants.RequestTag.files) String files

    );
    /**
     * Fetches settings with the token alone; ApiCallBack exposes it as executePatrolSetting.
     */
    @GET(ApiConstants.UrlParam.get_settings)
    Observable<JsonElement> doGetPatrolSetting(@Query(ApiConstants.RequestTag.api_token) String token);

    /**
     * Sends the scanned code with the checklist id and the patrol id, all in the query string.
     */
    @POST(ApiConstants.UrlParam.scan_checklist_qrcode)
    Observable<JsonElement> doPostCheckListQr(@Query(ApiConstants.RequestTag.api_token) String token,
                                              @Query(ApiConstants.RequestTag.checklist_id) int checklist_id,
                                              @Query(ApiConstants.RequestTag.qrcode) String qrcode,
                                              @Query(ApiConstants.RequestTag.patrol_id) int patrol_id
    );
    //get next checklist step
    @GET(ApiConstants.UrlParam.get_next_checklist)
    Call<JsonElement> doGetCheckListDetail(@Query(ApiConstants.RequestTag.api_token) String token,
                                              @Query(ApiConstants.RequestTag.patrol_id) int patrol_id
    );

    /**
     * Fetches one patrol's detail by patrol_id as a Call.
     */
    @GET(ApiConstants.UrlParam.get_patrol_detail)
    Call<JsonElement> doGetPatrolDetail(@Query(ApiConstants.RequestTag.api_token) String token,
                                              @Query(ApiConstants.RequestTag.patrol_id) int patrol_id
    );

    /**
     * The parts go in this order: token, ticket, checklist, answer, longitude, latitude, note,
     * then the file parts. ApiCallBack.executePostSubmitIssue passes them in this order.
     */
    @Multipart
    @POST(ApiConstants.UrlParam.submit_checkpoint)
    Observable<JsonElement> doPostSubmitIssueWithImage(@Part(ApiConstants.RequestTag.api_token) RequestBody api_token,
                                              @Part(ApiConstants.RequestTag.ticket_id) RequestBody ticket_id,
                                              @Part(ApiConstants.RequestTag.checklist_id) RequestBody checklist_id,
                                              @Part(ApiConstants.RequestTag.answer) RequestBody answer,
                                              @Part(ApiConstants.RequestTag.longitude) RequestBody longitude,
                                              @Part(ApiConstants.RequestTag.latitude) RequestBody latitude,
                                              @Part(ApiConstants.RequestTag.note) RequestBody note,
                                              @Part MultipartBody.Part[] file
    );
    /**
     * The query-string twin of doPostSubmitIssueWithImage. answer is an int here, and note travels
     * in the URL.
     */
    @POST(ApiConstants.UrlParam.submit_checkpoint)
    Observable<JsonElement> doPostSubmitIssueWithoutImage(@Query(ApiConstants.RequestTag.api_token) String api_token,
                                              @Query(ApiConstants.RequestTag.ticket_id) int ticket_id,
                                              @Query(ApiConstants.RequestTag.checklist_id) int checklist_id,
                                              @Query(ApiConstants.RequestTag.answer) int answer,
                                              @Query(ApiConstants.RequestTag.longitude) String longitude,
                                              @Query(ApiConstants.RequestTag.latitude) String latitude,
                                              @Query(ApiConstants.RequestTag.note) String note
    );

}
