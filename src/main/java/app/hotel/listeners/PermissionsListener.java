/*
 * Reacts to the outcome of a Dexter multi-permission request for one of eight sign-in screen
 * branches picked by kind, with action naming the sign-in method. When every permission is granted
 * it queues a login or register request on the shared Volley queue, launches the Google sign-in
 * intent through the screen's result launcher, or clicks the screen's Facebook login button; an
 * unmatched action starts nothing. A permanently denied permission instead brings up a dialog
 * whose positive button leads to the app settings. Rationale prompts are never shown, because the
 * request is always continued.
 */
package app.hotel.listeners;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.login.widget.LoginButton;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.auth.handlers.LoginCallback;
import app.auth.handlers.PasswordLoginRequest;
import app.auth.handlers.PhoneEmailCheckRequest;
import app.auth.handlers.RegisterCallback;
import app.callbacks.DialogCancelListener;
import app.event.request.DetailEventLinkDialogListener;
import app.event.request.EventCallback;
import app.event.request.EventDialogClickListener;
import app.event.request.LoginDeviceRequest;
import app.event.request.LinkContactRequest;
import app.event.request.EventLinkResponseHandler;
import app.event.request.UsernameLoginRequest;
import app.event.request.DetailEventContactRequest;
import app.expen.DetailDialogClickListener;
import app.expen.ExpenLinkDialogListener;
import app.expen.DetailExpenListener;
import app.expen.ExpenLinkCallback;
import app.expen.DetailExpenLinkRequest;
import app.expen.DetailExpenContactRequest;
import app.expen.DetailExpenLoginRequest;
import app.expen.DetailExpenPhoneEmailCheckRequest;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.accommodation.DetailHotel;
import id.obtalor.android.app.ui.accommodation.DetailHotelLink;
import id.obtalor.android.app.ui.auth.Login;
import id.obtalor.android.app.ui.auth.Register;
import id.obtalor.android.app.ui.event.DetailEvent;
import id.obtalor.android.app.ui.event.DetailEventLink;
import id.obtalor.android.app.ui.expen.DetailExpen;
import id.obtalor.android.app.ui.expen.DetailExpenLink;

import network.VolleySingleton;
import listeners.ConfirmButtonListener;

import java.util.List;

/** Starts the chosen login or register action once permissions are granted; {@code kind} selects the screen. */
public final class PermissionsListener implements MultiplePermissionsListener {
  /**
   * 0 DetailHotel, 1 DetailHotelLink, 2 Login, 3 Register, 4 DetailEvent, 5 DetailEventLink, 6
   * DetailExpen; any other value is handled as DetailExpenLink. The activity must be of the
   * matching type or the casts throw ClassCastException.
   */
  public final int kind;
  
  public final AppCompatActivity activity;
  
  /**
   * Compared with equals, so it must be non-null once all permissions are granted. Login and
   * Register (kinds 2 and 3) expect "manual", the other screens "manual_login" or
   * "manual_register"; all accept "google" and "facebook".
   */
  public final String action;
  
  public PermissionsListener(AppCompatActivity activity, String action, int kind) {
    this.kind = kind;
    this.activity = activity;
    this.action = action;
  }
  
  /**
   * Every kind does the same thing: the token is told to continue, so the request goes on without
   * any rationale step.
   */
  @Override
  public final void onPermissionRationaleShouldBeShown(List list, PermissionToken token) {
    switch (this.kind) {
      case 0:
        token.continuePermissionRequest();
        return;
      case 1:
        token.continuePermissionRequest();
        return;
      case 2:
        token.continuePermissionRequest();
        return;
      case 3:
        token.continuePermissionRequest();
        return;
      case 4:
        token.continuePermissionRequest();
        return;
      case 5:
        token.continuePermissionRequest();
        return;
      case 6:
        token.continuePermissionRequest();
        return;
      default:
        token.continuePermissionRequest();
        return;
    }
  }
  
