/*
 * Covers launch and sign-in. It checks the splash's choice of first screen for each stored state,
 * and sign-in through a simulated account picker to registration on the example server. It also
 * checks how sign-in fails, the referrer and advertising id stored at startup, referral parsing,
 * and the terms and privacy dialogs. Preferences persist within a test, so later steps build on
 * earlier ones.
 */
package com.pelviza.cashmonk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.prefs.PrefHelper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.pelviza.cashmonk.Activities.LoginActivity;
import com.pelviza.cashmonk.Activities.MainActivity;
import com.pelviza.cashmonk.Activities.OfferDetailsActivity;
import com.pelviza.cashmonk.Activities.SplashActivity;
import com.pelviza.cashmonk.Activities.UserDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LaunchAndLoginTest extends AppTestBase {

    /**
     * Shared launch step: it checks the configured title and advances five seconds so the delayed
     * openFirstScreen runs. It returns the screen started last, which is the only one for the
     * login and details branches.
     */
    private Intent launch(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        assertEquals("Awesome Splash Screen", text(splash.getWindow().getDecorView(), R.id.title));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void launchOpensTheScreenForTheStoredState() {
        Intent pushed = new Intent(context, SplashActivity.class).putExtra("OfferKey", "2");
        // With no user id stored, the offer key is ignored and login opens.
        assertEquals(LoginActivity.class.getName(), launch(pushed).getComponent().getClassName());

        PrefHelper.putInt(context, "userId", 1);
        // A stored id with flag still 0 opens the details form.
        assertEquals(UserDetailsActivity.class.getName(), launch(new Intent()).getComponent().getClassName());

        PrefHelper.putInt(context, "flag", 1);
        // The home branch starts two screens, so it is driven here instead of through launch,
        // which returns only one.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, pushed).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // the offer opens over the home screen
        Intent offer = shadowOf(splash).getNextStartedActivity();
        assertEquals(OfferDetailsActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals(2, offer.getIntExtra("offerId", 0));
        // The most recent start is read first, so home comes out after the offer.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps sign-in and answers as the host's account picker would. */
    private LoginActivity signIn(String idToken) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_google_signin).performClick();
        // The click starts the picker for a result rather than as a plain start, so its intent is
        // read from the for-result queue.
        Intent request = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", request.getAction());
        GoogleSignInAccount account = new GoogleSignInAccount("g-42", idToken, "nia@mail.example");
        Storage.getInstance(login).save(account);
        // The result is delivered as RESULT_OK for the same request intent, as the picker would
        // after an account is chosen.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        return login;
    }

    @Test
    public void signInRegistersTheUserAndOpensTheDetailsForm() throws Exception {
        LoginActivity login = signIn(idToken("g-42", "Nia"));
        waitFor(() -> PrefHelper.getInt(context, "userId", 0) != 0);
        // The server gives the new account id 3, which the waitFor above only knew to be non-zero.
        assertEquals(3, PrefHelper.getInt(context, "userId", 0));
        assertFalse(PrefHelper.getString(context, "securitytoken", "").isEmpty());
        assertEquals("nia@mail.example", PrefHelper.getString(context, "socialEmail", ""));
        assertEquals(UserDetailsActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void signInFailuresShowWhatTheCodeShows() throws Exception {
        // no account from the picker: only logged
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A cancelled result with no data must start no screen; the request code is passed
        // straight to onActivityResult.
        login.onActivityResult(9001, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());

        // a token Firebase can't read
        login = signIn("not-a-token");
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout content = login.findViewById(android.R.id.content);
        // Firebase rejects the malformed token, and the message is looked for anywhere under the
        // content view, whatever widget shows it.
        assertTrue(shows(content, "Authentication Failed."));

        // the server refuses a user with no social id
        signIn(idToken("", "Nobody"));
        // The refusal arrives asynchronously, so the latest toast is awaited; userId staying 0
        // shows that nothing was stored.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Response:UsersocialId is required", ShadowToast.getTextOfLatestToast());
        assertEquals(0, PrefHelper.getInt(context, "userId", 0));
    }

    @Test
    public void loginStoresTheInstallReferrerAndAdvertisingId() throws Exception {
        // Setup alone stores the referrer values, with no click needed.
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertEquals("google-play", PrefHelper.getString(context, "utm_source", ""));
        assertEquals("organic", PrefHelper.getString(context, "utm_medium", ""));
        assertEquals("utm_source=google-play&utm_medium=organic", PrefHelper.getString(context, "referalUrl", ""));
        // The advertising id is fetched off the setup path, so it is awaited and then compared
        // with what the client returns directly.
        waitFor(() -> !PrefHelper.getString(context, "adverId", "").isEmpty());
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(context).getId(), PrefHelper.getString(context, "adverId", ""));
    }

    @Test
    public void handleReferralUrlKeepsTheTextAfterTheLastEqualsSign() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // For a=b=REF1&referral&x=y the assertions keep REF1, the text after the first piece's
        // last '=', as the source, and the bare second piece as the medium.
        LoginActivity.handleReferralUrl(login, "a=b=REF1&referral&x=y");
        assertEquals("REF1", PrefHelper.getString(context, "utm_source", ""));
        assertEquals("referral", PrefHelper.getString(context, "utm_medium", ""));
        // With a single parameter the medium is stored as empty text, which replaces the earlier
        // referral.
        LoginActivity.handleReferralUrl(login, "utm_source=REF2");
        assertEquals("REF2", PrefHelper.getString(context, "utm_source", ""));
        assertEquals("", PrefHelper.getString(context, "utm_medium", ""));
    }

    @Test
    public void termsOpenInADialogThatAcceptDismisses() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvTerms).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("Terms & Conditions", shadowOf(dialog).getTitle().toString());
        // The dialog's view is a WebView, and its last loaded URL shows which page the terms link
        // loads.
        WebView page = (WebView) shadowOf(dialog).getView();
        assertEquals("https://rewards-app.example/terms-conditions.html", shadowOf(page).getLastLoadedUrl());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog closes through a message the button posts, so the looper is idled before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // The privacy link opens the same kind of dialog, with its own title.
        login.findViewById(R.id.tvPrivacy).performClick();
        assertEquals("Privacy Policy", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
