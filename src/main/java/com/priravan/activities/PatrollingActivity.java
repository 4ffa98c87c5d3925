/*
 * Shows a searchable, page-by-page list of patrols for the site stored in preferences, inside a
 * navigation drawer that shows the user's name and phone number, links to other screens and a
 * logout action. onCreate reads preferences, builds the bindings and view model and requests page
 * 1, then sets up the drawer, the avatars, the listeners and the observers. setupListUpdate starts
 * a page-1 fetch and observes getPatrols(); that observer sets isLoading, which the endless-scroll
 * listener checks before it asks for the next page. Logout runs through doLogoutResult, which
 * publishes states to responseLogoutData; the observer set up in ApiListener shows or hides the
 * dialog and acts on the response code. A local broadcast reloads the list, and onDestroy
 * unregisters it, clears the disposables and dismisses the dialog.
 */
package com.priravan.activities;

import android.app.ProgressDialog;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.priravan.R;
import com.priravan.adapters.PatrollingListAdapter;
import com.priravan.databinding.ActivityPetrolingBinding;
import com.priravan.databinding.ContentPatrolBinding;
import com.priravan.models.response.PatrolResponseModel;
import com.priravan.network.ApiCallBack;
import com.priravan.network.ApiResponse;
import com.priravan.utils.EndlessRecyclerOnScrollListener;
import com.priravan.utils.NavigateUtil;
import com.priravan.utils.PrefManager;
import com.priravan.utils.Util;
import com.priravan.viewmodels.PatrolListViewModel;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

public class PatrollingActivity extends AppCompatActivity implements PatrollingListAdapter.OnPatrolItemClickListener, View.OnClickListener {

