/*
 * Operating system kinds with fixed integer codes from getNumber; zero means unknown.
 */
package app.messaging;

import encoding.NumberedEnum;

public enum OsType implements NumberedEnum {
  UNKNOWN_OS(0),
  ANDROID(1),
  IOS(2),
  WEB(3),
  ;

  public final int number;

  OsType(int i) {
    this.number = i;
  }

  @Override // NumberedEnum
  public final int getNumber() {
    return this.number;
  }
}
