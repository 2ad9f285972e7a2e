/*
 * Checks AboutActivity's version label, its cache-size label and clearing, the two agreement pages
 * and account removal, using the launch, waitFor and nextStarted helpers it inherits. Each screen
 * is reached from the intent the previous one started, which nextStarted hands back in order.
 * Removal is run twice: once to see local data wiped and home reopened, then again on the removed
 * account to see the server's refusal leave everything in place.
 */
package com.elrovan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.elrovan.app.activity.AboutActivity;
import com.elrovan.app.activity.CommActivity;
import com.elrovan.app.activity.PersonalActivity;
import com.elrovan.app.utils.CommonUtils;
import com.elrovan.app.utils.Constant;
import com.elrovan.app.utils.MmKvUtils;
import com.elrovan.app.weight.OutLogDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/** About's version, cache, agreements and account removal. */
public class AboutTest extends AppTest {

    @Test
    public void versionCacheClearAndAgreementPages() throws Exception {
        // The file is 1310720 bytes, which is 1310720 / 1048576 = 1.25 MiB, so the cache label
        // should read "1.25M".
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk");
        try (RandomAccessFile f = new RandomAccessFile(junk, "rw")) {
            f.setLength(1310720);
        }
        AboutActivity about = launch(AboutActivity.class);
        assertEquals("1.0.0", text(about, R.id.tv_version));
        assertEquals("1.25M", text(about, R.id.tv_clean));
        // Clearing both deletes the file and recomputes the label, hence the "0.00M" check and the
        // file-existence check.
        about.findViewById(R.id.ll_clean).performClick();
        assertEquals("0.00M", text(about, R.id.tv_clean));
        assertFalse(junk.exists());

        // Each agreement row starts CommActivity; assertPage consumes that started intent.
        about.findViewById(R.id.ll_yhxy).performClick();
        assertPage("用户协议", "yhxy.html");
        about.findViewById(R.id.ll_yszc).performClick();
        assertPage("隐私政策", "yszc.html");
    }

    @Test
    public void deleteAccountClearsLocalDataAndReopensHomeAndFailureToasts() {
        // Emptying SPUtils drops any stored login, so home logs in afresh and gets a new id.
        SPUtils.getInstance().clear();
        MainActivity home = launch(MainActivity.class);
        waitFor("login", () -> CommonUtils.getLoginBean().getId() != 0);
        // Kept to prove at the end that the next login is a different account.
        int id = CommonUtils.getLoginBean().getId();
        home.findViewById(R.id.personal_img).performClick();
        PersonalActivity me = launch(PersonalActivity.class, nextStarted());
        waitFor("profile", () -> text(me, R.id.user_name).length() > 0);
        me.findViewById(R.id.ll_about).performClick();
        AboutActivity about = launch(AboutActivity.class, nextStarted());
        // A known MmKv entry, so the check after removal shows MmKv was wiped too.
        MmKvUtils.put("yhxy", "text");

        confirmDelete(about);
        // The About screen finishes only when removal succeeded.
        waitFor("removal", about::isFinishing);
        assertEquals("注销成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPUtils.getInstance().getString(Constant.USER_LOGIN_INFO));
        assertEquals("", MmKvUtils.get("yhxy", ""));
        Intent reopened = nextStarted();
        assertEquals(MainActivity.class.getName(), reopened.getComponent().getClassName());

        // The account is gone on the server: a second removal fails with its message, nothing cleared.
        SPUtils.getInstance().put(Constant.IS_USER_SURE, true);
        AboutActivity again = launch(AboutActivity.class);
        confirmDelete(again);
        waitFor("failure", () -> "未登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertTrue(SPUtils.getInstance().getBoolean(Constant.IS_USER_SURE));
        assertNull(nextStarted());

        // Home is started from the intent removal produced, and its login must yield a new,
        // nonzero id.
        launch(MainActivity.class, reopened);
        waitFor("new login", () -> CommonUtils.getLoginBean().getId() != 0);
        assertNotEquals(id, CommonUtils.getLoginBean().getId());
    }

    /**
     * Clicking the delete row must show an OutLogDialog; its confirm button sends the removal.
     */
    private static void confirmDelete(AboutActivity about) {
        about.findViewById(R.id.ll_del_account).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof OutLogDialog && dialog.isShowing());
        dialog.findViewById(R.id.tv_out_log_confirm).performClick();
    }

    /**
     * Compares the title and the HTML given to loadDataWithBaseURL with the asset's bytes read as
     * UTF-8, so the page must load the asset text unchanged.
     */
    private static void assertPage(String title, String asset) throws Exception {
        CommActivity page = launch(CommActivity.class, nextStarted());
        assertEquals(title, text(page, R.id.toolbar_name));
        try (InputStream in = page.getAssets().open(asset)) {
            assertEquals(new String(in.readAllBytes(), StandardCharsets.UTF_8),
                    shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);
        }
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
