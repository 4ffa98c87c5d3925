/*
 * Shows a non-cancelable dialog where the user picks a website and then one of its sites, stores
 * the choices in PrefManager, and opens the home screen. The arguments fromActivity,
 * fromActivityTop and isLogin decide whether it starts with the website list or goes straight to
 * the sites of the stored website id. Each request writes loading, success or error into one of
 * two MutableLiveData, and the observers turn these into list or progress-bar visibility and
 * adapter contents. The RecyclerView starts on the website adapter and is switched to a fresh site
 * adapter on each site response; back steps from sites to websites or closes the dialog.
 * onCreateView must run before onViewCreated, because prefs, the API client and both LiveData are
 * created there.
 */
package com.priravan.fragments;

import android.app.Dialog;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.priravan.R;
import com.priravan.activities.HomeActivity;
import com.priravan.activities.LoginActivity;
import com.priravan.activities.OtpVerificationActivity;
import com.priravan.activities.QrScannerCodeActivity;
import com.priravan.activities.SplashActivity;
import com.priravan.adapters.SiteItemAdapter;
import com.priravan.adapters.WebsiteItemAdapter;
import com.priravan.customs.PriraVanText;
import com.priravan.models.SiteResponseModel;
import com.priravan.models.WebsiteResponseModel;
import com.priravan.network.ApiCallBack;
import com.priravan.network.ApiResponse;
import com.priravan.utils.NavigateUtil;
import com.priravan.utils.PrefManager;
import com.priravan.utils.Util;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Acts as the click listener for both adapters: a website click loads that website's sites, and a
 * site click finishes the selection.
 */
public class SelectSiteDialogFragment extends DialogFragment implements WebsiteItemAdapter.OnWebsiteClickListener, SiteItemAdapter.OnWebsiteClickListener {

    // Views are bound by SelectSiteDialogFragment$$ViewBinder
    ImageView imgUser;

    PriraVanText txtUserName;

    PriraVanText txtUserMobile;

    PriraVanText txtTitle;

    RecyclerView recyclerViewData;

    ProgressBar pbView;

    /**
     * Built once in initRecyclerView and kept, so back can put the website list back without a new
     * request.
     */
    private WebsiteItemAdapter mWebsiteItemAdapter;
    private PrefManager mPrefManager;
    private ApiCallBack mApiCallBack;
    /**
     * Every request started by doWebsiteResult or doSiteResult is added here so onDestroyView can
     * end it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Carries the website request's states to the observer registered in onViewCreated; created in
     * onCreateView.
     */
    private MutableLiveData<ApiResponse> responseWebsiteData;
    /**
     * Same role as responseWebsiteData, for the site request.
     */
    private MutableLiveData<ApiResponse> responseSiteData;
    private Unbinder unbinder;
    /**
     * Backing list handed to the website adapter when it is built.
     */
    private final ArrayList<WebsiteResponseModel> websiteResponseModels = new ArrayList<>();
    /**
     * Shared by every site adapter; renderSuccessSiteResponse empties it before wrapping it in a
     * new adapter.
     */
    private final ArrayList<SiteResponseModel> siteResponseModels = new ArrayList<>();

    /**
     * Caller name from the arguments, compared case-insensitively with simple class names to
     * choose the starting list and the back behaviour.
     */
    private String fromActivity;
    private boolean isLogin;
    private final ColorGenerator mColorGenerator = ColorGenerator.MATERIAL;

    /**
     * Starts empty so the string comparisons below have a value to work on before onViewCreated
     * assigns it.
     */
    private String fromActivityTop = "";


    /**
     * The bundle is expected to hold fromActivity, fromActivityTop and isLogin, which
     * onViewCreated reads.
     */
    public static SelectSiteDialogFragment newInstance(Bundle b) {
        SelectSiteDialogFragment frag = new SelectSiteDialogFragment();
        frag.setArguments(b);
        return frag;
    }

