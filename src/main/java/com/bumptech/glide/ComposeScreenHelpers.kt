/*
 * Holds static helpers for a Compose-style UI layer, along with a set of unrelated utilities. Most
 * of the drawing methods follow one shape. Each opens a restart group under a fixed key and folds
 * per-argument change bits into a mask. It skips its body when the composer allows skipping and
 * the mask shows nothing changed. Otherwise it emits layout nodes with the startReusableNode,
 * createNode or useNode, then setters sequence, and finally registers a restart block holding its
 * arguments and the caller's original flags. UpgradeScreen composes UpgradeTitle, BenefitRow and
 * PeriodSwitch, QuestionScreen composes OptionItem, and the sheet helpers hand remembered content
 * lambdas to PurchaseUi.showSheet. The remaining members stand alone: a JSON format builder with
 * module checks, descriptor builders, a LIMIT/OFFSET paging query, a binary metadata reader, and
 * locale, navigation, permission and trace helpers.
 */
@file:Suppress("UNCHECKED_CAST")

package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import animation.AnimateAsState
import animation.AnimatedFloat
import animation.AnimationSpecs
import annotations.Annotations
import appcompat.LocaleDelegate
import benefits.Benefit
import buttons.Buttons
import checks.Preconditions
import components.AppComponents
import components.AppImages
import density.ScreenDensity
import descriptors.CallableKind
import descriptors.ClassDescriptor
import descriptors.Modality
import descriptors.SourceElement
import descriptors.TypeParameterDescriptor
import descriptors.Visibilities
import descriptorutils.DescriptorUtils
import app.ui.purchase.PurchaseUi
import app.carousel.ActionDispatcher
import draw.DrawModifiers
import fontweights.FontWeights
import foundation.Backgrounds
import foundation.ComposeInline
import functions.FunctionClass
import functions.FunctionInvokeDescriptor
import graphics.Colors
import graphics.GradientBrush
import graphics.ShadowSpec
import graphics.Shapes
import groups.GroupHelpers
import header.BackButtons
import impl.ValueParameterDescriptorImpl
import insets.InsetsLambda
import interaction.PressInteractionSource
import javamapping.JavaToKotlinClassMap
import json.ClassDiscriminatorMode
import app.json.JsonCodec
import app.json.JsonConfig
import json.JsonFormat
import json.ParseOptions
import jvmnames.JvmClassName
import app.dispatch.ComposeRuntime
import app.dispatch.composer.*
import layout.Arrangements
import layout.BoxLayout
import layout.BoxScopeImpl
import layout.ColumnMeasure
import layout.ColumnScopeImpl
import layout.LayoutWeightElement
import layout.Paddings
import layout.RowMeasure
import layout.RowScopeImpl
import layout.Sizes
import loader.RowLoader
import loadingrow.OptionItemRestart
import app.image.TextAction
import localization.LocaleListWrapper
import material.MaterialText
import material.Progress
import measure.ContentScales
import media.MediaSource
import metadata.MetadataList
import multipermission.PermissionsEffectRestart
import names.Name
import navigation.NavOptions
import navigation.NavOptionsBuilder
import node.NodeOps
import observers.PermissionObserver
import paging.AppendParams
import paging.LoadParams
import paging.PageResult
import paging.PrependParams
import paging.RefreshParams
import painting.Painters
import permissions.Denied
import permissions.Granted
import permissions.ObserverDisposer
import permissions.PermissionEffectRestart
import permissions.PermissionState
import permissions.PermissionStatus
import app.ui.compose.ComposeBlockLambda as ContentLambda
import platform.CompositionLocals
import platform.InspectableValues
import platform.WindowInfoImpl
import polymorphism.PolymorphismValidator
import presetcard.PresetCardRestart
import presets.Preset
import questionnaire.OptionModel
import questionnaire.OptionWithEmoji
import questionnaire.OptionWithText
import questionnaire.OptionWithTextImage
import questionnaire.QuestionModel
import questionoption.OptionClickModifier
import questionoption.RevealAnimation
import reflection.KotlinClass
import restarts.IntRestart
import restarts.SelectOption
import app.dispatch.Composer2
import runtime.ComposerKt
import runtime.MutableValue
import runtime.ObservableValue
import runtime.RuntimeHelpers
import app.wellevex.DialogContentLambda
import savediscard.QuestionRestart
import serialdescriptors.EnumKind
import serialdescriptors.PolymorphicKind
import serialdescriptors.PrimitiveKind
import serialdescriptors.SerialKinds
import serialdescriptors.StructureKinds
import serialization.Serializer
import serialmodules.EmptyModules
import shape.RoundedShapes
import app.ui.ComposableContentLambda
import actions.NamedFunction2
import actions.SwitchFunction2
import signatures.SignatureBuildingComponents
import skip.SkipClick
import sqlite.RoomQuery
import strings.Strings
import style.TextAlignment
import style.TextDecorations
import tap.photo.boost.restoration.R
import theme.AppColors
import tls.TlsVersion
import tracing.ComposeTrace
import tracing.ComposeTraceException
import tracing.TraceFrame
import typemapping.TypeMappingUtils
import types.Variance
import typography.TextStyleSpec
import ui.Alignments
import ui.BaseModifier
import ui.ModifierFactory
import ui.UiModifier
import units.Units
import upgrade.BenefitRowRestart
import upgrade.IndexedClickLambda
import upgrade.PeriodClick
import upgrade.PeriodSwitchRestart
import upgrade.ThumbOffset
import upgrade.UpgradeScreenRestart
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.ArrayList

