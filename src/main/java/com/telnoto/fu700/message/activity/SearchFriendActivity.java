/*
 * Searches users or groups by text and, in group mode, creates a group. The "createGroup" extra
 * read in onCreate picks the mode for the life of the screen. Group mode uses GroupAdapter and
 * shows the create panel while the search box is empty; user mode uses SearchFriendAdapter and
 * keeps the panel hidden. The search button calls request(), whose result replaces dataBeans or
 * groupBeans and refreshes the adapter. An item click then opens a user profile or the group
 * profile in join mode. Any result returned to this screen sets GroupFragment.isGroup11 and closes
 * it.
 */
package com.telnoto.fu700.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnoto.fu700.R;
import com.telnoto.fu700.common.impl.onConnectionFinishLinstener;
import com.telnoto.fu700.dao.NetworkDao;
import com.telnoto.fu700.message.fragment.GroupFragment;
import com.telnoto.fu700.message.model.DataBean;
import com.telnoto.fu700.message.model.GroupBean;
import com.telnoto.fu700.message.widget.GroupAdapter;
import com.telnoto.fu700.message.widget.LoadDialog;
import com.telnoto.fu700.message.widget.SearchFriendAdapter;
import com.telnoto.fu700.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SearchFriendActivity extends Activity {
    private static final int SEARCH_PHONE = 10;
    private static final int ADD_FRIEND = 11;
    private static final int CLICK_CONVERSATION_USER_PORTRAIT = 1;
    /**
     * Only the adapter for the current mode is created and the other stays null; the null checks
     * in onCreate and the mode checks elsewhere depend on this.
     */
    private SearchFriendAdapter searchFriendAdapter;
    private GroupAdapter groupAdapter;
    @BindView(R.id.btn_left)
    ImageView btnLeft;
    @BindView(R.id.layout_head)
    LinearLayout layoutHead;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.tv_sreach)
    TextView tvSreach;
    @BindView(R.id.rc_friend)
    RecyclerView rcFriend;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.creat)
    Button creat;
    @BindView(R.id.creategroup)
    LinearLayout creategroup;
    /**
     * Handed to the adapter at construction and later replaced by each search result. Item clicks
     * index into the current reference, so it must match what the adapter shows.
     */
    private List<DataBean> dataBeans = new ArrayList<>();
    private List<GroupBean> groupBeans = new ArrayList<>();
    private boolean createGroup;

    @OnClick({R.id.btn_left, R.id.tv_sreach, R.id.creat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.tv_sreach:
                // The first check rejects empty text and the second rejects whitespace-only text.
                // The query is trimmed, so "  ab " searches for "ab".
                if (!searchEdit.getText().toString().equals("") && !searchEdit.getText().toString().trim().isEmpty()) {

                    request(searchEdit.getText().toString().trim(), createGroup);
                } else {
                    if (createGroup) {
                        ToastUtils.showShortToast("请输入要搜索的群昵称");
                    } else {
                        ToastUtils.showShortToast("请输入要搜索的id或昵称");
                    }

                }
                break;
            case R.id.creat:
                // Length is counted before trimming, so "a " (length 2) is accepted while "a" is
                // refused.
                if (edName.getText().toString().length() < 2) {
                    ToastUtils.showShortToast("请输入两位以上的群名称");
                } else {
                    NetworkDao.createGroup(edName.getText().toString(), new onConnectionFinishLinstener() {
                        @Override
                        public void onSuccess(int code, Object result) {
                            ToastUtils.showShortToast("创建成功");
                            finish();
                        }

                        @Override
                        public void onFail(int code, String result) {
                            ToastUtils.showShortToast("创建失败");
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);


        createGroup = getIntent().getBooleanExtra("createGroup", false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        rcFriend.setLayoutManager(linearLayoutManager);
        if (createGroup) {
            rcFriend.setLayoutManager(linearLayoutManager);
            groupAdapter = new GroupAdapter(this);
            rcFriend.setAdapter(groupAdapter);
            searchEdit.setHint("请输入群名称");
        } else {
            searchFriendAdapter = new SearchFriendAdapter(this, dataBeans);
            rcFriend.setAdapter(searchFriendAdapter);
            creategroup.setVisibility(View.GONE);
            searchEdit.setHint("请输入id或昵称");
        }
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // In group mode, clearing the box drops earlier results and shows the create panel
                // again; typing any text hides it. In user mode the panel stays hidden.
                if (charSequence.length() == 0) {

                    if (createGroup) {
                        if (groupBeans.size() > 0) {
                            groupBeans.clear();
                            groupAdapter.setList(groupBeans);
                            groupAdapter.notifyDataSetChanged();
                        }
                        creategroup.setVisibility(View.VISIBLE);
                    }
                    else {
                        creategroup.setVisibility(View.GONE);
                    }

                } else {
                    creategroup.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        if (searchFriendAdapter != null) {
            searchFriendAdapter.setOnItemClickListener(new SearchFriendAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Acts only while this window has focus. It sends the clicked user as JSON and
                    // closes this screen.
                    if (hasWindowFocus()) {
                        Intent intent = new Intent(SearchFriendActivity.this, ZiLiaoActivity.class);
                        Gson gson = new Gson();
                        intent.putExtra("databean", gson.toJson(dataBeans.get(position)));
                        intent.putExtra("isSreach", true);
                        startActivity(intent);
                        finish();
                    }


                }
            });
        }

        if (groupAdapter != null) {
            groupAdapter.setOnItemClickListener(new GroupAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // isAdd true makes the group profile show the join button. Request code 1
                    // routes the profile's return to onActivityResult.
                    if (hasWindowFocus()) {
                        Intent intent = new Intent(SearchFriendActivity.this, GroupZiLiaoActivity.class);
                        Gson gson = new Gson();
                        intent.putExtra("groupBean", gson.toJson(groupBeans.get(position)));
                        intent.putExtra("isAdd", true);
                        startActivityForResult(intent, 1);
                    }

                }
            });

        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for any request and result code, including a cancel, so returning from the group
        // profile always closes the search.
        GroupFragment.isGroup11 = true;
        finish();
    }

    /**
     * LoadDialog is shown before the call and dismissed in both callbacks. A null result, an empty
     * list and a failure all show the same "not found" toast.
     */
    private void request(String searchname, boolean issearchgroup) {

        if (issearchgroup) {


            LoadDialog.show(this);
            NetworkDao.sreachGroup(searchname, new onConnectionFinishLinstener() {
                @Override
                public void onSuccess(int code, Object result) {
                    LoadDialog.dismiss(getApplication());

                    if (result != null) {
                        // The reference is replaced, not the contents copied, so later item clicks
                        // read from this new list.
                        groupBeans = (List<GroupBean>) result;


                        groupAdapter.setList(groupBeans);
                        groupAdapter.notifyDataSetChanged();
                        if (groupBeans.size() == 0) {
                            ToastUtils.showShortToast("无此群组");
                        }
                    } else {
                        ToastUtils.showShortToast("无此群组");
                    }

                }

                @Override
                public void onFail(int code, String result) {
                    LoadDialog.dismiss(getApplication());

                    ToastUtils.showShortToast("无此群组");
                }
            });
        } else {
            LoadDialog.show(this);
            NetworkDao.sreachFriend(searchname, new onConnectionFinishLinstener() {
                @Override
                public void onSuccess(int code, Object result) {
                    LoadDialog.dismiss(getApplication());
                    if (result != null) {
                        // dataBeans is reassigned and handed to the adapter, keeping click
                        // positions aligned with the shown rows.
                        dataBeans = (List<DataBean>) result;

                        searchFriendAdapter.setDataBeans(dataBeans);
                        searchFriendAdapter.notifyDataSetChanged();
                        if (dataBeans.size() == 0) {
                            ToastUtils.showShortToast("无此用户");
                        }
                    } else {
                        ToastUtils.showShortToast("无此用户");
                    }

                }

                @Override
                public void onFail(int code, String result) {
                    LoadDialog.dismiss(getApplication());

                    ToastUtils.showShortToast("无此用户");
                }
            });
        }
    }

}
