/*
 * Shows a list of statistic name/value items as a two-column table inside a bound view. The table
 * widget is built once in the constructor, and each setData call rebuilds every cell from the new
 * list. A null list hides the whole view. An empty list keeps the view visible with an empty
 * table. Values whose name matches either of two fixed labels are shown in a highlight color.
 */
package com.melvitra.kcwc.me.prizeforward.usersee;

import android.content.res.Resources;
import android.text.style.ForegroundColorSpan;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.PrizeForwardUserDetailTableBinding;
import com.melvitra.kcwc.me.prizeforward.detail.ChartDataBean;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.table.TableItemViewHolder;
import com.melvitra.kcwc.view.table.TableView;

import java.util.ArrayList;
import java.util.List;

public class UserSeePrizeforwardTableHolder extends AbstractBindingHolder<PrizeForwardUserDetailTableBinding, List<ChartDataBean.StatisticItem>> {

    /**
     * Wraps the binding's list view with two columns and 3dp spacing; it is reused by every
     * setData call.
     */
    TableView table;
    /**
     * Cached so the highlight color can be resolved for each highlighted cell.
     */
    private final Resources resources;

    public UserSeePrizeforwardTableHolder(PrizeForwardUserDetailTableBinding itemViewDataBinding) {
        super(itemViewDataBinding);
        table = new TableView(itemViewDataBinding.qaFragmentRvQa).setColumnCount(2).setItemSpacing(ToastUtil.dpToPx(context, 3));
        resources = context.getResources();
    }


    @Override
    public void setData(List<ChartDataBean.StatisticItem> data) {
        super.setData(data);

        // Null and empty are handled differently: null hides the root, while an empty list falls
        // through and clears the table.
        if (data == null) {
            ViewUtil.setGone(binding.getRoot());
            return;
        }
        ViewUtil.setVisible(binding.getRoot());


        ArrayList<TableItemViewHolder.TableCell> cells = new ArrayList<>();
        if (!ListUtils.isListEmpty(data)) {


            for (TableItemViewHolder.CellContent item : data) {
                // The literal is the receiver of equals, so an item with a null name is not a
                // match and gets a plain cell.
                if ("转发量".equals(item.getName()) || "奖金".equals(item.getName())) {
                    cells.add(new TableItemViewHolder.TableCell(item.getName(), ViewUtil.getSpannableString(item.getValue(), new ForegroundColorSpan(resources.getColor(R.color.text_color19)))));
                } else {
                    cells.add(new TableItemViewHolder.TableCell(item.getName(), item.getValue()));
                }

            }
        }

        // A new list is passed on every call, so cells from an earlier bind never linger in the
        // table.
        table.setItems(cells);
    }
}
