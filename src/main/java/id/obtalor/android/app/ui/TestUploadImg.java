/*
 * Shows an image picked by the user in ivImage. The button runs ClickDispatcher 15. When a
 * permission result with request code 23 grants its first entry, a new dispatcher of the same kind
 * runs by hand. A picker result with request code 43 and a Uri is loaded into the image view.
 */
package id.obtalor.android.app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.ClickDispatcher;
import id.obtalor.android.app.R;

/**
 * Developer screen: the button asks for storage access and opens the image picker
 * (ClickDispatcher 15); the chosen image shows below it.
 */
public class TestUploadImg extends AppCompatActivity {
    public ImageView ivImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_upload_img);
        ivImage = findViewById(R.id.iv_image);
        findViewById(R.id.btn_choose_image).setOnClickListener(new ClickDispatcher(15, this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, so a request for several permissions depends on its
        // first entry. An empty array from a cancelled request fails the length check.
        if (requestCode == 23 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // ivImage is passed as the clicked view. This repeats the button's dispatcher kind now
            // that access is granted.
            new ClickDispatcher(15, this).onClick(ivImage);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 43 is handled. Cancelled picks and results without a Uri are ignored.
        if (requestCode == 43 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            ivImage.setImageURI(data.getData());
        }
    }
}
