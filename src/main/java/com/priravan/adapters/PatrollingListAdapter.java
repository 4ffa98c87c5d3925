/*
 * Shows patrols in a RecyclerView with one data-bound layout and colours each row's status text.
 * Each bind sets the PatrolListViewModel and the position as binding variables, freezes the patrol
 * at that position into a click handler, then writes the status label from
 * viewModel.getPatrolStatus and picks its colour. setPatrolResponseModels only sets the row count,
 * so the view model is asked for a patrol at every position below it. bindStatus reads colours
 * through the Context saved in onCreateViewHolder, which works because the RecyclerView creates a
 * holder before it binds it.
 */
package com.priravan.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priravan.BR;
import com.priravan.R;
import com.priravan.customs.PriraVanText;
import com.priravan.models.response.PatrolResponseModel;
import com.priravan.viewmodels.PatrolListViewModel;

import java.util.ArrayList;

public class PatrollingListAdapter extends RecyclerView.Adapter<PatrollingListAdapter.PatrolItemHolder> {
    private final int layoutId;
    private final PatrolListViewModel viewModel;
    /**
     * Only its size is read; null gives zero rows.
     */
    private ArrayList<PatrolResponseModel> patrols = null;
    private OnPatrolItemClickListener mClickListener;
    /**
     * The parent's context, overwritten by every onCreateViewHolder call and read by bindStatus
     * for colour resources.
     */
    private Context mContext;

    public PatrollingListAdapter(int layoutId, PatrolListViewModel viewModel) {
        this.layoutId = layoutId;
        this.viewModel = viewModel;
    }

    @Override
    public PatrolItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored here because holders resolve their status colours through the adapter's context.
        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, viewType, parent, false);
        return new PatrolItemHolder(viewDataBinding);
    }

    @Override
    public void onBindViewHolder(PatrolItemHolder holder, int position) {
        holder.bind(viewModel, position);
        holder.bind(holder.getAdapterPosition(), viewModel.getPatrolResponseModelAt(holder.getAdapterPosition()), mClickListener);
        // The status text is set directly on the view after the data binding has run for this row.
        holder.bindStatus(viewModel.getPatrolResponseModelAt(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return patrols == null ? 0 : patrols.size();
    }

    public void setPatrolResponseModels(ArrayList<PatrolResponseModel> patrols) {
        this.patrols = patrols;
    }

    @Override
    public int getItemViewType(int position) {
        return getLayoutIdForPosition(position);
    }

    private int getLayoutIdForPosition(int position) {
        return layoutId;
    }

    public void setClickListener(OnPatrolItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public class PatrolItemHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;
        public PriraVanText txtStatus;

        PatrolItemHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The layout must contain a PriraVanText with id txtStatus, or bindStatus throws a
            // NullPointerException.
            txtStatus = binding.getRoot().findViewById(R.id.txtStatus);
        }

        void bind(PatrolListViewModel viewModel, Integer position) {
            // data binding variable ids for the patrol view model and the position
            binding.setVariable(BR.model, viewModel);
            binding.setVariable(BR.position, position);
            binding.executePendingBindings();
        }

        /**
         * Each call replaces the row's previous click handler; the patrol captured here is the one
         * from the latest bind.
         */
        void bind(int position, PatrolResponseModel model, OnPatrolItemClickListener clickListener) {
            itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (clickListener != null) {
                                clickListener.onPatrolItemClick(position, v, model);
                            }
                        }
                    });
        }

        /**
         * The view model turns the raw process status into a label, which is shown and then
         * compared ignoring case: "finish" or "FINISH" picks colorFinish, "in progress" picks
         * colorProgress, and any other label leaves the text black.
         */
        public void bindStatus(PatrolResponseModel patrolResponseModelAt) {
            txtStatus.setText(viewModel.getPatrolStatus(patrolResponseModelAt.getProcess_status()));

            // Default colour for labels other than the two matched below.
            int color = Color.BLACK;

            if (viewModel.getPatrolStatus(patrolResponseModelAt.getProcess_status()).equalsIgnoreCase("Finish")) {
                color = mContext.getResources().getColor(R.color.colorFinish);
            } else if (viewModel.getPatrolStatus(patrolResponseModelAt.getProcess_status()).equalsIgnoreCase("In progress")) {
                color = mContext.getResources().getColor(R.color.colorProgress);
            }

            txtStatus.setTextColor(color);
        }
    }

    public interface OnPatrolItemClickListener {
        void onPatrolItemClick(int position, View v, PatrolResponseModel patrol);
    }
}
