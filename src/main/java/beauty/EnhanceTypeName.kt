// The name under which the editor's beautify tools use the beautify type.
package beauty

typealias EnhanceType = beautify.BeautifyType
