/*
 * Turns one shared click listener into many different row and dialog actions, chosen by the int
 * `kind` fixed at construction. The constructor captures a target (a view holder, an adapter, or a
 * bar in kind 0) and a payload (usually the row's model). `onClick` then casts both to the types
 * the matching case expects, so a kind paired with the wrong objects fails with ClassCastException
 * only when tapped. Cases write selections into labels, preferences or the local database, open
 * activities or share sheets, build dialogs and bottom sheets, or queue Volley vote requests. Kind
 * 23 creates another instance of this class, with kind 22, for its share button.
 */
package app.clicks;

import app.adapter.AdapterItemHolder;
import app.adapter.AnswerAdapter;
import app.adapter.AnswerListAdapter;
import app.adapter.BankFollowingAdapter;
import app.adapter.EventReviewViewHolder;
import app.adapter.CarRentalViewHolder;
import app.adapter.BoundViewHolder;
import app.adapter.FlightDestinationViewHolder;
import app.adapter.CarRentalAdapter;
import app.adapter.CarRentalDestinationAdapter;
import app.adapter.CategoryFilterAdapter;
import app.adapter.CategoryHolder;
import app.adapter.CheckoutClickListener;
import app.adapter.ClickHandler;
import app.adapter.ConstraintLayoutHolder;
import app.adapter.BuyerParticipantViewHolder;
import app.adapter.PerformerEventViewHolder;
import app.adapter.TicketListDialogDismissListener;
import app.adapter.EntryViewHolder;
import app.adapter.ExpenReviewRequest;
import app.adapter.FilterAdapter;
import app.adapter.ExpenReviewViewHolder;
import app.adapter.FilterSortAdapter;
import app.adapter.ExpenTicketViewHolder;
import app.adapter.ReasonViewHolder;
import app.adapter.ImageCategoryHolder;
import app.adapter.InnerViewHolder;
import app.adapter.AnswerOptionViewHolder;
import app.adapter.BlogViewHolder;
import app.adapter.LinearViewHolder;
import app.adapter.ListItemHolder;
import app.adapter.CarRentalDestinationViewHolder;
import app.adapter.MultiItemAdapter;
import app.adapter.MultiViewAdapter;
import app.adapter.OrderItemAdapter;
import app.adapter.CategoryFilterViewHolder;
import app.adapter.PaymentMethodAdapter;
import app.adapter.ReasonAdapter;
import app.adapter.ResponseHandler;
import app.adapter.ReviewAdapter;
import app.adapter.EventReviewAdapter;
import app.adapter.HotelReviewListAdapter;
import app.adapter.ExpenReviewAdapter;
import app.adapter.ReviewHelpfulRequest;
import app.adapter.HotelReviewHelpfulRequest;
import app.adapter.HotelCategoryViewHolder;
import app.adapter.BankOptionViewHolder;
import app.adapter.SectionViewHolder;
import app.adapter.SimpleHolder;
import app.adapter.SortRowViewHolder;
import app.adapter.TextViewHolder;
import app.adapter.TicketListAdapter;
import app.adapter.TitleSortAdapter;
import app.adapter.VoteRequest;
import app.binding.ReviewItemBinding;
import app.callback2.CallbackDispatcher;
import app.ui.click.ClickRouter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.callbacks.CommonUtils;
import androidx.core.content.ContextCompat;
import app.service.LocalDatabaseAccess;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AlertDialog;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelAnswer;
import id.obtalor.android.app.model.ModelBank;
import id.obtalor.android.app.model.ModelBlog;
import id.obtalor.android.app.model.ModelCategory;
import id.obtalor.android.app.model.ModelDestinationCarRental;
import id.obtalor.android.app.model.ModelDestinationFlight;
import id.obtalor.android.app.model.ModelEvent;
import id.obtalor.android.app.model.ModelEventReview;
import id.obtalor.android.app.model.ModelExpenReview;
import id.obtalor.android.app.model.ModelFindCarRental;
import id.obtalor.android.app.model.ModelGuestExpen;
import id.obtalor.android.app.model.ModelInstructions;
import id.obtalor.android.app.model.ModelMethodPayment;
import id.obtalor.android.app.model.ModelMyReview;
import id.obtalor.android.app.model.ModelOrderTicketEvent;
import id.obtalor.android.app.model.ModelParticipantTicket;
import id.obtalor.android.app.model.ModelQuestion;
import id.obtalor.android.app.model.ModelReason;
import id.obtalor.android.app.model.ModelRecentlySearchedCarRental;
import id.obtalor.android.app.model.ModelRecentlySearchedHotel;
import id.obtalor.android.app.model.ModelReview;
import id.obtalor.android.app.model.ModelSelectTitle;
import id.obtalor.android.app.model.ModelSort;
import id.obtalor.android.app.ui.accommodation.DetailHotel;
import id.obtalor.android.app.ui.accommodation.FindHotel;
import id.obtalor.android.app.ui.carrental.FindCarRental;
import id.obtalor.android.app.ui.carrental.MainCarRental;
import id.obtalor.android.app.ui.event.BuyerInformationEvent;
import id.obtalor.android.app.ui.review.ReviewDetail;
import id.obtalor.android.app.ui.review.ReviewDetailEvent;
import id.obtalor.android.app.ui.review.ReviewDetailHotel;
import id.obtalor.android.app.utils.ClassLib;

import com.bumptech.glide.request.RequestOptions;
import app.binding.OrderItemBinding;
import app.binding.TenViewBinding;
import network.VolleySingleton;
import app.qrcode.QrCodeEncoder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.util.StringUtils;
import watchers.PaymentTextWatcher;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Shared click listener; {@code kind} selects which handler runs for the given target and payload.
 */
public final class ClickDispatcher implements android.view.View.OnClickListener {
    /**
     * Selects the branch of onClick. Values 0 to 28 have their own cases, and every other value
     * falls to the default case, which sends a hotel review vote.
     */
    public final int kind;
    /**
     * Holds the object the chosen case acts on: mostly a view holder whose adapter field is read,
     * the adapter itself in kinds 20 and 22, or a bar in kind 0. Each case casts it to one exact
     * type.
     */
    public final Object target;
    /**
     * Holds the row's model, or in kind 0 the wrapped listener. Each case casts it to its own
     * model type, just as it does with target.
     */
    public final Object payload;

