/*
 * Wires a search field from a data-binding layout in one of two modes, chosen once when
 * SearchBarBuilder.build() copies its settings and calls setup(). In clear-only mode the field is
 * disabled and a tap on the cover view reports an empty string. Otherwise the keyboard's send
 * action, done action or Enter key reports the typed text through the callback.
 */
package com.melvitra.kcwc.common;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.databinding.SearchBinding;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

public class SearchBar {

    int layoutRes = R.layout.search;
    boolean clearOnly = false;
    CharSequence hint;
    SearchBinding binding;

    SuccessCallback<String> callback;

    private SearchBar() {
    }

    private void setup() {

        // A null hint keeps the layout's own hint.
        if (hint != null) {
            binding.searchEdit.setHint(hint);
        }
        ToastUtil.log("SearchEditor", clearOnly);
        // In this mode the callback is called without a null check, so it must be set on the
        // builder.
        if (clearOnly) {
            binding.searchEdit.setClickable(false);
            binding.searchEdit.setEnabled(false);
            ViewUtil.setVisible(binding.cover);
            binding.cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onSuccess("");
                }
            });
        } else {
            binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    ToastUtil.log("RimMapActivity onEditorAction", event);
                    // && binds tighter than ||, so the Enter test needs a non-null event and
                    // matches only on key down, while send and done actions match regardless of
                    // the event.
                    if ((actionId == EditorInfo.IME_ACTION_SEND //
                            || actionId == EditorInfo.IME_ACTION_DONE //
                            || event != null
                                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                                    && event.getAction() == KeyEvent.ACTION_DOWN)) {

                        ToastUtil.log("RimMapActivity onEditorAction");

                        if (callback != null) {

                            callback.onSuccess(v.getText().toString());
                        }
                        // Returning true consumes the action; other actions return false and keep
                        // their default editor handling.
                        return true;
                    }
                    return false;
                }
            });
        }

    }


    public static SearchBarBuilder builder(SearchBinding binding) {


        return new SearchBarBuilder(binding);
    }

    public static final class SearchBarBuilder {
        SearchBinding binding;
        CharSequence hint;
        boolean clearOnly = false;

        SuccessCallback<String> callback;

        public SearchBarBuilder setClearOnly(boolean clearOnly) {
            this.clearOnly = clearOnly;
            return this;
        }

        private SearchBarBuilder(SearchBinding binding) {
            this.binding = binding;
        }

        public SearchBarBuilder setHint(CharSequence hint) {
            this.hint = hint;
            return this;
        }

        public SearchBarBuilder setCallback(SuccessCallback<String> callback) {
            this.callback = callback;
            return this;
        }

        /**
         * setup() runs here, after every field is copied, because it reads hint, clearOnly,
         * binding and callback.
         */
        public SearchBar build() {
            SearchBar searchBar = new SearchBar();
            searchBar.callback = this.callback;
            searchBar.hint = this.hint;
            searchBar.binding = this.binding;
            searchBar.clearOnly = this.clearOnly;
            searchBar.setup();
            return searchBar;
        }
    }

}
