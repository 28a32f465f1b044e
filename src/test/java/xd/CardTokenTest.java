package xd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import id.obtalor.android.app.R;
import id.obtalor.android.app.xd.CreditCardPayActivity;
import id.obtalor.android.app.xd.MainXdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.AppTest;

/** The card-payment test screen (no screen of the app opens it now): a card tokenized through the card-payment stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CardTokenTest extends AppTest {
    static CreditCardPayActivity open() {
        MainXdActivity main = Robolectric.buildActivity(MainXdActivity.class).setup().get();
        main.findViewById(R.id.btn_credit_card).performClick();
        return follow(main, CreditCardPayActivity.class);
    }

    @Test
    public void showsTheTokenOfTheCard() {
        CreditCardPayActivity pay = open();
        pay.binding.cardNumberInput.setText("4111 1111 1111 1111");
        pay.binding.expMonthInput.setText("12");
        pay.binding.expYearInput.setText("2030");
        pay.binding.cvnInput.setText("123");
        pay.binding.payButton.performClick();
        assertTrue(waitFor(() -> pay.binding.responseText.getText().toString().contains("VERIFIED")));
        assertTrue(pay.binding.responseText.getText().toString().contains("411111XXXXXX1111"));
        assertEquals("Status: VERIFIED", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongCardNumberIsRefused() {
        CreditCardPayActivity pay = open();
        pay.binding.cardNumberInput.setText("4111 1111 1111 1112");
        pay.binding.payButton.performClick();
        assertEquals("Card number is invalid", ShadowToast.getTextOfLatestToast());
        assertEquals("", pay.binding.responseText.getText().toString());
    }
}
