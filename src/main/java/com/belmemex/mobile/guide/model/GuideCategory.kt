/*
 * Groups a set of park attractions of one attraction type for a guide, with an optional time zone.
 * Custom Java serialization hooks carry the KClass, which is not serializable, as its qualified
 * name string and rebuild it on read.
 */
package com.belmemex.mobile.guide.model

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.util.IAttractionType
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.TimeZone
import kotlin.reflect.KClass
import timber.log.Timber

/**
 * title is also transient and is not written by writeObject, so a deserialized copy always has a
 * null title.
 */
data class GuideCategory<T : IParkAttraction>(
    val items: Set<T>,
    var itemType: IAttractionType,
    @Transient
    var categoryType: KClass<T>? = null,
    @Transient val title: String? = null,
    var timeZone: TimeZone? = null
) : Serializable {

    // KClass is not serializable, so the category type is written as its qualified class name.
    @Throws(IOException::class)
    private fun writeObject(oos: ObjectOutputStream) {
        oos.defaultWriteObject()
        val serializableCategoryType = categoryType?.qualifiedName ?: ""
        // This string is written after the default fields, so readObject must read it at the same
        // point, right after defaultReadObject.
        oos.writeObject(serializableCategoryType)
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()
        val serializableCategoryType = ois.readObject() as String
        // If the name cannot be resolved, the exception goes to Crashlytics and categoryType is
        // left null instead of the read failing.
        categoryType = try {
            val jvmClass = Class.forName(serializableCategoryType)
            jvmClass.kotlin as KClass<T>
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
        Timber.d("Deserialized guide category for class: $categoryType")
    }

}
