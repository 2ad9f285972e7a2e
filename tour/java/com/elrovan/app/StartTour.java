/*
 * Starts a local BackendServer, then drives the app under Robolectric from SplashActivity through
 * the agreement dialog into MainActivity. Each step waits through idle, which runs main-looper
 * tasks between short real sleeps, so replies from other threads reach the UI. The server is
 * started before any activity and stopped in the finally block, even when a step throws.
 */
package com.elrovan.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovan.app.activity.SplashActivity;
import com.elrovan.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * What ./start runs (tour/java): the stand-in server, then the app from its launcher activity as a first-time
 * user. It agrees to the terms, waits for home, prints what home shows and saves a PNG of each
 * screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTour {

    @Test
    public void tour() throws Exception {
        // Serves catalogue.json on port 8086 before the app makes its first request.
        BackendServer server = new BackendServer(Paths.get("stubs/server/data/catalogue.json"), 8086, System.out);
        server.start();
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            idle(500);
            save(splash.getWindow().getDecorView(), "1-splash");
            // getLatestDialog returns the most recently shown dialog; if the splash showed none,
            // this is null and the next line throws.
            Dialog agreement = ShadowDialog.getLatestDialog();
            save(agreement.getWindow().getDecorView(), "2-agreement");
            agreement.findViewById(R.id.tv_dialog_right).performClick();
            // Advances the looper's clock by two seconds, so delayed posts such as a splash timer
            // run without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Robolectric only records startActivity calls, so the recorded intent is used to
            // build MainActivity by hand.
            Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
            RecyclerView sections = main.findViewById(R.id.recycler);
            // Polls at most 250 times at 40 ms (about 10 s) until an adapter is set and a row is
            // laid out; on timeout it carries on.
            for (int i = 0; i < 250 && (sections.getAdapter() == null || sections.getChildCount() == 0); i++) {
                idle(40);
            }
            // Gives images and later content another 1.5 s.
            idle(1500);
            System.out.println("Home screen shows:");
            print(main.getWindow().getDecorView(), "  ");
            save(main.getWindow().getDecorView(), "3-home");
        } finally {
            server.stop();
        }
    }

    /**
     * For 500 ms this makes about 25 passes, each draining due looper tasks and then sleeping 20
     * ms.
     */
    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Prints the texts and pictures on screen, in layout order. */
    private static void print(View view, String indent) {
        // Returning here skips the whole hidden subtree, whether it is INVISIBLE or GONE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null) {
            System.out.println(indent + "[picture]");
        }
        // Children keep the same indent, so the printed list is flat.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static void save(View view, String name) throws Exception {
        // Uses the laid-out size; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
