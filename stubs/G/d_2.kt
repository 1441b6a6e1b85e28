// Stand-in for WorkManager's cancel-work-by-tag block.
package G

import H2.W_2

/** kind numbers the shrunk block; the only one here is 2, cancel by tag. */
class d_2(val kind: Int, val workManager: W_2, val tag: String) : () -> Unit {
    override fun invoke() {
        workManager.cancelAllWorkByTag(tag)
    }
}
