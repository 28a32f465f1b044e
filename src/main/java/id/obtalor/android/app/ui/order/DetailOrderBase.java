package id.obtalor.android.app.ui.order;

import android.app.ProgressDialog;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import id.obtalor.android.app.R;
import network.VolleySingleton;

import java.util.ArrayList;

/**
 * What the event, experience and streaming order screens share. Their layouts give the same ids to
 * the loading (lay_load), empty (lay_tidak_ada) and content panels, the pull-to-refresh and the
 * time left to pay (tv_countdown, lay_pay_now).
 */
public abstract class DetailOrderBase extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public CountDownTimer countdown;
    public final ArrayList paymentDetailList = new ArrayList();
    public String idOrder = "";
    public String typeOrder = "";
    public String status = "";
    public String fees = "0";
    public String disc = "0";
    public String totalPayment = "0";
    public String merchantName = "";

    /** Shows the layout, reads the order's id and makes the progress dialog; returns the root of the screen's views. */
    View setUp(int layout) {
        setContentView(layout);
        idOrder = String.valueOf(getIntent().getStringExtra("id_order"));
        progressDialog = new ProgressDialog(this);
        return findViewById(android.R.id.content);
    }

    /** Shows the loading panel and asks for the order. */
    void load(Request<?> request) {
        findViewById(R.id.lay_load).setVisibility(View.VISIBLE);
        findViewById(R.id.lay_tidak_ada).setVisibility(View.GONE);
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    public void hideLoading() {
        ((SwipeRefreshLayout) findViewById(R.id.swipe_refresh)).setRefreshing(false);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** The order is not there: the empty panel, without the given view. */
    void showEmpty(View hidden) {
        findViewById(R.id.lay_load).setVisibility(View.GONE);
        findViewById(R.id.lay_content).setVisibility(View.GONE);
        findViewById(R.id.lay_main).setVisibility(View.VISIBLE);
        findViewById(R.id.lay_tidak_ada).setVisibility(View.VISIBLE);
        hidden.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_head_message)).setText(R.string.no_data_found);
        ((TextView) findViewById(R.id.tv_message)).setText(R.string.no_data_can_be_displayed_yet);
    }

    /** The time left to pay, counted down to the second; at the end Pay now and timeLeft go. */
    void startCountdown(long millis, View timeLeft) {
        if (countdown != null) {
            countdown.cancel();
        }
        TextView text = findViewById(R.id.tv_countdown);
        countdown = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long left) {
                long s = left / 1000;
                text.setText(String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
            }

            @Override
            public void onFinish() {
                findViewById(R.id.lay_pay_now).setVisibility(View.GONE);
                timeLeft.setVisibility(View.GONE);
            }
        }.start();
    }

    /** A text of the order's item in a new sheet, in place of the one shown; returns the new sheet. */
    BottomSheetDialog showInfoSheet(BottomSheetDialog shown, String title, String text, View.OnClickListener close) {
        shown.dismiss();
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_info, null);
        sheet.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_desc)).setText(Html.fromHtml(text));
        view.findViewById(R.id.iv_close).setOnClickListener(close);
        sheet.show();
        return sheet;
    }

    @Override
    protected void onDestroy() {
        if (countdown != null) {
            countdown.cancel();
        }
        super.onDestroy();
    }
}
