/*
 * Supplies the sniper rifle category as index-aligned tables of picture, sound, name, icon and
 * description for each weapon. Pictures and sounds are fixed static resource ids. Names, icons and
 * descriptions are read from the activity's resources when the object is constructed, so an
 * instance is usable only after that. Callers use indexes from 0 to weaponsAmt()-1, which here is
 * 0 to 8. toString returns the category key.
 */
package com.elvatix.gunssounds.weapon;

import android.app.Activity;
import android.content.res.TypedArray;

import com.elvatix.gunssounds.R;

public class SniperRifles implements IWeaponContainer {
    private static final String TYPE_NAME = "sniper_rifles";
    private static final int WEAPON_TYPE_SELECT = R.drawable.weapon_type_sniper_rifle;
    /**
     * Nine pictures; position i must match position i of WEAPON_SOUNDS_SRC_ID and of the
     * descriptions, e.g. index 2 pairs R.drawable.barrett with R.raw.barrett.
     */
    private static final int[] WEAPON_SRC_ID = new int[]{R.drawable.svd, R.drawable.vintorez,
            R.drawable.barrett, R.drawable.ai_l96a1, R.drawable.barrett_m82_a1,
            R.drawable.remington_m24, R.drawable.barrett_50_cal, R.drawable.fal, R.drawable.intervention};
    private static final int[] WEAPON_SOUNDS_SRC_ID = new int[]{R.raw.t_svd_shot, R.raw.wpn_vintorezfire,
            R.raw.barrett, R.raw.ai_l96a1_ringtone, R.raw.barrett_m82_a1_ringtone,
            R.raw.remington_m24_ringtone, R.raw.barrett50_cal, R.raw.fn_fal, R.raw.intervention_rapidfire};

    private final String[] weaponsNames;
    private final TypedArray iconsId;
    private String[] weaponsDescriptions;

    public SniperRifles(Activity activity) {
        weaponsNames = activity.getResources().getStringArray(R.array.sniper_rifle_names);
        iconsId = activity.getResources().obtainTypedArray(R.array.sniper_rifle_icons);
        // Descriptions are built one string at a time, in the same order as the static tables, so
        // index i of this array describes picture i.
        weaponsDescriptions = new String[]{activity.getResources().getString(R.string.svd_6w1),
                activity.getResources().getString(R.string.vintorez),
                activity.getResources().getString(R.string.barrett_m82),
                activity.getResources().getString(R.string.ai_l96a1),
                activity.getResources().getString(R.string.barrett_m82a1),
                activity.getResources().getString(R.string.remington_m24),
                activity.getResources().getString(R.string.barrett_m50),
                activity.getResources().getString(R.string.fn_fal),
                activity.getResources().getString(R.string.intervention)};
    }

    @Override
    public int[] getWeaponSoundsId() {
        // Hands out the shared static array itself, so a write through the returned array changes
        // it for every instance.
        return WEAPON_SOUNDS_SRC_ID;
    }

    @Override
    public int[] getWeaponBackgroundsResId() {
        return WEAPON_SRC_ID;
    }

    @Override
    public int getIconsIdRes(int id, int defValue){
        // Delegates to the loaded TypedArray, which returns defValue when index id has no
        // resource.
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
