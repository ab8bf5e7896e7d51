/*
 * Either a Success holding data or an Error holding a Throwable; fold runs exactly one of two
 * handlers and returns its result.
 */
package com.jalberel.mobila_android.api

sealed class ResultApi<out Failure: Throwable, out Success> {
	data class Success<out Success>(val data: Success): ResultApi<Nothing, Success>()
	data class Error<out Failure: Throwable>(val error: Failure): ResultApi<Failure, Nothing>()

	fun<R> fold(onFailure: (Failure) -> R, onSuccess: (Success) -> R): R = when(this) {
		is Error   -> onFailure(this.error)
		is ResultApi.Success -> onSuccess(this.data)
	}
}
