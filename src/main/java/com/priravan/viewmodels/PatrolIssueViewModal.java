/*
 * Backs the patrol issue form, with a bound comment field and gallery and camera buttons.
 * Submission is handed to the PatrolIssueNavigator only while the device is online.
 */
package com.priravan.viewmodels;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.view.View;

import com.priravan.R;
import com.priravan.navigators.PatrolIssueNavigator;
import com.priravan.utils.Util;

public class PatrolIssueViewModal extends ViewModel {

    private final PatrolIssueNavigator mIssueNavigator;
    public final MutableLiveData<String> comment;
    public final MutableLiveData<String> errorComment;
    private View mView;
    private final Context mContext;

    public PatrolIssueViewModal(Context context, PatrolIssueNavigator mIssueNavigator) {
        mContext = context;
        this.mIssueNavigator = mIssueNavigator;
        comment = new MutableLiveData<>();
        // Because it starts as an empty string, a submit before any typing passes "" rather than
        // null.
        comment.setValue("");
        errorComment = new MutableLiveData<>();
    }

    /**
     * Supplies the view that the offline snackbar attaches to.
     */
    public void init(View view) {
        mView = view;
    }

    /**
     * Does no validation of its own: whenever Util.isOnline reports a connection, the comment goes
     * to the navigator, even when it is empty.
     */
    public void onSubmitClick() {
        if (Util.isOnline(mContext)) {
            mIssueNavigator.onSubmitClick(comment.getValue());
        } else {
            Util.showSnackBar(mView, mContext.getResources().getString(R.string.errNetwork));
        }
    }

    public void onGalleryClick() {
        mIssueNavigator.onGalleryClick();
    }

    public void onCameraClick() {
        mIssueNavigator.onCameraClick();
    }
}
