package com.elrovan.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.elrovan.app.activity.SelectPhotoActivity;
import com.elrovan.app.utils.Constant;
import com.elrovan.server.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the stand-in server runs in this JVM where Constant.BASE_URL points,
 * and helpers let the main looper run until the app's background calls have answered.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    protected static BackendServer server;
    /** What the server logged, such as the SMS codes it "sent". */
    protected static final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();

    /**
     * Each test class runs its own server: a class with its own Robolectric configuration gets its
     * own sandbox, and with it its own copy of this class.
     */
    @BeforeClass
    public static void startServer() {
        OutputStream tee = new OutputStream() {
            @Override
            public synchronized void write(int b) {
                serverLog.write(b);
                System.out.write(b);
            }
        };
        server = new BackendServer(Paths.get("stubs/server/data/catalogue.json"), 8086, new PrintStream(tee, true));
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending calls answer for a while when nothing visible is awaited. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Home opened afresh: it logs in with the device's info and stores the login. */
    protected static MainActivity homeLoggedIn() {
        SPUtils.getInstance().remove(Constant.USER_LOGIN_INFO);
        MainActivity home = launch(MainActivity.class);
        waitFor("login", () -> !SPUtils.getInstance().getString(Constant.USER_LOGIN_INFO).isEmpty());
        return home;
    }

    /** As home opens an effect (SPUtils outlives a test), until its detail is in. */
    protected static SelectPhotoActivity effectPage(int id) {
        SPUtils.getInstance().remove("operateType");
        SPUtils.getInstance().put("imgEffectId", "" + id);
        SelectPhotoActivity a = launch(SelectPhotoActivity.class);
        waitFor("detail of " + id, () -> !SPUtils.getInstance().getString("operateType").isEmpty());
        return a;
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
