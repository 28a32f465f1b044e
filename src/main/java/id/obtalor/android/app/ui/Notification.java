package id.obtalor.android.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import app.adapter.CertificateAdapter;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelNotification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.VolleySingleton;
import prefs.AppPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's notifications (the bell on Home). Rows are CertificateAdapter's notification rows
 * (mode 9); a tap opens the notification's target (ClickRouter case 19).
 */
public class Notification extends AppCompatActivity {
    public static final int MODE_NOTIFICATION = 9;

    public final ArrayList<ModelNotification> notificationList = new ArrayList<>();
    public RecyclerView recyclerView;
    public String userId = "";
    public String keyUser = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_screen);
        ((TextView) findViewById(R.id.tv_title_appbar)).setText(R.string.notification);
        recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        userId = prefs.getString(Config.KEY_ID_USER, "");
        keyUser = prefs.getString(Config.KEY_API_KEY, "");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        loadData();
    }

    public void loadData() {
        findViewById(R.id.lay_load).setVisibility(View.VISIBLE);
        StringRequest request = new StringRequest(Request.Method.GET, Config.URL_NOTIFICATION + "?id_user=" + userId,
                this::showNotifications, error -> showMessage(R.string.no_internet_connection, R.string.please_check_you_internet_connection_and_try_again)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put(Config.Keyuser(), keyUser);
                headers.put(Config.IdAut(), userId);
                return headers;
            }
        };
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /** Fills the list from the server's answer; no notification shows the empty message. */
    public void showNotifications(String response) {
        findViewById(R.id.lay_load).setVisibility(View.GONE);
        notificationList.clear();
        try {
            JSONObject json = new JSONObject(response);
            JSONArray data = json.getBoolean("success") && json.has("data") ? json.getJSONArray("data") : new JSONArray();
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                ModelNotification notification = new ModelNotification();
                notification.setId(item.getString("id"));
                notification.setTitle(item.getString("title"));
                notification.setDescription(item.getString("description"));
                notification.setType_service(item.getString("type_service"));
                notification.setType(item.getString("type"));
                notification.setId_ref(item.getString("id_ref"));
                notification.setCreated_at(item.getString("created_at"));
                notificationList.add(notification);
            }
        } catch (JSONException e) {
            notificationList.clear();
        }
        if (notificationList.isEmpty()) {
            showMessage(R.string.data_not_found, R.string.no_notification_yet);
            return;
        }
        findViewById(R.id.lay_content).setVisibility(View.VISIBLE);
        recyclerView.setAdapter(new CertificateAdapter(getApplicationContext(), notificationList, MODE_NOTIFICATION));
    }

    private void showMessage(int title, int message) {
        findViewById(R.id.lay_load).setVisibility(View.GONE);
        findViewById(R.id.lay_content).setVisibility(View.GONE);
        findViewById(R.id.lay_info).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_head_message)).setText(title);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
    }
}
