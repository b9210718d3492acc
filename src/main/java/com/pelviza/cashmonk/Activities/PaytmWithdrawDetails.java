/*
 * Shows the user's wallet balance and lets them save a Paytm number and submit a withdrawal.
 * onCreate binds the views, shows the stored number or a placeholder prompt, and calls
 * loadBalance, whose callback fills balance and minimumAmount from the server and renders an HTML
 * block in a WebView. Tapping the add layout opens a dialog whose save and cancel listeners share
 * one DialogState. Tapping withdraw checks the typed amount against those two fields before
 * sending a submit request handled by PaytmWithdrawCallback. Both requests write progressDialog,
 * which dismissProgress closes from the load callbacks and from pause, stop and destroy.
 */
package com.pelviza.cashmonk.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.network.api.UserApi;
import app.listeners.PaytmCancelClickListener;
import app.listeners.PaytmSaveClickListener;
import app.listeners.PaytmWithdrawCallback;
import app.network.model.RedeemDataResponse;
import app.network.model.RedeemSubmitResponse;
import app.prefs.PrefHelper;
import app.network.client.ApiClient;

import com.pelviza.cashmonk.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Objects;

/**
 * The activity is the click listener for both the add-number layout and the withdraw layout, and
 * onClick tells them apart by view id.
 */
public class PaytmWithdrawDetails extends AppCompatActivity implements View.OnClickListener {
    public Toolbar toolbar;
    public TextView paytmNumberText, descriptionText, balanceText;
    public EditText amountInput;
    public LinearLayout addPaytmLayout, withdrawLayout;
    public WebView webView;
    public WebSettings webSettings;
    /**
     * Holds the progress dialog shown most recently; loadBalance and the withdraw branch each
     * assign a new one here, so dismissProgress acts on the latest.
     */
    public ProgressDialog progressDialog;

    public static final int DEFAULT_CODE = 0;
    /**
     * Balance as the string the server sent; it stays null until loadBalance succeeds, and the
     * withdraw branch parses it with Double.parseDouble.
     */
    public String balance;
    /**
     * Withdrawal threshold from the server; it stays 0.0 until loaded, so before then the minimum
     * check passes any amount of zero or more.
     */
    public double minimumAmount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            setContentView(R.layout.activity_paytm_withdraw_details);
            toolbar = findViewById(R.id.toolbar);
            amountInput = findViewById(R.id.enterAmountEd);
            addPaytmLayout = findViewById(R.id.addPaytmLayout);
            withdrawLayout = findViewById(R.id.withdrawBtn);
            paytmNumberText = findViewById(R.id.PaytmNumberTV);
            descriptionText = findViewById(R.id.DetailsDescriptions);
            balanceText = findViewById(R.id.userAmountTV);

