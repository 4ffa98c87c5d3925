/*
 * Shows a ticket's action entries as rows in a RecyclerView, using one data-bound layout.
 * setComments only fixes the row count. Each row receives just the shared TicketDetailViewModel
 * and its position as binding variables, and whatever the row shows is resolved by the layout from
 * those two. Rows get no click handling.
 */
package com.priravan.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.priravan.BR;
import com.priravan.models.TicketDetailModel;
import com.priravan.viewmodels.TicketDetailViewModel;

import java.util.ArrayList;

public class CommentItemAdapter extends RecyclerView.Adapter<CommentItemAdapter.CommentItemHolder> {
    private final int layoutId;
    private final TicketDetailViewModel viewModel;
    /**
     * Only its size is used; null gives zero rows.
     */
    private ArrayList<TicketDetailModel.Actions> comments;

    public CommentItemAdapter(int layoutId, TicketDetailViewModel viewModel) {
        this.layoutId = layoutId;
        this.viewModel = viewModel;
    }

    @Override
    public CommentItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // viewType carries the layout id from getItemViewType, so it is inflated directly; the
        // RecyclerView attaches the row, hence attachToRoot false.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, viewType, parent, false);
        return new CommentItemHolder(viewDataBinding);
    }

    @Override
    public void onBindViewHolder(CommentItemHolder holder, int position) {
        holder.bind(viewModel, position);
    }

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getLayoutIdForPosition(position);
    }

    private int getLayoutIdForPosition(int position) {
        // The position is ignored: every row uses the single layout id given to the constructor.
        return layoutId;
    }

    /**
     * Sends no change notification, so the row count the RecyclerView shows is updated only when
     * it next asks for the item count.
     */
    public void setComments(ArrayList<TicketDetailModel.Actions> comments) {
        this.comments = comments;
    }

    public class CommentItemHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        CommentItemHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(TicketDetailViewModel viewModel, int position) {
            // data binding variable ids for the view model and the position
            binding.setVariable(BR.viewModel, viewModel);
            binding.setVariable(BR.position, position);
            // Applies the new variables immediately instead of on the next frame, so a recycled
            // row shows its new position's values before it is drawn.
            binding.executePendingBindings();
        }
    }
}
