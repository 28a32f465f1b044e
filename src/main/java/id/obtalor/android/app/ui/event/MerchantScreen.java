package id.obtalor.android.app.ui.event;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;

import id.obtalor.android.app.R;

import network.VolleySingleton;

/**
 * What the merchant pages (ProfileEo, PartnerProfileExpenNew, PartnerProfileExpen) share: the
 * merchant's id (extra "id_merchant"), the load with its panels and the not-found panel. Each finds
 * its own views (binding), sets its listeners and gives its request.
 */
public abstract class MerchantScreen extends AppCompatActivity {
    private final int layout, notFound;

    /** The views of the load and the not-found panel that each page's views have. */
    public static class Panel {
        public final View loadingLayout;
        public final View contentLayout;
        public final View errorLayout;
        public final View errorImage;
        public final TextView errorTitle;

        protected Panel(View root) {
            loadingLayout = root.findViewById(R.id.lay_load);
            contentLayout = root.findViewById(R.id.lay_content);
            errorLayout = root.findViewById(R.id.lay_tidak_ada);
            errorImage = root.findViewById(R.id.iv_lost_connection);
            errorTitle = root.findViewById(R.id.tv_head_message);
        }
    }

    protected MerchantScreen(int layout, int notFound) {
        this.layout = layout;
        this.notFound = notFound;
    }

    /** Finds the page's views, keeps the merchant's id and sets the listeners. */
    protected abstract void bind(View root, String merchant);

    /** The request for the page. */
    protected abstract Request<?> fetch();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        bind(findViewById(android.R.id.content), String.valueOf(getIntent().getStringExtra("id_merchant")));
        load();
    }

    /** Loads the page (again). */
    public void load() {
        findViewById(R.id.lay_load).setVisibility(View.VISIBLE);
        findViewById(R.id.lay_content).setVisibility(View.GONE);
        findViewById(R.id.lay_tidak_ada).setVisibility(View.GONE);
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(fetch());
    }

    /** The merchant is not found. */
    public void showEmptyState() {
        findViewById(R.id.lay_load).setVisibility(View.GONE);
        findViewById(R.id.lay_content).setVisibility(View.GONE);
        findViewById(R.id.lay_tidak_ada).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_empty).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_lost_connection).setVisibility(View.GONE);
        findViewById(R.id.btn_retry).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_head_message)).setText(R.string.data_not_found);
        ((TextView) findViewById(R.id.tv_message)).setText(notFound);
    }
}
