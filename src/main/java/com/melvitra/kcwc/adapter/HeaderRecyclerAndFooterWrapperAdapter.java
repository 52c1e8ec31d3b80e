/*
 * Shows header entries before the items of innerAdapter and footer views after them, all in one
 * RecyclerView. Headers and footers are stored in maps whose keys are also the view types, so
 * getItemViewType, onCreateViewHolder and onBindViewHolder find each row by looking up that type.
 * Header rows are filled by the subclass's bindHeaderHolder, while inner rows pass through to
 * innerAdapter with their position shifted past the headers. Grid and staggered-grid layouts get
 * span rules so that headers and footers fill a whole row. None of the add, update or clear
 * methods call notify.
 */
package com.melvitra.kcwc.adapter;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each header sits under HEADER_KEY_OFFSET plus the header count at the time it was added, and
     * that key is its view type. The value is a one-entry map from the caller's key to the
     * caller's object. For example, the third header added gets key 1000002.
     */
    private SparseArrayCompat<SparseArrayCompat> headerItems     =new SparseArrayCompat();
    /**
     * Header holders, keyed by view type. onCreateViewHolder fills this map and updateHeaderValue
     * reads it to rebind without a notify.
     */
    private SparseArrayCompat<ViewHolder>        headerHolders   =new SparseArrayCompat();
    private SparseArrayCompat<View>              footerViews     =new SparseArrayCompat();
    /**
     * An inner view type equal to one of these keys is routed to the header or footer branch in
     * onCreateViewHolder.
     */
    private static final int HEADER_KEY_OFFSET =1000000;
    private static final int FOOTER_KEY_OFFSET =2000000;
    protected         RecyclerView.Adapter innerAdapter;

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter innerAdapter){
        this.innerAdapter=innerAdapter;
    }



    public int getHeaderCount(){
        return headerItems.size();
    }

    public int getFooterCount(){
        return footerViews.size();
    }

    /**
     * A null innerAdapter counts as zero items.
     */
    private int getInnerItemCount(){
        return innerAdapter!=null?innerAdapter.getItemCount():0;
    }

    public boolean isHeaderPosition(int position){
        return getHeaderCount()>position;
    }
    /**
     * There is no upper bound here. With 2 headers and 5 inner items, every position from 7 up
     * counts as a footer.
     */
    public boolean isFooterPosition(int position){
        return position>=(getHeaderCount()+getInnerItemCount());
    }

    public void addHeader(int key,Object o){
        SparseArrayCompat sparseArrayCompat=new SparseArrayCompat();
        sparseArrayCompat.put(key,o);
        headerItems.put(headerItems.size()+HEADER_KEY_OFFSET,sparseArrayCompat);
    }

    /**
     * Replaces the value in every header whose inner key matches, not only the first match. A new
     * header is appended only when nothing matched.
     */
    public void updateHeader(int key,Object o){
        boolean update=false;
        for(int i=0;i<headerItems.size();i++){
            SparseArrayCompat sparseArrayCompat=headerItems.valueAt(i);
            if(key==sparseArrayCompat.keyAt(0)) {
                sparseArrayCompat.setValueAt(0, o);
                update=true;
            }
        }

        if(!update){
            addHeader(key,o);
        }
    }

    /**
     * When position is inside the header range, the entry is replaced and rebound at once through
     * the holder cached for that header's view type, if one exists, with no notify. Any other
     * position appends at the end instead.
     */
    public void updateHeaderValue(int position,int key,Object o){

        if(headerItems.size()>position) {
            // A fresh one-entry map replaces the old one, so the inner key can change too. The
            // outer key, which is the view type, stays the same.
            SparseArrayCompat arrayCompat=new SparseArrayCompat();
            arrayCompat.put(key, o);
            headerItems.setValueAt(position,arrayCompat);
            ViewHolder cached=headerHolders.get(headerItems.keyAt(position));
            if(cached!=null)
                bindHeaderHolder(cached,position,  key, o);
        }else if(headerItems.size()==position){
            addHeader(key,o);
        }else {
            addHeader(key,o);
        }
    }

    /**
     * Item i is written to header index i under the same key, and headers past the list's length
     * are kept. For example, with 3 headers and a 2-item list, headers 0 and 1 are replaced and
     * header 2 stays.
     */
    public void addHeaderItems(int key,List<? extends Object> items){
        if(items==null||items.size()==0)
            return;

        for (int i=0;i<items.size();i++){
            updateHeaderValue(i,key,items.get(i));
        }
    }

    public void addFooter(View view){
        footerViews.put(footerViews.size()+FOOTER_KEY_OFFSET,view);
    }

    /**
     * headerHolders is left as it is. Headers added later reuse keys counting up from
     * HEADER_KEY_OFFSET, so they map to those cached holders again.
     */
    public void clearHeaders(){
        headerItems.clear();
    }

    public void clearFooters(){
        footerViews.clear();
    }

    /**
     * Afterwards the single footer's view type is FOOTER_KEY_OFFSET.
     */
    public void setFooter(View view){
        clearFooters();
        addFooter(view);
    }

    @Override
    public int getItemViewType(int position) {
        if(isHeaderPosition(position)){
            return headerItems.keyAt(position);
        }

        if(isFooterPosition(position)){
            // With 2 headers and 5 inner items, position 8 gives footer index 1, which is key
            // 2000001.
            return footerViews.keyAt(position-getHeaderCount()-getInnerItemCount());
        }
        // Inner items take their view type from innerAdapter.
        return innerAdapter.getItemViewType(position-getHeaderCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(headerItems.get(viewType)!=null){
            // The entry's inner key is passed to ViewHolder.get, and the view type itself is not.
            ViewHolder holder= ViewHolder.get(parent.getContext(),null,parent,headerItems.get(viewType).keyAt(0),-1);
            // Caches the holder by view type so that updateHeaderValue can rebind it directly.
            headerHolders.put(viewType,holder);
            return holder;
        }
        if(footerViews.get(viewType)!=null){
            return new ViewHolder(parent.getContext(),footerViews.get(viewType));
        }
        return innerAdapter.onCreateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(isHeaderPosition(position)){
            // The view type leads to the header's map. Its inner key is passed as the viewType
            // argument of bindHeaderHolder, together with the stored value.
            int header=headerItems.get(getItemViewType(position)).keyAt(0);
            bindHeaderHolder((ViewHolder) holder,position,header,headerItems.get(getItemViewType(position)).get(header));
            return;
        }
        // Footer views are given ready-made, so nothing is bound for them.
        if(isFooterPosition(position))
            return;

        innerAdapter.onBindViewHolder(holder,position-getHeaderCount());
    }

    /**
     * The viewType argument receives the header's inner key, not the outer view-type key.
     */
    protected abstract void bindHeaderHolder(ViewHolder holder,int position,int viewType,Object value);

    @Override
    public int getItemCount() {
        return getInnerItemCount()+getHeaderCount()+getFooterCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        innerAdapter.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            // The lookup that was set before is captured so that inner rows keep their own span
            // sizes. Header and footer types take the full span count, and without an earlier
            // lookup every other row takes 1.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    if (headerItems.get(viewType)!=null) {
                        return gridLayoutManager.getSpanCount();
                    } else if (footerViews.get(viewType)!=null){
                        return gridLayoutManager.getSpanCount();
                    }
                    if (spanSizeLookup != null)
                        return spanSizeLookup.getSpanSize(position);
                    return 1;
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        innerAdapter.onViewAttachedToWindow(holder);
        // A staggered grid has no span lookup, so header and footer rows are marked full-span on
        // their layout params when they attach.
        int position = holder.getLayoutPosition();
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null
                    && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }
        }
    }
}
