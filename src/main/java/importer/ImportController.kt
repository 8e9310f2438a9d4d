package importer

import com.google.android.gms.internal.ads.Sh_2

/** The import of a picked document: [launcher] opens the enhance dialog for it. */
class ImportController(val launcher: Sh_2)
