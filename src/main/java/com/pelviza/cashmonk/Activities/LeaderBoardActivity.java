/*
 * Shows the leaderboard screen. onCreate inflates its layout, sets up the toolbar as the action
 * bar with a red back icon that calls onBackPressed, tints the status bar and finds the
 * RecyclerView. It then starts a LeaderBoardPresenter, bound to this activity as its
 * LeaderBoardView, by calling loadLeaders. A failure anywhere in setup is caught and logged, so
 * later steps, the presenter included, are skipped.
 */
package com.pelviza.cashmonk.Activities;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.data.LeaderBoardPresenter;
import app.network.api.LeaderBoardView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelviza.cashmonk.R;

public class LeaderBoardActivity extends AppCompatActivity implements LeaderBoardView {

        public Toolbar toolbar;
        public RecyclerView recyclerView;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            try {
                   setContentView(R.layout.activity_leader_board);
                   toolbar = findViewById(R.id.toolbar);
                   toolbar.setTitle("");
                   setSupportActionBar(toolbar);
                   toolbar.setNavigationIcon(R.drawable.ic_back_red);
                   toolbar.setNavigationOnClickListener( new View.OnClickListener() { @Override public void onClick(View v) { onBackPressed(); }} );
                   // The Theme overload of getColor needs API 23, so API 21–22 fall back to the
                   // older call. Older devices keep their default status bar colour.
                   if (Build.VERSION.SDK_INT >= 23)getWindow().setStatusBarColor(getResources().getColor(R.color.darkerBlue, getTheme()));else if (Build.VERSION.SDK_INT >= 21)getWindow().setStatusBarColor(getResources().getColor(R.color.darkerBlue));
                   recyclerView = findViewById(R.id.recyclerViewCard);
                   //Presenter
                   new LeaderBoardPresenter(this).loadLeaders();
            }catch (Exception e){
                   e.printStackTrace();
                   Log.e("testing", "onCreate: "+e);
            }
       }

}
