/*
 * Dispatches clicks on the event detail screen through one listener type, where the action number
 * fixed at construction picks the branch that onClick runs. Every branch reads or changes state on
 * the DetailEventLink activity held in link, so the activity's session prefs, dialogs, bottom
 * sheet, input fields and view binding are shared between this class and the activity. Some
 * branches build a dialog or sheet and attach new instances of this class, with other action
 * numbers, to its buttons, so one click sets up the handlers for the next. Network branches queue
 * Volley requests whose callbacks are EventLinkResponseHandler instances with their own action
 * numbers.
 */
package app.event.request;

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

import app.adapter.CertificateAdapter;
import app.callbacks.CommonUtils;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.event.BuyTicketEvent;
import id.obtalor.android.app.ui.event.DetailEventLink;
import id.obtalor.android.app.utils.ClassLib;
import app.util.StringUtils;
import network.VolleySingleton;
import androidx.appcompat.app.AlertDialog;

import java.util.Arrays;
import com.google.android.material.bottomsheet.BottomSheetDialog;

// Handles the clicks of DetailEventLink; the action id selects what the click does.
public final class EventDetailClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick: 0 to 17 each pick a case, and any other value runs the login
     * request in the default branch.
     */
    public final int action;
    /**
     * Activity whose fields and methods every branch uses and mutates.
     */
    public final DetailEventLink link;

    /**
     * The clicked view is ignored; the result depends only on action and the activity's current
     * state.
     */
    @Override
    public final void onClick(View view) {
        // Used by the four expand/collapse branches, 2 to 5.
        int seeLessRes = R.string.see_less;
        int actionId = this.action;
        DetailEventLink eventDetailActivity = this.link;
        switch (actionId) {
            // Opens BuyTicketEvent with the event's details as extras; when requireLoginMobile is
            // "1" the login_status flag must be true first, otherwise the not-logged-in dialog is
            // shown instead, and any other value skips the login check.
            case 0:
                if (eventDetailActivity.requireLoginMobile.equals("1")) {
                    // login_status defaults to false, so a missing key counts as logged out.
                    if (Boolean.valueOf(eventDetailActivity.sessionPrefs.getBoolean("login_status", false)).booleanValue()) {
                        Intent intent = new Intent(eventDetailActivity.getApplicationContext(), BuyTicketEvent.class);
                        intent.putExtra("id_event", eventDetailActivity.eventId);
                        intent.putExtra("title_event", eventDetailActivity.eventTitle);
                        intent.putExtra("date_event", eventDetailActivity.eventDate);
                        intent.putExtra("time_event", eventDetailActivity.eventTime);
                        intent.putExtra("type_event", eventDetailActivity.eventType);
                        intent.putExtra("currency", eventDetailActivity.currency);
                        intent.putExtra("img_event", eventDetailActivity.eventImage);
                        intent.putExtra("link_reminder", eventDetailActivity.reminderLink);
                        intent.putExtra("add_form", eventDetailActivity.addFormUrl);
                        intent.putExtra("flag_only_bayer", eventDetailActivity.onlyBuyerFlag);
                        eventDetailActivity.startActivity(intent);
                        return;
                    }
                    eventDetailActivity.showNotLoggedInDialog();
                    return;
                }
                // Same extras as the logged-in branch above; both key lists must stay in step for
                // BuyTicketEvent to receive the same data either way.
                Intent intent2 = new Intent(eventDetailActivity.getApplicationContext(), BuyTicketEvent.class);
                intent2.putExtra("id_event", eventDetailActivity.eventId);
                intent2.putExtra("title_event", eventDetailActivity.eventTitle);
                intent2.putExtra("date_event", eventDetailActivity.eventDate);
                intent2.putExtra("time_event", eventDetailActivity.eventTime);
                intent2.putExtra("type_event", eventDetailActivity.eventType);
                intent2.putExtra("currency", eventDetailActivity.currency);
                intent2.putExtra("img_event", eventDetailActivity.eventImage);
                intent2.putExtra("link_reminder", eventDetailActivity.reminderLink);
                intent2.putExtra("add_form", eventDetailActivity.addFormUrl);
                intent2.putExtra("flag_only_bayer", eventDetailActivity.onlyBuyerFlag);
                eventDetailActivity.startActivity(intent2);
                return;
            case 1:
                // True maps to char 1, so this branch runs exactly when login_status is true, with
                // a missing key treated as false.
                if ((Boolean.valueOf(eventDetailActivity.sessionPrefs.getBoolean("login_status", false)).booleanValue() ? (char) 1 : (char) 0) == 1) {
                    // The like icon is disabled before the request is queued, blocking further
                    // taps on it; EventLinkResponseHandler actions 2 and 3 are passed as the
                    // request's two callbacks.
                    eventDetailActivity.binding.iconView.setEnabled(false);
                    EventLikeRequest eventLikeRequest = new EventLikeRequest(eventDetailActivity, Config.EVENT_LIKE_URL, new EventLinkResponseHandler(eventDetailActivity, 2), new EventLinkResponseHandler(eventDetailActivity, 3));
                    VolleySingleton.getInstance(eventDetailActivity).addToRequestQueue(eventLikeRequest);
                    return;
                }
                eventDetailActivity.showNotLoggedInDialog();
                return;
            // Cases 2 to 5 each pair a label with an expandable view: the label is chosen from the
            // state before toggle, so an expanded view gets readmore as it collapses and a
            // collapsed one gets see_less as it expands; swapping the two lines would show the
            // wrong label.
            case 2:
                eventDetailActivity.binding.checkInText.setText(eventDetailActivity.getString(eventDetailActivity.binding.descriptionView.isExpanded() ? R.string.readmore : seeLessRes));
                eventDetailActivity.binding.descriptionView.toggle();
                return;
            case 3:
                eventDetailActivity.binding.guestText.setText(eventDetailActivity.getString(eventDetailActivity.binding.reviewView.isExpanded() ? R.string.readmore : seeLessRes));
                eventDetailActivity.binding.reviewView.toggle();
                return;
            case 4:
                eventDetailActivity.binding.roomText.setText(eventDetailActivity.getString(eventDetailActivity.binding.notesView.isExpanded() ? R.string.readmore : seeLessRes));
                eventDetailActivity.binding.notesView.toggle();
                return;
            case 5:
                eventDetailActivity.binding.checkOutText.setText(eventDetailActivity.getString(eventDetailActivity.binding.summaryView.isExpanded() ? R.string.readmore : seeLessRes));
                eventDetailActivity.binding.summaryView.toggle();
                return;
            case 6:
                eventDetailActivity.finish();
                return;
            // Replaces the bottom sheet with a new one listing all event dates; infoSheet must
            // already be non-null, since it is dismissed before being replaced.
            case 7:
                eventDetailActivity.infoSheet.dismiss();
                // The field is reassigned, so action 17 on the close icon later dismisses this new
                // sheet, not the old one.
                eventDetailActivity.infoSheet = new BottomSheetDialog(eventDetailActivity, R.style.BottomSheetDialogTheme);
                View inflate = LayoutInflater.from(eventDetailActivity).inflate(R.layout.bottom_sheet_date, null);
                eventDetailActivity.infoSheet.setContentView(inflate);
                eventDetailActivity.infoSheet.setCanceledOnTouchOutside(true);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_close);
                TextView textView = (TextView) inflate.findViewById(R.id.tv_title);
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_date);
                recyclerView.setAdapter(new CertificateAdapter(eventDetailActivity, eventDetailActivity.dates, 2));
                textView.setText("All Event Dates");
                imageView.setOnClickListener(new EventDetailClickListener(eventDetailActivity, 17));
                eventDetailActivity.infoSheet.show();
                return;
            // Actions 8 and 13, and 9 and 14, do the same work; 13 and 14 are the ones attached
            // inside the dialog built by action 11.
            case 8:
                eventDetailActivity.requestPermissionsThen("google");
                return;
            case 9:
                eventDetailActivity.requestPermissionsThen("facebook");
                return;
            // The email field is checked before the password field, so only the first failing
            // check shows a toast; manual login starts only after both checks pass.
            case 10:
                if (StringUtils.textEquals(eventDetailActivity.emailField, "")) {
                    ClassLib.ToastShow(eventDetailActivity.getApplicationContext(), eventDetailActivity.getString(R.string.required_phone_email), "error");
                    return;
                } else if (StringUtils.textEquals(eventDetailActivity.passwordField, "")) {
                    ClassLib.ToastShow(eventDetailActivity.getApplicationContext(), eventDetailActivity.getString(R.string.required_password), "error");
                    return;
                } else {
                    eventDetailActivity.requestPermissionsThen("manual_login");
                    return;
                }
            // Swaps the login dialog for a full-screen register dialog, then points the activity's
            // input, button, progress and Facebook button fields at the new dialog's views, so
            // later actions and callbacks reading those fields work on the register form.
            case 11:
                eventDetailActivity.loginDialog.dismiss();
                if (eventDetailActivity.loginDialog.isShowing()) {
                    eventDetailActivity.loginDialog.dismiss();
                }
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(eventDetailActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                View inflateAndBind = CommonUtils.inflateAndBind((LayoutInflater) eventDetailActivity.getSystemService("layout_inflater"), R.layout.dialog_register, null, dialogBuilder, false);
                // loginDialog now holds the register dialog, so actions 12, 15 and 16 act on it.
                eventDetailActivity.loginDialog = dialogBuilder.create();
                eventDetailActivity.phoneField = (EditText) inflateAndBind.findViewById(R.id.edt_phone_signup);
                eventDetailActivity.nameField = (EditText) inflateAndBind.findViewById(R.id.edt_first_name);
                eventDetailActivity.registerPasswordField = (EditText) inflateAndBind.findViewById(R.id.edt_last_name);
                eventDetailActivity.registerEmailField = (EditText) inflateAndBind.findViewById(R.id.edt_email_signup);
                eventDetailActivity.passwordField = (EditText) inflateAndBind.findViewById(R.id.et_password);
                EditText editText = (EditText) inflateAndBind.findViewById(R.id.et_password_confir);
                eventDetailActivity.loginButton = (Button) inflateAndBind.findViewById(R.id.btn_signup);
                LinearLayout linearLayout = (LinearLayout) inflateAndBind.findViewById(R.id.lay_login_google);
                LinearLayout linearLayout2 = (LinearLayout) inflateAndBind.findViewById(R.id.lay_fb);
                eventDetailActivity.facebookLoginButton = (LoginButton) inflateAndBind.findViewById(R.id.fb_login);
                eventDetailActivity.loginProgress = (ProgressBar) inflateAndBind.findViewById(R.id.pb_sign_up);
                TextView textView2 = (TextView) inflateAndBind.findViewById(R.id.tv_login);
                ImageView imageView2 = (ImageView) inflateAndBind.findViewById(R.id.iv_close);
                linearLayout.setOnClickListener(new EventDetailClickListener(eventDetailActivity, 13));
                // These permissions are requested on Facebook login; results pass through the
                // activity's callbackManager to FacebookResultHandler with action 1.
                eventDetailActivity.facebookLoginButton.setPermissions(Arrays.asList("public_profile", "email", "user_friends", "user_birthday"));
                eventDetailActivity.facebookLoginButton.registerCallback(eventDetailActivity.callbackManager, new FacebookResultHandler(1));
                linearLayout2.setOnClickListener(new EventDetailClickListener(eventDetailActivity, 14));
                // Action 15 goes back to the login dialog; action 16 on the close icon only
                // dismisses.
                textView2.setOnClickListener(new EventDetailClickListener(eventDetailActivity, 15));
                imageView2.setOnClickListener(new EventDetailClickListener(eventDetailActivity, 16));
                eventDetailActivity.loginDialog.show();
                return;
            case 12:
                eventDetailActivity.loginDialog.dismiss();
                return;
            case 13:
                eventDetailActivity.requestPermissionsThen("google");
                return;
            case 14:
                eventDetailActivity.requestPermissionsThen("facebook");
                return;
            case 15:
                eventDetailActivity.loginDialog.dismiss();
                eventDetailActivity.showLoginDialog();
                return;
            case 16:
                eventDetailActivity.loginDialog.dismiss();
                return;
            case 17:
                eventDetailActivity.infoSheet.dismiss();
                return;
            // Any action outside 0 to 17 lands here: it closes the bottom sheet, disables the
            // login button before queuing, and sends the login request with
            // EventLinkResponseHandler actions 16 and 17 as callbacks; infoSheet must already
            // exist.
            default:
                eventDetailActivity.infoSheet.dismiss();
                eventDetailActivity.setLoginButtonEnabled(false);
                EventLoginRequest eventLoginRequest = new EventLoginRequest(eventDetailActivity, Config.EVENT_LOGIN_URL, new EventLinkResponseHandler(eventDetailActivity, 16), new EventLinkResponseHandler(eventDetailActivity, 17));
                VolleySingleton.getInstance(eventDetailActivity).addToRequestQueue(eventLoginRequest);
                return;
        }
    }

    /**
     * Stores both values unchanged with no range check, so an unknown action falls through to the
     * default branch.
     */
    public EventDetailClickListener(DetailEventLink eventDetailActivity, int i) {
        this.action = i;
        this.link = eventDetailActivity;
    }
}
