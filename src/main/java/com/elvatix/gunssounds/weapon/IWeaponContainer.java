/*
 * Contract for a weapon category exposing index-aligned per-weapon resource arrays and a category
 * image.
 */
package com.elvatix.gunssounds.weapon;

public interface IWeaponContainer {
    int[] getWeaponSoundsId();
    int[] getWeaponBackgroundsResId();
    int getIconsIdRes(int i, int defaultValue);
    String[] getWeaponsNames();
    String[] getWeaponsDescriptions();
    int weaponsAmt();
    int getSelectImageId();
}
