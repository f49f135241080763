/*
 * Defines the revolver category as nine weapons in index-aligned arrays. Drawables and sounds are
 * static and shared. The constructor reads names, the icon TypedArray and descriptions from the
 * activity's resources, so index i maps to one revolver across every getter. Arrays are returned
 * by reference, so external writes are visible to all users.
 */
package com.elvatix.gunssounds.weapon;

import android.app.Activity;
import android.content.res.TypedArray;

import com.elvatix.gunssounds.R;

public class RevolverPistols implements IWeaponContainer {

    private static final String TYPE_NAME = "revolver_pistols";
    /**
     * Nine background drawables that set both the weapon order and the count weaponsAmt reports.
     */
    private static final int[] WEAPON_SRC_ID = {
            R.drawable.sw_500, R.drawable.colt_python, R.drawable.colt_detective_spl, R.drawable.s_and_w_m10_m_and_p,
            R.drawable.s_and_w_m29, R.drawable.s_and_w_m36, R.drawable.new_nambu_60, R.drawable.ragingbull,
            R.drawable.rsr
    };
    /**
     * Nine sounds matched to WEAPON_SRC_ID by position.
     */
    private static final int[] WEAPON_SOUNDS_SRC_ID = {
            R.raw.sw_500, R.raw.colt_python, R.raw.colt_detective_spl_ringtone, R.raw.s_and_w_m10_m_and_p_ringtone,
            R.raw.s_and_w_m29_ringtone, R.raw.s_and_w_m36_ringtone,R.raw.new_nambu_60_ringtone,R.raw.ragingbull_ringtone,
            R.raw.rsr_ringtone
    };
    private static final int WEAPON_TYPE_SELECT = R.drawable.weapon_type_revolver;
    private final String[] weaponsNames;
    private final TypedArray iconsId;
    private String[] weaponsDescriptions;
    /**
     * Names and icons come from resource arrays that must keep the same revolver order as the
     * static arrays.
     */
    public RevolverPistols(Activity activity) {
        weaponsNames =  activity.getResources().getStringArray(R.array.revolvers_names);
        iconsId = activity.getResources().obtainTypedArray(R.array.revolvers_icons);
        // Description strings are read in WEAPON_SRC_ID order, one per revolver.
        weaponsDescriptions = new String[]{
                activity.getResources().getString(R.string.sw_500),
                activity.getResources().getString(R.string.colt_python),
                activity.getResources().getString(R.string.colt_detective_spl),
                activity.getResources().getString(R.string.sw_m10_mp),
                activity.getResources().getString(R.string.sw_m29),
                activity.getResources().getString(R.string.sw_m36),
                activity.getResources().getString(R.string.new_nambu_60),
                activity.getResources().getString(R.string.raging_bull),
                activity.getResources().getString(R.string.rsr)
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
