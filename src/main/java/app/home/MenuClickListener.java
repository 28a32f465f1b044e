/*
 * Turns a menu position, fixed at construction, into the action for one button on the account
 * screen. Most indices open an in-app activity from the host fragment. Indices 5 and 6 instead
 * open a web page through an implicit VIEW intent. Index 11 shows a quit confirmation dialog.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import listeners.ConfirmButtonListener;

import id.obtalor.android.app.ui.account.AccountDetail;
import id.obtalor.android.app.ui.account.FollowersActivity;
import id.obtalor.android.app.ui.account.ObtalorPlusProfile;
import id.obtalor.android.app.ui.account.ObtalorReward;
import id.obtalor.android.app.ui.account.MyVoucher;
import id.obtalor.android.app.ui.account.Setting;
import id.obtalor.android.app.ui.account.UpgradeAccount;
import id.obtalor.android.app.ui.auth.Login;
import id.obtalor.android.app.ui.auth.Register;
import id.obtalor.android.app.ui.certificate.MyCertificate;
import id.obtalor.android.app.ui.event.SavedEvent;
import id.obtalor.android.app.ui.refund.MyRefund;
import id.obtalor.android.app.ui.review.MyReview;
import androidx.appcompat.app.AppCompatActivity;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; it alone decides which branch onClick takes.
     */
    public final int index;
    public final AccountFragment host;

    public MenuClickListener(AccountFragment host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Each branch calls requireActivity, which throws IllegalStateException if the fragment is
        // no longer attached, so a click that arrives after detach fails instead of navigating.
        switch (index) {
            case 0: {
                Intent intent = new Intent(host.requireActivity(), SavedEvent.class);
                host.startActivity(intent);
                break;
            }
            case 1: {
                host.startActivity(new Intent(host.requireActivity(), MyVoucher.class));
                break;
            }
            case 2: {
                Intent intent = new Intent(host.requireActivity(), FollowersActivity.class);
                host.startActivity(intent);
                break;
            }
            case 3: {
                host.startActivity(new Intent(host.requireActivity(), MyRefund.class));
                break;
            }
            case 4: {
                Intent intent = new Intent(host.requireActivity(), MyReview.class);
                host.startActivity(intent);
                break;
            }
            case 5: {
                // An implicit VIEW intent goes to whichever installed app handles the URL.
                // startActivity throws ActivityNotFoundException if no app can.
                Intent a = new Intent("android.intent.action.VIEW", Uri.parse("https://www.ticketing.example/help"));
                ((AppCompatActivity) host.requireActivity()).startActivity(a);
                break;
            }
            case 6: {
                // This follows the same pattern as index 5 with a different page. The cast
                // requires the host's activity to be an AppCompatActivity, or a ClassCastException
                // is thrown.
                Intent a = new Intent("android.intent.action.VIEW", Uri.parse("https://www.ticketing.example/service"));
                ((AppCompatActivity) host.requireActivity()).startActivity(a);
                break;
            }
            case 7: {
                Intent intent = new Intent(host.requireActivity(), ObtalorPlusProfile.class);
                host.startActivity(intent);
                break;
            }
            case 8: {
                Intent intent = new Intent(host.requireActivity(), MyCertificate.class);
                host.startActivity(intent);
                break;
            }
            case 9: {
                host.startActivity(new Intent(host.requireActivity(), Login.class));
                break;
            }
            case 10: {
                Intent intent = new Intent(host.requireActivity(), Register.class);
                host.startActivity(intent);
                break;
            }
            case 11: {
                // The dialog itself changes nothing. Only the Yes button's listener acts, and No
                // just closes the dialog because its listener is null.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(host.requireActivity());
                dialogBuilder.setTitle("Confirmation");
                dialogBuilder.setMessage("Are you sure you want to quit?");
                // The argument 10 is passed to ConfirmButtonListener unchanged.
                dialogBuilder.setPositiveButton("Yes", new ConfirmButtonListener(10, host));
                dialogBuilder.setNegativeButton("No", null);
                dialogBuilder.show();
                break;
            }
            case 12: {
                // Account detail, upgrade and settings (12 to 14) are plain explicit starts, like
                // indices 0 to 4 and 7 to 10.
                host.startActivity(new Intent(host.requireActivity(), AccountDetail.class));
                break;
            }
            case 13: {
                Intent intent = new Intent(host.requireActivity(), UpgradeAccount.class);
                host.startActivity(intent);
                break;
            }
            case 14: {
                host.startActivity(new Intent(host.requireActivity(), Setting.class));
                break;
            }
            // Every index outside 0 to 14, including negative ones, opens ObtalorReward.
            default: {
                host.startActivity(new Intent(host.requireActivity(), ObtalorReward.class));
                break;
            }
        }
    }
}
