/*
 * Checks the eight weapon categories against fixed sizes and against AllWeapons, which must join
 * their lists end to end in the order given. For each weapon the test resolves the icon and
 * background drawables and opens the raw sound. It then compares name, sound and icon with the
 * joined list at the category's offset.
 */
package com.elvatix.gunssounds.weapon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.elvatix.gunssounds.view.StunActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WeaponContainersTest {

    @Test
    public void everyCategoryHoldsItsWeaponsInStepAndAllWeaponsJoinsThemInOrder() throws Exception {
        // The set-up StunActivity serves only as the Activity the category constructors take, and
        // as the source of drawables and raw resources.
        Activity activity = Robolectric.buildActivity(StunActivity.class).setup().get();
        ArrayList<IWeaponContainer> categories = new ArrayList<>(Arrays.asList(
                new AssaultRifles(activity), new SubMachineGuns(activity), new SniperRifles(activity),
                new AutomaticPistols(activity), new RevolverPistols(activity), new MachineGuns(activity),
                new ShotGuns(activity), new EtcGun(activity)));
        // The sizes follow the order of the list. Their running sum gives the offsets 0, 25, 32,
        // 41, 62, 71, 75 and 83, and the total 99.
        int[] counts = {25, 7, 9, 21, 9, 4, 8, 16};
        AllWeapons all = new AllWeapons(categories);

        int offset = 0;
        for (int c = 0; c < categories.size(); c++) {
            IWeaponContainer category = categories.get(c);
            // The category's toString labels failed assertions, with the index added inside the
            // loop.
            String which = category.toString();
            assertEquals(which, counts[c], category.weaponsAmt());
            assertEquals(which, counts[c], category.getWeaponsNames().length);
            assertEquals(which, counts[c], category.getWeaponSoundsId().length);
            assertEquals(which, counts[c], category.getWeaponsDescriptions().length);
            for (int i = 0; i < counts[c]; i++) {
                // The test passes -1 as the second argument, requires a different value back, and
                // requires a drawable resolvable from that value.
                int icon = category.getIconsIdRes(i, -1);
                assertNotEquals(which + i, -1, icon);
                assertNotNull(activity.getDrawable(icon));
                assertNotNull(activity.getDrawable(category.getWeaponBackgroundsResId()[i]));
                try (InputStream sound = activity.getResources().openRawResource(category.getWeaponSoundsId()[i])) {
                    // Reading one byte shows the raw resource exists and is not empty.
                    assertTrue(sound.read() >= 0);
                }
                assertEquals(category.getWeaponsNames()[i], all.getWeaponsNames()[offset + i]);
                assertEquals(category.getWeaponSoundsId()[i], all.getWeaponSoundsId()[offset + i]);
                assertEquals(icon, all.getIconsIdRes(offset + i, -1));
            }
            offset += counts[c];
        }
        assertEquals(99, all.weaponsAmt());
        // Descriptions are only counted for the joined list, not compared entry by entry.
        assertEquals(99, all.getWeaponsDescriptions().length);
    }
}
