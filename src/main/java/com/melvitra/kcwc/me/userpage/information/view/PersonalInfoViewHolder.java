/*
 * Fills one RecyclerView with a profile's personal details, grouped into sections such as
 * favourite car, skills, driving preferences, hobbies, footprints and follows. The adapter and its
 * two view types are set up once in the constructor. setData clears the items and rebuilds them in
 * a fixed order. A section is added as a title string followed by its icon-and-tag rows, and only
 * when at least one of its tag lists is non-empty. A single notifyDataSetChanged call then
 * refreshes the list.
 */
package com.melvitra.kcwc.me.userpage.information.view;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.UserInfoNewBinding;
import com.melvitra.kcwc.me.userpage.information.UserInfo;
import com.melvitra.kcwc.util.ListUtils;

import java.util.ArrayList;

/**
 * Summary:个人信息
 */

public class PersonalInfoViewHolder extends AbstractBindingHolder<UserInfoNewBinding, UserInfo> {
    public PersonalInfoViewHolder(UserInfoNewBinding binding) {
        super(binding);
        // Created once and reused across binds, so setData must clear the items itself before
        // refilling them.
        adapter = new HeaderAndFooterAdapter();
        ItemViewHolder.register(adapter);
        TitleHolder.register(adapter);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void setData(UserInfo o) {
        super.setData(o);

        // Without this clear, each rebind would append a second copy of every section.
        adapter.getItems().clear();

        // Scratch list for sections that can hold several rows; it is cleared before each such
        // section so rows never leak from one section into the next.
        ArrayList<Object> arrayList = new ArrayList<>();

        if (data.loveCar != null) {
            arrayList.clear();
            if (!ListUtils.isListEmpty(data.loveCar.series)) {
                arrayList.add(new ItemViewHolder.ItemWrapper(R.drawable.icon_zy74_ac2x, data.loveCar.series));
            }
            if (!ListUtils.isListEmpty(data.loveCar.brand)) {
                arrayList.add(new ItemViewHolder.ItemWrapper(R.drawable.icon_zy74_pp2x, data.loveCar.brand));
            }
            // The title goes in only when at least one row was collected. For example, a love car
            // with an empty series list and a non-empty brand list yields the title plus one brand
            // row.
            if (arrayList.size() != 0) {
                adapter.getItems().add("我的爱车");
                adapter.getItems().addAll(arrayList);
            }
        }

        if (data.skill != null && !ListUtils.isListEmpty(data.skill.getItems())) {
            adapter.getItems().add("技能属性");
            // Skills and driving preferences each become exactly one row that holds all of their
            // tags.
            adapter.getItems().add(new ItemViewHolder.ItemWrapper(R.drawable.icon_zy74_jn2x, data.skill.getItems()));
        }

        if (data.roadTrip != null && !ListUtils.isListEmpty(data.roadTrip.getItems())) {
            adapter.getItems().add("我的自驾偏好");
            adapter.getItems().add(new ItemViewHolder.ItemWrapper(R.drawable.icon_zy74_zjia2x, data.roadTrip.getItems()));
        }

        if (data.hobby != null) {
            arrayList.clear();
            addIconItem(arrayList, R.drawable.icon_zy74_wq2x, data.hobby.sport);
            addIconItem(arrayList, R.drawable.icon_zy74_yiny2x, data.hobby.music);
            addIconItem(arrayList, R.drawable.icon_zy74_food2x, data.hobby.food);
            addIconItem(arrayList, R.drawable.icon_zy74_diany2x, data.hobby.movie);
            addIconItem(arrayList, R.drawable.icon_zy74_book2x, data.hobby.read);
            addIconItem(arrayList, R.drawable.icon_zy74_dog2x, data.hobby.pug);
            addIconItem(arrayList, R.drawable.icon_zy74_cf2x, data.hobby.life);
            // Any mix of the seven hobby groups may survive; a group is dropped when it is null or
            // has no items, as decided in addIconItem.
            if (arrayList.size() != 0) {
                adapter.getItems().add("我的兴趣");
                adapter.getItems().addAll(arrayList);
            }
        }

        if (data.track != null) {
            arrayList.clear();
            addIconItem(arrayList, R.drawable.icon_zy74_zji2x, data.track.travel);
            addIconItem(arrayList, R.drawable.icon_zy74_dwei2x, data.track.local);
            if (arrayList.size() != 0) {
                adapter.getItems().add("我的足迹");
                adapter.getItems().addAll(arrayList);
            }
        }

        if (!ListUtils.isListEmpty(data.follow)) {
            adapter.getItems().add("我的关注");
            // Follows are added with icon id 0 rather than a drawable resource.
            adapter.getItems().add(new ItemViewHolder.ItemWrapper(0, data.follow));

        }
        // One refresh after the whole rebuild instead of one per added item.
        adapter.notifyDataSetChanged();
    }



    /**
     * Appends an icon row for a tag group only when the group exists and has items; a null group
     * and an empty group are both skipped silently.
     */
    private void addIconItem(ArrayList<Object> list, int iconId, UserInfo.TagGroup tagGroup) {
        if (tagGroup == null) {
            return;
        }
        if (ListUtils.isListEmpty(tagGroup.getItems())) {
            return;
        }
        list.add(new ItemViewHolder.ItemWrapper(iconId, tagGroup.getItems()));
    }
}
