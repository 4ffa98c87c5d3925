/*
 * Searches tickets as the user types, backed by a SearchViewModel that is kept across
 * configuration changes. Each edit either clears the results and shows the empty state, or shows
 * the loading indicator and calls fetchList with the current text. The observer on the tickets
 * LiveData hides the indicator and updates the list and empty state. Tapping a result opens
 * TicketDetailActivity with that ticket.
 */
package com.priravan.activities;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.priravan.R;
import com.priravan.adapters.SearchItemAdapter;
import com.priravan.databinding.ActivitySearchBinding;
import com.priravan.models.TicketResponseModel;
import com.priravan.utils.PrefManager;
import com.priravan.viewmodels.SearchViewModel;

import java.util.ArrayList;

public class SearchActivity extends AppCompatActivity implements SearchItemAdapter.OnSearchItemClickListener {

    private ActivitySearchBinding binding;
    private PrefManager mPrefManager;
    private SearchViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PrefManager is created before setupBindings because init reads the API token and site id
        // from it.
        mPrefManager = new PrefManager(SearchActivity.this);
        setupBindings(savedInstanceState);
        // The text watcher is registered after setupBindings because it needs both the binding and
        // the view model.
        setRegisterListener();
    }

    private void setRegisterListener() {
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text shows the empty-state view and clears the adapter instead of
                // querying.
                if (TextUtils.isEmpty(s)) {
                    viewModel.showSearchEmpty.set(View.VISIBLE);
                    viewModel.getSearchAdapter().clear();
                } else {
                    // fetchList is called once per edit with no delay; for example, typing abc
                    // calls it with a, then ab, then abc.
                    viewModel.searchLoading.set(View.VISIBLE);
                    viewModel.fetchList(s.toString());
                }
            }
        });
    }

    private void setupBindings(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(SearchActivity.this, R.layout.activity_search);

        // ViewModelProviders returns the same instance after a rotation, which is what the adapter
        // null check below relies on.
        viewModel = ViewModelProviders.of(this).get(SearchViewModel.class);

        // The view model outlives configuration changes, so it is initialised only when it is
        // new. After a rotation it keeps its earlier state and is pointed at this activity.
        if (viewModel.getSearchAdapter() == null) {
            viewModel.init(SearchActivity.this, mPrefManager.getApiToken(), mPrefManager.getSiteId()
                    , SearchActivity.this);
        } else {
            viewModel.attach(SearchActivity.this, SearchActivity.this);
        }

        // Binding the model lets the layout read its visibility fields and adapter.
        binding.setModel(viewModel);

        setupListUpdate();
    }

    private void setupListUpdate() {
        // Observing with this activity as owner removes the observer when it is destroyed, so a
        // re-created activity adds its own.
        viewModel.getTickets().observe(this, new Observer<ArrayList<TicketResponseModel>>() {
            @Override
            public void onChanged(ArrayList<TicketResponseModel> tickets) {
                viewModel.searchLoading.set(View.GONE);
                // A response that arrives after the field was cleared is not shown.
                if (TextUtils.isEmpty(binding.edtSearch.getText())) {
                    return;
                }
                // An empty result is still stored so that earlier results are replaced, and then
                // the empty-state view is shown.
                if (tickets.size() == 0) {

                    viewModel.setTicketResponseModels(tickets);
                    viewModel.showSearchEmpty.set(View.VISIBLE);
                } else {
                    viewModel.showSearchEmpty.set(View.GONE);
                    viewModel.setTicketResponseModels(tickets);
                }
            }
        });
    }

    public void onBackPress(View view) {
        // finishAfterTransition plays any shared-element exit transition before closing.
        finishAfterTransition();
    }

    @Override
    public void onSearchItemClick(int position, View view, TicketResponseModel model) {
        Intent intent = new Intent(SearchActivity.this, TicketDetailActivity.class);
        // The selected ticket object is passed whole as the "ticket" extra.
        intent.putExtra("ticket", model);
        startActivity(intent);
    }
}
