/*
 * Builds each backend request from a path, an optional Gson result type and name/value pairs, and
 * passes the reply to an onConnectionFinishLinstener. Public methods go through post(), which
 * makes a form starting with loginUserId, or call send() directly for the image upload. send()
 * enqueues the call on one shared OkHttpClient, parses the JSON reply on OkHttp's thread, then
 * calls the listener through a main-looper Handler. Constant.HOST and Constant.LOGIN_USERID are
 * read as each request is built, so every request uses the values they hold at that moment.
 */
package com.telnoto.fu700.dao;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telnoto.fu700.common.Constant;
import com.telnoto.fu700.common.impl.onConnectionFinishLinstener;
import com.telnoto.fu700.login.entity.UserInfoEntity;
import com.telnoto.fu700.message.model.DataBean;
import com.telnoto.fu700.message.model.Friend;
import com.telnoto.fu700.message.model.GroupBean;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 后台接口。每个请求异步发送，结果 {code, msg, data} 在主线程回调：code 为 0 时 onSuccess，否则 onFail。
 */
public class NetworkDao {
    /**
     * One client serves every call, so connections and threads are pooled across requests.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so both listener methods always run on the UI thread, whatever
     * thread OkHttp called back on.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();
    /**
     * Shared by geteGroup and sreachFriend, which both parse data as a List of DataBean.
     */
    private static final Type MEMBERS = new TypeToken<List<DataBean>>() {}.getType();

    /** 群成员列表 */
    public static void geteGroup(String groupId, onConnectionFinishLinstener l) {
        post("geteGroup", MEMBERS, l, "groupId", groupId);
    }

    /** 好友列表 */
    public static void friendList(onConnectionFinishLinstener l) {
        // The anonymous TypeToken subclass keeps the List<Friend> type argument, which Gson needs
        // to build Friend elements rather than plain maps.
        post("friendList", new TypeToken<List<Friend>>() {}.getType(), l);
    }

    /** 拉人进群，userIds 以逗号分隔 */
    public static void pullphele(String userIds, String groupId, onConnectionFinishLinstener l) {
        // A null type means data is never parsed, so onSuccess receives null.
        post("pullphele", null, l, "userIds", userIds, "groupId", groupId);
    }

    /** 加入群组 */
    public static void addGroup(String groupName, String groupId, onConnectionFinishLinstener l) {
        post("addGroup", null, l, "groupName", groupName, "groupId", groupId);
    }

    /** 修改群名称 */
    public static void updateGroup(String groupName, String groupId, onConnectionFinishLinstener l) {
        post("updateGroup", null, l, "groupName", groupName, "groupId", groupId);
    }

    /** 解散群组 */
    public static void deleteGroup(String groupId, onConnectionFinishLinstener l) {
        post("deleteGroup", null, l, "groupId", groupId);
    }

    /** 退出群组 */
    public static void goBackGroup(String groupId, onConnectionFinishLinstener l) {
        post("goBackGroup", null, l, "groupId", groupId);
    }

    /** 创建群组 */
    public static void createGroup(String groupName, onConnectionFinishLinstener l) {
        // On success data is parsed as a single GroupBean, not a list.
        post("createGroup", GroupBean.class, l, "groupName", groupName);
    }

    /** 按名称搜索群组 */
    public static void sreachGroup(String groupName, onConnectionFinishLinstener l) {
        post("sreachGroup", new TypeToken<List<GroupBean>>() {}.getType(), l, "groupName", groupName);
    }

    /** 按id或昵称搜索用户 */
    public static void sreachFriend(String name, onConnectionFinishLinstener l) {
        post("sreachFriend", MEMBERS, l, "name", name);
    }

    /** 设置我的群昵称 */
    public static void updateReName(String nickName, String groupId, onConnectionFinishLinstener l) {
        post("updateReName", null, l, "nickName", nickName, "groupId", groupId);
    }

    /** 用户资料 */
    public static void getUserInfo1(String userId, onConnectionFinishLinstener l) {
        post("getUserInfo1", UserInfoEntity.class, l, "userId", userId);
    }

    /** 加好友 */
    public static void addFriend(String userId, onConnectionFinishLinstener l) {
        post("addFriend", null, l, "userId", userId);
    }

    /** 支付 */
    public static void pay(String payMoney, String payWhat, int payWay, onConnectionFinishLinstener l) {
        // payWay is sent as decimal text, for example 3 becomes "3".
        post("pay", null, l, "payMoney", payMoney, "payWhat", payWhat, "payWay", payWay + "");
    }

    /** 上传转账凭证图片 */
    public static void sendVoucher(byte[] picture, onConnectionFinishLinstener l) {
        // The body holds the raw image bytes rather than a form, so loginUserId goes in the query
        // string, appended without encoding.
        send(Constant.HOST + "sendVoucher?loginUserId=" + Constant.LOGIN_USERID,
                RequestBody.create(MediaType.parse("image/*"), picture), null, l);
    }

    /**
     * params are read as name/value pairs, so callers pass an even count. Example: ("groupName",
     * "a", "groupId", "7") adds groupName=a and then groupId=7 after loginUserId.
     */
    private static void post(String path, Type type, onConnectionFinishLinstener l, String... params) {
        FormBody.Builder body = new FormBody.Builder().add("loginUserId", Constant.LOGIN_USERID);
        for (int i = 0; i < params.length; i += 2) {
            // String.valueOf turns a null value into the text "null" instead of failing.
            body.add(params[i], String.valueOf(params[i + 1]));
        }
        // path is appended to HOST unchanged, so HOST must end with a slash.
        send(Constant.HOST + path, body.build(), type, l);
    }

    private static void send(String url, RequestBody body, final Type type, final onConnectionFinishLinstener l) {
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A request that never got a response is reported with code -1 and the
                        // exception's message.
                        l.onFail(-1, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and parsed here, on OkHttp's thread, so the main thread only
                // receives finished values.
                final JsonObject reply = gson.fromJson(response.body().string(), JsonObject.class);
                final int code = reply.get("code").getAsInt();
                // data is parsed only when code is 0 and the caller supplied a type; otherwise
                // null is passed on.
                final Object data = code == 0 && type != null ? gson.fromJson(reply.get("data"), type) : null;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            l.onSuccess(code, data);
                        } else {
                            // Any nonzero code goes to onFail with the reply's msg text.
                            l.onFail(code, reply.get("msg").getAsString());
                        }
                    }
                });
            }
        });
    }
}
