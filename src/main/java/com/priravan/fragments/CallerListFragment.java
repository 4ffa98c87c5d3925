/*
 * Shows the call list of the subject picked earlier in the wizard and lets the user dial a caller.
 * onCreate sets up a TicketDetailViewModel and a CallItemAdapter that reads from it. It then
 * registers a local receiver for ACTION_CALLER_LIST, and each broadcast writes the list into the
 * view model's caller LiveData and into the adapter, then redraws. onCreateView only attaches the
 * adapter built earlier, so the adapter and receiver last from onCreate to onDestroy, across view
 * rebuilds. Taps come back through onCallerItemClick, and the page never blocks the wizard or asks
 * to skip.
 */
package com.priravan.fragments;

import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priravan.R;
import com.priravan.adapters.CallItemAdapter;
import com.priravan.models.TicketDetailModel;
import com.priravan.network.ApiConstants;
import com.priravan.utils.IntentConstants;
import com.priravan.utils.PrefManager;
import com.priravan.utils.VerifyListener;
import com.priravan.viewmodels.TicketDetailViewModel;

import java.util.ArrayList;

/**
 * Wizard page 3: the picked subject's call list, which arrives with ACTION_CALLER_LIST. The rows
 * read the callers from a TicketDetailViewModel; tapping one opens the dialer.
 */
public class CallerListFragment extends Fragment implements VerifyListener, CallItemAdapter.OnCallerItemClickListener {

    /**
     * Obtained through ViewModelProviders with this fragment as owner, so the same instance is
     * kept across configuration changes of the fragment.
     */
    private TicketDetailViewModel viewModel;
    private CallItemAdapter callItemAdapter;
    /**
     * Kept in a field so onDestroy can unregister the same instance that onCreate registered.
     */
    private BroadcastReceiver mBroadcastReceiver;

    public static CallerListFragment newInstance(int index) {
        CallerListFragment fragment = new CallerListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(IntentConstants.INDEX, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(TicketDetailViewModel.class);
        // No ticket exists yet, so the ticket id is 0; only the caller list of the view model is
        // used.
        viewModel.init(getActivity(), new PrefManager(getActivity()).getApiToken(), 0, this);
        // The adapter is given the view model itself; the receiver below also hands it each new
        // list through setCallers.
        callItemAdapter = new CallItemAdapter(R.layout.content_add_ticket_list_item, viewModel);
        callItemAdapter.setClickListener(this);

        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            @SuppressWarnings("unchecked")
            public void onReceive(Context context, Intent intent) {
                // The extra is the list the subject page put under caller_list; it arrives as null
                // when the picked subject had no caller_list.
                ArrayList<TicketDetailModel.CallerList> callers = (ArrayList<TicketDetailModel.CallerList>) intent.getSerializableExtra(ApiConstants.ResponseTag.caller_list);
                // LocalBroadcastManager delivers on the main looper, so setValue, which needs the
                // main thread, is called there.
                viewModel.getCallerList().setValue(callers);
                callItemAdapter.setCallers(callers);
                // Redraws every row, since each subject picked can bring a completely different
                // list.
                callItemAdapter.notifyDataSetChanged();
            }
        };
        // Registered in onCreate rather than onCreateView, so a list sent while this page has no
        // view still reaches the adapter.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, new IntentFilter(IntentConstants.ACTION_CALLER_LIST));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_caller_list, container, false);
        RecyclerView recyclerViewData = view.findViewById(R.id.recyclerViewData);
        recyclerViewData.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerViewData.setItemAnimator(new DefaultItemAnimator());
        recyclerViewData.setAdapter(callItemAdapter);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the manager would keep a reference
        // to the receiver and its fragment.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Callers without a first phone number are ignored, as on the ticket detail screen. No call
     * log is sent, because the ticket does not exist yet.
     */
    @Override
    public void onCallerItemClick(int position, View view, TicketDetailModel.CallerList callerList) {
        if (callerList.getPhone_number_1() != null) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only opens the dialer with the number filled in and places no call
            // itself.
            intent.setData(Uri.parse("tel:" + callerList.getCode_phone_number_1()));
            startActivity(intent);
        }
    }

    /**
     * Always true: calling is optional, so nothing on this page stops the wizard.
     */
    @Override
    public boolean isVerified() {
        return true;
    }

    @Override
    public boolean isSkip() {
        // Skipping the PDF and call pages is decided by the subject page's isSkip and isCallSkip,
        // not here.
        return false;
    }

    @Override
    public boolean isCallSkip() {
        return false;
    }
}
