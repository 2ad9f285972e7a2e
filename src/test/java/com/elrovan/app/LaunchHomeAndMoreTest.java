/*
 * Covers the splash agreement, the home screen and the more-effects screen, stepping the main
 * looper's clock to time the splash's delay and installing a temporary SecurityManager to catch
 * System.exit. Every test starts from cleared SPUtils, so the splash shows its dialog. Agreeing
 * stores IS_USER_SURE and opens home about two seconds later, and disagreeing exits. Home is
 * checked for login, avatar, banner, its three sections' cell layouts and its click targets. More
 * is checked for three categories in four-column grids. item() scrolls and waits because
 * RecyclerView binds holders only for laid-out positions.
 */
package com.elrovan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elrovan.app.activity.MoreActivity;
import com.elrovan.app.activity.PersonalActivity;
import com.elrovan.app.activity.SelectPhotoActivity;
import com.elrovan.app.activity.SplashActivity;
import com.elrovan.app.activity.VipActivity;
import com.elrovan.app.utils.CommonUtils;
import com.elrovan.app.utils.Constant;
import com.elrovan.app.utils.MmKvUtils;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

/** Launch, home and more effects. */
public class LaunchHomeAndMoreTest extends AppTest {

    /** utilcode's SPUtils keeps its SharedPreferences across tests: start as a new install. */
    @Before
    public void newInstall() {
        SPUtils.getInstance().clear();
    }

