/*
 * Drives EditActivity and MoreFixedActivity against effects loaded the way home loads them,
 * checking crops, rotation, saving to the gallery and the request bodies the presenter sends. spy
 * swaps in a presenter subclass that records each imgEffect map as JSON, so body fields can be
 * asserted. Test photos are small PNGs in the cache; shape reduces a bitmap to landscape, portrait
 * or none, which makes crops and 90° turns easy to assert. Saved images land in a stream
 * registered for the gallery's first row, so savedShape can decode what was written.
 */
package com.elrovan.app;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.*;
import com.elrovan.app.activity.*;
import com.elrovan.app.bean.MakeBean;
import com.elrovan.app.mvp.presenter.EditPresenter;
import com.elrovan.app.mvp.view.IEditView;
import com.elrovan.app.utils.*;
import com.google.gson.*;
import java.io.*;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.*;

/** Edit and make (EditActivity), face info, fine-tune (MoreFixedActivity). */
public class EditTest extends AppTest {

    /** The real presenter, also keeping the request body it was given. */
    private static final class Sent extends EditPresenter {
        /**
         * Set on each imgEffect call, before the real request runs, so it holds the body even if
         * that request fails.
         */
        JsonObject body;

        @Override
        public void imgEffect(Map<String, Object> map) {
            body = JsonParser.parseString(GsonUtils.toJson(map)).getAsJsonObject();
            super.imgEffect(map);
        }
    }

    /**
     * JUnit creates a new instance for each test, so this stream and its registration start empty
     * for every test.
     */
    private final ByteArrayOutputStream saved = new ByteArrayOutputStream(); // the gallery's first row

    {
        shadowOf(getApplication().getContentResolver()).registerOutputStream(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build(), saved);
    }

    /**
     * Per instance, so each test logs in once however many effects it opens.
     */
    private boolean loggedIn;

    /** Logged in, the effect chosen as home does, its page open until detail and operateType are stored. */
    private void openEffect(int id) {
        if (!loggedIn) { // SPUtils outlives a test
            loggedIn = true;
            homeLoggedIn();
        }
        effectPage(id);
    }

    private static String photo(int color) throws IOException {
        return photo(color, color);
    }

