/*
 * Downloads a JSON document from a build-configured URL with OkHttp, parses it into KindOfArticles
 * with Gson, and wraps the outcome in ResultApi.
 */
package com.jalberel.mobila_android.api

import android.util.Log
import com.jalberel.mobila_android.BuildConfig
import com.jalberel.mobila_android.models.KindOfArticles
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request

fun fetchJsonFile(): ResultApi<ConnectFailure, KindOfArticles> {
	try {
		val client = OkHttpClient()
		val url = BuildConfig.articleTypeJsonUrl()

		var request: Request? = null

		if (BuildConfig.IS_INPUT) {
			request = Request.Builder()
				.url(url)
				.build()

		} else {
			request = Request.Builder()
				.url(url)
				.build()
		}
		val response = client.newCall(request).execute()
		val jsonFile = response.body.string()
		val kindOfArticles = Gson().fromJson(jsonFile, KindOfArticles::class.java)
		// The body is parsed before the status check, so a non-200 response yields FetchJsonError
		// whatever was parsed.
		return if (response.code == 200) ResultApi.Success(kindOfArticles) else ResultApi.Error(
			ConnectFailure.FetchJsonError
		)
	} catch (ex: Exception) {
		// Network, I/O and Gson parse exceptions all land here and map to FetchJsonError.
		Log.d("fetchJsonFile", "Exception: $ex ")
		return ResultApi.Error(ConnectFailure.FetchJsonError)
	}
}
