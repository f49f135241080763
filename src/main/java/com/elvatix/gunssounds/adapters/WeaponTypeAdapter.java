/*
 * Lists weapon categories, one row per container, each showing that container's selection image. A
 * marker image is drawn only on the row whose position matches the stored selection. The selection
 * is changed through the notifyDataSetChanged(int) overload, which stores the index and then asks
 * the list to redraw.
 */
package com.elvatix.gunssounds.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elvatix.gunssounds.R;
import com.elvatix.gunssounds.weapon.IWeaponContainer;

import java.util.List;

public class WeaponTypeAdapter extends BaseAdapter {
    private static final int MARKER = R.drawable.weapon_type_marker;
    private final Activity context;
    private final List<IWeaponContainer> weaponContainers;
    /**
     * Defaults to 0, so the first category is marked before any selection is made.
     */
    private int selectedItem;

    public WeaponTypeAdapter(Activity context, List<IWeaponContainer> weaponContainers) {
        this.context = context;
        this.weaponContainers = weaponContainers;
    }

    @Override
    public int getCount() {
        return weaponContainers.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the container, so callers get an Integer equal
        // to the row index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // Inflated anew on each call, so unselected rows always start with the layout's default
        // marker image.
        View listItem = inflater.inflate(R.layout.my_list_adapter_row, parent, false);
        ImageView imageView = listItem.findViewById(R.id.weaponType);
        imageView.setImageResource(weaponContainers.get(position).getSelectImageId());
        ImageView marked = listItem.findViewById(R.id.weaponTypeMarker);

        if(position == selectedItem){
            marked.setImageResource(MARKER);
        }
        return listItem;
    }

    /**
     * The index is stored before the base notify so that the redraw it triggers already sees the
     * new selection.
     */
    public void notifyDataSetChanged(int id) {
        selectedItem = id;
        super.notifyDataSetChanged();
    }
}
