package org.cynelio.nazmapp;

import android.app.Application;

/**
 * The app's Application. Runs the background calls that the screens hand it.
 */
public class NazamApplication extends Application {

    public static void executeFetchUrl(UploadData task, String url) {
        task.execute(url);
    }
}
