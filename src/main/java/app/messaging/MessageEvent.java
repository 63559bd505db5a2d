/*
 * Message event kinds, each holding the fixed integer code that getNumber returns; zero marks an
 * unknown event.
 */
package app.messaging;

import encoding.NumberedEnum;

public enum MessageEvent implements NumberedEnum {
  UNKNOWN_EVENT(0),
  MESSAGE_DELIVERED(1),
  MESSAGE_OPEN(2),
  ;

  public final int number;

  MessageEvent(int i) {
    this.number = i;
  }

  @Override // NumberedEnum
  public final int getNumber() {
    return this.number;
  }
}
