package N1

/**
 * The state of a store's data as its data flow reads it (FlowMapCollector kind 1): the data (c_2),
 * a read failure (Q_2), or a state the flow never hands on (O_2, a0_2).
 */
sealed class Z_2
