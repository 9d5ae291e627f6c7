/*
 * Lists search results as DataBean rows with avatar, nickname and user id, and reports row clicks
 * through OnItemClickListener. The list comes from the constructor and can be swapped later
 * without notifying the adapter.
 */
package com.telnoto.fu700.message.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnoto.fu700.R;
import com.telnoto.fu700.message.model.DataBean;

import java.util.List;

public class SearchFriendAdapter extends RecyclerView.Adapter<SearchFriendAdapter.ViewHolder> {
    private Context context;
    /**
     * No default value, so it must be non-null before RecyclerView calls getItemCount.
     */
    private List<DataBean> dataBeans;
    private OnItemClickListener onItemClickListener;

    public SearchFriendAdapter(Context context, List<DataBean> dataBeans) {
        this.context = context;
        // Stores the given list itself; later changes by the caller show on the next refresh.
        this.dataBeans = dataBeans;
    }

    public void setDataBeans(List<DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_friend, parent, false));
        // Attached once per holder; the listener is called without a null check, so
        // setOnItemClickListener must come before any click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click-time position follows recycling, but can be RecyclerView.NO_POSITION
                // while an update is pending.
                onItemClickListener.onItemClick(view, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DataBean dataBean = dataBeans.get(position);
        // The launcher icon replaces the avatar when loading fails.
        Glide.with(context).load(dataBean.getHeadImg()).error(R.mipmap.ic_launcher).into(holder.ivHead);
        holder.tvName.setText(dataBean.getNickName());
        // For example, userId 7 is shown as "ID：7".
        holder.tvId.setText("ID：" + dataBean.getUserId());
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    /**
     * The position indexes the adapter's current list, which the caller holds too.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvId;

        ViewHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvId = itemView.findViewById(R.id.tv_id);
        }
    }
}
