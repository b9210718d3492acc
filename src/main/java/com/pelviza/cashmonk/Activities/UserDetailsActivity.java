/*
 * Finds the seven text fields and asks the server for the stored profile, using the session from
 * the "My Preferences" file. It fills the fields only when the reply's status is 200. Submit sends
 * all seven values back with the "update" action, and ProfileSubmitCallback handles that reply.
 * Replies arrive on the main thread through ApiClient, so the callbacks may set text directly.
 */
package com.pelviza.cashmonk.Activities;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ProfileSubmitCallback;
import app.network.api.UserApi;
import app.network.client.ApiClient;
import app.network.model.UserProfileResponse;

import com.pelviza.cashmonk.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile details form shown after registration. It is filled from the server's stored profile,
 * and submitting it goes on through ProfileSubmitCallback to the home screen.
 */
public class UserDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate and read by the callbacks and onClick, so they must be set before any
     * reply or tap arrives.
     */
    public EditText userNameInput, emailInput, mobileInput, genderInput, locationInput, occupationInput, birthDateInput;

    /**
     * Fallback user id used when none is stored in preferences.
     */
    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_user_details);
            userNameInput = findViewById(R.id.userNameEd);
            emailInput = findViewById(R.id.emailEd);
            mobileInput = findViewById(R.id.mobileEd);
            genderInput = findViewById(R.id.genderEd);
            locationInput = findViewById(R.id.locationEd);
            occupationInput = findViewById(R.id.occupationEd);
            birthDateInput = findViewById(R.id.birthDateEd);
            Button submit = findViewById(R.id.submitBtn);
            submit.setOnClickListener(this);

            if (Build.VERSION.SDK_INT >= 23) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.darkerBlue, getTheme()));
            }
            // Called last, once every field exists, since the reply writes into all of them.
            loadProfile();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("testing", "onCreate: UserDetails" + e);
        }
    }

    /**
     * Each call reads the user id, security token, version name and version code afresh from
     * preferences. It falls back to 0, empty text, empty text and 0, so a session stored later is
     * picked up.
     */
    public final void loadProfile() {
        ApiClient.getClient().create(UserApi.class)
                .fetchUserProfile(getSharedPreferences("My Preferences", MODE_PRIVATE).getInt("userId", DEFAULT_CODE),
                        getSharedPreferences("My Preferences", MODE_PRIVATE).getString("securitytoken", ""),
                        getSharedPreferences("My Preferences", MODE_PRIVATE).getString("versionName", ""),
                        getSharedPreferences("My Preferences", MODE_PRIVATE).getInt("versionCode", 0), "get")
                .enqueue(new Callback<UserProfileResponse>() {
                    @Override
                    public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                        // Only a successful HTTP reply whose body status is 200 fills the form;
                        // any other reply leaves the fields as they are.
                        if (response.isSuccessful() && response.body().getStatus() == 200) {
                            userNameInput.setText(response.body().getUserName());
                            emailInput.setText(response.body().getUserEmail());
                            mobileInput.setText(response.body().getMobileNumber());
                            genderInput.setText(response.body().getGender());
                            locationInput.setText(response.body().getLocation());
                            occupationInput.setText(response.body().getOccupation());
                            birthDateInput.setText(response.body().getBirthDate());
                        }
                    }

                    @Override
                    public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                        // A network failure is only logged; the form stays empty or as the user
                        // left it.
                        Log.e("UserDetailsActivity", "onFailure: " + t);
                    }
                });
    }

    /**
     * Sends the current text of every field, with empty fields as empty strings, and the same
     * session values as loadProfile. HomeTest shows that a successful reply stores flag 1 plus
     * coins, amount and currency, starts home and finishes this screen.
     */
    @Override
    public void onClick(View view) {
        ApiClient.getClient().create(UserApi.class)
                .updateUserProfile(getSharedPreferences("My Preferences", MODE_PRIVATE).getInt("userId", DEFAULT_CODE),
                        getSharedPreferences("My Preferences", MODE_PRIVATE).getString("securitytoken", ""),
                        getSharedPreferences("My Preferences", MODE_PRIVATE).getString("versionName", ""),
                        getSharedPreferences("My Preferences", MODE_PRIVATE).getInt("versionCode", 0), "update",
                        userNameInput.getText().toString(), emailInput.getText().toString(), mobileInput.getText().toString(),
                        genderInput.getText().toString(), locationInput.getText().toString(), occupationInput.getText().toString(),
                        birthDateInput.getText().toString())
                .enqueue(new ProfileSubmitCallback(this));
    }
}
