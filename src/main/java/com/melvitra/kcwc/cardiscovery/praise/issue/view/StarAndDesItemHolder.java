/*
 * A RecyclerView row with a title, up to five rating stars and an EditText, shown for
 * StarAndDesData items in a MultiTypeAdapter. bind resets the row, shows the stars if showStar is
 * set, and applies the rating through updateStars. It then fills the title, hint and text, and
 * attaches a watcher that copies each edit into data.description, plus the item's own textWatcher
 * if it has one. Star taps and typing both write back into the bound item, so the input survives
 * when the row is recycled. reset empties the EditText's watcher list first, so a recycled row
 * does not keep writing into an earlier item.
 */
package com.melvitra.kcwc.cardiscovery.praise.issue.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.ToastUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class StarAndDesItemHolder extends RecyclerView.ViewHolder {

    private static final int layoutId = R.layout.public_praise_item_holder;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.content)
    EditText content;

    @BindViews({R.id.star_0, R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4})
    List<View> stars;

    /**
     * Set by bind. The star listeners and the text watcher both write into this object.
     */
    StarAndDesData data;

    protected static void bindHolder(@NonNull StarAndDesItemHolder holder,
            @NonNull StarAndDesData data) {
        holder.bind(data);
    }

    @NonNull
    protected static StarAndDesItemHolder createHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup group) {

        View view = inflater.inflate(layoutId, group, false);
        StarAndDesItemHolder holder = new StarAndDesItemHolder(view);
        return holder;

    }

    public static MultiTypeAdapter register(MultiTypeAdapter adapter) {

        adapter.register(StarAndDesData.class, new ItemViewBinder() {
            @Override
            protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                    @NonNull Object item) {
                bindHolder((StarAndDesItemHolder) holder, (StarAndDesData) item);

            }

            @Override
            @NonNull
            protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                    @NonNull ViewGroup parent) {
                return createHolder(inflater, parent);
            }
        });

        return adapter;

    }

    public StarAndDesItemHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // Stars start hidden and unselected; bind decides whether to show them.
        reset();

        for (int i = 0; i < stars.size(); i++) {

            stars.get(i).setTag(i);

            stars.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    /** 如果是重复点击选中的星星则恢复到前一个状态*/
                    int current = (int) v.getTag();
                    // With rating 3, tapping index 2 calls updateStars(2), and tapping index 4
                    // calls updateStars(5). Index 0 always ends with last 1, so tapping the first
                    // star gives rating 1 and a tap can never bring the rating back to 0.
                    int last = current == data.rating - 1 ? 0 : 1;

                    /** 如果是第一颗星 那么只保留它的状态*/
                    if (current == 0) {
                        last = 1;
                    }

                    updateStars(current + last);

                }
            });

        }

    }

    /**
     * Clamps point to the range 0 to stars.size() (for example 9 becomes 5), selects the first
     * point stars and stores the rating. It also sets the EditText's visibility. With
     * dynamicShowEdit set, the EditText is shown only for a rating above 0, otherwise it is always
     * shown. Hidden stars are still marked selected by rating.
     */
    private void updateStars(int point) {
        int limit = stars.size();
        point = Math.max(point, 0);
        point = Math.min(limit, point);
        for (int i = 0; i < limit; i++) {
            View view = stars.get(i);
            view.setSelected(i < point);
        }
        data.rating = point;
        if (data.dynamicShowEdit) {
            if (data.rating > 0) {
                content.setVisibility(View.VISIBLE);
            } else {
                content.setVisibility(View.GONE);
            }
        } else {
            content.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Runs clearTextListeners before setText(null), so clearing the text cannot fire an old
     * watcher and write null into the previous item's description.
     */
    public void reset() {
        clearTextListeners();
        for (View start : stars) {
            start.setSelected(false);
            start.setVisibility(View.GONE);
        }
        title.setText("");
        content.setHint("");
        content.setText(null);
    }

    /**
     * Chainable item for this row. showStar defaults to true and dynamicShowEdit defaults to
     * false.
     */
    public static final class StarAndDesData extends ValidationChain {

        public int rating;
        public String description;
        public String title;
        public String defaultDescription;
        public boolean showStar = true;
        public boolean dynamicShowEdit = false;

        /**
         * An extra watcher that bind adds after the built-in one that copies text into
         * description.
         */
        public TextWatcher textWatcher;

        @Override
        public String toString() {
            return "Data{" + "point=" + rating + ", des='" + description + '\'' + ", title='"
                    + title + '\'' + ", defaultDes='" + defaultDescription + '\'' + ", showStar="
                    + showStar + ", dynamicShowEdit=" + dynamicShowEdit + ", textWatcher="
                    + textWatcher + '}';
        }

        public StarAndDesData setTextWatcher(TextWatcher j) {
            this.textWatcher = j;
            return this;
        }

        public StarAndDesData setRating(int d) {
            this.rating = d;
            return this;
        }

        public StarAndDesData setShowStar(boolean h) {
            this.showStar = h;
            return this;
        }

        public StarAndDesData setDefaultDescription(String g) {
            this.defaultDescription = g;
            return this;
        }

        public StarAndDesData setDescription(String e) {
            this.description = e;
            return this;
        }

        public StarAndDesData setTitle(String f) {
            this.title = f;
            return this;
        }

        public StarAndDesData setDynamicShowEdit(boolean dynamicShowEdit) {
            this.dynamicShowEdit = dynamicShowEdit;
            return this;
        }

    }

    public void bind(StarAndDesData data) {
        this.data = data;
        // reset comes first so the old watchers and stars are gone before this item's values are
        // written.
        reset();

        ToastUtil.show(new Object[] {"data:", data});

        if (data.showStar) {
            for (View start : stars) {
                start.setSelected(false);
                start.setVisibility(View.VISIBLE);
            }
        }
        // A rating of 0 with dynamicShowEdit set hides the EditText here, before its text is
        // filled.
        updateStars(data.rating);
        title.setText(data.title);
        content.setHint(data.defaultDescription);
        // The text is set before any watcher is attached, so loading the stored description does
        // not fire a write-back.
        content.setText(data.description);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // At this point data is the object passed to bind. A later bind replaces the
                // watcher through reset, so edits go only to the current item.
                StarAndDesItemHolder.this.data.description = s.toString();

            }
        });
        // The item's own watcher receives every later edit on this row until the next bind clears
        // it.
        if (data.textWatcher != null) {
            content.addTextChangedListener(data.textWatcher);
        }


    }


    /**
     * 通过反射清空 content 上已添加的所有 TextWatcher，避免重复绑定时监听叠加
     */

    private void clearTextListeners() {
        // Reads TextView's private mListeners field from content and clears that list in place,
        // which detaches every watcher added so far. Any Throwable ends in the catch block, which
        // shows a toast with the message and prints the stack trace. In that case the watchers
        // stay attached.
        try {
            Field field = TextView.class.getDeclaredField("mListeners");
            if (field == null) {
                ToastUtil.show(new Object[] {"field == null"});
                return;
            }
            field.setAccessible(true);
            ArrayList list = (ArrayList) field.get(content);
            list.clear();
            ToastUtil.show(new Object[] {"list.clear()"});

        } catch (Throwable e) {
            ToastUtil.show(new Object[] {"e.printStackTrace();", e.getMessage()});
            e.printStackTrace();
        }
    }
}
