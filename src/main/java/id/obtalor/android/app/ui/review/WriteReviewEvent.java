package id.obtalor.android.app.ui.review;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.review.EventReviewFetchRequest;
import app.review.EventReviewListener;
import app.review.WriteReviewClickListener2;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;
import network.VolleySingleton;
import prefs.AppPreferences;

import java.io.ByteArrayOutputStream;

/**
 * Writes the review of an event order (MultiClickListener 8 and ClickRouter open it with the order
 * as id_ref): the event loads with EventReviewListener 2/3; rating, text and a photo go out with
 * WriteReviewClickListener2 0.
 */
public class WriteReviewEvent extends AppCompatActivity {
    public Views binding;
    public ProgressDialog progressDialog;
    public BottomSheetDialog bottomSheet;
    public final String[] cameraPermissions = {android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public final String[] galleryPermissions = {android.Manifest.permission.READ_EXTERNAL_STORAGE};
    public Uri photoUri;
    public Bitmap imageBitmap;
    public String imgReview = "";
    public String idRef = "", idReview = "", authId = "", userKey = "";

    /** The views of activity_write_review_event that the listeners use. */
    public static final class Views {
        public final LinearLayout rootLayout, contentLayout, dataLayout, loadingLayout, submitLayout, uploadLayout, previewLayout;
        public final TextView titleText, merchantText, errorTitle, errorMessage;
        public final RatingBar ratingBar;
        public final ImageView productImage, previewImage, errorImage;
        public final EditText reviewInput;
        public final Button retryButton;

        Views(View root) {
            rootLayout = root.findViewById(R.id.lay_main);
            contentLayout = root.findViewById(R.id.lay_content);
            dataLayout = root.findViewById(R.id.lay_review);
            loadingLayout = root.findViewById(R.id.lay_load);
            submitLayout = root.findViewById(R.id.lay_submit);
            uploadLayout = root.findViewById(R.id.lay_add_photo);
            previewLayout = root.findViewById(R.id.lay_photo);
            titleText = root.findViewById(R.id.tv_hotel_name);
            merchantText = root.findViewById(R.id.tv_location);
            errorTitle = root.findViewById(R.id.tv_head_message);
            errorMessage = root.findViewById(R.id.tv_message);
            ratingBar = root.findViewById(R.id.rb_rating);
            productImage = root.findViewById(R.id.iv_hotel);
            previewImage = root.findViewById(R.id.iv_photo);
            errorImage = root.findViewById(R.id.iv_lost_connection);
            reviewInput = root.findViewById(R.id.et_review);
            retryButton = root.findViewById(R.id.btn_reload);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_review_event);
        binding = new Views(findViewById(android.R.id.content));
        idRef = String.valueOf(getIntent().getStringExtra("id_ref"));
        idReview = ClassLib.ramdon(20, "1234567890", "");
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        authId = prefs.getString(Config.USER_ID_KEY, "");
        userKey = prefs.getString(Config.TOKEN_KEY, "");
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        bottomSheet = new BottomSheetDialog(this);
        binding.previewLayout.setVisibility(View.GONE);
        binding.submitLayout.setVisibility(View.GONE);
        findViewById(R.id.btn_submit).setOnClickListener(new WriteReviewClickListener2(this, 0));
        binding.uploadLayout.setOnClickListener(new WriteReviewClickListener2(this, 1));
        findViewById(R.id.iv_remove_photo).setOnClickListener(new WriteReviewClickListener2(this, 2));
        findViewById(R.id.iv_back).setOnClickListener(new WriteReviewClickListener2(this, 3));
        binding.retryButton.setOnClickListener(v -> load());
        load();
    }

    public void load() {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.errorImage.setVisibility(View.GONE);
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(new EventReviewFetchRequest(this, Config.urlReviewForm,
                new EventReviewListener(this, 2), new EventReviewListener(this, 3)));
    }

    public void showLoadFailed() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.errorImage.setVisibility(View.VISIBLE);
        binding.retryButton.setVisibility(View.VISIBLE);
        binding.errorTitle.setText(R.string.no_data_found);
        binding.errorMessage.setText(R.string.no_data_can_be_displayed_yet);
    }

    /** The answer to the submit; a sent review closes the screen with the dialog. */
    public void showMessage(String message, boolean sent) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(message).setCancelable(false);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            if (sent) {
                finish();
            }
        });
        builder.show();
    }

    /** A permission was refused for good: offers the app's settings page. */
    public static void showSettingsDialog(WriteReviewEvent event) {
        AlertDialog.Builder builder = new AlertDialog.Builder(event);
        builder.setTitle(R.string.need_permissions);
        builder.setMessage(R.string.this_app_needs_permission_to_use_this_feature_you_can_grant_them_in_app_settings);
        builder.setPositiveButton(R.string.goto_settings, (dialog, which) -> {
            dialog.cancel();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", event.getPackageName(), null));
            event.startActivityForResult(intent, 101);
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            Uri uri = requestCode == 200 ? photoUri : data == null ? null : data.getData();
            if (uri == null) {
                return;
            }
            imageBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            imgReview = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            binding.previewImage.setImageBitmap(imageBitmap);
            binding.uploadLayout.setVisibility(View.GONE);
            binding.previewLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            ClassLib.ToastShow(getApplicationContext(), getString(R.string.error_occurred), "error");
        }
    }
}
