/*
 * Handles clicks on the event detail screen and on the login dialog, register dialog and date
 * bottom sheet that it builds, choosing behaviour by an integer action bound to one DetailEvent.
 * Actions open ticket purchase, send a like request, toggle four expandable text sections, start
 * google, facebook or manual login through checkPermissions, and rebuild or dismiss the dialogs.
 * Branches that build a dialog or sheet attach new listeners of this class with actions 13 to 17
 * to the views inside it. Network actions queue Volley requests paired with EventCallback
 * instances, actions 2 and 3 for liking and 16 and 17 for phone login. Any action above 17, or
 * negative, runs the phone login request.
 */
package app.event.request;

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

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.login.widget.LoginButton;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.event.BuyTicketEvent;
import id.obtalor.android.app.ui.event.DetailEvent;
import id.obtalor.android.app.utils.ClassLib;

import app.adapter.CertificateAdapter;
import app.callbacks.CommonUtils;
import androidx.appcompat.app.AlertDialog;
import network.VolleySingleton;
import app.util.StringUtils;
import java.util.Arrays;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DetailEventClickListener implements View.OnClickListener {
  public final int action;
  /**
   * The single screen every action reads from or writes to; dialog and sheet references live in
   * its fields, so actions depend on what earlier actions stored there.
   */
  public final DetailEvent event;

  @Override
  public final void onClick(View view) {
    int action=this.action;
    DetailEvent act=this.event;
    switch (action){
      case 0:
        // Only the value "1" gates purchase on the "login_status" preference: true opens
        // BuyTicketEvent, false shows the login-required dialog. Any other value opens it
        // directly, and a null value throws NullPointerException.
        if (act.requireLoginMobile.equals("1")) {
          if (Boolean.valueOf(act.prefs.getBoolean("login_status", false))) {
            // Both branches build identical intents with the same ten extras taken from the
            // activity's fields, so a change to one should be copied to the other.
            Intent intent = new Intent(act.getApplicationContext(), BuyTicketEvent.class);
            intent.putExtra("id_event", act.eventId);
            intent.putExtra("title_event", act.title);
            intent.putExtra("date_event", act.dateText);
            intent.putExtra("time_event", act.timeRange);
            intent.putExtra("type_event", act.typeEvent);
            intent.putExtra("currency", act.currency);
            intent.putExtra("img_event", act.imageUrl);
            intent.putExtra("link_reminder", act.reminderLink);
            intent.putExtra("add_form", act.addFormUrl);
            intent.putExtra("flag_only_bayer", act.onlyBuyerFlag);
            act.startActivity(intent);
          } else {
            act.showLoginRequiredDialog();
          }
        } else {
          Intent intent = new Intent(act.getApplicationContext(), BuyTicketEvent.class);
          intent.putExtra("id_event", act.eventId);
          intent.putExtra("title_event", act.title);
          intent.putExtra("date_event", act.dateText);
          intent.putExtra("time_event", act.timeRange);
          intent.putExtra("type_event", act.typeEvent);
          intent.putExtra("currency", act.currency);
          intent.putExtra("img_event", act.imageUrl);
          intent.putExtra("link_reminder", act.reminderLink);
          intent.putExtra("add_form", act.addFormUrl);
          intent.putExtra("flag_only_bayer", act.onlyBuyerFlag);
          act.startActivity(intent);
        }
        break;
      case 1:
        if (Boolean.valueOf(act.prefs.getBoolean("login_status", false))) {
          // The icon is disabled before the request is queued so repeated taps cannot send it
          // again; nothing in this branch re-enables it.
          act.binding.iconView.setEnabled(false);
          // The request is paired with two EventCallback instances, actions 2 and 3, which receive
          // the outcome on the activity.
          DetailEventLikeRequest eventLikeRequest2 = new DetailEventLikeRequest(
            act, Config.URL_LIKE_EVENT, new EventCallback(act, 2), new EventCallback(act, 3));
          VolleySingleton.getInstance(act).addToRequestQueue(eventLikeRequest2);
        } else {
          act.showLoginRequiredDialog();
        }
        break;
      case 2:
        // Cases 2 to 5 each pair a label with an expandable view and pick the label before
        // toggling, so it names the next action: expanded now means "readmore" after collapse.
        act.binding.checkInText.setText(act.getString(act.binding.descriptionView.isExpanded() ? R.string.readmore : R.string.see_less));
        act.binding.descriptionView.toggle();
        break;
      case 3:
        act.binding.guestText.setText(act.getString(act.binding.reviewView.isExpanded() ? R.string.readmore : R.string.see_less));
        act.binding.reviewView.toggle();
        break;
      case 4:
        act.binding.roomText.setText(act.getString(act.binding.notesView.isExpanded() ? R.string.readmore : R.string.see_less));
        act.binding.notesView.toggle();
        break;
      case 5:
        act.binding.checkOutText.setText(act.getString(act.binding.summaryView.isExpanded() ? R.string.readmore : R.string.see_less));
        act.binding.summaryView.toggle();
        break;
      case 6:
        act.finish();
        break;
      case 7:
        act.checkPermissions("google");
        break;
      case 8:
        act.checkPermissions("facebook");
        break;
      case 9:
        // Email is checked before password, and only the first empty field is reported;
        // checkPermissions runs only when both are filled.
        if (StringUtils.textEquals(act.emailInput, "")) {
          ClassLib.ToastShow(act.getApplicationContext(), act.getString(R.string.required_phone_email), "error");
        } else if (StringUtils.textEquals(act.passwordInput, "")) {
          ClassLib.ToastShow(act.getApplicationContext(), act.getString(R.string.required_password), "error");
        } else {
          act.checkPermissions("manual_login");
        }
        break;
      case 10:
        act.loginDialog.dismiss();
        if (act.loginDialog.isShowing()) act.loginDialog.dismiss();

        // The register dialog is stored in loginDialog, replacing the login dialog. From then on,
        // actions 11, 16 and 17 dismiss this register dialog.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(act, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        View dialogView = CommonUtils.inflateAndBind((LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.dialog_register,
          null, dialogBuilder, false);

        act.loginDialog = dialogBuilder.create();
        // These assignments replace the activity's input, button and progress-bar references with
        // views from the register layout, so passwordInput now points at the register password
        // field.
        act.categoryInput = (EditText) dialogView.findViewById(R.id.edt_phone_signup);
        act.dateInput = (EditText) dialogView.findViewById(R.id.edt_first_name);
        act.locationInput = (EditText) dialogView.findViewById(R.id.edt_last_name);
        act.priceInput = (EditText) dialogView.findViewById(R.id.edt_email_signup);
        act.passwordInput = (EditText) dialogView.findViewById(R.id.et_password);
        EditText passwordConfirmInput = (EditText) dialogView.findViewById(R.id.et_password_confir);
        act.loginButton = (Button) dialogView.findViewById(R.id.btn_signup);
        // Unlike the login dialog's actions, the sign-up button uses a lambda that triggers the
        // "manual_register" path.
        act.loginButton.setOnClickListener(v -> act.checkPermissions("manual_register"));
        LinearLayout googleLayout = (LinearLayout) dialogView.findViewById(R.id.lay_login_google);
        LinearLayout facebookLayout = (LinearLayout) dialogView.findViewById(R.id.lay_fb);
        act.fbLoginButton = (LoginButton) dialogView.findViewById(R.id.fb_login);
        act.progressBar = (ProgressBar) dialogView.findViewById(R.id.pb_sign_up);
        TextView loginText = (TextView) dialogView.findViewById(R.id.tv_login);
        ImageView closeIcon = (ImageView) dialogView.findViewById(R.id.iv_close);
        googleLayout.setOnClickListener(new DetailEventClickListener(act,14));
        // Facebook login requests these four permissions, and its result is routed through
        // act.callbackManager to FacebookResultHandler(1).
        act.fbLoginButton.setPermissions(Arrays.asList("public_profile", "email", "user_friends", "user_birthday"));
        act.fbLoginButton.registerCallback(act.callbackManager, new FacebookResultHandler(1));
        facebookLayout.setOnClickListener(new DetailEventClickListener(act,15));
        loginText.setOnClickListener(new DetailEventClickListener(act,16));
        closeIcon.setOnClickListener(new DetailEventClickListener(act,17));

        act.loginDialog.show();
        break;
      case 11:
        act.loginDialog.dismiss();
        break;
      case 12:
        // Each tap dismisses the current sheet and builds a new one, so the field always holds the
        // latest sheet. If the field is null at this point, a NullPointerException is thrown.
        act.bottomSheet.dismiss();
        act.bottomSheet = new BottomSheetDialog(act, R.style.BottomSheetDialogTheme);

        View sheetView = LayoutInflater.from(act).inflate(R.layout.bottom_sheet_date, null);

        // adding that layout to bottom sheet
        act.bottomSheet.setContentView(sheetView);

        // the sheet can be closed by touching outside it
        act.bottomSheet.setCanceledOnTouchOutside(true);

        // button to close/exit the bottomsheet
        ImageView closeButton = sheetView.findViewById(R.id.iv_close);
        TextView title = sheetView.findViewById(R.id.tv_title);
        RecyclerView dateList = sheetView.findViewById(R.id.rv_date);
        // The date list shows act.dates through CertificateAdapter in mode 2, as read when the
        // sheet is built.
        CertificateAdapter adapter = new CertificateAdapter(act, act.dates, 2);
        dateList.setAdapter(adapter);
        title.setText("All Event Dates");

        // the exit button
        closeButton.setOnClickListener(new DetailEventClickListener(act,13));

        // finally show the bottomsheet
        act.bottomSheet.show();
        break;
      case 13:
        act.bottomSheet.dismiss();
        break;
      case 14:
        act.checkPermissions("google");
        break;
      case 15:
        act.checkPermissions("facebook");
        break;
      case 16:
        // Closes the dialog now held in loginDialog and asks the activity to show the login dialog
        // again.
        act.loginDialog.dismiss();
        act.showLoginDialog();
        break;
      case 17:
        act.loginDialog.dismiss();
        break;
      default:
        // The sheet is dismissed and login controls disabled before the request is queued. Results
        // go to EventCallback actions 16 and 17.
        act.bottomSheet.dismiss();
        act.setLoginEnabled(false);
        PhoneLoginRequest loginRequest = new PhoneLoginRequest(
          act, Config.URL_LOGIN, new EventCallback(act, 16), new EventCallback(act, 17));
        VolleySingleton.getInstance(act).addToRequestQueue(loginRequest);
        break;
    }
  }

    /**
     * Argument order is (activity, action), the reverse of ActivityClickListener's constructor.
     */
    public DetailEventClickListener(DetailEvent act, int action) {
        this.action = action;
        this.event = act;
    }
}
