// kotlin-reflect's function-type helpers (FunctionTypesKt) under the shrunk name PurchaseUi calls.
package xa

import androidx.sqlite.execSQL
import kotlin.reflect.jvm.internal.impl.builtins.FunctionTypesKt
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType

object t_2 {
    /** SQLite's execSQL on a connection (ToolActionTask kind 8's synchronous pragma). */
    @JvmStatic fun y(connection: androidx.sqlite.SQLiteConnection, sql: String) = connection.execSQL(sql)

    @JvmStatic fun N(type: KotlinType): Boolean = FunctionTypesKt.isSuspendFunctionType(type)
    @JvmStatic fun I(type: KotlinType): KotlinType? = FunctionTypesKt.getReceiverTypeFromFunctionType(type)
    @JvmStatic fun B(type: KotlinType): List<KotlinType> = FunctionTypesKt.getContextReceiverTypesFromFunctionType(type)
    @JvmStatic fun K(type: KotlinType) = FunctionTypesKt.getValueParameterTypesFromFunctionType(type)
    @JvmStatic fun L(type: KotlinType): KotlinType = FunctionTypesKt.getReturnTypeFromFunctionType(type)

    /** createFunctionType with no parameter names. */
    @JvmStatic
    fun v(
        builtIns: KotlinBuiltIns, annotations: Annotations, receiverType: KotlinType?, contextReceiverTypes: List<KotlinType>,
        parameterTypes: List<KotlinType>, returnType: KotlinType, suspendFunction: Boolean,
    ): SimpleType = FunctionTypesKt.createFunctionType(builtIns, annotations, receiverType, contextReceiverTypes, parameterTypes, null, returnType, suspendFunction)

    /**
     * Compose foundation's Pager as CommonUtils.ScrollableColumnLayout calls it: a HorizontalPager with these
     * values (a null one keeps the pager's default), its pages drawn by [content].
     */
    @JvmStatic
    fun f(
        pageSpacing: Float, beyondViewportPageCount: Int, changed: Int, changed1: Int, composer: androidx.compose.runtime.Composer,
        pageSize: androidx.compose.foundation.pager.PageSize?, state: androidx.compose.foundation.pager.PagerState,
        connection: androidx.compose.ui.input.nestedscroll.NestedScrollConnection?, content: i3.r_2,
        verticalAlignment: androidx.compose.ui.Alignment.Vertical?, modifier: androidx.compose.ui.Modifier?,
        overscrollEffect: androidx.compose.foundation.OverscrollEffect?,
        flingBehavior: androidx.compose.foundation.gestures.TargetedFlingBehavior?,
        snapPosition: androidx.compose.foundation.gestures.snapping.SnapPosition?,
        contentPadding: androidx.compose.foundation.layout.PaddingValues?, userScrollEnabled: Boolean,
    ) = app.support.composeIn(composer) {
        androidx.compose.foundation.pager.HorizontalPager(
            state = state,
            modifier = modifier ?: androidx.compose.ui.Modifier,
            contentPadding = contentPadding ?: androidx.compose.foundation.layout.PaddingValues(),
            pageSize = pageSize ?: androidx.compose.foundation.pager.PageSize.Fill,
            beyondViewportPageCount = beyondViewportPageCount,
            pageSpacing = androidx.compose.ui.unit.Dp(pageSpacing),
            verticalAlignment = verticalAlignment ?: androidx.compose.ui.Alignment.CenterVertically,
            flingBehavior = flingBehavior ?: androidx.compose.foundation.pager.PagerDefaults.flingBehavior(state),
            userScrollEnabled = userScrollEnabled,
            pageNestedScrollConnection = connection
                ?: androidx.compose.foundation.pager.PagerDefaults.pageNestedScrollConnection(state, androidx.compose.foundation.gestures.Orientation.Horizontal),
            snapPosition = snapPosition ?: androidx.compose.foundation.gestures.snapping.SnapPosition.Start,
            overscrollEffect = overscrollEffect,
        ) { page -> content.invoke(this, page, androidx.compose.runtime.currentComposer, 0) }
    }
}
