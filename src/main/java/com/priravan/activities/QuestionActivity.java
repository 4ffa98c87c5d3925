/*
 * Shows one checklist question during a patrol and records a yes or no answer, either by swiping
 * the centre image or by tapping the radio buttons. Both inputs animate the image and, 200 ms
 * later, call onNoClick or onYesClick. A no opens PatrollingIssueActivity with answer 0 and the
 * patrol and checklist extras. A yes submits answer 1 here through doSubmitResult, whose Rx result
 * is pushed into responseLiveData as loading, success or error. The observer from setApiListener
 * drives the progress dialog and, on a code 200 reply, either goes back to the checklist screen or
 * shows the patrol-complete dialog once every checkpoint is done.
 */
package com.priravan.activities;

import android.app.ProgressDialog;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priravan.R;
import com.priravan.fragments.PatrolCompleteDialogFragment;
import com.priravan.models.response.CheckListResponseModel;
import com.priravan.models.response.PatrolResponseModel;
import com.priravan.network.ApiCallBack;
import com.priravan.network.ApiResponse;
import com.priravan.services.OnSwipeTouchListener;
import com.priravan.utils.NavigateUtil;
import com.priravan.utils.PrefManager;
import com.priravan.utils.Util;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import okhttp3.MultipartBody;

public class QuestionActivity extends AppCompatActivity {

