/*
 * Describes a user as a group member or search result, with an owner flag and a nested profile.
 * Only qunZhu can be changed through this class; the other values are set by code outside it.
 */
package com.telnoto.fu700.message.model;

import java.util.List;

public class DataBean {
    private int userId;
    private String nickName;
    private String headImg;
    private boolean qunZhu;
    /**
     * Profile details; null unless something outside this class has filled it.
     */
    private UserInfoBean userInfo;

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    /**
     * Read by GroupRenAdapter to show or hide the owner mark.
     */
    public boolean isQunZhu() {
        return qunZhu;
    }

    public void setQunZhu(boolean qunZhu) {
        this.qunZhu = qunZhu;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * Profile fields of the user; every getter returns whatever was stored, null included.
     */
    public static class UserInfoBean {
        private String constellation;
        private int age;
        /**
         * Starts at -1, so an unset sex stays distinct from 0.
         */
        private int sex = -1;
        private String liveProvinceName;
        private String liveCityName;
        private String homeProvinceName;
        private String homeCityName;
        private String personSign;
        /**
         * May be null when no labels were provided.
         */
        private List<String> interestLabel;

        public String getConstellation() {
            return constellation;
        }

        public int getAge() {
            return age;
        }

        public int getSex() {
            return sex;
        }

        public String getLiveProvinceName() {
            return liveProvinceName;
        }

        public String getLiveCityName() {
            return liveCityName;
        }

        public String getHomeProvinceName() {
            return homeProvinceName;
        }

        public String getHomeCityName() {
            return homeCityName;
        }

        public String getPersonSign() {
            return personSign;
        }

        public List<String> getInterestLabel() {
            return interestLabel;
        }
    }
}
