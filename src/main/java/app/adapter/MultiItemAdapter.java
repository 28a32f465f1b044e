/*
 * Shows one list per adapter instance, and the viewType fixed by the constructor picks the row
 * layout, the holder class and how each model is drawn. That covers flight destinations, guest
 * ages, reviews, opening hours, search history, hotel rooms, payment lines, voucher prices and
 * rows waiting for review. onCreateViewHolder inflates a layout, checks that each required child
 * view is present, builds a binding and holder, and refills the shared untyped fields dataHelper,
 * auxHelper, extraValue and binding with dialogs, preferences, strings or local database handles.
 * onBindViewHolder casts the holder and the item back to those types, fills the views and attaches
 * listener objects that carry the model. For viewTypes 7 and 9, updateButtonState reads an order
 * total from the local database to enable or grey out a button, so it depends on
 * onCreateViewHolder having opened that database first.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelDestinationFlight;
import id.obtalor.android.app.model.ModelGuestOrderHotelSubmit;
import id.obtalor.android.app.model.ModelMyReview;
import id.obtalor.android.app.model.ModelOpenHours;
import id.obtalor.android.app.model.ModelPaymentDetail;
import id.obtalor.android.app.model.ModelRecentlySearchedCarRental;
import id.obtalor.android.app.model.ModelRecentlySearchedFlight;
import id.obtalor.android.app.model.ModelRecentlySearchedHotel;
import id.obtalor.android.app.model.ModelVoucherPriceExpen;
import id.obtalor.android.app.model.ModelWaitingReview;
import id.obtalor.android.app.model.ModelroomHotel;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import java.util.List;

import app.binding.NineViewBinding;
import app.binding.ItemInfoBinding;
import app.binding.ItemQuestionBinding;
import app.binding.ItemSummaryBinding;
import app.binding.PriceRangeFilter;
import app.binding.RowTextBinding;
import app.clicks.ClickDispatcher;
import com.bumptech.glide.c_2;
import app.service.LocalDatabaseAccess;
import app.callbacks.CommonUtils;
import app.binding.TenViewBinding;
import prefs.AppPreferences;
import prefs.PrefsEditor;
import app.ui.click.ClickRouter;
import app.ui.ImageClickHandler;
import app.callback2.CallbackDispatcher;
import app.util.StringUtils;
import app.binding.FilterCheckboxBinding;
import androidx.fragment.app.FragmentActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.appcompat.app.AlertDialog;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.view.ViewGroup;

/**
 * Extends the raw RecyclerView.Adapter, so both callbacks deal in the base ViewHolder and each
 * branch casts to its concrete holder class; handing a branch a holder built for another viewType
 * throws ClassCastException.
 */
public final class MultiItemAdapter extends RecyclerView.Adapter {
    /**
     * Holds a different object per viewType once a holder has been created: a BottomSheetDialog
     * for 0, 1, 3 and 8, an AppPreferences for 2, 4, 5, 6 and the default, the opened
     * LocalDatabaseAccess for 7, and for 9 the button TextView passed to its constructor.
     */
    public Object dataHelper;
    /**
     * Per viewType this is the button TextView for 0, a LocalDatabaseAccess for 1, a preference
     * string under Config.a for 2 and the default, an AppPreferences for 3 and 8, a PrefsEditor
     * for 4 to 6, and a constructor TextView for 7 and 9.
     */
    public Object auxHelper;
    /**
     * Per viewType this is the AlertDialog for 0, the age label array for 1, a preference string
     * under Config.g for 2 and the default, the saved language for 3 and 8, a LocalDatabaseAccess
     * for 4, 5, 6 and 9, and the duration string for 7.
     */
    public Object extraValue;
    /**
     * Set once by a constructor and read by every switch in the class; any value outside 0 to 9
     * falls into the default branches, which show the waiting-review rows.
     */
    public final int viewType;

    /**
     * For most viewTypes this is overwritten by each onCreateViewHolder call, so it refers to the
     * most recently created row, not to any particular one. For viewType 7 it is the constructor's
     * TextView, which updateButtonState enables or disables and which the case 7 creation never
     * replaces.
     */
    public Object binding;

    /**
     * Source of resources, colors and strings, and the context used to open dialogs, preferences
     * and local databases.
     */
    public final Context context;
    /**
     * Raw list whose element type depends on viewType. Each branch casts items.get(i), so a wrong
     * element class throws ClassCastException. The constructors store the caller's list object
     * itself.
     */
    public final List items;

    /**
     * The only constructor that takes the viewType as an argument, so viewTypes without a
     * dedicated constructor below (2 to 6, 8 and values above 9) are built through it. It sets no
     * helper fields; they stay null until onCreateViewHolder fills them.
     */
    public MultiItemAdapter(Context context, ArrayList items2, int viewType) {
        this.viewType = viewType;
        this.context = context;
        this.items = items2;
    }

    /**
     * Enabled gives a pink background with primary-colored text; disabled gives a grey background
     * with tertiary-colored text. The early return keeps the two styles exclusive. viewType 9 uses
     * this on every bind to start with minus disabled and plus enabled.
     */
    public final void setButtonStyle(TextView textView, boolean enabled) {
        Context appContext = this.context;
        if (enabled) {
            textView.setEnabled(true);
            textView.setBackgroundResource(R.drawable.button_pink_background);
            textView.setTextColor(appContext.getResources().getColor(R.color.colorPrimary));
            return;
        }
        textView.setEnabled(false);
        textView.setBackgroundResource(R.drawable.button_grey_background);
        textView.setTextColor(appContext.getResources().getColor(R.color.text_tertiary));
    }

    /**
     * Every branch returns items.size(), so the row count is the list size whatever the viewType;
     * an empty list shows no rows and no holder is created or bound.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            case 5:
                return this.items.size();
            case 6:
                return this.items.size();
            case 7:
                return this.items.size();
            case 8:
                return this.items.size();
            case 9:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Only viewType 7 gives different numbers, and onCreateViewHolder reads this value as i only
     * in its case 7 branch. Example: a list of RoomHotelModel, ModelroomHotel, ModelroomHotel
     * yields 0, 1, 1, so one header holder and two room holders are built.
     */
    @Override
    public final int getItemViewType(int i) {
        if (this.viewType != 7) {
            return 0;
        }
        // Room list: header rows are 0, room rows are 1
        return !(this.items.get(i) instanceof RoomHotelModel) ? 1 : 0;
    }

