/*
 * Exposes @JavascriptInterface methods that page script calls to report editor events.
 * executeCallback picks a handler by string id and parses the text parameter into an int or
 * boolean for the WebViewCallback. Image clicks go to the optional ImageClickListener, and
 * selection changes go to an EditorFormat that is set only through setSelectionListener. Each
 * event is logged, and any event whose receiver is null is ignored.
 */
package com.melvitra.kcwc.callback;

import android.webkit.JavascriptInterface;

import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.view.posts.EditorFormat;

import java.util.Arrays;

public class WebViewBridge {

    private WebViewCallback callback = null;

    private ImageClickListener imageClickListener = null;

    private EditorFormat selectionListener = null;

    /**
     * Ids that page script passes as callbackId.
     */
    private static final String POSITION_CHANGE_CALLBACK="callback-position-change";
    private static final String PAGE_HEIGHT_CALLBACK="callback-page-height";
    private static final String TITLE_FOCUS_CALLBACK="callback-title-focus-change";
    private static final String IMAGE_CLICK_CALLBACK="callback-image-click";

    public WebViewBridge(WebViewCallback callback) {
        this.callback = callback;
    }

    public WebViewBridge(WebViewCallback callback,ImageClickListener imageClickListener) {
        this(callback);
        this.imageClickListener=imageClickListener;
    }


    @JavascriptInterface
    public void executeCallback(String callbackId, String param) {

        Logger.debug("callbackId:"+callbackId+",param:"+param);
        // Ids outside the three cases, including IMAGE_CLICK_CALLBACK, do nothing. A null
        // callbackId throws NullPointerException from the string switch.
        switch (callbackId) {
            case POSITION_CHANGE_CALLBACK:
                if (callback != null && param != null) {
                    // Integer.parseInt throws NumberFormatException if param is not a whole
                    // number.
                    callback.onPositionChanged(Integer.parseInt(param));
                }
                break;
            case PAGE_HEIGHT_CALLBACK:
                if (callback != null && param != null) {
                    callback.onPageHeightChanged(Integer.parseInt(param));
                }
                break;
            case TITLE_FOCUS_CALLBACK:
                if (callback != null && param != null) {
                    // parseBoolean yields true only for "true", ignoring case.
                    callback.onTitleFocusChanged(Boolean.parseBoolean(param));
                }
                break;

        }
    }

    /**
     *
     * @param id 图片id
     * @param url 图片链接
     */
    @JavascriptInterface
    public void executeImgClick(String id, String url){

     Logger.debug("callbackId:callback-image-click,id:"+id+",url:"+url);
        if(imageClickListener!=null){
            imageClickListener.onImageClick(id,url);
        }

    }

    @JavascriptInterface
    public void onSelectionChanged(String[] items){
        Logger.debug("onSelectionChangedcallback-image-click,items:"+ Arrays.toString(items));
       // Stays null until setSelectionListener is called, and until then selection changes are
       // only logged.
       if(selectionListener!=null)
           selectionListener.applyFormats(items);
    }

    public void setSelectionListener(EditorFormat selectionListener) {
        this.selectionListener = selectionListener;
    }
}
