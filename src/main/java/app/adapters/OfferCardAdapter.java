/*
 * Shows offers as cards in a RecyclerView, each with a name, an amount line, a description, a
 * payout type and a logo loaded with Picasso. Each bind attaches an OfferClickListener holding the
 * offer and the shared click handler. That listener casts the handler to MainActivity's offer
 * click handler to open the details screen.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.model.OfferItem;

import common.util.ViewUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.pelviza.cashmonk.R;

import java.util.ArrayList;

public class OfferCardAdapter extends RecyclerView.Adapter {
    public ArrayList<OfferItem> offers;
    /**
     * Must really be a MainActivity.OffersCallback.OfferClickHandler, or the cast in
     * OfferClickListener.onClick throws when a card is tapped.
     */
    public final OfferCardAdapter.OfferCardClickHandler clickHandler;

    public OfferCardAdapter(ArrayList<OfferItem> offers, Context mContext, OfferCardClickHandler clickHandlerl) {
        this.offers = offers;
        this.clickHandler = clickHandlerl;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.view_for_cards, parent, false);
        return new OfferCardAdapter.OfferCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OfferCardViewHolder holder = (OfferCardViewHolder) viewHolder;
        holder.nameText.setText(offers.get(i).getOfferName());
        // The amount is prefixed with "Get" and the rupee sign, with no space before the number.
        holder.amountText.setText(ViewUtils.newBuilder("Get \u20B9").append(offers.get(i).getOfferAmount()).toString());
        holder.descriptionText.setText(offers.get(i).getDescription());
        holder.typeText.setText(offers.get(i).getPayoutType());
        // The placeholder is shown while loading and on error. The 100x100 resize gives centerCrop
        // the size it needs.
        RequestCreator request = Picasso.get().load(offers.get(i).getImageUrl());
        request.placeholder(R.drawable.placeholder);
        request.error(R.drawable.placeholder);
        request.centerCrop();
        request.resize(100, 100);
        request.into(holder.logo, null);

        // A new listener is set on each bind, so a recycled card opens the offer it currently
        // shows.
        OfferItem offerItem = offers.get(i);
        holder.itemView.setOnClickListener(
                new OfferClickListener(holder, clickHandler, offerItem));
    }

    @Override
    public int getItemCount() {
        // Expects a non-null list; unlike the steps adapter, this has no null guard.
        return offers.size();
    }

    /**
     * Not static, so each holder keeps a reference to its adapter. onCreateViewHolder supplies
     * that outer instance when it creates the holder.
     */
    public class OfferCardViewHolder extends RecyclerView.ViewHolder {
        public ImageView logo;
        public TextView nameText, amountText, typeText, descriptionText;

        public OfferCardViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.appImage);
            nameText = itemView.findViewById(R.id.OfferName);
            amountText = itemView.findViewById(R.id.amountTv);
            typeText = itemView.findViewById(R.id.offerTypeReg);
            descriptionText = itemView.findViewById(R.id.offerDescriptions);
        }
    }

    public interface OfferCardClickHandler{
    }
}
