// Stand-in for the IM SDK (io.rong.*), which no registry serves.
package io.rong.imkit.userInfoCache;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    private static final RongUserInfoManager instance = new RongUserInfoManager();
    private final Map<String, GroupUserInfo> groupUsers = new HashMap<>();

    public static RongUserInfoManager getInstance() {
        return instance;
    }

    /** No user info provider is set here, so no user is cached. */
    public UserInfo getUserInfo(String userId) {
        return null;
    }

    public void setGroupUserInfo(GroupUserInfo info) {
        groupUsers.put(info.getGroupId() + "/" + info.getUserId(), info);
    }

    public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
        return groupUsers.get(groupId + "/" + userId);
    }
}
