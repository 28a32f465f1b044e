/*
 * Supplies the event-review form to WriteReviewScreen: the layout and the iv_lost_connection id go
 * to its constructor, and the overrides give it the views, a bottom sheet, a click listener per
 * action code, the form request and the camera photo URI. Unlike the experience form, it opens no
 * local rating store and binds no visit-type views, so it needs no onDestroy.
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

import com.android.volley.Request;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.review.EventReviewFetchRequest;
import app.review.EventReviewListener;
import app.review.WriteReviewEventClickListener;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;

/**
 * Writes the review of an event order (MultiClickListener 8 and ClickRouter open it with the order
 * as id_ref): the event loads with EventReviewListener 2/3; rating, text and a photo go out with
 * WriteReviewEventClickListener 0.
 */
public class WriteReviewEvent extends WriteReviewScreen {
    public Views binding;
    public BottomSheetDialog bottomSheet;
    public Uri photoUri;
    public Bitmap imageBitmap;

    /** The views of activity_write_review_event that the listeners use. */
    public static final class Views {
        public final LinearLayout rootLayout, contentLayout, dataLayout, loadingLayout, submitLayout, uploadLayout, previewLayout;
        public final TextView titleText, merchantText, errorTitle, errorMessage;
        public final RatingBar ratingBar;
        /**
         * errorImage is looked up by iv_lost_connection, the same id passed to WriteReviewScreen.
         */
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

    public WriteReviewEvent() {
        super(R.layout.activity_write_review_event, R.id.iv_lost_connection);
    }

    @Override
    void bind(View root) {
        // Every lookup in Views uses the root that WriteReviewScreen passes in.
        binding = new Views(root);
        bottomSheet = new BottomSheetDialog(this);
    }

    @Override
    View.OnClickListener click(int action) {
        // Returns a new listener on each call, bound to this activity and the given action code.
        return new WriteReviewEventClickListener(this, action);
    }

    @Override
    Request<?> fetch() {
        // Each call builds a new request with two new EventReviewListener instances.
        return new EventReviewFetchRequest(this, Config.urlReviewForm, new EventReviewListener(this, 2), new EventReviewListener(this, 3));
    }

    @Override
    Uri cameraUri() {
        // Returns photoUri as stored; it stays null until something assigns it.
        return photoUri;
    }

    @Override
    void keepPhoto(Uri uri, Bitmap bitmap) {
        // Only the bitmap is kept; the uri argument is not stored, unlike the experience form,
        // which keeps it as text.
        imageBitmap = bitmap;
    }
}
