/*
 * Turns an org.json object into nested Java values held in the data map that the getters read.
 * JSON objects become JsonDataMap, arrays become ArrayList (or null when empty), and every other
 * value is kept as opt returns it.
 */
package com.rennovio.sdk.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class JsonDataMap {
	private Map<String, Object> data;

	public JsonDataMap() {
		data = new HashMap<String, Object>();
	}
	/**
	 * data stays null when the object is null or has no keys; getValue, getString and putValue
	 * each handle a null map.
	 */
	public JsonDataMap(JSONObject jSONObject) {
		parseObject(jSONObject);
	}

	private ArrayList<Object> parseArray(JSONArray jSONArray) {
		ArrayList<Object> list;
		list = null;
		// An empty array gives null rather than an empty list, which is the same result getValue
		// gives for a missing key.
		if (jSONArray.length() <= 0)
			return null;
		list = new ArrayList<Object>();
		int j = jSONArray.length();
		for (int i = 0; true; i++) {
			if (i >= j)
				break;
			if (jSONArray.optJSONObject(i) != null) {
				list.add(new JsonDataMap(jSONArray.optJSONObject(i)));
				continue;
			}
			if (jSONArray.optJSONArray(i) != null) {
				list.add(parseArray(jSONArray.optJSONArray(i)));
				continue;
			}
			// Anything that is neither an object nor an array, including JSONObject.NULL, is
			// stored as it is.
			list.add(jSONArray.opt(i));
		}
		return list;
	}

	private void parseObject(JSONObject jSONObject) {
		Map<String,Object> hashmap;
		if (jSONObject == null)
			return;
		Iterator<String> iterator = jSONObject.keys();
		hashmap = null;
		if (iterator.hasNext())
			hashmap = new HashMap<String,Object>();
		do {
			if (!iterator.hasNext()) {
				this.data = hashmap;
				return;
			}
			String s = (String) iterator.next();
			if (jSONObject.optJSONObject(s) != null) {
				// Nested objects go through the constructor again, so the whole tree is converted
				// before the outer map is assigned.
				hashmap.put(s, new JsonDataMap(jSONObject.optJSONObject(s)));
				continue;
			}
			if (jSONObject.optJSONArray(s) != null) {
				hashmap.put(s, parseArray(jSONObject.optJSONArray(s)));
				continue;
			}
			hashmap.put(s, jSONObject.opt(s));
		} while (true);
	}

	public final Object getValue(String key) {
		if (data == null || data.get(key) == null)
			return null;
		return data.get(key);
	}

	public final Map<String, Object> getData() {
		return data;
	}

	public final void putValue(String str, Object obj) {
		if (data == null)
			data = new HashMap<String, Object>();
		data.put(str, obj);
	}
	public final String getString(String str) {
		// A missing key or a null data map gives ""; any other value gives its toString.
		return data == null || data.get(str) == null ? "" : data.get(str).toString();
	}
}
