/*
 * handle() finishes the static activity and throws NullPointerException if none was set.
 */
package com.evberex.Grade10QuestionPapers;

import android.app.Activity;

/** Back at the root screen closes the app: it finishes the home activity that MainActivity hands in. */
public class RootBackHandler {
    public static Activity activity;

    public static void handle() {
        activity.finish();
    }
}
