package com.belmemex.mobile.domain.repository

import com.belmemex.mobile.domain.model.promotions.PromotionalMessage
import io.reactivex.rxjava3.core.Flowable

/**
 * Holds the set of active promotional messages; the stream emits a Set, so adding an equal message
 * twice leaves one copy.
 */
interface PromotionsRepository {

    /**
     * A stream of promotional messages, to be shown to the user.
     */
    fun getPromotionalMessagesStream(): Flowable<Set<PromotionalMessage>>

    /**
     * A function for adding a [PromotionalMessage].
     */
    fun addPromotionalMessage(message: PromotionalMessage)

    /**
     * A function for adding multiple [PromotionalMessage]s.
     */
    fun addPromotionalMessages(messages: List<PromotionalMessage>)

    /**
     * A function for removing a [PromotionalMessage].
     */
    fun removePromotionalMessage(message: PromotionalMessage)

    /**
     * A function for handling the event of a [PromotionalMessage] being clicked.
     */
    fun handlePromotionalMessageClicked(message: PromotionalMessage)

    /**
     * A function for handling the event of a [PromotionalMessage] being seen.
     */
    fun handlePromotionalMessageSeen(message: PromotionalMessage)

    /**
     * A function for refreshing the currently active promotional messages.
     */
    fun refreshPromotionalMessages()

    /**
     * A function for returning the active [PromotionalMessage]s.
     */
    fun getPromotionalMessages(): Set<PromotionalMessage>
}
