/*
 * Shows leaderboard entries as ranked cards in a RecyclerView. Each bind fills the name, location
 * and amount from the entry at the position, writes the rank as position + 1, tints the card by
 * position and loads the avatar with Picasso. A LeaderboardClickListener is attached to each card
 * with its entry and the shared handler, which it later casts to LeaderBoardCallback to open a
 * profile.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.model.LeaderEntry;

import common.util.ViewUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.pelviza.cashmonk.R;

import java.util.ArrayList;

public class LeaderboardAdapter extends RecyclerView.Adapter {
    public ArrayList<LeaderEntry> entries;
    /**
     * Must really be a LeaderBoardCallback, because LeaderboardClickListener.onClick casts it to
     * reach an activity.
     */
    public final LeaderboardAdapter.LeaderboardClickHandler clickHandler;
    public LeaderboardAdapter(Context mContext, ArrayList<LeaderEntry> entries, LeaderboardClickHandler clickHandler) {
        this.entries =entries;
        this.clickHandler = clickHandler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.view_for_leaderboard, parent, false);
        return new LeaderboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        LeaderboardViewHolder holder = (LeaderboardViewHolder) viewHolder;
        String[] rainbow = new String[]{"#C70039", "#2E8B57", "#FFA500"};
        holder.userName.setText(entries.get(i).getSocialName());
        holder.locationText.setText(entries.get(i).getLocation());
        holder.amountText.setText(ViewUtils.newBuilder("\u20B9 ").append(entries.get(i).getAmount()).toString());
        // The rank comes from list order, not from the entry: index 0 shows "1", so the list must
        // already be sorted. The expression is evaluated left to right, so index 2 gives (2 + 1) +
        // "" = "3". The result is a String, so setText does not read the number as a resource id.
        holder.positionText.setText(i + 1 + "");
        // Same three-colour cycle by position as the other card lists: index 3 gives 3 % 3 = 0,
        // the first colour.
        holder.container.setBackgroundColor(Color.parseColor(rainbow[i % rainbow.length]));
        final LeaderEntry step = entries.get(i);
        holder.itemView.setOnClickListener(
                new LeaderboardClickListener(holder, clickHandler, step));
        // The placeholder covers both loading and failure. centerCrop relies on the 100x100 resize
        // for its target size.
        RequestCreator request = Picasso.get().load(entries.get(i).getImageUrl());
        request.placeholder(R.drawable.placeholder);
        request.error(R.drawable.placeholder);
        request.centerCrop();
        request.resize(100, 100);
        request.into(holder.avatar, null);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can sit in the RecyclerView before any data
        // arrives.
        return entries!=null?entries.size():0;
    }

    public static class LeaderboardViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView userName, positionText, locationText, amountText;
        public LinearLayout container;
        public LeaderboardViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.appImage);
            userName = itemView.findViewById(R.id.userName);
            positionText = itemView.findViewById(R.id.TextViewPosition);
            locationText = itemView.findViewById(R.id.location);
            container = itemView.findViewById(R.id.mainLayout);
            amountText = itemView.findViewById(R.id.amountTv);
        }
    }

    public interface LeaderboardClickHandler{
    }
}
