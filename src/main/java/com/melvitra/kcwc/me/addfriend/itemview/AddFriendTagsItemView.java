/*
 * Lays out a list of tags as clickable chips in a flow layout, and each chip opens
 * TagFilterListActivity with that tag's type and name. While collapsed it shows at most 7 chips
 * and adds an expand chip when there are more. Tapping expand sets collapsed to false and sends
 * event 2 to the adapter's callback. The full list shows only when bindTags runs again, and
 * nothing in this class sets collapsed back to true.
 */
package com.melvitra.kcwc.me.addfriend.itemview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.friend.carfriend.TagFilterListActivity;
import com.melvitra.kcwc.mvp.model.Tag;
import com.melvitra.kcwc.view.FlowLayout;

import java.util.List;

public class AddFriendTagsItemView extends FrameLayout implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {
    /**
     * Filled by the binding from the bg_10 colour; it is used as the text colour of the expand
     * chip.
     */
    @BindColor(R.color.bg_10)
    int c_blue;
    @BindView(R.id.layout_tags)
    FlowLayout layoutTags;

    List<Tag> tags;
    BaseRVAdapter.EventCallback eventCallback;
    // While collapsed only the first 7 tags are shown, followed by an expand item
    private boolean collapsed = true;

    public AddFriendTagsItemView(Context context) {
        super(context);
        init();
    }

    public AddFriendTagsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AddFriendTagsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_add_friend_tags, this);
        setBackgroundColor(0xFFFFFFFF);
        // Must run after the inflate so that layout_tags exists; the binding fills both layoutTags
        // and c_blue.
        ButterKnife.bind(this);
    }

    /**
     * Rebuilds every chip on each call, e.g. 10 tags while collapsed give 7 tag chips plus 1
     * expand chip, 8 children in all; once expanded the same 10 tags give 10 chips.
     */
    public void bindTags(List<Tag> tags, int position, Object... payloads) {
        this.tags = tags;
        // Clears the chips from the previous bind so a reused view does not stack old and new
        // chips together.
        layoutTags.removeAllViews();
        int size = collapsed ? Math.min(7, this.tags.size()) : this.tags.size();
        for (int i = 0; i < size; i++) {
            final Tag tag = this.tags.get(i);
            // Inflated with the parent for layout params but not attached, and added by hand on
            // the next lines.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.text_tag_item14, layoutTags, false);
            view.setTag(tag);
            layoutTags.addView(view);
            TextView tvName = (TextView) view.findViewById(R.id.name);
            // String concatenation turns a null name into the text "null" instead of throwing.
            tvName.setText(tag.name + "");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AddFriendTagsItemView.this.getContext(), TagFilterListActivity.class);
                    // Pass the tag's type and name under the "from_type" and "name" extras.
                    intent.putExtra("from_type", tag.type);
                    intent.putExtra("name", tag.name);
                    AddFriendTagsItemView.this.getContext().startActivity(intent);
                }
            });
        }
        // Needs strictly more than 7 tags, so a list of exactly 7 shows all of them with no expand
        // chip.
        if(collapsed && this.tags.size()>7){
            View view = LayoutInflater.from(getContext()).inflate(R.layout.text_tag_item14, layoutTags, false);
            layoutTags.addView(view);
            TextView tvName = (TextView) view.findViewById(R.id.name);
            // Label text, with a down-arrow drawable placed at the right end.
            tvName.setText("展开");
            tvName.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.icon_arrow_down_green,0);
            tvName.setTextColor(c_blue);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no callback set, the tap does nothing and the view stays collapsed.
                    if (eventCallback != null) {
                        // The flag is set before the event fires, so a bindTags call made while
                        // the event is handled already lays out every tag.
                        collapsed = false;
                        eventCallback.onEvent(2);
                    }
                }
            });
        }
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    @Override
    public void bind(Object item, int position, Object[] payloads) {
        // Unchecked cast: the adapter must pass a List of Tag here, or reading its elements will
        // throw.
        List<Tag> tags = (List<Tag>) item;
        bindTags(tags, position, payloads);
    }


}
