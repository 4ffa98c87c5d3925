/*
 * Home screen that lists the user's tickets page by page, with pull-to-refresh and endless scroll,
 * plus a navigation drawer for profile, tickets, patrolling and logout. onCreate reads the user,
 * site and phone from PrefManager and binds three nested layouts to one shared HomeViewModel. It
 * then registers permanent observers on two LiveData holders. Those holders are fed by the RxJava
 * patrol-setting and logout requests, whose Disposables share one CompositeDisposable. The
 * patrol-setting request fires at the end of onCreate, and its reply decides whether the
 * patrolling drawer entry is shown. The isLoading flag, written by the ticket observer, gates
 * paging from the scroll listener.
 */
package com.priravan.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.priravan.R;
import com.priravan.adapters.HomeItemAdapter;
import com.priravan.databinding.ActivityHomeBinding;
import com.priravan.databinding.AppBarHomeBinding;
import com.priravan.databinding.ContentHomeBinding;
import com.priravan.fragments.SwitchSiteDialogFragment;
import com.priravan.models.TicketResponseModel;
import com.priravan.network.ApiCallBack;
import com.priravan.network.ApiResponse;
import com.priravan.services.CurrentLocation;
import com.priravan.utils.EndlessRecyclerOnScrollListener;
import com.priravan.utils.NavigateUtil;
import com.priravan.utils.PrefManager;
import com.priravan.utils.Util;
import com.priravan.viewmodels.HomeViewModel;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

