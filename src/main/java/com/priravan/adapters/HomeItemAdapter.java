/*
 * Backs the home screen's ticket list. The RecyclerView creates rows from the single layout id,
 * binds the HomeViewModel and the row position into each, and attaches a click handler that
 * carries that row's ticket. setTickets and setClickListener only configure the adapter; neither
 * one notifies the RecyclerView of the change.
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
import com.priravan.models.TicketResponseModel;
import com.priravan.viewmodels.HomeViewModel;

import java.util.ArrayList;

/**
 * Lists tickets on the home screen in one layout. The count comes from setTickets, but row data
 * and the click payload come from the view model, so both must hold the same tickets in the same
 * order.
 */
public class HomeItemAdapter extends RecyclerView.Adapter<HomeItemAdapter.HomeItemHolder> {
    private final int layoutId;
    private final HomeViewModel viewModel;
    /**
     * Held only to size the list; null means no rows.
     */
    private ArrayList<TicketResponseModel> tickets = null;
    /**
     * Captured per row at bind time; null makes taps do nothing, and a listener set later reaches
     * only rows bound afterwards.
     */
    private OnHomeItemClickListener mClickListener;

    public HomeItemAdapter(int layoutId, HomeViewModel viewModel) {
        this.layoutId = layoutId;
        this.viewModel = viewModel;
    }

    @Override
    public HomeItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, viewType, parent, false);
        return new HomeItemHolder(viewDataBinding);
    }

    @Override
    public void onBindViewHolder(HomeItemHolder holder, int position) {
        holder.bind(viewModel, position);
        // The ticket is looked up once and frozen into the click handler, so a later change to the
        // view model's tickets does not change what an already bound row reports until it is
        // rebound.
        holder.bind(holder.getAdapterPosition(), viewModel.getTicketResponseModelAt(holder.getAdapterPosition()), mClickListener);
    }

    @Override
    public int getItemCount() {
        return tickets == null ? 0 : tickets.size();
    }

    public void setTickets(ArrayList<TicketResponseModel> tickets) {
        this.tickets = tickets;
    }

    @Override
    public int getItemViewType(int position) {
        return getLayoutIdForPosition(position);
    }

    private int getLayoutIdForPosition(int position) {
        // Same layout for every position, so there is only one view type.
        return layoutId;
    }

    public void setClickListener(OnHomeItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public class HomeItemHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        HomeItemHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * position is boxed to Integer because setVariable takes an Object value.
         */
        void bind(HomeViewModel viewModel, Integer position) {
            // data binding variable ids for the view model and the position
            binding.setVariable(BR.viewModel, viewModel);
            binding.setVariable(BR.position, position);
            binding.executePendingBindings();
        }

        /**
         * Each call replaces the row's previous click handler, so a recycled row reports only the
         * ticket from its latest bind.
         */
        void bind(int position, TicketResponseModel model, OnHomeItemClickListener clickListener) {
            itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (clickListener != null) {
                                clickListener.onHomeItemClick(position, v, model);
                            }
                        }
                    });
        }
    }

    public interface OnHomeItemClickListener {
        void onHomeItemClick(int position, View v, TicketResponseModel ticket);
    }
}
