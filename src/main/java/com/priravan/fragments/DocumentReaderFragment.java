/*
 * Shows the file name of the picked subject's linked document and opens it in a viewer app. A
 * local receiver registered in onCreate stores the subject's file_path and refreshes the label.
 * onCreateView binds the views and calls showDocument again, so the name appears once both the
 * subject and the view exist, whichever comes first. The Open button hands the URL to ACTION_VIEW,
 * and the page never blocks or asks to skip.
 */
package com.priravan.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priravan.R;
import com.priravan.customs.PriraVanButton;
import com.priravan.customs.PriraVanText;
import com.priravan.models.response.SubjectResponse;
import com.priravan.network.ApiConstants;
import com.priravan.utils.IntentConstants;
import com.priravan.utils.VerifyListener;

/**
 * Wizard page 2: the picked subject's linked PDF, opened in a viewer. The subject arrives with
 * ACTION_SUBJECT.
 */
public class DocumentReaderFragment extends Fragment implements VerifyListener {

    /**
     * Null until onCreateView; showDocument checks it, so a broadcast that comes before the view
     * only records the path.
     */
    private PriraVanText txtFileName;
    private PriraVanButton btnOpen;
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * URL of the last subject's document; null until a subject arrives and replaced by each later
     * pick.
     */
    private String filePath;

    public static DocumentReaderFragment newInstance(int index) {
        DocumentReaderFragment fragment = new DocumentReaderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(IntentConstants.INDEX, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The cast expects the SubjectResponse that the subject page puts under the
                // subject key.
                SubjectResponse subject = (SubjectResponse) intent.getSerializableExtra(ApiConstants.ResponseTag.subject);
                // May be empty or null for a subject without a PDF; showDocument and openDocument
                // then do nothing.
                filePath = subject.getFile_path();
                showDocument();
            }
        };
        // Registered for the fragment's whole life, so a subject picked while this page has no
        // view is still kept.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, new IntentFilter(IntentConstants.ACTION_SUBJECT));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_document_reader, container, false);
        txtFileName = view.findViewById(R.id.txtFileName);
        btnOpen = view.findViewById(R.id.btnOpen);
        btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDocument();
            }
        });
        // Covers a subject that arrived before this view existed, and a view destroyed and created
        // again.
        showDocument();
        return view;
    }

    private void showDocument() {
        if (txtFileName != null && !TextUtils.isEmpty(filePath)) {
            // The file name is the last segment of the URL, e.g. ".../files/manual.pdf" gives
            // "manual.pdf".
            txtFileName.setText(Uri.parse(filePath).getLastPathSegment());
        }
    }

    private void openDocument() {
        if (!TextUtils.isEmpty(filePath)) {
            // ACTION_VIEW leaves the choice of app to the system, based on the URL's scheme and
            // type.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(filePath)));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from onCreate; getActivity() is still set when onDestroy runs.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public boolean isVerified() {
        // Always true; reading the document is not required to leave the page.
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
