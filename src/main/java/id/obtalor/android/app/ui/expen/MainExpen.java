/*
 * Home of the experiences section. onCreate sets up the popular list as a horizontal row and the
 * discover list as a vertical one, wires search, explore and back, shows the promo sheet, starts
 * the shimmer placeholder and queues one PopularLocationRequest for the location field. Success
 * and error both go to MainExpenResponseListener instances given this activity. The two lists and
 * the hasPopular and hasDiscover flags are public fields on this activity.
 */
package id.obtalor.android.app.ui.expen;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.expen.MainExpenClickListener;
import app.expen.MainExpenResponseListener;
import app.expen.PopularLocationRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelPopulerExpen;

import java.util.ArrayList;

import network.VolleySingleton;

/**
 * Experiences home: the popular and discover lists (MainExpenResponseListener), search, explore
 * and the promo sheet shown on arrival.
 */
public class MainExpen extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Holds the views as plain View, so code casts them to RecyclerView or ShimmerFrameLayout as
     * onCreate does; a layout with other types at those ids would throw ClassCastException.
     */
    public Views binding;
    /**
     * The promo sheet, created and shown in onCreate, so dismissPromoDialog must not run before
     * onCreate.
     */
    public BottomSheetDialog dialog;
    /**
     * Both lists are final, so each keeps the same object for the activity's whole life.
     */
    public final ArrayList<ModelPopulerExpen> popularList = new ArrayList<>();
    public final ArrayList<ModelPopulerExpen> discoverList = new ArrayList<>();
    public boolean hasPopular;
    public boolean hasDiscover;
    /** Sent as location; "" asks for every place. */
    public String location = "";

    /** The views of activity_main_expen that the listeners use. */
    public static final class Views {
        public final View shimmerLayout;
        public final View loadingText;
        public final View contentLayout;
        public final View errorLayout;
        public final View popularSection;
        public final View popularRecycler;
        public final View discoverHeader;
        public final View discoverRecycler;

        Views(View root) {
            shimmerLayout = root.findViewById(R.id.shimmer_layout);
            loadingText = root.findViewById(R.id.lay_loading);
            contentLayout = root.findViewById(R.id.lay_content);
            errorLayout = root.findViewById(R.id.lay_empty);
            popularSection = root.findViewById(R.id.lay_popular);
            popularRecycler = root.findViewById(R.id.rv_popular_expen);
            discoverHeader = root.findViewById(R.id.lay_discover);
            discoverRecycler = root.findViewById(R.id.rv_discover_expen);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_expen);
        binding = new Views(findViewById(android.R.id.content));
        ((RecyclerView) binding.popularRecycler).setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ((RecyclerView) binding.discoverRecycler).setLayoutManager(new LinearLayoutManager(this));
        // Each MainExpenClickListener gets this activity and an action number that picks its
        // behavior: 0, 1 and 4 on search, explore and back here, and 2 and 3 on the sheet.
        findViewById(R.id.tv_search).setOnClickListener(new MainExpenClickListener(this, 0));
        findViewById(R.id.tv_explore).setOnClickListener(new MainExpenClickListener(this, 1));
        findViewById(R.id.iv_back).setOnClickListener(new MainExpenClickListener(this, 4));

        // The sheet is shown before the request is queued, so it appears over the loading shimmer.
        dialog = new BottomSheetDialog(this);
        View sheet = getLayoutInflater().inflate(R.layout.dialog_promo_expen, null, false);
        sheet.findViewById(R.id.iv_close).setOnClickListener(new MainExpenClickListener(this, 2));
        sheet.findViewById(R.id.btn_ok).setOnClickListener(new MainExpenClickListener(this, 3));
        dialog.setContentView(sheet);
        dialog.show();

        ((ShimmerFrameLayout) binding.shimmerLayout).startShimmer();
        // The shimmer starts just before this; the request carries the location field, still at
        // its default at this point.
        PopularLocationRequest request = new PopularLocationRequest(Config.URL_MAIN_EXPEN,
                new MainExpenResponseListener(this), new MainExpenResponseListener(this), location);
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /** Closes the promo sheet. */
    public void dismissPromoDialog() {
        // Calling dismiss on a sheet that is already closed does nothing.
        dialog.dismiss();
    }
}
