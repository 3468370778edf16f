package com.lannevel.union.sdk.utils;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    private JsonUtils() {
    }

    /** The bundle's entries as a JSON object string; "{}" for null. */
    public static String getJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                try {
                    json.put(key, JSONObject.wrap(bundle.get(key)));
                } catch (JSONException e) {
                    // a value JSON cannot hold (NaN) is left out
                }
            }
        }
        return json.toString();
    }
}
