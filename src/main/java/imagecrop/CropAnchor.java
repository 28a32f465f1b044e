/*
 * Moves one edge, corner or the centre of a crop rectangle while keeping it inside a bounds
 * rectangle and within size limits. The constructor converts the handler's window and result
 * limits into view-space minimum and maximum sizes and records the offset from the touch point to
 * the grabbed part. Each drag method sets a single edge: it damps motion past a limit, snaps to
 * the bounds within a margin, clamps the size and, when a ratio is positive, keeps the other
 * dimension legal. The two fit methods reshape a rectangle to a ratio and shift it back inside the
 * bounds.
 */
package imagecrop;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public final class CropAnchor {
    /**
     * Codes start at 1. Codes 1 to 4 are the top-left, top-right, bottom-left and bottom-right
     * corners; 5 to 8 are the left, top, right and bottom edges; 9 is the centre. Code 0 makes the
     * constructor throw.
     */
    public final int anchor;
    public final float maxHeight;
    public final float maxWidth;
    public final float minHeight;
    public final float minWidth;
    /**
     * Set at touch time. The drag methods shrink or grow it when they damp overshoot.
     */
    public final PointF offset;

    static {
        new Matrix();
    }

    public CropAnchor(int i, CropWindowHandler cropWindowHandler, float f, float f2) {
        PointF pointF = new PointF();
        this.offset = pointF;
        this.anchor = i;
        // Result limits are divided by scale to put them in view units, and the stricter limit
        // wins. For example, minWindowWidth 150 with minResultWidth 400 at scaleX 2 gives 200.
        this.minWidth = Math.max(cropWindowHandler.minWindowWidth, cropWindowHandler.minResultWidth / cropWindowHandler.scaleX);
        this.minHeight = Math.max(cropWindowHandler.minWindowHeight, cropWindowHandler.minResultHeight / cropWindowHandler.scaleY);
        this.maxWidth = Math.min(cropWindowHandler.maxWindowWidth, cropWindowHandler.maxResultWidth / cropWindowHandler.scaleX);
        this.maxHeight = Math.min(cropWindowHandler.maxWindowHeight, cropWindowHandler.maxResultHeight / cropWindowHandler.scaleY);
        RectF rect = cropWindowHandler.getRect();
        int i2 = this.anchor;
        if (i2 == 0) {
            throw null;
        }
        // Offset from the touch point to the edge or corner being dragged
        float centerY = 0.0f;
        // The switch works on the anchor minus one. An edge gets an offset only across itself, and
        // codes above 9 get none. For example, a top edge at 100 touched at y 112 gives an offset
        // y of -12.
        switch (i2 - 1) {
            case 0:
                centerY = rect.top - f2;
                f = rect.left - f;
                break;
            case 1:
                centerY = rect.top - f2;
                f = rect.right - f;
                break;
            case 2:
                centerY = rect.bottom - f2;
                f = rect.left - f;
                break;
            case 3:
                centerY = rect.bottom - f2;
                f = rect.right - f;
                break;
            case 4:
                f = rect.left - f;
                centerY = 0.0f;
                break;
            case 5:
                centerY = rect.top - f2;
                f = 0.0f;
                break;
            case 6:
                f = rect.right - f;
                centerY = 0.0f;
                break;
            case 7:
                centerY = rect.bottom - f2;
                f = 0.0f;
                break;
            case 8:
                centerY = rect.centerY() - f2;
                f = rect.centerX() - f;
                break;
            default:
                f = 0.0f;
                break;
        }
        pointF.x = f;
        pointF.y = centerY;
    }

    public static void fitWidthToAspectRatio(RectF rectF, RectF rectF2, float f) {
        // Each side is inset by half the excess, so width becomes height times f; a negative inset
        // widens. For example, 300 by 100 at ratio 2 loses 50 per side. The rectangle is then
        // shifted, not resized, back inside rectF2, with the right check last.
        rectF.inset((rectF.width() - (rectF.height() * f)) / 2.0f, 0.0f);
        float f2 = rectF.left;
        float f3 = rectF2.left;
        if (f2 < f3) {
            rectF.offset(f3 - f2, 0.0f);
        }
        float f4 = rectF.right;
        float f5 = rectF2.right;
        if (f4 > f5) {
            rectF.offset(f5 - f4, 0.0f);
        }
    }

    public static void fitHeightToAspectRatio(RectF rectF, RectF rectF2, float f) {
        // Same as the width fit, but height becomes width divided by f, and the rectangle is
        // shifted vertically.
        rectF.inset(0.0f, (rectF.height() - (rectF.width() / f)) / 2.0f);
        float f2 = rectF.top;
        float f3 = rectF2.top;
        if (f2 < f3) {
            rectF.offset(0.0f, f3 - f2);
        }
        float f4 = rectF.bottom;
        float f5 = rectF2.bottom;
        if (f4 > f5) {
            rectF.offset(0.0f, f5 - f4);
        }
    }

    /**
     * Sets only rectF.bottom from the proposed f. rectF2 gives the bounds, i the damping limit, f2
     * the snap margin and f3 the ratio of width to height, where 0 or less means free. z means the
     * width grows leftward from the right edge, z2 rightward from the left edge, and both together
     * mean it must fit the bounds' width.
     */
    public final void dragBottom(RectF rectF, float f, RectF rectF2, int i, float f2, float f3, boolean z, boolean z2) {
        PointF pointF = this.offset;
        float f5 = i;
        if (f > f5) {
            // For example, with i at 1000, f of 1105 is damped to 1100, and offset.y drops by
            // 100/1.1, about 91.
            float f6 = ((f - f5) / 1.05f) + f5;
            float f7 = pointF.y;
            float f8 = (f6 - f5) / 1.1f;
            pointF.y = f7 - f8;
            f = f6;
        }
        float f9 = rectF2.bottom;
        if (f > f9) {
            float f10 = pointF.y;
            float f11 = (f - f9) / 2.0f;
            pointF.y = f10 - f11;
        }
        // Anything within f2 of the bounds bottom, or beyond it, snaps to it. For example, with a
        // bottom of 500 and margin 10, f of 495 becomes 500.
        if (f9 - f < f2) {
            f = f9;
        }
        float f12 = rectF.top;
        float f13 = this.minHeight;
        // Height is clamped from the fixed top; for example, top 100 with minHeight 50 turns 120
        // into 150. The snap repeats because clamping can move the edge near the bounds again.
        if (f - f12 < f13) {
            f = f12 + f13;
        }
        float f14 = this.maxHeight;
        if (f - f12 > f14) {
            f = f12 + f14;
        }
        if (f9 - f < f2) {
            f = f9;
        }
        if (f3 > 0.0f) {
            // The implied width is checked against minWidth and maxWidth, never passing the bounds
            // bottom. For example, at ratio 2 with top 100, minWidth 300 needs a bottom of 250.
            float f15 = (f - f12) * f3;
            float f16 = this.minWidth;
            if (f15 < f16) {
                f = Math.min(f9, (f16 / f3) + f12);
                f15 = (f - rectF.top) * f3;
            }
            float f17 = this.maxWidth;
            if (f15 > f17) {
                f = Math.min(rectF2.bottom, (f17 / f3) + rectF.top);
                f15 = (f - rectF.top) * f3;
            }
            if (z && z2) {
                f = Math.min(f, Math.min(rectF2.bottom, (rectF2.width() / f3) + rectF.top));
            } else {
                if (z) {
                    // With z alone, height is cut until the left edge it implies stays inside the
                    // bounds.
                    float f18 = rectF.right;
                    float f19 = f18 - f15;
                    float f20 = rectF2.left;
                    if (f19 < f20) {
                        f = Math.min(f9, ((f18 - f20) / f3) + rectF.top);
                        f15 = (f - rectF.top) * f3;
                    }
                }
                if (z2 && rectF.left + f15 > rectF2.right) {
                    f = Math.min(f, Math.min(rectF2.bottom, ((rectF2.right - rectF.left) / f3) + rectF.top));
                }
            }
        }
        rectF.bottom = f;
    }

    /**
     * Mirrors dragBottom for the left edge. Values below 0 are damped, snapping uses the bounds'
     * left, the clamps measure from the fixed right, and the implied height is width divided by
     * ratio; here z and z2 concern growth upward and downward.
     */
    public final void dragLeft(RectF rectF, float f, RectF rectF2, float f2, float f3, boolean z, boolean z2) {
        float f5 = 0.0f;
        PointF pointF = this.offset;
        if (f < 0.0f) {
            // For example, f of -21 becomes -20, and offset.x rises by about 18.2.
            float f6 = f / 1.05f;
            float f7 = pointF.x;
            float f8 = f6 / 1.1f;
            pointF.x = f7 - f8;
            f = f6;
        }
        float f9 = rectF2.left;
        if (f < f9) {
            float f10 = pointF.x;
            float f11 = (f - f9) / 2.0f;
            pointF.x = f10 - f11;
        }
        if (f - f9 < f2) {
            f = f9;
        }
        float f12 = rectF.right;
        float f13 = this.minWidth;
        if (f12 - f < f13) {
            f = f12 - f13;
        }
        float f14 = this.maxWidth;
        if (f12 - f > f14) {
            f = f12 - f14;
        }
        if (f - f9 < f2) {
            f = f9;
        }
        if (f3 > f5) {
            float f15 = (f12 - f) / f3;
            float f16 = this.minHeight;
            if (f15 < f16) {
                f = Math.max(f9, f12 - (f16 * f3));
                f15 = (rectF.right - f) / f3;
            }
            float f17 = this.maxHeight;
            if (f15 > f17) {
                f = Math.max(rectF2.left, rectF.right - (f17 * f3));
                f15 = (rectF.right - f) / f3;
            }
            if (z && z2) {
                f = Math.max(f, Math.max(rectF2.left, rectF.right - (rectF2.height() * f3)));
            } else {
                if (z) {
                    float f18 = rectF.bottom;
                    float f19 = rectF2.top;
                    if (f18 - f15 < f19) {
                        f = Math.max(rectF2.left, rectF.right - ((f18 - f19) * f3));
                        f15 = (rectF.right - f) / f3;
                    }
                }
                if (z2 && rectF.top + f15 > rectF2.bottom) {
                    f = Math.max(f, Math.max(rectF2.left, rectF.right - ((rectF2.bottom - rectF.top) * f3)));
                }
            }
        }
        rectF.left = f;
    }

    /**
     * Mirrors dragLeft for the right edge, damping past i as dragBottom does and measuring from
     * the fixed left edge.
     */
    public final void dragRight(RectF rectF, float f, RectF rectF2, int i, float f2, float f3, boolean z, boolean z2) {
        PointF pointF = this.offset;
        float f5 = i;
        if (f > f5) {
            float f6 = ((f - f5) / 1.05f) + f5;
            float f7 = pointF.x;
            float f8 = (f6 - f5) / 1.1f;
            pointF.x = f7 - f8;
            f = f6;
        }
        float f9 = rectF2.right;
        if (f > f9) {
            float f10 = pointF.x;
            float f11 = (f - f9) / 2.0f;
            pointF.x = f10 - f11;
        }
        if (f9 - f < f2) {
            f = f9;
        }
        float f12 = rectF.left;
        float f13 = this.minWidth;
        if (f - f12 < f13) {
            f = f12 + f13;
        }
        float f14 = this.maxWidth;
        if (f - f12 > f14) {
            f = f12 + f14;
        }
        if (f9 - f < f2) {
            f = f9;
        }
        if (f3 > 0.0f) {
            // For example, at ratio 2 with left 0, minHeight 100 pushes the right edge to at least
            // 200 unless the bounds end sooner.
            float f15 = (f - f12) / f3;
            float f16 = this.minHeight;
            if (f15 < f16) {
                f = Math.min(f9, (f16 * f3) + f12);
                f15 = (f - rectF.left) / f3;
            }
            float f17 = this.maxHeight;
            if (f15 > f17) {
                f = Math.min(rectF2.right, (f17 * f3) + rectF.left);
                f15 = (f - rectF.left) / f3;
            }
            if (z && z2) {
                f = Math.min(f, Math.min(rectF2.right, (rectF2.height() * f3) + rectF.left));
            } else {
                if (z) {
                    float f18 = rectF.bottom;
                    float f19 = f18 - f15;
                    float f20 = rectF2.top;
                    if (f19 < f20) {
                        f = Math.min(rectF2.right, ((f18 - f20) * f3) + rectF.left);
                        f15 = (f - rectF.left) / f3;
                    }
                }
                if (z2 && rectF.top + f15 > rectF2.bottom) {
                    f = Math.min(f, Math.min(rectF2.right, ((rectF2.bottom - rectF.top) * f3) + rectF.left));
                }
            }
        }
        rectF.right = f;
    }

    /**
     * Mirrors dragBottom for the top edge. Values below 0 are damped, snapping uses the bounds'
     * top, the clamps measure from the fixed bottom, and the implied width is height times ratio.
     */
    public final void dragTop(RectF rectF, float f, RectF rectF2, float f2, float f3, boolean z, boolean z2) {
        float f4 = 0.0f;
        PointF pointF = this.offset;
        if (f < 0.0f) {
            float f5 = f / 1.05f;
            float f6 = pointF.y;
            float f7 = f5 / 1.1f;
            pointF.y = f6 - f7;
            f = f5;
        }
        float f8 = rectF2.top;
        if (f < f8) {
            float f9 = pointF.y;
            float f10 = (f - f8) / 2.0f;
            pointF.y = f9 - f10;
        }
        if (f - f8 < f2) {
            f = f8;
        }
        float f11 = rectF.bottom;
        float f12 = this.minHeight;
        if (f11 - f < f12) {
            f = f11 - f12;
        }
        float f13 = this.maxHeight;
        if (f11 - f > f13) {
            f = f11 - f13;
        }
        if (f - f8 < f2) {
            f = f8;
        }
        if (f3 > f4) {
            float f14 = (f11 - f) * f3;
            float f15 = this.minWidth;
            if (f14 < f15) {
                f = Math.max(f8, f11 - (f15 / f3));
                f14 = (rectF.bottom - f) * f3;
            }
            float f16 = this.maxWidth;
            if (f14 > f16) {
                f = Math.max(rectF2.top, rectF.bottom - (f16 / f3));
                f14 = (rectF.bottom - f) * f3;
            }
            if (z && z2) {
                f = Math.max(f, Math.max(rectF2.top, rectF.bottom - (rectF2.width() / f3)));
            } else {
                if (z) {
                    float f17 = rectF.right;
                    float f18 = rectF2.left;
                    if (f17 - f14 < f18) {
                        f = Math.max(rectF2.top, rectF.bottom - ((f17 - f18) / f3));
                        f14 = (rectF.bottom - f) * f3;
                    }
                }
                // With z2 alone the width grows rightward from the left edge, so the top is
                // lowered until it ends within the bounds.
                if (z2 && rectF.left + f14 > rectF2.right) {
                    f = Math.max(f, Math.max(rectF2.top, rectF.bottom - ((rectF2.right - rectF.left) / f3)));
                }
            }
        }
        rectF.top = f;
    }
}
