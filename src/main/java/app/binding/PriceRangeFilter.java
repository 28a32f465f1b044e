/*
 * Listens to a range slider and mirrors its two thumbs into text: formatted rupiah labels for
 * display, and plain numbers in the FindHotel screen's minPriceText and maxPriceText fields. Both
 * ends are first rounded up to whole numbers. The top of the slider is shown with a trailing plus
 * and leaves the maximum field empty. Only onRangeChanged does any work, because the touch
 * callbacks are empty.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jaygoo.widget.OnRangeChangedListener;

import id.obtalor.android.app.ui.accommodation.FindHotel;
import id.obtalor.android.app.utils.ClassLib;

public final class PriceRangeFilter implements OnRangeChangedListener {
    @NonNull
    public final Object hotelScreen;

    @NonNull
    public final Object maxPriceLabel;

    @NonNull
    public final Object minPriceLabel;

    public PriceRangeFilter(@NonNull Object hotelScreen, @NonNull Object minPriceLabel,
        @NonNull Object maxPriceLabel) {
        this.hotelScreen = hotelScreen;
        this.minPriceLabel = minPriceLabel;
        this.maxPriceLabel = maxPriceLabel;
    }

    @Override
    public final void onRangeChanged(float minValue, float maxValue) {
        // The layout-typed constructor builds a list row, which has no hotel screen to update.
        if (!(this.hotelScreen instanceof FindHotel)) {
            return;
        }
        // Rounds up, so 249999.2 becomes 250000; the same rounded ints feed both the label and the
        // screen field, which keeps them in step.
        int min = (int) Math.ceil(minValue);
        int max = (int) Math.ceil(maxValue);
        ((TextView) minPriceLabel).setText("Rp " + ClassLib.currencyFormat(String.valueOf(min)));
        FindHotel hotel = (FindHotel) this.hotelScreen;
        hotel.minPriceText.setText(String.valueOf(min));
        Object maxLabel = this.maxPriceLabel;
        // The slider's upper end means "no upper limit"
        if (max == 1.5E06F) {
            ((TextView) maxLabel).setText("Rp " + ClassLib.currencyFormat(String.valueOf(max)) + "+");
            hotel.maxPriceText.setText("");
        } else {
            ((TextView) maxLabel).setText("Rp " + ClassLib.currencyFormat(String.valueOf(max)));
            hotel.maxPriceText.setText(String.valueOf(max));
        }
    }

    /**
     * Takes the two labels in the opposite order to the Object constructor: maxPriceLabel comes
     * second and minPriceLabel third.
     */
    public PriceRangeFilter(@NonNull LinearLayout hotelScreen, @NonNull LinearLayout maxPriceLabel,
        @NonNull TextView minPriceLabel) {
        super();
        this.hotelScreen = hotelScreen;
        this.maxPriceLabel = maxPriceLabel;
        this.minPriceLabel = minPriceLabel;
    }

    @Override
    public final void onStartTrackingTouch() {
    }

    @Override
    public final void onStopTrackingTouch() {
    }
}
