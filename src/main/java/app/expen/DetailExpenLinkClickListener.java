/*
 * Routes every click on the expense detail screen by an action code fixed at construction, so one
 * listener class serves photos, vouchers, likes, reviews, opening hours, social and manual login,
 * and the register dialog. onClick reads fields of the DetailExpenLink activity (expenId, prefs,
 * bottomSheet, loginDialog, inputs) and writes some back, so those dialogs and inputs are state
 * shared by every instance of this listener. Cases 4 and 8 build a dialog and attach new instances
 * of this class to its controls: case 4 uses code 10, and case 8 uses codes 12 to 15. Network
 * actions add a request to the shared Volley queue, with ExpenLinkCallback instances as its
 * listeners.
 */
package app.expen;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.login.widget.LoginButton;

import app.adapter.MultiItemAdapter;
import app.callbacks.CommonUtils;
import androidx.appcompat.app.AlertDialog;
import network.VolleySingleton;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.util.StringUtils;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.expen.AllPhotosExpen;
import id.obtalor.android.app.ui.expen.BuyVoucherExpen;
import id.obtalor.android.app.ui.expen.DetailExpenLink;
import id.obtalor.android.app.ui.expen.ReviewExpen;
import id.obtalor.android.app.utils.ClassLib;

import java.util.Arrays;

public final class DetailExpenLinkClickListener implements View.OnClickListener
{
    /**
     * Selects the branch in onClick; codes 0 to 15 each have a case, and any other value falls to
     * default, which sends a login request.
     */
    public final int action;
    /**
     * Activity whose fields onClick reads and replaces; it is held for as long as the listener
     * lives.
     */
    public final DetailExpenLink link;

    public DetailExpenLinkClickListener(DetailExpenLink detailExpen, int ACTION)
    {
        this.action = ACTION;
        this.link = detailExpen;
    }

    @Override
    public final void onClick(View view)
    {
        int action = this.action;
        DetailExpenLink detailExpen = this.link;
        switch(action)
        {

            case 0:
            {
                detailExpen.getClass();
                // The photos screen gets the id under id_ref, while the voucher and review screens
                // below get it under id_expen.
                Intent intent = new Intent(detailExpen.getApplicationContext(), AllPhotosExpen.class);
                intent.putExtra("id_ref", detailExpen.expenId);
                intent.putExtra("type", "expen");
                intent.putExtra("type_tab", "official");
                detailExpen.startActivity(intent);
                break;
            }

            case 1:
            {
                detailExpen.getClass();
                Intent intent = new Intent(detailExpen.getApplicationContext(), BuyVoucherExpen.class);
                intent.putExtra("id_expen", detailExpen.expenId);
                detailExpen.startActivity(intent);
                break;
            }

            case 2:

                // The stored login flag defaults to false when the key was never written, so a
                // user with no saved state gets the login prompt.
                if (Boolean.valueOf(detailExpen.prefs.getBoolean("login_status", false)))
                {
                    // Disabled before the request is queued so further taps cannot queue a second
                    // like; this method never re-enables it.
                    detailExpen.binding.likeButton.setEnabled(false);
                    ExpenLikeRequest likeRequest;
                    // Two ExpenLinkCallback instances, with codes 2 and 3, are passed as the
                    // request's two listeners.
                    likeRequest = new ExpenLikeRequest(detailExpen, Config.URL_EXPEN_LIKE, new ExpenLinkCallback(detailExpen, 2), new ExpenLinkCallback(detailExpen, 3));
                    VolleySingleton.getInstance(detailExpen).addToRequestQueue(likeRequest);
                } else
                {
                    AlertDialog.Builder dialogBuilder;
                    dialogBuilder = new AlertDialog.Builder(detailExpen);
                    dialogBuilder.setTitle(detailExpen.getString(R.string.confirmation));
                    dialogBuilder.setMessage(R.string.you_are_still_not_logged_in_login_now);
                    // Yes hands off to ExpenLinkDialogListener with code 0; No has a null
                    // listener, so the button only closes the dialog.
                    dialogBuilder.setPositiveButton(detailExpen.getString(R.string.yes), new ExpenLinkDialogListener(detailExpen, 0));
                    dialogBuilder.setNegativeButton(detailExpen.getString(R.string.no), null);
                    dialogBuilder.show();
                }
                break;

            case 3:
            {
                detailExpen.getClass();
                Intent intent = new Intent(detailExpen.getApplicationContext(), ReviewExpen.class);
                intent.putExtra("id_expen", detailExpen.expenId);
                detailExpen.startActivity(intent);
                break;
            }

            case 4:
            {
                // bottomSheet must already hold a dialog, since dismiss is called on it
                // unconditionally; the old sheet is closed before the field is replaced so nothing
                // is left showing without a reference.
                detailExpen.bottomSheet.dismiss();
                detailExpen.bottomSheet = new BottomSheetDialog(detailExpen, R.style.BottomSheetDialogTheme);
                View inflate = LayoutInflater.from(detailExpen).inflate(R.layout.bottom_sheet_open_hours, null);
                detailExpen.bottomSheet.setContentView(inflate);
                detailExpen.bottomSheet.setCanceledOnTouchOutside(true);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_close);
                final TextView textView = (TextView) inflate.findViewById(R.id.tv_title);
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_open_hours);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                // Shows the activity's openHours list through MultiItemAdapter.
                recyclerView.setAdapter(new MultiItemAdapter(detailExpen.getApplicationContext(), detailExpen.openHours, 3));
                textView.setText("Opening Hours");
                // Code 10 dismisses whatever bottomSheet holds when the icon is tapped, which is
                // this sheet unless it has been replaced since.
                imageView.setOnClickListener(new DetailExpenLinkClickListener(detailExpen, 10));
                detailExpen.bottomSheet.show();
                break;
            }

