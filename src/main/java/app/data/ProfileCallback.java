/*
 * Handles the account-details reply for the profile screen. If the body status is 200, it copies
 * the payout list, reward list and user data into ProfileStore and passes all three to
 * ProfilePresenter.showProfile. Any other status shows the server message as a toast. Request
 * failures are only logged, so nothing on screen changes.
 */
package app.data;

import android.util.Log;
import android.widget.Toast;

import app.network.api.ProfileModel;
import app.network.model.AccountDetailsResponse;

import com.pelviza.cashmonk.Utils.MyApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileCallback implements Callback<AccountDetailsResponse> {
    public final ProfileModel.Callback target;
    public final ProfileStore store;

    public ProfileCallback(ProfileStore profileStore, ProfileModel.Callback profilePresenter){
        this.store = profileStore;
        this.target = profilePresenter;
    }
    @Override
    public void onResponse(Call<AccountDetailsResponse> call, Response<AccountDetailsResponse> response) {

        try {
            if(response == null){
                Toast.makeText(MyApplication.appContext, "System Message: " + response.errorBody().toString() , Toast.LENGTH_SHORT).show();
                return;
            }
            // The status is read from the body. For example, a body status of 401 shows its
            // message and leaves all three store fields as they were.
            if (response.body().getStatus() != 200) {
                Toast.makeText(MyApplication.appContext, "System Message: " + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            // The three fields are set one after another. If a getter throws midway, the earlier
            // fields keep the new values and the later ones keep the old ones.
            this.store.items = response.body().getPayoutData();
            this.store.history = response.body().getRewardData();
            this.store.profile = response.body().getUserData();
            ((ProfilePresenter) this.target).showProfile(this.store.items, this.store.history, this.store.profile);
        }catch (Exception e){
            // Reached on a null body, a failed cast or an exception from showProfile.
            Log.e("testing", "onResponse: " + e);
            Toast.makeText(MyApplication.appContext, "No resources found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<AccountDetailsResponse> call, Throwable t) {
        Log.e("testing", "onResponse:Exp: " + t);
    }
}
