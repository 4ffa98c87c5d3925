package com.priravan.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.priravan.R;
import com.priravan.activities.PatrollingDetailActivity;
import com.priravan.utils.IntentConstants;

import java.util.Objects;

/**
 * Shown when the last checkpoint of a patrol is done. OK tells the patrol list and detail screens
 * to refresh and returns to the detail screen, finishing the host.
 */
public class PatrolCompleteDialogFragment extends DialogFragment {

    public static PatrolCompleteDialogFragment newInstance() {
        return new PatrolCompleteDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patrol_complete_dialog, container, false);
        // Only OK leaves the dialog, so the refresh below always runs.
        setCancelable(false);
        view.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOkClick();
            }
        });
        return view;
    }

    private void onOkClick() {
        LocalBroadcastManager.getInstance(Objects.requireNonNull(getContext())).sendBroadcast(new Intent(IntentConstants.ACTION_PATROL_LIST));
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent(IntentConstants.ACTION_PATROL_DETAIL));
        dismiss();
        // The host (QuestionActivity or PatrollingIssueActivity) carries the patrol. CLEAR_TOP with
        // SINGLE_TOP returns to the detail screen already in the task, which reloads on the
        // broadcast above.
        Intent intent = new Intent(getActivity(), PatrollingDetailActivity.class);
        intent.putExtra(IntentConstants.PATROL, getActivity().getIntent().getSerializableExtra(IntentConstants.PATROL));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        getActivity().finish();
    }
}
