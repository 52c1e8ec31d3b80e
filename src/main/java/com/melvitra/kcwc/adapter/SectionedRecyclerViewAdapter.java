/*
 * A RecyclerView base adapter that flattens sections into one position list. Each section
 * contributes a header row, then its items, then an optional footer row. rebuild counts the rows,
 * allocates four parallel arrays and fills them in order, so each adapter position maps to a
 * section, an index within that section, and header and footer flags. The index is rebuilt on
 * attach, on a full onChanged notification, and lazily while the arrays are still null; subclasses
 * supply the counts, holders and binding.
 */
package com.melvitra.kcwc.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
		extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * isHeaderType and isFooterType compare against these defaults, so a subclass that returns its
	 * own header or footer types must also override those checks, or onCreateViewHolder will route
	 * such rows to createItemViewHolder.
	 */
	protected static final int TYPE_HEADER = -1;
	protected static final int TYPE_FOOTER = -2;
	protected static final int TYPE_ITEM = -3;
	/**
	 * The parallel arrays are indexed by adapter position and sized to itemCount.
	 */
	private int[] sectionIndices = null;
	private int[] positionInSection = null;
	private boolean[] headerFlags = null;
	private boolean[] footerFlags = null;
	private int itemCount = 0;

	public SectionedRecyclerViewAdapter() {
		// The observer overrides only onChanged, so range notifications such as item inserts do
		// not rebuild the index; only a full data-set change does.
		registerAdapterDataObserver(new SectionDataObserver());
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		rebuild();
	}

	private void rebuild() {
		itemCount = countItems();
		allocateArrays(itemCount);
		buildIndex();
	}

	private int countItems() {
		int totalCount = 0;
		for (int sectionIndex = 0, sectionCount = getSectionCount(); sectionIndex < sectionCount; sectionIndex++) {
			// Each section adds one header, its items, and one row if it has a footer. For
			// example, sections of 3 items with a footer and 0 items without one give
			// (1+3+1)+(1+0+0)=6 rows.
			totalCount += 1 + getItemCountInSection(sectionIndex) + (hasFooter(sectionIndex) ? 1 : 0);
		}

		return totalCount;
	}

	private void buildIndex() {
		int offset = 0;
		for (int sectionIndex = 0, sectionCount = getSectionCount(); sectionIndex < sectionCount; sectionIndex++) {
			// Continuing the example: position 0 is the header of section 0, positions 1 to 3 are
			// its items 0 to 2, position 4 is its footer, and position 5 is the header of section
			// 1. Headers and footers store 0 as their in-section position.
			fillEntry(offset, true, false, sectionIndex, 0);
			offset++;

			// getItemCountInSection and hasFooter are called again here after countItems, so they
			// must return the same values in both passes or the entries will not fit the allocated
			// arrays.
			for (int sectionItemIndex = 0; sectionItemIndex < getItemCountInSection(sectionIndex); sectionItemIndex++) {
				fillEntry(offset, false, false, sectionIndex, sectionItemIndex);
				offset++;
			}

			if (hasFooter(sectionIndex)) {
				fillEntry(offset, false, true, sectionIndex, 0);
				offset++;
			}
		}
	}

	private void allocateArrays(int itemCount) {
		sectionIndices = new int[itemCount];
		positionInSection = new int[itemCount];
		headerFlags = new boolean[itemCount];
		footerFlags = new boolean[itemCount];
	}

	private void fillEntry(int index, boolean isHeader, boolean isFooter, int section, int positionInSection) {
		headerFlags[index] = isHeader;
		footerFlags[index] = isFooter;
		sectionIndices[index] = section;
		this.positionInSection[index] = positionInSection;
	}

	@Override
	public int getItemCount() {
		return itemCount;
	}

	class SectionDataObserver extends RecyclerView.AdapterDataObserver {
		@Override
		public void onChanged() {
			rebuild();
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (isHeaderType(viewType)) {
			return createHeaderViewHolder(parent, viewType);
		}

		if (isFooterType(viewType)) {
			return createFooterViewHolder(parent, viewType);
		}

		return createItemViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The arrays are read here with no lazy check, so the index must already exist; attaching
		// to a RecyclerView or an earlier getItemViewType call builds it.
		int sectionIndex = sectionIndices[position];
		int positionInSection = this.positionInSection[position];

		if (isHeader(position)) {
			// These casts are unchecked, so the holder for each row kind must be the type its
			// create method returned.
			bindHeaderViewHolder((H) holder, sectionIndex);
		} else if (isFooter(position)) {
			bindFooterViewHolder((F) holder, sectionIndex);
		} else {
			bindItemViewHolder((VH) holder, sectionIndex, positionInSection);
		}
	}

	@Override
	public int getItemViewType(int position) {
		if (sectionIndices == null) { // build the index lazily if it has not been built yet
			rebuild();
		}
		int sectionIndex = sectionIndices[position];
		int positionInSection = this.positionInSection[position];

		if (isHeader(position)) {
			return getHeaderViewType(sectionIndex);
		}

		if (isFooter(position)) {
			return getFooterViewType(sectionIndex);
		}

		// Item rows get their type from resolveItemViewType using the section and in-section
		// index; by default every item row is TYPE_ITEM.
		return resolveItemViewType(sectionIndex, positionInSection);
	}

	protected int getHeaderViewType(int section) {
		return TYPE_HEADER;
	}

	protected int getFooterViewType(int section) {
		return TYPE_FOOTER;
	}

	protected int resolveItemViewType(int section, int relativePosition) {
		return TYPE_ITEM;
	}

	public boolean isHeader(int position) {
		if (headerFlags == null) { // build the index lazily if it has not been built yet
			rebuild();
		}
		return headerFlags[position];
	}

	public boolean isFooter(int position) {
		if (footerFlags == null) { // build the index lazily if it has not been built yet
			rebuild();
		}
		return footerFlags[position];
	}

	protected boolean isHeaderType(int viewType) {
		return viewType == TYPE_HEADER;
	}

	protected boolean isFooterType(int viewType) {
		return viewType == TYPE_FOOTER;
	}

	public int getPositionInSection(int adapterPosition) {
		// Unlike isHeader and isFooter, this lookup never triggers a rebuild, and it returns 0 for
		// header and footer rows.
		return positionInSection[adapterPosition];
	}

	abstract protected int getSectionCount();

	abstract protected int getItemCountInSection(int section);

	/**
	 * Decides whether a footer row is counted and indexed for the section; it is queried in both
	 * passes of a rebuild.
	 */
	abstract protected boolean hasFooter(int section);

	abstract protected H createHeaderViewHolder(ViewGroup parent, int viewType);

	abstract protected F createFooterViewHolder(ViewGroup parent, int viewType);

	abstract protected VH createItemViewHolder(ViewGroup parent, int viewType);

	abstract protected void bindHeaderViewHolder(H holder, int section);

	abstract protected void bindFooterViewHolder(F holder, int section);

	abstract protected void bindItemViewHolder(VH holder, int section, int positionInSection);
}
