// Stand-in for the Urban Airship push SDK (com.urbanairship:urbanairship-core), a push service
// that can't be had here. It keeps the user's notification setting and sends nothing.
package com.urbanairship;

public class UAirship {

    private static final UAirship INSTANCE = new UAirship();

    private final PushManager pushManager = new PushManager();

    public static UAirship shared() {
        return INSTANCE;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public static class PushManager {

        private volatile boolean userNotificationsEnabled;

        public void setUserNotificationsEnabled(boolean enabled) {
            userNotificationsEnabled = enabled;
        }

        public boolean getUserNotificationsEnabled() {
            return userNotificationsEnabled;
        }
    }
}
