/*
 * Shows video entries page by page. onCreate starts a fetch of page 1. Each GetContacts run
 * requests get_video for its page, appends the "video" array's ids, names, tags and URLs to shared
 * lists, and binds a new YouAdapter over all of them. A single footer holding a load-more button
 * and a spinner is added once. Each finished run points the button at a new task for the next
 * page.
 */
package org.cynelio.nazmapp;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Youtube extends AppCompatActivity {
    ArrayList<HashMap<String, String>> contactList;
    JSONArray contacts = null;
    ListView lv;
    ArrayList<String> url;
    ArrayList<String> tag;
    ArrayList<String> name;
    ArrayList<String> ids;
    ActionBar actionBar;
    private ProgressDialog pDialog;

    /**
     * Inflated once per screen and reused by its later fetches.
     */
    private View footerView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.json_parshing);

        actionBar = getSupportActionBar();

        assert actionBar != null;
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        //image
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.video_nazams));

        contactList = new ArrayList<>();

        lv = findViewById(R.id.lv);

        // Calling async task to get json
        new	GetContacts().execute(1);

    }
    private class GetContacts extends AsyncTask<Integer, Void, Void> {
        private YouAdapter adapter;
        /**
         * This belongs to each task instance. It defaults to 1 and is overwritten by the page
         * passed to execute; for example, execute(3) fetches page 3 and sets the button up for
         * page 4.
         */
        private int currentPage = 1;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(Youtube.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

            // This an example how to add a footer button
            if(footerView==null){
                footerView = getLayoutInflater().inflate(R.layout.load_more_footer, null);
            }

        }

        @Override
        protected Void doInBackground(Integer... page) {
            // Creating service handler class instance
            ServiceHandler sh = new ServiceHandler();

            if(page.length > 0) {
                currentPage = page[0];
            }
            // Only page 1 resets the lists. From page 2 on, new entries are appended, so the
            // rebuilt adapter shows every page loaded so far.
            if(currentPage == 1) {
                // Remove any previous data ----
                ids = new ArrayList<String>();
                name = new ArrayList<String>();
                tag = new ArrayList<String>();
                url = new ArrayList<String>();

            }

            // Making a request to url and getting response
            String apiUrl = "http://nazm-service.example/nazm/api/get_video.php?refresh=0&page="+currentPage;
            String jsonStr = sh.makeServiceCall(apiUrl, 1);

            Log.d("Response: ", "> " + jsonStr);

            // On a null response nothing is appended, but onPostExecute still rebinds and moves
            // the button on. For example, if page 2 fails, the next tap requests page 3.
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Getting JSON Array node
                    contacts = jsonObj.getJSONArray("video");

                    // looping through All Contacts
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);

                        ids.add(c.getString("id"));
                        name.add(c.getString("name"));
                        tag.add(c.getString("tag"));
                        url.add(c.getString("url"));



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
            // Show the load more button again
            setButtonBusy(false);

            // A new adapter is built over the same shared lists after every page, so the whole
            // list is bound again.
            adapter = new YouAdapter(Youtube.this,R.layout.listyou,name,url,tag,ids);
            lv.setAdapter(adapter);
            // Add View to ListView ---------------
            if(lv.getFooterViewsCount()==0){
                lv.addFooterView(footerView);
            }

            // Add a click listener ---------------
            Button btnLoadMore = footerView.findViewById(R.id.btnLoadMore);
            // Copied into a final local so the click handler starts the page after the one this
            // task loaded.
            final int page = currentPage + 1;
            btnLoadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Swaps the button for the spinner so it can't be tapped again mid-fetch. The
                    // new task's onPostExecute swaps them back.
                    setButtonBusy(true);
                    new GetContacts().execute(page);
                }
            });

        }

        /**
         * Switches between the load-more button and the pbSearch spinner in the shared footer, so
         * exactly one of the two is visible.
         */
        private void setButtonBusy(boolean isBusy) {
            Button btnLoadMore = footerView.findViewById(R.id.btnLoadMore);
            ProgressBar progress = footerView.findViewById(R.id.pbSearch);
            btnLoadMore.setVisibility(isBusy ? View.GONE : View.VISIBLE);
            progress.setVisibility(isBusy ? View.VISIBLE : View.GONE);
        }


    }
}
