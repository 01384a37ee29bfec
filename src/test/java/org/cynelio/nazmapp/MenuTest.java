package org.cynelio.nazmapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MenuTest extends ServiceTestBase {

    @Test
    public void launcherShowsTheMenuAndEachButtonOpensItsScreen() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("org.cynelio.nazmapp");
        AppCompatActivity menu = open(launch);

        TextView title = (TextView) menu.getSupportActionBar().getCustomView();
        assertEquals("Nazm", title.getText().toString());
        ViewGroup buttons = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        buttons = (ViewGroup) buttons.getChildAt(0);
        assertEquals(15, buttons.getChildCount());
        for (int i = 0; i < 15; i++) {
            Button button = (Button) buttons.getChildAt(i);
            assertTrue(button.getText().length() > 0);
            button.performClick();
            Intent started = shadowOf(menu).getNextStartedActivity();
            if (i < 11) {
                assertEquals(Json_parshings.class.getName(), started.getComponent().getClassName());
                assertEquals(String.valueOf(i + 1), started.getStringExtra("count"));
            } else if (i == 13) {
                assertNull(started);
            } else {
                Class<?> screen = i == 11 ? New_videos.class : i == 12 ? Youtube.class : Favorite.class;
                assertEquals(screen.getName(), started.getComponent().getClassName());
            }
        }
    }

    @Test
    public void newNazmsScreenShowsItsBanner() throws Exception {
        New_videos screen = open(tap(open(new Intent(RuntimeEnvironment.getApplication(), second_page.class)),
                R.id.new_najaams));
        assertEquals(R.drawable.new_nazams, banner(screen));
    }
}
