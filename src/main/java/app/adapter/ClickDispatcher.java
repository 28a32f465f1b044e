/*
 * Routes view clicks to one of many actions, chosen by a numeric kind code and applied to a stored
 * target that is cast to the type that kind expects. Kinds 0, 1 and 7 open a detail screen for a
 * model and pass its id as an extra. Several kinds dismiss a dialog held by an adapter, and most
 * others finish an activity or navigate back. A few handle Google sign-out, location and storage
 * permissions, store links and image picking. Each instance holds one kind and one target, so a
 * single listener can serve several views of the same row.
 */
package app.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;
import app.callbacks.BaseAppCompatActivity;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelSaved;
import id.obtalor.android.app.model.ModelSearchHome;
import id.obtalor.android.app.model.ModelVendorCarRental;
import id.obtalor.android.app.ui.DasLoginGoogle;
import id.obtalor.android.app.ui.GetLocation;
import id.obtalor.android.app.ui.LoginFb2;
import id.obtalor.android.app.ui.SearchHome;
import id.obtalor.android.app.ui.SplashScreen;
import id.obtalor.android.app.ui.TestUploadImg;
import id.obtalor.android.app.ui.accommodation.DetailHotel;
import id.obtalor.android.app.ui.accommodation.SearchHotel;
import id.obtalor.android.app.ui.account.FollowerEo;
import id.obtalor.android.app.ui.account.FollowersActivity;
import id.obtalor.android.app.ui.account.MyFollower;
import id.obtalor.android.app.ui.account.MyVoucher;
import id.obtalor.android.app.ui.account.VoucherDetail;
import id.obtalor.android.app.ui.auth.VerifForgetPasswordAuth;
import id.obtalor.android.app.ui.auth.VerifLoginAuth;
import id.obtalor.android.app.ui.auth.VerifLoginEmail;
import id.obtalor.android.app.ui.auth.VerifRegisterAuth;
import id.obtalor.android.app.ui.auth.VerifRegisterEmail;
import id.obtalor.android.app.ui.auth.VerificationAuth;
import id.obtalor.android.app.ui.carrental.DetailCarRental;
import id.obtalor.android.app.ui.certificate.MyCertificateObtalorPlus;
import id.obtalor.android.app.ui.event.DetailEvent;
import id.obtalor.android.app.ui.event.EoProfileEvent;
import id.obtalor.android.app.ui.expen.DetailExpen;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.core.app.ActivityCompat;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Codes 0 to 28 each have their own branch, and any other value
     * falls to the default.
     */
    public final int kind;
    /**
     * Must be of the type its kind casts to, or the click throws ClassCastException.
     */
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // Saved item: its type picks the event, expen or hotel detail screen, and the
            // referenced id is sent under that screen's extra key. Any other type does nothing.
            case 0: {
                ModelSaved m = (ModelSaved)target;
                if (m.getType().equals("event")) {
                    Intent intent = new Intent(v.getContext(), DetailEvent.class);
                    intent.putExtra("id_event", m.getId_ref());
                    v.getContext().startActivity(intent);
                } else if (m.getType().equals("expen")) {
                    Intent intent = new Intent(v.getContext(), DetailExpen.class);
                    intent.putExtra("id_expen", m.getId_ref());
                    v.getContext().startActivity(intent);
                } else if (m.getType().equals("hotel")) {
                    Intent intent = new Intent(v.getContext(), DetailHotel.class);
                    intent.putExtra("id_hotel", m.getId_ref());
                    v.getContext().startActivity(intent);
                }
                break;
            }
            // Search result: routed like a saved item but only for event and expen, and it passes
            // the result's own id rather than a reference id.
            case 1: {
                ModelSearchHome m = (ModelSearchHome) target;
                if (m.getType().equals("event")) {
                    Intent intent = new Intent(v.getContext(), DetailEvent.class);
                    intent.putExtra("id_event", m.getId());
                    v.getContext().startActivity(intent);
                } else if (m.getType().equals("expen")) {
                    Intent intent = new Intent(v.getContext(), DetailExpen.class);
                    intent.putExtra("id_expen", m.getId());
                    v.getContext().startActivity(intent);
                }
                break;
            }
            case 2: {
                ((SpeakerAdapter)target).dialog.dismiss();
                break;
            }
            // Kinds 3 and 4 both cast the adapter's listener field to a BottomSheetDialog and
            // dismiss it, so that field must hold such a dialog.
            case 3: {
                ((BottomSheetDialog)((MultiTypeAdapter)target).listener).dismiss();
                break;
            }
            case 4: {
                ((BottomSheetDialog)((MultiTypeAdapter)target).listener).dismiss();
                break;
            }
            // Here the adapter's database field is the one cast to BottomSheetDialog and
            // dismissed.
            case 5: {
                ((BottomSheetDialog)((MultiViewAdapter)target).database).dismiss();
                break;
            }
            // Voucher pick: highlights the tapped row, checks its radio and enables the adapter's
            // button. The previously selected row is notified before the index is overwritten, so
            // it rebinds as unselected. Tapping the row that is already selected skips both of
            // those steps.
            case 6: {
                VoucherViewHolder holder = (VoucherViewHolder)target;
                ((LinearLayout) holder.binding.f).setBackgroundResource(R.drawable.form_background_green);
                ((RadioButton) holder.binding.d).setChecked(true);
                VoucherAdapter.updateButtonState(holder.adapter, true);
                if (holder.adapter.selectedPosition != holder.getAdapterPosition()) {
                    holder.adapter.notifyItemChanged(holder.adapter.selectedPosition);
                    holder.adapter.selectedPosition = holder.getAdapterPosition();
                }
                break;
            }
            case 7: {
                ModelVendorCarRental m = (ModelVendorCarRental)target;
                Intent intent = new Intent(v.getContext(), DetailCarRental.class);
                intent.putExtra("id_car", m.getId());
                v.getContext().startActivity(intent);
                break;
            }
            case 8: {
                ((BottomSheetDialog)((CertificateAdapter)target).dialog).dismiss();
                break;
            }
            case 9: {
                ((OrderItemAdapter)target).session.dismiss();
                break;
            }
            // Signs out of Google, starts BaseAppCompatActivity and closes the sign-in screen, in
            // that order.
            case 10: {
                ((DasLoginGoogle)target).googleSignInClient.signOut();
                ((DasLoginGoogle)target).startActivity(new Intent(((DasLoginGoogle)target).getApplicationContext(), BaseAppCompatActivity.class));
                ((DasLoginGoogle)target).finish();
                break;
            }
            case 11: {
                // Fine or coarse location granted calls fetchLocation. With neither granted, both
                // permissions are asked for with code 100.
                if (ContextCompat.checkSelfPermission((GetLocation)target, android.Manifest.permission.ACCESS_FINE_LOCATION) == 0 || ContextCompat.checkSelfPermission((GetLocation)target, android.Manifest.permission.ACCESS_COARSE_LOCATION) == 0) {
                    ((GetLocation)target).fetchLocation();
                } else {
                    ActivityCompat.requestPermissions((GetLocation)target, new String[] {
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                    }, 100);
                }
                break;
            }
            // Forwards the click to the screen's login button, which then runs that button's own
            // action.
            case 12: {
                ((LoginFb2)target).loginButton.performClick();
                break;
            }
            case 13: {
                ((SearchHome)target).onBackPressed();
                break;
            }
            // Opens the app's store listing through the market scheme. If no app handles that
            // scheme, ActivityNotFoundException is thrown and the same listing opens on the web
            // store instead.
            case 14: {
                String appPackageName = ((SplashScreen)target).getPackageName();
                try {
                    ((SplashScreen)target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    ((SplashScreen)target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
            }
            case 15: {
                // A result of 0 means the permission is granted. Without storage permission the
                // code asks for it with request code 23. Otherwise it opens a chooser for any
                // image type and expects the result under request code 43.
                if (ContextCompat.checkSelfPermission((TestUploadImg)target, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
                    ActivityCompat.requestPermissions((TestUploadImg)target, new String[] {android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 23);
                } else {
                    Intent i = new Intent();
                    i.setType("image/*");
                    i.setAction(Intent.ACTION_GET_CONTENT);
                    ((TestUploadImg)target).startActivityForResult(Intent.createChooser(i, "Pilih gambar"), 43);
                }
                break;
            }
            case 16: {
                ((SearchHotel)target).onBackPressed();
                break;
            }
            // Kinds 17 to 28 each just finish their own activity, which closes that screen.
            case 17: {
                ((FollowerEo)target).finish();
                break;
            }
            case 18: {
                ((FollowersActivity)target).finish();
                break;
            }
            case 19: {
                ((MyFollower)target).finish();
                break;
            }
            case 20: {
                ((MyVoucher)target).finish();
                break;
            }
            case 21: {
                ((VoucherDetail)target).finish();
                break;
            }
            case 22: {
                ((VerifForgetPasswordAuth)target).finish();
                break;
            }
            case 23: {
                ((VerifLoginAuth)target).finish();
                break;
            }
            case 24: {
                ((VerifLoginEmail)target).finish();
                break;
            }
            case 25: {
                ((VerifRegisterAuth)target).finish();
                break;
            }
            case 26: {
                ((VerifRegisterEmail)target).finish();
                break;
            }
            case 27: {
                ((VerificationAuth)target).finish();
                break;
            }
            case 28: {
                ((MyCertificateObtalorPlus)target).finish();
                break;
            }
            // Any kind outside 0 to 28 assumes an EoProfileEvent target and finishes it.
            default: {
                ((EoProfileEvent)target).finish();
            }
        }
    }
}
