/*
 * Handles the reply to the user activities request. If the body status is 200, it puts the list in
 * UserListStore and calls AllUserPresenter.showUsers. For any other status it shows the body's
 * message as a toast. On a failed call it only logs.
 */
package app.data;

import android.util.Log;
import android.widget.Toast;

import app.network.api.UserListModel;
import app.network.model.UserActivitiesResponse;

import com.pelviza.cashmonk.Utils.MyApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserListCallback implements Callback<UserActivitiesResponse> {
    public final UserListStore store;
    public final UserListModel.Callback target;

    public UserListCallback(UserListStore store, UserListModel.Callback target){
        this.store = store;
        this.target = target;
    }
    @Override
    public void onResponse(Call<UserActivitiesResponse> call, Response<UserActivitiesResponse> response) {
        try {
            if(response == null){
                Toast.makeText(MyApplication.appContext, "System Message: " + response.errorBody().toString() , Toast.LENGTH_SHORT).show();
                return;
            }
            // A reply whose body status is, say, 500 stops here with the server message.
            // store.users stays null if no earlier load succeeded.
            if (response.body().getStatus() != 200) {
                Toast.makeText(MyApplication.appContext, "System Message: " + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            // The target must be an AllUserPresenter. This cast is checked only at run time.
            this.store.users = response.body().getUserActivities();
            ((AllUserPresenter) this.target).showUsers(this.store.users);
        }catch (Exception e){
            // Any exception in the try ends here, logged, with a generic toast. A null body is
            // one such case.
            Log.e("testing", "onResponse: " + e);
            Toast.makeText(MyApplication.appContext, "No resources found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<UserActivitiesResponse> call, Throwable t) {
        // There is no toast here, unlike the response path, so a network error leaves the list
        // unshown with no message.
        Log.e("testing", "onResponse:Exp: " + t);
    }
}
