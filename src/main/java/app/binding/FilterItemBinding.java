/*
 * Binds two list-row layouts, a filter checkbox row and a selectable title row, into one type
 * holding a LinearLayout root, a RadioButton and a TextView. Each static inflate method inflates
 * its layout unattached and checks the required child views in a fixed order. It either returns a
 * binding or throws a NullPointerException naming the first view that is missing. Both
 * constructors store the three views and copy them into public non-final alias fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.R;

public final class FilterItemBinding {
  public final LinearLayout rootView;
  public final RadioButton cbSelect;
  public final TextView tvName;
  // The names the callers read, set from the constructor argument at the same place.
  public LinearLayout rootLayout;
  /**
   * answerRadio and checkBox point at the same RadioButton, and answerText and titleText at the
   * same TextView. These fields are not final, so reassigning one leaves the others and the final
   * fields unchanged.
   */
  public RadioButton answerRadio;
  public TextView answerText;
  public RadioButton checkBox;
  public TextView titleText;



  public FilterItemBinding(LinearLayout rootView, RadioButton cbSelect, TextView tvName,
      int variant) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.tvName = tvName;
    rootLayout = rootView;
    answerRadio = cbSelect;
    answerText = tvName;
    checkBox = cbSelect;
    titleText = tvName;
  }

  public static FilterItemBinding inflateFilterCheckbox(LayoutInflater inflater,
      ViewGroup parent) {
    // attachToRoot is false, so the row is not added to parent; parent only supplies the layout
    // parameters.
    View root = inflater.inflate(R.layout.item_filter_checkbox, parent, false);
    int id = R.id.cardView7;
    // The card is required by the layout but not kept in the binding.
    if ((ConstraintLayout) com.bumptech.glide.c_2.i(R.id.cardView7, root) != null) {
      id = R.id.cb_select;
      RadioButton cbSelect = (RadioButton) com.bumptech.glide.c_2.i(R.id.cb_select, root);
      if (cbSelect != null) {
        id = R.id.tv_name;
        TextView tvName = (TextView) com.bumptech.glide.c_2.i(R.id.tv_name, root);
        if (tvName != null) {
          // The root is cast to LinearLayout, so a layout whose top-level view is of another type
          // throws ClassCastException here.
          return new FilterItemBinding((LinearLayout) root, cbSelect, tvName, 0);
        }
      }
    }
    // id is set just before each check, so getResourceName returns the full package:type/entry
    // name of the first required view that was missing.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static FilterItemBinding inflateSelectTitle(LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_select_title, parent, false);
    int id = R.id.cb_select;
    RadioButton cbSelect = (RadioButton) com.bumptech.glide.c_2.i(R.id.cb_select, root);
    if (cbSelect != null) {
      LinearLayout rootView = (LinearLayout) root;
      if ((LinearLayout) com.bumptech.glide.c_2.i(R.id.linearLayout18, root) != null) {
        if ((LinearLayout) com.bumptech.glide.c_2.i(R.id.linearLayout19, root) != null) {
          TextView tvTitle = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title, root);
          if (tvTitle != null) {
            // The tv_title view fills the tvName slot, so tvName and titleText hold the title text
            // for this layout.
            return new FilterItemBinding(rootView, cbSelect, tvTitle, 0);
          }
          // For example, if cb_select and both linear layouts are found but tv_title is not, id
          // becomes R.id.tv_title and the message names that view. If cb_select itself is missing,
          // id keeps its first value.
          id = R.id.tv_title;
        } else {
          id = R.id.linearLayout19;
        }
      } else {
        id = R.id.linearLayout18;
      }
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public FilterItemBinding(LinearLayout rootView, RadioButton cbSelect, TextView tvName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.tvName = tvName;
    rootLayout = rootView;
    answerRadio = cbSelect;
    answerText = tvName;
    checkBox = cbSelect;
    titleText = tvName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
