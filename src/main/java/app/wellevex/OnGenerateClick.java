/*
 * Event value recording whether the prompt contained a blocked word. Equality, hash and text form
 * depend only on that flag, so any two instances with the same flag compare equal and hash alike.
 */
package app.wellevex;

public final class OnGenerateClick implements WellevexEvent {
    public final boolean isContainBlockedWord;

    public OnGenerateClick(boolean z) {
        this.isContainBlockedWord = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also returns false for null and for any other event type.
        if (!(obj instanceof OnGenerateClick)) {
            return false;
        }
        OnGenerateClick onGenerateClick = (OnGenerateClick) obj;
        return this.isContainBlockedWord == onGenerateClick.isContainBlockedWord;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isContainBlockedWord);
    }

    @Override
    public final String toString() {
        return "OnGenerateClick(isContainBlockedWord=" + this.isContainBlockedWord + ")";
    }
}
