// The tree's other names of the transformation service type, joined to the one enum.
package ee

typealias ModelType = servicetype.TransformationServiceType