  /**
   * Nothing happens for a report that is neither fully granted nor has a permanent denial, such as
   * a plain denial that can still be asked again.
   */
  @Override
  public final void onPermissionsChecked(MultiplePermissionsReport report) {
    // Fields are copied to locals once; each case below repeats one pattern for its own screen
    // type.
    int kind = this.kind;
    String action = this.action;
    AppCompatActivity activity = this.activity;
    switch (kind) {
      case 0:
        // The grant check and the permanent-denial check below are two separate ifs, not if/else,
        // so both are evaluated for every report.
        if (report.areAllPermissionsGranted()) {
          if (action.equals("manual_login")) {
            DetailHotel hotel = (DetailHotel) activity;
            int defaultValue = DetailHotel.DEFAULT_VALUE;
            hotel.updateLoginButton(false);
            // updateLoginButton(false) runs before the request is queued; Volley delivers the
            // result later, so both callbacks run after that change. Hotel login passes callback
            // codes 11 and 12.
            PhoneLoginRequest request = new PhoneLoginRequest(hotel, Config.loginUrl, new DetailHotelCallback(hotel, 11), new DetailHotelCallback(hotel, 12));
            VolleySingleton.getInstance(hotel).addToRequestQueue(request);
          } else if (action.equals("manual_register")) {
            DetailHotel hotel = (DetailHotel) activity;
            hotel.updateLoginButton(false);
            // Hotel register uses codes 13 and 14; DetailHotelLink swaps the pairs (13/14 login,
            // 11/12 register), so each code must be read against its own callback class.
            HotelRegisterRequest request = new HotelRegisterRequest(hotel, Config.registerUrl, new DetailHotelCallback(hotel, 13), new DetailHotelCallback(hotel, 14));
            VolleySingleton.getInstance(hotel).addToRequestQueue(request);
          } else if (action.equals("google")) {
            DetailHotel hotel = (DetailHotel) activity;
            // The sign-in intent is copied into a new Intent and launched through signInLauncher;
            // the result goes to the callback registered with that launcher on DetailHotel, not to
            // this listener.
            hotel.signInLauncher.launch(new Intent(hotel.googleSignInClient.getSignInIntent()));
          } else if (action.equals("facebook")) {
            ((DetailHotel) activity).facebookLoginButton.performClick();
          }
        }
        // Permanently denied permissions are no longer prompted by the system, so the dialog
        // points to app settings; the positive button gets a screen-specific listener with code 1.
        if (report.isAnyPermissionPermanentlyDenied()) {
          DetailHotel hotel = (DetailHotel) activity;
          int defaultValue = DetailHotel.DEFAULT_VALUE;
          AlertDialog.Builder builder = new AlertDialog.Builder(hotel);
          builder.setTitle(R.string.need_permissions);
          builder.setMessage(R.string.this_app_needs_permission_to_use_this_feature_you_can_grant_them_in_app_settings);
          builder.setPositiveButton(R.string.goto_settings, new HotelDialogClickListener(hotel, 1));
          // Each kind passes its own cancel code: 2, 3, 6, 7, 8, 9, 10 and 11 across kinds 0 to 6
          // and the default branch.
          builder.setNegativeButton(R.string.cancel, new DialogCancelListener(2));
          builder.show();
        }
        return;
      // Same flow as kind 0 for DetailHotelLink, using its setLoginButtonState,
      // googleSignInLauncher and googleAuthClient members.
      case 1:
        if (report.areAllPermissionsGranted()) {
          if (action.equals("manual_login")) {
            DetailHotelLink link = (DetailHotelLink) activity;
            int defaultValue = DetailHotelLink.DEFAULT_FLAGS;
            link.setLoginButtonState(false);
            HotelLinkPhoneLoginRequest request = new HotelLinkPhoneLoginRequest(link, Config.loginUrl, new HotelDetailCallbacks(link, 13), new HotelDetailCallbacks(link, 14));
            VolleySingleton.getInstance(link).addToRequestQueue(request);
          } else if (action.equals("manual_register")) {
            DetailHotelLink link = (DetailHotelLink) activity;
            link.setLoginButtonState(false);
            HotelLinkRegisterRequest request = new HotelLinkRegisterRequest(link, Config.registerUrl, new HotelDetailCallbacks(link, 11), new HotelDetailCallbacks(link, 12));
            VolleySingleton.getInstance(link).addToRequestQueue(request);
          } else if (action.equals("google")) {
            DetailHotelLink link = (DetailHotelLink) activity;
            link.googleSignInLauncher.launch(new Intent(link.googleAuthClient.getSignInIntent()));
          } else if (action.equals("facebook")) {
            ((DetailHotelLink) activity).facebookLoginButton.performClick();
          }
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
          DetailHotelLink link = (DetailHotelLink) activity;
          int defaultValue = DetailHotelLink.DEFAULT_FLAGS;
          AlertDialog.Builder builder = new AlertDialog.Builder(link);
          builder.setTitle(R.string.need_permissions);
          builder.setMessage(R.string.this_app_needs_permission_to_use_this_feature_you_can_grant_them_in_app_settings);
          // Settings button uses HotelLinkClickListener with code 1; cancel uses code 3.
          builder.setPositiveButton(R.string.goto_settings, new HotelLinkClickListener(link, 1));
          builder.setNegativeButton(R.string.cancel, new DialogCancelListener(3));
          builder.show();
        }
        return;
      // Login screen: the manual action string is "manual", and its Facebook button is reached
      // through the view binding and cast to LoginButton.
      case 2:
        if (report.areAllPermissionsGranted()) {
          if (action.equals("manual")) {
            Login login = (Login) activity;
            int defaultValue = Login.DEFAULT_VALUE;
            login.showProgress(false);
            // showProgress(false) is called before the password login request is queued;
            // LoginCallback receives codes 3 and 4.
            PasswordLoginRequest request = new PasswordLoginRequest(login, Config.loginUrl, new LoginCallback(login, 3), new LoginCallback(login, 4));
            VolleySingleton.getInstance(login).addToRequestQueue(request);
          } else if (action.equals("google")) {
            Login login = (Login) activity;
            login.googleSignInLauncher.launch(new Intent(login.googleSignInClient.getSignInIntent()));
          } else if (action.equals("facebook")) {
            ((LoginButton) ((Login) activity).binding.facebookLoginButton).performClick();
          }
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
          Login login = (Login) activity;
          int defaultValue = Login.DEFAULT_VALUE;
          AlertDialog.Builder builder = new AlertDialog.Builder(login);
          builder.setTitle(R.string.need_permissions);
          builder.setMessage(R.string.this_app_needs_permission_to_use_this_feature_you_can_grant_them_in_app_settings);
          // The settings button uses ConfirmButtonListener code 8, and Register uses code 9. These
          // codes must stay paired with their screens.
          builder.setPositiveButton(R.string.goto_settings, new ConfirmButtonListener(8, login));
          // Cancel uses code 6 here; Register's dialog uses 7.
          builder.setNegativeButton(R.string.cancel, new DialogCancelListener(6));
          builder.show();
        }
        return;
      // Register mirrors Login, but the manual path queues PhoneEmailCheckRequest against
      // Config.registerUrl with RegisterCallback codes 5 and 6.
      case 3:
        if (report.areAllPermissionsGranted()) {
          if (action.equals("manual")) {
            Register register = (Register) activity;
            register.showProgress(false);
            PhoneEmailCheckRequest request = new PhoneEmailCheckRequest(register, Config.registerUrl, new RegisterCallback(register, 5), new RegisterCallback(register, 6));
            VolleySingleton.getInstance(register).addToRequestQueue(request);
          } else if (action.equals("google")) {
            Register register = (Register) activity;
            register.googleSignInLauncher.launch(new Intent(register.googleSignInClient.getSignInIntent()));
          } else if (action.equals("facebook")) {
            ((LoginButton) ((Register) activity).binding.facebookLoginButton).performClick();
          }
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
          Register register = (Register) activity;
          int defaultValue = Register.DEFAULT_VALUE;
          AlertDialog.Builder builder = new AlertDialog.Builder(register);
          // Unlike every other kind, the dialog text here is given as literal strings rather than
          // string resources, so edits to the R.string entries do not affect it.
          builder.setTitle("Need Permissions");
          builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
          builder.setPositiveButton("GOTO SETTINGS", new ConfirmButtonListener(9, register));
          builder.setNegativeButton("Cancel", new DialogCancelListener(7));
          builder.show();
        }
        return;
      // DetailEvent: setLoginEnabled(false) runs before queueing; login sends UsernameLoginRequest
      // with EventCallback codes 10/11, register sends DetailEventContactRequest with 12/13.
      case 4:
        if (report.areAllPermissionsGranted()) {
          if (action.equals("manual_login")) {
            DetailEvent event = (DetailEvent) activity;
            int defaultValue = DetailEvent.NO_FLAG;
            event.setLoginEnabled(false);
            UsernameLoginRequest request = new UsernameLoginRequest(event, Config.loginUrl, new EventCallback(event, 10), new EventCallback(event, 11));
            VolleySingleton.getInstance(event).addToRequestQueue(request);
          } else if (action.equals("manual_register")) {
            DetailEvent event = (DetailEvent) activity;
            event.setLoginEnabled(false);
            DetailEventContactRequest request = new DetailEventContactRequest(event, Config.registerUrl, new EventCallback(event, 12), new EventCallback(event, 13));
            VolleySingleton.getInstance(event).addToRequestQueue(request);
          } else if (action.equals("google")) {
            DetailEvent event = (DetailEvent) activity;
            event.googleSignInLauncher.launch(new Intent(event.googleSignInClient.getSignInIntent()));
          } else if (action.equals("facebook")) {
            ((DetailEvent) activity).fbLoginButton.performClick();
          }
        }
        // Settings button uses EventDialogClickListener code 1; cancel uses code 8.
        if (report.isAnyPermissionPermanentlyDenied()) {
          DetailEvent event = (DetailEvent) activity;
          int defaultValue = DetailEvent.NO_FLAG;
          AlertDialog.Builder builder = new AlertDialog.Builder(event);
          builder.setTitle(R.string.need_permissions);
          builder.setMessage(R.string.this_app_needs_permission_to_use_this_feature_you_can_grant_them_in_app_settings);
          builder.setPositiveButton(R.string.goto_settings, new EventDialogClickListener(event, 1));
          builder.setNegativeButton(R.string.cancel, new DialogCancelListener(8));
          builder.show();
        }
        return;
      // DetailEventLink keeps DetailEvent's codes (10/11 login, 12/13 register) but with
      // EventLinkResponseHandler, and launches Google sign-in through loginLauncher.
      case 5:
        if (report.areAllPermissionsGranted()) {
          if (action.equals("manual_login")) {
            DetailEventLink link = (DetailEventLink) activity;
            int defaultValue = DetailEventLink.DEFAULT_FLAG;
            link.setLoginButtonEnabled(false);
            LoginDeviceRequest request = new LoginDeviceRequest(link, Config.loginUrl, new EventLinkResponseHandler(link, 10), new EventLinkResponseHandler(link, 11));
            VolleySingleton.getInstance(link).addToRequestQueue(request);
          } else if (action.equals("manual_register")) {
            DetailEventLink link = (DetailEventLink) activity;
            link.setLoginButtonEnabled(false);
            LinkContactRequest request = new LinkContactRequest(link, Config.registerUrl, new EventLinkResponseHandler(link, 12), new EventLinkResponseHandler(link, 13));
            VolleySingleton.getInstance(link).addToRequestQueue(request);
          } else if (action.equals("google")) {
            DetailEventLink link = (DetailEventLink) activity;
            link.loginLauncher.launch(new Intent(link.googleSignInClient.getSignInIntent()));
          } else if (action.equals("facebook")) {
            ((DetailEventLink) activity).facebookLoginButton.performClick();
          }
        }
        // Settings button uses DetailEventLinkDialogListener code 1; cancel uses code 9.
        if (report.isAnyPermissionPermanentlyDenied()) {
          DetailEventLink link = (DetailEventLink) activity;
          int defaultValue = DetailEventLink.DEFAULT_FLAG;
          AlertDialog.Builder builder = new AlertDialog.Builder(link);
          builder.setTitle(R.string.need_permissions);
          builder.setMessage(R.string.this_app_needs_permission_to_use_this_feature_you_can_grant_them_in_app_settings);
          builder.setPositiveButton(R.string.goto_settings, new DetailEventLinkDialogListener(link, 1));
          builder.setNegativeButton(R.string.cancel, new DialogCancelListener(9));
          builder.show();
        }
        return;
      // DetailExpen: setLoginLoading(false) runs before queueing; DetailExpenListener gets 12/13
      // for login and 14/15 for register, and Google sign-in goes through activityResultLauncher.
      case 6:
        if (report.areAllPermissionsGranted()) {
          if (action.equals("manual_login")) {
            DetailExpen expen = (DetailExpen) activity;
            int defaultValue = DetailExpen.DEFAULT_REQUEST_CODE;
            expen.setLoginLoading(false);
            DetailExpenLoginRequest request = new DetailExpenLoginRequest(expen, Config.loginUrl, new DetailExpenListener(expen, 12), new DetailExpenListener(expen, 13));
            VolleySingleton.getInstance(expen).addToRequestQueue(request);
          } else if (action.equals("manual_register")) {
            DetailExpen expen = (DetailExpen) activity;
            expen.setLoginLoading(false);
            DetailExpenPhoneEmailCheckRequest request = new DetailExpenPhoneEmailCheckRequest(expen, Config.registerUrl, new DetailExpenListener(expen, 14), new DetailExpenListener(expen, 15));
            VolleySingleton.getInstance(expen).addToRequestQueue(request);
          } else if (action.equals("google")) {
            DetailExpen expen = (DetailExpen) activity;
            expen.activityResultLauncher.launch(new Intent(expen.googleSignInClient.getSignInIntent()));
          } else if (action.equals("facebook")) {
            ((DetailExpen) activity).facebookLoginButton.performClick();
          }
        }
        // Settings button uses DetailDialogClickListener code 1; cancel uses code 10.
        if (report.isAnyPermissionPermanentlyDenied()) {
          DetailExpen expen = (DetailExpen) activity;
          int defaultValue = DetailExpen.DEFAULT_REQUEST_CODE;
          AlertDialog.Builder builder = new AlertDialog.Builder(expen);
          builder.setTitle(R.string.need_permissions);
          builder.setMessage(R.string.this_app_needs_permission_to_use_this_feature_you_can_grant_them_in_app_settings);
          builder.setPositiveButton(R.string.goto_settings, new DetailDialogClickListener(expen, 1));
          builder.setNegativeButton(R.string.cancel, new DialogCancelListener(10));
          builder.show();
        }
        return;
      // Reached for kind 7 and for any unlisted value, so an out-of-range kind still casts the
      // activity to DetailExpenLink.
      default:
        if (report.areAllPermissionsGranted()) {
          if (action.equals("manual_login")) {
            DetailExpenLink link = (DetailExpenLink) activity;
            int defaultValue = DetailExpenLink.DEFAULT_INDEX;
            link.setLoginButtonEnabled(false);
            // ExpenLinkCallback gets 14/15 for login and 12/13 for register, the reverse of
            // DetailExpen's pairs.
            DetailExpenLinkRequest request = new DetailExpenLinkRequest(link, Config.loginUrl, new ExpenLinkCallback(link, 14), new ExpenLinkCallback(link, 15));
            VolleySingleton.getInstance(link).addToRequestQueue(request);
          } else if (action.equals("manual_register")) {
            DetailExpenLink link = (DetailExpenLink) activity;
            link.setLoginButtonEnabled(false);
            DetailExpenContactRequest request = new DetailExpenContactRequest(link, Config.registerUrl, new ExpenLinkCallback(link, 12), new ExpenLinkCallback(link, 13));
            VolleySingleton.getInstance(link).addToRequestQueue(request);
          } else if (action.equals("google")) {
            DetailExpenLink link = (DetailExpenLink) activity;
            link.activityResultLauncher.launch(new Intent(link.googleSignInClient.getSignInIntent()));
          } else if (action.equals("facebook")) {
            ((DetailExpenLink) activity).facebookLoginButton.performClick();
          }
        }
        // Settings button uses ExpenLinkDialogListener code 1; cancel uses code 11.
        if (report.isAnyPermissionPermanentlyDenied()) {
          DetailExpenLink link = (DetailExpenLink) activity;
          int defaultValue = DetailExpenLink.DEFAULT_INDEX;
          AlertDialog.Builder builder = new AlertDialog.Builder(link);
          builder.setTitle(R.string.need_permissions);
          builder.setMessage(R.string.this_app_needs_permission_to_use_this_feature_you_can_grant_them_in_app_settings);
          builder.setPositiveButton(R.string.goto_settings, new ExpenLinkDialogListener(link, 1));
          builder.setNegativeButton(R.string.cancel, new DialogCancelListener(11));
          builder.show();
        }
        return;
    }
  }
}
