/*
 * Keeps the LeaderBoardActivity as the adapter's click handler; no methods beyond storing that
 * reference are defined.
 */
package app.listeners;

import app.adapters.LeaderboardAdapter;

import com.pelviza.cashmonk.Activities.LeaderBoardActivity;

public class LeaderBoardCallback implements LeaderboardAdapter.LeaderboardClickHandler {
    public final LeaderBoardActivity activity;

    public LeaderBoardCallback(LeaderBoardActivity leaderBoardActivity) {
        this.activity = leaderBoardActivity;
    }
}
