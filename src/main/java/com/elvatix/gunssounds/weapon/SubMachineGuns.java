/*
 * Supplies the sub-machine gun category: seven weapons, each with a static picture and sound
 * resource and with a name, icon and description read from the activity's resources at
 * construction. Every table is indexed the same way, so one index selects one weapon across all
 * getters. getSelectImageId returns the category's own picture, and toString returns its key.
 */
package com.elvatix.gunssounds.weapon;

import android.app.Activity;
import android.content.res.TypedArray;

import com.elvatix.gunssounds.R;

public class SubMachineGuns implements IWeaponContainer {
    private static final String TYPE_NAME = "sub_machine_guns";
    private static final int WEAPON_TYPE_SELECT = R.drawable.weapon_type_submachinegun;
    /**
     * Index-aligned with WEAPON_SOUNDS_SRC_ID and the description array; for example, index 0
     * pairs R.drawable.p90 with R.raw.p90.
     */
    private static final int[] WEAPON_SRC_ID = new int[]{R.drawable.p90, R.drawable.uzi_j,
            R.drawable.mp5, R.drawable.mp7, R.drawable.h_and_k_mp5k, R.drawable.mac10, R.drawable.ump_45};
    private static final int[] WEAPON_SOUNDS_SRC_ID = new int[]{R.raw.p90, R.raw.uzi,
            R.raw.mp5ringtone, R.raw.mp7ringtone, R.raw.h_and_k_mp5k_ringtone, R.raw.mac10_ringtone,
            R.raw.ump_45_ringtone};

    private final String[] weaponsNames;
    private final TypedArray iconsId;
    private String[] weaponsDescriptions;

    public SubMachineGuns(Activity activity) {
        weaponsNames = activity.getResources().getStringArray(R.array.sub_machine_gun_names);
        iconsId = activity.getResources().obtainTypedArray(R.array.sub_machine_gun_icons);
        weaponsDescriptions = new String[] {activity.getResources().getString(R.string.p90),
                activity.getResources().getString(R.string.uzi),
                activity.getResources().getString(R.string.mp5),
                activity.getResources().getString(R.string.mp7),
                activity.getResources().getString(R.string.hk_mp5_k),
                activity.getResources().getString(R.string.mac_10),
                activity.getResources().getString(R.string.ump_45)};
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
    public int getIconsIdRes(int id, int defValue){
        // Falls back to defValue when the loaded icon array has no resource at index id.
        return iconsId.getResourceId(id, defValue);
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
        // The count comes from the picture table alone, giving 7, so 6 is the last valid index;
        // the lengths of the name and icon arrays are not consulted.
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
