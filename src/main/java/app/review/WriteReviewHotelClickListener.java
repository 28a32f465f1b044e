/*
 * Handles clicks on the hotel review screen, with mode choosing the action. Mode 1 replaces the
 * bottom sheet with one holding camera, gallery and close buttons, wired to listeners in modes 4,
 * 5 and 6. Modes 4 and 5 ask Dexter for camera or gallery permissions and close the sheet, while 6
 * and any other unmatched mode only close it. Mode 2 clears the chosen photo, mode 3 goes back,
 * and mode 0 checks the rating, text and visit type before posting the review behind a progress
 * dialog.
 */
package app.review;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.karumi.dexter.Dexter;

import network.VolleySingleton;
import app.util.StringUtils;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.review.WriteReviewHotel;
import id.obtalor.android.app.utils.ClassLib;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class WriteReviewHotelClickListener implements View.OnClickListener
{
    // selects which click action this listener performs
    public final int mode;
    public final WriteReviewHotel hotel;

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            default: {
                // This branch also serves the sheet's close icon (mode 6), and it needs
                // bottomSheetDialog to be set.
                hotel.bottomSheetDialog.dismiss();
                break;
            }
            case 5: {
                // The gallery permissions go to PermissionResultListener mode 1, and the camera
                // permissions go to mode 0. Both error handlers show the same toast. onSameThread
                // makes Dexter deliver its callbacks on the calling thread.
                Dexter.withActivity(hotel).withPermissions(hotel.galleryPermissions).withListener(new PermissionResultListener(hotel, 1)).withErrorListener(new ReviewResponseHandler(hotel, 4)).onSameThread().check();
                hotel.bottomSheetDialog.dismiss();
                break;
            }
            case 4: {
                Dexter.withActivity(hotel).withPermissions(hotel.cameraPermissions).withListener(new PermissionResultListener(hotel, 0)).withErrorListener(new ReviewResponseHandler(hotel, 6)).onSameThread().check();
                hotel.bottomSheetDialog.dismiss();
                break;
            }
            case 3: {
                hotel.onBackPressed();
                break;
            }
            case 2: {
                // Both the bitmap and the resource are cleared, whichever way the preview was set.
                // The stored image and its path are then reset, and the add-photo prompt takes the
                // preview's place.
                hotel.binding.ivPhoto.setImageBitmap(null);
                hotel.binding.ivPhoto.setImageResource(0);
                hotel.selectedImage = null;
                hotel.selectedImagePath = "";
                hotel.binding.layoutAddPhoto.setVisibility(View.VISIBLE);
                hotel.binding.layoutPhoto.setVisibility(View.GONE);
                break;
            }
            case 1: {
                // The current sheet is dismissed before it is replaced, so bottomSheetDialog must
                // already hold a dialog when this branch runs.
                hotel.bottomSheetDialog.dismiss();
                final BottomSheetDialog dialog = new BottomSheetDialog(hotel);
                hotel.bottomSheetDialog = dialog;
                final View inflate = LayoutInflater.from(hotel).inflate(R.layout.bottom_sheet_capture_image, null);
                hotel.bottomSheetDialog.setContentView(inflate);
                // Touching outside does not close the sheet. Only the close icon or a camera or
                // gallery choice does.
                hotel.bottomSheetDialog.setCanceledOnTouchOutside(false);
                final ImageView imageView = (ImageView)inflate.findViewById(R.id.iv_close);
                final Button button = (Button)inflate.findViewById(R.id.btn_camera);
                final Button button2 = (Button)inflate.findViewById(R.id.btn_gallery);
                button.setOnClickListener(new WriteReviewHotelClickListener(hotel, 4));
                button2.setOnClickListener(new WriteReviewHotelClickListener(hotel, 5));
                imageView.setOnClickListener(new WriteReviewHotelClickListener(hotel, 6));
                hotel.bottomSheetDialog.show();
                break;
            }
            case 0: {
                // The checks run in order, and the first one that fails shows its toast and stops
                // the submit. A rating of 0 counts as not rated.
                if (hotel.binding.ratingReview.getRating() <= 0.0f) {
                    ClassLib.ToastShow(hotel.getApplicationContext(), hotel.getString(R.string.please_rate_first), "error");
                    break;
                }
                if (StringUtils.textEquals(hotel.binding.etReview, "")) {
                    ClassLib.ToastShow(hotel.getApplicationContext(), hotel.getString(R.string.required_review), "error");
                    break;
                }
                // This text is filled only when a visit type is selected, so a review with no
                // visit type is refused.
                if (hotel.binding.tvVisitTypeId.getText().toString().equals("")) {
                    ClassLib.ToastShow(hotel.getApplicationContext(), hotel.getString(R.string.required_visit_type), "error");
                    break;
                }
                hotel.progressDialog.setMessage("Loading ...");
                // The dialog is shown only if it is not already up, and the response or error
                // handler closes it.
                if (!hotel.progressDialog.isShowing()) {
                    hotel.progressDialog.show();
                }
                // The success and error handlers use modes 2 and 3. Neither has its own case, so
                // both reach the default submission branches.
                VolleySingleton.getInstance(hotel.getApplicationContext()).addToRequestQueue(new ReviewHotelRequest(hotel, Config.i2, new ReviewResponseHandler(hotel, 2), new ReviewResponseHandler(hotel, 3)));
                break;
            }
        }
    }

    public WriteReviewHotelClickListener(final WriteReviewHotel hotel, final int n) {
        this.mode = n;
        this.hotel = hotel;
    }
}
