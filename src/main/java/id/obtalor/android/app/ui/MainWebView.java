package id.obtalor.android.app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.webdialog.DialogWebViewClient;

/**
 * Developer web view: opens the link it was started with; DialogWebViewClient kind 3 hides the progress and error views when the page has loaded.
 */
public class MainWebView extends AppCompatActivity {
    public MainWebViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new MainWebViewBinding(this);
        setContentView(binding.root);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new DialogWebViewClient(this, 3));
        // The page is the link this screen was started with.
        String url = getIntent().getDataString();
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }
}