    /**
     * Sizes the window each time the dialog starts, to 85% of screen width and 70% of height,
     * truncated to int; a 1080x1920 screen gives 918x1344 pixels.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            Objects.requireNonNull(dialog.getWindow()).setLayout((int) (width * 0.85), (int) (height * 0.7));
        }
    }

    /**
     * Besides the background, installs the back-key handler; onCreateView makes the dialog
     * non-cancelable, so back is handled here instead of cancelling.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawable(dialog.getContext().getResources().getDrawable(R.drawable.bg_dialog));
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                // Only the release of back is acted on; the key-down event falls through to return
                // false.
                if ((keyCode == android.view.KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_UP) {
                    // Same test onViewCreated uses to open the site list directly: from splash or
                    // login, with a stored website id and not logging in, the website list was
                    // never loaded, so back just closes the dialog.
                    if ((fromActivityTop.equalsIgnoreCase(SplashActivity.class.getSimpleName()) || fromActivityTop.equalsIgnoreCase(LoginActivity.class.getSimpleName())) && mPrefManager.getWebsiteId() != 0 && !isLogin) {
                        dialog.dismiss();
                        return true;
                    }

                    // From the QR scanner without login, or from login, back on the site list
                    // restores the website adapter with its earlier items, and back on the website
                    // list closes the dialog.
                    if ((fromActivity.equalsIgnoreCase(QrScannerCodeActivity.class.getSimpleName()))
                            && !isLogin) {
                        if (recyclerViewData.getAdapter() instanceof SiteItemAdapter) {
                            txtTitle.setText("SELECT WEBSITE");
                            recyclerViewData.setAdapter(mWebsiteItemAdapter);
                            return true;
                        }
                        if (recyclerViewData.getAdapter() instanceof WebsiteItemAdapter) {
                            dialog.dismiss();
                            return true;
                        }
                    } else if (fromActivity.equalsIgnoreCase(LoginActivity.class.getSimpleName())) {
                        if (recyclerViewData.getAdapter() instanceof SiteItemAdapter) {
                            txtTitle.setText("SELECT WEBSITE");
                            recyclerViewData.setAdapter(mWebsiteItemAdapter);
                            return true;
                        }
                        if (recyclerViewData.getAdapter() instanceof WebsiteItemAdapter) {
                            dialog.dismiss();
                            return true;
                        }
                    } else {
                        // For other callers, a stored website name makes back close the dialog
                        // whichever list is showing; without one it steps back like the branches
                        // above.
                        if (!TextUtils.isEmpty(mPrefManager.getWebsiteName())) {
                            dialog.dismiss();
                            return true;
                        } else if (recyclerViewData.getAdapter() instanceof SiteItemAdapter) {
                            txtTitle.setText("SELECT WEBSITE");
                            recyclerViewData.setAdapter(mWebsiteItemAdapter);
                            return true;
                        }
                        if (recyclerViewData.getAdapter() instanceof WebsiteItemAdapter) {
                            dialog.dismiss();
                            return true;
                        }
                    }

                }
                // Other keys and unmatched cases are left to the dialog's default key handling.
                return false;
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Prefs, API client and both LiveData are created before views are bound; onViewCreated
        // and the key listener use them.
        View view = inflater.inflate(R.layout.fragment_site_dialog, container, false);
        TextDrawable.builder().round();
        mPrefManager = new PrefManager(getActivity());
        mApiCallBack = new ApiCallBack();
        responseWebsiteData = new MutableLiveData<>();
        responseSiteData = new MutableLiveData<>();
        unbinder = ButterKnife.bind(this, view);
        // Back and outside touches no longer cancel the dialog; back goes through the key listener
        // from onCreateDialog.
        setCancelable(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The website adapter is attached first, so it stays on screen unless a site response
        // replaces it.
        initRecyclerView();
        Bundle args = getArguments();
        if (args != null) {
            fromActivity = args.getString("fromActivity", "");
            isLogin = args.getBoolean("isLogin", false);
        }
        fromActivityTop = args.getString("fromActivityTop", "");

        txtUserName.setText(mPrefManager.getUserName());
        txtUserMobile.setText(mPrefManager.getPhoneNumber());

        // Round avatar with the upper-cased first letter of the user name; ColorGenerator picks
        // the colour from that character, so the same letter keeps the same colour.
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .useFont(Typeface.createFromAsset(view.getContext().getAssets(), "fonts/OpenSans-SemiBold.ttf"))
                .bold()
                .toUpperCase()
                .endConfig()
                .buildRound(String.valueOf(mPrefManager.getUserName().charAt(0)), mColorGenerator.getColor(mPrefManager.getUserName().charAt(0)));
        imgUser.setImageDrawable(drawable);
        // Sites of the stored website id are loaded directly for splash or login callers with a
        // stored id and not logging in, for the QR scanner with login, and for OTP verification
        // with a stored website name; every other case loads websites. For example, OTP
        // verification with an empty website name falls to the last branch and loads websites.
        if (!((fromActivityTop.equalsIgnoreCase(SplashActivity.class.getSimpleName()) || fromActivityTop.equalsIgnoreCase(LoginActivity.class.getSimpleName())) && mPrefManager.getWebsiteId() != 0 && !isLogin)) {
            if ((fromActivity.equalsIgnoreCase(QrScannerCodeActivity.class.getSimpleName()))
                    && !isLogin) {
                doWebsiteResult();
            } else if (fromActivity.equalsIgnoreCase(LoginActivity.class.getSimpleName())) {
                doWebsiteResult();
            } else if ((fromActivity.equalsIgnoreCase(QrScannerCodeActivity.class.getSimpleName())) && isLogin) {
                txtTitle.setText("SELECT SITE");
                doSiteResult(mPrefManager.getWebsiteId());
            } else if (!TextUtils.isEmpty(mPrefManager.getWebsiteName()) && fromActivity.equalsIgnoreCase(OtpVerificationActivity.class.getSimpleName())) {
                txtTitle.setText("SELECT SITE");
                doSiteResult(mPrefManager.getWebsiteId());
            } else if (!TextUtils.isEmpty(mPrefManager.getWebsiteName())) {
                doWebsiteResult();
            } else {
                doWebsiteResult();
            }
        } else {
            txtTitle.setText("SELECT SITE");
            doSiteResult(mPrefManager.getWebsiteId());
        }


        // The requests above already set LOADING during subscribe, before these observers exist.
        // They get the latest pending value once the view starts, so that state still reaches
        // the UI; they are removed when the view is destroyed.
        responseWebsiteData.observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                // SUCCESS and ERROR both show the list again and hide the progress bar; on ERROR
                // the list keeps whatever it held before and a snackbar reports the error.
                switch (Objects.requireNonNull(apiResponse).status) {
                    case SUCCESS:
                        recyclerViewData.setVisibility(View.VISIBLE);
                        pbView.setVisibility(View.GONE);
                        renderSuccessResponse(Objects.requireNonNull(apiResponse.data));
                        break;

                    case ERROR:
                        recyclerViewData.setVisibility(View.VISIBLE);
                        pbView.setVisibility(View.GONE);
                        Util.showSnackBar(pbView, getResources().getString(R.string.errorString));
                        break;

                    case LOADING:
                        recyclerViewData.setVisibility(View.GONE);
                        pbView.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        responseSiteData.observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                // Same handling as the website observer, but a success goes to
                // renderSuccessSiteResponse, which may replace the adapter or close the dialog.
                switch (Objects.requireNonNull(apiResponse).status) {
                    case SUCCESS:
                        recyclerViewData.setVisibility(View.VISIBLE);
                        pbView.setVisibility(View.GONE);
                        renderSuccessSiteResponse(Objects.requireNonNull(apiResponse.data));
                        break;

                    case ERROR:
                        recyclerViewData.setVisibility(View.VISIBLE);
                        pbView.setVisibility(View.GONE);
                        Util.showSnackBar(pbView, getResources().getString(R.string.errorString));
                        break;
                    case LOADING:
                        recyclerViewData.setVisibility(View.GONE);
                        pbView.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Runs the request on the io scheduler and delivers results on the main thread; doOnSubscribe
     * runs on the subscribing thread, which is the main thread for every caller here, as setValue
     * requires.
     */
    private void doWebsiteResult() {
        disposables.add(mApiCallBack.executeGetWebsites(mPrefManager.getApiToken(), "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        responseWebsiteData.setValue(ApiResponse.loading());
                    }
                })
                .subscribe(new Consumer<JsonElement>() {
                               @Override
                               public void accept(JsonElement result) throws Exception {
                                   responseWebsiteData.setValue(ApiResponse.success(result));
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   responseWebsiteData.setValue(ApiResponse.error(throwable));
                               }
                           }
                ));
    }

    /**
     * Same pipeline as doWebsiteResult, but fetches the sites of websiteId and reports through
     * responseSiteData.
     */
    private void doSiteResult(int websiteId) {
        disposables.add(mApiCallBack.executeGetSites(mPrefManager.getApiToken(), "", websiteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        responseSiteData.setValue(ApiResponse.loading());
                    }
                })
                .subscribe(new Consumer<JsonElement>() {
                               @Override
                               public void accept(JsonElement result) throws Exception {
                                   responseSiteData.setValue(ApiResponse.success(result));
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   responseSiteData.setValue(ApiResponse.error(throwable));
                               }
                           }
                ));
    }

    /**
     * Expects an object with an integer code and a string messages: 401 opens the expired-session
     * dialog, 200 adds the websites, and any other code shows messages in a snackbar.
     */
    private void renderSuccessResponse(JsonElement response) {
        if (response.isJsonNull()) {
            Util.showSnackBar(pbView, getResources().getString(R.string.errorString));
        } else {
            Log.d("response=", response.toString());
            final int code = response.getAsJsonObject().get("code").getAsInt();
            // Both fields are read before the switch, so each response must carry them whatever
            // its code.
            String messages = response.getAsJsonObject().get("messages").getAsString();
            switch (code) {
                case 401:
                    NavigateUtil.openExpiredDialog(getActivity());
                    break;

                case 200:
                    // Websites come from data.domains.data; each element is mapped with Gson to
                    // WebsiteResponseModel and passed to addItem.
                    final JsonObject domainsObject = response.getAsJsonObject().get("data").getAsJsonObject().get("domains").getAsJsonObject();
                    JsonArray data = domainsObject.get("data").getAsJsonArray();
                    if (data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            JsonElement dataElement = data.get(i);
                            mWebsiteItemAdapter.addItem(new Gson().fromJson(dataElement, WebsiteResponseModel.class));
                        }
                    }
                    break;

                default:
                    Util.showSnackBar(pbView, messages);
                    break;
            }
        }
    }

    /**
     * Unlike the website path, every non-null response first installs a new SiteItemAdapter over
     * the emptied shared list, so after a 401 or another code the site list shows empty.
     */
    private void renderSuccessSiteResponse(JsonElement response) {
        if (response.isJsonNull()) {
            Util.showSnackBar(pbView, getResources().getString(R.string.errorString));
        } else {
            siteResponseModels.clear();
            SiteItemAdapter mSiteItemAdapter=new SiteItemAdapter(siteResponseModels, this);
            recyclerViewData.setAdapter(mSiteItemAdapter);

            Log.d("response=", response.toString());
            final int code = response.getAsJsonObject().get("code").getAsInt();
            String messages = response.getAsJsonObject().get("messages").getAsString();
            // An empty sites.data array under code 200 leaves that empty adapter showing, with no
            // message.
            switch (code) {
                case 401:

                    NavigateUtil.openExpiredDialog(getActivity());

                    break;

                case 200:
                    final JsonObject sitesObject = response.getAsJsonObject().get("data").getAsJsonObject().get("sites").getAsJsonObject();
                    JsonArray data = sitesObject.get("data").getAsJsonArray();
                    if (data.size() > 0) {
                        // A single site is selected automatically
                        if (data.size() == 1) {
                            JsonElement dataElement = data.get(0);
                            SiteResponseModel siteResponseModel = new Gson().fromJson(dataElement, SiteResponseModel.class);
                            // Stores the same three values as onSiteClick, then closes and opens
                            // home; a sites.data array of length 1 never shows the list, while
                            // length 3 adds three rows.
                            mPrefManager.setSite(true);
                            mPrefManager.setSiteId(siteResponseModel.getId());
                            mPrefManager.setSiteName(siteResponseModel.getName());
                            dismiss();
                            NavigateUtil.openHome(getActivity());
                        } else {
                            for (int i = 0; i < data.size(); i++) {
                                JsonElement dataElement = data.get(i);
                                mSiteItemAdapter.addItem(new Gson().fromJson(dataElement, SiteResponseModel.class));
                            }
                        }
                    }

                    break;

                default:
                    Util.showSnackBar(pbView, messages);

                    break;
            }
        }
    }

    /**
     * Vertical, non-reversed linear list with the default item animations.
     */
    private void initRecyclerView() {


        mWebsiteItemAdapter = new WebsiteItemAdapter(websiteResponseModels, this);
        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewData.setLayoutManager(layoutManager);
        recyclerViewData.setItemAnimator(new DefaultItemAnimator());
        recyclerViewData.setAdapter(mWebsiteItemAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests still running end here, so no late answer reaches the unbound views.
        disposables.clear();
        // Nulls the six bound view fields; onCreateView binds them again if the view is recreated.
        unbinder.unbind();
    }

    /**
     * The chosen website name and id are saved before its sites load, so the stored-name checks in
     * the key listener and later openings see this choice even if no site is picked.
     */
    @Override
    public void onWebsiteClick(int position, WebsiteResponseModel model, View view) {
        txtTitle.setText("SELECT SITE");
        mPrefManager.setWebsiteName(model.getName());
        mPrefManager.setWebsiteId(model.getId());
        doSiteResult(model.getId());
    }

    /**
     * Saves the site and closes the dialog; when the caller was SwitchSiteDialogFragment, the
     * current activity is finished and HomeActivity started with the caller name as extra,
     * otherwise NavigateUtil.openHome handles the navigation.
     */
    @Override
    public void onSiteClick(int position, SiteResponseModel model, View view) {
        mPrefManager.setSite(true);
        mPrefManager.setSiteId(model.getId());
        mPrefManager.setSiteName(model.getName());
        dismiss();
        if (fromActivity.equalsIgnoreCase(SwitchSiteDialogFragment.class.getSimpleName())) {
            Intent openHome = new Intent(getActivity(), HomeActivity.class);
            openHome.putExtra("fromActivity", fromActivity);
            openHome.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // Finishing first and passing 0, 0 to overridePendingTransition before and after
            // startActivity suppresses both the exit and the enter animation, together with
            // FLAG_ACTIVITY_NO_ANIMATION.
            Objects.requireNonNull(getActivity()).finish();
            getActivity().overridePendingTransition(0, 0);
            startActivity(openHome);
            getActivity().overridePendingTransition(0, 0);
        } else {
            NavigateUtil.openHome(getActivity());
        }
    }

}
