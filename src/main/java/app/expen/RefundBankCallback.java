/*
 * Turns the refund screen's Volley replies into UI changes, with one instance per request and a
 * mode that picks how a successful reply is read. The same object is both the response and the
 * error listener. Every reply, good or failed, first dismisses the activity's progress dialog.
 * Mode 0 parses the data array into ModelBank items and shows them in the bank list. Any other
 * mode reads the success flag and either shows the server's message or returns to MainActivity.
 */
package app.expen;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.adapter.BankFollowingAdapter;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelBank;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.expen.RefundBankExpen;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The replies of RefundBankExpen: mode 0 the bank list (shown in the bank dialog; a pick fills the
 * bank name and code), 2 the refund request's result; 1 and 3 their errors.
 */
public final class RefundBankCallback implements Response.Listener, Response.ErrorListener {
    public final RefundBankExpen activity;
    public final int mode;
    /**
     * Cleared before each parse, so a second bank-list reply replaces the items instead of
     * appending. The adapter is given this same list.
     */
    public final ArrayList<ModelBank> banks = new ArrayList<>();

    public RefundBankCallback(RefundBankExpen activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // There is no mode check here, so an error on either request gives the same
        // connection-lost toast.
        activity.progressDialog.dismiss();
        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
    }

    @Override
    public void onResponse(Object response) {
        activity.progressDialog.dismiss();
        try {
            // The response is cast to String. A body that is not valid JSON goes straight to the
            // catch below.
            JSONObject result = new JSONObject((String) response);
            if (mode == 0) {
                JSONArray data = result.getJSONArray("data");
                banks.clear();
                for (int i = 0; i < data.length(); i++) {
                    JSONObject o = data.getJSONObject(i);
                    ModelBank bank = new ModelBank();
                    bank.setBank_code(o.getString("bank_code"));
                    bank.setBank_name(o.getString("bank_name"));
                    bank.setBank_alias(o.getString("bank_alias"));
                    bank.setImg(o.getString("img"));
                    banks.add(bank);
                }
                // A new layout manager and adapter are set on every bank reply. The adapter gets
                // the two input fields and bankDialog directly.
                activity.bankRecycler.setLayoutManager(new LinearLayoutManager(activity));
                activity.bankRecycler.setAdapter(new BankFollowingAdapter(activity, banks, activity.binding.bankNameInput,
                        activity.binding.bankCodeInput, activity.bankDialog));
                return;
            }
            // Any mode other than 0 reaches this point and is read as a refund result. A false
            // success keeps the user on the screen.
            if (!result.getBoolean("success")) {
                ClassLib.ToastShow(activity.getApplicationContext(), result.getString("message"), "error");
                return;
            }
            ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.refund_request_successful), "success");
            Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
            // These flags clear the existing task so MainActivity starts alone, and finish() then
            // closes this screen as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        } catch (JSONException e) {
            // A missing key in either branch ends here. In mode 0, banks may keep the items parsed
            // before the failing one, but no new adapter is set.
            ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.data_not_found), "error");
        }
    }
}
