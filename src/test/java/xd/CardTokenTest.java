/*
 * Opens the card test screen from the Home bell and submits two cards: an invalid number is
 * refused with a toast before anything is sent, and a full valid card with expiry and CVN gets a
 * VERIFIED response.
 */
package xd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.home.HomeFragment;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.xd.CreditCardPayActivity;
import id.obtalor.android.app.xd.MainXdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.AppTest;

/** The card-payment test screen, opened by the Home bell: a card tokenized through the card-payment stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CardTokenTest extends AppTest {
    @Test
    public void theBellOpensTheCardTestScreenWhereACardIsTokenized() {
        logIn();
        MainActivity main = startApp();
        tap(((HomeFragment) main.homeFragment).binding.ivNotification);
        MainXdActivity xd = follow(main, MainXdActivity.class);
        tap(xd.findViewById(R.id.btn_credit_card));
        CreditCardPayActivity pay = follow(xd, CreditCardPayActivity.class);

        pay.binding.cardNumberInput.setText("4111 1111 1111 1112");
        tap(pay.binding.payButton);
        assertEquals("Card number is invalid", ShadowToast.getTextOfLatestToast());
        // A refused number leaves the response text empty.
        assertEquals("", pay.binding.responseText.getText().toString());

        pay.binding.cardNumberInput.setText("4111 1111 1111 1111");
        pay.binding.expMonthInput.setText("12");
        pay.binding.expYearInput.setText("2030");
        pay.binding.cvnInput.setText("123");
        tap(pay.binding.payButton);
        assertTrue(waitFor(() -> pay.binding.responseText.getText().toString().contains("VERIFIED")));
        // The response shows the number masked: 4111 1111 1111 1111 keeps its first six and last
        // four digits, as 411111XXXXXX1111.
        assertTrue(pay.binding.responseText.getText().toString().contains("411111XXXXXX1111"));
    }
}
