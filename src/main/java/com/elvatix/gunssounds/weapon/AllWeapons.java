/*
 * Merges several weapon categories into one combined category by joining each category's sounds,
 * backgrounds, names, descriptions and icon ids into flat arrays. Entries keep the order of the
 * categories in the list and each category's own order inside that. All copying happens once in
 * the constructor, so later getters serve fixed arrays and never go back to the source categories.
 */
package com.elvatix.gunssounds.weapon;

import com.elvatix.gunssounds.R;

import java.util.ArrayList;

public class AllWeapons implements IWeaponContainer {

    private static final String TYPE_NAME = "all_weapons";
    private final int[] weaponSoundsId;
    private final int[] weaponBackgroundsResId;
    private final String[] weaponsNames;
    private final String[] weaponsDescriptions;
    private final int[] weaponIconsId;
    private static final int WEAPON_TYPE_SELECT = R.drawable.weapon_type_all;

    /**
     * Each of the five arrays is built on its own, so they line up by index only when every source
     * category reports the same length for all of them. For example, MachineGuns (4 entries)
     * followed by RevolverPistols (9) gives 13 entries, and combined index 4 is revolver index 0.
     * An empty list yields empty arrays.
     */
    public AllWeapons(ArrayList<IWeaponContainer> weaponTypes) {

        ArrayList<Integer> weaponSoundsTempId = new ArrayList<>();
        ArrayList<Integer> backgroundTempId = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> descriptions = new ArrayList<>();
        ArrayList<Integer> iconsId = new ArrayList<>();

        for (IWeaponContainer weapons: weaponTypes) {
            for (int i = 0; i < weapons.getWeaponSoundsId().length; i++) {
                weaponSoundsTempId.add(weapons.getWeaponSoundsId()[i]);
            }

            for (int i = 0; i < weapons.getWeaponBackgroundsResId().length; i++) {
                backgroundTempId.add(weapons.getWeaponBackgroundsResId()[i]);
            }

            for (int i = 0; i < weapons.getWeaponsNames().length; i++) {
                names.add(weapons.getWeaponsNames()[i]);
            }
            for (int i = 0; i < weapons.getWeaponsDescriptions().length; i++) {
                descriptions.add(weapons.getWeaponsDescriptions()[i]);
            }

            // Icons are read by position up to the number of names, with -1 passed as the id a
            // source hands back when it has no resource at that position.
            for (int i = 0; i < weapons.getWeaponsNames().length; i++) {
                iconsId.add(weapons.getIconsIdRes(i, -1));
            }
        }

        weaponSoundsId = new int[weaponSoundsTempId.size()];
        for (int i = 0; i < weaponSoundsId.length; i++) {
            weaponSoundsId[i] = weaponSoundsTempId.get(i);
        }

        weaponBackgroundsResId = new int[backgroundTempId.size()];
        for (int i = 0; i < weaponBackgroundsResId.length; i++) {
            weaponBackgroundsResId[i] = backgroundTempId.get(i);
        }

        weaponsNames = new String[names.size()];
        for (int i = 0; i < weaponsNames.length; i++) {
            weaponsNames[i] = names.get(i);
        }

        weaponsDescriptions = new String[descriptions.size()];
        for (int i = 0; i < weaponsDescriptions.length; i++) {
            weaponsDescriptions[i] = descriptions.get(i);
        }

        weaponIconsId = new int[iconsId.size()];
        for (int i = 0; i < weaponIconsId.length; i++) {
            weaponIconsId[i] = iconsId.get(i);
        }
    }


    @Override
    public int[] getWeaponSoundsId() {
        return weaponSoundsId;
    }

    @Override
    public int[] getWeaponBackgroundsResId() {
        return weaponBackgroundsResId;
    }

    @Override
    public int getIconsIdRes(int i, int defaultValue) {
        return weaponIconsId[i];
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
    public int weaponsAmt() { return weaponBackgroundsResId.length;}

    @Override
    public int getSelectImageId() {return WEAPON_TYPE_SELECT;}

    @Override
    public String toString() {
        return TYPE_NAME;
    }
}
