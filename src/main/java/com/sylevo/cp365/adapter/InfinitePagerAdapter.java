package com.sylevo.cp365.adapter;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps a pager adapter so that the pages repeat without end: the pager sees a very large page
 * count, and page n shows the wrapped adapter's page n % count. Screens fold pager positions
 * back with the same modulo. A change announced by the wrapped adapter is passed on to the pager.
 */
public class InfinitePagerAdapter extends PagerAdapter {

    private final PagerAdapter adapter;

    public InfinitePagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    private int realCount() {
        return adapter.getCount();
    }

    @Override
    public int getCount() {
        // An empty adapter stays empty; otherwise the pages never run out.
        return realCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return adapter.instantiateItem(container, position % realCount());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The wrapped adapter may have just become empty; the page is then destroyed as it is.
        int count = realCount();
        adapter.destroyItem(container, count == 0 ? position : position % count, object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        adapter.startUpdate(container);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        adapter.finishUpdate(container);
    }

    @Override
    public Parcelable saveState() {
        return adapter.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        adapter.restoreState(state, loader);
    }

    @Override
    public int getItemPosition(Object object) {
        return adapter.getItemPosition(object);
    }
}
