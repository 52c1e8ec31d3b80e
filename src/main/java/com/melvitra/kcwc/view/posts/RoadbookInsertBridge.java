/*
 * Drives a roadbook editor page in a WebView: it loads the editor or post template from assets,
 * registers a Java object under the name KcwcAndroidRoadbook for the page's scripts, and turns
 * Java model objects into calls on the page's insert_link object. String values placed in those
 * scripts go through escapeJs so quotes and line breaks cannot end the literal early.
 * pruneDeletedAnnexes reads back which elements still exist in the page and trims the caller's
 * location map and attachment list to match, while updateElementStats pushes counts and distances
 * into existing elements.
 */
package com.melvitra.kcwc.view.posts;

import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookItem;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.AnnexModel;
import com.melvitra.kcwc.mvp.model.LocationNodeModel;
import com.melvitra.kcwc.mvp.model.RoadbookNodeModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.wordpress.android.editor.Utils;

/**
 * 录入路书内容时使用的桥梁
 */
public class RoadbookInsertBridge extends EditorJsHelper
{
    /**
     * Cover used for organisation links whose logo is empty or that carry no logo data.
     */
    public static final String DEFAULT_COVER_URL = "https://img.example/thread/1902/21/a0f54e0d048248728002588addec1268_s88x88.jpeg!240240";

    /**
     * Passed to the script bridge only by buildPostHtml, so setNodeId must be called before that
     * method for the bridge to receive it.
     */
    int nodeId;

    public RoadbookInsertBridge(NestedWebView webView)
    {
        super(webView);
    }

    public void setNodeId(int nodeId)
    {
        this.nodeId = nodeId;
    }

    @Override
    public void loadEditorHtml(String html)
    {
        // addJavascriptInterface takes effect from the next page load, so the bridge is registered
        // before loadDataWithBaseURL; the asset base URL lets the page's relative script and style
        // paths resolve under the assets libs folder.
        webView.addJavascriptInterface(new RoadbookJsBridge(webView), "KcwcAndroidRoadbook");

        // An empty or null html loads the bundled editor template, otherwise the given markup is
        // loaded as is.
        if (TextUtils.isEmpty(html))
        {
            long startTimeMs = System.currentTimeMillis();
            html = Utils.getHtmlFromFile(webView.getContext(), "libs/editor_for_roadbook.html");

            Logger.log("webview------load html time=" + (System.currentTimeMillis() - startTimeMs));

            webView.loadDataWithBaseURL("file:///android_asset/libs/", html, "text/html", "utf-8", "");

            Logger.log("webview------load url time=" + (System.currentTimeMillis() - startTimeMs));
        }
        else
        {
            webView.loadDataWithBaseURL("file:///android_asset/libs/", html, "text/html", "utf-8", "");
        }
    }

    @Override
    public String buildPostHtml(String body)
    {
        // Registers a bridge carrying nodeId but loads nothing; the caller must load the returned
        // HTML for the bridge to appear in the page.
        webView.addJavascriptInterface(new RoadbookJsBridge(webView, nodeId), "KcwcAndroidRoadbook");

        long startTimeMs = System.currentTimeMillis();
        String html = Utils.getHtmlFromFile(webView.getContext(), "libs/posts_container_for_roadbook.html");
        // Inject the content in the template
        String content = "<div>content</div>";
        // String.replace swaps every occurrence of the placeholder div for the body; a template
        // without the exact placeholder is returned unchanged.
        html = html.replace(content, body);

        Logger.log("webview------load html time=" + (System.currentTimeMillis() - startTimeMs));

        return html;
    }

