/*
 * Drives SelectPhotoActivity for four kinds of effect: a photo effect with descriptions and a
 * before/after curtain, a two-photo effect filling its slots through the picker, and a
 * text-to-image effect with a typed or sampled prompt. open loads an effect the way home does and
 * keeps the ActivityController, so a test can pause and resume the page. Started screens are
 * checked with opened, which consumes the next started intent and asserts its class.
 */
package com.elrovan.app;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.SPUtils;
import com.elrovan.app.activity.*;
import com.elrovan.app.utils.*;
import com.elrovan.app.weight.*;
import java.io.*;
import java.util.*;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The effect page (SelectPhotoActivity). */
public class EffectPageTest extends AppTest {

    /** As home does (SPUtils outlives a test), then the page until its detail is in. */
    private static ActivityController<SelectPhotoActivity> open(int id) {
        // Removing operateType first lets the wait below see it stored again by this page's detail
        // load.
        SPUtils.getInstance().remove("operateType");
        SPUtils.getInstance().put("imgEffectId", "" + id);
        SPUtils.getInstance().put("title", "effect " + id);
        ActivityController<SelectPhotoActivity> c = Robolectric.buildActivity(SelectPhotoActivity.class).setup();
        waitFor("detail of " + id, () -> !SPUtils.getInstance().getString("operateType").isEmpty());
        return c;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * The pixel at the bitmap's centre, or 0 while the view holds no bitmap.
     */
    private static int centre(ImageView v) {
        if (!(v.getDrawable() instanceof BitmapDrawable)) return 0;
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static Intent opened(Class<?> screen) {
        Intent i = nextStarted();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void descriptionsCurtainAndPickerBehindStoragePermission() {
        SelectPhotoActivity a = open(1001).get();
        assertEquals("选择照片", text(a.findViewById(R.id.tv_sure)));
        assertEquals(View.GONE, a.findViewById(R.id.ll_text).getVisibility());
        assertEquals(4, ((RecyclerView) a.findViewById(R.id.recycler)).getAdapter().getItemCount());
        CurtainView curtain = a.findViewById(R.id.curtainView);
        // The curtain is redrawn into a bitmap on every poll until a point on its left half and
        // one on its right half have the expected colours.
        int w = curtain.getWidth(), y = curtain.getHeight() / 2;
        Bitmap shot = Bitmap.createBitmap(w, curtain.getHeight(), Bitmap.Config.ARGB_8888);
        waitFor("before gray | after orange", () -> {
            curtain.draw(new Canvas(shot));
            return shot.getPixel(w / 4, y) == 0xFF9E9E9E && shot.getPixel(w * 3 / 4, y) == 0xFFFF9800;
        });

        a.findViewById(R.id.ll_select_photo).performClick();
        // Without storage permission nothing starts; a permission dialog shows instead.
        assertNull(nextStarted());
        assertEquals("权限请求", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title)));
        shadowOf(getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        a.findViewById(R.id.ll_select_photo).performClick();
        opened(AllPhotoActivity.class);
    }

    @Test
    public void twoPhotoDialogFillsSlotOneThenSlotTwoThenOpensEdit() throws Exception {
        CommSingleton shared = CommSingleton.getInstance();
        // Both slots are emptied first, since CommSingleton keeps its paths between uses.
        shared.setPath1(null);
        shared.setPath2(null);
        ActivityController<SelectPhotoActivity> c = open(4002);
        c.get().findViewById(R.id.ll_select_photo).performClick();
        CustomUpdateDialog d = (CustomUpdateDialog) ShadowDialog.getLatestDialog();
        d.findViewById(R.id.ll_photo_one).performClick();
        String one = confirmInPicker("1");
        d.findViewById(R.id.ll_photo_two).performClick();
        String two = confirmInPicker("2");
        assertEquals(one, shared.getPath1());
        assertEquals(two, shared.getPath2());

        // Pausing and resuming the page is followed by waiting for both slot images to appear in
        // the dialog.
        c.pause().resume();
        ImageView iv1 = d.findViewById(R.id.iv_photo_one), iv2 = d.findViewById(R.id.iv_photo_two);
        waitFor("both slots shown", () -> iv1.getDrawable() != null && iv2.getDrawable() != null);
        d.findViewById(R.id.tv_two_ok).performClick();
        assertTrue(opened(EditActivity.class).getBooleanExtra("4000-2", false));
    }

    /** The picker opened for this slot; a photo is confirmed in SelectDetailActivity, where it leads. */
    private static String confirmInPicker(String slot) throws IOException {
        // The picker is told which slot it fills through the "img1" extra, "1" or "2".
        assertEquals(slot, opened(AllPhotoActivity.class).getStringExtra("img1"));
        File f = new File(getApplication().getCacheDir(), slot + ".png");
        try (OutputStream out = new FileOutputStream(f)) {
            // Any small PNG serves as the picked photo.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SelectDetailActivity s = launch(SelectDetailActivity.class,
                new Intent(getApplication(), SelectDetailActivity.class).putExtra("photo_path", f.getPath()));
        // Selecting and going on must close SelectDetailActivity and put the path into that slot.
        s.findViewById(R.id.ll_select).performClick();
        s.findViewById(R.id.ll_next).performClick();
        assertTrue(s.isFinishing());
        return f.getPath();
    }

    @Test
    public void textToImageFromTypedPromptAndFromSamples() {
        homeLoggedIn();
        SelectPhotoActivity a = open(2001).get();
        assertEquals("立即生成", text(a.findViewById(R.id.tv_sure)));
        assertEquals(View.GONE, a.findViewById(R.id.recycler).getVisibility());
        EditText prompt = a.findViewById(R.id.et_text);
        prompt.setText("dog");
        // Copy, clear, then paste must bring "dog" back; random does nothing while no samples are
        // loaded.
        a.findViewById(R.id.iv_fz).performClick(); // copy
        a.findViewById(R.id.iv_qk).performClick(); // clear
        assertEquals("", text(prompt));
        a.findViewById(R.id.iv_zt).performClick(); // paste
        a.findViewById(R.id.iv_sj).performClick(); // random: no samples loaded yet
        assertEquals("dog", text(prompt));

        // The stand-in draws "dog" as its orange.png and the first sample as its cyan.png.
        a.findViewById(R.id.ll_select_photo).performClick();
        ImageView result = a.findViewById(R.id.iv_fix_img);
        waitFor("orange picture", () -> result.getVisibility() == View.VISIBLE && centre(result) == 0xFFFF9800);
        // Once a picture is generated, the curtain is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.curtainView).getVisibility());

        a.findViewById(R.id.ll_data).performClick();
        Dialog[] shownNow = new Dialog[1]; // the home screen's update offer may come up later
        waitFor("samples", () -> (shownNow[0] = ShadowDialog.getLatestDialog()) instanceof CustomTextDialog);
        Dialog samples = shownNow[0];
        ViewGroup rows = samples.findViewById(R.id.ll_text_samples);
        List<String> offered = new ArrayList<>();
        // The offered samples are recorded so the later random pick can be checked against them.
        for (int i = 0; i < rows.getChildCount(); i++) offered.add(text(rows.getChildAt(i)));
        rows.getChildAt(0).performClick();
        samples.findViewById(R.id.tv_text_ok).performClick();
        // Choosing the first sample and confirming generates again, replacing the picture.
        waitFor("cyan picture", () -> centre(result) == 0xFF26C6DA);
        a.findViewById(R.id.iv_sj).performClick();
        // With samples loaded, random fills the prompt with one of them.
        assertTrue(text(prompt), offered.contains(text(prompt)));
    }
}
