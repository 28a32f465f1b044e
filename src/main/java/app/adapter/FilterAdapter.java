/*
 * Fills RecyclerView rows in one of four modes, chosen once by viewType. Mode 0 shows form
 * questions with answers read from a local SQLite table. Modes 1, 2 and the default show category
 * check rows. In the category modes, each row's checked state is rebuilt on every bind by parsing
 * the query string through isSelected and parseQuery. The database field starts as the label
 * TextView given to the first constructor. In mode 0, onCreateViewHolder replaces it with an
 * opened LocalDatabaseAccess. That must happen before onBindViewHolder casts it to that type.
 */
package app.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelCategory;
import id.obtalor.android.app.model.ModelQuestion;
import id.obtalor.android.app.utils.ClassLib;

import app.binding.FilterItemBinding;
import app.binding.ItemQuestionBinding;
import app.clicks.ClickDispatcher;
import app.service.LocalDatabaseAccess;
import app.binding.FollowingItemBinding;
import app.binding.FilterCheckboxBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.view.ViewGroup;

public final class FilterAdapter extends RecyclerView.Adapter {
   // Selects which item layout and binding this adapter works with.
   public final int viewType;
   /**
    * After a non-empty parse this refers to the same list object as selectedValues, so a change
    * through one field shows through the other.
    */
   public List selectedItems = new ArrayList<>();
   public final Context context;
   public final List items;
   /**
    * Overwritten by every onCreateViewHolder call; each holder keeps its own binding, so this
    * field only reflects the most recent row created.
    */
   public Object binding;
   /**
    * Typed Serializable so it can hold either the String given to the String-taking constructor or
    * the ArrayList built by parseQuery; isSelected reads it as a List after calling parseQuery.
    */
   public Serializable selectedValues;
   /**
    * Replaced with a new BottomSheetDialog on the adapter's context each time a holder is created.
    */
   public BottomSheetDialog session;
   // Holds the label TextView; for questions it is replaced by the local database once holders are created.
   public Object database;
   /**
    * In the category modes this is a bracketed selection such as "[finance, art]" that parseQuery
    * splits; in question mode it is bound as the id_participant value of the answer query.
    */
   public String query;
   /**
    * The first constructor sets this to the six slugs from getDefaultCategories; the String
    * constructor leaves it null.
    */
   public Object defaultCategories;

   /**
    * The label TextView does double duty: its text at construction time becomes the selection
    * query, and the category modes later toggle its visibility from its current text.
    */
   public FilterAdapter(Context context, List items, TextView database, int viewType) {
      this.viewType = viewType;
      this.defaultCategories = new ArrayList<>();
      this.selectedValues = new ArrayList<>();
      this.query = "";
      this.context = context;
      this.items = items;
      this.database = database;
      // Replaces the empty default with the label's text, so an empty label leaves query as "" and
      // parseQuery then keeps the existing selection lists.
      this.query = database.getText().toString();
      this.defaultCategories = this.getDefaultCategories();
   }

