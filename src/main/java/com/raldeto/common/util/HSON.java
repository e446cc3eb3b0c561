/*
 * Converts between JSON and objects through two shared Gson instances; the one behind
 * toJsonWithoutEscape writes <, > and & as they are, while the default one turns them into Unicode
 * escape sequences.
 */
package com.raldeto.common.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

public final class HSON {
    private static final Gson GSON = new Gson();
    private static final Gson GSON_WITHOUT_ESCAPE = new GsonBuilder().disableHtmlEscaping().create();

    private HSON() {
    }

    /**
     * Needed for generic targets such as a List of City, whose element type a plain Class cannot
     * carry.
     */
    public static <T> T parse(String json, TypeToken<T> type) {
        return GSON.fromJson(json, type.getType());
    }

    public static <T> T parse(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String toJsonWithoutEscape(Object object) {
        return GSON_WITHOUT_ESCAPE.toJson(object);
    }
}
