/*
 * Click listener for a leaderboard card: it opens ProfileActivity for that card's user, passing
 * the user id under the "otherUserid" extra.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import app.listeners.LeaderBoardCallback;
import app.network.model.LeaderEntry;

import com.pelviza.cashmonk.Activities.ProfileActivity;

public class LeaderboardClickListener implements View.OnClickListener {
    /**
     * Stored as the adapter's method-less handler type. onClick casts it to LeaderBoardCallback,
     * so any other implementation throws ClassCastException on the first tap.
     */
    public final LeaderboardAdapter.LeaderboardClickHandler handler;
    public final LeaderEntry entry;

    public LeaderboardClickListener(LeaderboardAdapter.LeaderboardViewHolder holder,
                                    LeaderboardAdapter.LeaderboardClickHandler clickHandler, LeaderEntry entry) {
        this.handler = clickHandler;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        // Opens the profile of the clicked leaderboard user
        LeaderBoardCallback callback =(LeaderBoardCallback) this.handler;
        LeaderEntry details =entry;
        // The callback's activity is both the Intent's context and the component that starts the
        // profile screen.
        Intent intent = new Intent(callback.activity, ProfileActivity.class);
        intent.putExtra("otherUserid",  details.getUserid());
        callback.activity.startActivity(intent);
    }
}
