/*
 * Stand-in for the Firebase Realtime Database client and server: the data at one place of the
 * database, its children in key order.
 */
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {

    /** Keys that are 32-bit integers come first, by value, then the others as strings. */
    private static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer x = asInteger(a);
            Integer y = asInteger(b);
            if (x != null && y != null) {
                return x.compareTo(y);
            }
            if (x != null || y != null) {
                return x != null ? -1 : 1;
            }
            return a.compareTo(b);
        }
    };

    private final JSONObject value;

    DataSnapshot(JSONObject value) {
        this.value = value;
    }

    private static Integer asInteger(String key) {
        try {
            Integer number = Integer.valueOf(key);
            return number.toString().equals(key) ? number : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Iterable<DataSnapshot> getChildren() {
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = value.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        Collections.sort(keys, KEY_ORDER);
        List<DataSnapshot> children = new ArrayList<>();
        for (String key : keys) {
            // A child that is not a JSON object gets a null value in this stub, unlike Firebase,
            // where a child snapshot can also hold a string, number or boolean.
            children.add(new DataSnapshot(value.optJSONObject(key)));
        }
        return children;
    }

    /** Makes the class through its no-argument constructor and sets each field named by a key. */
    public <T> T getValue(Class<T> valueType) {
        try {
            Constructor<T> constructor = valueType.getDeclaredConstructor();
            constructor.setAccessible(true);
            T result = constructor.newInstance();
            // This stub sets the fields only, with each JSON value as it is; Firebase also goes
            // through setters and converts values to the field's type.
            for (Field field : valueType.getDeclaredFields()) {
                if (value.has(field.getName())) {
                    field.setAccessible(true);
                    field.set(result, value.get(field.getName()));
                }
            }
            return result;
        } catch (ReflectiveOperationException | JSONException e) {
            throw new IllegalStateException("cannot make a " + valueType.getName(), e);
        }
    }
}
