/*
 * Encodes a picked image and uploads it. The choose button starts a content picker with request
 * code 43. onActivityResult decodes the chosen Uri to a bitmap, compresses it to JPEG and stores
 * the base64 text in photoDoc. The upload button queues an UploadImgRequest built with this
 * activity. photoDoc stays empty until a pick succeeds.
 */
package id.obtalor.android.app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;

import app.callbacks.UploadImgRequest;
import id.obtalor.android.app.R;
import network.VolleySingleton;

/**
 * Developer screen: picks an image, keeps it as base64 JPEG in photoDoc and uploads it
 * (UploadImgRequest, field foto_doc); the server's answer shows below.
 */
public class TestUploadImg3 extends AppCompatActivity {
    /**
     * A failed decode leaves the earlier value in place.
     */
    public String photoDoc = "";
    public ImageView ivImage;
    public TextView tvResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_upload_img3);
        ivImage = findViewById(R.id.iv_image);
        tvResult = findViewById(R.id.tv_result);
        findViewById(R.id.btn_choose_image).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // 43 is the code that onActivityResult checks.
            startActivityForResult(Intent.createChooser(intent, "Pilih gambar"), 43);
        });
        findViewById(R.id.btn_upload).setOnClickListener(v -> upload());
    }

    /** Sends photoDoc to the server. */
    public void upload() {
        // Cleared first so an old answer is not mistaken for the new one while the request runs.
        tvResult.setText("");
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(new UploadImgRequest(this,
                response -> tvResult.setText(response),
                error -> tvResult.setText(String.valueOf(error))));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or results without a Uri return early, leaving photoDoc and the image
        // unchanged.
        if (requestCode != 43 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            // Loads the full-size bitmap into memory. An unreadable Uri throws here, and the catch
            // below handles it.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Quality is 80 of 100. The output is JPEG even when the picked file was another
            // format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            // NO_WRAP keeps the base64 on one line without newline characters. Each 3 input bytes
            // become 4 characters.
            photoDoc = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            ivImage.setImageBitmap(bitmap);
        } catch (Exception e) {
            // Shows the failure's message, or "null" when it has none. photoDoc keeps its earlier
            // value.
            tvResult.setText(String.valueOf(e.getMessage()));
        }
    }
}
