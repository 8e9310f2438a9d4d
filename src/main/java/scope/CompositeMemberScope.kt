/*
 * Combines several SyntheticPartsProvider instances into one by forwarding each call to every
 * inner provider in list order. The add methods let each provider append into the same
 * caller-owned result list, while the get methods build a fresh ArrayList and concatenate what
 * each provider returns. Results keep the order of the inner list and are never de-duplicated, so
 * two providers yielding the same member both show up.
 */
package scope

import avatars.AiAvatarsUsageManager
import descriptors.Descriptor
import names.FqNameUnsafe
import registry.ContainerDescriptor

/**
 * With an empty inner list the add methods leave result unchanged and the get methods return empty
 * lists.
 */
class CompositeMemberScope(private val inner: List<SyntheticPartsProvider>) : SyntheticPartsProvider {
    override fun addFunctions(contextReceiver: AiAvatarsUsageManager, thisDescriptor: Descriptor, result: ArrayList<Any>) {
        for (scope in inner) {
            scope.addFunctions(contextReceiver, thisDescriptor, result)
        }
    }

    override fun addFunctionsByName(contextReceiver: AiAvatarsUsageManager, thisDescriptor: Descriptor, name: FqNameUnsafe, result: ArrayList<Any>) {
        for (scope in inner) {
            scope.addFunctionsByName(contextReceiver, thisDescriptor, name, result)
        }
    }

    override fun addPropertiesByName(contextReceiver: AiAvatarsUsageManager, thisDescriptor: Descriptor, name: FqNameUnsafe, result: List<Any>) {
        for (scope in inner) {
            scope.addPropertiesByName(contextReceiver, thisDescriptor, name, result)
        }
    }

    override fun addPropertiesOfClass(contextReceiver: AiAvatarsUsageManager, thisDescriptor: ContainerDescriptor, name: FqNameUnsafe, result: ArrayList<Any>) {
        for (scope in inner) {
            scope.addPropertiesOfClass(contextReceiver, thisDescriptor, name, result)
        }
    }

    /**
     * A new list is built on each call, so the caller owns the returned list separately from the
     * lists the inner providers return.
     */
    override fun getFunctions(contextReceiver: AiAvatarsUsageManager, thisDescriptor: Descriptor): ArrayList<Any> {
        return ArrayList<Any>().apply {
            for (scope in inner) {
                addAll(scope.getFunctions(contextReceiver, thisDescriptor))
            }
        }
    }

    override fun getProperties(contextReceiver: AiAvatarsUsageManager, thisDescriptor: Descriptor): ArrayList<Any> {
        return ArrayList<Any>().apply {
            for (scope in inner) {
                addAll(scope.getProperties(contextReceiver, thisDescriptor))
            }
        }
    }

    override fun getClassifiers(contextReceiver: AiAvatarsUsageManager, thisDescriptor: ContainerDescriptor): ArrayList<Any> {
        return ArrayList<Any>().apply {
            for (scope in inner) {
                addAll(scope.getClassifiers(contextReceiver, thisDescriptor))
            }
        }
    }
}
