package com.belvolor.jsclou.technolife.tugas;

import java.util.HashMap;

/**
 * Hands an object that can't go in a Bundle, such as a card's marker drawable, to the screen that
 * opens next, which takes it back by its key.
 */
public class IntenHelper {
    private static final HashMap<String, Object> objects = new HashMap<>();

    public static void addObjectForKey(Object object, String key) {
        objects.put(key, object);
    }

    public static Object getObjectForKey(String key) {
        return objects.get(key);
    }
}
