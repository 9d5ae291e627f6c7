/*
 * Shows a group's profile and lets the user join, rename, disband or leave it. onCreate parses the
 * group JSON from the "groupBean" extra and fills in the name and id. It then picks the join
 * controls or the member controls from the "isAdd" flag, and the owner-only controls by comparing
 * Constant.LOGIN_USERID with the group's user id. Because onStart runs after onCreate, groupBean
 * is already parsed when onStart calls loadMembers. loadMembers then passes the members to show(),
 * which fills the avatars and count and switches to member controls when the logged-in user is
 * listed. Clicks open related screens or call NetworkDao. The popup from "more" reads isDele, set
 * in onCreate, to offer disband or leave.
 */
package com.telnoto.fu700.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.telnoto.fu700.R;
import com.telnoto.fu700.common.Constant;
import com.telnoto.fu700.common.impl.onConnectionFinishLinstener;
import com.telnoto.fu700.dao.NetworkDao;
import com.telnoto.fu700.message.model.DataBean;
import com.telnoto.fu700.message.model.GroupBean;
import com.telnoto.fu700.utils.ToastUtils;
import com.telnoto.fu700.view.CircleImageView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 在onstart方法中拿到groupbean里面的id 查询群组里面的成员列表
 */
public class GroupZiLiaoActivity extends Activity {


    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.iv_bj)
    ImageView ivBj;
    @BindView(R.id.groups)
    RelativeLayout groups;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.set)
    TextView set;
    @BindView(R.id.qunName)
    RelativeLayout qunName;
    @BindView(R.id.iv_pic)
    RelativeLayout ivPic;
    @BindView(R.id.chengyuan)
    TextView chengyuan;
    @BindView(R.id.img1)
    CircleImageView img1;
    @BindView(R.id.img2)
    CircleImageView img2;
    @BindView(R.id.img3)
    CircleImageView img3;
    @BindView(R.id.iv_add)
    CircleImageView ivAdd;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.update)
    LinearLayout update;
    @BindView(R.id.rl_titleBar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.addgroup)
    TextView addgroup;
    @BindView(R.id.rl_titleContainer)
    RelativeLayout rlTitleContainer;
    @BindView(R.id.ed_update)
    EditText edUpdate;
    @BindView(R.id.updatename)
    TextView updatename;
    private String groupJson;
    /**
     * Holds the member list from the last successful load; it is only written here.
     */
    private List<DataBean> list;
    /**
     * True when the logged-in user owns the group; showPopWindow uses it to offer disband instead
     * of leave.
     */
    private boolean isDele;
    private GroupBean groupBean;

    /**
     * Queries members by the group id as text. On failure an empty list is shown, so every avatar
     * is hidden and the count reads "0 名成员". The success result is cast to List<DataBean>
     * unchecked, so NetworkDao must deliver that type.
     */
    private void loadMembers() {
        NetworkDao.geteGroup(groupBean.getGroupId() + "", new onConnectionFinishLinstener() {
            @Override
            public void onSuccess(int code, Object result) {
                list = (List<DataBean>) result;
                show(list);
            }

            @Override
            public void onFail(int code, String result) {
                show(new ArrayList<DataBean>());
            }
        });
    }

    /**
     * Shows up to three avatars in list order, hiding unused slots. For two members, img1 and img2
     * load and img3 is GONE. For five members, all three load and the label reads "5 名成员". Each
     * avatar falls back to an error image if loading fails.
     */
    private void show(List<DataBean> list) {

        if (list.size() == 0) {
            img1.setVisibility(View.GONE);
            img2.setVisibility(View.GONE);
            img3.setVisibility(View.GONE);
        } else if (list.size() == 1) {
            img1.setVisibility(View.VISIBLE);
            img2.setVisibility(View.GONE);
            img3.setVisibility(View.GONE);
            Glide.with(this).load(list.get(0).getHeadImg()).error(R.mipmap.banner_jiazaishibai).into(img1);

        } else if (list.size() == 2) {
            img1.setVisibility(View.VISIBLE);
            img2.setVisibility(View.VISIBLE);
            img3.setVisibility(View.GONE);
            Glide.with(this).load(list.get(0).getHeadImg()).error(R.mipmap.banner_jiazaishibai).into(img1);
            Glide.with(this).load(list.get(1).getHeadImg()).error(R.mipmap.banner_jiazaishibai).into(img2);
        } else if (list.size() >= 3) {
            img1.setVisibility(View.VISIBLE);
            img2.setVisibility(View.VISIBLE);
            img3.setVisibility(View.VISIBLE);
            Glide.with(this).load(list.get(0).getHeadImg()).error(R.mipmap.banner_jiazaishibai).into(img1);
            Glide.with(this).load(list.get(1).getHeadImg()).error(R.mipmap.banner_jiazaishibai).into(img2);
            Glide.with(this).load(list.get(2).getHeadImg()).error(R.mipmap.banner_jiazaishibai).into(img3);
        }
        chengyuan.setText(list.size() + " 名成员");

        // The whole list is scanned; a match only turns member controls on and never turns them
        // off, so onCreate's visibility stays when no member matches. The displayed nickname is
        // that of the last matching entry.
        for (DataBean dataBean : list) {
            if (Constant.LOGIN_USERID.equals(dataBean.getUserId() + "")) {
                addgroup.setVisibility(View.GONE);
                more.setVisibility(View.VISIBLE);
                ivAdd.setVisibility(View.VISIBLE);
                set.setText(dataBean.getNickName());
            }
        }
    }

    /**
     * Reloads on every start, so coming back from the add-member or nickname screens refreshes
     * avatars, count and nickname.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadMembers();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupzuliao);
        // Views must be bound before any field below is touched.
        ButterKnife.bind(this);
        // The raw JSON is kept and forwarded as is to GroupRenActivity and UpdateQunActivity.
        // groupBean is the parsed copy used here for the id, name and owner.
        groupJson = getIntent().getStringExtra("groupBean");
        // Set to true by the group search screen, which opens this screen for a group the user may
        // join.
        boolean isAdd = getIntent().getBooleanExtra("isAdd", false);
        Gson gson = new Gson();
        groupBean = gson.fromJson(groupJson, GroupBean.class);
        if (isAdd) {
            //居群查询的群资料
            addgroup.setVisibility(View.VISIBLE);
            more.setVisibility(View.GONE);
            update.setVisibility(View.GONE);
            ivAdd.setVisibility(View.GONE);

        } else {
            // The owner check below runs after this branch and sets update's visibility again. For
            // example, with isAdd true and the user as owner, update ends VISIBLE.
            addgroup.setVisibility(View.GONE);
            more.setVisibility(View.VISIBLE);
            update.setVisibility(View.VISIBLE);
            ivAdd.setVisibility(View.VISIBLE);
        }

        profileImage.setImageDrawable(getResources().getDrawable(R.drawable.qunzu_icon));
        tvShopName.setText(groupBean.getGroupName());
        tvId.setText("ID: " + groupBean.getGroupId());
        // The id is joined with "" so it compares as text with the stored login id.
        if (Constant.LOGIN_USERID.equals(groupBean.getUserId() + "")) {
            //群主自己
            isDele = true;
            update.setVisibility(View.VISIBLE);
        } else {
            //不是群主
            isDele = false;
            update.setVisibility(View.GONE);
        }

        // The confirm button for the inline rename is shown only while the field has text.
        // Clearing the field hides it and keeps the field focusable.
        edUpdate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    updatename.setVisibility(View.VISIBLE);
                } else {
                    updatename.setVisibility(View.GONE);
                    edUpdate.setFocusable(true);
                    edUpdate.setFocusableInTouchMode(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick({R.id.iv_back, R.id.groups, R.id.qunName, R.id.iv_add, R.id.more, R.id.addgroup,R.id.update,R.id.updatename})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.groups:
                // Passes the raw JSON on, under the key "group", instead of re-serializing
                // groupBean.
                Intent intent = new Intent(GroupZiLiaoActivity.this, GroupRenActivity.class);
                intent.putExtra("group", groupJson);
                startActivity(intent);
                //跳转群成员
                break;
            case R.id.qunName:
                Intent intent1 = new Intent(GroupZiLiaoActivity.this, SettingNickNameActivity.class);
                intent1.putExtra("GroudId",groupBean.getGroupId()+"");
                startActivity(intent1);
                break;
            case R.id.iv_add:
                //群里面添加成员
                Intent intent2 = new Intent(GroupZiLiaoActivity.this, AddGroupRenActivity.class);
                intent2.putExtra("groupid",groupBean.getGroupId()+"");
                startActivity(intent2);
                break;
            case R.id.more:
                //弹出
                showPopWindow();
                break;
            case R.id.addgroup:
                //加入群组
                NetworkDao.addGroup(groupBean.getGroupName(), groupBean.getGroupId()+"", new onConnectionFinishLinstener() {
                    @Override
                    public void onSuccess(int code, Object result) {
                        ToastUtils.showShortToast("加入成功");
                        finish();
                    }
                    @Override
                    public void onFail(int code, String result) {
                        ToastUtils.showShortToast(result);
                    }
                });
                break;

            case R.id.update:
                Intent updateIntent = new Intent(GroupZiLiaoActivity.this, UpdateQunActivity.class);
                updateIntent.putExtra("group", groupJson);
                // Request code 1; onActivityResult ignores it and reacts only to result code 3.
                startActivityForResult(updateIntent, 1);
                break;

            case R.id.updatename:
                if (edUpdate.getText().toString().trim()!=null){
                    // The trimmed name must have at least two characters and must differ from
                    // groupBean's name. That is the name the screen was opened with, because a
                    // rename here doesn't update groupBean.
                    if (edUpdate.getText().toString().trim().length()<2){
                        ToastUtils.showShortToast("请输入两位以上的群名称");
                    }else if (edUpdate.getText().toString().trim().equals(groupBean.getGroupName())){
                        ToastUtils.showShortToast("请输入不同的用户名");
                    }else {
                        //修改群名称
                        NetworkDao.updateGroup(edUpdate.getText().toString().trim(), ""+groupBean.getGroupId(), new onConnectionFinishLinstener() {
                            @Override
                            public void onSuccess(int code, Object result) {
                                ToastUtils.showShortToast("修改成功");
                                tvShopName.setText(edUpdate.getText().toString().trim());
                                edUpdate.setText("");
                            }

                            @Override
                            public void onFail(int code, String result) {
                                ToastUtils.showShortToast(result);
                            }
                        });
                    }
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result of 3 with a non-null "name" extra replaces the shown title; any other result
        // leaves the screen unchanged.
        if (resultCode == 3) {
            String name = data.getStringExtra("name");
            if (name != null) {
                tvShopName.setText(name);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide throws for a destroyed activity, so requests are paused only on the main thread
        // and only while this one isn't destroyed.
        if (Util.isOnMainThread() && !isDestroyed())
            Glide.with(this).pauseRequests();
    }

    /**
     * Kept in a field so the network callbacks below can dismiss it.
     */
    private PopupWindow popupWindow;

    /**
     * Builds a new popup from pop_dele on each call. Exactly one of disband or leave is shown,
     * chosen by isDele, and bg is hidden in both cases.
     */
    private void showPopWindow() {
        View view = LayoutInflater.from(GroupZiLiaoActivity.this).inflate(R.layout.pop_dele, null);
        TextView tv_dele = view.findViewById(R.id.tv_dele);
        TextView tv_out = view.findViewById(R.id.tv_out);
        TextView back = view.findViewById(R.id.back);
        View bg = view.findViewById(R.id.bg);
        if (isDele) {
            bg.setVisibility(View.GONE);
            tv_dele.setVisibility(View.VISIBLE);
            tv_out.setVisibility(View.GONE);
        } else {
            bg.setVisibility(View.GONE);
            tv_dele.setVisibility(View.GONE);
            tv_out.setVisibility(View.VISIBLE);
        }

        // With focusable set, a background drawable and outside touch enabled, a tap outside the
        // popup dismisses it.
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_dele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disbands the group. On success the caller gets result code 3 with "isdele" true
                // and this screen finishes. On failure the popup closes and the screen stays.
                NetworkDao.deleteGroup(groupBean.getGroupId() + "", new onConnectionFinishLinstener() {
                    @Override
                    public void onSuccess(int code, Object result) {
                        ToastUtils.showShortToast("已解散");
                        popupWindow.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("isdele", true);
                        setResult(3, intent);
                        finish();
                    }

                    @Override
                    public void onFail(int code, String result) {
                        ToastUtils.showShortToast(result);
                        popupWindow.dismiss();
                    }
                });
            }
        });
        tv_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the group, reporting back the same result code 3 and "isdele" extra as a
                // disband.
                NetworkDao.goBackGroup(groupBean.getGroupId() + "", new onConnectionFinishLinstener() {
                    @Override
                    public void onSuccess(int code, Object result) {
                        ToastUtils.showShortToast("已退出");
                        popupWindow.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("isdele", true);
                        setResult(3, intent);
                        finish();
                    }

                    @Override
                    public void onFail(int code, String result) {
                        ToastUtils.showShortToast(result);
                        popupWindow.dismiss();
                    }
                });
            }
        });
        // Uses more only for its window; the popup sits at the bottom edge of the screen.
        popupWindow.showAtLocation(more,
                Gravity.BOTTOM, 0, 0);
    }

}
