/*
 * Cycles through the user's favourite weapons, which arrive as preference-key strings in the
 * launching intent. Each string ends in an index into the combined weapon arrays taken from the
 * all-weapons container. Previous and next wrap around the favourites list, and each change copies
 * that weapon's name, background, sound id and description into the view and into fields. The
 * touch handler and the info button read those fields later. Holding the gun button plays the
 * sound in a loop, and releasing it lets the current shot finish. The screen also shows a banner
 * ad, and leaving it may show an interstitial ad.
 */
package com.elvatix.gunssounds.view;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.elvatix.gunssounds.R;
import com.elvatix.gunssounds.dialogs.CustomAlertDialogBuilder;
import com.elvatix.gunssounds.weapon.AllWeapons;
import com.elvatix.gunssounds.weapon.AssaultRifles;
import com.elvatix.gunssounds.weapon.AutomaticPistols;
import com.elvatix.gunssounds.weapon.EtcGun;
import com.elvatix.gunssounds.weapon.IWeaponContainer;
import com.elvatix.gunssounds.weapon.MachineGuns;
import com.elvatix.gunssounds.weapon.RevolverPistols;
import com.elvatix.gunssounds.weapon.ShotGuns;
import com.elvatix.gunssounds.weapon.SniperRifles;
import com.elvatix.gunssounds.weapon.SubMachineGuns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class FavoriteActivity extends Activity {
    private static final String TAG = FavoriteActivity.class.getName();
    /**
     * Each entry is the favourite preference key prefix followed by a weapon index.
     */
    private String[] collectedFavoriteWeapons;
    private Random random = new Random();
    /**
     * At most one player exists at a time; stopPlayer releases it before it is replaced or the
     * screen closes.
     */
    private MediaPlayer mPlayer;
    private int selectedWeaponNumber;
    private ImageView gunsButton;
    /**
     * soundId and weaponInfo are written by updateWeaponButton and read later by the touch handler
     * and the info button.
     */
    private int soundId;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private CustomAlertDialogBuilder oneButtonOkDialog;
    private CustomAlertDialogBuilder weaponInfoDialog;
    private int[] weaponBackgroundsRes;
    private int[] weaponSoundsSrcId;
    private String[] weaponsDescription;
    private String[] weaponsNames;
    private String weaponInfo;
    private TextView gunsName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite_weapons);
        collectedFavoriteWeapons = getIntent().getStringArrayExtra(GunsSoundActivity.PASS_WEAPON_LIST_KEY);
        Log.d(TAG, "List of favorite weapons: " + Arrays.asList(collectedFavoriteWeapons));
        oneButtonOkDialog = new CustomAlertDialogBuilder(this, true, true);
        weaponInfoDialog = new CustomAlertDialogBuilder(this, true, true);

        // initBottomButtons reads the favourites length, so it must run after the intent extra is
        // loaded above.
        initTopMenuButtons();
        initBottomButtons();

        gunsName = findViewById(R.id.weaponNameLabel);
        gunsButton = findViewById(R.id.gunsButton);
        gunsButton.setOnTouchListener((view, event) -> {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Returning true on ACTION_DOWN is needed to receive the later UP and CANCEL
                    // events of the same gesture.
                    playShotRingtone();
                    return true;
                }
                // Turning looping off on release or cancel lets the current shot finish instead of
                // cutting it off.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    if (mPlayer != null) {
                        mPlayer.setLooping(false);
                    }
                    return true;
                }
            }
            return false;
        });

        // Default selection
        selectedWeaponNumber = 0;

        // All weapons
        ArrayList<IWeaponContainer> myWeapons = new ArrayList<>();
        myWeapons.add(new AssaultRifles(this));
        myWeapons.add(new SubMachineGuns(this));
        myWeapons.add(new SniperRifles(this));
        myWeapons.add(new AutomaticPistols(this));
        myWeapons.add(new RevolverPistols(this));
        myWeapons.add(new MachineGuns(this));
        myWeapons.add(new ShotGuns(this));
        myWeapons.add(new EtcGun(this));
        // The combined container is inserted at index 0, and its arrays are the ones the favourite
        // indices refer to.
        myWeapons.add(0, new AllWeapons(myWeapons));

        weaponsNames = myWeapons.get(0).getWeaponsNames();
        weaponsDescription = myWeapons.get(0).getWeaponsDescriptions();
        weaponSoundsSrcId = myWeapons.get(0).getWeaponSoundsId();
        weaponBackgroundsRes = myWeapons.get(0).getWeaponBackgroundsResId();

        // Runs only after the four arrays are loaded, because updateWeaponButton indexes into
        // them.
        updateWeaponActivity(selectedWeaponNumber);

        // Init ads
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView_FA);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(FavoriteActivity.this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            AdRequest adRequestInterstitial = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequestInterstitial);
        }
    }

    private void initTopMenuButtons() {
        Button weaponInfoButton = findViewById(R.id.weaponInfoButton);
        Button backButton = findViewById(R.id.backToGunsActivity);

        weaponInfoButton.setOnClickListener(view -> {
            weaponInfoDialog.build(weaponInfo);
            weaponInfoDialog.show();
        });

        backButton.setOnClickListener(view -> {
            stopPlayer();
            // nextInt(2) yields 0 or 1, so the interstitial is attempted on about half of the back
            // presses.
            if (random.nextInt(2) == 1) {
                showInterstitialAd();
            }
            finish();
        });
    }

    private void showInterstitialAd() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d(TAG, "The interstitial wasn't loaded yet.");
        }
    }

    private void initBottomButtons() {
        Button previousButton = findViewById(R.id.previoasButton);
        Button nextButton = findViewById(R.id.nextButton);
        // Captured once, because the favourites list does not change while this screen is open.
        final int LENGTH = collectedFavoriteWeapons.length;

        previousButton.setOnClickListener(view -> {
            // Wraps backwards: with LENGTH 3, position 0 becomes 2 and position 2 becomes 1.
            int prevWeaponPos = (((selectedWeaponNumber - 1) < 0) ? LENGTH - 1 : (selectedWeaponNumber - 1)) % LENGTH;
            selectedWeaponNumber = prevWeaponPos;
            updateWeaponActivity(prevWeaponPos);
        });

        nextButton.setOnClickListener(view -> {
            // Wraps forwards: with LENGTH 3, position 2 becomes 0.
            int nextWeaponPos = ((selectedWeaponNumber + 1) % LENGTH);
            selectedWeaponNumber = nextWeaponPos;
            updateWeaponActivity(nextWeaponPos);
        });
    }

    private void updateWeaponActivity(int selectedWeaponNumber) {
        String fullIdWeapon = collectedFavoriteWeapons[selectedWeaponNumber];
        try {
            // Everything after the preference key prefix is parsed as the weapon index. A parse
            // failure or an out-of-range index lands in the catch and shows the error dialog.
            int nextWeaponId = Integer.parseInt(fullIdWeapon.substring(GunsSoundActivity.FAVORITE_GUN_KEY.length()));
            // For example, an entry made of the prefix followed by 12 shows index 12 of the
            // combined arrays.
            updateWeaponButton(nextWeaponId);
        } catch (Exception e) {
            Log.e(TAG, "Calculate nextWeaponId fail: " + e);
            oneButtonOkDialog.build(getString(R.string.error_favorite_list));
            oneButtonOkDialog.show();
        }
    }

    /**
     * All four arrays share one index, so an index outside any of them throws and is handled by
     * the caller's catch.
     */
    private void updateWeaponButton(int weaponId) {
        weaponInfo = weaponsDescription[weaponId];
        soundId = weaponSoundsSrcId[weaponId];
        gunsButton.setBackgroundResource(weaponBackgroundsRes[weaponId]);
        gunsName.setText(weaponsNames[weaponId]);
    }

    private void playShotRingtone() {
        try {
            // Stops and releases any previous player before a new one is created on each press.
            stopPlayer();

            // MediaPlayer.create returns null when the player cannot be created, which the check
            // below handles.
            mPlayer = MediaPlayer.create(this, soundId);

            if (mPlayer != null) {
                mPlayer.setLooping(true);
                mPlayer.start();
            }
        } catch (Exception e) {
        }
    }

    /**
     * stop is called only while playing, but release always runs, and the field is nulled so that
     * later checks skip the released player.
     */
    private void stopPlayer() {
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Releases the banner ad and the sound player.
     */
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        stopPlayer();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
