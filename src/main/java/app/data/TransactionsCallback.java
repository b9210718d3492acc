/*
 * Handles the reply to the transactions request. A body status of 200 saves the transaction list
 * in TransactionsStore and shows it through TransactionsPresenter.showTransactions. Any other
 * status shows the body's message as a toast. Failed calls are only logged.
 */
package app.data;

import android.util.Log;
import android.widget.Toast;

import app.network.api.TransactionsModel;
import app.network.model.UserTransactionsResponse;

import com.pelviza.cashmonk.Utils.MyApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionsCallback implements Callback<UserTransactionsResponse> {

    public final TransactionsModel.Callback target;
    public final TransactionsStore store;

    public TransactionsCallback(TransactionsStore transactionsStore, TransactionsModel.Callback transactionsPresenter) {
        this.store = transactionsStore;
        this.target = transactionsPresenter;
    }

    @Override
    public void onResponse(Call<UserTransactionsResponse> call, Response<UserTransactionsResponse> response) {
        try {
            if (response == null) {
                Toast.makeText(MyApplication.appContext, "System Message: " + response.errorBody().toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            // Only a body status of exactly 200 counts as success. Otherwise the store keeps its
            // previous list, which is null on the first load.
            if (response.body().getStatus() != 200) {
                Toast.makeText(MyApplication.appContext, "System Message: " + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            // The list is stored before the cast to TransactionsPresenter. If target is some other
            // TransactionsModel.Callback, the cast throws and the catch shows the generic toast.
            this.store.list = response.body().getTransactions();
            ((TransactionsPresenter) this.target).showTransactions(this.store.list);
        } catch (Exception e){
            // The exception is logged before the generic toast.
            Log.e("testing","onResponse: " + e);
            Toast.makeText(MyApplication.appContext, "No resources found", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onFailure(Call<UserTransactionsResponse> call, Throwable t) {
        Log.e("testing", "onResponse:Exp: " + t);
    }
}
