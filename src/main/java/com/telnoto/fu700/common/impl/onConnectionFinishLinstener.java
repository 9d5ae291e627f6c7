/*
 * Callback for NetworkDao requests: onSuccess gets the parsed data, onFail gets a code and a
 * message.
 */
package com.telnoto.fu700.common.impl;

public interface onConnectionFinishLinstener {
    void onSuccess(int code, Object result);

    void onFail(int code, String result);
}
