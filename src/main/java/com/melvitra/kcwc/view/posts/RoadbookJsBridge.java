/*
 * Receives calls from a roadbook page's JavaScript, registered under INTERFACE_NAME, and turns
 * them into app navigation. Link handlers convert single quotes with TextUtil.replaceSingleQuotes
 * and parse the JSON into a model. They then open a shop, map preview or coupon screen from the
 * web view's context. Android runs @JavascriptInterface methods on a WebView background thread,
 * not the UI thread.
 */
package com.melvitra.kcwc.view.posts;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.melvitra.kcwc.amap.LocationPreviewActivity;
import com.melvitra.kcwc.app.locationnode.SelectLocationNodeActivity;
import com.melvitra.kcwc.coupon.CouponDetailActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.publish.PublishRoadBookThreeActivity;
import com.melvitra.kcwc.mvp.model.LocationNodeModel;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.TextUtil;

public class RoadbookJsBridge {

    WebView webView;
    public static final String INTERFACE_NAME = "KcwcAndroidRoadbook";
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    int pageId;

    public RoadbookJsBridge(WebView webView, int pageId) {
        this.webView = webView;
        this.pageId = pageId;
    }

    public RoadbookJsBridge(WebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public void onAddAddress(String idsString, String nameString) {

        // Starts location selection for a result, so the web view's context must be an Activity.
        // The result returns with the roadbook publish request code, and idsString is passed as
        // the image id.
        new SelectLocationNodeActivity.IntentBuilder().setRequestCode(PublishRoadBookThreeActivity.REQUEST_LOCATION_NODE)
                .setCategory(1)
                .setNeedCreateNodeOnline(true).setImgId(idsString).startForResult((Activity) webView.getContext());
    }

    @JavascriptInterface
    public void onLocationClick(String locationJson) {
        LocationNodeModel locationNodeModel = LocationNodeModel.optInstance(TextUtil.replaceSingleQuotes(locationJson));
        GotoModuleUtils.openShop(webView.getContext(), locationNodeModel.getOrg_id());
    }

    @JavascriptInterface
    public void onElementRemoved(String elementId, String locationJson, String fileIdsJson) {
    }

    @JavascriptInterface
    public void onLinkLocationClick(String locationJson) {
        LocationLink locationLink = LocationLink.optInstance(TextUtil.replaceSingleQuotes(locationJson));
        // Coordinates, name and address are passed straight from the parsed LocationLink.
        LocationPreviewActivity.start(webView.getContext(), locationLink.latitude, locationLink.longitude, locationLink.name, locationLink.address);
    }

    @JavascriptInterface
    public void onLinkOrgClick(String orgJson) {
        OrgLink orgLink = OrgLink.optInstance(TextUtil.replaceSingleQuotes(orgJson));
        // The shop is opened by the link's id field.
        GotoModuleUtils.openShop(webView.getContext(), orgLink.id);
    }

    @JavascriptInterface
    public void onLinkCouponClick(String couponJson) {

        CouponLink couponLink = CouponLink.optInstance(TextUtil.replaceSingleQuotes(couponJson));
        CouponDetailActivity.start(webView.getContext(), couponLink.id);
    }
}
