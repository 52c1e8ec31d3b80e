/*
 * Shows the shop's tickets as a collapsible list. bindData puts up to three tickets, via
 * takeFirst, in the adapter's data list and shows a button naming how many remain in overflow.
 * expand appends the overflow as footer rows and collapse removes them, each notifying the adapter
 * per row so the 500 ms animations play; collapse then scrolls the enclosing NestedScrollView by
 * the height the list lost. Each row is an ItemViewHolder whose buttons depend on the ticket type
 * and open event pages by eventId. In sample mode six blank tickets replace the server data.
 */
package com.melvitra.kcwc.see.shop.shophome.view;

import android.databinding.DataBindingUtil;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.viewholder.BindingHolder;
import com.melvitra.kcwc.databinding.TicketsBinding;
import com.melvitra.kcwc.databinding.TicketsItemBinding;
import com.melvitra.kcwc.see.shop.shophome.ShopHomeData;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class TicketListViewHolder extends BindingHolder {
    TicketData ticketData;
    /**
     * List heights captured at the start of expand and collapse; their difference is the scroll
     * correction applied in collapse.
     */
    int closedHeight = 0;
    int openHeight = 0;

    TicketsBinding binding;

    public TicketListViewHolder(TicketsBinding itemView) {
        super(itemView);
        binding = itemView;
        // adapter and overflow are inherited fields; the row type is registered before the adapter
        // is attached to the list.
        adapter = new HeaderAndFooterAdapter();
        ItemViewHolder.register(adapter);
        binding.ticketList.setAdapter(adapter);
        binding.ticketList.setItemAnimator(new DefaultItemAnimator());
        // 500 ms add and remove durations so rows appearing in expand and vanishing in collapse
        // animate visibly.
        binding.ticketList.getItemAnimator().setAddDuration(500);
        binding.ticketList.getItemAnimator().setRemoveDuration(500);
    }

    /**
     * JSON of the ticket section, a count and a list; unknown keys are ignored.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TicketData {
        @JsonProperty("count")
        public int ticketCount;
        @JsonProperty("list")
        public List<Ticket2> tickets;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Ticket2 {

            @JsonProperty("event_id")
            public int eventId;
            @JsonProperty("name")
            public String name;
            @JsonProperty("address")
            public String address;
            @JsonProperty("start_time")
            public String startTime;
            @JsonProperty("end_time")
            public String endTime;
            @JsonProperty("price")
            public String price;
            /**
             * Chooses the row layout in bindTicket: 1 shows the detail button with a struck price,
             * 2 the share button, and 3 the cancel button with no price.
             */
            @JsonProperty("type")
            public int type;

        }
    }

    public static class ItemViewHolder extends BaseMultiTypeViewHolder {

        TicketsItemBinding binding;
        TicketData.Ticket2 ticket;

        @Override
        public void bind(Object item) {
            bindTicket((TicketData.Ticket2) item);
        }

        public static void register(MultiTypeAdapter adapter) {
            inject(adapter, R.layout.fragment_shop_home_tickets_item, ItemViewHolder.class);
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bindTicket(TicketData.Ticket2 data) {
            ticket = data;
            if (fillSampleTicket()) return;
            // Only set on the real path; in sample mode the layout's item variable stays unset.
            binding.setItem(this);

            ViewUtil.setTextShow(binding.name, ticket.name);
            ViewUtil.setTextShow(binding.location, ticket.address);
            ViewUtil.setTextShow(binding.time, ticket.endTime);
            // All three buttons are hidden first so a recycled row doesn't keep one from its
            // previous ticket; types other than 1 to 3 show none.
            ViewUtil.setGone(binding.detailButton, binding.shareButton, binding.cancelButton);
            // For price "49" this gives "¥49" with only the ¥ at 12 dp-scaled size.
            SpannableString priceValue = ViewUtil.getSpannableString("¥" + ticket.price, "¥", new AbsoluteSizeSpan(12, true));
            switch (ticket.type) {
                case 1:
                    ViewUtil.setVisible(binding.detailButton);
                    // The strike covers the whole already-styled price and keeps the smaller ¥.
                    priceValue = ViewUtil.getSpannableString(priceValue, priceValue, new StrikethroughSpan());
                    break;
                case 2:
                    ViewUtil.setVisible(binding.shareButton);
                    break;
                case 3:
                    // Type 3 passes null as the price text.
                    priceValue = null;
                    ViewUtil.setVisible(binding.cancelButton);
                    break;
            }
            ViewUtil.setTextShow(binding.prices, priceValue);
        }

        private boolean fillSampleTicket() {
            if (!AppConfig.isSampleMode()) return false;
            ViewUtil.setTextShow(binding.name, AppConfig.sampleText());
            ViewUtil.setTextShow(binding.location, AppConfig.sampleText());
            ViewUtil.setTextShow(binding.time, AppConfig.sampleText());

            boolean showDetail;
            // An even sampleIndex shows the detail button and a struck price; an odd one shows
            // share.
            if (AppConfig.sampleIndex % 2 == 0) {
                showDetail = true;
            } else {
                showDetail = false;
            }
            ViewUtil.setVisible(showDetail, binding.detailButton);
            ViewUtil.setVisible(!showDetail, binding.shareButton);
            SpannableString priceValue = ViewUtil.getSpannableString("¥49.90", "¥", new AbsoluteSizeSpan(12, true));
            if (showDetail) {
                priceValue = ViewUtil.getSpannableString(priceValue, priceValue, new StrikethroughSpan());
            }
            ViewUtil.setTextShow(binding.prices, priceValue);
            return true;
        }

        @Override
        public void clearViewState() {

        }

        public void openEventDetail() {
            // No navigation without a ticket or with a non-positive eventId; the two methods below
            // use the same guard.
            if (ticket == null || ticket.eventId <= 0) return;
            GotoModuleUtils.openPreRegistration(binding.getRoot().getContext(),
                    ticket.eventId
            );
        }

        /**
         * 查看票夹/已购票
         */
        public void openEventReview() {
            if (ticket == null || ticket.eventId <= 0) return;
            GotoModuleUtils.openPurchaseTicket(binding.getRoot().getContext(),
                    ticket.eventId
            );
        }

        public void openEventSignup() {
            if (ticket == null || ticket.eventId <= 0) return;
            GotoModuleUtils.openCheckin(binding.getRoot().getContext(),
                    ticket.eventId
            );
        }
    }

    public void bindData(ShopHomeData data) {

        // Null data leaves the section as it was.
        if (data == null) return;
        ticketData = data.ticket;
        // In sample mode this overwrites the server tickets with six empty ones before the
        // emptiness check.
        fillSampleData();
        if (ticketData == null || ListUtils.isListEmpty(ticketData.tickets)) {
            ViewUtil.setGone(binding.getRoot());
            return;
        }

        ViewUtil.setVisible(binding.getRoot());
        // Data rows, footer rows and overflow are all emptied, so nothing from an earlier bind,
        // expanded or not, carries over.
        adapter.getDataList().clear();
        adapter.footerList.clear();
        overflow.clear();

        // The show-more label and its visibility are read from overflow after takeFirst runs.
        adapter.getDataList().addAll(takeFirst(ticketData.tickets, 3));
        adapter.notifyDataSetChanged();
        ViewUtil.setTextShow(binding.showMoreButton, "查看剩余" + overflow.size() + "张门票");
        ViewUtil.setVisible(overflow.size() > 0, binding.showMoreButton);
        // Each bind starts collapsed.
        ViewUtil.setGone(binding.collapseButton);
    }

    private void fillSampleData() {
        if (!AppConfig.isSampleMode()) return;
        ticketData = new TicketData();
        ticketData.tickets = new ArrayList<>();
        ticketData.tickets.add(new TicketData.Ticket2());
        ticketData.tickets.add(new TicketData.Ticket2());
        ticketData.tickets.add(new TicketData.Ticket2());
        ticketData.tickets.add(new TicketData.Ticket2());
        ticketData.tickets.add(new TicketData.Ticket2());
        ticketData.tickets.add(new TicketData.Ticket2());
        ticketData.ticketCount = 5;
    }

    /**
     * Redraws the ticket rows from the data already bound.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void scrollToTickets() {

        // Does nothing while the section is hidden or when its grandparent isn't a
        // NestedScrollView.
        if (binding.getRoot().getVisibility() != View.VISIBLE) return;
        Object parent = binding.getRoot().getParent().getParent();

        if (!(parent instanceof NestedScrollView)) return;
        NestedScrollView scrollView = (NestedScrollView) parent;
        ToastUtil.log("scrollTo", binding.getRoot().getY(), scrollView.getScrollY());
        // getY is relative to the root's direct parent, so this reaches the section's top when
        // that parent starts at the top of the scroll content.
        scrollView.scrollTo(0, (int)binding.getRoot().getY());
    }

    public void expand() {
        // Height before the footer rows are added, used by collapse's scroll correction.
        closedHeight = binding.ticketList.getHeight();

        adapter.footerList.addAll(overflow);
        for (int i = 0; i < adapter.footerList.size(); i++) {
            // Footers sit after the data rows: with 3 data rows and 2 footers, positions 3 and 4
            // are reported as inserted.
            adapter.notifyItemInserted(adapter.getDataList().size() + i);
        }

        ViewUtil.setGone( binding.showMoreButton);
        ViewUtil.setVisible( binding.collapseButton);
    }

    public void collapse() {
        // Taken before removal, so this is the expanded height.
        openHeight = binding.ticketList.getHeight();
        int footerCount = adapter.footerList.size();
        adapter.footerList.clear();
        // Removals are reported from the last footer back, e.g. 4 then 3, so the earlier positions
        // stay valid.
        for (int i = footerCount - 1; i >= 0; i--) {
            adapter.notifyItemRemoved(adapter.getDataList().size() + i);
        }

        binding.ticketList.requestLayout();
        ViewUtil.setGone( binding.collapseButton);
        ViewUtil.setVisible(overflow.size() > 0, binding.showMoreButton);

        Object parent = binding.getRoot().getParent().getParent();
        if (!(parent instanceof NestedScrollView)) return;
        NestedScrollView scrollView = (NestedScrollView) parent;
        ToastUtil.log("heightClose - heightOpen", (closedHeight - openHeight), closedHeight, openHeight);
        // Scrolls by closed minus open height, which is negative after an expand: closed 600 and
        // open 1000 scroll up 400 px to follow the shrunk list.
        scrollView.scrollBy(0, closedHeight - openHeight);
    }
}
