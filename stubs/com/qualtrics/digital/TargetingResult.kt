// Stand-in for the Qualtrics survey SDK (com.qualtrics.digital), which is not served. Surveys
// and their targeting logic come from the Qualtrics service; with none reachable a project
// evaluates to no intercepts and there is nothing to display. Only the members the app calls.
package com.qualtrics.digital

class TargetingResult(private val passed: Boolean, val surveyUrl: String?) {
    fun passed(): Boolean = passed
}
