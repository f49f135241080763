/*
 * Adapts an array of weapon labels for a dropdown. Each dropdown row is built from a fresh layout
 * with the label, an icon looked up in the weapon container by the same position, and a
 * radio-style marker that is enabled only for the selected position. Only the dropdown rows are
 * customised; the closed view keeps the ArrayAdapter behaviour for the resource given to the
 * constructor. The selection is held locally and changed through setSelectedPosition, which does
 * not redraw, so callers must refresh the adapter afterwards.
 */
package com.elvatix.gunssounds.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvatix.gunssounds.R;
import com.elvatix.gunssounds.weapon.IWeaponContainer;

public class MyAdapter extends ArrayAdapter<String> {
    private final Activity context;
    private final String[] itemLabel;
    private final IWeaponContainer weaponContainer;
    
    /**
     * Starts at 0, so the first row shows as selected until a position is set.
     */
    private int selectedPosition;
    
    public MyAdapter(Activity context, int resource, String[] objects, IWeaponContainer weaponContainer) {
        super(context, resource, objects);
        this.context = context;
        this.itemLabel = objects;
        this.weaponContainer = weaponContainer;
    }
    
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }
    
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        @SuppressLint("ViewHolder")
        View rowView = inflater.inflate(R.layout.my_adapter_row, parent, false);
        TextView txtTitle = rowView.findViewById(R.id.weaponName);
        txtTitle.setText(itemLabel[position]);
        ImageView imageView = rowView.findViewById(R.id.weaponIcon);
        // The position must be valid both for itemLabel and for the container's icon list, since
        // the same index reads both.
        int idIcon = weaponContainer.getIconsIdRes(position, -1);
        // A negative result leaves the layout's own image in the icon view.
        if(idIcon > -1) {
            imageView.setImageResource(idIcon);
        }
        ImageView isCheckedView = rowView.findViewById(R.id.weaponActive);
        // The disabled background is set on every row first, so only the row whose position equals
        // selectedPosition ends with the enabled one.
        isCheckedView.setBackgroundResource(R.drawable.radio_button_disable);

        if(position == selectedPosition) {
            isCheckedView.setBackgroundResource(R.drawable.radio_button_enable);
        }

        return rowView;
    }

    /**
     * This only stores the index; rows change on the next redraw, e.g. after notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
