/*
 * Holds only the SessionInfo of an account.
 */
package com.jalberel.mobila_android.repository

class GigyaAccountInfo(
        val sessionInfo: SessionInfo) {
}
