/*
 * Shows each GroupBean as a row with its name and id, and reports row clicks through
 * OnItemClickListener. The click listener is attached once per holder when it is created and reads
 * the holder's position at click time, so a recycled row reports its current item. The list is
 * replaced without notifying the adapter.
 */
package com.telnoto.fu700.message.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnoto.fu700.R;
import com.telnoto.fu700.message.model.GroupBean;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty; setting null makes getItemCount throw.
     */
    private List<GroupBean> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public GroupAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<GroupBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_group, parent, false));
        // onItemClickListener is called without a null check, so it must be set before any row can
        // be clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition gives the position at click time, and can be
                // RecyclerView.NO_POSITION while an update is still pending.
                onItemClickListener.onItemClick(view, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GroupBean groupBean = list.get(position);
        holder.tvName.setText(groupBean.getGroupName());
        // For example, groupId 101 shows as "ID：101", with a full-width colon.
        holder.tvId.setText("ID：" + groupBean.getGroupId());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Receives the clicked row view and its adapter position; the caller maps the position back to
     * its own list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvId;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvId = itemView.findViewById(R.id.tv_id);
        }
    }
}
