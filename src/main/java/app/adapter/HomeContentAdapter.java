/*
 * Drives a RecyclerView in one of fourteen list styles, chosen once by viewType: modes 0 through
 * 12 each show a List of one model type, and any other mode (13 from the two-argument constructor)
 * shows a selectable employee list. onCreateViewHolder inflates the layout for the mode, checks
 * that each required child view exists, and wraps the views in a binding and a holder.
 * onBindViewHolder then casts the holder and the item at the position to that mode's types and
 * fills in text, Glide images, visibility and click listeners. Two Object fields change role by
 * mode: items is the data list and extra the latest binding, except in the employee mode, where
 * the roles swap, and in mode 2, where extra holds an opened LocalDatabaseAccess. getItemCount,
 * getItemViewType and getSelectedItems read these same fields, so the mode, the constructor and
 * the list's element type must agree.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TwelveViewRowBinding;
import app.binding.ItemPopularEventBinding;
import app.binding.PriceItemBinding;
import app.binding.RowImageTextBinding;
import app.binding.TenViewBinding;
import app.certificate.ActionClickListener;
import app.ui.click.ClickRouter;
import app.clicks.ClickDispatcher;
import app.binding.FollowingItemBinding;
import app.employee.EmployeeHolder;
import app.employee.EmployeeItem;
import app.binding.FilterCheckboxBinding;
import app.binding.CardItemBinding;
import app.binding.ListingCardBinding;
import app.binding.RatingItemBinding;
import app.service.LocalDatabaseAccess;
import app.binding.ItemRoomHotelOrderDetailBinding;

import com.bumptech.glide.Priority;

import de.hdodenhof.circleimageview.CircleImageView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelFacility;
import id.obtalor.android.app.model.ModelFollowersUpdate;
import id.obtalor.android.app.model.ModelInstructions;
import id.obtalor.android.app.model.ModelOrderTicketHotel;
import id.obtalor.android.app.model.ModelPhotos;
import id.obtalor.android.app.model.ModelPopulerEvent;
import id.obtalor.android.app.model.ModelPopulerExpen;
import id.obtalor.android.app.model.ModelPopulerStreaming;
import id.obtalor.android.app.model.ModelRatingMore;
import id.obtalor.android.app.model.ModelSaved;
import id.obtalor.android.app.model.ModelTimelineStatus;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import app.callbacks.CommonUtils;

public final class HomeContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Mode switch for every method in the adapter. It is final, so one instance keeps one layout
     * and one model type for its whole life. Values 0 to 12 select their own case. Any other value
     * falls into the default employee branches, which read the list from extra rather than items.
     */
    public final int viewType;
    /**
     * Shared by every mode for Glide requests, the mode 2 database helper, and string and color
     * lookups. Holders reach it through their adapter reference rather than through their own
     * views.
     */
    public final Context context;
    // Most recently created item binding; in the employee mode (13) it holds the employee list.
    public Object extra;
    // Adapter items; in the employee mode (13) it holds the most recently created binding.
    public Object items;

    /**
     * Builds a new list of the employees whose selected flag is true, in list order. The flags are
     * the ones drawn by the default bind branch and toggled through its click listener. It only
     * works in the employee mode, where extra is the ArrayList. In other modes extra holds a
     * binding, a database helper or null, so the cast or the size call fails. An empty list, or
     * one with nothing selected, returns an empty list. An item present twice is added twice.
     */
    public final ArrayList getSelectedItems() {
        ArrayList arrayList = new ArrayList();
        // extra is cast again on every pass, so the loop bound is the list's current size and no
        // reference is held between iterations.
        for (int i = 0; i < ((ArrayList) this.extra).size(); i++) {
            if (((EmployeeItem) ((ArrayList) this.extra).get(i)).selected) {
                arrayList.add((EmployeeItem) ((ArrayList) this.extra).get(i));
            }
        }
        return arrayList;
    }

    /**
     * Branches on the adapter's own viewType field, not on the parameter i. The parameter matters
     * only in mode 2, where it carries the row type from getItemViewType. Every inflate passes the
     * parent with attachToRoot false, so the row gets the parent's layout params but is attached
     * by RecyclerView itself. Each branch either returns a holder or throws NullPointerException
     * when its layout lacks a required view.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                View inflateView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_discover_expen, viewGroup, false);
                // i2 is set to each required id just before that id's lookup, and each result is
                // null-checked before the next. If any lookup yields null, control falls out of
                // the ladder with i2 still naming that id. For example, when tv_rating is absent,
                // the ladder stops with i2 equal to R.id.tv_rating and the exception below names
                // that resource. All eleven views must be found before the binding is built.
                int i2 = R.id.cons_review;
                ConstraintLayout constraintLayout = (ConstraintLayout) com.bumptech.glide.c_2.i(i2, inflateView);
                if (constraintLayout != null) {
                    i2 = R.id.iv_banner;
                    ImageView imageView = (ImageView) com.bumptech.glide.c_2.i(i2, inflateView);
                    if (imageView != null) {
                        i2 = R.id.iv_icon_type;
                        ImageView imageView2 = (ImageView) com.bumptech.glide.c_2.i(i2, inflateView);
                        if (imageView2 != null) {
                            i2 = R.id.lay_price;
                            LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.c_2.i(i2, inflateView);
                            if (linearLayout != null) {
                                i2 = R.id.lay_review;
                                LinearLayout linearLayout2 = (LinearLayout) com.bumptech.glide.c_2.i(i2, inflateView);
                                if (linearLayout2 != null) {
                                    i2 = R.id.tv_location;
                                    TextView textView = (TextView) com.bumptech.glide.c_2.i(i2, inflateView);
                                    if (textView != null) {
                                        i2 = R.id.tv_price_final;
                                        TextView textView2 = (TextView) com.bumptech.glide.c_2.i(i2, inflateView);
                                        if (textView2 != null) {
                                            i2 = R.id.tv_price_normal;
                                            TextView textView3 = (TextView) com.bumptech.glide.c_2.i(i2, inflateView);
                                            if (textView3 != null) {
                                                i2 = R.id.tv_rating;
                                                TextView textView4 = (TextView) com.bumptech.glide.c_2.i(i2, inflateView);
                                                if (textView4 != null) {
                                                    i2 = R.id.tv_review;
                                                    TextView textView5 = (TextView) com.bumptech.glide.c_2.i(i2, inflateView);
                                                    if (textView5 != null) {
                                                        i2 = R.id.tv_title;
                                                        TextView textView6 = (TextView) com.bumptech.glide.c_2.i(i2, inflateView);
                                                        if (textView6 != null) {
                                                            // The new binding overwrites whatever extra held, so
                                                            // only the most recently created binding is kept
                                                            // there. The holder receives the same object and is
                                                            // what onBindViewHolder reads, through its binding
                                                            // field.
                                                            this.extra = new ListingCardBinding((CardView) inflateView, constraintLayout, imageView, imageView2, linearLayout, linearLayout2, textView, textView2, textView3, textView4, textView5, textView6, 2);
                                                            return new CardHolder(this, (ListingCardBinding) this.extra);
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
                }
                // getResourceName turns the failing integer id into its full resource name, so the
                // message identifies the view by name rather than by number.
                String concat = inflateView.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(concat));
            case 1:
                // Mode 1 needs four views (banner, final price, normal price, title) and follows
                // the same id-tracking pattern with i3.
                View inflateView2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_expen_partner, viewGroup, false);
                int i3 = R.id.iv_banner;
                ImageView imageView3 = (ImageView) com.bumptech.glide.c_2.i(i3, inflateView2);
                if (imageView3 != null) {
                    i3 = R.id.tv_price_final;
                    TextView textView7 = (TextView) com.bumptech.glide.c_2.i(i3, inflateView2);
                    if (textView7 != null) {
                        i3 = R.id.tv_price_normal;
                        TextView textView8 = (TextView) com.bumptech.glide.c_2.i(i3, inflateView2);
                        if (textView8 != null) {
                            i3 = R.id.tv_title;
                            TextView textView9 = (TextView) com.bumptech.glide.c_2.i(i3, inflateView2);
                            if (textView9 != null) {
                                // onBindViewHolder reads this binding through priceText,
                                // subtitleText, titleText and iconView. Which layout view sits
                                // behind each field is settled by this constructor's argument
                                // order.
                                this.extra = new PriceItemBinding((LinearLayout) inflateView2, imageView3, textView7, textView8, textView9, 0);
                                return new ExpenPartnerViewHolder(this, (PriceItemBinding) this.extra);
                            }
                        }
                    }
                }
                String concat2 = inflateView2.getResources().getResourceName(i3);
                throw new NullPointerException("Missing required view with ID: ".concat(concat2));
            // Mode 2 has two row types sharing one layout. The first time a holder is made, a
            // database helper is created and opened and kept in extra for reuse. Row type 0 gets a
            // NameLogoHolder and every other row type a TitleLogoHolder. This choice must match
            // getItemViewType and the instanceof test in onBindViewHolder.
            case 2:
                if (!(this.extra instanceof LocalDatabaseAccess)) {
                    LocalDatabaseAccess localDatabaseAccess = new LocalDatabaseAccess(this.context, 6);
                    this.extra = localDatabaseAccess;
                    localDatabaseAccess.open();
                }
                if (i == 0) {
                    return new NameLogoHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_facility_hotel_main, viewGroup, false));
                }
                return new TitleLogoHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_facility_hotel_main, viewGroup, false));
            case 3:
                // Mode 3 needs five views: banner, circular profile image, content layout, content
                // text and date.
                View inflateView3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_followers_update, viewGroup, false);
                int i4 = R.id.iv_banner;
                ImageView imageView4 = (ImageView) com.bumptech.glide.c_2.i(i4, inflateView3);
                if (imageView4 != null) {
                    i4 = R.id.iv_profile;
                    CircleImageView circleImageView = (CircleImageView) com.bumptech.glide.c_2.i(i4, inflateView3);
                    if (circleImageView != null) {
                        i4 = R.id.lay_content;
                        LinearLayout linearLayout3 = (LinearLayout) com.bumptech.glide.c_2.i(i4, inflateView3);
                        if (linearLayout3 != null) {
                            i4 = R.id.tv_content;
                            TextView textView10 = (TextView) com.bumptech.glide.c_2.i(i4, inflateView3);
                            if (textView10 != null) {
                                i4 = R.id.tv_date;
                                TextView textView11 = (TextView) com.bumptech.glide.c_2.i(i4, inflateView3);
                                if (textView11 != null) {
                                    // In onBindViewHolder the fields allIds, titleIds, iconIds and
                                    // bannerIds of this binding are cast to TextView, TextView,
                                    // CircleImageView and ImageView. Those casts depend on the
                                    // order in which this constructor stores the views.
                                    this.extra = new FilterCheckboxBinding((LinearLayout) inflateView3, imageView4, circleImageView, linearLayout3, textView10, textView11, 7);
                                    return new ItemViewHolder(this, (FilterCheckboxBinding) this.extra);
                                }
                            }
                        }
                    }
                }
                String concat3 = inflateView3.getResources().getResourceName(i4);
                throw new NullPointerException("Missing required view with ID: ".concat(concat3));
            case 4:
                // Mode 4 has one required view, the gallery image, so the ladder is a single
                // check.
                View inflateView4 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gallery, viewGroup, false);
                int i5 = R.id.iv_gallery;
                ImageView imageView5 = (ImageView) com.bumptech.glide.c_2.i(i5, inflateView4);
                if (imageView5 != null) {
                    this.extra = new CardItemBinding((CardView) inflateView4, 12, imageView5);
                    return new GalleryPhotoViewHolder(this, (CardItemBinding) this.extra);
                }
                String concat4 = inflateView4.getResources().getResourceName(i5);
                throw new NullPointerException("Missing required view with ID: ".concat(concat4));
            case 5:
                // Mode 5 needs six views, including vi_line. Its lookup result is null-checked
                // like the others, so it is required here too, whatever the local variable is
                // called.
                View inflateView5 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_instruction_pg, viewGroup, false);
                int i6 = R.id.iv_expanded;
                ImageView imageView6 = (ImageView) com.bumptech.glide.c_2.i(i6, inflateView5);
                if (imageView6 != null) {
                    i6 = R.id.lay_expanded;
                    LinearLayout linearLayout4 = (LinearLayout) com.bumptech.glide.c_2.i(i6, inflateView5);
                    if (linearLayout4 != null) {
                        i6 = R.id.lay_head_title;
                        LinearLayout linearLayout5 = (LinearLayout) com.bumptech.glide.c_2.i(i6, inflateView5);
                        if (linearLayout5 != null) {
                            i6 = R.id.tv_content;
                            TextView textView12 = (TextView) com.bumptech.glide.c_2.i(i6, inflateView5);
                            if (textView12 != null) {
                                i6 = R.id.tv_name;
                                TextView textView13 = (TextView) com.bumptech.glide.c_2.i(i6, inflateView5);
                                if (textView13 != null) {
                                    i6 = R.id.vi_line;
                                    View findOptionalViewById = com.bumptech.glide.c_2.i(i6, inflateView5);
                                    if (findOptionalViewById != null) {
                                        // The same binding class serves mode 10 with a different
                                        // set of views. In each mode, onBindViewHolder casts the
                                        // generic fields such as mainItems, adapter and priceIds
                                        // to the view type that this constructor call put there.
                                        this.extra = new FollowingItemBinding((LinearLayout) inflateView5, imageView6, linearLayout4, linearLayout5, textView12, textView13, findOptionalViewById, 6);
                                        return new SectionViewHolder(this, (FollowingItemBinding) this.extra);
                                    }
                                }
                            }
                        }
                    }
                }
                String concat5 = inflateView5.getResources().getResourceName(i6);
                throw new NullPointerException("Missing required view with ID: ".concat(concat5));
            case 6:
                // Mode 6 requires twelve views: the inner constraint layout, two images, the type
                // layout and eight text views. A missing one of any of them aborts creation.
                View inflateView6 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_popular_events, viewGroup, false);
                int i7 = R.id.cardView7;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) com.bumptech.glide.c_2.i(i7, inflateView6);
                if (constraintLayout2 != null) {
                    i7 = R.id.iv_event_popular;
                    ImageView imageView7 = (ImageView) com.bumptech.glide.c_2.i(i7, inflateView6);
                    if (imageView7 != null) {
                        i7 = R.id.iv_type_event;
                        ImageView imageView8 = (ImageView) com.bumptech.glide.c_2.i(i7, inflateView6);
                        if (imageView8 != null) {
                            i7 = R.id.lay_type_event;
                            LinearLayout linearLayout6 = (LinearLayout) com.bumptech.glide.c_2.i(i7, inflateView6);
                            if (linearLayout6 != null) {
                                i7 = R.id.textView18;
                                TextView textView14 = (TextView) com.bumptech.glide.c_2.i(i7, inflateView6);
                                if (textView14 != null) {
                                    i7 = R.id.textView5;
                                    TextView textView15 = (TextView) com.bumptech.glide.c_2.i(i7, inflateView6);
                                    if (textView15 != null) {
                                        i7 = R.id.tv_date_popular_event;
                                        TextView textView16 = (TextView) com.bumptech.glide.c_2.i(i7, inflateView6);
                                        if (textView16 != null) {
                                            i7 = R.id.tv_price_popular_event;
                                            TextView textView17 = (TextView) com.bumptech.glide.c_2.i(i7, inflateView6);
                                            if (textView17 != null) {
                                                i7 = R.id.tv_time_end;
                                                TextView textView18 = (TextView) com.bumptech.glide.c_2.i(i7, inflateView6);
                                                if (textView18 != null) {
                                                    i7 = R.id.tv_time_start;
                                                    TextView textView19 = (TextView) com.bumptech.glide.c_2.i(i7, inflateView6);
                                                    if (textView19 != null) {
                                                        i7 = R.id.tv_tittle_popular_event;
                                                        TextView textView20 = (TextView) com.bumptech.glide.c_2.i(i7, inflateView6);
                                                        if (textView20 != null) {
                                                            i7 = R.id.tv_type_event;
                                                            TextView textView21 = (TextView) com.bumptech.glide.c_2.i(i7, inflateView6);
                                                            if (textView21 != null) {
                                                                // Binding fields read later in mode 6 include
                                                                // priceText, textView18, textView5,
                                                                // tv_date_popular_event, tv_price_popular_event,
                                                                // iv_event_popular, typeText, viewType and
                                                                // tv_type_event.
                                                                this.extra = new TwelveViewRowBinding((CardView) inflateView6, constraintLayout2, imageView7, imageView8, linearLayout6, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21);
                                                                return new PopularEventViewHolder(this, (TwelveViewRowBinding) this.extra);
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
                    }
                }
                String concat6 = inflateView6.getResources().getResourceName(i7);
                throw new NullPointerException("Missing required view with ID: ".concat(concat6));
            case 7:
                // Mode 7 checks ten views, the same set as mode 0 except that there is no
                // lay_price. Its binding type is TenViewBinding rather than ListingCardBinding.
                View inflateView7 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_popular_expen, viewGroup, false);
                int i8 = R.id.cardView7;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) com.bumptech.glide.c_2.i(i8, inflateView7);
                if (constraintLayout3 != null) {
                    i8 = R.id.iv_banner;
                    ImageView imageView9 = (ImageView) com.bumptech.glide.c_2.i(i8, inflateView7);
                    if (imageView9 != null) {
                        i8 = R.id.iv_icon_type;
                        ImageView imageView10 = (ImageView) com.bumptech.glide.c_2.i(i8, inflateView7);
                        if (imageView10 != null) {
                            i8 = R.id.lay_review;
                            LinearLayout linearLayout7 = (LinearLayout) com.bumptech.glide.c_2.i(i8, inflateView7);
                            if (linearLayout7 != null) {
                                i8 = R.id.tv_location;
                                TextView textView22 = (TextView) com.bumptech.glide.c_2.i(i8, inflateView7);
                                if (textView22 != null) {
                                    i8 = R.id.tv_price_final;
                                    TextView textView23 = (TextView) com.bumptech.glide.c_2.i(i8, inflateView7);
                                    if (textView23 != null) {
                                        i8 = R.id.tv_price_normal;
                                        TextView textView24 = (TextView) com.bumptech.glide.c_2.i(i8, inflateView7);
                                        if (textView24 != null) {
                                            i8 = R.id.tv_rating;
                                            TextView textView25 = (TextView) com.bumptech.glide.c_2.i(i8, inflateView7);
                                            if (textView25 != null) {
                                                i8 = R.id.tv_review;
                                                TextView textView26 = (TextView) com.bumptech.glide.c_2.i(i8, inflateView7);
                                                if (textView26 != null) {
                                                    i8 = R.id.tv_title;
                                                    TextView textView27 = (TextView) com.bumptech.glide.c_2.i(i8, inflateView7);
                                                    if (textView27 != null) {
                                                        this.extra = new TenViewBinding((CardView) inflateView7, constraintLayout3, imageView9, imageView10, linearLayout7, textView22, textView23, textView24, textView25, textView26, textView27, 4);
                                                        return new PopularExpenViewHolder(this, (TenViewBinding) this.extra);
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
                String concat7 = inflateView7.getResources().getResourceName(i8);
                throw new NullPointerException("Missing required view with ID: ".concat(concat7));
            case 8:
                // Mode 8 checks five views. onBindViewHolder later uses only the iconIds image and
                // the item view itself.
                View inflateView8 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_popular_streaming, viewGroup, false);
                int i9 = R.id.cardView7;
                ConstraintLayout constraintLayout4 = (ConstraintLayout) com.bumptech.glide.c_2.i(i9, inflateView8);
                if (constraintLayout4 != null) {
                    i9 = R.id.iv_event_popular;
                    ImageView imageView11 = (ImageView) com.bumptech.glide.c_2.i(i9, inflateView8);
                    if (imageView11 != null) {
                        i9 = R.id.iv_type_event;
                        ImageView imageView12 = (ImageView) com.bumptech.glide.c_2.i(i9, inflateView8);
                        if (imageView12 != null) {
                            i9 = R.id.lay_type_event;
                            LinearLayout linearLayout8 = (LinearLayout) com.bumptech.glide.c_2.i(i9, inflateView8);
                            if (linearLayout8 != null) {
                                i9 = R.id.tv_type_event;
                                TextView textView28 = (TextView) com.bumptech.glide.c_2.i(i9, inflateView8);
                                if (textView28 != null) {
                                    this.extra = new FilterCheckboxBinding((CardView) inflateView8, constraintLayout4, imageView11, imageView12, linearLayout8, textView28, 8);
                                    return new PopularStreamingViewHolder(this, (FilterCheckboxBinding) this.extra);
                                }
                            }
                        }
                    }
                }
                String concat8 = inflateView8.getResources().getResourceName(i9);
                throw new NullPointerException("Missing required view with ID: ".concat(concat8));
            case 9:
                // Mode 9 relies on the binding's own static inflate with the parent, so there is
                // no per-view null ladder here. The binding is still saved in extra like the
                // others.
                this.extra = RatingItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                return new ItemHolder((RatingItemBinding) this.extra);
            case 10:
                // Mode 10 checks six views: share layout, count, quantity, room name, see-detail
                // text and the divider line view_line.
                View inflateView9 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_room_hotel_order, viewGroup, false);
                int i10 = R.id.btn_share;
                LinearLayout linearLayout9 = (LinearLayout) com.bumptech.glide.c_2.i(i10, inflateView9);
                if (linearLayout9 != null) {
                    i10 = R.id.tv_count;
                    TextView textView29 = (TextView) com.bumptech.glide.c_2.i(i10, inflateView9);
                    if (textView29 != null) {
                        i10 = R.id.tv_qty;
                        TextView textView30 = (TextView) com.bumptech.glide.c_2.i(i10, inflateView9);
                        if (textView30 != null) {
                            i10 = R.id.tv_room_name;
                            TextView textView31 = (TextView) com.bumptech.glide.c_2.i(i10, inflateView9);
                            if (textView31 != null) {
                                i10 = R.id.tv_see_detail;
                                TextView textView32 = (TextView) com.bumptech.glide.c_2.i(i10, inflateView9);
                                if (textView32 != null) {
                                    i10 = R.id.view_line;
                                    View findOptionalViewById2 = com.bumptech.glide.c_2.i(i10, inflateView9);
                                    if (findOptionalViewById2 != null) {
                                        this.extra = new FollowingItemBinding((LinearLayout) inflateView9, linearLayout9, textView29, textView30, textView31, textView32, findOptionalViewById2, 9);
                                        return new RoomHolder(this, (FollowingItemBinding) this.extra);
                                    }
                                }
                            }
                        }
                    }
                }
                String concat9 = inflateView9.getResources().getResourceName(i10);
                throw new NullPointerException("Missing required view with ID: ".concat(concat9));
            case 11:
                // Mode 11 checks seven views: two images, the type layout and four text views.
                View inflateView10 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_saved, viewGroup, false);
                int i11 = R.id.iv_popular_event;
                ImageView imageView13 = (ImageView) com.bumptech.glide.c_2.i(i11, inflateView10);
                if (imageView13 != null) {
                    i11 = R.id.iv_type_event;
                    ImageView imageView14 = (ImageView) com.bumptech.glide.c_2.i(i11, inflateView10);
                    if (imageView14 != null) {
                        i11 = R.id.lay_type_event;
                        LinearLayout linearLayout10 = (LinearLayout) com.bumptech.glide.c_2.i(i11, inflateView10);
                        if (linearLayout10 != null) {
                            i11 = R.id.tv_date;
                            TextView textView33 = (TextView) com.bumptech.glide.c_2.i(i11, inflateView10);
                            if (textView33 != null) {
                                i11 = R.id.tv_price;
                                TextView textView34 = (TextView) com.bumptech.glide.c_2.i(i11, inflateView10);
                                if (textView34 != null) {
                                    i11 = R.id.tv_title;
                                    TextView textView35 = (TextView) com.bumptech.glide.c_2.i(i11, inflateView10);
                                    if (textView35 != null) {
                                        i11 = R.id.tv_type_event;
                                        TextView textView36 = (TextView) com.bumptech.glide.c_2.i(i11, inflateView10);
                                        if (textView36 != null) {
                                            this.extra = new ItemPopularEventBinding((CardView) inflateView10, imageView13, imageView14, linearLayout10, textView33, textView34, textView35, textView36, 1);
                                            return new ListViewHolder(this, (ItemPopularEventBinding) this.extra);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String concat10 = inflateView10.getResources().getResourceName(i11);
                throw new NullPointerException("Missing required view with ID: ".concat(concat10));
            case 12:
                // Mode 12 checks eight views, ending with the v_line divider, whose visibility the
                // bind step switches for the last row.
                View inflateView11 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_timeline, viewGroup, false);
                int i12 = R.id.cardView7;
                ConstraintLayout constraintLayout5 = (ConstraintLayout) com.bumptech.glide.c_2.i(i12, inflateView11);
                if (constraintLayout5 != null) {
                    i12 = R.id.iv_line;
                    ImageView imageView15 = (ImageView) com.bumptech.glide.c_2.i(i12, inflateView11);
                    if (imageView15 != null) {
                        i12 = R.id.lay_description;
                        LinearLayout linearLayout11 = (LinearLayout) com.bumptech.glide.c_2.i(i12, inflateView11);
                        if (linearLayout11 != null) {
                            i12 = R.id.linearLayout15;
                            LinearLayout linearLayout12 = (LinearLayout) com.bumptech.glide.c_2.i(i12, inflateView11);
                            if (linearLayout12 != null) {
                                i12 = R.id.tv_date;
                                TextView textView37 = (TextView) com.bumptech.glide.c_2.i(i12, inflateView11);
                                if (textView37 != null) {
                                    i12 = R.id.tv_destination;
                                    TextView textView38 = (TextView) com.bumptech.glide.c_2.i(i12, inflateView11);
                                    if (textView38 != null) {
                                        i12 = R.id.tv_status;
                                        TextView textView39 = (TextView) com.bumptech.glide.c_2.i(i12, inflateView11);
                                        if (textView39 != null) {
                                            i12 = R.id.v_line;
                                            View findOptionalViewById3 = com.bumptech.glide.c_2.i(i12, inflateView11);
                                            if (findOptionalViewById3 != null) {
                                                this.extra = new ItemRoomHotelOrderDetailBinding((LinearLayout) inflateView11, constraintLayout5, imageView15, linearLayout11, linearLayout12, textView37, textView38, textView39, findOptionalViewById3, 4);
                                                return new ViewBindingHolder(this, (ItemRoomHotelOrderDetailBinding) this.extra);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String concat11 = inflateView11.getResources().getResourceName(i12);
                throw new NullPointerException("Missing required view with ID: ".concat(concat11));
            default:
                // Reached for every viewType outside 0 to 12. The binding is stored in items, not
                // extra, because in this mode extra holds the employee list that getItemCount,
                // getSelectedItems and the bind step read. Writing the binding to extra would
                // replace that list.
                View inflateView12 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_employee, viewGroup, false);
                int i13 = R.id.img_select;
                ImageView imageView16 = (ImageView) com.bumptech.glide.c_2.i(i13, inflateView12);
                if (imageView16 != null) {
                    i13 = R.id.tv_name;
                    TextView textView40 = (TextView) com.bumptech.glide.c_2.i(i13, inflateView12);
                    if (textView40 != null) {
                        this.items = new RowImageTextBinding((LinearLayout) inflateView12, imageView16, textView40, 0);
                        return new EmployeeHolder((RowImageTextBinding) this.items);
                    }
                }
                String concat12 = inflateView12.getResources().getResourceName(i13);
                throw new NullPointerException("Missing required view with ID: ".concat(concat12));
        }
    }

    /**
     * Modes 0 to 12 all count the items list, and any other mode counts the ArrayList in extra. A
     * null list in the field for the mode throws here, and an empty list gives zero rows, so no
     * holder is created or bound.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return ((List) this.items).size();
            case 1:
                return ((List) this.items).size();
            case 2:
                return ((List) this.items).size();
            case 3:
                return ((List) this.items).size();
            case 4:
                return ((List) this.items).size();
            case 5:
                return ((List) this.items).size();
            case 6:
                return ((List) this.items).size();
            case 7:
                return ((List) this.items).size();
            case 8:
                return ((List) this.items).size();
            case 9:
                return ((List) this.items).size();
            case 10:
                return ((List) this.items).size();
            case 11:
                return ((List) this.items).size();
            case 12:
                return ((List) this.items).size();
            default:
                // Covers mode 13 and any other value outside 0 to 12. The cast needs extra to be
                // an ArrayList.
                return ((ArrayList) this.extra).size();
        }
    }

    /**
     * Only mode 2 has more than one row type. Every other mode returns 0 for all positions, which
     * is why onCreateViewHolder ignores its parameter outside mode 2.
     */
    @Override
    public final int getItemViewType(int i) {
        switch (this.viewType) {
            case 2:
                // A FacilityItem at the position yields 0, so a NameLogoHolder header row is
                // created. Any other element yields 1, a TitleLogoHolder. For example, a list of
                // [FacilityItem, ModelFacility, ModelFacility] yields types 0, 1, 1.
                return !(((List) this.items).get(i) instanceof FacilityItem) ? 1 : 0;
            default:
                return 0;
        }
    }

    /**
     * Casts the holder to the class onCreateViewHolder made for this mode, and the item to the
     * mode's model class. A list holding another model type throws ClassCastException. Holders are
     * recycled, so each branch sets both sides of every visibility and text it controls, and the
     * result never depends on what an earlier item left behind.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // str and str2 are declared once, before the switch, so modes 3, 6 and 11 can share them.
        String str;
        String str2;
        // The same disk cache strategy is passed to every Glide request below, so all cache
        // variants of each image are kept on disk.
        DiskCacheStrategy transition = DiskCacheStrategy.ALL;
        switch (this.viewType) {
            case 0:
                CardHolder cardHolder = (CardHolder) viewHolder;
                ModelPopulerExpen modelPopulerExpen = (ModelPopulerExpen) ((List) this.items).get(i);
                if (ClassLib.konv_str_int(modelPopulerExpen.getPrice()) > 0) {
                    ClassLib.currencyFormat(modelPopulerExpen.getPrice());
                }
                ListingCardBinding expenseBinding = cardHolder.binding;
                TextView textView = expenseBinding.locationText;
                textView.setText(modelPopulerExpen.getRegency());
                TextView textView2 = expenseBinding.titleText;
                textView2.setText(modelPopulerExpen.getTitle());
                // A positive discount shows the original price, which the paint flag change below
                // modifies. Otherwise the view is made INVISIBLE, which keeps its space in the
                // card so the layout does not shift between rows.
                if (ClassLib.konv_str_int(modelPopulerExpen.getDiscount()) > 0) {
                    expenseBinding.priceNormalText.setVisibility(View.VISIBLE);
                    expenseBinding.priceNormalText.setText("Rp " + ClassLib.currencyFormat(modelPopulerExpen.getPrice()));
                } else {
                    expenseBinding.priceNormalText.setVisibility(View.INVISIBLE);
                }
                // The final price is the price minus the discount, both parsed by konv_str_int.
                // For example, price "150000" with discount "25000" gives 125000, which is turned
                // back into a string, formatted and prefixed with "Rp ". A zero discount shows the
                // full price.
                int konv_str_int = ClassLib.konv_str_int(modelPopulerExpen.getPrice()) - ClassLib.konv_str_int(modelPopulerExpen.getDiscount());
                TextView textView3 = expenseBinding.priceNormalText;
                // The flag is combined with bitwise OR, so binding the same recycled view again
                // leaves the flags unchanged rather than stacking anything.
                textView3.setPaintFlags(textView3.getPaintFlags() | 16);
                expenseBinding.priceFinalText.setText("Rp " + ClassLib.currencyFormat(ClassLib.konv_int_str(Integer.valueOf(konv_str_int))));
                // The outline color is the placeholder while loading and the fallback on error.
                // The request is overridden to the banner view's current width and height at bind
                // time.
                Glide.with(cardHolder.adapter.context).load(modelPopulerExpen.getImg()).apply(RequestOptions.placeholderOf(R.color.outline).centerCrop().error(R.color.outline).diskCacheStrategy(transition).skipMemoryCache(false).dontTransform().dontAnimate().priority(Priority.IMMEDIATE).encodeFormat(Bitmap.CompressFormat.PNG).centerInside().override(expenseBinding.bannerView.getWidth(), expenseBinding.bannerView.getHeight())).into(expenseBinding.bannerView);
                expenseBinding.ratingText.setText(modelPopulerExpen.getRating());
                expenseBinding.reviewText.setText(modelPopulerExpen.getTotal_review() + " reviews");
                // The review layout is hidden only when the count text is exactly "0". The label
                // above it is still set, so it is ready when a later item has reviews.
                if (modelPopulerExpen.getTotal_review().equals("0")) {
                    expenseBinding.reviewLayout.setVisibility(View.INVISIBLE);
                } else {
                    expenseBinding.reviewLayout.setVisibility(View.VISIBLE);
                }
                // The listener gets the item and a mode code. Modes 0, 1 and 7 share
                // ExpenClickListener with codes 0, 1 and 2.
                cardHolder.itemView.setOnClickListener(new ExpenClickListener(modelPopulerExpen, 0));
                return;
            case 1:
                // Mode 1 sends the title to priceText and the final price to titleText; the
                // original price, shown only when discounted, goes to subtitleText.
                ExpenPartnerViewHolder cardViewHolder3 = (ExpenPartnerViewHolder) viewHolder;
                ModelPopulerExpen modelPopulerExpen2 = (ModelPopulerExpen) ((List) this.items).get(i);
                PriceItemBinding priceItemBinding = cardViewHolder3.binding;
                priceItemBinding.priceText.setText(modelPopulerExpen2.getTitle());
                if (ClassLib.konv_str_int(modelPopulerExpen2.getDiscount()) > 0) {
                    priceItemBinding.subtitleText.setVisibility(View.VISIBLE);
                    priceItemBinding.subtitleText.setText("Rp " + ClassLib.currencyFormat(modelPopulerExpen2.getPrice()));
                } else {
                    priceItemBinding.subtitleText.setVisibility(View.INVISIBLE);
                }
                int konv_str_int2 = ClassLib.konv_str_int(modelPopulerExpen2.getPrice()) - ClassLib.konv_str_int(modelPopulerExpen2.getDiscount());
                TextView textView4 = priceItemBinding.subtitleText;
                textView4.setPaintFlags(textView4.getPaintFlags() | 16);
                // Same price minus discount rule as mode 0. Here the int goes straight to
                // konv_int_str without boxing.
                priceItemBinding.titleText.setText("Rp " + ClassLib.currencyFormat(ClassLib.konv_int_str(konv_str_int2)));
                // This request skips the memory cache, unlike most modes, and is passed through
                // CommonUtils.applyCircleCrop before being loaded into iconView.
                CommonUtils.applyCircleCrop(Glide.with(cardViewHolder3.adapter.context).load(modelPopulerExpen2.getImg()).apply(RequestOptions.placeholderOf(R.color.outline).error(R.color.outline).diskCacheStrategy(transition).skipMemoryCache(true).dontTransform())).into(priceItemBinding.iconView);
                cardViewHolder3.itemView.setOnClickListener(new ExpenClickListener(modelPopulerExpen2, 1));
                return;
            case 2:
                // The holder class decides the branch, and that class came from the row type
                // picked in getItemViewType. A header row's item is read as a FacilityItem but
                // held in a ModelFacility variable.
                if (viewHolder instanceof NameLogoHolder) {
                    ModelFacility facilityItem = (FacilityItem) ((List) this.items).get(i);
                    NameLogoHolder nameLogoHolder = (NameLogoHolder) viewHolder;
                    TextView textView5 = nameLogoHolder.nameView;
                    textView5.setText(facilityItem.getFacility_type());
                    // The bold typeface and the size of 12 are set on every bind. setTextSize with
                    // a bare float uses scaled pixels.
                    textView5.setTypeface(Typeface.DEFAULT_BOLD);
                    textView5.setTextSize(12.0f);
                    Glide.with(this.context).load(facilityItem.getFacility_type_img()).apply(RequestOptions.placeholderOf(R.color.outline).error(R.color.outline).diskCacheStrategy(transition).skipMemoryCache(true).dontTransform()).into(nameLogoHolder.logoView);
                    return;
                }
                ModelFacility modelFacility = (ModelFacility) ((List) this.items).get(i);
                TitleLogoHolder titleLogoHolder = (TitleLogoHolder) viewHolder;
                titleLogoHolder.titleView.setText(modelFacility.getName());
                // Plain facility rows hide the logo with INVISIBLE, so the name keeps the same
                // offset as in header rows.
                titleLogoHolder.logoView.setVisibility(View.INVISIBLE);
                return;
            case 3:
                ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                ModelFollowersUpdate modelFollowersUpdate = (ModelFollowersUpdate) ((List) this.items).get(i);
                // The type picks an HTML sentence, with the profile name and title in bold, for
                // "eo", "speaker" and "moderator". The comparison calls equals on getType(), so
                // the type must not be null.
                if (modelFollowersUpdate.getType().equals("eo")) {
                    str2 = "<b>" + modelFollowersUpdate.getName_profile() + "</b> posted an events: <b>" + modelFollowersUpdate.getTitle();
                } else if (modelFollowersUpdate.getType().equals("speaker")) {
                    str2 = "<b>" + modelFollowersUpdate.getName_profile() + "</b> become a speaker on <b>" + modelFollowersUpdate.getTitle();
                } else if (modelFollowersUpdate.getType().equals("moderator")) {
                    str2 = "<b>" + modelFollowersUpdate.getName_profile() + "</b> become a moderator on <b>" + modelFollowersUpdate.getTitle();
                } else {
                    // Any other type gets an empty string, so the content view shows no text for
                    // that row.
                    str2 = "";
                }
                FilterCheckboxBinding filterCheckboxBinding = itemViewHolder.binding;
                TextView textView6 = (TextView) filterCheckboxBinding.allIds;
                // The HTML string goes through ClassLib.convertHTML with the content view, rather
                // than through setText.
                ClassLib.convertHTML(textView6, str2);
                TextView textView7 = filterCheckboxBinding.titleIds;
                // The event date is formatted by ClassLib.format_date2 before display.
                textView7.setText(ClassLib.format_date2(modelFollowersUpdate.getDate_event()));
                HomeContentAdapter homeContentAdapter = itemViewHolder.adapter;
                // The profile image falls back to ic_profile_empty, and the banner below falls
                // back to the outline color. Each is sized to its target view and passed through
                // CommonUtils.applyCircleCrop.
                CommonUtils.applyCircleCrop(Glide.with(homeContentAdapter.context).load(modelFollowersUpdate.getImg_profile()).apply(RequestOptions.placeholderOf(R.drawable.ic_profile_empty).error(R.drawable.ic_profile_empty).diskCacheStrategy(transition).skipMemoryCache(false).dontTransform().dontAnimate().priority(Priority.IMMEDIATE).encodeFormat(Bitmap.CompressFormat.PNG).centerInside().override(((CircleImageView) filterCheckboxBinding.iconIds).getWidth(), ((CircleImageView) filterCheckboxBinding.iconIds).getHeight()))).into((CircleImageView) filterCheckboxBinding.iconIds);
                CommonUtils.applyCircleCrop(Glide.with(homeContentAdapter.context).load(modelFollowersUpdate.getImg_banner()).apply(RequestOptions.placeholderOf(R.color.outline).error(R.color.outline).diskCacheStrategy(transition).skipMemoryCache(false).dontTransform().dontAnimate().priority(Priority.IMMEDIATE).encodeFormat(Bitmap.CompressFormat.PNG).centerInside().override(((ImageView) filterCheckboxBinding.bannerIds).getWidth(), ((ImageView) filterCheckboxBinding.bannerIds).getHeight()))).into((ImageView) filterCheckboxBinding.bannerIds);
                // The content text and the whole row get separate EventDetailClickListener
                // instances for the same item, with codes 0 and 1, so a tap on the text and a tap
                // elsewhere on the row can be told apart.
                textView6.setOnClickListener(new EventDetailClickListener(modelFollowersUpdate, 0));
                itemViewHolder.itemView.setOnClickListener(new EventDetailClickListener(modelFollowersUpdate, 1));
                return;
            case 4:
                GalleryPhotoViewHolder cardHolder2 = (GalleryPhotoViewHolder) viewHolder;
                // Mode 4 binds only the photo. The item is cast to ModelPhotos inline, and its
                // image is loaded into allIds at that view's current size.
                Glide.with(cardHolder2.adapter.context).load(((ModelPhotos) ((List) this.items).get(i)).getImg()).apply(RequestOptions.placeholderOf(R.color.outline).centerCrop().error(R.color.outline).diskCacheStrategy(transition).skipMemoryCache(false).dontTransform().dontAnimate().priority(Priority.IMMEDIATE).encodeFormat(Bitmap.CompressFormat.PNG).centerInside().override(cardHolder2.binding.allIds.getWidth(), cardHolder2.binding.allIds.getHeight())).into(cardHolder2.binding.allIds);
                return;
            case 5:
                SectionViewHolder sectionViewHolder = (SectionViewHolder) viewHolder;
                ModelInstructions modelInstructions = (ModelInstructions) ((List) this.items).get(i);
                FollowingItemBinding followingItemBinding = sectionViewHolder.binding;
                // The method name goes to allIds, and the instruction body is rendered as HTML
                // into avatarIds.
                followingItemBinding.allIds.setText(modelInstructions.getMetod_instruction_payget());
                TextView textView8 = followingItemBinding.avatarIds;
                ClassLib.convertHTML(textView8, modelInstructions.getInstruction_payget());
                ((LinearLayout) followingItemBinding.mainItems).setOnClickListener(new ClickDispatcher(sectionViewHolder, 19, modelInstructions));
                // The item is fetched again and its Boolean flag unboxed, so getExpanded must not
                // return null. A true flag shows the body layout with a down chevron, and false
                // hides it with a right chevron.
                Boolean expanded = ((ModelInstructions) ((List) this.items).get(i)).getExpanded();
                ((LinearLayout) followingItemBinding.adapter).setVisibility(expanded.booleanValue() ? 0 : 8);
                ((ImageView) followingItemBinding.priceIds).setImageResource(expanded.booleanValue() ? R.drawable.ic_chevron_down : R.drawable.ic_chevron_right);
                return;
            case 6:
                PopularEventViewHolder cardViewHolder4 = (PopularEventViewHolder) viewHolder;
                ModelPopulerEvent modelPopulerEvent = (ModelPopulerEvent) ((List) this.items).get(i);
                // A price above zero is formatted with a currency code: "USD" when the item's
                // currency is exactly "USD", and "IDR" for any other currency. Zero or below shows
                // "Free". For example, price "50" with currency "EUR" is formatted as IDR, and
                // price "0" gives "Free".
                if (ClassLib.konv_str_int(modelPopulerEvent.getPrice()) > 0) {
                    if (modelPopulerEvent.getCurrency().equals("USD")) {
                        str = ClassLib.formatCurrencyWithCurrencyCode(ClassLib.konv_string_float(modelPopulerEvent.getPrice()), "USD");
                    } else {
                        ClassLib.currencyFormat(modelPopulerEvent.getPrice());
                        str = ClassLib.formatCurrencyWithCurrencyCode(ClassLib.konv_string_float(modelPopulerEvent.getPrice()), "IDR");
                    }
                } else {
                    str = "Free";
                }
                TwelveViewRowBinding cardItemBinding2 = cardViewHolder4.binding;
                TextView textView9 = cardItemBinding2.priceText;
                // Mode 6 field mapping: the title goes to priceText, the date from format_date1 to
                // textView18, the price string to textView5, the start time to
                // tv_date_popular_event and the end time to tv_price_popular_event.
                textView9.setText(modelPopulerEvent.getTitle());
                String format_date1 = ClassLib.format_date1(modelPopulerEvent.getDate_event());
                TextView textView10 = cardItemBinding2.textView18;
                textView10.setText(format_date1);
                TextView textView11 = cardItemBinding2.textView5;
                textView11.setText(str);
                TextView textView12 = cardItemBinding2.tv_date_popular_event;
                textView12.setText(modelPopulerEvent.getTime_start());
                TextView textView13 = cardItemBinding2.tv_price_popular_event;
                textView13.setText(modelPopulerEvent.getTime_end());
                HomeContentAdapter homeContentAdapter2 = cardViewHolder4.adapter;
                Glide.with(homeContentAdapter2.context).load(modelPopulerEvent.getImg()).apply(RequestOptions.placeholderOf(R.color.outline).centerCrop().error(R.color.outline).diskCacheStrategy(transition).skipMemoryCache(false).dontTransform().dontAnimate().priority(Priority.IMMEDIATE).encodeFormat(Bitmap.CompressFormat.PNG).centerInside().override(cardItemBinding2.iv_event_popular.getWidth(), cardItemBinding2.iv_event_popular.getHeight())).into(cardItemBinding2.iv_event_popular);
                // Only "online" gets the Online label, icon and background. Every other value,
                // including an empty string, is shown as Offline.
                if (modelPopulerEvent.getType_event().equals("online")) {
                    cardItemBinding2.typeText.setText("Online");
                    cardItemBinding2.viewType.setImageResource(R.drawable.ic_event);
                    cardItemBinding2.tv_type_event.setBackground(homeContentAdapter2.context.getResources().getDrawable(R.drawable.button_online_background));
                } else {
                    cardItemBinding2.typeText.setText("Offline");
                    cardItemBinding2.viewType.setImageResource(R.drawable.ic_event_offline);
                    cardItemBinding2.tv_type_event.setBackground(homeContentAdapter2.context.getResources().getDrawable(R.drawable.button_offline_background));
                }
                // Mode 6 passes code 1 to its own PopularEventClickListener.
                cardViewHolder4.itemView.setOnClickListener(new PopularEventClickListener(modelPopulerEvent, 1));
                return;
            case 7:
                // Mode 7 mirrors mode 0, with three differences: the undiscounted price view is
                // set to GONE rather than INVISIBLE, the image request has no centerCrop, and the
                // click code is 2.
                PopularExpenViewHolder cardViewHolder5 = (PopularExpenViewHolder) viewHolder;
                ModelPopulerExpen modelPopulerExpen3 = (ModelPopulerExpen) ((List) this.items).get(i);
                if (ClassLib.konv_str_int(modelPopulerExpen3.getPrice()) > 0) {
                    ClassLib.currencyFormat(modelPopulerExpen3.getPrice());
                }
                TenViewBinding expandBinding = cardViewHolder5.binding;
                TextView textView14 = expandBinding.locationText;
                textView14.setText(modelPopulerExpen3.getRegency());
                TextView textView15 = expandBinding.titleText;
                textView15.setText(modelPopulerExpen3.getTitle());
                if (ClassLib.konv_str_int(modelPopulerExpen3.getDiscount()) > 0) {
                    expandBinding.priceNormalText.setVisibility(View.VISIBLE);
                    expandBinding.priceNormalText.setText("Rp " + ClassLib.currencyFormat(modelPopulerExpen3.getPrice()));
                } else {
                    // GONE removes the view from layout, so in this card the neighbouring views
                    // close up when there is no discount.
                    expandBinding.priceNormalText.setVisibility(View.GONE);
                }
                int konv_str_int3 = ClassLib.konv_str_int(modelPopulerExpen3.getPrice()) - ClassLib.konv_str_int(modelPopulerExpen3.getDiscount());
                TextView textView16 = expandBinding.priceNormalText;
                textView16.setPaintFlags(textView16.getPaintFlags() | 16);
                expandBinding.priceFinalText.setText("Rp " + ClassLib.currencyFormat(ClassLib.konv_int_str(Integer.valueOf(konv_str_int3))));
                HomeContentAdapter homeContentAdapter3 = cardViewHolder5.adapter;
                Glide.with(homeContentAdapter3.context).load(modelPopulerExpen3.getImg()).apply(RequestOptions.placeholderOf(R.color.outline).error(R.color.outline).diskCacheStrategy(transition).skipMemoryCache(false).dontTransform().dontAnimate().priority(Priority.IMMEDIATE).encodeFormat(Bitmap.CompressFormat.PNG).centerInside().override(expandBinding.bannerView.getWidth(), expandBinding.bannerView.getHeight())).into(expandBinding.bannerView);
                expandBinding.ratingText.setText(modelPopulerExpen3.getRating());
                expandBinding.reviewText.setText(modelPopulerExpen3.getTotal_review() + " reviews");
                if (modelPopulerExpen3.getTotal_review().equals("0")) {
                    expandBinding.reviewLayout.setVisibility(View.INVISIBLE);
                } else {
                    expandBinding.reviewLayout.setVisibility(View.VISIBLE);
                }
                // The listener carries code 2 to separate these taps from those in modes 0 and 1.
                cardViewHolder5.itemView.setOnClickListener(new ExpenClickListener(modelPopulerExpen3, 2));
                return;
            case 8:
                PopularStreamingViewHolder cardHolder4 = (PopularStreamingViewHolder) viewHolder;
                ModelPopulerStreaming modelPopulerStreaming = (ModelPopulerStreaming) ((List) this.items).get(i);
                // Mode 8 binds no text. It loads the streaming image into iconIds at that view's
                // current size and sets the click handler.
                Glide.with(cardHolder4.adapter.context).load(modelPopulerStreaming.getImg()).apply(RequestOptions.placeholderOf(R.color.outline).centerCrop().error(R.color.outline).diskCacheStrategy(transition).skipMemoryCache(false).dontTransform().dontAnimate().priority(Priority.IMMEDIATE).encodeFormat(Bitmap.CompressFormat.PNG).centerInside().override(((ImageView) cardHolder4.binding.iconIds).getWidth(), ((ImageView) cardHolder4.binding.iconIds).getHeight())).into((ImageView) cardHolder4.binding.iconIds);
                // The item goes to a ClickRouter with code 23. Mode 10 uses the same class with
                // code 27.
                cardHolder4.itemView.setOnClickListener(new ClickRouter(23, modelPopulerStreaming));
                return;
            case 9:
                ItemHolder itemHolder = (ItemHolder) viewHolder;
                ModelRatingMore modelRatingMore = (ModelRatingMore) ((List) this.items).get(i);
                RatingItemBinding ratingItemBinding = itemHolder.binding;
                // Indicator mode makes the RatingBar display-only, so users cannot change the
                // shown rating by touch.
                ratingItemBinding.cardView7.setIsIndicator(true);
                ratingItemBinding.tvTitle.setText(modelRatingMore.getTitle());
                // The rating string is parsed as a float. A value such as "4.5" fills four and a
                // half stars. Text that is not numeric throws NumberFormatException.
                ratingItemBinding.cardView7.setRating(Float.parseFloat(modelRatingMore.getRating()));
                return;
            case 10:
                RoomHolder roomHolder = (RoomHolder) viewHolder;
                ModelOrderTicketHotel modelOrderTicketHotel = (ModelOrderTicketHotel) ((List) this.items).get(i);
                FollowingItemBinding followingItemBinding2 = roomHolder.binding;
                followingItemBinding2.avatarIds.setText(modelOrderTicketHotel.getRoom_name());
                ((TextView) followingItemBinding2.mainItems).setText("(x" + modelOrderTicketHotel.getQty() + ")");
                TextView textView17 = (TextView) followingItemBinding2.adapter;
                StringBuilder sb = new StringBuilder();
                // Builds a position label from the holder's adapter position plus one, the
                // localized R.string.of text and the list size. For example, the third of five
                // rooms reads "3", the localized word, then "5".
                sb.append(roomHolder.getAdapterPosition() + 1);
                sb.append(" ");
                HomeContentAdapter homeContentAdapter4 = roomHolder.adapter;
                sb.append(homeContentAdapter4.context.getString(R.string.of));
                sb.append(" ");
                sb.append(((List) homeContentAdapter4.items).size());
                textView17.setText(sb.toString());
                // The last room hides its divider line.
                if (roomHolder.getAdapterPosition() + 1 == ((List) homeContentAdapter4.items).size()) {
                    followingItemBinding2.iconIds.setVisibility(View.GONE);
                } else {
                    followingItemBinding2.iconIds.setVisibility(View.VISIBLE);
                }
                // The see-detail view routes taps through ClickRouter with code 27 and this order
                // item.
                followingItemBinding2.allIds.setOnClickListener(new ClickRouter(27, modelOrderTicketHotel));
                // Tagging the row with its item lets code that only has the row view get back to
                // the item.
                roomHolder.itemView.setTag(((List) this.items).get(i));
                return;
            case 11:
                ListViewHolder listViewHolder = (ListViewHolder) viewHolder;
                ModelSaved modelSaved = (ModelSaved) ((List) this.items).get(i);
                // A positive price becomes "Rp " plus the formatted price. Zero or below shows
                // "Free".
                if (ClassLib.konv_str_int(modelSaved.getPrice()) > 0) {
                    str = "Rp " + ClassLib.currencyFormat(modelSaved.getPrice());
                } else {
                    str = "Free";
                }
                ItemPopularEventBinding itemPopularEventBinding = listViewHolder.binding;
                // Mode 11 sends the title to dateText and the price string to titleText.
                itemPopularEventBinding.dateText.setText(modelSaved.getTitle());
                itemPopularEventBinding.titleText.setText(str);
                HomeContentAdapter homeContentAdapter5 = listViewHolder.adapter;
                // The first options set matches the other modes, and a second apply adds a
                // CircleCrop bitmap transform before loading into listIds.
                Glide.with(homeContentAdapter5.context).load(modelSaved.getImg()).apply(RequestOptions.placeholderOf(R.color.outline).error(R.color.outline).diskCacheStrategy(transition).skipMemoryCache(false).dontTransform().dontAnimate().priority(Priority.IMMEDIATE).encodeFormat(Bitmap.CompressFormat.PNG).centerInside().override(itemPopularEventBinding.listIds.getWidth(), itemPopularEventBinding.listIds.getHeight())).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(itemPopularEventBinding.listIds);
                // The online or offline badge is shown only for saved items of type "event". For
                // any other type it is GONE, so the row closes up.
                if (modelSaved.getType().equals("event")) {
                    itemPopularEventBinding.lay.setVisibility(View.VISIBLE);
                    if (modelSaved.getType_event().equals("online")) {
                        itemPopularEventBinding.titleIds.setText("Online");
                        itemPopularEventBinding.allIds.setImageResource(R.drawable.ic_event);
                        itemPopularEventBinding.lay.setBackground(homeContentAdapter5.context.getResources().getDrawable(R.drawable.button_online_background));
                    } else {
                        itemPopularEventBinding.titleIds.setText("Offline");
                        itemPopularEventBinding.allIds.setImageResource(R.drawable.ic_event_offline);
                        itemPopularEventBinding.lay.setBackground(homeContentAdapter5.context.getResources().getDrawable(R.drawable.button_offline_background));
                    }
                } else {
                    itemPopularEventBinding.lay.setVisibility(View.GONE);
                }
                // The detail line shows the formatted event date for "event", and the location for
                // both "expen" and "hotel".
                if (modelSaved.getType().equals("event")) {
                    itemPopularEventBinding.detailText.setText(ClassLib.format_date1(modelSaved.getDate_event()));
                } else if (modelSaved.getType().equals("expen")) {
                    itemPopularEventBinding.detailText.setText(modelSaved.getLocation());
                } else if (modelSaved.getType().equals("hotel")) {
                    itemPopularEventBinding.detailText.setText(modelSaved.getLocation());
                }
                // This listener is the fully qualified app.adapter.ClickDispatcher. It is a
                // different class from the imported app.clicks.ClickDispatcher used in mode 5.
                listViewHolder.itemView.setOnClickListener(new app.adapter.ClickDispatcher(0, modelSaved));
                return;
            case 12:
                ViewBindingHolder viewBindingHolder = (ViewBindingHolder) viewHolder;
                ModelTimelineStatus modelTimelineStatus = (ModelTimelineStatus) ((List) this.items).get(i);
                ItemRoomHotelOrderDetailBinding itemRoomHotelOrderDetailBinding = viewBindingHolder.binding;
                itemRoomHotelOrderDetailBinding.titleText.setText(modelTimelineStatus.getTitle());
                itemRoomHotelOrderDetailBinding.dateText.setText(modelTimelineStatus.getDate());
                TextView textView18 = itemRoomHotelOrderDetailBinding.destinationText;
                textView18.setText(modelTimelineStatus.getDescription());
                // The description is hidden when the date is empty and shown otherwise, so steps
                // without a date show only their title.
                textView18.setVisibility(modelTimelineStatus.getDate().isEmpty() ? 8 : 0);
                boolean isEmpty = modelTimelineStatus.getDate().isEmpty();
                TextView textView19 = itemRoomHotelOrderDetailBinding.titleText;
                View view = itemRoomHotelOrderDetailBinding.lineView;
                ImageView imageView = itemRoomHotelOrderDetailBinding.lineIcon;
                HomeContentAdapter homeContentAdapter6 = viewBindingHolder.adapter;
                // Three marker states: an empty date gets an outline line, a plain ellipse and the
                // tertiary title color. An approvement of "1" gets the primary line, a checked
                // ellipse and the primary color. Any other approvement gets an outline line, a
                // cancel ellipse and the primary color.
                if (isEmpty) {
                    view.setBackgroundResource(R.color.outline);
                    imageView.setImageResource(R.drawable.ic_ellipse);
                    textView19.setTextColor(ContextCompat.getColor(homeContentAdapter6.context, R.color.text_tertiary));
                } else if (modelTimelineStatus.getApprovement().equals("1")) {
                    view.setBackgroundResource(R.color.colorPrimary);
                    imageView.setImageResource(R.drawable.ic_ellipse_checked);
                    textView19.setTextColor(ContextCompat.getColor(homeContentAdapter6.context, R.color.colorPrimary));
                } else {
                    view.setBackgroundResource(R.color.outline);
                    imageView.setImageResource(R.drawable.ic_ellipse_cancel);
                    textView19.setTextColor(ContextCompat.getColor(homeContentAdapter6.context, R.color.colorPrimary));
                }
                // The connecting line is hidden for the last step only. For example, with four
                // steps, adapter position 3 hides it and positions 0 to 2 show it.
                if (viewBindingHolder.getAdapterPosition() == ((List) homeContentAdapter6.items).size() - 1) {
                    view.setVisibility(View.GONE);
                    return;
                } else {
                    view.setVisibility(View.VISIBLE);
                    return;
                }
            default:
                // Used for mode 13 and any other viewType outside 0 to 12. Each employee row is
                // read from the ArrayList in extra.
                EmployeeHolder employeeHolder = (EmployeeHolder) viewHolder;
                EmployeeItem employeeItem = (EmployeeItem) ((ArrayList) this.extra).get(i);
                RowImageTextBinding rowImageTextBinding = employeeHolder.rowImageTextBinding;
                // The check image is shown only for selected employees. Unselected rows use GONE,
                // so their names move into the freed space.
                rowImageTextBinding.imageView.setVisibility(employeeItem.selected ? View.VISIBLE : View.GONE);
                rowImageTextBinding.textView.setText(employeeItem.name);
                // The listener gets the holder, code 21 and the item. The selected flag read above
                // is the one getSelectedItems collects.
                employeeHolder.itemView.setOnClickListener(new app.certificate.ActionClickListener(employeeHolder, 21, employeeItem));
                return;
        }
    }

    // Employee selection list (mode 13).
    public HomeContentAdapter(Context context2, ArrayList arrayList) {
        // Fixes the mode to 13, so every switch takes its default branch. The employee list goes
        // into extra, and items stays null until the first holder creation stores a binding there.
        this.viewType = 13;
        this.context = context2;
        this.extra = arrayList;
    }

    /**
     * The caller picks the mode, and the list must hold that mode's model type, such as ModelSaved
     * for mode 11. A mode outside 0 to 12 routes to the employee branches, which read extra. That
     * field is still null here, so such a mode should use the two-argument constructor instead.
     */
    public HomeContentAdapter(Context context2, List list, int i) {
        this.viewType = i;
        this.context = context2;
        this.items = list;
    }
}
