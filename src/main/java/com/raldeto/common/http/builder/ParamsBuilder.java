/*
 * Collects an API name and business params; sign() then turns them into the two JSON strings every
 * request carries and hands them to the verb's RequestBuilder. sysParam gets the method, a fixed
 * version, a timestamp corrected by the controller's clock offset, the session, any controller
 * extras and an MD5 sign. bizParam wraps the params in zero to two single-key maps. The setters
 * may be called in any order before sign(), which reads the controller from HTTP at the moment it
 * runs.
 */
package com.raldeto.common.http.builder;

import com.raldeto.common.http.HTTP;
import com.raldeto.common.http.handler.HttpConfigController;
import com.raldeto.common.util.HSON;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * sysParam = {"method","v","timestamp","session","sign"}; bizParam nests the params by hierarchy:
 * 0 = params, 1 = {commandKey: params}, 2 = {commandKey: {rawKey: params}}.
 */
public class ParamsBuilder {
    private final String mMethod;
    private String mApi;
    /**
     * Insertion order is kept in the bizParam JSON; the sign text uses a sorted copy instead.
     */
    private final Map<String, Object> mParams = new LinkedHashMap<>();
    /**
     * Replaces the text a value contributes to the sign string. The value sent in bizParam is
     * still the param itself.
     */
    private final Map<String, String> mSignMap = new HashMap<>();
    /**
     * The default of 1 gives {"command": params}.
     */
    private int mHierarchy = 1;
    private String mCommandKey = "command";
    private String mRawKey = "rawRequest";

    public ParamsBuilder(String method) {
        mMethod = method;
    }

    public ParamsBuilder api(String api) {
        mApi = api;
        return this;
    }

    public ParamsBuilder addParam(String key, Object value) {
        mParams.put(key, value);
        return this;
    }

    public ParamsBuilder setHierarchy(int hierarchy) {
        mHierarchy = hierarchy;
        return this;
    }

    public ParamsBuilder setCommandKey(String commandKey) {
        mCommandKey = commandKey;
        return this;
    }

    public ParamsBuilder setRawKey(String rawKey) {
        mRawKey = rawKey;
        return this;
    }

    /** json: the JSON text of a non-scalar param, as it enters the sign */
    public ParamsBuilder addSignMap(String key, String json) {
        mSignMap.put(key, json);
        return this;
    }

    public RequestBuilder sign() {
        Object biz = mParams;
        // Wrapping goes from the inside out. With hierarchy 2 and the default keys, {"a":1}
        // becomes {"rawRequest":{"a":1}} and then {"command":{"rawRequest":{"a":1}}}. Values above
        // 2 act as 2, and 0 or below leaves the params bare.
        if (mHierarchy >= 2) biz = singleton(mRawKey, biz);
        if (mHierarchy >= 1) biz = singleton(mCommandKey, biz);
        HttpConfigController c = HTTP.getConfigController();
        // Local millis plus the controller's offset, or plus 0 when no controller is set.
        long timestamp = System.currentTimeMillis() + (c == null ? 0 : c.diffTimestamp());
        // Both a missing controller and a null session give an empty session string.
        String session = c == null || c.session() == null ? "" : c.session();

        // sign = md5(api + timestamp + "k1=v1&k2=v2&..." over the params sorted by key)
        StringBuilder text = new StringBuilder(mApi).append(timestamp);
        // Sorting by key makes the sign independent of the order of addParam calls. For example,
        // api "a.b", timestamp 1000 and params {y:2, x:"s"} give the text "a.b1000x=s&y=2&",
        // trailing ampersand included.
        for (Map.Entry<String, Object> e : new TreeMap<>(mParams).entrySet()) {
            Object v = e.getValue();
            // Null and scalar values enter as String.valueOf, so null becomes "null". Other
            // objects enter as unescaped JSON unless addSignMap supplied text for that key.
            String s = mSignMap.containsKey(e.getKey()) ? mSignMap.get(e.getKey())
                    : v == null || v instanceof String || v instanceof Number || v instanceof Boolean ? String.valueOf(v) : HSON.toJsonWithoutEscape(v);
            text.append(e.getKey()).append('=').append(s).append('&');
        }

        Map<String, Object> sys = new LinkedHashMap<>();
        sys.put("method", mApi);
        sys.put("v", "1.0");
        sys.put("timestamp", timestamp);
        sys.put("session", session);
        // Controller extras are not part of the sign text, and putAll replaces any earlier key
        // they share. "sign" is put after them, so extras never overwrite it.
        if (c != null && c.unitParams() != null) sys.putAll(c.unitParams());
        sys.put("sign", md5(text.toString()));

        RequestBuilder builder;
        // Any method string other than the three listed builds a GET.
        switch (mMethod) {
            case "POST": builder = new PostRequestBuilder(mMethod); break;
            case "PUT": builder = new PutRequestBuilder(mMethod); break;
            case "DELETE": builder = new DeleteRequestBuilder(mMethod); break;
            default: builder = new GetRequestBuilder(mMethod);
        }
        builder.api = mApi;
        builder.sysParams = HSON.toJsonWithoutEscape(sys);
        builder.bizParams = HSON.toJsonWithoutEscape(biz);
        return builder;
    }

    private static Map<String, Object> singleton(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // %032x pads with leading zeros, so the hex is always 32 characters even when the
            // digest starts with zero bytes.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
