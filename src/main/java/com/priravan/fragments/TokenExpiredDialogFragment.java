/*
 * Shows a dialog saying the session token has expired; a data-bound view model calls back into it
 * through TokenExpiredNavigator. The layout is inflated with data binding in onCreateView, and the
 * view model is attached in onActivityCreated, once the binding exists. The close action, the
 * login action and cancelling the dialog all call NavigateUtil.openLoginExpire with the host
 * activity.
 */
package com.priravan.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.priravan.R;
import com.priravan.databinding.FragmentTokenExpiredDialogBinding;
import com.priravan.navigators.TokenExpiredNavigator;
import com.priravan.utils.NavigateUtil;
import com.priravan.viewmodels.TokenExpiredViewModel;

public class TokenExpiredDialogFragment extends DialogFragment implements TokenExpiredNavigator {

    private TokenExpiredViewModel mViewModel;
    private FragmentTokenExpiredDialogBinding mBinding;

    public static TokenExpiredDialogFragment newInstance() {
        return new TokenExpiredDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested before any content is set, which the window needs, so the dialog has no title
        // bar.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width, with the height fitted to the content; set in onStart because the window
            // is ready by then.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);

            // Makes cancelling, such as pressing back, lead to the same login navigation as the
            // buttons.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                    dialog.dismiss();
                    NavigateUtil.openLoginExpire(getActivity());
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_token_expired_dialog, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initBinging();
    }

    private void initBinging() {
        mViewModel = new TokenExpiredViewModel();
        mBinding.setViewModel(mViewModel);
        // With the fragment as lifecycle owner, LiveData used in the layout's binding expressions
        // updates the views.
        mBinding.setLifecycleOwner(this);

        // Attached last, so the view model's callbacks reach onCloseClick and onLoginClicked here.
        mViewModel.setNavigator(this);
    }

    @Override
    public void onCloseClick() {
        NavigateUtil.openLoginExpire(getActivity());
    }

    @Override
    public void onLoginClicked() {
        NavigateUtil.openLoginExpire(getActivity());
    }
}
