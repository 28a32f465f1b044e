/*
 * Gives DetailExpenLink a back-button handler that calls the activity's onBackPressed.
 */
package app.expen;

import android.view.View;

import id.obtalor.android.app.ui.expen.DetailExpenLink;

public final class DetailExpenBackClickListener implements View.OnClickListener {
    public final DetailExpenLink activity;

    public DetailExpenBackClickListener(DetailExpenLink detailExpenLink) {
        this.activity = detailExpenLink;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
