/*
 * Routes every click on the expen detail screen through one listener class. Each instance holds
 * the screen and a fixed action number, and onClick switches on that number. A branch may open
 * another activity, start a login, queue a like or auth request on the shared Volley queue, or
 * build and close dialogs. Branches that build a dialog attach new DetailClickListener instances
 * with other numbers to its views, so the login, register and opening-hours dialogs lead back into
 * this same switch. The state these branches use lives on the DetailExpen instance and is
 * reassigned here: the current login dialog, the bottom sheet and the input fields.
 */
package app.expen;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.login.widget.LoginButton;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.expen.AllPhotosExpen;
import id.obtalor.android.app.ui.expen.BuyVoucherExpen;
import id.obtalor.android.app.ui.expen.DetailExpen;
import id.obtalor.android.app.utils.ClassLib;

import app.adapter.MultiItemAdapter;
import app.callbacks.CommonUtils;
import network.VolleySingleton;
import app.util.StringUtils;

import java.util.Arrays;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.appcompat.app.AlertDialog;

/** Click handler for the expen detail screen; the action index picks what a click does. */
public final class DetailClickListener implements View.OnClickListener {
    /**
     * Chosen when the listener is created and never changed, so one instance always performs the
     * same branch of onClick.
     */
    public final int action;
    /**
     * Screen whose fields and methods every branch reads and reassigns; the listener keeps no
     * state of its own.
     */
    public final DetailExpen detail;

    public DetailClickListener(final DetailExpen detail, final int action) {
        this.action = action;
        this.detail = detail;
    }

