/*
 * Reads and writes Boolean feature flag overrides in a lazily obtained SharedPreferences, where a
 * null read means no override exists.
 */
package com.belmemex.mobile.flags

import android.content.SharedPreferences

import dagger.Lazy

import javax.inject.Inject

/**
 * Stores feature flags with possible development state overwrites.
 *
 * Flag variables are stored under the key "featureFlagKey+variableKey".
 */
class FeatureFlagPrefs @Inject constructor(private val sharedPreferences: Lazy<SharedPreferences>) {

    /**
     * contains is checked first, so an absent key returns null rather than the false default.
     */
    fun getFeatureFlagEnabled(featureFlagKey: String) =
        sharedPreferences.get().takeIf { it.contains(featureFlagKey) }
            ?.getBoolean(featureFlagKey, false)

    fun getFeatureFlagEnabled(featureFlagKey: String, variableKey: String) =
        sharedPreferences.get().takeIf { it.contains("$featureFlagKey+${variableKey}") }
            ?.getBoolean("$featureFlagKey+${variableKey}", false)

    /**
     * The write goes through apply, which does not wait for it to finish, and the editor is
     * returned.
     */
    fun setFeatureFlagEnabled(featureFlagKey: String, newValue: Boolean) =
        with(sharedPreferences.get().edit()) {
            putBoolean(featureFlagKey, newValue)
            apply()
            this
        }

    fun setFeatureFlagEnabled(featureFlagKey: String, variableKey: String, newValue: Boolean) =
        with(sharedPreferences.get().edit()) {
            putBoolean("$featureFlagKey+${variableKey}", newValue)
            apply()
            this
        }

    /**
     * Every Boolean entry counts as a flag, including variable overrides. Entries of other types
     * are skipped.
     */
    fun getAllFeatureFlags(): Map<String, Boolean> =
        sharedPreferences.get().all.asIterable()
            .filter { it.key != null && it.value is Boolean }
            .associate { it.key.orEmpty() to it.value as Boolean }


    /**
     * Only Boolean entries are removed, so variable overrides are cleared too and non-Boolean
     * values survive.
     */
    fun restoreDefaults() =
        with(sharedPreferences.get().edit()) {
            getAllFeatureFlags().keys.forEach { remove(it) }
            apply()
        }

}
