/*
 * Parses a JSON object with code, desc and data fields into a BaseResult, turning data into the
 * requested Type.
 */
package com.fensadex.libnetwork.convert;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fensadex.libnetwork.BaseResult;

import java.lang.reflect.Type;

public class DefConvertIml<T> implements IConvert<T> {
    @Override
    public BaseResult<T> convert(String str, Type ty) {
        BaseResult<T> result = new BaseResult<T>();

        try {
            JSONObject jsonObject = JSONObject.parseObject(str);
            // success is set before any field is read and is not reset on error; the -1000 code
            // set in the catch is what makes parseResponse mark such a result failed.
            result.success = true;
            result.desc = jsonObject.getString("desc");
            result.code = jsonObject.getIntValue("code");
            // data is turned back into JSON text and parsed again so fastjson can build the
            // requested generic Type.
            result.data = JSON.parseObject(JSONObject.toJSONString(jsonObject.get("data")), ty);
        } catch (Exception e) {
            String desc = e.getMessage();
            result.code = -1000;
            result.desc = "json convert error:" + desc;
        }
        return result;
    }
}
