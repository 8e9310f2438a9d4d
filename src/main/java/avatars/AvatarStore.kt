package avatars

/** The DI graph hands the avatars DAO on under this name. */
typealias AvatarStore = dao.AiAvatarsDao
