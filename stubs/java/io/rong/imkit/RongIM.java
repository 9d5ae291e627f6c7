// Stand-in for the IM SDK (io.rong.*), which no registry serves.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM instance = new RongIM();
    private static ConnectionStatus status = ConnectionStatus.DISCONNECTED;
    private static RongIMClient.ConnectionStatusListener listener;
    private static String token;
    private IGroupMembersProvider groupMembersProvider;

    public interface IGroupMembersProvider {
        void getGroupMembers(String groupId, IGroupMemberCallback callback);
    }

    public interface IGroupMemberCallback {
        void onGetGroupMembersResult(List<UserInfo> members);
    }

    public static RongIM getInstance() {
        return instance;
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener statusListener) {
        listener = statusListener;
    }

    /**
     * Connects synchronously with no network: the status becomes CONNECTED at once and onSuccess
     * always runs, where the SDK connects to its server, can report CONNECTING or call onError,
     * and passes the user id it gets back.
     */
    public static void connect(String connectToken, RongIMClient.ConnectCallback callback) {
        token = connectToken;
        report(ConnectionStatus.CONNECTED);
        if (callback != null) {
            // No IM server here: the token stands for the user's IM id.
            callback.onSuccess(connectToken);
        }
    }

    /** The token of the last connect. */
    public static String getToken() {
        return token;
    }

    /**
     * Only reports DISCONNECTED to the listener, unlike the SDK, which also closes its server
     * connection.
     */
    public void disconnect() {
        report(ConnectionStatus.DISCONNECTED);
    }

    private static void report(ConnectionStatus newStatus) {
        status = newStatus;
        if (listener != null) {
            listener.onChanged(newStatus);
        }
    }

    public ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public void setGroupMembersProvider(IGroupMembersProvider provider) {
        groupMembersProvider = provider;
    }

    public IGroupMembersProvider getGroupMembersProvider() {
        return groupMembersProvider;
    }

    public void refreshGroupUserInfoCache(GroupUserInfo groupUserInfo) {
        RongUserInfoManager.getInstance().setGroupUserInfo(groupUserInfo);
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath("private")
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
