/*
 * Handles a row click for several list adapters, either by handing the clicked speaker to
 * SpeakerAdapter.showSpeakerDetail or by building and showing a detail bottom sheet. The sheet
 * branches follow one pattern: dismiss the dialog the adapter keeps in a field, create a new
 * BottomSheetDialog, store it back in that same field, inflate and fill its layout, wire its
 * buttons to further listeners and show it. Because the new dialog replaces the stored one, the
 * next click on any row of that adapter dismisses it before building its own. Each branch reads
 * its item with get(position) at click time, not at bind time.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelMyOrder;
import id.obtalor.android.app.model.ModelSpeaker;
import id.obtalor.android.app.model.ModelSpecialPerform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * One click handler shared by several adapters. type decides the cast: 0 and 3 use SpeakerAdapter,
 * 1 uses OrderListAdapter, 2 uses TicketHistoryAdapter and any other value uses
 * MultiTypeAdapter. A type that does not match the adapter throws ClassCastException.
 */
public final class DetailSheetClickListener implements View.OnClickListener {
   /**
    * Cast in onClick to the class that type selects; the listener keeps only this reference, so
    * the item shown is whatever the adapter's list holds at position when the click happens.
    */
   public final RecyclerView.Adapter holderAdapter;
   /**
    * Index captured when the listener was made; if the adapter's list has shrunk since,
    * get(position) throws IndexOutOfBoundsException.
    */
   public final int position;
   public final int type;

   public DetailSheetClickListener(RecyclerView.Adapter holderAdapter, int position, int type) {
      this.type = type;
      this.holderAdapter = holderAdapter;
      this.position = position;
   }
   
