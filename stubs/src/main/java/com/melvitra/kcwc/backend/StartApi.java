package com.melvitra.kcwc.backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Start paths of the backend stand-in: banners by their module code, and the update check. */
final class StartApi {

    private StartApi() {
    }

    static void register(Backend backend) {
        // Banners are rows of the "banner" table; "module" is the code the app asks for (APP_START, ...).
        backend.route("carousel/index/getBanner", r -> {
            String code = r.require("code").trim();
            List<Map<String, Object>> items = backend.store.find("banner", b -> code.equals(b.get("module")));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("itemsData", items);
            return reply;
        });
        // An update is the newest row of "app_version" whose version_code is above the app's.
        backend.route("common/common/getUpdateApi", r -> {
            int current = r.getInt("version", 0);
            Map<String, Object> newest = null;
            for (Map<String, Object> v : backend.store.find("app_version", v -> true)) {
                int code = ((Number) v.get("version_code")).intValue();
                if (code > current && (newest == null || code > ((Number) newest.get("version_code")).intValue())) {
                    newest = v;
                }
            }
            return newest;
        });
    }
}
