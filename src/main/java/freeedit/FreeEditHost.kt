package freeedit

import transform.TransformationLauncher

/** The free editor: the launcher its free transformations run through. */
class FreeEditHost(val launcher: TransformationLauncher)
