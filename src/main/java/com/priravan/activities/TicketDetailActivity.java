/*
 * Shows one ticket, passed in as the serializable "ticket" extra, and lets the user comment on it,
 * log a call to one of its callers, or upload an image or PDF. onCreate reads the ticket, builds a
 * progress dialog and binds the layout to a TicketDetailViewModel whose LiveData fill the header
 * avatar and the comments, callers and images lists. Each action goes through doActionResult,
 * which runs an ApiCallBack request off the main thread and posts loading, success or error states
 * into responseLiveData, and one observer turns those into the dialog and snackbars. After a
 * successful action the detail is reloaded, and actionType decides whether the dialer opens first.
 */
package com.priravan.activities;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.priravan.R;
import com.priravan.adapters.CallItemAdapter;
import com.priravan.databinding.ActivityTicketDetailBinding;
import com.priravan.models.TicketDetailModel;
import com.priravan.models.TicketResponseModel;
import com.priravan.network.ApiCallBack;
import com.priravan.network.ApiResponse;
import com.priravan.utils.NavigateUtil;
import com.priravan.utils.PermissionUtil;
import com.priravan.utils.PrefManager;
import com.priravan.utils.Util;
import com.priravan.viewmodels.TicketDetailViewModel;
import com.google.gson.JsonElement;

