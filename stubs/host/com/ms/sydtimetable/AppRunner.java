// App runner, not a test: starts the stand-in transport server, points the app's setting at it,
// starts the launcher (or the activity that -Dscreen= names) in Robolectric, the app's host here,
// and prints the texts on its screen. The README's start command selects it; mvn test does not.
package com.ms.sydtimetable;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void run() throws Exception {
        TransportServer server = TransportServer.start();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        try {
            String screen = System.getProperty("screen", "MainActivity");
            Activity activity = Robolectric.buildActivity(
                    Class.forName("com.ms.sydtimetable." + screen).asSubclass(Activity.class)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + screen + ": " + activity.getTitle());
            print(activity.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.getText().length() > 0) {
                System.out.println(textView.getText());
            } else if (textView.getHint() != null) {
                System.out.println("[" + textView.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
