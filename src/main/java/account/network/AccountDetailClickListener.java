/*
 * Routes every click on the account detail screen through one listener class, where the kind fixed
 * at construction picks the action. The actions are opening a title or role selection sheet,
 * validating the profile form before requestAccountData, opening the phone/email screen, showing
 * the photo picker sheet, checking camera or storage permission, closing the sheet, or finishing
 * the activity. The picker case creates new instances of this class with kinds 6, 7 and 8 for the
 * sheet's own buttons, so one class serves both the screen and the sheet. All state read or
 * written, such as binding, role, shareMaterial, pickerDialog and bottomSheetDialog, lives on the
 * AccountDetail activity passed in.
 */
package account.network;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.karumi.dexter.Dexter;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.account.AccountDetail;
import id.obtalor.android.app.ui.account.PhoneEmail;
import id.obtalor.android.app.utils.ClassLib;

import app.util.StringUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class AccountDetailClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 8 each have their own action, and any other value
     * dismisses bottomSheetDialog.
     */
    public final int kind;
    public final AccountDetail activity;

    public AccountDetailClickListener(AccountDetail accountDetail, int kind) {
        this.kind = kind;
        this.activity = accountDetail;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        AccountDetail accountDetail = this.activity;
        switch (i) {
            case 0:
                // The field's current text goes in as the preselected value and the TextView
                // itself as the target, with the key "title" here and "role" in the next case.
                accountDetail.showSelectionSheet("Select Title", accountDetail.binding.titleField.getText().toString(), accountDetail.binding.titleField, "title");
                break;
            case 1:
                accountDetail.showSelectionSheet("Select Role", accountDetail.binding.tvType.getText().toString(), accountDetail.binding.tvType, "role");
                break;
            case 2:
                // Checks run in a fixed order and stop at the first failure, so only one error
                // toast shows per click. A "kreenplus" role also needs an answered question, at
                // least one social link, and a URL that passes IsValidUrl for each link that is
                // filled in. Example: linkedin empty, instagram "abc" and twitter empty passes the
                // at-least-one check, then fails the Instagram URL check if IsValidUrl rejects
                // "abc".
                if (accountDetail.role.equals("kreenplus")) {
                    if (accountDetail.binding.titleField.getText().toString().equals("")) {
                        ClassLib.ToastShow(accountDetail.getApplicationContext(), accountDetail.getString(R.string.required_title), "error");
                    } else if (StringUtils.textEquals(accountDetail.binding.firstNameField, "")) {
                        ClassLib.ToastShow(accountDetail.getApplicationContext(), accountDetail.getString(R.string.required_firstname), "error");
                    } else if (StringUtils.textEquals(accountDetail.binding.lastNameField, "")) {
                        ClassLib.ToastShow(accountDetail.getApplicationContext(), accountDetail.getString(R.string.required_lastname), "error");
                    } else if (StringUtils.textEquals(accountDetail.binding.jobTitleField, "")) {
                        ClassLib.ToastShow(accountDetail.getApplicationContext(), accountDetail.getString(R.string.required_job_title), "error");
                    } else if (accountDetail.binding.questionGroup.getCheckedRadioButtonId() == -1) {
                        ClassLib.ToastShow(accountDetail.getApplicationContext(), accountDetail.getString(R.string.must_be_answered_questions), "error");
                    } else if (StringUtils.textEquals(accountDetail.binding.linkedinField, "") && StringUtils.textEquals(accountDetail.binding.instagramField, "") && StringUtils.textEquals(accountDetail.binding.twitterField, "")) {
                        ClassLib.ToastShow(accountDetail.getApplicationContext(), accountDetail.getString(R.string.at_least_1_of_the_social_media_link_accounts_required_req), "error");
                    } else if (!StringUtils.textEquals(accountDetail.binding.linkedinField, "") && !ClassLib.IsValidUrl(accountDetail.binding.linkedinField.getText().toString())) {
                        ClassLib.ToastShow(accountDetail.getApplicationContext(), accountDetail.getString(R.string.linkedin_url) + " " + accountDetail.getString(R.string.need_url_format), "error");
                    } else if (!StringUtils.textEquals(accountDetail.binding.instagramField, "") && !ClassLib.IsValidUrl(accountDetail.binding.instagramField.getText().toString())) {
                        ClassLib.ToastShow(accountDetail.getApplicationContext(), accountDetail.getString(R.string.instagram_url) + " " + accountDetail.getString(R.string.need_url_format), "error");
                    } else if (!StringUtils.textEquals(accountDetail.binding.twitterField, "") && !ClassLib.IsValidUrl(accountDetail.binding.twitterField.getText().toString())) {
                        ClassLib.ToastShow(accountDetail.getApplicationContext(), accountDetail.getString(R.string.twitter_url) + " " + accountDetail.getString(R.string.need_url_format), "error");
                    } else {
                        // shareMaterial is set from the checked button's tag before
                        // requestAccountData runs, so the request sees the chosen answer; a null
                        // lookup stores an empty string.
                        RadioButton radioButton = (RadioButton) accountDetail.findViewById(accountDetail.binding.questionGroup.getCheckedRadioButtonId());
                        accountDetail.shareMaterial = radioButton != null ? radioButton.getTag().toString().trim() : "";
                        accountDetail.requestAccountData();
                    }
                } else if (accountDetail.binding.titleField.getText().toString().equals("")) {
                    ClassLib.ToastShow(accountDetail.getApplicationContext(), accountDetail.getString(R.string.required_title), "error");
                } else if (StringUtils.textEquals(accountDetail.binding.firstNameField, "")) {
                    ClassLib.ToastShow(accountDetail.getApplicationContext(), accountDetail.getString(R.string.required_firstname), "error");
                } else if (StringUtils.textEquals(accountDetail.binding.lastNameField, "")) {
                    ClassLib.ToastShow(accountDetail.getApplicationContext(), accountDetail.getString(R.string.required_lastname), "error");
                } else if (StringUtils.textEquals(accountDetail.binding.jobTitleField, "")) {
                    ClassLib.ToastShow(accountDetail.getApplicationContext(), accountDetail.getString(R.string.required_job_title), "error");
                } else {
                    accountDetail.requestAccountData();
                }
                break;
            case 3:
                accountDetail.startActivity(new Intent(accountDetail.getApplicationContext(), (Class<?>) PhoneEmail.class));
                break;
            case 4:
                // The previous picker sheet is dismissed and replaced rather than reused, so
                // pickerDialog must already hold a dialog before this case runs.
                accountDetail.pickerDialog.dismiss();
                BottomSheetDialog dialog = new BottomSheetDialog(accountDetail);
                accountDetail.pickerDialog = dialog;
                View inflate = LayoutInflater.from(accountDetail).inflate(R.layout.bottom_sheet_capture_image, null);
                dialog.setContentView(inflate);
                // Touching outside doesn't close the sheet; the close icon (kind 8) and both
                // option buttons (kinds 6 and 7) dismiss it in code.
                accountDetail.pickerDialog.setCanceledOnTouchOutside(false);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_close);
                Button cameraButton = (Button) inflate.findViewById(R.id.btn_camera);
                Button galleryButton = (Button) inflate.findViewById(R.id.btn_gallery);
                // Each sheet button gets a fresh listener of this class: kind 6 for camera, 7 for
                // gallery and 8 for the close icon.
                cameraButton.setOnClickListener(new AccountDetailClickListener(accountDetail, 6));
                galleryButton.setOnClickListener(new AccountDetailClickListener(accountDetail, 7));
                imageView.setOnClickListener(new AccountDetailClickListener(accountDetail, 8));
                accountDetail.pickerDialog.show();
                break;
            case 5:
                accountDetail.finish();
                break;
            case 6:
                // Dexter checks the camera permission set and reports to AccountPermissionListener
                // kind 0, with errors going to AccountUpdateListener kind 3; the sheet is
                // dismissed right after check() is called.
                Dexter.withActivity(accountDetail).withPermissions(accountDetail.cameraPermissions).withListener(new AccountPermissionListener(accountDetail, 0)).withErrorListener(new AccountUpdateListener(accountDetail, 3)).onSameThread().check();
                accountDetail.pickerDialog.dismiss();
                break;
            case 7:
                // Same flow for the gallery, using storage permissions, listener kind 1 and error
                // listener kind 4.
                Dexter.withActivity(accountDetail).withPermissions(accountDetail.storagePermissions).withListener(new AccountPermissionListener(accountDetail, 1)).withErrorListener(new AccountUpdateListener(accountDetail, 4)).onSameThread().check();
                accountDetail.pickerDialog.dismiss();
                break;
            case 8:
                accountDetail.pickerDialog.dismiss();
                break;
            default:
                accountDetail.bottomSheetDialog.dismiss();
                break;
        }
    }
}
