/*
 * Handles taps on the children counter: the plus path passes the TextView's number plus one to
 * StringUtils.setNumberText and adds a "children" entry through the screen's roomOptions, while
 * the minus path passes the number minus one and removes the first "children" entry. The TextView
 * text itself is the count, and FindHotel.setupHotelAdapter rebuilds the guest list only when the
 * store call reports success.
 */
package app.hotel.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.ui.accommodation.FindHotel;
import id.obtalor.android.app.utils.ClassLib;

import app.util.StringUtils;

/** Plus (kind 0) and minus buttons of the children counter on the hotel search screen. */
public final class ChildCounterClickListener implements View.OnClickListener {
  /**
   * Any non-zero value, not only 1, takes the minus path.
   */
  public final int kind;
  
  public final FindHotel screen;
  
  public final TextView guestCount;
  
  public final TextView minusButton;
  
  public final RecyclerView guestList;
  
  public ChildCounterClickListener(FindHotel screen, TextView guestCount, TextView minusButton, RecyclerView guestList, int kind) {
    this.kind = kind;
    this.screen = screen;
    this.guestCount = guestCount;
    this.minusButton = minusButton;
    this.guestList = guestList;
  }
  
  @Override
  public final void onClick(View view) {
    int kind = this.kind;
    RecyclerView guestList = this.guestList;
    TextView minusButton = this.minusButton;
    TextView guestCount = this.guestCount;
    FindHotel screen = this.screen;
    switch (kind) {
      case 0: {
        int defaultValue = FindHotel.DEFAULT_VALUE;
        // The text must parse as a plain integer or parseInt throws NumberFormatException;
        // setNumberText is called before the insert, so it runs even when insertGuestOrder returns
        // false.
        StringUtils.setNumberText("", Integer.parseInt(String.valueOf(guestCount.getText())) + 1, guestCount);
        if (screen.roomOptions.insertGuestOrder(ClassLib.ramdon(13, "159632478", ""), "children", "12",
            ClassLib.get_current_date("yyyy-MM-dd HH:mm:ss"))) {
          minusButton.setEnabled(true);
          screen.setupHotelAdapter(guestList);
        }
        return;
      }
      default: {
        int defaultValue = FindHotel.DEFAULT_VALUE;
        int count = Integer.parseInt(String.valueOf(guestCount.getText()));
        // Example: count 1 gives 0 to setNumberText, and once a row is deleted the minus button is
        // disabled; count 3 gives 2 through the next branch and leaves the button enabled.
        if (count <= 1) {
          count--;
          StringUtils.setNumberText("", count, guestCount);
          if (screen.roomOptions.deleteFirstOrderByKey("children").intValue() > 0) {
            minusButton.setEnabled(false);
            screen.setupHotelAdapter(guestList);
          }
        } else if (count > 0) {
          count--;
          StringUtils.setNumberText("", count, guestCount);
          if (screen.roomOptions.deleteFirstOrderByKey("children").intValue() > 0) {
            screen.setupHotelAdapter(guestList);
          }
        }
        return;
      }
    }
  }
}
