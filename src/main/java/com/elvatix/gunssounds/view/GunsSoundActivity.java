/*
 * Runs the main screen of a weapon-sound app: a category list, a spinner and previous/next buttons
 * pick a weapon, and holding the large image button plays that weapon's sound on loop. Each
 * category is an IWeaponContainer whose arrays of names, descriptions, sound ids and backgrounds
 * buildWeaponLayout copies into fields, and every other handler indexes those arrays with
 * selectedWeaponNumber. Favorites are stored as booleans in the activity's private preferences,
 * keyed by FAVORITE_GUN_KEY plus the index, and the star button sends the keys that are true to
 * FavoriteActivity. A banner and an interstitial ad are loaded in onCreate, and the interstitial
 * may appear after repeated weapon changes.
 */
package com.elvatix.gunssounds.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.elvatix.gunssounds.Mailer;
import com.elvatix.gunssounds.R;
import com.elvatix.gunssounds.SaveRingtoneUtil;
import com.elvatix.gunssounds.adapters.MyAdapter;
import com.elvatix.gunssounds.adapters.WeaponTypeAdapter;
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
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class GunsSoundActivity extends Activity {

	private static final String TAG = GunsSoundActivity.class.getSimpleName();
	/**
	 * Extra key under which the star button passes the array of favorite preference keys to
	 * FavoriteActivity.
	 */
	public static final String PASS_WEAPON_LIST_KEY = "KEY_1";
	/**
	 * Prefix of each favorite flag; the weapon index is appended, e.g. index 3 gives
	 * FAVORITE_GUN_SOUND3. The index is relative to the current category, so index 3 of every
	 * category shares one key.
	 */
	public static final String FAVORITE_GUN_KEY = "FAVORITE_GUN_SOUND";
	/**
	 * Built once and reused for every launch; likeIt and moreApps ignore any exception
	 * startActivity throws, such as when no activity can handle the intent.
	 */
	private static final Intent LIKE_IT_INTENT = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.elvatix.gunssounds"));
	private static final Intent MORE_APPS_INTENT = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));

	private Spinner gunsSelectorSpinner;
	private TextView gunsName;
	private ImageView gunsButton;
	private CheckBox favoriteButton;
	/**
	 * Current sound player or null; only playShotRingtone assigns a new one, and stopPlayer
	 * releases and clears it.
	 */
	private MediaPlayer mPlayer;

	/**
	 * Parallel arrays copied from the selected category; the same position in each describes one
	 * weapon.
	 */
	private String[] weaponsNames;
	private String[] weaponsDescription;
	private int[] weaponSoundsSrcId;
	private int[] weaponBackgroundsRes;
	/**
	 * Description of the shown weapon, refreshed by updateWeaponButton and read by the info
	 * button.
	 */
	private String weaponInfo;
	/**
	 * Index of the shown weapon into the parallel arrays, and also the suffix of its favorite key.
	 */
	private int selectedWeaponNumber;
	private CustomAlertDialogBuilder closeDialog;
	private CustomAlertDialogBuilder likeItDialog;
	private CustomAlertDialogBuilder weaponInfoDialog;
	private CustomAlertDialogBuilder oneButtonOkDialog;

	private Random random = new Random();
	private ArrayList<IWeaponContainer> weaponTypeContainers = new ArrayList<>();
	private SharedPreferences sharedPreferences;

	//AdMob
    private InterstitialAd mInterstitialAd;
	private AdView adMobAdView;
	/**
	 * Counts changes made with the previous/next buttons only; spinner picks do not add to it.
	 */
	private int changeWeaponCount;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getPreferences returns a file private to this activity, so the favorite flags written
        // here are read back from the same file.
        sharedPreferences = getPreferences(Context.MODE_PRIVATE);

        setContentView(R.layout.activity_weapons);

		// List order sets the rows of the category list.
		weaponTypeContainers.add(new AssaultRifles(this));
		weaponTypeContainers.add(new SubMachineGuns(this));
		weaponTypeContainers.add(new SniperRifles(this));
		weaponTypeContainers.add(new AutomaticPistols(this));
		weaponTypeContainers.add(new RevolverPistols(this));
		weaponTypeContainers.add(new MachineGuns(this));
		weaponTypeContainers.add(new ShotGuns(this));
		weaponTypeContainers.add(new EtcGun(this));
		// AllWeapons is inserted at index 0 after the others are added and is given the list
		// itself, so the remaining categories shift down by one position.
		weaponTypeContainers.add(0, new AllWeapons(weaponTypeContainers));

		changeWeaponCount = 0;
        // Starts on the first category at its first weapon.
        buildWeaponLayout(weaponTypeContainers.get(0), 0);

		ListView weaponTypeList = findViewById(R.id.weaponTypeList);
		WeaponTypeAdapter weaponTypeAdapter = new WeaponTypeAdapter(this, weaponTypeContainers);
		weaponTypeList.setAdapter(weaponTypeAdapter);
		weaponTypeList.setOnItemClickListener((parent, view, position, id) -> {
			// Keeps the current weapon index across a category switch; buildWeaponLayout falls
			// back to 0 when the new category has fewer weapons.
			buildWeaponLayout(weaponTypeContainers.get(position), selectedWeaponNumber);
			weaponTypeAdapter.notifyDataSetChanged(position);
		});

        initDialogs();
		initTopMenuButtons();
		initBottomButtons();

        gunsName = 		findViewById(R.id.weaponNameLabel);
        gunsButton = 	findViewById(R.id.gunsButton);
        favoriteButton = findViewById(R.id.favoriteButton);

        favoriteButton.setOnClickListener(v -> {
            // Writes the checkbox state under the key for the current index; apply commits in the
            // background without blocking the click.
            sharedPreferences.edit()
                    .putBoolean(FAVORITE_GUN_KEY + selectedWeaponNumber, favoriteButton.isChecked())
                    .apply();
            Log.i(TAG, "Favorite Checkbox click :" + selectedWeaponNumber + ":" + FAVORITE_GUN_KEY + ":" + favoriteButton.isChecked());
        });

        // DOWN starts a looping sound and returns true so the UP event is delivered. UP or CANCEL
        // only turns looping off, so the current playthrough still finishes instead of being cut off.
        gunsButton.setOnTouchListener((view, event) -> {
			switch (event.getAction()){
				case MotionEvent.ACTION_DOWN:
					playShotRingtone(selectedWeaponNumber);
					return true;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					if(mPlayer != null) {
						mPlayer.setLooping(false);
					}
					return true;
			}
			return false;
		});

		// AdMob GA
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
		adMobAdView = findViewById(R.id.adView_GA);

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		adMobAdView.loadAd(adRequest);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// For a freshly created ad both checks are false, so the interstitial is requested once
		// per onCreate.
		if(!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
			AdRequest adRequestInterstitial = new AdRequest.Builder()
					.build();
			mInterstitialAd.loadAd(adRequestInterstitial);
		}

		setAdsListeners();
    }

	/**
	 * The banner listener only logs each event; no listener is set on the interstitial.
	 */
	private void setAdsListeners() {
		adMobAdView.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				Log.i(TAG + "_Ads", "onAdClosed");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.i(TAG + "_Ads", "onAdFailedToLoad");
			}

			@Override
			public void onAdLeftApplication() {
				Log.i(TAG + "_Ads", "onAdLeftApplication");
			}

			@Override
			public void onAdOpened() {
				Log.i(TAG + "_Ads", "onAdOpened");
			}

			@Override
			public void onAdLoaded() {
				Log.i(TAG + "_Ads", "onAdLoaded");
			}
		});
	}

	/**
	 * Any previous sound is stopped and its player released before a new player is created. create
	 * returns null when the resource cannot be played, and any exception, such as an index outside
	 * the sound array, is swallowed.
	 */
	private void playShotRingtone(int selectedWeaponNumber) {
		try {
			stopPlayer();
			mPlayer = MediaPlayer.create(this, weaponSoundsSrcId[selectedWeaponNumber]);
			if (mPlayer != null) {
				// Looping lasts until the touch listener turns it off on release.
				mPlayer.setLooping(true);
				mPlayer.start();
			}
		} catch (Exception e){

		}
	}

	/**
	 * isPlaying is checked before stop, release runs in either case, and the field is set to null
	 * so later calls skip the player.
	 */
	private void stopPlayer() {
		if(mPlayer != null) {
			if(mPlayer.isPlaying()) {
				mPlayer.stop();
			}
			mPlayer.release();
			mPlayer = null;
		}
	}

	private void initDialogs() {
        // The two builders given a third true flag are the ones later rebuilt with a single
        // message.
        oneButtonOkDialog = new CustomAlertDialogBuilder(this, true, true);
		closeDialog = new CustomAlertDialogBuilder(this, true);
		likeItDialog = new CustomAlertDialogBuilder(this, true);
		weaponInfoDialog = new CustomAlertDialogBuilder(this, true, true);

		String closeDialogLabel = getResources().getString(R.string.close_dialog_label);
		String yesLabel = getResources().getString(R.string.yes_label);
		String likeIt = getResources().getString(R.string.like_it);
		String noLabel = getResources().getString(R.string.no_label);

		// Back-press dialog: yes closes the activity, the middle button opens the app's market
		// listing, and no dismisses the dialog.
		closeDialog.build(closeDialogLabel, yesLabel ,
				(dialog, which) -> finish(),
				likeIt,
				(dialog, which) -> likeIt(),
				noLabel,
				(dialog, which) -> dialog.cancel());

		String aboutLabel = getResources().getString(R.string.like_it_dialog_label);
		String okLabel = getResources().getString(R.string.ok_label);
		// Dismisses the dialog first, then launches the rating intent.
		likeItDialog.build(aboutLabel, okLabel,
				(dialog, which) -> {
					dialog.cancel();
					likeIt();
				});
	}

	private void initTopMenuButtons() {
		Button sharedButton = findViewById(R.id.sharedButton);
		Button weaponInfoButton = findViewById(R.id.weaponInfoButton);
		Button likeItButton = findViewById(R.id.likeItButton);
		Button starButton = findViewById(R.id.starActivity);

        sharedButton.setOnClickListener(v -> Mailer.sendMail(GunsSoundActivity.this));

		weaponInfoButton.setOnClickListener(v -> {
			// The dialog is rebuilt on each click so that it shows the description of the weapon
			// displayed now.
			weaponInfoDialog.build(weaponInfo);
			weaponInfoDialog.show();
			// nextInt(6) returns 0 to 5, so this line logs on about one click in six.
			if(random.nextInt(6) == 4)
				Log.i(TAG,"weapon info run AD");
		});

        likeItButton.setOnClickListener(v -> likeItDialog.show());

        starButton.setOnClickListener(v -> {

			Map<String, ?> allKeys = sharedPreferences.getAll();
			Set<String> keys = allKeys.keySet();
			// containsValue(true) autoboxes to Boolean.TRUE and matches any stored true value, so
			// the favorite screen opens only when at least one flag is set.
			if(allKeys.containsValue(true)){
				// The array holds preference keys such as FAVORITE_GUN_SOUND3, not weapon names.
				String[] favoriteWeapons = getFavoriteWeapons(keys).toArray(new String[0]);
				Log.i(TAG, "switch to favorite screen with active amount: " + favoriteWeapons.length);
				Intent myIntent = new Intent(this, FavoriteActivity.class);
				myIntent.putExtra(PASS_WEAPON_LIST_KEY, favoriteWeapons);

				// Sound is stopped before the new screen starts so it does not keep looping behind
				// it.
				stopPlayer();
				startActivity(myIntent);
			} else {
                oneButtonOkDialog.build(getString(R.string.empty_favorite_list));
                oneButtonOkDialog.show();
			}
		});
	}

	/**
	 * Reads all preferences again and keeps the keys whose value is a true Boolean; a stored value
	 * of another type would throw ClassCastException at the cast.
	 */
	private List<String> getFavoriteWeapons(Set<String> keys) {
		List<String> result = new ArrayList<>();

		Map<String, ?> allKeys = sharedPreferences.getAll();
		for (String key : keys) {
			Boolean isFavorite = (Boolean) allKeys.get(key);
			if(isFavorite != null && isFavorite) {
				result.add(key);
			}
		}
		return result;
	}

	/**
	 * An out-of-range index, e.g. 7 when the new category holds 5 weapons, falls back to 0. The
	 * arrays are replaced before the spinner is rebuilt around them.
	 */
	private void buildWeaponLayout(IWeaponContainer container, int position){
		if(position < 0 || position >= container.weaponsAmt()){
			position = 0;
		}

        weaponsNames = container.getWeaponsNames();
		weaponsDescription = container.getWeaponsDescriptions();
		weaponSoundsSrcId = container.getWeaponSoundsId();
		weaponBackgroundsRes = container.getWeaponBackgroundsResId();

		createTopGunsDropDown(weaponsNames, container, position);
	}

	/**
	 * A new adapter and listener are set on each call; selection changes reach onItemSelected,
	 * which updates selectedWeaponNumber and the displayed weapon.
	 */
	private void createTopGunsDropDown(final String[] gunsList, final IWeaponContainer container, final int position) {
		gunsSelectorSpinner = findViewById(R.id.guns_spinner);

		MyAdapter dataAdapter = new MyAdapter(this, android.R.layout.simple_spinner_item, gunsList, container);
		gunsSelectorSpinner.setAdapter(dataAdapter);
		gunsSelectorSpinner.setSelection(position);

        gunsSelectorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                dataAdapter.setSelectedPosition(position);
                // Stores the index that the hold-to-play, favorite and navigation handlers read.
                selectedWeaponNumber = position;
                updateWeaponButton(position);
            }
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
	}

	private void initBottomButtons(){
		/*
		 *	Weapon selector buttons
		 */
		Button previousButton = findViewById(R.id.previoasButton);
		Button nextButton = findViewById(R.id.nextButton);

		previousButton.setOnClickListener(v -> {
            // Wraps backwards: with 5 weapons and index 0, previous is -1 and becomes 4.
            int weaponAmount = weaponBackgroundsRes.length;
            int previous = selectedWeaponNumber - 1;
            if(previous < 0){
                previous = weaponAmount - 1;
            }
            selectedWeaponNumber = previous % weaponAmount;
            updateWeaponActivity(selectedWeaponNumber);
		});

		nextButton.setOnClickListener(v -> {
            // Wraps forwards: index 4 of 5 gives (4 + 1) % 5 = 0.
            selectedWeaponNumber = (selectedWeaponNumber + 1) % weaponBackgroundsRes.length;
            updateWeaponActivity(selectedWeaponNumber);
		});

		Button saveButton = findViewById(R.id.saveButton);
		// Hidden; the same save path remains reachable through the options menu item.
		saveButton.setVisibility(View.INVISIBLE);
		saveButton.setOnClickListener(v -> saveRingtone(selectedWeaponNumber));
	}

	private void updateWeaponActivity(int selectedWeaponNumber) {
		updateWeaponButton(selectedWeaponNumber);
		// Keeps the spinner in step with the buttons; a changed selection also reaches
		// onItemSelected.
		gunsSelectorSpinner.setSelection(selectedWeaponNumber);

		// The count is never reset, so the check below can pass only on the 16th button change.
		changeWeaponCount++;
		showInterstitialAd();
	}

	private void showInterstitialAd() {
		// nextInt(4) returns 0 to 3; the values 1 and 2 give a one-in-two chance.
		int randomValue = random.nextInt(4);
		Log.d(TAG,"randomValue: [" + randomValue + "]");

		// Shows the ad only on exactly the 16th change, on that chance, and only when the
		// interstitial has finished loading.
		if(changeWeaponCount == 16 && (randomValue == 1 || randomValue == 2)) {
			if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				Log.d(TAG, "The interstitial wasn't loaded yet.");
			}
		}
	}

	private void updateWeaponButton(int selectedWeaponNumber) {
		// All four arrays are read at the same index; an index past their end throws here.
		weaponInfo = weaponsDescription[selectedWeaponNumber];

		gunsButton.setBackgroundResource(weaponBackgroundsRes[selectedWeaponNumber]);

		String gunName = weaponsNames[selectedWeaponNumber];
		gunsName.setText(gunName);

		populateFavoriteStatus(selectedWeaponNumber, gunName);
	}

	private void populateFavoriteStatus(int selectedWeaponNumber, String gunName) {
		// A missing key defaults to false, so weapons never marked appear unchecked.
		boolean state = sharedPreferences.getBoolean(FAVORITE_GUN_KEY + selectedWeaponNumber, false);
		favoriteButton.setChecked(state);
		Log.d(TAG, String.format("Gun Name [%s] is favorite: [%s], weapon count: [%s]", gunName, state, changeWeaponCount));
	}

	private void saveRingtone(int position) {

		String ringtoneName = weaponsNames[position];
		// The confirmation appears only when saveAs returns true; a failed save shows no dialog.
		if(SaveRingtoneUtil.saveAs(this, ringtoneName, weaponSoundsSrcId[position])){
			try {
				String message = getResources().getString(R.string.save_message);
				// Replaces the literal {fileName} placeholder in the resource text with the weapon
				// name.
				message = message.replace("{fileName}", ringtoneName);
                oneButtonOkDialog.build(message);
                oneButtonOkDialog.show();

			} catch (Exception e) {
				Log.e(TAG, "Error save sound", e);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event, with repeat count 0, opens the close dialog and stops the
		// sound; held-key repeats are ignored.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			closeDialog.show();
			stopPlayer();
			return false;
		}
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_layout, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()){
			case R.id.more_apps:
				moreApps();
				return true;
			case R.id.like_it:
				likeIt();
				return true;
			case R.id.save:
				// Runs the same save path as the hidden save button, for the current weapon.
				saveRingtone(selectedWeaponNumber);
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	private void likeIt() {
		try {
			startActivity(LIKE_IT_INTENT);
		} catch (Exception ignored){}
	}

	private void moreApps() {
		try {
			startActivity(MORE_APPS_INTENT);
		} catch (Exception ignored){}
	}

	@Override
	protected void onDestroy() {
		// The banner is destroyed and the player released before the superclass tears down the
		// activity.
		if (adMobAdView != null) {
			adMobAdView.destroy();
		}
		stopPlayer();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The banner is paused and resumed together with the activity.
		if(adMobAdView != null)
			adMobAdView.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(adMobAdView != null)
			adMobAdView.resume();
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
