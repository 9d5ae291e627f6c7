package com.telnoto.fu700.message;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telnoto.fu700.Launch;
import com.telnoto.fu700.R;
import com.telnoto.fu700.common.Constant;
import com.telnoto.fu700.message.activity.ConversationActivity;
import com.telnoto.fu700.message.activity.GroupZiLiaoActivity;
import com.telnoto.fu700.message.activity.ZiLiaoActivity;
import com.telnoto.fu700.message.model.Friend;
import com.telnoto.fu700.message.model.GroupBean;
import com.telnoto.fu700.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.rong.callkit.RongCallKit;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.UserInfo;

import static com.telnoto.fu700.utils.EncryptUtils.encryptMD5toString;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileAndChatTest {
    private Backend backend;

    @Before public void up() { backend = Backend.start(0); Constant.HOST = backend.url(); Constant.LOGIN_USERID = "1"; }
    @After public void down() { backend.stop(); }

    private static <T extends Activity> T start(Class<T> c, Intent i) {
        T a = Robolectric.buildActivity(c, i).setup().get();
        Launch.settle();
        return a;
    }

    /**
     * Opens the profile as a search result, with isSreach=true and the user as JSON in databean,
     * which is how SearchFriendActivity passes it.
     */
    private static ZiLiaoActivity searched(String json) {
        return start(ZiLiaoActivity.class, new Intent().putExtra("isSreach", true).putExtra("databean", json));
    }

    private static List<String> texts(Activity a) {
        return Launch.texts(a.getWindow().getDecorView());
    }

    private static Intent chat(String type, String query) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.telnoto.fu700/conversation/" + type + "?" + query));
    }

    @Test
    public void searchedUserIsAddedAndChatOpens() {
        ZiLiaoActivity a = searched("{userId:5,nickName:'小明',userInfo:{constellation:'巨蟹座',age:20,sex:1,liveProvinceName:'广东',"
                + "liveCityName:'广州',homeProvinceName:'广西',homeCityName:'桂林',personSign:'你好',interestLabel:['跑步','游泳']}}");
        // Sex 1 shows as 男, and each interest is followed by three spaces. 加好友 comes last because
        // user 5 is not yet a friend.
        assertEquals("[返回, 小明, 5, 20, 男, 巨蟹座, 广东 广州, 广西 桂林, 你好, 跑步   游泳   , 加好友]", texts(a).toString());
        a.findViewById(R.id.addfriend).performClick();
        Launch.settle();
        // Adding is mutual: each user's friend map gets "1" for the other.
        assertEquals("1", backend.friends.get(1).get(5));
        assertEquals("1", backend.friends.get(5).get(1));
        Intent chat = shadowOf(a).getNextStartedActivity();
        Uri u = chat.getData();
        // The chat's targetId is the MD5 string of the user id, not the id itself, and the title
        // is the nickname.
        assertEquals("/conversation/private " + encryptMD5toString("5") + " 小明",
                u.getPath() + " " + u.getQueryParameter("targetId") + " " + u.getQueryParameter("title"));
        // The intent carries only a URI, so resolving it checks that the package manager routes it
        // to ConversationActivity.
        assertEquals(ConversationActivity.class.getName(), a.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        assertTrue(a.isFinishing());
    }

    @Test
    public void profileByIdAndAddFriendBranches() {
        ZiLiaoActivity a = start(ZiLiaoActivity.class, new Intent().putExtra("userId", "2"));
        assertEquals("[返回, 李四, 2, 23, 女, 双子座, 北京 北京, 河北 石家庄, 爱读书, 读书   电影]", texts(a).toString());
        // With the constellation cleared on the Backend, the recreated screen must leave that
        // entry out of the list.
        backend.users.get(2).userInfo.constellation = null;
        a = Robolectric.buildActivity(ZiLiaoActivity.class, new Intent().putExtra("userId", "2")).setup().recreate().get();
        Launch.settle();
        assertEquals("[返回, 李四, 2, 23, 女, 北京 北京, 河北 石家庄, 爱读书, 读书   电影]", texts(a).toString());
        // An unknown id gets the Backend's refusal 用户不存在, which the screen shows as a toast.
        start(ZiLiaoActivity.class, new Intent().putExtra("userId", "99"));
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        // The add button is hidden for the user's own profile (user 1) and for user 2, who is
        // expected to be a friend already.
        assertEquals(View.GONE, searched("{userId:1,nickName:'张三'}").findViewById(R.id.addfriend).getVisibility());
        assertEquals(View.GONE, searched("{userId:2,nickName:'李四'}").findViewById(R.id.addfriend).getVisibility());
        a = searched("{userId:5,nickName:'小明'}");
        // The friendship is added only after the screen has loaded, so the button still shows. The
        // server's refusal then arrives as a toast, and the screen stays open.
        backend.friends.get(1).put(5, "1");
        a.findViewById(R.id.addfriend).performClick();
        Launch.settle();
        assertEquals("对方已经是你的好友", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void groupChatAnswersMembersAndOpensGroupProfile() {
        RongIM.connect(Constant.RONGYUN_TOKEN, null);
        // The group set here has no name, yet the groupBean sent when the icon is tapped must
        // still carry 户外小队.
        ConversationActivity.setGroup(new Gson().fromJson("{groupId:100,userId:1}", GroupBean.class));
        ConversationActivity a = start(ConversationActivity.class, chat("group", "targetId=100&title=户外小队"));
        assertEquals("[户外小队, 100]", texts(a).toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_icon).getVisibility());
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.rong_content) instanceof ConversationFragment);
        String one = encryptMD5toString("1"), two = encryptMD5toString("2");
        RongUserInfoManager m = RongUserInfoManager.getInstance();
        // Group members are keyed by the MD5 string of each user id, the same ids used as chat
        // target ids.
        assertEquals("张三 小李", m.getGroupUserInfo("100", one).getNickname() + " " + m.getGroupUserInfo("100", two).getNickname());

        List<Object> got = new ArrayList<>();
        // Both callbacks add to one list, so its final contents show what each provider gave.
        // RongIM's provider adds id:name pairs for both members. RongCallKit's returns null and
        // passes a list holding only user 2's id, leaving out user 1, who is logged in.
        RongIM.getInstance().getGroupMembersProvider().getGroupMembers("100", members -> {
            for (UserInfo u : members) got.add(u.getUserId() + ":" + u.getName());
        });
        Launch.settle();
        assertNull(RongCallKit.getGroupMemberProvider().getMemberList("100", got::add));
        Launch.settle();
        assertEquals("[" + one + ":张三, " + two + ":小李, [" + two + "]]", got.toString());

        a.findViewById(R.id.iv_icon).performClick();
        // The icon opens the group profile for a result, with request code 1.
        ShadowActivity.IntentForResult g = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(GroupZiLiaoActivity.class.getName(), g.intent.getComponent().getClassName());
        assertEquals(1, g.requestCode);
        assertEquals("{\"groupId\":100,\"groupName\":\"户外小队\",\"userId\":1}", g.intent.getStringExtra("groupBean"));
        // Result code 3 closes the chat only when isdele is true, which is what the group profile
        // returns after dissolving or leaving.
        shadowOf(a).receiveResult(g.intent, 3, new Intent().putExtra("isdele", false));
        assertFalse(a.isFinishing());
        shadowOf(a).receiveResult(g.intent, 3, new Intent().putExtra("isdele", true));
        assertTrue(a.isFinishing());
    }

    @Test
    public void disconnectedChatReconnectsAndLeavingResetsFriend() {
        RongIM.setConnectionStatusListener(null);
        RongIM.getInstance().disconnect();
        String target = "targetId=" + encryptMD5toString("2") + "&title=李四";
        ConversationActivity a = start(ConversationActivity.class, chat("private", target));
        assertEquals("[李四]", texts(a).toString());
        // Opened while disconnected and without isFromPush, the screen shows only its title and
        // adds no conversation fragment. Adding isFromPush=false makes it add one.
        assertNull(a.getSupportFragmentManager().findFragmentById(R.id.rong_content));
        a = start(ConversationActivity.class, chat("private", target + "&isFromPush=false"));
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.rong_content) instanceof ConversationFragment);

        // After the screens have opened, a disconnect must end connected again, with
        // Constant.RONGYUN_TOKEN as the token.
        Constant.RONGYUN_TOKEN = "token-1";
        RongIM.getInstance().disconnect();
        assertEquals(ConnectionStatus.CONNECTED, RongIM.getInstance().getCurrentConnectionStatus());
        assertEquals("token-1", RongIM.getToken());

        // Both ways out leave chatFriend non-null. The left button resets its friendId to 0, and
        // the back key supplies a value even when it was null.
        ConversationActivity.chatFriend = new Gson().fromJson("{friendId:2}", Friend.class);
        a.findViewById(R.id.btn_left).performClick();
        assertEquals(0, ConversationActivity.chatFriend.getFriendId());
        assertTrue(a.isFinishing());
        ConversationActivity.chatFriend = null;
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNotNull(ConversationActivity.chatFriend);
    }
}
