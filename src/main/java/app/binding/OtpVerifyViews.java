/*
 * Gathers one layout's controls, including a PinView for code entry, into public final fields set
 * once by the single constructor; nothing in the class reads or changes them afterwards.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chaos.view.PinView;

/** Holds the views of a PIN entry layout. */
public final class OtpVerifyViews {
    public final Button verifyButton;
    public final ImageView decorationImage;
    public final PinView otpValue;
    public final ProgressBar loadingIndicator;
    public final TextView headlineText;
    public final TextView tipText;
    public final TextView statusText;

    /**
     * The three TextViews are adjacent and share a type, so the arguments must come in the order
     * headlineText, tipText, statusText.
     */
    public OtpVerifyViews(ConstraintLayout root, Button verifyButton, ImageView decorationImage, PinView otpValue,
            ProgressBar loadingIndicator, TextView headlineText, TextView tipText, TextView statusText,
            int layoutVariant) {
        this.verifyButton = verifyButton;
        this.decorationImage = decorationImage;
        this.otpValue = otpValue;
        this.loadingIndicator = loadingIndicator;
        this.headlineText = headlineText;
        this.tipText = tipText;
        this.statusText = statusText;
    }
}
