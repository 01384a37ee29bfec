/*
 * Screen that shows the new_videos layout under an action bar with no home icon or title, using
 * the new_nazams image as the bar's background.
 */
package org.cynelio.nazmapp;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

public class New_videos extends AppCompatActivity {

    ActionBar actionBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_videos);
        actionBar = getSupportActionBar();

        assert actionBar != null;
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);

        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.new_nazams));
    }
}
