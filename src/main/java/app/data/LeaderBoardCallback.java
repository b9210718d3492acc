/*
 * Handles the server reply to the leaderboard request. If the body status is 200, it saves the
 * leaders list into the shared LeaderBoardStore and hands it to LeaderBoardPresenter.showLeaders.
 * Otherwise it shows the server's message as a toast. Network failures are only logged, so the
 * screen stays as it was.
 */
package app.data;

import android.util.Log;
import android.widget.Toast;

import app.network.api.LeaderBoardModel;
import app.network.model.LeaderBoardResponse;

import com.pelviza.cashmonk.Utils.MyApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaderBoardCallback implements Callback<LeaderBoardResponse> {

    public final LeaderBoardStore store;
    public final LeaderBoardModel.Callback target;

    public LeaderBoardCallback(LeaderBoardStore store, LeaderBoardModel.Callback target){
        this.store = store;
        this.target = target;
    }

    @Override
    public void onResponse(Call<LeaderBoardResponse> call, Response<LeaderBoardResponse> response) {
        try {
            if(response == null){
                Toast.makeText(MyApplication.appContext, "System Message: " + response.errorBody().toString() , Toast.LENGTH_SHORT).show();
                return;
            }
            // The status here is the field in the response body, not the HTTP code. Any value
            // other than 200 leaves store.leaders unchanged.
            if (response.body().getStatus() != 200) {
                Toast.makeText(MyApplication.appContext, "System Message: " + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            // The store is written before the view is updated, so it keeps the list even if
            // showLeaders throws.
            this.store.leaders = response.body().getLeadersData();
            ((LeaderBoardPresenter) this.target).showLeaders(this.store.leaders);
        }catch (Exception e){
            // Covers a null body and failed casts.
            Log.e("testing", "onResponse: " + e);
            Toast.makeText(MyApplication.appContext, "No resources found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<LeaderBoardResponse> call, Throwable t) {
        Log.e("testing", "onResponse:Exp: " + t);
    }
}
