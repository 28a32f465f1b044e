package id.obtalor.android.app.xd;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import id.obtalor.android.app.R;

/** The card-payment test harness: opens the card tokenization screen. */
public class MainXdActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_xd);
        findViewById(R.id.btn_credit_card).setOnClickListener(
                v -> startActivity(new Intent(this, CreditCardPayActivity.class)));
    }
}
