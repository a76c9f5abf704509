/*
 * Shows an order number and offers two exits: close the screen, or return home on a chosen tab.
 * The companion's launch stores the number under a private extra key, and onCreate reads it back,
 * falling back to empty text when it is absent. onCreate then binds the label and wires both
 * buttons.
 */
package com.belmemex.mobile.shop.confirmation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.belmemex.mobile.analytics.util.QualtricsScreen
import com.belmemex.mobile.navigation.R
import com.belmemex.mobile.shop.databinding.ActivityPurchaseConfirmationBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PurchaseConfirmationActivity : Hilt_PurchaseConfirmationActivity() {
    override val screenName: String = QualtricsScreen.OrderConfirmationScreen.viewName

    /**
     * Created on first access in onCreate; the unsynchronized lazy relies on all view access
     * happening on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPurchaseConfirmationBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Setup the views
        val orderNumber: String = intent.getStringExtra(EXTRA_ORDER_NUMBER).orEmpty()
        setupView(orderNumber = orderNumber)
        setupClickListeners()
    }

    private fun setupView(orderNumber: String) {
        binding.orderConfirmationNumber.text = orderNumber
    }

    private fun setupClickListeners() {
        binding.closeButton.setOnClickListener { finish() }

        binding.viewPurchaseCta.setOnClickListener {
            Intent().apply {
                // Limiting the intent to this app's package keeps the custom action from resolving
                // to another app.
                setPackage(applicationContext.packageName)
                action = "com.belmemex.mobile.RETURN_HOME"
                // CLEAR_TOP brings an existing home activity forward and drops the activities
                // above it.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("extra:start_tab", R.id.destinationMyVisit)
            }.also { intent -> startActivity(intent) }

            // Finishing removes this screen from the stack.
            finish()
        }
    }

    companion object {
        private const val EXTRA_ORDER_NUMBER = "extra:order_number"

        /**
         * The order number passed here is what the confirmation label shows.
         */
        fun launch(activity: Activity, orderNumber: String) {
            val intent = Intent(activity, PurchaseConfirmationActivity::class.java)
                .putExtra(EXTRA_ORDER_NUMBER, orderNumber)
            activity.startActivity(intent)
        }
    }
}
