/*
 * Robolectric tests for SearchFriendActivity in the two modes chosen by the createGroup extra:
 * searching users, and searching or creating groups. Each test runs with a fresh Backend and user
 * 1 logged in. It types into the box that belongs to the button, clicks the button and reads the
 * toast or the texts of the result rows. Picking a result hands its JSON to ZiLiaoActivity or
 * GroupZiLiaoActivity.
 */
package com.telnoto.fu700.message;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.telnoto.fu700.Launch;
import com.telnoto.fu700.R;
import com.telnoto.fu700.common.Constant;
import com.telnoto.fu700.message.activity.GroupZiLiaoActivity;
import com.telnoto.fu700.message.activity.SearchFriendActivity;
import com.telnoto.fu700.message.activity.ZiLiaoActivity;
import com.telnoto.fu700.message.fragment.GroupFragment;
import com.telnoto.fu700.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchFriendActivityTest {
    Backend backend;

    @Before
    public void up() {
        backend = Backend.start(0);
        Constant.HOST = backend.url();
        Constant.LOGIN_USERID = "1";
    }

    @After
    public void down() {
        backend.stop();
    }

    static Activity start(boolean group) {
        // A shown window gets focus from the window manager; Robolectric's setup() doesn't give it.
        return Robolectric.buildActivity(SearchFriendActivity.class, new Intent().putExtra("createGroup", group))
                .setup().windowFocusChanged(true).get();
    }

    /**
     * The creat button types into ed_name and every other button types into search_edit, so one
     * helper serves both searching and creating.
     */
    static void click(Activity a, int id, String text) {
        ((EditText) a.findViewById(id == R.id.creat ? R.id.ed_name : R.id.search_edit)).setText(text);
        a.findViewById(id).performClick();
        Launch.settle();
    }

    /**
     * Joins the texts of each row in order, so two groups give name, ID, name, ID.
     */
    static List<String> rows(Activity a) {
        RecyclerView rc = a.findViewById(R.id.rc_friend);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rc.getChildCount(); i++) out.addAll(Launch.texts(rc.getChildAt(i)));
        return out;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void searchesUsersAndOpensProfile() {
        Activity a = start(false);
        // Blank input only toasts, and a query that matches nothing gives 无此用户.
        click(a, R.id.tv_sreach, "  ");
        assertEquals("请输入要搜索的id或昵称", toast());
        click(a, R.id.tv_sreach, "不存在");
        assertEquals("无此用户", toast());
        // Users match by nickname substring or by exact id, as the Backend's sreachFriend does:
        // "李" finds 李四 and "3" finds 王五 by id.
        click(a, R.id.tv_sreach, "李");
        assertEquals(Arrays.asList("李四", "ID：2"), rows(a));
        // The latest dialog must be closed once results have arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(a, R.id.tv_sreach, "3");
        assertEquals(Arrays.asList("王五", "ID：3"), rows(a));

        ((RecyclerView) a.findViewById(R.id.rc_friend)).getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ZiLiaoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("databean").contains("\"nickName\":\"王五\""));
        assertTrue(next.getBooleanExtra("isSreach", false));
        assertTrue(a.isFinishing());
    }

    @Test
    public void searchesGroupsAndReturnClosesSearch() {
        // isGroup11 is a static flag, so it is cleared first. The later true can then only come
        // from this screen's result handling.
        GroupFragment.isGroup11 = false;
        Activity a = start(true);
        click(a, R.id.tv_sreach, "无");
        assertEquals("无此群组", toast());
        click(a, R.id.tv_sreach, "队");
        // Group names match by substring, so "队" finds groups 100 and 102 in the Backend's order.
        assertEquals(Arrays.asList("户外小队", "ID：100", "篮球队", "ID：102"), rows(a));

        ((RecyclerView) a.findViewById(R.id.rc_friend)).getChildAt(1).performClick();
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(GroupZiLiaoActivity.class.getName(), next.intent.getComponent().getClassName());
        assertTrue(next.intent.getStringExtra("groupBean").contains("\"groupId\":102"));
        assertTrue(next.intent.getBooleanExtra("isAdd", false));
        assertFalse(a.isFinishing());
        // Even a cancelled result with no data sets GroupFragment.isGroup11 and closes the search.
        shadowOf(a).receiveResult(next.intent, Activity.RESULT_CANCELED, null);
        assertTrue(GroupFragment.isGroup11);
        assertTrue(a.isFinishing());
    }

    @Test
    public void createsGroup() {
        Activity a = start(true);
        click(a, R.id.creat, "新");
        assertEquals("请输入两位以上的群名称", toast());
        // The name that is too short must not create a group, so three remain.
        assertEquals(3, backend.groups.size());
        click(a, R.id.creat, "新群");
        assertEquals("创建成功", toast());
        assertTrue(a.isFinishing());
        // The new group gets id 103, one above the highest existing id, with the creator as owner
        // and as its first member.
        Backend.Group g = backend.groups.get(103);
        assertEquals("新群", g.groupName);
        assertEquals(1, g.userId);
        assertTrue(g.members.containsKey(1));
    }
}
