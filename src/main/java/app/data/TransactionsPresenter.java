/*
 * Loads a user's transactions and lists them in TransactionsActivity. TransactionsStore holds the
 * id whose transactions are fetched, which is separate from the caller id and token read from
 * preferences. loadTransactions starts the asynchronous request. Its TransactionsCallback stores
 * the reply and calls showTransactions.
 */
package app.data;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.TransactionsAdapter;
import app.network.api.TransactionsScreen;
import app.network.api.TransactionsModel;
import app.network.api.TransactionsView;
import app.network.api.UserApi;
import app.network.model.TransactionEntry;
import app.prefs.PrefHelper;

import app.network.client.ApiClient;
import com.pelviza.cashmonk.Activities.TransactionsActivity;
import com.pelviza.cashmonk.Utils.MyApplication;

import java.util.ArrayList;

public class TransactionsPresenter implements TransactionsScreen, TransactionsModel.Callback {
    public TransactionsModel model;
    public TransactionsView view;

    public TransactionsPresenter(TransactionsView transactionsView, String userId) {
        this.view = transactionsView;
        this.model = new TransactionsStore(this, userId);
    }

    public void loadTransactions() {
        TransactionsStore store = (TransactionsStore) this.model;
        // Unlike the profile request, the stored user id is sent as a string without parsing, so
        // its format is left to the server.
        ApiClient.getClient().create(UserApi.class)
                .fetchUserTransactions(PrefHelper.getInt(MyApplication.appContext, "userId", 0), PrefHelper.getString(MyApplication.appContext, "securitytoken", ""),
                PrefHelper.getString(MyApplication.appContext, "versionName", ""), PrefHelper.getInt(MyApplication.appContext, "versionCode", 0),
                store.userId).enqueue(new TransactionsCallback(store, this));
    }

    public void showTransactions(ArrayList<TransactionEntry> arrayList) {

        // With a null view nothing is shown, though the store still holds the list set by the
        // callback. A view other than TransactionsActivity makes the cast throw. Each call builds
        // a new adapter that replaces the old list.
        if (this.view != null) {
            TransactionsActivity transactionsActivity = (TransactionsActivity) this.view;
            TransactionsAdapter adapter = new TransactionsAdapter(transactionsActivity, arrayList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(transactionsActivity, 1, false);
            transactionsActivity.transactionList.setLayoutManager(layoutManager);
            transactionsActivity.transactionList.setItemAnimator(new DefaultItemAnimator());
            transactionsActivity.transactionList.setAdapter(adapter);

        }

    }
}
