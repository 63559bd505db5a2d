/*
 * Message kinds mapped to fixed integer codes, returned by getNumber, where zero is the unknown
 * kind.
 */
package app.messaging;

import encoding.NumberedEnum;

public enum MessageType implements NumberedEnum {
  UNKNOWN(0),
  DATA_MESSAGE(1),
  TOPIC(2),
  DISPLAY_NOTIFICATION(3),
  ;

  public final int number;

  MessageType(int i) {
    this.number = i;
  }

  @Override // NumberedEnum
  public final int getNumber() {
    return this.number;
  }
}
