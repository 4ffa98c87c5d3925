/*
 * Fetches one patrol's details and publishes the result through patrolDetail, which observers read
 * via getPatrolDetail. setApiToken must come before getDetail because the token is read as the
 * request is built. On envelope code 200, the callback parses the patrol object and copies three
 * counters from the surrounding data object onto it. Code 401 opens the expired-session dialog,
 * and most other failures post a placeholder model.
 */
package com.priravan.models;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.databinding.BaseObservable;
import android.support.annotation.NonNull;
import android.util.Log;

import com.priravan.models.response.PatrolResponseModel;
import com.priravan.network.APIClient;
import com.priravan.utils.NavigateUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PatrolDetailItems extends BaseObservable {

    private final static String TAG = PatrolDetailItems.class.getSimpleName();
    /**
     * Receives either the parsed patrol with its counters or the placeholder. Code 401 and a
     * failed error-body read leave it unchanged.
     */
    private final MutableLiveData<PatrolResponseModel> patrolDetail;
    private String apiToken;

    public PatrolDetailItems() {
        patrolDetail = new MutableLiveData<>();
    }

    public MutableLiveData<PatrolResponseModel> getPatrolDetail() {
        return patrolDetail;
    }

    /**
     * patrol_id is passed as the second argument of doGetPatrolDetail, and the answer arrives
     * asynchronously through patrolDetail.
     */
    public void getDetail(final Context context, final int patrol_id) {
        Callback<JsonElement> callback = new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                JsonElement resonse = response.body();
                if (response.isSuccessful()) {
                    // requireNonNull throws NullPointerException if a successful response has no
                    // body, while a JSON null body takes the placeholder branch instead.
                    if (!Objects.requireNonNull(resonse).isJsonNull()) {

                        int code = resonse.getAsJsonObject().get("code").getAsInt();
                        String message = resonse.getAsJsonObject().get("messages").getAsString();
                        if (code == 200) {
                            JsonObject dataObject = resonse.getAsJsonObject().get("data").getAsJsonObject();
                            // The counters live beside patrol in data, not inside it, so they are
                            // read here and copied onto the model after Gson builds it. For
                            // example, completion_status 1, total_checkpoint 8 and
                            // total_completion 5 end up as those three values on the model.
                            int completion_status = dataObject.get("completion_status").getAsInt();
                            int total_checkpoint = dataObject.get("total_checkpoint").getAsInt();
                            int total_completion = dataObject.get("total_completion").getAsInt();
                            JsonElement jsonElement = dataObject.get("patrol");
                            PatrolResponseModel patrolResponseModel = new Gson().fromJson(jsonElement, PatrolResponseModel.class);
                            patrolResponseModel.setCompletion_status(completion_status);
                            patrolResponseModel.setTotal_checkpoint(total_checkpoint);
                            patrolResponseModel.setTotal_completion(total_completion);
                            patrolDetail.setValue(patrolResponseModel);
                        } else if (code == 401) {
                            // Nothing is posted here, so observers keep the previous patrol value.
                            NavigateUtil.openExpiredDialog(context);
                        } else {
                            // Placeholder with id 0 and title, subject and content set to "N/A".
                            // The three counters are left unset.
                            PatrolResponseModel patrolResponseModel = new PatrolResponseModel();
                            patrolResponseModel.setId(0);
                            patrolResponseModel.setTicket_title("N/A");
                            patrolResponseModel.setSubject_name("N/A");
                            patrolResponseModel.setContent("N/A");
                            patrolDetail.setValue(patrolResponseModel);
                        }
                    } else {
                        // Posts the same placeholder as the non-200 branch, here because the body
                        // is a JSON null.
                        Log.e(TAG, "onResponse: " + response.toString());
                        PatrolResponseModel patrolResponseModel = new PatrolResponseModel();
                        patrolResponseModel.setId(0);
                        patrolResponseModel.setTicket_title("N/A");
                        patrolResponseModel.setSubject_name("N/A");
                        patrolResponseModel.setContent("N/A");
                        patrolDetail.setValue(patrolResponseModel);
                    }
                } else {
                    try {
                        // If reading the error body throws IOException, control jumps to the catch
                        // and no placeholder is posted.
                        Log.e(TAG, "onResponse: " + response.errorBody().string());
                        PatrolResponseModel patrolResponseModel = new PatrolResponseModel();
                        patrolResponseModel.setId(0);
                        patrolResponseModel.setTicket_title("N/A");
                        patrolResponseModel.setSubject_name("N/A");
                        patrolResponseModel.setContent("N/A");
                        patrolDetail.setValue(patrolResponseModel);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                // Transport or parsing failures still post the placeholder, so observers are
                // notified even without a response.
                Log.e("Test", t.getMessage(), t);

                PatrolResponseModel patrolResponseModel = new PatrolResponseModel();
                patrolResponseModel.setId(0);
                patrolResponseModel.setTicket_title("N/A");
                patrolResponseModel.setSubject_name("N/A");
                patrolResponseModel.setContent("N/A");
                patrolDetail.setValue(patrolResponseModel);
            }
        };
        // Retrofit on Android runs the callback on the main thread, as setValue requires.
        APIClient.getApiService().doGetPatrolDetail(apiToken, patrol_id).enqueue(callback);

    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }
}