    ImageView imgCenter;
    TextView txtQuestion;
    RadioButton rbNo;
    RadioButton rbYes;
    RadioGroup rgTime;
    RelativeLayout layoutSwipeView;
    LinearLayout layoutTextView;
    private ProgressDialog progressDialog;
    private PrefManager mPrefManager;
    private ApiCallBack mApiCallBack;
    private MutableLiveData<ApiResponse> responseLiveData;
    private PatrolResponseModel patrolResponseModel;
    private CheckListResponseModel responseModel;
    /**
     * 1 means yes and 0 means no; it is sent as completion_status or as the "answer" extra.
     */
    private int queAnswer = 1;
    /**
     * Holds the submit subscription so onDestroy can dispose it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        // bind must come after setContentView because it looks the view fields up in the inflated
        // layout, and the code below uses those fields.
        ButterKnife.bind(this);
        mApiCallBack = new ApiCallBack();
        responseLiveData = new MutableLiveData<>();
        mPrefManager = new PrefManager(this);
        initDialog();
        Intent intent = getIntent();
        if (intent.hasExtra("patrol")) {
            patrolResponseModel = (PatrolResponseModel) intent.getSerializableExtra("patrol");
        }
        // The question text is set only when a checklist is passed; otherwise the layout's own
        // text stays.
        if (intent.hasExtra("checklist")) {
            responseModel = (CheckListResponseModel) intent.getSerializableExtra("checklist");
            txtQuestion.setText(responseModel.getQuestion());
        }

        imgCenter.setOnTouchListener(new OnSwipeTouchListener(QuestionActivity.this) {

            public void onSwipeRight() {
                // Slides the image right by the radio group's width divided by 2.28, over the
                // platform's medium animation time; for example, a 456 px wide group moves it 200
                // px.
                imgCenter.animate().translationX(rgTime.getWidth() / 2.28f).setDuration(getResources()
                        .getInteger(android.R.integer.config_mediumAnimTime));

                // The 200 ms delay lets the slide start before the answer is acted on.
                imgCenter.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onYesClick();
                    }
                }, 200);
            }

            public void onSwipeLeft() {
                // A left swipe moves the image back to x 0 and then answers no.
                imgCenter.animate().x(0);
                imgCenter.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onNoClick();
                    }
                }, 200);
            }
        });

        setApiListener();

    }

    private void initDialog() {
        progressDialog = new ProgressDialog(QuestionActivity.this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void setApiListener() {

        // observeForever delivers updates whatever the lifecycle state, so a reply that arrives
        // while the activity is stopped is still rendered.
        responseLiveData.observeForever(new Observer<ApiResponse>() {

            @Override
            public void onChanged(ApiResponse apiResponse) {
                // requireNonNull throws if a null value is ever posted, and again on SUCCESS if
                // the data is null.
                switch (Objects.requireNonNull(apiResponse).status) {
                    case SUCCESS:
                        progressDialog.dismiss();
                        renderSuccessResponse(Objects.requireNonNull(apiResponse.data));
                        break;
                    case LOADING:
                        progressDialog.show();
                        break;
                    case ERROR:
                        progressDialog.dismiss();
                        Util.showSnackBar(txtQuestion, getResources().getString(R.string.errorString));
                        break;
                }
            }
        });
    }

    /**
     * Expects an object with an int code and a string messages field; for code 200 it also expects
     * a data object holding total_checkpoint and total_completion.
     */
    private void renderSuccessResponse(JsonElement response) {
        if (!response.isJsonNull()) {
            Log.d("response=", response.toString());
            int code = response.getAsJsonObject().get("code").getAsInt();
            String messages = response.getAsJsonObject().get("messages").getAsString();
            switch (code) {
                case 200:
                    JsonObject dataObject = response.getAsJsonObject().get("data").getAsJsonObject();
                    int total_checkpoint = dataObject.get("total_checkpoint").getAsInt();
                    int total_completion = dataObject.get("total_completion").getAsInt();
                    // With 5 checkpoints and 3 completed, the patrol list and detail screens get
                    // refresh broadcasts and this screen returns to the checklist; with 5 of 5,
                    // the completion dialog is shown instead.
                    if (total_checkpoint != total_completion) {
                        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("ACTION.PATROL.LIST"));
                        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("ACTION.PATROL.DETAIL"));
                        doYesClick();
                    } else {
                        PatrolCompleteDialogFragment.newInstance().show(getSupportFragmentManager(),
                                "complete");
                    }
                    break;
                case 401:
                    // Code 401 is handled as an expired session rather than as an ordinary
                    // message.
                    NavigateUtil.openExpiredDialog(QuestionActivity.this);
                    break;
                default:
                    Util.showSnackBar(txtQuestion, messages);
                    break;
            }
        } else {
            Util.showSnackBar(txtQuestion, getResources().getString(R.string.errorString));
        }
    }

    private void onNoClick() {
        queAnswer = 0;
        // A no answer is not submitted here; the issue screen receives the answer together with
        // both models.
        Intent intent = new Intent(QuestionActivity.this, PatrollingIssueActivity.class);
        intent.putExtra("checklist", responseModel);
        intent.putExtra("patrol", patrolResponseModel);
        intent.putExtra("answer", queAnswer);
        startActivity(intent);
    }

    private void onYesClick() {
        queAnswer = 1;
        // A yes submits at once as a non-multipart request with an empty note, no images and the
        // location saved in preferences.
        doSubmitResult(false, mPrefManager.getApiToken(), patrolResponseModel.getId(),
                responseModel.getId(), queAnswer, mPrefManager.getLongitude(),
                mPrefManager.getLatitude(), "",
                null);
    }

    private void doYesClick() {
        Intent intent = new Intent(QuestionActivity.this, PatrollingCheckListActivity.class);
        // CLEAR_TOP finishes the activities above an existing PatrollingCheckListActivity, this
        // one included, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("patrol", patrolResponseModel);
        startActivity(intent);
    }

    private void doSubmitResult(boolean isMultipart, String apiToken, int petrol_id, int checkpoint_id,
                                int completion_status, String longitude, String latitude, String note, MultipartBody.Part[] imageList) {
        // The request runs on the io scheduler and results are observed on the main thread, which
        // setValue requires.
        disposables.add(mApiCallBack.executePostSubmitIssue(isMultipart, apiToken, petrol_id, checkpoint_id,
                completion_status, longitude, latitude, note, imageList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                .subscribe(result -> responseLiveData.setValue(ApiResponse.success(result)),
                        throwable -> responseLiveData.setValue(ApiResponse.error(throwable))));
    }

    /**
     * Taps repeat the swipe handlers: No slides left and answers no, Yes slides right and answers
     * yes.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbNo:
                imgCenter.animate().x(0);
                imgCenter.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onNoClick();
                    }
                }, 200);
                break;
            case R.id.rbYes:
                imgCenter.animate().translationX(rgTime.getWidth() / 2.28f).setDuration(getResources()
                        .getInteger(android.R.integer.config_mediumAnimTime));

                imgCenter.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onYesClick();
                    }
                }, 200);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes any pending submit so its result no longer reaches the LiveData, and
        // dismissing keeps the dialog from outliving its window.
        disposables.clear();
        progressDialog.dismiss();
    }
}
