/*
 * Shows a ticket's callers in a RecyclerView, using one data-bound row layout. setCallers only
 * fixes the row count. Each row binds the shared TicketDetailViewModel and its position, and its
 * click payload comes from the view model at that same position, so the list given to setCallers
 * and the view model's callers are read side by side by index. A tap on a row reaches the listener
 * from setClickListener with the position, the view and that caller.
 */
package com.priravan.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priravan.BR;
import com.priravan.models.TicketDetailModel;
import com.priravan.viewmodels.TicketDetailViewModel;

import java.util.ArrayList;

public class CallItemAdapter extends RecyclerView.Adapter<CallItemAdapter.CallItemHolder> {
    private final int layoutId;
    private final TicketDetailViewModel viewModel;
    /**
     * Only its size is read, and rows never take data from it; while it is null the list shows
     * zero rows.
     */
    private ArrayList<TicketDetailModel.CallerList> callerLists;
    /**
     * Read at bind time and captured per row, so a listener set later reaches only rows bound
     * after that; null makes taps do nothing.
     */
    private OnCallerItemClickListener mClickListener;
    public CallItemAdapter(int layoutId, TicketDetailViewModel viewModel) {
        this.layoutId = layoutId;
        this.viewModel = viewModel;
    }
    @Override
    public CallItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // viewType is the layout resource id returned by getItemViewType, so it goes straight to
        // the inflater; attachToRoot is false because the RecyclerView attaches the row itself.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, viewType, parent, false);
        return new CallItemHolder(viewDataBinding);
    }
    @Override
    public void onBindViewHolder(CallItemHolder holder, int position) {
        holder.bind(viewModel, position);
        // The caller is fetched once here and frozen into the click handler, so a bound row keeps
        // reporting that caller until it is bound again.
        holder.bind(holder.getAdapterPosition(), viewModel.getCallerResponseModelAt(holder.getAdapterPosition()), mClickListener);
    }
    @Override
    public int getItemCount() {
        return callerLists == null ? 0 : callerLists.size();
    }
    public void setClickListener(OnCallerItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }
    public void setCallers(ArrayList<TicketDetailModel.CallerList> callerLists) {
        this.callerLists = callerLists;
    }
    @Override
    public int getItemViewType(int position) {
        return getLayoutIdForPosition(position);
    }
    private int getLayoutIdForPosition(int position) {
        // Every position gets the same layout id, so all rows share one view type and one pool of
        // recycled holders.
        return layoutId;
    }
    public class CallItemHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;
        CallItemHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        void bind(TicketDetailViewModel viewModel, Integer position) {
            // data binding variable ids for the view model and the position
            binding.setVariable(BR.viewModel, viewModel);
            binding.setVariable(BR.position, position);
            binding.executePendingBindings();
        }
        void bind(int position, TicketDetailModel.CallerList callerList, OnCallerItemClickListener mClickListener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onCallerItemClick(position, v, callerList);
                    }
                }
            });
        }
    }
    public interface OnCallerItemClickListener {
        void onCallerItemClick(int position, View v, TicketDetailModel.CallerList callerList);
    }
}
