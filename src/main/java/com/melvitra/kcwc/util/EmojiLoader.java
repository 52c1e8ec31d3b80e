/*
 * Builds the emoji image address list from a bundled JSON asset and delivers it asynchronously.
 * loadEmojiList reads the asset, which Gson parses as an array of names, and turns each name into
 * BASE_URL + name + PNG_EXTENSION. loadEmojis runs that read on the RxJava io scheduler and hands
 * the result to EmojiCallback on the Android main thread. When the list is null or empty, it
 * instead shows the error message through ToastUtil.
 */
package com.melvitra.kcwc.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.melvitra.kcwc.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

public class EmojiLoader {

    final public static String BASE_URL = "https://static.emoji-cdn.example/car/static/emoji/";

    final public static String PNG_EXTENSION = ".png";

    public static String[] loadEmojiList(Context ctx) {
        String[] emojis = null;
        InputStream is = null;
        try {
            AssetManager am = ctx.getAssets();
                is = am.open("libs/web_emoji.json");
            InputStreamReader streamReader = new InputStreamReader(is);
            Gson gson = new Gson();
            emojis = gson.fromJson(streamReader, String[].class);
            // For example, the name smile becomes BASE_URL + "smile.png"; if Gson yields null,
            // emojis.length throws and the catch leaves the result null.
            for (int i=0;i<emojis.length;i++) {
                emojis[i] = BASE_URL + emojis[i] + PNG_EXTENSION;
            }
            Logger.log("debug----json=" + Arrays.toString(emojis));

        } catch (Exception e) {
            // A failure while opening or parsing leaves emojis null, so the method returns null.
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
        return emojis;
    }


    public static void loadEmojis(final Context ctx,final EmojiCallback callback) {
        Observable.create(new ObservableOnSubscribe<String[]>() {
            @Override
            public void subscribe(ObservableEmitter<String[]> e) throws Exception {
                String[] emojis = loadEmojiList(ctx);
                // A null or empty list becomes onError, so callback is only called with a
                // non-empty array.
                if (ArrayUtils.isEmpty(emojis)) {
                    e.onError(new Throwable("解析emoji表情失败"));
                } else {
                    e.onNext(emojis);
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeWith(new Observer<String[]>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String[] strings) {
                deliver(strings);
            }

            public void deliver(String[] emojis) {
                // A null callback is allowed; the loaded list is then dropped.
                if (callback!=null) {
                    callback.onLoaded(emojis);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the callback is never called; only the message is shown.
                ToastUtil.show(ctx,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public interface EmojiCallback {
        void onLoaded(String[] emojis);
    }
}