   @Override
   public void onClick(View view) {
      // Fields are copied into locals first; each case then works only with these locals.
      int type = this.type;
      final int position = this.position;
      final RecyclerView.Adapter holderAdapter = this.holderAdapter;
      switch(type) {
         case 0:
            ModelSpeaker speaker = (ModelSpeaker) ((SpeakerAdapter)holderAdapter).speakers.get(position);
            SpeakerAdapter adapter = (SpeakerAdapter)holderAdapter;
            // Types 0 and 3 take the same path and differ only in this sheet title string.
            adapter.showSpeakerDetail(speaker, "Moderator Profile");
            break;
         case 1:
            OrderListAdapter adapter2 = (OrderListAdapter)holderAdapter;
            ModelMyOrder items = (ModelMyOrder) adapter2.items.get(position);
            // The old sheet is dismissed before the field is replaced, so each adapter shows one
            // sheet at a time. adapter2.bottomSheet must already be non-null.
            adapter2.bottomSheet.dismiss();
            Context orderContext = adapter2.context;
            // Stored back in the adapter field so the next click finds and dismisses this dialog
            // first.
            adapter2.bottomSheet = new BottomSheetDialog(orderContext, R.style.BottomSheetDialogTheme);
            BottomSheetDialog adapter2Dialog = adapter2.bottomSheet;
            LayoutInflater from = LayoutInflater.from(orderContext);
            View inflate = from.inflate(R.layout.fragment_receipt_order, null);
            adapter2Dialog.setContentView(inflate);
            // Outside taps do not close the receipt sheet, unlike the e-ticket and performer
            // sheets, leaving the close icon as the in-sheet way out.
            adapter2.bottomSheet.setCanceledOnTouchOutside(false);

            ImageView iv_close = (ImageView) inflate.findViewById(R.id.iv_close);
            TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
            TextView tv_download_receipt = (TextView) inflate.findViewById(R.id.tv_download_receipt);
            TextView tv_share_receipt = (TextView) inflate.findViewById(R.id.tv_share_receipt);

            String orderId = orderContext.getString(R.string.order_id);
            // The title is the localized label, " : ", then the order id, e.g. a label L and id 42
            // give "L : 42".
            tv_title.setText(orderId + " : " + items.getId());
            // The last argument picks the action in OrderClickListener: 0 for the download view
            // and 1 for the share view.
            tv_download_receipt.setOnClickListener(new OrderClickListener(adapter2, items, 0));
            tv_share_receipt.setOnClickListener(new OrderClickListener(adapter2, items, 1));
            iv_close.setOnClickListener(new DialogDismissListener(adapter2, 0));
            adapter2.bottomSheet.show();
            break;
         case 2:
            TicketHistoryAdapter ticketAdapter = (TicketHistoryAdapter)holderAdapter;
            // Reads the adapter's orders list directly with the captured position.
            ModelMyOrder ticketOrder = ticketAdapter.orders.get(position);
            // ticketAdapter.sessionHelper must be non-null before the first click, since it is dismissed
            // before being replaced.
            ticketAdapter.sessionHelper.dismiss();
            Context ticketContext = ticketAdapter.context;
            // Built like the receipt sheet but from fragment_eticket and kept in the sessionHelper
            // field instead of bottomSheet.
            ticketAdapter.sessionHelper = new BottomSheetDialog(ticketContext, R.style.BottomSheetDialogTheme);
            BottomSheetDialog ticketDialog = ticketAdapter.sessionHelper;
            LayoutInflater ticketFrom = LayoutInflater.from(ticketContext);
            View ticketView = ticketFrom.inflate(R.layout.fragment_eticket, null);
            ticketDialog.setContentView(ticketView);
            // Unlike the receipt sheet, an outside tap closes this one.
            ticketAdapter.sessionHelper.setCanceledOnTouchOutside(true);
            ImageView t_close = (ImageView)ticketView.findViewById(R.id.iv_close);
            TextView t_title = (TextView)ticketView.findViewById(R.id.tv_title);
            TextView t_get_eticket = (TextView)ticketView.findViewById(R.id.tv_get_eticket);
            TextView t_share_eticket = (TextView)ticketView.findViewById(R.id.tv_share_eticket);
            String ticketId = ticketContext.getString(R.string.ticket_id);
            t_title.setText(ticketId + " : " + ticketOrder.getId());
            // The get and share views pass the same order to ETicketSheetClickListener, with 0 and
            // 1 choosing the action.
            t_get_eticket.setOnClickListener(new ETicketSheetClickListener(ticketAdapter, ticketOrder, 0));
            t_share_eticket.setOnClickListener(new ETicketSheetClickListener(ticketAdapter, ticketOrder, 1));
            t_close.setOnClickListener(new DismissClickListener(ticketAdapter, 0));
            ticketAdapter.sessionHelper.show();
            break;
         case 3:
            ModelSpeaker mspeaker = (ModelSpeaker) ((SpeakerAdapter)holderAdapter).speakers.get(position);
            SpeakerAdapter speakerAdapter = (SpeakerAdapter)holderAdapter;
            speakerAdapter.showSpeakerDetail(mspeaker, "Speaker Profile");
            break;
         default:
            // Serves MultiTypeAdapter in its performer mode, which binds rows with type 4; there
            // database holds the String title and listener holds a BottomSheetDialog made in
            // onCreateViewHolder.
            MultiTypeAdapter showsAdapter = (MultiTypeAdapter)holderAdapter;
            // This cast holds only for the adapter built with the String constructor; in other
            // modes database holds a LocalDatabaseAccess or a dialog and this throws
            // ClassCastException.
            String title = (String) showsAdapter.database;
            ModelSpecialPerform perform = (ModelSpecialPerform) showsAdapter.items.get(position);
            ((BottomSheetDialog)showsAdapter.listener).dismiss();
            Context showsContext = showsAdapter.context;
            // Replaces the listener field with a sheet on the default theme, unlike the themed
            // order and ticket sheets.
            showsAdapter.listener = new BottomSheetDialog(showsContext);
            View sheetView = LayoutInflater.from(showsContext).inflate(R.layout.bottom_sheet_detail_special_perform, null);
            ((BottomSheetDialog)showsAdapter.listener).setContentView(sheetView);
            ((BottomSheetDialog)showsAdapter.listener).setCanceledOnTouchOutside(true);
            TextView titleView = (TextView)sheetView.findViewById(R.id.tv_title);
            TextView nameView = (TextView)sheetView.findViewById(R.id.tv_name);
            TextView descriptionView = (TextView)sheetView.findViewById(R.id.tv_destination);
            ImageView imageView = (ImageView)sheetView.findViewById(R.id.iv_img);
            ImageView closeView = (ImageView)sheetView.findViewById(R.id.iv_close);
            titleView.setText(title);
            nameView.setText(perform.getName());
            descriptionView.setText(perform.getDescription());
            // Same request as the performer row image: outline placeholder, profile icon on error,
            // all data cached on disk, memory cache skipped; the second apply adds CircleCrop to
            // those options.
            Glide.with(showsContext).load(perform.getImg())
                  .apply(((((RequestOptions.placeholderOf(R.color.outline))
                  .error(R.drawable.ic_profile_empty)).diskCacheStrategy(DiskCacheStrategy.ALL)).skipMemoryCache(true)).dontTransform()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                  .into(imageView);
            // Here ClickDispatcher takes the type first and the adapter second.
            closeView.setOnClickListener(new ClickDispatcher(3, showsAdapter));
            ((BottomSheetDialog)showsAdapter.listener).show();
      }

   }

}
