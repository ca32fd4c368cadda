/*
 * Declares an app-upgrade contract: init and unInit lifecycle calls, plus latest-version checks
 * run with or without an Activity.
 */
package com.mob.mobalication.update_version;

import android.app.Activity;
import android.content.Context;

public interface AppUpgrade {
    void checkLatestVersion(Activity activity);

    void checkLatestVersionBackground();

    void foundLatestVersion(Activity activity);

    void init(Context context);

    void unInit();
}
