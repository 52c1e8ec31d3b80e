package com.melvitra.kcwc.backend;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Operator-entered lists of the backend stand-in's content areas (liked tags, topic categories,
 * help articles, points rules): the data file backend/content.json, read once.
 */
final class Content {

    private static Map<String, Object> data;

    private Content() {
    }

    @SuppressWarnings("unchecked")
    static synchronized List<Map<String, Object>> list(String name) {
        if (data == null) {
            try (InputStream in = Content.class.getResourceAsStream("/backend/content.json")) {
                data = new ObjectMapper().readValue(in, Map.class);
            } catch (IOException e) {
                throw new IllegalStateException("content", e);
            }
        }
        Object list = data.get(name);
        return list == null ? new ArrayList<>() : (List<Map<String, Object>>) list;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> row, String name) {
        Object list = row.get(name);
        return list == null ? new ArrayList<>() : (List<Map<String, Object>>) list;
    }
}
