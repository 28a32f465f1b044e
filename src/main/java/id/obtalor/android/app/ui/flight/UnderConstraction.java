package id.obtalor.android.app.ui.flight;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.event.request.ActivityClickListener;

import id.obtalor.android.app.R;

/**
 * The "coming soon" screen of the verticals that are not open yet (flight, flight and hotel, car
 * rentals, streaming); the extra "type" names which one was chosen.
 */
public class UnderConstraction extends AppCompatActivity {
    public String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_under_constraction);
        String extra = getIntent().getStringExtra("type");
        type = extra == null ? "" : extra;
        ((TextView) findViewById(R.id.tv_type)).setText(type);
        findViewById(R.id.iv_back).setOnClickListener(new ActivityClickListener(11, this));
    }
}
