/*
 * Singleton add-on that equals any IAddOn whose name matches its own.
 */
package com.belmemex.mobile.domain.model.park

object ViewAllAddOns: IAddOn {
    override val name: String = "View All"

    override fun equals(other: Any?): Boolean {
        return this.name == (other as? IAddOn)?.name
    }
}
