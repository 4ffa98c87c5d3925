/*
 * Each execute method forwards its arguments to one ApiService call and returns that Observable
 * without subscribing, so no request is sent until the caller subscribes. The service is fetched
 * from APIClient once, in the constructor, and every call on this instance shares it. The two
 * methods that can carry files choose between two forms. The multipart form wraps each text value
 * as a text/plain RequestBody part. The other form sends every value in the query string when
 * there is nothing to upload.
 */
package com.priravan.network;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApiCallBack {

    private final ApiService mApiService;

    public ApiCallBack() {
        mApiService = APIClient.getApiService();

    }

    /**
     * Arguments keep the order of doLogin; the password travels as a form field, while email,
     * device and location values go in the query string.
     */
    public Observable<JsonElement> executeLogin(String email, String password, String device_token, String device_type, String language, String longitude, String latitude) {
        return mApiService.doLogin(email, password, device_token, device_type, language, longitude, latitude);
    }

    public Observable<JsonElement> executeForgotPassword(String email) {
        return mApiService.doForgotPassword(email);
    }

    public Observable<JsonElement> executeResetPassword(String email, String otp, String password) {
        return mApiService.doForgotPasswordSubmit(email, otp, password);
    }

    public Observable<JsonElement> executeLoginWithQrCode(String qrcode, String otp, String device_token, String device_type, String language, String longitude, String latitude) {
        return mApiService.doLoginWithQrCode(qrcode, otp, device_token, device_type, language, longitude, latitude);
    }

    /**
     * The phone number is sent under the send_to key. This call uses the same login-with-qrcode
     * path as executeLoginWithQrCode, but with GET instead of POST.
     */
    public Observable<JsonElement> executeSendOtp(String qrcode, String phone, String longitude, String latitude) {
        return mApiService.doLoginWithQrCodeOtp(qrcode, phone, longitude, latitude);
    }

    public Observable<JsonElement> executeGetWebsites(String api_token, String search) {
        return mApiService.doGetWebSites(api_token, search);
    }

    /**
     * search comes before the website id here, but doGetSites wants the id first.
     */
    public Observable<JsonElement> executeGetSites(String api_token, String search, int _website_id) {
        // The arguments are swapped back into service order on this call, so both orders must stay
        // aligned when either signature changes.
        return mApiService.doGetSites(api_token, _website_id, search);
    }

    /**
     * isFileUpload alone chooses the request form. files is read only on the multipart branch and
     * is ignored when the flag is false.
     */
    public Observable<JsonElement> executeActions(boolean isFileUpload, String api_token, int ticket_id, String action_type, String comment, int caller_id, String longitude, String latitude, MultipartBody.Part[] files) {

        if (isFileUpload) {

            // RequestBody.create dereferences its String, so every String argument must be
            // non-null on this branch. Ints pass through String.valueOf first, so a ticket_id of
            // 42 becomes the part text "42".
            RequestBody api_token_rb = RequestBody.create(MediaType.parse("text/plain"), api_token);
            RequestBody ticket_id_rb = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(ticket_id));
            RequestBody action_type_rb = RequestBody.create(MediaType.parse("text/plain"), action_type);
            RequestBody comment_rb = RequestBody.create(MediaType.parse("text/plain"), comment);
            RequestBody caller_id_rb = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(caller_id));
            RequestBody longitude_rb = RequestBody.create(MediaType.parse("text/plain"), longitude);
            RequestBody latitude_rb = RequestBody.create(MediaType.parse("text/plain"), latitude);

            return mApiService.doCreateTicketAction(api_token_rb, ticket_id_rb, action_type_rb, comment_rb, caller_id_rb, longitude_rb, latitude_rb, files);
        } else {
            // Sends an empty string under the files key rather than leaving the key out.
            return mApiService.doCreateTicketActionWithoutFile(api_token, ticket_id, action_type, comment, caller_id, longitude, latitude, "");
        }
    }

    public Observable<JsonElement> executeLogout(String api_token) {
        return mApiService.doLogout(api_token);
    }

    public Observable<JsonElement> executeGetSubjects(String api_token, int site_id, String search) {
        return mApiService.doGetSubjects(api_token, site_id, search);
    }

    public Observable<JsonElement> executeGetProfile(String api_token) {
        return mApiService.doGetProfile(api_token);
    }

    public Observable<JsonElement> executeScanQr(String api_token, String qrcode, String longitude, String latitude) {
        return mApiService.doScanQrCode(api_token, qrcode, longitude, latitude);
    }

    /**
     * content, the ticket text, goes in the query string, so it is URL-encoded into the request
     * URL.
     */
    public Observable<JsonElement> executeCreateTicket(String api_token, int site_id, int subject_id, String content, String longitude, String latitude) {
        return mApiService.doCreateTicket(api_token, site_id, subject_id, content, longitude, latitude);
    }

    public Observable<JsonElement> executePatrolSetting(String apiToken) {
        return mApiService.doGetPatrolSetting(apiToken);
    }

    /**
     * Takes the QR data first, but the service expects the token first.
     */
    public Observable<JsonElement> executeCheckListQr(String qrData, String apiToken, int checkListId, int current_patrol_id) {
        // Arguments are reordered to token, checklist id, QR data, patrol id for the service call.
        return mApiService.doPostCheckListQr(apiToken, checkListId, qrData, current_patrol_id);
    }

    /**
     * Uses the same split as executeActions: true sends a multipart submit-checkpoint with image
     * parts, and false sends the query-string form and ignores body.
     */
    public Observable<JsonElement> executePostSubmitIssue(boolean isFileUpload, String api_token, int ticketId, int checklistId, int answer, String longitude, String latitude, String note, MultipartBody.Part[] body) {

        if (isFileUpload) {
            RequestBody api_token_rb = RequestBody.create(MediaType.parse("text/plain"), api_token);
            RequestBody ticketId_rb = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(ticketId));
            RequestBody checklistId_rb = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(checklistId));
            RequestBody answer_rb = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(answer));
            // note is wrapped like the other strings, so it must also be non-null when uploading.
            RequestBody note_rb = RequestBody.create(MediaType.parse("text/plain"), note);
            RequestBody longitude_rb = RequestBody.create(MediaType.parse("text/plain"), longitude);
            RequestBody latitude_rb = RequestBody.create(MediaType.parse("text/plain"), latitude);

            // The service's part order puts longitude and latitude before note, which differs from
            // this method's parameter order.
            return mApiService.doPostSubmitIssueWithImage(api_token_rb, ticketId_rb, checklistId_rb, answer_rb, longitude_rb, latitude_rb, note_rb, body);

        } else {
            return mApiService.doPostSubmitIssueWithoutImage(api_token, ticketId, checklistId, answer, longitude, latitude, note);
        }
    }

}