   /**
    * Always question mode; database stays null here, so onCreateViewHolder opens a new
    * LocalDatabaseAccess before any row is bound.
    */
   public FilterAdapter(Context context, List items, String query, String selectedValues) {
      this.viewType = 0;
      this.context = context;
      this.items = items;
      this.query = query;
      this.selectedValues = selectedValues;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The switch uses the adapter-wide viewType rather than a per-position type, so every row in
      // one adapter has the same kind of holder.
      switch (this.viewType) {
         case 0: {
            NestedViewHolder questionHolder = (NestedViewHolder) holder;
            ModelQuestion item = (ModelQuestion) this.items.get(position);
            ItemQuestionBinding questionBinding = questionHolder.binding;
            // Only the "varchar" and "text" form types show the answer text directly; every other
            // form type shows the answer layout instead.
            if (!item.getType_form().equals("varchar") && !item.getType_form().equals("text")) {
               questionBinding.answerText.setVisibility(View.GONE);
               questionBinding.answerLayout.setVisibility(View.VISIBLE);
            } else {
               questionBinding.answerText.setVisibility(View.VISIBLE);
               questionBinding.answerLayout.setVisibility(View.GONE);
            }

            // A required flag of exactly "1" appends an asterisk wrapped in an HTML font tag;
            // convertHTML renders the markup into the question text.
            String text = item.getRequired().equals("1")
                  ? item.getQuestion() + "<font color=#e01a21>*</font>" : item.getQuestion();
            ClassLib.convertHTML(questionBinding.questionText, text);
            // The row layout and the answer text each get their own listener, told apart by the
            // last constructor argument, 0 or 1.
            QuestionClickListener layoutClickListener = new QuestionClickListener(questionHolder, item, 0);
            questionBinding.answerLayout.setOnClickListener(layoutClickListener);
            QuestionClickListener textClickListener = new QuestionClickListener(questionHolder, item, 1);
            questionBinding.answerText.setOnClickListener(textClickListener);
            String questionId = ((ModelQuestion) this.items.get(position)).getId();
            // Looks up a non-empty stored answer for this question and the participant held in
            // query; both ids are passed as bound arguments rather than pasted into the SQL.
            Cursor cursor = ((LocalDatabaseAccess) this.database).database.rawQuery(
                  "SELECT * FROM addform_answer_table WHERE id_question = ? AND answer <> '' AND id_participant = ? ",
                  new String[]{String.valueOf(questionId), String.valueOf(this.query)});
            // Only the first matching row's fifth column is shown. When nothing matches, both
            // texts are cleared so a recycled holder does not keep the previous question's answer.
            if (cursor.getCount() > 0) {
               cursor.moveToNext();
               questionBinding.answerText.setText(cursor.getString(4));
               questionBinding.titleText.setText(cursor.getString(4));
            } else {
               questionBinding.answerText.setText("");
               questionBinding.titleText.setText("");
            }
            // Closed on every bind, so no cursor outlives the call.
            cursor.close();
            return;
         }
         case 1: {
            CategoryCheckboxViewHolder categoryHolder = (CategoryCheckboxViewHolder) holder;
            ModelCategory item = (ModelCategory) this.items.get(position);
            String slug = item.getSlug();
            // The checked state is recomputed from the query on each bind rather than kept from
            // earlier clicks. For example, with query "[Finance, art]" and slug "finance",
            // isSelected returns 1 and the row is checked.
            if (categoryHolder.adapter.isSelected(slug) > 0) {
               item.setChecked(true);
            } else {
               item.setChecked(false);
            }

            FilterItemBinding itemBinding = categoryHolder.binding;
            itemBinding.checkBox.setChecked(item.isChecked());
            itemBinding.titleText.setText(item.getName());
            // One listener instance serves both the whole row and the check control, so either tap
            // goes to the same handler.
            CategoryClickListener clickListener = new CategoryClickListener(categoryHolder, item);
            categoryHolder.itemView.setOnClickListener(clickListener);
            itemBinding.checkBox.setOnClickListener(clickListener);
            return;
         }
         case 2: {
            InnerViewHolder innerHolder = (InnerViewHolder) holder;
            ModelCategory item = (ModelCategory) this.items.get(position);
            FollowingItemBinding itemBinding = innerHolder.binding;
            // Image and subtitle are hidden first and shown again only for non-empty values, which
            // resets recycled holders that showed them for an earlier item.
            itemBinding.ivImg.setVisibility(View.GONE);
            itemBinding.tvSubtitle.setVisibility(View.GONE);
            if (!item.getImg().isEmpty()) {
               itemBinding.ivImg.setVisibility(View.VISIBLE);
               // Loads the image URL with the outline colour as placeholder and error image,
               // caches on disk with every strategy, skips the memory cache and applies no
               // transformation.
               Glide.with(innerHolder.parent.context).load(item.getImg())
                     .apply(((((RequestOptions.placeholderOf(R.color.outline))
                           .error(R.color.outline)).diskCacheStrategy(DiskCacheStrategy.ALL)).skipMemoryCache(true)).dontTransform())
                     .into(itemBinding.ivImg);
            }

            if (!item.getSubtitle().isEmpty()) {
               itemBinding.tvSubtitle.setVisibility(View.VISIBLE);
            }

            if (innerHolder.parent.isSelected(item.getSlug()) > 0) {
               item.setChecked(true);
            } else {
               item.setChecked(false);
            }

            itemBinding.cbSelect.setChecked(item.isChecked());
            itemBinding.tvName.setText(item.getName());
            itemBinding.tvSubtitle.setText(item.getSubtitle());
            // This holder kind passes code 13 with the holder and item; the image-category branch
            // below passes 14.
            ClickDispatcher clickListener = new ClickDispatcher(innerHolder, 13, item);
            innerHolder.itemView.setOnClickListener(clickListener);
            itemBinding.cbSelect.setOnClickListener(clickListener);
            return;
         }
         // Covers every viewType other than 0, 1 and 2.
         default: {
            ImageCategoryHolder imgHolder = (ImageCategoryHolder) holder;
            ModelCategory item = (ModelCategory) this.items.get(position);
            FilterCheckboxBinding itemBinding = imgHolder.binding;
            // Here the image comes from a drawable resource id stored on the item, not from a URL
            // as in mode 2.
            itemBinding.ivImg.setImageResource(item.getImg_dr());
            String slug = item.getSlug();
            if (imgHolder.adapter.isSelected(slug) > 0) {
               item.setChecked(true);
            } else {
               item.setChecked(false);
            }

            itemBinding.cbSelect.setChecked(item.isChecked());
            itemBinding.tvName.setText(item.getName());
            ClickDispatcher clickListener = new ClickDispatcher(imgHolder, 14, item);
            imgHolder.itemView.setOnClickListener(clickListener);
            itemBinding.cbSelect.setOnClickListener(clickListener);
            return;
         }
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
      // The type argument from RecyclerView is not consulted; the adapter's own viewType picks the
      // layout.
      switch (this.viewType) {
         case 0: {
            // Question mode opens the local database connection when the first holder is created.
            this.binding = ItemQuestionBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            this.session = new BottomSheetDialog(this.context);
            // The instanceof check opens the connection only once; later holder creations reuse
            // the LocalDatabaseAccess already stored in database.
            if (!(this.database instanceof LocalDatabaseAccess)) {
               LocalDatabaseAccess localDatabase = new LocalDatabaseAccess(this.context, 0);
               this.database = localDatabase;
               localDatabase.open();
            }
            return new NestedViewHolder(this, (ItemQuestionBinding) this.binding);
         }
         case 1: {
            // Inflated with attachToRoot false, so the RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_checkbox_right, parent, false);
            String resourceName;
            // Each required id is checked in turn. A null result throws NullPointerException
            // naming the missing resource, so a layout lacking cardView7 fails here and not later
            // during binding.
            if ((ConstraintLayout) com.bumptech.glide.c_2.i(R.id.cardView7, view) == null) {
               resourceName = view.getResources().getResourceName(R.id.cardView7);
               throw new NullPointerException("Missing required view with ID: " + resourceName);
            }

            RadioButton button = (RadioButton) com.bumptech.glide.c_2.i(R.id.cb_select, view);
            if (button == null) {
               resourceName = view.getResources().getResourceName(R.id.cb_select);
               throw new NullPointerException("Missing required view with ID: " + resourceName);
            }

            if ((LinearLayout) com.bumptech.glide.c_2.i(R.id.linearLayout20, view) == null) {
               resourceName = view.getResources().getResourceName(R.id.linearLayout20);
               throw new NullPointerException("Missing required view with ID: " + resourceName);
            }

            TextView nameView = (TextView) com.bumptech.glide.c_2.i(R.id.tv_name, view);
            if (nameView == null) {
               resourceName = view.getResources().getResourceName(R.id.tv_name);
               throw new NullPointerException("Missing required view with ID: " + resourceName);
            }

            // The inflated root is cast to LinearLayout, so the layout's root element must be one.
            this.binding = new FilterItemBinding((LinearLayout) view, button, nameView);
            this.session = new BottomSheetDialog(this.context);
            // The label is a TextView in this mode, and this casts to it. The label is hidden
            // while its text is empty and shown otherwise, re-evaluated on each holder creation.
            if (((TextView) this.database).getText().toString().isEmpty()) {
               ((TextView) this.database).setVisibility(View.GONE);
            } else {
               ((TextView) this.database).setVisibility(View.VISIBLE);
            }

            return new CategoryCheckboxViewHolder(this, (FilterItemBinding) this.binding);
         }
         case 2: {
            // The full variant additionally requires the image and subtitle views that mode 2's
            // bind step fills.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_checkbox_right_full, parent, false);
            String resourceName;
            ConstraintLayout layout = (ConstraintLayout) com.bumptech.glide.c_2.i(R.id.cardView7, view);
            if (layout == null) {
               resourceName = view.getResources().getResourceName(R.id.cardView7);
               throw new NullPointerException("Missing required view with ID: " + resourceName);
            }

            RadioButton button = (RadioButton) com.bumptech.glide.c_2.i(R.id.cb_select, view);
            if (button == null) {
               resourceName = view.getResources().getResourceName(R.id.cb_select);
               throw new NullPointerException("Missing required view with ID: " + resourceName);
            }

            ImageView imageView = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_img, view);
            if (imageView == null) {
               resourceName = view.getResources().getResourceName(R.id.iv_img);
               throw new NullPointerException("Missing required view with ID: " + resourceName);
            }

            LinearLayout innerLayout = (LinearLayout) com.bumptech.glide.c_2.i(R.id.linearLayout20, view);
            if (innerLayout == null) {
               resourceName = view.getResources().getResourceName(R.id.linearLayout20);
               throw new NullPointerException("Missing required view with ID: " + resourceName);
            }

            TextView nameView = (TextView) com.bumptech.glide.c_2.i(R.id.tv_name, view);
            if (nameView == null) {
               resourceName = view.getResources().getResourceName(R.id.tv_name);
               throw new NullPointerException("Missing required view with ID: " + resourceName);
            }

            TextView subtitleView = (TextView) com.bumptech.glide.c_2.i(R.id.tv_subtitle, view);
            if (subtitleView == null) {
               resourceName = view.getResources().getResourceName(R.id.tv_subtitle);
               throw new NullPointerException("Missing required view with ID: " + resourceName);
            }

            this.binding = new FollowingItemBinding((LinearLayout) view, layout, button, imageView, innerLayout, nameView, subtitleView, 4);
            this.session = new BottomSheetDialog(this.context);
            if (((TextView) this.database).getText().toString().isEmpty()) {
               ((TextView) this.database).setVisibility(View.GONE);
            } else {
               ((TextView) this.database).setVisibility(View.VISIBLE);
            }

            return new InnerViewHolder(this, (FollowingItemBinding) this.binding);
         }
         default: {
            // The image variant requires an image view but no subtitle.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_checkbox_right_img, parent, false);
            String resourceName;
            ConstraintLayout layout = (ConstraintLayout) com.bumptech.glide.c_2.i(R.id.cardView7, view);
            if (layout == null) {
               resourceName = view.getResources().getResourceName(R.id.cardView7);
               throw new NullPointerException("Missing required view with ID: " + resourceName);
            }

            RadioButton button = (RadioButton) com.bumptech.glide.c_2.i(R.id.cb_select, view);
            if (button == null) {
               resourceName = view.getResources().getResourceName(R.id.cb_select);
               throw new NullPointerException("Missing required view with ID: " + resourceName);
            }

            ImageView imageView = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_img, view);
            if (imageView == null) {
               resourceName = view.getResources().getResourceName(R.id.iv_img);
               throw new NullPointerException("Missing required view with ID: " + resourceName);
            }

            LinearLayout innerLayout = (LinearLayout) com.bumptech.glide.c_2.i(R.id.linearLayout20, view);
            if (innerLayout == null) {
               resourceName = view.getResources().getResourceName(R.id.linearLayout20);
               throw new NullPointerException("Missing required view with ID: " + resourceName);
            }

            TextView nameView = (TextView) com.bumptech.glide.c_2.i(R.id.tv_name, view);
            if (nameView == null) {
               resourceName = view.getResources().getResourceName(R.id.tv_name);
               throw new NullPointerException("Missing required view with ID: " + resourceName);
            }

            this.binding = new FilterCheckboxBinding((LinearLayout) view, layout, button, imageView, innerLayout, nameView, 5);
            this.session = new BottomSheetDialog(this.context);
            if (((TextView) this.database).getText().toString().isEmpty()) {
               ((TextView) this.database).setVisibility(View.GONE);
            } else {
               ((TextView) this.database).setVisibility(View.VISIBLE);
            }

            return new ImageCategoryHolder(this, (FilterCheckboxBinding) this.binding);
         }
      }
   }

   /**
    * Builds a fresh list of six slugs on each call, so callers may change the result without
    * affecting later calls.
    */
   public final ArrayList getDefaultCategories() {
      ArrayList list = new ArrayList<>();
      list.add("finance");
      list.add("business");
      list.add("art");
      list.add("health");
      list.add("music");
      list.add("sport");
      return list;
   }

   /**
    * Returns 1 if value matches any parsed entry ignoring case, using the default locale's
    * lowercasing, otherwise 0. It re-parses query first, so it reflects the current query string
    * on every call.
    */
   public final int isSelected(String value) {
      int selected = 0;
      this.parseQuery();
      List values = (List) this.selectedValues;
      for (int i = 0; i < values.size(); i++) {
         ((String) values.get(i)).toLowerCase();
         value.toLowerCase();
         if (((String) values.get(i)).toLowerCase().equals(value.toLowerCase())) {
            selected = 1;
            break;
         }
      }

      return selected;
   }

   /**
    * Removes every square bracket and splits on exactly ", ". For example, "[finance, art]" gives
    * ["finance", "art"], while "[finance,art]" gives the single entry "finance,art". An empty
    * query or "[]" leaves both selection lists as they were.
    */
   public final void parseQuery() {
      if (!this.query.equals("[]") && !this.query.equals("")) {
         String values = this.query.replace("[", "").replace("]", "");
         new ArrayList<>(Arrays.asList(values.split(", ")));
         ArrayList list = new ArrayList<>(Arrays.asList(values.split(", ")));
         // selectedValues and selectedItems receive the same list object.
         this.selectedValues = list;
         this.selectedItems = list;
      } else {
         this.selectedItems = this.selectedItems;
      }
   }
}
