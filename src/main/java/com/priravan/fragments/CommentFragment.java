/*
 * Collects the ticket description on the first wizard page. onCreateView binds the edit text, and
 * isVerified both validates the trimmed text and, only when it passes, broadcasts it locally under
 * the description key. As a result, the description reaches later pages only through a successful
 * isVerified call. The page never asks to be skipped.
 */
package com.priravan.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priravan.R;
import com.priravan.customs.PriraVanEditText;
import com.priravan.network.ApiConstants;
import com.priravan.utils.IntentConstants;
import com.priravan.utils.Util;
import com.priravan.utils.VerifyListener;

/**
 * Wizard page 1: the ticket description. Once verified it is handed on with ACTION_DESCRIPTION.
 */
public class CommentFragment extends Fragment implements VerifyListener {

    /**
     * Null until onCreateView runs; isVerified checks this, so a call before the view exists
     * returns false instead of failing.
     */
    private PriraVanEditText edtDescription;

    public static CommentFragment newInstance(int index) {
        CommentFragment fragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(IntentConstants.INDEX, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment, container, false);
        edtDescription = view.findViewById(R.id.edtDescription);
        return view;
    }

    /**
     * An empty description shows a message and keeps the page. Otherwise the trimmed text is sent
     * to the last page, which submits it as the ticket content.
     */
    @Override
    public boolean isVerified() {
        if (edtDescription == null) {
            return false;
        }
        // Trimming first means input of only spaces, such as "   ", counts as empty and is
        // rejected.
        String description = edtDescription.getText().toString().trim();
        if (TextUtils.isEmpty(description)) {
            Util.showSnackBar(edtDescription, getResources().getString(R.string.errDescription));
            return false;
        }
        Intent intent = new Intent(IntentConstants.ACTION_DESCRIPTION);
        intent.putExtra(ApiConstants.ResponseTag.description, description);
        // Uses the edit text's context, which exists here because the null case already returned
        // above.
        LocalBroadcastManager.getInstance(edtDescription.getContext()).sendBroadcast(intent);
        return true;
    }

    @Override
    public boolean isSkip() {
        return false;
    }

    @Override
    public boolean isCallSkip() {
        return false;
    }
}
