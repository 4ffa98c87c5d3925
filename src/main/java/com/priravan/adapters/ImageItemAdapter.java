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

/**
 * Shows a ticket's evidence images in one layout. The count uses the list from setImages, while
 * each row gets the whole view model plus its position, so that list must match what the view
 * model shows.
 */
public class ImageItemAdapter extends RecyclerView.Adapter<ImageItemAdapter.ImageItemHolder> {
    private final int layoutId;
    private final TicketDetailViewModel viewModel;
    private ArrayList<TicketDetailModel.Evidence> images;

    public ImageItemAdapter(int layoutId, TicketDetailViewModel viewModel) {
        this.layoutId = layoutId;
        this.viewModel = viewModel;
    }

    @Override
    public ImageItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, viewType, parent, false);
        return new ImageItemHolder(viewDataBinding);
    }

    @Override
    public void onBindViewHolder(ImageItemHolder holder, int position) {
        holder.bind(viewModel, position);
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    /**
     * The layout id is returned as the view type so onCreateViewHolder can inflate it directly.
     */
    @Override
    public int getItemViewType(int position) {
        return getLayoutIdForPosition(position);
    }

    private int getLayoutIdForPosition(int position) {
        return layoutId;
    }

    /**
     * Sends no change notification, so the caller must notify. Null gives zero rows.
     */
    public void setImages(ArrayList<TicketDetailModel.Evidence> images) {
        this.images = images;
    }

    public class ImageItemHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        ImageItemHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(TicketDetailViewModel viewModel, int position) {
            // data binding variable ids for the view model and the position
            binding.setVariable(BR.viewModel, viewModel);
            binding.setVariable(BR.position, position);
            binding.executePendingBindings();
        }
    }
}
