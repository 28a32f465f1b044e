/*
 * Routes one click to one of many screens, chosen by an integer action fixed at construction and a
 * target object that is cast to the type that action expects. Most actions close or go back from
 * the target screen. Others toggle expandable text, open the flight search, report list selections
 * in a toast, or validate card fields and then request a single-use payment token. If an action is
 * paired with a target of another type, a ClassCastException is thrown at click time. Any action
 * outside 0 to 23, negative values included, falls to the card payment branch.
 */
package app.event.request;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import at.blogc.android.views.ExpandableTextView;

import com.google.android.material.chip.ChipGroup;
import com.galnoren.Models.Address;
import com.galnoren.Models.BillingDetails;
import com.galnoren.Models.Card;
import com.galnoren.Models.Customer;
import com.galnoren.Galnoren;
import com.galnoren.utils.CardValidator;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.event.SavedEvent;
import id.obtalor.android.app.ui.event.SearchEvent;
import id.obtalor.android.app.ui.expen.AllPhotosExpen;
import id.obtalor.android.app.ui.expen.BuyVoucherExpen;
import id.obtalor.android.app.ui.expen.ImagePreview;
import id.obtalor.android.app.ui.expen.PartnerProfileExpen;
import id.obtalor.android.app.ui.expen.SearchExpen;
import id.obtalor.android.app.ui.flight.FindFlight;
import id.obtalor.android.app.ui.flight.UnderConstraction;
import id.obtalor.android.app.ui.refund.MyRefund;
import id.obtalor.android.app.ui.refund.RefundDetail;
import id.obtalor.android.app.ui.review.MyReview;
import id.obtalor.android.app.ui.review.ReviewDetail;
import id.obtalor.android.app.ui.review.ReviewDetailEvent;
import id.obtalor.android.app.ui.review.ReviewDetailHotel;
import id.obtalor.android.app.ui.streaming.ExplorePrefixStreaming;
import id.obtalor.android.app.ui.tester.MultiSelectRv;
import id.obtalor.android.app.ui.tester.SingleSelectRv;
import id.obtalor.android.app.ui.ticket.DetailTicketFlight;
import id.obtalor.android.app.xd.CreditCardPayActivity;

import app.binding.FeedScreenViews;
import app.hotel.listeners.PaymentTokenCallback;
import app.merchant.profile.MovieStreamingFragment;
import androidx.core.app.ActivityCompat;
import flight.search.MultiCityFragment;
import flight.search.RoundTripFragment;
import app.selection.EmployeeChoiceHolder;
import app.selection.EmployeeChoiceAdapter;
import app.employee.EmployeeItem;
import app.binding.TenViewBinding;

/**
 * Each instance holds one fixed action/target pair, so every view and action combination needs its
 * own listener.
 */
public final class ActivityClickListener implements View.OnClickListener {
  /**
   * Selects the switch branch: 0 to 23 are matched explicitly, and every other value runs the
   * default card-payment branch.
   */
  public final int action;
  /**
   * Cast inside the chosen branch to the type that branch needs; for example, action 13 requires a
   * RefundDetail and action 20 an EmployeeChoiceHolder.
   */
  public final Object target;

