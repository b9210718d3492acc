/*
 * Lists an offer's steps as rows of a name and a value in a RecyclerView, with no click handling.
 * Each bind writes the value after a rupee sign and puts an icon to the left of the name, chosen
 * by whether the position is even or odd.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.model.PropertyEntry;

import common.util.ViewUtils;

import com.pelviza.cashmonk.R;

import java.util.ArrayList;

public class OfferStepsAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference. It may be null, because getItemCount treats null as an empty list.
     */
    public ArrayList<PropertyEntry> steps;

    public OfferStepsAdapter(ArrayList<PropertyEntry> steps, Context mContext) {
        this.steps = steps;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.offer_steps, parent, false);
        return new OfferStepViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OfferStepViewHolder holder = (OfferStepViewHolder) viewHolder;
        holder.nameText.setText(steps.get(i).getPropertyName());
        holder.valueText.setText(ViewUtils.newBuilder("\u20B9 ").append(steps.get(i).getPropertyValue()).toString());

        // Steps alternate between a download icon and a phone icon
        int icon;
        // Even positions get the download icon and odd ones the phone icon: positions 0, 1, 2 give
        // download, smartphone, download.
        if(i % 2 == 0)
        {
            icon = R.drawable.download;
        }else{
            icon = R.drawable.smartphone;
        }
        // The icon goes only on the left; the zeros mean no drawable at the top, right or bottom.
        // Intrinsic bounds draw the icon at its own size.
        holder.nameText.setCompoundDrawablesWithIntrinsicBounds( icon, 0, 0, 0);
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows instead of throwing.
        return steps!=null?steps.size():0;
    }

    public class OfferStepViewHolder extends RecyclerView.ViewHolder {
        public TextView valueText, nameText;
        public OfferStepViewHolder(View itemView) {
            super(itemView);
            valueText = itemView.findViewById(R.id.propertyValue);
            nameText = itemView.findViewById(R.id.propertyName);
        }
    }
}
