/*
 * Robolectric tests for the group profile screen and the member list, invite, nickname and rename
 * screens it links to. Before each test, up() starts a fresh Backend, points Constant.HOST at it
 * and logs in as user 1. It resets these static fields every time because all tests share them.
 * The tests drive the screens by typing and clicking, then check the toast or views shown and the
 * Backend's group maps. Constant.LOGIN_USERID decides whether the screen treats the user as owner,
 * member or outsider of group 100, so some tests change it before opening a screen.
 */
package com.telnoto.fu700.message;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telnoto.fu700.Launch;
import com.telnoto.fu700.R;
import com.telnoto.fu700.common.Constant;
import com.telnoto.fu700.message.activity.*;
import com.telnoto.fu700.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupScreensTest {
    /**
     * Group 100 as JSON for the groupBean extra. Its userId 1 makes the user that up() logs in its
     * owner.
     */
    static final String G100 = "{\"groupId\":100,\"groupName\":\"户外小队\",\"userId\":1}";
    Backend backend;

    @Before public void up() { backend = Backend.start(0); Constant.HOST = backend.url(); Constant.LOGIN_USERID = "1"; }
    @After public void down() { backend.stop(); }

    /**
     * Extras come as alternating key/value pairs. Boolean values go in as booleans and anything
     * else is cast to String, so an odd count or another value type throws. For ("groupBean",
     * G100, "isAdd", true), k takes 0 and 2.
     */
    Activity open(Class<? extends Activity> c, Object... extras) {
        Intent i = new Intent();
        for (int k = 0; k < extras.length; k += 2) {
            if (extras[k + 1] instanceof Boolean) i.putExtra((String) extras[k], (Boolean) extras[k + 1]);
            else i.putExtra((String) extras[k], (String) extras[k + 1]);
        }
        Activity a = Robolectric.buildActivity(c, i).setup().get();
        Launch.settle();
        return a;
    }

    String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }
    boolean shown(Activity a, int id) { return a.findViewById(id).getVisibility() == View.VISIBLE; }
    void click(Activity a, int id) { a.findViewById(id).performClick(); Launch.settle(); }
    String toast() { return ShadowToast.getTextOfLatestToast(); }

    void type(Activity a, int id, String s, int button) {
        ((EditText) a.findViewById(id)).setText(s);
        click(a, button);
    }

    /**
     * Looks in the latest popup window the app opened: "dele" gives tv_dele and any other name
     * gives tv_out.
     */
    View popup(String id) {
        View v = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        return v.findViewById(id.equals("dele") ? R.id.tv_dele : R.id.tv_out);
    }

    @Test public void ownerSeesGroupAndDissolvesIt() {
        Activity a = open(GroupZiLiaoActivity.class, "groupBean", G100);
        assertEquals("户外小队", text(a, R.id.tv_shopName));
        assertEquals("ID: 100", text(a, R.id.tv_id));
        // The member count and the owner's name come from the seeded Backend data for group 100,
        // which holds users 1 and 2.
        assertEquals("2 名成员", text(a, R.id.chengyuan));
        assertEquals("张三", text(a, R.id.set));
        assertTrue(shown(a, R.id.img2) && !shown(a, R.id.img3) && shown(a, R.id.update) && shown(a, R.id.iv_add));
        assertFalse(shown(a, R.id.addgroup));
        click(a, R.id.more);
        // The owner's popup hides the leave row, leaving only the dissolve row.
        assertEquals(View.GONE, popup("out").getVisibility());
        popup("dele").performClick();
        Launch.settle();
        assertFalse(backend.groups.containsKey(100));
        // Result code 3 with isdele=true is the result that makes ConversationActivity close, as
        // ProfileAndChatTest checks.
        assertEquals(3, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("isdele", false) && a.isFinishing());
    }

    @Test public void memberLeavesAndNonMemberJoins() {
        // User 2 is a member of group 100 but not its owner. The more menu shows and the update
        // control doesn't, and the popup hides the dissolve row.
        Constant.LOGIN_USERID = "2";
        Activity a = open(GroupZiLiaoActivity.class, "groupBean", G100);
        assertEquals("小李", text(a, R.id.set));
        assertTrue(shown(a, R.id.more) && !shown(a, R.id.update));
        click(a, R.id.more);
        assertEquals(View.GONE, popup("dele").getVisibility());
        popup("out").performClick();
        Launch.settle();
        assertFalse(backend.groups.get(100).members.containsKey(2));
        // Leaving returns the same isdele=true result as dissolving.
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("isdele", false) && a.isFinishing());

        // User 5 is not in group 100. With isAdd=true, only the join button shows.
        Constant.LOGIN_USERID = "5";
        a = open(GroupZiLiaoActivity.class, "groupBean", G100, "isAdd", true);
        assertTrue(shown(a, R.id.addgroup) && !shown(a, R.id.more) && !shown(a, R.id.iv_add) && !shown(a, R.id.update));
        click(a, R.id.addgroup);
        assertEquals("加入成功", toast());
        assertTrue(backend.groups.get(100).members.containsKey(5) && a.isFinishing());
    }

    @Test public void inlineRenameAndLinks() {
        Activity a = open(GroupZiLiaoActivity.class, "groupBean", G100);
        // Three tries in order: a name that is too short, the unchanged name, then a valid one.
        // Only the last changes the Backend's group name, updates the title and empties the edit
        // box.
        type(a, R.id.ed_update, "a", R.id.updatename);
        assertEquals("请输入两位以上的群名称", toast());
        type(a, R.id.ed_update, "户外小队", R.id.updatename);
        assertEquals("请输入不同的用户名", toast());
        type(a, R.id.ed_update, "山地队", R.id.updatename);
        assertEquals("修改成功", toast());
        assertEquals("山地队", backend.groups.get(100).groupName);
        assertEquals("山地队", text(a, R.id.tv_shopName));
        assertEquals("", text(a, R.id.ed_update));

        // Parallel arrays give the view to click, the activity it must start and the extra key
        // carrying the group. k % 3 == 0 selects k = 0 and k = 3, which are handed the whole G100
        // JSON, while k = 1 and k = 2 get only "100".
        int[] ids = {R.id.groups, R.id.qunName, R.id.iv_add, R.id.update};
        Class<?>[] to = {GroupRenActivity.class, SettingNickNameActivity.class, AddGroupRenActivity.class, UpdateQunActivity.class};
        String[] key = {"group", "GroudId", "groupid", "group"};
        for (int k = 0; k < 4; k++) {
            click(a, ids[k]);
            Intent i = shadowOf(a).getNextStartedActivity();
            assertEquals(to[k].getName(), i.getComponent().getClassName());
            assertEquals(k % 3 == 0 ? G100 : "100", i.getStringExtra(key[k]));
            // Only the rename screen (k = 3) answers. Result code 3 with a name extra must change
            // the title shown.
            if (k == 3) shadowOf(a).receiveResult(i, 3, new Intent().putExtra("name", "新名"));
        }
        assertEquals("新名", text(a, R.id.tv_shopName));
        // Only checks that recreating the profile screen doesn't throw.
        Robolectric.buildActivity(GroupZiLiaoActivity.class, new Intent().putExtra("groupBean", G100)).setup().recreate();
    }

    @Test public void membersListFlagsOwnerAndOpensProfile() {
        // Group 102 is owned by user 3. Row 0 carries the owner flag, and row 1 is user 1, 张三,
        // whose tap must open ZiLiaoActivity with userId "1".
        Activity a = open(GroupRenActivity.class, "group", "{\"groupId\":102,\"userId\":3}");
        RecyclerView list = a.findViewById(R.id.rc_chengyuan);
        assertEquals(3, list.getChildCount());
        assertTrue(list.getChildAt(0).findViewById(R.id.tv_qunzhu).isShown());
        assertFalse(list.getChildAt(1).findViewById(R.id.tv_qunzhu).isShown());
        assertEquals("张三", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(1).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ZiLiaoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1", i.getStringExtra("userId"));
        click(a, R.id.btn_left);
        assertTrue(a.isFinishing());
    }

    @Test public void invitesTickedFriends() {
        // User 2 is removed first, so two users are left to invite and the group grows from 1 to 3
        // members.
        backend.groups.get(100).members.remove(2);
        Activity a = open(AddGroupRenActivity.class, "groupid", "100");
        RecyclerView list = a.findViewById(R.id.addfriendlist);
        // The latest dialog must be closed once the list has loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, list.getChildCount());
        // Inviting with nothing ticked only shows a toast.
        click(a, R.id.tv_yaoqing);
        assertEquals("请选择要添加的新成员", toast());
        // Ticks both rows. After the invite, the Backend's group must hold users 2 and 3 beside
        // the owner.
        for (int k = 0; k < 2; k++) list.getChildAt(k).findViewById(R.id.cb_add).performClick();
        click(a, R.id.tv_yaoqing);
        assertEquals("添加成功", toast());
        assertTrue(backend.groups.get(100).members.keySet().containsAll(java.util.Arrays.asList(2, 3)));
        assertEquals(3, backend.groups.get(100).members.size());
        assertTrue(a.isFinishing());
    }

    @Test public void setsNickname() {
        Activity a = open(SettingNickNameActivity.class, "GroudId", "100");
        // Blank input is refused. The stored nickname must be trimmed, so " 队长 " is saved as 队长
        // for user 1.
        type(a, R.id.ed_setname, "  ", R.id.tv_yaoqing);
        assertEquals("请输入群昵称", toast());
        type(a, R.id.ed_setname, " 队长 ", R.id.tv_yaoqing);
        assertEquals("修改成功", toast());
        assertEquals("队长", backend.groups.get(100).members.get(1));
        assertTrue(a.isFinishing());
    }

    @Test public void renamesGroup() {
        Activity a = open(UpdateQunActivity.class, "group", G100);
        // Spaces don't count toward the two-character minimum, so " a " is still refused.
        type(a, R.id.ed_update, " a ", R.id.tv_detail);
        assertEquals("请输入两位以上的群名称", toast());
        type(a, R.id.ed_update, "户外小队", R.id.tv_detail);
        assertEquals("请输入不同的用户名", toast());
        type(a, R.id.ed_update, "山地队", R.id.tv_detail);
        assertEquals("山地队", backend.groups.get(100).groupName);
        // Unlike the inline rename, this screen returns the new name with result code 3 in a name
        // extra, which GroupZiLiaoActivity shows as its title.
        assertEquals(3, shadowOf(a).getResultCode());
        assertEquals("山地队", shadowOf(a).getResultIntent().getStringExtra("name"));
        assertTrue(a.isFinishing());
    }
}
