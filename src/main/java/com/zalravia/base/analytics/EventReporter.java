/*
 * Static helpers that turn analytics data into JSON: logEvent converts a string map and passes it
 * to upload, reportPageUseTime stores a page-time record through StatisticsManager while the
 * session is enabled, and reportAdExposure forwards ad JSON to the message repository.
 */
package com.zalravia.base.analytics;

import android.text.TextUtils;

import com.zalravia.base.utils.StatisticsManager;
import com.zalravia.logicprocessor.model.Injection;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {

	public static void upload(int pageId, JSONObject params) {
		Injection.provideMessageRepository().uploadEvent(pageId, params);
	}

	public static void logEvent(int eventId, Map<String, String> params) {
		JSONObject jsonObject = new JSONObject();
		Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
		// A failing put, such as one with a null key, ends the loop; the entries added so far are
		// still passed to upload.
		try {
			while (it.hasNext()) {
				Map.Entry<String, String> entry = it.next();

				String key = entry.getKey();
				String value = entry.getValue();

				// 判断value是否为数值，且值小于10位
				if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value) && value.length() < 10) {
					// Digit strings shorter than 10 characters always fit an int, so "0042"
					// becomes 42, while "12345678901" or "-5" stay strings.
					jsonObject.put(key, Integer.parseInt(value));
				} else {
					jsonObject.put(key, value);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		EventReporter.upload(eventId, jsonObject);
	}

	public static void reportAdExposure(JSONObject jsonObject) {
		Injection.provideMessageRepository().adExposure(jsonObject);
	}

	public static void reportPageUseTime(int pageId, int useTime) {
		if (!SessionManager.getInstance().isEnabled()) {
			return;
		}

		// Only 1 to 86399 seconds, under one day, is recorded; time_stamp is in seconds too.
		if (useTime > 0 && useTime < 86400) {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("page_id", pageId);
				jsonObject.put("use_time", useTime);
				jsonObject.put("time_stamp", System.currentTimeMillis() / 1000);
				if (StatisticsManager.getInstance().savePageUseTime(jsonObject.toString())) {
					return;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