    /**
     * Each branch casts the holder and items.get(i) to the types that the matching
     * onCreateViewHolder branch produced, writes text, colors and visibility, and attaches
     * listeners built around the current model, so a recycled holder always acts on the row it now
     * shows.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Used only by the review branch, to hold either the review text or the "no reviews"
        // placeholder.
        String convertCurrency_rupiah;

        switch (this.viewType) {
            case 0:
                // Flight destination row: the model's title goes into valueText and its
                // description into titleText.
                FlightDestinationViewHolder boundViewHolder2 = (FlightDestinationViewHolder) viewHolder;
                ModelDestinationFlight modelDestinationFlight = (ModelDestinationFlight) this.items.get(i);
                ItemInfoBinding binding = boundViewHolder2.binding;
                binding.valueText.setText(modelDestinationFlight.getTitle());
                binding.titleText.setText(modelDestinationFlight.getDescription());

                // A fresh listener is made on every bind so the click reaches the model now at
                // this position; the integer passed alongside selects the action inside
                // ClickDispatcher.
                boundViewHolder2.itemView.setOnClickListener(new ClickDispatcher(boundViewHolder2, 7, modelDestinationFlight));
                return;
            case 1:
                // Guest age row: the label comes from the model, and the chosen answer comes from
                // the temporary guest order table in the local database.
                GuestAgeViewHolder sortViewHolder = (GuestAgeViewHolder) viewHolder;
                ModelGuestOrderHotelSubmit submit = (ModelGuestOrderHotelSubmit) this.items.get(i);
                ItemQuestionBinding instantRecyclerView = sortViewHolder.binding;
                // Label is the guest type plus a 1-based position; for example type "Child" at
                // adapter position 0 shows "Child 1".
                instantRecyclerView.questionText.setText(
                        submit.getType() + " " + (sortViewHolder.getAdapterPosition() + 1));
                instantRecyclerView.rootView.setOnClickListener(
                        new AgePickerClickListener(sortViewHolder, submit));
                // The guest id, re-read from the list, becomes the single bound parameter of the
                // query below.
                String modelGuestOrderHotelSubmit = ((ModelGuestOrderHotelSubmit) this.items.get(i)).getId();

                // auxHelper is the LocalDatabaseAccess opened by the case 1 branch of
                // onCreateViewHolder, and binding always follows holder creation. Passing the id
                // through the "?" argument keeps the value out of the SQL text.
                Cursor cursor = ((LocalDatabaseAccess) this.auxHelper).database.rawQuery(
                        "SELECT * FROM guest_order_hotel_temp_table WHERE id = ?",
                        new String[]{String.valueOf(modelGuestOrderHotelSubmit)});
                // With no stored row, answerText and titleText visibility are left untouched.
                if (cursor.getCount() > 0) {
                    // Moves from before the first row onto the first row, and only that row is
                    // read, even if several rows share the id.
                    cursor.moveToNext();

                    // Column index 2 is the third column of guest_order_hotel_temp_table as
                    // returned by SELECT *.
                    String answer = cursor.getString(2);

                    instantRecyclerView.answerText.setText(answer);
                    // An empty stored answer hides titleText, and a non-empty one shows it.
                    instantRecyclerView.titleText.setVisibility(answer.isEmpty() ? View.GONE : View.VISIBLE);
                }
                // Closed on both paths, because the branch above only reads from the cursor.
                cursor.close();
                return;
            case 2:
                LinearViewHolder linearViewHolder = (LinearViewHolder) viewHolder;
                // Review row: the order type picks the icon and label, then the date, title,
                // review text and star rating are filled.
                ModelMyReview modelMyReview = (ModelMyReview) this.items.get(i);

                // Compared with equals on the returned value, so a null type_order throws
                // NullPointerException. Only "event_online", "event_offline", "expen" and "hotel"
                // are handled; any other value leaves the icon and label untouched.
                if (modelMyReview.getType_order().equals("event_online")) {
                    linearViewHolder.binding.imageFirst.setImageResource(R.drawable.ic_videocam);
                    ((TextView) linearViewHolder.binding.imageThird).setText("Online Event");
                } else if (modelMyReview.getType_order().equals("event_offline")) {

                    linearViewHolder.binding.imageFirst.setImageResource(R.drawable.ic_ticket_offline);
                    ((TextView) linearViewHolder.binding.imageThird).setText("Offline Event");
                } else if (modelMyReview.getType_order().equals("expen")) {

                    linearViewHolder.binding.imageFirst.setImageResource(R.drawable.ic_attraction);
                    ((TextView) linearViewHolder.binding.imageThird).setText(R.string.attraction);
                } else if (modelMyReview.getType_order().equals("hotel")) {

                    linearViewHolder.binding.imageFirst.setImageResource(R.drawable.ic_hotel);
                    ((TextView) linearViewHolder.binding.imageThird).setText(R.string.hotel);
                }

                // The creation date passes through ClassLib.format_date2 before display.
                linearViewHolder.binding.textFirst.setText(ClassLib.format_date2(modelMyReview.getCreated_at()));
                ((TextView) linearViewHolder.binding.imageSecond).setText(modelMyReview.getTitle());

                // The binding fields are read through a wider type and cast to the concrete view
                // classes here.
                TextView textView = ((TextView) linearViewHolder.binding.textThird);
                // An empty review shows the localized no_reviews string, taken from the context of
                // the holder's adapter.
                if (modelMyReview.getReview().isEmpty()) {
                    Context context = linearViewHolder.adapter.context;
                    convertCurrency_rupiah = context.getString(R.string.no_reviews);
                } else {
                    convertCurrency_rupiah = modelMyReview.getReview();
                }

                // The next step parses the rating with Float.parseFloat; for example "4.5" gives
                // 4.5 stars, while a non-numeric string throws NumberFormatException and null
                // throws NullPointerException.
                textView.setText(convertCurrency_rupiah);
                ((RatingBar) (linearViewHolder.binding).formRoot).setRating(Float.parseFloat(modelMyReview.getRating()));

                // The listener gets the holder, a selector constant and the model.
                linearViewHolder.itemView.setOnClickListener(new ClickDispatcher(linearViewHolder, 21, modelMyReview));
                // Storing the model as the view tag lets code that only holds the item view reach
                // its data.
                linearViewHolder.itemView.setTag(this.items.get(i));
                return;
            case 3:
                // Opening hours row: today's row is highlighted and shows its extra layout, and
                // the day name is chosen by language.
                OpenHoursViewHolder reviewViewHolder2 = (OpenHoursViewHolder) viewHolder;
                ModelOpenHours modelOpenHours = (ModelOpenHours) this.items.get(i);

                // Reset to GONE before the check, so a recycled holder that last showed today does
                // not keep the extra layout.
                reviewViewHolder2.binding.bodyLayout.setVisibility(View.GONE);
                // Today is flagged by the string "1"; any other value, including "0" or "", counts
                // as not today.
                if (modelOpenHours.getToday().equals("1")) {
                    reviewViewHolder2.binding.titleText.setTextColor(reviewViewHolder2.adapter.context.getResources().getColor(R.color.colorPrimary));
                    reviewViewHolder2.binding.valueText.setTextColor(reviewViewHolder2.adapter.context.getResources().getColor(R.color.colorPrimary));
                    reviewViewHolder2.binding.subtitleText.setTextColor(reviewViewHolder2.adapter.context.getResources().getColor(R.color.colorPrimary));
                    reviewViewHolder2.binding.bodyLayout.setVisibility(View.VISIBLE);
                } else {
                    reviewViewHolder2.binding.titleText.setTextColor(reviewViewHolder2.adapter.context.getResources().getColor(R.color.text_secondary));
                    reviewViewHolder2.binding.valueText.setTextColor(reviewViewHolder2.adapter.context.getResources().getColor(R.color.text_secondary));
                    reviewViewHolder2.binding.subtitleText.setTextColor(reviewViewHolder2.adapter.context.getResources().getColor(R.color.text_secondary));
                }

                // extraValue holds the language string read in the case 3 branch of
                // onCreateViewHolder. Only "in" selects the Indonesian day name; any other value,
                // including the "" default, selects the English one.
                if (((String) reviewViewHolder2.adapter.extraValue).equals("in")) {
                    reviewViewHolder2.binding.titleText.setText(modelOpenHours.getDay_in());
                } else {
                    reviewViewHolder2.binding.titleText.setText(modelOpenHours.getDay_en());
                }
                // Shows the range as start and end joined by " - ", for example "08:00 - 17:00".
                reviewViewHolder2.binding.subtitleText.setText(modelOpenHours.getStart_time() + " - " + modelOpenHours.getEnd_time());

                return;
            case 4:
                AdapterItemHolder adapterItemHolder = (AdapterItemHolder) viewHolder;
                // Car rental search history row: the title, then a line with pickup date, time and
                // driver option.
                ModelRecentlySearchedCarRental modelRecentlySearchedCarRental = (ModelRecentlySearchedCarRental) this.items.get(i);
                adapterItemHolder.binding.dateText.setText(modelRecentlySearchedCarRental.getTitle());
                // Pieces are joined with " • ". For example, hour "10" and minute "30" give
                // "10:30", and set_driver "with_driver" becomes "with driver" because underscores
                // turn into spaces.
                adapterItemHolder.binding.titleText.setText(ClassLib.format_date7(modelRecentlySearchedCarRental.getPickup_date()) + " • " + modelRecentlySearchedCarRental.getPickup_hour() + ":" + modelRecentlySearchedCarRental.getPickup_minute() + " • " + modelRecentlySearchedCarRental.getSet_driver().replace('_', ' '));

                // The selector 26 and the model travel with the click, and the tag carries the
                // model for view-only access.
                adapterItemHolder.itemView.setOnClickListener(new ClickDispatcher(adapterItemHolder, 26, modelRecentlySearchedCarRental));
                adapterItemHolder.itemView.setTag(this.items.get(i));
                return;
            case 5:
                // Flight history row: only the tag is set, but the cast of the element still
                // throws if the list holds another class.
                RecyclerView.ViewHolder plainViewHolder = (PlainViewHolder) viewHolder;
                ModelRecentlySearchedFlight modelRecentlySearchedFlight = (ModelRecentlySearchedFlight) this.items.get(i);
                plainViewHolder.itemView.setTag(this.items.get(i));
                return;
            case 6:
                // Hotel search history row: destination, date range, and room and guest counts.
                BoundViewHolder boundViewHolder = (BoundViewHolder) viewHolder;
                ModelRecentlySearchedHotel modelRecentlySearchedHotel = (ModelRecentlySearchedHotel) this.items.get(i);
                RowTextBinding binding1 = boundViewHolder.binding;
                // The description is appended after ", " only when non-empty: "Bali" with "Kuta"
                // shows "Bali, Kuta", and "Bali" with "" shows "Bali".
                binding1.thirdText.setText(modelRecentlySearchedHotel.getTitle() + (!modelRecentlySearchedHotel.getDescription().isEmpty() ? ", " + modelRecentlySearchedHotel.getDescription() : ""));
                // Check-in and check-out dates are each formatted by ClassLib.format_date7 and
                // joined with " - ".
                binding1.firstText.setText(ClassLib.format_date7(modelRecentlySearchedHotel.getCheck_in_date()) + " - " + ClassLib.format_date7(modelRecentlySearchedHotel.getCheck_out_date()));
                // Each count is followed by its localized label; for example 1 room, 2 adults and
                // 0 children read "1 <room>, 2 <adult>, 0 <children>", with the labels taken from
                // string resources.
                binding1.secondText.setText(modelRecentlySearchedHotel.getRoom() + " " + boundViewHolder.adapter.context.getString(R.string.room) + ", " + modelRecentlySearchedHotel.getAdult() + " " + boundViewHolder.adapter.context.getString(R.string.adult) + ", " + modelRecentlySearchedHotel.getChildren() + " " + boundViewHolder.adapter.context.getString(R.string.children));

                boundViewHolder.itemView.setOnClickListener(new ClickDispatcher(boundViewHolder, 27, modelRecentlySearchedHotel));
                boundViewHolder.itemView.setTag(this.items.get(i));
                return;
            case 7:
                // Runs for header and room rows alike, so the proceed button matches the database
                // total on every bind. It relies on dataHelper being the database opened in
                // onCreateViewHolder.
                updateButtonState();
                // The holder class follows getItemViewType: RoomHotelModel items got type 0 and a
                // BannerViewHolder, and all other items got a RoomViewHolder.
                if ((viewHolder instanceof BannerViewHolder)) {
                    RoomHotelModel roomHotelModel = (RoomHotelModel) this.items.get(i);
                    BannerViewHolder bannerViewHolder = (BannerViewHolder) viewHolder;
                    bannerViewHolder.title.setText(roomHotelModel.getRoom_type_name());
                    // The image list sets the page count, the image listener data and the counter
                    // text.
                    ArrayList list_img = roomHotelModel.getList_img();
                    list_img.size();
                    // The counter is made visible and then starts at page one.
                    bannerViewHolder.pageCounter.setVisibility(View.VISIBLE);
                    // The image listener receives the adapter, a selector and the image list; the
                    // image click handler receives a selector and the adapter.
                    bannerViewHolder.carousel.setImageListener(new CallbackDispatcher(this, 11, list_img));
                    bannerViewHolder.carousel.setPageCount(list_img.size());
                    bannerViewHolder.carousel.setImageClickListener(new ImageClickHandler(6, this));
                    // With four images the counter starts as "1/4".
                    bannerViewHolder.pageCounter.setText("1/" + list_img.size());
                    // PageCounterListener gets the holder and the image list, so it can update the
                    // counter as pages change.
                    bannerViewHolder.carousel.addOnPageChangeListener(new PageCounterListener(bannerViewHolder, list_img, 2));
                } else {
                    // Both locals read the same element; one drives the initial visibility and the
                    // other the rest of the bind.
                    ModelroomHotel modelroomHotel = (ModelroomHotel) this.items.get(i);
                    RoomViewHolder roomViewHolder = (RoomViewHolder) viewHolder;
                    ModelroomHotel modelroomHotel2 = (ModelroomHotel) this.items.get(i);
                    // Initial state follows the model's selected flag, but the database check
                    // below sets the final visibility either way.
                    roomViewHolder.selectButton.setVisibility(modelroomHotel2.isDiPilih() ? View.GONE : View.VISIBLE);
                    roomViewHolder.plusMinusLayout.setVisibility(modelroomHotel2.isDiPilih() ? View.VISIBLE : View.GONE);

                    // The local database holds one row per ticket stored under this room id, and
                    // the number of rows is the quantity shown; three matching rows display "3".
                    Cursor cursor2 = ((LocalDatabaseAccess) this.dataHelper).queryTicketsByKey(modelroomHotel.getId());
                    if (cursor2.getCount() > 0) {
                        cursor2.moveToNext();
                        roomViewHolder.ticketCount.setText("" + cursor2.getCount());

                        roomViewHolder.selectButton.setVisibility(View.GONE);
                        roomViewHolder.plusMinusLayout.setVisibility(View.VISIBLE);
                        roomViewHolder.ticketCount.setVisibility(View.VISIBLE);
                        // Called on both paths, so the proceed button follows the total after this
                        // room's state is drawn.
                        updateButtonState();
                    } else {
                        roomViewHolder.selectButton.setVisibility(View.VISIBLE);
                        roomViewHolder.plusMinusLayout.setVisibility(View.GONE);
                        roomViewHolder.ticketCount.setVisibility(View.GONE);

                        updateButtonState();
                    }
                    // Closed once the count has been read, whichever branch ran.
                    cursor2.close();

                    // Unit price after discount; for example price "500000" with discount "50000"
                    // gives 450000. The same int is passed to the listeners and shown as the final
                    // price.
                    int int_stree = ClassLib.konv_str_int(modelroomHotel.getPrice()) - ClassLib.konv_str_int(modelroomHotel.getDiscount());
                    // The select listener receives the adapter, unit price, holder, position and
                    // model.
                    roomViewHolder.selectButton.setOnClickListener(new RoomClickListener(this, int_stree, roomViewHolder, i, modelroomHotel));
                    // The two RoomCounterClickListener constructors differ: plus receives the unit
                    // price, while minus receives the row position instead.
                    roomViewHolder.plusButton.setOnClickListener(new RoomCounterClickListener(this, int_stree, roomViewHolder, modelroomHotel));
                    roomViewHolder.minusButton.setOnClickListener(new RoomCounterClickListener(this, roomViewHolder, i, modelroomHotel));
                    roomViewHolder.roomName.setText(modelroomHotel.getRoom_name());
                    // The size is shown with an " m2" suffix, for example "24 m2".
                    roomViewHolder.roomSize.setText(modelroomHotel.getRoom_size() + " m2");

                    // Wifi "1" tints the icon and text green; anything else uses the primary text
                    // color. SRC_IN replaces the icon's own colors with the tint.
                    if (modelroomHotel.getWifi().equals("1")) {
                        roomViewHolder.wifiIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.green), PorterDuff.Mode.SRC_IN);
                        roomViewHolder.wifiText.setTextColor(this.context.getResources().getColor(R.color.green));
                    } else {
                        roomViewHolder.wifiIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.colorTextPrimary), PorterDuff.Mode.SRC_IN);
                        roomViewHolder.wifiText.setTextColor(this.context.getResources().getColor(R.color.colorTextPrimary));
                    }

                    // Breakfast "0" shows the plain label in the neutral color. Any other value is
                    // a guest count shown green; for example "2" gives "<breakfast> (2 Pax)" via
                    // StringUtils.appendAndSetText with the " Pax)" suffix.
                    if (modelroomHotel.getBreakfast().equals("0")) {
                        roomViewHolder.breakfastIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.colorTextPrimary), PorterDuff.Mode.SRC_IN);
                        roomViewHolder.breakfastText.setTextColor(this.context.getResources().getColor(R.color.colorTextPrimary));
                        roomViewHolder.breakfastText.setText(this.context.getString(R.string.breakfast));
                    } else {
                        roomViewHolder.breakfastIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.green), PorterDuff.Mode.SRC_IN);
                        roomViewHolder.breakfastText.setTextColor(this.context.getResources().getColor(R.color.green));
                        StringUtils.appendAndSetText(new StringBuilder().append(this.context.getString(R.string.breakfast)).append(" (").append(modelroomHotel.getBreakfast()), " Pax)", roomViewHolder.breakfastText);
                    }

                    // Refund "1" shows the refundable row in green; any other value shows it in
                    // the neutral color.
                    if (modelroomHotel.getRefund().equals("1")) {
                        roomViewHolder.refundableIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.green), PorterDuff.Mode.SRC_IN);
                        roomViewHolder.refundableText.setTextColor(this.context.getResources().getColor(R.color.green));
                    } else {
                        roomViewHolder.refundableIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.colorTextPrimary), PorterDuff.Mode.SRC_IN);
                        roomViewHolder.refundableText.setTextColor(this.context.getResources().getColor(R.color.colorTextPrimary));
                    }

                    // The saved badge appears only when the discount parses above zero, while its
                    // percent text is set regardless.
                    if (ClassLib.konv_str_int(modelroomHotel.getDiscount()) > 0) {
                        roomViewHolder.savedLayout.setVisibility(View.VISIBLE);
                    } else {
                        roomViewHolder.savedLayout.setVisibility(View.GONE);
                    }
                    roomViewHolder.saved.setText(modelroomHotel.getSaved() + " %");
                    // The normal price is shown only when there is a discount, so the
                    // struck-through original appears next to the final price.
                    if (ClassLib.konv_str_int(modelroomHotel.getDiscount()) > 0) {
                        roomViewHolder.priceNormal.setVisibility(View.VISIBLE);
                        roomViewHolder.priceNormal.setText("Rp " + ClassLib.currencyFormat(modelroomHotel.getPrice()));
                    } else {
                        roomViewHolder.priceNormal.setVisibility(View.GONE);
                    }

                    // 16 is Paint.STRIKE_THRU_TEXT_FLAG; OR-ing keeps the view's existing paint
                    // flags.
                    roomViewHolder.priceNormal.setPaintFlags(roomViewHolder.priceNormal.getPaintFlags() | 16);
                    // The discounted int is turned back into a string, formatted by
                    // ClassLib.currencyFormat and prefixed with "Rp ".
                    roomViewHolder.priceFinal.setText("Rp " + ClassLib.currencyFormat(ClassLib.konv_int_str(int_stree)));

                    // The see-detail click carries the selector 29 and this room's model.
                    roomViewHolder.seeDetail.setOnClickListener(new ClickRouter(29, modelroomHotel));
                }
                return;
            case 8:

                // Payment detail row: a numbered title and a quantity; for example position 0 with
                // title "Room" and qty "2" shows "1. Room" and "x 2".
                PaymentDetailViewHolder itemViewHolder5 = (PaymentDetailViewHolder) viewHolder;
                ModelPaymentDetail modelPaymentDetail = (ModelPaymentDetail) this.items.get(i);
                ((TextView) itemViewHolder5.binding.maxPriceLabel).setText((itemViewHolder5.getAdapterPosition() + 1) + ". " + modelPaymentDetail.getTitle());
                ((TextView) itemViewHolder5.binding.minPriceLabel).setText("x " + modelPaymentDetail.getQty());
                return;
            case 9:
                // Voucher price row: title, original and final price, a stock check, and plus and
                // minus quantity controls.
                ExpenVoucherPriceViewHolder bindingViewHolder4 = (ExpenVoucherPriceViewHolder) viewHolder;
                ModelVoucherPriceExpen modelVoucherPriceExpen = (ModelVoucherPriceExpen) this.items.get(i);
                bindingViewHolder4.binding.titleText.setText(modelVoucherPriceExpen.getTitle());
                bindingViewHolder4.binding.priceNormal.setText("Rp " + ClassLib.currencyFormat(modelVoucherPriceExpen.getPrice()));
                // The original price stays visible only when the discount parses above zero.
                if (ClassLib.konv_str_int(modelVoucherPriceExpen.getDiscount()) > 0) {
                    bindingViewHolder4.binding.priceNormal.setVisibility(View.VISIBLE);
                    bindingViewHolder4.binding.priceNormal.setText("Rp " + ClassLib.currencyFormat(modelVoucherPriceExpen.getPrice()));
                } else {
                    bindingViewHolder4.binding.priceNormal.setVisibility(View.GONE);
                }
                // Final price is price minus discount; for example "100000" minus "20000" gives
                // 80000, shown as "Rp " plus the formatted value.
                int int_stree2 = ClassLib.konv_str_int(modelVoucherPriceExpen.getPrice()) - ClassLib.konv_str_int(modelVoucherPriceExpen.getDiscount());
                bindingViewHolder4.binding.priceNormal.setPaintFlags(bindingViewHolder4.binding.priceNormal.getPaintFlags() | 16);
                bindingViewHolder4.binding.priceFinal.setText("Rp " + ClassLib.currencyFormat(ClassLib.konv_int_str(Integer.valueOf(int_stree2))));
                ModelVoucherPriceExpen modelVoucherPriceExpen2 = (ModelVoucherPriceExpen) this.items.get(i);
                // For viewType 9 this reads the total from extraValue's database and toggles the
                // constructor's button in dataHelper.
                updateButtonState();
                // Stock above zero shows the quantity controls; zero or less shows the sold-out
                // text instead.
                if (ClassLib.konv_str_int(modelVoucherPriceExpen2.getStock()) > 0) {
                    bindingViewHolder4.binding.plusMinusLayout.setVisibility(View.VISIBLE);
                    bindingViewHolder4.binding.soldOutText.setVisibility(View.GONE);
                } else {
                    bindingViewHolder4.binding.plusMinusLayout.setVisibility(View.GONE);
                    bindingViewHolder4.binding.soldOutText.setVisibility(View.VISIBLE);
                }
                // Each bind starts the controls with minus disabled and plus enabled.
                setButtonStyle(bindingViewHolder4.binding.minusButton, false);
                setButtonStyle(bindingViewHolder4.binding.plusButton, true);

                // Both listeners share the holder and model; the last argument is 0 for plus and 1
                // for minus.
                bindingViewHolder4.binding.plusButton.setOnClickListener(new QuantityClickListener(this, bindingViewHolder4, modelVoucherPriceExpen2, 0));
                bindingViewHolder4.binding.minusButton.setOnClickListener(new QuantityClickListener(this, bindingViewHolder4, modelVoucherPriceExpen2, 1));
                return;
            default:
                // Waiting-review row: the same order-type mapping as the review branch, written
                // into imageSecond and textThird, plus a banner image.
                LayoutViewHolder layoutViewHolder = (LayoutViewHolder) viewHolder;

                ModelWaitingReview modelWaitingReview = (ModelWaitingReview) this.items.get(i);

                // Again compared via equals on the returned value, so a null type_order throws;
                // any unlisted type leaves the icon and label as they were.
                if (modelWaitingReview.getType_order().equals("event_online")) {
                    ((ImageView) layoutViewHolder.data.imageSecond).setImageResource(R.drawable.ic_videocam);
                    ((TextView) layoutViewHolder.data.textThird).setText("Online Event");
                } else if (modelWaitingReview.getType_order().equals("event_offline")) {

                    ((ImageView) layoutViewHolder.data.imageSecond).setImageResource(R.drawable.ic_ticket_offline);
                    ((TextView) layoutViewHolder.data.textThird).setText("Offline Event");
                } else if (modelWaitingReview.getType_order().equals("expen")) {

                    ((ImageView) layoutViewHolder.data.imageSecond).setImageResource(R.drawable.ic_attraction);
                    ((TextView) layoutViewHolder.data.textThird).setText(R.string.attraction);
                } else if (modelWaitingReview.getType_order().equals("hotel")) {

                    ((ImageView) layoutViewHolder.data.imageSecond).setImageResource(R.drawable.ic_hotel);
                    ((TextView) layoutViewHolder.data.textThird).setText(R.string.hotel);
                }

                ((TextView) layoutViewHolder.data.textSecond).setText(modelWaitingReview.getTitle());

                // The banner loads through Glide with the outline color as both placeholder and
                // error image. It caches all data on disk but skips the memory cache, so each bind
                // reloads from disk or network. The request is then handed to
                // CommonUtils.applyCircleCrop and loaded into imageFirst.
                CommonUtils.applyCircleCrop(Glide.with((layoutViewHolder.owner).context)
                        .load(modelWaitingReview.getImg())
                        .apply((((RequestOptions.placeholderOf(R.color.outline).error(R.color.outline))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)).skipMemoryCache(true)).dontTransform()))
                        .into(layoutViewHolder.data.imageFirst);

                // The click carries the selector 8 and the model, and the tag exposes the model on
                // the view.
                layoutViewHolder.itemView.setOnClickListener(new MultiClickListener(layoutViewHolder, 8, modelWaitingReview));
                layoutViewHolder.itemView.setTag(this.items.get(i));
                return;
        }
    }

    /**
     * May run many times per adapter, once per holder, and each call replaces the shared helper
     * fields, so the objects created last are the ones every holder sees at bind time. Each branch
     * inflates with attachToRoot false, because RecyclerView attaches the item view itself.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        switch (this.viewType) {
            case 0:
                // The parent is passed so the root gets layout params from the RecyclerView, but
                // the view is not attached to it.
                View layoutInflater = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_search_destination_flight, recyclerView, false);
                // missingId is updated before each check, so if a call returns null the exception
                // names that exact id.
                int missingId = R.id.tv_description;

                TextView textView = (TextView) c_2.i(missingId, layoutInflater);
                if (textView != null) {
                    missingId = R.id.tv_title;

                    TextView textView2 = (TextView) c_2.i(missingId, layoutInflater);
                    if (textView2 != null) {
                        this.binding = new ItemInfoBinding((LinearLayout) layoutInflater, textView, textView2, 1);
                        // A new BottomSheetDialog is made on every holder creation and replaces
                        // the previous one in dataHelper.
                        this.dataHelper = new BottomSheetDialog(this.context);
                        return new FlightDestinationViewHolder(this, (ItemInfoBinding) this.binding);
                    }
                }
                // Reached only when some required child id was absent; getResourceName gives the
                // id's full resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(layoutInflater.getResources().getResourceName(missingId)));
            case 1:
                View layoutInflater2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_age, recyclerView, false);
                int missingId2 = R.id.imageView6;

                ImageView imageView6 = (ImageView) c_2.i(missingId2, layoutInflater2);
                if (imageView6 != null) {
                    missingId2 = R.id.lay_select;

                    LinearLayout linearLayout = (LinearLayout) c_2.i(missingId2, layoutInflater2);
                    if (linearLayout != null) {
                        missingId2 = R.id.linearLayout4;

                        LinearLayout linearLayout2 = (LinearLayout) c_2.i(missingId2, layoutInflater2);
                        if (linearLayout2 != null) {
                            missingId2 = R.id.tv_select;

                            TextView textView3 = (TextView) c_2.i(missingId2, layoutInflater2);
                            if (textView3 != null) {
                                missingId2 = R.id.tv_title;

                                TextView textView4 = (TextView) c_2.i(missingId2, layoutInflater2);
                                if (textView4 != null) {
                                    missingId2 = R.id.tv_year;

                                    TextView textView5 = (TextView) c_2.i(missingId2, layoutInflater2);
                                    if (textView5 != null) {
                                        this.binding = new ItemQuestionBinding((ConstraintLayout) layoutInflater2, linearLayout, linearLayout2, textView3, textView4, textView5);
                                        this.dataHelper = new BottomSheetDialog(this.context);
                                        // The previous handle's database is closed before a new
                                        // one is opened, so repeated holder creation does not pile
                                        // up open databases; all holders read auxHelper at bind
                                        // time and so use the newest handle.
                                        if (this.auxHelper != null) {
                                            ((LocalDatabaseAccess) this.auxHelper).database.close();
                                        }
                                        // A new LocalDatabaseAccess is made with the constant 3
                                        // and opened before any bind queries it.
                                        this.auxHelper = new LocalDatabaseAccess(this.context, 3);
                                        ((LocalDatabaseAccess) this.auxHelper).open();
                                        return new GuestAgeViewHolder(this, (ItemQuestionBinding) this.binding);
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(layoutInflater2.getResources().getResourceName(missingId2)));
            case 2:
                View layoutInflater3 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_my_review, recyclerView, false);
                int missingId3 = R.id.iv_icon_type;
                ImageView imageView = (ImageView) c_2.i(missingId3, layoutInflater3);
                if (imageView != null) {
                    missingId3 = R.id.lay_title_type;

                    LinearLayout linearView = (LinearLayout) c_2.i(missingId3, layoutInflater3);
                    if (linearView != null) {
                        missingId3 = R.id.ratingbar;

                        RatingBar ratingBar = (RatingBar) c_2.i(missingId3, layoutInflater3);
                        if (ratingBar != null) {
                            missingId3 = R.id.tv_date;

                            TextView textView6 = (TextView) c_2.i(missingId3, layoutInflater3);
                            if (textView6 != null) {
                                missingId3 = R.id.tv_qty;

                                TextView textView7 = (TextView) c_2.i(missingId3, layoutInflater3);
                                if (textView7 != null) {
                                    missingId3 = R.id.tv_review;

                                    TextView textView8 = (TextView) c_2.i(missingId3, layoutInflater3);
                                    if (textView8 != null) {
                                        missingId3 = R.id.tv_tittle_my_order;

                                        TextView textView9 = (TextView) c_2.i(missingId3, layoutInflater3);
                                        if (textView9 != null) {
                                            missingId3 = R.id.tv_tittle_type;

                                            TextView textView10 = (TextView) c_2.i(missingId3, layoutInflater3);
                                            if (textView10 != null) {
                                                missingId3 = R.id.view17;

                                                View _view = c_2.i(missingId3, layoutInflater3);
                                                if (_view != null) {
                                                    this.binding = new NineViewBinding((LinearLayout) layoutInflater3, imageView, linearView, ratingBar, textView6, textView7, textView8, textView9, textView10, _view);
                                                    // Preferences are opened from the file named by
                                                    // Config.f, and two strings are read through the
                                                    // SharedPreferences interface, each defaulting to ""
                                                    // when absent.
                                                    this.dataHelper = new AppPreferences(this.context, Config.f);
                                                    this.auxHelper = ((SharedPreferences) this.dataHelper).getString(Config.a, "");
                                                    this.extraValue = ((SharedPreferences) this.dataHelper).getString(Config.g, "");
                                                    return new LinearViewHolder(this, (NineViewBinding) this.binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(layoutInflater3.getResources().getResourceName(missingId3)));
            case 3:
                View layoutInflater4 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_open_hours, recyclerView, false);
                int missingId4 = R.id.lay_today;

                LinearLayout linearLayout3 = (LinearLayout) c_2.i(missingId4, layoutInflater4);
                if (linearLayout3 != null) {
                    missingId4 = R.id.tv_date;

                    TextView textView11 = (TextView) c_2.i(missingId4, layoutInflater4);
                    if (textView11 != null) {
                        missingId4 = R.id.tv_time;

                        TextView textView12 = (TextView) c_2.i(missingId4, layoutInflater4);
                        if (textView12 != null) {
                            missingId4 = R.id.tv_today;

                            TextView textView13 = (TextView) c_2.i(missingId4, layoutInflater4);
                            if (textView13 != null) {
                                this.binding = new ItemSummaryBinding((LinearLayout) layoutInflater4, linearLayout3, textView11, textView12, textView13, 0);
                                this.dataHelper = new BottomSheetDialog(this.context);
                                this.auxHelper = new AppPreferences(this.context, Config.f);
                                // The saved language defaults to "" when unset, which makes the
                                // binding branch show English day names.
                                this.extraValue = ((AppPreferences) this.auxHelper).getString("language", "");
                                return new OpenHoursViewHolder(this, (ItemSummaryBinding) this.binding);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(layoutInflater4.getResources().getResourceName(missingId4)));
            case 4:
                View layoutInflater5 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_destination_history_car_rental, recyclerView, false);
                int missingId5 = R.id.iv_chevron;

                ImageView imageView2 = (ImageView) c_2.i(missingId5, layoutInflater5);
                if (imageView2 != null) {
                    missingId5 = R.id.lay_right;

                    LinearLayout linearLayout4 = (LinearLayout) c_2.i(missingId5, layoutInflater5);
                    if (linearLayout4 != null) {
                        missingId5 = R.id.lay_title_type;

                        LinearLayout linearView2 = (LinearLayout) c_2.i(missingId5, layoutInflater5);
                        if (linearView2 != null) {
                            missingId5 = R.id.tv_date;

                            TextView textView14 = (TextView) c_2.i(missingId5, layoutInflater5);
                            if (textView14 != null) {
                                missingId5 = R.id.tv_title;

                                TextView textView15 = (TextView) c_2.i(missingId5, layoutInflater5);
                                if (textView15 != null) {
                                    this.binding = new FilterCheckboxBinding((LinearLayout) layoutInflater5, imageView2, linearLayout4, linearView2, textView14, textView15, 3);
                                    // Closes the earlier database before replacing it, so repeated
                                    // creation keeps one live handle in extraValue.
                                    if (this.extraValue != null) {
                                        ((LocalDatabaseAccess) this.extraValue).database.close();
                                    }
                                    this.extraValue = new LocalDatabaseAccess(this.context, 8);
                                    ((LocalDatabaseAccess) this.extraValue).open();
                                    this.dataHelper = new AppPreferences(this.context, Config.f);
                                    // The PrefsEditor wraps the same AppPreferences just stored in
                                    // dataHelper.
                                    this.auxHelper = new PrefsEditor((AppPreferences) this.dataHelper);
                                    return new AdapterItemHolder(this, (FilterCheckboxBinding) this.binding);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(layoutInflater5.getResources().getResourceName(missingId5)));
            case 5:
                View layoutInflater6 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_destination_history_flight, recyclerView, false);
                int missingId6 = R.id.iv_chevron;

                ImageView imageView3 = (ImageView) c_2.i(missingId6, layoutInflater6);
                if (imageView3 != null) {
                    missingId6 = R.id.lay_right;

                    LinearLayout linearLayout5 = (LinearLayout) c_2.i(missingId6, layoutInflater6);
                    if (linearLayout5 != null) {
                        missingId6 = R.id.lay_title_type;

                        LinearLayout linearView3 = (LinearLayout) c_2.i(missingId6, layoutInflater6);
                        if (linearView3 != null) {
                            missingId6 = R.id.tv_date;

                            TextView textView16 = (TextView) c_2.i(missingId6, layoutInflater6);
                            if (textView16 != null) {
                                missingId6 = R.id.tv_room;

                                TextView textView17 = (TextView) c_2.i(missingId6, layoutInflater6);
                                if (textView17 != null) {
                                    missingId6 = R.id.tv_title;

                                    TextView textView18 = (TextView) c_2.i(missingId6, layoutInflater6);
                                    if (textView18 != null) {
                                        this.binding = new RowTextBinding((LinearLayout) layoutInflater6, textView16, textView17, textView18, 0);
                                        if (this.extraValue != null) {
                                            ((LocalDatabaseAccess) this.extraValue).database.close();
                                        }
                                        this.extraValue = new LocalDatabaseAccess(this.context, 9);
                                        ((LocalDatabaseAccess) this.extraValue).open();
                                        this.dataHelper = new AppPreferences(this.context, Config.f);
                                        this.auxHelper = new PrefsEditor((AppPreferences) this.dataHelper);
                                        // Unlike most holders here, PlainViewHolder receives only
                                        // the binding and no adapter reference.
                                        return new PlainViewHolder((RowTextBinding) this.binding);
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(layoutInflater6.getResources().getResourceName(missingId6)));
            case 6:
                View layoutInflater7 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_destination_history_hotel, recyclerView, false);
                int missingId7 = R.id.iv_chevron;

                ImageView imageView4 = (ImageView) c_2.i(missingId7, layoutInflater7);
                if (imageView4 != null) {
                    missingId7 = R.id.lay_right;

                    LinearLayout linearLayout6 = (LinearLayout) c_2.i(missingId7, layoutInflater7);
                    if (linearLayout6 != null) {
                        missingId7 = R.id.lay_title_type;

                        LinearLayout linearLayout7 = (LinearLayout) c_2.i(missingId7, layoutInflater7);
                        if (linearLayout7 != null) {
                            missingId7 = R.id.tv_date;

                            TextView textView19 = (TextView) c_2.i(missingId7, layoutInflater7);
                            if (textView19 != null) {
                                missingId7 = R.id.tv_room;

                                TextView textView20 = (TextView) c_2.i(missingId7, layoutInflater7);
                                if (textView20 != null) {
                                    missingId7 = R.id.tv_title;

                                    TextView textView21 = (TextView) c_2.i(missingId7, layoutInflater7);
                                    if (textView21 != null) {
                                        this.binding = new RowTextBinding((LinearLayout) layoutInflater7, textView19, textView20, textView21, 1);
                                        if (this.extraValue != null) {
                                            ((LocalDatabaseAccess) this.extraValue).database.close();
                                        }
                                        this.extraValue = new LocalDatabaseAccess(this.context, 9);
                                        ((LocalDatabaseAccess) this.extraValue).open();
                                        this.dataHelper = new AppPreferences(this.context, Config.f);
                                        this.auxHelper = new PrefsEditor((AppPreferences) this.dataHelper);
                                        return new BoundViewHolder(this, (RowTextBinding) this.binding);
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(layoutInflater7.getResources().getResourceName(missingId7)));
            case 7:
                // Each room holder creation closes the previous database and opens a new one,
                // which the bind branch and updateButtonState then use through dataHelper.
                if (this.dataHelper != null) {
                    ((LocalDatabaseAccess) this.dataHelper).database.close();
                }
                this.dataHelper = new LocalDatabaseAccess(this.context, 6);
                ((LocalDatabaseAccess) this.dataHelper).open();
                // i is the number from getItemViewType: 0 inflates the header layout and any other
                // value inflates the room layout.
                if (i == 0) {
                    return new BannerViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_room_hotel_head, recyclerView, false));
                }
                return new RoomViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_room_hotel, recyclerView, false));
            case 8:
                View layoutInflater8 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_ticket, recyclerView, false);
                int missingId8 = R.id.tv_qty;

                TextView textView22 = (TextView) c_2.i(missingId8, layoutInflater8);
                if (textView22 != null) {
                    missingId8 = R.id.tv_tittle;

                    TextView textView23 = (TextView) c_2.i(missingId8, layoutInflater8);
                    if (textView23 != null) {
                        // Only two required views are checked before the binding is built; the
                        // preferences supply the language string kept in extraValue.
                        this.binding = new PriceRangeFilter((ConstraintLayout) layoutInflater8, textView22, textView23);
                        this.dataHelper = new BottomSheetDialog(this.context);
                        this.auxHelper = new AppPreferences(this.context, Config.f);
                        this.extraValue = ((AppPreferences) this.auxHelper).getString("language", "");
                        return new PaymentDetailViewHolder((PriceRangeFilter) this.binding);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(layoutInflater8.getResources().getResourceName(missingId8)));
            case 9:
                View layoutInflater9 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_voucher_price_expen, recyclerView, false);
                int missingId9 = R.id.btn_min;

                TextView textView24 = (TextView) c_2.i(missingId9, layoutInflater9);
                if (textView24 != null) {
                    missingId9 = R.id.btn_plus;

                    TextView textView25 = (TextView) c_2.i(missingId9, layoutInflater9);
                    if (textView25 != null) {
                        missingId9 = R.id.edt_count_ticket;

                        TextView textView26 = (TextView) c_2.i(missingId9, layoutInflater9);
                        if (textView26 != null) {
                            missingId9 = R.id.lay_myvoucher;

                            LinearLayout linearLayout8 = (LinearLayout) c_2.i(missingId9, layoutInflater9);
                            if (linearLayout8 != null) {
                                missingId9 = R.id.lay_plus_minus;

                                LinearLayout linearLayout9 = (LinearLayout) c_2.i(missingId9, layoutInflater9);
                                if (linearLayout9 != null) {
                                    missingId9 = R.id.tv_price;

                                    TextView textView27 = (TextView) c_2.i(missingId9, layoutInflater9);
                                    if (textView27 != null) {
                                        missingId9 = R.id.tv_price_final;

                                        TextView textView28 = (TextView) c_2.i(missingId9, layoutInflater9);
                                        if (textView28 != null) {
                                            missingId9 = R.id.tv_sold_out;

                                            TextView textView29 = (TextView) c_2.i(missingId9, layoutInflater9);
                                            if (textView29 != null) {
                                                missingId9 = R.id.tv_title;

                                                TextView textView30 = (TextView) c_2.i(missingId9, layoutInflater9);
                                                if (textView30 != null) {
                                                    missingId9 = R.id.tv_tittle_event_appbar;

                                                    LinearLayout linearLayout10 = (LinearLayout) c_2.i(missingId9, layoutInflater9);
                                                    if (linearLayout10 != null) {
                                                        this.binding = new TenViewBinding((LinearLayout) layoutInflater9, textView24, textView25, textView26, linearLayout8, linearLayout9, textView27, textView28, textView29, textView30, linearLayout10, 6);
                                                        // Closes the earlier database so that
                                                        // updateButtonState always reads totals from the
                                                        // newest handle.
                                                        if (this.extraValue != null) {
                                                            ((LocalDatabaseAccess) this.extraValue).database.close();
                                                        }
                                                        this.extraValue = new LocalDatabaseAccess(this.context, 5);
                                                        ((LocalDatabaseAccess) this.extraValue).open();
                                                        // The holder gets only the binding; the bind branch
                                                        // reaches the adapter through this.
                                                        return new ExpenVoucherPriceViewHolder((TenViewBinding) this.binding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(layoutInflater9.getResources().getResourceName(missingId9)));
            default:
                // Default layout for any viewType above 9, showing waiting-review rows.
                View layoutInflater10 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_wait_review, recyclerView, false);
                int missingId10 = R.id.iv_banner;

                ImageView imageView5 = (ImageView) c_2.i(missingId10, layoutInflater10);
                if (imageView5 != null) {
                    missingId10 = R.id.iv_icon_type;

                    ImageView imageView8 = (ImageView) c_2.i(missingId10, layoutInflater10);
                    if (imageView8 != null) {
                        missingId10 = R.id.lay_event;

                        LinearLayout linearLayout11 = (LinearLayout) c_2.i(missingId10, layoutInflater10);
                        if (linearLayout11 != null) {
                            missingId10 = R.id.lay_tittle_type;

                            LinearLayout linearView4 = (LinearLayout) c_2.i(missingId10, layoutInflater10);
                            if (linearView4 != null) {
                                missingId10 = R.id.tv_note;

                                TextView textView31 = (TextView) c_2.i(missingId10, layoutInflater10);
                                if (textView31 != null) {
                                    missingId10 = R.id.tv_qty;

                                    ImageView imageView7 = (ImageView) c_2.i(missingId10, layoutInflater10);
                                    if (imageView7 != null) {
                                        missingId10 = R.id.tv_tittle_my_order;

                                        TextView textView32 = (TextView) c_2.i(missingId10, layoutInflater10);
                                        if (textView32 != null) {
                                            missingId10 = R.id.tv_tittle_type;

                                            TextView textView33 = (TextView) c_2.i(missingId10, layoutInflater10);
                                            if (textView33 != null) {
                                                missingId10 = R.id.view17;

                                                View _view2 = c_2.i(missingId10, layoutInflater10);
                                                if (_view2 != null) {
                                                    // The same NineViewBinding class serves this layout
                                                    // too, with a different set of child views in its
                                                    // slots.
                                                    this.binding = new NineViewBinding((LinearLayout) layoutInflater10, imageView5, imageView8, linearLayout11, linearView4, textView31, imageView7, textView32, textView33, _view2);
                                                    this.dataHelper = new AppPreferences(this.context, Config.f);
                                                    this.auxHelper = ((SharedPreferences) this.dataHelper).getString(Config.a, "");
                                                    this.extraValue = ((SharedPreferences) this.dataHelper).getString(Config.g, "");
                                                    return new LayoutViewHolder(this, (NineViewBinding) this.binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(layoutInflater10.getResources().getResourceName(missingId10)));
        }
    }

    /**
     * Enables the button and gives it the active background when the database's total order
     * quantity is above zero; otherwise it disables the button and greys it. For example, a total
     * of 0 leaves it grey and 2 enables it. viewType 7 uses dataHelper as the database and binding
     * as the button, and every other viewType uses extraValue and dataHelper; within this class
     * only the binding branches for 7 and 9 call it.
     */
    public final void updateButtonState() {
        switch (this.viewType) {
            case 7:
                // The total is queried afresh on each call, so the state follows the latest rows
                // written to the database.
                if (((LocalDatabaseAccess) this.dataHelper).getTotalOrderQty() > 0) {
                    ((View) this.binding).setEnabled(true);
                    ((View) this.binding).setBackground(ContextCompat.getDrawable(this.context, R.drawable.button_background));
                } else {
                    ((View) this.binding).setEnabled(false);
                    ((View) this.binding).setBackground(ContextCompat.getDrawable(this.context, R.drawable.grey_background));
                }
                return;
            default:
                // These casts match viewType 9's fields; extraValue must already hold the opened
                // LocalDatabaseAccess, which holder creation guarantees before any bind.
                if (((LocalDatabaseAccess) this.extraValue).getTotalOrderQty() > 0) {
                    ((View) this.dataHelper).setEnabled(true);
                    ((View) this.dataHelper).setBackground(ContextCompat.getDrawable(this.context, R.drawable.button_background));
                } else {
                    ((View) this.dataHelper).setEnabled(false);
                    ((View) this.dataHelper).setBackground(ContextCompat.getDrawable(this.context, R.drawable.grey_background));
                }
                return;
        }
    }

