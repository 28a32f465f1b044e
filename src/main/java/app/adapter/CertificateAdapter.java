/*
 * Renders list rows for sixteen different row layouts in a RecyclerView, with one layout fixed per
 * adapter instance by the viewType given to the constructor. onCreateViewHolder inflates the
 * layout for that type, checks that every required child view is present, wraps them in a binding
 * and a holder that keeps a reference back to the adapter, and overwrites the shared binding and
 * dialog fields. onBindViewHolder then casts the holder and the list element to the classes for
 * the same type, fills in text, loads images through Glide and attaches click listeners.
 * showCertificateSheet builds a bottom sheet for one certificate from the dialog field, and
 * openUrl is a static helper that hands a link to the system.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardItemBinding;
import app.binding.TwelveViewRowBinding;
import app.binding.HotelFacilityItemBinding;
import app.binding.ItemRewardBinding;
import app.binding.PriceItemBinding;
import app.binding.RowImageTextBinding;
import app.callbacks.CommonUtils;
import app.binding.TenViewBinding;
import app.binding.FilterCheckboxBinding;
import app.clicks.ClickDispatcher;
import app.binding.FollowingItemBinding;
import app.listener.DefaultClickListener;
import app.binding.RatingItemBinding;
import app.binding.OneViewRowBinding;
import app.binding.ItemRoomHotelOrderDetailBinding;
import app.ui.click.ClickRouter;
import app.service.LocalDatabaseAccess;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelBlog;
import id.obtalor.android.app.model.ModelCertificate;
import id.obtalor.android.app.model.ModelDate;
import id.obtalor.android.app.model.ModelDoorprize;
import id.obtalor.android.app.model.ModelFindFlight;
import id.obtalor.android.app.model.ModelFlightOrder;
import id.obtalor.android.app.model.ModelMealsFlight;
import id.obtalor.android.app.model.ModelMenuHome;
import id.obtalor.android.app.model.ModelNotification;
import id.obtalor.android.app.model.ModelOrderTicketFlight;
import id.obtalor.android.app.model.ModelPhotos;
import id.obtalor.android.app.model.ModelPopulerEvent;
import id.obtalor.android.app.model.ModelCynovo;
import id.obtalor.android.app.model.ModelReviewType;
import id.obtalor.android.app.model.ModelSponsorship;
import id.obtalor.android.app.model.ModelVoucherExpen;
import id.obtalor.android.app.utils.ClassLib;

import java.util.List;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.view.ViewGroup;

/**
 * Holders created here receive the adapter itself and read the Context back through their adapter,
 * parent or owner field, so every image load and string lookup during binding uses the Context
 * passed to the constructor. Both onCreateViewHolder and onBindViewHolder switch on the same final
 * viewType field, so the holder class cast in binding always matches the one created. The list
 * must contain only the model class expected for that type; any other element makes the cast in
 * onBindViewHolder throw ClassCastException.
 */
public final class CertificateAdapter extends RecyclerView.Adapter {
   /**
    * Holds whatever the most recent holder creation stored: a BottomSheetDialog for most view types, a
    * LocalDatabaseAccess for view type 13, and null until the first holder is created.
    * showCertificateSheet casts it to BottomSheetDialog, so the value depends on which row type was inflated
    * last.
    */
   public Object dialog;
   /**
    * Binding of the most recently created holder. Each holder creation overwrites it, so it only
    * refers to the newest row, while every holder is handed its own binding in its constructor.
    */
   public Object binding;
   /**
    * Selects the row layout, model class and holder class for the whole adapter. Because it is
    * final, one adapter instance never mixes row kinds. Values 0 to 14 have their own branches,
    * and any other value falls through to the voucher row.
    */
   public final int viewType;
   public final Context context;
   /**
    * Backing list, stored as given without copying. Each element is cast to the model class for
    * viewType when it is bound, and later changes to the list reach the screen only after the
    * usual RecyclerView notify calls.
    */
   public final List items;

   /**
    * Launches an ACTION_VIEW intent for the parsed URL so that whichever installed app handles the
    * scheme opens it. Uri.parse does not validate the string, and startActivity throws
    * ActivityNotFoundException when no app can handle the intent.
    */
   public static void openUrl(AppCompatActivity activity, String url) {
      activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
   }

   /**
    * Every branch returns items.size(), so the row count is the list length whatever viewType is.
    * An empty list shows no rows, and a null list makes this throw NullPointerException.
    */
   @Override
   public final int getItemCount() {
      int viewType = this.viewType;
      List items = this.items;
      switch (viewType) {
      case 0:
         return items.size();
      case 1:
         return items.size();
      case 2:
         return items.size();
      case 3:
         return items.size();
      case 4:
         return items.size();
      case 5:
         return items.size();
      case 6:
         return items.size();
      case 7:
         return items.size();
      case 8:
         return items.size();
      case 9:
         return items.size();
      case 10:
         return items.size();
      case 11:
         return items.size();
      case 12:
         return items.size();
      case 13:
         return items.size();
      case 14:
         return items.size();
      default:
         return items.size();
      }
   }

