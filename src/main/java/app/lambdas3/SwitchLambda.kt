/*
 * Wraps one zero-argument callable whose behaviour is chosen by `param`. Each call casts
 * `captured` to the type that branch expects and either returns a computed value or changes fields
 * on that object and returns Unit. The lambda holds no state of its own beyond its two fields, so
 * repeated calls repeat the work. If `param` and `captured` do not match, the cast throws
 * ClassCastException. The longest branch lists class path roots and reads jar archives, walking
 * each zip directory from its end record to its entries.
 */
package app.lambdas3

import android.os.Trace
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import kotlin.jvm.internal.Lambda

class SwitchLambda(@JvmField val captured: Any?, @JvmField val param: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * Any `param` outside 0..23, negatives included, falls through to the final else branch.
     */
    override fun invoke(): Any? = when (param) {
        0 -> (captured as aq.z0_2).b()
        1 -> {
            (captured as o4.b_2).o
                ?: throw NullPointerException("null cannot be cast to non-null type androidx.compose.ui.modifier.ModifierLocalConsumer")
            // the element never implements the consumer type, so the cast always fails
            throw ClassCastException()
        }
        // Sets the flag on `H.p` every time, but on `H.q` only when `q` is non-null, because the
        // safe call skips the assignment otherwise.
        2 -> {
            val ayncNode = captured as o4.g0_2
            val owner = ayncNode.H
            owner.p.A = true

            owner.q?.u = true

            Unit
        }
        // Returns `captured` itself; the cast only checks its type.
        3 -> captured as u3.c_2
        4 -> {
            // Calls `i` with field `c` and a null second argument, then yields Unit.
            oq.b0_2.i((captured as p4.m0_2).c, null)

            Unit
        }
        5 -> {
            Unit
        }
        6 -> {
            val anchor = captured as p4.v1_2
            val impl = anchor.a.b as j3.c_2
            // `c` is set only after `a()` returns. If this branch runs again while `b` is still
            // false, the message is passed to `k3.a_2.a` before `a()` runs once more.
            if (!impl.b) {
                if (impl.c) {
                    k3.a_2.a("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                }
                impl.a()
                impl.c = true
            }
            Unit
        }
        7 -> {
            val x = captured as p5.x_2
            val anchor = p5.x_2.i(x)
            // `takeIf` turns an anchor whose `l()` is false into null. So `isAttached` needs a
            // non-null anchor and `l()` true, and `&&` calls the popup size getter only in that
            // case.
            val position = anchor?.takeIf { it.l() }
            val isAttached = position != null

            isAttached && x.getPopupContentSize_bOM6tXw() != null
        }
        // Any boxed numeric type is accepted through `Number`; a non-numeric value throws
        // ClassCastException.
        8 -> ((captured as qc.h_2).value as Number).toFloat()
        9 -> {
            val x = captured as s3.c_2
            // Creates the state on first use and stores it in `x.q`, so later calls reuse the same
            // instance.
            val state = x.q ?: s3.n_2().also { x.q = it }
            // A new graphics context is fetched only while `b` is null, and `c()` runs before `b`
            // is assigned.
            if (state.b == null) {
                val owner = o4.l_2.u(x) as p4.v_2
                val newContext = owner.getGraphicsContext()

                state.c()
                state.b = newContext
            }
            state
        }
        10 -> {
            val anchor = captured as t3.a0_2

            anchor.R0()

            Unit
        }
        11 -> {
            val x = captured as to.a0_2

            // Produces `x.a.a` first, then an optional "under-migration:" entry, then one
            // "@key:value" entry per map entry in the map's iteration order. Example: with `b.a` =
            // "m" and `c` = {k → value with a "v"}, the array is [x.a.a, "under-migration:m",
            // "@k:v"].
            buildList<String> {
                this += x.a.a
                x.b?.let { this += "under-migration:${it.a}" }
                for ((key, value) in x.c.entries) {
                    this += "@${key}:${(value as to.g0_2).a}"
                }
            }.toTypedArray()
        }
        12 -> {
            val scope = captured as tp.h_2

            val previous = scope.h()

            val newMembers = ArrayList<ko.v_2>(3).apply {
                val container = scope.b

                // Keeps only `ko.d_2` items, groups them by name, then splits each group by
                // whether it is a `ko.v_2`; `previous` is consulted only for the `ko.v_2`
                // subgroup.
                container.s().j()
                    .flatMap { qy.f0_2.s(it.E(), null, 3) }
                    .filterIsInstance<ko.d_2>()
                    .groupBy { it.getName() }.forEach { (name, v) ->
                        v.groupBy { it is ko.v_2 }.forEach { (isFunction, members) ->
                            val previousWithName = if (isFunction) {
                                previous.filter { it.getName() == name }
                            } else {
                                emptyList()
                            }
                            // `this` here is the ArrayList under construction, handed to `h`
                            // inside `tp.g_2` together with `scope`.
                            mp.m_2.c
                                .h(name, members, previousWithName, container, tp.g_2(this, scope))
                        }
                    }
            }

            // The result keeps every previous member in front, followed by the new list after
            // `kq.p_2.e`.
            previous + kq.p_2.e(newMembers)
        }
        13 -> {
            val x = captured as tp.s_2
            x.h(qy.f0_2.s(x.b, null, 3))
        }
        14 -> (captured as aq.f1_2).g().c()

        15 -> {
            val source = captured as uo.i_2

            // If `d` is not a `qo.z_2`, `owner` is null and the branch returns an empty map.
            val owner = (source.d as? qo.z_2)?.b
            val v = owner?.let {
                // A missing key yields null, and the cast to a nullable type lets that null
                // through.
                uo.e_2.b[jp.f_2.e(it.name).b()] as lo.m_2?
            }

            val classAnnotationInfo = if (v != null) {
                op.i_2(jp.b_2.j(ho.m_2.v), jp.f_2.e(v.name))
            } else {
                null
            }

            (if (classAnnotationInfo != null) {
                // The expression is never null: it is either a one-entry map or an empty map.
                mapOf(uo.c_2.c to classAnnotationInfo)
            } else null) ?: emptyMap<Any, Any>()
        }

        16 -> {
            val source = captured as uo.j_2

            // A `qo.l_2` passes its `a()` content, and a `qo.z_2` is wrapped in a one-element
            // list. Any other value leads to an empty map.
            val classAnnotationValue = when (val value = source.d) {
                is qo.l_2 -> {
                    val content = value.a()
                    uo.e_2.a(content)
                }
                is qo.z_2 -> {
                    uo.e_2.a(listOf(value))
                }
                else -> null
            }

            (if (classAnnotationValue != null) {
                mapOf(
                    uo.c_2.b to classAnnotationValue
                )
            } else null) ?: emptyMap<Any, Any>()
        }

        17 -> {
            val source = captured as w2.a_2

            o4.l_2.j(source)

            Unit
        }

        18 -> {
            val context = captured as xp.c_2
            // The cast fails unless `context.j.d` is a LinkedHashMap, so keys come back in
            // insertion order.
            val candidates = (context.j.d as LinkedHashMap<*, *>).keys
            // A key is kept only when its `b.e().d()` is true and it is absent from `wp.i_2.c`;
            // the kept keys are then mapped through `i()`.
            val k = candidates
                .filter { (it as jp.b_2).b.e().d() && !wp.i_2.c.contains(it) }
                .map { (it as jp.b_2).i() }
            k.toList()
        }

        19 -> {
            val positioned = captured as x4.b_2
            // `g` is cleared before `a()` runs.
            positioned.g = null
            // The `finally` block ends the trace section even when `a()` throws, keeping begin and
            // end calls paired.
            Trace.beginSection("OnPositionedDispatch")
            try {
                positioned.a()
            } finally {
                Trace.endSection()
            }

            Unit
        }

        20 -> {
            val start = captured as xo.d_2
            val snacks = start.c
            val value = qw.a_2.l(snacks.k_2, xo.q_2.o[0]) as Map<*, *>
            // Values for which `d.a` returns null are dropped before the list goes through
            // `yr.a_2::O` and becomes an array.
            value.values.mapNotNull {
                (start.b.b as wo.a_2)
                    .d.a(snacks, it as po.c_2)
            }
                .let(yr.a_2::O).toTypedArray<tp.n_2>()
        }

        21 -> {
            val provider = captured as xr.f_2
            val base = provider.b
            val store = provider.c

            // Only roots with the "file" protocol are kept, each paired with `store`; other
            // protocols are dropped.
            val rootResources = base
                .getResources("")
                .let { Collections.list(it) }
                .mapNotNull {
                    val protocol = it.protocol
                    when (protocol) {
                        "file" -> {
                            val rootFile = File(it.toURI())
                            store to nd.b_2.E(rootFile)
                        }
                        else -> null
                    }
                }

            val packageResources = base
                .getResources("META-INF/MANIFEST.MF")
                .let { Collections.list(it) }
                .mapNotNull {
                    val raw = it.toString()
                    // Example: "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" gives `pathStart` at the
                    // "!" and `substring(4, pathStart)` gives "file:/a/b.jar". URLs without "!"
                    // are skipped.
                    if (raw.startsWith("jar:file:")) {
                        val pathStart = raw.indexOf("!")
                        if (pathStart != -1) {
                            val path = nd.b_2.E(File(URI.create(raw.substring(4, pathStart))))
                            val predicate = xr.e_2.d

                            // `use` closes the file handle once the directory has been read, even
                            // when a check throws.
                            val zipFileSystem = store.f(path).use { fileHandle ->
                                // scan backwards from the end for the end of central directory record
                                var scanOffset = fileHandle.size() - 22
                                // Example: a 10-byte file gives `scanOffset` = -12 and is rejected
                                // before any read.
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + fileHandle.size())
                                }
                                // The scan never goes more than 65536 bytes below its start or
                                // below zero. Example: size 100000 starts at 99978 and stops below
                                // 34442.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                // The loop either assigns `record` and breaks, or throws, so
                                // `record` is always set after the loop.
                                lateinit var record: dk.h_2
                                var commentByteCount = 0
                                while (true) {
                                    // A fresh source is opened at each candidate offset and closed
                                    // in `finally`, whether or not it matches.
                                    val source = qo.b_2.e(fileHandle.f(scanOffset))
                                    try {
                                        if (source.m0() == 101010256) {
                                            // Masking with 0xffff reads each 16-bit field as
                                            // unsigned. Example: -1 becomes 65535.
                                            val diskNumber = source.L().toInt() and 0xffff
                                            val diskWithCentralDir = source.L().toInt() and 0xffff
                                            val entryCount = (source.L().toInt() and 0xffff).toLong()
                                            val totalEntryCount = (source.L().toInt() and 0xffff).toLong()
                                            // Spanned archives are refused: the entry count must
                                            // equal the total and both disk numbers must be zero.
                                            if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // Skips four bytes that this code does not use.
                                            source.skip(4L)
                                            // Masking makes the 32-bit offset unsigned. Example:
                                            // -1 becomes 4294967295.
                                            val centralDirectoryOffset = source.m0().toLong() and 0xffffffffL
                                            commentByteCount = source.L().toInt() and 0xffff
                                            record = dk.h_2(entryCount, centralDirectoryOffset, commentByteCount)
                                            // the archive comment is read and discarded
                                            source.q(commentByteCount.toLong())
                                            break
                                        }
                                    } finally {
                                        source.close()
                                    }
                                    scanOffset--
                                    if (scanOffset < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                }

                                // a zip64 locator right before the record replaces it with the zip64 record
                                val zip64LocatorOffset = scanOffset - 20
                                // The locator is probed only when its offset is strictly positive.
                                if (zip64LocatorOffset > 0L) {
                                    qo.b_2.e(fileHandle.f(zip64LocatorOffset)).use { locator ->
                                        if (locator.m0() == 117853008) {
                                            val diskWithCentralDir = locator.m0()
                                            val zip64RecordOffset = locator.p()
                                            val diskCount = locator.m0()
                                            if (diskCount != 1 || diskWithCentralDir != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // Replaces `record` but keeps `commentByteCount` from
                                            // the earlier record.
                                            record = qo.b_2.e(fileHandle.f(zip64RecordOffset)).use { zip64Record ->
                                                val signature = zip64Record.m0()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + xr.b_2.c(101075792) +
                                                            " but was " + xr.b_2.c(signature)
                                                    )
                                                }
                                                zip64Record.skip(12L)
                                                val diskNumber = zip64Record.m0()
                                                val recordDiskWithCentralDir = zip64Record.m0()
                                                val entryCount = zip64Record.p()
                                                // The second 64-bit count is read inline and must
                                                // equal the first.
                                                if (entryCount != zip64Record.p() || diskNumber != 0 || recordDiskWithCentralDir != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                zip64Record.skip(8L)
                                                val centralDirectoryOffset = zip64Record.p()
                                                dk.h_2(entryCount, centralDirectoryOffset, commentByteCount)
                                            }
                                        }
                                    }
                                }

                                // Uses whichever record ended up in `record`, so a 64-bit record
                                // takes precedence.
                                val centralDirectoryOffset = record.c
                                val entries = ArrayList<xr.g_2>()
                                qo.b_2.e(fileHandle.f(centralDirectoryOffset)).use { directory ->
                                    val entryCount = record.b
                                    var index = 0L
                                    // Reads exactly `entryCount` entries one after another from a
                                    // single source.
                                    while (index < entryCount) {
                                        val entry = xr.b_2.d(directory)
                                        // One entry whose offset `g` reaches the directory offset
                                        // rejects the whole archive.
                                        if (entry.g >= centralDirectoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        // The predicate result is cast to Boolean, and only
                                        // matching entries are kept.
                                        if (predicate.invoke(entry) as Boolean) {
                                            entries.add(entry)
                                        }
                                        index++
                                    }
                                }
                                wr.k0_2(path, store, xr.b_2.b(entries))
                            }

                            zipFileSystem to xr.f_2.e
                        } else null
                    } else null
                }

            // Directory roots come first, followed by the archive file systems.
            rootResources + packageResources
        }
        22 -> {
            val builtInsData = captured as md.b_2

            // The HashSet drops duplicate names.
            val result = HashSet<jp.f_2>()

            val builtInsNameMapping = builtInsData.d as yp.g_2

            val builtInsTypeAliases = builtInsNameMapping.n
            val builtInsDeclarations = builtInsNameMapping.l
            val builtInsCallables = builtInsNameMapping.e
            builtInsTypeAliases.j().forEach { type ->
                qy.f0_2.s(type.E(), null, 3).forEach {
                    // The cast throws for anything that is not a `ko.l_2`, before the type check
                    // below runs.
                    it as ko.l_2
                    // Only `no.m0_2` or `ko.n0_2` items contribute their names.
                    if (it is no.m0_2 || it is ko.n0_2) {
                        result.add(it.getName())
                    }
                }
            }

            // Entries from both `q` and `r` are mapped through `qc.k.h` with the same `gp.e_2`
            // argument.
            builtInsCallables.q.forEach {
                result.add(qc.k.h(
                    builtInsDeclarations.b as gp.e_2,
                    it.f
                ))
            }
            builtInsCallables.r.forEach {
                result.add(qc.k.h(
                    builtInsDeclarations.b as gp.e_2,
                    it.f
                ))
            }

            result + result
        }

        23 -> {
            val scheme = captured as yp.n_2
            val provider = scheme.n()
            // Returns null when `n()` is null. Otherwise it returns `m()`, then the keys of `c.c`,
            // then the provider, in that order.
            provider?.let {
                scheme.m() + scheme.c.c.keys + it
            }
        }

        else -> {
            // Handles every `param` outside 0..23.
            val source = captured as yp.s_2
            val context = source.l
            (context.a as wp.k).e.s(source.m, context.b as gp.e_2)
                .toList()
        }
    }

}
