package app.expen;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.expen.SelectVoucherExpen;

import java.util.HashMap;
import java.util.Map;

/**
 * POST (method 1) whose body fields are the selected voucher id and the picked date. They are
 * read from the activity when Volley builds the body.
 */
public final class SelectVoucherRequest extends StringRequest {
   public final SelectVoucherExpen activity;

   @Override
   public final Map getParams() {
      HashMap params = new HashMap();
      params.put("id_voucher", this.activity.voucherId);
      params.put("selected_date", this.activity.selectedDate);
      params.toString();
      return params;
   }

   public SelectVoucherRequest(SelectVoucherExpen activity, String url, SelectVoucherListener listener, SelectVoucherListener errorListener) {
      super(1, url, listener, errorListener);
      this.activity = activity;
   }
}
