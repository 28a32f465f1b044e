package listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import account.network.RedeemRequest;
import account.network.RewardDetailResponseListener;
import app.home.AccountFragment;
import app.home.AuthStringRequest;
import app.home.LogoutResponseListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.account.RewardDetail;

import network.VolleySingleton;

/**
 * The positive button of the app's confirmation dialogs; the kind says which: 5, 7, 8 and 9 open
 * the app's system settings page (permissions were refused), 6 redeems the reward of a
 * RewardDetail, 10 logs the AccountFragment's user out.
 */
public final class ConfirmButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ConfirmButtonListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 6: {
                RewardDetail detail = (RewardDetail) target;
                detail.showLoading();
                RedeemRequest request = new RedeemRequest(detail, Config.URL_REDEEM, new RewardDetailResponseListener(detail, 1), new RewardDetailResponseListener(detail, 1));
                VolleySingleton.getInstance(detail.getApplicationContext()).addToRequestQueue(request);
                return;
            }
            case 10: {
                AccountFragment host = (AccountFragment) target;
                host.progressDialog.setMessage("Process ...");
                host.progressDialog.show();
                AuthStringRequest request = new AuthStringRequest(host, Config.URL_LOGOUT, new LogoutResponseListener(host), new LogoutResponseListener(host));
                VolleySingleton.getInstance(host.requireContext()).addToRequestQueue(request);
                return;
            }
            default: {
                Activity activity = (Activity) target;
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
            }
        }
    }
}
