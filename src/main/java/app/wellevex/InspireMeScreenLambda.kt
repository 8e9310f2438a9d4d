/*
 * Lays out one pass of an inspire-me screen inside a constraint scope held by composition. The
 * pass resets the scope's counters, then draws a title, a bordered prompt field, an inspire
 * button, and one of two image areas: a picker row when presetItem has no selectedImageUri, or a
 * preview with a change icon when it has one. After that it records a bottom barrier under both
 * image areas and places a footer below it. The footer holds a generate button and a credits row.
 * References taken from the scope's helper position each piece relative to an earlier one, and
 * blocks built from them are cached in the composer. The scope's running value ref2.b is folded
 * over the barrier's inputs and compared with the value saved before the reset, and onRetry is
 * passed on only when the two differ.
 */
package app.wellevex

import a3.*
import app.aigeneration.AiGenerationScreenState
import app.presets.ui.PresetTexts as PresetComponents
import tap.photo.boost.restoration.R
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import x2.a

/**
 * Holds every input the pass reads and runs as the two-argument function it implements, receiving
 * the composer and an integer of changed flags.
 */
class InspireMeScreenLambda(
    private val visibleState: a3.i1_2<Unit>,
    private val composition: r5.k,
    private val onRetry: Function0<Unit>,
    private val modifier: t3.t_2,
    private val presetItem: AiGenerationScreenState,
    private val selectedIds: Set<String>,
    private val onPick: Function1<*, Unit>,
    private val inputState: a3.i1_2<*>,
    private val onAction: t3.l_2,
    private val navigator: zu.c_2,
    private val dialogHost: aa0.c_2,
    private val onCancel: Function0<Unit>,
) : Lambda<Unit>(2), Function2<a3.w_2, Int, Unit> {
    override fun invoke(composer: a3.w_2, changed: Int) {
        // Only one case skips the pass: the low two bits of changed equal 2 and composer.B() is
        // true. For example, changed = 6 (binary 110) gives 6 and 3 = 2, so the body runs only if
        // B() returns false, while changed = 1 always runs it.
        if ((changed and 3) != 2 || !composer.B()) {
            // Assigned at the start of every pass that is not skipped.
            visibleState.value = Unit
            // Reset the constraint scope before recording this pass
            val ref2 = composition
            // The scope's value from before the reset is kept in count2, so the check at the end
            // can tell whether this pass recorded something different.
            val count2 = ref2.b
            val list = ref2.a.e
            list.clear()
            // Barrier ids are later taken from ref2.d with a post-increment, so resetting it to
            // ref2.c makes each pass hand out the same ids in the same order.
            ref2.d = ref2.c
            ref2.b = 0
            ref2.f = 0
            composer.Y(-1271095649)
            val instance1 =
                ref2.e ?: r5.j_2(ref2).also { ref2.e = it }
            val instance2 = instance1.a
            // The seven further calls below hand out references in a fixed order: ref for the
            // title, ref3 for the prompt field, ref4 for the inspire button, ref5 for the picker
            // row, ref6 for the preview, ref7 for the change icon and ref8 for the footer.
            val ref = instance2.c()
            val ref3 = instance2.c()
            val ref4 = instance2.c()
            val ref5 = instance2.c()
            val ref6 = instance2.c()
            val ref7 = instance2.c()
            val ref8 = instance2.c()
            composer.Y(1849434622)
            var titleBlock = composer.M()
            val emptyValue = a3.q_2.a
            // ConstraintSpread takes no inputs, so it is stored only when the slot still holds the
            // empty sentinel, and the held value is reused on later passes.
            if (titleBlock === emptyValue) {
                titleBlock = ConstraintSpread
                composer.j0(titleBlock)
            }
            val fn1 = titleBlock as Function1<*, *>
            composer.p(false)

            val baseModifier = o3.m_2.a
            // The title is positioned through reference ref with the cached ConstraintSpread
            // block.
            val titleModifier = r5.k.b(baseModifier, ref, fn1)
            val titleArrangement = x1.j_2.f
            val centerAlignment = o3.c_2.k
            val titlePolicy = x1.l1_2.a(titleArrangement, centerAlignment, composer, 54)
            val titleKeyHash = composer.T.hashCode()
            val titleLocals = composer.l()
            val titleMaterialized = o3.a_2.c(composer, titleModifier)
            val nodeFactory = o4.g_2.b
            composer.c0()
            // Every container in this pass goes through the same steps: c0(), then k(nodeFactory)
            // when composer.S is true or m0() otherwise, then the policy, locals, key hash, apply
            // hook and materialized modifier are set in that order.
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            val setPolicy = o4.g_2.e
            a3.l_2.I(composer, titlePolicy, setPolicy)
            val setLocals = o4.g_2.d
            a3.l_2.I(composer, titleLocals, setLocals)
            val setKeyHash = o4.g_2.f
            a3.l_2.y(composer, titleKeyHash, setKeyHash)
            val applyHook = o4.g_2.g
            a3.l_2.D(composer, applyHook)
            val setModifier = o4.g_2.c
            a3.l_2.I(composer, titleMaterialized, setModifier)
            val titleText = qo.b_2.u(R.string.create_with_text, composer)
            val textColor = v3.r_2.e
            val titleSize = qr.d_2.k0(18)
            val titleWeight = d5.t_2.j
            PresetComponents.k(
                titleText, null, textColor, titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 200064, 0, 131026
            )
            composer.Y(-208445100)
            // presetItem is read inside its own group and used under the name presetDefault for
            // the rest of the pass.
            val presetDefault = presetItem
            composer.p(false)
            composer.p(true)

            composer.Y(1849434622)
            val cachedSource = composer.M()
            // A new source comes from r1.z_2.m(composer) only when the slot holds the empty
            // sentinel; otherwise the held value is used as it is.
            val interactionSource =
                (if (cachedSource === emptyValue) r1.z_2.m(composer) else cachedSource) as v1.k
            composer.p(false)
            composer.Y(5004770)
            val refChanged = composer.f(ref)
            var promptBlock = composer.M()
            // The prompt's block is built from the title reference ref, so it is rebuilt when
            // composer.f(ref) reports that ref changed or when nothing is cached yet.
            if (refChanged || promptBlock === emptyValue) {
                promptBlock = LinkConstraints(ref, 3)
                composer.j0(promptBlock)
            }
            val fnPrompt = promptBlock as Function1<*, *>
            composer.p(false)
            val promptModifier = r5.k.b(baseModifier, ref3, fnPrompt)
            val borderColor = xa0.a_2.k
            val smallSpacing = 8f
            // The field gets a border 1f wide in borderColor, using a shape built with the 8f
            // spacing, around the modifier that already carries the prompt's constraints.
            val bordered = r1.n_2.i(1f, borderColor, promptModifier, f2.g_2.b(smallSpacing))
            val requester = modifier
            val requested = t3.d_2.j(bordered, requester)
            composer.Y(-1633490746)
            var focusObserver = composer.M()
            // The observer captures requester and inputState, and it is created only once, when
            // the slot is empty.
            if (focusObserver === emptyValue) {
                focusObserver = a3.a1_2(3, requester, inputState)
                composer.j0(focusObserver)
            }
            val fnFocus = focusObserver as Function1<*, *>
            composer.p(false)
            val fieldModifier = x1.p1_2.b(m4.b0_2.n(requested, fnFocus), 0.0f, 110f, 1)
            val promptValue = presetDefault.promptText
            val fieldWeight = d5.t_2.c
            val fieldSize = qr.d_2.k0(13)
            val fontFamily = xa0.d_2.a
            val fieldStyle = z4.p0(textColor, fieldSize, fieldWeight, fontFamily, 0L, null, 5, 0L, 16744408)
            composer.Y(-1633490746)
            val stateChanged = composer.h(presetDefault)
            val ids = selectedIds
            // The transformation depends on both presetDefault and selectedIds, so a change
            // reported for either one rebuilds it; both checks run, because or does not
            // short-circuit.
            val transformationChanged = stateChanged or composer.h(ids)
            var transformation = composer.M()
            if (transformationChanged || transformation === emptyValue) {
                transformation = PromptTransformation(presetDefault, ids)
                composer.j0(transformation)
            }
            val visualTransformation = transformation as e5.e0_2
            composer.p(false)
            // The cursor colour is read from field a of the value that composer.j returns for
            // x2.j_2.a.
            val cursorBrush = v3.o0_2((composer.j(x2.j_2.a) as x2.i_2).a)
            composer.Y(5004770)
            val pickFn = onPick
            val pickChanged = composer.f(pickFn)
            var valueChange = composer.M()
            // Edits to the field are routed to onPick through a3.f1_2, and the wrapper is rebuilt
            // only when onPick itself changes.
            if (pickChanged || valueChange === emptyValue) {
                valueChange = a3.f1_2(1, pickFn)
                composer.j0(valueChange)
            }
            val onValueChange = valueChange as Function1<*, *>
            composer.p(false)
            // The field shows presetDefault.promptText. Its edits go to onValueChange, its text is
            // rendered through the transformation built from the preset and the ids, and its
            // decoration block receives the preset and interactionSource.
            g2.j_2.a(
                promptValue, onValueChange, fieldModifier, false, fieldStyle, null, null, 0, 0, visualTransformation,
                null, cursorBrush, i3.s_2.d(1505454190, a10.g_2(3, presetDefault, interactionSource), composer),
                composer, 0
            )

            composer.Y(5004770)
            val ref3Changed = composer.f(ref3)
            var inspireBlock = composer.M()
            // The inspire button is linked to the prompt's reference ref3 and positioned through
            // its own reference, ref4.
            if (ref3Changed || inspireBlock === emptyValue) {
                inspireBlock = LinkConstraints(ref3, 4)
                composer.j0(inspireBlock)
            }
            val fnInspire = inspireBlock as Function1<*, *>
            composer.p(false)
            val inspireModifier = r5.k.b(baseModifier, ref4, fnInspire)
            val cornerRadius = 24f
            // The background and the clip both use a shape built from a 24f radius, so the filled
            // area and the clipped bounds match.
            val inspireBackground =
                s3.g_2.b(r1.n_2.h(inspireModifier, textColor, f2.g_2.b(cornerRadius)), f2.g_2.b(cornerRadius))
            val pickHandler = pickFn
            // A tap on the inspire button reaches the same onPick handler that the text field
            // uses, wrapped by a30.t_2.
            val inspireClick = a30.t_2(4, pickHandler)
            val noInspector = p4.r1_2.a
            val inspirePadded = x1.d_2.v(o3.a_2.a(inspireBackground, noInspector, inspireClick), smallSpacing)
            val boxAlignment = o3.c_2.a
            val inspireBoxPolicy = x1.p_2.d(boxAlignment, false)
            val inspireKeyHash = composer.T.hashCode()
            val inspireLocals = composer.l()
            val inspireMaterialized = o3.a_2.c(composer, inspirePadded)
            composer.c0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            a3.l_2.I(composer, inspireBoxPolicy, setPolicy)
            a3.l_2.I(composer, inspireLocals, setLocals)
            r1.z_2.o(inspireKeyHash, composer, setKeyHash, composer, applyHook)
            a3.l_2.I(composer, inspireMaterialized, setModifier)
            val rowArrangement = x1.j_2.a
            val inspireRowPolicy = x1.l1_2.a(rowArrangement, centerAlignment, composer, 48)
            val inspireRowKeyHash = composer.T.hashCode()
            val inspireRowLocals = composer.l()
            val inspireRowMaterialized = o3.a_2.c(composer, baseModifier)
            composer.c0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            a3.l_2.I(composer, inspireRowPolicy, setPolicy)
            a3.l_2.I(composer, inspireRowLocals, setLocals)
            r1.z_2.o(inspireRowKeyHash, composer, setKeyHash, composer, applyHook)
            a3.l_2.I(composer, inspireRowMaterialized, setModifier)
            val inspireIcon = qj.b0_2.p(R.drawable.ic_inspire_me, 0, composer)
            val inspireTitle = qo.b_2.u(R.string.inspire_me_title, composer)
            val accentColor = v3.r_2.b
            // The icon is drawn 14f in size and in accentColor, with the inspire_me_title string
            // passed to it; the same string is shown again as text after a 4f spacer.
            qy.b_2.e(inspireIcon, inspireTitle, x1.p1_2.j(baseModifier, 14f), accentColor, composer, 3464, 0)
            val tinySpacing = 4f
            x1.d_2.e(composer, x1.p1_2.o(baseModifier, tinySpacing))
            PresetComponents.k(
                qo.b_2.u(R.string.inspire_me_title, composer), null, accentColor, qr.d_2.k0(13), titleWeight,
                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026
            )
            composer.p(true)
            composer.p(true)

            val imageUri = presetDefault.selectedImageUri
            val cancel = onCancel
            val host = dialogHost
            val holder = navigator
            val action = onAction
            val boxScope = x1.t_2.a
            // The branch depends only on whether a selected image is present, so the picker row
            // and the preview never appear together.
            if (imageUri == null) {
                composer.Y(-1263260276)
                composer.Y(5004770)
                val anchorChanged = composer.f(ref3)
                var pickerBlock = composer.M()
                // The picker row is linked to ref3, the same reference the inspire button uses.
                if (anchorChanged || pickerBlock === emptyValue) {
                    pickerBlock = LinkConstraints(ref3, 0)
                    composer.j0(pickerBlock)
                }
                val fnPicker = pickerBlock as Function1<*, *>
                composer.p(false)
                val pickerModifier = x1.d_2.v(
                    o3.a_2.a(
                        r5.k.b(baseModifier, ref5, fnPicker), noInspector,
                        ImagePickerClickFactory(action, holder, host, cancel, 0)
                    ),
                    smallSpacing
                )
                val pickerPolicy = x1.l1_2.a(rowArrangement, centerAlignment, composer, 48)
                val pickerKeyHash = composer.T.hashCode()
                val pickerLocals = composer.l()
                val pickerMaterialized = o3.a_2.c(composer, pickerModifier)
                composer.c0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                a3.l_2.I(composer, pickerPolicy, setPolicy)
                a3.l_2.I(composer, pickerLocals, setLocals)
                r1.z_2.o(pickerKeyHash, composer, setKeyHash, composer, applyHook)
                a3.l_2.I(composer, pickerMaterialized, setModifier)
                // The add box is 24f in size, filled with textColor in shape f2.g_2.a, and the add
                // icon sits 16f in size inside it, aligned by boxScope.
                val addBackground = r1.n_2.h(x1.p1_2.j(baseModifier, cornerRadius), textColor, f2.g_2.a)
                val addPolicy = x1.p_2.d(boxAlignment, false)
                val addKeyHash = composer.T.hashCode()
                val addLocals = composer.l()
                val addMaterialized = o3.a_2.c(composer, addBackground)
                composer.c0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                a3.l_2.I(composer, addPolicy, setPolicy)
                a3.l_2.I(composer, addLocals, setLocals)
                r1.z_2.o(addKeyHash, composer, setKeyHash, composer, applyHook)
                a3.l_2.I(composer, addMaterialized, setModifier)
                x2.r_2.b(
                    qz.b_2.t(), "Add", boxScope.a(x1.p1_2.j(baseModifier, 16f), o3.c_2.e), accentColor, composer,
                    3120
                )
                composer.p(true)
                x1.d_2.e(composer, x1.p1_2.o(baseModifier, smallSpacing))
                PresetComponents.k(
                    qo.b_2.u(R.string.select_image, composer), null, textColor, qr.d_2.k0(16), d5.t_2.f,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026
                )
                composer.p(true)
                composer.p(false)
            } else {
                composer.Y(-1261347669)
                composer.Y(5004770)
                val anchorChanged = composer.f(ref3)
                var previewBlock = composer.M()
                // In this branch the preview is placed below ref3 through ref6, and the change
                // icon is later linked to ref6 so that it follows the preview.
                if (anchorChanged || previewBlock === emptyValue) {
                    previewBlock = LinkConstraints(ref3, 1)
                    composer.j0(previewBlock)
                }
                val fnPreview = previewBlock as Function1<*, *>
                composer.p(false)
                val previewModifier =
                    al.a_2.a(s3.g_2.b(r5.k.b(baseModifier, ref6, fnPreview), f2.g_2.b(smallSpacing)))
                // The selected image is shown with the select_image string as its second argument,
                // inside a modifier clipped to the 8f shape.
                id.a_2.a(
                    presetDefault.selectedImageUri, qo.b_2.u(R.string.select_image, composer), previewModifier,
                    m4.j_2.c, 0.0f, null, null, composer, 24576, 2024
                )
                composer.Y(5004770)
                val previewChanged = composer.f(ref6)
                var changeBlock = composer.M()
                if (previewChanged || changeBlock === emptyValue) {
                    changeBlock = LinkConstraints(ref6, 2)
                    composer.j0(changeBlock)
                }
                val fnChange = changeBlock as Function1<*, *>
                composer.p(false)
                val changeModifier = o3.a_2.a(
                    r5.k.b(baseModifier, ref7, fnChange), noInspector,
                    ImagePickerClickFactory(action, holder, host, cancel, 1)
                )
                qy.m_2.h(
                    qj.b0_2.p(R.drawable.ic_change_image, 0, composer), "", changeModifier, null, null,
                    0.0f, null, composer, 56, 120
                )
                composer.p(false)
            }

            // Bottom barrier below the picker and the preview, recorded into the scope's hash
            val barrierRefs = arrayOf<r5.o_2>(ref5, ref6)
            // The value 16f serves as the barrier's margin, is folded into the hash, and is used
            // again as the size of the credits icon.
            val barrierLabel = 16f
            // The post-increment gives this barrier the current ref2.d and leaves the next id for
            // any later helper in the same pass.
            val barrier: r5.o_2 = r5.p_2(ref2.d++)
            val builder: v5.b_2 = v5.a_2(CharArray(0))
            // The barrier contains both ref5 and ref6 even though only one of them is placed in a
            // given pass.
            for (ref21 in barrierRefs) {
                builder.l(v5.i_2.l(ref21.a().toString()))
            }
            val barrierHelper = ref2.a(barrier)
            val typeItem: v5.c_2 = v5.i_2("barrier".toCharArray())
            typeItem.b = 0L
            // The value passed to j is one less than the length of its string, 7 characters for
            // "barrier" and 6 for "bottom".
            typeItem.j(6)
            barrierHelper.z("type", typeItem)
            val directionItem: v5.c_2 = v5.i_2("bottom".toCharArray())
            directionItem.b = 0L
            directionItem.j(5)
            barrierHelper.z("direction", directionItem)
            barrierHelper.z("margin", v5.e_2(barrierLabel))
            barrierHelper.z("contains", builder)
            val hashA = ref2.b
            // Each step computes (1009 × previous + term) mod 1_000_000_007. Starting from 0, the
            // constant 15 gives 15; a reference hash of 7 would then give 1009 × 15 + 7 = 15142.
            // Both references and the margin are folded in, in that order.
            ref2.b = (1009 * hashA + 15) % 1_000_000_007
            for (ref22 in barrierRefs) {
                ref2.b = (1009 * ref2.b + ref22.hashCode()) % 1_000_000_007
            }
            ref2.b = (1009 * ref2.b + barrierLabel.hashCode()) % 1_000_000_007
            // The footer is positioned against this reference, built from the barrier's field a.
            val barrierRef = r5.f_2(barrier.a, 0, barrier)

            composer.Y(5004770)
            val barrierChanged = composer.f(barrierRef)
            var footerBlock = composer.M()
            // The footer block is rebuilt whenever composer.f reports barrierRef as changed.
            if (barrierChanged || footerBlock === emptyValue) {
                footerBlock = a3.f_2(barrierRef, 1)
                composer.j0(footerBlock)
            }
            val fnFooter = footerBlock as Function1<*, *>
            composer.p(false)
            val footerModifier = r5.k.b(baseModifier, ref8, fnFooter)
            val footerPolicy = x1.p_2.d(boxAlignment, false)
            val footerKeyHash = composer.T.hashCode()
            val footerLocals = composer.l()
            val footerMaterialized = o3.a_2.c(composer, footerModifier)
            val footerFactory = o4.g_2.b
            composer.c0()
            if (composer.S) {
                composer.k(footerFactory)
            } else {
                composer.m0()
            }
            val footerSetPolicy = o4.g_2.e
            a3.l_2.I(composer, footerPolicy, footerSetPolicy)
            val footerSetLocals = o4.g_2.d
            a3.l_2.I(composer, footerLocals, footerSetLocals)
            val footerSetKeyHash = o4.g_2.f
            a3.l_2.y(composer, footerKeyHash, footerSetKeyHash)
            val footerApplyHook = o4.g_2.g
            a3.l_2.D(composer, footerApplyHook)
            val footerSetModifier = o4.g_2.c
            a3.l_2.I(composer, footerMaterialized, footerSetModifier)
            val generateText = qo.b_2.u(R.string.generate, composer)
            // The button takes the full width (1.0f), with a height of 56f and a shape built from
            // a 40f radius.
            val generateModifier = x1.p1_2.d(baseModifier, 1.0f)
            val buttonColor = xa0.a_2.b
            val buttonTextColor = v3.r_2.e
            val buttonTextSize = qr.d_2.k0(18)
            val buttonWeight = d5.t_2.f
            val buttonShape = f2.g_2.b(40f)
            val buttonHeight = l5.f_2(56f)
            composer.Y(-1746271574)
            // The click handler captures the ids, the preset and onPick, and it is rebuilt when
            // any of the three is reported changed.
            val generateChanged = composer.h(ids) or composer.h(presetDefault) or composer.f(pickHandler)
            var generateClick = composer.M()
            if (generateChanged || generateClick === emptyValue) {
                generateClick = d10.a_2(1, ids, presetDefault, pickHandler)
                composer.j0(generateClick)
            }
            val onGenerate = generateClick as Function0<*>
            composer.p(false)
            qz.c_2.b(
                generateText, generateModifier, null, false, buttonHeight, buttonTextSize, null, buttonWeight, null,
                false, false, false, buttonShape, buttonColor, buttonTextColor, null, false, 0L, onGenerate, composer,
                12804144, 24576, 495436
            )
            val creditsModifier =
                x1.d_2.z(s3.g_2.a(boxScope.a(baseModifier, o3.c_2.f), 0.6f), 0.0f, 0.0f, 20f, 0.0f, 11)
            val creditsPolicy = x1.l1_2.a(rowArrangement, centerAlignment, composer, 48)
            val creditsKeyHash = composer.T.hashCode()
            val creditsLocals = composer.l()
            val creditsMaterialized = o3.a_2.c(composer, creditsModifier)
            composer.c0()
            if (composer.S) {
                composer.k(footerFactory)
            } else {
                composer.m0()
            }
            a3.l_2.I(composer, creditsPolicy, footerSetPolicy)
            a3.l_2.I(composer, creditsLocals, footerSetLocals)
            r1.z_2.o(creditsKeyHash, composer, footerSetKeyHash, composer, footerApplyHook)
            a3.l_2.I(composer, creditsMaterialized, footerSetModifier)
            qy.b_2.e(
                qj.b0_2.p(R.drawable.boost, 0, composer), qo.b_2.u(R.string.credits, composer),
                x1.p1_2.j(baseModifier, barrierLabel), 0L, composer, 392, 8
            )
            x1.d_2.e(composer, x1.p1_2.o(baseModifier, tinySpacing))
            // The cost is shown as presetDefault.boostCost turned into a string, in the button's
            // text colour and weight.
            PresetComponents.k(
                presetDefault.boostCost.toString(), null, buttonTextColor, qr.d_2.k0(18), buttonWeight, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 200064, 0, 131026
            )
            fd.a_2.t(composer, true, true, false)
            // The constraints changed during this pass
            if (ref2.b != count2) {
                // When the value matches count2, nothing more happens in this pass.
                a3.l_2.k(onRetry, composer)
            }
        } else {
            // This is reached only in the skip case described at the top of invoke.
            composer.S()
        }
    }
}
