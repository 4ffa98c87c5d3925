/*
 * Collects an optional closing comment and one document, then, on Done, creates a ticket and posts
 * the comment and the document to it as separate requests. The subject and description arrive
 * earlier through local broadcasts and sit in fields until doClickDone reads them. Every request
 * goes through doResult, which pushes loading, success or error into one LiveData. Its observer
 * drives the progress dialog and hands successful JSON to renderSuccessResponse. That handler uses
 * actionType to tell which request finished and starts the next one, so the requests run one after
 * another, and the activity finishes only after the last one succeeds.
 */
package com.priravan.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;

import com.priravan.R;
import com.priravan.customs.PriraVanEditText;
import com.priravan.customs.PriraVanText;
import com.priravan.models.response.SubjectResponse;
import com.priravan.network.ApiCallBack;
import com.priravan.network.ApiConstants;
import com.priravan.network.ApiResponse;
import com.priravan.utils.IntentConstants;
import com.priravan.utils.NavigateUtil;
import com.priravan.utils.PermissionUtil;
import com.priravan.utils.PrefManager;
import com.priravan.utils.Util;
import com.priravan.utils.VerifyListener;
import com.google.gson.JsonElement;

import in.gauriinfotech.commons.Commons;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Wizard page 4: the final comment and an optional document. Done creates the ticket from the
 * subject (ACTION_SUBJECT) and description (ACTION_DESCRIPTION) handed on by the earlier pages,
 * then sends the comment and the document as actions of the new ticket.
 */
public class AddTicketFragment extends Fragment implements VerifyListener {

    private PriraVanEditText edtComment;
    private PriraVanText txtFileName;
    private ProgressDialog progressDialog;
    private BroadcastReceiver mBroadcastReceiver;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private MutableLiveData<ApiResponse> responseLiveData;
    private PrefManager mPrefManager;
    private ApiCallBack mApiCallBack;
    private SubjectResponse subject;
    /**
     * Starts as "" so a ticket can be created even if no description broadcast arrived;
     * getStringExtra gives null if a broadcast lacks the extra.
     */
    private String description = "";
    /**
     * Null until a document is picked; being non-null is what makes the document action run.
     */
    private String documentPath;
    /**
     * Read from the create-ticket response and used by every later action request.
     */
    private int ticketId;
    /**
     * Kept from the create-ticket response because later action responses carry their own
     * messages, and the final toast shows this one.
     */
    private String createMessage;
    /**
     * The request that is running: "" for create-ticket, then the action type of each action.
     */
    private String actionType = "";

