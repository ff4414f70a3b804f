/*
 * Lets greenDAO store a list of HomeCustomProduct in one string column: fastjson writes the list
 * as JSON text on save and parses it back into HomeCustomProduct objects on load.
 */
package com.jq.mz.models;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class HomeCustomProductListConverter implements PropertyConverter<List<HomeCustomProduct>, String> {
    @Override
    public List<HomeCustomProduct> convertToEntityProperty(String databaseValue) {
        return JSONArray.parseArray(databaseValue,HomeCustomProduct.class);
    }

    @Override
    public String convertToDatabaseValue(List<HomeCustomProduct> entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
