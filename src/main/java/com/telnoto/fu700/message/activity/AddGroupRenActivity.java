/*
 * Lets the user pick friends and add them to a group whose id comes from the "groupid" intent
 * extra. On start it shows a progress dialog and fires two requests, one for the group's members
 * and one for the friend list. Each successful callback stores its list and calls getFriend, which
 * drops friends already in the group or whose isAgree value is "0", then hands the rest to the
 * adapter. Tapping tv_yaoqing reads the selection back from the adapter and sends the chosen
 * friend ids with the group id. On success it shows a toast and closes the screen.
 */
package com.telnoto.fu700.message.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.telnoto.fu700.R;
import com.telnoto.fu700.common.impl.onConnectionFinishLinstener;
import com.telnoto.fu700.dao.NetworkDao;
import com.telnoto.fu700.message.model.DataBean;
import com.telnoto.fu700.message.model.Friend;
import com.telnoto.fu700.message.widget.AddGroupRenAdapter;
import com.telnoto.fu700.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 增加群好友
 */
public class AddGroupRenActivity extends Activity {

    @BindView(R.id.btn_left)
    ImageView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_head)
    LinearLayout layoutHead;
    @BindView(R.id.tv_yaoqing)
    TextView tvYaoqing;
    @BindView(R.id.addfriendlist)
    RecyclerView addfriendlist;
    private LinearLayoutManager linearLayoutManager;
    private AddGroupRenAdapter addGroupRenAdapter;
    /**
     * Both lists start empty rather than null, so getFriend's null check passes as soon as either
     * request has answered.
     */
    private List<Friend> friends = new ArrayList<>();
    private String groupid;
    private List<DataBean> dataBeans = new ArrayList<>();
    protected MaterialDialog mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addgroupren);
        ButterKnife.bind(this);
        groupid = getIntent().getStringExtra("groupid");
        initData();
        linearLayoutManager = new LinearLayoutManager(AddGroupRenActivity.this);
        addGroupRenAdapter = new AddGroupRenAdapter(AddGroupRenActivity.this);
        addfriendlist.setLayoutManager(linearLayoutManager);
        addfriendlist.setAdapter(addGroupRenAdapter);
    }

    /**
     * 显示进度对话框
     */
    protected void showloadDialog(String title) {
        // Each call builds a new dialog and overwrites mDialog, so goneloadDialog can dismiss only
        // the latest one.
        mDialog = new MaterialDialog.Builder(this)
                .title(title)
                .content("加载中,请稍候...")
                .progress(true, 0)
                .progressIndeterminateStyle(false)
                .show();
    }

    /**
     * 隐藏进度对话框
     */
    protected void goneloadDialog() {
        // Does nothing when no dialog was created or it is already closed.
        if (mDialog != null && mDialog.isShowing()) {
            if (mDialog.isShowing())
                mDialog.dismiss();
        }
    }

    private void initData() {
        showloadDialog("");
        // Concatenating with "" turns a missing extra into the text "null" for this request.
        NetworkDao.geteGroup("" + groupid, new onConnectionFinishLinstener() {
            @Override
            public void onSuccess(int code, Object result) {
                dataBeans = (List<DataBean>) result;
                getFriend();
            }

            @Override
            public void onFail(int code, String result) {
                goneloadDialog();
                // Failure messages containing "character" are not shown as a toast, but the dialog
                // is still closed.
                if (!result.contains("character")) {
                    ToastUtils.showShortToast(result);
                }
            }
        });
        NetworkDao.friendList(new onConnectionFinishLinstener() {
            @Override
            public void onSuccess(int code, Object result) {

                // A null result leaves friends unchanged and skips getFriend, so this path does
                // not close the dialog.
                if (result != null) {

                    friends = (List<Friend>) result;
                    getFriend();

                }


            }

            @Override
            public void onFail(int code, String result) {
                goneloadDialog();
                ToastUtils.showShortToast(result);
            }
        });
    }

    @OnClick({R.id.btn_left, R.id.tv_yaoqing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.tv_yaoqing:

                String userId = "";
                // Reads the list back from the adapter, whose entries carry the isAdd flags that
                // the selection is taken from.
                friends = addGroupRenAdapter.getDataBeans();
                for (Friend friend : friends) {

                    if (friend.isAdd()) {
                        // Each chosen id is followed by a comma, e.g. ids 5 and 9 give "5,9,", and
                        // the trailing comma is sent as is.
                        userId = userId + friend.getFriendId() + ",";
                    }

                }
                // When nothing is selected, userId is still the starting literal, so this shows
                // the prompt and skips the request.
                if (userId == "") {
                    ToastUtils.showShortToast("请选择要添加的新成员");
                    break;
                }


                NetworkDao.pullphele("" + userId, groupid, new onConnectionFinishLinstener() {
                    @Override
                    public void onSuccess(int code, Object result) {
                        ToastUtils.showShortToast("添加成功");
                        // The screen closes only on success; on failure it stays open.
                        finish();
                    }

                    @Override
                    public void onFail(int code, String result) {
                        if (!result.contains("character")) {
                            ToastUtils.showShortToast(result);
                        }
                    }
                });


                break;
        }
    }

    /**
     * Runs from both request callbacks, so it may filter while one list is still empty. The later
     * call repeats the filtering on the current friends list.
     */
    public void getFriend() {

        if (dataBeans == null || friends == null) {
            return;
        }
        goneloadDialog();
        // For each group member, the inner loop removes every friend with that member's id or with
        // isAgree "0". Because this removal sits inside the member loop, nothing is removed when
        // the group has no members.
        for (DataBean d : dataBeans) {
            for (int i = 0; i < friends.size(); i++) {
                if (d.getUserId() == friends.get(i).getFriendId()
                    || friends.get(i).getIsAgree().equals("0")) {
                    friends.remove(i);
                    // Stepping i back keeps the next friend, which shifted into slot i, from being
                    // skipped: with [A, B] and A removed at 0, i goes to -1, then 0, and B is
                    // checked.
                    i--;
                }
            }
        }
        // The adapter receives the filtered list itself, and notifyDataSetChanged redraws every
        // row.
        addGroupRenAdapter.setDataBeans(friends);
        addGroupRenAdapter.notifyDataSetChanged();
    }
}
