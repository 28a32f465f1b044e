/*
 * Supplies the experience-review form to WriteReviewScreen: the layout and the lay_tidak_ada id go
 * to its constructor, and the overrides give it the views, a click listener per action code, the
 * form request, the camera photo URI and a place to keep a chosen photo. bind also opens a local
 * rating table and empties it, and onDestroy closes it again, so the table is opened and closed
 * with this screen. The public fields are where the listeners read and write the form's state.
 */
package id.obtalor.android.app.ui.review;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.ChipGroup;

import app.review.ReviewFetchRequest;
import app.review.WriteReviewClickListener;
import app.review.WriteReviewListener;
import app.service.LocalDatabaseAccess;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;

import java.util.ArrayList;

/**
 * Writes the review of an experience order (MultiClickListener 8 opens it from the waiting
 * reviews with the order as id_ref): the item and its review and visit types load with
 * WriteReviewListener 2/3; rating, text, visit type and a photo go out with WriteReviewClickListener 0.
 */
public class WriteReview extends WriteReviewScreen {
    public Views binding;
    public BottomSheetDialog bottomSheetDialog;
    public final ArrayList reviewTypeList = new ArrayList();
    public final ArrayList visitTypeList = new ArrayList();
    public final ArrayList chipGroupList = new ArrayList();
    public LocalDatabaseAccess ratingStore;
    public Uri imageUri;
    public Bitmap selectedImage;
    public String selectedImageString = "";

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
            // errorImage is looked up by lay_tidak_ada, the same id this class passes to
            // WriteReviewScreen.
            errorImage = root.findViewById(R.id.lay_tidak_ada);
            reviewTypeLabel = root.findViewById(R.id.lay_review_type);
            titleText = root.findViewById(R.id.tv_hotel_name);
            venueText = root.findViewById(R.id.tv_location);
            errorTitle = root.findViewById(R.id.tv_head_message);
            errorMessage = root.findViewById(R.id.tv_message);
            visitTypeLabel = root.findViewById(R.id.tv_visit_type_label);
            // Several fields are paired names for one view: tvVisitType and visitTypeIdText,
            // ratingBar and rbRating, and etReview and reviewInput.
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

    public WriteReview() {
        super(R.layout.activity_write_review, R.id.lay_tidak_ada);
    }

    @Override
    void bind(View root) {
        binding = new Views(root);
        bottomSheetDialog = new BottomSheetDialog(this);
        // The ratings of the review types, one row per type (WriteReviewListener adds them)
        ratingStore = new LocalDatabaseAccess(this, 10);
        ratingStore.open();
        // Emptied at each bind so ratings kept from an earlier form are not mixed into this one.
        ratingStore.clearNamedTable();
    }

    @Override
    protected void onDestroy() {
        // Closes the database opened in bind; this relies on bind having run, since ratingStore is
        // otherwise null.
        ratingStore.database.close();
        super.onDestroy();
    }

    @Override
    View.OnClickListener click(int action) {
        // Returns a new listener object on each call, bound to this activity and the given action
        // code.
        return new WriteReviewClickListener(this, action);
    }

    @Override
    Request<?> fetch() {
        // Each call builds a new request and two new listeners, so a repeated load shares no
        // listener state.
        return new ReviewFetchRequest(this, Config.urlReviewForm, new WriteReviewListener(this, 2), new WriteReviewListener(this, 3));
    }

    @Override
    Uri cameraUri() {
        // Returns the field as it stands; it is null until something assigns imageUri.
        return imageUri;
    }

    @Override
    void keepPhoto(Uri uri, Bitmap bitmap) {
        selectedImage = bitmap;
        selectedImageString = uri.toString();
    }

    /** A permission was refused for good: offers the app's settings page. */
    public static void onPermissionPermanentlyDenied(WriteReview review) {
        // Forwards the given instance to showSettingsDialog.
        showSettingsDialog(review);
    }
}
