/*
 * Lists reward history rows in a RecyclerView: a company name as the title, an amount and a date
 * string. None of the rows can be clicked.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.model.RewardEntry;

import common.util.ViewUtils;

import com.pelviza.cashmonk.R;

import java.util.ArrayList;

public class RewardsHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Read at bind time. It must be non-null, because getItemCount calls size() on it with no
     * guard.
     */
    public ArrayList<RewardEntry> entries;
    public RewardsHistoryAdapter(Context mContext, ArrayList<RewardEntry> entries) {
        this.entries =entries;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.view_for_rewards_history, parent, false);
        return new RewardsHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        RewardsHistoryViewHolder holder = (RewardsHistoryViewHolder) viewHolder;
        // The company name fills the view with the id offerwallname.
        holder.titleText.setText(entries.get(i).getCompany());
        // The reward amount goes into the view named points, after the rupee sign.
        holder.pointsText.setText( ViewUtils.newBuilder("\u20B9 ").append(entries.get(i).getAmount()).toString());
        // The date string is shown as supplied, with no parsing.
        holder.dateText.setText(entries.get(i).getDateTime());
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    /**
     * Finds the title, date and points views once per inflated row.
     */
    public static class RewardsHistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView  titleText, dateText,pointsText;
        public RewardsHistoryViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.offerwallname);
            dateText = itemView.findViewById(R.id.date);
            pointsText =itemView.findViewById(R.id.points);
            LinearLayout container = itemView.findViewById(R.id.mainLayout);
        }
    }
}
