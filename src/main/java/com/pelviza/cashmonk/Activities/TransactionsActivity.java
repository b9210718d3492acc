/*
 * Sets up a toolbar with a back arrow, colors the status bar and finds the list. It then builds a
 * TransactionsPresenter with this screen and the passed user id, and asks it to load at once; the
 * presenter is not kept in a field.
 */
package com.pelviza.cashmonk.Activities;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.data.TransactionsPresenter;
import app.network.api.TransactionsView;

import com.pelviza.cashmonk.R;

/**
 * Shows one user's transactions, for the String id passed as "useridtrans". The presenter receives
 * this activity as its TransactionsView.
 */
public class TransactionsActivity extends AppCompatActivity implements TransactionsView {

       public Toolbar toolbar;
       public RecyclerView transactionList;

       @Override
       public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            try{
                   setContentView(R.layout.activity_transactions);
                   toolbar = findViewById(R.id.toolbar);
                   toolbar.setTitle("");
                   setSupportActionBar(toolbar);
                   toolbar.setNavigationIcon(R.drawable.ic_back);
                   toolbar.setNavigationOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { onBackPressed(); } });
                   // API 23 and up use the theme-aware color lookup and API 21 and 22 the older
                   // one. Earlier versions keep the theme's status bar color, since the setter
                   // only exists from API 21.
                   if (Build.VERSION.SDK_INT >= 23)getWindow().setStatusBarColor(getResources().getColor(R.color.darkerBlue, getTheme()));else if (Build.VERSION.SDK_INT >= 21)getWindow().setStatusBarColor(getResources().getColor(R.color.darkerBlue));
                   // The list is assigned before the presenter below is built and told to load.
                   // The user id is the raw "useridtrans" extra, which is null when the intent
                   // lacks it.
                   transactionList = findViewById(R.id.recyclerViewCard);

                   //Presenter
                   new TransactionsPresenter(this, getIntent().getStringExtra("useridtrans")).loadTransactions();

            }catch (Exception e){
                   // A failure anywhere in setup, including the presenter's start, is only logged.
                   e.printStackTrace();
                   Log.e("testing", "onCreate: "+e);
            }
       }

}
