package app.flow

import app.dispatch.i1_2
import app.dispatch.q1_2
import app.coroutines.AiImageScreenGraphEntry
import ai.avatars.couple.TalneRixViewModel
import app.dispatch3.h0_2
import ja.z_2
import kotlin.jvm.internal.o_2
import kotlin.jvm.internal.q_2
import o4.e1_2

// Function reference shared by several call sites; [kind] selects the target.
class RenderCallback : o_2, Function0<Any?> {
    /**
     * Each constructor sets kind and stores first, second and third in a fixed order and type.
     * invoke casts them back by kind, so mixing them up throws ClassCastException.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(node: BringIntoViewResponderNode, coordinates: e1_2, boundsProvider: h0_2) : super(
        0, q_2::class.java, "localRect",
        "bringIntoView\$localRect(Landroidx/compose/foundation/relocation/BringIntoViewResponderNode;Landroidx/compose/ui/layout/LayoutCoordinates;Lkotlin/jvm/functions/Function0;)Landroidx/compose/ui/geometry/Rect;",
        0
    ) {
        kind = 0
        first = node
        second = coordinates
        third = boundsProvider
    }

    constructor(navController: z_2, entry: AiImageScreenGraphEntry, state: i1_2<Boolean>) : super(
        0, q_2::class.java, "onBack",
        "Render\$onBack(Landroidx/navigation/NavHostController;Ltap/photo/boost/restoration/features/ai_image/ui/AiImageScreenGraphEntry;Landroidx/compose/runtime/State;)V",
        0
    ) {
        kind = 1
        first = navController
        second = entry
        third = state
    }

    constructor(navController: z_2, pageState: q1_2, showExitDialog: i1_2<Boolean>) : super(
        0, q_2::class.java, "onBack",
        "Render\$onBack(Landroidx/navigation/NavHostController;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;)V",
        0
    ) {
        kind = 2
        first = navController
        second = pageState
        third = showExitDialog
    }

    constructor(viewModel: TalneRixViewModel, navController: z_2, showExitDialog: i1_2<Boolean>) : super(
        0, q_2::class.java, "onBack",
        "Render\$onBack(Ltap/photo/boost/restoration/features/ai_avatars/ui/avatars/TalneRixViewModel;Landroidx/navigation/NavHostController;Landroidx/compose/runtime/MutableState;)V",
        0
    ) {
        kind = 3
        first = viewModel
        second = navController
        third = showExitDialog
    }

    public override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                // Only kind 0 returns a value (the computed rect). The other kinds return Unit.
                return BringIntoViewResponderNode.localRect(this.first as BringIntoViewResponderNode, this.second as e1_2, this.third as h0_2)
            }

            1 -> {
                AiImageScreenGraphEntry.renderOnBack(this.first as z_2, this.second as AiImageScreenGraphEntry, this.third as i1_2<Boolean>)
                return Unit
            }

            2 -> {
                val navController = this.first as z_2
                val pageState = this.second as q1_2
                val showExitDialog = this.third as i1_2<Boolean>
                // A value below 1 from h() (for example 0) sets the exit dialog flag and leaves
                // navigation alone. A value of 1 or more calls b on the nav controller instead.
                if (pageState.h() < 1) {
                    showExitDialog.value = true
                } else {
                    navController.b()
                }
                return Unit
            }

            else -> {
                val viewModel = this.first as TalneRixViewModel
                val navController = this.second as z_2
                val showExitDialog = this.third as i1_2<Boolean>
                // When canNavigateBack is false, only the exit dialog flag is set and b is not
                // called.
                if (!viewModel.canNavigateBack) {
                    showExitDialog.value = true
                } else {
                    navController.b()
                }
                return Unit
            }
        }
    }
}
