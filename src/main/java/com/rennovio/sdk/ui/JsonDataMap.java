package com.rennovio.sdk.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Recursive map view of a JSONObject. Nested objects become JsonDataMap, arrays become ArrayList,
 * and other values stay as org.json returns them.
 */
final class JsonDataMap {
	private Map<String, Object> data;

	public JsonDataMap() {
		data = new HashMap<String, Object>();
	}
	/**
	 * A null or empty object leaves data null.
	 */
	public JsonDataMap(JSONObject object) {
		parseObject(object);
	}

	private ArrayList<Object> parseArray(JSONArray array) {
		// Empty arrays become null, not an empty list.
		if (array.length() <= 0)
			return null;
		ArrayList<Object> list = new ArrayList<Object>();
		for (int i = 0; i < array.length(); i++) {
			if (array.optJSONObject(i) != null) {
				list.add(new JsonDataMap(array.optJSONObject(i)));
				continue;
			}
			if (array.optJSONArray(i) != null) {
				list.add(parseArray(array.optJSONArray(i)));
				continue;
			}
			list.add(array.opt(i));
		}
		return list;
	}

	private void parseObject(JSONObject object) {
		if (object == null)
			return;
		Iterator<String> iterator = object.keys();
		Map<String,Object> hashmap = null;
		if (iterator.hasNext())
			hashmap = new HashMap<String,Object>();
		while (iterator.hasNext()) {
			String key = iterator.next();
			if (object.optJSONObject(key) != null) {
				hashmap.put(key, new JsonDataMap(object.optJSONObject(key)));
				continue;
			}
			if (object.optJSONArray(key) != null) {
				hashmap.put(key, parseArray(object.optJSONArray(key)));
				continue;
			}
			// A JSON null is stored as JSONObject.NULL, so getString returns "null" for it.
			hashmap.put(key, object.opt(key));
		}
		this.data = hashmap;
	}

	public final Object getValue(String key) {
		// A missing key and a null data map both give null.
		if (data == null || data.get(key) == null)
			return null;
		return data.get(key);
	}

	public final Map<String, Object> getData() {
		return data;
	}

	public final void putValue(String key, Object value) {
		if (data == null)
			data = new HashMap<String, Object>();
		data.put(key, value);
	}
	public final String getString(String key) {
		// A missing key or a null data map gives ""; any other value gives its toString.
		return data == null || data.get(key) == null ? "" : data.get(key).toString();
	}
}
