/*
 * Cancel button handler for the Paytm number dialog: it dismisses the dialog and discards the
 * input; the DialogState argument is not kept.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.pelviza.cashmonk.Activities.PaytmWithdrawDetails;

public class PaytmCancelClickListener implements View.OnClickListener {
    public final Dialog owner;

    public PaytmCancelClickListener(PaytmWithdrawDetails.DialogState dialogState, Dialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View view) {
        this.owner.dismiss();
    }
}
