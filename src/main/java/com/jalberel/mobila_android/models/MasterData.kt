/*
 * Holds a slug, name, rank and details list; Serializable, like the Master that contains it.
 */
package com.jalberel.mobila_android.models

import java.io.Serializable

class MasterData(
    val master_header_slug: String,
    val name: String,
    val rank: Int,
    val details: List<MasterDataDetails>
) : Serializable