    @Override
    public void onClick(final View view) {
        // Copies the fields into locals so every branch works on the same screen reference for the
        // whole click.
        final int action = this.action;
        final DetailExpen detailExpen = this.detail;
        switch (action) {
            // Runs for any action number without its own case, such as 15 or above or a negative
            // value. It closes the bottom sheet, turns off the login loading state, then queues
            // the auth request. The response goes to DetailExpenListener 18 and an error to
            // DetailExpenListener 19.
            default: {
                detailExpen.bottomSheetDialog.dismiss();
                detailExpen.setLoginLoading(false);

                // The queue is taken from the shared VolleySingleton for this screen, so the
                // request runs on Volley's worker threads and the listeners are called back later.
                VolleySingleton.getInstance(detailExpen).addToRequestQueue(new DetailExpenAuthRequest(detailExpen, Config.EXPEN_AUTH_URL,
                        new DetailExpenListener(detailExpen, 18),
                        new DetailExpenListener(detailExpen, 19)));
                break;
            }
            // Like button: a logged-in user sends the like at once, while anyone else is offered
            // the login dialog.
            case 2: {
                // Reads the saved login flag; a missing key counts as logged out.
                if (Boolean.valueOf(detailExpen.prefs.getBoolean("login_status", false))) {
                    // Disabling the button before queuing stops repeated taps from sending more
                    // like requests while this one is pending. The result goes to
                    // DetailExpenListener 2 on success and 3 on error.
                    detailExpen.binding.likeButton.setEnabled(false);
                    VolleySingleton.getInstance(detailExpen).addToRequestQueue(new DetailExpenLikeRequest(detailExpen, Config.EXPEN_LIKE_URL,
                            new DetailExpenListener(detailExpen, 2),
                            new DetailExpenListener(detailExpen, 3)));
                    break;
                }
                final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(detailExpen);
                dialogBuilder.setTitle(detailExpen.getString(R.string.confirmation));
                dialogBuilder.setMessage(R.string.you_are_still_not_logged_in_login_now);
                // Yes hands control to DetailDialogClickListener action 0. No has no listener, so
                // it only closes the dialog and sends nothing.
                dialogBuilder.setPositiveButton(detailExpen.getString(R.string.yes), new DetailDialogClickListener(detailExpen, 0));
                dialogBuilder.setNegativeButton(detailExpen.getString(R.string.no), null);
                dialogBuilder.show();
                break;
            }
            // Opens the voucher purchase screen for this expen, passing its id under the key
            // id_expen.
            case 1: {
                final Intent intent = new Intent(detailExpen.getApplicationContext(), BuyVoucherExpen.class);
                intent.putExtra("id_expen", detailExpen.expenId);
                detailExpen.startActivity(intent);
                break;
            }
            // Opens the photo gallery for this expen, passing the id as id_ref with type expen and
            // the official tab.
            case 0: {
                final Intent intent2 = new Intent(detailExpen.getApplicationContext(), AllPhotosExpen.class);
                intent2.putExtra("id_ref", detailExpen.expenId);
                intent2.putExtra("type", "expen");
                intent2.putExtra("type_tab", "official");
                detailExpen.startActivity(intent2);
                break;
            }
            // Actions 3 and 10 both start Google sign-in, and 4 and 11 both start Facebook
            // sign-in, through the screen's requestPermissions. The higher numbers are the ones
            // wired to the register dialog.
            case 3: {
                detailExpen.requestPermissions("google");
                break;
            }
            case 4: {
                detailExpen.requestPermissions("facebook");
                break;
            }
            // Manual login: the email field is checked first, then the password field, and each
            // failure shows its own error toast and stops the click. Only when both checks pass is
            // the manual_login permission flow started.
            case 5: {
                if (StringUtils.textEquals(detailExpen.emailLoginField, "")) {
                    ClassLib.ToastShow(detailExpen.getApplicationContext(), detailExpen.getString(R.string.required_phone_email), "error");
                    break;
                }
                if (StringUtils.textEquals(detailExpen.passwordField, "")) {
                    ClassLib.ToastShow(detailExpen.getApplicationContext(), detailExpen.getString(R.string.required_password), "error");
                    break;
                }
                detailExpen.requestPermissions("manual_login");
                break;
            }
            // Swaps the login dialog for the register dialog. The old dialog is dismissed first,
            // so only one is left on screen.
            case 6: {
                detailExpen.loginDialog.dismiss();
                if (detailExpen.loginDialog.isShowing()) {
                    detailExpen.loginDialog.dismiss();
                }

                final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(detailExpen, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                // Inflates the register layout through CommonUtils.inflateAndBind; the dialog is
                // created from the same builder on the next line.
                final View inflateAndBind = CommonUtils.inflateAndBind((LayoutInflater) detailExpen.getSystemService("layout_inflater"), R.layout.dialog_register, null, dialogBuilder, false);
                detailExpen.loginDialog = dialogBuilder.create();
                // These assignments point the screen's shared fields at views inside the new
                // dialog. Code that later reads fields such as passwordField or loginButton will
                // see the register dialog's views.
                detailExpen.registerPhoneField = (EditText) inflateAndBind.findViewById(R.id.edt_phone_signup);
                detailExpen.registerNameField = (EditText) inflateAndBind.findViewById(R.id.edt_first_name);
                detailExpen.registerPasswordField = (EditText) inflateAndBind.findViewById(R.id.edt_last_name);
                detailExpen.registerEmailField = (EditText) inflateAndBind.findViewById(R.id.edt_email_signup);
                detailExpen.passwordField = (EditText) inflateAndBind.findViewById(R.id.et_password);
                final EditText editText = (EditText) inflateAndBind.findViewById(R.id.et_password_confir);
                detailExpen.loginButton = (Button) inflateAndBind.findViewById(R.id.btn_signup);
                final View viewById = inflateAndBind.findViewById(R.id.lay_login_google);
                final View viewById2 = inflateAndBind.findViewById(R.id.lay_fb);
                detailExpen.facebookLoginButton = (LoginButton) inflateAndBind.findViewById(R.id.fb_login);
                detailExpen.loginProgress = (ProgressBar) inflateAndBind.findViewById(R.id.pb_sign_up);
                final TextView textView = (TextView) inflateAndBind.findViewById(R.id.tv_login);
                final ImageView imageView = (ImageView) inflateAndBind.findViewById(R.id.iv_close);
                // Google row maps to action 10, Facebook row to 11, the login link to 12 (back to
                // the login dialog) and the close icon to 13.
                viewById.setOnClickListener(new DetailClickListener(detailExpen, 10));
                // The Facebook button asks for these four read permissions. Its result goes to the
                // screen's callbackManager, which passes it on to LoginCallbackAdapter 1.
                detailExpen.facebookLoginButton.setPermissions(Arrays.asList("public_profile", "email", "user_friends", "user_birthday"));
                detailExpen.facebookLoginButton.registerCallback(detailExpen.callbackManager, new LoginCallbackAdapter(1));
                viewById2.setOnClickListener(new DetailClickListener(detailExpen, 11));
                textView.setOnClickListener(new DetailClickListener(detailExpen, 12));
                imageView.setOnClickListener(new DetailClickListener(detailExpen, 13));
                detailExpen.loginDialog.show();
                break;
            }
            // Actions 7 and 13 only dismiss the current login dialog.
            case 7: {
                detailExpen.loginDialog.dismiss();
                break;
            }
            // Opening-hours sheet: the old bottom sheet is dismissed and the field is replaced by
            // a new one, so actions 9 and 14 always close the sheet now on screen.
            case 8: {
                detailExpen.bottomSheetDialog.dismiss();
                detailExpen.bottomSheetDialog = new BottomSheetDialog(detailExpen, R.style.BottomSheetDialogTheme);
                final View inflate = LayoutInflater.from(detailExpen).inflate(R.layout.bottom_sheet_open_hours, null);
                detailExpen.bottomSheetDialog.setContentView(inflate);
                detailExpen.bottomSheetDialog.setCanceledOnTouchOutside(true);

                final ImageView imageView2 = (ImageView) inflate.findViewById(R.id.iv_close);
                final TextView textView2 = (TextView) inflate.findViewById(R.id.tv_title);
                final RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_open_hours);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);

                final LinearLayoutManager layout = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
                layout.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layout);
                // The list shows the screen's openHours with MultiItemAdapter in mode 3, stacked
                // vertically.
                recyclerView.setAdapter(new MultiItemAdapter(detailExpen.getApplicationContext(), detailExpen.openHours, 3));

                textView2.setText("Opening Hours");
                // The close icon is wired to action 14, which dismisses this sheet.
                imageView2.setOnClickListener(new DetailClickListener(detailExpen, 14));
                detailExpen.bottomSheetDialog.show();
                break;
            }
            // Actions 9 and 14 close the bottom sheet the field currently holds.
            case 9: {
                detailExpen.bottomSheetDialog.dismiss();
                break;
            }
            case 10: {
                detailExpen.requestPermissions("google");
                break;
            }
            case 11: {
                detailExpen.requestPermissions("facebook");
                break;
            }
            // Closes the register dialog and reopens the login dialog through the screen's
            // showLoginDialog.
            case 12: {
                detailExpen.loginDialog.dismiss();
                detailExpen.showLoginDialog();
                break;
            }
            case 13: {
                detailExpen.loginDialog.dismiss();
                break;
            }
            case 14: {
                detailExpen.bottomSheetDialog.dismiss();
                break;
            }
        }
    }
}
