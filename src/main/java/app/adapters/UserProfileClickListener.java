/*
 * Click listener for a user activity card: it opens ProfileActivity for the user behind the entry,
 * passing that user's id under the "otherUserid" extra.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import app.listeners.AllUserCallback;
import app.network.model.UserActivityEntry;

import com.pelviza.cashmonk.Activities.ProfileActivity;

public class UserProfileClickListener implements View.OnClickListener {
    /**
     * Stored as the adapter's method-less handler type. onClick casts it to AllUserCallback, so a
     * handler of any other class throws ClassCastException on tap.
     */
    public final AllUserActivityAdapter.AllUserClickHandler handler;
    public final UserActivityEntry step;

    public UserProfileClickListener(AllUserActivityAdapter.AllUserActivityViewHolder holder,
                             AllUserActivityAdapter.AllUserClickHandler clickHandler, UserActivityEntry step) {
        this.handler = clickHandler;
        this.step = step;
    }

    @Override
    public void onClick(View v) {
        // Opens the profile of the user behind the clicked entry
       AllUserCallback callback =(AllUserCallback) this.handler;
        UserActivityEntry details =step;
        // The callback's activity is both the Intent's context and the component that starts the
        // profile screen.
        Intent intent = new Intent(callback.activity, ProfileActivity.class);
        intent.putExtra("otherUserid",  details.getUserid());
            callback.activity.startActivity(intent);
    }
}
