/*
 * Collects a descriptor's elements as parallel lists that stay aligned by index: each addElement
 * call appends one entry to every list, in call order.
 */
package app.theme

class SerialDescriptorBuilder(
    val serialName: String
) {
    var annotations: List<Annotation> = emptyList()
    val elementNames = ArrayList<String>()
    val elementNameSet = HashSet<String>()
    val elementDescriptors = ArrayList<ThemeReader>()
    val elementAnnotations = ArrayList<List<Annotation>>()
    val elementOptionality = ArrayList<Boolean>()

    fun addElement(
        elementName: String,
        descriptor: ThemeReader,
        annotations: List<Annotation> = emptyList(),
        isOptional: Boolean = false
    ) {
        // add returns false for a repeated name, so require throws IllegalArgumentException before
        // any list changes, and the lists stay aligned.
        require(elementNameSet.add(elementName)) {
            "Element with name '$elementName' is already registered in $serialName"
        }
        elementNames.add(elementName)
        elementDescriptors.add(descriptor)
        elementAnnotations.add(annotations)
        elementOptionality.add(isOptional)
    }
}
