/*
 * Turns a text into a QR code bitmap with ZXing. QRCodeWriter builds a BitMatrix of the requested
 * size, and each of its modules becomes a black or white ARGB pixel.
 */
package app.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/** Draws a QR code of a text (an order or ticket id, a payment QR string) as a black-on-white bitmap. */
public final class QrCodeEncoder {
    private QrCodeEncoder() {
    }

    public static Bitmap encodeAsBitmap(String text, int width, int height) {
        BitMatrix matrix;
        try {
            // A null text is encoded as an empty string. An encoding failure returns null instead
            // of a bitmap, so callers get null back.
            matrix = new QRCodeWriter().encode(text == null ? "" : text, BarcodeFormat.QR_CODE, width, height);
        } catch (WriterException e) {
            return null;
        }
        // Pixels are stored row by row: at width 200, pixel (x=3, y=2) lands at index 2*200+3 =
        // 403.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static Bitmap encode(String text, int width, int height) {
        return encodeAsBitmap(text, width, height);
    }
}
