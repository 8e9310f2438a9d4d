/*
 * Adapts a function to c_2 by forwarding each g call, with its b_2 argument, to produceNewData.
 */
package app.datastore

import datastore.b_2
import datastore.c_2

class FunctionDataProducer() : c_2 {

    /**
     * Must be assigned before g runs when the object is built with the empty constructor.
     */
    lateinit var produceNewData: (b_2) -> Any?

    constructor(produceNewData: (b_2) -> Any?) : this() {
        this.produceNewData = produceNewData
    }

    override fun g(it: b_2): Any? = produceNewData.invoke(it)
}
