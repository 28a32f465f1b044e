/*
 * POST request (method 1) that submits a refund's bank details for a RefundBankExpen screen, with
 * RefundBankCallback handling both results. The headers carry the activity's token and user id
 * under Config's key names. The body combines the ids, nominal and reason stored on the activity
 * with the four bank inputs of its binding.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.expen.RefundBankExpen;

import app.callbacks.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public final class RefundBankRequest extends StringRequest {
   public final RefundBankExpen activity;

   @Override
   public final Map getHeaders() {
      HashMap headers = new HashMap();
      headers.put(Config.Keyuser(), this.activity.token);
      headers.put(Config.IdAut(), this.activity.userId);
      return headers;
   }

   @Override
   public final Map getParams() {
      HashMap params = new HashMap();
      RefundBankExpen activity = this.activity;
      params.put("id_user", activity.userId);
      params.put("id_refund", activity.refundId);
      params.put("id_order", activity.orderId);
      // Bank code and bank name are read straight from their inputs, while account number and
      // account name go through CommonUtils.putEditText. All four values are taken when the body
      // is built.
      params.put("bank_code", activity.binding.bankCodeInput.getText().toString());
      params.put("bank_name", activity.binding.bankNameInput.getText().toString());
      CommonUtils.putEditText(activity.binding.accountNumberInput, params, "account_number");
      CommonUtils.putEditText(activity.binding.accountNameInput, params, "account_name");
      params.put("nominal", activity.nominal);
      params.put("reason", activity.reason);
      params.toString();
      return params;
   }

   public RefundBankRequest(RefundBankExpen activity, String url, RefundBankCallback listener, RefundBankCallback errorListener) {
      super(1, url, listener, errorListener);
      this.activity = activity;
   }
}
