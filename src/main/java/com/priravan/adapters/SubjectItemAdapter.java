/*
 * Lists subjects with an avatar and a name and keeps one picked row shaded. The picked index lives
 * in the adapter, not in the data, and setSelectedPosition redraws every row so the old choice
 * loses its shade as the new one gains it. Taps only report to the listener; the caller decides
 * whether to pick the row.
 */
package com.priravan.adapters;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.priravan.R;
import com.priravan.customs.PriraVanText;
import com.priravan.models.response.SubjectResponse;
import com.priravan.viewmodels.HomeViewModel;

import java.util.ArrayList;

/**
 * Lists the subjects of a site and marks the picked one. The list given to the constructor is
 * kept by reference; the caller fills it and notifies.
 */
public class SubjectItemAdapter extends RecyclerView.Adapter<SubjectItemAdapter.SubjectItemHolder> {
    private final ArrayList<SubjectResponse> subjects;
    private final OnSubjectClickListener mClickListener;
    /**
     * NO_POSITION matches no row, so nothing is shaded until a pick is made.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public SubjectItemAdapter(ArrayList<SubjectResponse> subjects, OnSubjectClickListener mClickListener) {
        this.subjects = subjects;
        this.mClickListener = mClickListener;
    }

    @Override
    public SubjectItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_subject_list_item, parent, false);
        return new SubjectItemHolder(view);
    }

    @Override
    public void onBindViewHolder(SubjectItemHolder holder, int position) {
        // The bound position is compared with selectedPosition for shading and is captured for the
        // click callback.
        holder.bind(holder.getAdapterPosition(), subjects.get(position), mClickListener);
    }

    @Override
    public int getItemCount() {
        return subjects == null ? 0 : subjects.size();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is used because both the old and the new row must rebind; moving from row
        // 1 to row 4 changes two rows.
        notifyDataSetChanged();
    }

    public class SubjectItemHolder extends RecyclerView.ViewHolder {
        private final ImageView imgUser;
        private final PriraVanText txtName;

        SubjectItemHolder(View itemView) {
            super(itemView);
            imgUser = itemView.findViewById(R.id.imgUser);
            txtName = itemView.findViewById(R.id.txtName);
        }

        void bind(int position, SubjectResponse model, OnSubjectClickListener clickListener) {
            // The avatar view and the subject's name go to HomeViewModel.setImageViewDrawable.
            HomeViewModel.setImageViewDrawable(imgUser, model.getName());
            txtName.setText(model.getName());
            // The picked row is shaded; the others stay clear.
            itemView.setBackgroundColor(position == selectedPosition
                    ? ContextCompat.getColor(itemView.getContext(), R.color.colorBorder) : Color.TRANSPARENT);
            // Both shading branches set a colour, so a recycled view never carries a stale shade.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener, taps do nothing.
                    if (clickListener != null) {
                        clickListener.onSubjectClick(position, model, v);
                    }
                }
            });
        }
    }

    public interface OnSubjectClickListener {
        void onSubjectClick(int position, SubjectResponse model, View view);
    }
}
