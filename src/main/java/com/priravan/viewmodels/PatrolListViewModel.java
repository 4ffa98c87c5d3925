/*
 * Backs the patrol list. init wires a PatrolItems source holding the API token and a
 * PatrollingListAdapter that holds this view model. fetchList asks the source for a page filtered
 * by search text and site id. The screen observes getPatrols and pushes results back through
 * setPatrolResponseModels. Page numbers are read synchronously from the source's LiveData, and
 * rows look up items by position through getPatrolResponseModelAt. The two static binding adapters
 * configure the RecyclerView and draw letter avatars for layouts.
 */
package com.priravan.viewmodels;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.databinding.BindingAdapter;
import android.databinding.ObservableArrayMap;
import android.databinding.ObservableInt;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.priravan.R;
import com.priravan.adapters.PatrollingListAdapter;
import com.priravan.models.PatrolItems;
import com.priravan.models.response.PatrolResponseModel;

import java.util.ArrayList;

public class PatrolListViewModel extends ViewModel {

    private PatrolItems patrolItems;
    private MutableLiveData<PatrolResponseModel> selected;
    private PatrollingListAdapter adapter;
    public ObservableInt loading;
    public ObservableInt showEmpty;
    public ObservableInt searchLoading;
    private ObservableArrayMap<String, String> images;

    private static final ColorGenerator mColorGenerator = ColorGenerator.MATERIAL;

    /**
     * Must run before any other instance method, since each of them reads fields created here. The
     * three visibility flags start as GONE.
     */
    public void init(String apiToken, PatrollingListAdapter.OnPatrolItemClickListener itemClickListener) {
        patrolItems = new PatrolItems();
        patrolItems.setApiToken(apiToken);
        selected = new MutableLiveData<>();
        adapter = new PatrollingListAdapter(R.layout.content_patrolling_list_item, this);
        adapter.setClickListener(itemClickListener);
        images = new ObservableArrayMap<>();
        loading = new ObservableInt(android.view.View.GONE);
        showEmpty = new ObservableInt(android.view.View.GONE);
        searchLoading = new ObservableInt(android.view.View.GONE);
    }

    /**
     * Any exception from the source is printed and swallowed, so callers get no failure signal
     * from this method.
     */
    public void fetchList(String search, int page,int site_id) {
        try {
            patrolItems.fetchList(search, page,site_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MutableLiveData<ArrayList<PatrolResponseModel>> getPatrols() {
        return patrolItems.getPatrols();
    }

    /**
     * Reads the LiveData's current value by attaching an observer, which LiveData calls at once
     * when a value has been set, and then detaching it. For example, with a stored value of 4 the
     * result is 4; if no value was ever set, the callback never fires and -1 is returned.
     */
    public int getLastPage() {
        final int[] lastPage = {-1};
        Observer<Integer> observer = new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer page) {
                lastPage[0] = page;
            }
        };
        patrolItems.getLastPage().observeForever(observer);
        patrolItems.getLastPage().removeObserver(observer);
        return lastPage[0];
    }

    /**
     * Uses the same snapshot technique as getLastPage and returns -1 until the source has set a
     * page.
     */
    public int getCurrentPage() {
        final int[] currentPage = {-1};
        Observer<Integer> observer = new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer page) {
                currentPage[0] = page;
            }
        };
        patrolItems.getCurrentPage().observeForever(observer);
        patrolItems.getCurrentPage().removeObserver(observer);
        return currentPage[0];
    }

    public PatrollingListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Hands the list to the adapter, then redraws every row with notifyDataSetChanged.
     */
    public void setPatrolResponseModels(ArrayList<PatrolResponseModel> patrolResponseModels) {
        adapter.setPatrolResponseModels(patrolResponseModels);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads from the source's LiveData, not from the adapter. Returns null for a missing list, a
     * null position, or a position past the end; for example, with 3 items, position 3 yields
     * null.
     */
    public PatrolResponseModel getPatrolResponseModelAt(Integer pos) {
        PatrolResponseModel mPatrolModel = null;
        if (patrolItems.getPatrols().getValue() != null && pos != null && patrolItems.getPatrols().getValue().size() > pos)
            mPatrolModel = patrolItems.getPatrols().getValue().get(pos);
        return mPatrolModel;
    }

    /**
     * Maps a progress value to a label: exactly 100 is "Finish", exactly 0 is "New", and anything
     * else, such as 40 or 120, is "In progress".
     */
    public String getPatrolStatus(int currentValue) {
        Log.e("getPatrolStatus: ", String.valueOf(currentValue));
        return currentValue == 100 ? "Finish" : currentValue == 0 ? "New" : "In progress";
    }


    /**
     * Used by layouts through the "adapter" attribute; each bind installs a new vertical
     * LinearLayoutManager before setting the adapter.
     */
    @BindingAdapter({"adapter"})
    public static void bindRecyclerViewAdapter(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }


    @BindingAdapter({"imgColor"})
    public static void setImageViewDrawable(ImageView imageView, String name) {


        // A null or empty name falls back to "NA", so the avatar shows "N".
        if (name == null || name.isEmpty())
            name = "NA";


        // The colour is keyed on the first character as given, while the drawn letter is
        // upper-cased. The font is loaded from assets on every bind.
        TextDrawable drawable = TextDrawable.builder().beginConfig()
                .useFont(Typeface.createFromAsset(imageView.getContext().getAssets(), "fonts/OpenSans-SemiBold.ttf"))
                .bold()
                .toUpperCase()

                .endConfig()
                .buildRound(String.valueOf(name.charAt(0)), mColorGenerator.getColor(name.charAt(0)));
        imageView.setImageDrawable(drawable);
    }

}
