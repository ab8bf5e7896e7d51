/*
 * Holds one car's required integer id; every other field, including is_primary as an Int, may be
 * null.
 */
package com.jalberel.mobila_android.models

class MyCars(
    val id: Int,
    val ssh_mei: String?,
    val mkr_mei: String?,
    val sry_image_url: String?,
    val is_primary: Int?,
    val sry_mkr_cd: Int?,
    val ssh_cd: Int?,
    val ksh_cd: Int?
)
