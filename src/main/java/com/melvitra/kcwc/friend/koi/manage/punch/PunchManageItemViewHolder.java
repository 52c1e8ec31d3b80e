/*
 * Binds one authorized-user row: avatar, display name and nickname, inside a swipe menu where
 * deleting takes two clicks. The first click changes the binding.userName label to the
 * confirmation text and expands the menu again. The second click calls the item's deleteCallback,
 * which the fragment sets. Closing the menu restores the plain label, so a pending confirmation
 * does not carry over to the next swipe. PunchUserItem is the user record read from JSON; its
 * display name, chosen from real name, nickname and username, serves as both the row label and the
 * pinyin index target.
 */
package com.melvitra.kcwc.friend.koi.manage.punch;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.databinding.PunchManageItemBinding;
import com.melvitra.kcwc.me.view.UserHeadViewHolder;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.MySwipeMenuLayout;

import me.drakeet.multitype.MultiTypeAdapter;

public class PunchManageItemViewHolder extends BaseMultiTypeViewHolder {
    PunchManageItemBinding binding;
    PunchUserItem item;

    @Override
    public void bind(Object data) {
        // The adapter is expected to pass a PunchUserItem; any other type fails the cast.
        bindItem((PunchUserItem) data);
    }

    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.fragment_koi_manage_punch_item, PunchManageItemViewHolder.class);
    }

    public PunchManageItemViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        binding.setItem(this);
        // Only closing matters here: it turns the label back, so the next open starts again at the
        // first, confirming click.
        binding.swipeMenu.setSwipeMenuListener(new MySwipeMenuLayout.SwipeMenuListener() {
            @Override
            public void onOpen() {

            }

            @Override
            public void onClose() {
                // reset the confirm text back to the plain delete label
                ViewUtil.setTextShow(binding.userName, "删除");
            }
        });
    }

    public void bindItem(PunchUserItem item) {
        // The item is stored before the demo check so delete clicks still find it in demo mode. A
        // null item leaves the views showing whatever the holder's previous item bound.
        this.item = item;
        if (bindDemoData()) {
            return;
        }
        if (this.item == null) {
            return;
        }
        // The avatar path is turned into a full URL, and the user id, not the authorization id,
        // goes to the head view.
        binding.userHeadIcon.setAvatarData(new UserHeadViewHolder.UserHeadViewBean().setAvatarUrl(ImageUrlUtil.buildImageUrl(this.item.avatar)).setUserId(this.item.userId));
        ViewUtil.setTextShow(binding.selectBtn, this.item.getDisplayName());
        ViewUtil.setTextShow(binding.nickName, "昵称：", this.item.nickname);
    }

    private boolean bindDemoData() {
        if (!AppConfig.isDemoMode()) {
            return false;
        }
        // Demo rows all show the same configured name and avatar, whatever the item holds.
        binding.userHeadIcon.setAvatarData(new UserHeadViewHolder.UserHeadViewBean().setAvatarUrl(AppConfig.getDemoAvatar()).setUserId(183026));
        ViewUtil.setTextShow(binding.selectBtn, AppConfig.getDemoName());
        ViewUtil.setTextShow(binding.nickName, AppConfig.getDemoName());
        return true;
    }

    public void onDetailClick() {
        ToastUtil.log(getContext(), "onClickDetail");
    }

    public void onDeleteClick() {
        // first click asks for confirmation, second click deletes
        if ("删除".equalsIgnoreCase(binding.userName.getText().toString())) {
            ViewUtil.setTextShow(binding.userName, "确认删除");
            // The label's text changes length, so layout is requested and the expansion is posted
            // to run after it, letting the menu fit the new label.
            binding.userName.requestLayout();
            binding.swipeMenu.post(new Runnable() {
                @Override
                public void run() {
                    binding.swipeMenu.smoothExpand();
                }
            });
            return;
        }
        // Requires a bound item. Without a deleteCallback the confirming click does nothing.
        if (this.item.deleteCallback != null) {
            this.item.deleteCallback.onSuccess(this.item);
        }

    }


    @Override
    public void clearViewState() {

    }

    /**
     * Unknown JSON fields are skipped. The transient fields have no JsonProperty and hold state
     * set on the client.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PunchUserItem extends BaseIndexPinyinBean {
        /**
         * The authorization record's id, which the fragment sends when deleting; userId is the
         * user's own id.
         */
        @JsonProperty("id")
        public int authId;
        @JsonProperty("user_id")
        public int userId;
        @JsonProperty("username")
        public String username;
        @JsonProperty("nickname")
        public String nickname;
        @JsonProperty("real_name")
        public String realName;
        @JsonProperty("work")
        public String work;
        @JsonProperty("level")
        public int level;
        @JsonProperty("sex")
        public int sex;
        @JsonProperty("avatar")
        public String avatar;
        @JsonProperty("is_master")
        public int isMaster;
        @JsonProperty("is_vip")
        public int isVip;
        @JsonProperty("age")
        public int age;
        @JsonProperty("register_area")
        public String registerArea;
        public transient boolean checked;
        public transient SuccessCallback<PunchUserItem> deleteCallback;
        /**
         * Caches the display name after its first computation.
         */
        transient String targetCache;

        @Override
        public String getTarget() {
            return getDisplayName();
        }

        /**
         * Returns the first non-blank of realName, nickname and username, or an empty string, and
         * caches it. For example, with realName blank and nickname set, it returns nickname, and
         * later calls return that value even if the fields change.
         */
        public String getDisplayName() {
            if (targetCache != null) {
                return targetCache;
            }
            if (!HtmlFontUtil.isBlankText(realName)) {
                targetCache = realName;
                return targetCache;
            }
            if (!HtmlFontUtil.isBlankText(nickname)) {
                targetCache = nickname;
                return targetCache;
            }
            if (!HtmlFontUtil.isBlankText(username)) {
                targetCache = username;
                return targetCache;
            }
            targetCache = "";
            return targetCache;

        }

        /**
         * Replaces username only; if getDisplayName has already run, the cached name stays as it
         * was.
         */
        public PunchUserItem withCurrentUsername() {
            username = AppConfig.getDemoName();
            return this;
        }

        /**
         * Case-sensitive substring test over the three name fields; blank or null fields never
         * match.
         */
        public boolean matchesKeyword(String word) {
            return containsText(realName, word) || containsText(nickname, word) || containsText(username, word);
        }

        private boolean containsText(String text, String word) {
            if (HtmlFontUtil.isBlankText(text)) {
                return false;
            }
            return text.contains(word);
        }
    }

}
