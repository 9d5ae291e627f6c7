/*
 * Checks how NetworkDao delivers results against a local Backend started on a free port, with
 * Constant.HOST pointed at it before each test. The shared listener appends one entry per reply in
 * arrival order. A success records the result only when it arrives on the main thread and a marker
 * string otherwise, and a failure records "code:message". The tests read replies by index, so
 * every call is settled before the next one.
 */
package com.telnoto.fu700.dao;

import android.os.Looper;

import com.telnoto.fu700.Launch;
import com.telnoto.fu700.common.Constant;
import com.telnoto.fu700.common.impl.onConnectionFinishLinstener;
import com.telnoto.fu700.login.entity.UserInfoEntity;
import com.telnoto.fu700.message.model.DataBean;
import com.telnoto.fu700.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NetworkDaoTest {
    private Backend backend;
    private final List<Object> replies = new ArrayList<>();

    /**
     * The listener is the only writer of replies, so each index is one callback in order.
     */
    private final onConnectionFinishLinstener listener = new onConnectionFinishLinstener() {
        @Override
        public void onSuccess(int code, Object result) {
            // A success delivered off the main thread stores a marker string, so the model
            // assertions below fail instead of passing.
            replies.add(Looper.myLooper() == Looper.getMainLooper() ? result : "off main thread");
        }

        @Override
        public void onFail(int code, String result) {
            replies.add(code + ":" + result);
        }
    };

    @Before
    public void up() {
        // Port 0 makes the backend take a free port, and its URL then becomes the host.
        backend = Backend.start(0);
        Constant.HOST = backend.url();
        Constant.LOGIN_USERID = "1";
    }

    @After
    public void down() {
        backend.stop();
    }

    @Test
    public void successReachesOnSuccessOnTheMainThreadWithModels() {
        // Settling after each call keeps the order fixed: index 0 holds the group members and
        // index 1 holds the user.
        NetworkDao.geteGroup("100", listener);
        Launch.settle();
        NetworkDao.getUserInfo1("1", listener);
        Launch.settle();
        List<DataBean> members = (List<DataBean>) replies.get(0);
        assertEquals(2, members.size());
        assertEquals("小李", members.get(1).getNickName());
        UserInfoEntity user = (UserInfoEntity) replies.get(1);
        assertEquals("张三", user.getNickName());
        assertEquals("广东 深圳", user.getLiveAdress());
    }

    @Test
    public void refusalAndUnreachableBackendReachOnFail() {
        // As user 1, renaming group 101 is refused by the backend.
        NetworkDao.updateGroup("新名字", "101", listener);
        Launch.settle();
        // The refusal arrives as code 1 with the backend's message, and the stored name stays
        // "读书会".
        assertEquals("1:只有群主可以修改群名称", replies.get(0));
        assertEquals("读书会", backend.groups.get(101).groupName);
        // With the backend stopped the request cannot connect, and that failure must also arrive
        // through onFail with code -1.
        backend.stop();
        NetworkDao.friendList(listener);
        Launch.settle();
        assertTrue(replies.get(1).toString().startsWith("-1:"));
    }

    @Test
    public void listenerIsNotCalledBeforeTheCallReturns() throws Exception {
        NetworkDao.friendList(listener);
        // The main looper is not drained during this wait, so a reply that skipped the main thread
        // or came back inline would already be recorded.
        Thread.sleep(500);
        assertTrue(replies.isEmpty());
        Launch.settle();
        assertEquals(1, replies.size());
    }
}
