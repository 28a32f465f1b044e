/*
 * Shows an experience e-ticket. onCreate reads the ticket id from the intent and the user id,
 * token and e-mail from preferences, wires four views to ExpenDetailClickListener and queues an
 * ExpenDetailRequest whose handlers fill the screen. The public fields are the state that the
 * request, handlers and listeners can reach through the activity passed to them. showInfoSheet,
 * dismissProgress and showLoadFailed are the screen changes they can ask for.
 */
package id.obtalor.android.app.ui.ticket;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.binding.DetailTicketViews;
import app.ticket.ExpenDetailClickListener;
import app.ticket.ExpenDetailRequest;
import app.ticket.ExpenDetailResponseHandler;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import network.VolleySingleton;
import prefs.AppPreferences;

import java.util.ArrayList;

/**
 * An experience e-ticket: visit date, guest, location and how to redeem (ExpenDetailResponseHandler),
 * with the e-ticket sent by e-mail (ExpenDetailClickListener 2) and the QR code (8).
 */
public class DetailTicketExpen extends AppCompatActivity {
    public static final int flag = 0;

    public DetailTicketViews binding;
    public ProgressDialog progressDialog;
    public BottomSheetDialog bottomSheetDialog;
    public final ArrayList ticketList = new ArrayList();
    public String idTicket = "";
    public String idOrder = "";
    public String idAut = "";
    public String keyUser = "";
    public String email = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DetailTicketViews.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // String.valueOf turns a missing id_ticket extra into the text "null", so idTicket is
        // never null.
        idTicket = String.valueOf(getIntent().getStringExtra("id_ticket"));
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        // An empty string stands in for any value not stored in preferences.
        idAut = prefs.getString(Config.USER_ID_KEY, "");
        keyUser = prefs.getString(Config.TOKEN_KEY, "");
        email = prefs.getString(Config.KEY_EMAIL, "");
        progressDialog = new ProgressDialog(this);
        bottomSheetDialog = new BottomSheetDialog(this);
        binding.rvTicket.setLayoutManager(new LinearLayoutManager(this));
        // All four listeners share one class and differ only by the integer given with this
        // activity.
        binding.ivArrowFirst.setOnClickListener(new ExpenDetailClickListener(this, 0));
        binding.ivArrowSecond.setOnClickListener(new ExpenDetailClickListener(this, 1));
        binding.layBottom.setOnClickListener(new ExpenDetailClickListener(this, 2));
        binding.tvReadMore.setOnClickListener(new ExpenDetailClickListener(this, 3));
        // The fields above are set before this call, so the request and its two identically built
        // handlers find them already filled.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(new ExpenDetailRequest(this,
                Config.urlDetailTicketExpen, new ExpenDetailResponseHandler(this, 2), new ExpenDetailResponseHandler(this, 2)));
    }

    /** A text of the experience (how to redeem, terms, reservation) in a sheet. */
    public void showInfoSheet(String title, String text) {
        // The previous sheet is dismissed and replaced, so at most one sheet built here is
        // showing; the close button dismisses whatever sheet the field holds when it is tapped.
        bottomSheetDialog.dismiss();
        bottomSheetDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_info, null);
        bottomSheetDialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_desc)).setText(Html.fromHtml(text));
        view.findViewById(R.id.iv_close).setOnClickListener(v -> bottomSheetDialog.dismiss());
        bottomSheetDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** The e-ticket is not there: the empty panel. */
    public void showLoadFailed() {
        binding.layLoading.setVisibility(View.GONE);
        binding.layContent.setVisibility(View.GONE);
        binding.layError.setVisibility(View.VISIBLE);
        // The error icon is hidden, so only the two fixed strings show.
        binding.ivError.setVisibility(View.GONE);
        binding.tvErrorTitle.setText(R.string.no_data_found);
        binding.tvErrorMessage.setText(R.string.no_data_can_be_displayed_yet);
    }
}
