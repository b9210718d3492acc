/*
 * Loads the leaderboard and shows it in LeaderBoardActivity's RecyclerView. loadLeaders sends the
 * request with credentials read from preferences and passes the LeaderBoardStore from model, plus
 * itself, to a LeaderBoardCallback. When the reply arrives, that callback fills the store and
 * calls showLeaders. showLeaders needs a view that is a LeaderBoardActivity.
 */
package app.data;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.LeaderboardAdapter;
import app.network.api.LeaderBoardScreen;
import app.network.api.LeaderBoardView;
import app.network.api.LeaderBoardModel;
import app.network.api.UserApi;
import app.network.model.LeaderEntry;
import app.prefs.PrefHelper;

import app.network.client.ApiClient;
import com.pelviza.cashmonk.Activities.LeaderBoardActivity;
import com.pelviza.cashmonk.Utils.MyApplication;

import java.util.ArrayList;

public class LeaderBoardPresenter implements LeaderBoardScreen, LeaderBoardModel.Callback {
    public LeaderBoardView view;
    public LeaderBoardModel model;

    public LeaderBoardPresenter(LeaderBoardView leaderBoardView) {
        this.view = leaderBoardView;
        this.model = new LeaderBoardStore(this);
    }

    public void loadLeaders() {
        LeaderBoardStore store = (LeaderBoardStore) model;
        // Returns before any data arrives. If the request fails, onFailure only logs, and the list
        // is never set.
        ApiClient.getClient().create(UserApi.class)
                .fetchLeaderBoard(PrefHelper.getInt(MyApplication.appContext, "userId", 0), PrefHelper.getString(MyApplication.appContext, "securitytoken", ""),
                PrefHelper.getString(MyApplication.appContext, "versionName", ""), PrefHelper.getInt(MyApplication.appContext, "versionCode", 0))
                .enqueue(new LeaderBoardCallback(store, this));
    }

    public void showLeaders(ArrayList<LeaderEntry> leaders) {

        if (this.model != null) {
            LeaderBoardActivity leaderBoardActivity = (LeaderBoardActivity) this.view;
            // The listener class is written with its full name because this package has its own
            // LeaderBoardCallback, the Retrofit callback, with the same simple name.
            LeaderboardAdapter adapter = new LeaderboardAdapter(leaderBoardActivity, leaders, new app.listeners.LeaderBoardCallback(leaderBoardActivity));
            // Orientation 1 is vertical and not reversed, the same as the other list screens.
            LinearLayoutManager layoutManager = new LinearLayoutManager(leaderBoardActivity, 1, false);
            leaderBoardActivity.recyclerView.setLayoutManager(layoutManager);
            leaderBoardActivity.recyclerView.setItemAnimator(new DefaultItemAnimator());
            leaderBoardActivity.recyclerView.setAdapter(adapter);
        }
    }

}
