package com.app.aha.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * Turns objects into JSON text and back with one shared Jackson ObjectMapper.
 */
public class JsonConverter {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static String convertObjToJsonString(Object obj) throws JsonProcessingException {
        return MAPPER.writeValueAsString(obj);
    }

    public static <T> T convertJsonToObj(String json, Class<T> type) throws IOException {
        return MAPPER.readValue(json, type);
    }
}
