/*
 * Holds a slug, name, value and rank; Serializable, which completes the chain from Master through
 * MasterData.
 */
package com.jalberel.mobila_android.models

import java.io.Serializable

class MasterDataDetails(
    val master_header_slug: String,
    val name: String,
    val value: String,
    val rank: Int
) : Serializable
