// Stand-in for the WordPress editor's format-bar listener: one call per format button of the editor toolbar.
package org.wordpress.android.editor;

import android.view.View;

public interface FormatBarListener {
    void toggleBold(View view);

    void toggleItalic(View view);

    void toggleOrderedList(View view);

    void toggleBlockquote(View view);

    void toggleStrikeThrough(View view);

    void setTextColor(View view);

    void setHeading(View view);
}
