// Stand-in for Firebase Performance's URL connection instrumentation (firebase-perf does not
// resolve against this build's libraries): it hands the connection back as it is, unmeasured.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
