/*
 * Turns editor actions into JavaScript calls on the zss_editor object inside a NestedWebView, and
 * loads the editor or post page from the app's libs asset folder. Every command builds a script
 * string and passes it to the view's evaluateScript. Text arguments are escapeJs-escaped inside
 * single quotes, except in setHtml, which uses its own escaping chain. Text color, emoji and image
 * inserts first evaluate prepareInsert, so that call runs before the insert. Setting the
 * EditorFormat receiver makes the view push it to its bridge.
 */
package com.melvitra.kcwc.view.posts;

import android.text.TextUtils;
import android.view.View;

import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;

import org.apache.commons.lang.StringEscapeUtils;
import org.wordpress.android.editor.Utils;
import org.wordpress.android.util.StringUtils;

public class EditorJsHelper implements org.wordpress.android.editor.FormatBarListener {
    NestedWebView webView;

    public EditorJsHelper(NestedWebView webView) {
        this.webView = webView;
    }


    /**
     * Empty or null content loads the bundled editor.html; anything else is loaded as the whole
     * page. The libs base URL makes relative script and style references resolve in that asset
     * folder. Both timing logs measure from the same start, so the second value is cumulative.
     */
    public void loadEditorHtml(String content) {
        if (TextUtils.isEmpty(content)) {
            long t = System.currentTimeMillis();
            String html = Utils.getHtmlFromFile(webView.getContext(), "libs/editor.html");
            Logger.debug("webview------load html time=" + (System.currentTimeMillis() - t));
            webView.loadDataWithBaseURL("file:///android_asset/libs/", html, "text/html", "utf-8", "");
            Logger.debug("webview------load url time=" + (System.currentTimeMillis() - t));
        } else {
            webView.loadDataWithBaseURL("file:///android_asset/libs/", content, "text/html", "utf-8", "");
        }
    }

    public String buildPostHtml(String content) {
        long t = System.currentTimeMillis();
        // String.replace swaps every literal occurrence of the placeholder div, and a template
        // without it comes back unchanged. The content is inserted without any escaping here.
        String html = Utils.getHtmlFromFile(webView.getContext(), "libs/posts_container.html").replace("<div>content</div>", content);
        Logger.debug("webview------load html time=" + (System.currentTimeMillis() - t));
        return html;
    }

    public void undo() {
        webView.evaluateScript("zss_editor.undo();");
    }

    @Override
    public void toggleBold(View view) {
        // The script name is the fixed command word appended to "set". Italic, ordered list and
        // strike-through follow the same pattern.
        webView.evaluateScript("zss_editor.set" + StringUtils.capitalize("bold") + "();");
    }

    @Override
    public void toggleItalic(View view) {
        webView.evaluateScript("zss_editor.set" + StringUtils.capitalize("italic") + "();");
    }

    @Override
    public void toggleOrderedList(View view) {
        webView.evaluateScript("zss_editor.set" + StringUtils.capitalize("orderedList") + "();");
    }

    @Override
    public void toggleBlockquote(View view) {
        // Blockquote calls a custom editor function instead of a set-prefixed command.
        webView.evaluateScript("zss_editor.kcwc_setBlockquote()");
    }

    @Override
    public void toggleStrikeThrough(View view) {
        webView.evaluateScript("zss_editor.set" + StringUtils.capitalize("strikeThrough") + "();");
    }

    @Override
    public void setTextColor(View view) {
        webView.evaluateScript("zss_editor.prepareInsert();");
        // The color comes from the tapped view's tag, so that view must carry a non-null tag.
        String color = view.getTag().toString();
        String textColorFunction = "zss_editor.setTextColor(" + "'" + escapeJs(color) + "'" + ");";
        webView.evaluateScript(textColorFunction);
    }

    @Override
    public void setHeading(View view) {
        // As with text color, the heading name is read from the view's tag.
        String tagName = view.getTag().toString();
        String iconIdChooseHeading = "zss_editor.setHeading(" + "'" + escapeJs(tagName) + "'" + ");";
        webView.evaluateScript(iconIdChooseHeading);
    }

