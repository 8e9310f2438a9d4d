package app.ui2

/**
 * How a result is awaited: REVEAL shows the photo blurred under the progress until the result is revealed; with
 * no loader (null) the shown image stays, a progress ring over it.
 */
enum class LoaderSource {
    REVEAL,
}
