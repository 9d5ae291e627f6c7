// Stand-in for the IM SDK (io.rong.*), which no registry serves.
package io.rong.imlib.model;

import java.util.Locale;

public class Conversation {

    public enum ConversationType {
        /**
         * Only three types here; the SDK's enum has more, such as CHATROOM.
         */
        PRIVATE, GROUP, SYSTEM;

        public String getName() {
            return name().toLowerCase(Locale.US);
        }
    }
}
