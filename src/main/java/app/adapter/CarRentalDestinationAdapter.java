/*
 * Lists car rental destinations. Each row shows a title, a description and a capitalised type, and
 * carries a ClickDispatcher on the row view. onCreateViewHolder inflates the row layout and looks
 * up its four child views in a fixed order, throwing when one is absent. Each successful call also
 * replaces the shared binding and preferences editor fields, so they describe only the newest row.
 * getItemCount follows the size of the list passed in.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemSummaryBinding;
import app.clicks.ClickDispatcher;
import androidx.appcompat.app.AlertDialog;
import prefs.AppPreferences;
import prefs.PrefsEditor;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelDestinationCarRental;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import java.util.List;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.view.ViewGroup;

public final class CarRentalDestinationAdapter extends RecyclerView.Adapter {

    /**
     * Holds ModelDestinationCarRental items; onBindViewHolder casts each one, so any other type
     * fails there.
     */
    public final List items;
    /**
     * Replaced with a new PrefsEditor on every onCreateViewHolder call.
     */
    public SharedPreferences.Editor editor;
    /**
     * Refers only to the binding of the most recently created row.
     */
    public ItemSummaryBinding binding;
    public final TextView titleText;
    public final Context context;
    public final AlertDialog dialog;

    public CarRentalDestinationAdapter(Context context, ArrayList items, TextView titleText, AlertDialog dialog) {
        this.context = context;
        this.items = items;
        this.titleText = titleText;
        this.dialog = dialog;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CarRentalDestinationViewHolder menuHolder = (CarRentalDestinationViewHolder) holder;
        ModelDestinationCarRental item = (ModelDestinationCarRental) items.get(position);

        // The item's title goes into subtitleText and its description into titleText.
        menuHolder.binding.subtitleText.setText(item.getTitle());
        menuHolder.binding.titleText.setText(item.getDescription());

        // The raw type passes through ClassLib.ucFirstWord before display.
        String type = ClassLib.ucFirstWord(item.getType());
        menuHolder.binding.valueText.setText(type);

        // Code 6 selects the ClickDispatcher branch, which receives both the holder and this row's
        // item.
        View.OnClickListener listener = new ClickDispatcher(menuHolder, 6, item);

        menuHolder.itemView.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_destination_car_rental, parent, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.linearLayout14;
        // missingId is updated before each lookup, so when a lookup yields null the exception
        // names that view. For example, if tv_title is absent, missingId is R.id.tv_title when the
        // throw is reached.
        LinearLayout layout = (LinearLayout) com.bumptech.glide.c_2.i(R.id.linearLayout14, itemView);
        if (layout != null) {
            missingId = R.id.tv_description;
            TextView description = (TextView) com.bumptech.glide.c_2.i(R.id.tv_description, itemView);
            if (description != null) {
                missingId = R.id.tv_title;
                TextView title = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title, itemView);
                if (title != null) {
                    missingId = R.id.tv_type;
                    TextView typeView = (TextView) com.bumptech.glide.c_2.i(R.id.tv_type, itemView);
                    if (typeView != null) {
                        // The inflated root is cast to LinearLayout, so the row layout's root
                        // element must be one.
                        binding = new ItemSummaryBinding((LinearLayout) itemView, layout, description, title, typeView, 1);

                        new BottomSheetDialog(context);

                        AppPreferences prefs = new AppPreferences(context, Config.PREF_NAME);
                        editor = new PrefsEditor(prefs);

                        return new CarRentalDestinationViewHolder(this, binding);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

}
