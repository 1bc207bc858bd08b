package com.valvator.doctor.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands data too large for an Intent from one screen to the next. A later save under the same id
 * replaces the earlier data.
 */
public class WeakDataHolder {
    private static final WeakDataHolder INSTANCE = new WeakDataHolder();
    private final Map<String, Object> map = new HashMap<>();

    public static WeakDataHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void saveData(String id, Object object) {
        map.put(id, object);
    }

    public synchronized Object getData(String id) {
        return map.get(id);
    }
}
