/*
 * Defines the machine gun category: four weapons whose drawable, sound, name, description and icon
 * share the same index. The static drawable and sound arrays are shared by all instances. Names,
 * icons and descriptions are loaded from the activity's resources at construction, and the getters
 * return the stored arrays unchanged.
 */
package com.elvatix.gunssounds.weapon;

import android.app.Activity;
import android.content.res.TypedArray;

import com.elvatix.gunssounds.R;

public class MachineGuns implements IWeaponContainer {

    private static final String TYPE_NAME = "machine_guns";
    /**
     * Four backgrounds; weaponsAmt returns this length.
     */
    private static final int[] WEAPON_SRC_ID = {
            R.drawable.m60, R.drawable.minigun_j, R.drawable.browning_m2hb, R.drawable.fn_m249_minimi
    };
    /**
     * Sounds in the same order as WEAPON_SRC_ID.
     */
    private static final int[] WEAPON_SOUNDS_SRC_ID = {
            R.raw.m60, R.raw.minigun,R.raw.browning_m2hb_ringtone, R.raw.fn_m249_minimi_ringtone
    };
    private static final int WEAPON_TYPE_SELECT = R.drawable.weapon_type_machinegun;
    private final String[] weaponsNames;
    private final TypedArray iconsId;
    private final String[] weaponsDescriptions;

    /**
     * The name and icon resource arrays must follow the same four-item order.
     */
    public MachineGuns(Activity activity) {
        weaponsNames = activity.getResources().getStringArray(R.array.machine_gun_names);
        iconsId = activity.getResources().obtainTypedArray(R.array.machine_gun_icons);
        weaponsDescriptions = new String[]{
                activity.getResources().getString(R.string.m60),
                activity.getResources().getString(R.string.minigun),
                activity.getResources().getString(R.string.browning_m2hb),
                activity.getResources().getString(R.string.fn_m249_minimi),
        };
    }

    @Override
    public int[] getWeaponSoundsId() {
        return WEAPON_SOUNDS_SRC_ID;
    }

    @Override
    public int[] getWeaponBackgroundsResId() {
        return WEAPON_SRC_ID;
    }

    @Override
    public int getIconsIdRes(int i, int defaultValue) {
        return iconsId.getResourceId(i, defaultValue);
    }

    @Override
    public String[] getWeaponsNames() {
        return weaponsNames;
    }

    @Override
    public String[] getWeaponsDescriptions() {
        return weaponsDescriptions;
    }

    @Override
    public int weaponsAmt() {
        return WEAPON_SRC_ID.length;
    }

    @Override
    public int getSelectImageId() {
        return WEAPON_TYPE_SELECT;
    }

    @Override
    public String toString() {
        return TYPE_NAME;
    }
}
