package org.cynelio.nazmapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class YoutubeTest extends ServiceTestBase {

    static String page(int first, int last) {
        StringBuilder videos = new StringBuilder();
        for (int i = first; i <= last; i++) {
            videos.append(i == first ? "" : ",").append("{\"id\":\"").append(i).append("\",\"name\":\"Video ")
                    .append(i).append("\",\"tag\":\"tag").append(i).append("\",\"url\":\"http://media.example/v")
                    .append(i).append("\"}");
        }
        return "{\"video\":[" + videos + "]}";
    }

    @Test
    public void videosPageByPageAndOpenTheTappedOne() throws Exception {
        answers.put(API + "get_video.php?refresh=0&page=1", page(1, 2));
        answers.put(API + "get_video.php?refresh=0&page=2", page(3, 3));
        Youtube screen = open(tap(open(new Intent(RuntimeEnvironment.getApplication(), second_page.class)),
                R.id.vidio_najams));
        ListView list = screen.findViewById(R.id.lv);

        assertEquals(R.drawable.video_nazams, banner(screen));
        assertEquals("Video 2 / tag2", texts(list, 1, R.id.tag));
        screen.findViewById(R.id.btnLoadMore).performClick();
        idle();
        assertEquals(3, list.getAdapter().getCount() - list.getFooterViewsCount());
        assertEquals("Video 3 / tag3", texts(list, 2, R.id.tag));

        touch(list, 2);
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://media.example/v3", view.getDataString());
    }

    @Test
    public void videosScreenOpensAgainAfterGoingBack() throws Exception {
        answers.put(API + "get_video.php?refresh=0&page=1", page(1, 1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Youtube.class);
        ActivityController<Youtube> first = Robolectric.buildActivity(Youtube.class, intent).setup();
        idle();
        first.pause().stop().destroy();

        Youtube second = open(intent);
        ListView list = second.findViewById(R.id.lv);
        assertEquals(1, list.getFooterViewsCount());
        // The footer is the second screen's own, not one that keeps the destroyed screen alive.
        assertSame(second, second.findViewById(R.id.btnLoadMore).getContext());
        assertEquals("Video 1 / tag1", texts(list, 0, R.id.tag));
    }
}
