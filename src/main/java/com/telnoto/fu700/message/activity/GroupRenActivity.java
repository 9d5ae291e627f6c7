/*
 * Lists the members of one group and opens a member's profile on tap. The "group" extra is parsed
 * as GroupBean JSON, and its group id drives a NetworkDao.geteGroup fetch. The member whose user
 * id equals the bean's user id is flagged as owner before the list goes to the adapter. The
 * fetched list is kept in a field so a tapped position maps back to its member.
 */
package com.telnoto.fu700.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnoto.fu700.R;
import com.telnoto.fu700.common.impl.onConnectionFinishLinstener;
import com.telnoto.fu700.dao.NetworkDao;
import com.telnoto.fu700.message.model.DataBean;
import com.telnoto.fu700.message.model.GroupBean;
import com.telnoto.fu700.message.widget.GroupRenAdapter;
import com.telnoto.fu700.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class GroupRenActivity extends Activity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rc_chengyuan)
    RecyclerView rcChengyuan;
    private GroupRenAdapter groupRenAdapter;
    private List<DataBean> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addfriendgroud);
        ButterKnife.bind(this);
        // The "group" extra must hold GroupBean JSON, because loadMembers() reads its group id and
        // owner id.
        String group = getIntent().getStringExtra("group");
        Gson gson = new Gson();
        final GroupBean groupBean = gson.fromJson(group, GroupBean.class);
        loadMembers(groupBean);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcChengyuan.setLayoutManager(linearLayoutManager);
        groupRenAdapter = new GroupRenAdapter(this);
        rcChengyuan.setAdapter(groupRenAdapter);
        groupRenAdapter.setOnItemClickListener(new GroupRenAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(GroupRenActivity.this, ZiLiaoActivity.class);
                // Positions line up with the adapter's rows because dataBeans keeps the order of
                // list.
                intent.putExtra("userId", list.get(position).getUserId() + "");
                intent.putExtra("isSreach", false);
                startActivity(intent);
            }
        });
    }

    private void loadMembers(final GroupBean groupBean) {
        NetworkDao.geteGroup(groupBean.getGroupId() + "", new onConnectionFinishLinstener() {
            @Override
            public void onSuccess(int code, Object result) {
                // Kept for the click handler. For example, with owner id 3 and members 3 and 8,
                // member 3 gets setQunZhu(true) and member 8 gets false, both in fetched order.
                list = (List<DataBean>) result;
                List<DataBean> dataBeans = new ArrayList<>();
                for (DataBean dataBean : list) {
                    if (dataBean.getUserId() == groupBean.getUserId()) {
                        dataBean.setQunZhu(true);
                        dataBeans.add(dataBean);
                    } else {
                        dataBean.setQunZhu(false);
                        dataBeans.add(dataBean);
                    }
                }
                groupRenAdapter.setList(dataBeans);
                groupRenAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String result) {
                // A failed fetch only shows the returned message as a toast; the adapter's list is
                // left unchanged.
                ToastUtils.showShortToast(result);
            }
        });
    }

    @OnClick(R.id.btn_left)
    public void onViewClicked() {
        finish();
    }
}
