/*
 * Common supertype for attraction categories: equality-bearing and Java-serializable.
 */
package com.belmemex.mobile.util

import java.io.Serializable

interface IAttractionType : Equatable, Serializable
