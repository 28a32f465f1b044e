/*
 * Routes clicks on the hotel detail screen by the action code fixed at construction. The actions
 * open the photo gallery, toggle the description, send a like, open the room and review lists, go
 * back, start social or manual login, and build the facility and register dialogs. The activity's
 * loginDialog field holds whichever dialog was shown last, so the dismiss actions 6, 11 and 16
 * close that one, and actions 4 and 10 replace it. Dialogs built here attach new instances of this
 * class with other codes, which is how their buttons reach the branches below. Network actions
 * queue Volley requests whose replies go to HotelDetailCallbacks under paired codes.
 */
package app.hotel.listeners;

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
import id.obtalor.android.app.ui.accommodation.DetailHotelLink;
import id.obtalor.android.app.ui.accommodation.ReviewHotelList;
import id.obtalor.android.app.ui.accommodation.RoomHotelList;
import id.obtalor.android.app.ui.expen.AllPhotosExpen;
import id.obtalor.android.app.utils.ClassLib;

import app.adapter.HomeContentAdapter;
import app.adapter.MultiItemAdapter2;
import app.binding.ListingDetailBinding;
import app.callbacks.CommonUtils;
import androidx.appcompat.app.AlertDialog;
import app.util.StringUtils;
import network.VolleySingleton;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One click listener serves many views on the hotel detail screen. The action passed at
 * construction picks the branch, and any value other than 0–16 takes the default branch.
 */
public final class DetailHotelLinkClickListener implements View.OnClickListener {

    /**
     * Fixed per instance. Each view gets its own listener carrying its code.
     */
    public final int action;
    public final DetailHotelLink activity;

