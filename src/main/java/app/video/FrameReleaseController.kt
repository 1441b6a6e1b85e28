package app.video

/**
 * Times video frame release against the display's vsync; the vsync observer is added while a
 * display is attached.
 */
class FrameReleaseController(val vsyncSampler: VsyncSampler) {
    /**
     * The display listener whose detach removes the controller's vsync observer.
     */
    class DisplayListener(val controller: FrameReleaseController)
}
