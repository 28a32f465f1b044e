/*
 * Opens one certificate. onCreate reads the user's id and key from preferences and the certificate
 * id and type from the intent. It then queues a single CertificatRequest whose two listener
 * instances receive this activity. The views, the date list, a bottom sheet and the ids are public
 * so the listeners can fill the screen. showDateList writes dateList into the date field, and
 * showError swaps the content for the empty panel.
 */
package id.obtalor.android.app.ui.account;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import account.network.CertificatEventsListener;
import account.network.CertificatRequest;
import account.network.CertificateClickListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelDate;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;

import network.VolleySingleton;
import prefs.AppPreferences;

/**
 * One certificate of a Plus account's event (extras id_certificat, type): the event, its dates,
 * the certificate link and the event material.
 */
public class ObtalorPlusCertificat extends AppCompatActivity {
    public Views binding;
    public BottomSheetDialog bottomSheetDialog;
    /**
     * The same object as bottomSheetDialog, held under a second name typed as a plain Dialog.
     */
    public Dialog dialog;
    /**
     * Read by showDateList, which draws whatever the list holds at the moment it is called.
     */
    public final ArrayList<ModelDate> dateList = new ArrayList<>();
    /**
     * Both id_certificat and type are "" when the intent lacks the extra, because extra() turns a
     * missing value into "".
     */
    public String id_certificat = "";
    public String type = "";
    /**
     * Read from preferences in onCreate and "" when nothing is stored.
     */
    public String key = "";
    public String idau = "";

    /** The views of activity_obtalor_plus_certificat that the listeners use. */
    public static final class Views {
        public final LinearLayout layoutContent, layoutFooter;
        /**
         * These are typed as View, so any caller that sets text or images on them must cast them
         * first.
         */
        public final View layoutDate, layoutEmpty, layoutNoInternet, layoutEventType, shimmerLayout, btnCertificate,
                btnMaterial, ivEvent, ivEventType, tvTitle;
        public final TextView tvToolbarTitle, tvDate, tvLocation, tvMerchant, tvPrice;

        Views(View root) {
            layoutContent = root.findViewById(R.id.lay_content);
            layoutFooter = root.findViewById(R.id.lay_footer);
            layoutDate = root.findViewById(R.id.lay_date);
            layoutEmpty = root.findViewById(R.id.lay_empty);
            layoutNoInternet = root.findViewById(R.id.lay_error);
            layoutEventType = root.findViewById(R.id.lay_event_type);
            shimmerLayout = root.findViewById(R.id.shimmer_layout);
            btnCertificate = root.findViewById(R.id.btn_certificate);
            btnMaterial = root.findViewById(R.id.btn_material);
            ivEvent = root.findViewById(R.id.iv_event);
            ivEventType = root.findViewById(R.id.iv_event_type);
            tvTitle = root.findViewById(R.id.tv_title);
            tvToolbarTitle = root.findViewById(R.id.tv_title_appbar);
            tvDate = root.findViewById(R.id.tv_date);
            tvLocation = root.findViewById(R.id.tv_location);
            tvMerchant = root.findViewById(R.id.tv_merchant);
            tvPrice = root.findViewById(R.id.tv_price);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obtalor_plus_certificat);
        binding = new Views(findViewById(android.R.id.content));
        bottomSheetDialog = new BottomSheetDialog(this);
        dialog = bottomSheetDialog;
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        idau = prefs.getString(Config.KEY_ID_USER, "");
        key = prefs.getString(Config.KEY_API_KEY, "");
        // Read before the request is built, so the ids are set by the time it is queued.
        id_certificat = extra("id_certificat");
        type = extra("type");
        // The back arrow goes through the listener with action 0 instead of calling finish here.
        findViewById(R.id.iv_back).setOnClickListener(new CertificateClickListener(this, 0));
        // Queued once, when the activity is created.
        CertificatRequest request = new CertificatRequest(this, Config.URL_PLUS_CERTIFICATE, new CertificatEventsListener(this), new CertificatEventsListener(this));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /**
     * Turns a missing extra into "", so the fields it fills are never null.
     */
    private String extra(String name) {
        String value = getIntent().getStringExtra(name);
        return value == null ? "" : value;
    }

    /** Lists every date of a multi-day event. */
    public void showDateList() {
        // Each date becomes one line made of the formatted date, the start time, " - ", the end
        // time and a newline. For one date running from 08:00 to 10:00 the line is "<formatted
        // date> 08:00 - 10:00".
        StringBuilder dates = new StringBuilder();
        for (ModelDate date : dateList) {
            dates.append(ClassLib.format_date2(date.getDate())).append(" ").append(date.getTime_start()).append(" - ")
                    .append(date.getTime_end()).append("\n");
        }
        // trim drops the newline after the last line, and an empty dateList leaves the field
        // blank.
        binding.tvDate.setText(dates.toString().trim());
    }

    /** The certificate could not be read. */
    public void showError() {
        // Of these four views, only the empty panel is left visible.
        binding.shimmerLayout.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.GONE);
        binding.layoutFooter.setVisibility(View.GONE);
        binding.layoutEmpty.setVisibility(View.VISIBLE);
    }
}
