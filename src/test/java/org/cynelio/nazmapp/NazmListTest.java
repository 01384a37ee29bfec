package org.cynelio.nazmapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class NazmListTest extends ServiceTestBase {
    static final String NAZMS = "{\"nazm\":[{\"id\":\"7\",\"name\":\"Hamd\",\"poet\":\"Zafar\","
            + "\"streaming_url\":\"http://media.example/7.mp3\"},{\"id\":\"8\",\"name\":\"Naat\","
            + "\"poet\":\"Tahir\",\"streaming_url\":\"http://media.example/8.mp3\"}]}";

    /** Opens a category from the menu's button, as the user does. */
    Json_parshings category(int button) throws Exception {
        return open(tap(open(new Intent(RuntimeEnvironment.getApplication(), second_page.class)), button));
    }

    @Test
    public void categoryButtonListsItsNazmsUnderItsBanner() throws Exception {
        answers.put(API + "get_nazm.php?category_id=3", NAZMS);
        Json_parshings screen = category(R.id.kalam_tahir);

        assertEquals(R.drawable.kalame_tahir, banner(screen));
        ListView list = screen.findViewById(R.id.lv);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Hamd / Zafar", texts(list, 0, R.id.email));
        assertEquals("Naat / Tahir", texts(list, 1, R.id.email));
    }

    @Test
    public void playIconAndItemClickStreamTheirRow() throws Exception {
        answers.put(API + "get_nazm.php?category_id=1", NAZMS);
        Json_parshings screen = category(R.id.btn_dure_samin);
        ListView list = screen.findViewById(R.id.lv);

        list.getChildAt(1).findViewById(R.id.img_play).performClick();
        video_streaming player = open(shadowOf(screen).getNextStartedActivity());
        VideoView video = player.findViewById(R.id.video);
        assertEquals("http://media.example/8.mp3", shadowOf(video).getVideoURIString());

        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("http://media.example/7.mp3",
                shadowOf(screen).getNextStartedActivity().getStringExtra("strems"));
    }

    /** Taps the favorite icon of the first row and returns the toast shown, if any. */
    String markFirstFavorite(Json_parshings screen) {
        ListView list = screen.findViewById(R.id.lv);
        list.getChildAt(0).findViewById(R.id.img_favorites).performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void favoriteIconAddsOnceThenSaysAlreadyAdded() throws Exception {
        String setFav = API + "set_fav.php?device_id=dev42&nazm=7";
        answers.put(API + "get_nazm.php?category_id=1", NAZMS);
        answers.put(setFav, "{\"response\":\"success\"}");
        Json_parshings screen = category(R.id.btn_dure_samin);

        assertEquals("Added to favorite", markFirstFavorite(screen));
        answers.put(setFav, "{\"response\":\"error\"}");
        assertEquals("Already Added", markFirstFavorite(screen));
        assertEquals(2, calls.stream().filter(setFav::equals).count());
    }

    @Test
    public void unparsableOrMissingRepliesShowNothing() throws Exception {
        answers.put(API + "get_nazm.php?category_id=1", NAZMS);
        Json_parshings screen = category(R.id.btn_dure_samin);
        answers.put(API + "set_fav.php?device_id=dev42&nazm=7", "<html>busy</html>");
        assertNull(markFirstFavorite(screen));

        server.stop(0);
        assertNull(markFirstFavorite(screen));
        Json_parshings empty = category(R.id.miskulegias);
        assertEquals(0, ((ListView) empty.findViewById(R.id.lv)).getAdapter().getCount());
    }

    @Test
    public void unknownCountStillAsksForThatCategory() throws Exception {
        answers.put(API + "get_nazm.php?category_id=12", NAZMS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Json_parshings.class);
        Json_parshings screen = open(intent.putExtra("count", "12"));
        assertEquals("Naat / Tahir", texts(screen.findViewById(R.id.lv), 1, R.id.email));
    }
}