import in.gauriinfotech.commons.Commons;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TicketDetailActivity extends AppCompatActivity implements
        CallItemAdapter.OnCallerItemClickListener {
    private static final String TAG = TicketDetailActivity.class.getSimpleName();
    private ActivityTicketDetailBinding binding;
    private ApiCallBack mApiCallBack;
    private TicketDetailViewModel viewModel;
    private ProgressDialog progressDialog;
    /**
     * Material palette used to colour the round letter avatar in the header; it maps a key to a
     * colour from a fixed set.
     */
    private final ColorGenerator mColorGenerator = ColorGenerator.MATERIAL;
    /**
     * Carries the state of the last action request; it is observed with observeForever in
     * setupBindings, so its observer is not tied to the activity lifecycle.
     */
    private MutableLiveData<ApiResponse> responseLiveData;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Ticket from the intent extra; stays null when the extra is absent, yet its id is read in
     * setupBindings and by every action.
     */
    private TicketResponseModel model;
    private PrefManager mPrefManager;
    /**
     * Set on a caller click before the call_log request and read by openDialer only after that
     * request returns code 200.
     */
    private String phoneNumber;
    /**
     * Starts as "" so renderSuccessResponse can call equalsIgnoreCase before any action; each
     * doActionResult overwrites it.
     */
    private String actionType = "";
    /**
     * Null until a document is picked, then holds the parts of the last picked file; the
     * caller-click handler passes it along too, with isFile false.
     */
    private MultipartBody.Part[] fileParts = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The ticket must be read before setupBindings, because a new ViewModel is initialised
        // with its id.
        if (intent.hasExtra("ticket")) {
            model = (TicketResponseModel) intent.getSerializableExtra("ticket");
        }
        TextDrawable.builder().round();
        initDialog();
        // Created before setupBindings since ViewModel init needs the API token from preferences.
        mPrefManager = new PrefManager(this);
        setupBindings(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Drops the requests still running, so none reaches this activity or its dialog after it.
        disposables.clear();
        super.onDestroy();
    }

    private void initDialog() {
        // Not cancelable by back or outside touch, so it stays up until the observer dismisses it
        // on SUCCESS or ERROR, or a list observer dismisses it after the first load.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void setupBindings(Bundle savedInstanceState) {
        // Inflates the layout, sets it as the content view and returns the generated binding that
        // every later step reads views from.
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_ticket_detail);
        viewModel = ViewModelProviders.of(this).get(TicketDetailViewModel.class);
        // The ViewModel outlives a configuration change, so it is only initialised when it is new
        // (a fresh start, or a restore in a new process); a kept one is pointed at this activity.
        // It needs the ticket id, so the "ticket" extra is required here.
        if (viewModel.getCommentAdapter() == null) {
            viewModel.init(this,
                    mPrefManager.getApiToken(),
                    model.getId(), this);

        } else {
            viewModel.attach(this, this);
        }
        binding.setModel(viewModel);
        mApiCallBack = new ApiCallBack();
        responseLiveData = new MutableLiveData<>();
        setupListUpdate();
        //Live data observer
        responseLiveData.observeForever(new Observer<ApiResponse>() {
            @Override
            public void onChanged(@Nullable ApiResponse apiResponse) {
                switch (Objects.requireNonNull(apiResponse).status) {
                    case LOADING:
                        progressDialog.show();
                        break;
                    case SUCCESS:
                        progressDialog.dismiss();
                        renderSuccessResponse(Objects.requireNonNull(apiResponse.data));
                        break;
                    case ERROR:
                        progressDialog.dismiss();
                        Util.showSnackBar(binding.imgbtnSend,
                                getResources().getString(R.string.errorString));
                        break;
                }
            }
        });
        // Lets the layout observe LiveData bound into it, following this activity's lifecycle.
        binding.setLifecycleOwner(this);
    }

    /**
     * Expects a JSON object with an integer "code" and a string "messages"; a JSON null body gets
     * the generic error snackbar instead.
     */
    private void renderSuccessResponse(JsonElement response) {
        if (!response.isJsonNull()) {
            Log.d("response=", "" + response.toString());
            int code = response.getAsJsonObject().get("code").getAsInt();
            String messages = response.getAsJsonObject().get("messages").getAsString();
            // For example, {"code":200,...} after a call_log opens the dialer, clears the comment
            // box and reloads; 401 opens the expired-session dialog; any other code shows the
            // server's message.
            switch (code) {
                case 200:
                    // Only a call_log success opens the dialer; comment and document successes
                    // just clear the box and refresh.
                    if(actionType.equalsIgnoreCase("call_log")) {
                        openDialer();
                    }
                    binding.edtComment.setText("");
                    // Applies the cleared text to the view right away instead of on the next
                    // frame.
                    binding.executePendingBindings();
                    // Re-fetches the ticket so the new comment, call or file shows up in the
                    // lists.
                    viewModel.getDetail();
                    break;
                case 401:
                    NavigateUtil.openExpiredDialog(this);
                    break;
                default:
                    Util.showSnackBar(binding.imgbtnSend, messages);
                    break;
            }
        } else {
            Util.showSnackBar(binding.imgbtnSend, getResources().getString(R.string.errorString));
        }
    }

    private void openDialer() {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * Shared path for comment, call_log and document actions; the disposable is kept in
     * disposables so onDestroy can drop it.
     */
    private void doActionResult(boolean isFile, String apiToken,int  ticketId, String actionType,
                                      String comment,int  callerId, String longitude, String latitude,
                                 MultipartBody.Part[] body) {
        // Stored before the request starts so the success handler knows which action it is
        // answering.
        this.actionType=actionType;
        // Work runs on the io scheduler and results come back on the main thread, where setValue
        // is allowed.
        disposables.add(mApiCallBack.executeActions(isFile,apiToken,ticketId,actionType,
                comment,callerId,longitude,
                latitude,body)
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
                            public void accept(JsonElement result) throws Exception {
                                responseLiveData.setValue(ApiResponse.success(result));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                responseLiveData.setValue(ApiResponse.error(throwable));
                            }
                        })
        );
    }

    private void setupListUpdate() {
        // Shown before the first load; the first of the three list observers to fire dismisses it.
        progressDialog.show();
        // Fetch starts before the observers are added; LiveData still hands a registered observer
        // its latest value once the activity is active, so the result is not lost.
        viewModel.getDetail();
        viewModel.getTicketDetail().observe(this, new Observer<TicketDetailModel>() {
            @Override
            public void onChanged(TicketDetailModel ticketDetailModel) {
                TextDrawable drawable;
                // A null or empty subject name falls back to "NA", as on Home, so charAt(0) has a
                // character. The same first character picks both the letter and its colour, so a
                // given subject always gets the same colour.
                String subjectName = TextUtils.isEmpty(ticketDetailModel.getSubject_name()) ? "NA" : ticketDetailModel.getSubject_name();
                drawable = TextDrawable.builder()
                        .beginConfig()
                        .useFont(Typeface.createFromAsset(getAssets(), "fonts/OpenSans-SemiBold.ttf"))
                        .bold()
                        .toUpperCase()
                        .endConfig()
                        .buildRound(String.valueOf(subjectName.charAt(0)),
                                mColorGenerator.getColor(subjectName.charAt(0)));
                binding.imgUser.setImageDrawable(drawable);
                binding.setTicket(ticketDetailModel);
            }
        });
        // Like the ticket observer, these list observers are tied to the activity's lifecycle.
        viewModel.getComments().observe(this, new Observer<ArrayList<TicketDetailModel.Actions>>() {
            @Override
            public void onChanged(ArrayList<TicketDetailModel.Actions> comments) {
                // An empty list only shows the empty-state view and leaves the previously set
                // models in place.
                progressDialog.dismiss();
                if (comments.size() == 0) {
                    viewModel.showEmptyComments.set(View.VISIBLE);
                } else {
                    viewModel.showEmptyComments.set(View.GONE);
                    viewModel.setCommentsModels(comments);
                }

            }
        });
        viewModel.getCallerList().observe(this, new Observer<ArrayList<TicketDetailModel.CallerList>>() {
            @Override
            public void onChanged(ArrayList<TicketDetailModel.CallerList> callerLists) {
                progressDialog.dismiss();
                if (callerLists.size() == 0) {
                    viewModel.showEmptyCallers.set(View.VISIBLE);
                } else {
                    viewModel.showEmptyCallers.set(View.GONE);
                    viewModel.setCallerModels(callerLists);
                }

            }
        });
        viewModel.getImageList().observe(this, new Observer<ArrayList<TicketDetailModel.Evidence>>() {
            @Override
            public void onChanged(ArrayList<TicketDetailModel.Evidence> images) {
                progressDialog.dismiss();
                if (images.size() == 0) {
                    viewModel.showEmptyImages.set(View.VISIBLE);
                } else {
                    viewModel.showEmptyImages.set(View.GONE);
                    viewModel.setImagesModels(images);
                }

            }
        });
    }

    @Override
    public void onCallerItemClick(int position, View view, TicketDetailModel.CallerList callerList) {
        // Only callers with a first phone number react to a click; the dialed number is the coded
        // variant of that number.
        if(callerList.getPhone_number_1()!=null){
            phoneNumber=callerList.getCode_phone_number_1();
            // Logs the call with the caller's id and current location; the dialer opens only after
            // the server answers 200.
            doActionResult(false, mPrefManager.getApiToken(), model.getId(),
                    "call_log", "",
                    callerList.getId(),
                    mPrefManager.getLongitude(), mPrefManager.getLatitude(), fileParts

            );
        }
    }

    public void openAttachment(View view) {
        // Request code 123 is matched in onRequestPermissionsResult, which opens the picker once
        // access is granted.
        if(PermissionUtil.isGrantedPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE))
            pickDocument();
        else PermissionUtil.requestForPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE, 123);
    }

    public void onBackPress(View view) {
        onBackPressed();
    }

    public void sendComment(View view) {
        String comment = binding.edtComment.getText().toString().trim();
            // Text is trimmed first, so a whitespace-only comment is rejected like an empty one.
            if (TextUtils.isEmpty(comment)) {
                Util.showSnackBar(binding.edtComment, getResources().getString(R.string.errComment));
            } else {
                // Comments go without a caller (id 0) and without file parts.
                doActionResult(false, mPrefManager.getApiToken(), model.getId(),
                        "comment", comment,
                       0,
                        mPrefManager.getLongitude(), mPrefManager.getLatitude(), null

                );
            }
    }

    private void pickDocument() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The wildcard type combined with EXTRA_MIME_TYPES limits the picker to images and PDFs.
        intent.setType("*/*");
        String[] mimeTypes = {"image/*","application/pdf"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        // Request code 122 is matched in onActivityResult.
        startActivityForResult(intent, 122);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            // A denial or an empty result array, as when the request is interrupted, leaves the
            // picker closed.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickDocument();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        if (requestCode == 122 && resultCode == Activity.RESULT_OK) {
            Uri uri = resultData.getData();
            // Turns the picked content URI into a file path; when that fails the user sees the
            // file error and nothing is sent.
            String path = Commons.getPath(uri, this);
            if (path == null) {
                Util.showSnackBar(binding.imgbtnSend,
                        getResources().getString(R.string.errFile));
            } else {

                // The list always holds one path here, so the loop builds a single part under the
                // form field "file".
                ArrayList<String> filesList = new ArrayList<>();
                filesList.add(path);

                fileParts = new MultipartBody.Part[filesList.size()];

                for (int index = 0; index < filesList.size(); index++) {
                    File file = new File(filesList.get(index));
                    // Media type comes from the path's extension, falling back to
                    // application/octet-stream.
                    RequestBody fileBody = RequestBody.create(MediaType.parse(getMimeType(path)), file);
                    fileParts[index] = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
                }

                // Uploads are sent with isFile true, an empty comment and caller id 0.
                doActionResult(true, mPrefManager.getApiToken(), model.getId(),
                        "document", "",
                        0,
                        mPrefManager.getLongitude(), mPrefManager.getLatitude(), fileParts

                );
            }
        }
    }

    /**
     * Returns "application/octet-stream" when the path has no extension or an extension
     * MimeTypeMap does not know. For example, "a/b/photo.jpg" gives "jpg", which gives "image/jpeg".
     */
    private static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type == null ? "application/octet-stream" : type;
    }


}
