/*
 * Requests the write-external-storage permission through a headless framework Fragment found by
 * tag in the activity's fragment manager. An existing tagged fragment is reused; otherwise this
 * one is added and committed before requesting. A null activity makes the call do nothing.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.app.Fragment

internal class StoragePermissionRequester(private val activity: Activity?) {
    private val tag = "Fragment_TAG"
    private val targetRequestCode = 12121
    private val fragment = Fragment()

    /**
     * 注册/请求权限
     */
    fun requestPermission(
    ) {
        if (this.findFragment() != null) {
            this.findFragment()?.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), targetRequestCode)
            return
        }
        activity?.apply {
            fragmentManager.beginTransaction().apply {
                add(fragment, tag)
                // commitNow attaches the fragment synchronously, so it is added before
                // requestPermissions is called on it.
                commitNow()
                fragment.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), targetRequestCode)
            }
        }
    }

    /**
     *检索已存在的fragment
     */
    private fun findFragment() = activity?.fragmentManager?.findFragmentByTag(tag)
}
