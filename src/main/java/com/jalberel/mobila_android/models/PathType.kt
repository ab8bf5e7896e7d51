/*
 * Maps site paths to what the common header shows for them. Each constant holds a path string and
 * overrides five methods that give the sub-header title, an optional English sub-header, a title
 * that may depend on the query string, and the tab to highlight. A caller first turns a path or
 * URL into a constant with one of the three companion lookups, then asks that constant for its
 * strings, passing a Context so string resources can be resolved. Every lookup scans values() in
 * declaration order and returns the first hit, so the order of the constants is part of the
 * behaviour. A null result means that page gets no title, no English title or no focused tab.
 */
package com.jalberel.mobila_android.models

import android.content.Context
import android.net.Uri
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.view.custom.CustomCommonHeaderView

/**
 * The type string is the key that all three lookups compare against: a prefix for getPathType, an
 * exact whole-string regex for getMediaPathType and a substring for getSnsPostPathType. Each
 * constant's getPath override returns the same literal as its type. Because every lookup uses
 * firstOrNull over values(), moving a constant changes which one wins when several keys fit the
 * same input.
 */
enum class PathType(val type: String) {
    /**
     * Declared ahead of SNS_POST and SNS_PATH, whose keys are prefixes of this one. Traced through
     * getPathType, "/sns/post/new/" is tested here first and resolves to this constant instead of
     * the broader "/sns/post/" or "/sns/". All five overrides return null, so this screen gets no
     * sub-header, no English sub-header and no tab focus.
     */
    SNS_POST_NEW("/sns/post/new/") {
        override fun getPath() = "/sns/post/new/"

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? = null

        override fun getSubHeader(context: Context): String? = null

        override fun getSubEnHeader(context: Context): String? = null

        override fun getTabFocus(): Int? = null
    },
    /**
     * Like SNS_POST_NEW, this sits before SNS_POST so that "/sns/post/edit/" is caught here first.
     * Through getSnsPostPathType, a full URL containing "/sns/post/edit/" skips SNS_POST_NEW,
     * because "/sns/post/new/" is not a substring, and stops here. Every header value is null.
     */
    SNS_POST_EDIT("/sns/post/edit/") {
        override fun getPath() = "/sns/post/edit/"

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? = null

        override fun getSubHeader(context: Context): String? = null

        override fun getSubEnHeader(context: Context): String? = null

        override fun getTabFocus(): Int? = null
    },
    /**
     * Catches "/sns/post/" paths that are neither new nor edit, for example "/sns/post/42/". Both
     * title methods give the same resource and no English sub-header is provided.
     */
    SNS_POST("/sns/post/") {
        override fun getPath() = "/sns/post/"

        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_sns)
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        // The Uri argument is ignored here, so the result is the same as getSubHeader.
        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return context.getString(R.string.title_header_sns)
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * Must come before SNS_PATH, or "/sns/profile/..." would resolve to the generic "/sns/" entry
     * and lose the menu-specific titles built below.
     */
    SNS_PROFILE_PATH("/sns/profile/") {
        override fun getPath() = "/sns/profile/"

        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_sns)
        }

        // This is one of the few entries with a non-null English sub-header; SNS_POST and most
        // other SNS entries return null here.
        override fun getSubEnHeader(context: Context): String? {
            return context.getString(R.string.title_header_sns_en)
        }

        // The "menu" query parameter selects the profile sub page; without it the post list is shown.
        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            // getQueryParameter yields the decoded value of the first "menu" occurrence. Matching
            // is exact and case-sensitive, so "Like" or an empty value from "?menu=" falls through
            // to the else branch and gets the generic title.
            return when (uri.getQueryParameter("menu")) {
                // No "menu" key at all is treated as the post-list page, not as the generic case,
                // so "?menu=" and a missing parameter give different titles.
                null -> context.getString(R.string.title_header_sns_post_list)
                "like" -> context.getString(R.string.title_header_sns_like)
                "block" -> context.getString(R.string.title_header_sns_block)
                "draft" -> context.getString(R.string.title_header_sns_draft)
                "follower" -> context.getString(R.string.title_header_sns_follower)
                "following" -> context.getString(R.string.title_header_sns_following)
                "setting" -> context.getString(R.string.title_header_sns_setting)
                "favoriteTag" -> context.getString(R.string.title_header_sns_favorite_tag)
                else -> context.getString(R.string.title_header_sns)
            }
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * Must be declared before SNS_PATH, because "/sns/" is a prefix of "/sns/rapidposts/". Its
     * headers match SNS_POST: the generic title from both title methods and no English sub-header.
     */
    SNS_RAPIDPOSTS_PATH("/sns/rapidposts/") {
        override fun getPath() = "/sns/rapidposts/"

        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_sns)
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return context.getString(R.string.title_header_sns)
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * Same headers as SNS_RAPIDPOSTS_PATH. It is separate only so that "/sns/foryou/" resolves to
     * its own constant before the "/sns/" fallback.
     */
    SNS_FOR_YOU("/sns/foryou/") {
        override fun getPath() = "/sns/foryou/"

        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_sns)
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return context.getString(R.string.title_header_sns)
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * Unlike the neighbouring SNS feed entries, this one also returns the English sub-header
     * resource.
     */
    SNS_NEWPOSTS("/sns/newposts/") {
        override fun getPath() = "/sns/newposts/"

        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_sns)
        }

        override fun getSubEnHeader(context: Context): String? {
            return context.getString(R.string.title_header_sns_en)
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return context.getString(R.string.title_header_sns)
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * "/sns/search/" does not begin with "/search/", so it never collides with SEARCH under
     * getPathType. Under getSnsPostPathType it also wins, because it is declared first and
     * contains "/search/" as a substring.
     */
    SNS_SEARCH("/sns/search/") {
        override fun getPath() = "/sns/search/"

        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_sns)
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return context.getString(R.string.title_header_sns)
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * The key "/sns/tagsearch/" does not start with "/sns/search/"; the characters after "/sns/"
     * differ, so the two search entries never shadow each other.
     */
    TAGSEARCH("/sns/tagsearch/") {
        override fun getPath() = "/sns/tagsearch/"

        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_sns)
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return context.getString(R.string.title_header_sns)
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * This is the fallback for every "/sns/..." path not claimed by an earlier SNS entry. For
     * example, "/sns/unknown/" reaches here under getPathType. If it were moved above the entries
     * it prefixes, they would never be chosen.
     */
    SNS_PATH("/sns/") {
        override fun getPath() = "/sns/"

        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_sns)
        }

        override fun getSubEnHeader(context: Context): String? {
            return context.getString(R.string.title_header_sns_en)
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return context.getString(R.string.title_header_sns)
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * Declared before CAR_NEWS so that "/car_news/list/..." gets no tab focus, while other
     * "/car_news/..." paths, such as an article page, reach CAR_NEWS and its tab. The catalog, car
     * goods, drive, outdoor and golf groups below follow the same list-then-section pattern.
     */
    CAR_NEWS_LIST("/car_news/list/") {
        override fun getPath() = "/car_news/list/"

        override fun getSubHeader(context: Context): String? {
            return null
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return null
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * All title methods return null, so only the tab focus distinguishes this page in the header.
     */
    CAR_NEWS("/car_news/") {
        override fun getPath() = "/car_news/"

        override fun getSubHeader(context: Context): String? {
            return null
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return null
        }

        // The value comes from a constant on CustomCommonHeaderView, so the header view and this
        // enum share the tab numbering.
        override fun getTabFocus(): Int? {
            return CustomCommonHeaderView.TAB_CAR_NEWS
        }
    },
    /**
     * Must precede CATALOG for the same reason as CAR_NEWS_LIST. "/catalog/list/" would otherwise
     * pick up CATALOG's tab focus.
     */
    CATALOG_LIST("/catalog/list/") {
        override fun getPath() = "/catalog/list/"

        override fun getSubHeader(context: Context): String? {
            return null
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return null
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * "/catalog/grade/..." is caught before the CATALOG fallback, so grade pages get no tab focus.
     */
    CATALOG_GRADE("/catalog/grade/") {
        override fun getPath() = "/catalog/grade/"

        override fun getSubHeader(context: Context): String? = null
        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return null
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * The key "/catalog/model/" is not a prefix of "/catalog/model_date/": after "model" one has
     * "/" and the other "_". The order between these two entries therefore does not matter for any
     * lookup.
     */
    CATALOG_MODEL("/catalog/model/") {
        override fun getPath() = "/catalog/model/"

        override fun getSubHeader(context: Context): String? = null
        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return null
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * Its headers and null tab are the same as CATALOG_MODEL. It exists so that
     * "/catalog/model_date/" resolves before the CATALOG fallback.
     */
    CATALOG_MODE_DATE("/catalog/model_date/") {
        override fun getPath() = "/catalog/model_date/"

        override fun getSubHeader(context: Context): String? = null
        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return null
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * This is the fallback for "/catalog/..." paths not taken by the list, grade, model or
     * model_date entries.
     */
    CATALOG("/catalog/") {
        override fun getPath() = "/catalog/"

        override fun getSubHeader(context: Context): String? = null
        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return null
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        // Returns the same tab constant as CAR_NEWS, so catalog pages highlight that tab instead
        // of having a tab of their own.
        override fun getTabFocus(): Int? {
            return CustomCommonHeaderView.TAB_CAR_NEWS
        }
    },
    /**
     * Precedes CAR_GOODS, so the list page gets no tab focus while other "/car_goods/..." paths
     * do.
     */
    CAR_GOODS_LIST("/car_goods/list/") {
        override fun getPath() = "/car_goods/list/"

        override fun getSubHeader(context: Context): String? = null
        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return null
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * No title is shown; only the car goods tab is focused.
     */
    CAR_GOODS("/car_goods/") {
        override fun getPath() = "/car_goods/"

        override fun getSubHeader(context: Context): String? = null
        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return null
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getTabFocus(): Int? {
            return CustomCommonHeaderView.TAB_CAR_GOODS
        }
    },
    /**
     * Declared before DRIVE so that "/drive/list/" gets no tab focus.
     */
    DRIVE_LIST("/drive/list/") {
        override fun getPath() = "/drive/list/"

        override fun getSubHeader(context: Context): String? = null
        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return null
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * This is the fallback for "/drive/..." paths other than the list page.
     */
    DRIVE("/drive/") {
        override fun getPath() = "/drive/"

        override fun getSubHeader(context: Context): String? = null
        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return null
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getTabFocus(): Int? {
            return CustomCommonHeaderView.TAB_DRIVE
        }
    },
    /**
     * Declared before ACTIVITY, so "/activity/list/" takes this plan-list title instead of the
     * detail title. getSubHeaderByGetParameter returns null here even though getSubHeader has a
     * title, so the result depends on which method the caller uses.
     */
    ACTIVITY_LIST("/activity/list/") {
        override fun getPath() = "/activity/list/"

        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_list_plan)
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return null
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * This is the fallback for other "/activity/..." paths, for example "/activity/7/". It gives a
     * detail title through getSubHeader only.
     */
    ACTIVITY("/activity/") {
        override fun getPath() = "/activity/"

        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_detail_plan)
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return null
        }

        // Activity pages focus the same tab as DRIVE.
        override fun getTabFocus(): Int? {
            return CustomCommonHeaderView.TAB_DRIVE
        }
    },
    /**
     * Precedes OUT_DOOR, so the outdoor list gets no tab focus.
     */
    OUT_DOOR_LIST("/outdoor/list/") {
        override fun getPath() = "/outdoor/list/"

        override fun getSubHeader(context: Context): String? = null
        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return null
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * This is the fallback for "/outdoor/..." paths other than the list page.
     */
    OUT_DOOR("/outdoor/") {
        override fun getPath() = "/outdoor/"

        override fun getSubHeader(context: Context): String? = null
        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return null
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getTabFocus(): Int? {
            return CustomCommonHeaderView.TAB_OUT_DOOR
        }
    },
    /**
     * Precedes GOLF, so the golf list gets no tab focus.
     */
    GOLF_LIST("/golf/list/") {
        override fun getPath() = "/golf/list/"

        override fun getSubHeader(context: Context): String? = null
        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return null
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * This is the fallback for "/golf/..." paths other than the list page; it focuses the golf
     * tab.
     */
    GOLF("/golf/") {
        override fun getPath() = "/golf/"

        override fun getSubHeader(context: Context): String? = null
        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return null
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getTabFocus(): Int? {
            return CustomCommonHeaderView.TAB_GOLF
        }
    },
    /**
     * As with the activity entries, only getSubHeader gives a title; the query-parameter variant
     * returns null.
     */
    SEARCH("/search/") {
        override fun getPath() = "/search/"

        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_search)
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return null
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * Both title methods give the notice resource; there is no English sub-header and no tab
     * focus.
     */
    NOTIFICATION("/notification/") {
        override fun getPath() = "/notification/"

        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_notice)
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return context.getString(R.string.title_header_notice)
        }

        override fun getTabFocus(): Int? {
            return null
        }
    },
    /**
     * This is one of the entries with both a local and an English sub-header.
     */
    MAP("/map/") {
        override fun getPath() = "/map/"

        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_map)
        }

        override fun getSubEnHeader(context: Context): String? {
            return context.getString(R.string.title_header_map_en)
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return context.getString(R.string.title_header_map)
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * Must come before MY_CAR, because "/mycar/" is a prefix of "/mycar/information/". The English
     * sub-header is the same resource that MY_CAR uses.
     */
    MY_CAR_INFORMATION("/mycar/information/") {
        override fun getPath() = "/mycar/information/"

        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_my_car_info)
        }

        override fun getSubEnHeader(context: Context): String? {
            return context.getString(R.string.title_header_my_car_en)
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return context.getString(R.string.title_header_my_car_info)
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * Declared ahead of MY_PAGE, so getPathType resolves "/mypage/mycar/add/..." here instead of
     * to "/mypage/". Under getSnsPostPathType it is also reached before MY_CAR, whose "/mycar/"
     * key is a substring of this path.
     */
    MY_CAR_ADD("/mypage/mycar/add/") {
        override fun getPath() = "/mypage/mycar/add/"

        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_my_car)
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return context.getString(R.string.title_header_my_car)
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * This is the fallback for "/mycar/..." paths other than information.
     */
    MY_CAR("/mycar/") {
        override fun getPath() = "/mycar/"

        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_my_car)
        }

        override fun getSubEnHeader(context: Context): String? {
            return context.getString(R.string.title_header_my_car_en)
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return context.getString(R.string.title_header_my_car)
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * This is the fallback for "/mypage/..." paths that start with none of the earlier keys.
     */
    MY_PAGE("/mypage/") {
        override fun getPath() = "/mypage/"

        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_my_page)
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return context.getString(R.string.title_header_my_page)
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * Gives the my-page title and the same English sub-header resource as MY_CAR; it has no tab
     * focus.
     */
    MY_PAGE_CAR_REGISTRATION("/mypage/mycar/") {
        override fun getPath() = "/mypage/mycar/"

        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_my_page)
        }

        override fun getSubEnHeader(context: Context): String? {
            return context.getString(R.string.title_header_my_car_en)
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return context.getString(R.string.title_header_my_page)
        }

        override fun getTabFocus(): Int? {
            return null
        }
    },
    /**
     * "/registration-check/" does not start with "/registration/", because the character after
     * "registration" is "-" rather than "/". The REGISTRATION fallback never shadows it. The
     * hyphen is literal in getMediaPathType's regex because it is outside any bracket class.
     */
    REGISTRATION_CHECK("/registration-check/") {
        override fun getPath() = "/registration-check/"

        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_registration)
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return context.getString(R.string.title_header_registration)
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * Declared ahead of REGISTRATION so the prefix lookup stops here. Every registration entry
     * returns the same titles, so the order changes only which constant is returned.
     */
    REGISTRATION_ENQUATE("/registration/enquate/") {
        override fun getPath() = "/registration/enquate/"

        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_registration)
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return context.getString(R.string.title_header_registration)
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * Also declared before REGISTRATION, which it would otherwise fall under.
     */
    REGISTRATION_AB("/registration/ab/") {
        override fun getPath() = "/registration/ab/"
        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_registration)
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return context.getString(R.string.title_header_registration)
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * This is the fallback for "/registration/..." paths that were not claimed by the enquate or
     * ab entries above.
     */
    REGISTRATION("/registration/") {
        override fun getPath() = "/registration/"

        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_registration)
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return context.getString(R.string.title_header_registration)
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * "/ab/registration/" starts with "/ab/", so getPathType never confuses it with REGISTRATION.
     */
    AB_REGISTRATION("/ab/registration/") {
        override fun getPath() = "/ab/registration/"

        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_registration)
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return context.getString(R.string.title_header_registration)
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * The key "/login_success/" is not prefixed by "/login/", because "_" follows "login". It does
     * not depend on being ordered before LOG_IN. It returns no header values.
     */
    LOG_IN_SUCCESS("/login_success/") {
        override fun getPath() = "/login_success/"

        override fun getSubHeader(context: Context): String? = null

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return null
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * Both title methods give the login resource.
     */
    LOG_IN("/login/") {
        override fun getPath() = "/login/"

        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_login)
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return context.getString(R.string.title_header_login)
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * Every value is null, like LOG_IN_SUCCESS.
     */
    LOG_OUT("/logout/") {
        override fun getPath() = "/logout/"

        override fun getSubHeader(context: Context): String? = null

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return null
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * Both title methods give the password resource; there is no English sub-header and no tab
     * focus.
     */
    PASSWORD("/password/") {
        override fun getPath() = "/password/"

        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_password)
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return context.getString(R.string.title_header_password)
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * Both title methods return the same terms resource.
     */
    TERMS("/terms/") {
        override fun getPath() = "/terms/"

        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_terms)
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return context.getString(R.string.title_header_terms)
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * Both title methods return the contents-policy resource.
     */
    CONTENTS_POLICY("/contents_policy/") {
        override fun getPath() = "/contents_policy/"

        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_contents_policy)
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return context.getString(R.string.title_header_contents_policy)
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * Both title methods return the guideline resource.
     */
    SNS_GUIDE_LINE("/sns_guideline/") {
        override fun getPath() = "/sns_guideline/"

        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_guideline)
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return context.getString(R.string.title_header_guideline)
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * Both title methods return the Q&A resource.
     */
    FAQ("/faq/") {
        override fun getPath() = "/faq/"

        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_qa)
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return context.getString(R.string.title_header_qa)
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * Both title methods return the contact resource.
     */
    CONTACT("/contact/") {
        override fun getPath() = "/contact/"

        override fun getSubHeader(context: Context): String? {
            return context.getString(R.string.title_header_contact)
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return context.getString(R.string.title_header_contact)
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * Every header value is null. This entry only gives the path a constant of its own instead of
     * the HOME fallback.
     */
    CP_RELEASE("/cp/release/") {
        override fun getPath() = "/cp/release/"

        override fun getSubHeader(context: Context): String? = null
        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return null
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * Same all-null headers as CP_RELEASE.
     */
    DFP("/dfp/") {
        override fun getPath() = "/dfp/"

        override fun getSubHeader(context: Context): String? = null
        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return null
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * Same all-null headers as CP_RELEASE.
     */
    TOC("/toc/") {
        override fun getPath() = "/toc/"

        override fun getSubHeader(context: Context): String? = null
        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return null
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * Same all-null headers as CP_RELEASE.
     */
    PREVIEW("/preview/") {
        override fun getPath() = "/preview/"

        override fun getSubHeader(context: Context): String? = null
        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return null
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * Same all-null headers as CP_RELEASE.
     */
    CAMPAIGN_APP_FORM("/campaign/app/form/") {
        override fun getPath() = "/campaign/app/form/"

        override fun getSubHeader(context: Context): String? = null
        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return null
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getTabFocus(): Int? = null
    },
    /**
     * Must stay last. "/" is a prefix of every path beginning with a slash, so getPathType returns
     * HOME for any such path not matched earlier, for example "/unknown/page/". getSnsPostPathType
     * ends here for any input containing "/". Moving it up would hide every constant below it.
     */
    HOME("/") {

        override fun getPath() = "/"

        override fun getSubHeader(context: Context): String? = null
        override fun getSubHeaderByGetParameter(context: Context, uri: Uri): String? {
            return null
        }

        override fun getSubEnHeader(context: Context): String? {
            return null
        }

        override fun getTabFocus(): Int? = null
    };

    /**
     * Returns the sub-header title resolved from string resources, or null when the page has no
     * title.
     */
    abstract fun getSubHeader(context: Context): String?
    abstract fun getSubEnHeader(context: Context): String?
    abstract fun getSubHeaderByGetParameter(context: Context, uri: Uri): String?
    abstract fun getPath(): String
    /**
     * Returns one of the CustomCommonHeaderView tab constants, or null when no tab should be
     * focused.
     */
    abstract fun getTabFocus(): Int?

    companion object {
        fun getPathType(type: String): PathType? {
            return values().firstOrNull { pathType ->
                type.startsWith(pathType.type)
            }
        }

        // Each key is compiled as a regex and must match the whole input. The keys hold no regex
        // metacharacters, so this works as an exact comparison: "/car_news/" returns CAR_NEWS, but
        // "/car_news/12/" returns null. A new regex is built for each constant tested on every
        // call.
        fun getMediaPathType(type: String): PathType? {
            return values().firstOrNull { pathType ->
                pathType.type.toRegex().matches(type)
            }
        }

        // Substring match in declaration order, so the input can be a full URL with a scheme, host
        // and query. A URL whose path is "/sns/post/edit/5/" skips SNS_POST_NEW, because
        // "/sns/post/new/" is absent, and returns SNS_POST_EDIT. Since HOME's "/" is contained in
        // nearly any URL, null comes back only when the input has no slash.
        fun getSnsPostPathType(type: String): PathType? {
            return values().firstOrNull { pathType ->
                type.contains(pathType.type)
            }
        }
    }
}
