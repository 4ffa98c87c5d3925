/*
 * Backs a ticket search screen. init stores the API token and site id in a SearchItems holder and
 * builds the list adapter. fetchList asks the holder for results, which come back through the
 * LiveData from getTickets. The observer of that LiveData hands the list to
 * setTicketResponseModels, which refreshes the adapter. init must run before the other methods,
 * since they use the objects it creates, and attach re-points a kept instance at a new screen.
 */
package com.priravan.viewmodels;

import android.arch.lifecycle.MutableLiveData;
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
import com.priravan.adapters.SearchItemAdapter;
import com.priravan.models.SearchItems;
import com.priravan.models.TicketResponseModel;

import java.util.ArrayList;

public class SearchViewModel extends ViewModel {


    /**
     * Owns the search request and its LiveData list; getTicketResponseModelAt reads rows straight
     * from that LiveData's current value.
     */
    private SearchItems searchItems;
    private MutableLiveData<TicketResponseModel> selected;
    private SearchItemAdapter adapter;
    /**
     * MATERIAL palette shared by all bindings; getColor picks a colour from the key's hash, so one
     * character always maps to one colour.
     */
    private static final ColorGenerator mColorGenerator = ColorGenerator.MATERIAL;

    /**
     * Both flags hold View visibility constants and are public so layouts can bind to them.
     */
    public ObservableInt searchLoading;
    public ObservableInt showSearchEmpty;
    private Context mContext;
    private ObservableArrayMap<String, String> images;


    /**
     * Each call builds a new SearchItems and adapter, so a view model kept across a rotation
     * should get attach instead, which keeps the loaded state.
     */
    public void init(Context context, String api_token, int site_id,SearchItemAdapter.OnSearchItemClickListener listener) {
        this.mContext = context;
        searchItems = new SearchItems();
        searchItems.setApiToken(api_token);
        searchItems.setSiteId(site_id);
        selected = new MutableLiveData<>();
        adapter = new SearchItemAdapter(R.layout.content_search_list_item, this);
        adapter.setClickListener(listener);

        images = new ObservableArrayMap<>();
        searchLoading = new ObservableInt(View.GONE);
        showSearchEmpty = new ObservableInt(View.GONE);

         TextDrawable.builder()
                .round();

    }

    /**
     * Points a view model kept across a rotation at the new screen, so neither the destroyed
     * activity nor its listener stays referenced.
     */
    public void attach(Context context, SearchItemAdapter.OnSearchItemClickListener listener) {
        this.mContext = context;
        adapter.setClickListener(listener);
    }

    /**
     * Always asks for the first page, using the context stored by the latest init or attach; the
     * outcome reaches observers of getTickets rather than being returned.
     */
    public void fetchList(String query) {
        searchItems.fetchList(mContext, query, 1);
    }

    public MutableLiveData<ArrayList<TicketResponseModel>> getTickets() {
        return searchItems.getTickets();
    }

    public SearchItemAdapter getSearchAdapter() {
        return adapter;
    }

    /**
     * notifyDataSetChanged redraws every row, since no per-item change is worked out.
     */
    public void setTicketResponseModels(ArrayList<TicketResponseModel> tickets) {
        adapter.setTickets(tickets);
        adapter.notifyDataSetChanged();
    }

    @Nullable
    public TicketResponseModel getTicketResponseModelAt(Integer position) {
        if (searchItems.getTickets().getValue() != null && position != null && searchItems.getTickets().getValue().size() > position) {
            return searchItems.getTickets().getValue().get(position);
        }
        return null;
    }

    /*
     * Binding Adapter
     */

    @BindingAdapter({"setHomeSearchAdapter"})
    public static void bindRecyclerViewAdapter(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(),
                LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
    }

    @BindingAdapter({"setIcon"})
    public static void setImageViewDrawable(ImageView imageView, String subject_name) {

        // A null or empty subject falls back to "NA", as on Home, since charAt(0) is read. The
        // colour comes from the first character, so names with the same initial get the same
        // colour.
        if (TextUtils.isEmpty(subject_name)) {
            subject_name = "NA";
        }
        // The font is read from assets on every bind. The letter is shown upper-cased but the
        // colour uses the character as given, so "alice" and "Alice" both show A, possibly in
        // different colours.
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .useFont(Typeface.createFromAsset(imageView.getContext().getAssets(), "fonts/OpenSans-SemiBold.ttf"))
                .bold()
                .toUpperCase()
                .endConfig()
                .buildRound(String.valueOf(subject_name.charAt(0)), mColorGenerator.getColor(subject_name.charAt(0)));

        imageView.setImageDrawable(drawable);
    }
}
