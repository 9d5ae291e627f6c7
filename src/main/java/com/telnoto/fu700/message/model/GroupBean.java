/*
 * Plain holder for a group's id, name and userId, all settable. GroupAdapter shows the name and
 * the id.
 */
package com.telnoto.fu700.message.model;

public class GroupBean {
    private int groupId;
    private String groupName;
    private int userId;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
