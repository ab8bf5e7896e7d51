/*
 * Failure types carried in ResultApi errors; both are singleton Throwables.
 */
package com.jalberel.mobila_android.api

sealed class ConnectFailure: Throwable() {
	object Error: ConnectFailure()
	object FetchJsonError: ConnectFailure()
}
