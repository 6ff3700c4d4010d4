package com.sylevo.cp365.caibodata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the service-selection JSON by hand with org.json instead of mapping it into fields.
 */
public class SelectServiceData {

	    public Map<String,HashMap<String,String>> myData = new HashMap<String, HashMap<String, String>>();
		//判断医生当前职业 权限显示
		public ArrayList<HashMap<String,String>> doctorTitle;
		public boolean isDoctor = false;
	    private String message;
	    private String code;

	/**
	 * Fills and returns the shared myData map, so entries from earlier calls remain in it; its
	 * "title" is the last title, and doctorTitle lists every title of this answer. On a
	 * JSONException the stack trace is printed and the map is returned as it stands.
	 */
	public Map<String,HashMap<String,String>> getData(String json){
		try {
			//将json数据变成jsonObject
			JSONObject jsonObject = new JSONObject(json);
			JSONObject jsonObject1 = jsonObject.getJSONObject("data");

			if (jsonObject1.optJSONObject("title")==null){
			}
			JSONArray jsonArray = jsonObject1.getJSONArray("title");
			doctorTitle = new ArrayList<HashMap<String, String>>();
			for (int i=0;i<jsonArray.length();i++){
				JSONObject jsonObject2 = jsonArray.optJSONObject(i);
				HashMap<String, String> map = new HashMap<>();
				
				map.put("code",jsonObject2.optString("code"));
				map.put("role_code",jsonObject2.optString("role_code"));
				map.put("role_name",jsonObject2.optString("title_code"));
				map.put("title_name",jsonObject2.optString("title_name"));
				myData.put("title",map);
				doctorTitle.add(map);
			}
			
			JSONArray jsonArray1 = jsonObject1.optJSONArray("other");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return myData;
	}

	/**
	 * 读取JSON中的title、other和doctor节点，不返回结果。
	 */
	public static void getSelectServiceDataFromJson(String json){
		// getJSONObject and getJSONArray throw JSONException when a key is missing or has the
		// wrong type. The catch prints it and the method returns normally.
		try {
			//将json数据变成jsonObject
		
			JSONObject jsonObject = new JSONObject(json);
			JSONObject jsonArray = jsonObject.getJSONObject("title");
			JSONArray jsonArray01 = jsonObject.getJSONArray("other");
			JSONObject jsonArray3 =jsonObject.getJSONObject("doctor");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

}
