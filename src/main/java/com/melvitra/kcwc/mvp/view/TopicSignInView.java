/*
 * Screen callbacks: a TopicSignInModel on success, a message on failure.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.TopicSignInModel;

public interface TopicSignInView extends WrapView {
    void signFail(String msg);

    void signInSuccess(TopicSignInModel model);
}
