/*
 * Defines the adapter contract for a vertical pager: subclasses report a page count, create and
 * destroy page objects, and match views to those objects. Each ViewGroup overload casts and
 * forwards to its View overload, so a subclass may override either form. instantiateItem and
 * destroyItem throw unless one of their forms is overridden. Data changes reach the pager through
 * a DataSetObservable.
 */
package com.pet.online.foods.custom;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

abstract public class VerticalPagerAdapter {

    /**
     * Observers can only be added through the package-private register methods, so only code in
     * this package can listen for notifyDataSetChanged.
     */
    private DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public Object instantiateItem(View container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    @SuppressWarnings("UnusedParameters")
    public Object instantiateItem(ViewGroup container, int position) {
        return instantiateItem((View) container, position);
    }

    public void startUpdate(View container) {
    }

    public void startUpdate(ViewGroup container) {
        startUpdate((View) container);
    }

    public void destroyItem(View container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    @SuppressWarnings("UnusedParameters")
    public void destroyItem(ViewGroup container, int position, Object object) {
        destroyItem((View) container, position, object);
    }

    public void setPrimaryItem(View container, int position, Object object) {
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        setPrimaryItem((View) container, position, object);
    }

    public void finishUpdate(View container) {
    }

    public void finishUpdate(ViewGroup container) {
        finishUpdate((View) container);
    }

    public abstract boolean isViewFromObject(View view, Object object);

    @SuppressWarnings("UnusedParameters")
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public Parcelable saveState() {
        // No pager state is saved by default, and restoreState ignores whatever it is given.
        return null;
    }

    // -1: the item's position is unchanged
    @SuppressWarnings("UnusedParameters")
    public int getItemPosition(Object object) {
        return -1;
    }

    public void notifyDataSetChanged() {
        // Notifies every registered observer synchronously; with none registered, it does nothing.
        observable.notifyChanged();
    }

    void registerObserver(DataSetObserver observer) {
        observable.registerObserver(observer);

    }

    void unregisterObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

}
