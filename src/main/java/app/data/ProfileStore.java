package app.data;

import app.network.api.ProfileScreen;
import app.network.api.ProfileModel;
import app.network.model.PayoutEntry;
import app.network.model.RewardEntry;
import app.network.model.UserInfo;

import java.util.ArrayList;

/**
 * Holds profile data for one user id. The ProfileScreen argument is not kept.
 */
public class ProfileStore implements ProfileModel {
    public ArrayList<PayoutEntry> items = null;
    public ArrayList<RewardEntry> history = null;
    public UserInfo profile;
    /**
     * The id of the profile to fetch. loadProfile parses it as an int.
     */
    public String userId;

    public ProfileStore(ProfileScreen profilePresenter, String userId) {
        this.userId = userId;
    }
}
