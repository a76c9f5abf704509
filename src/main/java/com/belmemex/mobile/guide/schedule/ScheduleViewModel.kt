/*
 * Turns a stream of schedule actions into a stream of UI states, and keeps the last loaded
 * schedule and the chosen date for callers to read. model() sends each action through flatMap.
 * GetSchedule goes to loadParkSchedule, which reads a feature flag on every action to choose the
 * v1 or v2 loading path. SaveSelectedDate records and persists the date. Both load paths assign
 * currentSchedule before emitting ScheduleUpdated. Every inner stream turns its errors into a
 * failure state, so one failed action does not end the outer stream.
 */
package com.belmemex.mobile.guide.schedule

import androidx.lifecycle.ViewModel
import com.belmemex.mobile.data.mapper.park.ScheduleDataMapper
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleMapper
import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.interactor.invoke
import com.belmemex.mobile.domain.interactor.parks.GetParkSchedule
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.interactor.parks.SaveSelectedDate
import com.belmemex.mobile.domain.interactor.schedule.GetParkScheduleForSelectedDate
import com.belmemex.mobile.domain.model.park.ParkSchedule
import com.belmemex.mobile.domain.model.park.ScheduleDataMapRequest
import com.belmemex.mobile.flags.impl.bool.ScheduleApiV2FeatureFlag
import com.belmemex.mobile.reporting.SWLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDate
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class ScheduleViewModel @Inject constructor(
    private val getSelectedParkId: GetSelectedParkId,
    private val getParkSchedule: GetParkSchedule,
    private val getParkScheduleForSelectedDate: GetParkScheduleForSelectedDate,
    private val scheduleDataMapper: ScheduleDataMapper,
    private val scheduleMapper: ScheduleMapper,
    private val saveSelectedDate: SaveSelectedDate,
    private val scheduleV2FeatureFlag: ScheduleApiV2FeatureFlag,
    private val swLogger: SWLogger,
) : ViewModel() {

    var currentSchedule: ParkSchedule? = null
        private set
    var selectedDate: LocalDate? = null
        private set

    /**
     * False when no schedule is loaded, or when its schedule collection is null or empty.
     */
    val hasSchedule: Boolean
        get() = currentSchedule?.schedule.isNullOrEmpty().not()

    fun model() = ObservableTransformer<Action, State> { actions ->
        actions.flatMap { action ->
            when (action) {
                is Action.GetSchedule -> loadParkSchedule(action)
                is Action.SaveSelectedDate -> {
                    // Set before persisting starts, so selectedDate holds the new date even when
                    // saving fails.
                    selectedDate = action.date
                    setSelectedDate(action.date)
                }
            }
        }
    }

    /**
     * Emits exactly one state: SelectedDateSaved when the save completes, SelectedDateSaveFailed
     * on any error.
     */
    internal fun setSelectedDate(date: LocalDate): Observable<State> =
        saveSelectedDate(date)
            .toSingleDefault<State>(State.SelectedDateSaved)
            .onErrorReturnItem(State.SelectedDateSaveFailed)
            .toObservable()



    internal fun loadParkSchedule(action: Action.GetSchedule): Observable<State> =
        if (scheduleV2FeatureFlag.isEnabled()) loadParkScheduleV2() else loadParkScheduleV1(action)

    /**
     * Looks up the selected park id, then fetches that park's schedule, passing forceReload
     * through unchanged.
     */
    private fun loadParkScheduleV1(action: Action.GetSchedule): Observable<State> =
        getSelectedParkId()
            .flatMap { parkId ->
                getParkSchedule(
                    GetParkSchedule.Params(
                        parkId,
                        action.forceReload
                    )
                )
            }
            .map<State> { scheduleResource ->
                if (scheduleResource.status == Resource.Status.ERROR &&
                    (scheduleResource.data?.schedule.isNullOrEmpty() || scheduleResource.fromCache != true)
                ) {
                    // If the new fetch fails and there is no schedule data or the data comes not from cache, show error
                    State.ScheduleFailed(scheduleWithErrors = scheduleResource.data)
                } else {
                    // Reached on success, and on an error only when non-empty cached data exists.
                    // For example, status ERROR with fromCache true and three schedule entries
                    // gives ScheduleUpdated with hasErrors true, while the same data with
                    // fromCache false gives ScheduleFailed carrying that data.
                    currentSchedule = scheduleResource.data
                    // scheduleData is derived from the stored schedule before it is emitted, so
                    // subscribers receive it already filled in.
                    currentSchedule?.scheduleData = scheduleDataMapper.map(ScheduleDataMapRequest(currentSchedule!!))
                    State.ScheduleUpdated(
                        schedule = currentSchedule,
                        hasErrors = scheduleResource.status == Resource.Status.ERROR
                    )
                }
            }
            .onErrorReturn {
                // Errors from the park id lookup, the fetch, or the mapping above are logged and
                // emitted with their throwable.
                Timber.e(it)
                State.ScheduleFailed(error = it)
            }
            .toObservable()

    /**
     * Ignores the action, including forceReload. Fetching and mapping are subscribed on the io
     * scheduler, and results, including the currentSchedule assignment, are observed on the main
     * thread.
     */
    private fun loadParkScheduleV2(): Observable<State> =
        getParkScheduleForSelectedDate()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { schedule ->
                scheduleMapper.map(schedule)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map<State> { parkSchedule ->
                        currentSchedule = parkSchedule
                        State.ScheduleUpdated(schedule = parkSchedule)
                    }
                    .doOnError {
                        // Mapping errors are caught inside flatMap and become ScheduleFailed
                        // before reaching the outer handler.
                        swLogger.logError("Error mapping Schedule to ParkSchedule: $it", this)
                    }
                    .onErrorReturn { error ->
                        State.ScheduleFailed(error = error)
                    }
            }.toObservable()
            .doOnError {
                // Reached only for errors from fetching the schedule, since mapping errors are
                // already handled inside flatMap.
                swLogger.logError("Error getting Schedule for selected date: $it", this)
            }
            .onErrorReturn { error ->
                State.ScheduleFailed(error = error)
            }

}
