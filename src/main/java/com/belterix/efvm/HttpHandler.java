/*
 * Downloads a URL's body as text and turns a {"data":[...]} JSON feed into a list of string maps,
 * one for each array element, for the list screens' adapters. getDataList calls makeServiceCall
 * first, and either step returns null on failure, so callers read null as "show nothing". Each
 * call opens its own connection and keeps no state but the log tag.
 */
package com.belterix.efvm;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a feed: makeServiceCall GETs the URL and returns the body, or null when the request
 * fails (bad URL, no connection, an HTTP error status). getDataList reads a feed of the form
 * {"data":[{...}]} into one map of its fields an item.
 */
public class HttpHandler {

    private static final String TAG = HttpHandler.class.getSimpleName();

    public String makeServiceCall(String reqUrl) {
        HttpURLConnection connection = null;
        BufferedReader reader = null;

        try {
            URL url = new URL(reqUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");

            // HttpURLConnection throws an IOException here for an error status, so such a response
            // ends in the catch and null, not in a body.
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

            StringBuilder buffer = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line ends; putting '\n' back keeps lines apart, and the trailing
                // newline does no harm to the JSON parse.
                buffer.append(line).append('\n');
            }
            return buffer.toString();
        } catch (IOException e) {
            Log.e(TAG, "makeServiceCall: " + reqUrl + ": " + e);
        } finally {
            // The finally block also runs after the return above, so the connection and reader
            // close once the body is built.
            if (connection != null) {
                connection.disconnect();
            }
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public ArrayList<HashMap<String, String>> getDataList(String reqUrl) {
        String json = makeServiceCall(reqUrl);
        if (json == null) {
            return null;
        }
        try {
            // A body that is not a JSON object, or has no "data" array, throws and gives null; an
            // empty array gives an empty list, which callers still show as an empty adapter.
            JSONArray items = new JSONObject(json).getJSONArray("data");
            ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject object = items.getJSONObject(i);
                HashMap<String, String> item = new HashMap<String, String>();
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // Any JSONException inside the loop drops the whole list, not just the one
                    // item.
                    item.put(key, object.getString(key));
                }
                list.add(item);
            }
            return list;
        } catch (JSONException e) {
            Log.e(TAG, "getDataList: " + reqUrl + ": " + e);
        }
        return null;
    }
}
