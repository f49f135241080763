/*
 * Supplies the shotgun category as parallel, index-aligned tables: a picture and a sound resource
 * per weapon are held statically, while names, icons and descriptions are loaded from the
 * activity's resources in the constructor. A caller picks an index from 0 to weaponsAmt()-1 and
 * reads that same index from each table. weaponsAmt counts only the picture table, which holds 8
 * entries here. toString gives the category key, and getSelectImageId gives the picture for
 * choosing the category.
 */
package com.elvatix.gunssounds.weapon;

import android.app.Activity;
import android.content.res.TypedArray;

import com.elvatix.gunssounds.R;

public class ShotGuns implements IWeaponContainer {
    private static final String TYPE_NAME = "shot_guns";
    private static final int WEAPON_TYPE_SELECT = R.drawable.weapon_type_shot_gun;
    /**
     * Entry i here, entry i of WEAPON_SOUNDS_SRC_ID and entry i of the descriptions all describe
     * one weapon, so adding or reordering one means changing all three alike.
     */
    private static final int[] WEAPON_SRC_ID = new int[]{R.drawable.bm4, R.drawable.m1300,
            R.drawable.mm500, R.drawable.shotgun2_j, R.drawable.m1_j, R.drawable.mauser_98k, R.drawable.m3,
            R.drawable.m870};
    private static final int[] WEAPON_SOUNDS_SRC_ID = new int[]{R.raw.bm4_ringtone, R.raw.m1300_ringtone,
            R.raw.mm500_ringtone, R.raw.shotgun, R.raw.m1, R.raw.mauser_98k, R.raw.m3_ringtone,
            R.raw.m870_ringtone};

    private final String[] weaponsNames;
    private final TypedArray iconsId;
    private String[] weaponsDescriptions;

    public ShotGuns(Activity activity) {
        weaponsNames = activity.getResources().getStringArray(R.array.shot_gun_names);
        iconsId = activity.getResources().obtainTypedArray(R.array.shot_gun_icons);
        weaponsDescriptions = new String[]{activity.getResources().getString(R.string.shotgun_bm4),
                activity.getResources().getString(R.string.shotgun_m1300),
                activity.getResources().getString(R.string.shotgun_mm_500),
                activity.getResources().getString(R.string.shotgun),
                activity.getResources().getString(R.string.m1),
                activity.getResources().getString(R.string.mauser_98k),
                activity.getResources().getString(R.string.shotgun_m3),
                activity.getResources().getString(R.string.m_870)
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
    public int getIconsIdRes(int id, int defValue){
        // Reads index id from the icon array loaded in the constructor; if that index holds no
        // resource, defValue comes back instead.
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
