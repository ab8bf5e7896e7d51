/*
 * Groups a user's profile, their cars and follow and follower counts with post, good and comment
 * counts for each of four categories: car life, maintenance, car goods and car reviews.
 */
package com.jalberel.mobila_android.models

class SnsMeData(
        val me: Me,
        val my_cars: List<MyCars>,
        val follow_count: Int,
        val follower_count: Int,
        val category_carlife_post_count: Int,
        val category_carlife_good_count: Int,
        val category_carlife_comment_count: Int,
        val category_maintenance_post_count: Int,
        val category_maintenance_good_count: Int,
        val category_maintenance_comment_count: Int,
        val category_cargoods_post_count: Int,
        val category_cargoods_good_count: Int,
        val category_cargoods_comment_count: Int,
        val category_carreview_post_count: Int,
        val category_carreview_good_count: Int,
        val category_carreview_comment_count: Int) {

}
