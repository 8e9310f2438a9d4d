package gender

/** The gender the AI avatars' home holds (TalneRixHomeViewModel.userGender): [id] is its stored value ("male", ...). */
class GenderState(val id: String?)
