/*
 * Shows a two-step picker in a dialog: the user first picks a website, then a site of that
 * website, and the pick is saved to preferences before the home screen opens. The website list is
 * fetched when the view is created, and picking a website fetches its sites. Each request reports
 * LOADING, SUCCESS or ERROR through its own MutableLiveData, whose observer toggles the progress
 * bar and hands successful JSON to a render method. The single RecyclerView starts with the
 * website adapter and is switched to a new site adapter when sites arrive; the back key switches
 * it back. Running requests sit in one CompositeDisposable that is cleared with the view, and the
 * scan layout leaves for the QR scanner instead.
 */
package com.priravan.fragments;

import android.app.Dialog;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.priravan.R;
import com.priravan.activities.HomeActivity;
import com.priravan.activities.QrScannerCodeActivity;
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
 * Acts as the click listener for both adapters, being passed as this to each of them.
 */
public class SwitchSiteDialogFragment extends DialogFragment implements WebsiteItemAdapter.OnWebsiteClickListener, SiteItemAdapter.OnWebsiteClickListener {

    /**
     * Also sent as the fromActivity extra when the QR scanner is opened.
     */
    private static final String TAG = SwitchSiteDialogFragment.class.getSimpleName();
    /**
     * These fields are filled by ButterKnife in onCreateView and nulled in onDestroyView, so they
     * are only usable between those two calls.
     */
    @BindView(R.id.imgUser)
    ImageView imgUser;
    @BindView(R.id.txtUserName)
    PriraVanText txtUserName;
    @BindView(R.id.txtUserMobile)
    PriraVanText txtUserMobile;
    @BindView(R.id.txtTitle)
    PriraVanText txtTitle;
    @BindView(R.id.recyclerViewData)
    RecyclerView recyclerViewData;
    @BindView(R.id.imgScan)
    ImageView imgScan;
    @BindView(R.id.txtScan)
    PriraVanText txtScan;
    @BindView(R.id.layoutScan)
    LinearLayout layoutScan;
    @BindView(R.id.pbView)
    ProgressBar pbView;
    private Unbinder unbinder;
    /**
     * clear(), not dispose(), is used on it, so it keeps accepting new requests if the view is
     * created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Made fresh in onCreateView, so a recreated view does not replay the previous view's last
     * response.
     */
    private MutableLiveData<ApiResponse> responseWebsiteData;
    private MutableLiveData<ApiResponse> responseSiteData;
    private PrefManager mPrefManager;
    private ApiCallBack mApiCallBack;
    /**
     * Kept as a field so the back key can put the website list back without fetching it again.
     */
    private WebsiteItemAdapter mWebsiteItemAdapter;
    private final ArrayList<WebsiteResponseModel> websiteResponseModels = new ArrayList<>();
    /**
     * Backing list of the site adapter; it is emptied on each site response before a new adapter
     * wraps it.
     */
    private final ArrayList<SiteResponseModel> siteResponseModels = new ArrayList<>();
    /**
     * The colour is picked from the key, so the same initial always gets the same colour.
     */
    private final ColorGenerator mColorGenerator = ColorGenerator.MATERIAL;

