/*
 * Runs a runtime-permission request through a headless fragment that forwards the outcome to its
 * host activity. FragmentActivity.request builds the fragment with newInstance, which packs the
 * permissions, request code and rationale into its arguments, and adds it. onAttach takes the
 * activity as the delegate. onCreate then either reports a grant at once or asks EasyPermissions.
 * Results come back through onRequestPermissionsResult to this fragment's callbacks, which pass
 * them to the delegate and then remove the fragment.
 */
package com.belmemex.mobile.core.permissions

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import pub.devrel.easypermissions.EasyPermissions

internal class Permissions : Fragment(), EasyPermissions.PermissionCallbacks {

    /**
     * The host activity, set in onAttach; onAttach runs before onCreate, so it is ready even when
     * onCreate reports a grant straight away.
     */
    private lateinit var delegate: EasyPermissions.PermissionCallbacks

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement the callbacks fails here with an error, at attach time.
        delegate = (context as? EasyPermissions.PermissionCallbacks)
            ?: error("Activity must extend EasyPermissions.PermissionCallbacks")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt gives 0 if the request code was never stored; the rationale and permissions have
        // no such default and throw when missing.
        val requestCode = requireArguments().getInt(ARG_REQUEST_CODE)
        val rationale = requireArguments().getString(ARG_RATIONALE) ?: error("Missing permission rationale")
        val perms = requireArguments().getStringArray(ARG_PERMISSIONS) ?: error("Missing permissions")

        context?.let { context ->
            if (EasyPermissions.hasPermissions(context, *perms)) {
                onPermissionsGranted(requestCode, perms.toMutableList()) // act as if the permissions were granted
            } else {
                EasyPermissions.requestPermissions(this, rationale, requestCode, *perms)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing this fragment as the receiver makes EasyPermissions call back into
        // onPermissionsGranted or onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        delegate.onPermissionsDenied(requestCode, perms)
        cleanUp()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // this may also be called directly from onCreate() when the permissions
        // are already held, so the delegate is notified here
        delegate.onPermissionsGranted(requestCode, perms)

        cleanUp()
    }

    /**
     * The fragment removes itself once the delegate has the result. The transaction is committed,
     * not run at once, so removal happens after this call returns.
     */
    private fun cleanUp() {
        requireActivity().supportFragmentManager
            .beginTransaction()
            .remove(this)
            .commit()
    }

    companion object {
        const val TAG = "Permissions"
        const val REQUEST_CODE_CAMERA = 2200

        private const val ARG_REQUEST_CODE = "arg:request_code"
        private const val ARG_RATIONALE = "arg:rationale"
        private const val ARG_PERMISSIONS = "arg:permissions"

        /**
         * Stored as fragment arguments, so onCreate reads the same values after the fragment is
         * recreated.
         */
        @JvmStatic
        fun newInstance(
            vararg permissions: String,
            requestCode: Int,
            rationale: String
        ): Permissions {
            val fragment = Permissions()
            val bundle = Bundle()
            bundle.putInt(ARG_REQUEST_CODE, requestCode)
            bundle.putString(ARG_RATIONALE, rationale)
            bundle.putStringArray(ARG_PERMISSIONS, permissions)
            fragment.arguments = bundle
            return fragment
        }
    }
}

/**
 * Each call adds a new request fragment under the same tag; the request starts when that fragment
 * reaches onCreate.
 */
fun FragmentActivity.request(permissions: Array<String>, requestCode: Int, rationale: String) {
    val permissions = Permissions.newInstance(*permissions, requestCode = requestCode, rationale = rationale)
    supportFragmentManager
        .beginTransaction()
        .add(permissions, Permissions.TAG)
        .commit()
}
