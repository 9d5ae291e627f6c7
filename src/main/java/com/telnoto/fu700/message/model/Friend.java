/*
 * Friend entry used in the invite list. isAdd is the only field this class can change:
 * AddGroupRenAdapter's tick box writes it and the caller reads the selection back. isAgree is kept
 * as text.
 */
package com.telnoto.fu700.message.model;

public class Friend {
    private int friendId;
    private String nickName;
    private String headImg;
    private String isAgree;
    private boolean isAdd;

    public int getFriendId() {
        return friendId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getIsAgree() {
        return isAgree;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }
}
