/*
 * Loads patrols page by page and merges them into one list observed through getPatrols, with
 * getCurrentPage and getLastPage exposing the paging position. Of the request inputs, only
 * apiToken is held as state; the site id is passed to each fetchList call. A response reporting
 * current_page 1 starts a fresh list, and later pages append to it. Only envelope code 200 changes
 * any LiveData.
 */
package com.priravan.models;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.BaseObservable;
import android.support.annotation.NonNull;
import android.util.Log;

import com.priravan.models.response.PatrolResponseModel;
import com.priravan.network.APIClient;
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
 * Paged patrol list. Pages are gathered into one list published through patrols.
 */
public class PatrolItems extends BaseObservable {

    private static final String TAG = PatrolItems.class.getSimpleName();
    private final MutableLiveData<ArrayList<PatrolResponseModel>> patrols;
    private final MutableLiveData<Integer> last_page;
    private final MutableLiveData<Integer> current_page;
    /**
     * Accumulated across pages and recreated only when the response says current_page is 1.
     */
    private ArrayList<PatrolResponseModel> patrolResponseModels;
    private String apiToken;
    private String status;

    public PatrolItems() {
        patrols = new MutableLiveData<>();
        last_page = new MutableLiveData<>();
        current_page = new MutableLiveData<>();
    }

    public MutableLiveData<ArrayList<PatrolResponseModel>> getPatrols() {
        return patrols;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * siteId arrives as a parameter rather than a field and is forwarded with search and page to
     * doGetPatrolList.
     */
    public void fetchList(final String search, final int page, final int siteId) {
        Callback<JsonElement> callback = new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                JsonElement resonse = response.body();
                if (response.isSuccessful()) {
                    if (!Objects.requireNonNull(resonse).isJsonNull()) {
                        Log.d("response=", response.body().toString());

                        // code comes from the JSON envelope. Any value other than 200 skips the
                        // update entirely, and this class has no session-expiry handling.
                        int code = resonse.getAsJsonObject().get("code").getAsInt();
                        String message = resonse.getAsJsonObject().get("messages").getAsString();
                        if (code == 200) {
                            JsonObject patrolsObject = resonse.getAsJsonObject().get("data").getAsJsonObject().get("patrols").getAsJsonObject();
                            // The paging values are set before the items, so they already reflect
                            // the new page when patrols is published.
                            current_page.setValue(patrolsObject.get("current_page").getAsInt());
                            last_page.setValue(patrolsObject.get("last_page").getAsInt());
                            JsonArray dataObject = patrolsObject.get("data").getAsJsonArray();
                            // Example: page 1 with 15 patrols yields a new list of 15, and page 2
                            // with 15 more appends to give 30 in the same list object.
                            if (patrolsObject.get("current_page").getAsInt() == 1) {
                                patrolResponseModels = new ArrayList<>();
                            }
                            if (dataObject.size() > 0) {
                                for (int i = 0; i < dataObject.size(); i++) {
                                    JsonElement patrolObject = dataObject.get(i);
                                    patrolResponseModels.add(new Gson().fromJson(patrolObject, PatrolResponseModel.class));
                                }
                                patrols.setValue(patrolResponseModels);
                            } else {
                                // An empty page republishes the unchanged list, so observers still
                                // get a notification.
                                patrols.setValue(patrolResponseModels);
                            }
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
                // Failures are only logged, and patrols keeps its last value.
                Log.e("onFailure", t.getMessage(), t);
            }
        };
        APIClient.getApiService().doGetPatrolList(apiToken, search, page, siteId).enqueue(callback);
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public MutableLiveData<Integer> getLastPage() {
        return last_page;
    }

    public MutableLiveData<Integer> getCurrentPage() {
        return current_page;
    }
}
