/*
 * Shows each website's name in a row and passes the tapped website, its position and the view to
 * the listener given at construction. The caller still owns the held list, so additions made
 * outside addItem must be announced by the caller.
 */
package com.priravan.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priravan.R;
import com.priravan.customs.PriraVanText;
import com.priravan.models.WebsiteResponseModel;

import java.util.ArrayList;

/**
 * Lists websites by name. The list given to the constructor is kept by reference, and addItem
 * appends to it.
 */
public class WebsiteItemAdapter extends RecyclerView.Adapter<WebsiteItemAdapter.WebsiteItemHolder> {
    private final ArrayList<WebsiteResponseModel> websites;
    private final OnWebsiteClickListener mClickListener;

    public WebsiteItemAdapter(ArrayList<WebsiteResponseModel> websites, OnWebsiteClickListener mClickListener) {
        this.websites = websites;
        this.mClickListener = mClickListener;
    }

    @Override
    public WebsiteItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_website_list_item, parent, false);
        return new WebsiteItemHolder(view);
    }

    @Override
    public void onBindViewHolder(WebsiteItemHolder holder, int position) {
        // The position and the model are captured in the click handler when the row is bound.
        holder.bind(holder.getAdapterPosition(), websites.get(position), mClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return websites == null ? 0 : websites.size();
    }

    public void addItem(WebsiteResponseModel model) {
        websites.add(model);
        // Only the appended row is announced; with five websites already held, the new one is
        // inserted at index 5.
        notifyItemInserted(websites.size() - 1);
    }

    public class WebsiteItemHolder extends RecyclerView.ViewHolder {
        private final PriraVanText txtName;

        WebsiteItemHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
        }

        void bind(int position, WebsiteResponseModel model, OnWebsiteClickListener clickListener) {
            // Each bind sets a fresh click listener, so a recycled row reports its current
            // website.
            txtName.setText(model.getName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener leaves taps unhandled.
                    if (clickListener != null) {
                        clickListener.onWebsiteClick(position, model, v);
                    }
                }
            });
        }
    }

    public interface OnWebsiteClickListener {
        void onWebsiteClick(int position, WebsiteResponseModel model, View view);
    }
}
