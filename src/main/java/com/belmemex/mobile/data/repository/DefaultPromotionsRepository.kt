/*
 * Keeps an in-memory set of promotional messages built from the Swrve SDK's embedded
 * message-center campaigns and pushes copies of it to subscribers of one shared Flowable.
 * refreshPromotionalMessages rebuilds the set through the injected mapper, and the add and remove
 * methods change it and then call update on every registered CampaignListUpdatedCallback. Each
 * stream subscription first gets the current set and then registers its own callback, which
 * unregisters itself when the subscription ends. The seen and clicked handlers find the matching
 * Swrve message by id and report the event back to the SDK.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.promotions.PromotionalMessage
import com.belmemex.mobile.domain.repository.PromotionsRepository
import com.swrve.sdk.SwrveSDK
import com.swrve.sdk.messaging.SwrveEmbeddedCampaign
import com.swrve.sdk.messaging.SwrveEmbeddedMessage
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Cancellable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultPromotionsRepository @Inject constructor(
    private val promotionalMessageMapper: Mapper<SwrveEmbeddedMessage, PromotionalMessage?>
) : PromotionsRepository {

    /**
     * Holds at most one message per id when messages arrive through addPromotionalMessages,
     * because an existing message with the same id is removed first.
     */
    private val promotionalMessages = mutableSetOf<PromotionalMessage>()
    private val campaignUpdateListeners = mutableSetOf<CampaignListUpdatedCallback>()

    /**
     * The lambda runs once per subscriber, so each subscriber gets its own callback. With LATEST,
     * a slow consumer only receives the newest set.
     */
    private val promotionalMessageStream = Flowable.create<Set<PromotionalMessage>>({ emitter ->
        val callback = object : CampaignListUpdatedCallback() {
            override fun update(promotionalMessages: Set<PromotionalMessage>) {
                emitter.onNext(promotionalMessages.toSet())
            }
        }
        // Allow the stream to be cancelled by downstream observers
        emitter.setCancellable(callback)
        // The callback is the emitter's resource, so ending the subscription calls dispose(),
        // which removes it from campaignUpdateListeners.
        emitter.setDisposable(callback)

        // Emit the current promotional messages, then add the callback
        emitter.onNext(promotionalMessages.toSet())
        // Each emission is a copy, so later changes do not alter a set already emitted.
        if (!emitter.isCancelled) campaignUpdateListeners += callback
    }, BackpressureStrategy.LATEST)

    override fun addPromotionalMessage(message: PromotionalMessage) = addPromotionalMessages(listOf(message))

    /**
     * Replaces by id, so adding B with id 5 to a set holding A with id 5 leaves only B. Listeners
     * are notified once per batch, over a copied list, so a callback can remove itself during
     * update.
     */
    override fun addPromotionalMessages(messages: List<PromotionalMessage>) {
        messages.forEach { message ->
            promotionalMessages.firstOrNull { it.id == message.id }
                ?.also(promotionalMessages::remove)
            promotionalMessages.add(message)
        }

        // Notify listeners of update
        campaignUpdateListeners.toList().forEach { it.update(promotionalMessages) }
    }

    /**
     * Removes by equality, not by id, and notifies listeners even when nothing was removed.
     */
    override fun removePromotionalMessage(message: PromotionalMessage) {
        promotionalMessages.remove(message)
        // Notify listeners of update
        campaignUpdateListeners.toList().forEach { it.update(promotionalMessages) }
    }

    /**
     * Returns the live mutable set, so callers see later changes.
     */
    override fun getPromotionalMessages(): Set<PromotionalMessage> = promotionalMessages

    /**
     * Clearing first drops messages whose campaigns no longer exist. Non-embedded campaigns and
     * mapper results of null are skipped. An embedded campaign with a null message throws.
     */
    override fun refreshPromotionalMessages() {
        promotionalMessages.clear()

        addPromotionalMessages(
            SwrveSDK.getInstance().messageCenterCampaigns
                .mapNotNull { it as? SwrveEmbeddedCampaign }
                .mapNotNull { promotionalMessageMapper.map(it.message!!) }
        )
    }

    override fun getPromotionalMessagesStream(): Flowable<Set<PromotionalMessage>> = promotionalMessageStream

    /**
     * Nothing is reported when no current campaign's message has this id.
     */
    override fun handlePromotionalMessageSeen(message: PromotionalMessage) {
        getSwrveMessageForPromotionalMessage(message)?.let {
            SwrveSDK.embeddedMessageWasShownToUser(it)
        }
    }

    override fun handlePromotionalMessageClicked(message: PromotionalMessage) {
        getSwrveMessageForPromotionalMessage(message)?.let {
            // Only the first button is reported. A message without buttons reports no click.
            if (it.buttons.size > 0) SwrveSDK.embeddedMessageButtonWasPressed(it, it.buttons[0])
        }
    }

    /**
     * Returns null when no embedded campaign carries a message with this id.
     */
    private fun getSwrveMessageForPromotionalMessage(message: PromotionalMessage) =
        SwrveSDK.getInstance().messageCenterCampaigns
            .firstOrNull { it is SwrveEmbeddedCampaign && it.message?.id == message.id }
            .let { it as? SwrveEmbeddedCampaign }
            ?.message

    /**
     * Is inner so it can reach campaignUpdateListeners. Both cancel and dispose unregister it, but
     * only dispose sets the disposed flag.
     */
    abstract inner class CampaignListUpdatedCallback : Cancellable, Disposable {
        private var hasBeenDisposed = false

        override fun cancel() {
            campaignUpdateListeners.remove(this)
        }

        override fun dispose() {
            hasBeenDisposed = true
            campaignUpdateListeners.remove(this)
        }

        override fun isDisposed(): Boolean = hasBeenDisposed

        /** Update the [promotionalMessages] */
        abstract fun update(promotionalMessages: Set<PromotionalMessage>)
    }
}