   /**
    * Casts the holder and items.get(position) to the classes for this adapter's viewType, fills
    * the row and returns straight after the branch. Recycled holders keep whatever a previous bind
    * set, so each branch has to set every view state it depends on. For example, a certificate
    * with an unrecognised status keeps the old status colours.
    */
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // Shared by every Glide load here that sets a disk cache strategy, so both the fetched
      // source and the transformed image are written to the disk cache.
      DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
      int viewType = this.viewType;
      // Starts empty on every call. Certificate and voucher rows whose status or period type
      // matches none of the known values therefore show empty text rather than a label left over
      // from another row.
      String label = "";
      List items = this.items;
      switch (viewType) {
      case 0: {
         BlogViewHolder holder = (BlogViewHolder) viewHolder;
         ModelBlog item = (ModelBlog) items.get(position);
         CardItemBinding binding = holder.binding;
         binding.subtitleText.setText(item.getTitle());
         // Keeps the first ten characters of created_at before passing them to
         // ClassLib.format_date2. The value must be at least ten characters long, or substring
         // throws StringIndexOutOfBoundsException.
         String createdDate = item.getCreated_at().substring(0, 10);
         binding.titleText.setText(ClassLib.format_date2(createdDate));
         RequestBuilder glideRequest = Glide.with(holder.adapter.context).load(item.getImg());
         // The chain sets the outline colour for placeholder and error, full disk caching, memory
         // caching, immediate priority and PNG encoding for cached output. centerInside is applied
         // after centerCrop and dontTransform, so centerInside is the scale transform left in the
         // final options.
         BaseRequestOptions requestOptions = (((((((((RequestOptions.placeholderOf(R.color.outline))
               .centerCrop()).error(R.color.outline)).diskCacheStrategy(cacheStrategy)).skipMemoryCache(false)).dontTransform()).dontAnimate()).priority(Priority.IMMEDIATE))
               .encodeFormat(Bitmap.CompressFormat.PNG)).centerInside();
         ImageView imageView = binding.imageView;
         // override asks Glide for a decoded size equal to the ImageView's current width and
         // height. The size used therefore depends on whether the view has already been laid out
         // when the row is bound.
         glideRequest.apply(requestOptions.override(imageView.getWidth(), imageView.getHeight())).into(imageView);
         // The whole row gets one ClickDispatcher that holds the holder and the blog item.
         ClickDispatcher clickListener = new ClickDispatcher(holder, 4, item);
         holder.itemView.setOnClickListener(clickListener);
         return;
      }
      case 1: {
         CertificateViewHolder holder = (CertificateViewHolder) viewHolder;
         ModelCertificate certificateItem = (ModelCertificate) items.get(position);
         TenViewBinding certificateBinding = holder.binding;
         // The overflow icon is hidden on every certificate row, whatever the status.
         certificateBinding.moreIcon.setVisibility(View.GONE);
         certificateBinding.titleText.setText(certificateItem.getTitle());
         certificateBinding.dateText.setText(ClassLib.format_date2(certificateItem.getDate_event()));
         // Start and end time are joined by a single space, with no other separator.
         certificateBinding.timeText.setText(certificateItem.getTime_start() + " " + certificateItem.getTime_end());
         CommonUtils.applyCircleCrop(Glide.with(holder.adapter.context).load(certificateItem.getImg())
               .apply((((RequestOptions.placeholderOf(R.color.outline).error(R.color.outline))
               .diskCacheStrategy(cacheStrategy)).skipMemoryCache(true)).dontTransform())).into(certificateBinding.bannerImage);
         // Status "0", "1" and "2" each pick a background, a text colour and a label. Any other
         // status, including an empty one, leaves the recycled background and colour in place and
         // clears the text. A null status throws NullPointerException at the first equals.
         if (certificateItem.getStatus().equals("0")) {
            certificateBinding.statusText.setBackgroundResource(R.drawable.grey2_background);
            certificateBinding.statusText.setTextColor(Color.parseColor("#3e3e3e"));
            label = "Expired";
         } else if (certificateItem.getStatus().equals("1")) {
            certificateBinding.statusText.setBackgroundResource(R.drawable.green_background);
            certificateBinding.statusText.setTextColor(Color.parseColor("#219653"));
            label = "View Certificate";
         } else if (certificateItem.getStatus().equals("2")) {
            certificateBinding.statusText.setBackgroundResource(R.drawable.button_pink_background);
            certificateBinding.statusText.setTextColor(Color.parseColor("#E01A21"));
            label = "Claim Certificate";
         }
         certificateBinding.statusText.setText(label);
         // The status pill and the whole row get separate CertificateClickListener instances over
         // the same holder and certificate, told apart only by the last argument.
         certificateBinding.statusText.setOnClickListener(new CertificateClickListener(holder, certificateItem, 0));
         CertificateClickListener itemClickListener = new CertificateClickListener(holder, certificateItem, 1);
         holder.itemView.setOnClickListener(itemClickListener);
         return;
      }
      case 2: {
         LinearHolder holder = (LinearHolder) viewHolder;
         // The single text view shows the formatted date, a bullet and the time range, so a start
         // of 09:00 and an end of 10:00 produce the format_date2 output followed by " • 09:00 -
         // 10:00".
         ModelDate dateItem = (ModelDate) items.get(position);
         ((TextView) holder.binding.contentView)
               .setText(ClassLib.format_date2(dateItem.getDate()) + " \u2022 " + dateItem.getTime_start() + " - "
               + dateItem.getTime_end());
         return;
      }
      case 3: {
         ListHolder holder = (ListHolder) viewHolder;
         ModelDoorprize doorprizeItem = (ModelDoorprize) items.get(position);
         FilterCheckboxBinding doorprizeBinding = holder.binding;
         doorprizeBinding.nameText.setText(doorprizeItem.getName());
         doorprizeBinding.descriptionText.setText(doorprizeItem.getDescription());
         doorprizeBinding.qtyText.setText(doorprizeItem.getQty());
         // 8 and 0 are View.GONE and View.VISIBLE, so an empty description or quantity collapses
         // its view. Both texts are set before the check, and a null description or quantity
         // throws at isEmpty.
         doorprizeBinding.descriptionText.setVisibility(doorprizeItem.getDescription().isEmpty() ? 8 : 0);
         doorprizeBinding.qtyText.setVisibility(doorprizeItem.getQty().isEmpty() ? 8 : 0);
         // Unlike the outline-coloured rows, the doorprize image uses the placeholder_obtalor
         // drawable for both loading and failure and skips the memory cache.
         CommonUtils.applyCircleCrop(Glide.with(holder.adapter.context).load(doorprizeItem.getImg())
               .apply(((((RequestOptions.placeholderOf(R.drawable.placeholder_obtalor))
               .error(R.drawable.placeholder_obtalor)).diskCacheStrategy(cacheStrategy)).skipMemoryCache(true)).dontTransform())).into(doorprizeBinding.imageView);
         return;
      }
      case 4: {
         GroupViewHolder holder = (GroupViewHolder) viewHolder;
         ModelPopulerEvent eoEventItem = (ModelPopulerEvent) items.get(position);
         // A price that ClassLib.konv_str_int turns into zero or less shows "Free", so a price of
         // "0" gives "Free". Anything above zero shows "Rp " followed by ClassLib.currencyFormat
         // of the original price string.
         String priceText = ClassLib.konv_str_int(eoEventItem.getPrice()) <= 0 ? "Free"
               : "Rp " + ClassLib.currencyFormat(eoEventItem.getPrice());
         ItemRewardBinding itemRewardBinding = holder.binding;
         itemRewardBinding.titleText.setText(eoEventItem.getTitle());
         itemRewardBinding.priceText.setText(priceText);
         itemRewardBinding.statusText.setText(eoEventItem.getType_event());
         CertificateAdapter adapter = holder.parent;
         // Unlike the other image branches, this load sets only the placeholder and error colour.
         // It applies no cache setting and does not go through CommonUtils.applyCircleCrop.
         Glide.with(adapter.context).load(eoEventItem.getImg())
               .apply(RequestOptions.placeholderOf(R.color.outline).error(R.color.outline)).into(itemRewardBinding.bannerImage);
         // The row listener is built from the event and 0 only, with no reference to the holder.
         PopularEventClickListener itemEvent = new PopularEventClickListener(eoEventItem, 0);
         holder.itemView.setOnClickListener(itemEvent);
         return;
      }
      case 5: {
         // This row fills two binding members with the title and the "Rp "-prefixed price. Its
         // click listener is a DefaultClickListener built from a single int, with no reference to
         // the flight item.
         FlightResultViewHolder holder = (FlightResultViewHolder) viewHolder;
         ModelFindFlight flightItem = (ModelFindFlight) items.get(position);
         app.binding.f_2 flightBinding = holder.binding;
         ((TextView) flightBinding.s).setText(flightItem.getTitle());
         ((TextView) flightBinding.r).setText("Rp " + ClassLib.currencyFormat(flightItem.getPrice()));
         DefaultClickListener clickListener = new DefaultClickListener(2);
         holder.itemView.setOnClickListener(clickListener);
         return;
      }
      case 6: {
         ImageHolder holder = (ImageHolder) viewHolder;
         ModelFlightOrder flightItemOrder = (ModelFlightOrder) items.get(position);
         ItemRoomHotelOrderDetailBinding flightOrderBinding = holder.binding;
         flightOrderBinding.titleText.setText(flightItemOrder.getTitle());
         // The two time values are joined with " - ", and the image goes into planeImage with the
         // drawable placeholder and no memory caching.
         flightOrderBinding.timeText.setText(flightItemOrder.getTime_star() + " - " + flightItemOrder.getTime_end());
         flightOrderBinding.destinationCodeText.setText(flightItemOrder.getDestination_code());
         flightOrderBinding.destinationText.setText(flightItemOrder.getDestination());
         flightOrderBinding.dateText.setText(flightItemOrder.getDate());
         Glide.with(holder.adapter.context).load(flightItemOrder.getImg())
               .apply(((((RequestOptions.placeholderOf(R.drawable.placeholder_obtalor))
               .error(R.drawable.placeholder_obtalor)).diskCacheStrategy(cacheStrategy)).skipMemoryCache(true)).dontTransform()).into(flightOrderBinding.planeImage);
         DefaultClickListener clickListener = new DefaultClickListener(3);
         holder.itemView.setOnClickListener(clickListener);
         return;
      }
      case 7: {
         FlightMealViewHolder holderMeals = (FlightMealViewHolder) viewHolder;
         ModelMealsFlight itemMeals = (ModelMealsFlight) items.get(position);
         FollowingItemBinding bindingMeals = holderMeals.binding;
         bindingMeals.titleText.setText(itemMeals.getTitle());
         bindingMeals.subtitleText.setText(itemMeals.getSubtitle());
         // The meal price is prefixed with "+Rp ", while the other price rows use plain "Rp ".
         bindingMeals.priceText.setText("+Rp " + ClassLib.currencyFormat(itemMeals.getPrice()));
         Glide.with(holderMeals.adapter.context).load(itemMeals.getImg())
               .apply((((RequestOptions.placeholderOf(R.color.outline).error(R.color.outline))
               .diskCacheStrategy(cacheStrategy)).skipMemoryCache(true)).dontTransform()).into(bindingMeals.imageView);
         DefaultClickListener clickListener = new DefaultClickListener(4);
         holderMeals.itemView.setOnClickListener(clickListener);
         return;
      }
      case 8: {
         FrameItemHolder holder = (FrameItemHolder) viewHolder;
         ModelMenuHome itemHome = (ModelMenuHome) items.get(position);
         // The request is built first and aimed at primaryView only after a cast to ImageView. The
         // review branch casts primaryView of the same binding class to RatingBar, so the inflated
         // layout decides which cast is valid.
         RequestBuilder menuGlideRequest = CommonUtils.applyCircleCrop(Glide.with(holder.adapter.context).load(itemHome.getImg())
               .apply(RequestOptions.placeholderOf(R.color.placeholder_bg).error(R.color.placeholder_bg)));
         RatingItemBinding eventBinding = holder.binding;
         menuGlideRequest.into((ImageView) eventBinding.primaryView);
         eventBinding.titleText.setText(itemHome.getTitle());
         ClickRouter clickRouter = new ClickRouter(14, itemHome);
         holder.itemView.setOnClickListener(clickRouter);
         return;
      }
      case 9: {
         NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
         ModelNotification itemNotification = (ModelNotification) items.get(position);
         PriceItemBinding notificationBinding = holder.binding;
         notificationBinding.priceText.setText(itemNotification.getTitle());
         notificationBinding.subtitleText.setText(itemNotification.getDescription());
         String createdAt = ClassLib.format_date3(itemNotification.getCreated_at());
         notificationBinding.titleText.setText(createdAt);
         int typeIndex;
         // Maps type_service to an index first and the index to an icon second. A type outside the
         // six listed strings becomes -1 and falls to the info icon, so "info" and unknown types
         // look the same. Switching on a null string throws NullPointerException.
         switch (itemNotification.getType_service()) {
         case "payment":
            typeIndex = 0;
            break;
         case "info":
            typeIndex = 1;
            break;
         case "event":
            typeIndex = 2;
            break;
         case "expen":
            typeIndex = 3;
            break;
         case "hotel":
            typeIndex = 4;
            break;
         case "point":
            typeIndex = 5;
            break;
         default:
            typeIndex = -1;
            break;
         }
         ImageView notificationImage = notificationBinding.iconView;
         switch (typeIndex) {
         case 0:
            notificationImage.setImageResource(R.drawable.ic_payment_notif);
            break;
         case 1:
            notificationImage.setImageResource(R.drawable.ic_info_notif);
            break;
         case 2:
            notificationImage.setImageResource(R.drawable.ic_events_notif);
            break;
         case 3:
            notificationImage.setImageResource(R.drawable.ic_attraction_notif);
            break;
         case 4:
            notificationImage.setImageResource(R.drawable.ic_hotel_notif);
            break;
         case 5:
            notificationImage.setImageResource(R.drawable.ic_point_notif);
            break;
         default:
            notificationImage.setImageResource(R.drawable.ic_info_notif);
         }
         // Clicks go through a ClickRouter that holds the notification model.
         ClickRouter clickRouter = new ClickRouter(19, itemNotification);
         holder.itemView.setOnClickListener(clickRouter);
         return;
      }
      case 10: {
         DataViewHolder holder = (DataViewHolder) viewHolder;
         ModelOrderTicketFlight itemOrderTicket = (ModelOrderTicketFlight) items.get(position);
         // The passenger number comes from holder.getAdapterPosition() plus one rather than from
         // the position argument, so the first row reads "Passenger 1 : " followed by
         // ClassLib.ucFirstWord of the type.
         holder.item.tvName.setText("Passenger " + (holder.getAdapterPosition() + 1) + " : " + ClassLib.ucFirstWord(itemOrderTicket.getType()));
         // The click router is given the holder itself, not the passenger model.
         ClickRouter clickRouter = new ClickRouter(21, holder);
         holder.itemView.setOnClickListener(clickRouter);
         return;
      }
      case 11: {
         ExpenPhotoViewHolder holder = (ExpenPhotoViewHolder) viewHolder;
         ModelPhotos photosItem = (ModelPhotos) items.get(position);
         // Photo rows bind only the image, circle-cropped with an outline-coloured placeholder,
         // and route clicks through a ClickRouter built from the holder.
         CommonUtils.applyCircleCrop(Glide.with(holder.parent.context).load(photosItem.getImg())
               .apply((((RequestOptions.placeholderOf(R.color.outline).error(R.color.outline))
               .diskCacheStrategy(cacheStrategy)).skipMemoryCache(true)).dontTransform())).into((ImageView) holder.item.contentView);
         ClickRouter clickRouter = new ClickRouter(22, holder);
         holder.itemView.setOnClickListener(clickRouter);
         return;
      }
      case 12: {
         CynovoPromoViewHolder holder = (CynovoPromoViewHolder) viewHolder;
         ModelCynovo cynovoItem = (ModelCynovo) items.get(position);
         CardItemBinding itemPaymentBinding = holder.binding;
         itemPaymentBinding.subtitleText.setText(cynovoItem.getTitle());
         // This is the same ten-character cut as the blog branch.
         String endPeriod = cynovoItem.getEnd_period().substring(0, Math.min(10, cynovoItem.getEnd_period().length()));
         CertificateAdapter adapter = holder.adapter;
         // The available_until string resource and the formatted end date are joined by one space.
         // Because of the Math.min clamp, an end_period of only seven characters is kept whole
         // instead of throwing.
         String availableText = adapter.context.getString(R.string.available_until) + " " + ClassLib.format_date2(endPeriod);
         itemPaymentBinding.titleText.setText(availableText);
         CommonUtils.applyCircleCrop(Glide.with(adapter.context).load(cynovoItem.getImg())
               .apply((((RequestOptions.placeholderOf(R.color.outline).error(R.color.outline))
               .diskCacheStrategy(cacheStrategy)).skipMemoryCache(true)).dontTransform())).into(itemPaymentBinding.imageView);
         // The promo row's ClickRouter receives the promo model rather than the holder.
         ClickRouter clickRouter = new ClickRouter(24, cynovoItem);
         holder.itemView.setOnClickListener(clickRouter);
         return;
      }
      case 13: {
         ReviewTypeRatingViewHolder holder = (ReviewTypeRatingViewHolder) viewHolder;
         ModelReviewType reviewItem = (ModelReviewType) items.get(position);
         // The rating listener is attached before the title is set and receives both the holder
         // and the review model. In this layout primaryView is cast to RatingBar.
         RatingItemBinding reviewBinding = holder.binding;
         ((RatingBar) reviewBinding.primaryView).setOnRatingBarChangeListener(new ReviewRatingListener(holder, reviewItem));
         reviewBinding.titleText.setText(reviewItem.getTitle());
         ModelReviewType currentItem = (ModelReviewType) items.get(position);
         return;
      }
      case 14: {
         SponsorshipViewHolder holder = (SponsorshipViewHolder) viewHolder;
         ModelSponsorship sponsorshipItem = (ModelSponsorship) items.get(position);
         // Sponsorship rows get a circle-cropped logo and the name, and no click listener is
         // attached to them.
         RequestBuilder sponsorshipGlideRequest = CommonUtils.applyCircleCrop(Glide.with(holder.adapter.context).load(sponsorshipItem.getImg())
               .apply(((((RequestOptions.placeholderOf(R.drawable.placeholder_obtalor))
               .error(R.drawable.placeholder_obtalor)).diskCacheStrategy(cacheStrategy)).skipMemoryCache(true)).dontTransform()));
         RowImageTextBinding rowImageTextBinding = holder.binding;
         sponsorshipGlideRequest.into(rowImageTextBinding.imageView);
         rowImageTextBinding.textView.setText(sponsorshipItem.getName());
         return;
      }
      default: {
         ContentViewHolder holder = (ContentViewHolder) viewHolder;
         ModelVoucherExpen itemVoucher = (ModelVoucherExpen) items.get(position);
         if (ClassLib.konv_str_int(itemVoucher.getPrice()) > 0) {
            ClassLib.currencyFormat(itemVoucher.getPrice());
         }
         TwelveViewRowBinding appVoucherBinding = holder.binding;
         appVoucherBinding.titleText.setText(itemVoucher.getTitle());
         // The validity label depends on valid_period_type. "selected_visit" uses a single string
         // resource. "after_selected_visit" joins valid_for, the period and
         // days_from_the_selected_date, so a valid_period of "7" gives that text with " 7 " in the
         // middle. "until_date" appends the formatted valid_period_date. Any other type leaves the
         // label empty.
         boolean selectedVisit = itemVoucher.getValid_period_type().equals("selected_visit");
         CertificateAdapter owner = holder.owner;
         if (selectedVisit) {
            label = owner.context.getString(R.string.valid_on_selected_date);
         } else if (itemVoucher.getValid_period_type().equals("after_selected_visit")) {
            label = owner.context.getString(R.string.valid_for) + " " + itemVoucher.getValid_period() + " "
                  + owner.context.getString(R.string.days_from_the_selected_date);
         } else if (itemVoucher.getValid_period_type().equals("until_date")) {
            label = owner.context.getString(R.string.valid_until) + " "
                  + ClassLib.format_date2(itemVoucher.getValid_period_date());
         }
         appVoucherBinding.validPeriodText.setText(label);
         String isReservationText;
         // Only the exact string "1" counts as yes for reservation and for refund. Anything else,
         // including an empty string, picks the negative text.
         if (itemVoucher.getIsreservation().equals("1")) {
            isReservationText = "Reservation Available";
         } else {
            isReservationText = "No Reservation Needed";
         }
         String isRefundText;
         if (itemVoucher.getIsrefund().equals("1")) {
            isRefundText = "Refund Available";
         } else {
            isRefundText = "Non-refundable";
         }
         // Only an available value of "1" enables the select button. Otherwise the
         // unavailable-status layout appears, the button is disabled and greyed, and the final
         // price uses the secondary text colour. Both branches set all four properties, so a
         // recycled row never keeps the other state.
         boolean available = itemVoucher.getAvailable().equals("1");
         View availableStatusLayout = appVoucherBinding.availableStatusLayout;
         TextView finalPriceText = appVoucherBinding.finalPriceText;
         TextView selectButton = appVoucherBinding.selectButton;
         if (available) {
            ((LinearLayout) availableStatusLayout).setVisibility(View.GONE);
            selectButton.setEnabled(true);
            Context ownerContext = owner.context;
            selectButton.setBackground(ContextCompat.getDrawable(ownerContext, R.drawable.button_background));
            finalPriceText.setTextColor(ContextCompat.getColor(owner.context, R.color.colorPrimary));
         } else {
            ((LinearLayout) availableStatusLayout).setVisibility(View.VISIBLE);
            selectButton.setEnabled(false);
            Context ownerContext = owner.context;
            selectButton.setBackground(ContextCompat.getDrawable(ownerContext, R.drawable.grey_background));
            finalPriceText.setTextColor(ContextCompat.getColor(owner.context, R.color.colorTextSecondary));
         }
         appVoucherBinding.reservationText.setText(isReservationText);
         appVoucherBinding.refundText.setText(isRefundText);
         // The original price is shown only when the discount converts to more than zero. It is
         // hidden otherwise, so the struck-through text appears only for discounted vouchers.
         int discount = ClassLib.konv_str_int(itemVoucher.getDiscount());
         TextView priceText = appVoucherBinding.priceText;
         if (discount > 0) {
            priceText.setVisibility(View.VISIBLE);
            priceText.setText("Rp " + ClassLib.currencyFormat(itemVoucher.getPrice()));
         } else {
            priceText.setVisibility(View.GONE);
         }
         // The final price is price minus discount, each converted by ClassLib.konv_str_int. If
         // those give 100000 and 25000, calculatePrice is 75000, which ClassLib.konv_int_str turns
         // back into a string before currencyFormat. A zero discount leaves the final price equal
         // to the price.
         int calculatePrice = ClassLib.konv_str_int(itemVoucher.getPrice()) - ClassLib.konv_str_int(itemVoucher.getDiscount());
         // 0x10 draws the original price struck through
         priceText.setPaintFlags(priceText.getPaintFlags() | 0x10);
         finalPriceText.setText("Rp " + ClassLib.currencyFormat(ClassLib.konv_int_str(Integer.valueOf(calculatePrice))));
         // The select button's ClickHandler receives the voucher together with the reservation and
         // refund texts built above, so changing those strings also changes what the handler gets.
         selectButton.setOnClickListener(new ClickHandler(itemVoucher, isReservationText, isRefundText, 5));
         // The row itself gets a separate MultiClickListener over the holder and the voucher.
         MultiClickListener clickListener = new MultiClickListener(holder, 4, itemVoucher);
         holder.itemView.setOnClickListener(clickListener);
         return;
      }
      }
   }

   /**
    * Ignores the type argument and switches on the adapter's own viewType, so every holder this
    * adapter creates has the same layout. Each branch except 13 inflates with attachToRoot false
    * and checks each required child in a fixed order. On the first missing child it throws
    * NullPointerException naming that view's resource entry. On success it stores the new binding
    * and a fresh, unshown BottomSheetDialog in the shared fields before returning the holder.
    */
   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
      int viewType = this.viewType;
      Context context = this.context;
      switch (viewType) {
      case 0: {
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blog, parent, false);
         // In every branch, the id variable holds the id of the lookup that fails. It starts at
         // the one id never assigned later, and every else branch or assignment just before a
         // lookup updates it, so the exception names exactly the view that came back null.
         int missingId = R.id.tv_description;
         ImageView imageView = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_banner, itemView);
         if (imageView != null) {
            TextView description = (TextView) com.bumptech.glide.c_2.i(R.id.tv_description, itemView);
            if (description != null) {
               TextView title = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title, itemView);
               if (title != null) {
                  // The same binding class is reused by the promo branch, which passes 1 where
                  // this branch passes 0.
                  binding = new CardItemBinding((CardView) itemView, imageView, description, title, 0);
                  // The dialog is only constructed here, never shown. showCertificateSheet later
                  // dismisses whatever dialog holds before building its own sheet.
                  dialog = new BottomSheetDialog(context);
                  return new BlogViewHolder(this, (CardItemBinding) binding);
               }
               missingId = R.id.tv_title;
            }
         } else {
            missingId = R.id.iv_banner;
         }
         // getResourceName returns the full package:type/entry name of the missing id, which
         // becomes the end of the exception message.
         String resourceName = itemView.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      case 1: {
         // The certificate row requires ten child views, looked up in the order the TenViewBinding
         // constructor takes them.
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_certificat, parent, false);
         int missingId = R.id.iv_banner;
         ImageView imageView = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_banner, itemView);
         if (imageView != null) {
            missingId = R.id.iv_icon_type;
            ImageView iconType = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_icon_type, itemView);
            if (iconType != null) {
               missingId = R.id.iv_more;
               ImageView more = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_more, itemView);
               if (more != null) {
                  missingId = R.id.lay_name_ticket;
                  LinearLayout layoutNameTicket = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_name_ticket, itemView);
                  if (layoutNameTicket != null) {
                     missingId = R.id.tv_date_event;
                     TextView dateEvent = (TextView) com.bumptech.glide.c_2.i(R.id.tv_date_event, itemView);
                     if (dateEvent != null) {
                        missingId = R.id.tv_status_my_order;
                        TextView statusMyOrder = (TextView) com.bumptech.glide.c_2.i(R.id.tv_status_my_order, itemView);
                        if (statusMyOrder != null) {
                           missingId = R.id.tv_time_event;
                           TextView timeEvent = (TextView) com.bumptech.glide.c_2.i(R.id.tv_time_event, itemView);
                           if (timeEvent != null) {
                              TextView title = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title, itemView);
                              if (title != null) {
                                 missingId = R.id.tv_type;
                                 TextView typeText = (TextView) com.bumptech.glide.c_2.i(R.id.tv_type, itemView);
                                 if (typeText != null) {
                                    missingId = R.id.tv_type_event;
                                    TextView typeEvent = (TextView) com.bumptech.glide.c_2.i(R.id.tv_type_event, itemView);
                                    if (typeEvent != null) {
                                       binding = new TenViewBinding((LinearLayout) itemView, imageView, iconType, more,
                                             layoutNameTicket, dateEvent, statusMyOrder, timeEvent, title, typeText, typeEvent,
                                             3);
                                       dialog = new BottomSheetDialog(context);
                                       return new CertificateViewHolder(this, (TenViewBinding) binding);
                                    }
                                 }
                              } else {
                                 missingId = R.id.tv_title;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         String resourceName = itemView.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      case 2: {
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date, parent, false);
         // Date rows have a single required view, so a failed lookup throws at once, without an id
         // variable.
         TextView date = (TextView) com.bumptech.glide.c_2.i(R.id.tv_date, itemView);
         if (date == null) {
            String resourceName = itemView.getResources().getResourceName(R.id.tv_date);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
         // OneViewRowBinding is shared with the photo branch, which passes 15 where this one
         // passes 14 and an ImageView in place of a TextView. Each bind branch casts contentView
         // to the class its own layout supplies.
         binding = new OneViewRowBinding((LinearLayout) itemView, 14, date);
         dialog = new BottomSheetDialog(context);
         return new LinearHolder((OneViewRowBinding) binding);
      }
      case 3: {
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doorprize, parent, false);
         int missingId = R.id.tv_name;
         CardView cvProfile = (CardView) com.bumptech.glide.c_2.i(R.id.cv_profile, itemView);
         if (cvProfile != null) {
            ImageView imgDoorprize = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_doorprize, itemView);
            if (imgDoorprize != null) {
               TextView doorprizeDestination = (TextView) com.bumptech.glide.c_2.i(R.id.tv_destination, itemView);
               if (doorprizeDestination != null) {
                  TextView doorprizeName = (TextView) com.bumptech.glide.c_2.i(R.id.tv_name, itemView);
                  if (doorprizeName != null) {
                     missingId = R.id.tv_qty;
                     TextView doorprizeQty = (TextView) com.bumptech.glide.c_2.i(R.id.tv_qty, itemView);
                     if (doorprizeQty != null) {
                        binding = new FilterCheckboxBinding((LinearLayout) itemView, cvProfile, imgDoorprize,
                              doorprizeDestination, doorprizeName, doorprizeQty, 4);
                        dialog = new BottomSheetDialog(context);
                        return new ListHolder(this, (FilterCheckboxBinding) binding);
                     }
                  }
               } else {
                  missingId = R.id.tv_destination;
               }
            } else {
               missingId = R.id.iv_doorprize;
            }
         } else {
            missingId = R.id.cv_profile;
         }
         String resourceName = itemView.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      case 4: {
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_eo, parent, false);
         // Here the failing id is kept in idx, assigned just before each lookup, so the message
         // still names the view that was not found.
         int idx = R.id.iv_image_eo_event;
         ImageView imgEoEvent = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_image_eo_event, itemView);
         if (imgEoEvent != null) {
            idx = R.id.tv_price_eo_event;
            TextView priceEoEvent = (TextView) com.bumptech.glide.c_2.i(R.id.tv_price_eo_event, itemView);
            if (priceEoEvent != null) {
               idx = R.id.tv_status_eo_event;
               TextView statusEoEvent = (TextView) com.bumptech.glide.c_2.i(R.id.tv_status_eo_event, itemView);
               if (statusEoEvent != null) {
                  idx = R.id.tv_title_eo_event;
                  TextView titleEoEvent = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title_eo_event, itemView);
                  if (titleEoEvent != null) {
                     binding = new ItemRewardBinding((CardView) itemView, imgEoEvent, priceEoEvent, statusEoEvent,
                           titleEoEvent, 0);
                     dialog = new BottomSheetDialog(context);
                     return new GroupViewHolder(this, (ItemRewardBinding) binding);
                  }
               }
            }
         }
         String resourceName = itemView.getResources().getResourceName(idx);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      case 5: {
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_flight, parent, false);
         // Both tv_clear and tv_clear2 are cast to LinearLayout. The four views reach the binding
         // as plain Object arguments, so only the casts made here check their view classes.
         int missingId = R.id.tv_clear2;
         LinearLayout clear = (LinearLayout) com.bumptech.glide.c_2.i(R.id.tv_clear, itemView);
         if (clear != null) {
            LinearLayout clear2 = (LinearLayout) com.bumptech.glide.c_2.i(R.id.tv_clear2, itemView);
            if (clear2 != null) {
               TextView price = (TextView) com.bumptech.glide.c_2.i(R.id.tv_price, itemView);
               if (price != null) {
                  TextView title = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title, itemView);
                  if (title != null) {
                     binding = new app.binding.f_2((Object) (CardView) itemView, (Object) clear,
                           (Object) clear2, (Object) price, (Object) title, 6);
                     dialog = new BottomSheetDialog(context);
                     return new FlightResultViewHolder((app.binding.f_2) binding);
                  }
                  missingId = R.id.tv_title;
               } else {
                  missingId = R.id.tv_price;
               }
            }
         } else {
            missingId = R.id.tv_clear;
         }
         String resourceName = itemView.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      case 6: {
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flight_order, parent, false);
         int missingId = R.id.tv_clear2;
         ImageView ivImage = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_plane, itemView);
         if (ivImage != null) {
            LinearLayout layDate = (LinearLayout) com.bumptech.glide.c_2.i(R.id.tv_clear2, itemView);
            if (layDate != null) {
               TextView tvDate = (TextView) com.bumptech.glide.c_2.i(R.id.tv_date, itemView);
               if (tvDate != null) {
                  TextView tvDestination = (TextView) com.bumptech.glide.c_2.i(R.id.tv_destination, itemView);
                  if (tvDestination != null) {
                     missingId = R.id.tv_destination_code;
                     TextView tvDestinationCode = (TextView) com.bumptech.glide.c_2.i(R.id.tv_destination_code, itemView);
                     if (tvDestinationCode != null) {
                        missingId = R.id.tv_plane_code;
                        TextView tvPlaneCode = (TextView) com.bumptech.glide.c_2.i(R.id.tv_plane_code, itemView);
                        if (tvPlaneCode != null) {
                           missingId = R.id.tv_time;
                           TextView tvTime = (TextView) com.bumptech.glide.c_2.i(R.id.tv_time, itemView);
                           if (tvTime != null) {
                              TextView tvTitle = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title, itemView);
                              if (tvTitle != null) {
                                 // The root, the image, the date layout and six text views go into
                                 // ItemRoomHotelOrderDetailBinding in lookup order.
                                 binding = new ItemRoomHotelOrderDetailBinding((LinearLayout) itemView, ivImage, layDate,
                                       tvDate, tvDestination, tvDestinationCode, tvPlaneCode, tvTime, tvTitle, 1);
                                 dialog = new BottomSheetDialog(context);
                                 return new ImageHolder(this, (ItemRoomHotelOrderDetailBinding) binding);
                              }
                              missingId = R.id.tv_title;
                           }
                        }
                     }
                  } else {
                     missingId = R.id.tv_destination;
                  }
               } else {
                  missingId = R.id.tv_date;
               }
            }
         } else {
            missingId = R.id.iv_plane;
         }
         String resourceName = itemView.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      case 7: {
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meals_flight, parent, false);
         int missingId = R.id.tv_price;
         ConstraintLayout cardLayout = (ConstraintLayout) com.bumptech.glide.c_2.i(R.id.cardView7, itemView);
         if (cardLayout != null) {
            RadioButton cbSelectAction = (RadioButton) com.bumptech.glide.c_2.i(R.id.cb_select, itemView);
            if (cbSelectAction != null) {
               ImageView imgImg = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_img, itemView);
               if (imgImg != null) {
                  TextView tvPrice = (TextView) com.bumptech.glide.c_2.i(R.id.tv_price, itemView);
                  if (tvPrice != null) {
                     missingId = R.id.tv_subtitle;
                     TextView tvSubtitle = (TextView) com.bumptech.glide.c_2.i(R.id.tv_subtitle, itemView);
                     if (tvSubtitle != null) {
                        TextView tvTitle = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title, itemView);
                        if (tvTitle != null) {
                           // The meal row's RadioButton under cb_select is required here, like its
                           // image and three text views.
                           binding = new FollowingItemBinding((LinearLayout) itemView, cardLayout, cbSelectAction, imgImg,
                                 tvPrice, tvSubtitle, tvTitle, 7);
                           dialog = new BottomSheetDialog(context);
                           return new FlightMealViewHolder(this, (FollowingItemBinding) binding);
                        }
                        missingId = R.id.tv_title;
                     }
                  }
               } else {
                  missingId = R.id.iv_img;
               }
            } else {
               missingId = R.id.cb_select;
            }
         } else {
            missingId = R.id.cardView7;
         }
         String resourceName = itemView.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      case 8: {
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_home, parent, false);
         int missingId = R.id.tv_title;
         CardView cardEvent = (CardView) com.bumptech.glide.c_2.i(R.id.card_event, itemView);
         if (cardEvent != null) {
            ImageView ivEvents = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_events, itemView);
            if (ivEvents != null) {
               TextView tvTitle = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title, itemView);
               if (tvTitle != null) {
                  // The root is cast to FrameLayout, and the image is handed to RatingItemBinding,
                  // which the bind branch reads back through primaryView.
                  binding = new RatingItemBinding((FrameLayout) itemView, cardEvent, ivEvents, tvTitle, 20);
                  dialog = new BottomSheetDialog(context);
                  return new FrameItemHolder(this, (RatingItemBinding) binding);
               }
            } else {
               missingId = R.id.iv_events;
            }
         } else {
            missingId = R.id.card_event;
         }
         String resourceName = itemView.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      case 9: {
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
         int missingId = R.id.tv_description;
         ImageView ivNotification = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_notification, itemView);
         if (ivNotification != null) {
            TextView tvDate = (TextView) com.bumptech.glide.c_2.i(R.id.tv_date, itemView);
            if (tvDate != null) {
               TextView tvDescription = (TextView) com.bumptech.glide.c_2.i(R.id.tv_description, itemView);
               if (tvDescription != null) {
                  TextView tvTitle = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title, itemView);
                  if (tvTitle != null) {
                     binding = new PriceItemBinding((LinearLayout) itemView, ivNotification, tvDate, tvDescription,
                           tvTitle, 1);
                     dialog = new BottomSheetDialog(context);
                     return new NotificationViewHolder((PriceItemBinding) binding);
                  }
                  missingId = R.id.tv_title;
               }
            } else {
               missingId = R.id.tv_date;
            }
         } else {
            missingId = R.id.iv_notification;
         }
         String resourceName = itemView.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      case 10: {
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_passenger_flight, parent, false);
         // The passenger row's binding takes the root ConstraintLayout, the edit icon, the ticket
         // layout and the title. Unlike most of the bindings here, it takes no trailing number.
         int missingId = R.id.tv_title;
         ImageView ivEditTicket = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_edit_ticket, itemView);
         if (ivEditTicket != null) {
            LinearLayout layTicket = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_ticket, itemView);
            if (layTicket != null) {
               TextView tvTitle = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title, itemView);
               if (tvTitle != null) {
                  binding = new HotelFacilityItemBinding((ConstraintLayout) itemView, ivEditTicket, layTicket, tvTitle);
                  dialog = new BottomSheetDialog(context);
                  return new DataViewHolder(this, (HotelFacilityItemBinding) binding);
               }
            } else {
               missingId = R.id.lay_ticket;
            }
         } else {
            missingId = R.id.iv_edit_ticket;
         }
         String resourceName = itemView.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      case 11: {
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photos, parent, false);
         ImageView image = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_photos, itemView);
         if (image == null) {
            String resourceName = itemView.getResources().getResourceName(R.id.iv_photos);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
         binding = new OneViewRowBinding((LinearLayout) itemView, 15, image);
         dialog = new BottomSheetDialog(context);
         return new ExpenPhotoViewHolder(this, (OneViewRowBinding) binding);
      }
      case 12: {
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promo, parent, false);
         // Reuses CardItemBinding, with the tv_date view in the slot the blog row fills with
         // tv_description.
         int missingId = R.id.iv_banner;
         ImageView imageView = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_banner, itemView);
         if (imageView != null) {
            TextView available = (TextView) com.bumptech.glide.c_2.i(R.id.tv_date, itemView);
            if (available != null) {
               TextView title = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title, itemView);
               if (title != null) {
                  binding = new CardItemBinding((CardView) itemView, imageView, available, title, 1);
                  dialog = new BottomSheetDialog(context);
                  return new CynovoPromoViewHolder(this, (CardItemBinding) binding);
               }
               missingId = R.id.tv_title;
            } else {
               missingId = R.id.tv_date;
            }
         }
         String resourceName = itemView.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      case 13: {
         // This branch inflates through RatingItemBinding.inflate instead of the lookup chain, so
         // it has no missing-view check of its own. It opens a LocalDatabaseAccess for the first
         // holder created and stores it in dialog, and later holders reuse it. That leaves
         // dialog holding something other than a BottomSheetDialog.
         binding = RatingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
         if (!(dialog instanceof LocalDatabaseAccess)) {
            LocalDatabaseAccess database = new LocalDatabaseAccess(context, 10);
            dialog = database;
            database.open();
         }
         // The holder receives the binding inflated above together with the adapter, whose dialog
         // field now holds the opened database.
         return new ReviewTypeRatingViewHolder(this, (RatingItemBinding) binding);
      }
      case 14: {
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sponsorship, parent, false);
         int missingId = R.id.tv_name;
         ImageView imageView = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_logo, itemView);
         if (imageView != null) {
            TextView name = (TextView) com.bumptech.glide.c_2.i(R.id.tv_name, itemView);
            if (name != null) {
               binding = new RowImageTextBinding((LinearLayout) itemView, imageView, name, 1);
               dialog = new BottomSheetDialog(context);
               return new SponsorshipViewHolder(this, (RowImageTextBinding) binding);
            }
         } else {
            missingId = R.id.iv_logo;
         }
         String resourceName = itemView.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      default: {
         // The voucher row requires twelve child views besides the root, checked in the same order
         // as the TwelveViewRowBinding constructor arguments.
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voucher_expen, parent, false);
         int idx = R.id.tv_price;
         TextView btnSelect = (TextView) com.bumptech.glide.c_2.i(R.id.btn_select, itemView);
         if (btnSelect != null) {
            LinearLayout layAvailableStatus = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_available_status, itemView);
            if (layAvailableStatus != null) {
               LinearLayout layMyvoucher = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_myvoucher, itemView);
               if (layMyvoucher != null) {
                  TextView tvAvailableStatus = (TextView) com.bumptech.glide.c_2.i(R.id.tv_available_status, itemView);
                  if (tvAvailableStatus != null) {
                     TextView tvDetail = (TextView) com.bumptech.glide.c_2.i(R.id.tv_detail, itemView);
                     if (tvDetail != null) {
                        TextView tvIsrefund = (TextView) com.bumptech.glide.c_2.i(R.id.tv_isrefund, itemView);
                        if (tvIsrefund != null) {
                           TextView tvIsreservation = (TextView) com.bumptech.glide.c_2.i(R.id.tv_isreservation, itemView);
                           if (tvIsreservation != null) {
                              TextView tvIsvalidDateVisit = (TextView) com.bumptech.glide.c_2.i(R.id.tv_isvalid_date_visit, itemView);
                              if (tvIsvalidDateVisit != null) {
                                 TextView tvPrice = (TextView) com.bumptech.glide.c_2.i(R.id.tv_price, itemView);
                                 if (tvPrice != null) {
                                    idx = R.id.tv_price_final;
                                    TextView tvPriceFinal = (TextView) com.bumptech.glide.c_2.i(R.id.tv_price_final, itemView);
                                    if (tvPriceFinal != null) {
                                       TextView tvTitle = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title, itemView);
                                       if (tvTitle != null) {
                                          idx = R.id.tv_tittle_event_appbar;
                                          LinearLayout tvTittleEventAppbar = (LinearLayout) com.bumptech.glide.c_2.i(R.id.tv_tittle_event_appbar, itemView);
                                          if (tvTittleEventAppbar != null) {
                                             binding = new TwelveViewRowBinding((LinearLayout) itemView, btnSelect, layAvailableStatus,
                                                   layMyvoucher, tvAvailableStatus, tvDetail, tvIsrefund, tvIsreservation,
                                                   tvIsvalidDateVisit, tvPrice, tvPriceFinal, tvTitle, tvTittleEventAppbar);
                                             dialog = new BottomSheetDialog(context);
                                             return new ContentViewHolder(this, (TwelveViewRowBinding) binding);
                                          }
                                       } else {
                                          idx = R.id.tv_title;
                                       }
                                    }
                                 }
                              } else {
                                 idx = R.id.tv_isvalid_date_visit;
                              }
                           } else {
                              idx = R.id.tv_isreservation;
                           }
                        } else {
                           idx = R.id.tv_isrefund;
                        }
                     } else {
                        idx = R.id.tv_detail;
                     }
                  } else {
                     idx = R.id.tv_available_status;
                  }
               } else {
                  idx = R.id.lay_myvoucher;
               }
            } else {
               idx = R.id.lay_available_status;
            }
         } else {
            idx = R.id.btn_select;
         }
         String resourceName = itemView.getResources().getResourceName(idx);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      }
   }

   /**
    * Builds and shows a bottom sheet for one certificate. The first cast requires dialog to hold a
    * BottomSheetDialog, which is true once this adapter has created a holder of any type other
    * than 13. That dialog is dismissed and replaced by a new sheet with BottomSheetDialogTheme, so
    * a second call closes the previous sheet before opening the next.
    */
   public final void showCertificateSheet(ModelCertificate item) {
      ((BottomSheetDialog) this.dialog).dismiss();
      this.dialog = new BottomSheetDialog(this.context, R.style.BottomSheetDialogTheme);
      // Inflated with a null root, so the layout parameters on the layout's root element are not
      // applied by the inflater.
      View view = LayoutInflater.from(this.context).inflate(R.layout.bottom_sheet_certificate, null);
      ((BottomSheetDialog) this.dialog).setContentView(view);
      ((BottomSheetDialog) this.dialog).setCanceledOnTouchOutside(true);
      // None of the findViewById results is null-checked, so bottom_sheet_certificate must contain
      // all six ids.
      ImageView closeBtn = (ImageView) view.findViewById(R.id.iv_close);
      TextView btnDownloadCertificate = (TextView) view.findViewById(R.id.btn_download_certificate);
      TextView btnPpt = (TextView) view.findViewById(R.id.btn_ppt);
      TextView btnVideo = (TextView) view.findViewById(R.id.btn_video);
      FrameLayout btnAddLinkedIn = (FrameLayout) view.findViewById(R.id.btn_add_linkedin);
      LinearLayout layOtherFile = (LinearLayout) view.findViewById(R.id.lay_other_file);
      // The LinkedIn button shows only when add_linkedin is exactly "1"; any other value hides it.
      if (item.getAdd_linkedin().equals("1")) {
         btnAddLinkedIn.setVisibility(View.VISIBLE);
      } else {
         btnAddLinkedIn.setVisibility(View.GONE);
      }

      btnAddLinkedIn.setOnClickListener(new CertificateLinkListener(this, item, 0));
      // Each link field controls its own button: a non-empty string shows it and an empty one
      // hides it. A null value throws at isEmpty.
      if (!item.getLink_certificat().isEmpty()) {
         btnDownloadCertificate.setVisibility(View.VISIBLE);
      } else {
         btnDownloadCertificate.setVisibility(View.GONE);
      }

      // The other-files container shows when either the ppt or the video link is set. For example,
      // an empty ppt link with a video link gives a visible container with only the video button
      // inside.
      if (!item.getLink_ppt().isEmpty() || !item.getLink_video().isEmpty()) {
         layOtherFile.setVisibility(View.VISIBLE);
      } else {
         layOtherFile.setVisibility(View.GONE);
      }

      if (!item.getLink_ppt().isEmpty()) {
         btnPpt.setVisibility(View.VISIBLE);
      } else {
         btnPpt.setVisibility(View.GONE);
      }

      if (!item.getLink_video().isEmpty()) {
         btnVideo.setVisibility(View.VISIBLE);
      } else {
         btnVideo.setVisibility(View.GONE);
      }

      // The link listeners share the adapter and the certificate and differ only by their last
      // argument, 0 to 3. They are attached even when their button is hidden.
      btnDownloadCertificate.setOnClickListener(new CertificateLinkListener(this, item, 1));
      btnPpt.setOnClickListener(new CertificateLinkListener(this, item, 2));
      btnVideo.setOnClickListener(new CertificateLinkListener(this, item, 3));
      // The close icon gets a ClickRouter built from the adapter rather than from the sheet
      // itself.
      closeBtn.setOnClickListener(new ClickRouter(8, this));
      ((BottomSheetDialog) this.dialog).show();
   }

   /**
    * Stores the three arguments and does nothing else; no view work happens until RecyclerView
    * asks for holders. viewType cannot change afterwards, so showing a different row kind needs a
    * new adapter.
    */
   public CertificateAdapter(Context context, List items, int viewType) {
      super();
      this.viewType = viewType;
      this.context = context;
      this.items = items;
   }
}
