/*
 * Shows user activity entries as cards in a RecyclerView. onCreateViewHolder inflates one card
 * layout and caches its views in AllUserActivityViewHolder. onBindViewHolder fills those views
 * from the entry at the given position, tints the card by position and loads the avatar through
 * Picasso. Each card gets a UserProfileClickListener holding its entry and the shared click
 * handler, which that listener later casts to AllUserCallback to reach an activity.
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

import app.network.model.UserActivityEntry;

import common.util.ViewUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.pelviza.cashmonk.R;

import java.util.ArrayList;

public class AllUserActivityAdapter  extends RecyclerView.Adapter {
    /**
     * Kept by reference and read at bind time, so later changes to the caller's list show once the
     * adapter is notified. It must be non-null, because getItemCount calls size() on it directly.
     */
    public ArrayList<UserActivityEntry> items;
    /**
     * Passed unchanged into every click listener. It must really be an AllUserCallback, or the
     * cast in UserProfileClickListener.onClick throws when a card is tapped.
     */
    public final AllUserActivityAdapter.AllUserClickHandler clickHandler;
    public AllUserActivityAdapter(Context mContext, ArrayList<UserActivityEntry> items, AllUserClickHandler clickHandler) {
        this.items =items;
        this.clickHandler = clickHandler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.view_for_all_user_activity, parent, false);
        return new AllUserActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        AllUserActivityViewHolder holder = (AllUserActivityViewHolder) viewHolder;
        // Card colours cycle by position through these three: position 4 gives 4 % 3 = 1, so it
        // gets the second colour.
        String[] rainbow = new String[]{"#C70039", "#2E8B57", "#FFA500"};
        holder.offerName.setText(items.get(i).getOfferName());
        holder.userName.setText(items.get(i).getSocialName() + " has complete this offer");
        // The description view is filled with the offer name too, not with a separate description
        // field.
        holder.descriptionText.setText(items.get(i).getOfferName());
        holder.locationText.setText(items.get(i).getLocation());
        holder.amountText.setText(ViewUtils.newBuilder("\u20B9 ").append(items.get(i).getAmount()).toString());
        holder.timeText.setText(ViewUtils.newBuilder("").append(items.get(i).getMinutes()).append(" mins").toString());
        holder.container.setBackgroundColor(Color.parseColor(rainbow[i % rainbow.length]));
        // A new listener is set on every bind and replaces the one from the holder's previous
        // position, so a recycled card opens the profile of the entry it now shows.
        final UserActivityEntry step = items.get(i);
        holder.itemView.setOnClickListener(
                new UserProfileClickListener(holder, clickHandler, step));
        // Picasso shows the placeholder while loading and on failure. centerCrop needs a target
        // size, which resize supplies as 100x100 before into starts the load.
        RequestCreator request = Picasso.get().load(items.get(i).getImageUrl());
        request.placeholder(R.drawable.placeholder);
        request.error(R.drawable.placeholder);
        request.centerCrop();
        request.resize(100, 100);
        request.into(holder.avatar, null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds each card's views once when the card is inflated, so binding never searches the view
     * tree again.
     */
    public static class AllUserActivityViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView offerName,userName, descriptionText, locationText, timeText, amountText;
        public LinearLayout container;
        public AllUserActivityViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.appImage);
            userName = itemView.findViewById(R.id.userName);
            offerName = itemView.findViewById(R.id.offerName);
            descriptionText = itemView.findViewById(R.id.offerDescriptions);
            locationText = itemView.findViewById(R.id.location);
            timeText = itemView.findViewById(R.id.time);
            container = itemView.findViewById(R.id.mainLayout);
            amountText = itemView.findViewById(R.id.amountview);
        }
    }

    /**
     * Has no methods. Listeners cast it to a concrete callback class to reach an activity.
     */
    public interface AllUserClickHandler{
    }
}
