// Stand-in for the Crashlytics kit, a crash-reporting service not rebuilt here: it writes what it is given
// to Android's log under the tag "Crashlytics".
package com.crashlytics.android;

public class Crashlytics extends io.fabric.sdk.android.Kit {
    public void log(String message) {
        android.util.Log.i("Crashlytics", message);
    }

    public void setString(String key, String value) {
        android.util.Log.i("Crashlytics", key + "=" + value);
    }
}
