/*
 * Helper that fills an action bar with the inflated action_bar layout, stretched to match the bar,
 * and switches the bar to show that custom view.
 */
package org.cynelio.nazmapp;

import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;

public class Actionbar_Activity{

	 public static void customTitle(LayoutInflater inflater, ActionBar actionBar) {

    View titleLayout = inflater.inflate(R.layout.action_bar, null); 
    actionBar.setCustomView(titleLayout,new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, 
    		ActionBar.LayoutParams.MATCH_PARENT)); 
    // Passing only DISPLAY_SHOW_CUSTOM clears the other display flags, such as title and home.
    actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM); 
    actionBar.setDisplayShowCustomEnabled(true); 

}
}
