/*
 * Relative endpoint paths for the Retrofit interface; they are const so they can serve as
 * annotation arguments.
 */
package com.jalberel.mobila_android.api

class MobilaApi {
    companion object {
        /**
         * Unlike the others, this path has no /api/v1 prefix.
         */
        const val API_GIGYA_SESSION_INFO = "/accounts.notifyLogin"

        const val API_V1_SNS_ME = "/api/v1/sns/me"

        const val API_V1_SNS_DEVICE = "/api/v1/sns/device"

        const val API_V1_AB_CAR_INFORMATION = "/api/v1/ab/car_information"

        const val API_V1_MASTER = "/api/v1/master"

        const val API_V1_SNS_NOTIFICATION = "/api/v1/sns/notification/"

        const val API_V1_SNS_NOTIFICATION_UNREAD_COUNT = "/api/v1/sns/notification/unread_count/"

        const val API_V1_SNS_NOTIFICATION_READ_ALL = "/api/v1/sns/notification/read/all"

        const val API_V1_SNS_NOTIFICATION_LIST_READ = "/api/v1/sns/notification/list/read"

        const val API_V1_SNS_NOTIFICATION_READ = "/api/v1/sns/notification/read/{id}"

    }
}
