/*
 * Handles clicks for the hotel detail screen, with one class serving many views and the branch
 * chosen by an action code fixed at construction. Branches open other screens with hotel extras,
 * toggle the description, queue like or phone-login requests on the shared Volley queue, or build
 * fullscreen facility and registration dialogs. Every dialog built here is stored in the
 * activity's loginDialog field, so each new one replaces the last. Close and navigation views
 * inside a dialog get new instances of this class with other codes, so later dismiss calls act on
 * whichever dialog that field holds at that moment.
 */
package app.hotel.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.accommodation.DetailHotel;
import id.obtalor.android.app.ui.accommodation.ReviewHotelList;
import id.obtalor.android.app.ui.accommodation.RoomHotelList;
import id.obtalor.android.app.ui.expen.AllPhotosExpen;
import id.obtalor.android.app.utils.ClassLib;

import app.adapter.MultiItemAdapter2;
import app.adapter.HomeContentAdapter;
import app.callbacks.CommonUtils;
import network.VolleySingleton;
import app.util.StringUtils;
import app.event.request.FacebookResultHandler;

import java.util.Arrays;
import androidx.appcompat.app.AlertDialog;

/**
 * Codes 0 to 16 each pick a case; any other code falls through to the default branch, which closes
 * the bottom sheet and starts a phone login request.
 */
public final class DetailHotelClickListener implements View.OnClickListener {
    /**
     * Final, so one instance always runs the same branch; different behaviours come from attaching
     * separate instances with different codes to different views.
     */
    public final int action;
    public final DetailHotel activity;

