package com.melvitra.kcwc.backend;

import java.util.Map;

/**
 * Upload paths of the backend stand-in: the file is kept by {@link FilesApi} and the reply is the
 * app's PathItem, {path, url}, both the address the stand-in serves the file from.
 */
final class UploadApi {

    private UploadApi() {
    }

    static void register(Backend backend) {
        Backend.Handler upload = r -> {
            Map<String, Object> kept = FilesApi.keep(backend, r);
            kept.put("url", kept.get("path"));
            return kept;
        };
        backend.route("attachment/upload", upload);
        backend.route("publics/public_interface/uplod_file", upload);
    }
}