    public void setTitleHint(String titleHint) {
        // Null is ignored, as in setContentHint and setTitle. setTitleFontStyle and replaceImage
        // have no such guard, and there escapeJs turns null into the text null.
        if (titleHint == null) return;
        String callback = "zss_editor.kcwc_setTitleHint('" + escapeJs(titleHint) + "')";
        webView.evaluateScript(callback);
    }

    public void setContentHint(String contentHint) {
        if (contentHint == null) return;
        String callback = "zss_editor.kcwc_setContentHint('" + escapeJs(contentHint) + "')";
        webView.evaluateScript(callback);
    }

    public void setTitle(String title) {
        if (title == null) return;
        String callback = "zss_editor.kcwc_setTitle('" + escapeJs(title) + "')";
        webView.evaluateScript(callback);
    }

    public void setTitleFontStyle(String fontSize, String color) {
        String callback = "zss_editor.kcwc_setTitleFontStyle('" + escapeJs(fontSize) + "','" + escapeJs(color) + "')";
        webView.evaluateScript(callback);
    }

    public void setHtml(String html) {
        if (html == null) return;
        // The emoji rewrite runs first, on the raw double-quoted markup it matches.
        // TextUtil.escapeHtmlQuotes and commons-lang escapeJava then prepare the text for the
        // single-quoted argument, in place of escapeJs.
        String str = "zss_editor.setHTML('" + StringEscapeUtils.escapeJava(TextUtil.escapeHtmlQuotes(webView.rewriteEmojiImages(html))) + "')";
        webView.evaluateScript(str);
        Logger.info("js function:" + str);
    }

    public void replaceImage(String result, String img) {
        String imgReplace = "zss_editor.kcwcReplaceImage('" + escapeJs(result) + "','" + escapeJs(img) + "')";
        webView.evaluateScript(imgReplace);
    }

    public void insertEmoji(String emoji) {
        webView.evaluateScript("zss_editor.prepareInsert();");
        String script = "zss_editor.kcwcInsertEmoji('" + escapeJs(emoji) + "')";
        webView.evaluateScript(script);
    }

    public void insertImage(String imagePath) {
        webView.evaluateScript("zss_editor.prepareInsert();");
        StringBuilder sb = new StringBuilder();
        // The URL is normalized by ImageUrlUtil and escaped; the second argument is a fixed
        // literal.
        sb.append("zss_editor.kcwcInsertImage(").
                append("'").append(escapeJs(ImageUrlUtil.normalizeImageUrl(imagePath))).append("'").append(",").
                append("'").append("默认显示").append("'").
                append(");");
        webView.evaluateScript(sb.toString());
        Logger.info("Image info:" + sb.toString());
    }

    public void insertVideo(String url, String title, String desc) {
        StringBuilder sb = new StringBuilder();
        sb.append("zss_editor.insertVideo(")
                .append("'").append(escapeJs(url)).append("'").append(",")
                .append("'").append(escapeJs(title)).append("'").append(",")
                .append("'").append(escapeJs(desc)).append("'")
                .append(");");
        webView.evaluateScript(sb.toString());
        Logger.info("Image info:" + sb.toString());
    }

    public void showAddVideoDialog() {
        // The popup is anchored at the bottom of the web view. Submitting forwards path, title and
        // description to insertVideo; cancelling does nothing.
        AddVideoPopupWindow window = new AddVideoPopupWindow(webView.getContext(), new AddVideoPopupWindow.VideoPopupListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSubmit(String path, String title, String desc) {
                insertVideo(path, title, desc);
            }
        });
        window.showAtBottom(webView);
    }

    private static String escapeJs(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '<': sb.append("\\u003C"); break;
                case '>': sb.append("\\u003E"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04X", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    EditorFormat jsCallbackReceiver;

    public EditorFormat getJsCallbackReceiver() {
        return jsCallbackReceiver;
    }

    public void setJsCallbackReceiver(EditorFormat jsCallbackReceiver) {
        // If the view has no bridge yet, this refresh does nothing; the view's
        // setJsCallbackReceiver pulls the receiver in later.
        this.jsCallbackReceiver = jsCallbackReceiver;
        webView.refreshJsCallback();
    }
}
