/*
 * Loads the stored site's subjects from the server and lets the user pick one. onCreateView builds
 * the helpers. onViewCreated then sets up the list, observes a LiveData of ApiResponse and starts
 * the request. The Rx chain runs the call on an io thread and posts loading, success or error
 * states to that LiveData on the main thread. The observer toggles the spinner and parses the JSON
 * into subjectResponses, which the adapter was built with. A tap records the subject and
 * broadcasts it and its callers locally for the later pages, and the VerifyListener methods read
 * only that recorded subject.
 */
package com.priravan.fragments;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.priravan.R;
import com.priravan.adapters.SubjectItemAdapter;
import com.priravan.models.response.SubjectResponse;
import com.priravan.network.ApiCallBack;
import com.priravan.network.ApiConstants;
import com.priravan.network.ApiResponse;
import com.priravan.utils.IntentConstants;
import com.priravan.utils.NavigateUtil;
import com.priravan.utils.PrefManager;
import com.priravan.utils.Util;
import com.priravan.utils.VerifyListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Wizard page 0: lists the stored site's subjects. Picking one hands the subject
 * (ACTION_SUBJECT) and its callers (ACTION_CALLER_LIST) on to the later pages.
 */
public class SubjectListFragment extends Fragment implements VerifyListener, SubjectItemAdapter.OnSubjectClickListener {

    private RecyclerView recyclerViewData;
    private ProgressBar pbView;
    /**
     * Collects the Rx subscription of each subjects request started by doSubjectResult.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created again in each onCreateView; carries LOADING, SUCCESS and ERROR states from the
     * request to the observer.
     */
    private MutableLiveData<ApiResponse> responseSubjectData;
    private PrefManager mPrefManager;
    private ApiCallBack mApiCallBack;
    private SubjectItemAdapter mSubjectItemAdapter;
    /**
     * Passed to the adapter's constructor; renderSuccessResponse refills it in place, then calls
     * notifyDataSetChanged.
     */
    private final ArrayList<SubjectResponse> subjectResponses = new ArrayList<>();
    /**
     * The picked subject; null until the user taps a row.
     */
    private SubjectResponse subject;

