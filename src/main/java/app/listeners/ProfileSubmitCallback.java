package app.listeners;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import app.network.api.UserApi;
import app.network.model.UserProfileResponse;
import app.prefs.PrefHelper;

import com.pelviza.cashmonk.Activities.UserDetailsActivity;

public class ProfileSubmitCallback implements j.d_2<UserProfileResponse> {
    public final UserDetailsActivity activity;

    public ProfileSubmitCallback(UserDetailsActivity userDetailsActivity) {
        this.activity = userDetailsActivity;
    }

    @Override
    public void a(j.b_2<UserProfileResponse> call, Throwable th) {
        Log.e("UserDetailsActivity", "onFailure: " + th);
    }

    @Override
    public void b(j.b_2<UserProfileResponse> call, j.n<UserProfileResponse> response) {
        int versionCode;
        if (response.b()) {
            if (response.b.getStatus().intValue() == 200) {
                UserDetailsActivity userDetailsActivity = this.activity;
                int defaultCode = UserDetailsActivity.DEFAULT_CODE;
                userDetailsActivity.getClass();
                try {
                    PackageInfo packageInfo = userDetailsActivity.getPackageManager().getPackageInfo(userDetailsActivity.getPackageName(), 0);
                    String versionName = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                    UserApi api = c.b.c.a_2.d().b(UserApi.class);
                    int userId = userDetailsActivity.getSharedPreferences("My Preferences", 0).getInt("userId", 0);
                    String securityToken = userDetailsActivity.getSharedPreferences("My Preferences", 0).getString("securitytoken", "");
                    api.appOpen(userId, securityToken, versionName, versionCode).C(new UserDetailsCallback(userDetailsActivity));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                Toast.makeText(this.activity, "You have successfully submitted your profile details.", 0).show();
                PrefHelper.putInt(this.activity, "flag", 1);
                PrefHelper.putInt(this.activity, "flagForSave", 1);
            } else {
                Toast.makeText(this.activity, new StringBuilder("System Message: ").append(response.c).toString(), 0).show();
            }
        }
    }
}
