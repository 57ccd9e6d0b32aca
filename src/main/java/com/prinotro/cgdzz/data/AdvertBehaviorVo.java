/*
 * Parses the game's ad group JSON into a list of key and value options, in the order the array
 * gives them.
 */
package com.prinotro.cgdzz.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad groups the game sends: {"advertGroupKeyList":[{"advertKey":"group","advertValue":"A"}]}.
 */
public class AdvertBehaviorVo {
    private final List<AdvertGroupKeyVo> advertGroupKeyList = new ArrayList<>();

    public static AdvertBehaviorVo parseJson(String json) throws JSONException {
        AdvertBehaviorVo vo = new AdvertBehaviorVo();
        // A missing advertGroupKeyList or a non-array value throws JSONException. An empty array
        // gives an empty list.
        JSONArray list = new JSONObject(json).getJSONArray("advertGroupKeyList");
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.getJSONObject(i);
            // advertValue keeps its JSON type, such as the string "A", a number or a nested
            // object. A missing advertKey throws.
            vo.advertGroupKeyList.add(new AdvertGroupKeyVo(item.getString("advertKey"), item.get("advertValue")));
        }
        return vo;
    }

    public List<AdvertGroupKeyVo> getAdvertGroupKeyList() {
        // Returns the live list, so any change a caller makes is shared.
        return advertGroupKeyList;
    }
}
