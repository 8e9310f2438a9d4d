package com.google.android.gms.common.api.internal

/** The connection listener that a client builder's buildClient takes (both its callbacks and its failure listener). */
interface InternalConnectionListener
