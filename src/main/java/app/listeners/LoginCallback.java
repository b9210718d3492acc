/*
 * Handles the login response for LoginActivity, dismissing the progress dialog first in every
 * case. A body status of 200 saves the returned user id and security token to preferences, then
 * replaces the login screen with UserDetailsActivity. Any other status toasts "Response:User"
 * followed by the server message. A network failure toasts the system message string with the
 * throwable appended.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import app.network.model.RegistrationResponse;
import app.prefs.PrefHelper;

import com.pelviza.cashmonk.Activities.LoginActivity;
import com.pelviza.cashmonk.Activities.UserDetailsActivity;
import com.pelviza.cashmonk.R;

public class LoginCallback implements retrofit2.Callback<RegistrationResponse> {
    public final LoginActivity activity;

    public LoginCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onFailure(retrofit2.Call<RegistrationResponse> call, Throwable th) {
        String tag = LoginActivity.logTag;
        this.activity.dismissProgress();
        Toast.makeText(this.activity, this.activity.getString(R.string.systemmessage) + th, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(retrofit2.Call<RegistrationResponse> call, retrofit2.Response<RegistrationResponse> response) {
        LoginActivity loginActivity;
        StringBuilder sb;
        String tag = LoginActivity.logTag;
        this.activity.dismissProgress();
        if (response != null) {
            if (response.isSuccessful()) {
                // status is a boxed Integer; intValue needs both the body and its status to be
                // present.
                if (response.body().getStatus().intValue() == 200) {
                    Log.e("GoogleActivity", "onResponse: " + response);
                    int userId = response.body().getUserId();
                    String securityToken = response.body().getSecurityToken();
                    // Saved under userId and securitytoken, the same key names the other requests
                    // here read back when calling the server.
                    PrefHelper.putInt(this.activity, "userId", userId);
                    PrefHelper.putString(this.activity, "securitytoken", securityToken);
                    Intent intent = new Intent(this.activity, UserDetailsActivity.class);
                    this.activity.startActivity(intent);
                    // Finishing removes the login screen from the back stack, so Back from the
                    // details screen does not return to it.
                    this.activity.finish();
                    return;
                }
                loginActivity = this.activity;
                sb = new StringBuilder("Response:User");
                sb.append(response.body().getMessage());
            } else {
                // An unsuccessful HTTP response returns here without any toast.
                return;
            }
        } else {
            loginActivity = this.activity;
            sb = new StringBuilder("Response:User");
            sb.append(response.errorBody().toString());
        }
        Toast.makeText(loginActivity, sb.toString(), Toast.LENGTH_SHORT).show();
    }
}
