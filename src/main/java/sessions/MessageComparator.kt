package sessions

import android.os.Message

/** Orders lifecycle messages by the time they were sent (Message.getWhen), oldest first. */
class MessageComparator : Comparator<Message> {
    override fun compare(a: Message, b: Message): Int = a.getWhen().compareTo(b.getWhen())
}
