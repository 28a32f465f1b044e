/*
 * Handles Volley replies for the refund bank screen, with the mode given at construction selecting
 * the branch. Mode 0 parses the bank list into the activity's listBank and shows it in rvBank. Any
 * other mode reads the reply as the refund submission result; on success it restarts at
 * MainActivity with the task cleared. Errors always show the connection-lost toast and hide
 * loading; only the toast type differs between mode 1 and the other modes.
 */
package app.hotel.listeners;

import android.content.Intent;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.adapter.BankFollowingAdapter;
import androidx.core.app.ActivityCompat;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelBank;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.accommodation.RefundBankHotel;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RefundBankCallback implements Response.Listener, Response.ErrorListener {
  public RefundBankCallback(RefundBankHotel activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    switch (mode) {
      case 1: {
        RefundBankHotel hotel = this.activity;
        int requestCode = RefundBankHotel.requestToMss;
        error.toString();
        ClassLib.ToastShow(hotel.getApplicationContext(), hotel.getString(R.string.connection_lost), "error");
        hotel.hideLoading();
      }
      break;
      default: {
        RefundBankHotel hotel = this.activity;
        int requestCode = RefundBankHotel.requestToMss;
        ClassLib.ToastShow(hotel.getApplicationContext(), hotel.getString(R.string.connection_lost), "success");
        hotel.hideLoading();
      }
      break;
    }
  }

  @Override
  public final void onResponse(Object response) {
    switch (mode) {
      case 0: {
        String js = (String) response;
        RefundBankHotel hotel = this.activity;
        hotel.rvBank.setVisibility(View.VISIBLE);
        ArrayList<ModelBank> listpop = hotel.listBank;
        // The list is cleared in place, so the activity and the adapters built below share one
        // list object. A parse failure leaves any entries added before it.
        listpop.clear();
        hotel.hideLoading();
        try {
          JSONObject jsonObject = new JSONObject(js);
          JSONArray jsonArray = jsonObject.getJSONArray("data");
          for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            ModelBank contact = new ModelBank();
            contact.setBank_code(object.getString("bank_code"));
            contact.setBank_name(object.getString("bank_name"));
            contact.setBank_alias(object.getString("bank_alias"));
            contact.setImg(object.getString("img"));
            listpop.add(contact);

            // A new adapter is built and set for every entry, so the last one, over the full list,
            // is the one that stays. An empty data array sets no adapter.
            BankFollowingAdapter adapter = new BankFollowingAdapter(hotel, listpop, hotel.binding.tvBankName, hotel.binding.tvBankCode, hotel.bankDialog);
            hotel.adapterListBankFollowing = adapter;
            hotel.rvBank.setAdapter(adapter);
          }
        } catch (JSONException e) {
          // A missing key, or a data value that isn't an array, lands here with the not-found
          // toast.
          ClassLib.ToastShow(hotel.getApplicationContext(), hotel.getString(R.string.data_not_found), "error");
          hotel.hideLoading();
        }

      }
      break;
      default: {
        String js = (String) response;
        RefundBankHotel hotel = this.activity;
        int requestCode = RefundBankHotel.requestToMss;
        try {
          JSONObject result = new JSONObject(js);
          // Both success and message are read first. A missing message throws even when success is
          // true, and the catch then shows the parser's message.
          boolean success = result.getBoolean("success");
          String message = result.getString("message");
          if (success) {
            hotel.hideLoading();
            Intent intent = new Intent(hotel.getApplicationContext(), MainActivity.class);
            // These flags, together with finishAffinity below, close the screens of this task so
            // MainActivity starts on a fresh task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            hotel.startActivity(intent);
            ActivityCompat.finishAffinity(hotel);
            // The success toast is shown after finishing is requested, using the application
            // context.
            ClassLib.ToastShow(hotel.getApplicationContext(), hotel.getString(R.string.refund_request_successful), "success");
            return;
          } else {
            hotel.hideLoading();
            ClassLib.ToastShow(hotel.getApplicationContext(), message, "success");
          }
        } catch (JSONException e) {
          ClassLib.ToastShow(hotel.getApplicationContext(), e.getMessage(), "success");
          hotel.hideLoading();
        }
      }
      break;
    }
  }

  public final RefundBankHotel activity;
  /**
   * 0 for the bank list reply and anything else for the refund submission. In onErrorResponse, 1
   * uses the error toast type and all other values use the success type.
   */
  public final int mode;
}
