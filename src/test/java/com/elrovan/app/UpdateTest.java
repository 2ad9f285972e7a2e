/*
 * Checks the update offer on home and on the About screen, the download that follows and the
 * install intent it ends with. Both offering tests share downloadAndInstall, which taps the update
 * button and compares the saved package with the file the server serves. The version test changes
 * the server's latest package and restores the non-forced version 2 in a finally block.
 */
package com.elrovan.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.elrovan.app.activity.AboutActivity;
import com.elrovan.app.weight.UpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

/** The update check on home and on About, the download and the install intent. */
public class UpdateTest extends AppTest {

    /** androidx FileProvider caches its roots statically, with an earlier test's data folder. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // getDeclaredField throws if androidx renames this private field, and then every test here
        // fails at this step.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void homeOffersNewerVersionDownloadsAndInstallsIt() throws Exception {
        MainActivity home = launch(MainActivity.class);
        Dialog dialog = offered();
        // Opening home alone brings the offer; its version and notes come from the server's
        // catalogue.
        assertEquals("v1.1.0", text(dialog, R.id.tv_update_version));
        assertTrue(text(dialog, R.id.tv_update_content).contains("新增智能美颜滤镜"));
        // The later button shows for this non-forced update.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_update_left).getVisibility());
        downloadAndInstall(home, dialog);
    }

    @Test
    public void aboutCheckVersionInstallsElroVanApk() throws Exception {
        AboutActivity about = launch(AboutActivity.class);
        about.findViewById(R.id.ll_check_version).performClick();
        downloadAndInstall(about, offered());
    }

    @Test
    public void aboutSaysLatestWhenNoneIsNewerAndForcedUpdateCannotBeDismissed() {
        AboutActivity about = launch(AboutActivity.class);
        try {
            // Version 1 is not newer than the app, so the check answers with a toast and no
            // dialog.
            server.setLatestPackage(1, "1.0.0", false);
            about.findViewById(R.id.ll_check_version).performClick();
            waitFor("toast", () -> "当前已经是最新版本！".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(ShadowDialog.getLatestDialog());

            server.setLatestPackage(2, "1.1.0", true);
            about.findViewById(R.id.ll_check_version).performClick();
            Dialog dialog = offered();
            // A forced update hides the later button, and back does not close the dialog.
            assertEquals(View.GONE, dialog.findViewById(R.id.tv_update_left).getVisibility());
            dialog.onBackPressed();
            assertTrue(dialog.isShowing());
        } finally {
            // Restored even when an assertion fails, because the server keeps this package for
            // later tests.
            server.setLatestPackage(2, "1.1.0", false);
        }
    }

    private static Dialog offered() {
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps "立即更新": progress shows, the package lands in files/elroVan.apk, its install opens. */
    private static void downloadAndInstall(Activity screen, Dialog dialog) throws Exception {
        dialog.findViewById(R.id.tv_update_right).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_update_progress).getVisibility());
        // A one-slot array lets the lambda keep the intent it found, since a lambda can't assign a
        // local variable.
        Intent[] install = new Intent[1];
        waitFor("install", () -> (install[0] = nextStarted()) != null);
        // The buttons come back once the download ends, and progress must then read 100%.
        waitFor("download done", () -> dialog.findViewById(R.id.ll_update_btn).getVisibility() == View.VISIBLE);
        assertEquals("100%", text(dialog, R.id.tv_update_progress));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        java.io.File apk = screen.getFileStreamPath("elroVan.apk");
        // The install points at the saved file through the app's FileProvider authority, with read
        // permission granted as checked above.
        assertEquals(FileProvider.getUriForFile(screen, "com.elrovan.app.provider", apk), install[0].getData());
        // The saved package must match, byte for byte, the file the server serves from its files
        // folder.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/elroVan.apk")),
                Files.readAllBytes(apk.toPath()));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
