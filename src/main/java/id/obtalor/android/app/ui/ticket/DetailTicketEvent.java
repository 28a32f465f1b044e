/*
 * Shows one event ticket. onCreate inflates the layout, wraps its content root in Views, a holder
 * that looks up every id once, and reads the ticket id from the intent and the user id and token
 * from preferences. It wires the chevron, send-e-ticket and back controls to TicketActionListener
 * codes 0 to 2 and queues TicketRequest, whose success and error go to TicketResponseListener 0
 * and 1. The listeners fill the views through the public binding field. showEmptyState,
 * showDetailDialog and hideLoading are the empty panel, the QR sheet and the progress close they
 * can call.
 */
package id.obtalor.android.app.ui.ticket;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.qrcode.QrCodeEncoder;
import app.ticket.TicketActionListener;
import app.ticket.TicketRequest;
import app.ticket.TicketResponseListener;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import network.VolleySingleton;
import prefs.AppPreferences;

/**
 * An event ticket: the event, the participant and the ticket's QR code (TicketResponseListener 0/1),
 * with the e-ticket sent by e-mail (TicketActionListener 1).
 */
public class DetailTicketEvent extends AppCompatActivity {
    /**
     * Set in onCreate right after setContentView; null before that.
     */
    public Views binding;
    public ProgressDialog progressDialog;
    public BottomSheetDialog bottomSheetDialog;
    public AlertDialog emailDialog;
    public String idTicket = "";
    public String idAuth = "";
    public String userKey = "";

    /** The views of activity_detail_ticket_event that the listeners use. */
    public static final class Views {
        public final ViewGroup root;
        public final View layoutLoading;
        public final View layoutContainer;
        public final View layoutContent;
        public final View layoutError;
        public final View layoutDetail;
        public final View layoutExpand;
        public final View layoutEvent;
        public final View layoutMap;
        public final View layoutOffline;
        public final View layoutOnline;
        public final View layoutRules;
        public final View layoutStatus;
        public final View btnOpenLink;
        public final View btnOrder;
        public final View btnTicket;
        public final View ivError;
        public final ImageView ivChevron;
        public final ImageView ivImage;
        public final ImageView ivMap;
        public final ImageView ivStatus;
        public final TextView tvErrorTitle;
        public final TextView tvErrorMessage;
        public final TextView tvTitle;
        public final TextView tvEventTitle;
        public final TextView tvEventType;
        public final TextView tvDate;
        public final TextView tvTime;
        public final TextView tvName;
        public final TextView tvEmail;
        public final TextView tvPhone;
        public final TextView tvOrderId;
        public final TextView tvOrderIdLabel;
        public final TextView tvTicketId;
        public final TextView tvTicketName;
        public final TextView tvStatus;
        public final TextView tvValidOn;

