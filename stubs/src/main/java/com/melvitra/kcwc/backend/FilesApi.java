package com.melvitra.kcwc.backend;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/** Uploads: the stand-in keeps the uploaded bytes and serves them back under files/get?id=N. */
final class FilesApi {

    static final class Bytes {
        final byte[] bytes;
        final String type;

        Bytes(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    private FilesApi() {
    }

    static void register(Backend backend) {
        backend.route("files/get", r -> {
            // The app asks for a picture at a size by adding "!WH" to its address (ImageUrlUtil.getSizedUrl); the file is served whole.
            Map<String, Object> row = backend.store.get("file", Catalogue.toInt(r.get("id", "").split("!")[0], -1));
            if (row == null) {
                throw new Backend.Failure(404, "no such file");
            }
            return new Bytes(Base64.getDecoder().decode((String) row.get("bytes")), "application/octet-stream");
        });
    }

    /** Keeps the request's first uploaded file; returns its row with the URL the app shows it from. */
    static Map<String, Object> keep(Backend backend, Request r) throws Backend.Failure {
        if (r.files.isEmpty()) {
            throw new Backend.Failure(1, "请选择文件");
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("path", keep(backend, r.files.values().iterator().next()));
        return out;
    }

    /** Keeps the bytes; returns the URL they are served from. */
    static String keep(Backend backend, byte[] bytes) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("bytes", Base64.getEncoder().encodeToString(bytes));
        row = backend.store.insert("file", row);
        return backend.baseUrl() + "files/get?id=" + row.get("id");
    }
}
