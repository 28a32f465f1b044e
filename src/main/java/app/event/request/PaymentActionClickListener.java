/*
 * Dispatches taps on the payment screen by an integer action code fixed at construction, acting on
 * the PaymentMethod activity's shared fields, dialogs and preferences. Some actions build dialogs
 * whose buttons get new instances of this listener with other codes, so actions chain: 0 wires its
 * close icon to 5, 2 wires use-voucher to 6 and back to 7, and 8 wires close to 11. Network
 * actions set the loading message, show loading and queue a Volley request through
 * VolleySingleton, with success and error going to PaymentResponseHandler instances keyed by
 * numeric codes. Ordering reads the payment choice stored in preferences under bank_code,
 * code_pg_type and code_category_payget.
 */
package app.event.request;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.callbacks.CommonUtils;
import app.certificate.ActionClickListener;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AlertDialog;
import network.VolleySingleton;
import app.qrcode.QrCodeEncoder;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.event.PaymentMethod;
import id.obtalor.android.app.utils.ClassLib;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * One instance per button; it keeps nothing besides the action code and the target activity, so
 * every effect lands on the activity's state.
 */
public final class PaymentActionClickListener implements View.OnClickListener {

	/**
	 * Selects the branch in onClick: codes 0 to 11 each have a case, and any other value falls to
	 * the default, which returns to MainActivity.
	 */
	public final int action;

	public final PaymentMethod paymentMethod;

	public PaymentActionClickListener(PaymentMethod paymentMethod, int action) {
		this.action = (action);
		this.paymentMethod = paymentMethod;
	}

