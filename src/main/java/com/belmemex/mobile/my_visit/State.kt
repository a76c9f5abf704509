/*
 * States for My Visit: member experience loading and launch, and a loaded survey URL.
 */
package com.belmemex.mobile.my_visit

sealed class State {
  data object LaunchPassMemberExperience : State()
  data object PassMemberExperienceLoading : State()
  data class QualtricsSurveyUrlLoaded(val qualtricsSurveyUrl: String) : State()
}