    /**
     * Takes target first and kind second, unlike the field order. All three fields are final, so
     * one instance always performs the same action on the same objects.
     */
    public ClickDispatcher(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Copies the final fields into locals once. emailBody is filled only by kind 8.
        int kind = this.kind;
        String emailBody = "";
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // Runs the wrapped action, then dismisses the bar with event code 1
                TransientBar bar = (MessageBar) target;
                android.view.View.OnClickListener original = (android.view.View.OnClickListener) payload;
                // This getClass() call only forces a NullPointerException when target is null,
                // before the wrapped listener runs.
                bar.getClass();
                // The wrapped listener runs first, and the bar is dismissed only after it returns.
                // If it throws, the dismissal is skipped.
                original.onClick(view);
                bar.dismissWithEvent(1);
                break;
            }
            case 1: {
                TextViewHolder holder = (TextViewHolder) target;
                ModelAnswer answer = (ModelAnswer) payload;
                int viewType = TextViewHolder.VIEW_TYPE;
                // getAdapterPosition() is read at click time, so the stored index is the row's
                // current place even after items above it moved.
                int position = holder.getAdapterPosition();
                AnswerListAdapter adapter = holder.owner;
                // Stores the selection index before notifyDataSetChanged, so the rows bound after
                // the notify can read the new value.
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                String title = answer.getTitle();
                // The picked answer's title is shown in the label and, below, also saved as the
                // answer value.
                adapter.labelView.setText(title);
                AppCompatDialog bottomSheetDialog = adapter.dialog;
                // Dismisses the sheet before the database work, so the dialog closes even if the
                // write below throws.
                bottomSheetDialog.dismiss();
                String answerVal = answer.getTitle();
                LocalDatabaseAccess db = adapter.database;
                ModelQuestion question = adapter.question;
                // countAnswersByQuestion returns a boxed number that is unboxed here. A count
                // above zero means this question id already has a stored answer.
                if (db.countAnswersByQuestion(question.getId()).intValue() > 0) {
                    // An existing answer is updated using the question, detail and event ids. With
                    // no stored answer, a new row is inserted under a key from ClassLib.ramdon
                    // that also carries the question's required flag.
                    adapter.database.updateFeedbackAnswer(question.getId(), question.getId_detail(), question.getId_event(), answerVal);
                } else if (!adapter.database.insertCertifAnswer(ClassLib.ramdon(20, "1596320478QAZXSWEDCVFRTGBNHYUJMKIOLP", ""), question.getId(),
                        question.getId_detail(), question.getId_event(), answerVal, question.getRequired())) {
                    bottomSheetDialog.dismiss();
                }
                // Reached on both branches, so the sheet ends up dismissed whatever the update or
                // insert returned.
                bottomSheetDialog.dismiss();
                break;
            }
            case 2: {
                AnswerOptionViewHolder holder = (AnswerOptionViewHolder) target;
                ModelAnswer answer = (ModelAnswer) payload;
                int viewType = AnswerOptionViewHolder.viewType;
                int position = holder.getAdapterPosition();
                AnswerAdapter adapter = holder.owner;
                // Uses the same selection handling as kind 1, but against AnswerAdapter. Its label
                // and sheet fields play the parts of labelView and dialog.
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                String title = answer.getTitle();
                adapter.label.setText(title);
                AppCompatDialog bottomSheetDialog = adapter.sheet;
                bottomSheetDialog.dismiss();
                String answerVal = answer.getTitle();
                LocalDatabaseAccess db = adapter.pickerHelper;
                ModelQuestion question = adapter.question;
                // Only an answer already stored for this question id is rewritten, together with
                // adapter.answerKey. When the count is zero, nothing is saved on this path.
                if (db.countAnswersByQuestion(question.getId()).intValue() > 0) {
                    adapter.pickerHelper.updateAddformAnswer(question.getId(), question.getId_detail(), question.getId_event(), answerVal, adapter.answerKey);
                }
                bottomSheetDialog.dismiss();
                break;
            }
            case 3: {
                BankOptionViewHolder holder = (BankOptionViewHolder) target;
                ModelBank bank = (ModelBank) payload;
                // In this adapter the prefs and userId fields hold the TextViews that receive the
                // bank name and bank code. userToken holds the dialog that is closed after the
                // choice.
                BankFollowingAdapter adapter = holder.owner;
                ((TextView) adapter.prefs).setText(bank.getBank_name());
                ((TextView) adapter.userId).setText(bank.getBank_code());
                ((AlertDialog) adapter.userToken).dismiss();
                break;
            }
            case 4: {
                BlogViewHolder holder = (BlogViewHolder) target;
                ModelBlog blog = (ModelBlog) payload;
                // Casts the adapter's context to AppCompatActivity, so this kind needs an adapter
                // built with an activity. Starting from an activity context needs no new-task
                // flag.
                Context context = (AppCompatActivity) holder.adapter.context;
                String link = blog.getLink();
                // ACTION_VIEW with the parsed link lets the system choose the app that opens it.
                // With no app able to handle it, startActivity throws ActivityNotFoundException.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
                break;
            }
            case 5: {
                BuyerParticipantViewHolder holder = (BuyerParticipantViewHolder) target;
                ModelOrderTicketEvent ticket = (ModelOrderTicketEvent) payload;
                int viewType = BuyerParticipantViewHolder.TYPE_DEFAULT;
                int position = holder.getAdapterPosition();
                ((BuyerInformationEvent) holder.adapter).showEditTicketForm(ticket, position, 0);
                break;
            }
            case 6: {
                CarRentalDestinationViewHolder holder = (CarRentalDestinationViewHolder) target;
                ModelDestinationCarRental dest = (ModelDestinationCarRental) payload;
                CarRentalDestinationAdapter adapter = holder.adapter;
                // The destination title goes to the label first. The type and slug labels below
                // are filled only when that label sits on MainCarRental.
                adapter.titleText.setText(dest.getTitle());
                // MainCarRental's search reads the type and slug back from its labels (the title
                // label's screen), so they are set with the title; FindCarRental's change sheet
                // (the other screen of these rows) has no such labels.
                if (adapter.titleText.getContext() instanceof MainCarRental) {
                    MainCarRental carRental = (MainCarRental) adapter.titleText.getContext();
                    carRental.binding.tvDestinationType.setText(dest.getType());
                    carRental.binding.slugText.setText(dest.getSlug());
                }
                // Also writes the title and type to preferences under the car-rental keys. apply()
                // saves in the background, so the dismiss below does not wait for disk.
                adapter.editor.putString("destination_carrental", dest.getTitle());
                adapter.editor.putString("destination_type_carrental", dest.getType());
                adapter.editor.apply();
                adapter.dialog.dismiss();
                break;
            }
            case 7: {
                FlightDestinationViewHolder holder = (FlightDestinationViewHolder) target;
                ModelDestinationFlight dest = (ModelDestinationFlight) payload;
                // For this row type, the adapter's auxHelper field holds the TextView and
                // extraValue holds the dialog. Kinds 26 and 27 cast the same fields to a
                // preferences editor and LocalDatabaseAccess, so what they hold depends on the
                // screen that built the adapter.
                MultiItemAdapter adapter = holder.adapter;
                ((TextView) adapter.auxHelper).setText(dest.getTitle());
                ((AlertDialog) adapter.extraValue).dismiss();
                break;
            }
            case 8: {
                PerformerEventViewHolder holder = (PerformerEventViewHolder) target;
                ModelEvent event = (ModelEvent) payload;
                int viewType = PerformerEventViewHolder.VIEW_TYPE;
                holder.getClass();
                // Any role other than exactly "speaker" gets the moderator wording.
                boolean speaker = event.getAs().equals("speaker");
                MultiViewAdapter adapter = holder.owner;
                String sharing;
                if (speaker) {
                    sharing = adapter.context.getString(R.string.sharing_is_great_let_s_check_my_experience_as_a_speaker_at);
                } else {
                    sharing = adapter.context.getString(R.string.sharing_is_great_let_s_check_my_experience_as_a_moderator_at);
                }
                // The online and offline bodies differ only in the word before the venue:
                // R.string.with versus R.string.at. For any other event type, emailBody stays as
                // initialised and the share carries no body text.
                if (event.getType_event().equals("online")) {
                    // Builds "<sharing> <title> <event>. <merchant>, <reached> <count>
                    // <participants>. <held> online <with> <venue> <on> <date>. <link>". Each
                    // bracketed part comes from the model, a string resource or
                    // ClassLib.format_date2.
                    StringBuilder body = StringUtils.builderOf(sharing, " ").append(event.getTitle()).append(" ")
                            .append(adapter.context.getString(R.string.event)).append(". ").append(event.getMerchant_name())
                            .append(", ");
                    Context context = adapter.context;
                    emailBody = body.append(context.getString(R.string.the_total_participants_reached)).append(" ")
                            .append(event.getParticipant()).append(" ").append(context.getString(R.string.participants))
                            .append(". ").append(context.getString(R.string.the_event_has_been_held)).append(" ")
                            .append(event.getType_event()).append(" ").append(context.getString(R.string.with))
                            .append(" ").append(event.getVenue()).append(" ")
                            .append(context.getString(com.galnoren.R.string.on)).append(" ")
                            .append(ClassLib.format_date2(event.getDate_event())).append(". ")
                            .append(event.getLink()).toString();
                } else if (event.getType_event().equals("offline")) {
                    StringBuilder body = StringUtils.builderOf(sharing, " ").append(event.getTitle()).append(" ")
                            .append(adapter.context.getString(R.string.event)).append(". ").append(event.getMerchant_name())
                            .append(", ");
                    Context context = adapter.context;
                    emailBody = body.append(context.getString(R.string.the_total_participants_reached)).append(" ")
                            .append(event.getParticipant()).append(" ").append(context.getString(R.string.participants))
                            .append(". ").append(context.getString(R.string.the_event_has_been_held)).append(" ")
                            .append(event.getType_event()).append(" ").append(context.getString(R.string.at)).append(" ")
                            .append(event.getVenue()).append(" ").append(context.getString(com.galnoren.R.string.on))
                            .append(" ").append(ClassLib.format_date2(event.getDate_event())).append(". ")
                            .append(event.getLink()).toString();
                }
                // Creates a plain-text ACTION_SEND with the event title as subject. Wrapping it in
                // a chooser makes the system ask for a target app each time instead of reusing a
                // default.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.SUBJECT", event.getTitle());
                shareIntent.putExtra("android.intent.extra.TEXT", emailBody);
                adapter.context.startActivity(Intent.createChooser(shareIntent, "visit our event: " + event.getTitle() + " via this link2"));
                break;
            }
            case 9: {
                EventReviewViewHolder holder = (EventReviewViewHolder) target;
                ModelEventReview review = (ModelEventReview) payload;
                int viewType = EventReviewViewHolder.DEFAULT_TYPE;
                int position = holder.getAdapterPosition();
                EventReviewAdapter adapter = holder.adapter;
                adapter.getClass();
                // Stores a fresh ClassLib.ramdon value in idAut on every vote, before the request
                // object is built from this adapter.
                adapter.idAut = ClassLib.ramdon(20, "123456789", "");
                ReviewItemBinding b = holder.item;
                // Disables the vote button before queueing, so a second tap on this row cannot
                // send another vote. The same binding goes to both the ResponseHandler and the
                // CallbackDispatcher given to the request.
                b.voteButton.setEnabled(false);
                // The trailing 0 to ResponseHandler and kind 5 of CallbackDispatcher mark this as
                // the event-review vote. Kind 10, kind 28 and the default case pass 1, 3 and 4
                // with kinds 6, 9 and 10.
                VoteRequest req = new VoteRequest(adapter, Config.URL_EVENT_REVIEW_VOTE, new ResponseHandler(adapter, b, review, position, 0), new CallbackDispatcher(adapter, 5, b), review);
                // Queues on the VolleySingleton obtained with the application context. onClick
                // returns at once, and the vote completes asynchronously through the handlers
                // above.
                VolleySingleton.getInstance(adapter.context.getApplicationContext()).addToRequestQueue(req);
                break;
            }
            case 10: {
                ExpenReviewViewHolder holder = (ExpenReviewViewHolder) target;
                ModelExpenReview review = (ModelExpenReview) payload;
                int viewType = ExpenReviewViewHolder.TYPE_DEFAULT;
                int position = holder.getAdapterPosition();
                ExpenReviewAdapter adapter = holder.adapter;
                adapter.getClass();
                // Follows the same vote flow as kind 9, posting to Config.URL_REVIEW_VOTE. The new
                // ClassLib.ramdon value is stored in userPhonePref.
                adapter.userPhonePref = ClassLib.ramdon(20, "123456789", "");
                ReviewItemBinding b = holder.binding;
                b.voteButton.setEnabled(false);
                ExpenReviewRequest req = new ExpenReviewRequest(adapter, Config.URL_REVIEW_VOTE, new ResponseHandler(adapter, b, review, position, 1), new CallbackDispatcher(adapter, 6, b), review);
                VolleySingleton.getInstance(adapter.context.getApplicationContext()).addToRequestQueue(req);
                break;
            }
            case 11: {
                CategoryHolder holder = (CategoryHolder) target;
                ModelCategory category = (ModelCategory) payload;
                int viewType = CategoryHolder.viewType;
                int position = holder.getAdapterPosition();
                // Leaves checking and unchecking entirely to the adapter's toggleCategory, which
                // receives the row binding, the model and the current position.
                holder.adapter.toggleCategory(holder.binding, category, position);
                break;
            }
            case 12: {
                HotelCategoryViewHolder holder = (HotelCategoryViewHolder) target;
                ModelCategory category = (ModelCategory) payload;
                int viewType = HotelCategoryViewHolder.VIEW_TYPE;
                int position = holder.getAdapterPosition();
                // Delegates to toggleCategory exactly as kind 11 does, for the hotel category
                // list.
                holder.adapter.toggleCategory(holder.binding, category, position);
                break;
            }
            case 13: {
                InnerViewHolder holder = (InnerViewHolder) target;
                ModelCategory category = (ModelCategory) payload;
                int viewType = InnerViewHolder.TYPE_ITEM;
                int position = holder.getAdapterPosition();
                FilterAdapter adapter = holder.parent;
                adapter.getClass();
                // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) when the row is no
                // longer bound. The tap is then ignored instead of indexing items with -1.
                if (position >= 0) {
                    // Flips the model's checked flag and keeps selectedItems in step: the slug of
                    // the item at this position is removed when unchecking and added when
                    // checking.
                    if (category.isChecked()) {
                        category.setChecked(false);
                        adapter.selectedItems.remove(((ModelCategory) adapter.items.get(position)).getSlug());
                    } else {
                        category.setChecked(true);
                        adapter.selectedItems.add(((ModelCategory) adapter.items.get(position)).getSlug());
                    }
                    // Sets the radio button from the model right away, and notifyItemChanged also
                    // rebinds the row, so both show the same state.
                    holder.binding.radioButton.setChecked(category.isChecked());
                    adapter.notifyItemChanged(position);
                    adapter.selectedItems.toString();
                    // Strips the brackets from the collection's toString. For a standard Java
                    // collection holding "beach" and "city" this gives "beach, city". An empty
                    // selection gives an empty string, which hides the summary below.
                    String clean = adapter.selectedItems.toString().replace("[", "").replace("]", "");
                    ((TextView) adapter.database).setText(clean);
                    // adapter.database is used as the summary TextView here. It is hidden when
                    // nothing is checked and shown otherwise.
                    if (clean.isEmpty()) {
                        ((TextView) adapter.database).setVisibility(View.GONE);
                    } else {
                        ((TextView) adapter.database).setVisibility(View.VISIBLE);
                    }
                    // query keeps the bracketed form, such as "[beach, city]", not the cleaned
                    // text shown on screen.
                    adapter.query = adapter.selectedItems.toString();
                }
                break;
            }
            case 14: {
                ImageCategoryHolder holder = (ImageCategoryHolder) target;
                ModelCategory category = (ModelCategory) payload;
                int viewType = ImageCategoryHolder.DEFAULT_TYPE;
                int position = holder.getAdapterPosition();
                FilterAdapter adapter = holder.adapter;
                adapter.getClass();
                // Applies the same toggle as kind 13, except that the whole list is refreshed with
                // notifyDataSetChanged instead of one row.
                if (position >= 0) {
                    if (category.isChecked()) {
                        category.setChecked(false);
                        adapter.selectedItems.remove(((ModelCategory) adapter.items.get(position)).getSlug());
                    } else {
                        category.setChecked(true);
                        adapter.selectedItems.add(((ModelCategory) adapter.items.get(position)).getSlug());
                    }
                    holder.binding.radioButton.setChecked(category.isChecked());
                    adapter.notifyDataSetChanged();
                    adapter.selectedItems.toString();
                    String clean = adapter.selectedItems.toString().replace("[", "").replace("]", "");
                    ((TextView) adapter.database).setText(clean);
                    if (clean.isEmpty()) {
                        ((TextView) adapter.database).setVisibility(View.GONE);
                    } else {
                        ((TextView) adapter.database).setVisibility(View.VISIBLE);
                    }
                    // query again stores the bracketed toString, not the cleaned summary.
                    adapter.query = adapter.selectedItems.toString();
                }
                break;
            }
            case 15: {
                CategoryFilterViewHolder holder = (CategoryFilterViewHolder) target;
                ModelCategory category = (ModelCategory) payload;
                int viewType = CategoryFilterViewHolder.VIEW_TYPE;
                int position = holder.getAdapterPosition();
                CategoryFilterAdapter adapter = holder.owner;
                adapter.getClass();
                // Applies the same toggle as kind 13 on CategoryFilterAdapter. Its checkedSlugs,
                // categories and countView fields need no casts.
                if (position >= 0) {
                    if (category.isChecked()) {
                        category.setChecked(false);
                        adapter.checkedSlugs.remove(adapter.categories.get(position).getSlug());
                    } else {
                        category.setChecked(true);
                        adapter.checkedSlugs.add(adapter.categories.get(position).getSlug());
                    }
                    holder.binding.radioButton.setChecked(category.isChecked());
                    adapter.notifyDataSetChanged();
                    adapter.checkedSlugs.toString();
                    // For example, checked slugs "beach" and "city" show as "beach, city" in
                    // countView, while initialValue stores "[beach, city]". Unchecking the last
                    // one empties and hides countView.
                    String clean = adapter.checkedSlugs.toString().replace("[", "").replace("]", "");
                    TextView countView = adapter.countView;
                    countView.setText(clean);
                    if (clean.isEmpty()) {
                        countView.setVisibility(View.GONE);
                    } else {
                        countView.setVisibility(View.VISIBLE);
                    }
                    adapter.initialValue = adapter.checkedSlugs.toString();
                }
                break;
            }
            case 16: {
                SortRowViewHolder holder = (SortRowViewHolder) target;
                ModelSort sort = (ModelSort) payload;
                int viewType = SortRowViewHolder.FLAG;
                int position = holder.getAdapterPosition();
                FilterSortAdapter adapter = holder.owner;
                // Stores the tapped position as the single selection and rebinds every row so the
                // old choice is cleared.
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                String id = sort.getId();
                // The sort id goes to countView and the slug to labelView. Concatenating with ""
                // turns a null slug into the text "null" rather than throwing.
                adapter.countView.setText(id);
                String slug = sort.getSlug();
                adapter.labelView.setText("" + slug);
                break;
            }
            case 17: {
                CarRentalViewHolder holder = (CarRentalViewHolder) target;
                ModelFindCarRental find = (ModelFindCarRental) payload;
                CarRentalAdapter adapter = holder.adapter;
                // Closes any dialog from an earlier tap that is still showing, since the
                // loadingDialog field is overwritten with the new one just below.
                if (adapter.loadingDialog.isShowing()) {
                    adapter.loadingDialog.dismiss();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.MyDialog);
                // Inflates the vendor layout through CommonUtils.inflateAndBind, which is given
                // the builder. The widgets below are looked up in the view it returns.
                View dialogView = CommonUtils.inflateAndBind((LayoutInflater) adapter.context.getSystemService("layout_inflater"),
                        R.layout.dialog_select_vendor_car_rental, null, builder, true);
                adapter.loadingDialog = builder.create();
                ImageView iv_back = (ImageView) dialogView.findViewById(R.id.iv_back);
                TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
                TextView tv_passenger = (TextView) dialogView.findViewById(R.id.tv_passenger);
                TextView tv_baggage = (TextView) dialogView.findViewById(R.id.tv_baggage);
                TextView tv_transmission = (TextView) dialogView.findViewById(R.id.tv_transmission);
                // The list, empty, loading and error views, the RecyclerView and the scroll view
                // are stored on the adapter. They belong to this dialog until the next tap
                // replaces them.
                adapter.listLayout = (LinearLayout) dialogView.findViewById(R.id.lay_ada);
                adapter.emptyLayout = (LinearLayout) dialogView.findViewById(R.id.lay_tidak_ada);
                adapter.loadingLayout = (LinearLayout) dialogView.findViewById(R.id.lay_load);
                adapter.emptyImage = (ImageView) dialogView.findViewById(R.id.iv_empty);
                adapter.errorImage = (ImageView) dialogView.findViewById(R.id.iv_lost_connection);
                adapter.emptyTitle = (TextView) dialogView.findViewById(R.id.tv_head_message);
                adapter.emptyMessage = (TextView) dialogView.findViewById(R.id.tv_message);
                adapter.recyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_car_rentals_vendor);
                adapter.scrollView = (NestedScrollView) dialogView.findViewById(R.id.ns_main);
                // Resets paging to page 1 with 6 per page and clears emptyFooter before
                // loadRentals is called, so each new vendor dialog starts from these values.
                adapter.page = 1;
                adapter.perPage = 6;
                adapter.emptyFooter = 0;
                tv_title.setText(find.getTitle());
                tv_passenger.setText(find.getPassenger());
                tv_baggage.setText(find.getBaggage());
                tv_transmission.setText(find.getTransmission());
                // loadRentals gets the car's id. The scroll listener attached next is a
                // CallbackDispatcher of kind 7 holding the same model.
                adapter.loadRentals(find.getId());
                adapter.scrollView.setOnScrollChangeListener(new CallbackDispatcher(adapter, 7, find));
                // The back arrow uses ClickRouter kind 11 on the adapter. The dialog is shown only
                // after every view and listener is wired.
                iv_back.setOnClickListener(new ClickRouter(11, adapter));
                adapter.loadingDialog.show();
                break;
            }
            case 18: {
                ExpenTicketViewHolder holder = (ExpenTicketViewHolder) target;
                ModelGuestExpen data = (ModelGuestExpen) payload;
                int viewType = ExpenTicketViewHolder.VIEW_TYPE;
                OrderItemAdapter adapter = holder.owner;
                // Numbers rows from 1: the row at adapter position 0 gets the ticket string
                // followed by " 1".
                String ticket = adapter.context.getString(R.string.ticket) + " " + (holder.getAdapterPosition() + 1);
                // Dismisses the previous sheet held in session before a new one replaces it.
                // session must therefore already hold a dialog when this kind first runs.
                adapter.session.dismiss();
                adapter.session = new BottomSheetDialog(adapter.context, R.style.BottomSheetDialogTheme);
                View sheet = LayoutInflater.from(adapter.context).inflate(R.layout.bottom_sheet_qrcode, null);
                adapter.session.setContentView(sheet);
                // Touches outside the sheet do not close it. The close icon is wired to
                // ClickRouter kind 12 below.
                adapter.session.setCanceledOnTouchOutside(false);
                ImageView iv_close = (ImageView) sheet.findViewById(R.id.iv_close);
                TextView tv_title = (TextView) sheet.findViewById(R.id.tv_title);
                TextView tv_id = (TextView) sheet.findViewById(R.id.tv_id);
                TextView tv_title_ticket = (TextView) sheet.findViewById(R.id.tv_title_ticket);
                ImageView iv_qrcode = (ImageView) sheet.findViewById(R.id.iv_qrcode);
                tv_title.setText(ticket);
                tv_id.setText(data.getId());
                tv_title_ticket.setText(data.getTitle_ticket());
                try {
                    // Encodes the ticket id as a 400 by 400 QR bitmap. Any exception is swallowed,
                    // leaving the image empty while the rest of the sheet still shows.
                    iv_qrcode.setImageBitmap(QrCodeEncoder.encode(data.getId(), 400, 400));
                } catch (Exception ignored) {
                }
                iv_close.setOnClickListener(new ClickRouter(12, adapter));
                adapter.session.show();
                break;
            }
            case 19: {
                SectionViewHolder holder = (SectionViewHolder) target;
                ModelInstructions model = (ModelInstructions) payload;
                int viewType = SectionViewHolder.VIEW_TYPE;
                holder.getClass();
                // Flips the model's expanded flag and rebinds only this row, so other rows keep
                // their state.
                model.setExpanded(!model.getExpanded());
                holder.owner.notifyItemChanged(holder.getAdapterPosition());
                break;
            }
            case 20: {
                PaymentMethodAdapter adapter = (PaymentMethodAdapter) target;
                ModelMethodPayment item = (ModelMethodPayment) payload;
                adapter.getClass();
                // The exact bank code "credit_card" opens a card form. Every other method is
                // applied directly and its fees are shown on the adapter's labels.
                boolean creditCard = item.getBank_code().equals("credit_card");
                Context context = adapter.context;
                String currency = adapter.label;
                float price = adapter.baseValue;
                if (creditCard) {
                    // Dismisses an earlier loader that is still showing, before loader is
                    // reassigned to the dialog returned by builder.show().
                    if (adapter.loader.isShowing()) {
                        adapter.loader.dismiss();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialog);
                    View dialogView = CommonUtils.inflateAndBind((LayoutInflater) context.getSystemService("layout_inflater"),
                            R.layout.dialog_creditcard_form, null, builder, true);
                    adapter.loader = builder.show();
                    ImageView ivClose = (ImageView) dialogView.findViewById(R.id.ivClose);
                    EditText etCardNumber = (EditText) dialogView.findViewById(R.id.etCardNumber);
                    EditText etExpMonth = (EditText) dialogView.findViewById(R.id.etExpMonth);
                    EditText etExpYear = (EditText) dialogView.findViewById(R.id.etExpYear);
                    EditText etCvn = (EditText) dialogView.findViewById(R.id.etCvn);
                    TextView tvPriceTotal = (TextView) dialogView.findViewById(R.id.tvPriceTotal);
                    Button btnSubmit = (Button) dialogView.findViewById(R.id.btnSubmit);
                    // Shows the adapter's baseValue as the total, with no fee added, formatted
                    // with the currency label.
                    tvPriceTotal.setText(ClassLib.formatCurrencyWithCurrencyCode(price, currency));
                    // The card number input gets PaymentTextWatcher kind 1, close uses ClickRouter
                    // kind 15, and submit passes the four fields and the chosen method to
                    // CheckoutClickListener.
                    etCardNumber.addTextChangedListener(new PaymentTextWatcher(1, adapter));
                    ivClose.setOnClickListener(new ClickRouter(15, adapter));
                    btnSubmit.setOnClickListener(new CheckoutClickListener(adapter, etExpYear, etCardNumber, etExpMonth, etCvn, item));
                } else {
                    // Saves the chosen method's codes to preferences. apply() writes them
                    // asynchronously, before any fee parsing below can fail.
                    adapter.editor.putString("bank_code", item.getBank_code());
                    adapter.editor.putString("code_pg_type", item.getCode_pg_type());
                    adapter.editor.putString("code_category_payget", item.getCode_category_payget());
                    adapter.editor.apply();
                    // Worked example: price 100000, fee_percent "2", a flat fee read as 4000 with
                    // scale 1, and ppn "10". Then flat_fee is 4000, total_fee is 2000 + 4000 =
                    // 6000, and ppn is 600, so the fee label shows 6600 and the total shows
                    // 106600. A scale of 0 makes 1/scale Infinity rather than throwing.
                    float decimalPlace = 1.0f / adapter.scale;
                    float flat_fee = ClassLib.konv_string_float(item.getFee()) * decimalPlace;
                    // Float.parseFloat throws NumberFormatException for a non-numeric fee_percent
                    // or ppn. The labels are then left unchanged, although the preferences above
                    // are already saved.
                    float total_fee = Float.parseFloat(item.getFee_percent()) * price / 100.0f + flat_fee;
                    float ppn = Float.parseFloat(item.getPpn()) * total_fee / 100.0f;
                    // Loads the method logo with the outline colour as placeholder and error
                    // image, full disk caching, no memory cache and no transformation.
                    RequestBuilder req = Glide.with(context).load(item.getImg())
                            .apply(RequestOptions.placeholderOf(R.color.outline).error(R.color.outline)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).dontTransform());
                    ImageView logo = adapter.logoView;
                    req.into(logo);
                    adapter.statusView.setText(ClassLib.formatCurrencyWithCurrencyCode(total_fee + ppn, currency));
                    adapter.priceView.setText(ClassLib.formatCurrencyWithCurrencyCode(price + total_fee + ppn, currency));
                    adapter.titleView.setText(item.getPayment_name());
                    logo.setVisibility(View.VISIBLE);
                    // Dismisses progress last, after the logo request and all labels are set.
                    adapter.progress.dismiss();
                }
                break;
            }
            case 21: {
                LinearViewHolder holder = (LinearViewHolder) target;
                ModelMyReview model = (ModelMyReview) payload;
                int viewType = LinearViewHolder.DEFAULT_VIEW_TYPE;
                holder.getClass();
                // Routes by order type: "expen" opens ReviewDetail, "hotel" opens
                // ReviewDetailHotel, and any other value opens ReviewDetailEvent. Each gets the
                // same id_ref and type extras.
                boolean expen = model.getType_order().equals("expen");
                MultiItemAdapter adapter = holder.adapter;
                if (expen) {
                    Intent intent = new Intent(adapter.context, ReviewDetail.class);
                    intent.putExtra("id_ref", model.getId_ref());
                    intent.putExtra("type", model.getType_order());
                    adapter.context.startActivity(intent);
                } else if (model.getType_order().equals("hotel")) {
                    Intent intent = new Intent(adapter.context, ReviewDetailHotel.class);
                    intent.putExtra("id_ref", model.getId_ref());
                    intent.putExtra("type", model.getType_order());
                    adapter.context.startActivity(intent);
                } else {
                    Intent intent = new Intent(adapter.context, ReviewDetailEvent.class);
                    intent.putExtra("id_ref", model.getId_ref());
                    intent.putExtra("type", model.getType_order());
                    adapter.context.startActivity(intent);
                }
                break;
            }
            case 22: {
                TicketListAdapter adapter = (TicketListAdapter) target;
                ModelParticipantTicket ticket = (ModelParticipantTicket) payload;
                // Builds a non-cancelable e-mail dialog and stores it in loadingDialog. This kind
                // is also reached from the share button on kind 23's sheet.
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                View dialogView = LayoutInflater.from(adapter.context).inflate(R.layout.dialog_send_email, null);
                builder.setView(dialogView);
                builder.setCancelable(false);
                adapter.loadingDialog = builder.create();
                ImageView iv_close = (ImageView) dialogView.findViewById(R.id.iv_close);
                TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
                TextView tv_sub_title = (TextView) dialogView.findViewById(R.id.tv_sub_title);
                EditText et_email = (EditText) dialogView.findViewById(R.id.et_email);
                Button btn_send = (Button) dialogView.findViewById(R.id.btn_send);
                tv_title.setText("Send E-ticket");
                tv_sub_title.setText("Send E-ticket to:");
                // Send hands the e-mail field and the ticket to ClickHandler kind 3. Close uses
                // TicketListDialogDismissListener kind 1.
                btn_send.setOnClickListener(new ClickHandler(adapter, et_email, ticket, 3));
                iv_close.setOnClickListener(new TicketListDialogDismissListener(adapter, 1));
                adapter.loadingDialog.show();
                break;
            }
            case 23: {
                ConstraintLayoutHolder holder = (ConstraintLayoutHolder) target;
                ModelParticipantTicket ticket = (ModelParticipantTicket) payload;
                TicketListAdapter adapter = holder.adapter;
                // Dismisses the previous sheet in helper before replacing it, so helper must
                // already hold a dialog on the first tap.
                adapter.helper.dismiss();
                adapter.helper = new BottomSheetDialog(adapter.context, R.style.BottomSheetDialogTheme);
                View sheet = LayoutInflater.from(adapter.context).inflate(R.layout.bottom_sheet_ticket_event, null);
                adapter.helper.setContentView(sheet);
                // Unlike kind 18's sheet, this one closes when the user touches outside it.
                adapter.helper.setCanceledOnTouchOutside(true);
                ImageView iv_close = (ImageView) sheet.findViewById(R.id.iv_close);
                ImageView iv_qrcode = (ImageView) sheet.findViewById(R.id.iv_qrcode);
                TextView tv_title = (TextView) sheet.findViewById(R.id.tv_title);
                TextView tv_id_ticket = (TextView) sheet.findViewById(R.id.tv_id_ticket);
                TextView tv_ticket_name = (TextView) sheet.findViewById(R.id.tv_ticket_name);
                TextView tv_name_participant = (TextView) sheet.findViewById(R.id.tv_name_participant);
                TextView tv_email = (TextView) sheet.findViewById(R.id.tv_email);
                TextView tv_phone = (TextView) sheet.findViewById(R.id.tv_phone);
                TextView tv_date_valid = (TextView) sheet.findViewById(R.id.tv_date_valid);
                TextView tv_status = (TextView) sheet.findViewById(R.id.tv_status);
                LinearLayout lay_status = (LinearLayout) sheet.findViewById(R.id.lay_status);
                ImageView iv_status = (ImageView) sheet.findViewById(R.id.iv_status);
                TextView btn_share_e_ticket = (TextView) sheet.findViewById(R.id.btn_share_e_ticket);
                Button btn_watch_event = (Button) sheet.findViewById(R.id.btn_watch_event);
                tv_title.setText(ticket.getName_ticket());
                tv_id_ticket.setText(ticket.getId());
                tv_ticket_name.setText(ticket.getName_ticket());
                tv_name_participant.setText(ticket.getFirst_name() + " " + ticket.getLast_name());
                tv_email.setText(ticket.getEmail());
                tv_phone.setText(ticket.getPhone());
                tv_date_valid.setText(adapter.context.getString(R.string.valid_on) + " " + ClassLib.format_date2(ticket.getDate_event()));
                String statusText;
                // Maps status codes: "0" is unclaimed, "1" claimed, "3" redeemed, and anything
                // else canceled. The unclaimed and canceled states share the pink style with the
                // colorPrimary tint; claimed uses orange and redeemed green.
                if (ticket.getStatus().equals("0")) {
                    statusText = adapter.context.getString(R.string.unclaimed);
                    iv_status.setImageResource(R.drawable.ic_caution_circle);
                    iv_status.setColorFilter(ContextCompat.getColor(adapter.context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                    lay_status.setBackground(adapter.context.getResources().getDrawable(R.drawable.button_pink_background));
                    tv_status.setTextColor(adapter.context.getResources().getColor(R.color.colorPrimary));
                } else if (ticket.getStatus().equals("3")) {
                    statusText = adapter.context.getString(R.string.redeem);
                    iv_status.setImageResource(R.drawable.ic_check_circle);
                    iv_status.setColorFilter(ContextCompat.getColor(adapter.context, R.color.green), PorterDuff.Mode.SRC_IN);
                    lay_status.setBackground(adapter.context.getResources().getDrawable(R.drawable.green_background));
                    tv_status.setTextColor(adapter.context.getResources().getColor(R.color.green));
                } else if (ticket.getStatus().equals("1")) {
                    statusText = adapter.context.getString(R.string.claimed);
                    iv_status.setImageResource(R.drawable.ic_check_circle);
                    iv_status.setColorFilter(ContextCompat.getColor(adapter.context, R.color.orange), PorterDuff.Mode.SRC_IN);
                    lay_status.setBackground(adapter.context.getResources().getDrawable(R.drawable.waiting_payment_background));
                    tv_status.setTextColor(adapter.context.getResources().getColor(R.color.orange));
                } else {
                    statusText = adapter.context.getString(R.string.canceled);
                    iv_status.setImageResource(R.drawable.ic_caution_circle);
                    iv_status.setColorFilter(ContextCompat.getColor(adapter.context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                    lay_status.setBackground(adapter.context.getResources().getDrawable(R.drawable.button_pink_background));
                    tv_status.setTextColor(adapter.context.getResources().getColor(R.color.colorPrimary));
                }
                tv_status.setText(statusText);
                String link_stream = ticket.getAvailable();
                String link_platform = ticket.getLink_platform();
                // Only online tickets show the watch button. It is enabled with the normal
                // background when available is "1" and greyed out otherwise; offline tickets hide
                // it.
                if (ticket.getType().equals("online")) {
                    if (link_stream.equals("1")) {
                        btn_watch_event.setEnabled(true);
                        btn_watch_event.setBackground(ContextCompat.getDrawable(adapter.context.getApplicationContext(), R.drawable.button_background));
                    } else {
                        btn_watch_event.setEnabled(false);
                        btn_watch_event.setBackground(ContextCompat.getDrawable(adapter.context.getApplicationContext(), R.drawable.grey_background));
                    }
                    btn_watch_event.setVisibility(View.VISIBLE);
                } else {
                    btn_watch_event.setVisibility(View.GONE);
                }
                // Sets the listener even when the button is hidden or disabled. It receives the
                // availability flag and the platform link.
                btn_watch_event.setOnClickListener(new ClickHandler(adapter, link_stream, link_platform, 2));
                // The share button reuses this class with kind 22 and the adapter as target, so
                // the e-mail dialog built there sends this ticket.
                btn_share_e_ticket.setOnClickListener(new ClickDispatcher(adapter, 22, ticket));
                try {
                    // Draws the QR at 200 by 200 here. Failures are ignored as in kind 18, leaving
                    // the image empty.
                    iv_qrcode.setImageBitmap(QrCodeEncoder.encode(ticket.getId(), 200, 200));
                } catch (Exception ignored) {
                }
                iv_close.setOnClickListener(new TicketListDialogDismissListener(adapter, 0));
                adapter.helper.show();
                break;
            }
            case 24: {
                SimpleHolder holder = (SimpleHolder) target;
                ModelSelectTitle model = (ModelSelectTitle) payload;
                int viewType = SimpleHolder.viewType;
                int position = holder.getAdapterPosition();
                TitleSortAdapter adapter = holder.adapter;
                // Marks the tapped title as the single selection, writes it into the adapter's
                // extra field (used as a TextView), and closes the helper dialog.
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                ((TextView) adapter.extra).setText(model.getTitle());
                adapter.helper.dismiss();
                break;
            }
            case 25: {
                ReasonViewHolder holder = (ReasonViewHolder) target;
                ModelReason reason = (ModelReason) payload;
                int viewType = ReasonViewHolder.TYPE_ITEM;
                int position = holder.getAdapterPosition();
                ReasonAdapter adapter = holder.parent;
                // Picking a reason enables the submit button and gives it the normal background.
                // The reason id goes to countView and its slug to titleView.
                adapter.selectedIndex = position;
                adapter.notifyDataSetChanged();
                String id = reason.getId();
                adapter.countView.setText(id);
                String slug = reason.getSlug();
                adapter.titleView.setText("" + slug);
                View submit = adapter.submitButton;
                submit.setEnabled(true);
                submit.setBackground(ContextCompat.getDrawable(adapter.context, R.drawable.button_background));
                break;
            }
            case 26: {
                AdapterItemHolder holder = (AdapterItemHolder) target;
                ModelRecentlySearchedCarRental model = (ModelRecentlySearchedCarRental) payload;
                // Restores the saved search's driver choice, pickup date, hour and minute, type
                // and title into preferences with one apply(), before the search screen opens.
                MultiItemAdapter adapter = holder.adapter;
                ((SharedPreferences.Editor) adapter.auxHelper).putString("set_driver_carrental", model.getSet_driver());
                ((SharedPreferences.Editor) adapter.auxHelper).putString("pickup_date_carrental", model.getPickup_date());
                ((SharedPreferences.Editor) adapter.auxHelper).putString("pickup_hour_carrental", model.getPickup_hour());
                ((SharedPreferences.Editor) adapter.auxHelper).putString("pickup_minute_carrental", model.getPickup_minute());
                ((SharedPreferences.Editor) adapter.auxHelper).putString("destination_type_carrental", model.getType());
                ((SharedPreferences.Editor) adapter.auxHelper).putString("destination_carrental", model.getTitle());
                ((SharedPreferences.Editor) adapter.auxHelper).apply();
                // Reads the cursor only for its row count and closes it before any update. A title
                // found here only gets its created-at time refreshed; a title not found is not
                // inserted on this path.
                Cursor recent = ((LocalDatabaseAccess) adapter.extraValue).queryRecentlySearchedByTitle(model.getTitle());
                boolean found = recent.getCount() > 0;
                recent.close();
                if (found) {
                    ((LocalDatabaseAccess) adapter.extraValue).updateRecentlySearchedCreatedAt(model.getTitle(), ClassLib.get_current_date("yyyy-MM-dd HH:mm:ss"));
                }
                // Starts FindCarRental from the clicked view's context. The slug is sent both as
                // destinationId and as slug.
                Intent intent = new Intent(view.getContext(), FindCarRental.class);
                intent.putExtra("destination", model.getTitle());
                intent.putExtra("destinationType", model.getType());
                intent.putExtra("destinationId", model.getSlug());
                intent.putExtra("slug", model.getSlug());
                intent.putExtra("set_driver", model.getSet_driver());
                view.getContext().startActivity(intent);
                break;
            }
            case 27: {
                BoundViewHolder holder = (BoundViewHolder) target;
                ModelRecentlySearchedHotel model = (ModelRecentlySearchedHotel) payload;
                // Restores room count, check-in and check-out dates and the destination title into
                // preferences, then refreshes the recent-search time the same way as kind 26.
                MultiItemAdapter adapter = holder.adapter;
                ((SharedPreferences.Editor) adapter.auxHelper).putString("room_qty_hotel", model.getRoom());
                ((SharedPreferences.Editor) adapter.auxHelper).putString("check_in_date", model.getCheck_in_date());
                ((SharedPreferences.Editor) adapter.auxHelper).putString("check_out_date", model.getCheck_out_date());
                ((SharedPreferences.Editor) adapter.auxHelper).putString("destination_hotel", model.getTitle());
                ((SharedPreferences.Editor) adapter.auxHelper).apply();
                Cursor recent = ((LocalDatabaseAccess) adapter.extraValue).queryRecentlySearchedByTitle(model.getTitle());
                boolean found = recent.getCount() > 0;
                recent.close();
                if (found) {
                    ((LocalDatabaseAccess) adapter.extraValue).updateRecentlySearchedCreatedAt(model.getTitle(), ClassLib.get_current_date("yyyy-MM-dd HH:mm:ss"));
                }
                // Only the exact type "HOTEL" opens that hotel's detail, with its slug as
                // id_hotel. Any other type opens FindHotel with the title, type, slug and
                // coordinates.
                if (model.getType().equals("HOTEL")) {
                    Intent intent = new Intent(view.getContext(), DetailHotel.class);
                    intent.putExtra("id_hotel", model.getSlug());
                    view.getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(view.getContext(), FindHotel.class);
                    intent.putExtra("destination", model.getTitle());
                    intent.putExtra("destinationType", model.getType());
                    intent.putExtra("destinationId", model.getSlug());
                    intent.putExtra("lat", model.getLat());
                    intent.putExtra("lng", model.getLng());
                    view.getContext().startActivity(intent);
                }
                break;
            }
            case 28: {
                EntryViewHolder holder = (EntryViewHolder) target;
                ModelReview review = (ModelReview) payload;
                int viewType = EntryViewHolder.FLAG;
                int position = holder.getAdapterPosition();
                ReviewAdapter adapter = holder.owner;
                adapter.getClass();
                // Follows the same vote flow as kind 9 for ReviewAdapter. It disables voteLayout
                // instead of a button and stores the new ClassLib.ramdon value in userPhoto.
                adapter.userPhoto = ClassLib.ramdon(20, "123456789", "");
                OrderItemBinding b = holder.binding;
                b.voteLayout.setEnabled(false);
                ReviewHelpfulRequest req = new ReviewHelpfulRequest(adapter, Config.URL_REVIEW_VOTE, new ResponseHandler(adapter, b, review, position, 3), new CallbackDispatcher(adapter, 9, b), review);
                VolleySingleton.getInstance(adapter.context.getApplicationContext()).addToRequestQueue(req);
                break;
            }
            default: {
                // Every kind outside 0 to 28 lands here: a hotel review vote posting to
                // Config.URL_REVIEW_DETAIL_VOTE, with the ClassLib.ramdon value stored in
                // userEmail.
                ListItemHolder holder = (ListItemHolder) target;
                ModelReview review = (ModelReview) payload;
                int viewType = ListItemHolder.VIEW_TYPE;
                int position = holder.getAdapterPosition();
                HotelReviewListAdapter adapter = holder.adapter;
                adapter.getClass();
                adapter.userEmail = ClassLib.ramdon(20, "123456789", "");
                TenViewBinding b = holder.binding;
                // Disables voteLayout before queueing, as the other vote kinds do, and passes the
                // same binding to both handlers.
                b.voteLayout.setEnabled(false);
                HotelReviewHelpfulRequest req = new HotelReviewHelpfulRequest(adapter, Config.URL_REVIEW_DETAIL_VOTE, new ResponseHandler(adapter, b, review, position, 4), new CallbackDispatcher(adapter, 10, b), review);
                VolleySingleton.getInstance(adapter.context.getApplicationContext()).addToRequestQueue(req);
                break;
            }
        }
    }
}
