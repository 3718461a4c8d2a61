// Stand-in for Twitter Kit's sign-in result (the kit is not served by the registry).
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
