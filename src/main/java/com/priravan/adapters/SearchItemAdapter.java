/*
 * Lists ticket search results in a RecyclerView with one data-bound layout. Each row receives the
 * SearchViewModel and its position as binding variables, and its click handler carries the ticket
 * the view model holds at that position. The adapter's own list only sets the row count.
 * setTickets reuses one list object across searches, and clear() empties it and refreshes the
 * view, so results can be reset before new ones are loaded.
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
import com.priravan.viewmodels.SearchViewModel;

import java.util.ArrayList;

public class SearchItemAdapter extends RecyclerView.Adapter<SearchItemAdapter.SearchItemHolder> {
    private final int layoutId;
    private final SearchViewModel viewModel;
    /**
     * Only its size is read; before the first setTickets it is null and the list shows zero rows.
     */
    private ArrayList<TicketResponseModel> ticketsList;
    /**
     * Read at each bind and captured per row; null makes taps do nothing.
     */
    private OnSearchItemClickListener mClickListener;
    public SearchItemAdapter(int layoutId, SearchViewModel viewModel) {
        this.layoutId = layoutId;
        this.viewModel = viewModel;
    }
    @Override
    public SearchItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, viewType, parent, false);
        return new SearchItemHolder(viewDataBinding);
    }
    @Override
    public void onBindViewHolder(SearchItemHolder holder, int position) {
        holder.bind(viewModel, position);
        // Row data comes from the view model while the row count comes from ticketsList; both are
        // indexed by this same position, and the ticket is frozen into the row's click handler.
        holder.bind(holder.getAdapterPosition(), viewModel.getTicketResponseModelAt(holder.getAdapterPosition()), mClickListener);
    }
    @Override
    public int getItemCount() {
        return ticketsList == null ? 0 : ticketsList.size();
    }
    /**
     * The first call adopts the given list object, so later calls and clear() empty and refill
     * that same object. Once a list is held, tickets must be non-null and must not be the held list
     * itself, which would be cleared before the copy and left empty. Sends no change notification.
     */
    public void setTickets(ArrayList<TicketResponseModel> tickets) {
        if (ticketsList == null) {
            ticketsList = tickets;
        } else {
            ticketsList.clear();
            ticketsList.addAll(tickets);
        }
    }
    /**
     * Unlike setTickets, this notifies the RecyclerView itself.
     */
    public void clear() {
        // Guards a clear that runs before any setTickets; the notify still runs, so the view ends
        // up showing zero rows either way.
        if (ticketsList != null) {
            ticketsList.clear();
        }
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        return getLayoutIdForPosition(position);
    }
    private int getLayoutIdForPosition(int position) {
        // The position is ignored, so every row uses the one layout id and shares one view type.
        return layoutId;
    }
    public void setClickListener(OnSearchItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }
    public class SearchItemHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;
        SearchItemHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        void bind(SearchViewModel viewModel, Integer position) {
            // data binding variable ids for the view model and the position
            binding.setVariable(BR.viewModel, viewModel);
            binding.setVariable(BR.position, position);
            // Evaluates the bindings now, so a recycled row shows its new ticket's values before
            // it is drawn.
            binding.executePendingBindings();
        }
        /**
         * Each call replaces the row's previous click handler, so a recycled row reports only its
         * latest ticket.
         */
        void bind(int position, TicketResponseModel model, OnSearchItemClickListener clickListener) {
            itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (clickListener != null) {
                                clickListener.onSearchItemClick(position, v, model);
                            }
                        }
                    });
        }
    }
    public interface OnSearchItemClickListener {
        void onSearchItemClick(int position, View v, TicketResponseModel ticket);
    }
}
