/*
 * Lists a streaming product's vouchers. onCreate reads the product id, title and image from the
 * intent and queues the voucher request, with one VoucherListResponseListener serving both
 * callbacks. showVouchers sets an adapter over vouchers and gives it the total label and next
 * button. Next opens the local order table, reads the product's subtotal, and opens
 * CheckoutStreaming only when it is above zero.
 */
package id.obtalor.android.app.ui.streaming;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MultiViewAdapter;
import app.binding.ActivityBuyVoucherStreamingBinding;
import app.merchant.profile.BuyVoucherRequest;
import app.merchant.profile.VoucherListResponseListener;
import app.service.LocalDatabaseAccess;

import com.bumptech.glide.Glide;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelTicketStreaming;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;

import network.VolleySingleton;

/**
 * The vouchers of a streaming product; the ones chosen go to the local order table, and next opens
 * the checkout once one is chosen.
 */
public class BuyVoucherStreaming extends AppCompatActivity {
    public ActivityBuyVoucherStreamingBinding binding;
    public String productId = "";
    public ArrayList<ModelTicketStreaming> vouchers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBuyVoucherStreamingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        // productId stays the empty string when the extra is missing.
        if (intent.getStringExtra("id_product") != null) {
            productId = intent.getStringExtra("id_product");
        }
        binding.tvTitle.setText(intent.getStringExtra("title_product"));
        Glide.with(getApplicationContext()).load(intent.getStringExtra("img")).into(binding.ivProduct);
        binding.rvVoucher.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btnNext.setOnClickListener(v -> {
            LocalDatabaseAccess order = new LocalDatabaseAccess(this, 0);
            order.open();
            // A subtotal of 0 or less counts as no voucher chosen; with 0 the user gets a toast
            // and stays here.
            if (order.getStreamingSubtotal(productId) <= 0) {
                ClassLib.ToastShow(getApplicationContext(), getString(R.string.choose_voucher_first), "error");
            } else {
                Intent checkout = new Intent(getApplicationContext(), CheckoutStreaming.class);
                checkout.putExtra("id_product", productId);
                startActivity(checkout);
            }
            // Each click opens its own access and closes it after either branch.
            order.database.close();
        });
        binding.loadingView.setVisibility(View.VISIBLE);
        // The same listener object is passed for both callback slots of the request.
        VoucherListResponseListener helper = new VoucherListResponseListener(this);
        VolleySingleton.getInstance(this).addToRequestQueue(new BuyVoucherRequest(this, Config.URL_VOUCHER_STREAMING, helper, helper));
    }

    public void showVouchers() {
        // Builds a new adapter on the current list each call; an empty list shows emptyView over
        // the list.
        binding.emptyView.setVisibility(vouchers.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvVoucher.setAdapter(new MultiViewAdapter(this, vouchers, binding.tvTotal, binding.btnNext, 3));
    }
}
