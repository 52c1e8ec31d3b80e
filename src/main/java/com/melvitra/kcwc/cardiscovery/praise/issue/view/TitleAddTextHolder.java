/*
 * A RecyclerView row with a title and a tappable TextView that shows either entered content or a
 * hint, shown for TitleAddTextData items in a MultiTypeAdapter. register sends creation to
 * createHolder and binding to bindHolder. bind uses HtmlFontUtil.isBlankText to choose between
 * content and hint, and sets the view selected only when real content is shown. It also forwards
 * the item's click listener.
 */
package com.melvitra.kcwc.cardiscovery.praise.issue.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.HtmlFontUtil;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class TitleAddTextHolder extends RecyclerView.ViewHolder {

    /**
     * Public and not final, and createHolder reads it each time it inflates a row.
     */
    public static int layoutId = R.layout.public_praise_item_holder1;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.star)
    TextView star;

    @BindView(R.id.tip)
    TextView content;



    /**
     * Chainable item for this row. title, content and hint feed bind, and clickListener is
     * attached to the content view.
     */
    public static final class TitleAddTextData extends ValidationChain {


        public String title;
        public String content;
        public String hint;
        public String label;

        public View.OnClickListener clickListener;


        public TitleAddTextData setClickListener(View.OnClickListener h) {
            this.clickListener = h;
            return this;
        }

        public TitleAddTextData setTitle(String d) {
            this.title = d;
            return this;
        }

        public TitleAddTextData setContent(String e) {
            this.content = e;
            return this;
        }

        public TitleAddTextData setHint(String f) {
            this.hint = f;
            return this;
        }

        /**
         * Stores the number as its decimal string, so 3 becomes "3". Whichever of setLabel or
         * setLabelCount runs last wins.
         */
        public TitleAddTextData setLabelCount(int i) {
            this.label = String.valueOf(i);
            return this;
        }

        public TitleAddTextData setLabel(String g) {
            this.label = g;
            return this;
        }

    }


    public TitleAddTextHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        reset();
    }


    public static MultiTypeAdapter register(MultiTypeAdapter adapter) {

        adapter.register(TitleAddTextData.class, new ItemViewBinder() {
            @Override
            protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                    @NonNull Object item) {
                bindHolder((TitleAddTextHolder) holder, (TitleAddTextData) item);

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

    protected static void bindHolder(@NonNull TitleAddTextHolder holder,
            @NonNull TitleAddTextData data) {
        holder.bind(data);
    }

    @NonNull
    protected static TitleAddTextHolder createHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup group) {

        View view = inflater.inflate(layoutId, group, false);

        return new TitleAddTextHolder(view);

    }

    /**
     * Clears the title, the text and the selected state so a recycled row starts blank.
     */
    private void reset() {
        title.setText("");
        content.setSelected(false);
        content.setText(null);
    }

    public void bind(TitleAddTextData data) {
        reset();
        title.setText(data.title);

        // When the content counts as blank, the hint is shown as the view's actual text rather
        // than as a hint attribute. The selected state is what tells the two cases apart.
        if (HtmlFontUtil.isBlankText(data.content)) {

            content.setText(data.hint);
            content.setSelected(false);

        } else {

            content.setText(data.content);
            content.setSelected(true);
        }

        // Set on every bind, so a recycled row drops the previous item's listener. A null listener
        // leaves the view with none.
        content.setOnClickListener(data.clickListener);

    }
}
