/*
 * Loads one reward from the server into the shared detail layout and switches that layout between
 * loading, content, empty and no-connection states. loadData queues a RewardDetailRequest whose
 * listeners receive this activity. showLoading, hideLoading and onRedeemSuccess cover a redemption
 * in progress, ended or completed. Public fields carry the reward id, the user id and the redeem
 * ids.
 */
package id.obtalor.android.app.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import account.network.RedeemClickListener;
import account.network.RewardDetailRequest;
import account.network.RewardDetailResponseListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

import network.VolleySingleton;
import prefs.AppPreferences;

/**
 * One reward (extra "id_reward"): what it is, its cost in points and the redeem button, which asks
 * for confirmation (RedeemClickListener) and then buys it with the user's points; the reward then
 * shows among the user's vouchers.
 */
public class RewardDetail extends AppCompatActivity {
    public Views binding;
    public String idReward = "";
    /**
     * Both stay empty until showLoading runs, and each call replaces them.
     */
    public String idRedeem = "";
    public String idUser = "";
    public String idTransaction = "";
    /**
     * title, point and endPeriod are not written anywhere in this class.
     */
    public String title = "";
    public String point = "";
    public String endPeriod = "";

    /** The views of activity_detail_screen that the response handler uses. */
    public static final class Views {
        public final LinearLayout loadingView, contentView, detailView, dataView;
        public final ImageView imageView;
        public final TextView titleText, pointText, rewardTitleText, tncText, descriptionText, howUseText, errorTitle,
                errorMessage;
        public final View redeemButton, errorImage, emptyImage;

        Views(View root) {
            loadingView = root.findViewById(R.id.lay_load);
            contentView = root.findViewById(R.id.lay_main);
            detailView = root.findViewById(R.id.lay_content);
            dataView = root.findViewById(R.id.lay_bottom);
            imageView = root.findViewById(R.id.iv_image);
            titleText = root.findViewById(R.id.tv_title_appbar);
            pointText = root.findViewById(R.id.tv_point);
            rewardTitleText = root.findViewById(R.id.tv_title);
            tncText = root.findViewById(R.id.tv_tnc);
            descriptionText = root.findViewById(R.id.tv_desc);
            howUseText = root.findViewById(R.id.tv_how_use);
            redeemButton = root.findViewById(R.id.btn_action);
            errorImage = root.findViewById(R.id.iv_lost_connection);
            emptyImage = root.findViewById(R.id.iv_empty);
            errorTitle = root.findViewById(R.id.tv_head_message);
            errorMessage = root.findViewById(R.id.tv_message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_screen);
        binding = new Views(findViewById(android.R.id.content));
        String id = getIntent().getStringExtra("id_reward");
        // Becomes an empty string, never null, when the "id_reward" extra is absent.
        idReward = id == null ? "" : id;
        // Read once at creation, so a change of login while the screen is open is not picked up.
        idUser = new AppPreferences(this, Config.PREF_NAME).getString(Config.KEY_ID_USER, "");
        // Back goes through RedeemClickListener code 0 rather than a plain finish.
        findViewById(R.id.iv_back).setOnClickListener(new RedeemClickListener(this, 0));
        // Reload just repeats loadData, which hides the reload button again.
        findViewById(R.id.btn_reload).setOnClickListener(v -> loadData());
        loadData();
    }

    public void loadData() {
        // Loading state: the spinner shows, while content, the error image and the reload button
        // stay hidden until another state is chosen.
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.detailView.setVisibility(View.GONE);
        binding.errorImage.setVisibility(View.GONE);
        findViewById(R.id.btn_reload).setVisibility(View.GONE);
        // Two separate RewardDetailResponseListener instances, both with code 0, are passed for
        // the request's two callbacks.
        RewardDetailRequest request = new RewardDetailRequest(this, Config.URL_REWARD_DETAIL, new RewardDetailResponseListener(this, 0), new RewardDetailResponseListener(this, 0));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /** Redeeming: a fresh redeem and transaction id go with the request. */
    public void showLoading() {
        // Runs once per redeem attempt, so a second attempt sends new ids.
        idRedeem = ClassLib.ramdon(20, "1234567890", "");
        idTransaction = ClassLib.ramdon(20, "1234567890", "");
        binding.loadingView.setVisibility(View.VISIBLE);
        // Disabling the button stops a second tap from queuing another redemption while one is
        // running; hideLoading enables it again.
        binding.redeemButton.setEnabled(false);
    }

    public void hideLoading() {
        binding.loadingView.setVisibility(View.GONE);
        binding.redeemButton.setEnabled(true);
    }

    /** The reward was not found. */
    public void showNoData() {
        binding.loadingView.setVisibility(View.GONE);
        binding.detailView.setVisibility(View.GONE);
        // The bottom bar is hidden too, so a missing reward offers nothing to redeem.
        binding.dataView.setVisibility(View.GONE);
        binding.emptyImage.setVisibility(View.VISIBLE);
        binding.errorTitle.setText(R.string.data_not_found);
        binding.errorMessage.setText(R.string.no_data_can_be_displayed_yet);
    }

    public void showConnectionError() {
        binding.loadingView.setVisibility(View.GONE);
        // Only the loading view is hidden here, because loadData already hid the content, leaving
        // the error image and reload button on their own.
        binding.errorImage.setVisibility(View.VISIBLE);
        findViewById(R.id.btn_reload).setVisibility(View.VISIBLE);
        binding.errorTitle.setText(R.string.no_internet_connection);
        binding.errorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    /** The points were spent: the reward is now one of the user's vouchers. */
    public void onRedeemSuccess() {
        // The application context is used for the toast because this activity finishes right
        // after.
        ClassLib.ToastShow(getApplicationContext(), getString(R.string.success_redeem), "success");
        startActivity(new Intent(getApplicationContext(), MyVoucher.class));
        // finish removes this screen, so pressing back in MyVoucher does not return to the reward
        // just redeemed.
        finish();
    }
}
