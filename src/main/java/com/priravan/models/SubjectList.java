/*
 * Holds a list of subjects in a LiveData exposed through getSubject. fetchList builds a Retrofit
 * callback that reads the JSON envelope. For code 200 with a non-empty data.subjects.data array,
 * the callback converts each element to SubjectResponse with Gson and publishes the resulting
 * list.
 */
package com.priravan.models;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.BaseObservable;
import android.support.annotation.NonNull;
import android.util.Log;

import com.priravan.models.response.SubjectResponse;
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

@SuppressWarnings("FieldCanBeLocal")
class SubjectList extends BaseObservable {
    private final static String TAG = SubjectList.class.getSimpleName();
    /**
     * Keeps its previous value when the array is empty, the code is not 200, or the call fails,
     * since none of those paths posts anything.
     */
    private final MutableLiveData<ArrayList<SubjectResponse>> subject;
    private String status;

    public SubjectList() {
        subject = new MutableLiveData<>();
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    public void setApiToken(String apiToken) {
    }
    public void setSearch(String search) {
    }
    public void setSiteId(int siteId) {
    }
    public MutableLiveData<ArrayList<SubjectResponse>> getSubject() {
        return subject;
    }


    public void fetchList() {

        Callback<JsonElement> callback = new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                JsonElement resonse = response.body();
                if (response.isSuccessful()) {
                    // requireNonNull throws NullPointerException when a successful response
                    // carries no body, while a JSON null body is only logged.
                    if (!Objects.requireNonNull(resonse).isJsonNull()) {
                        Log.d("response=", response.toString());

                        // code is the envelope's own status, and only 200 reaches the parsing
                        // below.
                        int code = resonse.getAsJsonObject().get("code").getAsInt();
                        String message = resonse.getAsJsonObject().get("messages").getAsString();
                        if (code == 200) {
                            // Subjects are nested as data.subjects.data, the same page-object
                            // layout the ticket and patrol lists read.
                            JsonObject subjectsObject = resonse.getAsJsonObject().get("data").getAsJsonObject().get("subjects").getAsJsonObject();
                            JsonArray dataObject = subjectsObject.get("data").getAsJsonArray();
                            // An empty array publishes nothing, so observers are not told that the
                            // list is empty.
                            if (dataObject.size() > 0) {
                                ArrayList<SubjectResponse> subjectResponses = new ArrayList<>();
                                subject.setValue(subjectResponses);

                                for (int i = 0; i < dataObject.size(); i++) {
                                    JsonElement subjectObject = dataObject.get(i);
                                    subjectResponses.add(new Gson().fromJson(subjectObject, SubjectResponse.class));
                                }

                                subject.setValue(subjectResponses);
                            }
                        }

                    } else {
                        Log.e(TAG, "onResponse: " + response.toString());

                    }
                } else {
                    try {
                        // HTTP errors log the error body. If reading it throws IOException, the
                        // stack trace is printed instead.
                        Log.e(TAG, "onResponse: " + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                // Failures are only logged, and subject keeps its value.
                Log.e("Test", t.getMessage(), t);
            }
        };
    }

}
