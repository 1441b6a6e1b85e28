/*
 * Checks isAtLeastTiramisu on the runner's SDK and on level 32 with a release or a preview
 * codename.
 */
package app.version

import android.os.Build
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class VersionCheckTest {
    @Test
    fun tiramisuOrLaterOnThisSdkAndOnALaterPreviewOfLevel32() {
        assertTrue(VersionCheck.isAtLeastTiramisu())
        // SDK_INT 32 with CODENAME REL is a release below Tiramisu, so the check is false. A
        // preview codename later than Tiramisu makes it true.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "CODENAME", "REL")
        assertFalse(VersionCheck.isAtLeastTiramisu())
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "CODENAME", "UpsideDownCake")
        assertTrue(VersionCheck.isAtLeastTiramisu())
    }
}