    /**
     * Builds the voucher price list. aux becomes the button that updateButtonState toggles, and
     * suffix is kept in auxHelper; the case 9 creation replaces neither.
     */
    public MultiItemAdapter(Context context, ArrayList arrayList, TextView aux, TextView suffix) {
        this.viewType = 9;
        this.context = context;
        this.items = arrayList;
        this.dataHelper = aux;
        this.auxHelper = suffix;
    }

    /**
     * Builds the guest age list; onCreateViewHolder's case 1 branch leaves extraValue alone, so
     * the label array set here stays for the adapter's lifetime.
     */
    public MultiItemAdapter(Context context, ArrayList arrayList) {
        this.viewType = 1;
        // 18 age labels: "<1" followed by "1" through "17".
        this.extraValue = new String[]{"<1", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17"};
        this.context = context;
        this.items = arrayList;
    }

    /**
     * Builds the hotel room list: aux becomes the button in binding, the second TextView goes to
     * auxHelper and duration to extraValue. The case 7 creation replaces only dataHelper.
     */
    public MultiItemAdapter(Context context, ArrayList arrayList, TextView aux, TextView extraValue, String duration) {
        this.viewType = 7;
        this.context = context;
        this.items = arrayList;
        this.binding = aux;
        this.auxHelper = extraValue;
        this.extraValue = duration;
    }

    /**
     * Builds the flight destination list with the activity as context; the proceed button goes to
     * auxHelper and the dialog to extraValue, and the case 0 creation replaces only binding and
     * dataHelper.
     */
    public MultiItemAdapter(FragmentActivity activity, List list, TextView buttonProses, AlertDialog dialog) {
        this.viewType = 0;
        this.context = activity;
        this.items = list;
        this.auxHelper = buttonProses;
        this.extraValue = dialog;
    }
}
