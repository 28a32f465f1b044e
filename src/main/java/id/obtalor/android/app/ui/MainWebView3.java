package id.obtalor.android.app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.webdialog.DialogWebViewClient;

/**
 * Developer web view: opens the link it was started with; DialogWebViewClient kind 5 sends mail, phone, map, web, WhatsApp and Spotify links to other apps.
 */
public class MainWebView3 extends AppCompatActivity {
    public MainWebViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new MainWebViewBinding(this);
        setContentView(binding.root);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new DialogWebViewClient(this, 5));
        // The page is the link this screen was started with.
        String url = getIntent().getDataString();
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }
}
