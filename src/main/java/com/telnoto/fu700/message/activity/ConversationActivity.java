/*
 * Hosts one chat screen: it reads the conversation type, target id and title from the launching
 * URI, sets the title bar's group or friend icon, and attaches the chat fragment. The static
 * chatFriend and chatGroup are shared by every instance and outlive it, and they decide which icon
 * shows and what tapping it opens. Group member lists come from NetworkDao.geteGroup and go, keyed
 * by MD5-hashed user ids, to the call kit, the IM member provider and the group user cache. The
 * activity also listens to the IM connection and reconnects with the stored token when the link
 * drops.
 */
package com.telnoto.fu700.message.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnoto.fu700.App;
import com.telnoto.fu700.R;
import com.telnoto.fu700.common.Constant;
import com.telnoto.fu700.common.impl.onConnectionFinishLinstener;
import com.telnoto.fu700.dao.NetworkDao;
import com.telnoto.fu700.message.model.DataBean;
import com.telnoto.fu700.message.model.Friend;
import com.telnoto.fu700.message.model.GroupBean;
import com.telnoto.fu700.utils.EncryptUtils;
import com.google.gson.Gson;
import com.yanzhenjie.loading.dialog.LoadingDialog;

import io.rong.callkit.RongCallKit;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationActivity extends FragmentActivity implements View.OnClickListener, RongIMClient.ConnectionStatusListener {
    private final String TextTypingTitle = "对方正在输入...";
    private final String VoiceTypingTitle = "对方正在讲话...";
    /**
     * Static, so the value carries from one chat screen to the next; the back button and the back
     * key both replace it with a new Friend before leaving.
     */
    public static Friend chatFriend;
    public static GroupBean chatGroup;
    public static final int SET_TEXT_TYPING_TITLE = 1;
    public static final int SET_VOICE_TYPING_TITLE = 2;
    public static final int SET_TARGET_ID_TITLE = 0;
    private ImageView groupIcon, friendIcon;
    private SharedPreferences sp;
    private String TAG = ConversationActivity.class.getSimpleName();
    private TextView title;
    private ImageView button;
    private boolean isFromPush = false;
    private Handler mHandler;
    private LoadingDialog mDialog;
    private ConversationFragment fragment;
    private Group groupInfo;
    private RongCallKit.OnGroupMembersResult mCallMemberResult;
    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private String mTitle;

    public static void setGroup(GroupBean groupBean) {
        chatGroup = groupBean;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);
        // Registers this activity as the IM connection listener, so onChanged below reacts to
        // connection changes.
        RongIM.setConnectionStatusListener(this);
        sp = getSharedPreferences("config", MODE_PRIVATE);
        mDialog = new LoadingDialog(this);
        button = findViewById(R.id.btn_left);
        title = findViewById(R.id.tv_title);
        final Intent intent = getIntent();
        // The launching URI carries targetId and title as query parameters, and its last path
        // segment names the conversation type.
        mTargetId = intent.getData().getQueryParameter("targetId");
        mTitle = intent.getData().getQueryParameter("title");
        groupIcon = findViewById(R.id.iv_icon);
        friendIcon = findViewById(R.id.iv_icon2);
        title.setText(mTitle);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Resets the shared friend before finishing, so the friend stored for this chat is
                // not read by the next chat screen.
                chatFriend = new Friend();
                finish();
            }
        });
        RongUserInfoManager.getInstance().getUserInfo(mTargetId);
        // All setup below is skipped when targetId is "10000": then no type, icon handler, member
        // provider or fragment is set here; a null targetId still passes.
        if (intent != null && intent.getData() != null && (mTargetId == null || !mTargetId.equals("10000"))) {
            // For example, a URI ending in /conversation/group gives "GROUP" and so
            // ConversationType.GROUP; valueOf throws IllegalArgumentException for a segment that
            // names no type.
            mConversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));
            if (mConversationType.equals(Conversation.ConversationType.GROUP)) {
                if (chatGroup == null) {
                    groupIcon.setVisibility(View.GONE);
                    friendIcon.setVisibility(View.GONE);
                } else {
                    groupIcon.setVisibility(View.VISIBLE);
                    friendIcon.setVisibility(View.GONE);
                }

                // Loads members only to fill the group user cache with nicknames; no call is
                // waiting on this load.
                getGroupMembersForCall(false);
                groupIcon.setBackground(getResources().getDrawable(R.drawable.icon2_menu));
                // An empty or null title hides the group icon even when a group bean was set.
                if ("".equals(mTitle) || mTitle == null) {
                    groupIcon.setVisibility(View.GONE);
                }
            } else {
                // A non-group chat shows the friend icon only when chatFriend holds a non-zero
                // friend id; otherwise both icons stay hidden.
                if (chatFriend != null && chatFriend.getFriendId() != 0) {
                    groupIcon.setVisibility(View.GONE);
                    friendIcon.setVisibility(View.VISIBLE);
                    friendIcon.setBackground(getResources().getDrawable(R.drawable.icon1_menu));
                } else {
                    if (mTargetId.length() > 13) {
                        groupIcon.setVisibility(View.GONE);
                        friendIcon.setVisibility(View.GONE);
                    } else {
                        groupIcon.setVisibility(View.GONE);
                        friendIcon.setVisibility(View.GONE);
                    }
                }
            }
            friendIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without chatFriend the profile screen opens with no userId extra.
                    Intent intent1 = new Intent(ConversationActivity.this, ZiLiaoActivity.class);
                    if (chatFriend != null) {
                        intent1.putExtra("userId", chatFriend.getFriendId() + "");
                        intent1.putExtra("isSreach", false);
                    }
                    startActivity(intent1);
                }
            });
            groupIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ConversationActivity.this, GroupZiLiaoActivity.class);
                    Gson gson = new Gson();
                    GroupBean groupBean = new GroupBean();
                    // parseInt throws NumberFormatException if targetId is not a decimal integer.
                    groupBean.setGroupId(Integer.parseInt(mTargetId));
                    groupBean.setGroupName(mTitle);
                    // This is reachable only while the icon is visible, and that requires
                    // chatGroup to be set.
                    groupBean.setUserId(chatGroup.getUserId());
                    String json = gson.toJson(groupBean);
                    intent.putExtra("groupBean", json);
                    intent.putExtra("isAdd", false);
                    // Request code 1; the detail screen's answer comes back through
                    // onActivityResult.
                    startActivityForResult(intent, 1);
                }
            });

            // The provider is set globally, so each new chat screen replaces it. It returns null,
            // and the members are delivered later through the result kept in mCallMemberResult.
            RongCallKit.setGroupMemberProvider(new RongCallKit.GroupMembersProvider() {
                @Override
                public ArrayList<String> getMemberList(String groupId, RongCallKit.OnGroupMembersResult result) {
                    getGroupMembersForCall(true);
                    mCallMemberResult = result;
                    return null;
                }
            });
            //push消息分发处理
            isPushMessage(intent);
            // Registered globally and ignoring the group id s, so any IM member lookup is answered
            // with the members of the latest screen's targetId.
            RongIM.getInstance().setGroupMembersProvider(new RongIM.IGroupMembersProvider() {
                @Override
                public void getGroupMembers(String s, RongIM.IGroupMemberCallback iGroupMemberCallback) {
                    getGroupMembersForIM(iGroupMemberCallback);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 3 with isdele=true closes this conversation; any other result goes to
        // default handling.
        if (resultCode == 3) {
            boolean isdele = data.getBooleanExtra("isdele", false);
            if (isdele) {
                finish();
            } else {
                super.onActivityResult(requestCode, resultCode, data);

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 判断消息是否是 push 消息
     */
    private void isPushMessage(Intent intent) {

        // Decides whether to attach the chat fragment now. A rong URI with isFromPush=true only
        // sets isFromPush. With isFromPush=false it attaches the fragment unless the path contains
        // conversation/system. A URI without that parameter attaches it unless the IM link is
        // DISCONNECTED.
        if (intent == null || intent.getData() == null)
            return;
        //push或通知过来
        if (intent.getData().getScheme().equals("rong") && intent.getData().getQueryParameter("isFromPush") != null) {
            //通知过来携带的push字段
            if (intent.getData().getQueryParameter("isFromPush").equals("true")) {
                if (mDialog != null && !mDialog.isShowing()) {
                }
                isFromPush = true;
            } else {
                if (!intent.getData().getPath().contains("conversation/system"))
                    enterFragment(mConversationType, mTargetId);
            }
        } else if (RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)) {
            if (mDialog != null && !mDialog.isShowing()) {
            }
        } else {
            enterFragment(mConversationType, mTargetId);
        }
    }

    /**
     * 加载会话页面 ConversationFragment
     *
     * @param mConversationType 会话类型
     * @param mTargetId         会话 id
     */
    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {

        fragment = new ConversationFragment();
        Uri mUri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();

        fragment.setUri(mUri);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.rong_content, fragment);
        // Allows the commit even after the activity's state was saved, at the cost of losing this
        // fragment change if that state is restored.
        transaction.commitAllowingStateLoss();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key resets the shared friend, the same as the title bar button.
            chatFriend = new Friend();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * When forCall is true, it answers a waiting call with the members' MD5-hashed ids, leaving out
     * the logged-in user. When forCall is false, it caches each member's nickname under the same
     * hashed id.
     */
    public void getGroupMembersForCall(final boolean forCall) {
        NetworkDao.geteGroup(mTargetId, new onConnectionFinishLinstener() {
            @Override
            public void onSuccess(int code, Object result) {
                if (forCall) {
                    ArrayList<String> list = new ArrayList<>();
                    for (DataBean dataBean : (List<DataBean>) result) {
                        // LOGIN_USERID is compared as a string. For example, members 5 and 7 with
                        // login id "5" give a list holding only the MD5 of "7".
                        if (!Constant.LOGIN_USERID.equals("" + dataBean.getUserId())) {
                            String s = EncryptUtils.encryptMD5toString(dataBean.getUserId() + "");
                            list.add(s);
                        }
                    }
                    // Answers the call kit request stored by the provider registered in onCreate.
                    mCallMemberResult.onGotMemberList(list);
                } else {
                    for (DataBean dataBean : (List<DataBean>) result) {
                        String s = EncryptUtils.encryptMD5toString(dataBean.getUserId() + "");

                        // Each entry pairs this group's targetId and the hashed id with the
                        // member's nickname, the same hashed form used as the user id in
                        // getGroupMembersForIM.
                        RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(mTargetId, s, dataBean.getNickName()));
                    }
                }
            }

            @Override
            public void onFail(int code, String result) {
                // no call is waiting for members when loading them for the group cache
                if (mCallMemberResult != null) {
                    mCallMemberResult.onGotMemberList(new ArrayList<String>());
                }

            }
        });
    }

    /**
     * Fetches the group's members and answers the IM callback with one UserInfo per member: the
     * MD5 of the user id, the nickname and the head image URI. A failed fetch still answers, with
     * an empty list.
     */
    public void getGroupMembersForIM(RongIM.IGroupMemberCallback callback) {
        NetworkDao.geteGroup(mTargetId, new onConnectionFinishLinstener() {
            @Override
            public void onSuccess(int code, Object result) {
                ArrayList<UserInfo> list = new ArrayList<>();
                for (DataBean dataBean : (List<DataBean>) result) {
                    String s = EncryptUtils.encryptMD5toString(dataBean.getUserId() + "");

                    UserInfo userInfo = new UserInfo(s, dataBean.getNickName(), Uri.parse(dataBean.getHeadImg()));
                    list.add(userInfo);
                }
                callback.onGetGroupMembersResult(list);
            }

            @Override
            public void onFail(int code, String result) {
                callback.onGetGroupMembersResult(new ArrayList<UserInfo>());

            }
        });
    }

    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        // DISCONNECTED and NETWORK_UNAVAILABLE trigger a reconnect with the saved token; the other
        // listed states, including being logged in elsewhere, change nothing.
        switch (connectionStatus) {
            case CONNECTED://连接成功。
                break;
            case DISCONNECTED://断开连接。
                connect(Constant.RONGYUN_TOKEN);
                break;
            case CONNECTING://连接中。
                break;
            case NETWORK_UNAVAILABLE://网络不可用。
                connect(Constant.RONGYUN_TOKEN);
                break;
            case KICKED_OFFLINE_BY_OTHER_CLIENT://用户账户在其他设备登录，本机会被踢掉线
                break;
        }

    }

    private void connect(String token) {

        // Connects only from the main process, that is, when the current process name equals the
        // package name; token and connection errors are ignored, and success is only logged.
        if (getApplicationInfo().packageName.equals(App.getCurProcessName(this))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {

                }
                @Override
                public void onSuccess(String userid) {
                    Log.d("LoginActivity", "--onSuccess" + userid);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

}
