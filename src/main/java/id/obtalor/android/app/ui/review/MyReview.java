package id.obtalor.android.app.ui.review;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import account.network.TabPagerAdapter;
import app.event.request.ActivityClickListener;
import id.obtalor.android.app.R;

/** The reviews waiting to be written and the user's reviews, as two tabs (TabPagerAdapter's review set). */
public class MyReview extends AppCompatActivity {
    /** TabPagerAdapter's tab set for the review pages (its default branch). */
    public static final int REVIEW_TABS = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_review);
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager(), REVIEW_TABS));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);
        findViewById(R.id.iv_back).setOnClickListener(new ActivityClickListener(14, this));
    }
}
