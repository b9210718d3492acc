/*
 * Shows the all-users screen. onCreate inflates the layout, makes the toolbar the action bar with
 * a back arrow that calls onBackPressed, tints the status bar and finds the RecyclerView. It then
 * hands loading to an AllUserPresenter, which receives this activity as its AllUserView. Any
 * exception during setup is only logged, which leaves the screen with whatever was built before
 * the failure.
 */
package com.pelviza.cashmonk.Activities;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AllUserPresenter;
import app.network.api.AllUserView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelviza.cashmonk.R;

public class AllUserActivity extends AppCompatActivity implements AllUserView {

       public Toolbar toolbar;
       public RecyclerView recyclerView;

       @Override
       public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            try{
                   setContentView(R.layout.activity_all_user);
                   toolbar = findViewById(R.id.toolbar);
                   toolbar.setTitle("");
                   setSupportActionBar(toolbar);
                   toolbar.setNavigationIcon(R.drawable.ic_back);
                   toolbar.setNavigationOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { onBackPressed(); } });
                   // getColor with a Theme argument exists from API 23, so API 21 and 22 use the
                   // one-argument form. Below 21 the status bar colour is left unchanged, since
                   // setStatusBarColor needs API 21.
                   if (Build.VERSION.SDK_INT >= 23)getWindow().setStatusBarColor(getResources().getColor(R.color.darkerBlue, getTheme()));else if (Build.VERSION.SDK_INT >= 21)getWindow().setStatusBarColor(getResources().getColor(R.color.darkerBlue));
                   recyclerView = findViewById(R.id.recyclerViewCard);

                   //Presenter
                   new AllUserPresenter(this).loadUsers();

            }catch (Exception e){
                   e.printStackTrace();
                   Log.e("testing", "onCreate: "+e);
            }
       }

}