    /** A 40×20 photo of one colour with a band of another across its middle. */
    private static String photo(int color, int band) throws IOException {
        // 40 wide by 20 high, so shape gives 1; the band covers rows 8 to 12, across the middle.
        Bitmap b = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        Paint p = new Paint();
        p.setColor(band);
        new Canvas(b).drawRect(0, 8, 40, 12, p);
        // The name is built from the colour ints, so Color.RED, which is 0xFFFF0000 or -65536,
        // gives "-65536--65536.png" and each colour pair gets its own file.
        File f = new File(getApplication().getCacheDir(), color + "-" + band + ".png");
        try (OutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /**
     * "photo_path" is the photo to edit; "4000-2" marks the two-photo mode, which reads its photos
     * from CommSingleton instead.
     */
    private static EditActivity edit(String path, boolean twoPhotos) {
        return launch(EditActivity.class, new Intent(getApplication(), EditActivity.class)
                .putExtra("photo_path", path).putExtra("4000-2", twoPhotos));
    }

    private static EditActivity edit() throws IOException {
        return edit(photo(Color.RED), false);
    }

    /**
     * The replacement presenter is attached to the view and installed in place of the activity's
     * own, so later clicks send through it; it must run after launch and before the click that
     * sends.
     */
    private static <A extends BaseActivity<EditPresenter> & IEditView> Sent spy(A a) {
        Sent sent = new Sent();
        sent.attachView(a);
        a.presenter = sent;
        return sent;
    }

    private static MoreFixedActivity next(EditActivity e) {
        e.findViewById(R.id.ll_make).performClick();
        Intent i = nextStarted();
        assertEquals(MoreFixedActivity.class.getName(), i.getComponent().getClassName());
        return launch(MoreFixedActivity.class, i);
    }

    /** 1 landscape, -1 portrait, 0 none or square. */
    private static int shape(Bitmap b) {
        // Sign of width minus height: 40×20 gives 1, 20×40 gives -1, 20×20 gives 0.
        return b == null ? 0 : Integer.signum(b.getWidth() - b.getHeight());
    }

    private static int shape(ImageView v) {
        return v.getDrawable() instanceof BitmapDrawable ? shape(((BitmapDrawable) v.getDrawable()).getBitmap()) : 0;
    }

    private static void tap(Activity a, int list, int position) {
        RecyclerView r = a.findViewById(list);
        // Items are laid out asynchronously, so the holder is awaited before clicking it.
        waitFor("item " + position, () -> r.findViewHolderForAdapterPosition(position) != null);
        r.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Joins the texts of several views with single spaces, matching the face-info strings asserted
     * below.
     */
    private static String text(Activity a, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) s.append(s.length() > 0 ? " " : "").append(((TextView) a.findViewById(id)).getText());
        return s.toString();
    }

    private static void made(Activity a) {
        waitFor("made", () -> "制作完成".equals(text(a, R.id.toolbar_name)));
    }

    /**
     * Each right turn is 90°, which swaps width and height, so the shape flips sign and flips back
     * after the second turn; saving then writes into saved.
     */
    private static void turnsTwice(Activity a, ImageView v, int shape) {
        click(a, R.id.ll_right);
        waitFor("turned 90°", () -> shape(v) == -shape);
        click(a, R.id.ll_right);
        waitFor("turned 90° more", () -> shape(v) == shape);
        click(a, R.id.ll_save);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    private int savedShape() {
        // If nothing was saved, decoding yields null and shape gives 0.
        return shape(BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size()));
    }

    /**
     * The body's images are Base64 strings; only the top-left pixel's colour is compared.
     */
    private static int colour(JsonElement base64) {
        byte[] b = Base64.decode(base64.getAsString(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(b, 0, b.length).getPixel(0, 0);
    }

    @Test
    public void cropMakeRotateEachTapSaveRepair() throws Exception {
        openEffect(1001);
        EditActivity e = edit();
        assertEquals("一键制作", text(e, R.id.tv_make));
        // Position 3 is the 9:16 ratio, so the landscape photo crops to portrait, shape -1.
        tap(e, R.id.edit_recycler, 3); // 9:16
        click(e, R.id.ll_make);
        ImageView result = e.findViewById(R.id.iv_cilp_img);
        waitFor("the 9:16 crop of the landscape photo", () -> shape(result) == -1);
        assertEquals("制作完成", text(e, R.id.toolbar_name));
        turnsTwice(e, result, -1);
        assertEquals(-1, savedShape());

        // Repair shows the cropper again, holding the portrait result.
        click(e, R.id.ll_repair);
        ImageView crop = e.findViewById(R.id.cropImageView);
        assertEquals(View.VISIBLE, crop.getVisibility());
        waitFor("the result back in the cropper", () -> shape(crop) == -1);
    }

    @Test
    public void faceMergeSendsPhotoOneAndPhotoTwoAsTemplate() throws Exception {
        openEffect(4002);
        CommSingleton.getInstance().setPath1(photo(Color.RED));
        CommSingleton.getInstance().setPath2(photo(Color.BLUE));
        // No photo path: with the two-photo flag the page uses the red path1 and the blue path2
        // from CommSingleton.
        EditActivity e = edit(null, true);
        Sent sent = spy(e);
        click(e, R.id.ll_make);
        made(e);
        int img = colour(sent.body.get("img")); // a JPEG of the red photo
        // The main image is sent as JPEG, so red is checked with tolerances; the template is
        // compared exactly with blue.
        assertTrue(Integer.toHexString(img), Color.red(img) > 200 && Color.blue(img) < 60);
        assertEquals(Color.BLUE, colour(sent.body.getAsJsonObject("faceEffectReqVo").get("templateBase64")));
    }

    @Test
    public void faceInfoShowsTheFirstFoundFaceOrSaysNone() throws Exception {
        openEffect(4001);
        // The red photo with a yellow band gets a face with the listed values; the plain red photo
        // later gets none.
        EditActivity e = edit(photo(Color.RED, Color.YELLOW), false);
        click(e, R.id.ll_make);
        made(e);
        assertEquals(View.VISIBLE, e.findViewById(R.id.ll_face).getVisibility());
        assertEquals("年龄:28 性别:女 82 笑容:有 情绪:高兴 面部:健康",
                text(e, R.id.tv_age, R.id.tv_sex, R.id.tv_fs, R.id.tv_smart, R.id.tv_qx, R.id.tv_mb));

        e = edit();
        click(e, R.id.ll_make);
        made(e);
        assertEquals("未检测到人脸", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, e.findViewById(R.id.ll_face).getVisibility());
    }

    @Test
    public void emotionAndSkinAreTheHighestScoreTheLaterOneOnTie() {
        // operateType is set directly, so the page opens without loading an effect from the
        // server.
        SPUtils.getInstance().put("operateType", "4000-1");
        EditActivity e = launch(EditActivity.class);
        // anger and happiness tie at 0.4 and happiness, the later one, is expected; health, acne
        // and dark_circle tie at 0.3 and dark_circle is expected.
        MakeBean.FacesBean tie = new Gson().fromJson("{emotion:{anger:0.4,disgust:0.1,happiness:0.4,neutral:0.1},"
                + "skinstatus:{health:0.3,stain:0.1,acne:0.3,dark_circle:0.3}}", MakeBean.FacesBean.class);
        assertEquals("高兴 黑眼圈", e.OnEmotion(tie.getEmotion()) + " " + e.OnSkinstatus(tie.getSkinstatus()));

        // No tie here: disgust 0.5 and stain 0.6 are the highest scores.
        MakeBean.FacesBean f = new Gson().fromJson("{emotion:{disgust:0.5,fear:0.2,surprise:0.3},"
                + "skinstatus:{health:0.1,stain:0.6,acne:0.2,dark_circle:0.1}}", MakeBean.FacesBean.class);
        assertEquals("厌恶 色斑", e.OnEmotion(f.getEmotion()) + " " + e.OnSkinstatus(f.getSkinstatus()));
    }

    @Test
    public void nextStepFineTunesBySkuMakesRotatesSaves() throws Exception {
        openEffect(1002);
        EditActivity e = edit();
        assertEquals("下一步", text(e, R.id.tv_make));
        MoreFixedActivity m = next(e);
        Sent sent = spy(m);
        RecyclerView skus = m.findViewById(R.id.recycler_more_fix1);
        // The first group has 3 options; tapping group 1 shows its 2 options, and option 1 is sent
        // as sku id 11032.
        assertEquals(3, skus.getAdapter().getItemCount());
        tap(m, R.id.recycler_more_fix, 1); // 清晰度
        assertEquals(2, skus.getAdapter().getItemCount());
        tap(m, R.id.recycler_more_fix1, 1); // 高清
        click(m, R.id.ll_make_comm);
        made(m);
        assertEquals(11032, sent.body.getAsJsonObject("bdImgEffectReqVo").get("imgEffectSkuId").getAsInt());
        ImageView shown = m.findViewById(R.id.iv_fixed_img);
        // The result keeps the photo's landscape shape, so both turns and the saved image are
        // checked against 1.
        assertEquals(1, shape(shown));
        turnsTwice(m, shown, 1);
        assertEquals(1, savedShape());
    }

    @Test
    public void fineTuneSendsPromptIdPhotoIdsOrBeautyValuesByApiKey() throws Exception {
        openEffect(2002);
        MoreFixedActivity m = next(edit());
        Sent sent = spy(m);
        // For this effect the layout under nw_laout stays hidden; the prompt comes from a dialog
        // opened by ll_data.
        assertEquals(View.GONE, m.findViewById(R.id.nw_laout).getVisibility());
        click(m, R.id.ll_data);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_text_prompt)).setText("雪山");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_text_ok).performClick();
        click(m, R.id.ll_make_comm);
        // The body is read right after the click with no wait, so imgEffect is called during the
        // click itself.
        assertEquals("雪山", sent.body.getAsJsonObject("txImgEffectReqVo").get("prompt").getAsString());

        openEffect(3005);
        sent = spy(m = next(edit()));
        tap(m, R.id.recycler_more_fix1, 1); // 背景颜色: 蓝色
        tap(m, R.id.recycler_more_fix, 2);
        tap(m, R.id.recycler_more_fix1, 2); // 尺寸: 小一寸
        click(m, R.id.ll_make_comm);
        JsonObject pk = sent.body.getAsJsonObject("pkEffectReqVo");
        // get() renders JSON text, so the string ids keep their quotes; no dress was picked, so
        // dressId prints as null.
        assertEquals("\"13052\" \"13073\" null", pk.get("bgColorId") + " " + pk.get("sizeId") + " " + pk.get("dressId"));

        openEffect(4003);
        sent = spy(m = next(edit()));
        SeekBar bar = m.findViewById(R.id.sb_bar);
        assertEquals(View.VISIBLE, m.findViewById(R.id.ll_seekbar).getVisibility());
        // The seek bar sets the value of the option selected last: 30 for the first, 70 for the
        // one tapped next, and the untouched values stay 0.
        tap(m, R.id.recycler_more_fix1, 1); // 小脸
        bar.setProgress(30);
        tap(m, R.id.recycler_more_fix1, 4); // 美白
        bar.setProgress(70);
        click(m, R.id.ll_make_comm);
        JsonObject face = sent.body.getAsJsonObject("faceEffectReqVo");
        assertEquals("30 70 0 0 0", face.get("shrinkFace") + " " + face.get("whitening") + " " + face.get("enlargeEye")
                + " " + face.get("thinface") + " " + face.get("smoothing"));
        made(m);

        openEffect(4003); // its first group now has no options
        // Emptying the first group's options in the shared detail makes the sent filterTypeId 0.
        CommSingleton.getInstance().getDeatilBean().getImgEffectSkuVos().get(0).getImgEffectSkuVos().clear();
        sent = spy(m = next(edit()));
        click(m, R.id.ll_make_comm);
        assertEquals(0, sent.body.getAsJsonObject("faceEffectReqVo").get("filterTypeId").getAsInt());
        made(m);
    }
}
