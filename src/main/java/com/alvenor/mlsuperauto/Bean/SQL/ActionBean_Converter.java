/*
 * Converts an auto's ActionBean list to and from a JSON string with Gson, so greenDAO can keep the
 * list in one text column. Writing maps a null or empty list to the empty string. Reading never
 * returns null: null or unreadable input gives a new empty list.
 */
package com.alvenor.mlsuperauto.Bean.SQL;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ActionBean_Converter implements PropertyConverter<List<ActionBean>, String> {
    @Override
    public List<ActionBean> convertToEntityProperty(String databaseValue) {
        try {
            if (databaseValue == null) {
                return new ArrayList<>();
            }
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ActionBean objects rather than untyped maps.
            TypeToken<List<ActionBean>> typeToken = new TypeToken<List<ActionBean>>() {
            };
            Gson gson = new Gson();
            // A stored "" parses to null and comes back as an empty list, as does any parse error.
            List<ActionBean> list = gson.fromJson(databaseValue, typeToken.getType());
            return list == null ? new ArrayList<ActionBean>() : list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    @Override
    public String convertToDatabaseValue(List<ActionBean> entityProperty) {
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
