// Stand-in for the IM SDK (io.rong.*), which no registry serves.
package io.rong.imlib;

public class RongIMClient {

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, DISCONNECTED, CONNECTING, NETWORK_UNAVAILABLE, KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus status);
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    /**
     * ErrorCode has no constants in this stub, unlike the SDK's, which lists its error codes;
     * connect here never calls onError.
     */
    public enum ErrorCode {
    }
}
