/*
 * Lists group members as DataBean rows with avatar, nickname and an owner mark, and reports row
 * clicks through an optional OnItemClickListener. Unlike the other list adapters here, the click
 * listener is set again on every bind and checks for null, so the adapter works with no listener
 * set. setList keeps the caller's list without notifying the adapter.
 */
package com.telnoto.fu700.message.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnoto.fu700.R;
import com.telnoto.fu700.message.model.DataBean;
import com.telnoto.fu700.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员列表: avatar, nickname and the 群主 mark for the owner.
 */
public class GroupRenAdapter extends RecyclerView.Adapter<GroupRenAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty, so an adapter with no list shows no rows; a null list makes getItemCount
     * throw.
     */
    private List<DataBean> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public GroupRenAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_groupren, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        DataBean dataBean = list.get(position);
        // Falls back to the launcher icon when the image cannot be loaded.
        Glide.with(context).load(dataBean.getHeadImg()).error(R.mipmap.ic_launcher).into(holder.ivHead);
        holder.tvName.setText(dataBean.getNickName());
        // Both branches set the visibility, so a recycled row never keeps the owner mark from an
        // earlier member.
        holder.tvQunzhu.setVisibility(dataBean.isQunZhu() ? View.VISIBLE : View.GONE);
        // Setting a new listener on each bind replaces the one from the previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it follows later moves.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Gets the clicked row and its adapter position, which can be RecyclerView.NO_POSITION during
     * a pending update.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ivHead;
        TextView tvName;
        TextView tvQunzhu;

        ViewHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvQunzhu = itemView.findViewById(R.id.tv_qunzhu);
        }
    }
}
