/*
 * Static helpers with no shared state. Glide loads asynchronously into views, while the other
 * methods convert on the calling thread between file paths, Base64 text and bitmaps, and save to
 * MediaStore.
 */
package com.elrovan.app.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * Loads pictures into views and converts them between files, Base64 text and bitmaps.
 */
public class GlideUtils {

    /**
     * Shows a picture given as a url or path, a Uri, a Bitmap or a resource id.
     */
    public static void loadImage(Context context, Object image, ImageView imageView) {
        // Glide ties the request to the context's lifecycle and decodes off the main thread, so
        // this returns at once.
        Glide.with(context).load(image).into(imageView);
    }

    public static void loadRoundCircleImage(Context context, String url, ImageView imageView, int radius) {
        // The radius is in pixels, and bitmapTransform replaces Glide's default scaling with only
        // the rounding.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))).into(imageView);
    }

    /**
     * Downloads and decodes a picture; blocks, so it is called off the main thread. Null on failure.
     */
    public static Bitmap loadBitmapFromUrl(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap rotateLocalImage(String path, int degrees) {
        // decodeFile returns null for a missing or unreadable file, and that null is passed
        // straight back.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return bitmap == null ? null : rotateBitmap(bitmap, degrees);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // Any whole turn returns the same instance unchanged, for example 0, 360 or -720.
        if (degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The result is sized to the rotated bounds, so a 400×300 bitmap turned by 90 degrees
        // becomes 300×400. The last argument smooths the pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap stringToBitmap(String base64) {
        // DEFAULT accepts text with line breaks. Text that is not valid Base64 makes decode throw
        // IllegalArgumentException.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        // Returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The picture is re-encoded as JPEG at quality 90, so transparency is lost and size
        // shrinks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // NO_WRAP keeps the text on one line, and stringToBitmap reads it back.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String imageToBase64(String path) {
        try {
            // Sends the file's bytes as they are, without decoding or re-encoding. Any read error
            // yields null.
            return Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static void loadBase64IntoImageView(String base64, ImageView imageView) {
        // A null bitmap from stringToBitmap leaves the view empty.
        imageView.setImageBitmap(stringToBitmap(base64));
    }

    /**
     * Saves the bitmap as a JPEG under Pictures through MediaStore; true when it was written.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH needs Android 10 or later and places the file under Pictures with no
        // storage permission.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null || bitmap == null) {
            return false;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // Returns compress's own result, so false means the JPEG could not be written to the
            // stream.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            return false;
        }
    }
}
