/*
 * Holds one fixed flag, showPasses, which is always true here.
 */
package com.belmemex.assets

object ModuleConfig {
    val showPasses: Boolean = true
}
