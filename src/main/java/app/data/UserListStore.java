/*
 * Holds the user activity list. users stays null until UserListCallback stores a successful reply.
 */
package app.data;

import app.network.api.UserListModel;
import app.network.model.UserActivityEntry;

import java.util.ArrayList;

public class UserListStore implements UserListModel {

    /**
     * The presenter argument is not kept.
     */
    public UserListStore(AllUserPresenter allUserPresenter) {

    }

    public ArrayList<UserActivityEntry> users = null;
}