    private static final String TAG = PatrollingActivity.class.getSimpleName();
    private ActivityPetrolingBinding binding;
    private PatrolListViewModel viewModel;
    private PrefManager mPrefManager;
    /**
     * Despite its name, this is true only after the last delivered list was non-empty; the scroll
     * listener needs it to be true before it requests another page.
     */
    private boolean isLoading = false;
    private String strUserName;
    /**
     * The empty defaults are replaced in onCreate by the stored value or by "NA", so the first
     * character can always be read later.
     */
    private String strSiteName = "";
    private String strMobileNumber = "";
    private ProgressDialog progressDialog;
    /**
     * Holds the logout subscription so that onDestroy can cancel it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ApiCallBack mApiCallBack;
    /**
     * Carries the logout states LOADING, SUCCESS and ERROR from doLogoutResult to the observer
     * registered in ApiListener.
     */
    private MutableLiveData<ApiResponse> responseLogoutData;
    private final ColorGenerator mColorGenerator = ColorGenerator.MATERIAL;
    private BroadcastReceiver mBroadcastReceiver;
    private ContentPatrolBinding contentPatrolBinding;
    /**
     * Read before setupBindings, because setupBindings fetches page 1 and passes this id; if it
     * were read later, that first request would use 0.
     */
    private int siteId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPrefManager = new PrefManager(this);
        mApiCallBack = new ApiCallBack();
        responseLogoutData = new MutableLiveData<>();
        initDialog();
        // Must come before setupBindings, which triggers the first fetch using siteId.
        siteId = mPrefManager.getSiteId();
        setupBindings(savedInstanceState);
        // A missing value becomes "NA", so charAt(0) in initCurrentSite has a character to read.
        // For example, an empty user name shows "NA" and gives the avatar letter "N".
        strUserName = (TextUtils.isEmpty(mPrefManager.getUserName()) ? "NA" : mPrefManager.getUserName());
        strSiteName = (TextUtils.isEmpty(mPrefManager.getSiteName()) ? "NA" : mPrefManager.getSiteName());
        strMobileNumber = (TextUtils.isEmpty(mPrefManager.getPhoneNumber()) ? "NA" : mPrefManager.getPhoneNumber());
        initDrawer();
        initCurrentSite();
        setRegisterListener();
        ApiListener();
    }

    private void initCurrentSite() {
        // The Handler is created on the main thread in onCreate, so both avatars are built and set
        // on the main looper 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Builds a round avatar from the first letter of the site name. ColorGenerator
                // picks the color from that character, so sites that start with the same letter
                // get the same color.
                TextDrawable Sitedrawable = TextDrawable.builder()
                        .beginConfig()
                        .useFont(Typeface.createFromAsset(getAssets(), "fonts/OpenSans-SemiBold.ttf"))
                        .bold()
                        .toUpperCase()
                        .endConfig()
                        .buildRound(String.valueOf(strSiteName.charAt(0)), mColorGenerator.getColor(strSiteName.charAt(0)));
                contentPatrolBinding.imgbtnSelect.setImageDrawable(Sitedrawable);
                TextDrawable Userdrawable = TextDrawable.builder()
                        .beginConfig()
                        .useFont(Typeface.createFromAsset(getAssets(), "fonts/OpenSans-SemiBold.ttf"))
                        .bold()
                        .toUpperCase()
                        .endConfig()
                        .buildRound(String.valueOf(strUserName.charAt(0)), mColorGenerator.getColor(strUserName.charAt(0)));
                binding.imgUser.setImageDrawable(Userdrawable);
            }
        }, 500);
    }

    /**
     * Non-cancelable loading dialog. It is shown and dismissed by the logout status observer, and
     * dismissed at destroy.
     */
    private void initDialog(){
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void ApiListener(){
        // Registered with observeForever, so it gets values whatever the lifecycle state is, not
        // only while the activity is started.
        responseLogoutData.observeForever(new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                // requireNonNull throws if a null value is posted; doLogoutResult only ever posts
                // values built by ApiResponse.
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
                        Util.showSnackBar(binding.navView, getResources().getString(R.string.errorString));
                        break;
                }
            }
        });
        // Any local broadcast with action "ACTION.PATROL.LIST" reloads page 1 with the search
        // box's text.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                setupListUpdate(contentPatrolBinding.edtSearch.getText().toString());
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("ACTION.PATROL.LIST"));
    }

    private void renderSuccessResponse(JsonElement response){
        if (!response.isJsonNull()) {
            Log.d("response=",response.toString());
            // Both "code" and "messages" are read before the switch, so the body must be a JSON
            // object with both keys.
            int code = response.getAsJsonObject().get("code").getAsInt();
            String messages = response.getAsJsonObject().get("messages").getAsString();
            // Code 200 logs out. Code 401 opens the expired dialog and does not log out. Any other
            // code, for example 500, still logs out and also shows the server's message in a
            // snackbar.
            switch (code) {
                case 200:
                    doLogout();
                    break;
                case 401:
                    NavigateUtil.openExpiredDialog(this);
                    break;
                default:
                    doLogout();
                    Util.showSnackBar(binding.navView,messages);
                    break;
            }
        }else {
            Util.showSnackBar(binding.navView, getResources().getString(R.string.errorString));
        }
    }

    private void setupBindings(Bundle savedInstanceState){
        binding = DataBindingUtil.setContentView(this, R.layout.activity_petroling);
        // The content layout is included inside the app bar layout; its binding is fetched from
        // the root view of the included layout, because the handlers below need its views.
        contentPatrolBinding = (ContentPatrolBinding) DataBindingUtil.getBinding(binding.appBarPatrol.contentPatrol.getRoot());
        viewModel    = new PatrolListViewModel();
        // Returns the view model scoped to this activity, so after recreation the list state that
        // already exists is reused.
        viewModel = ViewModelProviders.of(this).get(PatrolListViewModel.class);
        // The view model is initialised when it is new: on a fresh start, and on a restore after
        // process death. After recreation the provider returns the instance that is already set up.
        if (viewModel.getAdapter() == null) {
            viewModel.init(mPrefManager.getApiToken(),this);
        }
        binding.setModel(viewModel);
        // The first load uses an empty search string.
        setupListUpdate("");
    }
    private void initDrawer(){
        // Links the drawer's open and close state to the toolbar toggle; syncState sets the
        // indicator to match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        binding.txtUserName.setText(strUserName);
        binding.txtUserMobile.setText(strMobileNumber);
    }

    private void setRegisterListener(){

        contentPatrolBinding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Each text change starts a new page-1 fetch with the full text while the device
                // is online. When offline, only a snackbar is shown and the current list stays.
                if (Util.isOnline(PatrollingActivity.this)){
                    viewModel.searchLoading.set(View.VISIBLE);
                    setupListUpdate(s.toString());
                }else {
                    Util.showSnackBar(contentPatrolBinding.searchLoading, getResources().getString(R.string.errNetwork));
                }

            }
        });
        contentPatrolBinding.imgbtnSelect.setOnClickListener(this);
        contentPatrolBinding.imgbtnMenu.setOnClickListener(this);
        binding.layoutProfile.setOnClickListener(this);
        binding.layoutAddTicket.setOnClickListener(this);
        binding.layoutViewTicket.setOnClickListener(this);
        binding.layoutViewPatrolling.setOnClickListener(this);
        binding.layoutLogout.setOnClickListener(this);
        contentPatrolBinding.recyclerViewData.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Example: with currentPage 2 and lastPage 5, page 3 is fetched with the current
                // search text. Nothing is fetched once currentPage equals lastPage, or after an
                // empty result has cleared isLoading.
                if (isLoading && viewModel.getLastPage() != viewModel.getCurrentPage()){
                    viewModel.fetchList(contentPatrolBinding.edtSearch.getText().toString(),viewModel.getCurrentPage() + 1,siteId);
                }
            }
        });
        contentPatrolBinding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list observer turns the spinner off when the data arrives.
                contentPatrolBinding.swiperefresh.setRefreshing(true);
                setupListUpdate(contentPatrolBinding.edtSearch.getText().toString());
            }
        });

    }

    @Override
    public void onPatrolItemClick(int position, View v, PatrolResponseModel model) {
        // The model is passed under the key "patrol", the same key PatrollingDetailActivity reads
        // with getSerializableExtra.
        Intent intent = new Intent(this, PatrollingDetailActivity.class);
        intent.putExtra("patrol", model);
        startActivity(intent);
    }

    /**
     * Resets to page 1 for the given search text and observes the list. Each call registers
     * another observer on getPatrols().
     */
    private void setupListUpdate(String search){
        // This indicator and searchLoading both stay visible until the list observer hides them.
        viewModel.loading.set(View.VISIBLE);
        viewModel.fetchList(search,1,siteId);
        viewModel.getPatrols().observe(this, new Observer<ArrayList<PatrolResponseModel>>() {
            @Override
            public void onChanged(ArrayList<PatrolResponseModel> patrols) {
                // An empty result clears isLoading, which stops further page requests, and shows
                // the empty view. Both branches hand the list to the view model.
                if (patrols.size() == 0){
                    isLoading = false;
                    viewModel.showEmpty.set(View.VISIBLE);
                    viewModel.setPatrolResponseModels(patrols);
                }else {
                    isLoading = true;
                    viewModel.showEmpty.set(View.GONE);
                    viewModel.setPatrolResponseModels(patrols);
                }
                // All three indicators are reset here, whichever of refresh, search or initial
                // load started the fetch.
                contentPatrolBinding.swiperefresh.setRefreshing(false);
                viewModel.loading.set(View.GONE);
                viewModel.searchLoading.set(View.GONE);
            }
        });
    }

    /**
     * Calls the logout API on the io scheduler and publishes LOADING, SUCCESS or ERROR to
     * responseLogoutData on the main thread. LiveData.setValue requires the main thread.
     */
    private void doLogoutResult(){
        // Adding the subscription to disposables lets onDestroy cancel a logout request that is
        // still running.
        disposables.add(mApiCallBack.executeLogout(mPrefManager.getApiToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        responseLogoutData.setValue(ApiResponse.loading());
                    }
                })
                .subscribe(
                        new Consumer<JsonElement>() {
                            @Override
                            public void accept(JsonElement result) throws Exception {
                                responseLogoutData.setValue(ApiResponse.success(result));
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                responseLogoutData.setValue(ApiResponse.error(throwable));
                            }
                        }));
    }

    private void doLogout() {
        // Hands the logout to NavigateUtil, passing this activity and its TAG.
        NavigateUtil.doLogout(this, TAG);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imgbtnMenu:
                if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
                    binding.drawerLayout.closeDrawer(Gravity.START);
                } else {
                    binding.drawerLayout.openDrawer(Gravity.START);
                }
                break;
            case R.id.layoutProfile:
                binding.drawerLayout.closeDrawer(Gravity.START);
                // Closes the drawer first, then opens the profile 500 ms later with a bottom-up
                // enter animation.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(PatrollingActivity.this, ProfileActivity.class));
                        overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
                    }
                }, 500);
                break;
            case R.id.layoutAddTicket:
                binding.drawerLayout.closeDrawer(Gravity.START);
                NavigateUtil.openAddTicket(this);
                break;
            case R.id.layoutViewTicket:
                binding.drawerLayout.closeDrawer(Gravity.START);
                // Goes back after 500 ms through onBackPressed, which finishes the screen only if
                // the drawer is no longer open by then.
                binding.drawerLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onBackPressed();
                    }
                }, 500);
                break;
            case R.id.layoutViewPatrolling:
                // This screen is already the patrol list, so the drawer is only closed.
                binding.drawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.layoutLogout:
                binding.drawerLayout.closeDrawer(Gravity.START);
                // When online, the server logout runs and its observer decides what to do next.
                // When offline, the local logout runs after 500 ms with no API call.
                if (Util.isOnline(this)) {
                    doLogoutResult();
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            doLogout();
                        }
                    }, 500);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only a second back leaves the screen.
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
            // Plays the slide-down exit animation when leaving the screen.
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in ApiListener.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        // Disposes a logout call still in flight, so it cannot post to responseLogoutData after
        // destroy.
        disposables.clear();
        // Dismissing here keeps the dialog from staying attached to the window of the destroyed
        // activity.
        progressDialog.dismiss();
    }
}
