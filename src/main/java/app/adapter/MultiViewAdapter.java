/*
 * Feeds a RecyclerView with one of four row kinds, fixed per instance by viewType: event cards
 * (0), form questions (1), event tickets (2), and streaming tickets for every other value. Each
 * constructor sets viewType and some of the loosely typed shared fields. onCreateViewHolder fills
 * in the rest, including opening a LocalDatabaseAccess for the first holder, and onBindViewHolder
 * reads those fields through casts. Ticket rows count stored database rows to choose between a
 * choose button and plus/minus/quantity controls. updateButtonState enables or greys out one
 * shared View according to a stored total quantity, and toggleSelected flips a ticket's selected
 * flag and rebinds the list.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TwelveViewRowBinding;
import app.binding.ItemQuestionBinding;
import app.binding.ProfileBinding;
import app.callbacks.CommonUtils;
import app.clicks.ClickDispatcher;
import app.service.LocalDatabaseAccess;
import com.bumptech.glide.Glide;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelEvent;
import id.obtalor.android.app.model.ModelQuestion;
import id.obtalor.android.app.model.ModelTicketEvent;
import id.obtalor.android.app.model.ModelTicketStreaming;
import id.obtalor.android.app.utils.ClassLib;
import prefs.AppPreferences;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Fields are public and typed Object because each mode stores different kinds of value in them.
 * Every read casts to the type its own branch expects, so code from one mode reading a field set
 * by another mode fails with ClassCastException.
 */
