/*
 * Volley POST for one voucher's details, sending its id from VoucherDetail and delivering results
 * to VoucherDetailListener.
 */
package account.network;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.account.VoucherDetail;

import java.util.HashMap;
import java.util.Map;

public final class VoucherRequest extends StringRequest
{
    public final VoucherDetail voucherDetail;

    public VoucherRequest(final VoucherDetail voucherDetail, final String s, final VoucherDetailListener voucherDetailListener, final VoucherDetailListener voucherDetailListener2) {
        // 1 is Volley's Request.Method.POST, so getParams becomes the body. No headers are added.
        super(1, s, voucherDetailListener, voucherDetailListener2);
        this.voucherDetail = voucherDetail;
    }

    @Override
    public final Map getParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        // voucherId is read from the activity when Volley builds the body.
        hashMap.put("id_voucher", this.voucherDetail.voucherId);
        hashMap.toString();
        return hashMap;
    }
}
