/*
 * Signs the user in with Google through Firebase and registers the account with the app's backend.
 * onCreate wires the sign-in, terms and privacy views to onClick. It also reads the Play install
 * referrer into utm values and a raw referral URL, builds Google sign-in options with a server
 * client id and the email scope, and starts an advertising-id task. Tapping sign-in launches the
 * Google intent. onActivityResult turns the returned extras into an account and passes its id
 * token to firebaseAuthWithGoogle. That method's main-thread completion listener stores profile
 * and device details and calls registerUser, which sends a Retrofit request behind a progress
 * dialog and hands the reply to LoginCallback.
 */
package com.pelviza.cashmonk.Activities;

import android.accounts.Account;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.listeners.AdvertisingIdTask;
import app.listeners.LoginCallback;
import app.network.api.UserApi;
import app.network.model.RegistrationResponse;
import app.prefs.PrefHelper;

import androidx.appcompat.app.AppCompatActivity;

import com.pelviza.cashmonk.R;
import com.pelviza.cashmonk.Utils.PackageStatusReceiver;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerClientImpl;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInCommon;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteCompletionListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.iid.FirebaseInstanceId;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executor;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Tag for the install-referrer log lines. It takes PackageStatusReceiver's simple name, so
     * these lines appear under that class's tag rather than LoginActivity's.
     */
    public static final String logTag = PackageStatusReceiver.class.getSimpleName();
    public TextView googleSignInButton,termsView,privacyView;
    public GoogleSignInClient googleSignInClient;
    public Uri photoUri;
    public FirebaseAuth firebaseAuth;
    /**
     * Created only in registerUser, so it stays null until a registration starts; dismissProgress
     * checks for that.
     */
    public ProgressDialog progressDialog;
    /**
     * Request code for the Google sign-in intent; onActivityResult acts on a result only when it
     * carries this code.
     */
    private static final int RC_SIGN_IN = 9001;
    public InstallReferrerClient installReferrerClient;
    /**
     * Filled in stages: fcmToken in onCreate, idToken in onActivityResult, and the rest in the
     * Firebase completion listener. registerUser reads fcmToken and idToken straight from the
     * activity, so both must be set before it runs.
     */
    public String socialId, socialName, socialEmail, deviceId, deviceName,appVersionName,idToken,fcmToken;
    public int versionCode;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
                setContentView(R.layout.activity_login);
                googleSignInButton = (TextView) findViewById(R.id.btn_google_signin);
                termsView = (TextView) findViewById(R.id.tvTerms);
                privacyView = (TextView) findViewById(R.id.tvPrivacy);

                googleSignInButton.setOnClickListener(LoginActivity.this);
                termsView.setOnClickListener(LoginActivity.this);
                privacyView.setOnClickListener(LoginActivity.this);

                // startConnection returns at once; the referrer is read later, in
                // onInstallReferrerSetupFinished.
                installReferrerClient = new InstallReferrerClientImpl(this);
                installReferrerClient.startConnection(new InstallReferrerStateListener() {
                       @Override public void onInstallReferrerSetupFinished(int responseCode) {
                               // The codes follow the messages logged: 0 OK, -1 disconnected, 1
                               // unavailable, 2 not supported, 3 developer error. Any other code
                               // is passed over without a log before the connection is ended.
                               switch (responseCode) {
                                      case 0:
                                             Log.d(logTag, "InstallReferrer Response.OK");
                                             try {
                                                    ReferrerDetails response = installReferrerClient.getInstallReferrer();
                                                    // The referrer may be absent. handleReferralUrl does
                                                    // nothing for null, while the raw value is still
                                                    // passed to PrefHelper under referalUrl.
                                                    final String referralUrl = response.bundle.getString("install_referrer");
                                                    LoginActivity.handleReferralUrl(LoginActivity.this, referralUrl);
                                                    PrefHelper.putString(LoginActivity.this, "referalUrl",referralUrl);
                                             } catch (RemoteException e) {
                                                    Log.e(logTag, "" + e.getMessage());
                                             }
                                             break;
                                      case -1:
                                             Log.w(logTag, "InstallReferrer Response.SERVICE_DISCONNECTED");
                                             break;
                                      case 1:
                                             Log.w(logTag, "InstallReferrer Response.SERVICE_UNAVAILABLE");
                                             break;
                                      case 2:
                                             Log.w(logTag, "InstallReferrer Response.FEATURE_NOT_SUPPORTED");
                                             break;
                                      case 3:
                                             Log.w(logTag, "InstallReferrer Response.DEVELOPER_ERROR");
                                             break;
                               }
                               // The connection is ended whatever the code.
                               installReferrerClient.endConnection();
                       }

                       // Only logs. No reconnection is attempted, so the referrer is not read
                       // after a disconnect.
                       @Override public void onInstallReferrerServiceDisconnected() {
                               Log.w(logTag, "InstallReferrer onInstallReferrerServiceDisconnected()");
                       }
                });

                // Default sign-in options extended with the server client id for an id token and the email scope
                GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
                // A throw anywhere from here to the end of onCreate skips the remaining setup,
                // including googleSignInClient and firebaseAuth. The catch below only logs it.
                if (defaultOptions == null) {
                        throw new NullPointerException("null reference");
                }
                // Copying into a new set keeps the shared DEFAULT_SIGN_IN scopes untouched by the
                // add and remove calls below.
                HashSet scopes = new HashSet<>(defaultOptions.scopes);
                boolean forceCodeForRefreshToken = defaultOptions.forceCodeForRefreshToken;
                boolean serverAuthCodeRequested = defaultOptions.serverAuthCodeRequested;
                String serverClientId = defaultOptions.serverClientId;
                Account account = defaultOptions.account;
                String hostedDomain = defaultOptions.hostedDomain;
                Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.extensionsByType(defaultOptions.extensions);
                String logSessionId = defaultOptions.logSessionId;
                // The server client id must be non-empty. The defaults may carry either no server
                // client id or this same one; a different one fails with the given message.
                Preconditions.checkNotEmpty("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com");
                Preconditions.checkArgument(serverClientId == null || serverClientId.equals("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"),
                        "two different server client ids provided");
                scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
                // When the full games scope is present, the lite games scope is removed, so at
                // most one of the two is requested.
                if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES)) {
                        Scope gamesScope = GoogleSignInOptions.SCOPE_GAMES_LITE;
                        if (scopes.contains(gamesScope)) {
                                scopes.remove(gamesScope);
                        }
                }
                // Email was added above, and a removal happens only while the full games scope
                // stays. So the set is never empty here and openid is always added.
                if (account == null || !scopes.isEmpty()) {
                        scopes.add(GoogleSignInOptions.SCOPE_OPENID);
                }
                // Rebuilds the options from the amended scope list and the fixed server client id.
                // It carries over the account, hosted domain, extensions, log session id and both
                // code flags from the defaults.
                GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                        forceCodeForRefreshToken, serverAuthCodeRequested,
                        "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com", hostedDomain, extensions, logSessionId);
                // googleSignIn later reads this client's context, options and sign-in variant to
                // build the intent.
                googleSignInClient = new GoogleSignInClient(this, gso);
                firebaseAuth = FirebaseAuth.getInstance();
                // Read once here; registerUser later sends it as activity.fcmToken.
                fcmToken = FirebaseInstanceId.getInstance().getToken();
                new AdvertisingIdTask(this).execute();

        } catch (Exception e){
            e.printStackTrace();
            Log.w("GoogleActivity", "onCreate:LoginActivity"+e );
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Results with any other request code are only passed to super.
            if (requestCode == RC_SIGN_IN) {
                    Status failedStatus = Status.RESULT_INTERNAL_ERROR;
                    GoogleSignInResult result;
                    // A missing result intent counts as an internal error, so sign-in fails below.
                    if (data == null) {
                           result = new GoogleSignInResult(null, failedStatus);
                    } else {
                           // The status and the account arrive as parcelable extras under these
                           // two keys.
                           Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                           GoogleSignInAccount signInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                           // Without an account, the returned status is kept, falling back to the
                           // internal error when none came back. With an account, the result is a
                           // success whatever the status extra says.
                           if (signInAccount == null) {
                                  result = new GoogleSignInResult(null, status != null ? status : failedStatus);
                           } else {
                                  result = new GoogleSignInResult(signInAccount, Status.RESULT_SUCCESS);
                           }
                    }
                    GoogleSignInAccount resultAccount = result.signInAccount;
                    // Both branches give an already completed Task, so getResult returns at once:
                    // either the account, or the ApiException built from the status, which the
                    // catch logs and stops at. For example, a null data intent yields
                    // RESULT_INTERNAL_ERROR, then an ApiException, and nothing further runs.
                    Task<GoogleSignInAccount> task = result.status.isSuccess() && resultAccount != null
                            ? Tasks.forResult(resultAccount)
                            : Tasks.forException(ApiExceptionUtil.fromStatus(result.status));
                    try {
                           GoogleSignInAccount account = task.getResult(ApiException.class);
                           // Stored on the activity because registerUser sends activity.idToken as
                           // its last argument.
                           idToken=account.idToken;
                           Log.d("GoogleActivity", "firebaseAuthWithGoogle:" + account.id);
                           firebaseAuthWithGoogle(account.idToken);
                    } catch (ApiException e) {
                           Log.w("GoogleActivity", "Google sign in failed", e);
                    }
            }
    }

    /**
     * Exchanges the Google id token for a Firebase sign-in. Once that task completes, its listener
     * saves profile and device details and starts registration on success, or shows a Snackbar on
     * failure.
     */
    public final void firebaseAuthWithGoogle(String idToken) {
            // The access-token argument is null; only the id token is used.
            GoogleAuthCredential credential = new GoogleAuthCredential(idToken, null);
            Task authTask = firebaseAuth.signInWithCredential(credential);
            OnCompleteListener completeListener = new OnCompleteListener<Object>() {
                            @Override public void onComplete(Task<Object> task) {
                                   if (task.isSuccessful()) {
                                          Log.d("GoogleActivity", "signInWithCredential:success");
                                          // On success firebaseAuth has a current user, whose uid,
                                          // display name and photo URL become the social fields.
                                          FirebaseUser user = firebaseAuth.currentUser;
                                          socialId=user.getUid();
                                          socialName=user.getDisplayName();
                                          photoUri=user.getPhotoUrl();
                                          String appVerion = String.valueOf(Build.VERSION.SDK_INT);
                                          // ANDROID_ID serves as the device id and Build.MODEL as
                                          // the device name, and both are also written to
                                          // preferences.
                                          deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                                          deviceName = Build.MODEL;
                                          PrefHelper.putString(LoginActivity.this, "deviceId", deviceId);
                                          PrefHelper.putString(LoginActivity.this, "socialId", socialId);
                                          PrefHelper.putString(LoginActivity.this, "deviceName", deviceName);
                                          PrefHelper.putString(LoginActivity.this, "socialName", socialName);
                                          // The email comes from the Google account kept in
                                          // sign-in Storage, read while holding that Storage
                                          // instance's lock. If none is stored, socialEmail keeps
                                          // its previous value, which is null on a first sign-in.
                                          Storage ssoClient = Storage.getInstance(LoginActivity.this);
                                          GoogleSignInAccount googleSignInAccount;
                                          synchronized (ssoClient) {
                                                 googleSignInAccount = ssoClient.signedInAccount;
                                          }
                                          if (googleSignInAccount != null) {
                                                 socialEmail = googleSignInAccount.email;
                                                 PrefHelper.putString(LoginActivity.this, "socialEmail", socialEmail);
                                          }
                                          try {
                                                 // Looks up this app's own package. If it throws
                                                 // NameNotFoundException, registerUser inside this
                                                 // try is skipped too, so no registration is sent.
                                                 PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                                                 appVersionName = pInfo.versionName;
                                                 versionCode = pInfo.versionCode;
                                                 PrefHelper.putString(LoginActivity.this, "versionName", appVersionName);
                                                 PrefHelper.putInt(LoginActivity.this, "versionCode", versionCode);
                                                 // socialId goes into registerUser's idToken
                                                 // parameter; the Google id token itself travels
                                                 // separately as activity.idToken.
                                                 LoginActivity.registerUser(LoginActivity.this, deviceId, deviceName, "Google", socialId, socialEmail, socialName, photoUri, appVersionName, versionCode);

                                          } catch (PackageManager.NameNotFoundException e) {
                                                 e.printStackTrace();
                                          }
                                   } else {
                                          Log.w("GoogleActivity", "signInWithCredential:failure", task.getException());
                                          // On failure nothing is stored; the user stays on this
                                          // screen and sees a short Snackbar on main_layout.
                                          Snackbar.make(findViewById(R.id.main_layout), "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                   }
                            }
                    };
            // The cast relies on signInWithCredential returning a TaskImpl; any other Task type
            // throws ClassCastException here.
            TaskImpl taskImpl = (TaskImpl) authTask;
            Executor executor = TaskExecutors.MAIN_THREAD;
            // Pairing the listener with the main-thread executor makes onComplete run on the UI
            // thread, where the Snackbar and dialog calls belong.
            OnCompleteCompletionListener listener = new OnCompleteCompletionListener<>(executor, completeListener);
            taskImpl.listenerQueue.add(listener);
            // Drop the listener when this activity stops
            LifecycleFragment fragment = LifecycleCallback.getFragment(this);
            // Reuses the stop callback already attached to this activity's lifecycle fragment
            // under that tag, and creates one only when none exists.
            TaskImpl.TaskOnStopCallback stopCallback = fragment.getCallbackOrNull("TaskOnStopCallback", TaskImpl.TaskOnStopCallback.class);
            if (stopCallback == null) {
                    stopCallback = new TaskImpl.TaskOnStopCallback(fragment);
            }
            synchronized (stopCallback.listeners) {
                    // Held through a WeakReference, so the stop callback alone does not keep the
                    // listener alive. The add is synchronized on the shared list.
                    stopCallback.listeners.add(new WeakReference(listener));
            }
            taskImpl.notifyListeners();
    }

    @Override
    public void onClick(View view) {
            // Dispatches by id among the three views registered in onCreate; any other id does
            // nothing.
            switch (view.getId()) {
                   case R.id.btn_google_signin:
                          googleSignIn();
                          break;
                   case R.id.tvTerms:
                          termsAndCondition();
                          break;
                   case R.id.tvPrivacy:
                          privacyPolicy();
                          break;
            }
    }

    @Override
    public void onStart() {
            super.onStart();
            FirebaseUser currentUser = firebaseAuth.currentUser;
    }

    /**
     * Picks one of three intent variants from client.getSignInVariant(). The first and default
     * variants also set a distinct action string. The result returns through onActivityResult.
     */
    private void googleSignIn() {
        GoogleSignInClient client = googleSignInClient;
        Context context = client.context;
        Intent signInIntent;
        // client.getSignInVariant() is 1-based, hence the minus one when indexing the lookup array.
        switch (GoogleSignInClient.INTENT_KIND_BY_VARIANT[client.getSignInVariant() - 1]) {
            case 1: {
                GoogleSignInOptions options = client.options;
                GoogleSignInCommon.LOGGER.d("getFallbackSignInIntent()");
                signInIntent = GoogleSignInCommon.getSignInIntent(context, options);
                signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            }
            case 2:
                signInIntent = GoogleSignInCommon.getSignInIntent(context, client.options);
                break;
            default: {
                GoogleSignInOptions options = client.options;
                GoogleSignInCommon.LOGGER.d("getNoImplementationSignInIntent()");
                signInIntent = GoogleSignInCommon.getSignInIntent(context, options);
                signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                break;
            }
        }
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    private void privacyPolicy() {
        showWebDialog("https://rewards-app.example/privacy-policy.html", "Privacy Policy");
    }

    private void termsAndCondition() {
        showWebDialog("https://rewards-app.example/terms-conditions.html", "Terms & Conditions");
    }

    /**
     * Shows the page at url in a WebView inside an alert dialog titled title, with a single button
     * that closes it.
     */
    public final void showWebDialog(String url, String title) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(title);
            WebView wv = new WebView(this);
            wv.loadUrl(url);
            wv.setWebViewClient(new WebViewClient() {
                   // Loading the link in the same view and returning true keeps every navigation
                   // inside the dialog rather than handing it to another app.
                   @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                      view.loadUrl(url);
                            return true;
                   }
            });

            builder.setView(wv);
            // Labelled Accept, but it only dismisses the dialog; no acceptance is recorded.
            builder.setNegativeButton("Accept",  new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

            builder.show();
    }

    @Override
    public void onDestroy() {
            // Dismissing before super, both here and in onPause, keeps the progress dialog from
            // outliving the activity window it was shown in.
            dismissProgress();
            super.onDestroy();
    }

    @Override
    public void onPause() {
            dismissProgress();
            super.onPause();
    }

    public final void dismissProgress() {
            // Acts only on a dialog that exists and is showing, so calling this repeatedly, or
            // before any registration, has no effect.
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                   this.progressDialog.dismiss();
            }
    }

    /**
     * Builds the registration request from the arguments plus four values read from the My
     * Preferences store: utm_source, utm_medium, adverId and referalUrl, each defaulting to an
     * empty string. It also adds the activity's fcmToken and idToken, then sends the request
     * asynchronously.
     */
    public static void registerUser(LoginActivity activity, String deviceId, String deviceName, String loginType, String idToken, String email, String name, Uri photo, String version, int code) {
            retrofit2.Call<RegistrationResponse> call = app.network.client.ApiClient.getClient().create(UserApi.class).registerUser(deviceId, deviceName, loginType, idToken, email, name, photo, version, code, activity.getSharedPreferences("My Preferences", Context.MODE_PRIVATE).getString("utm_source", ""), activity.getSharedPreferences("My Preferences", Context.MODE_PRIVATE).getString("utm_medium", ""), activity.getSharedPreferences("My Preferences", Context.MODE_PRIVATE).getString("adverId", ""), activity.fcmToken, activity.getSharedPreferences("My Preferences", Context.MODE_PRIVATE).getString("referalUrl", ""), activity.idToken);
            // The progress dialog appears only while the activity is not finishing, but the
            // request is enqueued either way.
            if (!activity.isFinishing()) {
                    activity.progressDialog = new ProgressDialog(activity);
                    activity.progressDialog.setMessage("Loading Wait..");
                    activity.progressDialog.show();
                    // Not cancelable, so the back button does not close it; dismissProgress does.
                    activity.progressDialog.setCancelable(false);
            }
            // enqueue returns at once; LoginCallback gets the activity so it can handle the
            // response.
            call.enqueue(new LoginCallback(activity));
    }

    /**
     * Splits a referrer string on & and keeps the text after the last = of the first two parts as
     * utm_source and utm_medium. For example, utm_source=google-play&utm_medium=organic stores
     * google-play and organic.
     */
    public static void handleReferralUrl(LoginActivity activity, String referralUrl) {
            if (referralUrl != null) {
                   referralUrl = referralUrl.substring(0, referralUrl.length());
                   String[] parts = referralUrl.split("&");

                   // Parts beyond the second are ignored; a missing second part stores an empty
                   // utm_medium.
                   String utm_source = parts[0];
                   // Matching is by position, not by key: utm_medium=x&utm_source=y would store x
                   // as utm_source. A part with no = is kept whole, because lastIndexOf returns -1
                   // and the substring starts at 0.
                   utm_source = utm_source.substring(utm_source.lastIndexOf("=") + 1);

                   String utm_medium = parts.length > 1 ? parts[1] : "";
                   utm_medium = utm_medium.substring(utm_medium.lastIndexOf("=") + 1);
                   Log.e("TAG", "handleRefrellUrl:utm_source " + utm_source);
                   Log.e("TAG", "handleRefrellUrl:utm_medium " + utm_medium);
                   PrefHelper.putString(activity, "utm_source", utm_source);
                   PrefHelper.putString(activity, "utm_medium", utm_medium);
            }
    }

}
