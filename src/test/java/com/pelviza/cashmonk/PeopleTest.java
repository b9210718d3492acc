/*
 * Drives the people screens (leaderboard, reward feed, profile, transaction list) under
 * Robolectric and checks the rows each list shows and the intent each tap starts. Every test signs
 * in, builds its activity with setup(), then waits for the list's adapter. Rows only exist once
 * the loaded data has been bound, so asserting earlier would see an empty list. Taps are checked
 * by taking the next started intent from the activity's shadow, without launching the target
 * screen.
 */
package com.pelviza.cashmonk;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelviza.cashmonk.Activities.AllUserActivity;
import com.pelviza.cashmonk.Activities.LeaderBoardActivity;
import com.pelviza.cashmonk.Activities.ProfileActivity;
import com.pelviza.cashmonk.Activities.TransactionsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class PeopleTest extends AppTestBase {

    /**
     * Rows come in rank order, so row 0 holds position "1" and the top total. Tapping row 1 must
     * start the profile screen with that row's user id as an int extra; getIntExtra falls back to
     * 0, so a missing extra fails the check.
     */
    @Test
    public void leaderboardRanksUsersAndOpensTheirProfile() throws Exception {
        signInAs(2, "token-ravi", "Ravi");
        LeaderBoardActivity board = Robolectric.buildActivity(LeaderBoardActivity.class).setup().get();
        waitFor(() -> board.recyclerView.getAdapter() != null);
        List<View> leaders = rows(board.recyclerView);
        assertEquals(2, leaders.size());
        assertEquals("1", text(leaders.get(0), R.id.TextViewPosition));
        assertEquals("Asha", text(leaders.get(0), R.id.userName));
        assertEquals("₹ 65", text(leaders.get(0), R.id.amountTv));
        assertEquals("Ravi", text(leaders.get(1), R.id.userName));
        leaders.get(1).performClick();
        Intent profile = shadowOf(board).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(2, profile.getIntExtra("otherUserid", 0));
    }

    /**
     * The feed is newest first, so row 0 is the latest reward with its offer and amount. Row 1
     * belongs to user 2, and tapping it passes that id.
     */
    @Test
    public void allUserActivityListsTheLatestRewardsFirst() throws Exception {
        signInAs(2, "token-ravi", "Ravi");
        AllUserActivity feed = Robolectric.buildActivity(AllUserActivity.class).setup().get();
        waitFor(() -> feed.recyclerView.getAdapter() != null);
        List<View> entries = rows(feed.recyclerView);
        assertEquals(3, entries.size());
        assertEquals("Asha has complete this offer", text(entries.get(0), R.id.userName));
        assertEquals("Sign up at ShopKart", text(entries.get(0), R.id.offerName));
        assertEquals("₹ 40", text(entries.get(0), R.id.amountview));
        assertEquals("Ravi has complete this offer", text(entries.get(1), R.id.userName));
        entries.get(1).performClick();
        assertEquals(2, shadowOf(feed).getNextStartedActivity().getIntExtra("otherUserid", 0));
    }

    /**
     * With no otherUserid extra the profile shows the signed-in user 1: offer count, total with no
     * space after the rupee sign, and two payout and two reward rows, with payout amounts led by
     * the currency code. The transactions link passes the id as the String extra useridtrans, not
     * an int.
     */
    @Test
    public void ownProfileShowsHistoryAndOpensTransactions() throws Exception {
        signInAs(1, "token-asha", "Asha");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        waitFor(() -> profile.payoutList.getAdapter() != null);
        assertEquals("Asha", profile.userName.getText().toString());
        assertEquals("2", profile.offersCompletedText.getText().toString());
        assertEquals("₹65", profile.totalEarnText.getText().toString());
        assertEquals("asha@mail.example", profile.emailText.getText().toString());
        List<View> payouts = rows(profile.payoutList);
        assertEquals(2, payouts.size());
        assertEquals("INR ₹ 60", text(payouts.get(1), R.id.totalPaidAmount));
        assertEquals(2, rows(profile.rewardList).size());

        profile.transactionLayout.performClick();
        Intent transactions = shadowOf(profile).getNextStartedActivity();
        assertEquals(TransactionsActivity.class.getName(), transactions.getComponent().getClassName());
        assertEquals("1", transactions.getStringExtra("useridtrans"));
    }

    /**
     * The int extra 2 switches the screen to user 2 even though user 1 is signed in. targetUserId
     * holds that id as the String "2".
     */
    @Test
    public void anotherUsersProfileIsShownForOtherUserid() throws Exception {
        signInAs(1, "token-asha", "Asha");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra("otherUserid", 2)).setup().get();
        waitFor(() -> profile.rewardList.getAdapter() != null);
        assertEquals("2", profile.targetUserId);
        assertEquals("Ravi", profile.userName.getText().toString());
        assertEquals("₹1", profile.totalEarnText.getText().toString());
    }

    /**
     * Signed in as user 2 but given useridtrans "1", the list shows user 1's two transactions, so
     * the screen follows the extra and not the signed-in user.
     */
    @Test
    public void transactionsListTheUsersTransactions() throws Exception {
        signInAs(2, "token-ravi", "Ravi");
        TransactionsActivity screen = Robolectric.buildActivity(TransactionsActivity.class,
                new Intent().putExtra("useridtrans", "1")).setup().get();
        waitFor(() -> screen.transactionList.getAdapter() != null);
        List<View> transactions = rows(screen.transactionList);
        assertEquals(2, transactions.size());
        assertEquals("Install Quiz Master", text(transactions.get(0), R.id.transName));
        assertEquals("Debit", text(transactions.get(1), R.id.transtype));
        assertEquals("+₹ 50", text(transactions.get(1), R.id.amountview));
    }
}
