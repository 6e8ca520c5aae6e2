/*
 * Keeps a list of search terms for each user in one preferences file, stored under the key
 * history_ followed by the user id. Every call reads or rewrites the whole stored list. Because of
 * that, separate instances for the same user see each other's writes.
 */
package com.ralneno.rentinga.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history of one user, oldest first, kept as a JSON array in SharedPreferences.
 */
public class HistorySearchUtil {
    private final SharedPreferences sp;
    private final String key;

    private HistorySearchUtil(Context context, int userId) {
        sp = context.getApplicationContext().getSharedPreferences("mj_search_history", Context.MODE_PRIVATE);
        key = "history_" + userId;
    }

    public static HistorySearchUtil getInstance(Context context, int userId) {
        // Builds a new object on every call; nothing is cached, because all state lives in the
        // preferences file.
        return new HistorySearchUtil(context, userId);
    }

    /**
     * Appends the term, moving it to the end if it was already there.
     */
    public void putNewSearch(String content) {
        List<String> list = queryHistorySearchList();
        // Removing the term first keeps each term in the list once. Example: with [a, b, c],
        // putting a gives [b, c, a].
        list.remove(content);
        list.add(content);
        sp.edit().putString(key, JSON.toJSONString(list)).apply();
    }

    public List<String> queryHistorySearchList() {
        String json = sp.getString(key, null);
        return json == null ? new ArrayList<String>() : JSON.parseArray(json, String.class);
    }

    public void deleteAllHistorySearch() {
        sp.edit().remove(key).apply();
    }
}
