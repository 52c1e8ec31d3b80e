/*
 * Shows a running character count for a review split across several list items, and checks that
 * count before the review is submitted. registerItems hands this watcher to every StarAndDesData
 * in the shared items list. Each afterTextChanged call re-adds the description lengths of all
 * those items and passes the total to updateCounter. updateCounter stores the total and picks the
 * counter message. isValidLength reads only that stored total, so it reflects the last
 * updateCounter call; before any edit the total is 0.
 */
package com.melvitra.kcwc.cardiscovery.praise.issue.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.util.ToastUtil;

import java.util.ArrayList;

public class ReviewLengthWatcher implements TextWatcher {
    /**
     * The counter message changes tier at 200, 500 and 1000. The 3000 limit is only enforced in
     * isValidLength and otherwise appears only in the last message.
     */
    private final int minLength = 200;
    private final int recommendLength = 500;
    private final int premiumLength = 1000;
    private final int maxLength = 3000;
    TextView counterView;
    ArrayList<Object> items;
    int length = 0;

    public ReviewLengthWatcher(TextView counterView, ArrayList<Object> items) {
        this.counterView = counterView;
        this.items = items;
    }

    public ReviewLengthWatcher hideCounter() {
        this.counterView.setVisibility(View.GONE);
        return this;
    }

    /**
     * Accepts totals from 200 to 3000 inclusive. Outside that range it toasts the broken bound and
     * returns false; with no edits yet, length is 0 and the minimum message is shown.
     */
    public boolean isValidLength(){
        if(length < minLength) {
            ToastUtil.show(counterView.getContext(),"评价不能低于"+minLength+ "字");
            return false;
        }
        if(length > maxLength) {
            ToastUtil.show(counterView.getContext(),"评价不能超过"+maxLength+ "字");
            return false;
        }
        return true;
    }

    public ReviewLengthWatcher registerItems() {
        for (Object item : items) {
            if (item == null) continue;
            if (item instanceof StarAndDesItemHolder.StarAndDesData) {
                ((StarAndDesItemHolder.StarAndDesData) item).setTextWatcher(this);
            }
        }
        return this;
    }

    /**
     * Tiers are checked from the lowest up and the first match returns. For example, 0 hides the
     * counter, 150 gets the 200-minimum message, 450 the recommend message, 800 the premium
     * message, and 1200 (or anything above 3000) the maximum-input message.
     */
    public ReviewLengthWatcher updateCounter(int length) {
        this.length = length;
        if(length == 0) {
            counterView.setVisibility(View.GONE);
            return this;
        }
        counterView.setVisibility(View.VISIBLE);
        if(length < minLength) {
            counterView.setText("已写"+length+"字，超过"+minLength+"字才可以发表成功哦~");
            return this;
        }
        if(length < recommendLength) {
            counterView.setText("已写"+length+"字，超"+recommendLength+"字附图有机会评为“推荐口碑”");
            return this;
        }
        if(length < premiumLength) {
            counterView.setText("已写"+length+"字，超"+premiumLength+"字附图有机会评为“精华口碑”");
            return this;
        }
        counterView.setText("已写"+length+"字，最多可输入"+maxLength+"字，请您酌情填写");
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // This local hides the field of the same name. The editable argument is never read: the
        // total is rebuilt from every item's description, so a null description adds 0.
        int length = 0;
        for (Object item : items) {
            if (item == null) continue;
            if (item instanceof StarAndDesItemHolder.StarAndDesData) {
                StarAndDesItemHolder.StarAndDesData data = (StarAndDesItemHolder.StarAndDesData) item;
                if (data.description == null) {
                    continue;
                }
                length += data.description.length();
            }
        }
        updateCounter(length);
    }
}
