/*
 * Routes clicks on the MainExpen screen by an action code fixed at construction: 0 opens search, 1
 * opens explore, 2 and 3 both dismiss the promo dialog, 4 acts as a back press, and any other code
 * dismisses the activity's dialog field.
 */
package app.expen;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.ui.expen.ExploreExpen;
import id.obtalor.android.app.ui.expen.MainExpen;
import id.obtalor.android.app.ui.expen.SearchExpen;

public final class MainExpenClickListener implements View.OnClickListener
{
    public final int action;
    public final MainExpen activity;

    public MainExpenClickListener(MainExpen mainExpen, int UI)
    {
        this.action = UI;
        this.activity = mainExpen;
    }

    @Override
    public final void onClick(View view)
    {
        int action = this.action;
        MainExpen mainExpen = this.activity;
        switch(action)
        {
        case 0:
        {
            int index = MainExpen.DEFAULT_INDEX;
            mainExpen.getClass();
            // The intent is built with the application context but started from the activity, so
            // the new screen opens in the activity's task.
            mainExpen.startActivity(new Intent(mainExpen.getApplicationContext(), SearchExpen.class));
            break;
        }
        case 1:
        {
            int index = MainExpen.DEFAULT_INDEX;
            mainExpen.getClass();
            mainExpen.startActivity(new Intent(mainExpen.getApplicationContext(), ExploreExpen.class));
            break;
        }
        case 2:
        {
            int index = MainExpen.DEFAULT_INDEX;
            mainExpen.dismissPromoDialog();
            break;
        }
        case 3:
        {
            int index = MainExpen.DEFAULT_INDEX;
            mainExpen.dismissPromoDialog();
            break;
        }
        case 4:
        {
            int index = MainExpen.DEFAULT_INDEX;
            mainExpen.onBackPressed();
            break;
        }
        default:
            // The default branch needs mainExpen.dialog to be non-null.
            mainExpen.dialog.dismiss();
            break;
        }
    }
}
