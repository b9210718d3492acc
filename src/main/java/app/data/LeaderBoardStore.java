/*
 * Holds the last leaderboard list received. leaders stays null until LeaderBoardCallback gets a
 * reply with body status 200.
 */
package app.data;

import app.network.api.LeaderBoardScreen;
import app.network.api.LeaderBoardModel;
import app.network.model.LeaderEntry;

import java.util.ArrayList;

public class LeaderBoardStore implements LeaderBoardModel {


    public LeaderBoardStore(LeaderBoardScreen leaderBoardPresenter) {

    }

    public ArrayList<LeaderEntry> leaders = null;
}
