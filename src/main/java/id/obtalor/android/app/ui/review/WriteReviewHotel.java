package id.obtalor.android.app.ui.review;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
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

import app.hotel.listeners.HotelDialogClickListener;
import app.review.ReviewRequest;
import app.review.ReviewResponseHandler;
import app.review.WriteReviewClickListener3;
import app.service.LocalDatabaseAccess;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;
import network.VolleySingleton;
import prefs.AppPreferences;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Writes the review of a stay (MultiClickListener 8 opens it from the waiting reviews with the
 * order as id_ref): the hotel and its review and visit types load with ReviewResponseHandler 0/1;
 * rating, text, visit type and a photo go out with WriteReviewClickListener3 0.
 */
public class WriteReviewHotel extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public Views binding;
    public ProgressDialog progressDialog;
    public BottomSheetDialog bottomSheetDialog;
    public final String[] cameraPermissions = {android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public final String[] galleryPermissions = {android.Manifest.permission.READ_EXTERNAL_STORAGE};
    public final ArrayList reviewTypes = new ArrayList();
    public final ArrayList visitTypes = new ArrayList();
    public final ArrayList visitTypeChips = new ArrayList();
    public LocalDatabaseAccess ratingStore;
    public Uri photoUri;
    public Bitmap selectedImage;
    public String selectedImagePath = "", imgReview = "";
    public String idRef = "", refId = "", idReview = "";
    public String userId = "", authId = "", userKey = "", userToken = "";

    /** The views of activity_write_review_hotel that the listeners use. */
    public static final class Views {
        public final LinearLayout layoutContent, layoutMain, layoutLoading, layoutReview, layoutError, layoutSubmit,
                layoutReviewType, layoutVisitType, layoutAddPhoto, layoutPhoto;
        public final TextView tvHotelName, tvLocation, tvErrorTitle, tvErrorMessage, tvVisitType, tvVisitTypeId;
        public final RatingBar ratingHotel, ratingBar, ratingReview;
        public final ImageView ivHotel, ivPhoto;
        public final EditText etReview;
        public final RecyclerView rvReviewType, rvVisitType;
        public final ChipGroup chipGroupVisitType;
        public final Button btnRetry;

        Views(View root) {
            layoutContent = root.findViewById(R.id.lay_content);
            layoutMain = root.findViewById(R.id.lay_main);
            layoutLoading = root.findViewById(R.id.lay_load);
            layoutReview = root.findViewById(R.id.lay_review);
            layoutError = root.findViewById(R.id.lay_tidak_ada);
            layoutSubmit = root.findViewById(R.id.lay_submit);
            layoutReviewType = root.findViewById(R.id.lay_review_type);
            layoutVisitType = root.findViewById(R.id.lay_visit_type);
            layoutAddPhoto = root.findViewById(R.id.lay_add_photo);
            layoutPhoto = root.findViewById(R.id.lay_photo);
            tvHotelName = root.findViewById(R.id.tv_hotel_name);
            tvLocation = root.findViewById(R.id.tv_location);
            tvErrorTitle = root.findViewById(R.id.tv_head_message);
            tvErrorMessage = root.findViewById(R.id.tv_message);
            tvVisitType = tvVisitTypeId = root.findViewById(R.id.tv_visit_type_id);
            ratingHotel = root.findViewById(R.id.rating_hotel);
            ratingBar = ratingReview = root.findViewById(R.id.rb_rating);
            ivHotel = root.findViewById(R.id.iv_hotel);
            ivPhoto = root.findViewById(R.id.iv_photo);
            etReview = root.findViewById(R.id.et_review);
            rvReviewType = root.findViewById(R.id.rv_review_type);
            rvVisitType = root.findViewById(R.id.rv_visit_type);
            chipGroupVisitType = root.findViewById(R.id.cg_visit_type);
            btnRetry = root.findViewById(R.id.btn_reload);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_review_hotel);
        binding = new Views(findViewById(android.R.id.content));
        idRef = refId = String.valueOf(getIntent().getStringExtra("id_ref"));
        idReview = ClassLib.ramdon(20, "1234567890", "");
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        userId = authId = prefs.getString(Config.USER_ID_KEY, "");
        userKey = userToken = prefs.getString(Config.TOKEN_KEY, "");
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        bottomSheetDialog = new BottomSheetDialog(this);
        // The ratings of the review types, one row per type (ReviewResponseHandler 0 adds them)
        ratingStore = new LocalDatabaseAccess(this, 10);
        ratingStore.open();
        ratingStore.clearNamedTable();
        binding.layoutPhoto.setVisibility(View.GONE);
        binding.layoutSubmit.setVisibility(View.GONE);
        findViewById(R.id.btn_submit).setOnClickListener(new WriteReviewClickListener3(this, 0));
        binding.layoutAddPhoto.setOnClickListener(new WriteReviewClickListener3(this, 1));
        findViewById(R.id.iv_remove_photo).setOnClickListener(new WriteReviewClickListener3(this, 2));
        findViewById(R.id.iv_back).setOnClickListener(new WriteReviewClickListener3(this, 3));
        binding.btnRetry.setOnClickListener(v -> load());
        load();
    }

    public void load() {
        binding.layoutLoading.setVisibility(View.VISIBLE);
        binding.layoutContent.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.GONE);
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(new ReviewRequest(this, Config.urlReviewForm,
                new ReviewResponseHandler(this, 0), new ReviewResponseHandler(this, 1)));
    }

    public void showLoadFailed() {
        binding.layoutLoading.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.VISIBLE);
        binding.btnRetry.setVisibility(View.VISIBLE);
        binding.tvErrorTitle.setText(R.string.no_data_found);
        binding.tvErrorMessage.setText(R.string.no_data_can_be_displayed_yet);
    }

    /** The answer to the submit; a sent review closes the screen with the dialog. */
    public void showResultDialog(String message, boolean sent) {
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
    public static void showSettingsDialog(WriteReviewHotel hotel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(hotel);
        builder.setTitle(R.string.need_permissions);
        builder.setMessage(R.string.this_app_needs_permission_to_use_this_feature_you_can_grant_them_in_app_settings);
        builder.setPositiveButton(R.string.goto_settings, new HotelDialogClickListener(hotel, 1));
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
            selectedImage = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            selectedImagePath = uri.toString();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            selectedImage.compress(Bitmap.CompressFormat.JPEG, 80, out);
            imgReview = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            binding.ivPhoto.setImageBitmap(selectedImage);
            binding.layoutAddPhoto.setVisibility(View.GONE);
            binding.layoutPhoto.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            ClassLib.ToastShow(getApplicationContext(), getString(R.string.error_occurred), "error");
        }
    }
}
