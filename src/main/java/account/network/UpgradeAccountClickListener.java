/*
 * Dispatches clicks on the account upgrade screen by the action code fixed at construction, and
 * reads and writes state on the passed activity. Action 0 validates the form in a fixed order and
 * stops at the first failure with an error toast. When every check passes, it stores the chosen
 * answer's tag in shareMaterial and then calls submitProfile. Action 1 replaces the activity's
 * bottom sheet with a camera/gallery chooser whose buttons get new instances of this class with
 * codes 6, 7 and 8. Codes 6 and 7 request permissions through Dexter, and the remaining codes open
 * select sheets, finish the activity or dismiss a sheet.
 */
package account.network;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.karumi.dexter.Dexter;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.account.UpgradeAccountObtalorPlus;
import id.obtalor.android.app.utils.ClassLib;

import app.util.StringUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class UpgradeAccountClickListener implements View.OnClickListener {
    public final UpgradeAccountObtalorPlus activity;
    /**
     * Codes 6, 7 and 8 are assigned by the chooser sheet built in case 1. Any code without its own
     * case, such as 8, falls to default and dismisses sheetDialog.
     */
    public final int action;

    public UpgradeAccountClickListener(UpgradeAccountObtalorPlus activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                // Without an existing profile photo, a newly picked one is required
                if (activity.photoProfile.isEmpty() && activity.photoProfile.equals("")) {
                    // An empty photoBase64 means no new photo has been picked. Because this check
                    // comes first, a missing photo is reported before any empty text field.
                    if (activity.photoBase64.equals("")) {
                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.photo_profile_firstname), "error");
                    } else if (activity.binding.titleInput.getText().toString().equals("")) {
                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.required_title), "error");
                    } else if (StringUtils.textEquals(activity.binding.firstNameInput, "")) {
                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.required_firstname), "error");
                    } else if (StringUtils.textEquals(activity.binding.lastNameInput, "")) {
                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.required_lastname), "error");
                    } else if (StringUtils.textEquals(activity.binding.emailInput, "")) {
                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.required_email), "error");
                    } else if (StringUtils.textEquals(activity.binding.phoneInput, "")) {
                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.required_phone), "error");
                    } else if (StringUtils.textEquals(activity.binding.jobTitleInput, "")) {
                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.required_job_title), "error");
                    } else if (activity.binding.questionGroup.getCheckedRadioButtonId() == -1) {
                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.must_be_answered_questions), "error");
                    } else if (StringUtils.textEquals(activity.binding.linkedinInput, "") &&
                            StringUtils.textEquals(activity.binding.instagramInput, "") &&
                            StringUtils.textEquals(activity.binding.twitterInput, "")) {
                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.at_least_1_of_the_social_media_link_accounts_required_req), "error");
                    } else if (!StringUtils.textEquals(activity.binding.linkedinInput, "") &&
                            (!ClassLib.IsValidUrl(activity.binding.linkedinInput.getText().toString()))) {
                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.linkedin_url) + " " + activity.getString(R.string.need_url_format), "error");
                    } else if (!StringUtils.textEquals(activity.binding.instagramInput, "") &&
                            (!ClassLib.IsValidUrl(activity.binding.instagramInput.getText().toString()))) {
                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.instagram_url) + " " + activity.getString(R.string.need_url_format), "error");
                    } else if (!StringUtils.textEquals(activity.binding.twitterInput, "") &&
                            (!ClassLib.IsValidUrl(activity.binding.twitterInput.getText().toString()))) {
                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.twitter_url) + " " + activity.getString(R.string.need_url_format), "error");
                    } else {
                        // The checked id is looked up on the whole activity, and a null lookup
                        // leaves shareMaterial as an empty string. shareMaterial is assigned
                        // before submitProfile is called.
                        RadioButton radioButton = activity.findViewById(activity.binding.questionGroup.getCheckedRadioButtonId());
                        activity.shareMaterial = radioButton != null ? radioButton.getTag().toString().trim() : "";
                        activity.submitProfile();
                    }
                } else {
                    // With a photo already on the profile, the same chain runs minus the photo
                    // requirement. A rule changed in one chain has to be changed in the other as
                    // well.
                    if (activity.binding.titleInput.getText().toString().equals("")) {
                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.required_title), "error");
                    } else if (StringUtils.textEquals(activity.binding.firstNameInput, "")) {
                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.required_firstname), "error");
                    } else if (StringUtils.textEquals(activity.binding.lastNameInput, "")) {
                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.required_lastname), "error");
                    } else if (StringUtils.textEquals(activity.binding.emailInput, "")) {
                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.required_email), "error");
                    } else if (StringUtils.textEquals(activity.binding.phoneInput, "")) {
                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.required_phone), "error");
                    } else if (StringUtils.textEquals(activity.binding.jobTitleInput, "")) {
                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.required_job_title), "error");
                    } else if (activity.binding.questionGroup.getCheckedRadioButtonId() == -1) {
                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.must_be_answered_questions), "error");
                    } else if (StringUtils.textEquals(activity.binding.linkedinInput, "") &&
                            StringUtils.textEquals(activity.binding.instagramInput, "") &&
                            StringUtils.textEquals(activity.binding.twitterInput, "")) {
                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.at_least_1_of_the_social_media_link_accounts_required_req), "error");
                    } else if (!StringUtils.textEquals(activity.binding.linkedinInput, "") &&
                            (!ClassLib.IsValidUrl(activity.binding.linkedinInput.getText().toString()))) {
                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.linkedin_url) + " " + activity.getString(R.string.need_url_format), "error");
                    } else if (!StringUtils.textEquals(activity.binding.instagramInput, "") &&
                            (!ClassLib.IsValidUrl(activity.binding.instagramInput.getText().toString()))) {
                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.instagram_url) + " " + activity.getString(R.string.need_url_format), "error");
                    } else if (!StringUtils.textEquals(activity.binding.twitterInput, "") &&
                            (!ClassLib.IsValidUrl(activity.binding.twitterInput.getText().toString()))) {
                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.twitter_url) + " " + activity.getString(R.string.need_url_format), "error");
                    } else {
                        RadioButton radioButton = activity.findViewById(activity.binding.questionGroup.getCheckedRadioButtonId());
                        activity.shareMaterial = radioButton != null ? radioButton.getTag().toString().trim() : "";
                        activity.submitProfile();
                    }
                }
                break;
            case 1:
                // The old sheet is dismissed before the field is overwritten with a new
                // BottomSheetDialog. Without this, it could stay on screen with no reference left
                // to close it.
                activity.sheetDialog.dismiss();
                activity.sheetDialog = new BottomSheetDialog(activity);
                View dialogView = LayoutInflater.from(activity)
                        .inflate(R.layout.bottom_sheet_capture_image, null);

                activity.sheetDialog.setContentView(dialogView);
                // Touching outside won't close the chooser. It closes through the close icon (code
                // 8, handled by default) or after a camera or gallery choice.
                activity.sheetDialog.setCanceledOnTouchOutside(false);

                ImageView closeIcon = dialogView.findViewById(R.id.iv_close);
                Button btnCameraButton = dialogView.findViewById(R.id.btn_camera);
                Button btnGalleryButton = dialogView.findViewById(R.id.btn_gallery);

                // Each button gets a fresh listener on the same activity, so its click comes back
                // to this method under code 6, 7 or 8.
                btnCameraButton.setOnClickListener(new UpgradeAccountClickListener(activity, 6));
                btnGalleryButton.setOnClickListener(new UpgradeAccountClickListener(activity, 7));
                closeIcon.setOnClickListener(new UpgradeAccountClickListener(activity, 8));

                activity.sheetDialog.show();
                break;
            case 2:
                // Passes the field's current text and the field view itself. Case 3 does the same
                // for tvType with "role".
                activity.showSelectSheet("Select Title", activity.binding.titleInput.getText().toString(), activity.binding.titleInput, "title");
                break;
            case 3:
                activity.showSelectSheet("Select Role", activity.binding.tvType.getText().toString(), activity.binding.tvType, "role");
                break;
            case 4:
                activity.finish();
                break;
            case 6:
                // Dexter checks the camera permissions on the calling thread. The grant result
                // goes to UpgradePermissionListener with code 0, and a request error goes to the
                // response listener with code 3, which lands in its default branch.
                Dexter.withActivity(activity)
                        .withPermissions(activity.PERMISSIONS_CAMERA)
                        .withListener(new UpgradePermissionListener(activity, 0))
                        .withErrorListener(new UpgradeAccountResponseListener(activity, 3))
                        .onSameThread()
                        .check();
                // The sheet closes right after check() is issued, without waiting for the
                // permission result.
                activity.sheetDialog.dismiss();
                break;
            case 7:
                // Same flow for the media permissions, with permission listener code 1 and error
                // listener code 2.
                Dexter.withActivity(activity)
                        .withPermissions(activity.PERMISSIONS_MEDIA)
                        .withListener(new UpgradePermissionListener(activity, 1))
                        .withErrorListener(new UpgradeAccountResponseListener(activity, 2))
                        .onSameThread()
                        .check();
                activity.sheetDialog.dismiss();
                break;
            case 5:
                // Code 5 closes sheetDialog2, a different field from the sheetDialog that the
                // chooser uses.
                activity.sheetDialog2.dismiss();
                break;
            default:
                activity.sheetDialog.dismiss();
                break;
        }
    }
}
