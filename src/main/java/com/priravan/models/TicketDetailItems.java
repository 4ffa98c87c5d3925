/*
 * Requests one ticket's detail from the backend and spreads the reply over four LiveData holders:
 * the whole ticket, its comment actions, its caller list and its evidence. setApiToken and
 * setTicketId must be called before getDetail, because the request reads both fields when it is
 * built. getDetail returns at once. The Retrofit callback later parses the JSON envelope. On code
 * 200 it publishes all four values together, on code 401 it opens the expired-session dialog, and
 * otherwise it only logs. Observers reach the holders through the getters.
 */
package com.priravan.models;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.databinding.BaseObservable;
import android.util.Log;

import com.priravan.network.APIClient;
import com.priravan.utils.ActionFilter;
import com.priravan.utils.NavigateUtil;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("unchecked")
public class TicketDetailItems extends BaseObservable {

    private static final String TAG = TicketDetailItems.class.getSimpleName();
    private String apiToken;
    private int ticket_id;
    private String status;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Written only from the callback and only on code 200. After any other outcome, including a
     * network failure, they keep their previous values, which are null before the first success.
     */
    private final MutableLiveData<TicketDetailModel> ticketDetail = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<TicketDetailModel.Actions>> comments = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<TicketDetailModel.CallerList>> callerList = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<TicketDetailModel.Evidence>> imageList = new MutableLiveData<>();


    public MutableLiveData<TicketDetailModel> getTicketDetail() {
        return ticketDetail;
    }

    public MutableLiveData<ArrayList<TicketDetailModel.Actions>> getComments() {
        return comments;
    }

    public MutableLiveData<ArrayList<TicketDetailModel.CallerList>> getCallerList() {
        return callerList;
    }


    /**
     * The call is enqueued, not executed, so results never arrive before this returns. Retrofit
     * delivers the callback on the Android main thread, which setValue needs.
     */
    public void getDetail(final Context mContext) {
        Callback<JsonElement> callback = new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                JsonElement body = response.body();


                if (response.isSuccessful()) {
                    // A successful reply with no body makes requireNonNull throw
                    // NullPointerException. A body that is JSON null takes the else branch and is
                    // only logged.
                    if (!Objects.requireNonNull(body).isJsonNull()) {

                        Log.d("response=", response.toString());


                        // The envelope's own code, not the HTTP status, picks the branch, so an
                        // HTTP 200 reply can still carry code 401.
                        int code = body.getAsJsonObject().get("code").getAsInt();
                        String messages = body.getAsJsonObject().get("messages").getAsString();
                        switch (code) {
                            case 200:
                                // Gson fills the model's fields by name without calling its
                                // setters, so no property-change events fire during parsing.
                                JsonElement ticketsObject = body.getAsJsonObject().get("data").getAsJsonObject().get("ticket");

                                TicketDetailModel ticketDetailModel = new Gson().fromJson(ticketsObject, TicketDetailModel.class);
                                ticketDetail.setValue(ticketDetailModel);

                                // Collections2.filter yields a live view of the actions the
                                // ActionFilter accepts, and Lists.newArrayList copies it into a
                                // new list. A null actions list makes filter throw
                                // NullPointerException.
                                ArrayList<TicketDetailModel.Actions> collection =
                                        Lists.newArrayList(Collections2.filter(ticketDetailModel.getActions(),
                                                new ActionFilter("comment")));
                                comments.setValue(collection);

                                // Passed on as parsed, so either holder receives null when the
                                // reply omits that key.
                                callerList.setValue(ticketDetailModel.getCaller_list());
                                imageList.setValue(ticketDetailModel.getEvidence());

                                break;
                            case 401:
                                NavigateUtil.openExpiredDialog(mContext);
                                break;
                            default:
                                break;
                        }

                    } else {
                        Log.e(TAG, "onResponse: " + response.toString());
                    }
                } else {
                    try {
                        // Any non-2xx status only logs the error body. Reading the body may throw
                        // IOException, which is caught and printed.
                        Log.e(TAG, "onResponse: " + response.errorBody().string());

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Network or conversion failures are only logged, and no holder changes.
                Log.e("Test", t.getMessage(), t);
            }
        };
        APIClient.getApiService().doGetTicketDetail(apiToken, ticket_id).enqueue(callback);
    }

    public void setApiToken(String apitoken) {
        apiToken = apitoken;
    }

    public void setTicketId(int TicketId) {
        ticket_id = TicketId;
    }

    public MutableLiveData<ArrayList<TicketDetailModel.Evidence>> getImageList() {
        return imageList;
    }
}
