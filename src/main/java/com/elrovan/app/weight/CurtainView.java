/*
 * Draws two pictures split by a draggable vertical line: onDraw paints each bitmap over the whole
 * view but clips it to its own side of the divider, so both line up pixel for pixel. The ratio
 * field is the only state shared by touch and drawing; moveDivider turns the finger's x into that
 * fraction and asks for a redraw. centerCrop rewrites the shared srcRect, so it must run right
 * before the drawBitmap that uses it.
 */
package com.elrovan.app.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Before/after comparison: the old picture left of a vertical divider, the new one right of it,
 * both scaled (centre-cropped) to the view. The divider starts in the middle and follows the finger.
 */
public class CurtainView extends View {
    Bitmap oldBitmap;
    Bitmap newBitmap;
    /** Divider position as a fraction of the width, 0..1. */
    float ratio = 0.5f;

    final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every frame instead of allocated inside onDraw; centerCrop rewrites srcRect for
     * each bitmap.
     */
    final Rect srcRect = new Rect();
    final Rect dstRect = new Rect();

    public CurtainView(Context context) {
        this(context, null);
    }

    public CurtainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurtainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * Sets the picture before (left) and after (right); either may be null.
     */
    public void setImages(Bitmap oldBitmap, Bitmap newBitmap) {
        this.oldBitmap = oldBitmap;
        this.newBitmap = newBitmap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // A view not yet laid out has no size; returning here also keeps centerCrop from dividing
        // by a zero width or height.
        if (width == 0 || height == 0) {
            return;
        }
        // Example: width 1000 and ratio 0.3 put the divider at x = 300, so the old picture covers
        // 0..300 and the new one 300..1000.
        float x = width * ratio;
        dstRect.set(0, 0, width, height);

        // Recycled bitmaps are skipped because drawing one throws.
        if (oldBitmap != null && !oldBitmap.isRecycled()) {
            canvas.save();
            canvas.clipRect(0, 0, x, height);
            centerCrop(oldBitmap, width, height);
            canvas.drawBitmap(oldBitmap, srcRect, dstRect, bitmapPaint);
            canvas.restore();
        }
        if (newBitmap != null && !newBitmap.isRecycled()) {
            canvas.save();
            canvas.clipRect(x, 0, width, height);
            centerCrop(newBitmap, width, height);
            canvas.drawBitmap(newBitmap, srcRect, dstRect, bitmapPaint);
            canvas.restore();
        }

        float density = getResources().getDisplayMetrics().density;
        canvas.drawLine(x, 0, x, height, linePaint);
        canvas.drawCircle(x, height / 2f, 10 * density, linePaint);
    }

    /** Puts into srcRect the centred part of the bitmap with the view's aspect ratio. */
    private void centerCrop(Bitmap bitmap, int width, int height) {
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        // Compares the aspect ratios bw/bh and width/height by cross-multiplying in long, which
        // avoids float division and int overflow. Example: a 2000x1000 bitmap in a 1000x1000 view
        // is wider, so cropW = 1000*1000/1000 = 1000 and left = 500, giving source columns
        // 500..1500 at full height.
        if ((long) bw * height > (long) bh * width) {
            int cropW = (int) ((long) bh * width / height);
            int left = (bw - cropW) / 2;
            srcRect.set(left, 0, left + cropW, bh);
        } else {
            // The bitmap is taller or the same shape, so it keeps its full width and loses height.
            // Example: 1000x3000 into 500x1000 gives cropH = 2000 and top = 500.
            int cropH = (int) ((long) bw * height / width);
            int top = (bh - cropH) / 2;
            srcRect.set(0, top, bw, top + cropH);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag; up or cancel below hands
                    // control back.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveDivider(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveDivider(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                // fall through
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveDivider(float x) {
        int width = getWidth();
        if (width <= 0) {
            return;
        }
        // Clamps the fraction to 0..1, so a finger past either edge pins the divider there; e.g. x
        // = 1200 on a 1000 px view gives 1.
        ratio = Math.max(0f, Math.min(1f, x / width));
        invalidate();
    }
}
