/*
 * Holds the app's web addresses as compile-time String constants in a singleton object, so any
 * code can refer to them by name without creating an instance. Most point at one media site, and a
 * few point at a corporate site, social networks or a document viewer. Several are templates or
 * patterns rather than ready addresses: some contain a brace-wrapped token and many end in an
 * asterisk, and nothing in this object replaces either.
 */
package com.jalberel.mobila_android.utils

/// Web画面URLを定義する
object WebViewUrls {
    const val HOME_WEB_VIEW_URL = "https://media.example/"
    /**
     * {category} is literal text in the string, so it becomes a usable address only after a caller
     * swaps the token for a real value.
     */
    const val HOME_KIND_WEB_VIEW_URL = "https://media.example/{category}/"
    const val AB_REGISTER_WEB_VIEW_URL = "https://media.example/ab/registration/*"
    const val ACTIVITY_WEB_VIEW_URL = "https://media.example/activity/*"
    const val CAR_NEWS_WEB_VIEW_URL = "https://media.example/car_news/*"
    const val OUTDOOR_WEB_VIEW_URL = "https://media.example/outdoor/*"
    /**
     * Unlike the other tokens, this one is written in Japanese, so any code that replaces it must
     * search for exactly those characters.
     */
    const val MEDIA_DETAIL_WEB_VIEW_URL = "https://media.example/{記事種}/*"
    const val FAQ_WEB_VIEW_URL = "https://media.example/faq/"
    const val CAR_DRIVE_WEB_VIEW_URL = "https://media.example/drive/*"
    const val CAR_CATALOG_WEB_VIEW_URL = "https://media.example/catalog/*"
    const val CAR_GOODS_WEB_VIEW_URL = "https://media.example/car_goods/*"
    const val GOLF_WEB_VIEW_URL = "https://media.example/golf/*"
    const val TAG_SEARCH_WEB_VIEW_URL = "https://media.example/tagsearch/*"
    const val LOG_IN_WEB_VIEW_URL = "https://media.example/login/"
    const val LOG_OUT_WEB_VIEW_URL = "https://media.example/logout/"
    const val TERMS_WEB_VIEW_URL = "https://media.example/terms/"
    const val REGISTER_WEB_VIEW_URL = "https://media.example/registration/*"
    const val PRIVACY_WEB_VIEW_URL = "https://corp.example/ja/privacy.html"
    const val COMPANY_WEB_VIEW_URL = "https://corp.example/ja/company.html"
    const val TWITTER = "https://twitter.com/example_account"
    const val INSTAGRAM = "https://www.instagram.com/_u/example_account"
    const val FACEBOOK = "https://www.facebook.com/people/Example/000000000000000/"
    /**
     * Ends with an empty url query parameter, so the target document's address is appended
     * directly after the equals sign.
     */
    const val PDF = "https://docs.google.com/gview?embedded=true&url="
    const val MAP_WEB_VIEW_URL = "https://media.example/map/"

    const val SNS_WEB_VIEW_URL = "https://media.example/sns/"
    const val SNS_DETAIL_WEB_VIEW_URL = "https://media.example/sns/*"
    const val SNS_POST_WEB_VIEW_URL = "https://media.example/sns/post/"
    const val SNS_POST_NEW_WEB_VIEW_URL = "https://media.example/sns/post/new/"
    const val SNS_POST_EDIT_WEB_VIEW_URL = "https://media.example/sns/post/edit/"
    const val SNS_PROFILE_WEB_VIEW_URL = "https://media.example/sns/profile/"
    const val MY_PAGE_WEB_VIEW_URL = "https://media.example/mypage/"
    const val NOTIFICATION_WEB_VIEW_URL = "https://media.example/notification/"
    /**
     * {word} sits inside the query string, so whatever replaces it is read as the value of the
     * word parameter.
     */
    const val SEARCH_RESULT_WEB_VIEW_URL = "https://media.example/search/?word={word}"
    const val MY_CAR_WEB_VIEW_URL= "https://media.example/mycar/"
    const val SNS_FOR_YOU_WEB_VIEW_URL = "https://media.example/sns/foryou/*"
    const val SNS_NEW_POSTS_WEB_VIEW_URL = "https://media.example/sns/newposts/*"
    const val SNS_RAPID_POSTS_WEB_VIEW_URL = "https://media.example/sns/rapidposts/*"
    const val SNS_GUID_LINE_WEB_VIEW_URL = "https://media.example/sns_guideline/"

    /**
     * These four share the same profile path and {uuid} token. They differ only in the fragment or
     * menu query value that picks the section shown.
     */
    const val POST_COUNT_WEB_VIEW_URL = "https://media.example/sns/profile/{uuid}/#post"
    const val FOLLOW_COUNT_WEB_VIEW_URL = "https://media.example/sns/profile/{uuid}/?menu=following"
    const val FOLLOWER_COUNT_WEB_VIEW_URL = "https://media.example/sns/profile/{uuid}/?menu=follower"
    const val PUSH_SETTING_WEB_VIEW_URL = "https://media.example/sns/profile/{uuid}/?menu=setting#push"

    const val CHANGE_PASSWORD_WEB_VIEW_URL = "https://media.example/password/*"

    const val CONTENTS_POLICY_WEB_VIEW_URL = "https://media.example/contents_policy/*"
}
