/*
 * Lists payout history rows in a RecyclerView, each showing an amount, a date string and a status.
 * None of the rows can be clicked.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.model.PayoutEntry;

import common.util.ViewUtils;

import com.pelviza.cashmonk.R;

import java.util.ArrayList;

public class PayoutHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Read by reference at bind time. It must be non-null, because getItemCount calls size()
     * directly.
     */
    public ArrayList<PayoutEntry> entries;
    public PayoutHistoryAdapter(Context mContext, ArrayList<PayoutEntry> entries) {
        this.entries =entries;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.view_for_payout_history, parent, false);
        return new PayoutHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        PayoutHistoryViewHolder holder = (PayoutHistoryViewHolder) viewHolder;
        // The amount is shown after both the "INR" code and the rupee sign.
        holder.amountText.setText(ViewUtils.newBuilder("INR \u20B9 ").append(entries.get(i).getAmount()).toString());
        // The date and status are shown exactly as the entry supplies them, with no formatting.
        holder.dateText.setText(entries.get(i).getDateTime());
        holder.statusText.setText(entries.get(i).getStatus());
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    /**
     * Finds the three text views once per inflated row.
     */
    public static class PayoutHistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView  amountText, dateText,statusText;
        public PayoutHistoryViewHolder(View itemView) {
            super(itemView);
            amountText = itemView.findViewById(R.id.totalPaidAmount);
            dateText = itemView.findViewById(R.id.date);
            statusText =itemView.findViewById(R.id.statusTv);
        }
    }
}