    /**
     * The bundle becomes the fragment's arguments, which onViewCreated reads.
     */
    public SwitchSiteDialogFragment newInstance(Bundle bundle) {
        SwitchSiteDialogFragment fragment = new SwitchSiteDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sized in onStart because the dialog's window exists by then, and it is set again on
            // every start. Example: a 1080×1920 screen gives a 918×1632 dialog.
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            dialog.getWindow().setLayout((int) (width * 0.85), (int) (height * 0.85));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Replaces the window's default background with the app's dialog drawable.
        dialog.getWindow().setBackgroundDrawable(dialog.getContext().getResources().getDrawable(R.drawable.bg_dialog));

        // setCancelable(false) stops back from closing the dialog on its own, so this listener
        // decides what back does.
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {

                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    // Acting only on key release means one press triggers one step. From the site
                    // list it returns to the website list, whose adapter still holds its items;
                    // from the website list it closes the dialog.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (recyclerViewData.getAdapter() instanceof SiteItemAdapter) {
                            txtTitle.setText("SELECT WEBSITE");
                            recyclerViewData.setAdapter(mWebsiteItemAdapter);
                            return true;
                        } else if (recyclerViewData.getAdapter() instanceof WebsiteItemAdapter) {
                            dialog.dismiss();
                            return true;
                        }
                    }
                }

                return false; // pass on to be processed as normal
            }
        });

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the dialog places the returned view itself.
        View view = inflater.inflate(R.layout.fragment_switch_site_dialog, container, false);

        TextDrawable.builder().round();
        mPrefManager = new PrefManager(getActivity());
        mApiCallBack = new ApiCallBack();
        responseWebsiteData = new MutableLiveData<>();
        responseSiteData = new MutableLiveData<>();
        // Bound after inflation, so the @BindView fields are usable from here until onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // Touches outside the dialog and the back key no longer dismiss it; the key listener
        // handles back instead.
        setCancelable(false);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The website adapter must be in place before a response arrives, because
        // renderSuccessResponse appends to it.
        initRecyclerView();

        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getString("fromActivity", "");
        }

        // The header shows the website and site names saved in preferences.
        txtUserName.setText(mPrefManager.getWebsiteName());
        txtUserMobile.setText(mPrefManager.getSiteName());

        // Builds a round badge from the saved site name's first character, so that name must be
        // non-empty. For example, "north" gives an "N" badge whose colour is chosen from 'n'.
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .useFont(Typeface.createFromAsset(view.getContext().getAssets(), "fonts/OpenSans-SemiBold.ttf"))
                .bold()
                .toUpperCase()
                .endConfig()
                .buildRound(String.valueOf(mPrefManager.getSiteName().charAt(0)), mColorGenerator.getColor(mPrefManager.getSiteName().charAt(0)));
        imgUser.setImageDrawable(drawable);

        // The request is started before the observer is attached. LiveData delivers its latest
        // value (LOADING) once the view starts, and the response arrives later on the main thread.
        // The observers are removed when the view is destroyed.
        doWebsiteResult();

        // Tied to the view's lifecycle, so updates reach only a live view and stop when it is
        // destroyed.
        responseWebsiteData.observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {

                // A null value fails here with a NullPointerException instead of failing later on
                // a field read.
                switch (Objects.requireNonNull(apiResponse).status) {
                    case LOADING:

                        recyclerViewData.setVisibility(View.GONE);
                        pbView.setVisibility(View.VISIBLE);
                        break;
                    case SUCCESS:

                        recyclerViewData.setVisibility(View.VISIBLE);
                        pbView.setVisibility(View.GONE);

                        renderSuccessResponse(Objects.requireNonNull(apiResponse.data));
                        break;
                    case ERROR:

                        // The list is shown again on error, so items already loaded stay usable.
                        recyclerViewData.setVisibility(View.VISIBLE);
                        pbView.setVisibility(View.GONE);

                        Util.showSnackBar(pbView, getResources().getString(R.string.errorString));
                        break;
                }
            }
        });

        // Same state handling as the website observer, except that SUCCESS builds and installs the
        // site adapter.
        responseSiteData.observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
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

                        renderSuccessSiteResponse(Objects.requireNonNull(apiResponse.data));
                        break;
                    case ERROR:

                        recyclerViewData.setVisibility(View.VISIBLE);
                        pbView.setVisibility(View.GONE);

                        Util.showSnackBar(pbView, getResources().getString(R.string.errorString));
                        break;
                }
            }
        });
    }

    /**
     * A vertical list with default item animations; its adapter is swapped between websites and
     * sites later.
     */
    private void initRecyclerView() {
        mWebsiteItemAdapter = new WebsiteItemAdapter(websiteResponseModels, this);
        recyclerViewData.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerViewData.setItemAnimator(new DefaultItemAnimator());
        recyclerViewData.setAdapter(mWebsiteItemAdapter);
    }

    /**
     * The request runs on the io scheduler and its result comes back on the main thread. The
     * loading callback runs on the subscribing thread, here the main thread, which
     * LiveData.setValue requires.
     */
    private void doWebsiteResult() {
        disposables.add(mApiCallBack.executeGetWebsites(mPrefManager.getApiToken(), "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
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
                }));
    }

    /**
     * Works like doWebsiteResult but fetches the sites of the given website and reports through
     * responseSiteData.
     */
    private void doSiteResult(int websiteId) {
        disposables.add(mApiCallBack.executeGetSites(mPrefManager.getApiToken(), "", websiteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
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
                }));
    }

    /**
     * Expects an object with an int "code" and a string "messages", both read before the switch
     * for every code. With code 200 it reads data.domains.data and appends each element, parsed by
     * Gson, to the website adapter. For example, a data array of two objects adds two rows. 401
     * opens the expired-session dialog, and any other code shows the message. Items are appended,
     * not replaced, since websites are fetched once per view.
     */
    private void renderSuccessResponse(JsonElement response) {
        if (!response.isJsonNull()) {
            // data exists
            Log.d("response=", response.toString());
            int code = response.getAsJsonObject().get("code").getAsInt();
            String messages = response.getAsJsonObject().get("messages").getAsString();
            switch (code) {
                case 200:
                    JsonObject domainsObject = response.getAsJsonObject().get("data").getAsJsonObject().get("domains").getAsJsonObject();
                    JsonArray data = domainsObject.get("data").getAsJsonArray();
                    if (data.size() > 0) {
                        JsonElement dataElement;
                        for (int i = 0; i < data.size(); i++) {
                            dataElement = data.get(i);
                            mWebsiteItemAdapter.addItem(new Gson().fromJson(dataElement, WebsiteResponseModel.class));
                        }
                    }
                    break;
                case 401:
                    NavigateUtil.openExpiredDialog(getActivity());
                    break;
                default:
                    Util.showSnackBar(pbView, messages);
            }
        } else {
            Util.showSnackBar(pbView, getResources().getString(R.string.errorString));
        }
    }

    /**
     * A new site adapter over the emptied list is installed before the code is checked, so a 401
     * or another code also leaves an empty site list on screen. Back then returns to the websites.
     */
    private void renderSuccessSiteResponse(JsonElement response) {
        if (!response.isJsonNull()) {
            siteResponseModels.clear();
            SiteItemAdapter mSiteItemAdapter = new SiteItemAdapter(siteResponseModels, this);
            recyclerViewData.setAdapter(mSiteItemAdapter);

            // data exists
            Log.d("response=", response.toString());
            int code = response.getAsJsonObject().get("code").getAsInt();
            String messages = response.getAsJsonObject().get("messages").getAsString();
            switch (code) {
                case 200:
                    JsonObject sitesObject = response.getAsJsonObject().get("data").getAsJsonObject().get("sites").getAsJsonObject();
                    JsonArray data = sitesObject.get("data").getAsJsonArray();
                    if (data.size() > 0) {
                        // When exactly one site comes back, it is chosen at once, just as a click
                        // would, and the home screen opens. With more than one, the sites are
                        // listed. With an empty array, the list stays empty.
                        if (data.size() == 1) {
                            JsonElement dataElement = data.get(0);
                            SiteResponseModel siteResponseModel = new Gson().fromJson(dataElement, SiteResponseModel.class);
                            mPrefManager.setSite(true);
                            mPrefManager.setSiteId(siteResponseModel.getId());
                            mPrefManager.setSiteName(siteResponseModel.getName());

                            Intent intent = new Intent(getActivity(), HomeActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            // The host activity is finished before HomeActivity starts, and
                            // animations are turned off on both sides, so the switch shows no
                            // transition.
                            getActivity().finish();
                            getActivity().overridePendingTransition(0, 0);
                            startActivity(intent);
                            getActivity().overridePendingTransition(0, 0);

                        } else {

                            JsonElement dataElement;
                            for (int i = 0; i < data.size(); i++) {
                                dataElement = data.get(i);
                                mSiteItemAdapter.addItem(new Gson().fromJson(dataElement, SiteResponseModel.class));
                            }
                        }
                    }
                    break;
                case 401:
                    NavigateUtil.openExpiredDialog(getActivity());
                    break;
                default:
                    Util.showSnackBar(pbView, messages);
            }
        } else {
            Util.showSnackBar(pbView, getResources().getString(R.string.errorString));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests still running end here, so no late answer reaches the unbound views.
        disposables.clear();
        // Done after clearing the requests, since a delivered response touches the bound views.
        unbinder.unbind();
    }

    @Override
    public void onWebsiteClick(int position, WebsiteResponseModel model, View view) {
        // The title and the saved website change right away, before the site list arrives.
        txtTitle.setText("SELECT SITE");
        mPrefManager.setWebsiteName(model.getName());
        mPrefManager.setWebsiteId(model.getId());
        doSiteResult(model.getId());
    }

    @Override
    public void onSiteClick(int position, SiteResponseModel model, View view) {
        // Saves the chosen site, closes the dialog, then replaces the host activity with
        // HomeActivity without animation.
        mPrefManager.setSite(true);
        mPrefManager.setSiteId(model.getId());
        mPrefManager.setSiteName(model.getName());
        dismiss();

        Intent intent = new Intent(getActivity(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        getActivity().finish();
        getActivity().overridePendingTransition(0, 0);
        startActivity(intent);
        getActivity().overridePendingTransition(0, 0);
    }

    @OnClick(R.id.layoutScan)
    public void onViewClicked(View view) {
        // The scanner is told it was opened from this dialog and gets isLogin set to true.
        if (view.getId() == R.id.layoutScan) {
            dismiss();
            Intent intent = new Intent(getActivity(), QrScannerCodeActivity.class);
            intent.putExtra("fromActivity", TAG);
            intent.putExtra("isLogin", true);
            startActivity(intent);
        }
    }
}