    public static SubjectListFragment newInstance(int index) {
        SubjectListFragment fragment = new SubjectListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(IntentConstants.INDEX, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subject_list, container, false);
        recyclerViewData = view.findViewById(R.id.recyclerViewData);
        pbView = view.findViewById(R.id.pbView);
        // Created here rather than in onCreate, so they exist before onViewCreated starts the
        // request.
        mPrefManager = new PrefManager(getActivity());
        mApiCallBack = new ApiCallBack();
        responseSubjectData = new MutableLiveData<>();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSubjectItemAdapter = new SubjectItemAdapter(subjectResponses, this);
        recyclerViewData.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerViewData.setItemAnimator(new DefaultItemAnimator());
        recyclerViewData.setAdapter(mSubjectItemAdapter);

        // Uses the fragment, not its view, as lifecycle owner; because responseSubjectData is
        // replaced in each onCreateView, each view's observer watches its own LiveData.
        responseSubjectData.observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                switch (Objects.requireNonNull(apiResponse).status) {
                    case LOADING:
                        recyclerViewData.setVisibility(View.GONE);
                        pbView.setVisibility(View.VISIBLE);
                        break;
                    case SUCCESS:
                        recyclerViewData.setVisibility(View.VISIBLE);
                        pbView.setVisibility(View.GONE);
                        // data is the JsonElement handed to ApiResponse.success by the request's
                        // success consumer.
                        renderSuccessResponse(Objects.requireNonNull(apiResponse.data));
                        break;
                    case ERROR:
                        // An error keeps the list visible with whatever subjects it already held
                        // and shows a generic message.
                        recyclerViewData.setVisibility(View.VISIBLE);
                        pbView.setVisibility(View.GONE);
                        Util.showSnackBar(pbView, getResources().getString(R.string.errorString));
                        break;
                }
            }
        });

        // Runs on every view creation, so coming back to a rebuilt page reloads the list from the
        // server.
        doSubjectResult("");
    }

    private void doSubjectResult(String search) {
        // Token and site id are read from PrefManager when the request starts, so they reflect the
        // values stored at that moment.
        disposables.add(mApiCallBack.executeGetSubjects(mPrefManager.getApiToken(), mPrefManager.getSiteId(), search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                        // doOnSubscribe sits downstream of subscribeOn, so it runs on the
                        // subscribing thread, the main thread here, where setValue is allowed.
                        responseSubjectData.setValue(ApiResponse.loading());
                    }
                })
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(JsonElement result) throws Exception {
                        // observeOn(mainThread) above delivers this on the main thread, which
                        // setValue requires.
                        responseSubjectData.setValue(ApiResponse.success(result));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        responseSubjectData.setValue(ApiResponse.error(throwable));
                    }
                }));
    }

    /**
     * Expects {code, messages, data:{subjects:{data:[...]}}}. Code 200 replaces the list; 401
     * opens the expired-session dialog; any other code shows messages.
     */
    private void renderSuccessResponse(JsonElement response) {
        if (!response.isJsonNull()) {
            Log.d("response=", response.toString());
            // Both keys are read before the switch, so every response has to carry code and
            // messages; for example {"code":401,"messages":"..."} reaches case 401.
            int code = response.getAsJsonObject().get("code").getAsInt();
            String messages = response.getAsJsonObject().get("messages").getAsString();
            switch (code) {
                case 200:
                    // For code 200 the path walked is data, then subjects, then data, which must
                    // be a JSON array of subject objects.
                    JsonArray data = response.getAsJsonObject().get("data").getAsJsonObject()
                            .get("subjects").getAsJsonObject().get("data").getAsJsonArray();
                    // Cleared before refilling, so a repeated load replaces the rows rather than
                    // appending to them.
                    subjectResponses.clear();
                    for (int i = 0; i < data.size(); i++) {
                        // Gson maps each element by field name, so keys such as file_path and
                        // caller_list fill the SubjectResponse fields of the same names.
                        subjectResponses.add(new Gson().fromJson(data.get(i), SubjectResponse.class));
                    }
                    mSubjectItemAdapter.notifyDataSetChanged();
                    break;
                case 401:
                    NavigateUtil.openExpiredDialog(getActivity());
                    break;
                default:
                    Util.showSnackBar(pbView, messages);
            }
        } else {
            // A JSON null body is shown with the same generic error as a failed request.
            Util.showSnackBar(pbView, getResources().getString(R.string.errorString));
        }
    }

    @Override
    public void onSubjectClick(int position, SubjectResponse model, View view) {
        // Stored for isVerified, isSkip and isCallSkip; a later tap replaces it.
        subject = model;
        mSubjectItemAdapter.setSelectedPosition(position);

        Intent subjectIntent = new Intent(IntentConstants.ACTION_SUBJECT);
        subjectIntent.putExtra(ApiConstants.ResponseTag.subject, model);
        // DocumentReaderFragment and CallerListFragment register for these two actions in their
        // onCreate; LocalBroadcastManager keeps no sticky copy, so only pages already created
        // receive them.
        LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(subjectIntent);

        Intent callerIntent = new Intent(IntentConstants.ACTION_CALLER_LIST);
        // A subject whose caller_list is null sends a null extra, which CallerListFragment's
        // receiver then gets as null.
        callerIntent.putExtra(ApiConstants.ResponseTag.caller_list, model.getCaller_list());
        LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(callerIntent);
    }

    @Override
    public boolean isVerified() {
        // The snackbar needs pbView, so the message is shown only once the view exists; the result
        // itself depends on subject alone.
        if (subject == null && pbView != null) {
            Util.showSnackBar(pbView, getResources().getString(R.string.errSubject));
        }
        return subject != null;
    }

    /**
     * True when the picked subject has no linked PDF, so the PDF page is skipped.
     */
    @Override
    public boolean isSkip() {
        // For example, a subject with file_path "" or null gives true; before any pick it is true
        // as well.
        return subject == null || TextUtils.isEmpty(subject.getFile_path());
    }

    /**
     * True when the picked subject has no callers, so the call list page is skipped.
     */
    @Override
    public boolean isCallSkip() {
        // With no subject picked, the first test already returns true and the other two are not
        // evaluated.
        return subject == null || subject.getCaller_list() == null || subject.getCaller_list().isEmpty();
    }
}
