/*
 * Converts T to R; mapList applies map to each element in order.
 */
package com.belmemex.mobile.domain.common

abstract class Mapper<T, R> {
    abstract fun map(model: T): R

    fun mapList(list: List<T>): List<R> = list.map(::map)
}
