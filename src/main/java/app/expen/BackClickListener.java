/*
 * Click handler that forwards a tap to DetailExpen.onBackPressed, so the view behaves like the
 * system back button.
 */
package app.expen;

import android.view.View;

import id.obtalor.android.app.ui.expen.DetailExpen;

public final class BackClickListener implements View.OnClickListener
{
    public final DetailExpen detailActivity;
    @Override
    public void onClick(View v)
    {
        detailActivity.onBackPressed();
    }
    public BackClickListener(DetailExpen detailExpen)
    {
        this.detailActivity = detailExpen;
    }
}
