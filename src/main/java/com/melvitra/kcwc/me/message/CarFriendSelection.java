/*
 * Keeps one app-wide list of selected car-friend items behind a single eagerly created instance;
 * callers add to it, remove by type and id, read it or clear it, and every accessor hands back
 * that same live list.
 */
package com.melvitra.kcwc.me.message;

import android.content.Context;

import com.melvitra.kcwc.mvp.model.CarFirendSelectModel;

import java.util.ArrayList;
import java.util.Iterator;

public class CarFriendSelection {
    static private CarFriendSelection INSTANCE = new CarFriendSelection();
    private ArrayList<CarFirendSelectModel.CarFirendSelectItem> items;

    private CarFriendSelection() {
        items = new ArrayList<>();
    }

    static public CarFriendSelection getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the backing list itself, so changes made through it show up for every caller.
     */
    public ArrayList<CarFirendSelectModel.CarFirendSelectItem> getItems() {
        return items;
    }

    public void addItem(CarFirendSelectModel.CarFirendSelectItem item) {
        items.add(item);
    }

    public void addItems(ArrayList<CarFirendSelectModel.CarFirendSelectItem> items) {
        // A null list is ignored rather than passed to addAll.
        if (items != null)
            this.items.addAll(items);
    }

    public void removeItem(CarFirendSelectModel.CarFirendSelectItem item) {
        Iterator<CarFirendSelectModel.CarFirendSelectItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            CarFirendSelectModel.CarFirendSelectItem item1 = iterator.next();
            // Removes every entry whose type and id match, not only the first; removing through
            // the iterator keeps the loop valid.
            if (item1.type == item.type && item1.id == item.id) {
                iterator.remove();
            }
        }
    }

    /**
     * The context is unused; the shared list is emptied for all callers.
     */
    public void clearItems(Context context) {
        items.clear();
    }

    /**
     * Ignores the context and returns the same list as getItems.
     */
    public ArrayList<CarFirendSelectModel.CarFirendSelectItem> getItemsFor(Context context) {
        return items;
    }

    /**
     * Same matching rule as removeItem, applied to a list the caller supplies.
     */
    static public void removeItemFrom(
            ArrayList<CarFirendSelectModel.CarFirendSelectItem> items,
            CarFirendSelectModel.CarFirendSelectItem item) {
        Iterator<CarFirendSelectModel.CarFirendSelectItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            CarFirendSelectModel.CarFirendSelectItem item1 = iterator.next();
            if (item1.type == item.type && item1.id == item.id) {
                iterator.remove();
            }
        }
    }

}
