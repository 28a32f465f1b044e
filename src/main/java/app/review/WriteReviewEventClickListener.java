/*
 * Handles clicks on the event review screen, with the action number picking the button. 0 submits,
 * 1 opens the image source sheet, 2 removes the chosen image, 3 goes back, 4 and 5 ask for camera
 * or gallery permission, and any other number closes the sheet. Submitting checks the rating and
 * text, shows the progress dialog and queues an EventReviewSubmitRequest. Its reply and error go
 * to EventReviewListener kinds 0 and 1. The sheet's buttons are wired to new instances of this
 * class with actions 4, 5 and 6.
 */
package app.review;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.karumi.dexter.Dexter;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.review.WriteReviewEvent;
import id.obtalor.android.app.utils.ClassLib;

import network.VolleySingleton;
import app.util.StringUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class WriteReviewEventClickListener implements View.OnClickListener {
    // Selects which button this listener handles.
    public final int action;
    public final WriteReviewEvent event;

    public WriteReviewEventClickListener(WriteReviewEvent writeReviewEvent, int i) {
        this.action = i;
        this.event = writeReviewEvent;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        final WriteReviewEvent event = this.event;
        switch (i) {
            case 0:
                // A rating of zero means none was given, so the user is asked to rate before
                // anything is sent.
                if (event.binding.ratingBar.getRating() <= 0.0f) {
                    ClassLib.ToastShow(event.getApplicationContext(), event.getString(R.string.please_rate_first), "error");
                    return;
                }
                // A review field equal to the empty string also stops the submit.
                if (StringUtils.textEquals(event.binding.reviewInput, "")) {
                    ClassLib.ToastShow(event.getApplicationContext(), event.getString(R.string.required_review), "error");
                    return;
                }
                event.progressDialog.setMessage("Loading ...");
                if (!event.progressDialog.isShowing()) {
                    event.progressDialog.show();
                }
                EventReviewSubmitRequest eventReviewSubmitRequest = new EventReviewSubmitRequest(event, Config.K1, new EventReviewListener(event, 0), new EventReviewListener(event, 1));
                VolleySingleton.getInstance(event.getApplicationContext()).addToRequestQueue(eventReviewSubmitRequest);
                return;
            case 1:
                // The current sheet is dismissed and replaced on each click, so bottomSheet must
                // already hold a dialog before this action runs.
                event.bottomSheet.dismiss();
                event.bottomSheet = new BottomSheetDialog(event);
                View inflate = LayoutInflater.from(event).inflate(R.layout.bottom_sheet_capture_image, null);
                event.bottomSheet.setContentView(inflate);
                // Touching outside does not close the sheet. Only the close icon (action 6) or
                // starting a permission check for a source does.
                event.bottomSheet.setCanceledOnTouchOutside(false);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_close);
                Button button = (Button) inflate.findViewById(R.id.btn_camera);
                Button button2 = (Button) inflate.findViewById(R.id.btn_gallery);
                button.setOnClickListener(new WriteReviewEventClickListener(event, 4));
                button2.setOnClickListener(new WriteReviewEventClickListener(event, 5));
                imageView.setOnClickListener(new WriteReviewEventClickListener(event, 6));
                event.bottomSheet.show();
                return;
            case 2:
                event.binding.previewImage.setImageBitmap(null);
                event.binding.previewImage.setImageResource(0);
                event.imageBitmap = null;
                event.imgReview = "";
                event.binding.uploadLayout.setVisibility(View.VISIBLE);
                event.binding.previewLayout.setVisibility(View.GONE);
                return;
            case 3:
                event.onBackPressed();
                return;
            case 4:
                // The permission result goes to ImagePermissionListener with mode 0 for the
                // camera, and errors go to EventReviewListener kind 5. The sheet is dismissed
                // right after the check is started.
                Dexter.withActivity(event).withPermissions(event.cameraPermissions).withListener(new ImagePermissionListener(event, 0)).withErrorListener(new EventReviewListener(event, 5)).onSameThread().check();
                event.bottomSheet.dismiss();
                return;
            case 5:
                // The gallery follows the same flow, with mode 1 and error kind 4.
                Dexter.withActivity(event).withPermissions(event.galleryPermissions).withListener(new ImagePermissionListener(event, 1)).withErrorListener(new EventReviewListener(event, 4)).onSameThread().check();
                event.bottomSheet.dismiss();
                return;
            default:
                event.bottomSheet.dismiss();
                return;
        }
    }
}
