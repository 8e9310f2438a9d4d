package rows

import toolmodel.ToolEntry

/** What a row of tool entries shows (SwitchLambda kind 12 lays out one item a tool, in list order). */
class RowState(val items: List<ToolEntry>)
