package id.obtalor.android.app.xd;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.ActivityCreditCardPayBinding;
import app.event.request.ActivityClickListener;

import id.obtalor.android.app.Conn.Config;

/**
 * The card-payment test screen: checks the card typed in, has it tokenized by the card-payment
 * SDK and shows the token's JSON.
 */
public class CreditCardPayActivity extends AppCompatActivity {
    public static final String PUBLISHABLE_KEY = Config.GALNOREN_KEY;

    public ActivityCreditCardPayBinding binding;
    public boolean shouldAuthenticate;
    /** The test amount, in IDR. */
    public String amount = "10000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreditCardPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.payButton.setOnClickListener(new ActivityClickListener(-1, this));
    }
}
