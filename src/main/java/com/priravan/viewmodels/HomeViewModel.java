/*
 * Backs the home ticket list. init creates a HomeItems loader holding the token and site id, a
 * HomeItemAdapter bound to this model, and observable visibility flags; it must run before any
 * other instance method. Pages are requested with fetchList, and the results are read back as
 * LiveData from HomeItems. attach rebinds the context and click listener after a rotation. The
 * static binding adapters set up the RecyclerView and draw a round letter badge for each subject.
 */
package com.priravan.viewmodels;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.ObservableArrayMap;
import android.databinding.ObservableInt;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.priravan.R;
import com.priravan.adapters.HomeItemAdapter;
import com.priravan.models.HomeItems;
import com.priravan.models.TicketResponseModel;

import java.util.ArrayList;

public class HomeViewModel extends ViewModel {
    /**
     * One shared generator gives the same key the same material color every time.
     */
    private static final ColorGenerator mColorGenerator = ColorGenerator.MATERIAL;
    private ObservableArrayMap<String, String> images;
    private HomeItemAdapter adapter;
    private MutableLiveData<TicketResponseModel> selected;
    /**
     * These hold View visibility constants for data binding, and both start at View.GONE.
     */
    public ObservableInt loading;
    public ObservableInt showEmpty;
    private Context mContext;
    private HomeItems homeItems;

    /**
     * The constructor is empty so the framework can create the model with no arguments. All fields
     * stay null until init runs.
     */
    public HomeViewModel() {

    }

    public void init(Context mContext, String api_token, int siteId,
                     HomeItemAdapter.OnHomeItemClickListener listener) {
        this.mContext = mContext;
        this.homeItems = new HomeItems();
        homeItems.setApiToken(api_token);
        homeItems.setSiteId(siteId);
        // A new selection LiveData is created on every init, so observers must subscribe after
        // init.
        selected = new MutableLiveData<TicketResponseModel>();
        adapter = new HomeItemAdapter(R.layout.content_home_list_item, this);
        adapter.setClickListener(listener);
        images = new ObservableArrayMap<>();
        loading = new ObservableInt(View.GONE);
        showEmpty = new ObservableInt(View.GONE);
        TextDrawable.builder()
                .round();
    }

    /**
     * Points a view model kept across a rotation at the new screen, so neither the destroyed
     * activity nor its listener stays referenced.
     */
    public void attach(Context mContext, HomeItemAdapter.OnHomeItemClickListener listener) {
        this.mContext = mContext;
        adapter.setClickListener(listener);
    }

    /**
     * Results are not returned here; they arrive later through getTickets and the page LiveData in
     * HomeItems.
     */
    public void fetchList(int page) {
        homeItems.fetchList(mContext, "", page);
    }

    public MutableLiveData<ArrayList<TicketResponseModel>> getTickets() {
        return homeItems.getTickets();
    }

    /**
     * observeForever delivers an already set value synchronously, so this returns that value, or
     * -1 if none is set yet. The observer is removed again before returning.
     */
    public int getLastPage() {
        final int[] lastPage = {-1};
        Observer<Integer> observer = new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer page) {
                lastPage[0] = page;
            }
        };
        homeItems.getLastPage().observeForever(observer);
        homeItems.getLastPage().removeObserver(observer);
        return lastPage[0];
    }

    public int getCurrentPage() {
        // This works like getLastPage: it returns the current page if one is already set,
        // otherwise -1.
        final int[] currentPage = {-1};
        Observer<Integer> observer = new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer page) {
                currentPage[0] = page;
            }
        };
        homeItems.getCurrentPage().observeForever(observer);
        homeItems.getCurrentPage().removeObserver(observer);
        return currentPage[0];
    }

    public HomeItemAdapter getAdapter() {
        return adapter;
    }

    /**
     * This replaces the adapter's list and redraws every row, but leaves the LiveData in homeItems
     * unchanged.
     */
    public void setTicketResponseModels(ArrayList<TicketResponseModel> tickets) {
        adapter.setTickets(tickets);
        adapter.notifyDataSetChanged();
    }

    public TicketResponseModel getTicketResponseModelAt(Integer index) {
        TicketResponseModel ticketResponseModel = null;
        // Returns null when no list is loaded yet, the index is null, or the index is past the
        // end. With 5 tickets, index 4 gives the last one and index 5 gives null.
        if (homeItems.getTickets().getValue() != null && index != null && homeItems.getTickets().getValue().size() > index) {
            ticketResponseModel = homeItems.getTickets().getValue().get(index);
        }
        return ticketResponseModel;
    }

    /*
     * Data binding adapter that attaches an adapter to a RecyclerView.
     * */
    @BindingAdapter("recyclerViewAdapter")
    public static void bindRecyclerViewAdapter(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        // Every binding installs a new vertical LinearLayoutManager. setHasFixedSize tells the
        // list that adapter changes never resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @BindingAdapter("subject_name")
    public static void setImageViewDrawable(ImageView imageView, String subject_name) {
        // A null or empty subject falls back to "NA", so the badge shows "N" and charAt(0) has a
        // character to read.
        if (TextUtils.isEmpty(subject_name)) {
            subject_name = "NA";
        }

        Context context = imageView.getContext();
        Typeface openSansSemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-SemiBold.ttf");
        // toUpperCase makes "report" show "R". The color is keyed on the original first character,
        // so "report" and "Report" show the same letter in possibly different colors.
        TextDrawable drawable = TextDrawable.builder().beginConfig()
                .useFont(openSansSemiBold)
                .bold()
                .toUpperCase()
                .endConfig()
                .buildRound(String.valueOf(subject_name.charAt(0)), mColorGenerator.getColor(subject_name.charAt(0)));
        imageView.setImageDrawable(drawable);
    }
}
