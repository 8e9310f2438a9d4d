// Stands in for the app's credits ("boosts") back end: a balance per user that goes down on use
// and on a run paid in boosts, up on a bought pack, and is topped up by recharge once a period:
// daily for a free user (who watches an ad for it), weekly for subscribers.
package standin.backend

import java.util.concurrent.ConcurrentHashMap

class BoostLedger(private val clock: () -> Long = System::currentTimeMillis) {

    private class Account {
        var balance = 0
        var nextRechargeAt = 0L
        val tokens = HashSet<String>()
    }

    private val accounts = ConcurrentHashMap<String, Account>()

    private fun account(userId: String) = accounts.getOrPut(userId) { Account() }

    /** How many boosts a recharge fills up to, by the user type the client sends. */
    fun rechargeLimit(userType: String?): Int = when (userType) {
        "max" -> 100
        "pro" -> 40
        "free" -> 10
        else -> 0
    }

    /** How long a recharge lasts before the next one, by user type. */
    private fun rechargePeriod(userType: String?): Long = if (userType == "free") DAY_MS else RECHARGE_PERIOD_MS

    fun balance(userId: String): Int = synchronized(this) { account(userId).balance }

    /** Returns old to new balance, or null when the balance is too low (nothing is taken then). */
    fun use(userId: String, count: Int): Pair<Int, Int>? = synchronized(this) {
        val acc = account(userId)
        if (count < 0 || acc.balance < count) return null
        val old = acc.balance
        acc.balance -= count
        old to acc.balance
    }

    /** What a run paid in boosts costs: the count its request gives ("chunks", one boost per started ten seconds of an upscaled video). */
    fun runCost(args: Map<String, Any?>): Int = (args["chunks"] as? Number)?.toInt() ?: 0

    /**
     * Adds the pack named by the product id (its number, e.g. "boosts_50" adds 50). A purchase
     * token counts once. Returns old balance, added, new balance; null for a product with no number.
     */
    fun buy(userId: String, productId: String, purchaseToken: String): Triple<Int, Int, Int>? = synchronized(this) {
        val acc = account(userId)
        val added = Regex("\\d+").findAll(productId).lastOrNull()?.value?.toIntOrNull() ?: return null
        val old = acc.balance
        if (acc.tokens.add(purchaseToken)) acc.balance += added
        Triple(old, acc.balance - old, acc.balance)
    }

    class RechargeInfo(val balance: Int, val limit: Int, val rechargeable: Boolean, val now: Boolean, val nextInSeconds: Int)

    fun rechargeInfo(userId: String, userType: String?): RechargeInfo = synchronized(this) {
        val acc = account(userId)
        val limit = rechargeLimit(userType)
        val rechargeable = limit > 0
        val waitMs = (acc.nextRechargeAt - clock()).coerceAtLeast(0)
        RechargeInfo(acc.balance, limit, rechargeable, rechargeable && waitMs == 0L && acc.balance < limit, (waitMs / 1000).toInt())
    }

    /** Fills the balance up to the user type's limit when a recharge is due; old to new balance. */
    fun recharge(userId: String, userType: String?): Pair<Int, Int> = synchronized(this) {
        val acc = account(userId)
        val old = acc.balance
        if (rechargeInfo(userId, userType).now) {
            acc.balance = rechargeLimit(userType)
            acc.nextRechargeAt = clock() + rechargePeriod(userType)
        }
        old to acc.balance
    }

    companion object {
        const val DAY_MS = 24L * 60 * 60 * 1000
        const val RECHARGE_PERIOD_MS = 7 * DAY_MS
    }
}
