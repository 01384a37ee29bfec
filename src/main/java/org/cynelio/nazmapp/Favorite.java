/*
 * Shows the favorites saved for this device. onCreate sets up the action bar and the list, then
 * starts a background task. The task fetches get_fav with the device's ANDROID_ID, parses the
 * "nazm" array into parallel lists, and on the UI thread hands them to a DataFavAdapter. Tapping a
 * row opens video_streaming with that row's streaming URL, read from the streams list the task
 * filled.
 */
package org.cynelio.nazmapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Favorite extends AppCompatActivity {
    ArrayList<HashMap<String, String>> contactList;
    JSONArray contacts = null;
    ListView lv;
    ArrayList<String> name;
    ArrayList<String> streams;
    ArrayList<String> poet;
    ArrayList<String> downloads;
    ActionBar actionBar;
    ArrayList<String> ids;
    private ProgressDialog pDialog;

    // JSON Node names
    private static final String TAG_NAME = "name";
    private static final String TAG_POET = "poet";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jsonpar);
        actionBar = getSupportActionBar();

        assert actionBar != null;
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);

        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.favorites));
        contactList = new ArrayList<>();
        lv = findViewById(R.id.list);

        // Listview on item click listener
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // position indexes streams, which lines up with the adapter's rows because both are
            // filled in the same loop. Note that the adapter itself is given the download URLs,
            // not the stream URLs.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent i=new Intent(getApplicationContext(),video_streaming.class);
                i.putExtra("strems", streams.get(position));
                startActivity(i);
            }

        });

        // Calling async task to get json
        new	GetContacts().execute();

    }
    /**
     * Runs the fetch off the UI thread. onPreExecute shows a dialog, doInBackground fills the
     * lists, and onPostExecute dismisses the dialog and binds the adapter.
     */
    private class GetContacts extends AsyncTask<Void, Void, Void> {
        private DataFavAdapter adapter;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(Favorite.this);
            pDialog.setMessage("Please wait...");
            // The dialog can't be cancelled, so the screen stays blocked until onPostExecute
            // dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Creating service handler class instance
            ServiceHandler sh = new ServiceHandler();
            // These lists are recreated on each run, so a repeated fetch starts empty.
            // contactList, by contrast, is created once in onCreate and keeps growing.
            streams = new ArrayList<>();
            name = new ArrayList<>();
            poet = new ArrayList<>();
            downloads = new ArrayList<>();
            ids = new ArrayList<String>();
            // This is the same ANDROID_ID that DataAdapter sends when adding a favorite, so the
            // server returns what this device added.
            String id = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            System.out.println("unique"+id);
            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall("http://nazm-service.example/nazm/api/get_fav.php?device_id="+id, 1);

            Log.d("Response: ", "> " + jsonStr);

            // A null response leaves every list empty, and the adapter then shows no rows.
            if (jsonStr != null) {
                // Each field is added in turn, so a missing key partway through an entry stops the
                // loop with the lists at unequal lengths. For example, if streaming_url is absent,
                // name and poet each get one more entry than streams.
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Getting JSON Array node
                    contacts = jsonObj.getJSONArray("nazm");

                    // looping through All Contacts
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);

                        name.add(c.getString("name"));
                        poet.add(c.getString("poet"));
                        streams.add(c.getString("streaming_url"));
                        downloads.add(c.getString("download_url"));
                        ids.add(c.getString("id"));
                        System.out.println("streams"+streams);



                        // tmp hashmap for single contact
                        HashMap<String, String> contact = new HashMap<>();

                        // adding each child node to HashMap key => value
                        contact.put(TAG_NAME, c.getString(TAG_NAME));
                        contact.put(TAG_POET, c.getString(TAG_POET));

                        // adding contact to contact list
                        contactList.add(contact);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Log.e("ServiceHandler", "Couldn't get any data from the url");
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog
            if (pDialog.isShowing())
                pDialog.dismiss();
            /**
             * Updating parsed JSON data into ListView
             * */

            adapter = new DataFavAdapter(Favorite.this,R.layout.list_item1,poet,name,downloads,ids);
            // This runs on the UI thread, after doInBackground has finished writing the lists.
            lv.setAdapter(adapter);


        }


    }
}
