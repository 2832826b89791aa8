/*
 * Keeps one static list of listening items, shared across the process.
 */
package app.data;

import app.model.ListeningItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 听书的缓存
 */

public class ListeningCache {
    public static List<ListeningItem> items = new ArrayList<>();

    public static void replaceItems(List<ListeningItem> newItems){
        // Replaces the contents rather than appending; a null argument throws at addAll.
        items.clear();
        items.addAll(newItems);
    }

}
