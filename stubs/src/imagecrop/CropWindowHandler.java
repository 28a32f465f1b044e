package imagecrop;

import android.graphics.RectF;

/**
 * Stand-in for the image cropper's crop-window handler (no served library has it): the crop
 * window's rectangle, its size limits and the image scale.
 */
public class CropWindowHandler {
    public final RectF rect = new RectF();
    public float minWindowWidth;
    public float minWindowHeight;
    public float maxWindowWidth;
    public float maxWindowHeight;
    public float minResultWidth;
    public float minResultHeight;
    public float maxResultWidth;
    public float maxResultHeight;
    public float scaleX = 1f;
    public float scaleY = 1f;

    public RectF getRect() {
        return this.rect;
    }
}
