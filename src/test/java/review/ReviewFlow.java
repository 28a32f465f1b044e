package review;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import app.home.AccountFragment;
import app.review.MyReviewFragment;
import app.review.WaitingReviewFragment;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.review.MyReview;

import order.FromMain;

/** My reviews, opened from the account menu: its two tabs lead to the review form and to a review's detail. */
public abstract class ReviewFlow extends FromMain {
    MyReview openMyReview() {
        logIn();
        AccountFragment account = (AccountFragment) openTab(R.id.nav_account).activeFragment;
        tap(account.binding.myReview);
        return follow(main, MyReview.class);
    }

    static <F extends Fragment> F page(MyReview screen, Class<F> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Opens the waiting order's review form from the first tab. */
    <T extends android.app.Activity> T writeFirstWaiting(Class<T> form) {
        MyReview screen = openMyReview();
        WaitingReviewFragment waiting = page(screen, WaitingReviewFragment.class);
        assertTrue(waitFor(() -> waiting.waitingReviews.size() == 1));
        tap(row(waiting.binding.rvReview, 0));
        return follow(screen, form);
    }

    /** Opens my first review's detail from the second tab. */
    <T extends android.app.Activity> T readFirstReview(Class<T> detail) {
        MyReview screen = openMyReview();
        MyReviewFragment mine = page(screen, MyReviewFragment.class);
        assertTrue(waitFor(() -> mine.reviews.size() == 1));
        tap(row(mine.binding.rvReview, 0));
        return follow(screen, detail);
    }
}