	@Override
	public void onClick(View v) {

		// Boxed zero used only to show a formatted zero fee after a voucher is applied in action
		// 6.
		Float zeroAmount = Float.valueOf(0.0F);

		int selectedAction = action;
		PaymentMethod activity = paymentMethod;

		switch (selectedAction) {

		// Opens the payment method chooser. Whatever dialog paymentDialog holds is dismissed first
		// because the field is then overwritten, and the method list is loaded by a currency
		// request whose success and error go to handlers 13 and 14.
		case 0: {
			if (activity.paymentDialog.isShowing()) {
				activity.paymentDialog.dismiss();
			}
			AlertDialog.Builder builder;
			View view;

			builder = new AlertDialog.Builder(activity, R.style.MyDialog);

			view = CommonUtils.inflateAndBind((LayoutInflater)
							activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE),
					R.layout.dialog_choose_payment, null, builder, true);

			activity.paymentDialog = builder.create();

			activity.paymentList = view.findViewById(R.id.rv_method_paymnet);
			activity.paymentList.setLayoutManager(new LinearLayoutManager(activity));

			Button confirmButton = view.findViewById(R.id.btn_confirm);
			ImageView closeButton = view.findViewById(R.id.iv_close);

			activity.loadingDialog.setMessage("Loading ...");
			activity.showLoading();
			PaymentCurrencyRequest strReq = new PaymentCurrencyRequest(activity,
					Config.K, new PaymentResponseHandler(activity, 13), new PaymentResponseHandler(activity, 14));
			VolleySingleton.getInstance(activity).addToRequestQueue(strReq);

			// Action 5 dismisses paymentDialog, which by the time of the tap refers to this new
			// chooser.
			closeButton.setOnClickListener(new PaymentActionClickListener(activity, 5));

			activity.paymentDialog.show();
			break;
		}

		// Places the order, choosing the request by the stored payment category unless no payment
		// is due.
		case 1: {
			String emptyUrl;
			// The negated test also routes NaN here; e.g. priceAfterVoucher 0 after a voucher
			// covering the whole price submits directly with handlers 0 and 1 and needs no payment
			// method.
			if (!(activity.priceAfterVoucher > 0.0F)) {
				activity.loadingDialog.setMessage("Ordering ...");
				activity.showLoading();
				PaymentSubmitRequest submitRequest = new PaymentSubmitRequest(activity, Config.A, new PaymentResponseHandler(activity, 0), new PaymentResponseHandler(activity, 1));
				VolleySingleton.getInstance(activity).addToRequestQueue(submitRequest);
				break;
			}

			activity.bankCode = activity.prefs.getString("bank_code", "");
			// With no stored bank code the chooser row shakes and an error toast asks for a
			// method; nothing is sent.
			if (activity.bankCode.isEmpty()) {
				activity.viewHolder.layChoosePayment.startAnimation(ClassLib.shakeError(activity.getApplicationContext()));
				ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.you_have_set_payment_method), "error");
				break;
			}
			emptyUrl = "";
			activity.payCategory = activity.prefs.getString("code_category_payget", "");
			String url;
			// E-wallets build no request here: OVO first asks for a phone number through the
			// dialog in mode 1, other wallets place the order with the current mobile number.
			if (activity.payCategory.equals("ewallet")) {
				if (activity.bankCode.equals("ID_OVO")) {
					activity.showOvoPhoneDialog(1);
					break;
				}
				activity.placeOrder(activity.mobileNumber);
				break;

			} else if (activity.payCategory.equals("qrcode")) {
				// Re-reads the stored selection into the activity fields before the request is
				// built.
				activity.bankCode = activity.prefs.getString("bank_code", "");
				activity.pgType = activity.prefs.getString("code_pg_type", "");
				activity.payCategory = activity.prefs.getString("code_category_payget", "");
				url = emptyUrl;

				// The gateway type picks the endpoint; if it is neither xd nor mt, the request
				// goes to the empty URL.
				if (activity.pgType.equals("xd"))
					url = Config.P;
				else if (activity.pgType.equals("mt"))
					url = Config.M;
				String requestUrl = url;

				activity.loadingDialog.setMessage("Ordering ...");
				activity.showLoading();
				// QR orders report to handlers 6 and 7.
				PaymentOrderRequest paymentOrderRequest = new PaymentOrderRequest(activity, requestUrl, new PaymentResponseHandler(activity, 6), new PaymentResponseHandler(activity, 7));
				VolleySingleton.getInstance(activity).addToRequestQueue(paymentOrderRequest);
				break;

			} else if (activity.payCategory.equals("creditcard")) {
				activity.bankCode = activity.prefs.getString("bank_code", "");
				activity.pgType = activity.prefs.getString("code_pg_type", "");
				activity.payCategory = activity.prefs.getString("code_category_payget", "");
				url = emptyUrl;
				if (activity.pgType.equals("xd")) {
					url = Config.Q;

				} else if (activity.pgType.equals("mt")) {
					url = Config.M;
				}
				String requestUrl = url;
				activity.loadingDialog.setMessage("Ordering ...");
				activity.showLoading();
				// Card orders use PaymentRequest, reporting to handlers 4 and 5.
				PaymentRequest placeOrCreditCard = new PaymentRequest(activity, requestUrl, new PaymentResponseHandler(activity, 4),
						new PaymentResponseHandler(activity, 5));
				VolleySingleton.getInstance(activity).addToRequestQueue(placeOrCreditCard);
				break;
			} else {
				// Any other category, including an empty one, is sent with PaymentStringRequest to
				// Config.L for xd or Config.M for mt, reporting to handlers 8 and 9.
				activity.bankCode = activity.prefs.getString("bank_code", "");
				activity.pgType = activity.prefs.getString("code_pg_type", "");
				activity.payCategory = activity.prefs.getString("code_category_payget", "");
				url = emptyUrl;

				if (activity.pgType.equals("xd"))
					url = Config.L;

				else if (activity.pgType.equals("mt"))
					url = Config.M;
				String requestUrl = url;
				activity.loadingDialog.setMessage("Ordering ...");
				activity.showLoading();
				PaymentStringRequest atmOrVa = new PaymentStringRequest(activity, requestUrl,
						new PaymentResponseHandler(activity, 8), new PaymentResponseHandler(activity, 9));
				VolleySingleton.getInstance(activity).addToRequestQueue(atmOrVa);
				break;
			}

		}

		case 3: {

			String str = PaymentMethod.galnorenPublicKey;

			// Timers are stopped before the activity finishes.
			activity.cancelTimers();
			activity.finish();
			break;

		}

		// Actions 4, 5 and 7 only dismiss whichever dialog paymentDialog currently holds.
		case 4: {

			activity.paymentDialog.dismiss();
			break;

		}

		case 5: {

			activity.paymentDialog.dismiss();
			break;

		}

		// Applies the chosen voucher: cachedX becomes the discount, then the remaining price,
		// total and payment controls are recomputed. If the nominal type is neither nominal nor
		// percent, cachedX keeps its previous value.
		case 6: {
			if (activity.ticketRequest.getSelectedVoucher() != null) {
				activity.viewHolder.layVoucher.setVisibility(View.VISIBLE);
				if (activity.ticketRequest.getSelectedVoucher().getNominal_type().equals("nominal")) {

					// Discount is the smaller of nominal and base price; e.g. nominal 50000 on
					// basePrice 30000 gives cachedX 30000.
					float voucherNominal = ClassLib.konv_str_int_ori(activity.ticketRequest.getSelectedVoucher().getVoucher_nominal());
					float discount = activity.basePrice;
					if (voucherNominal <= discount) {
						discount = voucherNominal;
					}
					activity.cachedX = discount;
				} else if (activity.ticketRequest.getSelectedVoucher().getNominal_type().equals("percent")) {

					String voucherPercent = activity.ticketRequest.getSelectedVoucher().getVoucher_percent();
					int maxDiscount = ClassLib.konv_str_int_ori(activity.ticketRequest.getSelectedVoucher().getMax_disc());
					// E.g. 10 percent of basePrice 200000 gives 20000, capped by max_disc 15000 to
					// 15000; the int cast drops fractions.
					int percentDiscount = (int) ((double) ClassLib.konv_str_int_ori(voucherPercent) / 100.0d * (double) activity.basePrice);
					if (percentDiscount <= maxDiscount) {
						maxDiscount = percentDiscount;
					}
					activity.cachedX = maxDiscount;
				}
				// Clamped at zero, then cachedY is added; e.g. 100000 − 15000 = 85000 plus cachedY
				// 2500 gives totalPrice 87500.
				float remaining = activity.basePrice - activity.cachedX;
				if (!(remaining > 0.0F))
					remaining = 0.0F;
				activity.priceAfterVoucher = remaining;
				activity.totalPrice = remaining + activity.cachedY;
				activity.viewHolder.tvVoucherNominal.setText("-" + ClassLib.formatCurrencyWithCurrencyCode(activity.cachedX, activity.currency));
				activity.viewHolder.tvPriceTotal.setText(ClassLib.formatCurrencyWithCurrencyCode(activity.totalPrice, activity.currency));
				activity.viewHolder.tvVoucherLabel.setVisibility(View.VISIBLE);
				activity.viewHolder.tvVoucherTitle.setText(activity.ticketRequest.getSelectedVoucher().getTitle());
				activity.viewHolder.tvAddVoucher.setText(activity.getApplicationContext().getString(R.string.change));
				activity.viewHolder.ivVoucher.setImageResource(R.drawable.ic_voucher_bold2);
				activity.payCategory = activity.prefs.getString("code_category_payget", "");
				// A fully covered price disables method selection, matching the direct submit path
				// in action 1.
				if (activity.priceAfterVoucher > 0.0F) {

					activity.viewHolder.layChoosePayment.setEnabled(true);
					activity.viewHolder.layChoosePaymentDisable.setVisibility(View.GONE);

				} else {
					activity.viewHolder.layChoosePayment.setEnabled(false);
					activity.viewHolder.layChoosePaymentDisable.setVisibility(View.VISIBLE);
				}

				// In either branch the stored method is cleared and the fee shown as zero, so a
				// method must be picked again at the new price.
				if (!activity.payCategory.equals("ewallet")) {
					activity.prefsEditor.putString("bank_code", "");
					activity.prefsEditor.putString("code_pg_type", "");
					activity.prefsEditor.putString("code_category_payget", "");
					activity.prefsEditor.apply();
					activity.viewHolder.tvNamePaymentSelected.setText(activity.getApplicationContext().getString(R.string.no_payment_method_selected));
					activity.viewHolder.ivPaymentSelected.setVisibility(View.GONE);
					activity.viewHolder.tvFee.setText(ClassLib.formatCurrencyWithCurrencyCode(zeroAmount.floatValue(), activity.currency));
				} else {
					activity.prefsEditor.putString("bank_code", "");
					activity.prefsEditor.putString("code_pg_type", "");
					activity.prefsEditor.putString("code_category_payget", "");
					activity.prefsEditor.apply();
					activity.viewHolder.tvNamePaymentSelected.setText(activity.getApplicationContext().getString(R.string.no_payment_method_selected));
					activity.viewHolder.ivPaymentSelected.setVisibility(View.GONE);
					activity.viewHolder.tvFee.setText(ClassLib.formatCurrencyWithCurrencyCode(zeroAmount.floatValue(), activity.currency));
				}
				// The voucher id is kept in lastErrorMessage before the voucher dialog closes.
				activity.lastErrorMessage = activity.ticketRequest.getSelectedVoucher().getId();
				activity.paymentDialog.dismiss();
			} else {
				// With no voucher selected the dialog stays open.
				Toast.makeText(activity.getApplicationContext(), "No Selected", Toast.LENGTH_SHORT).show();
			}
			break;

		}

		case 7: {

			activity.paymentDialog.dismiss();
			break;

		}

		// Shows paymentCode as a QR image in a bottom sheet that outside touches cannot cancel.
		// The previous qrDialog is dismissed and replaced, so the field must already hold a
		// dialog.
		case 8: {

			String str = PaymentMethod.galnorenPublicKey;
			String title = activity.getString(R.string.scan_qr_code);
			String qrText = activity.paymentCode;

			activity.qrDialog.dismiss();
			activity.qrDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogTheme);
			View view = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_qrcode_payment, null);
			activity.qrDialog.setContentView(view);
			activity.qrDialog.setCanceledOnTouchOutside(false);
			ImageView closeButton = view.findViewById(R.id.iv_close);
			TextView titleText = view.findViewById(R.id.tv_title);
			ImageView qrImage = view.findViewById(R.id.iv_qrcode);
			titleText.setText(title);
			try {
				// A null bitmap is turned into an exception so both failures show the same error
				// toast and the sheet is never shown.
				Bitmap qrBitmap = QrCodeEncoder.encode(qrText, 400, 400);
				if (qrBitmap == null) {
					throw new IllegalArgumentException("QR code could not be encoded");
				}
				qrImage.setImageBitmap(qrBitmap);
			} catch (Exception e) {
				ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.error_occurred), "error");
				break;
			}
			closeButton.setOnClickListener(new PaymentActionClickListener(activity, 11));
			activity.qrDialog.show();
			break;

		}


		// Restarts MainActivity as the root of a fresh task, finishes every activity in this
		// affinity, then closes the dialog and stops timers.
		case 9: {

			String str = PaymentMethod.galnorenPublicKey;

			Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			activity.startActivity(intent);
			ActivityCompat.finishAffinity(activity);
			activity.paymentDialog.dismiss();
			activity.cancelTimers();


			break;

		}

		// OVO asks for the phone number in mode 0; other methods go straight to processPayment
		// with the current mobile number.
		case 10: {
			if (activity.bankCode.equals("ID_OVO")) {
				activity.showOvoPhoneDialog(0);
			} else {
				activity.processPayment(activity.mobileNumber);
			}

			break;
		}

		case 11: {

			activity.qrDialog.dismiss();
			break;

		}

		// Opens the voucher dialog, storing its list, button and state layouts in activity fields;
		// it starts with the empty layout visible and the content, footer and message hidden.
		case 2: {
			if (activity.paymentDialog.isShowing()) {
				activity.paymentDialog.dismiss();
			}
			AlertDialog.Builder builder;
			View view;
			builder = new AlertDialog.Builder(activity, R.style.MyDialog);

			view = CommonUtils.inflateAndBind((LayoutInflater)
							activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE),
					R.layout.dialog_add_voucher, null, builder, true);

			activity.paymentDialog = builder.create();

			ImageView backButton = view.findViewById(R.id.iv_back);
			Button applyButton = view.findViewById(R.id.btn_apply);

			activity.payButton = view.findViewById(R.id.btn_use_voucher);
			EditText voucherCodeInput = view.findViewById(R.id.et_voucher_code);
			activity.voucherList = view.findViewById(R.id.rv_use_voucher);

			activity.statusText = view.findViewById(R.id.tv_message_error);
			activity.loadingLayout = view.findViewById(R.id.lay_footer);
			activity.contentLayout = view.findViewById(R.id.lay_ada);
			activity.emptyLayout = view.findViewById(R.id.lay_tidak_ada);

			// Typed codes pass through the activity's tokenCallback filter.
			voucherCodeInput.setFilters(new InputFilter[]{activity.tokenCallback});

			activity.contentLayout.setVisibility(View.GONE);
			activity.emptyLayout.setVisibility(View.VISIBLE);
			activity.loadingLayout.setVisibility(View.GONE);
			activity.statusText.setVisibility(View.GONE);

			activity.voucherList.setHasFixedSize(true);
			LinearLayoutManager manager = CommonUtils.createLinearManager(activity.voucherList, false, 1, 1);
			activity.voucherList.setLayoutManager(manager);

			// Apply sends the typed code via ActionClickListener action 2, use-voucher applies it
			// via action 6, and back closes via action 7.
			applyButton.setOnClickListener(new ActionClickListener(activity, 2, voucherCodeInput));
			activity.payButton.setOnClickListener(new PaymentActionClickListener(activity, 6));
			backButton.setOnClickListener(new PaymentActionClickListener(activity, 7));

			activity.paymentDialog.show();
			break;
		}

		// Same return to MainActivity as action 9, but the timers are not cancelled.
		default: {

			String str = PaymentMethod.galnorenPublicKey;

			Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			activity.startActivity(intent);
			ActivityCompat.finishAffinity(activity);
			activity.paymentDialog.dismiss();
			break;

		}

		}
	}


}