@SuppressWarnings("ALL")
public class HomeActivity extends AppCompatActivity implements HomeItemAdapter.OnHomeItemClickListener, View.OnClickListener {
    private static final String TAG = HomeActivity.class.getSimpleName();
    /**
     * ColorGenerator.getColor derives the colour from the key, so the same initial letter always
     * gets the same badge colour.
     */
    private final ColorGenerator mColorGenerator = ColorGenerator.MATERIAL;
    private ActivityHomeBinding binding;
    private ContentHomeBinding contentHomeBinding;
    private HomeViewModel viewModel;
    /**
     * After onCreate each of the user, site and phone strings is either the stored value or "NA",
     * never empty, which the charAt(0) calls in initCurrentSite rely on.
     */
    private String strUserName, strSiteName = "", strMobileNumber = "", fromActivity = "";
    private PrefManager mPrefManager;
    private ProgressDialog progressDialog;
    /**
     * Holds the Disposables of both network requests so that onDestroy can cancel whichever is
     * still in flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Written by doLogoutResult and read by the forever-observer registered in onCreate, which
     * drives the progress dialog and the logout outcome.
     */
    private MutableLiveData<ApiResponse> responseLogoutData;
    private MutableLiveData<ApiResponse> responseSettingData;
    private ApiCallBack mApiCallBack;
    /**
     * True only while the latest ticket emission was non-empty; onLoadMore asks for a further page
     * only when this is set.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before setupBindings because that method reads the API token and site id from
        // it.
        mPrefManager = new PrefManager(this);
        mApiCallBack = new ApiCallBack();
        responseLogoutData = new MutableLiveData<>();
        responseSettingData = new MutableLiveData<>();
        new CurrentLocation(this);
        setupBindings(savedInstanceState);
        initDialog();
        Intent intent = getIntent();
        // Any non-empty "fromActivity" value switches onBackPressed to finishAffinity instead of a
        // plain back.
        if (intent.hasExtra("fromActivity")) {
            fromActivity = intent.getStringExtra("fromActivity");
        }
        // The "NA" fallback keeps initCurrentSite's charAt(0) from throwing; an empty site name
        // yields an "N" badge.
        strUserName = TextUtils.isEmpty(mPrefManager.getUserName()) ? "NA" : mPrefManager.getUserName();
        strSiteName = TextUtils.isEmpty(mPrefManager.getSiteName()) ? "NA" : mPrefManager.getSiteName();
        strMobileNumber = TextUtils.isEmpty(mPrefManager.getPhoneNumber()) ? "NA" : mPrefManager.getPhoneNumber();
        initDrawer();
        initCurrentSite();
        setRegisterListener();
        // observeForever has no lifecycle owner, so the switch runs whenever a value is set,
        // whatever the activity state. requireNonNull throws if a null ApiResponse is ever posted.
        responseLogoutData.observeForever(new Observer<ApiResponse>() {
            @Override
            public void onChanged(@Nullable ApiResponse apiResponse) {
                switch (Objects.requireNonNull(apiResponse).status) {
                    case LOADING:
                        // The dialog was made non-cancelable in initDialog, so the user is blocked
                        // until SUCCESS or ERROR dismisses it.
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
        // Only SUCCESS is handled here: LOADING and ERROR are ignored, so a failed request leaves
        // the patrolling entry at whatever visibility the layout gives it.
        responseSettingData.observeForever(new Observer<ApiResponse>() {
            @Override
            public void onChanged(@Nullable ApiResponse apiResponse) {
                switch (Objects.requireNonNull(apiResponse).status) {
                    case SUCCESS:
                        renderPatrolSuccessResponse(Objects.requireNonNull(apiResponse.data));
                        break;
                }
            }
        });
        // Runs on every onCreate, including after a rotation, so the patrol permission is
        // re-fetched each time the activity is rebuilt.
        doPatrolSettingResult();
    }

    @Override
    protected void onDestroy() {
        // Drops the patrol-setting or logout request still running, so none reaches this activity
        // or its dialog after it.
        disposables.clear();
        super.onDestroy();
    }

    private void initDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void doPatrolSettingResult() {
        // The call runs on the io scheduler and results return on the main thread, as
        // LiveData.setValue requires. doOnSubscribe runs on the subscribing thread, which is the
        // main thread here because this is called from onCreate.
        disposables.add(mApiCallBack.executePatrolSetting(mPrefManager.getApiToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        responseSettingData.setValue(ApiResponse.loading());
                    }
                })
                .subscribe(
                        new Consumer<JsonElement>() {
                            @Override
                            public void accept(JsonElement result) throws Exception {
                                responseSettingData.setValue(ApiResponse.success(result));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                responseSettingData.setValue(ApiResponse.error(throwable));
                            }
                        }
                ));
    }

    private void doLogoutResult() {
        // Same pipeline shape as the patrol-setting request, but it feeds responseLogoutData. It
        // is triggered only by the drawer's logout entry when the device is online.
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
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                responseLogoutData.setValue(ApiResponse.error(throwable));
                            }
                        }
                ));
    }

    private void setupBindings(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        // getBinding returns the bindings already created for the included layouts by
        // setContentView, rather than inflating new views.
        AppBarHomeBinding appBarHomeBinding = DataBindingUtil.getBinding(binding.appBarHome.getRoot());
        contentHomeBinding = DataBindingUtil.getBinding(binding.appBarHome.contentHome.getRoot());
        // Init runs only on a new ViewModel (a fresh start, or a restore in a new process); after
        // a rotation the ViewModel returned by ViewModelProviders is reused and pointed at this
        // activity.
        viewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        // Init runs only on a new ViewModel (a fresh start, or a restore in a new process); after
        // a rotation the ViewModel returned by ViewModelProviders is reused and pointed at this
        // activity.
        if (viewModel.getAdapter() == null) {
            // setup the viewModel
            viewModel.init(this, mPrefManager.getApiToken(), mPrefManager.getSiteId(), this);
        } else {
            viewModel.attach(this, this);
        }
        // All three bindings get the same ViewModel, so a field it exposes updates every layout
        // that binds it.
        binding.setModel(viewModel);
        appBarHomeBinding.setModel(viewModel);
        contentHomeBinding.setModel(viewModel);
        // setup the list update
        setupListUpdate();
    }

    // handle success response
    @SuppressLint("SetTextI18n")
    private void renderSuccessResponse(JsonElement response) {
        // A JSON null body shows the generic error and leaves the user logged in. Otherwise the
        // body must be an object with an int "code" and a string "messages", or the get calls
        // throw.
        if (!response.isJsonNull()) {
            Log.d("response=", response.toString());
            int code = response.getAsJsonObject().get("code").getAsInt();
            String messages = response.getAsJsonObject().get("messages").getAsString();
            // Code 200 logs out, and 401 opens the expired-session dialog. Any other code, for
            // example 500, shows its message and then still logs out locally.
            switch (code) {
                case 200:
                    doLogout();
                    break;
                case 401:
                    NavigateUtil.openExpiredDialog(this);
                    break;
                default:
                    Util.showSnackBar(binding.navView, messages);
                    doLogout();
                    break;
            }
        } else {
            Util.showSnackBar(binding.navView, getResources().getString(R.string.errorString));
        }
    }

    // handle patrol success response
    @SuppressLint("SetTextI18n")
    private void renderPatrolSuccessResponse(JsonElement response) {
        // Same envelope as the logout reply. On 200 the nested "data.can_access_patrol" int is
        // read; any other non-401 code only shows the message and leaves the drawer entry
        // unchanged.
        if (!response.isJsonNull()) {
            Log.d("response=", response.toString());
            int code = response.getAsJsonObject().get("code").getAsInt();
            String messages = response.getAsJsonObject().get("messages").getAsString();
            switch (code) {
                case 200:
                    int can_access_patrol = response.getAsJsonObject().get("data").getAsJsonObject().get("can_access_patrol").getAsInt();
                    showHidePatrol(can_access_patrol);
                    break;
                case 401:
                    NavigateUtil.openExpiredDialog(this);
                    break;
                default:
                    Util.showSnackBar(binding.navView, messages);
                    break;
            }
        } else {
            Util.showSnackBar(binding.navView, getResources().getString(R.string.errorString));
        }
    }

    // show hide patrol in drawer
    private void showHidePatrol(int can_access_patrol) {
        // Only the value 1 shows the entry, so 0 or 2 both make it INVISIBLE. INVISIBLE still
        // keeps the entry's space in the drawer.
        binding.layoutViewPatrolling.setVisibility(can_access_patrol == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    // update ticket list
    private void setupListUpdate() {
        // If the ViewModel exposes no loading field, this returns before fetching or observing
        // anything, so the list stays empty.
        if (viewModel.loading == null) {
            return;
        }
        viewModel.loading.set(View.VISIBLE);
        // Always restarts at page 1; this path serves both the first bind and every swipe refresh.
        viewModel.fetchList(1);
        // Each call registers an observer tied to this activity's lifecycle. The observer hides
        // the spinner and ends the swipe-refresh animation on any emission.
        viewModel.getTickets().observe(this, new Observer<ArrayList<TicketResponseModel>>() {
            @Override
            public void onChanged(ArrayList<TicketResponseModel> tickets) {
                viewModel.loading.set(View.GONE);
                contentHomeBinding.swiperefresh.setRefreshing(false);
                // An empty list shows the empty view and clears isLoading, which stops
                // endless-scroll paging. A non-empty list hides that view and passes the list to
                // the ViewModel.
                if (tickets.size() == 0) {
                    isLoading = false;
                    viewModel.showEmpty.set(View.VISIBLE);
                } else {
                    isLoading = true;
                    viewModel.showEmpty.set(View.GONE);
                    viewModel.setTicketResponseModels(tickets);
                }
            }
        });
    }

    // register listener
    private void setRegisterListener() {
        // The search field acts as a launcher: gaining focus opens SearchActivity with a
        // shared-element transition keyed on the field's transition name.
        binding.appBarHome.contentHome.edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    Intent intent = new Intent(HomeActivity.this, SearchActivity.class);
                    ActivityOptionsCompat options = ActivityOptionsCompat.
                            makeSceneTransitionAnimation(HomeActivity.this, binding.appBarHome.contentHome.edtSearch, binding.appBarHome.contentHome.edtSearch.getTransitionName());
                    startActivity(intent, options.toBundle());
                }
            }
        });
        binding.appBarHome.contentHome.imgbtnSelect.setOnClickListener(this);
        binding.appBarHome.contentHome.imgbtnMenu.setOnClickListener(this);
        binding.layoutProfile.setOnClickListener(this);
        binding.layoutAddTicket.setOnClickListener(this);
        binding.layoutViewTicket.setOnClickListener(this);
        binding.layoutViewPatrolling.setOnClickListener(this);
        binding.layoutLogout.setOnClickListener(this);

        // handle the scroll
        contentHomeBinding.recyclerViewData.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (isLoading && viewModel.getLastPage() != viewModel.getCurrentPage()) {
                    viewModel.fetchList(viewModel.getCurrentPage() + 1);
                }
            }
        });

        // handle the swipe
        contentHomeBinding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                contentHomeBinding.swiperefresh.setRefreshing(true);
                setupListUpdate();
            }
        });
    }

    // init current site view
    @SuppressLint("SetTextI18n")
    private void initCurrentSite() {
        // Posted 500 ms later on the main thread's Handler. The badges use the first character of
        // the site and user names, upper-cased, so a user name starting with "a" shows "A".
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TextDrawable drawableSite = TextDrawable.builder()
                        .beginConfig()
                        .useFont(Typeface.createFromAsset(getAssets(), "fonts/OpenSans-SemiBold.ttf"))
                        .bold()
                        .toUpperCase()
                        .endConfig()
                        .buildRound(String.valueOf(strSiteName.charAt(0)), mColorGenerator.getColor(strSiteName.charAt(0)));
                contentHomeBinding.imgbtnSelect.setImageDrawable(drawableSite);

                TextDrawable drawableUser = TextDrawable.builder()
                        .beginConfig()
                        .useFont(Typeface.createFromAsset(getAssets(), "fonts/OpenSans-SemiBold.ttf"))
                        .bold()
                        .toUpperCase()
                        .endConfig()
                        .buildRound(String.valueOf(strUserName.charAt(0)), mColorGenerator.getColor(strUserName.charAt(0)));
                binding.imgUser.setImageDrawable(drawableUser);
            }
        }, 500);
    }

    // init drawer
    @SuppressLint("SetTextI18n")
    private void initDrawer() {
        // syncState aligns the toggle's icon with the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        binding.txtUserName.setText(strUserName);
        binding.txtUserMobile.setText(strMobileNumber);
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open drawer. Later presses either pop normally or,
        // when launched with "fromActivity", finish this activity and those below it with the same
        // affinity.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        if (TextUtils.isEmpty(fromActivity)) {
            super.onBackPressed();
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down);
        } else {
            finishAffinity();
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down);
        }
    }

    // do logout
    private void doLogout() {
        NavigateUtil.doLogout(this, TAG);
    }

    // Item Click
    @Override
    public void onHomeItemClick(int position, View view, TicketResponseModel model) {
        // Only the tapped model is passed on, under the key "ticket"; the position and view
        // arguments are unused.
        Intent intent = new Intent(HomeActivity.this, TicketDetailActivity.class);
        intent.putExtra("ticket", model);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Drawer entries close the drawer first. Profile, and logout while offline, wait 500 ms
        // after that so the drawer is closing before the next action starts.
        switch (v.getId()) {
            case R.id.layoutAddTicket:
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                NavigateUtil.openAddTicket(this);
                break;
            case R.id.imgbtnMenu:
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    binding.drawerLayout.openDrawer(GravityCompat.START);
                }
                break;
            case R.id.layoutLogout:
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                // Online, logout goes through the server request and renderSuccessResponse.
                // Offline, it goes straight to the local logout in NavigateUtil.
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
            case R.id.layoutProfile:
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(HomeActivity.this, ProfileActivity.class));
                        overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
                    }
                }, 500);
                break;
            case R.id.layoutViewPatrolling:
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                NavigateUtil.openPatrolling(this);
                break;
            case R.id.layoutViewTicket:
                // The ticket list is this screen, so this entry only closes the drawer.
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case R.id.imgbtnSelect:
                // A new dialog fragment is shown on every tap, under the tag "Switch".
                SwitchSiteDialogFragment switchSiteDialogFragment = new SwitchSiteDialogFragment();
                switchSiteDialogFragment.show(getSupportFragmentManager(), "Switch");
                break;
        }
    }

    // openAddTicket
    public void onAddTicket(View view) {
        NavigateUtil.openAddTicket(this);
    }
}
