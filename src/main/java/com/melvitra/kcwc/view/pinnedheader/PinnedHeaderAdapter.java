/*
 * Flattens sectioned data into the single position list a ListView expects, where each section
 * takes one header row followed by its item rows. Subclasses supply section and item counts, views
 * and child data, and the final BaseAdapter methods turn a flat position into a section and an
 * in-section index before calling them. Section count, per-section counts, total count and
 * position lookups are cached lazily and shared by all lookups, so one of the two notify methods
 * must be called after the data changes to clear them.
 */
package com.melvitra.kcwc.view.pinnedheader;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter用来生成PinnedHeaderListView
 *
 */

public abstract class PinnedHeaderAdapter extends BaseAdapter implements
        PinnedHeaderListView.PinnedHeaderProvider {

    /**
     * Shared defaults returned by getHeaderViewType and getRowViewType when subclasses do not
     * override them.
     */
    private static int headerType = 0;
    private static int sectionType = 0;

    /**
     * The first two caches are keyed by flat position and the third by section index; all are
     * filled on demand and emptied by the notify methods.
     */
    private SparseArray<Integer> sectionIndexCache = new SparseArray<>();
    private SparseArray<Integer> positionInSectionCache = new SparseArray<>();
    private SparseArray<Integer> sectionCountCache = new SparseArray<>();
    /**
     * -1 marks a count as not yet computed; any value of zero or more is returned as is.
     */
    private int totalCount = -1;
    private int sectionCount = -1;


    /**
     * 返回数据内容的section数量
     *
     */
    public abstract int countSections();

    /**
     * 返回section里条目的数量
     *
     * @param section
     *            section索引
     */
    public abstract int countItemsInSection(int section);

    /**
     * 返回条目的类型数量，默认返回1
     *
     */
    public int getItemViewTypeCount() {
        // Header types are numbered after this count, so an override returning more than one must
        // keep getRowViewType within 0 to count-1.
        return 1;
    }

    /**
     * Per-row view type hook; it must stay below getItemViewTypeCount() or it would collide with
     * header types.
     */
    public int getRowViewType(int section, int position) {
        return sectionType;
    }

    /**
     * 返回headerview类型数量，默认返回１（如果overrid这个方法，那么也要
     * override｛@link PinnedHeaderAdapter#getHeaderViewType(int)} ｝）
     *
     */
    public int getHeaderViewTypeCount() {
        return 1;
    }

    /**
     * 返回section对应的headerview类型
     *
     * @param section
     *            section索引
     */
    @Override
    public int getHeaderViewType(int section) {
        return headerType;
    }

    /**
     * 产生一个section的view
     *
     * @param section
     *            section索引
     * @param convertView
     *            view
     */
    @Override
    public abstract View getSectionView(int section, View convertView,
                                        ViewGroup parent);

    /**
     * 产生一个条目的view
     *
     * @param section
     *            section索引
     * @param position
     *            位置索引
     * @param convertView
     *            convertView
     * @param parent
     *            parent view
     */
    public abstract View getItemView(int section, int position,
                                     View convertView, ViewGroup parent);

    /**
     * Called by getItem and getItemId; for a header position they receive position -1 from
     * getPositionInSection.
     */
    public abstract Object getChild(int section, int position);

    public abstract long getChildId(int section, int position);

    /**
     * section数量的缓存
     */
    private int getSectionCount() {
        // countSections() runs once and its result is reused until a notify method resets
        // sectionCount to -1.
        if (sectionCount >= 0) {
            return sectionCount;
        } else {
            sectionCount = countSections();
            return sectionCount;
        }
    }

    /**
     * section 条目数量的缓存
     *
     */
    private int getSectionItemCount(int section) {
        // A null entry means the section has not been counted yet; a cached zero is still
        // returned, so empty sections are counted only once.
        Integer count = sectionCountCache.get(section);
        if (count != null) {
            return count;
        }
        int c = countItemsInSection(section);
        sectionCountCache.put(section, c);
        return c;
    }

    @Override
    public void notifyDataSetChanged() {
        // Every cache is cleared before notifying, so the list's next lookups recount from the
        // subclass.
        sectionIndexCache.clear();
        positionInSectionCache.clear();
        sectionCountCache.clear();
        totalCount = -1;
        sectionCount = -1;
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        // Same reset as notifyDataSetChanged; without it stale counts would outlive the
        // invalidated data.
        sectionIndexCache.clear();
        positionInSectionCache.clear();
        sectionCountCache.clear();
        totalCount = -1;
        sectionCount = -1;
        super.notifyDataSetInvalidated();
    }

    @Override
    public final int getCount() {
        if (totalCount >= 0) {
            return totalCount;
        } else {
            // Each section adds its items plus one header row, e.g. sections of 2 and 3 items give
            // (2+1)+(3+1) = 7 rows, and no sections give 0.
            int t = 0;
            for (int i = 0; i < getSectionCount(); i++) {
                t += getSectionItemCount(i) + 1; // +1 for title
            }
            totalCount = t;
            return t;
        }
    }

    @Override
    public final Object getItem(int position) {
        int s = getSectionForPosition(position);
        int p = getPositionInSection(position);
        return getChild(s, p);
    }

    @Override
    public final long getItemId(int position) {
        int s = getSectionForPosition(position);
        int p = getPositionInSection(position);
        return getChildId(s, p);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (isSectionHeaderPosition(position)) {
            return getSectionView(getSectionForPosition(position), convertView,
                    parent);
        } else {
            return getItemView(getSectionForPosition(position),
                    getPositionInSection(position), convertView, parent);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        if (isSectionHeaderPosition(position)) {
            // Header types are offset by the item type count so they never overlap row types; with
            // the defaults rows get 0 and headers get 1+0 = 1.
            return getItemViewTypeCount()
                    + getHeaderViewType(getSectionForPosition(position));
        } else {
            return getRowViewType(getSectionForPosition(position),
                    getPositionInSection(position));
        }
    }

    @Override
    public final int getViewTypeCount() {
        // Must cover both ranges used in getItemViewType: rows 0 to itemCount-1 and headers
        // itemCount to itemCount+headerCount-1.
        return getHeaderViewTypeCount() + getItemViewTypeCount();
    }

    /**
     * 通过position返回position所对应的section
     *
     * @param position
     *            条目位置索引
     */
    @Override
    public final int getSectionForPosition(int position) {
        // Walks section spans of items+1 rows starting at offset l; e.g. with sections of 2 and 3
        // items, position 4 misses [0,3) and falls in [3,7), giving section 1.
        Integer cache = sectionIndexCache.get(position);
        if (cache != null) {
            return cache;
        }
        int l = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int size = getSectionItemCount(section) + 1; // + 1 for title
            if (position >= l && position < l + size) {
                sectionIndexCache.put(position, section);
                return section;
            }
            l += size;
        }
        // A position past the last section falls through to section 0 and is not cached.
        return 0;
    }

    /**
     * 根据position返回section position
     *
     * @param position
     *            条目位置索引
     */
    public int getPositionInSection(int position) {
        Integer cache = positionInSectionCache.get(position);
        if (cache != null) {
            return cache;
        }
        int l = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int size = getSectionItemCount(section) + 1; // + 1 for title
            if (position >= l && position < l + size) {
                // Subtracting one for the header makes the header row -1 and the first item 0;
                // e.g. with sections of 2 and 3 items, position 5 gives 5-3-1 = 1.
                int p = position - l - 1;
                positionInSectionCache.put(position, p);
                return p;
            }
            l += size;
        }
        // Out-of-range positions return 0 without being cached.
        return 0;
    }

    /**
     * 判断position是否是section的第一条（即应该显示sectionView而不是条目view）
     *
     */
    @Override
    public final boolean isSectionHeaderPosition(int position) {
        // Not cached: each call scans section start offsets and returns true when the position
        // equals one, e.g. 0 and 3 for sections of 2 and 3 items.
        int l = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            if (position == l) {
                return true;
            }
            if (position < l) {
                return false;
            }
            l += getSectionItemCount(section) + 1; // + 1 for title
        }
        // Positions at or beyond the total count end here as non-headers, e.g. position 7 for the
        // 7-row example.
        return false;
    }
}