abstract class ComposeScreenHelpers {
    companion object {
        /**
         * All six stability constants, including permissionStability below, are zero, and none of
         * the methods in this class reads them.
         */
        const val defaultStability: Int = 0
        const val textStability: Int = 0
        const val dialogStability: Int = 0
        const val optionStability: Int = 0
        const val switchStability: Int = 0

        /**
         * A public mutable static field for Java callers. No method here assigns or reads it, so
         * its value is whatever outside code sets, starting at null.
         */
        @JvmField
        var mainThread: Thread? = null

        const val permissionStability: Int = 0

        /**
         * A three-state value (null, true or false) exposed as a plain static field. Like
         * mainThread, nothing in this class assigns or reads it.
         */
        @JvmField
        var cachedFlag: Boolean? = null

        /**
         * Builds a JVM member reference of the form internalName.descriptor for a member of the
         * given class. The class's fully qualified name is first looked up in the Kotlin-to-Java
         * class map. Only when that lookup returns null is the internal name computed from the
         * descriptor with the shared type-mapping configuration.
         */
        @JvmStatic
        fun buildInternalDescriptor(classDescriptor: ClassDescriptor, jvmDescriptor: String): String {
            // getFqNameSafe yields the fully qualified name, and toUnsafe converts it to the
            // unsafe form that the class map lookup accepts.
            val fqName = DescriptorUtils.getFqNameSafe(classDescriptor).toUnsafe()
            val classId = JavaToKotlinClassMap.mapKotlinToJava(fqName)
            val internalName: String
            // A non-null class id means the class has a Java counterpart in the map, so that Java
            // class's internal name is used instead of one derived from the Kotlin descriptor.
            if (classId != null) {
                internalName = JvmClassName.byClassId(classId).internalName
            } else {
                internalName = TypeMappingUtils.computeInternalName(
                    classDescriptor,
                    SignatureBuildingComponents.typeMappingConfiguration
                )
            }
            // The two parts are joined with a dot: internal name a/b/C and descriptor foo()V give
            // a/b/C.foo()V. jvmDescriptor is appended as given, without any check.
            return "$internalName.$jvmDescriptor"
        }

        /**
         * Reads the resource id stored under attr in the platform Animation_Activity style. It
         * returns -1 when the style has no value for that attribute.
         */
        @JvmStatic
        fun resolveAnimationResourceId(context: Context, attr: Int): Int {
            val typedArray = context.obtainStyledAttributes(
                android.R.style.Animation_Activity,
                intArrayOf(attr)
            )
            // Index 0 is used because exactly one attribute was requested, and -1 is the fallback
            // when the style does not define it.
            val resourceId = typedArray.getResourceId(0, -1)
            // The TypedArray is recycled only after the id has been copied out, so recycling
            // cannot affect the returned value. Reading from the array after this line would not
            // be valid.
            typedArray.recycle()
            return resourceId
        }

        /**
         * Maps the codes 0 through 9 to fixed names, and any other value, negative or above 9,
         * gives Invalid. For example, 3 gives Number and 10 gives Invalid.
         */
        @JvmStatic
        fun inputTypeName(inputType: Int): String =
            when (inputType) {
                0 -> "Unspecified"
                1 -> "Text"
                2 -> "Ascii"
                3 -> "Number"
                4 -> "Phone"
                5 -> "Uri"
                6 -> "Email"
                7 -> "Password"
                8 -> "NumberPassword"
                9 -> "Decimal"
                else -> "Invalid"
            }

        // Attaches the trace returned by the block as a suppressed exception, unless one is already attached.
        @JvmStatic
        fun attachFallbackError(error: Throwable, block: () -> Any?): Boolean {
            // Existing suppressed exceptions are scanned first. If any of them is already a
            // ComposeTraceException, the method returns false without ever invoking block, so at
            // most one trace wrapper is attached per error.
            val suppressed = error.suppressedExceptions
            var hasFallback = false
            for (index in 0 until suppressed.size) {
                if (suppressed[index] is ComposeTraceException) {
                    return false
                }
            }

            var fallbackError: Throwable?
            try {
                // The block's result must be a ComposeTrace or null. Any other type makes the cast
                // throw, and the catch below treats that like any other failure of the block.
                val trace = block.invoke() as ComposeTrace?
                if (trace != null && !(trace.frames as Collection<*>).isEmpty()) {
                    hasFallback = true
                }
                // Only a non-null trace with at least one frame is wrapped. A null or frameless
                // trace attaches nothing and leads to a false result.
                if (hasFallback) {
                    fallbackError = ComposeTraceException(trace!!)
                } else {
                    fallbackError = null
                }
            } catch (thrown: Throwable) {
                // If block throws, that throwable is itself attached as the suppressed exception.
                // hasFallback stays false, so the method still returns false.
                fallbackError = thrown
            }

            if (fallbackError != null) {
                error.addSuppressed(fallbackError)
            }

            // True exactly when a ComposeTraceException was built from a non-empty trace and
            // attached.
            return hasFallback
        }

        /**
         * Packs two floats into one Long: freeBytes' raw IEEE bits go in the high 32 bits and
         * totalBytes' in the low 32. For packFloats(1.0f, 2.0f) the bits are 0x3F800000 and
         * 0x40000000, so the result is 0x3F80000040000000.
         */
        @JvmStatic
        fun packFloats(
            freeBytes: Float,
            totalBytes: Float
        ): Long {
            val high =
                freeBytes
                    .toRawBits()
                    .toLong()

            // The low word is masked because toLong sign-extends. The raw bits of -1.0f,
            // 0xBF800000, become 0xFFFFFFFFBF800000 and would otherwise overwrite the high word.
            // The high word needs no mask, because shl 32 pushes the extension bits out.
            return (totalBytes.toRawBits().toLong() and 0xFFFFFFFFL) or (high shl 32)
        }

        /**
         * Shows a sheet whose remembered content lambda wraps onDismiss, with onDismiss also given
         * as the sheet's dismiss action. onDismiss's slot is 4 when its instance was reported
         * changed and 2 when not, ORed with the caller's flags.
         */
        @JvmStatic
        fun ShowDismissDialog(onDismiss: () -> Unit, composer: Composer2, changed: Int) {
            composer.startRestartGroup(166669266)
            val currentValue = (if (composer.changedInstance(onDismiss)) 4 else 2) or changed
            // Skipping requires bit 1 set and bit 0 clear. A set bit 0 in the caller's changed
            // forces the body to run even when nothing changed.
            if ((currentValue and 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The first flag argument forwards onDismiss's own bits (mask 0xE) in the first
                // slot. It adds 0x30 in the second slot, which belongs to the content lambda
                // obtained through rememberLambda.
                PurchaseUi.showSheet(
                    onDismiss,
                    ComposeRuntime.rememberLambda(-140830246, ComposableContentLambda(11, onDismiss), composer),
                    composer,
                    currentValue and 0xE or 0x30,
                    0
                )
            }
            // endRestartGroup may return null, in which case no block is set. The block stores
            // onDismiss and the caller's original changed, not the computed mask, so a restart
            // recomputes the mask from scratch.
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.block = ActionDispatcher(onDismiss, changed, 0)
            }
        }

        /**
         * Draws a horizontal pill: a white circle-shaped background with paddingSymmetric of 16
         * and 8, and a 16-size accent spinner. Only when text is non-null does it add a 6-wide
         * spacer and bold black 16 sp text.
         */
        @JvmStatic
        fun ShowLabelText(modifier: UiModifier, text: String?, composer: Composer2, changed: Int) {
            composer.startRestartGroup(-1474300163)
            // Sets 6 in the first slot regardless of modifier, so only text (32 when changed, 16
            // when not) and the caller's flags decide whether to skip.
            val dirty = changed or 6 or (if (composer.changed(text)) 32 else 16)
            val resultModifier: UiModifier
            // 0x13 tests bits 0, 1 and 4. The value 18 means bits 1 and 4 are set and bit 0 is
            // clear, so text was reported unchanged and nothing forces recomposition. A changed
            // text sets 32 instead of 16, so the test fails unless the caller's flags carry bit 4.
            if ((dirty and 0x13) == 18 && composer.getSkipping()) {
                composer.skipToGroupEnd()
                // When skipped, the restart block receives the original modifier. When composed,
                // it receives BaseModifier.instance, the base the row was built from.
                resultModifier = modifier
            } else {
                val white = Colors.white
                val circle = RoundedShapes.circleShape
                val base = BaseModifier.instance
                val background = Backgrounds.background(base, white, circle)
                val itemSize = 16f
                val padded = Paddings.paddingSymmetric(background, itemSize, 8f)
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowMeasure.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierFactory.materialize(composer, padded)
                val factory = NodeOps.nodeFactory
                // Node emission order used throughout this class: startReusableNode, then
                // createNode when the composer is inserting or useNode when reusing, then measure
                // policy, composition locals, key hash, attach hook and finally the materialized
                // modifier. Every such start is matched by exactly one endGroup(true) later in the
                // same branch.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.set(composer, rowPolicy, NodeOps.setMeasurePolicy)
                RuntimeHelpers.set(composer, locals, NodeOps.setLocals)
                RuntimeHelpers.setKeyHash(composer, keyHash, NodeOps.setKeyHash)
                RuntimeHelpers.applyNodeUpdate(composer, NodeOps.onAttach)
                RuntimeHelpers.set(composer, materialized, NodeOps.setModifier)
                // The spinner is drawn on every composed pass, whether or not text is present.
                Progress.circularProgress(Sizes.size(base, itemSize), AppColors.accent, 4f, 0L, 0, composer, 390, 24)
                // The optional text has its own replace group, closed by endGroup(false) below.
                // The endGroup(true) after it closes the row node.
                composer.startReplaceGroup(-635498492)
                if (text != null) {
                    Paddings.spacer(composer, Sizes.width(base, 6f))
                    // The flag argument carries text's bits, shifted from the second slot down to
                    // the first by shr 3 and masked with 0xE, plus fixed bits 0x30D80.
                    MaterialText.text(
                        text, null, Colors.black, Units.sp(16), FontWeights.bold, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, (dirty shr 3) and 0xE or 0x30D80, 0, 131026
                    )
                }
                composer.endGroup(false)
                composer.endGroup(true)
                resultModifier = base
            }
            // The restart block gets the caller's changed, the text and the resulting modifier.
            composer.endRestartGroup()?.block = TextAction(changed, 0, text, resultModifier)
        }

        /**
         * Builds a JsonFormat in four steps: every option starts from JsonCodec.Default's
         * configuration and module, builderAction overrides any of them, the indent is validated,
         * and a non-empty serializers module is checked against the final configuration. Failures
         * surface as IllegalArgumentException from require or the explicit throw.
         */
        @JvmStatic
        fun createJsonFormat(builderAction: ParseOptions.() -> Unit): JsonFormat {
            val defaultFormat = JsonCodec.Default
            val builder = ParseOptions()
            val defaultRepresentation = defaultFormat.configuration

            // Each default is copied field by field, so options the lambda does not touch keep
            // JsonCodec.Default's values.
            builder.encodeDefaults = defaultRepresentation.encodeDefaults
            builder.explicitNulls = defaultRepresentation.explicitNulls
            builder.ignoreUnknownKeys = defaultRepresentation.ignoreUnknownKeys
            builder.prettyPrint = defaultRepresentation.prettyPrint
            builder.prettyPrintIndent = defaultRepresentation.prettyPrintIndent
            builder.classDiscriminator = defaultRepresentation.classDiscriminator
            builder.classDiscriminatorMode = defaultRepresentation.classDiscriminatorMode
            builder.useArrayPolymorphism = defaultRepresentation.useArrayPolymorphism
            builder.isLenient = defaultRepresentation.isLenient
            builder.serializersModule = defaultFormat.serializersModule

            // Runs once, after the defaults are in place and before any check, so every check sees
            // the caller's final values.
            builderAction.invoke(builder)

            // Without pretty printing, the indent must still be exactly four spaces. Turning
            // prettyPrint off while setting a tab indent fails here.
            if (!builder.prettyPrint) {
                require(builder.prettyPrintIndent == "    ") { "Indent should not be specified when default printing mode is used" }
            } else if (builder.prettyPrintIndent != "    ") {
                for (index in 0 until builder.prettyPrintIndent.length) {
                    val character = builder.prettyPrintIndent[index]
                    val whitespace =
                        character == ' ' ||
                            character == '\t' ||
                            character == '\r' ||
                            character == '\n'

                    if (!whitespace) {
                        throw IllegalArgumentException("Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ${builder.prettyPrintIndent}")
                    }
                }
            }

            val config = JsonConfig(
                builder.encodeDefaults,
                builder.ignoreUnknownKeys,
                builder.isLenient,
                builder.prettyPrint,
                builder.explicitNulls,
                builder.prettyPrintIndent,
                builder.classDiscriminator,
                builder.useArrayPolymorphism,
                builder.classDiscriminatorMode
            )

            val module = builder.serializersModule
            // The format is created before the module checks. Those checks can only throw; they
            // never change config or module.
            val format = JsonFormat(config, module)

            // Any module equal to EmptyModules.empty bypasses every check below.
            if (module != EmptyModules.empty) {
                val collector = PolymorphismValidator()

                collector.discriminator = config.classDiscriminator
                // Discriminator conflicts are only tracked when the discriminator mode is anything
                // other than NONE.
                collector.checkDiscriminator = config.classDiscriminatorMode != ClassDiscriminatorMode.NONE

                val contextualIterator = (module.class2ContextualFactory as Map<*, *>).entries.iterator()
                if (contextualIterator.hasNext()) {
                    val provider = contextualIterator.next().value
                    if (provider == null) {
                        throw NoWhenBranchMatchedException()
                    }
                    throw ClassCastException()
                }

                // Kind and property-name restrictions apply only when discriminator checking is on
                // and array polymorphism is off.
                val dispatchEnabled = collector.checkDiscriminator && !builder.useArrayPolymorphism

                // Walks every base class's subclass map and checks each registered subclass
                // serializer on its own.
                for ((_, serializers) in module.polyBase2Serializers as Map<KotlinClass, Map<KotlinClass, Serializer>>) {
                    for ((actualClass, serializer) in serializers) {
                        val descriptor = serializer.getDescriptor()
                        val kind = descriptor.getKind()

                        // Every subclass must have a concrete kind. Polymorphic and contextual
                        // kinds are rejected whatever the configuration.
                        require(kind !is PolymorphicKind && kind != SerialKinds.contextual) {
                            "Serializer for ${actualClass.simpleName()} can't be registered as a subclass for polymorphic serialization " +
                                "because its kind $kind is not concrete. To work with multiple hierarchies, register it as a base class."
                        }

                        // With dispatch enabled, list, map, primitive and enum kinds are also
                        // rejected. With array polymorphism or mode NONE, these kinds pass.
                        require(
                            !dispatchEnabled ||
                                (
                                    kind != StructureKinds.list &&
                                        kind != StructureKinds.map &&
                                        kind !is PrimitiveKind &&
                                        kind !is EnumKind
                                    )
                        ) {
                            "Serializer for ${actualClass.simpleName()} of kind $kind cannot be serialized polymorphically with class discriminator."
                        }

                        if (dispatchEnabled) {
                            val elementsCount = descriptor.getElementsCount()

                            for (index in 0 until elementsCount) {
                                val propertyName = descriptor.getElementName(index)

                                // No element name of the subclass may equal the discriminator.
                                // With discriminator type, a subclass that has a property named
                                // type fails here.
                                require(propertyName != collector.discriminator) {
                                    "Polymorphic serializer for $actualClass has property '$propertyName' that conflicts with JSON class " +
                                        "discriminator. You can either change class discriminator in JsonConfiguration, rename property with @SerialName " +
                                        "annotation or fall back to array polymorphism"
                                }
                            }
                        }
                    }
                }

                // The default serializer and deserializer providers are only cast to one-argument
                // functions. A provider that is not a Function1 makes the cast throw
                // ClassCastException, and nothing else about them is checked.
                for ((_, provider) in module.polyBase2DefaultSerializerProvider as Map<KotlinClass, Any?>) {
                    provider as Function1<Any, Any?>
                }

                for ((_, provider) in module.polyBase2DefaultDeserializerProvider as Map<KotlinClass, Any?>) {
                    provider as Function1<String?, Any?>
                }
            }

            return format
        }

        /**
         * Draws one answer row: full width, 76 high, with 20-radius corners and a 2-wide border in
         * the accent color when selected or the border color otherwise. Clicks go through a
         * modifier built from isClickLocked and onClick. The inner content depends on the option's
         * runtime type (text, text with image, or emoji), and every variant ends with a right
         * chevron and a 24-wide spacer.
         */
        @JvmStatic
        fun OptionItem(
            modifier: UiModifier, option: OptionModel, isSelected: Boolean, isClickLocked: Boolean,
            onClick: () -> Unit, composer: Composer2, changed: Int
        ) {
            val start = Alignments.start
            composer.startRestartGroup(1068848486)
            // Each argument has a three-bit slot: 4/2 for modifier, 32/16 for option, 256/128 for
            // isSelected, 2048/1024 for isClickLocked and 16384/8192 for onClick, the higher value
            // meaning changed. 0x2493 keeps bit 0 and each slot's lower bit, and 9362 is
            // 2+16+128+1024+8192. So the body is skipped only when all five were reported
            // unchanged and recomposition is not forced.
            if (((changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changedInstance(option)) 32 else 16)
                    or (if (composer.changedBoolean(isSelected)) 256 else 128)
                    or (if (composer.changedBoolean(isClickLocked)) 2048 else 1024)
                    or (if (composer.changedInstance(onClick)) 16384 else 8192)) and 0x2493) == 9362 &&
                composer.getSkipping()
            ) {
                composer.skipToGroupEnd()
            } else {
                // The single value 76 serves both as the row height and as the square size for the
                // image and emoji boxes.
                val fullWidth = Sizes.fillMaxWidth(modifier, 1.0f)
                val imageSize = 76f
                val sized = Sizes.height(fullWidth, imageSize)
                val corner = 20f
                val clipped = DrawModifiers.clip(sized, RoundedShapes.roundedCorner(corner))
                // The border uses the same 20-radius shape as the clip, so it follows the clipped
                // outline.
                val bordered = Backgrounds.border(
                    2f,
                    if (isSelected) AppColors.accent else AppColors.border,
                    clipped,
                    RoundedShapes.roundedCorner(corner)
                )
                // The click modifier is attached through composed with no inspector info, so it is
                // built per composition from the current isClickLocked and onClick.
                val clickModifier = OptionClickModifier(isClickLocked, onClick, 0)
                val rowModifier = ModifierFactory.composed(bordered, InspectableValues.noInspectorInfo, clickModifier)
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowMeasure.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierFactory.materialize(composer, rowModifier)
                val factory = NodeOps.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                RuntimeHelpers.set(composer, rowPolicy, setMeasurePolicy)
                val setLocals = NodeOps.setLocals
                RuntimeHelpers.set(composer, locals, setLocals)
                val setKeyHash = NodeOps.setKeyHash
                RuntimeHelpers.setKeyHash(composer, keyHash, setKeyHash)
                val onAttach = NodeOps.onAttach
                RuntimeHelpers.applyNodeUpdate(composer, onAttach)
                val setModifier = NodeOps.setModifier
                RuntimeHelpers.set(composer, materialized, setModifier)
                // Each of the three content variants opens its own replace group with a distinct
                // key, so the group structure differs by option type.
                val isTextOption = option is OptionWithText
                val base = BaseModifier.instance
                val rowScope = RowScopeImpl.instance
                if (isTextOption) {
                    composer.startReplaceGroup(-23777338)
                    Paddings.spacer(composer, Sizes.width(base, 24f))
                    val text = (option as OptionWithText).text
                    val weighted = RowScopeImpl.weight(rowScope, base, 1.0f)
                    val textSize = Units.sp(17)
                    val weight = FontWeights.normal
                    AppComponents.text(
                        text, weighted, Colors.white, textSize, weight, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 200064, 0, 131024
                    )
                    composer.endGroup(false)
                } else if (option is OptionWithTextImage) {
                    // Text-with-image variant: a 76-square image cropped to fill, padded by 8 in
                    // three paddingDefault positions. It is followed by a 10-wide spacer and a
                    // weighted column holding an optional badge and the title.
                    composer.startReplaceGroup(-23325389)
                    val imageOption = option
                    val painter = Painters.painter(imageOption.imageRes, 0, composer)
                    val imageBox = Sizes.size(base, imageSize)
                    val inset = 8f
                    AppImages.image(
                        painter, null, Paddings.paddingDefault(imageBox, inset, inset, 0f, inset, 4), null,
                        ContentScales.crop, 0f, null, composer, 25016, 104
                    )
                    Paddings.spacer(composer, Sizes.width(base, 10f))
                    val textColumn = Sizes.wrapContentHeight(RowScopeImpl.weight(rowScope, base, 1.0f))
                    val columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.center, start, composer, 6)
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap()
                    val columnModifier = ModifierFactory.materialize(composer, textColumn)
                    // The nested column reuses the row's node factory and setters.
                    // ComposeInline.applyKeyHash stands in for the separate key-hash and attach
                    // calls used on the outer node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.set(composer, columnPolicy, setMeasurePolicy)
                    RuntimeHelpers.set(composer, columnLocals, setLocals)
                    ComposeInline.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, onAttach)
                    RuntimeHelpers.set(composer, columnModifier, setModifier)
                    val badgeRes = imageOption.badgeRes
                    // A null badgeRes draws neither the badge nor the 4-high spacer after it. The
                    // replace group is still opened and closed, so the group count does not depend
                    // on the badge.
                    composer.startReplaceGroup(735828315)
                    if (badgeRes != null) {
                        val badge = Strings.string(badgeRes, composer)
                        val badgeModifier = Paddings.paddingSymmetric(
                            Backgrounds.background(base, AppColors.badgeBackground, RoundedShapes.roundedPercent(50)),
                            14f,
                            6f
                        )
                        val badgeSize = Units.sp(10)
                        val badgeWeight = FontWeights.medium
                        AppComponents.text(
                            badge, badgeModifier, Colors.gray, badgeSize, badgeWeight, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 200064, 0, 131024
                        )
                        Paddings.spacer(composer, Sizes.height(base, 4f))
                    }
                    composer.endGroup(false)
                    val title = Strings.string(imageOption.titleRes, composer)
                    val titleModifier = Sizes.wrapContentHeight(base)
                    val titleSize = Units.sp(16)
                    AppComponents.text(
                        title, titleModifier, Colors.white, titleSize, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 3504, 0, 131056
                    )
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    // An option of none of the three handled types opens and closes an empty
                    // replace group and then throws NoWhenBranchMatchedException. The row node and
                    // restart group stay open at the throw.
                    if (option !is OptionWithEmoji) {
                        composer.startReplaceGroup(-1109143908)
                        composer.endGroup(false)
                        throw NoWhenBranchMatchedException()
                    }
                    // Emoji variant: the emoji is centered in a 76-square box clipped to 24-radius
                    // corners on the badge background color. It is followed by the same column as
                    // the image variant, except that here the badge and its spacer are drawn
                    // unconditionally.
                    composer.startReplaceGroup(-21629069)
                    val emojiBox = Sizes.size(base, imageSize)
                    val inset = 8f
                    val emojiClip = DrawModifiers.clip(
                        Paddings.paddingDefault(emojiBox, inset, inset, 0f, inset, 4),
                        RoundedShapes.roundedCorner(24f)
                    )
                    val badgeColor = AppColors.badgeBackground
                    val emojiBackground = Backgrounds.background(emojiClip, badgeColor, Shapes.rectangle)
                    val boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.center, false)
                    val boxKeyHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap()
                    val boxModifier = ModifierFactory.materialize(composer, emojiBackground)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.set(composer, boxPolicy, setMeasurePolicy)
                    RuntimeHelpers.set(composer, boxLocals, setLocals)
                    ComposeInline.applyKeyHash(boxKeyHash, composer, setKeyHash, composer, onAttach)
                    RuntimeHelpers.set(composer, boxModifier, setModifier)
                    val emojiOption = option
                    AppComponents.text(
                        emojiOption.emoji, null, 0L, Units.sp(28), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 3072, 0, 131062
                    )
                    // Closes the emoji box node before the spacer, so the spacer and the text
                    // column become siblings of the box inside the row.
                    composer.endGroup(true)
                    Paddings.spacer(composer, Sizes.width(base, 10f))
                    val textColumn = Sizes.wrapContentHeight(RowScopeImpl.weight(rowScope, base, 1.0f))
                    val columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.center, start, composer, 6)
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap()
                    val columnModifier = ModifierFactory.materialize(composer, textColumn)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.set(composer, columnPolicy, setMeasurePolicy)
                    RuntimeHelpers.set(composer, columnLocals, setLocals)
                    ComposeInline.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, onAttach)
                    RuntimeHelpers.set(composer, columnModifier, setModifier)
                    val badge = Strings.string(emojiOption.badgeRes, composer)
                    val badgeModifier = Paddings.paddingSymmetric(
                        Backgrounds.background(base, badgeColor, RoundedShapes.roundedPercent(50)),
                        14f,
                        6f
                    )
                    val badgeSize = Units.sp(10)
                    val badgeWeight = FontWeights.medium
                    AppComponents.text(
                        badge, badgeModifier, Colors.gray, badgeSize, badgeWeight, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 200064, 0, 131024
                    )
                    Paddings.spacer(composer, Sizes.height(base, 4f))
                    val title = Strings.string(emojiOption.titleRes, composer)
                    val titleModifier = Sizes.wrapContentHeight(base)
                    val titleSize = Units.sp(16)
                    AppComponents.text(
                        title, titleModifier, Colors.white, titleSize, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 3504, 0, 131056
                    )
                    composer.endGroup(true)
                    composer.endGroup(false)
                }
                // The chevron is 15 high and is drawn after every variant. The trailing 24-wide
                // spacer mirrors the text variant's leading one, and endGroup(true) below closes
                // the row node.
                AppImages.image(
                    Painters.painter(R.drawable.chevron_right, 0, composer), null, Sizes.height(base, 15f), null, null,
                    0f, null, composer, 440, 120
                )
                Paddings.spacer(composer, Sizes.width(base, 24f))
                composer.endGroup(true)
            }
            composer.endRestartGroup()?.block =
                OptionItemRestart(modifier, option, isSelected, isClickLocked, onClick, changed, 1)
        }

        /**
         * Shows a sheet whose remembered content lambda carries the discard-all and save-all
         * callbacks, with onDismiss as the sheet's dismiss action. The slots are 4/2 for
         * onSaveAllClick, 32/16 for onDiscardAllClick and 256/128 for onDismiss.
         */
        @JvmStatic
        fun SaveDiscardDialog(
            onSaveAllClick: () -> Unit, onDiscardAllClick: () -> Unit, onDismiss: () -> Unit, composer: Composer2,
            changed: Int
        ) {
            composer.startRestartGroup(-567703713)
            val nextMask = (if (composer.changedInstance(onSaveAllClick)) 4 else 2) or changed or
                (if (composer.changedInstance(onDiscardAllClick)) 32 else 16) or
                (if (composer.changedInstance(onDismiss)) 256 else 128)
            // 0x93 keeps bit 0 and the lower bit of the three slots, and 146 is 2+16+128. So any
            // callback reported changed, or a forced recomposition, runs the body.
            if ((nextMask and 0x93) == 146 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // onDismiss is this method's third argument but showSheet's first, so its slot
                // (bits 7 to 9) is shifted right by 6 into bits 1 to 3 and masked with 0x0e. A
                // changed onDismiss sets 256, which becomes 4. 48 fills the second slot.
                PurchaseUi.showSheet(
                    onDismiss,
                    ComposeRuntime.rememberLambda(
                        -1393949609,
                        DialogContentLambda(onDiscardAllClick, onSaveAllClick, 3),
                        composer
                    ),
                    composer,
                    ((nextMask shr 6) and 0x0e) or 48,
                    0
                )
            }
            // The restart block keeps the three callbacks in parameter order along with the
            // caller's changed.
            composer.endRestartGroup()?.block =
                SwitchFunction2(onSaveAllClick, onDiscardAllClick, onDismiss, changed, 3)
        }

        /**
         * Draws a full-width, pill-clipped accent button made of the text alone. Clip, background,
         * the composed wrapper around value and the padding all sit on the text's modifier, so no
         * separate container node is emitted.
         */
        @JvmStatic
        fun TextActionRow(
            text: String, value: () -> Unit, composer: Composer2, changed: Int
        ) {
            composer.startRestartGroup(-665805714)
            val nextMask = changed or (if (composer.changed(text)) 4 else 2) or
                (if (composer.changedInstance(value)) 32 else 16)
            // text uses 4/2 and value 32/16. With mask 0x13, the value 18 (2+16) means both were
            // reported unchanged and nothing is forced.
            if ((nextMask and 0x13) == 18 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Clipping is applied before the background, so the accent fill takes the circle
                // outline even though the background shape is a rectangle.
                val background = Backgrounds.background(
                    DrawModifiers.clip(Sizes.fillMaxWidth(BaseModifier.instance, 1.0f), RoundedShapes.circleShape),
                    AppColors.accent,
                    Shapes.rectangle
                )
                val boxContent = ComposableContentLambda(12, value)
                // ComposableContentLambda(12, value) is the factory handed to composed. The
                // padding is added after it in the chain, so the padded space lies within the area
                // that composed modifier covers.
                val rowModifier = Paddings.paddingValues(
                    ModifierFactory.composed(background, InspectableValues.noInspectorInfo, boxContent),
                    Paddings.paddingValuesOf(1, 0f, 20f)
                )
                val white = Colors.white
                val weight = FontWeights.semiBold
                // Only text's bits (mask 0xE) are forwarded, together with fixed bits 0x30D80, and
                // TextAlignment(3) is the alignment argument.
                MaterialText.text(
                    text, rowModifier, white, Units.sp(16), weight, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null,
                    composer, nextMask and 0xE or 0x30D80, 0, 130512
                )
            }
            composer.endRestartGroup()?.block = NamedFunction2(text, value, changed, 0)
        }

        /**
         * Same shape as SaveDiscardDialog, except that onDismiss is already the first parameter,
         * so its bits pass to showSheet unshifted through currentValue and 0xE. The content lambda
         * captures all three callbacks, including onDismiss.
         */
        @JvmStatic
        fun PhotoSourceSheet(onDismiss: () -> Unit, onPhotoLibraryClick: () -> Unit, onCameraClick: () -> Unit, composer: Composer2, changed: Int) {
            composer.startRestartGroup(-1048439905)
            val currentValue = (if (composer.changedInstance(onDismiss)) 4 else 2) or changed or
                (if (composer.changedInstance(onPhotoLibraryClick)) 32 else 16) or
                (if (composer.changedInstance(onCameraClick)) 256 else 128)
            // Skips under the same 0x93 and 146 rule used by SaveDiscardDialog.
            if ((currentValue and 0x93) == 146 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                PurchaseUi.showSheet(
                    onDismiss,
                    ComposeRuntime.rememberLambda(
                        1793126823,
                        ContentLambda(onDismiss, onPhotoLibraryClick, onCameraClick, 1),
                        composer
                    ),
                    composer,
                    currentValue and 0xE or 48,
                    0
                )
            }
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.block = SwitchFunction2(onDismiss, onPhotoLibraryClick, onCameraClick, changed, 0)
            }
        }

        /**
         * Draws a two-option toggle (weekly and yearly) whose track is 78% of the window width. A
         * spring-animated thumb covers one half, over a row of two equally weighted cells carrying
         * the labels and clicks. The thumb position depends only on isWeeklySelected, while
         * onToggle is handed to each cell's PeriodClick.
         */
        @JvmStatic
        fun PeriodSwitch(modifier: UiModifier, isWeeklySelected: Boolean, onToggle: Function1<*, *>, composer: Composer2, changed: Int) {
            composer.startRestartGroup(-320188124)
            val currentValue = (if (composer.changed(modifier)) 4 else 2) or changed or
                (if (composer.changedBoolean(isWeeklySelected)) 32 else 16)
            // onToggle's slot is resolved through the composer only when the caller left bits
            // 0x180 empty; otherwise the caller's bits are used as they are. The 0x93 against 146
            // test then requires all three slots unchanged and bit 0 clear.
            if (((if ((changed and 0x180) == 0) currentValue or (if (composer.changedInstance(onToggle)) 256 else 128) else currentValue) and 0x93) == 146 &&
                composer.getSkipping()
            ) {
                composer.skipToGroupEnd()
            } else {
                val density = composer.consume(CompositionLocals.localDensity) as ScreenDensity
                composer.startReplaceGroup(1536866216)
                // The high 32 bits of containerSize() are taken as the width in pixels and
                // converted to dp with the current density.
                val deviceWidthPx = (composer.consume(CompositionLocals.localWindowInfo) as WindowInfoImpl).containerSize() shr 32
                val screenWidth = density.toDp(deviceWidthPx.toInt())
                composer.endGroup(false)

                // Example with a 400 dp window: switchWidth is 312 and thumbWidth is 156 - 4 =
                // 152. The track is padded by 4 on each side, leaving 304 inside, so a 152-wide
                // thumb covers exactly one half.
                val switchWidth = screenWidth * 0.78f
                val knobInset = 4f
                val thumbWidth = (switchWidth / 2) - knobInset

                // Weekly keeps the thumb at offset 0. Yearly moves it by thumbWidth converted to
                // pixels and truncated to Int, which places it over the second half (152 dp in the
                // example above).
                val targetOffsetPx = (if (isWeeklySelected) {
                    density.toPx(0f)
                } else {
                    density.toPx(thumbWidth)
                }).toInt()

                // The pixel target is animated through animateIntAsState with a spring spec, so a
                // change of isWeeklySelected moves the thumb through intermediate offsets.
                val animationSpec = AnimationSpecs.spring(0f, 0f, null, 7)
                val offsetState = AnimateAsState.animateIntAsState(
                    targetOffsetPx, AnimationSpecs.intConverter, animationSpec, null,
                    "AnimatedToggleSwitchOffsetAnimation", composer, 24960, 8
                )
                // The track takes switchWidth on the caller's modifier, height 48, a circle clip
                // and the track color, then knobInset padding. That padding places the thumb and
                // cells 4 inside its edge.
                val trackModifier = Sizes.height(Sizes.width(modifier, switchWidth), 48f)
                val circle = RoundedShapes.circleShape
                val clippedTrack = DrawModifiers.clip(trackModifier, circle)
                val trackColor = AppColors.switchTrack
                val rectangle = Shapes.rectangle
                val paddedTrack = Paddings.padding(Backgrounds.background(clippedTrack, trackColor, rectangle), knobInset)
                val boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierFactory.materialize(composer, paddedTrack)
                val factory = NodeOps.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                RuntimeHelpers.set(composer, boxPolicy, setMeasurePolicy)
                val setLocals = NodeOps.setLocals
                RuntimeHelpers.set(composer, locals, setLocals)
                val setKeyHash = NodeOps.setKeyHash
                RuntimeHelpers.setKeyHash(composer, keyHash, setKeyHash)
                val onAttach = NodeOps.onAttach
                RuntimeHelpers.applyNodeUpdate(composer, onAttach)
                val setModifier = NodeOps.setModifier
                RuntimeHelpers.set(composer, materialized, setModifier)
                // The offset lambda is rebuilt only when the composer reports offsetState changed
                // or nothing is stored yet. The thumb's offset modifier receives this lambda
                // rather than a fixed number.
                composer.startReplaceGroup(5004770)
                val offsetChanged = composer.changed(offsetState)
                var offsetValue = composer.rememberedValue()
                val empty = ComposerKt.empty
                if (offsetChanged || offsetValue == empty) {
                    offsetValue = ThumbOffset(offsetState, 0)
                    composer.updateRememberedValue(offsetValue)
                }
                val offsetProvider = offsetValue as Function1<Any?, Any?>
                composer.endGroup(false)
                // The thumb is an empty box: thumbWidth wide, full height, circle-clipped, filled
                // with the thumb color and shifted by the remembered offset lambda.
                BoxLayout.emptyBox(
                    Backgrounds.background(
                        DrawModifiers.clip(
                            Sizes.fillMaxHeight(Sizes.width(Paddings.offset(BaseModifier.instance, offsetProvider), thumbWidth), 1.0f),
                            circle
                        ),
                        AppColors.switchThumb,
                        rectangle
                    ),
                    composer,
                    0
                )
                // The label row fills the padded track and is emitted after the thumb inside the
                // same top-start box.
                val fillSize = Sizes.fillMaxSizeElement
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowMeasure.rowMeasurePolicy(Arrangements.spaceEvenly, centerVertically, composer, 54)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentCompositionLocalMap()
                val rowModifier = ModifierFactory.materialize(composer, fillSize)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.set(composer, rowPolicy, setMeasurePolicy)
                RuntimeHelpers.set(composer, rowLocals, setLocals)
                ComposeInline.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, onAttach)
                RuntimeHelpers.set(composer, rowModifier, setModifier)
                composer.startReplaceGroup(-702366308)
                // Index 0 is the weekly cell and index 1 the yearly cell. Each has weight 1 and
                // full height, so each takes half the row.
                for (index in 0 until 2) {
                    val isWeeklyOption: Boolean
                    if (index == 0) {
                        isWeeklyOption = true
                    } else {
                        isWeeklyOption = false
                    }
                    if (!(1.0f > 0.0f)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    val cell = Sizes.fillMaxHeight(LayoutWeightElement(1.0f, true), 1.0f)
                    composer.startReplaceGroup(1849434622)
                    // The cell's interaction source is the remembered slot value, or a new one
                    // from ComposeInline.newInteractionSource when the slot is empty.
                    var sourceValue = composer.rememberedValue()
                    if (sourceValue == empty) {
                        sourceValue = ComposeInline.newInteractionSource(composer)
                    }
                    val interactionSource = sourceValue as PressInteractionSource
                    composer.endGroup(false)
                    // The second argument is true only for the cell that is not currently
                    // selected. With isWeeklySelected true, the yearly cell gets true and the
                    // weekly cell false, while isWeeklyOption tells the click which period the
                    // cell stands for.
                    val click = PeriodClick(interactionSource, isWeeklySelected != isWeeklyOption, onToggle, isWeeklyOption, 1)
                    val cellModifier = ModifierFactory.composed(cell, InspectableValues.noInspectorInfo, click)
                    val cellPolicy = BoxLayout.boxMeasurePolicy(Alignments.center, false)
                    val cellKeyHash = composer.compoundKeyHash.hashCode()
                    val cellLocals = composer.currentCompositionLocalMap()
                    val cellMaterialized = ModifierFactory.materialize(composer, cellModifier)
                    val cellFactory = NodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(cellFactory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.set(composer, cellPolicy, NodeOps.setMeasurePolicy)
                    RuntimeHelpers.set(composer, cellLocals, NodeOps.setLocals)
                    RuntimeHelpers.setKeyHash(composer, cellKeyHash, NodeOps.setKeyHash)
                    RuntimeHelpers.applyNodeUpdate(composer, NodeOps.onAttach)
                    RuntimeHelpers.set(composer, cellMaterialized, NodeOps.setModifier)
                    // The label is the weekly or yearly string resource, and both share 17 sp
                    // white text.
                    AppComponents.text(
                        Strings.string(
                            if (isWeeklyOption) R.string.purchase_upgrade_period_weekly else R.string.purchase_upgrade_period_yearly,
                            composer
                        ),
                        null, Colors.white, Units.sp(17), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        3456, 0, 131058
                    )
                    composer.endGroup(true)
                }
                GroupHelpers.endNodes(composer, false, true, true)
            }
            composer.endRestartGroup()?.block =
                PeriodSwitchRestart(modifier, isWeeklySelected, onToggle, changed, 1)
        }

        /**
         * Registers a lifecycle observer built from one permission state for ON_RESUME, via a
         * disposable effect on the current lifecycle owner's lifecycle. The observer is remembered
         * and rebuilt only when permissionState is reported changed.
         */
        @JvmStatic
        fun PermissionLifecycleCheckerEffect(
            permissionState: PermissionState, lifecycleEvent: Lifecycle.Event, composer: Composer2, changed: Int
        ) {
            composer.startRestartGroup(-1770945943)
            // 0x30 fixes the event's slot bits regardless of the event passed in, so only
            // permissionState and the caller's flags affect skipping.
            val dirty = (if (composer.changed(permissionState)) 4 else 2) or changed or 0x30
            var event = lifecycleEvent
            // 0x5B keeps bits 0, 1, 3, 4 and 6. The value 18 means bits 1 and 4 are set and the
            // others clear.
            if ((dirty and 0x5B) == 18 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // On the composing path, event is replaced by ON_RESUME before use, so the
                // observer and the restart block both get ON_RESUME whatever lifecycleEvent was.
                // On the skipping path, the restart block keeps the passed value.
                event = Lifecycle.Event.ON_RESUME
                composer.startReplaceableGroup(-899069773)
                // (dirty and 0xE) == 4 means permissionState was reported changed. That, or an
                // empty slot, rebuilds the observer.
                val stateChanged = if ((dirty and 0xE) == 4) 1 else 0
                var observerValue = composer.rememberedValue()
                if (stateChanged != 0 || observerValue == ComposerKt.empty) {
                    observerValue = PermissionObserver(1, event, permissionState)
                    composer.updateRememberedValue(observerValue)
                }
                val observer = observerValue as LifecycleEventObserver
                composer.endGroup(false)
                // The lifecycle comes from the local lifecycle owner in the current composition,
                // not from a parameter.
                val lifecycle = (composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as LifecycleOwner)
                    .lifecycle
                // The effect receives lifecycle and observer as its keys, plus an ObserverDisposer
                // built from the same pair.
                RuntimeHelpers.disposableEffect(lifecycle, observer, ObserverDisposer(lifecycle, observer, 0), composer)
            }
            composer.endRestartGroup()?.block = PermissionEffectRestart(permissionState, event, changed, 0)
        }

        /**
         * List form of the effect above: one observer for the whole permissions list, always for
         * ON_RESUME. There is no skip check, so the body runs on every pass through this group and
         * relies on the remembered observer not being rebuilt.
         */
        @JvmStatic
        fun PermissionsLifecycleCheckerEffect(permissions: List<*>, composer: Composer2, changed: Int) {
            composer.startRestartGroup(1533427666)
            val event = Lifecycle.Event.ON_RESUME
            composer.startReplaceableGroup(-1664752182)
            // The observer is rebuilt only when the composer reports the permissions list changed
            // or nothing is stored yet.
            val listChanged = composer.changed(permissions)
            var observerValue = composer.rememberedValue()
            if (listChanged || observerValue == ComposerKt.empty) {
                observerValue = PermissionObserver(2, event, permissions)
                composer.updateRememberedValue(observerValue)
            }
            val observer = observerValue as LifecycleEventObserver
            composer.endGroup(false)
            val lifecycle = (composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as LifecycleOwner)
                .lifecycle
            RuntimeHelpers.disposableEffect(lifecycle, observer, ObserverDisposer(lifecycle, observer, 1), composer)
            // The restart block keeps the list, the ON_RESUME event and the caller's changed.
            composer.endRestartGroup()?.block = PermissionsEffectRestart(permissions, event, changed)
        }

        /**
         * Draws one benefit line: a 20-square icon from iconRes with 8 in the third paddingDefault
         * position, then the white 14 sp title from titleRes with zero letter spacing.
         */
        @JvmStatic
        fun BenefitRow(benefit: Benefit, composer: Composer2, changed: Int) {
            composer.startRestartGroup(1347221996)
            // benefit has a single slot, 4 when changed and 2 when not. The body is skipped only
            // when the low two bits equal 2 and the composer allows skipping.
            if (((changed or (if (composer.changed(benefit)) 4 else 2)) and 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowMeasure.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val base = BaseModifier.instance
                val materialized = ModifierFactory.materialize(composer, base)
                val factory = NodeOps.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.set(composer, rowPolicy, NodeOps.setMeasurePolicy)
                RuntimeHelpers.set(composer, locals, NodeOps.setLocals)
                RuntimeHelpers.setKeyHash(composer, keyHash, NodeOps.setKeyHash)
                RuntimeHelpers.applyNodeUpdate(composer, NodeOps.onAttach)
                RuntimeHelpers.set(composer, materialized, NodeOps.setModifier)
                val iconRes = benefit.iconRes
                composer.startReplaceGroup(265611437)
                val iconModifier = Sizes.size(Paddings.paddingDefault(base, 0f, 0f, 8f, 0f, 11), 20f)
                AppImages.image(Painters.painter(iconRes, 0, composer), null, iconModifier, null, null, 0f, null, composer, 440, 120)
                composer.endGroup(false)
                val title = Strings.string(benefit.titleRes, composer)
                val white = Colors.white
                val letterSpacing = Units.sp(0)
                AppComponents.text(
                    title, null, white, Units.sp(14), null, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 12586368, 0, 130930
                )
                composer.endGroup(true)
            }
            composer.endRestartGroup()?.block = BenefitRowRestart(benefit, changed, 1)
        }

        /**
         * Lays out the upgrade screen in a black full-size box. A back button is pinned top-end,
         * and a bottom-centered column holds the title, subtitle, seven fixed benefits, value
         * info, the period switch, the continue button, the price line and a row of terms and
         * privacy links. Vertical gaps and horizontal padding in the column are multiplied by a
         * width-dependent scale.
         */
        @JvmStatic
        fun UpgradeScreen(
            showBackButton: Boolean, isWeeklySelected: Boolean, price: String?, onPeriodChange: Function1<*, *>,
            onTermsClick: () -> Unit, onPrivacyPolicyClick: () -> Unit, onBackClick: () -> Unit,
            onContinueClick: () -> Unit, composer: Composer2, changed: Int
        ) {
            composer.startRestartGroup(-1298805387)
            // Eight slots, one per parameter in order, each giving its lower value when unchanged:
            // 2, 16, 128, 1024, 8192, 65536, 524288 and 4194304.
            val dirty = changed or (if (composer.changedBoolean(showBackButton)) 4 else 2) or
                (if (composer.changedBoolean(isWeeklySelected)) 32 else 16) or
                (if (composer.changed(price)) 256 else 128) or
                (if (composer.changedInstance(onPeriodChange)) 2048 else 1024) or
                (if (composer.changedInstance(onTermsClick)) 16384 else 8192) or
                (if (composer.changedInstance(onPrivacyPolicyClick)) 131072 else 65536) or
                (if (composer.changedInstance(onBackClick)) 1048576 else 524288) or
                (if (composer.changedInstance(onContinueClick)) 8388608 else 4194304)
            // 0x492493 keeps bit 0 and the lower bit of all eight slots, and 4793490 is the sum of
            // the eight unchanged values. So one changed argument, or a forced recomposition, runs
            // the body.
            if ((0x492493 and dirty) == 4793490 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Narrow screens get tighter spacing.
                val scale: Float
                // Widths above 370 dp keep scale 1.0, and 370 or below gives 0.75. A 360 dp screen
                // therefore gets horizontal padding 18 instead of 24, and a gap above the benefits
                // of 42 instead of 56.
                if ((composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()) as Configuration).screenWidthDp > 370) {
                    scale = 1.0f
                } else {
                    scale = 0.75f
                }
                // The benefit list has no key: it is built only when the slot is empty, on first
                // composition, and reused afterwards.
                composer.startReplaceGroup(1849434622)
                var benefitsValue = composer.rememberedValue()
                if (benefitsValue == ComposerKt.empty) {
                    benefitsValue = listOf(
                        Benefit(R.string.purchase_upgrade_benefits_weekly_boosts, R.drawable.purchase_benefits_boosts),
                        Benefit(R.string.purchase_upgrade_benefits_includes_all_from_pro, R.drawable.purchase_benefits_crown),
                        Benefit(R.string.purchase_upgrade_benefits_ultra_fast_results, R.drawable.purchase_benefits_speed),
                        Benefit(R.string.purchase_upgrade_benefits_x16_quality, R.drawable.purchase_benefits_quality),
                        Benefit(R.string.purchase_upgrade_benefits_app_web, R.drawable.purchase_benefits_desktop_access),
                        Benefit(R.string.purchase_upgrade_benefits_image_to_video, R.drawable.purchase_benefits_image_to_video),
                        Benefit(R.string.purchase_upgrade_benefits_extended_ai_avatars, R.drawable.purchase_benefits_ai_avatars)
                    )
                    composer.updateRememberedValue(benefitsValue)
                }
                val benefits = benefitsValue as List<Benefit>
                composer.endGroup(false)
                val rootModifier = Backgrounds.background(Sizes.fillMaxSizeElement, Colors.black, Shapes.rectangle)
                val boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierFactory.materialize(composer, rootModifier)
                val factory = NodeOps.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                RuntimeHelpers.set(composer, boxPolicy, setMeasurePolicy)
                val setLocals = NodeOps.setLocals
                RuntimeHelpers.set(composer, locals, setLocals)
                val setKeyHash = NodeOps.setKeyHash
                RuntimeHelpers.setKeyHash(composer, keyHash, setKeyHash)
                val onAttach = NodeOps.onAttach
                RuntimeHelpers.applyNodeUpdate(composer, onAttach)
                val setModifier = NodeOps.setModifier
                RuntimeHelpers.set(composer, materialized, setModifier)
                val base = BaseModifier.instance
                // zIndex 3 lifts the back button above the content column, which is emitted later
                // in the same box.
                val headerModifier = ModifierFactory.zIndex(base, 3.0f)
                val endPadding = 16f
                val backModifier = Paddings.paddingDefault(headerModifier, 0f, 40f, endPadding, 0f, 9)
                val topEnd = Alignments.topEnd
                val boxScope = BoxScopeImpl.instance
                // showBackButton is first here but second in backButton, so its bits move up by
                // shl 3 and are masked to 0x70. 0x180 fills the third slot, which holds the
                // remembered lambda wrapping onBackClick.
                BackButtons.backButton(
                    boxScope.align(backModifier, topEnd),
                    showBackButton,
                    ComposeRuntime.rememberLambda(1137273505, IndexedClickLambda(4, onBackClick), composer),
                    composer,
                    ((dirty shl 3) and 0x70) or 0x180,
                    0
                )
                val contentWidth = Sizes.fillMaxWidth(base, 1.0f)
                val horizontalPadding = 24 * scale
                val contentModifier = boxScope.align(
                    Paddings.paddingSymmetricDefault(contentWidth, horizontalPadding, 0f, 2),
                    Alignments.bottomCenter
                )
                val centerHorizontally = Alignments.centerHorizontally
                val columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.top, centerHorizontally, composer, 48)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap()
                val columnModifier = ModifierFactory.materialize(composer, contentModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.set(composer, columnPolicy, setMeasurePolicy)
                RuntimeHelpers.set(composer, columnLocals, setLocals)
                ComposeInline.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, onAttach)
                RuntimeHelpers.set(composer, columnModifier, setModifier)
                // UpgradeTitle takes only flags, so it is passed 0 and may skip whenever the
                // composer allows.
                UpgradeTitle(0, composer)
                val subtitleModifier = Paddings.paddingDefault(base, 0f, horizontalPadding, 0f, 0f, 13)
                AppComponents.text(
                    Strings.string(R.string.purchase_upgrade_subtitle, composer), subtitleModifier, Colors.white,
                    Units.sp(18), null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 3456, 0,
                    130544
                )
                val benefitsModifier = Paddings.paddingDefault(base, 0f, 56 * scale, 0f, 0f, 13)
                val benefitsPolicy = ColumnMeasure.columnMeasurePolicy(
                    Arrangements.spacedBy(endPadding), Alignments.start, composer, 6
                )
                val benefitsKeyHash = composer.compoundKeyHash.hashCode()
                val benefitsLocals = composer.currentCompositionLocalMap()
                val benefitsMaterialized = ModifierFactory.materialize(composer, benefitsModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.set(composer, benefitsPolicy, setMeasurePolicy)
                RuntimeHelpers.set(composer, benefitsLocals, setLocals)
                ComposeInline.applyKeyHash(benefitsKeyHash, composer, setKeyHash, composer, onAttach)
                RuntimeHelpers.set(composer, benefitsMaterialized, setModifier)
                composer.startReplaceGroup(891544236)
                // Every row is passed changed 0, so each BenefitRow compares its benefit on its
                // own.
                for (benefit in benefits) {
                    BenefitRow(benefit, composer, 0)
                }
                composer.endGroup(false)
                composer.endGroup(true)
                val infoModifier = Paddings.paddingDefault(base, 0f, 48 * scale, 0f, 0f, 13)
                val valueInfo = Strings.string(R.string.purchase_upgrade_value_info, composer)
                val infoSize = Units.sp(13)
                val secondaryColor = AppColors.secondaryText
                AppComponents.text(
                    valueInfo, infoModifier, secondaryColor, infoSize, null, 0L, null, TextAlignment(3), 0L, 0, false,
                    0, 0, null, null, composer, 3072, 0, 130544
                )
                val switchSpacing = 12f
                // isWeeklySelected keeps its bits (0x70) because it is second in both calls.
                // onPeriodChange moves from this method's fourth slot (bits 10 to 12) to
                // PeriodSwitch's third (bits 7 to 9) via shr 3. The modifier slot gets no bits
                // from here.
                PeriodSwitch(
                    Paddings.paddingDefault(base, 0f, switchSpacing * scale, 0f, 0f, 13), isWeeklySelected,
                    onPeriodChange, composer, (dirty and 0x70) or ((dirty shr 3) and 0x380)
                )
                val buttonModifier = Paddings.paddingDefault(base, 0f, 44 * scale, 0f, 0f, 13)
                // The button has too many parameters for one flag word, so a second word carries
                // onContinueClick. Its slot at bits 22 to 24 of dirty is shifted left by 6 into
                // bits 28 to 30 and masked with 0x70000000.
                Buttons.primaryButton(
                    Strings.string(R.string.purchase_upgrade_button, composer), buttonModifier, null, false, null,
                    Units.sp(18), null, null, null, false, false, false, null, 0L, 0L, null, false, 0L, onContinueClick,
                    composer, 196608, (dirty shl 6) and 0x70000000, 524252
                )
                val priceModifier = Paddings.paddingDefault(base, 0f, 14 * scale, 0f, 0f, 13)
                // A null price is formatted as an empty string, so the price line is still drawn.
                AppComponents.text(
                    Strings.format(R.string.purchase_upgrade_price_info, arrayOf<Any>(price ?: ""), composer),
                    priceModifier, secondaryColor, Units.sp(13), null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0,
                    null, null, composer, 3072, 0, 130544
                )
                val linksWidth = Sizes.fillMaxWidth(base, 1.0f)
                val linkPadding = 8f
                val linksModifier = Paddings.paddingSymmetric(linksWidth, linkPadding, switchSpacing)
                val linksPolicy = RowMeasure.rowMeasurePolicy(Arrangements.spaceBetween, Alignments.top, composer, 6)
                val linksKeyHash = composer.compoundKeyHash.hashCode()
                val linksLocals = composer.currentCompositionLocalMap()
                val linksMaterialized = ModifierFactory.materialize(composer, linksModifier)
                val linksFactory = NodeOps.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(linksFactory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.set(composer, linksPolicy, NodeOps.setMeasurePolicy)
                RuntimeHelpers.set(composer, linksLocals, NodeOps.setLocals)
                RuntimeHelpers.setKeyHash(composer, linksKeyHash, NodeOps.setKeyHash)
                RuntimeHelpers.applyNodeUpdate(composer, NodeOps.onAttach)
                RuntimeHelpers.set(composer, linksMaterialized, NodeOps.setModifier)
                // The two links differ only in text and wrapped callback. Both are underlined, 13
                // sp, in the link color and padded by 8 outside their composed click modifier.
                val termsClick = IndexedClickLambda(5, onTermsClick)
                val noInspector = InspectableValues.noInspectorInfo
                val termsModifier = Paddings.padding(ModifierFactory.composed(base, noInspector, termsClick), linkPadding)
                val termsText = Strings.string(R.string.purchase_upgrade_terms, composer)
                val linkSize = Units.sp(13)
                val linkColor = AppColors.linkText
                val underline = TextDecorations.underline
                AppComponents.text(
                    termsText, termsModifier, linkColor, linkSize, null, 0L, underline, null, 0L, 0, false, 0, 0, null,
                    null, composer, 100666368, 0, 130800
                )
                val privacyModifier = Paddings.padding(
                    ModifierFactory.composed(base, noInspector, IndexedClickLambda(6, onPrivacyPolicyClick)),
                    linkPadding
                )
                AppComponents.text(
                    Strings.string(R.string.purchase_upgrade_privacy_policy, composer), privacyModifier, linkColor,
                    Units.sp(13), null, 0L, underline, null, 0L, 0, false, 0, 0, null, null, composer, 100666368, 0,
                    130800
                )
                GroupHelpers.endNodes(composer, true, true, true)
            }
            // The restart block captures every argument and the caller's changed.
            composer.endRestartGroup()?.block = UpgradeScreenRestart(
                showBackButton, isWeeklySelected, price, onPeriodChange, onTermsClick, onPrivacyPolicyClick,
                onBackClick, onContinueClick, changed
            )
        }

        /**
         * Draws the title row: a bold 36 sp white heading, an 8-wide gap, and a badge box with a
         * circle background in the secondary accent holding a second bold 36 sp word with a
         * shadowed text style. Unlike the other helpers here, changed comes before composer.
         */
        @JvmStatic
        fun UpgradeTitle(changed: Int, composer: Composer2) {
            composer.startRestartGroup(520772699)
            // With no real arguments, the caller's flags are the only change information: 0 allows
            // skipping and any non-zero value forces the body.
            if (changed == 0 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowMeasure.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val base = BaseModifier.instance
                val materialized = ModifierFactory.materialize(composer, base)
                val factory = NodeOps.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                RuntimeHelpers.set(composer, rowPolicy, setMeasurePolicy)
                val setLocals = NodeOps.setLocals
                RuntimeHelpers.set(composer, locals, setLocals)
                val setKeyHash = NodeOps.setKeyHash
                RuntimeHelpers.setKeyHash(composer, keyHash, setKeyHash)
                val onAttach = NodeOps.onAttach
                RuntimeHelpers.applyNodeUpdate(composer, onAttach)
                val setModifier = NodeOps.setModifier
                RuntimeHelpers.set(composer, materialized, setModifier)
                val title = Strings.string(R.string.purchase_upgrade_title_upgrade_to, composer)
                val white = Colors.white
                val titleSize = Units.sp(36)
                val bold = FontWeights.bold
                AppComponents.text(
                    title, null, white, titleSize, bold, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    200064, 0, 131026
                )
                val gap = 8f
                Paddings.spacer(composer, Sizes.width(base, gap))
                // The badge reuses gap (8) as its second paddingSymmetric value, with 16 as the
                // first.
                val badgeModifier = Paddings.paddingSymmetric(
                    Backgrounds.background(base, AppColors.accentSecondary, RoundedShapes.circleShape),
                    16f,
                    gap
                )
                val boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.topStart, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentCompositionLocalMap()
                val boxModifier = ModifierFactory.materialize(composer, badgeModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.set(composer, boxPolicy, setMeasurePolicy)
                RuntimeHelpers.set(composer, boxLocals, setLocals)
                ComposeInline.applyKeyHash(boxKeyHash, composer, setKeyHash, composer, onAttach)
                RuntimeHelpers.set(composer, boxModifier, setModifier)
                val maxText = Strings.string(R.string.purchase_upgrade_title_max, composer)
                val maxSize = Units.sp(36)
                // Shadow with zero offset and a 12 blur radius.
                val glowStyle = TextStyleSpec(
                    0L, 0L, null, null, 0L,
                    ShadowSpec(
                        Colors.black, 12.0f,
                        (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL)
                    ),
                    0, 0L, 16769023
                )
                // The shadow offset inside glowStyle is built with the same high and low word
                // layout as packFloats, and glowStyle is passed as the text style argument.
                AppComponents.text(
                    maxText, null, white, maxSize, bold, 0L, null, null, 0L, 0, false, 0, 0, null, glowStyle, composer,
                    200064, 1572864, 65490
                )
                composer.endGroup(true)
                // The first endGroup(true) closes the badge box and the second closes the title
                // row.
                composer.endGroup(true)
            }
            composer.endRestartGroup()?.block = IntRestart(changed, 14)
        }

        /**
         * Draws a clickable preset card with a 0.75 aspect ratio and 16-radius corners. The media
         * preview fills the card, and a full-width label on a gradient from black to the secondary
         * accent, both at 60% alpha, sits at the bottom center.
         */
        @JvmStatic
        fun PresetPreviewCard(
            modifier: UiModifier, preset: Preset, media: MediaSource?, onClick: () -> Unit, composer: Composer2,
            changed: Int
        ) {
            composer.startRestartGroup(-1068468071)
            // modifier gets no comparison of its own, so its bits come only from the caller's
            // changed. preset, media and onClick use the second, third and fourth slots.
            val dirty = changed or (if (composer.changed(preset)) 32 else 16) or
                (if (composer.changed(media)) 256 else 128) or
                (if (composer.changedInstance(onClick)) 2048 else 1024)
            // 1170 is 2+16+128+1024. So the caller must already mark modifier unchanged (bit 1),
            // and preset, media and onClick must all be reported unchanged.
            if ((dirty and 0x493) == 1170 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val clipped = DrawModifiers.clip(Paddings.aspectRatio(modifier, 0.75f), RoundedShapes.roundedCorner(16f))
                val click = IndexedClickLambda(29, onClick)
                val cardModifier = ModifierFactory.composed(clipped, InspectableValues.noInspectorInfo, click)
                val boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierFactory.materialize(composer, cardModifier)
                val factory = NodeOps.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.set(composer, boxPolicy, NodeOps.setMeasurePolicy)
                RuntimeHelpers.set(composer, locals, NodeOps.setLocals)
                RuntimeHelpers.setKeyHash(composer, keyHash, NodeOps.setKeyHash)
                RuntimeHelpers.applyNodeUpdate(composer, NodeOps.onAttach)
                RuntimeHelpers.set(composer, materialized, NodeOps.setModifier)
                val boxScope = BoxScopeImpl.instance
                val base = BaseModifier.instance
                // media is in this method's third slot but mediaPreview's second, so its bits move
                // down by shr 3 and are masked to 0x70, with 0x6180 added. preset.previewMedia is
                // passed as a separate argument.
                AppComponents.mediaPreview(
                    boxScope.matchParentSize(base), media, false, preset.previewMedia, true, composer,
                    ((dirty shr 3) and 0x70) or 0x6180, 0
                )
                val label = Strings.string(R.string.share_try_preview, composer)
                val labelWidth = Sizes.fillMaxWidth(base, 1.0f)
                // Both gradient stops are at 60% alpha, so the media stays visible through the
                // label.
                val gradientColors = listOf(
                    Colors(Colors.withAlpha(Colors.black, 0.6f)),
                    Colors(Colors.withAlpha(AppColors.accentSecondary, 0.6f))
                )
                val labelModifier = Paddings.paddingSymmetricDefault(
                    boxScope.align(
                        Backgrounds.backgroundBrush(labelWidth, GradientBrush(gradientColors, null, 0L, 9187343241974906880L)),
                        Alignments.bottomCenter
                    ),
                    0f,
                    5f,
                    1
                )
                val white = Colors.white
                val bold = FontWeights.bold
                AppComponents.text(
                    label, labelModifier, white, Units.sp(15), bold, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0,
                    null, null, composer, 200064, 0, 130512
                )
                composer.endGroup(true)
            }
            composer.endRestartGroup()?.block = PresetCardRestart(modifier, preset, media, onClick, changed)
        }

        /**
         * Shows one question with its options, fading each item in through a list of animated
         * alphas. Three remembered states are shared by the option clicks, the skip click and the
         * reveal animation: the selected option (starting null), a click lock and a skipped flag.
         * A launched effect keyed on the current selection runs the remembered RevealAnimation,
         * which also receives onAnswered.
         */
        @JvmStatic
        fun QuestionScreen(question: QuestionModel, showInfo: Boolean, onAnswered: Function1<*, *>, composer: Composer2, changed: Int) {
            composer.startRestartGroup(464352125)
            // question uses the second slot (32/16) and onAnswered the fourth (2048/1024).
            // showInfo is never compared, so its effect on skipping comes only through the
            // caller's flags.
            val dirty = changed or (if (composer.changed(question)) 32 else 16) or
                (if (composer.changedInstance(onAnswered)) 2048 else 1024)
            // As in PresetPreviewCard, 1170 needs bits 1 and 7 from the caller's changed, in
            // addition to question and onAnswered being reported unchanged.
            if ((dirty and 0x493) == 1170 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val options = question.options
                val titleRes = question.titleRes
                // One fade-in value for the title, one per option and one for the info text.
                val itemCount = options.size + 1 + (if (showInfo) 1 else 0)
                composer.startReplaceGroup(1849434622)
                // The selection starts as null, meaning no option is chosen. This and the three
                // states below are read one after another in a fixed order.
                var selectedValue = composer.rememberedValue()
                val empty = ComposerKt.empty
                if (selectedValue == empty) {
                    selectedValue = RuntimeHelpers.mutableStateOf(null)
                    composer.updateRememberedValue(selectedValue)
                }
                val selectedState = selectedValue as MutableValue<Any?>
                // The click lock starts false. Its value is passed to every OptionItem and to
                // SkipClick.
                var lockedValue = GroupHelpers.nextRemembered(1849434622, composer, false)
                if (lockedValue == empty) {
                    lockedValue = RuntimeHelpers.mutableStateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(lockedValue)
                }
                val clickLockedState = lockedValue as MutableValue<Any?>
                // The skipped flag starts false. While it is true, no option is drawn as selected.
                var skippedValue = GroupHelpers.nextRemembered(1849434622, composer, false)
                if (skippedValue == empty) {
                    skippedValue = RuntimeHelpers.mutableStateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(skippedValue)
                }
                val skippedState = skippedValue as MutableValue<Any?>
                var alphasValue = GroupHelpers.nextRemembered(1849434622, composer, false)
                if (alphasValue == empty) {
                    // Built only when the slot is empty, with every entry an animatable at 0.0, so
                    // each item starts fully transparent. Its length is fixed at the first
                    // itemCount. Three options with showInfo give five entries: 0 for the title, 1
                    // to 3 for the options and 4 for the info text.
                    val created = ArrayList<Any?>(itemCount)
                    alphasValue = created
                    for (index in 0 until itemCount) {
                        created.add(AnimationSpecs.animatable(0.0f))
                    }
                    composer.updateRememberedValue(alphasValue)
                }
                val alphas = alphasValue as List<*>
                composer.endGroup(false)
                // The selection is read here so it can serve as the key of the launched effect
                // below.
                val selected = selectedState.getValue() as OptionModel?
                composer.startReplaceGroup(-1224400529)
                // The animation is rebuilt when onAnswered's slot reads changed (2048 within
                // 0x1C00), when the alphas instance differs, or when the constant 500 is reported
                // changed. Otherwise the stored function is reused.
                val shouldRecreate = ((dirty and 0x1C00) == 2048) or
                    (composer.changedInstance(alphas) or composer.changedInt(500))
                var animationValue = composer.rememberedValue()
                val lockedState: ObservableValue
                if (!shouldRecreate && animationValue != empty) {
                    lockedState = clickLockedState
                } else {
                    // RevealAnimation is given the alphas, the selection state, the click lock,
                    // the constant 500 and onAnswered.
                    animationValue = RevealAnimation(alphas, selectedState, clickLockedState, 500, onAnswered, null)
                    lockedState = clickLockedState
                    composer.updateRememberedValue(animationValue)
                }
                val animation = animationValue as Function2<Any?, Any?, Any?>
                composer.endGroup(false)
                // Keyed on selected, so every new selection, including a return to null, starts
                // the effect again with the current animation.
                RuntimeHelpers.launchedEffect(composer, selected, animation)
                val base = BaseModifier.instance
                val fill = Sizes.fillMaxWidth(
                    Backgrounds.background(Sizes.fillMaxHeight(base, 1.0f), Colors.black, Shapes.rectangle),
                    1.0f
                )
                val horizontalPadding = 24f
                // Padding is layered: symmetric 24 horizontal, then paddingDefault with 120 and 36
                // in its second and fourth positions. On API 35 and above an insets padding is
                // added, and older APIs add nothing for insets.
                val screenModifier = Paddings.paddingSymmetricDefault(fill, horizontalPadding, 0f, 2)
                    .then(Paddings.paddingDefault(base, 0f, 120f, 0f, 36f, 5))
                    .then(
                        if (Build.VERSION.SDK_INT >= 35) {
                            Paddings.insetsPadding(base, InspectableValues.noInspectorInfo, InsetsLambda(11))
                        } else {
                            base
                        }
                    )
                val centerHorizontally = Alignments.centerHorizontally
                val columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.top, centerHorizontally, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierFactory.materialize(composer, screenModifier)
                val factory = NodeOps.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.set(composer, columnPolicy, NodeOps.setMeasurePolicy)
                RuntimeHelpers.set(composer, locals, NodeOps.setLocals)
                RuntimeHelpers.setKeyHash(composer, keyHash, NodeOps.setKeyHash)
                RuntimeHelpers.applyNodeUpdate(composer, NodeOps.onAttach)
                RuntimeHelpers.set(composer, materialized, NodeOps.setModifier)
                // Alpha entry 0 drives the title. Its currentValue is read during composition and
                // passed as a plain float.
                AppComponents.text(
                    Strings.string(titleRes, composer),
                    DrawModifiers.alpha(
                        Sizes.fillMaxWidth(base, 1.0f),
                        ((alphas[0] as AnimatedFloat).currentValue() as Number).toFloat()
                    ),
                    Colors.white, Units.sp(37), FontWeights.bold, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 200064, 0, 131024
                )
                // The age question gets 18 of vertical spacing under the title, and every other
                // question gets 36.
                val titleSpacing = if (titleRes == R.string.walkthrough_question_age) {
                    Paddings.paddingSymmetricDefault(base, 0f, 18f, 1)
                } else {
                    Paddings.paddingSymmetricDefault(base, 0f, 36f, 1)
                }
                composer.startReplaceGroup(865210213)
                Paddings.spacer(composer, titleSpacing)
                composer.endGroup(false)
                composer.startReplaceGroup(-1911746507)
                // Option i uses alpha entry i + 1, because entry 0 belongs to the title.
                question.options.forEachIndexed { index, item ->
                    val option = item as OptionModel
                    val optionModifier = DrawModifiers.alpha(
                        base,
                        ((alphas[index + 1] as AnimatedFloat).currentValue() as Number).toFloat()
                    )
                    // An option is drawn selected only when it equals the selected state under
                    // OptionModel's == and skip has not been chosen.
                    val isSelected = !(skippedState.getValue() as Boolean) &&
                        option == (selectedState.getValue() as OptionModel?)
                    val isLocked = lockedState.getValue() as Boolean
                    composer.startReplaceGroup(-1633490746)
                    val optionChanged = composer.changedInstance(option)
                    var selectValue = composer.rememberedValue()
                    // The select lambda is rebuilt when the option instance changes, and it holds
                    // the option together with the selected state.
                    if (optionChanged || selectValue == empty) {
                        selectValue = SelectOption(29, option, selectedState)
                        composer.updateRememberedValue(selectValue)
                    }
                    val onSelect = selectValue as () -> Unit
                    composer.endGroup(false)
                    // OptionItem is passed changed 0, so it compares all five of its arguments
                    // itself.
                    OptionItem(optionModifier, option, isSelected, isLocked, onSelect, composer, 0)
                    Paddings.spacer(composer, Paddings.paddingDefault(base, 0f, 10f, 0f, 0f, 13))
                }
                composer.endGroup(false)
                composer.startReplaceGroup(865861585)
                // A weight-1 spacer takes the column's free height, pushing the skip link and info
                // text to the bottom.
                Paddings.spacer(composer, ColumnScopeImpl.weight(base, 1.0f))
                composer.endGroup(false)
                composer.startReplaceGroup(-1911726361)
                // The skip link appears only when the question has a skip option. Its click gets
                // the lock value read now, the question, and both the skipped and selected states.
                if (question.skipOption != null) {
                    val skipText = Strings.string(R.string.walkthrough_questions_skip, composer)
                    val skipModifier = DrawModifiers.alpha(
                        DrawModifiers.clip(base, RoundedShapes.roundedPercent(50)),
                        ((alphas.last() as AnimatedFloat).currentValue() as Number).toFloat()
                    )
                    val isLocked = lockedState.getValue() as Boolean
                    val skipClick = SkipClick(isLocked, question, skippedState, selectedState)
                    val clickableSkip = Paddings.paddingSymmetric(
                        ModifierFactory.composed(skipModifier, InspectableValues.noInspectorInfo, skipClick),
                        12f,
                        4f
                    )
                    val skipColor = AppColors.skipText
                    val skipSize = Units.sp(20)
                    val centered = TextAlignment(3)
                    AppComponents.text(
                        skipText, clickableSkip, skipColor, skipSize, null, 0L, TextDecorations.underline, centered, 0L,
                        0, false, 0, 0, null, null, composer, 100666368, 0, 130288
                    )
                }
                composer.endGroup(false)
                composer.startReplaceGroup(-1911702232)
                // The info text fades with the last entry of the alpha list.
                if (showInfo) {
                    AppComponents.text(
                        Strings.string(R.string.walkthrough_questions_info, composer),
                        DrawModifiers.alpha(
                            Paddings.paddingDefault(base, 0f, horizontalPadding, 0f, 0f, 13),
                            ((alphas.last() as AnimatedFloat).currentValue() as Number).toFloat()
                        ),
                        Colors.white, Units.sp(14), null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, null,
                        composer, 3456, 0, 130544
                    )
                }
                composer.endGroup(false)
                composer.endGroup(true)
            }
            composer.endRestartGroup()?.block = QuestionRestart(question, showInfo, onAnswered, changed, 2)
        }

        /**
         * Returns value limited to the range min..max: clamp(15, 0, 10) is 10 and clamp(-3, 0, 10)
         * is 0. The lower bound is tested first, so with min above max any value below min returns
         * min.
         */
        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        /**
         * Builds the abstract public invoke descriptor for a function class. Leading type
         * parameters with IN variance become value parameters, and the last declared type
         * parameter supplies the return type. For type parameters P1 (in), P2 (in) and R (out),
         * this gives invoke(p1: P1, p2: P2): R.
         */
        @JvmStatic
        fun createFunctionInvokeDescriptor(functionClass: FunctionClass, isSuspend: Boolean): FunctionInvokeDescriptor {
            val declaredParameters = functionClass.declaredParameters
            val descriptor = FunctionInvokeDescriptor(functionClass, null, CallableKind.DECLARATION, isSuspend)
            val receiver = functionClass.thisAsReceiverParameter()
            val contextReceivers = emptyList<Any>()
            val typeParameters = emptyList<Any>()
            val inParameters = ArrayList<Any?>()
            // Collection stops at the first parameter whose variance is not IN, so only the
            // leading run counts. An IN parameter after that point is never turned into a value
            // parameter.
            for (item in declaredParameters as Iterable<*>) {
                if ((item as TypeParameterDescriptor).getVariance() != Variance.IN_VARIANCE) {
                    break
                }
                inParameters.add(item)
            }
            val valueParameters = inParameters.withIndex().map { indexed ->
                val index = indexed.index
                val typeParameter = indexed.value as TypeParameterDescriptor
                val typeName = typeParameter.getName().asString()
                val parameterName: String
                // Names are synthetic: T becomes instance, E becomes receiver, and any other name
                // is lowercased, so P1 becomes p1.
                if (typeName == "T") {
                    parameterName = "instance"
                } else if (typeName == "E") {
                    parameterName = "receiver"
                } else {
                    parameterName = typeName.lowercase()
                }
                ValueParameterDescriptorImpl(
                    descriptor, null, index, Annotations.EMPTY, Name.identifier(parameterName),
                    typeParameter.getDefaultType(), false, false, false, null, SourceElement.NO_SOURCE
                )
            }
            // There is no extension receiver (null), the class itself is the dispatch receiver,
            // and there are no context receivers or own type parameters. last() throws
            // NoSuchElementException when declaredParameters is empty.
            descriptor.initialize(
                null, receiver, contextReceivers, typeParameters, valueParameters,
                ((declaredParameters as List<*>).last() as TypeParameterDescriptor).getDefaultType(),
                Modality.ABSTRACT, Visibilities.PUBLIC
            )
            // Marks the value parameter names above as generated rather than declared.
            descriptor.hasSynthesizedParameterNames = true
            return descriptor
        }

        // Drops ignored frames; a frame with code 100 removes the previous kept frame.
        @JvmStatic
        fun filterTraceFrames(trace: ComposeTrace): ArrayList<TraceFrame> {
            // Frames whose code is in this set are skipped entirely and never touch the result
            // list.
            val ignoredCodes = intArrayOf(201, 202, 204, 206, 207, 125, -127, 126665345, 200)
            val frames = trace.frames
            val size = frames.size
            val result = ArrayList<TraceFrame>()
            var index = 0
            while (index < size) {
                val next = index + 1
                val frame = frames[index] as TraceFrame
                if (!ignoredCodes.contains(frame.code)) {
                    // A frame with code 100 is never kept. It either ends the scan or removes an
                    // earlier kept frame.
                    if (frame.code == 100) {
                        val lookahead = index + 2
                        // The check looks two positions ahead, not at the next frame. If that
                        // frame exists and has code 1000, the frames kept so far are returned and
                        // the rest are never examined.
                        if (lookahead < size && (frames[lookahead] as TraceFrame).code == 1000) {
                            return result
                        }
                        // Does nothing on an empty list. With codes 5, 7, 100, 9 the result is [5,
                        // 9], since the 100 removes the 7.
                        result.removeLastOrNull()
                    } else {
                        result.add(frame)
                    }
                }
                index = next
            }
            return result
        }

        /**
         * Walks the ContextWrapper chain through baseContext until an Activity turns up.
         */
        @JvmStatic
        fun findActivity(context: Context): Activity {
            var current = context
            // Activity is itself a ContextWrapper, so the check inside the loop sees it. A chain
            // that ends in a context that is not a wrapper leaves the loop and throws
            // IllegalStateException.
            while (current is ContextWrapper) {
                if (current is Activity) {
                    return current
                }
                current = current.baseContext
            }
            throw IllegalStateException("Permissions should be called in the context of an Activity")
        }

        /**
         * Exact, case-sensitive match on the Java protocol names: the bare TLSv1 maps to TLS 1.0,
         * and anything else, such as lowercase tlsv1.2, throws IllegalArgumentException.
         */
        @JvmStatic
        fun tlsVersionForJavaName(javaName: String): TlsVersion =
            when (javaName) {
                "TLSv1.1" -> TlsVersion.TLS_1_1
                "TLSv1.2" -> TlsVersion.TLS_1_2
                "TLSv1.3" -> TlsVersion.TLS_1_3
                "TLSv1" -> TlsVersion.TLS_1_0
                "SSLv3" -> TlsVersion.SSL_3_0
                else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
            }

        /**
         * Decides the app's locale list. A saved preference always wins. Otherwise the delegate's
         * locales are used and, when non-empty, written back, so the next call takes the saved
         * path.
         */
        @JvmStatic
        fun loadAppLocales(context: Context): LocaleListWrapper {
            // A saved but blank value returns EMPTY without parsing, and a non-blank one goes
            // through forLanguageTags.
            val saved = context.getSharedPreferences("app_language_prefs", 0).getString("selected_language_code", null)
            if (saved != null) {
                if (saved.isBlank()) {
                    return LocaleListWrapper.EMPTY!!
                }
                return LocaleListWrapper.forLanguageTags(saved)!!
            }
            // On API 33 and above, the delegate is refreshed and EMPTY is used. Below 33, the
            // delegate's stored locales are used, falling back to EMPTY when it has none.
            var locales: LocaleListWrapper?
            if (Build.VERSION.SDK_INT >= 33) {
                LocaleDelegate.refreshApplicationLocales()
                locales = LocaleListWrapper.EMPTY
            } else {
                locales = LocaleDelegate.storedLocales
                if (locales == null) {
                    locales = LocaleListWrapper.EMPTY
                }
            }
            // Only a list with at least one locale is saved, as its language-tag string.
            if (!locales!!.impl.localeList.isEmpty()) {
                val tags = locales.impl.localeList.toLanguageTags()
                context.getSharedPreferences("app_language_prefs", 0).edit().putString("selected_language_code", tags).apply()
            }
            return locales
        }

        /**
         * Granted never needs a rationale, and Denied returns its own flag. Any other status
         * throws NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun shouldShowRationale(status: PermissionStatus): Boolean {
            if (status == Granted.instance) {
                return false
            }
            if (status !is Denied) {
                throw NoWhenBranchMatchedException()
            }
            return status.shouldShowRationale
        }

        /**
         * Runs the caller's builder lambda, copies its settings into the inner setup object, and
         * turns them into androidx NavOptions. A pop-up-to route takes precedence over a pop-up-to
         * id.
         */
        @JvmStatic
        fun navOptions(optionsBuilder: (NavOptionsBuilder) -> Unit): NavOptions {
            val builder = NavOptionsBuilder()
            optionsBuilder.invoke(builder)
            val launchSingleTop = builder.launchSingleTop
            val setup = builder.builder
            setup.singleTop = launchSingleTop
            setup.restoreState = builder.restoreState
            val popUpToRoute = builder.popUpToRoute
            // With a route set, the id is reset to -1, so only the route is used. Without one, the
            // route is cleared and the builder's id is used.
            if (popUpToRoute != null) {
                val inclusive = builder.popUpToInclusive
                val saveState = builder.popUpToSaveState
                setup.popUpToRoute = popUpToRoute
                setup.popUpToId = -1
                setup.popUpToInclusive = inclusive
                setup.popUpToSaveState = saveState
            } else {
                val popUpToId = builder.popUpToId
                val inclusive = builder.popUpToInclusive
                val saveState = builder.popUpToSaveState
                setup.popUpToId = popUpToId
                setup.popUpToRoute = null
                setup.popUpToInclusive = inclusive
                setup.popUpToSaveState = saveState
            }
            val route = setup.popUpToRoute
            val options: NavOptions
            // The route branch calls setPopUpTo with the route and the other branch with the id.
            // The enter and exit animations come from setup as they stand, because this method
            // never assigns them.
            if (route != null) {
                options = androidx.navigation.NavOptions.Builder().setLaunchSingleTop(setup.singleTop).setRestoreState(setup.restoreState)
                    .setPopUpTo(route,
                    setup.popUpToInclusive, setup.popUpToSaveState).setEnterAnim(setup.enterAnim).setExitAnim(setup.exitAnim).build()
            } else {
                options = androidx.navigation.NavOptions.Builder().setLaunchSingleTop(setup.singleTop).setRestoreState(setup.restoreState)
                    .setPopUpTo(setup.popUpToId, setup.popUpToInclusive,
                    setup.popUpToSaveState).setEnterAnim(setup.enterAnim).setExitAnim(setup.exitAnim).build()
            }
            return options
        }

        /**
         * Loads one page for a LIMIT/OFFSET paging source whose key is a row offset. Prepend steps
         * backward, refresh is pulled back so the last page is full, and append continues from the
         * key. The result carries the rows, the previous and next keys, the offset and the number
         * of rows after the page.
         */
        @JvmStatic
        suspend fun queryDatabase(params: LoadParams, sourceQuery: RoomQuery, itemCount: Int, loader: RowLoader): PageResult {
            // A null key starts at offset 0.
            var offset = (params.key() as Int?) ?: 0
            var limit: Int
            val isPrepend = params is PrependParams
            // The prepend limit is capped by the offset, so it never reaches back past row 0: key
            // 5 with loadSize 20 gives limit 5.
            if (isPrepend) {
                limit = (params as PrependParams).loadSize
                if (offset < limit) {
                    limit = offset
                }
            } else {
                limit = params.loadSize
            }
            // Prepend moves the offset back by loadSize, clamped to 0. Key 30 with loadSize 20
            // gives offset 10 and rows 10 to 29, and key 5 gives offset 0 and rows 0 to 4. Append
            // uses the key unchanged.
            if (isPrepend) {
                val loadSize = (params as PrependParams).loadSize
                if (offset < loadSize) {
                    offset = 0
                } else {
                    offset -= loadSize
                }
            } else if (params !is AppendParams) {
                if (params !is RefreshParams) {
                    throw NoWhenBranchMatchedException()
                }
                // Refresh near the end is pulled back to the last full page: itemCount 100,
                // loadSize 30 and key 90 give lastPageStart 70 and offset 70. With fewer items
                // than loadSize, lastPageStart is negative and the offset becomes 0.
                val lastPageStart = itemCount - params.loadSize
                if (offset >= lastPageStart) {
                    offset = Math.max(0, lastPageStart)
                }
            }
            // The size handed to the loader is the limit cut to the rows remaining: itemCount 100,
            // offset 90 and limit 20 give 10.
            val pageSize = if (limit + offset > itemCount) itemCount - offset else limit
            // The source SQL is wrapped as a subquery, so its own clauses stay intact, and its
            // argument count is carried over. Limit and offset are integers joined into the text.
            val limitedQuery = RoomQuery(
                "SELECT * FROM ( " + sourceQuery.sql + " ) LIMIT " + limit + " OFFSET " + offset,
                sourceQuery.argCount
            )
            val rows = loader.invoke(limitedQuery, pageSize) as List<*>
            val nextPosition = rows.size + offset
            // A next key exists only when the page came back full and rows remain. Append with key
            // 40, loadSize 20 and itemCount 100 returns 20 rows, next key 60, previous key 40 and
            // 40 rows after.
            val nextKey = if (!rows.isEmpty() && rows.size >= limit && nextPosition < itemCount) nextPosition else null
            // An empty page gets no previous key even when the offset is positive.
            val prevKey = if (offset > 0 && !rows.isEmpty()) offset else null
            // Rows after the page are clamped by max(0, ...), so the count is never negative.
            return PageResult(rows, prevKey, nextKey, offset, Math.max(0, itemCount - nextPosition))
        }

        /**
         * Reads a big-endian header, finds the table with the matching tag, and within it finds
         * the first data group with either accepted tag. It returns a MetadataList positioned at
         * the root of that little-endian data. It throws IOException when there are more than 100
         * tables or when either search finds nothing.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(buffer: MappedByteBuffer): MetadataList {
            // Works on a duplicate, so the caller's buffer keeps its own position and byte order.
            // The duplicate shares the content and becomes the buffer of the returned
            // MetadataList.
            val view = buffer.duplicate()
            view.order(ByteOrder.BIG_ENDIAN)
            (view as Buffer).position(view.position() + 4)
            // The 16-bit count is read unsigned, so 0xFFFF reads as 65535 rather than -1, and any
            // count above 100 is rejected.
            val tableCount = view.getShort().toInt() and 0xFFFF
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            (view as Buffer).position(view.position() + 6)
            var group = 0
            var table = 0
            var metaOffset: Long
            // Each table record is 16 bytes: the tag, 4 skipped bytes, an unsigned 32-bit offset
            // and 4 more skipped bytes. metaOffset ends as -1 when the records run out without a
            // match.
            while (true) {
                if (table >= tableCount) {
                    metaOffset = -1L
                    break
                }
                val tag = view.getInt()
                (view as Buffer).position(view.position() + 4)
                metaOffset = view.getInt().toLong() and 0xFFFFFFFFL
                (view as Buffer).position(view.position() + 4)
                // "meta" table tag
                if (1835365473 == tag) {
                    break
                }
                table++
            }
            // The relative jump lands the position exactly on metaOffset as an absolute index into
            // the buffer. 12 bytes are then skipped before the unsigned group count.
            if (metaOffset != -1L) {
                val skip = (metaOffset - view.position()).toInt()
                (view as Buffer).position(view.position() + skip)
                (view as Buffer).position(view.position() + 12)
                val groupCount = view.getInt().toLong() and 0xFFFFFFFFL
                // Each group record is 12 bytes: the tag, an unsigned offset relative to
                // metaOffset, and an ignored int. Groups with any other tag are stepped over.
                while (group < groupCount) {
                    val tag = view.getInt()
                    val groupOffset = view.getInt().toLong() and 0xFFFFFFFFL
                    view.getInt()
                    // "Emji" and "emji" data tags
                    if (1164798569 != tag && 1701669481 != tag) {
                        group++
                        continue
                    }
                    (view as Buffer).position((groupOffset + metaOffset).toInt())
                    val metadata = MetadataList()
                    // From here on the data is read little-endian, and the order switch also holds
                    // for the view that the returned MetadataList keeps.
                    view.order(ByteOrder.LITTLE_ENDIAN)
                    // The int at the group start is an offset to the root, relative to that start:
                    // at position 1000 with value 16, the root is at 1016.
                    val rootOffset = view.getInt(view.position())
                    val root = view.position() + rootOffset
                    metadata.buffer = view
                    metadata.position = root
                    // The int stored at the root is subtracted to find the vtable: 8 stored at
                    // 1016 places it at 1008. The short read there is recorded as the vtable size.
                    val vtableStart = root - view.getInt(root)
                    metadata.vtableStart = vtableStart
                    metadata.vtableSize = (metadata.buffer as ByteBuffer).getShort(vtableStart).toInt()
                    return metadata
                }
            }
            // Reached when no table matched (metaOffset -1) or when no group in the matched table
            // had an accepted tag.
            throw IOException("Cannot read metadata.")
        }
    }
}
