/*
 * Robolectric tests that drive the favourites screen from outside. Each test starts it with an
 * intent whose favourite keys sit under GunsSoundActivity.PASS_WEAPON_LIST_KEY, then clicks or
 * touches its views. The expected labels come from the per-category name arrays, because a key's
 * number indexes the joined weapon list. The last test checks the stun screen's back button.
 */
package com.elvatix.gunssounds.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elvatix.gunssounds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {

    /**
     * setup() creates, starts and resumes the activity, so its views exist before any test touches
     * them.
     */
    private static FavoriteActivity open(String... keys) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FavoriteActivity.class)
                .putExtra(GunsSoundActivity.PASS_WEAPON_LIST_KEY, keys);
        return Robolectric.buildActivity(FavoriteActivity.class, intent).setup().get();
    }

    private static String label(Activity activity) {
        return ((TextView) activity.findViewById(R.id.weaponNameLabel)).getText().toString();
    }

    private static String name(Activity activity, int arrayId, int index) {
        return activity.getResources().getStringArray(arrayId)[index];
    }

    /**
     * Idling the main looper after the click runs whatever the handler posted, such as a dialog,
     * so the next assertion sees its effect.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stepsThroughTheFavouritesPlaysShowsInfoAndGoesBack() {
        // Key numbers index the joined list of 99 weapons. 3 is the fourth assault rifle. 30 is 25
        // assault rifles plus 5, so the sixth sub-machine gun. 98 is 83 plus 15, so the last of
        // the other guns. Previous from the first key wraps to the last.
        FavoriteActivity activity = open("FAVORITE_GUN_SOUND3", "FAVORITE_GUN_SOUND30", "FAVORITE_GUN_SOUND98");
        assertEquals(name(activity, R.array.assault_rifle_names, 3), label(activity));
        click(activity, R.id.nextButton);
        assertEquals(name(activity, R.array.sub_machine_gun_names, 5), label(activity));
        click(activity, R.id.previoasButton);
        click(activity, R.id.previoasButton);
        assertEquals(name(activity, R.array.etc_gun_names, 15), label(activity));
        click(activity, R.id.nextButton);
        assertEquals(name(activity, R.array.assault_rifle_names, 3), label(activity));

        List<MediaPlayer> players = new ArrayList<>();
        // Every source gets a 200 ms clip that is ready at once, so the shadow players can load
        // raw sounds. The listener collects the players in creation order.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        View picture = activity.findViewById(R.id.gunsButton);
        // A press starts a looping player on the sound of the fourth assault rifle. A release
        // keeps it playing without the loop. The next press ends that player before a new one
        // starts, and a cancel drops the loop like a release.
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(R.raw.ak_47_2, shadowOf(players.get(0)).getSourceResId());
        assertTrue(players.get(0).isLooping());
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(players.get(0).isPlaying() && !players.get(0).isLooping());
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        assertFalse(players.get(1).isLooping());

        click(activity, R.id.weaponInfoButton);
        assertEquals(activity.getString(R.string.ak_47_2), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // Leaving must both finish the screen and end the player still held.
        click(activity, R.id.backToGunsActivity);
        assertTrue(activity.isFinishing());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
    }

    @Test
    public void anEntryThatIsNotAFavouriteKeyShowsTheErrorDialog() {
        // A key with no number after the prefix maps to no weapon, and the screen shows the error
        // dialog instead.
        FavoriteActivity activity = open("FAVORITE_GUN_SOUND_X");
        assertEquals(activity.getString(R.string.error_favorite_list), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void stunScreenButtonFinishesIt() {
        StunActivity activity = Robolectric.buildActivity(StunActivity.class).setup().get();
        click(activity, R.id.backToGunsActivity);
        assertTrue(activity.isFinishing());
    }
}
