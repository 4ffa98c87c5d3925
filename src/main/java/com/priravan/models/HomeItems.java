/*
 * Loads a site's tickets page by page and merges them into one list observed through getTickets,
 * while getCurrentPage and getLastPage expose the paging position. setApiToken and setSiteId must
 * be called before fetchList, because both fields are read when the request is built. A response
 * reporting current_page 1 starts a new list. Later pages append to that list, and the same list
 * object is published again after each page.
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

/**
 * Paged ticket list for one site. Pages are gathered into a single list that is published through
 * tickets.
 */
public class HomeItems extends BaseObservable {

    private static final String TAG = HomeItems.class.getSimpleName();
    private final MutableLiveData<ArrayList<TicketResponseModel>> tickets;
    private final MutableLiveData<Integer> last_page;
    private final MutableLiveData<Integer> current_page;
    /**
     * Accumulates items across pages and is replaced only when a response reports current_page 1.
     */
    private ArrayList<TicketResponseModel> ticketResponseModels;
    private String apiToken;
    /**
     * Stays 0 until setSiteId is called and is sent with every ticket request.
     */
    private int siteId;
    private String status;

    public HomeItems() {
        tickets = new MutableLiveData<>();
        last_page = new MutableLiveData<>();
        current_page = new MutableLiveData<>();
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public MutableLiveData<ArrayList<TicketResponseModel>> getTickets() {
        return tickets;
    }

    /**
     * search and page go straight into the request. The response's current_page, not the page
     * argument, decides whether the list restarts.
     */
    public void fetchList(final Context mContext, final String search, final int page) {
        Log.e(TAG, "fetchList: " + page);
        Callback<JsonElement> callback = new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                JsonElement resonse = response.body();
                if (response.isSuccessful()) {
                    if (!Objects.requireNonNull(resonse).isJsonNull()) {
                        Log.d("response=", response.body().toString());

                        int code = resonse.getAsJsonObject().get("code").getAsInt();
                        String message = resonse.getAsJsonObject().get("messages").getAsString();
                        if (code == 200) {
                            JsonObject ticketsObject = resonse.getAsJsonObject().get("data").getAsJsonObject().get("tickets").getAsJsonObject();
                            // The paging values are set before the items, so they already describe
                            // the new page when tickets is published.
                            current_page.setValue(ticketsObject.get("current_page").getAsInt());
                            last_page.setValue(ticketsObject.get("last_page").getAsInt());
                            JsonArray dataObject = ticketsObject.get("data").getAsJsonArray();
                            // Example: page 1 with 10 tickets gives a new list of 10, and page 2
                            // with 10 more appends to make 20 in that same list.
                            if (ticketsObject.get("current_page").getAsInt() == 1) {
                                ticketResponseModels = new ArrayList<>();
                            }
                            if (dataObject.size() > 0) {
                                for (int i = 0; i < dataObject.size(); i++) {
                                    JsonElement ticketObject = dataObject.get(i);
                                    ticketResponseModels.add(new Gson().fromJson(ticketObject, TicketResponseModel.class));
                                }
                                tickets.setValue(ticketResponseModels);
                            } else {
                                // An empty page still republishes the accumulated list, so
                                // observers are notified even when nothing was added.
                                tickets.setValue(ticketResponseModels);
                            }
                        } else if (code == 401) {
                            // Session expiry opens the dialog and leaves tickets unchanged. Other
                            // non-200 codes publish nothing.
                            NavigateUtil.openExpiredDialog(mContext);
                        }

                    } else {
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
                // Failures are only logged, and tickets keeps its previous value.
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

    public MutableLiveData<Integer> getLastPage() {
        return last_page;
    }

    public MutableLiveData<Integer> getCurrentPage() {
        return current_page;
    }
}
