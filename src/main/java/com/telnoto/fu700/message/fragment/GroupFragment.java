/*
 * Holds one process-wide static flag, isGroup11, which starts false.
 */
package com.telnoto.fu700.message.fragment;

public class GroupFragment {
    public static boolean isGroup11;
}
