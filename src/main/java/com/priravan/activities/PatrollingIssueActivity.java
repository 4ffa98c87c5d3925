/*
 * Collects a note and picked photos for one checklist item of a patrol and posts them as a
 * multipart issue report. The view model calls onSubmitClick, which turns each adapter image path
 * into a "files[]" part and hands it to doSubmitResult. That Rx call reports loading, success or
 * error through responseLiveData, whose observer toggles the progress dialog and passes the JSON
 * to renderSuccessResponse. On a 200 reply with checkpoints still open, it broadcasts refresh
 * actions and returns to the checklist screen; once all are done it shows the completion dialog
 * instead. Back press asks for confirmation before the same return.
 */
package com.priravan.activities;

import android.app.ProgressDialog;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.priravan.R;
import com.priravan.adapters.PatrolIssueItemAdapter;
import com.priravan.databinding.ActivityPatrollingIssueBinding;
import com.priravan.fragments.PatrolCompleteDialogFragment;
import com.priravan.models.response.CheckListResponseModel;
import com.priravan.models.response.PatrolResponseModel;
import com.priravan.navigators.PatrolIssueNavigator;
import com.priravan.network.ApiCallBack;
import com.priravan.network.ApiResponse;
import com.priravan.utils.NavigateUtil;
import com.priravan.utils.PrefManager;
import com.priravan.utils.Util;
import com.priravan.viewmodels.PatrolIssueViewModal;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.alhazmy13.mediapicker.Image.ImagePicker;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PatrollingIssueActivity extends AppCompatActivity implements PatrolIssueNavigator, PatrolIssueItemAdapter.OnImageItemClickListener {
    /**
     * Handed to the adapter at setup; new photos enter through adapter.addItem, and submit reads
     * paths back through adapter.getImagesList().
     */
    private final ArrayList<String> imageList = new ArrayList<>();
    private PatrolIssueItemAdapter adapter;
    private ActivityPatrollingIssueBinding binding;


    private ApiCallBack mApiCallBack;
    private MutableLiveData<ApiResponse> responseLiveData;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private PrefManager mPrefManager;
    private ProgressDialog progressDialog;

    /**
     * Rebuilt on each submit that has images, sized to the current image count.
     */
    private MultipartBody.Part[] imageParts = null;
    private CheckListResponseModel responseModel;
    private PatrolResponseModel patrolResponseModel;
    /**
     * Answer value sent with the report; stays 1 unless the "answer" extra supplies another.
     */
    private int queAnswer = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each extra is optional, but onSubmitClick reads the ids of both the patrol and the
        // checklist, so both must arrive for a submit to work.
        Intent intent = getIntent();
        if (intent.hasExtra("checklist")) {
            responseModel = (CheckListResponseModel) intent.getSerializableExtra("checklist");
        }
        if (intent.hasExtra("patrol")) {
            patrolResponseModel = (PatrolResponseModel) intent.getSerializableExtra("patrol");
        }
        if (intent.hasExtra("answer")) {
            queAnswer = intent.getIntExtra("answer", 1);
        }
        mApiCallBack = new ApiCallBack();
        responseLiveData = new MutableLiveData<>();
        mPrefManager = new PrefManager(this);
        // The dialog must exist before the observer can fire, and the binding before the recycler
        // view is set up, hence this order.
        initDialog();
        setupBindings(savedInstanceState);
        initRecyclerView();
        setApiListener();
    }

    private void setApiListener() {
        responseLiveData.observeForever(new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                // Only doSubmitResult posts here, always through the loading, success or error
                // factories, so the status is expected to be non-null.
                switch (Objects.requireNonNull(apiResponse).status) {
                    case LOADING: {
                        progressDialog.show();
                        break;
                    }
                    case SUCCESS: {
                        progressDialog.dismiss();
                        renderSuccessResponse(Objects.requireNonNull(apiResponse.data));
                        break;
                    }
                    case ERROR: {
                        progressDialog.dismiss();
                        Util.showSnackBar(binding.btnSubmit, getResources().getString(R.string.errorString));
                        break;
                    }
                }
            }
        });
    }

    /**
     * Every reply must be a JSON object with "code" and "messages", since both are read before the
     * switch. For 200, "data" must hold the two counters: with total_checkpoint 5 and
     * total_completion 3, the screen broadcasts and goes back to the checklist; with 5 and 5, it
     * shows the completion dialog.
     */
    private void renderSuccessResponse(JsonElement response) {
        if (!response.isJsonNull()) {
            Log.d("response=", response.toString());
            int code = response.getAsJsonObject().get("code").getAsInt();
            String message = response.getAsJsonObject().get("messages").getAsString();
            
            switch (code) {
                case 200:
                    JsonObject jsonObjectData = response.getAsJsonObject().get("data").getAsJsonObject();
                    int total_checkpoint = jsonObjectData.get("total_checkpoint").getAsInt();
                    int total_completion = jsonObjectData.get("total_completion").getAsInt();
                    if (total_checkpoint != total_completion) {
                        // Local broadcasts under these action names reach only receivers
                        // registered in this app, letting them reload patrol data after the
                        // change.
                        LocalBroadcastManager.getInstance(PatrollingIssueActivity.this).sendBroadcast(new Intent("ACTION.PATROL.LIST"));
                        LocalBroadcastManager.getInstance(PatrollingIssueActivity.this).sendBroadcast(new Intent("ACTION.PATROL.DETAIL"));
                        doYesClick();
                    }else {
                        PatrolCompleteDialogFragment.newInstance().show(getSupportFragmentManager(), "complete");
                    }
                    break;
                case 401:
                    NavigateUtil.openExpiredDialog(PatrollingIssueActivity.this);
                    break;
                default:
                    Util.showSnackBar(binding.btnSubmit, message);
                    break;
            }
        } else {
            Util.showSnackBar(binding.btnSubmit, getResources().getString(R.string.errorString));
        }
    }

    /**
     * If the checklist activity is already in the task, CLEAR_TOP closes the activities above it,
     * this one included; the patrol extra lets that screen know which patrol to show.
     */
    private void doYesClick() {
        Intent intent = new Intent(this, PatrollingCheckListActivity.class);
        intent.putExtra("patrol", patrolResponseModel);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void initDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        // Not cancelable, so it closes only in the SUCCESS or ERROR branch of the observer, or
        // when the screen is destroyed.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * The activity is passed in twice; because it implements PatrolIssueNavigator, the submit,
     * gallery and camera callbacks below arrive here.
     */
    private void setupBindings(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_patrolling_issue);
        PatrolIssueViewModal model = new PatrolIssueViewModal(this, this);
        model.init(binding.btnSubmit);
        binding.setModel(model);
    }

    private void initRecyclerView() {
        adapter = new PatrolIssueItemAdapter(imageList);
        adapter.setClickListener(this);
        // Two-column grid of picked image thumbnails.
        binding.recyclerViewData.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerViewData.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerViewData.setAdapter(adapter);
    }

    /**
     * Asks for one PNG image at medium compression from the given source. The result is read in
     * onActivityResult under IMAGE_PICKER_REQUEST_CODE.
     */
    private void pickImage(ImagePicker.Mode mode) {
        new ImagePicker.Builder(this)
                .mode(mode)
                .compressLevel(ImagePicker.ComperesLevel.MEDIUM)
                .directory(ImagePicker.Directory.DEFAULT)
                .extension(ImagePicker.Extension.PNG)
                .allowMultipleImages(false)
                .enableDebuggingMode(true)
                .build();
    }

    /**
     * With two paths, e.g. "a.png" and "b.jpg", it builds two "files[]" parts typed "image/png"
     * and "image/jpeg". The first argument tells the call whether any files are attached.
     */
    @Override
    public void onSubmitClick(String note) {
        if (adapter.getImagesList().size() > 0) {
            imageParts = new MultipartBody.Part[adapter.getImagesList().size()];
            for (int i = 0; i < adapter.getImagesList().size(); i++) {
                File file = new File(adapter.getImagesList().get(i));
                RequestBody imageBody = RequestBody.create(MediaType.parse(getMimeType(file.getAbsolutePath())), file);
                imageParts[i] = MultipartBody.Part.createFormData("files[]", file.getName(), imageBody);
            }
            doSubmitResult(true, mPrefManager.getApiToken(), patrolResponseModel.getId(), responseModel.getId(), queAnswer, mPrefManager.getLongitude(), mPrefManager.getLatitude(), note, imageParts);
        } else {
            doSubmitResult(false, mPrefManager.getApiToken(), patrolResponseModel.getId(), responseModel.getId(), queAnswer, mPrefManager.getLongitude(), mPrefManager.getLatitude(), note, imageParts);
        }
    }

    /**
     * Returns "application/octet-stream" when MimeTypeMap has no type for the extension, including
     * when the path has none.
     */
    private static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type == null ? "application/octet-stream" : type;
    }

    /**
     * doOnSubscribe runs on the thread that calls subscribe, here the main thread, and observeOn
     * brings results back to the main thread. That matters because setValue must be called on the
     * main thread. The request itself runs on an io thread. Keeping the disposable in the
     * composite lets onDestroy cancel it.
     */
    private void doSubmitResult(boolean filesFill, String token, int patrol_id, int checklist_id, int answer, String lng, String lat, String note, MultipartBody.Part[] body) {
        disposables.add(
                mApiCallBack.executePostSubmitIssue(filesFill, token, patrol_id, checklist_id, answer, lng, lat, note, body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                responseLiveData.setValue(ApiResponse.loading());
                            }
                        })
                        .subscribe(new Consumer<JsonElement>() {
                                       @Override
                                       public void accept(JsonElement jsonElement) throws Exception {
                                           responseLiveData.setValue(ApiResponse.success(jsonElement));
                                       }
                                   }, new

                                           Consumer<Throwable>() {
                                               @Override
                                               public void accept(Throwable throwable) throws Exception {
                                                   responseLiveData.setValue(ApiResponse.error(throwable));
                                               }
                                           })
        );
    }

    @Override
    public void onGalleryClick() {
        pickImage(ImagePicker.Mode.GALLERY);
    }

    @Override
    public void onCameraClick() {
        pickImage(ImagePicker.Mode.CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a different request code leaves the image list unchanged.
        if (requestCode == ImagePicker.IMAGE_PICKER_REQUEST_CODE && resultCode == RESULT_OK) {
            List<String> mPaths = data.getStringArrayListExtra("EXTRA_IMAGE_PATH");
            // Multiple selection is off, so only the first path is used.
            if (mPaths.size() > 0) {
                adapter.addItem(mPaths.get(0));
            }
        }
    }

    @Override
    public void onImageItemClick(int position, View view) {

    }

    /**
     * Click handler for a view, which sends the user to the same confirmation as the system back
     * key.
     */
    public void onBackPress(View view) {
        onBackPressed();
    }

    /**
     * Back never closes this screen directly; only the dialog's Yes leads away, by way of
     * doYesClick.
     */
    @Override
    public void onBackPressed() {
        confirmExists();
    }

    /**
     * Yes reopens the checklist without submitting anything; No only closes the dialog.
     */
    private void confirmExists() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(getResources().getString(R.string.dialog_title_issue));
        alert.setMessage(getResources().getString(R.string.dialog_message_issue));
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                doYesClick();
            }
        });

        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alert.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the pending request stops it from posting to responseLiveData after destroy,
        // and the dialog is dismissed so it does not outlive the window.
        disposables.clear();
        progressDialog.dismiss();
    }
}
