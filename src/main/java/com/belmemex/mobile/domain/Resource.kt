package com.belmemex.mobile.domain

import com.belmemex.mobile.domain.Resource.Status.ERROR
import com.belmemex.mobile.domain.Resource.Status.LOADING
import com.belmemex.mobile.domain.Resource.Status.SUCCESS

data class Resource<out T>(val data: T?, val status: Status, val errorCode: Int? = null, val errorMessage: String? = null, val fromCache: Boolean? = null) {
    companion object {
        fun <T> loading(data: T? = null, fromCache: Boolean? = null): Resource<T> =
                Resource(data, LOADING, fromCache = fromCache)

        fun <T> success(data: T?, fromCache: Boolean? = null): Resource<T> =
                Resource(data, SUCCESS, fromCache = fromCache)

        fun <T> error(errorCode: Int? = null, errorMessage: String? = null, data: T? = null, fromCache: Boolean? = null): Resource<T> =
                Resource(data, ERROR, errorCode, errorMessage, fromCache)

        /**
         * Mapper function
         */

        fun <T, V> Resource<T>.map(mapper: (T?) -> V): Resource<V> = when (status) {
            // The mapper is only called when data is non-null; null data stays null and the mapper
            // never sees it, despite its nullable parameter.
            ERROR -> error(errorCode, errorMessage, data?.let { mapper(it) }, fromCache)
            LOADING -> loading(data?.let { mapper(it) }, fromCache)
            SUCCESS -> success(data?.let { mapper(it) }, fromCache)
        }

        /**
         * Merges multiple Resources into one, using the provided `combiner` to transform the data
         * of each resource into a value of the resulting Resource.
         *
         * The status of the resulting Resource obeys the following (descending order of) precedence:
         *   > If any of the given Resources has a status of 'LOADING', the returned Resource's status is LOADING
         *   > If any of the given Resources has a status of 'ERROR', the returned Resource's status is ERROR
         *     (and errorCode and errorMessage are taken from that (first) Resource)
         *   > If none of the above rules apply, the returned Resource's status is SUCCESS
         *
         * Also, the `fromCache` flag of the merged Resource is true IFF all of the Resources it is
         * merging have a `fromCache` value of `true`.
         */
        fun <V> merge(vararg resources: Resource<*>, combiner: (List<Resource<*>?>) -> V): Resource<V> {
            // The combiner runs on every input whatever its status, so it must cope with null data
            // from LOADING or ERROR resources.
            val combinedData = combiner(resources.asList())
            val containsOneOrMoreLoadingResources = resources.any { it.status == LOADING }
            val containsOneOrMoreErrorResources = resources.any { it.status == ERROR }

            // An empty resources array gives true here, since all() holds vacuously, and the
            // status falls through to SUCCESS.
            val combinedFromCache = resources.all { it.fromCache == true }

            // The error code and message come from the first ERROR resource that has either one
            // set, so an earlier ERROR with both null is skipped; if none qualifies, both stay
            // null even though the status is ERROR.
            val firstErrorResource = resources.find { it.status == ERROR && (it.errorCode != null || it.errorMessage != null) }
            val errorCode = firstErrorResource?.errorCode
            val errorMessage = firstErrorResource?.errorMessage

            // LOADING outranks ERROR: one LOADING and one ERROR input give LOADING, yet the error
            // code and message found above are still carried along.
            val combinedStatus =
                    if (containsOneOrMoreLoadingResources) LOADING
                    else if (containsOneOrMoreErrorResources) ERROR
                    else SUCCESS
            return Resource(
                    combinedData,
                    combinedStatus,
                    errorCode,
                    errorMessage,
                    combinedFromCache)
        }
    }

    enum class Status {
        LOADING,
        ERROR,
        SUCCESS
    }
}
