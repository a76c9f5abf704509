/*
 * Shows the full list of future dates and times for one event. The event id and title come from
 * intent extras: the title fills the collapsing toolbar, and the id is sent as a GetEventDateTimes
 * action into a relay. The relay feeds the view model's transformer on the io scheduler, and the
 * resulting states come back on the main thread. Only EventDateTimesLoaded is rendered.
 * setUpViewModel runs before the id action is sent, because a PublishRelay with no subscriber
 * drops what it receives.
 */
package com.belmemex.mobile.guide.event

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.jakewharton.rxrelay3.PublishRelay
import com.belmemex.mobile.core.util.detail.DetailViewUtils
import com.belmemex.mobile.domain.model.park.FutureDates
import com.belmemex.mobile.guide.databinding.ActivityEventDateTimesBinding
import com.belmemex.mobile.reporting.SWLogger
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

@AndroidEntryPoint
class EventDateTimesActivity : Hilt_EventDateTimesActivity(), Consumer<State> {
    @Inject
    lateinit var swLogger: SWLogger

    private val viewModel: EventDetailViewModel by viewModels()

    /**
     * Holds no values, so an action accepted before setUpViewModel subscribes is lost.
     */
    private val actions = PublishRelay.create<Action>()

    lateinit var binding: ActivityEventDateTimesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventDateTimesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpViewModel()
        setUpToolbar()
        setUpView()
        // When the id extra is absent, nothing is requested and the list stays empty.
        intent.getStringExtra(EXTRA_EVENT_ID)?.let { id ->
            actions.accept(Action.GetEventDateTimes(id))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setUpToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        DetailViewUtils.setupToolbarShadowAnimation(
            resources,
            binding.scrollView,
            binding.appBarLayout
        )
    }

    private fun setUpView() {
        val parkName: String? = intent.getStringExtra(EXTRA_EVENT_TITLE)
        DetailViewUtils.renderDetailTitle(parkName, binding.collapsingToolbar, binding.phantomTitle)
    }

    private fun setUpViewModel() {
        // View model work runs on io and rendering on the main thread. Errors are recorded before
        // reaching the subscriber. Because this subscribes in onCreate, AutoDispose disposes it at
        // onDestroy.
        actions.observeOn(Schedulers.io())
            .compose(viewModel.model())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { error -> swLogger.record(error, this) }
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(this)
    }

    /**
     * Any state other than EventDateTimesLoaded is ignored, so loading and error states show
     * nothing on this screen.
     */
    override fun accept(state: State) = when (state) {
        is State.EventDateTimesLoaded -> renderEventDateTimes(state.eventDateTimes)
        else -> {

        }
    }

    private fun renderEventDateTimes(dates: List<FutureDates>) {
        // Each loaded state installs a fresh adapter rather than updating the previous one.
        binding.datesList.adapter = EventAllFutureOccurrenceAdapter().apply {
            submitList(dates)
        }
    }

    companion object {
        /**
         * EventDetailFragment builds its bundle with these same literal keys, so both places must
         * change together.
         */
        const val EXTRA_EVENT_ID = "extra:event_id"
        const val EXTRA_EVENT_TITLE = "extra:event_title"
    }
}
