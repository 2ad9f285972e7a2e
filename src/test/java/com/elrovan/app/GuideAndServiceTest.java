/*
 * Drives the profile screen's guide, customer-service and share rows, starting each test from home
 * through profile() and following the intent that each click starts. The guide test checks a
 * two-column grid of three entries, and that tapping the second entry plays a server video with a
 * part=2 query. The service test checks that both rows open the dialer on one number. The share
 * test unwraps the chooser to the plain-text send intent inside it.
 */
package com.elrovan.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elrovan.app.activity.CustomerServiceActivity;
import com.elrovan.app.activity.IntroDucTionActivity;
import com.elrovan.app.activity.PersonalActivity;
import com.elrovan.app.activity.VideoDetailsActivity;
import com.elrovan.app.utils.CommonUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowVideoView;

/** The profile's guide, customer service and share rows. */
public class GuideAndServiceTest extends AppTest {

    @Test
    public void guideGridTapPlaysItsVideo() {
        profile().findViewById(R.id.ll_introDuction).performClick();
        IntroDucTionActivity guide = launch(IntroDucTionActivity.class, nextStarted());
        RecyclerView grid = guide.findViewById(R.id.recycler);
        // The adapter is set only once the guide list has loaded, so it is polled for rather than
        // read straight after launch.
        waitFor("guide", () -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // A view holder exists only after layout, so a click before this wait would dereference
        // null.
        waitFor("laid out", () -> grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        VideoDetailsActivity player = launch(VideoDetailsActivity.class, nextStarted());
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.v_video));
        // Position 1, the second cell, must start the video whose path ends in part=2 and leave
        // the view in the START state.
        assertEquals(server.baseUrl() + "/files/guide.mp4?part=2", video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void bothServiceRowsOpenTheDialer() {
        profile().findViewById(R.id.ll_CustomerService).performClick();
        CustomerServiceActivity service = launch(CustomerServiceActivity.class, nextStarted());
        for (int row : new int[]{R.id.ll_online, R.id.ll_call}) {
            service.findViewById(row).performClick();
            // Each row's click is checked against the next started intent in turn, so both rows
            // must start their own dial intent.
            Intent dial = nextStarted();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:000-12345678", dial.getDataString());
        }
    }

    @Test
    public void shareRowOpensTheShareSheetWithTheAppName() {
        PersonalActivity me = profile();
        me.findViewById(R.id.ll_share).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent as its EXTRA_INTENT extra, and the text shared
        // is the app name itself.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(me.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The profile, as the user reaches it: home logs in, then its avatar. */
    private static PersonalActivity profile() {
        // Clearing the preferences gives every test the same empty saved state before home is
        // launched.
        SPUtils.getInstance().clear();
        MainActivity home = launch(MainActivity.class);
        // A login bean id of 0 means home has not logged in yet, so the avatar is tapped only
        // after the id changes.
        waitFor("login", () -> CommonUtils.getLoginBean().getId() != 0);
        home.findViewById(R.id.personal_img).performClick();
        return launch(PersonalActivity.class, nextStarted());
    }
}
