/*
 * Shows the user's referral code, invite text and referral earnings, and shares an invite message
 * through several apps or the clipboard. onCreate binds the views and calls loadReferralData,
 * whose callback fills shareText, shareMessage and referralCode from the server. onClick reads
 * those fields when a share or copy target is tapped. Until the load succeeds the share fields are
 * null and the code label is empty, so copying is refused and shares carry a null text extra. One
 * progress dialog covers the load and is dismissed on the response, on pause and on destroy.
 */
package com.pelviza.cashmonk.Activities;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.network.api.UserApi;
import app.network.model.InviteDataResponse;
import app.network.client.ApiClient;

import com.pelviza.cashmonk.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One listener serves all six tappable views, and onClick tells them apart by view id.
 */
public class ReferAndEarnActivity extends AppCompatActivity implements View.OnClickListener
        {
    public TextView inviteText, totalEarnText, peopleSignupText;
    public TextView inviteUserId;
    public String referralCode;
    public ProgressDialog progressDialog;
    /**
     * shareText is sent only to the Facebook target; shareMessage goes to WhatsApp, Telegram and
     * the generic chooser.
     */
    public String shareText, shareMessage;

    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            setContentView(R.layout.activity_refer_and_earn);

            ImageView backPress = findViewById(R.id.imageBack);
            ImageView invtCode = findViewById(R.id.imgCopy);
            inviteText = findViewById(R.id.inviteTextTv);
            totalEarnText  = findViewById(R.id.totalEarnFromRefer);
            peopleSignupText  = findViewById(R.id.peopleSignup);

            backPress.setOnClickListener(this);


            // The themed two-argument getColor needs API 23 and setStatusBarColor needs API 21;
            // below 21 the status bar keeps its default colour.
            if (Build.VERSION.SDK_INT >= 23){
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary, getTheme()));
            } else if (Build.VERSION.SDK_INT >= 21){
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            }
            LinearLayout fbShareLayout, phoneWhatsUpShareLayout, TeleShareLayout,moreShareLayout;
            fbShareLayout = findViewById(R.id.layout_share_fb);
            phoneWhatsUpShareLayout = findViewById(R.id.layout_share_whatsapp);
            TeleShareLayout = findViewById(R.id.layout_share_telegram);
            moreShareLayout = findViewById(R.id.layout_share_more);
            inviteUserId = findViewById(R.id.invite_user_id);

            fbShareLayout.setOnClickListener(this);
            phoneWhatsUpShareLayout.setOnClickListener(this);
            TeleShareLayout.setOnClickListener(this);
            moreShareLayout.setOnClickListener(this);
            invtCode.setOnClickListener(this);

            // Loading starts only after every listener is attached and every label it fills is
            // bound.
            loadReferralData();
        }catch (Exception e){
            e.printStackTrace();
            Log.e("Testing", "onCreate:ReferAndEarnActivity" + e );
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;

            case R.id.imgCopy:
                // The label stays empty until loadReferralData sets it, so this check also catches
                // taps made before the load finishes. A null code from the server leaves the label
                // empty too, because TextView shows null as empty text.
                if(inviteUserId.getText().toString().equals("")){
                    Toast.makeText(this, "You have no Referral Code", Toast.LENGTH_SHORT).show();
                }
                else {
                    Log.e("Referral code is",""+inviteUserId.getText().toString());
                    String conAndCopy = inviteUserId.getText().toString();
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies through the system clipboard; "Copied Text" is only the clip's
                    // descriptive label.
                    ClipData clip = ClipData.newPlainText("Copied Text", conAndCopy);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(this, "Referral code copied Successfully", Toast.LENGTH_SHORT).show();
                }

                break;
                case R.id.layout_share_fb:
                    String fbShareMeg = shareText;

                    try{
                        // getPackageInfo throws NameNotFoundException when the package is absent,
                        // and that exception is how a missing app is detected here.
                        PackageManager packageManager = getApplicationContext().getPackageManager();
                        boolean app_installed;
                        try {
                            packageManager.getPackageInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES);
                            app_installed = true;
                        }
                        catch (PackageManager.NameNotFoundException e) {
                            app_installed = false;
                        }
                        if (app_installed){
                            Intent waIntent = new Intent(Intent.ACTION_SEND);
                            waIntent.setType("text/plain");
                            waIntent.setPackage("com.facebook.katana");
                            waIntent.putExtra(Intent.EXTRA_TEXT,fbShareMeg);
                            // The intent is pinned to one package and still opened through a
                            // chooser. Any other exception raised in this block ends the case
                            // without a message.
                            startActivity(Intent.createChooser(waIntent, "Share with"));
                        }
                        else {
                            Toast.makeText(this, "Facebook not Installed", Toast.LENGTH_SHORT)
                                    .show();
                        }}
                    catch (Exception e) {
                    }
                    break;
                case R.id.layout_share_whatsapp:
                    String whatsAppShareMeg = shareMessage;
                    // No installation check is made first. If no activity in that package accepts
                    // the intent, startActivity throws ActivityNotFoundException, and the catch
                    // shows a toast instead.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.setPackage("com.whatsapp");
                    intent.putExtra(Intent.EXTRA_TEXT,whatsAppShareMeg);

                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(this,"Whatsapp have not been installed.",Toast.LENGTH_SHORT).show();
                    }


                    break;
                case R.id.layout_share_telegram:
                    // Uses the same installation check as the Facebook case, then opens the pinned
                    // intent through a chooser titled "Share with".
                    PackageManager pm11 = getApplicationContext().getPackageManager();
                    boolean app_installed11;
                    try {
                        pm11.getPackageInfo("org.telegram.messenger", PackageManager.GET_ACTIVITIES);
                        app_installed11 = true;
                    }
                    catch (PackageManager.NameNotFoundException e) {
                        app_installed11 = false;
                    }
                    if (app_installed11){
                        Intent waIntent = new Intent(Intent.ACTION_SEND);
                        waIntent.setType("text/plain");
                        waIntent.setPackage("org.telegram.messenger");
                        waIntent.putExtra(Intent.EXTRA_TEXT,shareMessage);
                        startActivity(Intent.createChooser(waIntent, "Share with"));
                    }
                    else {
                        Toast.makeText(this, "Telegram not Installed", Toast.LENGTH_SHORT)
                                .show();
                    }
                    break;
                case R.id.layout_share_more:
                    // No package is set, so the chooser lists every app that accepts plain text,
                    // with the app name as subject. The break sits inside the try; if anything
                    // throws, the empty catch lets control run to the end of the switch, which
                    // ends onClick the same way.
                    try{
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.app_name));
                        sendIntent.putExtra(Intent.EXTRA_TEXT,shareMessage);
                        sendIntent.setType("text/plain");
                        startActivity(Intent.createChooser(sendIntent,"choose one"));
                        break;
                    }catch (Exception e){

                    }
        }
    }

    /**
     * Sends the stored user id, token and version details to fetchInviteData, the same credentials
     * the withdraw screen reads from this preferences file, and fills the labels when the body's
     * status is 200.
     */
    public final void loadReferralData() {
        Call<InviteDataResponse> proReq = ApiClient.getClient().create(UserApi.class)
                .fetchInviteData(getSharedPreferences("My Preferences", MODE_PRIVATE).getInt("userId",DEFAULT_CODE),
                        getSharedPreferences("My Preferences",MODE_PRIVATE).getString("securitytoken", ""),
                        getSharedPreferences("My Preferences",MODE_PRIVATE).getString("versionName", ""),
                        getSharedPreferences("My Preferences",MODE_PRIVATE).getInt("versionCode", 0));
        // The progress dialog is created only while the activity is not finishing; both callbacks
        // call dismissProgress, which accepts a null dialog.
        if (!isFinishing()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loadingwait));
            progressDialog.show();
            progressDialog.setCancelable(false);
        }
        proReq.enqueue(new Callback<InviteDataResponse>() {
            @Override
            public void onFailure(Call<InviteDataResponse> call, Throwable t) {
                dismissProgress();
                Log.e("Testing", "onResponse:Exp: "+t);
            }

            @Override
            public void onResponse(Call<InviteDataResponse> call, Response<InviteDataResponse> response) {
                dismissProgress();
                // A null status and any status other than 200 both show the server message as a
                // toast. A null body makes this first getStatus call throw, and nothing in this
                // callback catches it.
                if(response.body().getStatus() != null) {
                    if (response.body().getStatus() == 200) {

                        shareText = response.body().getInviteFbUrl();
                        shareMessage = response.body().getInviteTextUrl();
                        referralCode = response.body().getReferralCode();

                        // Once this runs the copy button has a code to copy, and the cached share
                        // fields are what onClick sends.
                        inviteUserId.setText(referralCode);
                        inviteText.setText(response.body().getInviteText());
                        peopleSignupText.setText(response.body().getInviteCount());
                        // Example: a total of 40 shows as "₹ 40", with a space after the symbol.
                        totalEarnText.setText(new StringBuilder().append("₹ ").append(response.body().getTotalEarn()).toString());

                    } else {
                        Toast.makeText(ReferAndEarnActivity.this, "System Message: " + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(ReferAndEarnActivity.this, "System Message: " + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        dismissProgress();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // A load still running when the user comes back finishes with no spinner, but its callback
        // still fills the labels.
        dismissProgress();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Only calls through to super, so returning to the screen does not reload the data; the
        // values stay as first loaded.
        super.onResume();
    }

    /**
     * Accepts a null or hidden dialog, so both callbacks and the lifecycle methods can call it in
     * any order.
     */
    public final void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
