/*
 * Lists Friend rows in a RecyclerView, each showing an avatar loaded with Glide, a nickname and a
 * tick box. Ticking writes the Friend object in the list directly, so the caller reads the chosen
 * friends back through getDataBeans after the user is done. setDataBeans stores the caller's list
 * itself and does not notify the adapter, so a refresh is up to the caller.
 */
package com.telnoto.fu700.message.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnoto.fu700.R;
import com.telnoto.fu700.message.model.Friend;
import com.telnoto.fu700.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友列表: avatar, nickname and a tick box bound to the friend's add flag.
 */
public class AddGroupRenAdapter extends RecyclerView.Adapter<AddGroupRenAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty, so getItemCount is 0 before setDataBeans; a null list makes getItemCount
     * throw.
     */
    private List<Friend> dataBeans = new ArrayList<>();

    public AddGroupRenAdapter(Context context) {
        this.context = context;
    }

    public void setDataBeans(List<Friend> dataBeans) {
        // The same list object is kept, so later changes by the caller show on the next refresh.
        this.dataBeans = dataBeans;
    }

    public List<Friend> getDataBeans() {
        return dataBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_addgroupren, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Friend friend = dataBeans.get(position);
        // A failed or missing image shows the launcher icon instead.
        Glide.with(context).load(friend.getHeadImg()).error(R.mipmap.ic_launcher).into(holder.ivHead);
        holder.tvName.setText(friend.getNickName());
        // Clearing the old listener first stops setChecked from firing it, which would write this
        // row's state into the friend a recycled holder showed before.
        holder.cbAdd.setOnCheckedChangeListener(null);
        holder.cbAdd.setChecked(friend.isAdd());
        // Captures this row's friend, so each rebind points the box at the current item.
        holder.cbAdd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                friend.setAdd(isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ivHead;
        TextView tvName;
        CheckBox cbAdd;

        /**
         * Looks the views up once per holder, so binding needs no further searches.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            cbAdd = itemView.findViewById(R.id.cb_add);
        }
    }
}
