package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.location.LocationResult;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.DeeplinkActivity;
import id.obtalor.android.app.ui.GetLocation;
import id.obtalor.android.app.ui.MainWebView;
import id.obtalor.android.app.ui.TestUploadImg;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The screens reached through the dispatchers: an e-wallet link on the payment page opens the wallet
 * app; a loaded page hides the spinner; the location shows once the permission is given;
 * the image picker opens once storage is allowed.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatchedScreensTest {

    @Test
    public void anEwalletLinkOpensTheWalletAppAndOtherLinksStay() {
        Intent start = new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/pay/1"));
        DeeplinkActivity screen = Robolectric.buildActivity(DeeplinkActivity.class, start).setup().get();
        WebView web = screen.binding.webView;
        assertEquals("http://127.0.0.1/pay/1", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();

        assertFalse(client.shouldOverrideUrlLoading(web, tap("https://127.0.0.1/pay/1/next")));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(client.shouldOverrideUrlLoading(web, tap("gojek://gopay/merchanttransfer?tref=1")));
        assertEquals("gojek://gopay/merchanttransfer?tref=1", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void theLocationShowsOnceThePermissionIsGiven() {
        GetLocation screen = Robolectric.buildActivity(GetLocation.class).setup().get();
        screen.findViewById(R.id.btn_get_location).performClick();
        assertEquals(100, shadowOf(screen).getLastRequestedPermission().requestCode);
        screen.onRequestPermissionsResult(100, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {PackageManager.PERMISSION_GRANTED});
        Location here = new Location("fused");
        here.setLatitude(-6.2);
        here.setLongitude(106.8);
        screen.locationCallback.onLocationResult(LocationResult.create(Collections.singletonList(here)));
        assertEquals("-6.2,106.8", screen.binding.tvLocation.getText().toString());
    }

    @Test
    public void theImagePickerOpensOnceStorageIsAllowed() {
        TestUploadImg screen = Robolectric.buildActivity(TestUploadImg.class).setup().get();
        screen.findViewById(R.id.btn_choose_image).performClick();
        assertEquals(23, shadowOf(screen).getLastRequestedPermission().requestCode);
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.onRequestPermissionsResult(23, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
    }

    /** A tap on a link of the page, as the web view reports it. */
    static WebResourceRequest tap(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void aLoadedPageHidesTheSpinner() {
        Intent start = new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/help"));
        MainWebView screen = Robolectric.buildActivity(MainWebView.class, start).setup().get();
        assertEquals(View.VISIBLE, screen.binding.progressView.getVisibility());
        shadowOf(screen.binding.webView).getWebViewClient().onPageFinished(screen.binding.webView, "http://127.0.0.1/help");
        assertEquals(View.GONE, screen.binding.progressView.getVisibility());
        assertEquals(View.GONE, screen.binding.errorView.getVisibility());
    }
}
