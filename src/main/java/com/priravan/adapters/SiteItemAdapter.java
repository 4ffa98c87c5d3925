/*
 * Shows each site's name in a row and hands the tapped site, its position and the view to the
 * listener fixed at construction. The held list is shared with the caller, so entries added
 * outside addItem need the caller's own notify call.
 */
package com.priravan.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priravan.R;
import com.priravan.customs.PriraVanText;
import com.priravan.models.SiteResponseModel;

import java.util.ArrayList;

/**
 * Lists sites by name. The list given to the constructor is kept by reference, and addItem
 * appends to it.
 */
public class SiteItemAdapter extends RecyclerView.Adapter<SiteItemAdapter.SiteItemHolder> {
    private final ArrayList<SiteResponseModel> sites;
    private final OnWebsiteClickListener mClickListener;

    public SiteItemAdapter(ArrayList<SiteResponseModel> sites, OnWebsiteClickListener mClickListener) {
        this.sites = sites;
        this.mClickListener = mClickListener;
    }

    @Override
    public SiteItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_site_list_item, parent, false);
        return new SiteItemHolder(view);
    }

    @Override
    public void onBindViewHolder(SiteItemHolder holder, int position) {
        // The click handler captures the adapter position and the model as they are at bind time.
        holder.bind(holder.getAdapterPosition(), sites.get(position), mClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return sites == null ? 0 : sites.size();
    }

    public void addItem(SiteResponseModel model) {
        sites.add(model);
        // Only the new last row is announced; for example, a fourth site appended is inserted at
        // index 3.
        notifyItemInserted(sites.size() - 1);
    }

    public class SiteItemHolder extends RecyclerView.ViewHolder {
        private final PriraVanText txtName;

        SiteItemHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
        }

        void bind(int position, SiteResponseModel model, OnWebsiteClickListener clickListener) {
            // Each bind replaces the click listener, so a recycled row never keeps a previous
            // site.
            txtName.setText(model.getName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener makes rows inert.
                    if (clickListener != null) {
                        clickListener.onSiteClick(position, model, v);
                    }
                }
            });
        }
    }

    public interface OnWebsiteClickListener {
        void onSiteClick(int position, SiteResponseModel model, View view);
    }
}
