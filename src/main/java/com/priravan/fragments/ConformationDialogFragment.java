/*
 * Confirmation dialog shown before a patrol starts. The caller supplies the arguments bundle
 * through newInstance, and it should hold the PatrolResponseModel under "patrol". onYesClick reads
 * that entry back and forwards it unchanged as the extra for PatrollingCheckListActivity.
 * onCreateDialog removes the title bar, and onStart stretches the window to full width with a
 * height that fits the layout.
 */
package com.priravan.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.priravan.R;
import com.priravan.activities.PatrollingCheckListActivity;
import com.priravan.models.response.PatrolResponseModel;

/**
 * Asks before a patrol starts. Yes opens PatrollingCheckListActivity with the "patrol" argument;
 * No only closes the dialog.
 */
public class ConformationDialogFragment extends DialogFragment {

    /**
     * The bundle becomes the fragment arguments as given, so it is restored with the dialog when
     * the fragment is recreated.
     */
    public static ConformationDialogFragment newInstance(Bundle args) {
        ConformationDialogFragment frag = new ConformationDialogFragment();
        frag.setArguments(args);
        return frag;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the dialog's content view is set, so it is done as soon
        // as the dialog exists.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Done in onStart, once the dialog is being shown, so the full screen width replaces
            // the dialog's default width.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conformation_dialog, container, false);
        view.findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onYesClick();
            }
        });
        view.findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    private void onYesClick() {
        // Read before dismiss, then passed on under the same "patrol" key the activity expects.
        PatrolResponseModel patrol = (PatrolResponseModel) getArguments().getSerializable("patrol");
        dismiss();
        Intent intent = new Intent(getActivity(), PatrollingCheckListActivity.class);
        intent.putExtra("patrol", patrol);
        startActivity(intent);
    }
}
