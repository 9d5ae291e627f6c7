/*
 * Shared settings that NetworkDao reads as each request is built: the base URL, taken from the
 * fu700.host system property, plus the login values.
 */
package com.telnoto.fu700.common;

public class Constant {
    /** 后台地址，默认指向本机 */
    public static String HOST = System.getProperty("fu700.host", "http://127.0.0.1:8686/");
    /** 登录用户的id，由登录写入 */
    public static String LOGIN_USERID = "";
    /** 融云token，由登录写入 */
    public static String RONGYUN_TOKEN = "";
}
