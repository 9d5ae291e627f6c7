/*
 * Shows a user's profile in one of two modes, chosen by the "isSreach" extra. In search mode,
 * onCreate parses the "databean" JSON into a DataBean and fills the views from it. The add-friend
 * button is shown unless the profile is the logged-in user, and requestFriends then hides it if
 * that user is already a friend. In the other mode, onStart fetches the "userId" user through
 * NetworkDao.getUserInfo1, and initData fills the same views with the button hidden. Tapping
 * add-friend calls NetworkDao.addFriend and, on success type 0, opens a RongIM private chat and
 * finishes.
 */
package com.telnoto.fu700.message.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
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
import com.telnoto.fu700.login.entity.UserInfoEntity;
import com.telnoto.fu700.message.model.DataBean;
import com.telnoto.fu700.message.model.Friend;
import com.telnoto.fu700.utils.EncryptUtils;
import com.telnoto.fu700.utils.ToastUtils;
import com.telnoto.fu700.view.CircleImageView;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;

import java.util.List;

public class ZiLiaoActivity extends Activity {
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.rl_titleContainer)
    RelativeLayout rlTitleContainer;
    @BindView(R.id.iv_pic)
    RelativeLayout ivPic;
    @BindView(R.id.rl_titleBar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_bj)
    ImageView ivBj;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.tv_detail_age)
    TextView tvDetailAge;
    @BindView(R.id.tv_detail_Id)
    TextView tvDetailId;
    @BindView(R.id.tv_detail_constellation)
    TextView tvDetailConstellation;
    @BindView(R.id.tv_detail_place)
    TextView tvDetailPlace;
    @BindView(R.id.tv_detail_sex)
    TextView tvDetailSex;
    @BindView(R.id.addfriend)
    TextView addfriend;
    @BindView(R.id.live)
    TextView live;
    @BindView(R.id.gexing)
    TextView gexing;
    @BindView(R.id.aihao)
    TextView aihao;


    /**
     * Set only in search mode. The add-friend handler reads it.
     */
    private DataBean dataBean;
    /**
     * Assigned in onCreate, which the lifecycle runs before onStart, so onStart always sees the
     * chosen mode.
     */
    private boolean isSreach;
    private UserInfoEntity userInfoEntity;


    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every onStart, so coming back to the screen in userId mode fetches the
        // profile again.
        if (!isSreach) {
            String userId = getIntent().getStringExtra("userId");
            requestUser(userId);
        }

    }

    /**
     * Asynchronous. The views are filled only when the success callback calls initData. A failure
     * shows the server message and leaves the views unchanged.
     */
    private void requestUser(String userId) {
        NetworkDao.getUserInfo1(userId, new onConnectionFinishLinstener() {
            @Override
            public void onSuccess(int type, Object message) {
                // The cast relies on getUserInfo1 delivering a UserInfoEntity on success.
                userInfoEntity = (UserInfoEntity) message;
                initData();
            }

            @Override
            public void onFail(int type, String message) {
                ToastUtils.showShortToast(message);
            }
        });

    }

    private void initData() {
        // In userId mode the add-friend button is always hidden, which is why the click handler
        // can rely on dataBean.
        addfriend.setVisibility(View.GONE);
        Glide.with(ZiLiaoActivity.this)
                .load(userInfoEntity.getHeadImg())
                .error(R.mipmap.ic_launcher)
                .into(profileImage);
        tvShopName.setText(userInfoEntity.getNickName());
        // + "" turns the numeric id into its decimal text.
        tvDetailId.setText(userInfoEntity.getUserId() + "");

        // The detail fields are filled whether or not a constellation is set.
        if (userInfoEntity != null) {
            if (userInfoEntity.getConstellation() != null) {
                tvDetailConstellation.setText(userInfoEntity.getConstellation());
            }

            tvDetailAge.setText(userInfoEntity.getAge() + "");
            // Sex code 1 shows male (男) and 0 shows female (女). Code -1 or any other value leaves
            // the field at its layout default.
            if (userInfoEntity.getSex() != -1) {
                if (userInfoEntity.getSex() == 1) {
                    tvDetailSex.setText("男");
                } else if (userInfoEntity.getSex() == 0) {
                    tvDetailSex.setText("女");
                }
            }
            if (userInfoEntity.getLiveAdress() != null) {
                tvDetailPlace.setText(userInfoEntity.getLiveAdress());
            }


            // The home address goes into the live view, and only when it is non-null and
            // non-empty.
            if (userInfoEntity.getHomeAdress() != null) {
                if (!userInfoEntity.getHomeAdress().equals("")) {
                    live.setText(userInfoEntity.getHomeAdress());
                }

            }

            if (userInfoEntity.getPersonSign() != null) {
                gexing.setText(userInfoEntity.getPersonSign() );
            }
            if (userInfoEntity.getInterest() != null) {
                aihao.setText(userInfoEntity.getInterest());
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ziliao);
        ButterKnife.bind(this);
        // Defaults to false when the extra is missing, which selects userId mode.
        isSreach = getIntent().getBooleanExtra("isSreach", false);

        if (isSreach) {


            String databean = getIntent().getStringExtra("databean");

            // If the search-mode extra is absent, nothing is filled here, and onStart does not
            // fetch either, so the layout defaults remain.
            if (databean != null) {
                Gson gson = new Gson();
                dataBean = gson.fromJson(databean, DataBean.class);
                //查看的是自己时隐藏加好友按钮
                if (Constant.LOGIN_USERID.equals(dataBean.getUserId() + "")) {
                    addfriend.setVisibility(View.GONE);
                } else {
                    addfriend.setVisibility(View.VISIBLE);
                }


                // Visibility is already set above. The asynchronous friend check that completes
                // later can only hide the button, never show it.
                requestFriends(dataBean.getUserId() + "");

                Glide.with(ZiLiaoActivity.this)
                        .load(dataBean.getHeadImg())
                        .error(R.mipmap.ic_launcher)
                        .into(profileImage);
                tvShopName.setText(dataBean.getNickName());
                tvDetailId.setText(dataBean.getUserId() + "");
                if (dataBean.getUserInfo() != null) {
                    if (dataBean.getUserInfo().getConstellation() != null) {
                        tvDetailConstellation.setText(dataBean.getUserInfo().getConstellation());
                    }
                    if (dataBean.getUserInfo() != null)
                        tvDetailAge.setText(dataBean.getUserInfo().getAge() + "");
                    if (dataBean.getUserInfo().getSex() != -1) {
                        if (dataBean.getUserInfo().getSex() == 1) {
                            tvDetailSex.setText("男");
                        } else if (dataBean.getUserInfo().getSex() == 0) {
                            tvDetailSex.setText("女");
                        }
                    }
                    // The place is shown as "province city" only when both parts are non-null,
                    // e.g. "P" and "C" give "P C".
                    if (dataBean.getUserInfo().getLiveProvinceName() != null &&dataBean.getUserInfo().getLiveCityName()!=null) {
                        tvDetailPlace.setText(dataBean.getUserInfo().getLiveProvinceName() + " " + dataBean.getUserInfo().getLiveCityName());
                    }

                    // The home place also needs a non-empty province name. It is written to the
                    // live view like initData's home address.
                    if (dataBean.getUserInfo().getHomeProvinceName() != null && dataBean.getUserInfo().getHomeCityName() != null) {
                        if (!dataBean.getUserInfo().getHomeProvinceName().equals("")) {
                            live.setText(dataBean.getUserInfo().getHomeProvinceName() + " " + dataBean.getUserInfo().getHomeCityName());
                        }

                    }


                    if (dataBean.getUserInfo().getPersonSign() != null) {
                        gexing.setText(dataBean.getUserInfo().getPersonSign() );
                    }
                    if (dataBean.getUserInfo().getInterestLabel() != null) {
                        if (dataBean.getUserInfo().getInterestLabel().size() > 0) {
                            // Every label is followed by three spaces, including the last, so
                            // ["a","b"] becomes "a   b   ".
                            String in = "";
                            for (String string : dataBean.getUserInfo().getInterestLabel()) {
                                in += string + "   ";
                            }
                            aihao.setText(in);
                        }

                    }

                }
            }

        }
    }

    /**
     * Hides the add-friend button if userId matches any friend's id. Failure leaves the button as
     * onCreate set it.
     */
    private void requestFriends(String userId) {
        NetworkDao.friendList(new onConnectionFinishLinstener() {
            @Override
            public void onSuccess(int type, Object message) {
                // The cast relies on friendList delivering a List<Friend>. An empty list leaves
                // the button unchanged.
                List<Friend> listFriend = (List<Friend>) message;
                for (Friend friend : listFriend) {
                    // Ids are compared as strings, so userId must be the plain decimal id produced
                    // by + "".
                    if (userId.equals(friend.getFriendId() + "")) {
                        addfriend.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(int type, String message) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Glide throws for a destroyed activity, so requests are paused only on the main thread
        // and only while this one isn't destroyed.
        if (Util.isOnMainThread() && !isDestroyed()) {
            Glide.with(this).pauseRequests();
        }
    }


    /**
     * Both cases end the screen only on their own paths: back finishes at once, while add-friend
     * finishes only after a type 0 success.
     */
    @OnClick({R.id.addfriend, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addfriend:
                // dataBean is set only in search mode. In the userId mode, initData hides this
                // button.
                NetworkDao.addFriend(dataBean.getUserId() + "", new onConnectionFinishLinstener() {
                    @Override
                    public void onSuccess(int type, Object message) {
                        // Only success type 0 opens the chat. Any other success type stays on this
                        // screen without feedback.
                        if (type == 0) {
                            // The decimal user id is passed through
                            // EncryptUtils.encryptMD5toString, and the result is used as the
                            // private-chat target id.
                            String s = EncryptUtils.encryptMD5toString(dataBean.getUserId() + "");
                            RongIM.getInstance().startPrivateChat(ZiLiaoActivity.this, s, dataBean.getNickName());
                            // Finishing after the chat starts means that backing out of the chat
                            // does not return to this profile.
                            finish();
                        }
                    }

                    @Override
                    public void onFail(int type, String message) {
                        ToastUtils.showShortToast(message);
                    }
                });
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
