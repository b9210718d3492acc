/*
 * Loads one user's account details and fills the profile screen: name, offer count, total
 * earnings, email, picture, and two lists for payouts and rewards. The ProfileStore built with the
 * presenter keeps the user id to look up. The caller's own id and token come from preferences.
 * loadProfile enqueues the request with a ProfileCallback, which stores the reply and calls
 * showProfile.
 */
package app.data;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.PayoutHistoryAdapter;
import app.adapters.RewardsHistoryAdapter;
import app.network.api.ProfileScreen;
import app.network.api.ProfileView;
import app.network.api.ProfileModel;
import app.network.api.UserApi;
import app.network.model.PayoutEntry;
import app.network.model.RewardEntry;
import app.network.model.UserInfo;
import app.prefs.PrefHelper;

import app.network.client.ApiClient;
import com.pelviza.cashmonk.Activities.ProfileActivity;
import com.pelviza.cashmonk.Utils.MyApplication;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProfilePresenter implements ProfileScreen, ProfileModel.Callback {
    public ProfileModel model;
    public ProfileView view;

    public ProfilePresenter(ProfileView profileView, String userId) {
        this.view = profileView;
        this.model = new ProfileStore(this, userId);
    }

    public void loadProfile() {
        ProfileStore store = (ProfileStore) this.model;
        // The looked-up id is parsed from the stored string, so "42" sends 42. A null or
        // non-numeric id throws NumberFormatException before anything is sent, and the exception
        // reaches the caller of loadProfile.
        ApiClient.getClient().create(UserApi.class)
                .fetchAccountDetails(PrefHelper.getInt(MyApplication.appContext, "userId", 0), PrefHelper.getString(MyApplication.appContext, "securitytoken", ""),
                PrefHelper.getString(MyApplication.appContext, "versionName", ""), PrefHelper.getInt(MyApplication.appContext, "versionCode", 0),
                Integer.parseInt(store.userId)).enqueue(new ProfileCallback(store, this));
    }

    /**
     * Expects a non-null profile. A null one throws on the first getter, and the callback catches
     * that and shows its generic toast.
     */
    public void showProfile(ArrayList<PayoutEntry> items, ArrayList<RewardEntry> history, UserInfo profile) {
        if (this.model != null) {

            // The view must be a ProfileActivity, because its widget fields are used directly.
            ProfileActivity profileActivity = (ProfileActivity) this.view;

            profileActivity.userName.setText(profile.getUserName());
            profileActivity.offersCompletedText.setText(profile.getOfferCount());
            // The total is joined to a fixed currency-sign prefix as plain text, so no number
            // formatting is applied.
            profileActivity.totalEarnText.setText("\u20b9" + profile.getTotalEarn());
            profileActivity.emailText.setText(profile.getUserEmail());

            // Picasso loads the image asynchronously into the ImageView. The null argument means
            // there is no completion callback.
            Picasso.get().load(profile.getImageUrl()).into(profileActivity.profileImage, null);

            // Each list gets its own layout manager, because a layout manager can be attached to
            // only one RecyclerView.
            PayoutHistoryAdapter payoutAdapter = new PayoutHistoryAdapter(profileActivity, items);
            LinearLayoutManager payoutLayoutManager = new LinearLayoutManager(profileActivity, 1, false);
            profileActivity.payoutList.setLayoutManager(payoutLayoutManager);
            profileActivity.payoutList.setItemAnimator(new DefaultItemAnimator());
            profileActivity.payoutList.setAdapter(payoutAdapter);

            RewardsHistoryAdapter rewardAdapter = new RewardsHistoryAdapter(profileActivity, history);
            LinearLayoutManager rewardLayoutManager = new LinearLayoutManager(profileActivity, 1, false);
            profileActivity.rewardList.setLayoutManager(rewardLayoutManager);
            profileActivity.rewardList.setItemAnimator(new DefaultItemAnimator());
            profileActivity.rewardList.setAdapter(rewardAdapter);


        }

    }


}