    /**
     * Escapes a value so it can be placed inside a single-quoted JavaScript string literal.
     */
    private static String escapeJs(String value)
    {
        if (value == null)
        {
            return null;
        }
        // Backslashes are doubled first; doing it after the quote step would double the backslash
        // added before each quote. Example: a'b becomes a\'b. A null input returns null, which
        // StringBuilder then appends as the text null.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    public void insertLink(Object linkInfo)
    {
        // Jackson serializes the link object to JSON, which is escaped and wrapped in single
        // quotes as the one argument of the insert function matching its type; Coupon, Location
        // and Org links are the only accepted types, and any other object only shows a toast.
        ObjectMapper mapper = new ObjectMapper();
        String link = null;
        try
        {
            String json = escapeJs(mapper.writeValueAsString(linkInfo));
            if (linkInfo instanceof CouponLink)
            {
                link = "insert_link.insertLinkCoupon('" + json + "')";
            }
            else if (linkInfo instanceof LocationLink)
            {
                link = "insert_link.insertLinkLocation('" + json + "')";
            }
            else if (linkInfo instanceof OrgLink)
            {
                link = "insert_link.insertLinkOrg('" + json + "')";
            }
            if (link != null)
            {
                // The two scripts are sent in this order, so the insert call follows
                // prepareInsert.
                webView.evaluateScript("zss_editor.prepareInsert();");//编辑器获取焦点
                webView.evaluateScript(link);//插入链接
            }
            else
            {
                ToastUtil.show(KPlayCarApp.getAppContext(), "插入失败：无效类型!");
            }
        } catch (JsonProcessingException e)
        {
            // A serialization failure inserts nothing and shows a toast.
            ToastUtil.show(KPlayCarApp.getAppContext(), "插入失败：数据序列化异常!");
            e.printStackTrace();
        }
    }

    public void insertRoadbookLink(RoadBookItem linkInfo)
    {
        // Kinds are checked in this order, and an item matching none of them inserts nothing and
        // shows no message.
        if (linkInfo.isSeekTitleType())
        {
            CouponLink couponLink = new CouponLink();
            couponLink.id = linkInfo.getSeekTitleData().id;
            couponLink.name = linkInfo.name;
            // Denomination becomes a string by concatenation, e.g. 50 gives "50".
            couponLink.price = "" + linkInfo.getSeekTitleData().denomination;
            couponLink.org_name = linkInfo.getSeekTitleData().issue_org;

            insertLink(couponLink);

        }
        else if (linkInfo.isSeekNameType())
        {
            OrgLink orgLink = new OrgLink();
            orgLink.id = linkInfo.getSeekNameData().id;
            // Both id and org_id take the seek-name data's id; a missing logo falls back to the
            // default cover, otherwise the logo is resized to 180 by 180, and a missing distance
            // shows as 0km.
            orgLink.org_id = linkInfo.getSeekNameData().id;
            orgLink.name = linkInfo.name;
            orgLink.cover = TextUtils.isEmpty(linkInfo.getSeekNameData().logo) ? DEFAULT_COVER_URL : ImageUrlUtil
                    .getResizedUrl(linkInfo.getSeekNameData().logo, 180, 180);
            orgLink.distance = TextUtils.isEmpty(linkInfo.getSeekNameData().distance) ? "0km" : linkInfo
                    .getSeekNameData().distance;
            orgLink.address = linkInfo.getSeekNameData().address;

            insertLink(orgLink);
        }
        else if (linkInfo.isOrgType())
        {
            OrgLink orgLink = new OrgLink();
            orgLink.id = linkInfo.getOrgData().getId();
            orgLink.org_id = linkInfo.getOrgData().getId();
            orgLink.name = linkInfo.name;
            // Organisation items always use the default cover and set no distance or address.
            orgLink.cover = DEFAULT_COVER_URL;

            insertLink(orgLink);
        }
        return;
    }

    public void insertLocationLink(LocationNodeModel linkInfo)
    {
        LocationLink locationLink = new LocationLink();
        locationLink.id = linkInfo.getId();
        locationLink.name = linkInfo.getName();
        locationLink.address = linkInfo.getAddress();
        locationLink.latitude = linkInfo.getLatitude();
        locationLink.longitude = linkInfo.getLongitude();

        insertLink(locationLink);
        return;
    }

    @Override
    public void insertImage(String url){
        StringBuilder builder = new StringBuilder();
        builder.append("insert_link.insertLocationImage(");
        // The URL is passed through ImageUrlUtil.formatUrl before escaping, and the generated
        // script is logged.
        String thumbUrl = ImageUrlUtil.formatUrl(url);
        builder.append("'");
        builder.append(escapeJs(thumbUrl));
        builder.append("'");
        builder.append(");");
        webView.evaluateScript(builder.toString());
        Logger.logf("js function:" + builder.toString());
    }

    public void setImageLocation(String imgId, LocationNodeModel model)
    {
        StringBuilder builder = new StringBuilder();
        // Sends image id, location name and the model's serialized form as three quoted string
        // arguments; a null value arrives in the page as the string 'null'.
        builder.append("insert_link.setImgLocation(");
        builder.append("'");
        builder.append(escapeJs(imgId));
        builder.append("',");
        builder.append("'");
        builder.append(escapeJs(model.getName()));
        builder.append("',");
        builder.append("'");
        builder.append(escapeJs(model.getSerialize()));
        builder.append("'");
        builder.append(");");
        webView.evaluateScript(builder.toString());
        Logger.logf("js function:" + builder.toString());
    }
    public void setImageCommentCount(String imgId, String count){
        StringBuilder builder = new StringBuilder();
        builder.append("insert_link.setImgCommentCount(");
        builder.append("'");
        builder.append(escapeJs(imgId));
        builder.append("',");
        builder.append("'");
        builder.append(escapeJs(count));
        builder.append("'");
        builder.append(");");
        webView.evaluateScript(builder.toString());
        Logger.logf("js function:" + builder.toString());
    }
    public void setImagePunchCount(String imgId, String count){
        StringBuilder builder = new StringBuilder();
        builder.append("insert_link.setImgPunchCount(");
        builder.append("'");
        builder.append(escapeJs(imgId));
        builder.append("',");
        builder.append("'");
        builder.append(escapeJs(count));
        builder.append("'");
        builder.append(");");
        webView.evaluateScript(builder.toString());
        Logger.logf("js function:" + builder.toString());
    }
    public void setLocationLinkStats(int id, int commentCount, int punchCount, int roadbookCount){
        StringBuilder builder = new StringBuilder();
        // The ints need no escaping but are still quoted, so the page receives strings: id 12 with
        // counts 3, 4 and 5 yields insert_link.setLinkLocationInfo('12','3','4','5');
        builder.append("insert_link.setLinkLocationInfo(");
        builder.append("'");
        builder.append(id);
        builder.append("',");
        builder.append("'");
        builder.append(commentCount);
        builder.append("',");
        builder.append("'");
        builder.append(punchCount);
        builder.append("',");
        builder.append("'");
        builder.append(roadbookCount);
        builder.append("'");
        builder.append(");");
        webView.evaluateScript(builder.toString());
        Logger.logf("js function:" + builder.toString());
    }

    public void setOrgLinkDistance(int id, String distance){
        StringBuilder builder = new StringBuilder();
        builder.append("insert_link.setLinkOrgDistance(");
        builder.append("'");
        builder.append(id);
        builder.append("',");
        builder.append("'");
        builder.append(escapeJs(distance));
        builder.append("'");
        builder.append(");");
        webView.evaluateScript(builder.toString());
        Logger.logf("js function:" + builder.toString());
    }

    public void setOrgLinkInfo(int id, String name, String cover){
        // An empty cover falls back to the default URL; any other is resized to 180 by 180 before
        // escaping.
        String coverUrl = TextUtils.isEmpty(cover) ? DEFAULT_COVER_URL : ImageUrlUtil
                .getResizedUrl(cover, 180, 180);

        StringBuilder builder = new StringBuilder();
        builder.append("insert_link.setLinkOrgInfo(");
        builder.append("'");
        builder.append(id);
        builder.append("',");
        builder.append("'");
        builder.append(escapeJs(name));
        builder.append("',");
        builder.append("'");
        builder.append(escapeJs(coverUrl));
        builder.append("'");
        builder.append(");");
        webView.evaluateScript(builder.toString());
        Logger.logf("js function:" + builder.toString());
    }

    @Override
    public void replaceImage(String newUrl, String imageId)
    {
        // The new URL comes first and the image id second, matching the script's argument order.
        String img = "insert_link.replaceImage('" + escapeJs(newUrl) + "','" + escapeJs(imageId) + "')";
        webView.evaluateScript(img);
    }

    /**
     * 清除在WebView中已被删除的标注点数据
     */
    public void pruneDeletedAnnexes(final HashMap<Integer, LocationNodeModel> locationNodes, final List<AnnexModel> attachments, final FilterDoneCallback callback)
    {
        // Asks the page for the ids of the elements it still holds and prunes in the callback, so
        // the collections change only when the value arrives; read them in onFilterDone.
        StringBuilder javascript = new StringBuilder();
        javascript.append("insert_link.getElementExtraIds(");
        (javascript.append(")")).append(";");

        webView.evaluateScriptWithCallback(javascript.toString(), new ValueCallback()
        {
            @Override
            public void onReceiveValue(Object o)
            {

                handleIds((String) o);

            }

            public void handleIds(String idData)
            {
                // ids holds three lists read from the returned data; an empty location list
                // removes every node, otherwise only keys found in location_ids survive, removed
                // through the iterator so the map is not changed under the loop.
                RoadbookElementDataIds ids = RoadbookElementDataIds.optInstance(idData);

                // 处理地点标注点
                if (ListUtils.isListEmpty(ids.location_ids))
                {
                    locationNodes.clear();
                }
                else
                {
                    Iterator<Integer> itr = locationNodes.keySet().iterator();
                    while (itr.hasNext())
                    {
                        if (!ids.location_ids.contains(itr.next()))
                        {
                            itr.remove();
                        }
                    }
                }

                //处理优惠券附件列表
                if (ListUtils.isListEmpty(ids.link_coupon_ids))
                {
                    // Only attachments typed coupon are affected: all are dropped when no coupon
                    // link is left, else those whose id is missing from link_coupon_ids.
                    // Attachments of other types are kept.
                    Iterator<AnnexModel> annexModelIterator = attachments.iterator();
                    while (annexModelIterator.hasNext())
                    {
                        AnnexModel annexModel = annexModelIterator.next();
                        if (annexModel.getType().equals("coupon"))
                        {
                            annexModelIterator.remove();
                        }

                    }
                }
                else
                {
                    Iterator<AnnexModel> annexModelIterator = attachments.iterator();
                    while (annexModelIterator.hasNext())
                    {
                        AnnexModel annexModel = annexModelIterator.next();
                        if (!ids.link_coupon_ids.contains(annexModel.getId()) && annexModel.getType().equals("coupon"))
                        {
                            annexModelIterator.remove();
                        }
                    }
                }

                //处理机构附件列表
                if (ListUtils.isListEmpty(ids.link_org_ids))
                {
                    // Same rule for organization attachments against link_org_ids; for example
                    // with ids [7] an organization attachment 9 is removed, while 7 and all
                    // coupons stay.
                    Iterator<AnnexModel> annexModelIterator = attachments.iterator();
                    while (annexModelIterator.hasNext())
                    {
                        AnnexModel annexModel = annexModelIterator.next();
                        if (annexModel.getType().equals("organization"))
                        {
                            annexModelIterator.remove();
                        }

                    }
                }
                else
                {
                    Iterator<AnnexModel> annexModelIterator = attachments.iterator();
                    while (annexModelIterator.hasNext())
                    {
                        AnnexModel annexModel = annexModelIterator.next();
                        if (!ids.link_org_ids.contains(annexModel.getId()) && annexModel.getType().equals("organization"))
                        {
                            annexModelIterator.remove();
                        }

                    }
                }

                // A null callback is allowed; the pruning still happens.
                if(callback!=null)
                {
                    callback.onFilterDone();
                }

            }
        });

    }

    /**
     * Writes current counts into the page: each node's id keys the image comment and punch counts
     * and the location link's comment, punch and roadbook counts; each organization attachment's
     * distance goes to the matching org link. Null or empty lists are skipped.
     */
    public void updateElementStats(final List<RoadbookNodeModel> nodes
            , final List<AnnexModel> attachments)
    {
        if(!ListUtils.isListEmpty(nodes))
        {
            for (RoadbookNodeModel node:nodes)
            {
                setImageCommentCount(node.getId() + "", node.comment_count + "");
                setImagePunchCount(node.getId() + "", node.punch_count + "");
                setLocationLinkStats(node.getId(),node.comment_count,node.punch_count,node.roadbook_count);
            }

        }

        if(!ListUtils.isListEmpty(attachments))
        {
            for (AnnexModel annex:attachments)
            {
                // The constant is on the left, so an attachment with a null type is simply
                // skipped.
                if("organization".equals(annex.getType()))
                {
                    setOrgLinkDistance(annex.getId(),annex.distance);
                }

            }
        }

    }

    /**
     * Called by pruneDeletedAnnexes once the location map and attachment list have been pruned.
     */
    public interface FilterDoneCallback
    {
        void onFilterDone();
    }
}
