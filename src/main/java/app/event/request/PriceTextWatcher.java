package app.event.request;

import id.obtalor.android.app.ui.event.PaymentMethod;
import id.obtalor.android.app.utils.ClassLib;
import id.obtalor.android.app.utils.TextViewListener;

public final class PriceTextWatcher extends TextViewListener {
    public final PaymentMethod paymentMethod;

    @Override
    public final void onTextChanged(String before, String old, String newText, String after) {
        // The full field text after the edit is the prefix, then the inserted text, then the
        // suffix. For example, "12" + "45" + "0" is parsed as 12450.
        // The fee is shown through formatCurrencyWithCurrencyCode with two decimals ("Rp6.660,00").
        float floatValue = ClassLib.konv_string_float((before + newText + after).replaceAll("\\D", "")) / 100;
        PaymentMethod context = this.paymentMethod;
        context.cachedY = floatValue;
        // For example, discountedPrice 100000 plus a typed 12450 gives a total of 112450.
        context.totalPrice = context.priceAfterVoucher + context.cachedY;
        context.viewHolder.tvPriceTotal.setText(ClassLib.formatCurrencyWithCurrencyCode(context.totalPrice, context.currency));
    }

    public PriceTextWatcher(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
