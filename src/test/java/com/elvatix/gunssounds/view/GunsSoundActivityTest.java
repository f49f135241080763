/*
 * Robolectric tests for the main screen, each starting from a fresh GunsSoundActivity built in
 * setUp. The helpers act as a user would: they select spinner rows and click views or dialog
 * buttons, then idle the main looper so listeners and posted work have run. Results are read from
 * the weapon label, the picture's background resource, preferences, shadow media players, the
 * latest alert dialog and the next started intent. Spinner positions index the 99 weapons joined
 * in category order: 0 to 24 are assault rifles, 25 to 31 sub-machine guns, and 83 to 98 the other
 * guns.
 */
package com.elvatix.gunssounds.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elvatix.gunssounds.R;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GunsSoundActivityTest {
    /**
     * The controller is kept so a test can drive the lifecycle further, as the destroy() call does
     * when it checks that players are released.
     */
    private ActivityController<GunsSoundActivity> controller;
    private GunsSoundActivity activity;
    private Spinner spinner;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The package's launch intent is passed as the starting intent, and setup() carries the
        // activity through create, start and resume.
        controller = Robolectric.buildActivity(GunsSoundActivity.class, launch).setup();
        activity = controller.get();
        spinner = activity.findViewById(R.id.guns_spinner);
    }

    private String[] array(int id) {
        return activity.getResources().getStringArray(id);
    }

    private String label() {
        return ((TextView) activity.findViewById(R.id.weaponNameLabel)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The idle lets the spinner's selection callback run before the test reads the screen.
     */
    private void select(int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CharSequence lastMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
    }

    private void pressDialogButton(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The test tells which weapon is shown by the drawable resource that the picture view's
     * background was created from.
     */
    private int shownPicture() {
        return shadowOf(((ImageView) activity.findViewById(R.id.gunsButton)).getBackground()).getCreatedFromResId();
    }

    @Test
    public void startShowsAllWeaponsWithTheFirstOneSelected() {
        // 99 is the sum of the category sizes 25, 7, 9, 21, 9, 4, 8 and 16.
        assertEquals(99, spinner.getAdapter().getCount());
        assertEquals(array(R.array.assault_rifle_names)[0], label());
        assertEquals(R.drawable.aa12, shownPicture());
        // The banner slot is inflated as the ad SDK's AdView class.
        assertTrue(activity.findViewById(R.id.adView_GA) instanceof AdView);
    }

    @Test
    public void aSecondMainScreenStillListsEachWeaponOnce() {
        // A second instance in the same process must also list 99 entries, so building the list
        // must not add to entries left over from the first screen.
        GunsSoundActivity second = Robolectric.buildActivity(GunsSoundActivity.class).setup().get();
        assertEquals(99, ((Spinner) second.findViewById(R.id.guns_spinner)).getAdapter().getCount());
    }

    @Test
    public void holdingThePicturePlaysItsSoundOnALoopUntilReleased() {
        List<MediaPlayer> players = new ArrayList<>();
        // Each source gets a 200 ms clip with no preparation delay, so shadow players can load raw
        // sounds. Created players are collected in order.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Position 1 is the second assault rifle, whose sound is the raw resource acr_ringtone.
        select(1);
        View picture = activity.findViewById(R.id.gunsButton);

        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        MediaPlayer player = players.get(0);
        assertEquals(R.raw.acr_ringtone, shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());

        // A release leaves the sound playing to its end but drops the loop.
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertFalse(player.isLooping());

        // A new press ends the previous player before the next one is created, and a cancel stops
        // looping like a release. Destroying the activity ends the player still held.
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        assertFalse(players.get(1).isLooping());
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
    }

    @Test
    public void pickingInTheSpinnerUpdatesPictureNameFavouriteAndDropDownRows() {
        // The flag is stored under FAVORITE_GUN_SOUND plus the position, in the activity's private
        // preferences. It is set before the selection, so the checkbox state must be read from the
        // preferences.
        activity.getPreferences(Context.MODE_PRIVATE).edit().putBoolean("FAVORITE_GUN_SOUND2", true).apply();
        select(2);
        assertEquals(array(R.array.assault_rifle_names)[2], label());
        assertEquals(R.drawable.ak47, shownPicture());
        assertTrue(((CheckBox) activity.findViewById(R.id.favoriteButton)).isChecked());

        // Each drop-down row shows the name and icon of its own weapon. Only the selected row, 2
        // here, gets the enabled radio background.
        for (int row : new int[]{1, 2}) {
            View view = spinner.getAdapter().getDropDownView(row, null, spinner);
            assertEquals(array(R.array.assault_rifle_names)[row], ((TextView) view.findViewById(R.id.weaponName)).getText().toString());
            assertEquals(row == 1 ? R.drawable.acr : R.drawable.ak47,
                    shadowOf(((ImageView) view.findViewById(R.id.weaponIcon)).getDrawable()).getCreatedFromResId());
            assertEquals(row == 2 ? R.drawable.radio_button_enable : R.drawable.radio_button_disable,
                    shadowOf(view.findViewById(R.id.weaponActive).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void pickingACategoryFillsTheSpinnerWithItsWeaponsFromTheFirstAndNextWrapsWithinIt() {
        ListView categories = activity.findViewById(R.id.weaponTypeList);
        assertEquals(9, categories.getAdapter().getCount());
        // Position 7 is selected first to show that picking a category resets the selection to 0
        // instead of keeping it.
        select(7);
        // The category list has 9 rows, and row 2 holds the 7 sub-machine guns. The clicked view
        // is null, so the listener must work from the position alone.
        categories.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();

        String[] subMachineGuns = array(R.array.sub_machine_gun_names);
        assertEquals(7, spinner.getAdapter().getCount());
        assertEquals(0, spinner.getSelectedItemPosition());
        assertEquals(subMachineGuns[0], label());
        // Only the picked category's row carries a marker drawable. Row 0 is checked as an
        // unmarked example.
        ImageView marker = categories.getAdapter().getView(2, null, categories).findViewById(R.id.weaponTypeMarker);
        assertNotNull(marker.getDrawable());
        ImageView unmarked = categories.getAdapter().getView(0, null, categories).findViewById(R.id.weaponTypeMarker);
        assertNull(unmarked.getDrawable());

        // While the category is active, next from its last entry, index 6, wraps to its first
        // entry. Previous from there wraps back to 6, and neither step leaves the 7 sub-machine
        // guns.
        select(6);
        click(R.id.nextButton);
        assertEquals(subMachineGuns[0], label());
        click(R.id.previoasButton);
        assertEquals(subMachineGuns[6], label());
    }

    @Test
    public void previousAndNextWrapAroundAllWeapons() {
        // Previous from position 0 wraps to 98, the last of the other guns, and next from 98
        // returns to 0.
        click(R.id.previoasButton);
        String[] etc = array(R.array.etc_gun_names);
        assertEquals(etc[etc.length - 1], label());
        assertEquals(98, spinner.getSelectedItemPosition());
        click(R.id.nextButton);
        assertEquals(array(R.array.assault_rifle_names)[0], label());
    }

    @Test
    public void favouriteBoxStoresAndClearsTheFlagOfTheSelectedIndex() {
        select(3);
        SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
        // The first click writes true and the second writes false. Reading back with a default of
        // true proves the key is stored as false rather than removed.
        click(R.id.favoriteButton);
        assertTrue(preferences.getBoolean("FAVORITE_GUN_SOUND3", false));
        click(R.id.favoriteButton);
        assertFalse(preferences.getBoolean("FAVORITE_GUN_SOUND3", true));
    }

    @Test
    public void infoShowsTheSelectedWeaponsDescription() {
        // Position 25 is the first sub-machine gun, since 25 assault rifles come before it. Its
        // description is the string p90.
        select(25);
        click(R.id.weaponInfoButton);
        assertEquals(activity.getString(R.string.p90), lastMessage());
    }

    @Test
    public void shareOffersAnEmailWithTheAppsLink() {
        // The share button goes through Mailer. The started intent is the chooser, which wraps the
        // ACTION_SEND mail in EXTRA_INTENT, and the mail text carries the store link built from
        // the package name.
        click(R.id.sharedButton);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.elvatix.gunssounds"));
    }

    @Test
    public void likeItDialogOkOpensTheStorePage() {
        click(R.id.likeItButton);
        assertEquals(activity.getString(R.string.like_it_dialog_label), lastMessage());
        // The positive button opens the store page through a market URI for this package.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.elvatix.gunssounds", nextStarted().getDataString());
    }

    @Test
    public void starOpensTheFavouritesWithTheStoredKeysOrSaysTheListIsEmpty() {
        // With no stored flags, the star button shows the empty-list dialog and starts nothing.
        click(R.id.starActivity);
        assertEquals(activity.getString(R.string.empty_favorite_list), lastMessage());
        assertNull(nextStarted());

        // Only keys whose flag is true are passed, so key 4, stored as false, must be left out of
        // the array.
        activity.getPreferences(Context.MODE_PRIVATE).edit()
                .putBoolean("FAVORITE_GUN_SOUND3", true).putBoolean("FAVORITE_GUN_SOUND4", false).apply();
        click(R.id.starActivity);
        Intent intent = nextStarted();
        assertEquals(FavoriteActivity.class.getName(), intent.getComponent().getClassName());
        assertArrayEquals(new String[]{"FAVORITE_GUN_SOUND3"}, intent.getStringArrayExtra(GunsSoundActivity.PASS_WEAPON_LIST_KEY));
    }

    @Test
    public void backKeyAsksBeforeClosing() {
        // Each back press shows a new dialog, and getLatestAlertDialog picks it up. Negative
        // leaves the screen open, neutral opens the store page, and positive finishes the
        // activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(activity.getString(R.string.close_dialog_label), lastMessage());
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pressDialogButton(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("market://details?id=com.elvatix.gunssounds", nextStarted().getDataString());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuOpensTheStorePages() {
        // Menu items are clicked through the shadow: more_apps opens the developer page over
        // https, and like_it opens the market URI.
        shadowOf(activity).clickMenuItem(R.id.more_apps);
        assertTrue(nextStarted().getDataString().startsWith("https://play.google.com/store/apps/developer"));
        shadowOf(activity).clickMenuItem(R.id.like_it);
        assertEquals("market://details?id=com.elvatix.gunssounds", nextStarted().getDataString());
    }

    @Test
    public void menuSaveStoresTheSoundAsARingtoneNamedAfterTheWeapon() throws Exception {
        // Saving at position 2 copies raw ak47 byte for byte into the public ringtones folder as
        // the weapon name plus .wav. The path goes to the media scanner, and a dialog reports the
        // name with the {fileName} placeholder replaced.
        select(2);
        shadowOf(activity).clickMenuItem(R.id.save);

        String name = array(R.array.assault_rifle_names)[2];
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES), name + ".wav");
        try (InputStream sound = activity.getResources().openRawResource(R.raw.ak47)) {
            assertArrayEquals(sound.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
        assertTrue(lastMessage().toString().contains(name));
        assertFalse(lastMessage().toString().contains("{fileName}"));
    }

    @Test
    public void aSaveThatCannotWriteShowsNoDialog() throws Exception {
        String name = array(R.array.assault_rifle_names)[0];
        // A directory is made at the exact path the file would take, so opening the output stream
        // fails, SaveRingtoneUtil.saveAs returns false, and no dialog may appear. mkdirs returning
        // true also shows that nothing was there before.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES), name + ".wav").mkdirs());

        shadowOf(activity).clickMenuItem(R.id.save);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
