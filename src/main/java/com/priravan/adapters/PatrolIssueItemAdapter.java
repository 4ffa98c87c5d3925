/*
 * Renders image file paths as cropped thumbnails and reports taps by position. Because the
 * constructor's list is held rather than copied, getImagesList and any outside change see the same
 * entries as addItem, but outside changes need their own notify call. The click listener is read
 * when a row binds, so rows bound before setClickListener keep the old one.
 */
package com.priravan.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priravan.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the picked issue photos from their file paths. The list given to the constructor is kept
 * by reference, and addItem appends to it.
 */
public class PatrolIssueItemAdapter extends RecyclerView.Adapter<PatrolIssueItemAdapter.ImageItemHolder> {
    private final ArrayList<String> images;
    private OnImageItemClickListener mClickListener;

    public PatrolIssueItemAdapter(ArrayList<String> images) {
        this.images = images;
    }

    @Override
    public ImageItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_patrol_issue_list_item, parent, false);
        return new ImageItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageItemHolder holder, int position) {
        // The position is taken at bind time and captured in the click handler; a row moved later
        // without rebinding reports its old position.
        holder.bind(holder.getAdapterPosition(), images.get(position), mClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return images == null ? 0 : images.size();
    }

    public void setClickListener(OnImageItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public List<String> getImagesList() {
        return images;
    }

    public void addItem(String path) {
        images.add(path);
        // Example: with two paths, the new one lands at index 2 and only that row is inserted.
        notifyItemInserted(images.size() - 1);
    }

    public class ImageItemHolder extends RecyclerView.ViewHolder {
        private final ImageView imgIssue;

        ImageItemHolder(View itemView) {
            super(itemView);
            imgIssue = itemView.findViewById(R.id.imgIssue);
        }

        void bind(int position, String path, OnImageItemClickListener clickListener) {
            // Glide shows the placeholder while the file loads and also when it cannot be read.
            Glide.with(imgIssue.getContext()).load(new File(path))
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder)
                            .error(R.drawable.ic_placeholder).centerCrop()).into(imgIssue);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onImageItemClick(position, v);
                    }
                }
            });
        }
    }

    public interface OnImageItemClickListener {
        void onImageItemClick(int position, View view);
    }
}
