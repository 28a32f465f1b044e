/*
 * RecyclerView adapter that shows car rental results and loads more of them page by page from the
 * network. onCreateViewHolder inflates the item layout, checks every required child view and
 * builds a SevenViewBinding; onBindViewHolder fills that binding from the ModelFindCarRental at
 * the position and attaches a ClickDispatcher. loadRentals builds a paged URL from page and
 * perPage and queues a request through VolleySingleton, while showEmpty swaps in the empty-state
 * layout. The public view fields such as scrollView, listLayout and loadingLayout must be assigned
 * by the caller before loadRentals or showEmpty runs.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;

import com.bumptech.glide.request.RequestOptions;
import app.clicks.ClickDispatcher;
import network.VolleySingleton;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelFindCarRental;
import id.obtalor.android.app.ui.carrental.FindCarRental;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.appcompat.app.AlertDialog;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class CarRentalAdapter extends RecyclerView.Adapter<CarRentalViewHolder> {
    public RecyclerView recyclerView;
    public NestedScrollView scrollView;
    public LinearLayout listLayout, loadingLayout;
    public LinearLayout emptyLayout;
    public ImageView emptyImage, errorImage;
    public TextView emptyTitle, emptyMessage;

    public int emptyFooter;
    /**
     * page is 1-based; loadRentals and showEmpty treat page 1 as a fresh load and reset the
     * visible layouts only then.
     */
    public int page = 1;
    public int perPage = 6;
    public final ArrayList selectedItems = new ArrayList<>();

    public final Context context;
    /**
     * Only the reference is kept; getItemCount and onBindViewHolder read it directly, so changes
     * to the caller's list show up after a notify call.
     */
    public final List<ModelFindCarRental> rentals;
    public AlertDialog loadingDialog;
    public app.binding.SevenViewBinding binding;

    public CarRentalAdapter(final FindCarRental context,
                     final ArrayList<ModelFindCarRental> rentals){
        this.context = context;
        this.rentals = rentals;
    }

    @NonNull
    @Override
    public CarRentalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_car_rental, parent, false);
        // id of the first view that could not be found in the layout
        int missingId = R.id.iv_banner;
        ImageView banner = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_banner, itemView);
        if (banner != null) {
            missingId = R.id.tv_baggage;
            TextView baggage = (TextView) com.bumptech.glide.c_2.i(R.id.tv_baggage, itemView);
            if (baggage != null) {
                missingId = R.id.tv_clear;
                LinearLayout clear = (LinearLayout) com.bumptech.glide.c_2.i(R.id.tv_clear, itemView);
                if (clear != null) {
                    missingId = R.id.tv_passenger;
                    TextView passenger = (TextView) com.bumptech.glide.c_2.i(R.id.tv_passenger, itemView);
                    if (passenger != null) {
                        missingId = R.id.tv_price;
                        TextView price = (TextView) com.bumptech.glide.c_2.i(R.id.tv_price, itemView);
                        if (price != null) {
                            missingId = R.id.tv_title;
                            TextView title = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title, itemView);
                            if (title != null) {
                                missingId = R.id.tv_transmission;
                                TextView transmission = (TextView) com.bumptech.glide.c_2.i(R.id.tv_transmission, itemView);
                                if (transmission != null) {
                                    // The binding and loadingDialog fields are overwritten on
                                    // every holder creation, so they refer to the most recently
                                    // inflated row.
                                    binding = new app.binding.SevenViewBinding((CardView) itemView, banner,
                                            baggage, clear, passenger, price, title, transmission, 7);
                                    new BottomSheetDialog(context);
                                    loadingDialog = new AlertDialog.Builder(context).create();
                                    return new CarRentalViewHolder(this, binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; the exception message carries that view's
        // full resource name.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull CarRentalViewHolder holder, final int position) {
        // position must be within rentals, otherwise List.get throws IndexOutOfBoundsException.
        final ModelFindCarRental rental = rentals.get(position);

        app.binding.SevenViewBinding itemBinding = holder.binding;
        TextView title = (TextView) itemBinding.h;
        title.setText(rental.getTitle());

        TextView price = (TextView) itemBinding.g;
        // The price is formatted by ClassLib.currencyFormat and prefixed with Rp and a space.
        price.setText("Rp " + ClassLib.currencyFormat(rental.getPrice()));

        TextView passenger = (TextView) itemBinding.f;
        passenger.setText(rental.getPassenger());

        TextView baggage = (TextView) itemBinding.d;
        baggage.setText(rental.getBaggage());

        TextView transmission = (TextView) itemBinding.i;
        transmission.setText(rental.getTransmission());

        // The image loads with a white placeholder and error colour, full disk caching and no
        // transform or animation; the override size is read from the ImageView's current width and
        // height, which are still zero if the view has not been laid out yet.
        Glide.with(holder.adapter.context).load(rental.getImg())
                .apply(RequestOptions.placeholderOf(android.R.color.white)
                        .error(android.R.color.white)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .dontTransform()
                        .dontAnimate()
                        .priority(Priority.IMMEDIATE)
                        .encodeFormat(Bitmap.CompressFormat.PNG)
                        .centerInside().override(((ImageView) itemBinding.c).getWidth(), ((ImageView) itemBinding.c).getHeight()))
                .into((ImageView) itemBinding.c);

        // A new ClickDispatcher with code 17 and the bound rental is set on every bind, replacing
        // the listener a recycled row had.
        ClickDispatcher clickDispatcher = new ClickDispatcher(holder, 17, rental);
        holder.itemView.setOnClickListener(clickDispatcher);
    }

    @Override
    public int getItemCount() {
        return rentals.size();
    }

    /**
     * On page 1 the scroll view is moved to the top and only the loading layout stays visible;
     * later pages keep the current list on screen while more is fetched.
     */
    public void loadRentals(final String id_model) {
        if (page == 1) {
            ClassLib.nestedscrollToViewTop(scrollView, recyclerView);
            loadingLayout.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
        }

        // With page 1, perPage 6 and id_model 12 the query reads ?page=1&per_page=6&id_model=12,
        // appended to Config.w2 and then passed through ClassLib.urlValid.
        final String url = Config.w2 + "?page=" + page
                + "&per_page=" + perPage + "&id_model=" + id_model;
        final String rentalsUrl = ClassLib.urlValid(url);
        // Two separate RentalResponseListener instances, both holding this adapter, serve as the
        // success and error callbacks of the request.
        final RentalResponseListener listener = new RentalResponseListener(this);
        final RentalResponseListener errorListener = new RentalResponseListener(this);
        final ParamsStringRequest rentalsRequest = new ParamsStringRequest(rentalsUrl, listener, errorListener);
        // The request runs asynchronously on the Volley queue, so loadRentals returns before any
        // data arrives.
        VolleySingleton.getInstance(context).addToRequestQueue(rentalsRequest);
    }

    /**
     * Has no effect past page 1, so an empty later page leaves the items already shown in place.
     */
    public void showEmpty() {
        if (page == 1) {
            listLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            emptyImage.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            emptyTitle.setText(R.string.no_data_found);
            emptyMessage.setText(R.string.no_data_can_be_displayed_yet);
        }
    }
}
