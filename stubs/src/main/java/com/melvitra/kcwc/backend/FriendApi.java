package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Car friends of the backend stand-in: the cards are the other users (made at their first
 * sign-in), without the ones the signed-in user has already liked or passed ("friend_like" rows),
 * filtered by sex, paged.
 */
final class FriendApi {

    private FriendApi() {
    }

    static void register(Backend backend) {
        backend.route("carfriend/car_friend/friendIndex", r -> {
            Map<String, Object> me = r.user();
            Set<Object> seen = new HashSet<>();
            if (me != null) {
                seen.add(me.get("id"));
                for (Map<String, Object> like : backend.store.find("friend_like", l -> me.get("id").equals(l.get("user_id")))) {
                    seen.add(like.get("friend_id"));
                }
            }
            int sex = r.getInt("sex", 0);
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Map<String, Object> u : backend.store.find("user", u -> !seen.contains(u.get("id")))) {
                if (sex > 0 && u.get("sex") != null && sex != ((Number) u.get("sex")).intValue()) {
                    continue;
                }
                Map<String, Object> card = new LinkedHashMap<>(u);
                card.remove("token");
                card.remove("tel");
                card.remove("password");
                cards.add(card);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("has_message", 0);
            reply.put("list", Store.page(cards, Math.max(1, r.getInt("page", 1)), 10));
            return reply;
        });
    }
}
