/*
 * Lists the poems of one category. The launching intent's "count" extra picks the category: it
 * sets the action bar background for values 1 to 11, and it is sent as category_id to get_nazm. A
 * background task parses the "nazm" array into parallel lists of names, poets, stream URLs and
 * ids, then binds them to a DataAdapter. DataAdapter forwards row taps to this screen's item click
 * listener, which opens video_streaming.
 */
package org.cynelio.nazmapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Json_parshings extends AppCompatActivity {
    ArrayList<HashMap<String, String>> contactList;
    JSONArray contacts = null;
    ListView lv;
    ArrayList<String> name;
    ArrayList<String> poet;
    ArrayList<String> streams;
    ArrayList<String> ids;
    ActionBar actionBar;
    private ProgressDialog pDialog;

    // JSON Node names
    private static final String TAG_ROW = "nazm";
    /**
     * The category as text, read from the intent. It is kept as a field because doInBackground
     * builds the request URL from it.
     */
    String count;
    private static final String TAG_NAME = "name";
    private static final String TAG_POET = "poet";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.json_parshing);

        actionBar = getSupportActionBar();

        // Assertions are normally disabled at runtime on Android, so a missing action bar would
        // instead fail at the next line with a NullPointerException.
        assert actionBar != null;
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);

        Intent i=getIntent();
        // getExtras() returns null when the intent carries no extras, so the caller must supply
        // "count".
        count=i.getExtras().getString("count");
        System.out.println("now "+count);
        // TextUtils.equals accepts a null count without throwing. Any value outside "1" to "11",
        // such as "12" or null, leaves the default background, but that value is still sent as
        // category_id.
        if (TextUtils.equals(count, "1")){
            System.out.println("Count = 1");
            actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.durs_samin));

        }else if (TextUtils.equals(count, "2")){
            actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.kalame_mehmood));
            System.out.println("Count = 2");
        }else if (TextUtils.equals(count, "3")){
            actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.kalame_tahir));
            System.out.println("Count = 3");
        }else if (TextUtils.equals(count, "4")){
            actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.dure_adan));
            System.out.println("Count = 4");
        }else if (TextUtils.equals(count, "5")){
            actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.bukhare_dil));
            System.out.println("Count = 5");
        }else if (TextUtils.equals(count, "6")){
            actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.hadhratmirza_sahabzadi));
            System.out.println("Count = 6");
        }else if (TextUtils.equals(count, "7")){
            actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.yeh_zindagi_hai_humari));
            System.out.println("Count = 7");
        }else if (TextUtils.equals(count, "8")){
            actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.saqib_zervi));
            System.out.println("Count = 8");
        }else if (TextUtils.equals(count, "9")){
            actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.mubarak_ahmad_zafar));
            System.out.println("Count = 9");
        }else if (TextUtils.equals(count, "10")){
            actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.jameel_ur_rehman));
            System.out.println("Count = 10");
        }else if (TextUtils.equals(count, "11")){
            actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.miscellaneous));
            System.out.println("Count = 11");
        }

        contactList = new ArrayList<>();

        lv = findViewById(R.id.lv);
        // Listview on item click listener
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Reached through DataAdapter's row-click forwarding. It toasts, then opens
            // video_streaming with the row's stream URL.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Toast.makeText(getApplicationContext(), "onitem click", Toast.LENGTH_LONG).show();
                Intent i=new Intent(getApplicationContext(),video_streaming.class);
                i.putExtra("strems", streams.get(position));
                startActivity(i);
            }

        });

        // Calling async task to get json
        new	GetContacts().execute();

    }
    /**
     * Same three-step flow as in Favorite: the dialog is shown, the lists are filled in the
     * background, then the dialog is dismissed and the adapter bound on the UI thread.
     */
    private class GetContacts extends AsyncTask<Void, Void, Void> {
        private DataAdapter adapter;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(Json_parshings.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Creating service handler class instance
            ServiceHandler sh = new ServiceHandler();
            // The lists are recreated per run, so each fetch replaces the previous results.
            streams=new ArrayList<>();
            name=new ArrayList<>();
            poet=new ArrayList<>();
            ids=new ArrayList<String>();

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall("http://nazm-service.example/nazm/api/get_nazm.php?category_id="+count, 1);

            Log.d("Response: ", "> " + jsonStr);

            // A null response keeps the fresh empty lists, so the screen ends up with no rows.
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Getting JSON Array node
                    contacts = jsonObj.getJSONArray("nazm");

                    // looping through All Contacts
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);

                        // Each entry needs name, poet, streaming_url and id. A missing key throws,
                        // which ends the loop but keeps the entries added before it.
                        name.add(c.getString("name"));
                        poet.add(c.getString("poet"));
                        streams.add(c.getString("streaming_url"));
                        ids.add(c.getString("id"));
                        System.out.println("poets"+poet);

                        // tmp hashmap for single contact
                        HashMap<String, String> contact = new HashMap<>();

                        // adding each child node to HashMap key => value
                        contact.put(TAG_NAME, c.getString(TAG_NAME));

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
            adapter =new DataAdapter(Json_parshings.this,R.layout.list_item,poet,name,streams,ids);
            // Rows use the list_item layout that DataAdapter inflates itself. The layout id passed
            // to its constructor only reaches ArrayAdapter.
            lv.setAdapter(adapter);


        }


    }
}
