/*
 * Inputs to the My Visit model: open the member experience or fetch the survey URL.
 */
package com.belmemex.mobile.my_visit

sealed class Action {
  data object LoadPassMemberExperience : Action()
  data object FetchQualtricsSurveyUrl : Action()
}
