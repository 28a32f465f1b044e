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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.ChipGroup;

import app.review.ReviewFetchRequest;
import app.review.WriteReviewClickListener;
import app.review.WriteReviewListener;
import app.service.LocalDatabaseAccess;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;
import network.VolleySingleton;
import prefs.AppPreferences;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Writes the review of an experience order (MultiClickListener 8 opens it from the waiting
 * reviews with the order as id_ref): the item and its review and visit types load with
 * WriteReviewListener 2/3; rating, text, visit type and a photo go out with WriteReviewClickListener 0.
 */
public class WriteReview extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;

    public Views binding;
    public ProgressDialog progressDialog;
    public BottomSheetDialog bottomSheetDialog;
    public final String[] cameraPermissions = {android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public final String[] galleryPermissions = {android.Manifest.permission.READ_EXTERNAL_STORAGE};
    public final ArrayList reviewTypeList = new ArrayList();
    public final ArrayList visitTypeList = new ArrayList();
    public final ArrayList chipGroupList = new ArrayList();
    public LocalDatabaseAccess ratingStore;
    public Uri imageUri;
    public Bitmap selectedImage;
    public String selectedImageString = "", imgReview = "";
    public String idRef = "", idReview = "", authId = "", userKey = "";

    /** The views of activity_write_review that the listeners use. */
    public static final class Views {
        public final LinearLayout rootLayout, contentLayout, dataLayout, loadingLayout, submitLayout, layAddPhoto, layPhoto;
        public final View errorImage, reviewTypeLabel;
        public final TextView titleText, venueText, errorTitle, errorMessage, visitTypeLabel, tvVisitType, visitTypeIdText;
        public final RatingBar ratingBar, rbRating;
        public final ImageView productImage, ivPhoto;
        public final EditText etReview, reviewInput;
        public final RecyclerView reviewTypeRecycler, visitTypeRecycler;
        public final ChipGroup visitTypeChipGroup;
        public final Button retryButton;

        Views(View root) {
            rootLayout = root.findViewById(R.id.lay_main);
            contentLayout = root.findViewById(R.id.lay_content);
            dataLayout = root.findViewById(R.id.lay_review);
            loadingLayout = root.findViewById(R.id.lay_load);
            submitLayout = root.findViewById(R.id.lay_submit);
            layAddPhoto = root.findViewById(R.id.lay_add_photo);
            layPhoto = root.findViewById(R.id.lay_photo);
            errorImage = root.findViewById(R.id.lay_tidak_ada);
            reviewTypeLabel = root.findViewById(R.id.lay_review_type);
            titleText = root.findViewById(R.id.tv_hotel_name);
            venueText = root.findViewById(R.id.tv_location);
            errorTitle = root.findViewById(R.id.tv_head_message);
            errorMessage = root.findViewById(R.id.tv_message);
            visitTypeLabel = root.findViewById(R.id.tv_visit_type_label);
            tvVisitType = visitTypeIdText = root.findViewById(R.id.tv_visit_type_id);
            ratingBar = rbRating = root.findViewById(R.id.rb_rating);
            productImage = root.findViewById(R.id.iv_hotel);
            ivPhoto = root.findViewById(R.id.iv_photo);
            etReview = reviewInput = root.findViewById(R.id.et_review);
            reviewTypeRecycler = root.findViewById(R.id.rv_review_type);
            visitTypeRecycler = root.findViewById(R.id.rv_visit_type);
            visitTypeChipGroup = root.findViewById(R.id.cg_visit_type);
            retryButton = root.findViewById(R.id.btn_reload);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_review);
        binding = new Views(findViewById(android.R.id.content));
        idRef = String.valueOf(getIntent().getStringExtra("id_ref"));
        idReview = ClassLib.ramdon(20, "1234567890", "");
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        authId = prefs.getString(Config.USER_ID_KEY, "");
        userKey = prefs.getString(Config.TOKEN_KEY, "");
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        bottomSheetDialog = new BottomSheetDialog(this);
        // The ratings of the review types, one row per type (WriteReviewListener adds them)
        ratingStore = new LocalDatabaseAccess(this, 10);
        ratingStore.open();
        ratingStore.clearNamedTable();
        binding.layPhoto.setVisibility(View.GONE);
        binding.submitLayout.setVisibility(View.GONE);
        findViewById(R.id.btn_submit).setOnClickListener(new WriteReviewClickListener(this, 0));
        binding.layAddPhoto.setOnClickListener(new WriteReviewClickListener(this, 1));
        findViewById(R.id.iv_remove_photo).setOnClickListener(new WriteReviewClickListener(this, 2));
        findViewById(R.id.iv_back).setOnClickListener(new WriteReviewClickListener(this, 3));
        binding.retryButton.setOnClickListener(v -> load());
        load();
    }

    public void load() {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.errorImage.setVisibility(View.GONE);
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(new ReviewFetchRequest(this, Config.urlReviewForm,
                new WriteReviewListener(this, 2), new WriteReviewListener(this, 3)));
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
    public static void onPermissionPermanentlyDenied(WriteReview review) {
        AlertDialog.Builder builder = new AlertDialog.Builder(review);
        builder.setTitle(R.string.need_permissions);
        builder.setMessage(R.string.this_app_needs_permission_to_use_this_feature_you_can_grant_them_in_app_settings);
        builder.setPositiveButton(R.string.goto_settings, (dialog, which) -> {
            dialog.cancel();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", review.getPackageName(), null));
            review.startActivityForResult(intent, 101);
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
            Uri uri = requestCode == 200 ? imageUri : data == null ? null : data.getData();
            if (uri == null) {
                return;
            }
            selectedImage = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            selectedImageString = uri.toString();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            selectedImage.compress(Bitmap.CompressFormat.JPEG, 80, out);
            imgReview = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            binding.ivPhoto.setImageBitmap(selectedImage);
            binding.layAddPhoto.setVisibility(View.GONE);
            binding.layPhoto.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            ClassLib.ToastShow(getApplicationContext(), getString(R.string.error_occurred), "error");
        }
    }
}
