/*
 * Converts between a list of ExecuteDetailBean and the JSON text in its database column using
 * Gson; reads always return a non-null list.
 */
package com.alvenor.mlsuperauto.Bean.SQL;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvenor.mlsuperauto.Action.Execute.ExecuteDetailBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ExecuteDetailBean_Converter implements PropertyConverter<List<ExecuteDetailBean>, String> {

    @Override
    public List<ExecuteDetailBean> convertToEntityProperty(String databaseValue) {

        try {
            if (databaseValue == null) {
                return new ArrayList<>();
            }
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ExecuteDetailBean items rather than generic maps.
            Type listType = new TypeToken<List<ExecuteDetailBean>>() {
            }.getType();
            List<ExecuteDetailBean> list = new Gson().fromJson(databaseValue, listType);
            // Gson returns null for an empty string, which is how empty lists are stored, so that
            // case also becomes an empty list.
            return list == null ? new ArrayList<ExecuteDetailBean>() : list;

        } catch (Exception e) {
            // Malformed JSON is swallowed here and reads as an empty list.
            return new ArrayList<>();

        }
    }

    @Override
    public String convertToDatabaseValue(List<ExecuteDetailBean> entityProperty) {
        // Null and empty lists are both stored as an empty string, which reads back as an empty
        // list.
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            return new Gson().toJson(entityProperty);
        }
    }
}
