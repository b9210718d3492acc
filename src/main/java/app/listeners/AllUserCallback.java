/*
 * Keeps the AllUserActivity as the adapter's click handler; no methods beyond storing that
 * reference are defined.
 */
package app.listeners;

import app.adapters.AllUserActivityAdapter;

import com.pelviza.cashmonk.Activities.AllUserActivity;

public class AllUserCallback implements AllUserActivityAdapter.AllUserClickHandler {
    public final AllUserActivity activity;

    public AllUserCallback(AllUserActivity allUserActivity) {
        this.activity = allUserActivity;
    }
}
