/*
 * Tests the photo picker and the confirm screen against a fake MediaStore. Gallery is registered
 * as the media content provider, its rows are what the picker's query returns, and its insert
 * records the camera shot. add() writes a real PNG under the app's files folder and lists it with
 * a chosen byte size, so size limits can be tested. The picker's grid starts with an All tile that
 * opens the camera, followed by the photos, and the folder strip lists an All key and each folder.
 * Tests follow the intents that clicks start, to check which screen opens with which photo_path.
 */
package com.elrovan.app;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.*;
import android.content.pm.*;
import android.database.*;
import android.graphics.*;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.*;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.SPUtils;
import com.elrovan.app.activity.*;
import com.elrovan.app.adapter.*;
import com.elrovan.app.bean.*;
import java.io.*;
import java.util.*;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The photo picker (AllPhotoActivity) and the photo confirm screen (SelectDetailActivity). */
public class PhotoPickerTest extends AppTest {

    /** MediaStore's images: the rows the picker reads, and the camera shot it adds. */
    private static final class Gallery extends ContentProvider {
        /**
         * Rows of _id, _data path, _size and _display_name, in the column order that query()
         * declares; tests append to this list directly.
         */
        final List<Object[]> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri u) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }

        @Override
        public Cursor query(Uri u, String[] projection, String selection, String[] args, String order) {
            // Projection, selection, arguments and order are ignored, so every query returns every
            // row in insertion order.
            MatrixCursor c = new MatrixCursor(new String[] {"_id", "_data", "_size", "_display_name"});
            rows.forEach(c::addRow);
            return c;
        }

        @Override
        public Uri insert(Uri u, ContentValues v) {
            // The new row's id is one past the current count and its size is 1. The returned URI
            // ends in that id; for example, with one row already listed, the shot gets id 2 at row
            // index 1.
            rows.add(new Object[] {rows.size() + 1, v.get("_data"), 1, "shot"});
            return ContentUris.withAppendedId(u, rows.size());
        }
    }

    /**
     * Registered under the authority media, the one MediaStore URIs use, so the picker's queries
     * reach this instance.
     */
    private final Gallery gallery = Robolectric.setupContentProvider(Gallery.class, "media");

    /** A real picture in folder dir, listed with this size in bytes. */
    private String add(String dir, String name, int size) throws IOException {
        File f = new File(getApplication().getFilesDir(), dir + "/" + name + ".png");
        f.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f)) {
            // A 30×20 bitmap is enough to decode. The listed size comes from the size argument,
            // not from the file's real length.
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        gallery.rows.add(new Object[] {gallery.rows.size() + 1, f.getPath(), size, name});
        return f.getPath();
    }

    private static View item(RecyclerView list, int position) {
        waitFor("item " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> shown(RecyclerView grid) {
        List<String> paths = new ArrayList<>();
        for (MediaBean m : ((AllPhotoAdapter) grid.getAdapter()).getData()) paths.add(m.getPath());
        return paths;
    }

    private static Intent opened(Class<?> screen) {
        Intent i = nextStarted();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void eachPhotoOnceInAllAndByFolderTickedOneOpensEdit() throws Exception {
        String a1 = add("DCIM/Camera", "a1", 2048), a2 = add("DCIM/Camera", "a2", 4096);
        String b1 = add("Pictures/Shots", "b1", 1024);
        add("Pictures/Shots", "big", 4 << 20);
        SPUtils.getInstance().put("operateType", "1000-1");
        AllPhotoActivity a = launch(AllPhotoActivity.class);
        RecyclerView strip = a.findViewById(R.id.recycler_type), grid = a.findViewById(R.id.recycler_photo);
        List<String> all = shown(grid);
        // Four entries: the All tile plus a1, a2 and b1. big, listed at 4 << 20 = 4194304 bytes,
        // is left out.
        assertEquals(Arrays.asList("All", 4), Arrays.asList(all.get(0), all.size()));
        assertTrue(all.containsAll(Arrays.asList(a1, a2, b1)));

        List<PhotoKeyBean> folders = ((PhotoTypeAdapter) strip.getAdapter()).getData();
        // Three keys: All, DCIM/Camera and Pictures/Shots. The loops below find their positions by
        // path rather than assuming an order.
        assertEquals(3, folders.size());
        int shots = 0, allKey = 0;
        while (!folders.get(shots).getPath().endsWith("Shots")) shots++;
        while (!folders.get(allKey).getPath().equals("All")) allKey++;
        item(strip, shots).performClick();
        assertEquals(Arrays.asList(b1), shown(grid));
        item(strip, allKey).performClick();
        assertEquals(4, shown(grid).size());

        View next = a.findViewById(R.id.ll_next_photo);
        // performClick returns false while Next has no click listener, and true once ticking a2
        // has given it one.
        assertFalse(next.performClick());
        int pos = shown(grid).indexOf(a2);
        item(grid, pos).findViewById(R.id.ll_select).performClick();
        assertTrue(next.performClick());
        assertEquals(a2, opened(EditActivity.class).getStringExtra("photo_path"));

        // Tapping the cell itself, not its tick, opens the confirm screen for that photo.
        item(grid, pos).performClick();
        assertEquals(a2, opened(SelectDetailActivity.class).getStringExtra("photo_path"));
    }

    @Test
    public void emptyGalleryOffersJustTheCamera() {
        AllPhotoActivity a = launch(AllPhotoActivity.class);
        // With no rows the grid holds only the All tile, and the folder strip is empty.
        assertEquals(Arrays.asList("All"), shown(a.findViewById(R.id.recycler_photo)));
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recycler_type)).getAdapter().getItemCount());
    }

    @Test
    public void cameraTileAsksPermissionsThenCapturesAndPreviews() throws Exception {
        // androidx FileProvider caches its roots statically, with an earlier test's data folder.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        add("DCIM/Camera", "a1", 2048);
        AllPhotoActivity a = launch(AllPhotoActivity.class);
        // The capture intent must resolve to some activity, so a camera entry is registered with
        // the package manager.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = camera.activityInfo.name = "camera";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        RecyclerView grid = a.findViewById(R.id.recycler_photo);
        // Without permissions the tile shows the permission dialog, and its right button starts
        // the app's settings page for a result.
        item(grid, 0).performClick();
        Dialog asked = ShadowDialog.getLatestDialog();
        assertEquals("权限请求", ((TextView) asked.findViewById(R.id.tv_dialog_title)).getText().toString());
        asked.findViewById(R.id.tv_dialog_right).performClick();
        Intent settings = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Coming back with nothing granted starts nothing further and leaves a different dialog as
        // the latest.
        shadowOf(a).receiveResult(settings, Activity.RESULT_CANCELED, null); // back, nothing granted
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        assertNotSame(asked, ShadowDialog.getLatestDialog());

        // Once all three permissions are granted, the same tile starts the capture directly.
        shadowOf(getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        item(grid, 0).performClick();
        Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT); // the camera writes the file behind it
        // The output URI comes from the app's FileProvider, and its last path segment names the
        // file in the external Pictures folder. The test writes a 16×12 JPEG there as the capture
        // result.
        assertEquals("com.elrovan.app.provider", out.getAuthority());
        try (OutputStream o = new FileOutputStream(
                new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), out.getLastPathSegment()))) {
            Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);

        // The confirm screen gets the shot's path. Width 16 shows it is the file just written, and
        // the Gallery row at index 1, after a1, shows the picker inserted it into MediaStore.
        String shot = opened(SelectDetailActivity.class).getStringExtra("photo_path");
        assertEquals(16, BitmapFactory.decodeStream(new FileInputStream(shot)).getWidth());
        assertEquals(shot, gallery.rows.get(1)[1]);
        // After handing the shot to the confirm screen, the picker finishes.
        assertTrue(a.isFinishing());
    }

    @Test
    public void confirmShowsPhotoAndNextWaitsForTheTick() throws Exception {
        // The two-photo dialog was left after photo 1 was asked for, then another effect's page opened.
        effectPage(4002).findViewById(R.id.ll_select_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_photo_one).performClick();
        opened(AllPhotoActivity.class);
        effectPage(1001);
        String p = add("DCIM/Camera", "a1", 2048);
        SelectDetailActivity s = launch(SelectDetailActivity.class,
                new Intent(getApplication(), SelectDetailActivity.class).putExtra("photo_path", p));
        ImageView look = s.findViewById(R.id.iv_look_img);
        waitFor("preview", () -> look.getDrawable() != null);
        View next = s.findViewById(R.id.ll_next), tick = s.findViewById(R.id.ll_select);
        // Next has no click listener until the tick. Once ticked, it opens EditActivity with the
        // same path and finishes the confirm screen.
        assertFalse(next.performClick());
        tick.performClick();
        assertTrue(next.performClick());
        assertEquals(p, opened(EditActivity.class).getStringExtra("photo_path"));
        assertTrue(s.isFinishing());
    }
}
