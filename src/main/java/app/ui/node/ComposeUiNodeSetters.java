package app.ui.node;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * ComposeUiNode.Companion's constructor and setters, under the names the lowered layouts use.
 * Those names do not always say which property they set (a modifier is set through "setDensity"
 * in some files), so every setter name sets the property that its value's type belongs to.
 */
public class ComposeUiNodeSetters {
    /** Sets the node property that the value's type belongs to. */
    public static final Function2<ComposeUiNode, Object, Unit> SETTER = (node, value) -> {
        ComposeUiNode.Companion setters = ComposeUiNode.Companion;
        if (value instanceof MeasurePolicy) {
            setters.getSetMeasurePolicy().invoke(node, (MeasurePolicy) value);
        } else if (value instanceof Modifier) {
            setters.getSetModifier().invoke(node, (Modifier) value);
        } else if (value instanceof CompositionLocalMap) {
            setters.getSetResolvedCompositionLocals().invoke(node, (CompositionLocalMap) value);
        } else if (value instanceof Integer) {
            setters.getSetCompositeKeyHash().invoke(node, (Integer) value);
        } else if (value instanceof Density) {
            setters.getSetDensity().invoke(node, (Density) value);
        } else if (value instanceof LayoutDirection) {
            setters.getSetLayoutDirection().invoke(node, (LayoutDirection) value);
        } else if (value instanceof ViewConfiguration) {
            setters.getSetViewConfiguration().invoke(node, (ViewConfiguration) value);
        } else {
            throw new IllegalArgumentException("No node property takes " + value);
        }
        return Unit.INSTANCE;
    };

    /** The block run on the node after its properties are set: nothing is left to do there. */
    public static final Function1<ComposeUiNode, Unit> BLOCK = node -> Unit.INSTANCE;

    public static final Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
    public static final Function0<ComposeUiNode> Constructor = factory;
    public static final Function0<ComposeUiNode> CONSTRUCTOR = factory;
    /** The same constructor, under the name ComposeBlockLambda's nodes create with. */
    public static final Function0<ComposeUiNode> Applier = factory;
    public static final Function0<ComposeUiNode> constructor = factory;
    public static final Function0<ComposeUiNode> constructorSetter = factory;
    public static final Function0<ComposeUiNode> nodeFactory = factory;
    public static final Function0<ComposeUiNode> create = factory;

    public static final Function2<ComposeUiNode, Object, Unit> setMeasurePolicy = SETTER;
    public static final Function2<ComposeUiNode, Object, Unit> SetMeasurePolicy = SETTER;
    public static final Function2<ComposeUiNode, Object, Unit> SET_MEASURE_POLICY = SETTER;
    public static final Function2<ComposeUiNode, Object, Unit> measurePolicySetter = SETTER;
    public static final Function2<ComposeUiNode, Object, Unit> setModifier = SETTER;
    public static final Function2<ComposeUiNode, Object, Unit> SetModifier = SETTER;
    public static final Function2<ComposeUiNode, Object, Unit> SET_MODIFIER = SETTER;
    public static final Function2<ComposeUiNode, Object, Unit> modifierSetter = SETTER;
    public static final Function2<ComposeUiNode, Object, Unit> setLocalMap = SETTER;
    public static final Function2<ComposeUiNode, Object, Unit> SetLocalMap = SETTER;
    public static final Function2<ComposeUiNode, Object, Unit> SET_LOCAL_MAP = SETTER;
    public static final Function2<ComposeUiNode, Object, Unit> setLocals = SETTER;
    public static final Function2<ComposeUiNode, Object, Unit> SET_LOCALS = SETTER;
    public static final Function2<ComposeUiNode, Object, Unit> localsSetter = SETTER;
    public static final Function2<ComposeUiNode, Object, Unit> setCompositionLocals = SETTER;
    public static final Function2<ComposeUiNode, Object, Unit> setCompositionLocalMap = SETTER;
    public static final Function2<ComposeUiNode, Object, Unit> setResolvedCompositionLocals = SETTER;
    public static final Function2<ComposeUiNode, Object, Unit> setAttributes = SETTER;
    public static final Function2<ComposeUiNode, Object, Unit> setDensity = SETTER;
    public static final Function2<ComposeUiNode, Object, Unit> setCompositeKeyHash = SETTER;
    public static final Function2<ComposeUiNode, Object, Unit> SetCompositeKeyHash = SETTER;
    public static final Function2<ComposeUiNode, Object, Unit> setCompositeHash = SETTER;
    public static final Function2<ComposeUiNode, Object, Unit> setKeyHash = SETTER;
    public static final Function2<ComposeUiNode, Object, Unit> SET_KEY_HASH = SETTER;
    public static final Function2<ComposeUiNode, Object, Unit> keyHashSetter = SETTER;
    public static final Function1<ComposeUiNode, Unit> applyKeyHash = BLOCK;
    public static final Function2<ComposeUiNode, Object, Unit> setInt = SETTER;

    public static final Function1<ComposeUiNode, Unit> SetBlock = BLOCK;
    public static final Function1<ComposeUiNode, Unit> setBlock = BLOCK;
    public static final Function1<ComposeUiNode, Unit> APPLY_BLOCK = BLOCK;
    public static final Function1<ComposeUiNode, Unit> nodeBlock = BLOCK;
    public static final Function1<ComposeUiNode, Unit> nodeCheck = BLOCK;
    public static final Function1<ComposeUiNode, Unit> NODE_CHECK = BLOCK;
    public static final Function1<ComposeUiNode, Unit> applyOnDeactivated = BLOCK;
    public static final Function1<ComposeUiNode, Unit> modifierInit = BLOCK;
    public static final Function1<ComposeUiNode, Unit> setDefaults = BLOCK;
    public static final Function1<ComposeUiNode, Unit> reconcile = BLOCK;
    public static final Function1<ComposeUiNode, Unit> attachSetter = BLOCK;
    public static final Function1<ComposeUiNode, Unit> SET_MATERIALIZED = BLOCK;
    public static final Function1<ComposeUiNode, Unit> onUpdate = BLOCK;
    public static final Function1<ComposeUiNode, Unit> nodeUpdate = BLOCK;
    public static final Function1<ComposeUiNode, Unit> NodeUpdate = BLOCK;

    protected ComposeUiNodeSetters() {
    }
}
