// Stand-in for Jolyglot's JacksonSpeaker: JSON (de)serialization through Jackson, as RxCache's persistence uses it.
package io.victoralbertos.jolyglot;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.lang.reflect.Type;

public class JacksonSpeaker {
    private final ObjectMapper mapper;

    public JacksonSpeaker() {
        this(new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false));
    }

    public JacksonSpeaker(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    public String toJson(Object src) throws IOException {
        return mapper.writeValueAsString(src);
    }

    public <T> T fromJson(String json, Type type) throws IOException {
        return mapper.readValue(json, mapper.getTypeFactory().constructType(type));
    }
}
