// Stand-in for the Qualtrics survey SDK (com.qualtrics.digital), which is not served. Surveys
// and their targeting logic come from the Qualtrics service; with none reachable a project
// evaluates to no intercepts and there is nothing to display. Only the members the app calls.
package com.qualtrics.digital

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

class Qualtrics private constructor() {

    val properties = Properties()

    @Volatile var brandId: String? = null
        private set
    @Volatile var projectId: String? = null
        private set

    /**
     * Only records the two ids and ignores the context; unlike the real SDK, no project or
     * intercept definitions are fetched from the Qualtrics service.
     */
    fun initializeProject(brandId: String, projectId: String, context: Context) {
        this.brandId = brandId
        this.projectId = projectId
    }

    /** Evaluates the initialized project's intercepts against the properties: none are known here. */
    fun evaluateProject(callback: IQualtricsProjectEvaluationCallback) {
        callback.run(emptyMap())
    }

    /** Shows a passed intercept; returns whether one was shown. */
    fun display(context: Context): Boolean = false

    class Properties {
        private val values = ConcurrentHashMap<String, String>()

        fun setString(key: String, value: String) {
            values[key] = value
        }

        fun getString(key: String): String? = values[key]
    }

    companion object {
        private val instance = Qualtrics()

        @JvmStatic
        fun instance(): Qualtrics = instance
    }
}
