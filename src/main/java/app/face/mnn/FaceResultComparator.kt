package app.face.mnn

/** Orders faces by [selector]'s value; [kind] 0: the largest first. */
class FaceResultComparator<T>(private val selector: (T) -> Float, private val kind: Int) : Comparator<T> {
    override fun compare(a: T, b: T): Int = if (kind == 0) selector(b).compareTo(selector(a)) else selector(a).compareTo(selector(b))
}
