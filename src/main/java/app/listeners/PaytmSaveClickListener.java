/*
 * Save button handler for the Paytm number dialog: accepted input is shown in the activity's
 * number field, stored under "paytmNumber", and the dialog is closed.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.prefs.PrefHelper;

import com.pelviza.cashmonk.Activities.PaytmWithdrawDetails;

public class PaytmSaveClickListener implements View.OnClickListener {
    public final EditText input;

    public final Dialog dialog;

    public final PaytmWithdrawDetails.DialogState owner;

    public PaytmSaveClickListener(PaytmWithdrawDetails.DialogState dialogState, EditText editText, Dialog dialog) {
        this.owner = dialogState;
        this.input = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Needs at least 10 characters after trimming; a 9-digit entry is rejected with a toast
        // and the dialog stays open. Only the length is checked, not whether the characters are
        // digits.
        if (this.input.getText().toString().trim().length() <= 9) {
            Toast.makeText(this.owner.activity.getApplicationContext(), "Please Enter Paytm Number here !!! ", Toast.LENGTH_SHORT).show();
            return;
        }
        // The untrimmed text is what gets displayed and stored.
        this.owner.activity.paytmNumberText.setText(this.input.getText().toString());
        PrefHelper.putString(this.owner.activity, "paytmNumber", this.input.getText().toString());
        this.dialog.dismiss();
    }
}
