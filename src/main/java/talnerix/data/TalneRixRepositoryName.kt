// The tree's other name of the AI avatar themes' repository.
package talnerix.data

typealias TalneRixRepository = repository.AiAvatarsRepository
