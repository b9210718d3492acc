/*
 * Lists transaction rows in a RecyclerView, each showing an amount, a date, a name and a type.
 * Every value is read from the entry at the bound position and written into views that were found
 * once per inflated row.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.model.TransactionEntry;

import common.util.ViewUtils;

import com.pelviza.cashmonk.R;

import java.util.ArrayList;

public class TransactionsAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference. It must be non-null, because getItemCount calls size() directly.
     */
    public ArrayList<TransactionEntry> entries;
    public TransactionsAdapter(Context mContext, ArrayList<TransactionEntry> entries) {
        this.entries =entries;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.view_for_transactions, parent, false);
        return new TransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        TransactionViewHolder holder = (TransactionViewHolder) viewHolder;
        // Every row gets a leading "+" and the rupee sign, whatever getTransType returns for that
        // entry.
        holder.amountText.setText(ViewUtils.newBuilder("+\u20B9 ").append(entries.get(i).getAmount()).toString());
        // The date, name and type strings are shown exactly as the entry holds them.
        holder.dateText.setText(entries.get(i).getTransDate());
        holder.nameText.setText(entries.get(i).getTransName());
        holder.typeText.setText(entries.get(i).getTransType());
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    /**
     * Finds the row's text views once when the row is inflated, so binding only sets text.
     */
    public static class TransactionViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, typeText, dateText, amountText;
        public TransactionViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.transName);
            typeText = itemView.findViewById(R.id.transtype);
            dateText = itemView.findViewById(R.id.transDate);
            TextView statusText =itemView.findViewById(R.id.transStatus);
            amountText = itemView.findViewById(R.id.amountview);
        }
    }
}
