/*
 * Defines the automatic pistol category as 21 weapons kept in index-aligned arrays. The background
 * drawables and sound resources are static and shared by all instances. The localized names, the
 * icon TypedArray and the description strings are loaded from the given activity's resources in
 * the constructor. Every getter returns its stored array or looks up a position in it, so index i
 * means the same pistol across all of them.
 */
package com.elvatix.gunssounds.weapon;

import android.app.Activity;
import android.content.res.TypedArray;

import com.elvatix.gunssounds.R;

public class AutomaticPistols implements IWeaponContainer {

    private static final String TYPE_NAME = "automatic_pistols";
    /**
     * Background drawables; their length drives weaponsAmt, and their order is the reference order
     * for the sounds and descriptions.
     */
    private static final int[] WEAPON_SRC_ID = {
            R.drawable.fn_five_seven_n_usg, R.drawable.colt_delta_elite, R.drawable.cze_cz75, R.drawable.dd_bren_ten,
            R.drawable.magpul_fmg9, R.drawable.remington_derringer, R.drawable.beretta_m9, R.drawable.colt,
            R.drawable.desert, R.drawable.glock_j, R.drawable.mauser_c96, R.drawable.tlumik_j,
            R.drawable.fn_browning_hi_power, R.drawable.glock_g18c, R.drawable.glock_g19, R.drawable.glock_g26,
            R.drawable.m93_r, R.drawable.m1911, R.drawable.m1910, R.drawable.p99, R.drawable.ppk
    };
    /**
     * Twenty-one sounds matching WEAPON_SRC_ID position by position; a mismatch would play one
     * weapon's sound under another's image.
     */
    private static final int[] WEAPON_SOUNDS_SRC_ID = {
            R.raw.fn_five_seven_n_usg_ringtone, R.raw.colt_delta_elite_ringtone, R.raw.cze_cz75_ringtone,
            R.raw.dd_bren_ten_ringtone, R.raw.magpul_fmg9_ringtone, R.raw.remington_derringer_ringtone,
            R.raw.beretta, R.raw.colt_45, R.raw.desert, R.raw.glock, R.raw.mauser_c96, R.raw.tlumik_j_ringtone,
            R.raw.fn_browning_hi_power_ringtone, R.raw.glock_g18c_ringtone, R.raw.glock_g19_ringtone,
            R.raw.glock_g26_ringtone, R.raw.m93_r_ringtone, R.raw.m1911_ringtone, R.raw.m1910_ringtone,
            R.raw.p99_ringtone, R.raw.ppk_ringtone
    };
    private static final int WEAPON_TYPE_SELECT = R.drawable.weapon_type_automatic_pistol;
    private final String[] weaponsNames;
    private final TypedArray iconsId;
    private final String[] weaponsDescriptions;

    /**
     * The name and icon arrays must list the pistols in the same sequence as the static arrays,
     * since nothing here checks the order.
     */
    public AutomaticPistols(Activity activity) {
        weaponsNames = activity.getResources().getStringArray(R.array.auto_pistols_names);
        iconsId = activity.getResources().obtainTypedArray(R.array.auto_pistols_icons);
        // Resolved once at construction, so a later locale change is not reflected until a new
        // instance is created.
        weaponsDescriptions = new String[]{
                activity.getResources().getString(R.string.fn_75_n_usg),
                activity.getResources().getString(R.string.colt_delta_elite),
                activity.getResources().getString(R.string.cze_cz_75),
                activity.getResources().getString(R.string.dd_bren_ten),
                activity.getResources().getString(R.string.magpul_fmg9),
                activity.getResources().getString(R.string.remington_derringer),
                activity.getResources().getString(R.string.beretta_m9),
                activity.getResources().getString(R.string.colt_m1911),
                activity.getResources().getString(R.string.desert_eagle_50),
                activity.getResources().getString(R.string.glock_g17),
                activity.getResources().getString(R.string.mauser_c96),
                activity.getResources().getString(R.string.silencer),
                activity.getResources().getString(R.string.fn_browning_hi_power),
                activity.getResources().getString(R.string.glock_g18c),
                activity.getResources().getString(R.string.glock_g19),
                activity.getResources().getString(R.string.glock_g26),
                activity.getResources().getString(R.string.m_93_r),
                activity.getResources().getString(R.string.m_1911),
                activity.getResources().getString(R.string.m_1910),
                activity.getResources().getString(R.string.p_99),
                activity.getResources().getString(R.string.ppk)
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
