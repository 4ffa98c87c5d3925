/*
 * Wires the views of a QuestionActivity to its fields and sends taps on its two radio buttons to
 * its onViewClicked method, using ButterKnife's Finder to look views up in the given source. bind
 * creates an InnerUnbinder, and its constructor does every lookup and listener setup at once.
 * unbind reverses that work: it nulls the activity's view fields, detaches both click listeners
 * and drops the target, so a second call throws.
 */
package com.priravan.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.priravan.R;

public class QuestionActivity$$ViewBinder<T extends QuestionActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // All binding work happens eagerly in the constructor, and the returned Unbinder is the
        // only handle for undoing it.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends QuestionActivity> implements Unbinder {
        protected T target;

        /**
         * The two clickable views are kept here so unbind can still reach them to clear their
         * listeners after the target's fields have been nulled.
         */
        private View rbNoView;
        private View rbYesView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            target.txtQuestion = finder.findRequiredViewAsType(source, R.id.txtQuestion, "field 'txtQuestion'", TextView.class);
            // A required lookup fails at bind time with a message naming this field and method if
            // the layout has no view with this id.
            view = finder.findRequiredView(source, R.id.rbNo, "field 'rbNo' and method 'onViewClicked'");
            target.rbNo = (RadioButton) finder.castView(view, R.id.rbNo, "field 'rbNo'");
            rbNoView = view;
            // The debouncing listener suppresses rapid repeat clicks, so a double tap calls
            // onViewClicked once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.rbYes, "field 'rbYes' and method 'onViewClicked'");
            target.rbYes = (RadioButton) finder.castView(view, R.id.rbYes, "field 'rbYes'");
            rbYesView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // The remaining views only fill fields and get no listeners.
            target.rgTime = finder.findRequiredViewAsType(source, R.id.rgTime, "field 'rgTime'", RadioGroup.class);
            target.layoutSwipeView = finder.findRequiredViewAsType(source, R.id.layoutSwipeView, "field 'layoutSwipeView'", RelativeLayout.class);
            target.layoutTextView = finder.findRequiredViewAsType(source, R.id.layoutTextView, "field 'layoutTextView'", LinearLayout.class);
            target.imgCenter = finder.findRequiredViewAsType(source, R.id.imgCenter, "field 'imgCenter'", ImageView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is set to null at the end of this method, so calling unbind twice ends here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.txtQuestion = null;
            target.rbNo = null;
            target.rbYes = null;
            target.rgTime = null;
            target.layoutSwipeView = null;
            target.layoutTextView = null;
            target.imgCenter = null;

            // The anonymous listeners capture target, so clearing them stops these views from
            // holding on to the activity.
            rbNoView.setOnClickListener(null);
            rbNoView = null;
            rbYesView.setOnClickListener(null);
            rbYesView = null;

            this.target = null;
        }
    }
}