            toolbar.setTitle("");

            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_back_red);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });


            // The themed two-argument getColor needs API 23 and setStatusBarColor needs API 21, so
            // older devices use the one-argument form and below 21 the bar keeps its default
            // colour.
            if (Build.VERSION.SDK_INT >= 23){
                getWindow().setStatusBarColor(getResources().getColor(R.color.darkerBlue, getTheme()));
            } else if (Build.VERSION.SDK_INT >= 21){
                getWindow().setStatusBarColor(getResources().getColor(R.color.darkerBlue));
            }

            addPaytmLayout.setOnClickListener(this);
            withdrawLayout.setOnClickListener(this);

            // An empty stored number means none was saved. The placeholder text set here is
            // compared by exact string in the withdraw branch, so the two literals must stay
            // identical.
            if (getSharedPreferences("My Preferences", MODE_PRIVATE).getString("paytmNumber", "").isEmpty())
                paytmNumberText.setText("Add your Paytm Account");
            else
                paytmNumberText.setText(getSharedPreferences("My Preferences", MODE_PRIVATE).getString("paytmNumber", ""));

            // The network load starts only after every view it will fill has been bound.
            loadBalance();
        }catch (Exception e){
            e.printStackTrace();
            Log.e("testing", "onCreate: Paytm" + e);
        }
    }

    /**
     * Reads the user id, token and version details from the shared preferences file and sends them
     * through fetchRedeemData. When the body reports status 200 the callback fills the balance
     * views; any other status shows the server's message as a toast.
     */
    public final void loadBalance() {
        Call<RedeemDataResponse> proReq = ApiClient.getClient().create(UserApi.class)
                .fetchRedeemData(getSharedPreferences("My Preferences", MODE_PRIVATE).getInt("userId",DEFAULT_CODE),
                        getSharedPreferences("My Preferences",MODE_PRIVATE).getString("securitytoken", ""),
                        getSharedPreferences("My Preferences",MODE_PRIVATE).getString("versionName", ""),
                        getSharedPreferences("My Preferences",MODE_PRIVATE).getInt("versionCode", 0));
        // The progress dialog is created only while the activity is not finishing. Both callbacks
        // still call dismissProgress, which accepts a null or hidden dialog.
        if (!isFinishing()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loadingwait));
            progressDialog.show();
            progressDialog.setCancelable(false);
        }
        proReq.enqueue(new Callback<RedeemDataResponse>() {
            @Override
            public void onFailure(Call<RedeemDataResponse> call, Throwable t) {
                dismissProgress();
                Log.e("testing", "onResponse:Exp: "+t);
            }

            @Override
            public void onResponse(Call<RedeemDataResponse> call, Response<RedeemDataResponse> response) {
                dismissProgress();
                try {
                    if (response != null) {
                        // Success is read from the status inside the body. A null body makes
                        // getStatus throw, and the catch below turns that into the "No resources
                        // found" toast.
                        if (response.body().getStatus() == 200) {
                            balance = response.body().getUserAmount();
                            // Example: threshold 100 and balance "250" mean an amount of 80 is
                            // refused as too small and 300 as too large.
                            minimumAmount = response.body().getThreshold();
                            balanceText.setText("₹" + balance);
                            descriptionText.setText("You have ₹" + balance + " in your wallet. " + response.body().getMiniText());

                            // The raw text is saved under the transText key before it is wrapped
                            // for display.
                            PrefHelper.putString(PaytmWithdrawDetails.this, "transText", response.body().getTransText());
                            String cleanHtml = response.body().getTransText();
                            // The WebView is looked up here rather than in onCreate, so webView
                            // and webSettings stay null until the first successful load.
                            webView = (WebView) findViewById(R.id.transText);
                            webSettings = webView.getSettings();
                            webSettings.setTextSize(WebSettings.TextSize.NORMAL);
                            webSettings.setDefaultFontSize(14);
                            webView.loadData(wrapHtml(cleanHtml), "text/html", "UTF-8");
                        } else {
                            Toast.makeText(PaytmWithdrawDetails.this, "System Message: " + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(PaytmWithdrawDetails.this, "System Message: " + response.errorBody().toString(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("testing", "onResponse: " + e);
                    Toast.makeText(PaytmWithdrawDetails.this, "No resources found", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // Prepends the font style and adds body tags only where the content lacks them.
    public static String wrapHtml(String content) {
        // Both checks ignore case. The closing check looks for "</body" with no bracket, so any
        // closing body tag counts. Example: "<p>Hi</p>" gets both tags and becomes the style
        // block, then "<body><p>Hi</p></body>". Content that already holds "<BODY>" and "</body>"
        // gets only the style prepended. Null content throws at toLowerCase.
        boolean needsOpeningTag = !content.toLowerCase().contains("<body>");
        boolean needsClosingTag = !content.toLowerCase().contains("</body");
        String style = "<style type=\"text/css\">@font-face { font-family: 'Font';src: url(\"file:///android_asset/Font.otf\")}body {font-family: 'Font', Serif; font-0px; color: darkgrey ; font-weight: normal; text-align: justify; }</style>";
        // The style block always comes first, even ahead of an opening body tag already in the
        // content.
        return new StringBuilder().append(style).append(needsOpeningTag ? "<body>" : "").append(content).append(needsClosingTag ? "</body>" : "").toString();
    }

    /**
     * Ids other than the two handled cases match no branch, so the click does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.addPaytmLayout :
                // One DialogState is shared by the save and cancel listeners.
                DialogState dialogState = new DialogState();
                // The dialog cannot be closed by the back key or an outside touch, so closing is
                // left to the two button listeners, which both receive the dialog.
                Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // A transparent window background lets the custom layout draw its own shape;
                // requireNonNull fails at once if the dialog has no window.
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                // The content view must be set before the findViewById calls below, or they return
                // null.
                dialog.setContentView(R.layout.custom_add_paytm);

                Button dialogueButtonSave = (Button) dialog.findViewById(R.id.btn_dialog_save);
                Button dialogueButtonCancel = (Button) dialog.findViewById(R.id.btn_dialog_cancel);
                EditText paytmDailogText = (EditText) dialog.findViewById(R.id.dialoge_alert_text_paytm_num);

                dialogueButtonSave.setOnClickListener(new PaytmSaveClickListener(dialogState, paytmDailogText,dialog));
                dialogueButtonCancel.setOnClickListener(new PaytmCancelClickListener(dialogState, dialog));
                dialog.show();
                break;

            case R.id.withdrawBtn :
                // The number is read back from the label, so it is whatever the label shows, the
                // placeholder included.
                String paytmStr = paytmNumberText.getText().toString();
                // A balance that has not loaded counts as 0, so any amount is over it.
                double balAmount = balance == null ? 0 : Double.parseDouble(balance);

                // String.valueOf turns a null Editable into a string. An empty field becomes 0
                // here but is stopped by the first check below. Text that is not a number makes
                // parseDouble throw.
                String amountStr = String.valueOf(amountInput.getText());
                double amount;
                if (!TextUtils.isEmpty(amountStr))
                    amount = Double.parseDouble(amountStr);
                else
                    amount = 0;

                // The email defaults to an empty string when none is stored and is sent as it is.
                String emailid = getSharedPreferences("My Preferences", MODE_PRIVATE).getString("EmailID", "");

                // Checks run in order and stop at the first failure: empty amount, no saved
                // number, amount over balance, amount under threshold. Example: balance "120",
                // threshold 50 and amount 60 pass all four and are submitted; amount 130 stops at
                // the balance check.
                if (amountStr.isEmpty()) {
                    Toast.makeText(this, "Enter Amount First", Toast.LENGTH_SHORT).show();
                    return;
                } else if (paytmStr.equals("Add your Paytm Account")) {
                    showMessage("Add Your Paytm Number First.");
                } else if (balAmount < amount) {
                    showMessage("You have entered greater amount then available balance.");
                } else if (amount < minimumAmount) {
                    showMessage("Minimum withdraw amount should be ₹50 atleast.");
                } else {
                    // The amount is sent as the typed string, not the parsed double, with the same
                    // credentials loadBalance uses and the fixed method label "Paytm".
                    Call<RedeemSubmitResponse> proReq = ApiClient.getClient().create(UserApi.class)
                            .submitRedeem(getSharedPreferences("My Preferences", MODE_PRIVATE).getInt("userId",DEFAULT_CODE),
                                    getSharedPreferences("My Preferences",MODE_PRIVATE).getString("securitytoken", ""),
                                    getSharedPreferences("My Preferences",MODE_PRIVATE).getString("versionName", ""),
                                    getSharedPreferences("My Preferences",MODE_PRIVATE).getInt("versionCode", 0),
                                    paytmStr, emailid, amountStr, "Paytm");
                    // A new dialog replaces any earlier one in progressDialog.
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage(getString(R.string.loadingwait));
                    progressDialog.show();
                    progressDialog.setCancelable(false);

                    // PaytmWithdrawCallback receives this activity, whose dismissProgress and
                    // showMessage are public.
                    proReq.enqueue(new PaytmWithdrawCallback(this));
                }
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing before super.onDestroy avoids leaving a dialog attached to the window of a
        // destroyed activity.
        dismissProgress();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The spinner is dropped whenever the screen leaves the foreground, so a request still
        // running when the user comes back shows no spinner.
        dismissProgress();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Calling dismissProgress again after onPause does nothing, because it checks isShowing
        // first.
        dismissProgress();
    }

    /**
     * The null and isShowing checks let every callback and lifecycle method call this in any
     * order, even when no dialog was ever created.
     */
    public final void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds a modal alert with a single ok button. It is shown only while the activity is not
     * finishing; otherwise the message is dropped.
     */
    public final void showMessage(String msg) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertBuilder.setMessage(msg);
        alertBuilder.setCancelable(false);
        AlertDialog alert = alertBuilder.create();
        if (!isFinishing()) {
            alert.show();
        }
    }

    /**
     * Holds the screen for the dialog listeners; one instance is passed to both.
     */
    public class DialogState{
        /**
         * Captures the enclosing activity when the state object is built, so each DialogState
         * stays tied to the screen that created it. As an inner class it cannot exist without one.
         */
        public final PaytmWithdrawDetails activity = PaytmWithdrawDetails.this;
    }
}