    public DetailHotelClickListener(DetailHotel activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // go to all photos
                Intent pIntent = new Intent(activity.getApplicationContext(), AllPhotosExpen.class);
                // The receiving screen must read these exact string keys ("id_ref", "type",
                // "type_tab"); a mismatch would silently yield missing extras there.
                pIntent.putExtra("id_ref", activity.hotelId);
                pIntent.putExtra("type", "hotel");
                pIntent.putExtra("type_tab", "official");
                activity.startActivity(pIntent);
                break;
            case 1:
                // see more, description of hotel
                activity.hotelViews.emailText.setText(activity.getString((activity.hotelViews.bodyText.isExpanded()) ? R.string.see_more : R.string.see_less));
                activity.hotelViews.bodyText.toggle();
                break;
            case 2:
                // Login state is the stored "login_status" preference, read as false when the key
                // has never been written.
                if (Boolean.valueOf(activity.preferences.getBoolean("login_status", false))) {
                    // The like view is disabled before the request is queued, so repeated taps
                    // while it is pending do not queue further requests from this view.
                    activity.hotelViews.photoTwo.setEnabled(false);
                    // Success and error are routed to two DetailHotelCallback instances told apart
                    // by codes 4 and 5.
                    HotelLikeRequest request = new HotelLikeRequest(
                            activity,
                            Config.N1,
                            new DetailHotelCallback(activity, 4),
                            new DetailHotelCallback(activity, 5)
                    );
                    VolleySingleton.getInstance(activity).addToRequestQueue(request);
                } else {
                    // dialog
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                    alert.setTitle(activity.getString(R.string.confirmation));
                    alert.setMessage(R.string.you_are_still_not_logged_in_login_now);
                    // Yes hands off to HotelPermissionDialogListener with code 0; No has a null
                    // listener, so the dialog just closes.
                    alert.setPositiveButton(activity.getString(R.string.yes), new HotelPermissionDialogListener(activity, 0));
                    alert.setNegativeButton(activity.getString(R.string.no), null);
                    alert.show();
                }
                break;
            case 3:
                //go to rooms list
                Intent rIntent = new Intent(activity.getApplicationContext(), RoomHotelList.class);
                rIntent.putExtra("id_hotel", activity.hotelId);
                rIntent.putExtra("hotel_name", activity.pendingHotelName);
                activity.startActivity(rIntent);
                break;
            case 4:
                // facilities dialog

                if (activity.loginDialog.isShowing()) {
                    activity.loginDialog.dismiss();
                }
                AlertDialog.Builder builder6 = new AlertDialog.Builder(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                LayoutInflater inflater6 = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout6 = CommonUtils.inflateAndBind(inflater6, R.layout.dialog_hotel_facility, null, builder6, false);
                // The facility dialog reuses the loginDialog field, so its close icon (code 6)
                // dismisses it through that field.
                activity.loginDialog = builder6.create();


                RecyclerView recycler = layout6.findViewById(R.id.rv_populer_facility);
                RecyclerView recycler2 = layout6.findViewById(R.id.rv_all_facility);
                ImageView closeDialog = layout6.findViewById(R.id.iv_close);

                // Each adapter is attached only when its list has items; an empty list leaves that
                // RecyclerView without an adapter, so it shows nothing.
                if (activity.photoList.size() > 0) {
                    MultiItemAdapter2 photoAdapter = new MultiItemAdapter2(activity.getApplicationContext(), activity.photoList);
                    recycler.setAdapter(photoAdapter);
                }
                if (activity.imageList.size() > 0) {
                    HomeContentAdapter photoAdapter = new HomeContentAdapter(activity.getApplicationContext(), activity.imageList, 2);
                    recycler2.setAdapter(photoAdapter);
                }

                closeDialog.setOnClickListener(new DetailHotelClickListener(activity, 6));
                activity.loginDialog.show();
                break;
            case 5:
                activity.onBackPressed();
                break;
            case 6:
                activity.loginDialog.dismiss();
                break;
            case 7:
                activity.checkPermissions("google");
                break;
            case 8:
                activity.checkPermissions("facebook");
                break;
            case 9:
                // login manual
                if (StringUtils.textEquals(activity.emailInput, "")) {
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.required_phone_email), "error");
                } else if (StringUtils.textEquals(activity.passwordInput, "")) {
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.required_password), "error");
                } else {
                    activity.checkPermissions("manual_login");
                }
                break;
            case 10:
                // show signup dialog
                activity.loginDialog.dismiss();

                if (activity.loginDialog.isShowing()) {
                    activity.loginDialog.dismiss();
                }
                AlertDialog.Builder builder8 = new AlertDialog.Builder(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                LayoutInflater inflater8 = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout8 = CommonUtils.inflateAndBind(inflater8, R.layout.dialog_register, null, builder8, false);
                activity.loginDialog = builder8.create();

                // The register layout's views are written into the same activity fields the login
                // flow uses, so any later reads of these inputs, loginButton or loginProgressBar
                // see the register views.
                activity.phoneInput = layout8.findViewById(R.id.edt_phone_signup);
                activity.nameInput = layout8.findViewById(R.id.edt_first_name);
                activity.referralInput = layout8.findViewById(R.id.edt_last_name);
                activity.confirmInput = layout8.findViewById(R.id.edt_email_signup);
                activity.passwordInput = layout8.findViewById(R.id.et_password);
                EditText passwordConfirm = layout8.findViewById(R.id.et_password_confir);

                activity.loginButton = layout8.findViewById(R.id.btn_signup);
                LinearLayout googleButton = layout8.findViewById(R.id.lay_login_google);
                LinearLayout fbButton = layout8.findViewById(R.id.lay_fb);
                activity.facebookLoginButton = layout8.findViewById(R.id.fb_login);
                activity.loginProgressBar = layout8.findViewById(R.id.pb_sign_up);
                TextView showLoginButton = layout8.findViewById(R.id.tv_login);
                ImageView closeDialog8 = layout8.findViewById(R.id.iv_close);

                googleButton.setOnClickListener(new DetailHotelClickListener(activity, 13));

                // Permissions and the result handler are set each time the dialog is built,
                // because every build inflates a new SDK login button.
                activity.facebookLoginButton.setPermissions(Arrays.asList("public_profile",
                    "email",
                    "user_friends",
                    "user_birthday"));
                activity.facebookLoginButton.registerCallback(activity.facebookCallbackManager, new FacebookResultHandler(1));
                // The provider rows route to codes 13 and 14, which make the same checkPermissions
                // calls as codes 7 and 8.
                fbButton.setOnClickListener(new DetailHotelClickListener(activity, 14));
                // Code 15 closes this dialog and then shows the login dialog; code 16 only closes
                // it.
                showLoginButton.setOnClickListener(new DetailHotelClickListener(activity, 15));
                closeDialog8.setOnClickListener(new DetailHotelClickListener(activity, 16));
                activity.loginDialog.show();
                break;
            case 11:
                activity.loginDialog.dismiss();
                break;
            case 12:
                // see more reviews
                Intent intent = new Intent(activity.getApplicationContext(), ReviewHotelList.class);
                intent.putExtra("id_hotel", activity.hotelId);
                activity.startActivity(intent);
                break;
            case 13:
                activity.checkPermissions("google");
                break;
            case 14:
                activity.checkPermissions("facebook");
                break;
            case 15:
                // show login dialog
                activity.loginDialog.dismiss();
                // Dismiss runs first so the register dialog is already closed when showLoginDialog
                // opens the next one.
                activity.showLoginDialog();
                break;
            case 16:
                // close dialog
                activity.loginDialog.dismiss();
                break;
            default:
                // The bottom sheet is closed and updateLoginButton(false) is called before the
                // request is queued; results go to callbacks with codes 17 and 18.
                activity.bottomSheetDialog.dismiss();
                activity.updateLoginButton(false);
                PhoneLoginRequest request = new PhoneLoginRequest(
                    activity,
                    Config.q,
                    new DetailHotelCallback(activity, 17),
                    new DetailHotelCallback(activity, 18)
                );
                VolleySingleton.getInstance(activity).addToRequestQueue(request);
        }
    }
}
