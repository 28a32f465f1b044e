/*
 * Handles the taps on the write-review screen with one class, choosing what to do by the action
 * code given at construction. Code 0 checks the form and posts the review, 1 opens the
 * image-source bottom sheet, 2 removes the chosen photo and 3 goes back. Codes 4 and 5 ask for
 * camera or gallery permissions, and any other code, such as the 6 given to the sheet's close
 * icon, only dismisses the sheet. All the state it touches lives on WriteReview: binding,
 * progressDialog, bottomSheetDialog and the selected-image fields.
 */
package app.review;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import network.VolleySingleton;
import app.util.StringUtils;

import com.karumi.dexter.Dexter;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.review.WriteReview;
import id.obtalor.android.app.utils.ClassLib;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class WriteReviewClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; codes outside 0 to 5 fall to the default branch.
     */
    public final int action;
    public final WriteReview reviewScreen;

    public WriteReviewClickListener(WriteReview reviewScreen, int action) {
        this.action = action;
        this.reviewScreen = reviewScreen;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        WriteReview reviewScreen = this.reviewScreen;
        switch (i) {
            case 0:
                // The checks run in the order rating, review text, visit type, and the first
                // failure shows an error toast and stops, so a rating of 0 is reported even when
                // the text is also empty. Every branch ends in break, so nothing falls into case
                // 1.
                if (reviewScreen.binding.rbRating.getRating() <= 0.0f) {
                    ClassLib.ToastShow(reviewScreen.getApplicationContext(), reviewScreen.getString(R.string.please_rate_first), "error");
                    break;
                } else if (StringUtils.textEquals(reviewScreen.binding.etReview, "")) {
                    ClassLib.ToastShow(reviewScreen.getApplicationContext(), reviewScreen.getString(R.string.required_review), "error");
                    break;
                } else if (reviewScreen.binding.tvVisitType.getText().toString().equals("")) {
                    ClassLib.ToastShow(reviewScreen.getApplicationContext(), reviewScreen.getString(R.string.required_visit_type), "error");
                    break;
                } else {
                    reviewScreen.progressDialog.setMessage("Loading ...");
                    // show is skipped when the dialog is already up, for example after a second
                    // tap before the reply.
                    if (!reviewScreen.progressDialog.isShowing()) {
                        reviewScreen.progressDialog.show();
                    }
                    // The submit request gets WriteReviewListener codes 0 and 1 as its two
                    // callbacks.
                    ReviewSubmitRequest stringRequest = new ReviewSubmitRequest(reviewScreen, Config.URL_SUBMIT_REVIEW, new WriteReviewListener(reviewScreen, 0), new WriteReviewListener(reviewScreen, 1));
                    VolleySingleton.getInstance(reviewScreen.getApplicationContext()).addToRequestQueue(stringRequest);
                    break;
                }
            case 1:
                // bottomSheetDialog must already be non-null here; the old sheet is dismissed
                // before a new one replaces the field.
                reviewScreen.bottomSheetDialog.dismiss();
                reviewScreen.bottomSheetDialog = new BottomSheetDialog(reviewScreen);
                View inflate = LayoutInflater.from(reviewScreen).inflate(R.layout.bottom_sheet_capture_image, null);
                reviewScreen.bottomSheetDialog.setContentView(inflate);
                reviewScreen.bottomSheetDialog.setCanceledOnTouchOutside(false);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_close);
                Button button = (Button) inflate.findViewById(R.id.btn_camera);
                Button button2 = (Button) inflate.findViewById(R.id.btn_gallery);
                // The sheet's controls reuse this class: camera gets 4, gallery 5, and close 6,
                // which lands in the default branch.
                button.setOnClickListener(new WriteReviewClickListener(reviewScreen, 4));
                button2.setOnClickListener(new WriteReviewClickListener(reviewScreen, 5));
                imageView.setOnClickListener(new WriteReviewClickListener(reviewScreen, 6));
                reviewScreen.bottomSheetDialog.show();
                break;
            case 2:
                // Both the bitmap and the resource are cleared and the selected-image fields are
                // reset, so the add-photo area shows again instead of the photo.
                reviewScreen.binding.ivPhoto.setImageBitmap(null);
                reviewScreen.binding.ivPhoto.setImageResource(0);
                reviewScreen.selectedImage = null;
                reviewScreen.selectedImageString = "";
                reviewScreen.binding.layAddPhoto.setVisibility(View.VISIBLE);
                reviewScreen.binding.layPhoto.setVisibility(View.GONE);
                break;
            case 3:
                reviewScreen.onBackPressed();
                break;
            case 4:
                reviewScreen.getClass();
                // The camera only opens through WriteReviewPermissionListener once the permissions are
                // granted; the sheet is dismissed right after the check starts.
                Dexter.withActivity(reviewScreen).withPermissions(reviewScreen.cameraPermissions).withListener(new WriteReviewPermissionListener(reviewScreen, 0)).withErrorListener(new WriteReviewListener(reviewScreen, 6)).onSameThread().check();
                reviewScreen.bottomSheetDialog.dismiss();
                break;
            case 5:
                reviewScreen.getClass();
                // The gallery path works like the camera case, with permission listener code 1 and
                // error listener code 4.
                Dexter.withActivity(reviewScreen).withPermissions(reviewScreen.galleryPermissions).withListener(new WriteReviewPermissionListener(reviewScreen, 1)).withErrorListener(new WriteReviewListener(reviewScreen, 4)).onSameThread().check();
                reviewScreen.bottomSheetDialog.dismiss();
                break;
            default:
                reviewScreen.bottomSheetDialog.dismiss();
                break;
        }
    }
}
