/*
 * Shows the image strings from the "img" extra as swipeable full-screen pages, starting at the
 * "position" extra. Each string becomes a ModelPhotos whose id is its index, and the list goes to
 * an ImagePreviewPagerAdapter before the start page is set.
 */
package id.obtalor.android.app.ui.expen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.adapter.ImagePreviewPagerAdapter;
import app.event.request.ActivityClickListener;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelPhotos;

import java.util.ArrayList;

/**
 * Full-screen preview of photos (the "img" string list extra), opened at "position".
 */
public class ImagePreview extends AppCompatActivity {
    public final ArrayList<ModelPhotos> photos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        ArrayList<String> images = getIntent().getStringArrayListExtra("img");
        // A missing extra leaves photos empty, so the pager has no pages.
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                ModelPhotos photo = new ModelPhotos();
                // The id is the index as text, e.g. the third image gets "2".
                photo.setId(String.valueOf(i));
                photo.setImg(images.get(i));
                photos.add(photo);
            }
        }
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new ImagePreviewPagerAdapter(this, photos, 0));
        // Set after the adapter so the pager has pages to move to; without the extra it opens on
        // the first photo.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
        findViewById(R.id.iv_back).setOnClickListener(new ActivityClickListener(6, this));
    }
}