        /**
         * Each view is looked up once here. An id not found under root leaves its field null.
         */
        Views(ViewGroup root) {
            this.root = root;
            layoutLoading = root.findViewById(R.id.lay_load);
            layoutContainer = root.findViewById(R.id.lay_container);
            layoutContent = root.findViewById(R.id.lay_content);
            // Several names differ from their ids: layoutError is lay_tidak_ada, ivError is
            // iv_lost_connection, and the error texts are tv_head_message and tv_message.
            layoutError = root.findViewById(R.id.lay_tidak_ada);
            layoutDetail = root.findViewById(R.id.lay_detail);
            layoutExpand = root.findViewById(R.id.lay_expand);
            layoutEvent = root.findViewById(R.id.lay_event);
            layoutMap = root.findViewById(R.id.lay_map);
            layoutOffline = root.findViewById(R.id.lay_offline);
            layoutOnline = root.findViewById(R.id.lay_online);
            layoutRules = root.findViewById(R.id.lay_rules);
            layoutStatus = root.findViewById(R.id.lay_status);
            btnOpenLink = root.findViewById(R.id.btn_open_link);
            btnOrder = root.findViewById(R.id.btn_order);
            btnTicket = root.findViewById(R.id.btn_ticket);
            ivError = root.findViewById(R.id.iv_lost_connection);
            ivChevron = root.findViewById(R.id.iv_chevron);
            ivImage = root.findViewById(R.id.iv_image);
            ivMap = root.findViewById(R.id.iv_map);
            ivStatus = root.findViewById(R.id.iv_status);
            tvErrorTitle = root.findViewById(R.id.tv_head_message);
            tvErrorMessage = root.findViewById(R.id.tv_message);
            tvTitle = root.findViewById(R.id.tv_title);
            tvEventTitle = root.findViewById(R.id.tv_event_title);
            tvEventType = root.findViewById(R.id.tv_event_type);
            tvDate = root.findViewById(R.id.tv_date);
            tvTime = root.findViewById(R.id.tv_time);
            tvName = root.findViewById(R.id.tv_name);
            tvEmail = root.findViewById(R.id.tv_email);
            tvPhone = root.findViewById(R.id.tv_phone);
            tvOrderId = root.findViewById(R.id.tv_order_id);
            tvOrderIdLabel = root.findViewById(R.id.tv_order_id_label);
            tvTicketId = root.findViewById(R.id.tv_ticket_id);
            tvTicketName = root.findViewById(R.id.tv_ticket_name);
            tvStatus = root.findViewById(R.id.tv_status);
            tvValidOn = root.findViewById(R.id.tv_valid_on);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_ticket_event);
        // android.R.id.content is the frame that holds the inflated layout, so every lookup
        // searches inside it.
        binding = new Views(findViewById(android.R.id.content));
        // String.valueOf turns a missing extra into the text "null" rather than a null reference.
        idTicket = String.valueOf(getIntent().getStringExtra("id_ticket"));
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        // These are USER_ID_KEY and TOKEN_KEY, not the KEY_ID_USER and KEY_API_KEY keys the
        // streaming screens read.
        idAuth = prefs.getString(Config.USER_ID_KEY, "");
        userKey = prefs.getString(Config.TOKEN_KEY, "");
        // All three dialogs are made up front, so dismiss and isShowing calls work before any
        // content is set.
        progressDialog = new ProgressDialog(this);
        bottomSheetDialog = new BottomSheetDialog(this);
        emailDialog = new AlertDialog.Builder(this).create();
        binding.ivChevron.setOnClickListener(new TicketActionListener(this, 0));
        findViewById(R.id.btn_send_eticket).setOnClickListener(new TicketActionListener(this, 1));
        findViewById(R.id.iv_back).setOnClickListener(new TicketActionListener(this, 2));
        // Sent from onCreate only; this screen has no retry control of its own.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(new TicketRequest(this,
                Config.urlDetailTicketEvent, new TicketResponseListener(this, 0), new TicketResponseListener(this, 1)));
    }

    public void hideLoading() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** The ticket is not there: the empty panel. */
    public void showEmptyState() {
        // The loading and content panels are hidden and the lost-connection image stays off, so
        // only the no-data texts show.
        binding.layoutLoading.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.VISIBLE);
        binding.ivError.setVisibility(View.GONE);
        binding.tvErrorTitle.setText(R.string.no_data_found);
        binding.tvErrorMessage.setText(R.string.no_data_can_be_displayed_yet);
    }

    /** The ticket's code as a QR code in a sheet. */
    public void showDetailDialog(String title, String value, String kind) {
        // The old sheet is dismissed and replaced, so only one QR sheet exists at a time.
        bottomSheetDialog.dismiss();
        bottomSheetDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_qrcode, null);
        // Once the content is set, the title and value texts are filled, and value is also encoded
        // by QrCodeEncoder as a 400 × 400 bitmap.
        bottomSheetDialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_id)).setText(value);
        ((ImageView) view.findViewById(R.id.iv_qrcode)).setImageBitmap(QrCodeEncoder.encodeAsBitmap(value, 400, 400));
        // The close icon uses TicketActionListener action 4.
        view.findViewById(R.id.iv_close).setOnClickListener(new TicketActionListener(this, 4));
        bottomSheetDialog.show();
    }
}
