package org.cynelio.nazmapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FavoriteTest extends ServiceTestBase {

    Favorite favorites() throws Exception {
        answers.put(API + "get_fav.php?device_id=dev42", "{\"nazm\":[{\"id\":\"7\",\"name\":\"Hamd\","
                + "\"poet\":\"Zafar\",\"streaming_url\":\"http://media.example/7.mp3\",\"download_url\":"
                + "\"http://media.example/7.zip\"},{\"id\":\"9\",\"name\":\"Dua\",\"poet\":\"Mahmood\","
                + "\"streaming_url\":\"http://media.example/9.mp3\",\"download_url\":\"http://media.example/9.zip\"}]}");
        return open(tap(open(new Intent(RuntimeEnvironment.getApplication(), second_page.class)), R.id.favorites));
    }

    @Test
    public void favoritesListThisDevicesNazmsAndPlayTheTappedOne() throws Exception {
        Favorite screen = favorites();
        ListView list = screen.findViewById(R.id.list);

        assertEquals(R.drawable.favorites, banner(screen));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Hamd / Zafar", texts(list, 0, R.id.email));
        assertEquals("Dua / Mahmood", texts(list, 1, R.id.email));
        touch(list, 1);
        assertEquals("http://media.example/9.mp3", shadowOf(screen).getNextStartedActivity().getStringExtra("strems"));
    }

    @Test
    public void downloadIconQueuesItsRowsDownload() throws Exception {
        Favorite screen = favorites();
        ListView list = screen.findViewById(R.id.list);

        list.getChildAt(1).findViewById(R.id.img_download).performClick();
        DownloadManager downloads = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor queued = downloads.query(new DownloadManager.Query());
        assertEquals(1, queued.getCount());
        queued.moveToFirst();
        assertEquals("http://media.example/9.zip",
                queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)));
    }
}
