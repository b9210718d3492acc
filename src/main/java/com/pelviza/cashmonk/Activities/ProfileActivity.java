/*
 * Shows a user profile, either the signed-in user's or that of another user whose id is passed in,
 * and opens that user's transaction list. onCreate binds the views, picks the target id, and hands
 * it to ProfilePresenter with this activity as the ProfileView it reports to. onClick handles the
 * back image and the transaction layout.
 */
package com.pelviza.cashmonk.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.network.api.ProfileView;
import app.data.ProfilePresenter;

import com.pelviza.cashmonk.R;
import com.google.firebase.auth.FirebaseAuth;

public class ProfileActivity extends AppCompatActivity implements
        View.OnClickListener, ProfileView {

    public String targetUserId;
    public int otherUserId;
    public ImageView profileImage;
    public RecyclerView rewardList, payoutList;
    public TextView userName, offersCompletedText, totalEarnText, emailText;
    public LinearLayout transactionLayout;
    public int userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            setContentView(R.layout.activity_profile);

            // Initialize Firebase Auth
            FirebaseAuth.getInstance();
            ImageView backPress = findViewById(R.id.imageBack);
            profileImage = findViewById(R.id.profile_image);
            rewardList = findViewById(R.id.recyclerViewReward);
            payoutList = findViewById(R.id.recyclerViewPayouts);
            userName = findViewById(R.id.userName);
            offersCompletedText = findViewById(R.id.offerComplete);
            totalEarnText = findViewById(R.id.totalEarn);
            emailText = findViewById(R.id.emailid);
            transactionLayout = findViewById(R.id.transactionLayout);

            backPress.setOnClickListener(this);
            transactionLayout.setOnClickListener(this);

            Intent intent = getIntent();
            if (intent != null) {
                // An intent without the otherUserid extra gives 0, which means the signed-in
                // user's profile is shown; userId comes from the same preferences file the other
                // screens read.
                otherUserId = intent.getIntExtra("otherUserid", 0);
                userId = getSharedPreferences("My Preferences", MODE_PRIVATE).getInt("userId", 0);
            }

            // Example: extra 42 gives target "42"; no extra with stored userId 7 gives "7". The id
            // is kept as a string, the form the presenter takes and the form sent in the extra
            // below.
            targetUserId = otherUserId == 0 ? String.valueOf(userId) : String.valueOf(otherUserId);
            new ProfilePresenter(this, targetUserId).loadProfile();
        }catch (Exception e){
            e.printStackTrace();
            Log.e("testing", "onCreate: Profile" + e );
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.transactionLayout:
                Intent intent1 = new Intent(this, TransactionsActivity.class);
                // Sends the target id chosen in onCreate under the useridtrans key.
                intent1.putExtra("useridtrans", targetUserId);
                startActivity(intent1);

                break;
        }
    }
}
