/*
 * Exercises the withdrawal screen and the refer-and-earn screen for signed-in user 1. Helpers open
 * the wallet and wait for its balance, add a number through the add dialog, and withdraw by typing
 * an amount and pressing the button, so each test reads as a user's steps. A refused reply comes
 * back as a toast led by "System Message: ".
 */
package com.pelviza.cashmonk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import app.prefs.PrefHelper;

import com.pelviza.cashmonk.Activities.MainActivity;
import com.pelviza.cashmonk.Activities.PaytmWithdrawDetails;
import com.pelviza.cashmonk.Activities.ReferAndEarnActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WalletTest extends AppTestBase {

    /**
     * The amount checks compare against the loaded balance, so this waits until balance is set.
     */
    private PaytmWithdrawDetails openWallet() throws Exception {
        signInAs(1, "token-asha", "Asha");
        PaytmWithdrawDetails wallet = Robolectric.buildActivity(PaytmWithdrawDetails.class).setup().get();
        waitFor(() -> wallet.balance != null);
        return wallet;
    }

    /**
     * The dialog is neither checked nor closed here. After a refused number the caller cancels it
     * itself before adding again.
     */
    private void addNumber(PaytmWithdrawDetails wallet, String number) {
        wallet.findViewById(R.id.addPaytmLayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialoge_alert_text_paytm_num)).setText(number);
        dialog.findViewById(R.id.btn_dialog_save).performClick();
    }

    private void withdraw(PaytmWithdrawDetails wallet, String amount) {
        wallet.amountInput.setText(amount);
        wallet.findViewById(R.id.withdrawBtn).performClick();
    }

    /**
     * The wallet holds ₹90 with a ₹50 minimum. Withdrawing 60 to a saved ten-digit number returns
     * to the main screen and leaves 90 - 60 = 30, both in the Amount preference and on screen.
     */
    @Test
    public void withdrawSendsTheAmountToTheSavedNumber() throws Exception {
        PaytmWithdrawDetails wallet = openWallet();
        assertEquals("₹90", wallet.balanceText.getText().toString());
        assertEquals("You have ₹90 in your wallet. Withdrawals reach your Paytm wallet within 3 working days.", wallet.descriptionText.getText().toString());
        assertEquals(50.0, wallet.minimumAmount, 0);
        assertTrue(shadowOf(wallet.webView).getLastLoadData().data.contains("<body><p>Enter an amount"));

        addNumber(wallet, "9876543210");
        assertEquals("9876543210", wallet.paytmNumberText.getText().toString());
        assertEquals("9876543210", PrefHelper.getString(context, "paytmNumber", ""));
        withdraw(wallet, "60");
        waitFor(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        assertEquals("30", PrefHelper.getString(context, "Amount", ""));
        assertEquals("₹30", wallet.balanceText.getText().toString());
        assertEquals("Your withdrawal of ₹60 to 9876543210 is pending.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Order of checks: empty amount (toast), then no saved number (alert, though 500 also exceeds
     * the balance), then a rejected five-digit number (toast, label unchanged), then over the ₹90
     * balance, then under the ₹50 minimum. 20 passes the balance check and fails only the minimum.
     */
    @Test
    public void withdrawChecksRunInOrder() throws Exception {
        PaytmWithdrawDetails wallet = openWallet();
        withdraw(wallet, "");
        assertEquals("Enter Amount First", ShadowToast.getTextOfLatestToast());
        withdraw(wallet, "500");
        assertEquals("Add Your Paytm Number First.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        addNumber(wallet, "12345");
        assertEquals("Please Enter Paytm Number here !!! ", ShadowToast.getTextOfLatestToast());
        assertEquals("Add your Paytm Account", wallet.paytmNumberText.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cancel).performClick();
        addNumber(wallet, "9876543210");

        withdraw(wallet, "500");
        assertEquals("You have entered greater amount then available balance.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        withdraw(wallet, "20");
        assertEquals("Minimum withdraw amount should be ₹50 atleast.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /**
     * The withdrawal passes every local check; only the reply is refused, and its message is
     * shown.
     */
    @Test
    public void refusedWithdrawShowsTheServersMessage() throws Exception {
        PaytmWithdrawDetails wallet = openWallet();
        addNumber(wallet, "9876543210");
        PrefHelper.putString(context, "securitytoken", "stale-token");
        withdraw(wallet, "60");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("System Message: Please sign in again", ShadowToast.getTextOfLatestToast());
    }

    /**
     * With the stale token the balance never loads, so the test waits for the refusal toast
     * instead. A withdrawal of 60 is then judged over the balance, meaning the unloaded balance
     * counts as below 60.
     */
    @Test
    public void withdrawBeforeTheBalanceLoadsIsOverTheBalance() throws Exception {
        signInAs(1, "stale-token", "Asha");
        PaytmWithdrawDetails wallet = Robolectric.buildActivity(PaytmWithdrawDetails.class).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        addNumber(wallet, "9876543210");
        withdraw(wallet, "60");
        assertEquals("You have entered greater amount then available balance.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /**
     * The shared prefix is what wrapping gives once the empty body pair is cut out. Plain text
     * gains body tags. Text that has them already, in any case and with a space before the closing
     * bracket, only gains the prefix.
     */
    @Test
    public void wrapHtmlAddsBodyTagsOnlyWhereMissing() {
        String style = PaytmWithdrawDetails.wrapHtml("").replace("<body></body>", "");
        assertEquals(style + "<body>Hi</body>", PaytmWithdrawDetails.wrapHtml("Hi"));
        assertEquals(style + "<BODY>Hi</BODY >", PaytmWithdrawDetails.wrapHtml("<BODY>Hi</BODY >"));
    }

    /**
     * The code appears only when the invite reply arrives, so the test waits on its text.
     * Share-more starts a chooser whose wrapped intent carries the invite text, a space, then the
     * link. One app button only sets its target package. Another gives a not-installed toast. A
     * third shares just the link once its package is installed.
     */
    @Test
    public void referScreenShowsTheCodeAndShares() throws Exception {
        signInAs(1, "token-asha", "Asha");
        ReferAndEarnActivity refer = Robolectric.buildActivity(ReferAndEarnActivity.class).setup().get();
        waitFor(() -> "REF1".equals(refer.inviteUserId.getText().toString()));
        assertEquals("Join me and earn rewards! Use my code REF1.", refer.inviteText.getText().toString());
        assertEquals("1", refer.peopleSignupText.getText().toString());
        assertEquals("₹ 20", refer.totalEarnText.getText().toString());

        refer.findViewById(R.id.imgCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("REF1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Referral code copied Successfully", ShadowToast.getTextOfLatestToast());

        refer.findViewById(R.id.layout_share_more).performClick();
        Intent chooser = shadowOf(refer).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Join me and earn rewards! Use my code REF1. https://rewards-app.example/invite?code=REF1", share.getStringExtra(Intent.EXTRA_TEXT));

        refer.findViewById(R.id.layout_share_whatsapp).performClick();
        assertEquals("com.whatsapp", shadowOf(refer).getNextStartedActivity().getPackage());
        refer.findViewById(R.id.layout_share_telegram).performClick();
        assertEquals("Telegram not Installed", ShadowToast.getTextOfLatestToast());
        shadowOf(context.getPackageManager()).installPackage(packageInfo("com.facebook.katana"));
        refer.findViewById(R.id.layout_share_fb).performClick();
        share = shadowOf(refer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://rewards-app.example/invite?code=REF1", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Only the package name is set, which is enough for the shadow package manager to list the
     * package as installed.
     */
    private static android.content.pm.PackageInfo packageInfo(String name) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        return info;
    }

    /**
     * After a refused invite reply no code is kept, so copy gives the no-code toast.
     */
    @Test
    public void refusedReplyShowsItsMessageAndLeavesNoCodeToCopy() throws Exception {
        signInAs(1, "stale-token", "Asha");
        ReferAndEarnActivity refer = Robolectric.buildActivity(ReferAndEarnActivity.class).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("System Message: Please sign in again", ShadowToast.getTextOfLatestToast());
        refer.findViewById(R.id.imgCopy).performClick();
        assertEquals("You have no Referral Code", ShadowToast.getTextOfLatestToast());
    }
}
