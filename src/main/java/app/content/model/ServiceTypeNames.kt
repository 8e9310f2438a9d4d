// The tree's other names of the transformation service type, joined to the one enum.
package app.content.model

typealias ServiceType = servicetype.TransformationServiceType
