/*
 * Picks and builds the row view for each chat item. getItemViewType first asks the subclass's
 * resolveViewType. Otherwise it maps a NewMsgBean by contentType ("tip", "link", "sell",
 * "service", "serviceEvaluate", or anything else as text) and by whether it is the user's own
 * message. onCreateViewHolder likewise lets createCustomHolder go first, then builds the built-in
 * row for the type, passing 1 for own messages and 0 for the peer's. Non-message items get type
 * -1, which falls through to the peer text row.
 */
package com.melvitra.kcwc.imui;

import android.app.Activity;
import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.imui.view.ChatEvaluateRow;
import com.melvitra.kcwc.imui.view.ChatOrderSendRow;
import com.melvitra.kcwc.imui.view.TipchatRow;
import com.melvitra.kcwc.mvp.model.NewMsgBean;

public abstract class ChatBaseRVAdapter extends BaseRVAdapter {

    /**
     * Built-in type codes 0 to 9. A custom type from resolveViewType with one of these values
     * reaches the built-in rows whenever createCustomHolder returns null for it.
     */
    private static final int TYPE_TEXT_OTHER = 0;
    private static final int TYPE_TEXT_SELF = 1;
    private static final int TYPE_LINK_OTHER = 2;
    private static final int TYPE_LINK_SELF = 3;
    private static final int TYPE_GOODS_OTHER = 4;
    private static final int TYPE_GOODS_SELF = 5;
    private static final int TYPE_SERVICE_SELF = 6;
    private static final int TYPE_SERVICE_OTHER = 7;
    private static final int TYPE_TIP = 8;
    private static final int TYPE_EVALUATE = 9;

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Activity activity = getHostActivity();
        BaseChatRow baseChatRow = null;
        // A non-null custom holder wins for any view type, built-in codes included.
        CommonHolder customHolder = createCustomHolder(parent,viewType);
        if (customHolder!=null){
            return customHolder;
        }
        if (viewType == TYPE_TEXT_SELF) {
            // The second argument is 1 for the user's own message and 0 for the peer's, matching
            // the SELF and OTHER codes.
            baseChatRow = new ChatTextRow(activity, 1, this);
        } else if (viewType == TYPE_LINK_OTHER) {
            baseChatRow = new ChatLinkRow(activity, 0, this);
        } else if (viewType == TYPE_LINK_SELF) {
            baseChatRow = new ChatLinkRow(activity, 1, this);
        }else if (viewType==TYPE_GOODS_SELF){
            baseChatRow = new ChatGoodsRow(activity,1,this);
        } else if (viewType == TYPE_GOODS_OTHER) {
            baseChatRow = new ChatGoodsRow(activity, 0, this);
        }else if (viewType ==TYPE_SERVICE_SELF) {
            baseChatRow = new ChatOrderSendRow(activity, 1, this);
        }else if (viewType ==TYPE_SERVICE_OTHER){
            baseChatRow = new ChatOrderSendRow(activity, 0, this);
        } else if (viewType ==TYPE_TIP){
            baseChatRow = new TipchatRow(activity);
        }else if (viewType ==TYPE_EVALUATE){
            // Evaluation rows exist only for the peer side. The user's own "serviceEvaluate"
            // messages map to TYPE_TEXT_SELF instead.
            baseChatRow = new ChatEvaluateRow(activity,0,this);
        }
        else {
            // Covers TYPE_TEXT_OTHER and any unknown code, including the -1 returned for
            // non-message items.
            baseChatRow = new ChatTextRow(activity, 0, this);
        }
        return new CommonHolder(baseChatRow);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof NewMsgBean) {
            NewMsgBean message = (NewMsgBean) item;
            // The subclass's own type, if it maps this message (-1: it does not), comes first.
            int customType = resolveViewType(message);
            if (customType != -1) {
                return customType;
            }
            // Checked before the sender test, so tips from either side share one row type.
            // contentType must be non-null here, because equals is called on it.
            if (message.contentType.equals("tip")){
                return  TYPE_TIP;
            }
            if (message.getIsMySelf()==1) {
                if (message.contentType.equals("link")){
                    return TYPE_LINK_SELF;
                } else if (message.contentType.equals("sell")){
                    return TYPE_GOODS_SELF;
                } else if (message.contentType.equals("service")){
                    return TYPE_SERVICE_SELF;
                }
                else {
                    return TYPE_TEXT_SELF;
                }
            } else {
                if (message.contentType.equals("link")){
                    return TYPE_LINK_OTHER;
                } else if (message.contentType.equals("sell")){
                    return TYPE_GOODS_OTHER;
                } else  if (message.contentType.equals("service")){
                    return TYPE_SERVICE_OTHER;
                } else if (message.contentType.equals("serviceEvaluate")){
                    return TYPE_EVALUATE;
                }
                else {
                    return TYPE_TEXT_OTHER;
                }
            }
        }
        // Items that are not NewMsgBean get -1, which onCreateViewHolder turns into a peer text
        // row unless createCustomHolder claims it.
        return -1;
    }


    protected abstract int resolveViewType(NewMsgBean message);
    protected abstract Activity getHostActivity();
    /**
     * Return null to fall back to the built-in rows for this viewType.
     */
    protected abstract CommonHolder createCustomHolder(ViewGroup parent, int viewType);
}
