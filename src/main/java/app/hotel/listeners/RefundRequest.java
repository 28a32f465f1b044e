/*
 * POST request (Volley method 1) that submits a refund. It sends the ids of the user, refund and
 * order, and the bank code and name taken from the two TextViews. It also sends the account number
 * and name from the EditTexts, plus the activity's nominal and reason. The headers carry userKey
 * and userId under names from Config. Every value is read when Volley asks for headers and params,
 * so the form must be filled before the request is dispatched.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import app.callbacks.CommonUtils;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.accommodation.RefundBankHotel;

import java.util.HashMap;
import java.util.Map;

public final class RefundRequest extends StringRequest {
  public RefundRequest(final RefundBankHotel activity, final String url, final RefundBankCallback listener, final RefundBankCallback errorListener) {
    super(1, url, listener, errorListener);
    this.activity = activity;
  }

  @Override
  public final Map<String, String> getHeaders() {
    final HashMap<String, String> hashMap = new HashMap<String, String>();
    hashMap.put(Config.Keyuser(), this.activity.userKey);
    hashMap.put(Config.IdAut(), this.activity.userId);
    return hashMap;
  }

  @Override
  public final Map<String, String> getParams() {
    final HashMap<String, String> hashMap = new HashMap<String, String>();
    hashMap.put("id_user", this.activity.userId);
    hashMap.put("id_refund", this.activity.refundId);
    hashMap.put("id_order", this.activity.orderId);
    hashMap.put("bank_code", this.activity.binding.tvBankCode.getText().toString());
    hashMap.put("bank_name", this.activity.binding.tvBankName.getText().toString());
    CommonUtils.putEditText(this.activity.binding.etAccountNumber, hashMap, "account_number");
    CommonUtils.putEditText(this.activity.binding.etAccountName, hashMap, "account_name");
    hashMap.put("nominal", this.activity.nominal);
    hashMap.put("reason", this.activity.reason);
    hashMap.toString();
    return hashMap;
  }

  public final RefundBankHotel activity;
}
