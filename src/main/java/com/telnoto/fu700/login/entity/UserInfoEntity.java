/*
 * Read-only profile record that Gson fills from the data of NetworkDao.getUserInfo1; there are
 * only getters, so Gson sets the fields by reflection.
 */
package com.telnoto.fu700.login.entity;

public class UserInfoEntity {
    private int userId;
    private String nickName;
    private String headImg;
    private String constellation;
    private int age;
    /**
     * Starts at -1, so a reply whose JSON omits sex reads as -1, while a missing age or userId
     * reads as 0.
     */
    private int sex = -1;
    private String liveAdress;
    private String homeAdress;
    private String personSign;
    private String interest;

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getConstellation() {
        return constellation;
    }

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public String getLiveAdress() {
        return liveAdress;
    }

    public String getHomeAdress() {
        return homeAdress;
    }

    public String getPersonSign() {
        return personSign;
    }

    public String getInterest() {
        return interest;
    }
}