    /**
     * Puts index into the arguments under IntentConstants.INDEX.
     */
    public static AddTicketFragment newInstance(int index) {
        AddTicketFragment fragment = new AddTicketFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(IntentConstants.INDEX, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPrefManager = new PrefManager(getActivity());
        mApiCallBack = new ApiCallBack();
        responseLiveData = new MutableLiveData<>();

        // Broadcasts may arrive before this page's view exists, so only the fields are updated
        // here.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (IntentConstants.ACTION_SUBJECT.equals(intent.getAction())) {
                    subject = (SubjectResponse) intent.getSerializableExtra(ApiConstants.ResponseTag.subject);
                } else if (IntentConstants.ACTION_DESCRIPTION.equals(intent.getAction())) {
                    description = intent.getStringExtra(ApiConstants.ResponseTag.description);
                }
            }
        };
        IntentFilter filter = new IntentFilter(IntentConstants.ACTION_SUBJECT);
        filter.addAction(IntentConstants.ACTION_DESCRIPTION);
        // LocalBroadcastManager delivers only within this process; the receiver stays registered
        // from onCreate until onDestroy.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_ticket, container, false);
        edtComment = view.findViewById(R.id.edtComment);
        txtFileName = view.findViewById(R.id.txtFileName);
        ImageButton imgbtnAttachment = view.findViewById(R.id.imgbtnAttachment);
        imgbtnAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAttachment();
            }
        });
        initDialog();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observed with the fragment as owner, so values are delivered only while it is at least
        // started.
        responseLiveData.observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(@Nullable ApiResponse apiResponse) {
                // requireNonNull throws if a null response is ever posted; doResult always posts a
                // non-null ApiResponse.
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
                        // Any thrown error shows the same generic message, and no later action in
                        // the chain is started.
                        Util.showSnackBar(edtComment, getResources().getString(R.string.errorString));
                        break;
                }
            }
        });
    }

    /**
     * Not cancelable, so the user cannot dismiss it while a request in the chain is running.
     */
    private void initDialog() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * The final comment and the document are both optional.
     */
    @Override
    public boolean isVerified() {
        // Always lets the wizard proceed, since nothing on this page is required.
        return true;
    }

    @Override
    public boolean isSkip() {
        return false;
    }

    @Override
    public boolean isCallSkip() {
        return false;
    }

    /**
     * Creates the ticket. The comment and the document follow from renderSuccessResponse once the
     * new ticket's id is known.
     */
    public void doClickDone() {
        actionType = "";
        // subject must already have arrived through ACTION_SUBJECT, because its id is read here;
        // the empty actionType marks the coming success as the create-ticket response.
        doResult(mApiCallBack.executeCreateTicket(mPrefManager.getApiToken(), mPrefManager.getSiteId(),
                subject.getId(), description, mPrefManager.getLongitude(), mPrefManager.getLatitude()));
    }

    private void doActionResult(boolean isFile, String actionType, String comment, MultipartBody.Part[] body) {
        // Stored before the request so the success handler can tell which action finished.
        this.actionType = actionType;
        // Each action is posted against the ticketId stored from the create response.
        doResult(mApiCallBack.executeActions(isFile, mPrefManager.getApiToken(), ticketId, actionType,
                comment, 0, mPrefManager.getLongitude(), mPrefManager.getLatitude(), body));
    }

    private void doResult(Observable<JsonElement> request) {
        // The subscription is added to disposables. Success and error are set on the main thread
        // via observeOn, and loading is set when the chain is subscribed to.
        disposables.add(request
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
                }));
    }

    /**
     * Expects {code, messages} and, for create-ticket, data.ticket.id. After the ticket is created
     * the comment is sent if one was written, then the document if one was picked; the last
     * success shows the create-ticket message and closes the wizard.
     */
    private void renderSuccessResponse(JsonElement response) {
        if (!response.isJsonNull()) {
            // Logs the raw response under the tag "response=".
            Log.d("response=", response.toString());
            int code = response.getAsJsonObject().get("code").getAsInt();
            String messages = response.getAsJsonObject().get("messages").getAsString();
            switch (code) {
                case 200:
                    // An empty actionType means this success is the create-ticket response, the
                    // only one that carries data.ticket.id.
                    if (TextUtils.isEmpty(actionType)) {
                        ticketId = response.getAsJsonObject().get("data").getAsJsonObject()
                                .get("ticket").getAsJsonObject().get("id").getAsInt();
                        createMessage = messages;
                    }
                    // Read at success time and trimmed, so a comment of only spaces counts as
                    // empty and is not sent.
                    String comment = edtComment.getText().toString().trim();
                    // Example with comment "Gate open" and a picked PDF: create succeeds with
                    // actionType "" and the comment is sent. Its success skips this branch and
                    // sends the document, and the document's success reaches the final branch.
                    // That makes three requests. With neither comment nor document, the create's
                    // success goes straight to the final branch.
                    if (TextUtils.isEmpty(actionType) && !TextUtils.isEmpty(comment)) {
                        doActionResult(false, ApiConstants.ResponseTag.actionComment, comment, null);
                    } else if (!actionType.equals(ApiConstants.ResponseTag.actionDocument) && documentPath != null) {
                        File file = new File(documentPath);
                        // The MIME type comes from the path's extension, for example "scan.pdf"
                        // gives "application/pdf".
                        RequestBody fileBody = RequestBody.create(MediaType.parse(getMimeType(documentPath)), file);
                        // The document goes in a single multipart part named "file", carrying the
                        // file's own name.
                        MultipartBody.Part[] parts = {MultipartBody.Part.createFormData("file", file.getName(), fileBody)};
                        doActionResult(true, ApiConstants.ResponseTag.actionDocument, "", parts);
                    } else {
                        // Shows the create-ticket message, not the last action's, then notifies
                        // ACTION_PATROL_LIST receivers and closes the activity.
                        Util.showToast(getActivity(), createMessage);
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent(IntentConstants.ACTION_PATROL_LIST));
                        getActivity().finish();
                    }
                    break;
                case 401:
                    // A 401 at any step opens the expired dialog and stops the chain.
                    NavigateUtil.openExpiredDialog(getActivity());
                    break;
                default:
                    // Any other code shows the server's message and starts no further action, even
                    // if the ticket was already created.
                    Util.showSnackBar(edtComment, messages);
                    break;
            }
        } else {
            // A JSON null body is handled like a failed request.
            Util.showSnackBar(edtComment, getResources().getString(R.string.errorString));
        }
    }

    private void openAttachment() {
        // Without the storage permission it asks first; onRequestPermissionsResult then opens the
        // picker only if the permission was granted.
        if (PermissionUtil.isGrantedPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE))
            pickDocument();
        else requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                IntentConstants.REQUEST_STORAGE);
    }

    /**
     * Started from the activity, which hands the result on to this page while it is current.
     */
    private void pickDocument() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The wildcard type with EXTRA_MIME_TYPES limits the picker to images and PDFs.
        intent.setType("*/*");
        String[] mimeTypes = {"image/*", "application/pdf"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        getActivity().startActivityForResult(intent, IntentConstants.REQUEST_DOCUMENT);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only REQUEST_STORAGE is handled; a denial or an empty result does nothing.
        if (requestCode == IntentConstants.REQUEST_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickDocument();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Cancelled picks and other request codes are ignored, so any earlier pick is kept.
        if (requestCode == IntentConstants.REQUEST_DOCUMENT && resultCode == Activity.RESULT_OK) {
            Uri uri = resultData.getData();
            String path = Commons.getPath(uri, getActivity());
            // Commons.getPath could not resolve the uri to a file path, so the earlier
            // documentPath, if any, is kept.
            if (path == null) {
                Util.showSnackBar(edtComment, getResources().getString(R.string.errFile));
            } else {
                // A new pick replaces the earlier one; only one document is ever sent.
                documentPath = path;
                txtFileName.setText(new File(path).getName());
            }
        }
    }

    /**
     * Returns "application/octet-stream" when the path has no extension or an extension
     * MimeTypeMap does not know.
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
