/*
 * Keeps three spaces in step: bitmap pixels, the view, and imageMatrix mapping the first into the
 * second, with imageRect as the bitmap's bounds and cropRect as the window, both in view
 * coordinates. layoutImage rebuilds the matrix from the view size, zoom and a focus point;
 * resetCropRect then centres a fresh window, and both run again when the bitmap or view size
 * changes. Touch events pick a mode on ACTION_DOWN, change cropRect on each move and may call
 * autoZoom on release, which lays the image out again and maps the window through the new matrix.
 * getCroppedImage inverts the matrix to cut the window out of the bitmap.
 */
package com.pet.online.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Shows an image with a crop window over it. The window is moved by dragging it, resized by
 * dragging a corner (and, with multi-touch, by pinching), keeps a fixed aspect ratio when one is
 * set, and stays on the image. With auto zoom the image zooms in when the window gets small and
 * back out when it grows. getCroppedImage returns the part of the image under the window.
 */
public class CropImageView extends View {

    /** When the thirds guidelines are drawn inside the crop window. */
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }

    /** Shape of the crop window; OVAL crops to the ellipse inside the window. */
    public enum CropShape {
        RECTANGLE,
        OVAL
    }

    /**
     * Values of touchMode: what the current drag changes, nothing, the whole window, or one of the
     * four corners.
     */
    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int TOP_LEFT = 2;
    private static final int TOP_RIGHT = 3;
    private static final int BOTTOM_LEFT = 4;
    private static final int BOTTOM_RIGHT = 5;
    /**
     * Upper bound for zoom in autoZoom, which also never takes zoom below 1.
     */
    private static final float MAX_ZOOM = 4f;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    /**
     * Maps bitmap pixels to view coordinates as a uniform scale followed by a translation; only
     * layoutImage rebuilds it.
     */
    private final Matrix imageMatrix = new Matrix();
    /**
     * Bitmap bounds after imageMatrix, in view pixels; moves, corner drags and pinches all keep
     * cropRect inside it.
     */
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    private final ScaleGestureDetector scaleDetector;

    private Bitmap bitmap;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private CropShape cropShape = CropShape.RECTANGLE;
    private int aspectRatioX;
    private int aspectRatioY;
    private boolean multiTouchEnabled = true;
    private boolean autoZoomEnabled = true;
    /**
     * Multiplier on the scale that fits the whole bitmap in the view: 1 shows all of it, MAX_ZOOM
     * four times that size.
     */
    private float zoom = 1f;
    private int touchMode = NONE;
    /**
     * Position of the previous event, so each ACTION_MOVE shifts the window only by the distance
     * since the last one.
     */
    private float lastX;
    private float lastY;
    private final float touchRadius;
    private final float minCropSize;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Both sizes are given in dp and converted to pixels by the screen density: 24 dp of touch
        // slop around a corner, which is also the longest corner mark, and 40 dp as the smallest
        // side a drag or pinch makes when there is room.
        touchRadius = 24 * density;
        minCropSize = 40 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xAAFFFFFF);
        borderPaint.setStrokeWidth(2 * density);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStrokeWidth(4 * density);
        guidelinePaint.setStyle(Paint.Style.STROKE);
        guidelinePaint.setColor(0xAAFFFFFF);
        guidelinePaint.setStrokeWidth(density);
        shadePaint.setColor(0xB0000000);
        // Pinches resize the window about its centre; the detector only receives events while
        // multi-touch is enabled.
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleCropWindow(detector.getScaleFactor());
                return true;
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // A new bitmap starts unzoomed with a fresh window; when the view has no size yet,
        // layoutImage returns early and onSizeChanged places the image later.
        zoom = 1f;
        cropRect.setEmpty();
        if (bitmap != null) {
            layoutImage(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
            resetCropRect();
        }
        invalidate();
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    /** A fixed aspect ratio for the crop window; 0 for either value frees it. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        // The current window is replaced by a centred one of the new ratio.
        resetCropRect();
        invalidate();
    }

    public void setMultiTouchEnabled(boolean multiTouchEnabled) {
        this.multiTouchEnabled = multiTouchEnabled;
    }

    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
        this.autoZoomEnabled = autoZoomEnabled;
    }

    /**
     * The image under the crop window, scaled down to fit inside reqWidth x reqHeight when it is
     * larger (0 keeps the cropped size). Null when no image is shown.
     */
    public Bitmap getCroppedImage(int reqWidth, int reqHeight) {
        if (bitmap == null || cropRect.isEmpty()) {
            return null;
        }
        // The window is taken back into bitmap pixels through the inverse matrix. Example: at
        // scale 0.5 with tx 40, a window edge at view x 140 maps to (140 - 40) / 0.5 = 200.
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        RectF src = new RectF(cropRect);
        inverse.mapRect(src);
        // Rounding can push an edge just past the bitmap, so each side is clamped to its bounds; a
        // window covering less than one pixel gives null.
        int left = Math.max(0, Math.round(src.left));
        int top = Math.max(0, Math.round(src.top));
        int right = Math.min(bitmap.getWidth(), Math.round(src.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(src.bottom));
        if (right - left < 1 || bottom - top < 1) {
            return null;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
        // Scales down keeping the aspect ratio, never up: a 1000 x 500 crop with 400 x 400
        // requested takes min(0.4, 0.8) = 0.4 and becomes 400 x 200.
        if (reqWidth > 0 && reqHeight > 0 && (cropped.getWidth() > reqWidth || cropped.getHeight() > reqHeight)) {
            float scale = Math.min((float) reqWidth / cropped.getWidth(), (float) reqHeight / cropped.getHeight());
            int w = Math.max(1, Math.round(cropped.getWidth() * scale));
            int h = Math.max(1, Math.round(cropped.getHeight() * scale));
            cropped = Bitmap.createScaledBitmap(cropped, w, h, true);
        }
        if (cropShape == CropShape.OVAL) {
            // An opaque ellipse is drawn first, then SRC_IN draws the crop only where that ellipse
            // has alpha, leaving the corners transparent.
            Bitmap oval = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(oval);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawOval(new RectF(0, 0, cropped.getWidth(), cropped.getHeight()), paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(cropped, 0, 0, paint);
            cropped = oval;
        }
        return cropped;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size change resets zoom and the window, so the user's adjustments are lost.
        if (bitmap != null) {
            zoom = 1f;
            layoutImage(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
            resetCropRect();
        }
    }

    /** Places the image at the current zoom with the given bitmap point as near the centre as fits. */
    private void layoutImage(float focusX, float focusY) {
        int vw = getWidth();
        int vh = getHeight();
        if (bitmap == null || vw == 0 || vh == 0) {
            return;
        }
        // Fit scale times zoom. Example: a 2000 x 1000 bitmap in a 1000 x 800 view fits at
        // min(0.5, 0.8) = 0.5, shown at 1000 x 500 with ty = 150; at zoom 2 it is 2000 x 1000, and
        // focusX 1000 gives tx = 500 - 1000 = -500.
        float scale = Math.min((float) vw / bitmap.getWidth(), (float) vh / bitmap.getHeight()) * zoom;
        float dw = bitmap.getWidth() * scale;
        float dh = bitmap.getHeight() * scale;
        // An axis smaller than the view is centred; a larger one is clamped between vw - dw and 0,
        // so the image covers that axis edge to edge, which pushes the focus off centre near the
        // image edges.
        float tx = dw <= vw ? (vw - dw) / 2f : clamp(vw / 2f - focusX * scale, vw - dw, 0);
        float ty = dh <= vh ? (vh - dh) / 2f : clamp(vh / 2f - focusY * scale, vh - dh, 0);
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate(tx, ty);
        imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(imageRect);
    }

    /** The largest window of the aspect ratio inside 90% of the shown image, centred. */
    private void resetCropRect() {
        // Does nothing until layoutImage has run with a non-empty view and bitmap.
        if (imageRect.isEmpty()) {
            return;
        }
        float w = imageRect.width() * 0.9f;
        float h = imageRect.height() * 0.9f;
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            // Shrinks the longer side to the ratio. Example: a 1000 x 500 image with ratio 1:1
            // starts at 900 x 450; 900/450 = 2 > 1, so w becomes 450 and the window is 450 x 450.
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        float cx = imageRect.centerX();
        float cy = imageRect.centerY();
        cropRect.set(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || cropRect.isEmpty()) {
            return false;
        }
        if (multiTouchEnabled) {
            // Fed before the switch, so the detector sees every event, including the
            // ACTION_POINTER_DOWN that starts a pinch.
            scaleDetector.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = findTouchMode(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                // While the window or a corner is held, a scrolling parent may not take the
                // gesture; returning false for a touch outside the window gives up the rest of
                // that gesture.
                getParent().requestDisallowInterceptTouchEvent(touchMode != NONE);
                invalidate();
                return touchMode != NONE;
            case MotionEvent.ACTION_POINTER_DOWN:
                // a second finger turns the gesture into a pinch
                touchMode = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                // MOVE shifts by the delta since the previous event, while corner modes put the
                // corner at the finger's absolute position; after a second finger the mode is
                // NONE, so only the pinch changes the window.
                if (touchMode == MOVE) {
                    moveCropWindow(event.getX() - lastX, event.getY() - lastY);
                } else if (touchMode != NONE) {
                    resizeCropWindow(event.getX(), event.getY());
                }
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = NONE;
                getParent().requestDisallowInterceptTouchEvent(false);
                // Auto zoom runs only when the gesture ends, cancelled gestures included.
                if (autoZoomEnabled) {
                    autoZoom();
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private int findTouchMode(float x, float y) {
        // Corners are tested before the interior and in a fixed order, so a touch near a corner
        // but inside the window resizes rather than moves, and on a window smaller than two touch
        // radii the first matching corner wins.
        if (near(x, y, cropRect.left, cropRect.top)) {
            return TOP_LEFT;
        } else if (near(x, y, cropRect.right, cropRect.top)) {
            return TOP_RIGHT;
        } else if (near(x, y, cropRect.left, cropRect.bottom)) {
            return BOTTOM_LEFT;
        } else if (near(x, y, cropRect.right, cropRect.bottom)) {
            return BOTTOM_RIGHT;
        } else if (cropRect.contains(x, y)) {
            return MOVE;
        }
        return NONE;
    }

    private boolean near(float x, float y, float px, float py) {
        // The hit area is a square of side 2 * touchRadius centred on the point.
        return Math.abs(x - px) <= touchRadius && Math.abs(y - py) <= touchRadius;
    }

    private void moveCropWindow(float dx, float dy) {
        // The delta is cut so no edge leaves the image. Example: with imageRect.left 0 and
        // cropRect.left 10, a drag of dx -30 becomes -10.
        dx = clamp(dx, imageRect.left - cropRect.left, imageRect.right - cropRect.right);
        dy = clamp(dy, imageRect.top - cropRect.top, imageRect.bottom - cropRect.bottom);
        cropRect.offset(dx, dy);
    }

    /** Moves the touched corner to (x, y), keeping the opposite corner where it is. */
    private void resizeCropWindow(float x, float y) {
        boolean left = touchMode == TOP_LEFT || touchMode == BOTTOM_LEFT;
        boolean top = touchMode == TOP_LEFT || touchMode == TOP_RIGHT;
        // The anchor is the fixed opposite corner; maxW and maxH are the room from it to the image
        // edge on the side being dragged.
        float anchorX = left ? cropRect.right : cropRect.left;
        float anchorY = top ? cropRect.bottom : cropRect.top;
        float maxW = left ? anchorX - imageRect.left : imageRect.right - anchorX;
        float maxH = top ? anchorY - imageRect.top : imageRect.bottom - anchorY;
        // Dragging past the anchor gives a negative length, which the clamp raises to the minimum,
        // so the corner cannot cross over; where less room than minCropSize is left, that room is
        // the minimum.
        float w = clamp(left ? anchorX - x : x - anchorX, Math.min(minCropSize, maxW), maxW);
        float h = clamp(top ? anchorY - y : y - anchorY, Math.min(minCropSize, maxH), maxH);
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            // Width leads and height follows; a height that does not fit is capped and the width
            // recomputed. Example: ratio 2:1, w 600 and maxH 200 give h 300, capped to 200, and w
            // 400.
            h = w / ratio;
            if (h > maxH) {
                h = maxH;
                w = h * ratio;
            }
        }
        cropRect.set(left ? anchorX - w : anchorX, top ? anchorY - h : anchorY,
                left ? anchorX : anchorX + w, top ? anchorY : anchorY + h);
    }

    /** Pinch: scales the window about its centre, inside the image. */
    private void scaleCropWindow(float factor) {
        float cx = cropRect.centerX();
        float cy = cropRect.centerY();
        // Each side is held at minCropSize or more before the ratio recomputes the height from the
        // width.
        float w = Math.max(minCropSize, cropRect.width() * factor);
        float h = Math.max(minCropSize, cropRect.height() * factor);
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            h = w * aspectRatioY / aspectRatioX;
        }
        // Shrinks both sides by one factor when the window outgrows the image and never enlarges
        // it: w 1000 in an image 800 wide gives fit 0.8.
        float fit = Math.min(1f, Math.min(imageRect.width() / w, imageRect.height() / h));
        w *= fit;
        h *= fit;
        cx = clamp(cx, imageRect.left + w / 2f, imageRect.right - w / 2f);
        cy = clamp(cy, imageRect.top + h / 2f, imageRect.bottom - h / 2f);
        cropRect.set(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f);
        invalidate();
    }

    /**
     * Zooms so that a small window fills about two thirds of the view, and back out (never below
     * the fitted size) when the window has grown past that. The window keeps the same part of the
     * image.
     */
    private void autoZoom() {
        int vw = getWidth();
        int vh = getHeight();
        if (vw == 0 || vh == 0) {
            return;
        }
        float newZoom = zoom;
        // Small needs both sides under half the view, large either side over 65%; windows in
        // between leave zoom unchanged.
        boolean small = cropRect.width() < vw * 0.5f && cropRect.height() < vh * 0.5f;
        boolean large = cropRect.width() > vw * 0.65f || cropRect.height() > vh * 0.65f;
        if (small && zoom < MAX_ZOOM) {
            // Zoom is multiplied so the window's tighter side becomes 64% of the view. Example: a
            // 1000 x 1000 view, a 200 x 300 window and zoom 1 give min(3.2, 2.13) = 2.13.
            newZoom = Math.min(MAX_ZOOM, zoom * Math.min(vw * 0.64f / cropRect.width(), vh * 0.64f / cropRect.height()));
        } else if (large && zoom > 1f) {
            // A large window makes the same factor fall below 1, so this zooms out, stopping at
            // the fitted size.
            newZoom = Math.max(1f, zoom * Math.min(vw * 0.64f / cropRect.width(), vh * 0.64f / cropRect.height()));
        }
        if (newZoom == zoom) {
            return;
        }
        // The window goes into bitmap pixels before layoutImage overwrites imageMatrix, then back
        // through the new matrix, so it keeps the same part of the image while growing or
        // shrinking on screen.
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        RectF bitmapCrop = new RectF(cropRect);
        inverse.mapRect(bitmapCrop);
        zoom = newZoom;
        layoutImage(bitmapCrop.centerX(), bitmapCrop.centerY());
        imageMatrix.mapRect(cropRect, bitmapCrop);
        // Trims any part that now falls outside the shown image.
        cropRect.intersect(imageRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, imageMatrix, bitmapPaint);
        if (cropRect.isEmpty()) {
            return;
        }
        Path shade = new Path();
        // With EVEN_ODD the window, lying inside both shapes, stays unfilled, so only the image
        // outside it is shaded; around an oval the window's corners are shaded too.
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(imageRect, Path.Direction.CW);
        if (cropShape == CropShape.OVAL) {
            shade.addOval(cropRect, Path.Direction.CW);
        } else {
            shade.addRect(cropRect, Path.Direction.CW);
        }
        canvas.drawPath(shade, shadePaint);
        // ON_TOUCH draws guidelines only during a window or corner drag, not during a pinch, where
        // touchMode is NONE.
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && touchMode != NONE)) {
            float thirdW = cropRect.width() / 3f;
            float thirdH = cropRect.height() / 3f;
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(cropRect.left + thirdW * i, cropRect.top, cropRect.left + thirdW * i, cropRect.bottom, guidelinePaint);
                canvas.drawLine(cropRect.left, cropRect.top + thirdH * i, cropRect.right, cropRect.top + thirdH * i, guidelinePaint);
            }
        }
        if (cropShape == CropShape.OVAL) {
            canvas.drawOval(cropRect, borderPaint);
        } else {
            canvas.drawRect(cropRect, borderPaint);
        }
        // Corner arms are touchRadius long but no more than half the shorter side, so neighbouring
        // marks never overlap.
        float len = Math.min(touchRadius, Math.min(cropRect.width(), cropRect.height()) / 2f);
        drawCorner(canvas, cropRect.left, cropRect.top, len, len);
        drawCorner(canvas, cropRect.right, cropRect.top, -len, len);
        drawCorner(canvas, cropRect.left, cropRect.bottom, len, -len);
        drawCorner(canvas, cropRect.right, cropRect.bottom, -len, -len);
    }

    /**
     * Draws an L at (x, y) whose arms follow the signs of dx and dy, which onDraw chooses so they
     * point into the window.
     */
    private void drawCorner(Canvas canvas, float x, float y, float dx, float dy) {
        canvas.drawLine(x, y, x + dx, y, cornerPaint);
        canvas.drawLine(x, y, x, y + dy, cornerPaint);
    }

    /**
     * When min exceeds max the result is min, because Math.max is applied last.
     */
    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