  @Override
  public final void onClick(View view) {
    int action=this.action;
    Object target=this.target;
    switch (action){
      case 0: { //profile
        ProfileFragment fragment = (ProfileFragment) target;
        TenViewBinding binding = fragment.binding;
        // The label is picked before toggle() runs, so it describes the state after the toggle: an
        // expanded view shows "Readmore" once it collapses.
        binding.readMoreText.setText(binding.descriptionText.isExpanded() ? "Readmore" : "See less");
        fragment.binding.descriptionText.toggle();
        break;
      }
      case 1: { //profile eo
        ProfileEoFragment frag2 = (ProfileEoFragment) target;
        FeedScreenViews views = frag2.binding;
        // Same label-then-toggle order as case 0, but the labels come from string resources and
        // infoView is cast to ExpandableTextView, so the binding must hold that view type.
        views.thirdText.setText(frag2.getString(((ExpandableTextView) views.infoView).isExpanded() ? R.string.readmore : R.string.see_less));
        ((ExpandableTextView) frag2.binding.infoView).toggle();
        break;
      }
      case 2: { //saved event
        SavedEvent act = (SavedEvent) target;
        act.finish();
        break;
      }
      case 3: { //search event
        SearchEvent act2 = (SearchEvent) target;
        // onBackPressed goes through the activity's own back handling, whereas finish (used by
        // cases 2, 5, 7 and others) closes the activity directly.
        act2.onBackPressed();
        break;
      }
      case 4: { //all photo expen
        AllPhotosExpen act3 = (AllPhotosExpen) target;
        act3.onBackPressed();
        break;
      }
      case 5: { //Buy voucher
        BuyVoucherExpen act4 = (BuyVoucherExpen) target;
        act4.finish();
        break;
      }
      case 6: { //image preview
        ImagePreview act5 = (ImagePreview) target;
        act5.onBackPressed();
        break;
      }
      case 7: { //partner profile
        PartnerProfileExpen act6 = (PartnerProfileExpen) target;
        act6.finish();
        break;
      }
      case 8: { //search
        SearchExpen act7 = (SearchExpen) target;
        act7.onBackPressed();
        break;
      }
      case 9: { //multi city
        MultiCityFragment frag3 = (MultiCityFragment) target;
        // Both flight fragments open FindFlight with no extras, so nothing from the fragment's
        // form reaches the search screen through this intent.
        Intent intent = new Intent(frag3.getContext(), FindFlight.class);
        frag3.startActivity(intent);
        break;
      }
      case 10: { //round trip
        RoundTripFragment frag4 = (RoundTripFragment) target;
        Intent intent = new Intent(frag4.getContext(), FindFlight.class);
        frag4.startActivity(intent);
        break;
      }
      case 11: { //under construction
        UnderConstraction activity8 = (UnderConstraction) target;
        activity8.onBackPressed();
        break;
      }
      case 12: { //refund
        MyRefund act9 = (MyRefund) target;
        act9.finish();
        break;
      }
      case 13: { //refund detail
        RefundDetail refDet = (RefundDetail) target;
        // Only refundType "reschedule" goes back to MainActivity and then calls
        // ActivityCompat.finishAffinity; every other type just finishes. A null refundType throws
        // NullPointerException.
        if (refDet.refundType.equals("reschedule")) {
          Intent intent = new Intent(refDet.getApplicationContext(), MainActivity.class);
          // These three flags start MainActivity as the root of a new task and clear the old one.
          // finishAffinity then closes refDet and the activities below it that share its affinity.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          refDet.startActivity(intent);
          ActivityCompat.finishAffinity(refDet);
        } else {
          refDet.finish();
        }
        break;
      }
      case 14: { //my review
        MyReview myReview = (MyReview) target;
        myReview.finish();
        break;
      }
      case 15: { //my rev detail
        ReviewDetail revDet = (ReviewDetail) target;
        revDet.onBackPressed();
        break;
      }
      case 16: { //rev detail event
        ReviewDetailEvent revDetEvent = (ReviewDetailEvent) target;
        revDetEvent.onBackPressed();
        break;
      }
      case 17: { //rev detail hotel
        ReviewDetailHotel revDetHotel = (ReviewDetailHotel) target;
        revDetHotel.onBackPressed();
        break;
      }
      case 18: { //explore prefix stream
        ExplorePrefixStreaming activity10 = (ExplorePrefixStreaming) target;
        activity10.finish();
        break;
      }
      case 19: //clear chip selection
        ((MovieStreamingFragment) target).binding.cgRecom2.clearCheck();
        break;
      case 20: { //expandable selector view
        EmployeeChoiceHolder selectorView = (EmployeeChoiceHolder) target;
        // The check icon is shown on every tap. The old row is redrawn and the choice moves only
        // when the tapped position differs from selectedPosition, so tapping the selected row
        // again leaves the state unchanged.
        selectorView.checkIcon.setVisibility(View.VISIBLE);
        EmployeeChoiceAdapter selectionManager = selectorView.adapter;
        if(selectionManager.selectedPosition!=selectorView.getAdapterPosition()) {
          // Notifies the adapter at the old position so that row is rebound before
          // selectedPosition is moved to the tapped row.
          selectionManager.notifyItemChanged(selectionManager.selectedPosition);
          selectionManager.selectedPosition = selectorView.getAdapterPosition();
        }
        break;
      }
      case 21: { //multi sel
        MultiSelectRv multiSelectRv = (MultiSelectRv) target;
        // getSelectedItems() is called again in the condition and in each loop step. Names are
        // joined with newlines, and trim drops the trailing one: for items "A" and "B" the toast
        // shows "A\nB".
        if (multiSelectRv.adapter.getSelectedItems().size() > 0) {
          StringBuilder s= new StringBuilder();
          for (int i = 0; i < multiSelectRv.adapter.getSelectedItems().size(); i++) {
            EmployeeItem itemList = (EmployeeItem) multiSelectRv.adapter.getSelectedItems().get(i);
            s.append(itemList.name).append("\n");
          }
          Toast.makeText(multiSelectRv, "" + s.toString().trim(), Toast.LENGTH_SHORT).show();
        } else {
          Toast.makeText(multiSelectRv, "No Selected", Toast.LENGTH_SHORT).show();
        }
        break;
      }
      case 22: { //single sel
        SingleSelectRv singleSelectRv = (SingleSelectRv) target;
        EmployeeItem item1 = null;
        // True only when selectedPosition is not -1 and the item at that index is non-null. Inside
        // this branch the ternary never falls back to item1.
        if ((singleSelectRv.adapter.selectedPosition != -1 ? (EmployeeItem) singleSelectRv.adapter.items.get(singleSelectRv.adapter.selectedPosition) : null) != null) {
          EmployeeChoiceAdapter selectionManager = singleSelectRv.adapter;

          Toast.makeText(singleSelectRv, "" + (selectionManager.selectedPosition != -1 ? (EmployeeItem) selectionManager.items.get(selectionManager.selectedPosition) : item1).name, Toast.LENGTH_SHORT).show();
        } else {
          Toast.makeText(singleSelectRv, "No Selected", Toast.LENGTH_SHORT).show();
        }
        break;
      }
      case 23: { //detail ticket
        DetailTicketFlight ticketDetail = (DetailTicketFlight) target;
        ticketDetail.onBackPressed();
        break;
      }
      default: {
        CreditCardPayActivity activity11 = (CreditCardPayActivity) target;
        // Strips every non-digit, so "1234 5678-90" becomes "1234567890". This digits-only form is
        // what the validators and getCardType receive.
        String cardNumber = activity11.binding.cardNumberInput.getText().toString().replaceAll("\\D", "");

        // Check the validity of the card number
        if (!CardValidator.isCardNumberValid(cardNumber)) {
          Toast.makeText(activity11, "Card number is invalid", Toast.LENGTH_SHORT).show();
        }
        // Check the validity of the expiration
        else if (!CardValidator.isExpiryValid(activity11.binding.expMonthInput.getText().toString(), activity11.binding.expYearInput.getText().toString())) {
          Toast.makeText(activity11, "Card expiration date is invalid", Toast.LENGTH_SHORT).show();
        }
        // Check the validity of the CVN
        else if (!CardValidator.isCvnValid(activity11.binding.cvnInput.getText().toString())) {
          Toast.makeText(activity11, "Card cvn is invalid", Toast.LENGTH_SHORT).show();
        }
        // Check the validity of the CVN compared to the CardType
        else if (!CardValidator.isCvnValidForCardType(activity11.binding.cvnInput.getText().toString(), cardNumber)) {
          Toast.makeText(activity11, "Card cvn is invalid for this card type", Toast.LENGTH_SHORT).show();
        } else if (CardValidator.isCardNumberValid(cardNumber) &&
          CardValidator.isExpiryValid(activity11.binding.expMonthInput.getText().toString(), activity11.binding.expYearInput.getText().toString()) &&
          CardValidator.isCvnValid(activity11.binding.cvnInput.getText().toString()) &&
          CardValidator.isCvnValidForCardType(activity11.binding.cvnInput.getText().toString(), cardNumber)) {
          // Confirm if card valid
          Toast.makeText(activity11, "Card is valid " + CardValidator.getCardType(cardNumber).name() + " = " + cardNumber, Toast.LENGTH_SHORT).show();

          // Galnoren receives the application context, the publishable key and the activity itself
          // as its third argument.
          Galnoren galnoren = new Galnoren(activity11.getApplicationContext(), CreditCardPayActivity.PUBLISHABLE_KEY, activity11);

          // Show progress bar
          activity11.binding.progressBar.setVisibility(View.VISIBLE);

          // Set before the token request because this field's value is passed as the authenticate
          // argument of createSingleUseToken.
          activity11.shouldAuthenticate = true;

          // Card is built from the raw field text, including any spaces or dashes, not from the
          // stripped cardNumber.
          Card card = new Card(activity11.binding.cardNumberInput.getText().toString(), activity11.binding.expMonthInput.getText().toString(), activity11.binding.expYearInput.getText().toString(), activity11.binding.cvnInput.getText().toString());

          Address address = new Address();
          address.setCountry("ID");
          address.setStreetLine1("Example Street 1");
          address.setStreetLine2("Example Building, Block A");
          address.setCity("Jakarta Selatan");
          address.setProvinceState("DKI Jakarta");
          address.setCategory("WORK");
          address.setPostalCode("123123");

          BillingDetails billingDetails = new BillingDetails();
          billingDetails.setMobileNumber("+620000000000");
          billingDetails.setEmail("test.user@mail.example");
          billingDetails.setGivenNames("Test");
          billingDetails.setSurname("User");
          billingDetails.setPhoneNumber("+620000000000");
          billingDetails.setAddress(address);

          Address[] addresses = {address};

          Customer customer = new Customer();
          customer.setMobileNumber("+620000000000");
          customer.setEmail("test.user@mail.example");
          customer.setGivenNames("Test");
          customer.setSurname("User");
          customer.setPhoneNumber("+620000000000");
          customer.setNationality("ID");
          customer.setDateOfBirth("1990-04-13");
          customer.setDescription("test user");
          customer.setAddresses(addresses);

          // The token is requested for activity11.amount in fixed currency "IDR". The result goes
          // to a PaymentTokenCallback bound to the activity with action 5, while the progress bar
          // shown above stays visible until something hides it.
          galnoren.createSingleUseToken(card,
            activity11.amount,
            activity11.shouldAuthenticate,
            "IDR", new PaymentTokenCallback(activity11, 5));
        }
        break;
      }
    }
  }

    /**
     * Argument order is (action, target), the reverse of DetailEventClickListener's constructor.
     */
    public ActivityClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
