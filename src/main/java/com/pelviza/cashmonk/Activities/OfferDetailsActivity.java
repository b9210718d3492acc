/*
 * Shows one offer: its name, image, payout amount, texts and payout steps, loaded from the server
 * for the offerId int extra of the launching intent, and lets the user claim it with either of two
 * buttons. loadOfferDetails runs on create and on each pull-to-refresh; on a status-200 response
 * it fills the views and replaces the steps adapter and the collapsing-title listener. claimOffer
 * is static and works through the activity passed to it, sending the click request and handing the
 * result to OfferDetailsCallback. Both requests store their dialog in the shared progressDialog
 * field, which onPause, onStop and onDestroy dismiss through hideProgressDialog.
 */
package com.pelviza.cashmonk.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.OfferStepsAdapter;
import app.listeners.OfferDetailsCallback;
import app.network.api.UserApi;
import app.network.model.OfferClickedResponse;
import app.network.model.OfferDetails;
import app.network.model.OfferDetailsResponse;
import app.network.model.PropertyEntry;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.network.client.ApiClient;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.pelviza.cashmonk.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class OfferDetailsActivity extends AppCompatActivity {

    /**
     * Set by both loadOfferDetails and the static claimOffer; each request replaces the dialog
     * held here.
     */
    public ProgressDialog progressDialog;
    public LinearLayout claimButton;

    /**
     * Kept as a string made from the int extra; it stays null if onCreate gets no intent.
     */
    public String offerId;
    public RecyclerView recyclerView;

    public TextView offerInstructions,offerDetails,offerDescription,offerName;
    public ImageView offerImage;
    public LinearLayout getLayoutButton;
    public TextView amountText;
    /** The title listener of the latest load; a reload replaces it. */
    public AppBarLayout.OnOffsetChangedListener offsetListener;
    /**
     * Fallback for the integer preference reads (userId, versionCode) when the key is absent.
     */
    public static final int defaultIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup failures are only logged, and the steps after the failing one are skipped.
        try {
            setContentView(R.layout.activity_offer_details);

            androidx.appcompat.widget.Toolbar actionToolBar = findViewById(R.id.toolbar);
            // Empty so that the bar's title comes only from the collapsing toolbar, which the
            // offset listener sets.
            actionToolBar.setTitle("");
            getDelegate().setSupportActionBar(actionToolBar);
            actionToolBar.setNavigationIcon(R.drawable.ic_back);
            actionToolBar.setNavigationOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Makes the navigation arrow act like the back key.
                            onBackPressed();
                        }
                    }
            );
            offerName = findViewById(R.id.OfferName);
            recyclerView = findViewById(R.id.recyler_view);
            getLayoutButton = findViewById(R.id.getLayout);
            offerDescription = findViewById(R.id.offerDescriptions);
            offerDetails = findViewById(R.id.offerDetails);
            offerInstructions = findViewById(R.id.offerInstDetails);
            offerImage = findViewById(R.id.offerImage);
            amountText = findViewById(R.id.amountTv);
            claimButton = findViewById(R.id.btn_bottom_complete);

            SwipeRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);

            Intent intent = getIntent();
            if (intent != null) {
                // A missing extra gives the default 0, so "0" is the id that is requested.
                offerId = String.valueOf(intent.getIntExtra("offerId", 0));
                loadOfferDetails(offerId);
            }

            // Both this button and getLayoutButton send the same claim for the current offerId.
            claimButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    claimOffer(OfferDetailsActivity.this, offerId);
                }
            });
            getLayoutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    claimOffer(OfferDetailsActivity.this, offerId);
                }
            });

            // Reloads the same offer; the spinner stops at once and the progress dialog shows the
            // wait.
            refreshLayout.setOnRefreshListener(
                    new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {

                            loadOfferDetails(offerId);
                            refreshLayout.setRefreshing(false);

                        }
                    }
            );
        }
        catch(Exception e){
            Log.e("testing", "onCreate: OfferDetailsCatch"+e);
        }
    }

    /**
     * Sends the stored userId, token and version values with the offer id to fetchOfferDetails,
     * shows a blocking dialog and queues the call; the response fills the views and replaces the
     * listener and adapter.
     */
    public final void loadOfferDetails(String offerId) {
        UserApi fetchApi = ApiClient.getClient().create(UserApi.class);
        Call<OfferDetailsResponse> call = fetchApi.fetchOfferDetails(
                getSharedPreferences("My Preferences", MODE_PRIVATE).getInt("userId", defaultIndex),
                getSharedPreferences("My Preferences", MODE_PRIVATE).getString("securitytoken", ""),
                getSharedPreferences("My Preferences", MODE_PRIVATE).getString("versionName", ""),
                getSharedPreferences("My Preferences", MODE_PRIVATE).getInt("versionCode", defaultIndex),
                offerId);

        if (!isFinishing()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loadingwait));
            progressDialog.show();
            progressDialog.setCancelable(false);
        }

        call.enqueue(new Callback<OfferDetailsResponse>() {
            @Override
            public void onResponse(Call<OfferDetailsResponse> call, Response<OfferDetailsResponse> response) {
                hideProgressDialog();
                // The && means the body is read only after HTTP success; an HTTP error or a
                // non-200 body status leaves the views unchanged and shows nothing.
                if (response.isSuccessful() && response.body().getStatus() == 200) {
                    OfferDetails details = response.body().getOfferDetails();

                    amountText.setText("Get \u20B9 " + details.getOfferAmount());
                    offerInstructions.setText(details.getDetailSteps());
                    offerDetails.setText(details.getDescriptionLoc());
                    offerDescription.setText(details.getDescription());
                    offerName.setText(details.getOfferName());

                    // The placeholder is shown while the image loads and stays if loading fails.
                    RequestCreator requestCreator = Picasso.get().load(details.getImageUrl());
                    requestCreator.placeholder(R.drawable.placeholder);
                    requestCreator.error(R.drawable.placeholder);
                    requestCreator.into(offerImage, null);


                    final CollapsingToolbarLayout collapsingToolbar =
                            (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
                    final AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
                    final String title = details.getOfferName();
                    // Removes the previous load's listener before adding a new one, so refreshes
                    // do not stack listeners that each set a title; on the first load the field is
                    // still null.
                    appBarLayout.removeOnOffsetChangedListener(offsetListener);
                    offsetListener = new AppBarLayout.OnOffsetChangedListener() {
                        // Remembers whether the title is shown, so the title is cleared only once
                        // when the bar starts to expand.
                        public boolean collapsed = false;
                        public int scrollRange = -1;
                        @Override
                        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                            // The range is read on the first callback, with -1 meaning not read
                            // yet; with a range of 300, an offset of -300 sums to 0 and shows the
                            // title, and an offset of -200 sums to 100 and clears the title if it
                            // was shown.
                            if (scrollRange == -1) {
                                scrollRange = appBarLayout.getTotalScrollRange();
                            }
                            // show the offer name only while the toolbar is fully collapsed
                            if (scrollRange + verticalOffset == 0) {
                                collapsingToolbar.setTitle(title);
                                collapsed = true;
                            } else if (collapsed) {
                                collapsed = false;
                                collapsingToolbar.setTitle(" ");
                            }
                        }
                    };
                    appBarLayout.addOnOffsetChangedListener(offsetListener);


                    // Each successful load gives the steps list a new adapter, so reloads replace
                    // the steps rather than adding to them.
                    ArrayList<PropertyEntry> items = response.body().getOfferDetails().getPayoutSteps();
                    OfferStepsAdapter offerStepsAdapter=new OfferStepsAdapter(items,OfferDetailsActivity.this);
                    LinearLayoutManager linearLayoutManager  = new LinearLayoutManager(OfferDetailsActivity.this);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(offerStepsAdapter);
                }
            }

            @Override
            public void onFailure(Call<OfferDetailsResponse> call, Throwable th) {
                hideProgressDialog();
                // A failure is only logged; the views keep what they showed before.
                Log.e("testing", "onResponse:Exp: " + th);
            }
        });
    }


    /**
     * Static, so it reads preferences, the finishing state and the dialog field through
     * offerDetail; the dialog is stored there so offerDetail's hideProgressDialog can close it,
     * and OfferDetailsCallback gets the same activity.
     */
    public static void claimOffer(OfferDetailsActivity offerDetail, String offerId) {
        UserApi fetchApi = ApiClient.getClient().create(UserApi.class);
        Call<OfferClickedResponse> call = fetchApi.clickOffer(
                offerDetail.getSharedPreferences("My Preferences", MODE_PRIVATE).getInt("userId", defaultIndex),
                offerDetail.getSharedPreferences("My Preferences", MODE_PRIVATE).getString("securitytoken", ""),
                offerDetail.getSharedPreferences("My Preferences", MODE_PRIVATE).getString("versionName", ""),
                offerDetail.getSharedPreferences("My Preferences", MODE_PRIVATE).getInt("versionCode", defaultIndex),
                offerId);

        // Skips the dialog when the activity is finishing, as loadOfferDetails does.
        if (!offerDetail.isFinishing()) {
            offerDetail.progressDialog = new ProgressDialog(offerDetail);
            offerDetail.progressDialog.setMessage(offerDetail.getString(R.string.loadingwait));
            offerDetail.progressDialog.show();
            offerDetail.progressDialog.setCancelable(false);
        }
        call.enqueue(new OfferDetailsCallback(offerDetail));
    }

    @Override
    public void onDestroy() {
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // onPause, onStop and onDestroy all dismiss the dialog, so it is closed whichever of them
        // runs first.
        super.onPause();
        hideProgressDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        hideProgressDialog();
    }

    /**
     * Checks for null, meaning no request has run yet, and for a dialog that is no longer showing.
     */
    public final void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
