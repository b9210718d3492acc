/*
 * Fetches the user activity list from the server and shows it in the activity's RecyclerView.
 * loadUsers builds a request from the id, token and version values kept in preferences and
 * enqueues it with a UserListCallback. That callback stores the reply in the UserListStore held in
 * model, then calls showUsers back on this presenter. The constructor creates presenter and store
 * together, so model is a UserListStore unless the public field is reassigned.
 */
package app.data;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.AllUserActivityAdapter;
import app.listeners.AllUserCallback;
import app.network.api.AllUserView;
import app.network.api.UserListModel;
import app.network.api.UserApi;
import app.network.model.UserActivityEntry;
import app.prefs.PrefHelper;

import app.network.client.ApiClient;
import com.pelviza.cashmonk.Activities.AllUserActivity;
import com.pelviza.cashmonk.Utils.MyApplication;

import java.util.ArrayList;

public class AllUserPresenter implements UserListModel.Callback {
    public AllUserView view;
    public UserListModel model;

    public AllUserPresenter(AllUserView allUserView) {
        this.view = allUserView;
        this.model = new UserListStore(this);
    }

    public void loadUsers() {
        // The cast relies on model still being the UserListStore set in the constructor, because
        // the callback needs the concrete type to write its users field.
        UserListStore store = (UserListStore) this.model;
        // The request is asynchronous: this returns at once, and the list appears only when the
        // callback fires. Missing preference keys fall back to 0 or an empty string, and the
        // request is still sent.
        ApiClient.getClient().create(UserApi.class)
                .fetchUserActivities(PrefHelper.getInt(MyApplication.appContext, "userId", 0), PrefHelper.getString(MyApplication.appContext, "securitytoken", ""),
                PrefHelper.getString(MyApplication.appContext, "versionName", ""), PrefHelper.getInt(MyApplication.appContext, "versionCode", 0))
                .enqueue(new UserListCallback(store, this));
    }

    public void showUsers(ArrayList<UserActivityEntry> users) {
        if (this.view != null) {
            // The view must be an AllUserActivity. Any other AllUserView makes this cast throw,
            // and the callback catches it. A new adapter is built on each call, so each load
            // replaces the whole list.
            AllUserActivity allUserActivity = (AllUserActivity) this.view;
            AllUserActivityAdapter adapter = new AllUserActivityAdapter(allUserActivity, users, new AllUserCallback(allUserActivity));
            // Orientation 1 is vertical, and false means the items are not drawn in reverse.
            LinearLayoutManager layoutManager = new LinearLayoutManager(allUserActivity, 1, false);
            allUserActivity.recyclerView.setLayoutManager(layoutManager);
            allUserActivity.recyclerView.setItemAnimator(new DefaultItemAnimator());
            allUserActivity.recyclerView.setAdapter(adapter);
        }
    }
}
