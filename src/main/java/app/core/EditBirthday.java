/*
 * Event value carrying a birthday in milliseconds; equality and hash depend only on that number,
 * so two EditBirthday(0L) objects are equal and hash alike.
 */
package app.core;


public final class EditBirthday extends SubscriptionEvent {
    public final long birthdayInMillis;

    public EditBirthday(long birthdayInMillis) {
        this.birthdayInMillis = birthdayInMillis;
    }

    public final long getBirthdayInMillis() {
        return birthdayInMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditBirthday)) {
            return false;
        }
        EditBirthday that = (EditBirthday) other;
        return birthdayInMillis == that.birthdayInMillis;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(birthdayInMillis);
    }

    @Override
    public final String toString() {
        // For a value of 1000 this yields EditBirthday(birthdayInMillis=1000).
        return "EditBirthday(birthdayInMillis=" + birthdayInMillis + ")";
    }
}
