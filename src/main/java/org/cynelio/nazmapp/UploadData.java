package org.cynelio.nazmapp;

import android.content.Context;
import android.os.AsyncTask;

/**
 * GETs the URL it is run with and hands the reply to response. A failed call hands on nothing.
 */
public class UploadData extends AsyncTask<String, Void, String> {
    public UploadListener response;

    public UploadData(Context context) {
    }

    @Override
    protected String doInBackground(String... urls) {
        return new ServiceHandler().makeServiceCall(urls[0], 1);
    }

    @Override
    protected void onPostExecute(String result) {
        if (result != null)
            response.processFinish(result);
    }
}
