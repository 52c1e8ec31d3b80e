/*
 * An author posts a dynamic with an image through the API, a second user signs in and likes it by
 * id, and the favourites screen must then list the post's text and a 赞于 line with the time.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.me.favourite.PersonalFavouriteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 9.7: my likes and favourites list the post I liked. */
public class FavouritesTest extends WithBackend {

    @Test
    public void likedPostIsListed() throws Exception {
        Backend backend = Backend.start();
        String author = backend.store.signIn(backend.store.userByPhone("13900000097"));
        // The post's id is read from the reply's data.id as text for the praise call.
        String post = new ObjectMapper().readTree(Screens.api(backend, "thread/create/dynamic", "token", author,
                "content", "金佛山的雪景", "image", backend.keepFile(Screens.png(0xff5e35b1)))).get("data").get("id").asText();
        String token = (String) Screens.signIn(backend, "13800000097").get("token");
        // I liked the post.
        Screens.api(backend, "comment/comment/executePraise", "token", token, "type", "thread", "id", post);

        PersonalFavouriteActivity favourites = Robolectric.buildActivity(PersonalFavouriteActivity.class).setup().get();
        View root = favourites.getWindow().getDecorView();
        // Allows up to 15 s for the list to load, longer than the other waits in these tests.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("金佛山的雪景"), 15000));
        assertTrue(Screens.texts(root).toString(), Screens.shows(root, "赞于" + Screens.TIME));
    }
}
