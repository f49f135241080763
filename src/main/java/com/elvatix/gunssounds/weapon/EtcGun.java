/*
 * Defines a mixed category of 16 launchers, grenades and other weapons using the same
 * parallel-array layout as the other categories. Drawables and sounds are shared static arrays.
 * The constructor pulls the names, icon TypedArray and descriptions from the activity's resources,
 * so the category needs a live Activity to exist. Any index from 0 to weaponsAmt()-1 selects one
 * weapon consistently across the getters.
 */
package com.elvatix.gunssounds.weapon;

import android.app.Activity;
import android.content.res.TypedArray;

import com.elvatix.gunssounds.R;

public class EtcGun implements IWeaponContainer {

    private static final String TYPE_NAME = "grenade_and_etc";
    /**
     * Sixteen background drawables; weaponsAmt reports this length.
     */
    private static final int[] WEAPON_SRC_ID = {
            R.drawable.m32, R.drawable.bazooka, R.drawable.rpg, R.drawable.m20_super_bazooka,
            R.drawable.fp45_liberator, R.drawable.grenade_rgd_5, R.drawable.grenade_m_15, R.drawable.grenade_f_1,
            R.drawable.grenade_rog_97, R.drawable.grenade_rg_42, R.drawable.grenade_an_m_14, R.drawable.m84_stan_grenade,
            R.drawable.bomb, R.drawable.ma5d, R.drawable.sniper_rifle_m392, R.drawable.z_180_close_combat
    };
    /**
     * Sixteen sounds aligned with WEAPON_SRC_ID; the file names differ from the drawable names in
     * places, so alignment rests on position alone.
     */
    private static final int[] WEAPON_SOUNDS_SRC_ID = {
            R.raw.m32, R.raw.bazooka, R.raw.rpg72, R.raw.m20_super_bazooka_ringtone, R.raw.fp45_liberator_ringtone,
            R.raw.grenade_rgd_5, R.raw.grenade_m_15, R.raw.grenade_f_1, R.raw.grenade_rog_97, R.raw.grenade_rg_42,
            R.raw.grenade_an_m_14, R.raw.m84_stan_grenade_ringtone, R.raw.bombdrop, R.raw.ma5d, R.raw.sniper_rifle_m392,
            R.raw.z_180_close_combat
    };
    private final static int WEAPON_TYPE_SELECT = R.drawable.weapon_type_etc;

    private final String[] weaponsNames;
    private final TypedArray iconsId;
    private final String[] weaponsDescriptions;

    /**
     * The order of the icon and name resource arrays has to match the static arrays here.
     */
    public EtcGun(Activity activity) {
        weaponsNames = activity.getResources().getStringArray(R.array.etc_gun_names);
        iconsId = activity.getResources().obtainTypedArray(R.array.etc_gun_icons);
        // Descriptions follow the WEAPON_SRC_ID order, one per entry.
        weaponsDescriptions = new String[]{
                activity.getResources().getString(R.string.m_32),
                activity.getResources().getString(R.string.bazooka),
                activity.getResources().getString(R.string.rpg),
                activity.getResources().getString(R.string.m20_super_bazooka),
                activity.getResources().getString(R.string.fp_45_liberator),
                activity.getResources().getString(R.string.grenade_rgd_5),
                activity.getResources().getString(R.string.grenade_m_15),
                activity.getResources().getString(R.string.grenade_f_1),
                activity.getResources().getString(R.string.grenade_rog_97),
                activity.getResources().getString(R.string.grenade_rg_42),
                activity.getResources().getString(R.string.grenade_an_m_14),
                activity.getResources().getString(R.string.stan_grenade_m84),
                activity.getResources().getString(R.string.bomb),
                activity.getResources().getString(R.string.mad5),
                activity.getResources().getString(R.string.m392),
                activity.getResources().getString(R.string.z_180)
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
        // The returned key is fixed per category and does not depend on locale.
        return TYPE_NAME;
    }
}
