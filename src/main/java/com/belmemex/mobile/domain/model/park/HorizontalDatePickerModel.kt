/*
 * Holds one picker date with mutable selected and today flags.
 */
package com.belmemex.mobile.domain.model.park

import com.belmemex.mobile.util.Equatable
import java.time.LocalDate

data class HorizontalDatePickerModel(var date: LocalDate, var isSelected: Boolean, var isToday: Boolean) : Equatable
