/*
 * Hotel review form built on WriteReviewScreen, which calls bind from its onCreate, then asks this
 * class for listeners through click and for the load request through fetch. bind builds the Views
 * holder and copies the base's order id, user id and token into this form's fields. It also opens
 * the local rating store and clears its table before the load adds rows. Camera and gallery
 * results pass through the base's onActivityResult, which reads cameraUri for camera shots and
 * hands the photo to keepPhoto. The rating store stays open from bind until onDestroy closes its
 * database.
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

import app.review.ReviewRequest;
import app.review.ReviewResponseHandler;
import app.review.WriteReviewHotelClickListener;
import app.service.LocalDatabaseAccess;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;

import java.util.ArrayList;

/**
 * Writes the review of a stay (MultiClickListener 8 opens it from the waiting reviews with the
 * order as id_ref): the hotel and its review and visit types load with ReviewResponseHandler 0/1;
 * rating, text, visit type and a photo go out with WriteReviewHotelClickListener 0.
 */
public class WriteReviewHotel extends WriteReviewScreen {
    public static final int DEFAULT_VALUE = 0;

    public Views binding;
    public BottomSheetDialog bottomSheetDialog;
    public final ArrayList reviewTypes = new ArrayList();
    public final ArrayList visitTypes = new ArrayList();
    public final ArrayList visitTypeChips = new ArrayList();
    public LocalDatabaseAccess ratingStore;
    public Uri photoUri;
    public Bitmap selectedImage;
    public String selectedImagePath = "";
    public String refId = "", userId = "", userToken = "";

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
            // lay_tidak_ada is also the error panel id this form passes to the base, so load and
            // showLoadFailed toggle this same layout.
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
            // The chained assignment gives tvVisitType and tvVisitTypeId the same TextView, so
            // text set through either name shows in one view.
            tvVisitType = tvVisitTypeId = root.findViewById(R.id.tv_visit_type_id);
            ratingHotel = root.findViewById(R.id.rating_hotel);
            // ratingBar and ratingReview are one RatingBar (rb_rating); ratingHotel is a separate
            // view.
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

    public WriteReviewHotel() {
        // The base keeps both ids: onCreate inflates the layout, and load and showLoadFailed show
        // or hide the error panel by its id.
        super(R.layout.activity_write_review_hotel, R.id.lay_tidak_ada);
    }

    @Override
    void bind(View root) {
        binding = new Views(root);
        // The base sets idRef, authId and userKey in onCreate before calling bind, so these copies
        // get the loaded values; fields copied in the constructor would still be empty strings.
        refId = idRef;
        userId = authId;
        userToken = userKey;
        bottomSheetDialog = new BottomSheetDialog(this);
        // The ratings of the review types, one row per type (ReviewResponseHandler 0 adds them)
        ratingStore = new LocalDatabaseAccess(this, 10);
        // The store must be open before clearNamedTable runs on it.
        ratingStore.open();
        ratingStore.clearNamedTable();
    }

    @Override
    protected void onDestroy() {
        // ratingStore is set only in bind, so a destroy before bind ran would otherwise throw on
        // null.
        if (ratingStore != null) {
            ratingStore.database.close();
        }
        super.onDestroy();
    }

    @Override
    View.OnClickListener click(int action) {
        // A new listener is made for each action; the base asks for actions 0 to 3, one per
        // button.
        return new WriteReviewHotelClickListener(this, action);
    }

    @Override
    Request<?> fetch() {
        // Each call builds a fresh request, so the retry button's load() sends a new one rather
        // than re-queuing an old request.
        return new ReviewRequest(this, Config.urlReviewForm, new ReviewResponseHandler(this, 0), new ReviewResponseHandler(this, 1));
    }

    @Override
    Uri cameraUri() {
        // The base reads this only for request code 200; a null here makes the base drop the
        // camera result without changing the form.
        return photoUri;
    }

    @Override
    void keepPhoto(Uri uri, Bitmap bitmap) {
        // The base calls this before it compresses the bitmap, so selectedImage and
        // selectedImagePath hold the picked photo even if a later step fails.
        selectedImage = bitmap;
        selectedImagePath = uri.toString();
    }

    /** The answer to the submit (showMessage). */
    public void showResultDialog(String message, boolean sent) {
        // Passing sent as true closes the screen when the user presses OK.
        showMessage(message, sent);
    }
}
