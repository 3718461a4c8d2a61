// Stand-in for Twitter Kit's session (the kit is not served by the registry).
package com.twitter.sdk.android.core;

public class TwitterSession {
    private final String userName;

    public TwitterSession(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
