/*
 * Backs four different lists with one RecyclerView adapter, the mode being fixed by viewType at
 * construction: hotel rooms with banner headers, special performers, ticket expense rows and car
 * rental vendors. onCreateViewHolder inflates the row for that mode, checks required child views,
 * builds a binding and, as a side effect, fills the shared fields button, listener and database.
 * onBindViewHolder then reads list items and those fields to fill rows and attach click listeners.
 * In room mode database is a LocalDatabaseAccess opened on the first holder creation; its rows
 * decide each room's selected state, and its total quantity enables or disables the external buy
 * button through updateButtonState.
 */
package app.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import com.synnapps.carouselview.CarouselView;

import app.binding.NineViewBinding;
import app.callbacks.CommonUtils;
import androidx.appcompat.app.AlertDialog;
import app.binding.RatingItemBinding;
import app.listener.CarouselImageListener;
import app.service.LocalDatabaseAccess;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.ui.ImageClickHandler;
import app.binding.FilterCheckboxBinding;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelSpecialPerform;
import id.obtalor.android.app.model.ModelTicketExpen;
import id.obtalor.android.app.model.ModelVendorCarRental;
import id.obtalor.android.app.model.ModelroomHotel;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.view.ViewGroup;

/**
 * The fields are loosely typed (Object, KeyEvent.Callback), so each mode depends on the casts in
 * bind and click code matching what its constructor and onCreateViewHolder stored.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter {
    // 0: hotel rooms, 1: special performers, 2: ticket expenses, otherwise car rental vendors
    public final int viewType;
    /**
     * Used for inflating sheets, resolving colors and strings and starting Glide loads; holders
     * reach it through their own adapter reference (owner or adapter).
     */
    public final Context context;
    /**
     * Typed as KeyEvent.Callback because both View and Dialog implement it: room mode keeps the
     * TextView given to its constructor here, while the other modes overwrite it with a new
     * BottomSheetDialog on each holder creation.
     */
    public KeyEvent.Callback listener;
    /**
     * The caller's list itself is kept, not a copy, so changes the caller makes show up on the
     * next count or bind, and positions index it directly.
     */
    public final List items;
    /**
     * Room mode: the buy button that updateButtonState enables or disables; other modes: the
     * binding of the most recently created row.
     */
    public Object button;
    /**
     * Rooms and tickets: a LocalDatabaseAccess created lazily; performers: the String shown as the
     * detail sheet title; vendors: the AlertDialog created with the last holder.
     */
    public Object database;

    /**
     * Room mode: btnBuy becomes button and ll7 is kept in listener, while database stays null
     * until the first onCreateViewHolder opens it, so updateButtonState needs a holder to have
     * been created first.
     */
    public MultiTypeAdapter(Context context, ArrayList tvProductName, View btnBuy, TextView ll7) {
        this.viewType = 0;
        this.context = context;
        this.items = tvProductName;
        this.listener = ll7;
        this.button = btnBuy;
    }

    /**
     * Performer mode: id_company is kept in database and later shown as the title of the performer
     * detail sheet built by DetailSheetClickListener.
     */
    public MultiTypeAdapter(Context context, ArrayList is, String id_company) {
        this.viewType = 1;
        this.context = context;
        this.items = is;
        this.database = id_company;
    }

    /**
     * Mode comes from the caller: 2 gives ticket expense rows and any value other than 0, 1 or 2
     * gives vendor rows.
     */
    public MultiTypeAdapter(Context context, ArrayList list, int mode) {
        this.viewType = mode;
        this.context = context;
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        // Every mode returns the size of items.
        int mode = this.viewType;
        List list = this.items;
        switch (mode) {
            case 0:
                return list.size();
            case 1:
                return list.size();
            case 2:
                return list.size();
            default:
                return list.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Only room mode distinguishes types: 0 for a RoomHotelModel entry (the banner header) and
        // 1 for any other item (a room row); every other mode returns 0 for all rows.
        switch (this.viewType) {
            case 0:
                return !(this.items.get(position) instanceof RoomHotelModel) ? 1 : 0;
            default:
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch below casts holder to the class that this mode's onCreateViewHolder returns.
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
        int mode = this.viewType;
        List list = this.items;
        switch (mode) {
            case 0:
                // Refreshes the buy button from the database total on each room-mode bind, before
                // this row's own state is set.
                updateButtonState();
                boolean isBanner = holder instanceof BannerHolder;
                if (!isBanner) {
                    ModelroomHotel modelroomHotel = (ModelroomHotel) list.get(position);
                    RoomViewHolder2 roomViewHolder2 = (RoomViewHolder2) holder;
                    ModelroomHotel modelroomHotel2 = (ModelroomHotel) list.get(position);
                    // Starting visibility comes from the model's selected flag (8 is View.GONE, 0
                    // is View.VISIBLE); the database check just below overrides it.
                    int selectVisibility = modelroomHotel2.isDiPilih() ? 8 : 0;
                    View view = roomViewHolder2.selectButton;
                    view.setVisibility(selectVisibility);
                    int stepperVisibility = modelroomHotel2.isDiPilih() ? 0 : 8;
                    View view2 = roomViewHolder2.plusMinusLayout;
                    view2.setVisibility(stepperVisibility);
                    // Rows stored under this room id decide selection: any row makes the room
                    // count as picked, showing the stepper and using the row count as the
                    // quantity, e.g. three stored rows show "3".
                    Cursor cursor = ((LocalDatabaseAccess) this.database).queryTicketsByKey(modelroomHotel.getId());
                    TextView textView = roomViewHolder2.ticketCount;
                    if (cursor.getCount() > 0) {
                        cursor.moveToNext();
                        textView.setText("" + cursor.getCount());
                        view.setVisibility(View.GONE);
                        view2.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                        updateButtonState();
                    } else {
                        view.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                        updateButtonState();
                    }
                    // Closed once its count has been read, so that each bind releases its cursor.
                    cursor.close();
                    // Select uses RoomSelectClickListener kind 0 and minus uses kind 1, both with
                    // the position, while plus uses ClickHandler kind 4 without it.
                    view.setOnClickListener(new RoomSelectClickListener(this, roomViewHolder2, position, modelroomHotel, 0));
                    roomViewHolder2.plusButton.setOnClickListener(new ClickHandler(this, roomViewHolder2, modelroomHotel, 4));
                    roomViewHolder2.minusButton.setOnClickListener(new RoomSelectClickListener(this, roomViewHolder2, position, modelroomHotel, 1));
                    roomViewHolder2.roomName.setText(modelroomHotel.getRoom_name());
                    roomViewHolder2.roomSize.setText(modelroomHotel.getRoom_size() + " m2");
                    // Wifi and refund treat "1" as yes and color the icon and text green,
                    // otherwise the primary text color; a null flag throws NullPointerException
                    // here.
                    boolean equals = modelroomHotel.getWifi().equals("1");
                    Context context = this.context;
                    ImageView imageView = roomViewHolder2.wifiIcon;
                    TextView textView2 = roomViewHolder2.wifiText;
                    if (equals) {
                        imageView.setColorFilter(ContextCompat.getColor(context, R.color.green), PorterDuff.Mode.SRC_IN);
                        textView2.setTextColor(context.getResources().getColor(R.color.green));
                    } else {
                        imageView.setColorFilter(ContextCompat.getColor(context, R.color.colorTextPrimary), PorterDuff.Mode.SRC_IN);
                        textView2.setTextColor(context.getResources().getColor(R.color.colorTextPrimary));
                    }
                    // Breakfast treats "0" as none; any other value is shown as a pax count, e.g.
                    // "2" gives the breakfast label plus " (2 Pax)".
                    boolean equals2 = modelroomHotel.getBreakfast().equals("0");
                    ImageView imageView2 = roomViewHolder2.breakfastIcon;
                    TextView textView3 = roomViewHolder2.breakfastText;
                    if (equals2) {
                        imageView2.setColorFilter(ContextCompat.getColor(context, R.color.colorTextPrimary), PorterDuff.Mode.SRC_IN);
                        textView3.setTextColor(context.getResources().getColor(R.color.colorTextPrimary));
                        textView3.setText(context.getString(R.string.breakfast));
                    } else {
                        imageView2.setColorFilter(ContextCompat.getColor(context, R.color.green), PorterDuff.Mode.SRC_IN);
                        textView3.setTextColor(context.getResources().getColor(R.color.green));
                        textView3.setText(context.getString(R.string.breakfast) + " (" + modelroomHotel.getBreakfast() + " Pax)");
                    }
                    boolean equals3 = modelroomHotel.getRefund().equals("1");
                    ImageView imageView3 = roomViewHolder2.refundableIcon;
                    TextView textView4 = roomViewHolder2.refundableText;
                    if (equals3) {
                        imageView3.setColorFilter(ContextCompat.getColor(context, R.color.green), PorterDuff.Mode.SRC_IN);
                        textView4.setTextColor(context.getResources().getColor(R.color.green));
                    } else {
                        imageView3.setColorFilter(ContextCompat.getColor(context, R.color.colorTextPrimary), PorterDuff.Mode.SRC_IN);
                        textView4.setTextColor(context.getResources().getColor(R.color.colorTextPrimary));
                    }
                    // A discount above 0 shows the saved badge here and, below, the normal price
                    // as well.
                    if (ClassLib.konv_str_int(modelroomHotel.getDiscount()) > 0) {
                        roomViewHolder2.savedLayout.setVisibility(View.VISIBLE);
                    } else {
                        roomViewHolder2.savedLayout.setVisibility(View.GONE);
                    }
                    roomViewHolder2.savedText.setText(modelroomHotel.getSaved() + " %");
                    TextView textView5 = roomViewHolder2.normalPrice;
                    if (ClassLib.konv_str_int(modelroomHotel.getDiscount()) > 0) {
                        textView5.setVisibility(View.VISIBLE);
                        textView5.setText("Rp " + ClassLib.currencyFormat(modelroomHotel.getPrice()));
                    } else {
                        textView5.setVisibility(View.GONE);
                    }
                    // 16 is Paint.STRIKE_THRU_TEXT_FLAG, so the normal price is struck through
                    // whenever it is visible.
                    textView5.setPaintFlags(textView5.getPaintFlags() | 16);
                    // The final price is price minus discount, e.g. price "500000" and discount
                    // "50000" pass 450000 to currencyFormat, shown after "Rp ".
                    roomViewHolder2.finalPrice.setText("Rp " + ClassLib.currencyFormat(ClassLib.konv_int_str(ClassLib.konv_str_int(modelroomHotel.getPrice()) - ClassLib.konv_str_int(modelroomHotel.getDiscount()))));
                    roomViewHolder2.seeDetail.setOnClickListener(new RoomDetailClickListener(modelroomHotel));
                    return;
                }
                // Banner path: the header item's room type name becomes the title and its image
                // list drives the carousel.
                ModelroomHotel modelroomHotel3 = (RoomHotelModel) list.get(position);
                BannerHolder bannerHolder = (BannerHolder) holder;
                TextView textView6 = bannerHolder.titleView;
                String room_type_name = modelroomHotel3.getRoom_type_name();
                textView6.setText(room_type_name);
                ArrayList list_img = modelroomHotel3.getList_img();
                int size = list_img.size();
                TextView textView7 = bannerHolder.pageView;
                // With no images the page counter is hidden and the carousel gets no listeners or
                // page count.
                if (size <= 0 || list_img.isEmpty()) {
                    textView7.setVisibility(View.GONE);
                } else {
                    textView7.setVisibility(View.VISIBLE);
                    CarouselView carouselView = bannerHolder.carousel;
                    // CarouselImageListener kind 11 gets the image list and ImageClickHandler kind
                    // 22 gets this adapter.
                    carouselView.setImageListener(new CarouselImageListener(this, list_img, 11));
                    carouselView.setPageCount(list_img.size());
                    carouselView.setImageClickListener(new ImageClickHandler(22, this));
                    // The counter starts at page one of the list size, e.g. 4 images show "1/4";
                    // PageCounterListener is given the holder and the list for later page changes.
                    textView7.setText("1/" + list_img.size());
                    carouselView.addOnPageChangeListener(new PageCounterListener(bannerHolder, list_img, 1));
                }
                return;
            case 1:
                // Performer row: name, description and a circle-cropped image, with a tap passing
                // type 4, which DetailSheetClickListener handles in its default branch.
                ConstraintHolder constraintHolder = (ConstraintHolder) holder;
                ModelSpecialPerform modelSpecialPerform = (ModelSpecialPerform) list.get(position);
                FilterCheckboxBinding filterCheckboxBinding = constraintHolder.binding;
                filterCheckboxBinding.nameText.setText(modelSpecialPerform.getName());
                filterCheckboxBinding.descriptionText.setText(modelSpecialPerform.getDescription());
                // The image request matches the one in the performer sheet: outline placeholder,
                // profile icon on error, all data cached on disk and no memory cache.
                CommonUtils.applyCircleCrop(Glide.with(constraintHolder.adapter.context).load(modelSpecialPerform.getImg()).apply(RequestOptions.placeholderOf(R.color.outline).error(R.drawable.ic_profile_empty).diskCacheStrategy(cacheStrategy).skipMemoryCache(true).dontTransform())).into(filterCheckboxBinding.valueView);
                constraintHolder.itemView.setOnClickListener(new DetailSheetClickListener(this, position, 4));
                return;
            case 2:
                ItemBindingHolder itemBindingHolder = (ItemBindingHolder) holder;
                ModelTicketExpen modelTicketExpen = (ModelTicketExpen) list.get(position);
                RatingItemBinding ratingItemBinding = itemBindingHolder.binding;
                TextView textView8 = ratingItemBinding.ticketText;
                Context context2 = itemBindingHolder.owner.context;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(context2.getString(R.string.ticket));
                sb2.append(" ");
                // Rows are numbered from the holder's adapter position plus one, so the first row
                // reads the ticket label followed by " 1".
                sb2.append(itemBindingHolder.getAdapterPosition() + 1);
                textView8.setText(sb2.toString());
                ratingItemBinding.ticketTitleText.setText(modelTicketExpen.getTitle_ticket());
                // MultiClickListener kind 1 gets the holder and this ticket.
                itemBindingHolder.itemView.setOnClickListener(new MultiClickListener(itemBindingHolder, 1, modelTicketExpen));
                ModelTicketExpen currentTicket = (ModelTicketExpen) list.get(position);
                return;
            default:
                // Vendor row: title, price after "Rp " and image, with a tap passing the vendor
                // model itself to ClickDispatcher kind 7.
                CardViewHolder cardViewHolder = (CardViewHolder) holder;
                ModelVendorCarRental modelVendorCarRental = (ModelVendorCarRental) list.get(position);
                NineViewBinding formBinding2 = cardViewHolder.binding;
                ((TextView) formBinding2.toolbar).setText(modelVendorCarRental.getTitle());
                formBinding2.textFirst.setText("Rp " + ClassLib.currencyFormat(modelVendorCarRental.getPrice()));
                ImageView imageFirst = formBinding2.imageFirst;
                // The override uses the image view's current width and height at bind time; the
                // request keeps the memory cache and uses immediate priority, PNG encoding and
                // centerInside.
                Glide.with(cardViewHolder.owner.context).load(modelVendorCarRental.getImg()).apply(new RequestOptions().diskCacheStrategy(cacheStrategy).skipMemoryCache(false).dontTransform().dontAnimate().priority(Priority.IMMEDIATE).encodeFormat(Bitmap.CompressFormat.PNG).centerInside().override(imageFirst.getWidth(), imageFirst.getHeight())).into(imageFirst);
                cardViewHolder.itemView.setOnClickListener(new ClickDispatcher(7, modelVendorCarRental));
                return;
        }
    }

    /**
     * Creates the holder for the current mode and replaces button and listener, and in some modes
     * database, as a side effect. Those fields therefore reflect the most recently created row, not
     * any one position.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        int mode = this.viewType;
        Context context = this.context;
        switch (mode) {
            case 0:
                // The first call in mode 0 makes a LocalDatabaseAccess that later calls reuse. It is
                // opened before returning so that g() and updateButtonState can query it.
                if (this.database == null) {
                    this.database = new LocalDatabaseAccess(context, 6);
                    ((LocalDatabaseAccess) this.database).open();
                }
                // itemType 0 from getItemViewType means the banner header layout and any other
                // value means a room row.
                if (itemType == 0) {
                    return new BannerHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_room_hotel_head, viewGroup, false));
                }
                return new RoomViewHolder2(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_room_hotel, viewGroup, false));
            case 1:
                this.button = FilterCheckboxBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                // A new sheet is made for each holder because DetailSheetClickListener dismisses
                // listener before replacing it, so the field must be non-null by the first click.
                this.listener = new BottomSheetDialog(context);
                return new ConstraintHolder(this, (FilterCheckboxBinding) this.button);
            case 2:
                View inflateChild = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ticket_expen, viewGroup, false);
                // Each required child id is passed in turn to c_2.i and a null result ends the
                // chain; missingTicketViewId holds the id under check, so the exception below
                // names that id.
                int missingTicketViewId = R.id.tv_show_qrcode;
                TextView textView = (TextView) com.bumptech.glide.c_2.i(R.id.tv_show_qrcode, inflateChild);
                if (textView != null) {
                    missingTicketViewId = R.id.tv_ticket;
                    TextView textView2 = (TextView) com.bumptech.glide.c_2.i(R.id.tv_ticket, inflateChild);
                    if (textView2 != null) {
                        missingTicketViewId = R.id.tv_ticket_title;
                        TextView textView3 = (TextView) com.bumptech.glide.c_2.i(R.id.tv_ticket_title, inflateChild);
                        if (textView3 != null) {
                            this.button = new RatingItemBinding((ConstraintLayout) inflateChild, textView, textView2, textView3, 23);
                            this.listener = new BottomSheetDialog(context);
                            // Opened once, on the first ticket row, and reused by later holders.
                            if (this.database == null) {
                                this.database = new LocalDatabaseAccess(context, 10);
                                ((LocalDatabaseAccess) this.database).open();
                            }
                            return new ItemBindingHolder(this, (RatingItemBinding) this.button);
                        }
                    }
                }
                // Reached only when a required view came back null; the message ends with the
                // resource name of the id under check.
                throw new NullPointerException("Missing required view with ID: ".concat(inflateChild.getResources().getResourceName(missingTicketViewId)));
            default:
                View inflateChild2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_vendor_car_rental, viewGroup, false);
                // Same check for the nine child views of the vendor card, in the order they are
                // passed to NineViewBinding.
                int missingVendorViewId = R.id.iv_banner;
                ImageView imageView = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_banner, inflateChild2);
                if (imageView != null) {
                    missingVendorViewId = R.id.tv_clear;
                    LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.c_2.i(R.id.tv_clear, inflateChild2);
                    if (linearLayout != null) {
                        missingVendorViewId = R.id.tv_clear2;
                        LinearLayout linearLayout2 = (LinearLayout) com.bumptech.glide.c_2.i(R.id.tv_clear2, inflateChild2);
                        if (linearLayout2 != null) {
                            missingVendorViewId = R.id.tv_clear3;
                            LinearLayout linearLayout3 = (LinearLayout) com.bumptech.glide.c_2.i(R.id.tv_clear3, inflateChild2);
                            if (linearLayout3 != null) {
                                missingVendorViewId = R.id.tv_clear4;
                                LinearLayout linearLayout4 = (LinearLayout) com.bumptech.glide.c_2.i(R.id.tv_clear4, inflateChild2);
                                if (linearLayout4 != null) {
                                    missingVendorViewId = R.id.tv_clear5;
                                    LinearLayout linearLayout5 = (LinearLayout) com.bumptech.glide.c_2.i(R.id.tv_clear5, inflateChild2);
                                    if (linearLayout5 != null) {
                                        missingVendorViewId = R.id.tv_price;
                                        TextView textView4 = (TextView) com.bumptech.glide.c_2.i(R.id.tv_price, inflateChild2);
                                        if (textView4 != null) {
                                            missingVendorViewId = R.id.tv_rating_total;
                                            TextView textView5 = (TextView) com.bumptech.glide.c_2.i(R.id.tv_rating_total, inflateChild2);
                                            if (textView5 != null) {
                                                missingVendorViewId = R.id.tv_title;
                                                TextView textView6 = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title, inflateChild2);
                                                if (textView6 != null) {
                                                    // NineViewBinding gets the card root and the nine
                                                    // children in the order they were checked.
                                                    this.button = new NineViewBinding((CardView) inflateChild2, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, textView4, textView5, textView6);
                                                    this.listener = new BottomSheetDialog(context);
                                                    // Here database holds whatever AlertDialog.Builder.create()
                                                    // returns rather than a LocalDatabaseAccess, so
                                                    // updateButtonState must not run in this mode.
                                                    this.database = new AlertDialog.Builder(context).create();
                                                    // CardViewHolder keeps this adapter as owner, which
                                                    // onBindViewHolder reads for the Glide context.
                                                    return new CardViewHolder(this, (NineViewBinding) this.button);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a vendor child view came back null, naming the id under check
                // in the same way as the ticket branch.
                throw new NullPointerException("Missing required view with ID: ".concat(inflateChild2.getResources().getResourceName(missingVendorViewId)));
        }
    }

    /**
     * Enables the buy button with the normal background when the database's total order quantity
     * is above 0, and otherwise disables it with a grey background, e.g. totals 0 and 2 give
     * disabled and enabled. Needs database to be a LocalDatabaseAccess and button to be a View,
     * which holds in room mode once a holder has been created.
     */
    public final void updateButtonState() {
        if (((LocalDatabaseAccess) this.database).getTotalOrderQty() > 0) {
            ((View) this.button).setEnabled(true);
            ((View) this.button).setBackground(ContextCompat.getDrawable(this.context, R.drawable.button_background));
        } else {
            ((View) this.button).setEnabled(false);
            ((View) this.button).setBackground(ContextCompat.getDrawable(this.context, R.drawable.grey_background));
        }
    }
}
