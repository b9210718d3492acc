/*
 * Runs the signed-in screens against the example server. It covers the details form from load to
 * submit, the home screen's header, offer cards and icons, and the daily check-in with and without
 * an ad. It also covers the offer details with one claim that succeeds and one that fails. Each
 * test first signs in as user 1, so every request carries that session.
 */
package com.pelviza.cashmonk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PrefHelper;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.pelviza.cashmonk.Activities.AllUserActivity;
import com.pelviza.cashmonk.Activities.LeaderBoardActivity;
import com.pelviza.cashmonk.Activities.MainActivity;
import com.pelviza.cashmonk.Activities.OfferDetailsActivity;
import com.pelviza.cashmonk.Activities.PaytmWithdrawDetails;
import com.pelviza.cashmonk.Activities.ProfileActivity;
import com.pelviza.cashmonk.Activities.ReferAndEarnActivity;
import com.pelviza.cashmonk.Activities.SettingActivity;
import com.pelviza.cashmonk.Activities.UserDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class HomeTest extends AppTestBase {

    @Test
    public void detailsFormIsFilledAndSubmittedOnToHome() throws Exception {
        signInAs(1, "token-asha", "Asha");
        // Resetting flag to 0 after signInAs gives the state of a user who has not yet submitted
        // the form.
        PrefHelper.putInt(context, "flag", 0);
        UserDetailsActivity form = Robolectric.buildActivity(UserDetailsActivity.class).setup().get();
        // The form stays empty until the profile reply runs on the main looper, so the name field
        // is awaited before any other field is read.
        waitFor(() -> text(form.getWindow().getDecorView(), R.id.userNameEd).equals("Asha"));
        assertEquals("asha@mail.example", text(form.getWindow().getDecorView(), R.id.emailEd));
        ((EditText) form.findViewById(R.id.locationEd)).setText("Mumbai");
        // Only the location changes; the other six fields go back as the server sent them.
        form.findViewById(R.id.submitBtn).performClick();
        // Finishing marks the end of ProfileSubmitCallback's work, after which its stored values
        // and started screen are checked.
        waitFor(() -> form.isFinishing());
        assertEquals(1, PrefHelper.getInt(context, "flag", 0));
        assertEquals("900", PrefHelper.getString(context, "Coins", ""));
        assertEquals("90", PrefHelper.getString(context, "Amount", ""));
        assertEquals("INR", PrefHelper.getString(context, "Currency", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeShowsTheUserAndOffersAndOpensEachScreen() throws Exception {
        signInAs(1, "token-asha", "Asha");
        // The header is checked right after setup, before any looper idling, so its text comes
        // from these two stored strings.
        PrefHelper.putString(context, "Coins", "900");
        PrefHelper.putString(context, "Amount", "90");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = home.getWindow().getDecorView();
        assertEquals("Asha", text(screen, R.id.usernameTextView));
        assertEquals("900 points = ₹90 INR", text(screen, R.id.coinsTv));
        // The adapter is set only once the offers reply arrives, so its presence marks the list as
        // loaded.
        waitFor(() -> home.recyclerView.getAdapter() != null);
        List<View> cards = rows(home.recyclerView);
        assertEquals(2, cards.size());
        assertEquals("Install Quiz Master", text(cards.get(0), R.id.OfferName));
        assertEquals("Get ₹40", text(cards.get(1), R.id.amountTv));

        // The second card carries offer 2, which the started intent must pass as offerId.
        cards.get(1).performClick();
        Intent offer = shadowOf(home).getNextStartedActivity();
        assertEquals(OfferDetailsActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals(2, offer.getIntExtra("offerId", 0));

        // These are parallel arrays: each icon's click must start the screen at the same index,
        // and share and refer-and-earn both open ReferAndEarnActivity.
        int[] icons = {R.id.settingImg, R.id.leaderboard, R.id.activities, R.id.profile_image, R.id.withdraw, R.id.referAndEarn, R.id.share};
        Class<?>[] screens = {SettingActivity.class, LeaderBoardActivity.class, AllUserActivity.class, ProfileActivity.class,
                PaytmWithdrawDetails.class, ReferAndEarnActivity.class, ReferAndEarnActivity.class};
        for (int i = 0; i < icons.length; i++) {
            home.findViewById(icons[i]).performClick();
            // getNextStartedActivity consumes the intent, so each check sees only the start from
            // its own click.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        // A reload builds a new adapter, so waiting for a different instance proves that the
        // second reply was applied.
        RecyclerView.Adapter before = home.recyclerView.getAdapter();
        home.loadData();
        waitFor(() -> home.recyclerView.getAdapter() != before);
    }

    @Test
    public void dailyCheckInCreditsTheRewardOnceTheAdCloses() throws Exception {
        signInAs(1, "token-asha", "Asha");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.dailyCheckin).performClick();
        // The amount line changes only after the reward reply is handled, so it signals that the
        // dialog and the totals are ready.
        waitFor(() -> home.amountText.getText().toString().equals("₹ 91 INR"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Daily Check-In Reward", shadowOf(dialog).getTitle().toString());
        assertEquals("You earned 10 points.", shadowOf(dialog).getMessage().toString());
        // After the 10-point reward the totals read 910 points and an amount of 91, and the amount
        // is also saved to preferences.
        assertEquals("910 points = ₹91 INR", home.coinsText.getText().toString());
        assertEquals("91", PrefHelper.getString(context, "Amount", ""));
    }

    @Test
    public void checkInWithNoAdReadyOnlyShowsAToast() {
        signInAs(1, "token-asha", "Asha");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A freshly created interstitial has loaded no ad, so the click takes the no-ad path.
        home.rewardAd = AppLovinIncentivizedInterstitial.create(home);
        home.findViewById(R.id.dailyCheckin).performClick();
        // The toast is read straight after the click, with no looper idling or server reply in
        // between.
        assertEquals("Currently no video Ad is available please try again later...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offerDetailsShowTheOfferAndClaimOpensItsUrl() throws Exception {
        signInAs(1, "token-asha", "Asha");
        // Robolectric's package manager knows no browser, so one is registered for exactly this
        // view intent.
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://rewards-app.example/offers/quiz"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(browse, browser);

        OfferDetailsActivity details = Robolectric.buildActivity(OfferDetailsActivity.class,
                new Intent(context, OfferDetailsActivity.class).putExtra("offerId", 1)).setup().get();
        // The steps adapter appears once the details reply is handled, and the assertions show the
        // text views are filled by then.
        waitFor(() -> details.recyclerView.getAdapter() != null);
        assertEquals("Install Quiz Master", details.offerName.getText().toString());
        assertEquals("Get ₹ 25", details.amountText.getText().toString());
        assertEquals("Earn by trying a quiz app.", details.offerDetails.getText().toString());
        assertEquals("1. Install. 2. Open it for 30 seconds.", details.offerInstructions.getText().toString());
        List<View> steps = rows(details.recyclerView);
        assertEquals(2, steps.size());
        assertEquals("₹ 15", text(steps.get(1), R.id.propertyValue));

        // The view intent is started only after an asynchronous step, so it is awaited rather than
        // read at once.
        details.findViewById(R.id.getLayout).performClick();
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent opened = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://rewards-app.example/offers/quiz", opened.getDataString());
        assertTrue(!details.progressDialog.isShowing());

        // a claim that fails on the network closes its dialog too
        server.stop();
        // With the server stopped the request fails on the network; the dialog shows at once on
        // the click, and the failure path closes it.
        details.claimButton.performClick();
        assertTrue(details.progressDialog.isShowing());
        waitFor(() -> !details.progressDialog.isShowing());
    }
}