    public DetailHotelLinkClickListener(DetailHotelLink activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                DetailHotelLink activity = this.activity;
                Intent intent = new Intent(activity.getApplicationContext(), AllPhotosExpen.class);
                // The same hotelName field is sent as id_ref here and as id_hotel in actions 3 and
                // 12.
                intent.putExtra("id_ref", activity.hotelName);
                intent.putExtra("type", "hotel");
                intent.putExtra("type_tab", "official");
                activity.startActivity(intent);
                return;
            }
            case 1: {
                DetailHotelLink activity = this.activity;
                ListingDetailBinding binding = activity.binding;
                // Label shows the state the text will have after toggling
                binding.emailText.setText(activity.getString(binding.bodyText.isExpanded() ? R.string.see_more : R.string.see_less));
                this.activity.binding.bodyText.toggle();
                return;
            }
            case 2: {
                DetailHotelLink detailHotelLink = this.activity;
                // Only a stored login_status of true sends the like request. A missing key counts
                // as logged out and shows a confirmation dialog instead.
                if (Boolean.valueOf(detailHotelLink.sessionPrefs.getBoolean("login_status", false)).booleanValue()) {
                    // The control is disabled before the request is queued, so further taps while
                    // it is in flight do nothing.
                    this.activity.binding.photoTwo.setEnabled(false);
                    // The like reply and its error go to HotelDetailCallbacks with codes 4 and 5
                    // on the same activity.
                    DetailHotelLikeRequest request = new DetailHotelLikeRequest(this.activity, Config.urlLikeHotel, new HotelDetailCallbacks(this.activity, 4), new HotelDetailCallbacks(this.activity, 5));
                    VolleySingleton.getInstance(this.activity).addToRequestQueue(request);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(detailHotelLink);
                    builder.setTitle(this.activity.getString(R.string.confirmation));
                    builder.setMessage(R.string.you_are_still_not_logged_in_login_now);
                    // Yes hands off to HotelLinkClickListener with code 0. No has no listener, so
                    // it only closes the dialog.
                    builder.setPositiveButton(this.activity.getString(R.string.yes), new HotelLinkClickListener(this.activity, 0));
                    builder.setNegativeButton(this.activity.getString(R.string.no), null);
                    builder.show();
                }
                return;
            }
            case 3: {
                DetailHotelLink activity = this.activity;
                Intent intent = new Intent(activity.getApplicationContext(), RoomHotelList.class);
                intent.putExtra("id_hotel", activity.hotelName);
                // roomName is sent under the key hotel_name, next to the id that comes from
                // hotelName.
                intent.putExtra("hotel_name", activity.roomName);
                activity.startActivity(intent);
                return;
            }
            case 4: {
                DetailHotelLink activity = this.activity;
                // loginDialog is reused to hold the facility dialog, so any dialog it still shows
                // is closed first. The field must be non-null here.
                if (activity.loginDialog.isShowing()) {
                    activity.loginDialog.dismiss();
                }

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

                // The returned root view is where the two facility lists and the close icon are
                // looked up.
                View view_login4_popup = CommonUtils.inflateAndBind((LayoutInflater) activity.getSystemService("layout_inflater"), R.layout.dialog_hotel_facility, null, dialogBuilder, false);

                // The new dialog overwrites loginDialog, so a later dismiss action closes this
                // facility dialog.
                activity.loginDialog = dialogBuilder.show();
                RecyclerView rv_populer_facility = view_login4_popup.findViewById(R.id.rv_populer_facility);
                RecyclerView rv_all_facility = view_login4_popup.findViewById(R.id.rv_all_facility);
                ImageView iv_close = view_login4_popup.findViewById(R.id.iv_close);
                // photoList feeds the popular-facility list, and imageList feeds the full-facility
                // list below.
                ArrayList arrayList = activity.photoList;

                // An empty list leaves that RecyclerView without an adapter, so its section shows
                // nothing.
                if (arrayList.size() > 0) {
                    rv_populer_facility.setAdapter(new MultiItemAdapter2(activity.getApplicationContext(), arrayList));
                }

                ArrayList list3 = activity.imageList;

                if (list3.size() > 0) {
                    rv_all_facility.setAdapter(new HomeContentAdapter(activity.getApplicationContext(), list3, 2));
                }

                // Action 6 dismisses whatever loginDialog currently holds, which is this facility
                // dialog.
                iv_close.setOnClickListener(new DetailHotelLinkClickListener(activity, 6));
                activity.loginDialog.show();
                return;
            }
            case 5: {
                DetailHotelLink activity = this.activity;
                // Leaves the screen the same way the system back button does.
                activity.onBackPressed();
                return;
            }
            case 6: {
                // Actions 6, 11 and 16 all just dismiss loginDialog. Which dialog closes depends
                // on what was stored there last.
                this.activity.loginDialog.dismiss();
                return;
            }
            case 7: {
                DetailHotelLink activity = this.activity;
                // The string passed to requestPermissions picks the sign-in route: google here,
                // facebook in 8 and manual_login in 9.
                activity.requestPermissions("google");
                return;
            }
            case 8: {
                DetailHotelLink activity = this.activity;
                activity.requestPermissions("facebook");
                return;
            }
            case 9: {
                DetailHotelLink activity = this.activity;
                // Manual login proceeds only when neither the phone/email nor the password field
                // equals "". Only the first empty field found is reported.
                if (StringUtils.textEquals(activity.emailInput, "")) {
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.required_phone_email), "error");
                } else if (StringUtils.textEquals(activity.passwordInput, "")) {
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.required_password), "error");
                } else {
                    activity.requestPermissions("manual_login");
                }
                return;
            }
            case 10: {
                DetailHotelLink activity = this.activity;
                // Whatever loginDialog holds is closed before the register dialog takes its place
                // in the field.
                activity.loginDialog.dismiss();
                if (activity.loginDialog.isShowing()) {
                    activity.loginDialog.dismiss();
                }

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                View view_login0_popup = CommonUtils.inflateAndBind((LayoutInflater) activity.getSystemService("layout_inflater"), R.layout.dialog_register, null, dialogBuilder, false);

                // From here on, the activity's input, button, Facebook button and progress fields
                // point at views inside this register dialog. Later code reading those fields sees
                // these views.
                activity.loginDialog = dialogBuilder.show();

                // passwordInput is reassigned below but emailInput is not. After this dialog
                // opens, action 9 checks the register form's password together with the email view
                // that was bound before.
                activity.phoneInput = view_login0_popup.findViewById(R.id.edt_phone_signup);
                activity.nameInput = view_login0_popup.findViewById(R.id.edt_first_name);
                // Go by the view ids: confirmInput holds the last-name field and codeInput the
                // email field.
                activity.confirmInput = view_login0_popup.findViewById(R.id.edt_last_name);
                activity.codeInput = view_login0_popup.findViewById(R.id.edt_email_signup);
                activity.passwordInput = view_login0_popup.findViewById(R.id.et_password);

                EditText et_password_confir = view_login0_popup.findViewById(R.id.et_password_confir);

                activity.loginButton = view_login0_popup.findViewById(R.id.btn_signup);

                LinearLayout lay_login_google = view_login0_popup.findViewById(R.id.lay_login_google);
                LinearLayout lay_fb = view_login0_popup.findViewById(R.id.lay_fb);
                activity.facebookLoginButton = view_login0_popup.findViewById(R.id.fb_login);
                activity.loadingBar = view_login0_popup.findViewById(R.id.pb_sign_up);
                TextView tv_login = view_login0_popup.findViewById(R.id.tv_login);
                ImageView iv_close = view_login0_popup.findViewById(R.id.iv_close);


                // Actions 13 and 14 start the same Google and Facebook logins as 7 and 8, wired
                // from the register dialog.
                lay_login_google.setOnClickListener(new DetailHotelLinkClickListener(activity, 13));
                // The Facebook button asks for profile, email, friends and birthday. Its result
                // passes through the activity's callbackManager to FacebookResultHandler with code
                // 1.
                activity.facebookLoginButton.setPermissions(Arrays.asList("public_profile", "email", "user_friends", "user_birthday"));
                activity.facebookLoginButton.registerCallback(activity.callbackManager, new app.event.request.FacebookResultHandler(1));
                lay_fb.setOnClickListener(new DetailHotelLinkClickListener(activity, 14));
                // Action 15 closes the register dialog and opens the login dialog in its place.
                tv_login.setOnClickListener(new DetailHotelLinkClickListener(activity, 15));
                iv_close.setOnClickListener(new DetailHotelLinkClickListener(activity, 16));

                activity.loginDialog.show();
                return;
            }
            case 11: {
                DetailHotelLink activity = this.activity;
                activity.loginDialog.dismiss();
                return;
            }
            case 12: {
                DetailHotelLink activity = this.activity;
                Intent intent = new Intent(activity.getApplicationContext(), ReviewHotelList.class);
                // Opens the review list for the same hotel id that action 3 sends to the room
                // list.
                intent.putExtra("id_hotel", activity.hotelName);
                activity.startActivity(intent);
                return;
            }
            case 13: {
                DetailHotelLink activity = this.activity;
                activity.requestPermissions("google");
                return;
            }
            case 14: {
                DetailHotelLink activity = this.activity;
                activity.requestPermissions("facebook");
                return;
            }
            case 15: {
                DetailHotelLink activity = this.activity;
                activity.loginDialog.dismiss();
                // The register dialog is dismissed first, so only the login dialog that
                // showLoginDialog builds stays on screen.
                activity.showLoginDialog();
                return;
            }
            case 16: {
                DetailHotelLink activity = this.activity;
                activity.loginDialog.dismiss();
                return;
            }
            // Any other action value closes the bottom sheet and calls setLoginButtonState(false).
            // It then requests the hotel detail again, with callbacks 17 and 18 handling the
            // reply.
            default: {
                DetailHotelLink activity = this.activity;
                // bottomSheetDialog must already exist here, since it is dismissed without a
                // check.
                activity.bottomSheetDialog.dismiss();
                activity.setLoginButtonState(false);
                // This branch posts to urlDetailHotelLink, a different endpoint from the like URL
                // used by action 2.
                HotelLinkPhoneLoginRequest request = new HotelLinkPhoneLoginRequest(activity, Config.urlDetailHotelLink, new HotelDetailCallbacks(activity, 17), new HotelDetailCallbacks(activity, 18));
                VolleySingleton.getInstance(activity).addToRequestQueue(request);
                return;
            }
        }
    }
}
