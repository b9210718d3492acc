/*
 * Click listener for an offer card: it opens OfferDetailsActivity for that offer, passing its id
 * under the "offerId" extra.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import app.network.model.OfferItem;

import com.pelviza.cashmonk.Activities.MainActivity;
import com.pelviza.cashmonk.Activities.OfferDetailsActivity;

public class OfferClickListener implements View.OnClickListener {
    /**
     * Stored as the adapter's method-less handler type. onClick casts it to
     * MainActivity.OffersCallback.OfferClickHandler, so a handler of any other class throws
     * ClassCastException on tap.
     */
    public final OfferCardAdapter.OfferCardClickHandler handler;
    public final OfferItem offer;

    public OfferClickListener(OfferCardAdapter.OfferCardViewHolder holder,
                              OfferCardAdapter.OfferCardClickHandler clickHandler, OfferItem offerItem) {
        this.handler = clickHandler;
        this.offer = offerItem;
    }

    @Override
    public void onClick(View v) {
        // The handler is MainActivity's own; its activity opens the offer details screen
        MainActivity.OffersCallback.OfferClickHandler handler =(MainActivity.OffersCallback.OfferClickHandler) this.handler;
        OfferItem offer =this.offer;
        // handler.outer.activity is both the Intent's context and the component that starts the
        // details screen.
        Intent intent = new Intent(handler.outer.activity, OfferDetailsActivity.class);
        intent.putExtra("offerId", offer.getOfferId());
        handler.outer.activity.startActivity(intent);
    }
}
