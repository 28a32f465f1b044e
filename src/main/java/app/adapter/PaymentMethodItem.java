/*
 * Final subclass of ModelMethodPayment that adds no members of its own.
 */
package app.adapter;

import id.obtalor.android.app.model.ModelMethodPayment;

public final class PaymentMethodItem extends ModelMethodPayment {}
