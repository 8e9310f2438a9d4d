package subscribers

import com.google.firebase.sessions.api.SessionSubscriber

/** A registered Firebase Sessions subscriber (Crashlytics), as the sessions client reads it. */
class SubscriberEntry(val subscriber: SessionSubscriber)
