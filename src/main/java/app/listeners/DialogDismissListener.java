/*
 * Button handler that only dismisses the dialog it was clicked in; the MainActivity passed to the
 * constructor is not kept.
 */
package app.listeners;

import android.content.DialogInterface;

import com.pelviza.cashmonk.Activities.MainActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener(MainActivity mainActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