    @Test
    public void firstRunAgreeSavesAndOpensHomeAfterTwoSecondsLaterRunsSkipTheDialog() {
        SplashActivity splash = launch(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(splash.getString(R.string.user_content), text(dialog.findViewById(R.id.tv_dialog_message)));
        // The agreement texts arrive asynchronously in MmKv under three keys. Only the first key
        // is polled, and the other two are checked right after it.
        waitFor("agreement texts", () -> ((String) MmKvUtils.get("hyxy", "")).startsWith("会员协议"));
        assertTrue(((String) MmKvUtils.get("yhxy", "")).startsWith("用户协议"));
        assertTrue(((String) MmKvUtils.get("yszc", "")).startsWith("隐私政策"));

        dialog.findViewById(R.id.tv_dialog_right).performClick();
        assertTrue(SPUtils.getInstance().getBoolean(Constant.IS_USER_SURE));
        // After 1900 ms nothing has started yet, and 200 ms later (2100 ms in all) home starts,
        // which pins the delay between 1.9 and 2.1 seconds.
        idle(1900);
        assertNull(nextStarted());
        idle(200);
        assertStarted(MainActivity.class);
        assertTrue(splash.isFinishing());

        SplashActivity again = launch(SplashActivity.class);
        // The stored agreement means no new dialog, so the latest dialog is still the first run's.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        idle(2100);
        assertStarted(MainActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void disagreeExitsTheApp() {
        SplashActivity splash = launch(SplashActivity.class);
        View disagree = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_left);
        // Disagree must call System.exit, which assertExits turns into a SecurityException.
        assertExits(disagree::performClick);
        assertTrue(splash.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean(Constant.IS_USER_SURE));
        // Idling well past the two-second mark shows that no delayed start to home was queued.
        idle(3000);
        assertNull(nextStarted());
    }

    @Test
    public void homeLogsInShowsBannerAndSectionsAndOpensItsScreens() {
        MainActivity home = launch(MainActivity.class);
        waitFor("login", () -> CommonUtils.getLoginBean().getId() != 0);
        // The avatar URL comes from the test server's login reply. The polled pixel colour
        // 0xFF90A4AE checks that the loaded bitmap itself is on the view.
        assertEquals(server.baseUrl() + "/files/avatar.png", CommonUtils.getLoginBean().getHeadImg());
        ImageView avatar = home.findViewById(R.id.personal_img);
        waitFor("avatar", () -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getPixel(0, 0) == 0xFF90A4AE);
        Banner<?, ?> banner = home.findViewById(R.id.main_banner);
        waitFor("banner", () -> banner.getAdapter() != null);
        assertEquals(3, banner.getRealCount());
        assertEquals(server.baseUrl() + "/files/red.png", banner.getAdapter().getData(0));

        RecyclerView sections = sections(home);
        assertEquals(3, sections.getAdapter().getItemCount());
        // Each section lays out its first cell differently: section 0 has iv_two, section 1 has
        // iv_one and section 2 has iv_left. Finding each id checks the cell type the adapter
        // chose.
        int[] cells = {R.id.iv_two, R.id.iv_one, R.id.iv_left};
        for (int i = 0; i < 3; i++) {
            assertNotNull("isType " + i, item(item(sections, i).findViewById(R.id.recycler), 0).findViewById(cells[i]));
        }
        // The second cell of section 1 stores its effect id and title in SPUtils before it starts
        // the photo picker.
        item(item(sections, 1).findViewById(R.id.recycler), 1).performClick();
        assertEquals("1008", SPUtils.getInstance().getString("imgEffectId"));
        assertEquals("人像动漫化", SPUtils.getInstance().getString("title"));
        assertStarted(SelectPhotoActivity.class);
        // Tapping section 2's row itself, not one of its cells, opens the more screen.
        item(sections, 2).performClick();
        assertStarted(MoreActivity.class);
        avatar.performClick();
        assertStarted(PersonalActivity.class);
        home.findViewById(R.id.home_vip).performClick();
        assertStarted(VipActivity.class);
    }

    @Test
    public void backTwiceExitsHome() {
        MainActivity home = launch(MainActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only toasts and keeps home open, and the second press, sent
        // straight after, exits.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        assertExits(() -> home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(home.isFinishing());
    }

    @Test
    public void moreShowsCategoriesInFourColumnGridsAndTapOpensTheEffect() {
        // Tapping the first section's row opens MoreActivity, which is then launched with the
        // intent that the tap started.
        item(sections(launch(MainActivity.class)), 0).performClick();
        RecyclerView categories = launch(MoreActivity.class, nextStarted()).findViewById(R.id.recycler);
        waitFor("categories", () -> categories.getAdapter() != null);
        assertEquals(3, categories.getAdapter().getItemCount());
        String[] titles = {"照片修复", "AI绘画", "人像"};
        // Expected cell counts per category, in order, each in a four-span grid.
        int[] sizes = {3, 2, 4};
        for (int i = 0; i < 3; i++) {
            View row = item(categories, i);
            assertEquals(titles[i], text(row.findViewById(R.id.tv_more_type)));
            RecyclerView grid = row.findViewById(R.id.more_child_recycler);
            assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            assertEquals(sizes[i], grid.getAdapter().getItemCount());
        }
        // Third cell of the third category, whose tap must store effect id 4003.
        View beauty = item(item(categories, 2).findViewById(R.id.more_child_recycler), 2);
        beauty.performClick();
        assertEquals("4003", SPUtils.getInstance().getString("imgEffectId"));
        assertEquals("智能美颜", SPUtils.getInstance().getString("title"));
        assertStarted(SelectPhotoActivity.class);
    }

    private static RecyclerView sections(MainActivity home) {
        RecyclerView sections = home.findViewById(R.id.recycler);
        waitFor("sections", () -> sections.getAdapter() != null);
        return sections;
    }

    /** A list's item view, scrolled to and laid out. */
    private static View item(RecyclerView list, int position) {
        // Scrolling first brings a far position into layout. Without it,
        // findViewHolderForAdapterPosition stays null and the wait fails.
        list.scrollToPosition(position);
        waitFor("item " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs whatever falls due, so delayed posts
        // fire in test time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void assertStarted(Class<?> type) {
        // Consumes the next started intent, so consecutive calls check the starts in order.
        assertEquals(type.getName(), nextStarted().getComponent().getClassName());
    }

    /** Runs the action, which must end the process: System.exit is trapped here. */
    private static void assertExits(Runnable action) {
        SecurityManager old = System.getSecurityManager();
        // Both checkPermission overrides allow everything, so only checkExit refuses. That also
        // lets the finally block reinstall the old manager without being denied.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) { }

            @Override
            public void checkPermission(Permission perm, Object context) { }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            action.run();
            // Reached only when the action returned without calling exit.
            fail("did not exit");
        } catch (SecurityException exited) {
            // System.exit was called
        } finally {
            // Restored in finally so later tests run without the exit trap.
            System.setSecurityManager(old);
        }
    }
}
