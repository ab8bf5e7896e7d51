package com.jalberel.mobila_android.utils

import com.jalberel.mobila_android.models.Me
import com.jalberel.mobila_android.models.SnsMeData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONObject

object ApiParseUtils {
    /**
     * Builds a new Moshi per call; throws when the JSON is literally null.
     */
    fun <T> parseJsonToClass(json: String, model: Class<T>): T {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val jsonAdapter: JsonAdapter<T> = moshi.adapter<T>(model)
        return jsonAdapter.fromJson(json)!!
    }

    /**
     * Parse Json To Sns Me Data
     * @param code - HTTP Response code
     * @param json - HTTP Response body
     * @return SnsMeData Type if In Nullable case, SnsMeData Type Objects will be created within no value.
     * @see Moshi
     * @see Me
     */
    fun parseJsonToSnsMeData(code: Int, json: Any): SnsMeData {
        // Fallback: placeholder Me with id -1, an empty list and zero counts.
        var data =
            SnsMeData(
                Me(-1, "", "", "", "", "", null),
                emptyList(),
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
            )
        // Prefix match on the decimal code, so 403 and 4030 fall back, as do non-map bodies.
        if (json is Map<*, *> && !code.toString().startsWith(ApiConstants.RESPONSE_CODE_403)) {
            val jsonStr = JSONObject(json).toString()
            data = parseJsonToClass(jsonStr, SnsMeData::class.java)
        }
        return data
    }
}
