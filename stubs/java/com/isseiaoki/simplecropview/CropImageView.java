// Stand-in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview): the real library is
// not served here. Written from this app's callers only: an ImageView with a crop mode whose
// getCroppedBitmap returns the centred largest crop of the mode's ratio (scaled by the initial frame
// scale) from the picture it shows, whether set by setImageBitmap or by Glide. No touch-dragged frame.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    /** Crop ratios as width:height; FIT_IMAGE keeps the picture's own ratio. */
    public enum CropMode {
        FIT_IMAGE(0, 0), SQUARE(1, 1), RATIO_3_4(3, 4), RATIO_4_3(4, 3), RATIO_9_16(9, 16), RATIO_16_9(16, 9);

        final int w;
        final int h;

        CropMode(int w, int h) {
            this.w = w;
            this.h = h;
        }
    }

    private CropMode cropMode = CropMode.SQUARE;
    private float initialFrameScale = 1f;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode == null ? CropMode.FIT_IMAGE : mode;
        invalidate();
    }

    /** Frame size relative to the largest frame of the ratio, clamped to 0.01..1. */
    public void setInitialFrameScale(float scale) {
        initialFrameScale = Math.max(0.01f, Math.min(1f, scale));
    }

    /** The centred crop of the current mode from the shown picture; null when nothing is shown. */
    public Bitmap getCroppedBitmap() {
        Bitmap src = currentBitmap();
        if (src == null) return null;
        int w = src.getWidth();
        int h = src.getHeight();
        int cw = w;
        int ch = h;
        if (cropMode.w > 0) {
            if ((long) w * cropMode.h > (long) h * cropMode.w) {
                cw = (int) ((long) h * cropMode.w / cropMode.h);
            } else {
                ch = (int) ((long) w * cropMode.h / cropMode.w);
            }
        }
        cw = Math.max(1, Math.round(cw * initialFrameScale));
        ch = Math.max(1, Math.round(ch * initialFrameScale));
        return Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }

    private Bitmap currentBitmap() {
        Drawable d = getDrawable();
        if (d == null) return null;
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
            return ((BitmapDrawable) d).getBitmap();
        }
        int w = d.getIntrinsicWidth();
        int h = d.getIntrinsicHeight();
        if (w <= 0 || h <= 0) return null;
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Rect old = new Rect(d.getBounds());
        d.setBounds(0, 0, w, h);
        d.draw(new Canvas(out));
        d.setBounds(old);
        return out;
    }
}