            case 5:
            {
                // Codes 5 and 12 run the same call, as do 6 and 13.
                detailExpen.requestPermissionsThen("google");
                break;
            }

            case 6:
            {
                detailExpen.requestPermissionsThen("facebook");
                break;
            }

            case 7:

                // The fields are checked in order, so only the first empty one is reported, and
                // permissions are requested only when both are filled. Case 8 replaces
                // passwordInput with the register dialog's field, so after case 8 this check reads
                // that field.
                if(StringUtils.textEquals(detailExpen.emailInput, ""))
                {
                    ClassLib.ToastShow(detailExpen.getApplicationContext(), detailExpen.getString(R.string.required_phone_email), "error");
                } else
                if(StringUtils.textEquals(detailExpen.passwordInput, ""))
                {
                    ClassLib.ToastShow(detailExpen.getApplicationContext(), detailExpen.getString(R.string.required_password), "error");
                } else
                {
                    detailExpen.requestPermissionsThen("manual_login");
                }
                break;
            case 8:
            {
                // loginDialog must be non-null here. It is then replaced by the register dialog,
                // so codes 9, 14 and 15 afterwards close the register dialog.
                detailExpen.loginDialog.dismiss();
                if (detailExpen.loginDialog.isShowing())
                {
                    detailExpen.loginDialog.dismiss();
                }
                AlertDialog.Builder registerBuilder;
                // The full-screen translucent theme lets the inflated layout cover the whole
                // screen.
                registerBuilder = new AlertDialog.Builder(detailExpen, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                View viewDialog = CommonUtils.inflateAndBind(
                        (LayoutInflater) detailExpen.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                        R.layout.dialog_register, null, registerBuilder, false
                );
                detailExpen.loginDialog = registerBuilder.show();
                // These assignments overwrite the activity's input, button and progress fields
                // with the register dialog's views, so any code that reads emailEdit,
                // passwordInput, loginButton or loginProgress afterwards acts on this dialog.
                detailExpen.emailEdit = (EditText) viewDialog.findViewById(R.id.edt_phone_signup);
                detailExpen.phoneEdit = (EditText) viewDialog.findViewById(R.id.edt_first_name);
                detailExpen.whatsappEdit = (EditText) viewDialog.findViewById(R.id.edt_last_name);
                detailExpen.noteEdit = (EditText) viewDialog.findViewById(R.id.edt_email_signup);
                detailExpen.passwordInput = (EditText) viewDialog.findViewById(R.id.et_password);
                EditText editText = (EditText) viewDialog.findViewById(R.id.et_password_confir);
                detailExpen.loginButton = (Button) viewDialog.findViewById(R.id.btn_signup);
                View googleLayout = (LinearLayout) viewDialog.findViewById(R.id.lay_login_google);
                View facebookLayout = (LinearLayout) viewDialog.findViewById(R.id.lay_fb);
                detailExpen.facebookLoginButton = (LoginButton) viewDialog.findViewById(R.id.fb_login);
                detailExpen.loginProgress = (ProgressBar) viewDialog.findViewById(R.id.pb_sign_up);
                TextView textView2 = (TextView) viewDialog.findViewById(R.id.tv_login);
                ImageView imageView2 = (ImageView) viewDialog.findViewById(R.id.iv_close);
                googleLayout.setOnClickListener(new DetailExpenLinkClickListener(detailExpen, 12));
                // Permissions and the callback are set on the Facebook button before the user can
                // tap it; the callback is registered on the activity's callbackManager.
                detailExpen.facebookLoginButton.setPermissions(Arrays.asList("public_profile", "email", "user_friends", "user_birthday"));
                detailExpen.facebookLoginButton.registerCallback(detailExpen.callbackManager, new FacebookErrorHandler(1));
                facebookLayout.setOnClickListener(new DetailExpenLinkClickListener(detailExpen, 13));
                // Code 14 closes this dialog and then calls showLoginDialog; code 15 only closes
                // it.
                textView2.setOnClickListener(new DetailExpenLinkClickListener(detailExpen, 14));
                imageView2.setOnClickListener(new DetailExpenLinkClickListener(detailExpen, 15));

                detailExpen.loginDialog.show();
                break;
            }

            case 10:

                // Codes 10 and 11 both just close the current bottom sheet.
                detailExpen.bottomSheet.dismiss();
                break;

            case 9:

                detailExpen.loginDialog.dismiss();
                break;

            case 11:

                detailExpen.bottomSheet.dismiss();
                break;

            case 12:
            {
                detailExpen.requestPermissionsThen("google");
                break;
            }

            case 13:
            {
                detailExpen.requestPermissionsThen("facebook");
                break;
            }

            case 14:

                detailExpen.loginDialog.dismiss();
                detailExpen.showLoginDialog();
                break;

            case 15:

                detailExpen.loginDialog.dismiss();
                break;

            default:
            {
                // Reached by any code outside 0 to 15: it closes the bottom sheet, disables the
                // login button and queues a login request whose listeners are ExpenLinkCallback
                // codes 18 and 19.
                detailExpen.bottomSheet.dismiss();
                detailExpen.setLoginButtonEnabled(false);
                LoginRequest loginRequest = new LoginRequest(detailExpen, Config.URL_LOGIN, new ExpenLinkCallback(detailExpen, 18), new ExpenLinkCallback(detailExpen, 19));
                VolleySingleton.getInstance(detailExpen).addToRequestQueue(loginRequest);
                break;
            }
        }

    }
}
