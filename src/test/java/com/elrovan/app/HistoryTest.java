/*
 * Exercises the history screen by first creating real records through the app's own imgEffect call
 * in makeRecords, then reading them back from HistoryAdapter's data. The list is grouped by day.
 * The outer list's first child holds an inner grid, found by grid(), whose cells are records, and
 * ids() flattens every day into one id list. One test opens a record, ticks two records in edit
 * mode, deletes them and checks that they stay gone after a relaunch. The other covers the
 * nothing-ticked toast, select-all and select-none.
 */
package com.elrovan.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elrovan.app.activity.*;
import com.elrovan.app.adapter.HistoryAdapter;
import com.elrovan.app.bean.HistoryBean;
import com.elrovan.app.net.RetrofitClient;
import com.elrovan.app.net.api.BaseService;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.*;

/** The history screen; HistoryAdapter's selection and the ids it deletes. */
public class HistoryTest extends AppTest {
    /**
     * Base64 image payload sent as the img field of each imgEffect request in makeRecords.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    @Test
    public void deleteTickedRecords() {
        makeRecords(3);
        launch(PersonalActivity.class).findViewById(R.id.ll_history).performClick();
        HistoryActivity h = launch(HistoryActivity.class, nextStarted());
        RecyclerView list = h.findViewById(R.id.recycler_history);
        // The inner grid exists only after the outer list lays out its first day, and all three
        // cells must be present before they are clicked by index.
        waitFor("records", () -> grid(list) != null && grid(list).getChildCount() >= 3);
        HistoryAdapter shown = (HistoryAdapter) list.getAdapter();
        // The first day group holds the records clicked below. Their ids are captured now because
        // a delete swaps in a new adapter, as the wait after the delete shows.
        List<HistoryBean.RecordsBean.UserEffectLogVoBean> newest = shown.getData().get(0).getUserEffectLogVo();
        int id0 = newest.get(0).getId(), id1 = newest.get(1).getId(), id2 = newest.get(2).getId();

        grid(list).getChildAt(0).performClick();
        assertEquals(LookHistoryPhotoActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The record's new image is handed over in SPUtils under effectImgNew, which is why the
        // look screen can be launched without the started intent.
        assertEquals(newest.get(0).getEffectImgNew(), SPUtils.getInstance().getString("effectImgNew"));
        LookHistoryPhotoActivity look = launch(LookHistoryPhotoActivity.class);
        look.findViewById(R.id.iv_new_img).performClick();
        // Tapping old after new must leave old highlighted in color_FB2C5E and new back in
        // color_333333.
        look.findViewById(R.id.iv_old_img).performClick();
        assertEquals(look.getColor(R.color.color_FB2C5E), ((TextView) look.findViewById(R.id.tv_old)).getCurrentTextColor());
        assertEquals(look.getColor(R.color.color_333333), ((TextView) look.findViewById(R.id.tv_new)).getCurrentTextColor());

        // ll_right turns on edit mode, which shows each cell's tick box. The looper is idled each
        // round so the visibility change is applied before it is checked.
        h.findViewById(R.id.ll_right).performClick();
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View tick = grid(list).getChildAt(i).findViewById(R.id.ll_child_select);
            assertEquals(View.VISIBLE, tick.getVisibility());
            tick.performClick();
        }
        // setRemoveItems() returns the ticked ids as strings in display order. For example, ids 57
        // and 58 give ["57","58"], and the untouched third record is left out.
        assertEquals(Arrays.asList(id0 + "", id1 + ""), Arrays.asList(shown.setRemoveItems()));
        h.findViewById(R.id.ll_del_item).performClick();
        // A delete reloads the list with a new adapter, so the wait requires both a different
        // adapter and the absence of id0, and never reads the stale list.
        waitFor("reload after delete", () -> list.getAdapter() != shown && !ids(list).contains(id0));
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(ids(list).contains(id1));

        // A fresh screen loads from the server again, which shows that the delete persisted and
        // the third record survived.
        RecyclerView again = launch(HistoryActivity.class).findViewById(R.id.recycler_history);
        waitFor("history reloaded", () -> ids(again).contains(id2));
        assertFalse(ids(again).contains(id0) || ids(again).contains(id1));
    }

    @Test
    public void selectAllNoneAndNothingTicked() {
        makeRecords(0);
        // blockingFirst() makes the shielding call complete before the history screen is opened.
        RetrofitClient.getInstance().getService(BaseService.class).shielding().blockingFirst();
        HistoryActivity refused = launch(HistoryActivity.class); // no account: the list never loads
        waitFor("load refused", () -> "401--未登录".equals(ShadowToast.getTextOfLatestToast()));
        // With no list loaded, the edit and select-all taps still run, but delete has nothing
        // ticked and must answer with the select-first toast.
        refused.findViewById(R.id.ll_right).performClick();
        refused.findViewById(R.id.ll_manager).performClick();
        refused.findViewById(R.id.ll_del_item).performClick();
        assertEquals("请选中要删除的照片！", ShadowToast.getTextOfLatestToast());

        // The new records are added to whatever the first half left, so the wait asks for at least
        // two rather than exactly two.
        makeRecords(2);
        HistoryActivity h = launch(HistoryActivity.class);
        RecyclerView list = h.findViewById(R.id.recycler_history);
        waitFor("records", () -> ids(list).size() >= 2);
        HistoryAdapter shown = (HistoryAdapter) list.getAdapter();
        List<Integer> all = ids(list);
        h.findViewById(R.id.ll_right).performClick();
        h.findViewById(R.id.ll_manager).performClick();
        // A single ll_manager tap selects everything, and the removal ids then equal every id in
        // display order.
        assertTrue(shown.isSelectItemALl());
        assertEquals(all.toString(), Arrays.toString(shown.setRemoveItems()));

        // A second tap clears the selection, so delete again refuses with the same toast. settle()
        // lets the click's work finish before the toast is read.
        h.findViewById(R.id.ll_manager).performClick();
        assertFalse(shown.isSelectItem());
        h.findViewById(R.id.ll_del_item).performClick();
        settle();
        assertEquals("请选中要删除的照片！", ShadowToast.getTextOfLatestToast());
    }

    /** Logs in from home and makes n history records through the app's imgEffect call. */
    private static void makeRecords(int n) {
        homeLoggedIn();
        BaseService api = RetrofitClient.getInstance().getService(BaseService.class);
        // Each call is blocked on, so all n records exist before the caller opens the history
        // screen. With n of 0, only the home login happens.
        for (int i = 0; i < n; i++) {
            String body = "{\"imgEffectId\":1001,\"img\":\"" + PNG + "\"}";
            api.imgEffect(RequestBody.create(MediaType.parse("application/json"), body)).blockingFirst();
        }
    }

    private static RecyclerView grid(RecyclerView list) {
        // Returns null until the outer list has a child, so callers can poll it without a
        // NullPointerException. Only the first day's grid is examined.
        return list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(R.id.recycler);
    }

    private static List<Integer> ids(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        // Before the adapter is set this returns an empty list, which keeps the waitFor conditions
        // false instead of throwing.
        if (list.getAdapter() != null) {
            for (HistoryBean.RecordsBean day : ((HistoryAdapter) list.getAdapter()).getData()) {
                day.getUserEffectLogVo().forEach(r -> ids.add(r.getId()));
            }
        }
        return ids;
    }
}
