package g00

/** An album of the media picker's album row was tapped (az.i_2's items): the grid shows that album. */
data class OnAlbumSelected(val album: String) : HomeEvent()
