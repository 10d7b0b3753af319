package com.evvenix.qmcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static com.evvenix.qmcs.HeroInfoActivityTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.evvenix.qmcs.ui.game.activity.HeroInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class HeroSkillFragmentTest {

    private static ViewGroup player(View page) {
        return page.findViewById(R.id.hero_skill_vedio);
    }

    private static ShadowVideoView video(View page) {
        return shadowOf((VideoView) player(page).getChildAt(0));
    }

    private static View cover(View page) {
        return player(page).getChildAt(1);
    }

    @Test
    public void firstSkillPlaysOnRequestAndOtherSkillsSwitchThePlayer() {
        HeroInfoActivity activity = HeroInfoActivityTest.start("1");
        View page = HeroInfoActivityTest.page(activity, 1);
        LinearLayout icons = page.findViewById(R.id.hero_skill_layout);
        assertEquals(3, icons.getChildCount());
        assertEquals("裂地", text(page, R.id.hero_skill_name));
        assertEquals(View.VISIBLE, player(page).getVisibility());
        assertNotNull(((ImageView) cover(page)).getDrawable());

        cover(page).performClick();
        assertEquals(View.GONE, cover(page).getVisibility());
        assertEquals("http://video.example.com/skills/1-1.mp4", video(page).getVideoURIString());
        assertEquals(ShadowVideoView.START, video(page).getCurrentVideoState());

        // leaving the page pauses the video
        HeroInfoActivityTest.page(activity, 3);
        assertEquals(ShadowVideoView.PAUSE, video(page).getCurrentVideoState());

        // a skill without a video hides the player
        icons.getChildAt(1).performClick();
        assertEquals("铁壁", text(page, R.id.hero_skill_name));
        assertEquals(View.GONE, player(page).getVisibility());

        // another skill with a video resets the player to it
        icons.getChildAt(2).performClick();
        assertEquals("山崩：对前方敌人造成伤害，冷却10秒。", text(page, R.id.hero_skill_desc));
        assertEquals(View.VISIBLE, player(page).getVisibility());
        assertEquals(View.VISIBLE, cover(page).getVisibility());
        assertEquals(ShadowVideoView.STOP, video(page).getCurrentVideoState());
        cover(page).performClick();
        assertEquals("http://video.example.com/skills/1-3.mp4", video(page).getVideoURIString());
    }

    @Test
    public void withoutNetworkAPlayRequestOnlyShowsTheToast() {
        HeroInfoActivity activity = HeroInfoActivityTest.start("2");
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        View page = HeroInfoActivityTest.page(activity, 1);
        cover(page).performClick();
        assertEquals(activity.getString(R.string.hero_net_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, cover(page).getVisibility());
        assertNull(video(page).getVideoURIString());
    }
}
