/*
 * Describes a failure with a primary code and message, an optional secondary code and message, and
 * free-form additional info. A code equal to ErrorCodes.SUCCESS means no error.
 */
package com.bytedance.pipo.game.api;

public class PipoError {

  private int errorCode;
  private String errorMessage;

  private int extraError;
  private String extraMessage;
  private String additionalInfo;

  public boolean isSuccess() {
    return errorCode == ErrorCodes.SUCCESS;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public int getExtraError() {
    return extraError;
  }

  public String getExtraMessage() {
    return extraMessage;
  }

  public String getAdditionalInfo() {
    return additionalInfo;
  }

  /**
   * Sets extraMessage and additionalInfo to empty strings and leaves extraError at 0, so toString
   * shows empty text for them rather than null.
   */
  public PipoError(int code, String message) {
    this.errorCode = code;
    this.errorMessage = message;
    this.extraMessage = "";
    this.additionalInfo = "";
  }

  /**
   * Calls the two-argument form first, so additionalInfo stays empty, while extraMessage is
   * replaced and may become null.
   */
  public PipoError(int code, String message, int extraError, String extraMessage) {
    this(code, message);
    this.extraError = extraError;
    this.extraMessage = extraMessage;
  }

  /**
   * Assigns all five fields directly without the empty-string defaults, so null arguments stay
   * null.
   */
  public PipoError(
      int errorCode,
      String errorMessage,
      int extraError,
      String extraMessage,
      String additionalInfo) {
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
    this.extraError = extraError;
    this.extraMessage = extraMessage;
    this.additionalInfo = additionalInfo;
  }

  @Override
  public String toString() {
    return "Error{"
        + "errorCode="
        + errorCode
        + ", errorMessage='"
        + errorMessage
        + '\''
        + ", extraError="
        + extraError
        + ", extraMessage='"
        + extraMessage
        + '\''
        + ", additionalInfo='"
        + additionalInfo
        + '\''
        + '}';
  }
}
