/*
 * Process-wide static holders that pair Idea objects with Integer keys, once as an ordered list
 * and once as a lookup by key. Callers must keep the two collections in step themselves.
 */
package talsaria.com.tenideas.cache;

import greendao.Idea;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdeaCache {

    public static class CacheEntry {
        public Idea idea;
        /**
         * Used as the key into ideasById.
         */
        public Integer key;

        @Override
        public String toString() {
            // Requires idea and its text to be non-null; either being null throws
            // NullPointerException.
            return idea.getText().toString();
        }
    }

    // fields
    public static List<CacheEntry> ideas = new ArrayList<CacheEntry>();
    public static Map<Integer, CacheEntry> ideasById = new HashMap<Integer, CacheEntry>();



}
