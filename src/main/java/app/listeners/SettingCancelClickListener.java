/*
 * Cancel button handler for the settings feedback dialog: it only dismisses the dialog; the
 * FeedbackDialogRef argument is not kept.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.pelviza.cashmonk.Activities.SettingActivity;

public class SettingCancelClickListener implements View.OnClickListener {
    public final Dialog owner;

    public SettingCancelClickListener(SettingActivity.FeedbackDialogRef feedbackDialogRef, Dialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View view) {
        this.owner.dismiss();
    }
}