public final class MultiViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   /**
    * Type 0: the stored user data string. Type 2: the LocalDatabaseAccess used for bind lookups and
    * button state. Other types above 2: reassigned when a holder is created.
    */
   public Object database;

    /**
     * Type 0: replaced on each holder creation by an AppPreferences that is read as
     * SharedPreferences. Type 1: replaced by a new BottomSheetDialog for each holder. Types 2 and
     * above: the nxt_button argument of the five-argument constructor.
     */
    public Object prefs;

    /**
     * Type 0: the user id string read from preferences in onCreateViewHolder, which bind compares
     * with localDatabase. Types 2 and above: the View that updateButtonState enables and restyles.
     * It is shared by all rows, so binding any row can change it.
     */
    public Object actionButton;
    /**
     * Holds only the binding of the most recently created holder, because each creation overwrites
     * it. Per-row bindings must therefore be taken from the holder, as onBindViewHolder does.
     */
    public Object binding;
    /**
     * Raw list whose element class depends on viewType: ModelEvent, ModelQuestion,
     * ModelTicketEvent or ModelTicketStreaming. Bind and toggleSelected cast elements by position,
     * so a list of the wrong kind fails at the first bind.
     */
    public final List items;
    public final Context context;
    // Selects which kind of list (events, questions, event tickets, streaming tickets) is shown
    public final int viewType;
     /**
      * Type 0: the String passed to the constructor. Types 1 and 3+: the LocalDatabaseAccess opened in
      * onCreateViewHolder, which bind reads, so bind depends on create having run first.
      */
     public Object localDatabase;


    /**
     * Dispatches on the adapter-wide viewType, not on a per-row type, so every holder passed in
     * must be the class onCreateViewHolder builds for that mode. index is the position in items.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder  holder, int index) {
        switch (this.viewType) {
            case 0:
                PerformerEventViewHolder dpv = (PerformerEventViewHolder) holder;
                 ModelEvent model = ( ModelEvent) items.get(index);
                app.binding.SevenViewBinding binding = dpv.binding;
                ((TextView) binding.h).setText(model.getTitle());
                ((TextView) binding.e).setText(  ClassLib.format_date1(model.getDate_event()));
                ((TextView) binding.i).setText(  ClassLib.capitizeString(model.getType_event()));
                ((TextView) binding.g).setText(  ClassLib.currencyFormat(model.getParticipant()));


                // The banner request uses the outline colour as both placeholder and error image,
                // caches on disk and skips the memory cache. dontTransform clears earlier
                // transformations before the request is passed to CommonUtils.applyCircleCrop and
                // then loaded into binding.c.
                CommonUtils.applyCircleCrop(
                        Glide.with(dpv.owner.context)
                                .load(model.getImg())
                                .apply(RequestOptions.placeholderOf(R.color.outline)
                                        .error(R.color.outline)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .skipMemoryCache(true)
                                        .dontTransform())
                ).into((ImageView) binding.c);


                // The row and the share icon get new listeners on every bind, so a recycled holder
                // never keeps the previous item's model.
                View.OnClickListener listener = new EventClickListener(model, 0);
                dpv.itemView.setOnClickListener(listener);

                // The share icon is shown only when the stored value matches the adapter's value
                if(((String) dpv.owner.actionButton).equals((String) dpv.owner.localDatabase)){
                    ((ImageView) binding.d).setVisibility(View.VISIBLE);
                }else{
                    ((ImageView) binding.d).setVisibility(View.GONE);
                }

                ((ImageView) binding.d).setOnClickListener(new ClickDispatcher(dpv, 8, model));

                break;

            case 1:
                AnswerViewHolder vh = (AnswerViewHolder) holder;
                ModelQuestion type_form = ( ModelQuestion) items.get(index);

                // Only the form types "varchar" and "text" show the free-text field; every other
                // type shows answerLayout instead. getType_form() and, below, getRequired() must
                // not be null, because equals is called on them.
                if(type_form.getType_form().equals("varchar") || type_form.getType_form().equals("text")){
                    vh.binding.answerText.setVisibility(View.VISIBLE);
                    vh.binding.answerLayout.setVisibility(View.GONE);
                }else{
                    vh.binding.answerText.setVisibility(View.GONE);
                    vh.binding.answerLayout.setVisibility(View.VISIBLE);
                }

                String question = type_form.getQuestion();

                // A required question (flag "1") gets a red asterisk appended as HTML. For
                // example, "Name" becomes "Name<font color=#e01a21>*</font>", which convertHTML
                // then renders into questionText.
                if(type_form.getRequired().equals("1")){
                    question+="<font color=#e01a21>*</font>";
                }

                ClassLib.convertHTML(vh.binding.questionText,question);

                // The two answer views get AnswerSheetClickListener instances that differ only in
                // the last argument: 0 for answerLayout and 1 for answerText.
                vh.binding.answerLayout.setOnClickListener(new AnswerSheetClickListener(vh, type_form, 0));
                TextView inputQuestion = vh.binding.answerText;
                inputQuestion.setOnClickListener(new AnswerSheetClickListener(vh, type_form, 1));

                // Same element as type_form. The saved-answer lookup below uses its id as the key.
                ModelQuestion list_ticket = (ModelQuestion) items.get(index);

                // A saved answer for this question id, if any, prefills both the field and the
                // title. Column index 4 of the first row is read. When the cursor is empty, both
                // are cleared, so a recycled row shows its hints as a fresh one does.
                Cursor cursor2 = ((LocalDatabaseAccess) localDatabase).queryTicketsByKey(list_ticket.getId());

                if (cursor2.getCount() > 0) {
                    // From the cursor's starting position before the first row, moveToNext lands
                    // on row 0. Only that row is read, even if several rows match.
                    cursor2.moveToNext();
                    inputQuestion.setText(cursor2.getString(4));
                    vh.binding.titleText.setText(cursor2.getString(4));
                } else {
                    inputQuestion.setText("");
                    vh.binding.titleText.setText("");
                }
                // The cursor is closed on both paths once it has been read, so each bind releases
                // the cursor it opened.
                cursor2.close();



                break;


            case 2:

                EventTicketViewHolder holder2 = (EventTicketViewHolder) holder;

                    ModelTicketEvent model2 = (ModelTicketEvent) items.get(index);

                    String valuePrice;
                    // konv_str_int of the price decides whether the ticket is free: zero or less
                    // shows "Free". Otherwise a currency of exactly "USD" is formatted as USD, and
                    // any other currency string ends up formatted with the IDR code.
                    if( ClassLib.konv_str_int(model2.getPrice())<=0){
                        valuePrice="Free";
                    }else{
                        if(model2.getCurrency().equals("USD")){
                            valuePrice=  ClassLib.formatCurrencyWithCurrencyCode( ClassLib.konv_string_float(model2.getPrice()),"USD");
                        }else{
                            valuePrice= ClassLib.currencyFormat(model2.getPrice());
                            valuePrice=  ClassLib.formatCurrencyWithCurrencyCode( ClassLib.konv_string_float(model2.getPrice()),"IDR");
                        }

                    }


                    TwelveViewRowBinding binding2 = holder2.binding;
                     binding2.name.setText(model2.getName_ticket());
                     // Labels combine string resources with model fields. For example, the
                     // sale-end line is the sale_ended_on text, a space, the format_date2 date, a
                     // comma, a space and the raw end time.
                     binding2.maxQty.setText(holder2.adapter.context.getString(R.string.maximum_qty)+" : "+ ClassLib.currencyFormat(model2.getMax_qty()));
                     binding2.saleEnded.setText(holder2.adapter.context.getString(R.string.sale_ended_on) + " " +  ClassLib.format_date2(model2.getSale_date_end())+", "+model2.getSale_time_end());
                     binding2.price.setText(valuePrice);
                     ClassLib.setTextViewHTML(holder2.adapter.context, binding2.description, model2.getDescription());

                    ModelTicketEvent item = (ModelTicketEvent) items.get(index);
                    // The selected flag sets the first visibility state: selected rows show minus,
                    // plus and quantity, and unselected rows show only the choose button. The
                    // cursor checks below override this whenever the ticket is available and in
                    // stock.
                    binding2.chooseButton.setVisibility(item.isDiPilih() ? View.GONE :View.VISIBLE);

                    binding2.minButton.setVisibility(item.isDiPilih() ? View.VISIBLE : View.GONE);
                    binding2.plusButton.setVisibility(item.isDiPilih() ?  View.VISIBLE:View.GONE);
                    binding2.qtyText.setVisibility(item.isDiPilih() ?  View.VISIBLE:View.GONE);

                    ModelTicketEvent ticket_event = (ModelTicketEvent) items.get(index);

                    // Rows stored under this ticket id in database (opened in onCreateViewHolder)
                    // decide which controls appear. The number of rows, not a column value,
                    // becomes the quantity shown.
                    Cursor cursor = ((LocalDatabaseAccess) database).queryTicketsByKey(ticket_event.getId_ticket());

                    String symbol = ticket_event.getCurrency();

                    // This sets only the wording of soldOutText: positive stock from
                    // konv_str_int_ori gives sales_ended, and zero or less gives sold_out. Whether
                    // the text is visible is decided below.
                    if(ClassLib.konv_str_int_ori(ticket_event.getStock())>0){
                        binding2.soldOutText.setText(R.string.sales_ended);
                    }else{
                        binding2.soldOutText.setText(R.string.sold_out);
                    }

                    // No stored rows: an available, in-stock ticket shows only the choose button
                    // and hides soldOutText. For example, available "5" with stock "10" takes this
                    // path. Available "0" shows soldOutText and leaves the isDiPilih visibilities
                    // as set above.
                    if(cursor.getCount()<=0){
                        if( ClassLib.konv_str_int(ticket_event.getAvailable())>0 && ClassLib.konv_str_int_ori(ticket_event.getStock())>0){
                            holder2.binding.chooseButton.setVisibility(View.VISIBLE);
                            holder2.binding.plusButton.setVisibility(View.GONE);
                            holder2.binding.minButton.setVisibility(View.GONE);
                            holder2.binding.qtyText.setVisibility(View.GONE);
                            // Re-evaluates the shared action button from this row's totals each
                            // time an available row is bound.
                            updateButtonState(index);
                            binding2.soldOutText.setVisibility(View.GONE);
                        }else{
                            binding2.soldOutText.setVisibility(View.VISIBLE);
                        }
                    }else{

                        // Stored rows exist, and the ticket is available and in stock: with three
                        // stored rows for this id, qtyText reads "3" and the minus/plus controls
                        // replace the choose button.
                        if( ClassLib.konv_str_int(ticket_event.getAvailable())>0 && ClassLib.konv_str_int_ori(ticket_event.getStock())>0){
                            cursor.moveToNext();
                            holder2.binding.qtyText.setText(cursor.getCount()+"");
                            holder2.binding.chooseButton.setVisibility(View.GONE);
                            holder2.binding.plusButton.setVisibility(View.VISIBLE);
                            holder2.binding.minButton.setVisibility(View.VISIBLE);
                            holder2.binding.qtyText.setVisibility(View.VISIBLE);
                            updateButtonState(index);
                            binding2.soldOutText.setVisibility(View.GONE);
                        }else{
                            binding2.soldOutText.setVisibility(View.VISIBLE);
                        }
                    }
                    cursor.close();

                // The three TicketClickListener constructors receive the same values in different
                // orders, and that order alone selects which overload is used for choose, plus and
                // minus. Swapping arguments would attach a different handler. The adapter itself
                // is passed as the first argument.
                binding2.chooseButton.setOnClickListener(new TicketClickListener(this, ticket_event, holder2, index, symbol));
                binding2.plusButton.setOnClickListener(new TicketClickListener(this, holder2, ticket_event, symbol, index));
                binding2.minButton.setOnClickListener(new TicketClickListener(this, holder2, index, ticket_event, symbol));


                break;
            default:
                // Streaming tickets, used for every viewType other than 0, 1 and 2.
                BindingViewHolder holder3 = (BindingViewHolder) holder;

                ModelTicketStreaming model3 = (ModelTicketStreaming) items.get(index);

                if( ClassLib.konv_str_int(model3.getPrice())>0){
                    ClassLib.currencyFormat(model3.getPrice());
                }


                    ProfileBinding binding3 = holder3.binding;

                    binding3.name.setText(model3.getName_ticket());

                    // The undiscounted price, prefixed with "Rp ", stays visible (struck through
                    // below) only when the discount is positive.
                    binding3.originalPrice.setText("Rp " + ClassLib.currencyFormat(model3.getPrice()));

                    if( ClassLib.konv_str_int(model3.getDiscount())>0){
                        binding3.originalPrice.setVisibility(View.VISIBLE); 
                        binding3.originalPrice.setText("Rp " + ClassLib.currencyFormat(model3.getPrice()));
                    }else{
                        binding3.originalPrice.setVisibility(View.GONE);
                    }

                    // The final price is price minus discount after konv_str_int. For example,
                    // price "50000" and discount "10000" give 40000, which konv_int_str converts
                    // back and finalPrice shows as "Rp " followed by the currencyFormat output.
                    // With no discount, the final price equals the price.
                    int valueFinalPrice = ClassLib.konv_str_int(model3.getPrice())-ClassLib.konv_str_int(model3.getDiscount());

                    // Setting the flag with OR keeps the other paint flags, so binding a recycled
                    // row again changes nothing.
                    binding3.originalPrice.setPaintFlags(binding3.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    binding3.finalPrice.setText("Rp " + ClassLib.currencyFormat( ClassLib.konv_int_str(valueFinalPrice)));


                    // The detail button gets a MultiClickListener built from the holder, the value
                    // 2 and this row's model.
                    binding3.detailButton.setOnClickListener(new MultiClickListener(holder3, 2, model3));

                    ModelTicketStreaming item2 = (ModelTicketStreaming) items.get(index);
                    // As with event tickets, the selected flag sets the first visibility state,
                    // and the cursor check below overrides it for available tickets.
                    binding3.chooseButton.setVisibility(item2.isDiPilih() ? View.GONE :View.VISIBLE);

                    binding3.minButton.setVisibility(item2.isDiPilih() ? View.VISIBLE : View.GONE);
                    binding3.plusButton.setVisibility(item2.isDiPilih() ?  View.VISIBLE:View.GONE);
                    binding3.qtyText.setVisibility(item2.isDiPilih() ?  View.VISIBLE:View.GONE);

                    ModelTicketStreaming ticket_streaming = (ModelTicketStreaming) items.get(index);
                    // The lookup uses localDatabase, which the first holder of this mode opened.
                    // The quantity shown is again the number of stored rows.
                    Cursor cursor3 = ((LocalDatabaseAccess) localDatabase).queryTicketsByKey(ticket_streaming.getId_ticket());


                    // Only the available count matters here; stock is not read. A positive count
                    // hides both unavailable views and shows the controls that match the stored
                    // rows. Otherwise both views are shown and the isDiPilih visibilities remain.
                    if(cursor3.getCount()<=0){
                        if( ClassLib.konv_str_int(ticket_streaming.getAvailable())>0){
                            holder3.binding.chooseButton.setVisibility(View.VISIBLE);
                            holder3.binding.plusButton.setVisibility(View.GONE);
                            holder3.binding.minButton.setVisibility(View.GONE);
                            holder3.binding.qtyText.setVisibility(View.GONE);
                            updateButtonState(index);
                            binding3.unavailableText.setVisibility(View.GONE);
                            binding3.unavailableLabel.setVisibility(View.GONE);

                        }else{
                            binding3.unavailableText.setVisibility(View.VISIBLE);
                            binding3.unavailableLabel.setVisibility(View.VISIBLE);
                        }

                    }else{
                        if( ClassLib.konv_str_int(ticket_streaming.getAvailable())>0){
                            cursor3.moveToNext();
                            holder3.binding.qtyText.setText(cursor3.getCount()+"");
                            holder3.binding.chooseButton.setVisibility(View.GONE);
                            holder3.binding.plusButton.setVisibility(View.VISIBLE);
                            holder3.binding.minButton.setVisibility(View.VISIBLE);
                            holder3.binding.qtyText.setVisibility(View.VISIBLE);
                            updateButtonState(index);
                            binding3.unavailableText.setVisibility(View.GONE);
                            binding3.unavailableLabel.setVisibility(View.GONE);
                        }else{
                            binding3.unavailableText.setVisibility(View.VISIBLE);
                            binding3.unavailableLabel.setVisibility(View.VISIBLE);
                        }
                    }
                    cursor3.close();

                // As with event tickets, argument order alone selects the StreamingClickListener
                // overload used for choose, plus and minus.
                binding3.chooseButton.setOnClickListener(new StreamingClickListener(this, ticket_streaming, holder3, index));
                binding3.plusButton.setOnClickListener(new StreamingClickListener(this, holder3, ticket_streaming, index));
                binding3.minButton.setOnClickListener(new StreamingClickListener(this, holder3, index, ticket_streaming));



                break;
    }
}
    /**
     * Flips the selected flag of the item at index, then rebinds every row. Type 2 casts to
     * ModelTicketEvent; any other type, including 0 and 1, takes the ModelTicketStreaming branch,
     * so this works only for ticket lists. In bind, the cursor-driven visibilities override the
     * flag for available rows.
     */
    public final void toggleSelected(int index) {
        switch (this.viewType) {
            case 2:
                ((ModelTicketEvent)items.get(index)).setDiPilih(!((ModelTicketEvent)items.get(index)).isDiPilih());
                break;
            default:
                ((ModelTicketStreaming)items.get(index)).setDiPilih(!((ModelTicketStreaming)items.get(index)).isDiPilih());
                break;
        }

        // Rebind the data
        notifyDataSetChanged();
    }

    /**
     * Enables the shared actionButton with button_background when the stored total quantity for
     * the row's key is positive; otherwise it disables the button with grey_background. Event
     * tickets use getId_event through database, and streaming tickets use getId_product through
     * localDatabase. Each call overwrites the state, so the button reflects whichever row was
     * checked last.
     */
    public final void updateButtonState(int index) {
        switch (this.viewType) {
            case 2:
                String id_ticket=((ModelTicketEvent)items.get(index)).getId_event();
                if (((LocalDatabaseAccess)database).getTotalQtyByProduct(id_ticket) > 0) {
                    ((View) this.actionButton).setEnabled(true);
                    ((View) this.actionButton).setBackground(ContextCompat.getDrawable(context,R.drawable.button_background));
                } else {
                    ((View) this.actionButton).setEnabled(false);
                    ((View) this.actionButton).setBackground(ContextCompat.getDrawable(context,R.drawable.grey_background));
                }
                break;
            default:
                String id_ticket2=((ModelTicketStreaming)items.get(index)).getId_product();
                if (((LocalDatabaseAccess)localDatabase).getTotalQtyByProduct(id_ticket2) > 0) {
                    ((View) this.actionButton).setEnabled(true);
                    ((View) this.actionButton).setBackground(ContextCompat.getDrawable(context,R.drawable.button_background));
                } else {
                    ((View) this.actionButton).setEnabled(false);
                    ((View) this.actionButton).setBackground(ContextCompat.getDrawable(context,R.drawable.grey_background));
                }
                break;
        }

    }

    /**
     * Event list constructor. test is kept in localDatabase and later compared with the user id
     * read in onCreateViewHolder to decide whether the share icon shows. The other Object fields
     * stay null until a holder is created.
     */
    public MultiViewAdapter(Context context, ArrayList<ModelEvent> list, String test) {
        this.viewType = 0;
        this.context = context;
        this.items = list;
        this.localDatabase = test;
    }


    /**
     * Question list constructor. database starts as an empty list. The LocalDatabaseAccess that bind
     * needs is opened in onCreateViewHolder.
     */
    public MultiViewAdapter(Context context, ArrayList<ModelQuestion> list) {
        this.viewType = 1;
        this.context = context;
        this.items = list;
        this.database = new ArrayList<>();
    }

    /**
     * Ticket list constructor. i becomes viewType: 2 selects event tickets, and any value other
     * than 0, 1 or 2 selects streaming tickets. list_qty becomes actionButton, the View that
     * updateButtonState toggles, and nxt_button is stored in prefs. database and localDatabase
     * start null, and onCreateViewHolder tests for null so it opens them only once.
     */
    public MultiViewAdapter(Context context, ArrayList list, TextView nxt_button, TextView list_qty, int i) {
        this.viewType = i;
        this.context = context;
        this.items = list;
        this.prefs=nxt_button;
        this.actionButton=list_qty;
    }
    @Override
         public final int getItemCount() {
        // Every mode returns the list size, so an empty list yields zero rows.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();

            default:
                return this.items.size();
        }
    }
    /**
     * The int argument is the view type RecyclerView supplies. It is not read, and the layout is
     * chosen by this.viewType alone. Each branch stores its new binding in the shared binding
     * field before wrapping it in a holder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int index) {
        String missingId;
        switch (this.viewType) {
            case 0:
                // Each of the seven required child ids is passed, together with the inflated row,
                // to c_2.i in turn. A null result drops out of the nested checks, and id still
                // holds that child's id.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event, parent, false);
                int id = R.id.iv_banner;
                ImageView ivBanner = (ImageView) com.bumptech.glide.c_2.i(id, itemView);
                if (ivBanner != null) {
                    id = R.id.iv_share;
                    ImageView share = (ImageView) com.bumptech.glide.c_2.i(id, itemView);
                    if (share != null) {
                        id = R.id.tv_date;
                        TextView date = (TextView) com.bumptech.glide.c_2.i(id, itemView);
                        if (date != null) {
                            id = R.id.tv_name_eo;
                            TextView nameEo = (TextView) com.bumptech.glide.c_2.i(id, itemView);
                            if (nameEo != null) {
                                id = R.id.tv_participant;
                                TextView participant = (TextView) com.bumptech.glide.c_2.i(id, itemView);
                                if (participant != null) {
                                    id = R.id.tv_title;
                                    TextView title = (TextView) com.bumptech.glide.c_2.i(id, itemView);
                                    if (title != null) {
                                        id = R.id.tv_type;
                                        TextView type = (TextView) com.bumptech.glide.c_2.i(id, itemView);
                                        if (type != null) {
                                            binding = new app.binding.SevenViewBinding((LinearLayout) itemView, ivBanner, share, date, nameEo, participant, title, type, 6);
                                            // Read on every holder creation. getString falls back
                                            // to "" when a key is absent. This requires
                                            // AppPreferences to be a SharedPreferences, given the
                                            // casts.
                                            prefs = new AppPreferences(this.context, Config.PREF_NAME);
                                            // actionButton gets the stored user id that bind
                                            // compares with the constructor's string, and database
                                            // gets the stored user data string.
                                            actionButton = ((SharedPreferences) prefs).getString(Config.KEY_USER_ID, "");
                                            database = ((SharedPreferences) prefs).getString(Config.KEY_USER_DATA, "");

                                            return new PerformerEventViewHolder(this, (app.binding.SevenViewBinding) binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached only when a lookup returned null. The message carries that id's resource
                // name, which ends in "iv_share" if, for example, the share icon is absent.
                missingId = itemView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            case 1:
                // The question binding is inflated with parent passed in, and a new
                // BottomSheetDialog replaces prefs for every holder.
                binding = ItemQuestionBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                prefs = new BottomSheetDialog(this.context);
                // The database is created and opened by the first holder only. All rows then bind
                // against that instance.
                if (localDatabase == null) {
                    localDatabase = new LocalDatabaseAccess(context, 1);
                    ((LocalDatabaseAccess) localDatabase).open();
                }

                return new AnswerViewHolder(this, (ItemQuestionBinding) binding);

            case 2:
                // Event ticket rows inflate item_ticket_event and check their twelve children in
                // the same nested way.
                View itemView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket_event, parent, false);

                id = R.id.btn_choose_ticket;
                TextView btnChooseTicket = (TextView) com.bumptech.glide.c_2.i(id, itemView2);
                if (btnChooseTicket != null) {
                    id = R.id.btnExpired;
                    TextView btnExpired = (TextView) com.bumptech.glide.c_2.i(id, itemView2);
                    if (btnExpired != null) {
                        id = R.id.btn_min;
                        TextView btnMin = (TextView) com.bumptech.glide.c_2.i(id, itemView2);
                        if (btnMin != null) {
                            id = R.id.btn_plus;
                            TextView btnPlus = (TextView) com.bumptech.glide.c_2.i(id, itemView2);
                            if (btnPlus != null) {
                                id = R.id.edt_count_ticket;
                                TextView edtCountTicket = (TextView) com.bumptech.glide.c_2.i(id, itemView2);
                                if (edtCountTicket != null) {
                                    id = R.id.tv_date_end_event;
                                    TextView dateEnd = (TextView) com.bumptech.glide.c_2.i(id, itemView2);
                                    if (dateEnd != null) {
                                        id = R.id.tv_date_sale_coming;
                                        TextView dateSaleComing = (TextView) com.bumptech.glide.c_2.i(id, itemView2);
                                        if (dateSaleComing != null) {
                                            id = R.id.tv_description;
                                            TextView description = (TextView) com.bumptech.glide.c_2.i(id, itemView2);
                                            if (description != null) {
                                                id = R.id.tv_max_qty;
                                                TextView maxQty = (TextView) com.bumptech.glide.c_2.i(id, itemView2);
                                                if (maxQty != null) {
                                                    id = R.id.tvPriceTicket;
                                                    TextView priceTicket = (TextView) com.bumptech.glide.c_2.i(id, itemView2);
                                                    if (priceTicket != null) {
                                                        id = R.id.tvStatus;
                                                        TextView status = (TextView) com.bumptech.glide.c_2.i(id, itemView2);
                                                        if (status != null) {
                                                            id = R.id.tv_tittle_ticket_event;
                                                            TextView tittleTicketEvent = (TextView) com.bumptech.glide.c_2.i(id, itemView2);
                                                            if (tittleTicketEvent != null) {
                                                                binding = new TwelveViewRowBinding((LinearLayout) itemView2, btnChooseTicket, btnExpired, btnMin, btnPlus, edtCountTicket, dateEnd, dateSaleComing, description, maxQty, priceTicket, status, tittleTicketEvent);
                                                                // database serves bind lookups and updateButtonState
                                                                // for this type. Both fields are set when the first
                                                                // holder is created.
                                                                if (database == null) {
                                                                    database = new LocalDatabaseAccess(this.context, 4);
                                                                    ((LocalDatabaseAccess) database).open();
                                                                    // localDatabase is opened only inside this block, so
                                                                    // it is created together with database and only
                                                                    // once.
                                                                    localDatabase = new LocalDatabaseAccess(context, 0);
                                                                    ((LocalDatabaseAccess) localDatabase).open();
                                                                }

                                                                 return new EventTicketViewHolder(this, (TwelveViewRowBinding) binding);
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

                // Same failure path as the event layout, naming the first ticket child whose
                // lookup returned null.
                missingId = itemView2.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));

            default:
                // Streaming rows inflate item_voucher_steaming and check fifteen children in the
                // same nested way.
                View itemView3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voucher_steaming, parent, false);

                id = R.id.btn_choose_ticket;
                TextView btnChooseTicket2 = (TextView) com.bumptech.glide.c_2.i(id, itemView3);
                if (btnChooseTicket2 != null) {
                    id = R.id.btn_expired;
                    TextView btnExpired2 = (TextView) com.bumptech.glide.c_2.i(id, itemView3);
                    if (btnExpired2 != null) {
                        id = R.id.btn_min;
                        TextView btnMin2 = (TextView) com.bumptech.glide.c_2.i(id, itemView3);
                        if (btnMin2 != null) {
                            id = R.id.btn_plus;
                            TextView btnPlus2 = (TextView) com.bumptech.glide.c_2.i(id, itemView3);
                            if (btnPlus2 != null) {
                                id = R.id.edt_count_ticket;
                                TextView edtCountTicket2 = (TextView) com.bumptech.glide.c_2.i(id, itemView3);
                                if (edtCountTicket2 != null) {
                                    id = R.id.lay_available_no;
                                    LinearLayout layAvailableNo = (LinearLayout) com.bumptech.glide.c_2.i(id, itemView3);
                                    if (layAvailableNo != null) {
                                        id = R.id.tv_available_status;
                                        TextView availableStatus = (TextView) com.bumptech.glide.c_2.i(id, itemView3);
                                        if (availableStatus != null) {
                                            id = R.id.tv_detail;
                                            TextView readQuota = (TextView) com.bumptech.glide.c_2.i(id, itemView3);
                                            if (readQuota != null) {
                                                id = R.id.tv_isrefund;
                                                TextView isRefund = (TextView) com.bumptech.glide.c_2.i(id, itemView3);
                                                if (isRefund != null) {
                                                    id = R.id.tv_isvalid_date_visit;
                                                    TextView isValidDateVisit = (TextView) com.bumptech.glide.c_2.i(id, itemView3);
                                                    if (isValidDateVisit != null) {
                                                        id = R.id.tv_price;
                                                        TextView price = (TextView) com.bumptech.glide.c_2.i(id, itemView3);
                                                        if (price != null) {
                                                            id = R.id.tv_price_final;
                                                            TextView priceFinal = (TextView) com.bumptech.glide.c_2.i(id, itemView3);
                                                            if (priceFinal != null) {
                                                                id = R.id.tv_status;
                                                                TextView status2 = (TextView) com.bumptech.glide.c_2.i(id, itemView3);
                                                                if (status2 != null) {
                                                                    id = R.id.tv_title;
                                                                    TextView title2 = (TextView) com.bumptech.glide.c_2.i(id, itemView3);
                                                                    if (title2 != null) {
                                                                        id = R.id.tv_tittle_event_appbar;
                                                                        LinearLayout layTitleEventAppbar = (LinearLayout) com.bumptech.glide.c_2.i(id, itemView3);
                                                                        if (layTitleEventAppbar != null) {
                                                                            binding = new ProfileBinding((LinearLayout) itemView3, btnChooseTicket2, btnExpired2, btnMin2, btnPlus2, edtCountTicket2, layAvailableNo, availableStatus, readQuota, isRefund, isValidDateVisit, price, priceFinal, status2, title2, layTitleEventAppbar);

                                                                            // database is replaced by a new BottomSheetDialog
                                                                            // for every streaming holder. This mode's bind and
                                                                            // updateButtonState do their lookups through
                                                                            // localDatabase, not database.
                                                                            database = new BottomSheetDialog(this.context);
                                                                            // Opened by the first holder only. Bind and
                                                                            // updateButtonState read that instance.
                                                                            if (localDatabase == null) {
                                                                                localDatabase = new LocalDatabaseAccess(context, 7);
                                                                                ((LocalDatabaseAccess) localDatabase).open();
                                                                            }


                                                                            return new BindingViewHolder(this, (ProfileBinding) binding);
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
                        }
                    }

                }

                // Same failure path as the other layouts, naming the first streaming child whose
                // lookup returned null.
                missingId = itemView3.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

    }
}
