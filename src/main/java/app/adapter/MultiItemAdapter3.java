/*
 * RecyclerView adapter whose row kind is fixed once by the viewType given to the constructor:
 * refund entries for 0, rating rows in three layouts for 1 to 3, hotel reviews for 4, and
 * destination search results for any other value. onCreateViewHolder inflates that kind's layout,
 * null-checks each required child view, builds a binding and wraps it in the matching holder;
 * onBindViewHolder casts the holder back to that class and fills it from the model at the
 * position. Both switches read the same field, so their cases must stay in step or the cast in
 * onBindViewHolder throws. Creating a holder also refills some of the shared Object fields with
 * dialogs, preferences and stored strings, replacing values set by the constructor or by earlier
 * holders.
 */
package app.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemInfoBinding;
import androidx.appcompat.app.AlertDialog;
import app.binding.FollowingItemBinding;
import app.listener.DefaultClickListener;
import prefs.AppPreferences;
import prefs.PrefsEditor;
import app.binding.RatingItemBinding;
import app.binding.ItemRoomHotelOrderDetailBinding;
import app.ui.click.ClickRouter;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelDestinationHotel;
import id.obtalor.android.app.model.ModelMyRefund;
import id.obtalor.android.app.model.ModelRating;
import id.obtalor.android.app.model.ModelReview;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import java.util.List;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class MultiItemAdapter3 extends RecyclerView.Adapter {

    /**
     * Used to resolve strings and colors while binding and to build the dialogs and preferences
     * when holders are created.
     */
    public final Context context;
    /**
     * Fixed for the adapter's life; it selects both the inflated layout and the bind branch for
     * every row, because the type argument RecyclerView passes to onCreateViewHolder is never
     * consulted.
     */
    public final int viewType;
    /**
     * The caller's list, held by reference with no copy; its elements must be ModelMyRefund for
     * viewType 0, ModelRating for 1 to 3, ModelReview for 4 and ModelDestinationHotel otherwise,
     * or the cast in onBindViewHolder throws ClassCastException.
     */
    public final List items;
    /**
     * Holds the first TextView from the seven-argument constructor; a holder created for viewType
     * 0 to 4 replaces it with a new BottomSheetDialog.
     */
    public KeyEvent.Callback helper;
    /**
     * Last binding built by onCreateViewHolder; each holder also receives its binding directly, so
     * this field only refers to the most recently created row.
     */
    public Object binding;
    /**
     * A TextView from the constructor, a non-cancelable ProgressDialog after a refund holder is
     * made, or the boxed login_status flag after a rating or review holder is made.
     */
    public Object loading;
    /**
     * Constructor TextView at first, then the stored TOKEN_KEY string for refunds or the AUTH_KEY
     * string for rating and review rows; a missing key gives an empty string.
     */
    public Object userToken;
    /**
     * Constructor TextView at first, then the stored EMAIL_KEY string whenever a holder for
     * viewType 0 to 4 is created.
     */
    public Object userEmail;
    /**
     * NAME_KEY string after a refund holder, TOKEN_KEY string after a rating or review holder, and
     * a PrefsEditor after a destination holder.
     */
    public Object userName;
    /**
     * The AlertDialog from the constructor, a newly built AlertDialog for refunds, or a
     * PrefsEditor wrapping prefs for rating and review rows.
     */
    public Object session;
    /**
     * Null until the first holder is created; it is then rebuilt from Config.PREFS_NAME on every
     * holder creation.
     */
    public AppPreferences prefs;

    /**
     * Fixes viewType at 5, which falls to the default destination branch; the four TextViews and
     * the dialog go into helper, loading, userToken, userEmail and session, and because that
     * branch replaces only prefs, userName and binding, these fields keep the constructor's
     * objects.
     */
    public MultiItemAdapter3(Context context, ArrayList list, TextView textView, TextView textView2, TextView textView3, TextView textView4, AlertDialog appDialog) {
        super();
        this.viewType = 5;
        this.context = context;
        this.items = list;
        this.helper = textView;
        this.loading = textView2;
        this.userToken = textView3;
        this.userEmail = textView4;
        this.session = appDialog;
    }

    /**
     * The value i picks the row kind: 0 refunds, 1 to 3 ratings, 4 reviews, anything else
     * destinations; helper, session and the other shared Object fields stay null until the first
     * holder is created.
     */
    public MultiItemAdapter3(Context context, ArrayList arrayList, int i) {
        super();
        this.viewType = i;
        this.context = context;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        // One row per list element, with no extra header or footer rows.
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                RowViewHolder refundViewHolder = (RowViewHolder) holder;
                List items = this.items;
                ModelMyRefund modelMyRefund = (ModelMyRefund) items.get(position);
                MultiItemAdapter3 multiItemAdapter3 = refundViewHolder.adapter;
                refundViewHolder.binding.title.setText(modelMyRefund.getTitle());
                // Shows the localized estimated_refund label, then " : Rp " and the nominal
                // formatted by ClassLib.currencyFormat.
                refundViewHolder.binding.nominal.setText(multiItemAdapter3.context.getString(R.string.estimated_refund) + " : Rp " + ClassLib.currencyFormat(modelMyRefund.getNominal()));

                // An empty status hides the label with INVISIBLE, which keeps its space in the
                // layout; any non-empty status makes it visible.
                if (!modelMyRefund.getStatus().isEmpty()) {
                    refundViewHolder.binding.status.setVisibility(View.VISIBLE);
                    // Stays empty, and the text color is not changed by this pass, when the status
                    // is non-empty but not one of "1" to "5".
                    String str = "";
                    // Status and approvement combine: for each status "1" to "5", approvement "1"
                    // picks a status-specific label and color and any other approvement gives
                    // "Cancel". Example: status "2" with approvement "1" shows orange "Refund
                    // Processed"; with approvement "0" it shows "Cancel" in colorTextSecondary,
                    // while other statuses show "Cancel" in outline.
                    if (modelMyRefund.getStatus().equals("1")) {
                        if (modelMyRefund.getApprovement().equals("1")) {
                            refundViewHolder.binding.status.setTextColor(ContextCompat.getColor(multiItemAdapter3.context, R.color.green));
                            str = "Refunded";
                        } else {
                            refundViewHolder.binding.status.setTextColor(ContextCompat.getColor(multiItemAdapter3.context, R.color.outline));
                            str = "Cancel";
                        }
                    } else if (modelMyRefund.getStatus().equals("2")) {
                        if (modelMyRefund.getApprovement().equals("1")) {
                            refundViewHolder.binding.status.setTextColor(ContextCompat.getColor(multiItemAdapter3.context, R.color.orange));
                            str = "Refund Processed";
                        } else {
                            refundViewHolder.binding.status.setTextColor(ContextCompat.getColor(multiItemAdapter3.context, R.color.colorTextSecondary));
                            str = "Cancel";
                        }
                    } else if (modelMyRefund.getStatus().equals("3")) {
                        if (modelMyRefund.getApprovement().equals("1")) {
                            refundViewHolder.binding.status.setTextColor(ContextCompat.getColor(multiItemAdapter3.context, R.color.blueFB));
                            str = "Approv";
                        } else {
                            refundViewHolder.binding.status.setTextColor(ContextCompat.getColor(multiItemAdapter3.context, R.color.outline));
                            str = "Cancel";
                        }
                    } else if (modelMyRefund.getStatus().equals("4")) {
                        if (modelMyRefund.getApprovement().equals("1")) {
                            refundViewHolder.binding.status.setTextColor(ContextCompat.getColor(multiItemAdapter3.context, R.color.yellow));
                            str = "Waiting for Confirmation";
                        } else {
                            refundViewHolder.binding.status.setTextColor(ContextCompat.getColor(multiItemAdapter3.context, R.color.outline));
                            str = "Cancel";
                        }
                    } else if (modelMyRefund.getStatus().equals("5")) {
                        if (modelMyRefund.getApprovement().equals("1")) {
                            refundViewHolder.binding.status.setTextColor(ContextCompat.getColor(multiItemAdapter3.context, R.color.yellow));
                            str = "Submitted";
                        } else {
                            refundViewHolder.binding.status.setTextColor(ContextCompat.getColor(multiItemAdapter3.context, R.color.outline));
                            str = "Cancel";
                        }
                    }
                    refundViewHolder.binding.status.setText(str);
                } else {
                    refundViewHolder.binding.status.setVisibility(View.INVISIBLE);
                }

                // Exact, case-sensitive matches; any other order type leaves the icon and type
                // text as the layout or an earlier bind left them.
                if (modelMyRefund.getType_order().equals("event")) {
                    refundViewHolder.binding.typeIcon.setImageResource(R.drawable.ic_videocam);
                    refundViewHolder.binding.typeText.setText("Event");
                } else if (modelMyRefund.getType_order().equals("expen")) {
                    refundViewHolder.binding.typeIcon.setImageResource(R.drawable.ic_attraction);
                    refundViewHolder.binding.typeText.setText(R.string.attraction);
                } else if (modelMyRefund.getType_order().equals("hotel")) {
                    refundViewHolder.binding.typeIcon.setImageResource(R.drawable.ic_hotel);
                    refundViewHolder.binding.typeText.setText(R.string.hotel);
                }

                // Click Listener
                refundViewHolder.itemView.setOnClickListener(new ClickRouter(17, modelMyRefund));
                // The receipt icon listener is built without the refund model, unlike the row
                // listener above, which receives it.
                refundViewHolder.binding.receiptIcon.setOnClickListener(new DefaultClickListener(5));
                // END Click Listener

                return;
            case 1:
                RatingTypeViewHolder holder1 = (RatingTypeViewHolder) holder;
                List items1 = this.items;
                ModelRating modelRating = (ModelRating) items1.get(position);
                // In this holder the field named owner holds the RatingItemBinding itself, not the
                // adapter.
                RatingItemBinding cb = holder1.owner;
                cb.title.setText(modelRating.getTitle());
                // The rating string is parsed as a float for the bar and shown unchanged as text;
                // an empty or non-numeric rating makes parseFloat throw NumberFormatException.
                cb.ratingBar.setRating(Float.parseFloat(modelRating.getRating()));
                cb.ratingText.setText(modelRating.getRating());

                ModelRating o = (ModelRating) items1.get(position);
                // The row's model is attached as the item view's tag; this branch sets no click
                // listener.
                holder1.itemView.setTag(items1.get(position));
                return;
            case 2:
                RatingLineViewHolder fragmentHolder2 = (RatingLineViewHolder) holder;
                List items2 = this.items;
                ModelRating modelRating2 = (ModelRating) items2.get(position);
                // The binding's fields are cast at use: title and rating go to two TextViews, and
                // the ProgressBar gets the rating scaled so 5 maps to 100, rounded, e.g. "4.3"
                // gives 4.3 * 100 / 5 = 86 and "3.5" gives 70; a non-numeric rating makes
                // parseDouble throw.
                app.binding.f_2 lineBinding = fragmentHolder2.fragment;
                ((TextView) lineBinding.s).setText(modelRating2.getTitle());
                ((TextView) lineBinding.r).setText(modelRating2.getRating());

                ((ProgressBar) lineBinding.q).setProgress((int) Math.round((Double.parseDouble(modelRating2.getRating()) * 100) / 5));

                ((TextView) lineBinding.r).setText(modelRating2.getRating());

                ModelRating o2 = (ModelRating) items2.get(position);
                // Same tag convention as the other rating branches, so the model can be read back
                // from the view.
                fragmentHolder2.itemView.setTag(items2.get(position));
                return;
            case 3:
                VisitRatingViewHolder bindingViewHolder2 = (VisitRatingViewHolder) holder;
                List items3 = this.items;
                ModelRating modelRating3 = (ModelRating) items3.get(position);
                // Title goes into valueText and rating into titleText; unlike branches 1 and 2 the
                // rating is only displayed, never parsed, so a non-numeric value shows without
                // error.
                ItemInfoBinding cb3 = bindingViewHolder2.binding;
                cb3.valueText.setText(modelRating3.getTitle());
                cb3.titleText.setText(modelRating3.getRating());

                ModelRating o3 = (ModelRating) items3.get(position);
                bindingViewHolder2.itemView.setTag(items3.get(position));

                return;
            case 4:
                HotelReviewViewHolder datePickerViewHolder2 = (HotelReviewViewHolder) holder;
                List items4 = this.items;
                ModelReview modelReview = (ModelReview) items4.get(position);

                // Fields are cast at use: full name, parsed rating, review text, and the date
                // formatted by ClassLib.format_date5 after a " • " separator; an empty or
                // non-numeric rating throws NumberFormatException.
                app.binding.SevenViewBinding binding = datePickerViewHolder2.binding;
                ((TextView) binding.f).setText(modelReview.getFullname());
                ((RatingBar) binding.d).setRating(Float.parseFloat(modelReview.getRating()));
                ((TextView) binding.h).setText(modelReview.getReview());
                ((TextView) binding.e).setText(" • " + ClassLib.format_date5(modelReview.getDate()));
                ModelReview o4 = (ModelReview) items4.get(position);
                datePickerViewHolder2.itemView.setTag(items4.get(position));
                return;
            // Every viewType other than 0 to 4 lands here, including the 5 fixed by the
            // seven-argument constructor.
            default:
                AdapterHolder adapterHolder = (AdapterHolder) holder;
                List items5 = this.items;
                ModelDestinationHotel modelDestinationHotel = (ModelDestinationHotel) items5.get(position);
                FollowingItemBinding lb = adapterHolder.binding;
                lb.title.setText(modelDestinationHotel.getTitle());
                lb.description.setText(modelDestinationHotel.getDescription());
                // The shown type goes through ClassLib.ucFirstWord, while the comparison below
                // uses the raw value.
                lb.type.setText(ClassLib.ucFirstWord(modelDestinationHotel.getType()));
                // Total followed by a space and the localized property word; it is set even when
                // the HOTEL case below hides it.
                lb.totalProperty.setText(modelDestinationHotel.getTotal_property() + " " + adapterHolder.adapter.context.getString(R.string.property));
                // Exact, case-sensitive match: "HOTEL" hides the count with GONE so it takes no
                // space and shows the accommodation icon, while any other type, "hotel" included,
                // shows the count with a map pin; both apply the same text_tertiary tint.
                if (modelDestinationHotel.getType().equals("HOTEL")) {
                    lb.totalProperty.setVisibility(View.GONE);
                    lb.icon.setImageResource(R.drawable.ic_accommodation);
                    lb.icon.setColorFilter(ContextCompat.getColor( adapterHolder.adapter.context,R.color.text_tertiary));
                } else {
                    lb.totalProperty.setVisibility(View.VISIBLE);
                    lb.icon.setImageResource(R.drawable.ic_map_pin);
                    lb.icon.setColorFilter(ContextCompat.getColor( adapterHolder.adapter.context,R.color.text_tertiary));
                }

                // Row clicks go to a MultiClickListener built with this holder and the row's
                // destination model.
                adapterHolder.itemView.setOnClickListener(new MultiClickListener(adapterHolder, 0, modelDestinationHotel));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (this.viewType) {
            case 0: {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_refund, parent, false);
                // The starting value covers the only check without an else, the last one on
                // view17; every other failed check overwrites it.
                int missingId = R.id.view17;
                ImageView typeIcon = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_icon_type, inflate);
                if (typeIcon != null) {
                    ImageView receiptIcon = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_menu_receipt, inflate);
                    if (receiptIcon != null) {
                        LinearLayout receiptLayout = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_receipt, inflate);
                        if (receiptLayout != null) {
                            TextView nominal = (TextView) com.bumptech.glide.c_2.i(R.id.tv_nominal, inflate);
                            if (nominal != null) {
                                TextView status = (TextView) com.bumptech.glide.c_2.i(R.id.tv_status, inflate);
                                if (status != null) {
                                    TextView title = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title, inflate);
                                    if (title != null) {
                                        TextView typeText = (TextView) com.bumptech.glide.c_2.i(R.id.tv_type, inflate);
                                        if (typeText != null) {
                                            View divider = com.bumptech.glide.c_2.i(R.id.view17, inflate);
                                            if (divider != null) {
                                                // Reached only when all eight children exist; the
                                                // layout root must be a ConstraintLayout or this
                                                // cast throws ClassCastException.
                                                this.binding = new ItemRoomHotelOrderDetailBinding((ConstraintLayout) inflate, typeIcon, receiptIcon, receiptLayout, nominal, status, title, typeText, divider, 2);
                                                // These shared objects are built anew for every
                                                // refund holder, replacing earlier ones;
                                                // setCancelable(false) keeps the back key from
                                                // dismissing the ProgressDialog.
                                                this.helper = new BottomSheetDialog(this.context);
                                                ProgressDialog progressDialog = new ProgressDialog(this.context);
                                                this.loading = progressDialog;
                                                progressDialog.setCancelable(false);
                                                // Preference reads fall back to an empty string when
                                                // a key is absent.
                                                AppPreferences prefs = new AppPreferences(context, Config.PREFS_NAME);
                                                this.prefs = prefs;
                                                this.userToken = prefs.getString(Config.TOKEN_KEY, "");
                                                this.userEmail = this.prefs.getString(Config.EMAIL_KEY, "");
                                                this.userName = this.prefs.getString(Config.NAME_KEY, "");
                                                this.session = new AlertDialog.Builder(this.context).create();
                                                // This holder keeps the adapter, which
                                                // onBindViewHolder uses to reach the context for
                                                // strings and colors.
                                                return new RowViewHolder(this, (ItemRoomHotelOrderDetailBinding) this.binding);
                                            }
                                        } else {
                                            missingId = R.id.tv_type;
                                        }
                                    } else {
                                        missingId = R.id.tv_title;
                                    }
                                } else {
                                    missingId = R.id.tv_status;
                                }
                            } else {
                                missingId = R.id.tv_nominal;
                            }
                        } else {
                            missingId = R.id.lay_receipt;
                        }
                    } else {
                        missingId = R.id.iv_menu_receipt;
                    }
                } else {
                    missingId = R.id.iv_icon_type;
                }
                // Thrown once any lookup fails, so a layout missing one of these ids stops row
                // creation rather than producing a partly bound row.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            case 1: {
                View inflate1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rating_small, parent, false);
                // Starts as ratingbar, the id reported when the first lookup fails, since that
                // check has no else.
                int missingId = R.id.ratingbar;
                RatingBar ratingBar = (RatingBar) com.bumptech.glide.c_2.i(R.id.ratingbar, inflate1);
                if (ratingBar != null) {
                    TextView ratingText = (TextView) com.bumptech.glide.c_2.i(R.id.tv_rating, inflate1);
                    if (ratingText != null) {
                        TextView title = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title, inflate1);
                        if (title != null) {
                            // The root must be a LinearLayout, as in every branch after this one,
                            // or the cast throws ClassCastException.
                            this.binding = new RatingItemBinding((LinearLayout) inflate1, ratingBar, ratingText, title, 22);
                            this.helper = new BottomSheetDialog(this.context);
                            // Branches 1 to 4 share this setup: a PrefsEditor over prefs as
                            // session, AUTH_KEY as userToken, TOKEN_KEY as userName, and the
                            // login_status flag, false when absent, boxed into loading.
                            this.prefs = new AppPreferences(this.context, Config.PREFS_NAME);
                            this.session = new PrefsEditor(this.prefs);
                            this.userToken = this.prefs.getString(Config.AUTH_KEY, "");
                            this.userEmail = this.prefs.getString(Config.EMAIL_KEY, "");
                            this.userName = this.prefs.getString(Config.TOKEN_KEY, "");
                            this.loading = Boolean.valueOf(this.prefs.getBoolean("login_status", false));
                            // This holder gets only the binding, unlike the refund and rating-line
                            // holders, which also get the adapter.
                            return new RatingTypeViewHolder((RatingItemBinding) this.binding);
                        }
                        missingId = R.id.tv_title;
                    } else {
                        missingId = R.id.tv_rating;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate1.getResources().getResourceName(missingId)));
            }
            case 2: {
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rating_line, parent, false);
                // Starts as tv_rating, the id reported when that lookup fails, since its check has
                // no else.
                int missingId = R.id.tv_rating;
                LinearLayout sendLayout = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_kirim, inflate2);
                if (sendLayout != null) {
                    ProgressBar progressBar = (ProgressBar) com.bumptech.glide.c_2.i(R.id.pb_rating, inflate2);
                    if (progressBar != null) {
                        TextView ratingText = (TextView) com.bumptech.glide.c_2.i(R.id.tv_rating, inflate2);
                        if (ratingText != null) {
                            TextView title = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title, inflate2);
                            if (title != null) {
                                // All five views are passed as Object, which is why
                                // onBindViewHolder casts each field back to its view class.
                                this.binding = new app.binding.f_2((Object) (LinearLayout) inflate2, (Object) sendLayout, (Object) progressBar, (Object) ratingText, (Object) title, 8);
                                this.helper = new BottomSheetDialog(this.context);
                                this.prefs = new AppPreferences(this.context, Config.PREFS_NAME);
                                this.session = new PrefsEditor(this.prefs);
                                this.userToken = this.prefs.getString(Config.AUTH_KEY, "");
                                this.userEmail = this.prefs.getString(Config.EMAIL_KEY, "");
                                this.userName = this.prefs.getString(Config.TOKEN_KEY, "");
                                this.loading = Boolean.valueOf(this.prefs.getBoolean("login_status", false));
                                // The holder keeps this adapter together with the loosely typed
                                // binding.
                                return new RatingLineViewHolder(this, (app.binding.f_2) this.binding);
                            }
                            missingId = R.id.tv_title;
                        }
                    } else {
                        missingId = R.id.pb_rating;
                    }
                } else {
                    missingId = R.id.lay_kirim;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId)));
            }
            case 3: {
                View inflate3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rating_small2, parent, false);
                // Starts as tv_rating, the id reported when the first lookup fails; a missing
                // tv_title overwrites it below.
                int missingId = R.id.tv_rating;
                TextView ratingText = (TextView) com.bumptech.glide.c_2.i(R.id.tv_rating, inflate3);
                if (ratingText != null) {
                    TextView title = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title, inflate3);
                    if (title != null) {
                        // Only two children are required in this layout: the rating text and the
                        // title.
                        this.binding = new ItemInfoBinding((LinearLayout) inflate3, ratingText, title, 0);
                        this.helper = new BottomSheetDialog(this.context);
                        this.prefs = new AppPreferences(this.context, Config.PREFS_NAME);
                        this.session = new PrefsEditor(this.prefs);
                        this.userToken = this.prefs.getString(Config.AUTH_KEY, "");
                        this.userEmail = this.prefs.getString(Config.EMAIL_KEY, "");
                        this.userName = this.prefs.getString(Config.TOKEN_KEY, "");
                        this.loading = Boolean.valueOf(this.prefs.getBoolean("login_status", false));
                        return new VisitRatingViewHolder((ItemInfoBinding) this.binding);
                    }
                    missingId = R.id.tv_title;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(missingId)));
            }
            case 4: {
                View inflate4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_hotel, parent, false);
                // From tv_date on, missingId is set before each lookup, so a failure reports the
                // id just looked up; ratingbar is the starting value for the second check, which
                // has no else.
                int missingId = R.id.ratingbar;
                LinearLayout titleTypeLayout = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_title_type, inflate4);
                if (titleTypeLayout != null) {
                    RatingBar ratingBar = (RatingBar) com.bumptech.glide.c_2.i(R.id.ratingbar, inflate4);
                    if (ratingBar != null) {
                        missingId = R.id.tv_date;
                        TextView dateText = (TextView) com.bumptech.glide.c_2.i(R.id.tv_date, inflate4);
                        if (dateText != null) {
                            missingId = R.id.tv_fullname;
                            TextView fullname = (TextView) com.bumptech.glide.c_2.i(R.id.tv_fullname, inflate4);
                            if (fullname != null) {
                                missingId = R.id.tv_qty;
                                TextView qtyText = (TextView) com.bumptech.glide.c_2.i(R.id.tv_qty, inflate4);
                                if (qtyText != null) {
                                    missingId = R.id.tv_review;
                                    TextView reviewText = (TextView) com.bumptech.glide.c_2.i(R.id.tv_review, inflate4);
                                    if (reviewText != null) {
                                        View divider = com.bumptech.glide.c_2.i(R.id.view17, inflate4);
                                        if (divider != null) {
                                            // Reached only when all seven children exist under a
                                            // LinearLayout root.
                                            this.binding = new app.binding.SevenViewBinding((LinearLayout) inflate4, titleTypeLayout, ratingBar
                                                    , dateText, fullname
                                                    , qtyText, reviewText
                                                    , divider, 9);
                                            this.helper = new BottomSheetDialog(this.context);
                                            this.prefs = new AppPreferences(this.context, Config.PREFS_NAME);
                                            this.session = new PrefsEditor(this.prefs);
                                            this.userToken = this.prefs.getString(Config.AUTH_KEY, "");
                                            this.userEmail = this.prefs.getString(Config.EMAIL_KEY, "");
                                            this.userName = this.prefs.getString(Config.TOKEN_KEY, "");
                                            this.loading = Boolean.valueOf(this.prefs.getBoolean("login_status", false));

                                            return new HotelReviewViewHolder((app.binding.SevenViewBinding) this.binding);
                                        }
                                        missingId = R.id.view17;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    missingId = R.id.lay_title_type;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(missingId)));
            }
            default: {
                View inflate5 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_hotel, parent, false);
                // Starts as tv_type, reported when the last check fails, since only that check has
                // no else.
                int missingId = R.id.tv_type;
                ImageView icon = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_icon, inflate5);
                if (icon != null) {
                    LinearLayout layout = (LinearLayout) com.bumptech.glide.c_2.i(R.id.linearLayout14, inflate5);
                    if (layout != null) {
                        TextView description = (TextView) com.bumptech.glide.c_2.i(R.id.tv_description, inflate5);
                        if (description != null) {
                            TextView title = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title, inflate5);
                            if (title != null) {
                                TextView totalProperty = (TextView) com.bumptech.glide.c_2.i(R.id.tv_total_property, inflate5);
                                if (totalProperty != null) {
                                    TextView typeText = (TextView) com.bumptech.glide.c_2.i(R.id.tv_type, inflate5);
                                    if (typeText != null) {
                                        this.binding = new FollowingItemBinding((LinearLayout) inflate5, icon
                                                , layout, description
                                                , title, totalProperty
                                                , typeText, 10);

                                        // Only prefs, binding and userName are replaced here, and
                                        // userName becomes a PrefsEditor rather than a string; the
                                        // other shared fields keep what the constructor or an
                                        // earlier holder set.
                                        this.prefs = new AppPreferences(this.context, Config.PREFS_NAME);
                                        this.userName = new PrefsEditor(this.prefs);
                                        // The holder keeps this adapter so bind code can reach its
                                        // context for the property label and icon tint.
                                        return new AdapterHolder(this, (FollowingItemBinding) this.binding);
                                    }
                                } else {
                                    missingId = R.id.tv_total_property;
                                }
                            } else {
                                missingId = R.id.tv_title;
                            }
                        } else {
                            missingId = R.id.tv_description;
                        }
                    } else {
                        missingId = R.id.linearLayout14;
                    }
                } else {
                    missingId = R.id.iv_icon;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(missingId)));
            }
        }
    }
}
