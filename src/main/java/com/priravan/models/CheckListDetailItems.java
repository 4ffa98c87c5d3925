/*
 * Fetches one checklist's details from the API and publishes the outcome through a single LiveData
 * holder that observers read via getChecklistDetail. setApiToken must be called before getDetail,
 * since the token is read when the request is built. getDetail enqueues an asynchronous call, and
 * its callback unwraps the JSON envelope. On code 200 it posts the parsed checklist, and on code
 * 401 it opens the expired-session dialog. Most other outcomes post a placeholder model with id 0
 * and its six text fields set to N/A.
 */
package com.priravan.models;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.databinding.BaseObservable;
import android.support.annotation.NonNull;
import android.util.Log;

import com.priravan.models.response.CheckListResponseModel;
import com.priravan.network.APIClient;
import com.priravan.utils.NavigateUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckListDetailItems extends BaseObservable {

    private final static String TAG = CheckListDetailItems.class.getSimpleName();
    /**
     * Holds the latest result. Every response path below replaces its value except code 401 and a
     * failed error-body read, so observers see either real data or the placeholder.
     */
    private final MutableLiveData<CheckListResponseModel> checklistDetail;
    /**
     * Sent as the first argument of the detail request; stays null until setApiToken is called.
     */
    private String apiToken;

    public CheckListDetailItems() {
        checklistDetail = new MutableLiveData<>();
    }

    public MutableLiveData<CheckListResponseModel> getChecklistDetail() {
        return checklistDetail;
    }

    /**
     * The id parameter is forwarded as the second argument of doGetCheckListDetail. The result
     * arrives later through checklistDetail, not as a return value.
     */
    public void getDetail(final Context context, final int patrol_id) {
        Callback<JsonElement> callback = new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                JsonElement resonse = response.body();
                if (response.isSuccessful()) {
                    // A successful response with no body makes requireNonNull throw
                    // NullPointerException here, while a JSON null body goes to the placeholder
                    // branch below.
                    if (!Objects.requireNonNull(resonse).isJsonNull()) {

                        // The envelope carries its own status in code, separate from the HTTP
                        // status, so an HTTP 200 response can still hold code 401 or another error
                        // code.
                        int code = resonse.getAsJsonObject().get("code").getAsInt();
                        String message = resonse.getAsJsonObject().get("messages").getAsString();
                        if (code == 200) {
                            // The checklist sits under data.chcklist, and Gson maps that object
                            // straight onto CheckListResponseModel.
                            JsonElement checklistObject = resonse.getAsJsonObject().get("data").getAsJsonObject().get("chcklist");
                            CheckListResponseModel responseModel = new Gson().fromJson(checklistObject, CheckListResponseModel.class);
                            checklistDetail.setValue(responseModel);
                        } else if (code == 401) {
                            // No value is posted on this path, so observers keep whatever
                            // checklistDetail held before.
                            NavigateUtil.openExpiredDialog(context);
                        } else {
                            // Any other envelope code, for example 500, yields the placeholder: id
                            // 0 with title, address, note, question, city and country all N/A.
                            CheckListResponseModel checkListResponseModel = new CheckListResponseModel();
                            checkListResponseModel.setId(0);
                            checkListResponseModel.setTitle("N/A");
                            checkListResponseModel.setAddress("N/A");
                            checkListResponseModel.setNote("N/A");
                            checkListResponseModel.setQuestion("N/A");
                            checkListResponseModel.setCity("N/A");
                            checkListResponseModel.setCountry("N/A");
                            checklistDetail.setValue(checkListResponseModel);
                        }
                    } else {
                        Log.e(TAG, "onResponse: " + response.toString());
                        CheckListResponseModel checkListResponseModel = new CheckListResponseModel();
                        checkListResponseModel.setId(0);
                        checkListResponseModel.setTitle("N/A");
                        checkListResponseModel.setAddress("N/A");
                        checkListResponseModel.setNote("N/A");
                        checkListResponseModel.setQuestion("N/A");
                        checkListResponseModel.setCity("N/A");
                        checkListResponseModel.setCountry("N/A");
                        checklistDetail.setValue(checkListResponseModel);
                    }
                } else {
                    try {
                        // Reading the error body can throw IOException. If it does, the catch
                        // below runs and no placeholder is posted.
                        Log.e(TAG, "onResponse: " + response.errorBody().string());
                        CheckListResponseModel checkListResponseModel = new CheckListResponseModel();
                        checkListResponseModel.setId(0);
                        checkListResponseModel.setTitle("N/A");
                        checkListResponseModel.setAddress("N/A");
                        checkListResponseModel.setNote("N/A");
                        checkListResponseModel.setQuestion("N/A");
                        checkListResponseModel.setCity("N/A");
                        checkListResponseModel.setCountry("N/A");
                        checklistDetail.setValue(checkListResponseModel);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                // Transport or conversion failures land here and still post the same placeholder,
                // so observers get a value even when no response arrived.
                Log.e("Test", t.getMessage(), t);
                CheckListResponseModel checkListResponseModel = new CheckListResponseModel();
                checkListResponseModel.setId(0);
                checkListResponseModel.setTitle("N/A");
                checkListResponseModel.setAddress("N/A");
                checkListResponseModel.setNote("N/A");
                checkListResponseModel.setQuestion("N/A");
                checkListResponseModel.setCity("N/A");
                checkListResponseModel.setCountry("N/A");
                checklistDetail.setValue(checkListResponseModel);
            }
        };
        // enqueue returns at once. Retrofit on Android delivers the callback on the main thread,
        // which MutableLiveData.setValue requires.
        APIClient.getApiService().doGetCheckListDetail(apiToken, patrol_id).enqueue(callback);

    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }
}
