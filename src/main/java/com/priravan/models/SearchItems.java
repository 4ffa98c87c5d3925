/*
 * Runs a ticket search for one site and publishes each result page as a fresh list through
 * getTickets. setApiToken and setSiteId must be called before fetchList, since both are read when
 * the request is built. Nothing accumulates: every code 200 response replaces the value, and an
 * empty result publishes an empty list. Code 401 opens the expired-session dialog, and other
 * outcomes leave the value unchanged.
 */
package com.priravan.models;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.databinding.BaseObservable;
import android.support.annotation.NonNull;
import android.util.Log;

import com.priravan.network.APIClient;
import com.priravan.utils.NavigateUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchItems extends BaseObservable {

    private final static String TAG = SearchItems.class.getSimpleName();
    private final MutableLiveData<ArrayList<TicketResponseModel>> ticketsData;
    private String apiToken;
    /**
     * Stays 0 until setSiteId is called and is sent as the site argument of the search request.
     */
    private int siteId;
    private String status;

    public SearchItems() {
        ticketsData = new MutableLiveData<>();
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public MutableLiveData<ArrayList<TicketResponseModel>> getTickets() {
        return ticketsData;
    }

    /**
     * The page argument is forwarded, but results are not merged with earlier pages, so page 2
     * replaces page 1's results.
     */
    public void fetchList(final Context context, final String search, final int page) {
        Callback<JsonElement> callback = new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                JsonElement resonse = response.body();
                if (response.isSuccessful()) {
                    // A successful response with no body makes requireNonNull throw
                    // NullPointerException.
                    if (!Objects.requireNonNull(resonse).isJsonNull()) {
                        Log.d("response=", response.toString());
                        int code = resonse.getAsJsonObject().get("code").getAsInt();
                        String message = resonse.getAsJsonObject().get("messages").getAsString();
                        if (code == 200) {
                            JsonObject ticketsObject = resonse.getAsJsonObject().get("data").getAsJsonObject().get("tickets").getAsJsonObject();

                            JsonArray dataObject = ticketsObject.get("data").getAsJsonArray();
                            if (dataObject.size() > 0) {
                                // Published once, filled, so an adapter that adopts this list
                                // never copies it into itself.
                                ArrayList<TicketResponseModel> responseModels = new ArrayList<>();
                                for (int i = 0; i < dataObject.size(); i++) {
                                    JsonElement ticketObject = dataObject.get(i);
                                    responseModels.add(new Gson().fromJson(ticketObject, TicketResponseModel.class));
                                }
                                ticketsData.setValue(responseModels);
                            } else {
                                // An empty array still publishes a new empty list, which lets
                                // observers clear earlier results.
                                ArrayList<TicketResponseModel> responseModels = new ArrayList<>();
                                ticketsData.setValue(responseModels);
                            }
                        } else if (code == 401) {
                            NavigateUtil.openExpiredDialog(context);
                        }
                    } else {
                        // A JSON null body is logged and leaves ticketsData unchanged.
                        Log.e(TAG, "onResponse: " + response.toString());

                    }
                } else {
                    try {
                        Log.e(TAG, "onResponse: " + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                // Failures are only logged, and the last published list stays.
                Log.e("Test", t.getMessage(), t);
            }
        };
        APIClient.getApiService().doGetTickets(apiToken, siteId, search, page).enqueue(callback);
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

}
