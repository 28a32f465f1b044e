/*
 * Shows one room's detail. onCreate reads the room id and the caller tag from the intent, sets up
 * a two-column facility grid and starts the shimmer placeholder. It then queues RoomDetailRequest
 * with one DetailRoomResponseListener in each listener slot. The Views holder exposes every view
 * the listeners work with, and the click listeners are told what to do by a small number.
 */
package id.obtalor.android.app.ui.accommodation;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.blogc.android.views.ExpandableTextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.synnapps.carouselview.CarouselView;

import app.hotel.listeners.DetailRoomResponseListener;
import app.hotel.listeners.DetailRoomTextClickListener;
import app.hotel.listeners.ExpandableToggleListener;
import app.hotel.listeners.RoomDetailRequest;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import network.VolleySingleton;

import java.util.ArrayList;

/**
 * A room's detail: photos, description, policy and facilities (DetailRoomResponseListener fills
 * them from RoomDetailRequest). The booking bar shows only when opened from the room list
 * ("from" = "room").
 */
public class DetailRoomHotel extends AppCompatActivity {
    public static final int REQUEST_ID = 0;

    public Views views;
    public final ArrayList imageUrls = new ArrayList();
    public final ArrayList facilities = new ArrayList();
    /**
     * Holds the "from" extra; when it is missing, String.valueOf makes it the text "null", which
     * never equals "room".
     */
    public String type = "";
    public String roomId = "";

    /** The views of activity_detail_room_hotel that the listeners use. */
    public static final class Views {
        public final ShimmerFrameLayout shimmerLayout;
        public final View contentLayout;
        public final View placeholderLayout;
        public final View bookingLayout;
        public final TextView roomNameText;
        public final ExpandableTextView descriptionText;
        public final ExpandableTextView descriptionView;
        public final ExpandableTextView ratingView;
        public final LinearLayout policyLayout;
        public final CarouselView carouselView;
        public final TextView pageIndicatorText;
        public final RecyclerView facilityList;
        public final View facilityLayout;
        public final TextView authorText;

        Views(View root) {
            shimmerLayout = root.findViewById(R.id.shimmer_layout);
            contentLayout = root.findViewById(R.id.lay_content);
            placeholderLayout = root.findViewById(R.id.lay_load);
            bookingLayout = root.findViewById(R.id.lay_bottom);
            roomNameText = root.findViewById(R.id.tv_room_name);
            // descriptionText and descriptionView are the same view, bound once through the
            // chained assignment.
            descriptionText = descriptionView = root.findViewById(R.id.tv_description);
            // Despite its name, this field is bound to the tv_policy view.
            ratingView = root.findViewById(R.id.tv_policy);
            policyLayout = root.findViewById(R.id.lay_policy);
            carouselView = root.findViewById(R.id.carouselView);
            pageIndicatorText = root.findViewById(R.id.tv_count_img);
            facilityList = root.findViewById(R.id.rv_facility);
            facilityLayout = root.findViewById(R.id.lay_facility);
            // Bound to tv_see_more; onCreate gives it the ExpandableToggleListener.
            authorText = root.findViewById(R.id.tv_see_more);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_room_hotel);
        views = new Views(findViewById(android.R.id.content));
        roomId = String.valueOf(getIntent().getStringExtra("id_room"));
        type = String.valueOf(getIntent().getStringExtra("from"));
        views.facilityList.setLayoutManager(new GridLayoutManager(this, 2));
        // The shimmer starts before the request is queued, so the placeholder animates while the
        // reply is awaited.
        views.shimmerLayout.startShimmer();
        // Code 1 is the back arrow and code 0 is "see more" on the policy.
        findViewById(R.id.iv_back).setOnClickListener(new DetailRoomTextClickListener(this, 1));
        findViewById(R.id.tv_see_more_policy).setOnClickListener(new DetailRoomTextClickListener(this, 0));
        views.authorText.setOnClickListener(new ExpandableToggleListener(this));
        // The request uses the application-wide queue, created with the application context.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(new RoomDetailRequest(this,
                Config.urlDetailRoomHotel, new DetailRoomResponseListener(this), new DetailRoomResponseListener(this)));
    }
}
