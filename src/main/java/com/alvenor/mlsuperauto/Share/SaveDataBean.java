/*
 * Holds one export. toJson carries the automation list already serialized as JSON, and imgMap maps
 * each referenced image path to that image as Base64 PNG text; SaveDataUtils writes and reads it
 * with Gson.
 */
package com.alvenor.mlsuperauto.Share;

import java.util.Map;

public class SaveDataBean {
    private String toJson;
    private Map<String,String> imgMap;

    public SaveDataBean() {
    }

    public SaveDataBean(String toJson, Map<String, String> imgMap) {
        this.toJson = toJson;
        this.imgMap = imgMap;
    }

    public String getToJson() {
        return toJson;
    }

    public void setToJson(String toJson) {
        this.toJson = toJson;
    }

    public Map<String, String> getImgMap() {
        return imgMap;
    }

    public void setImgMap(Map<String, String> imgMap) {
        this.imgMap = imgMap;
    }
}
