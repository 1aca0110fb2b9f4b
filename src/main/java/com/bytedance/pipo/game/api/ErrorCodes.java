/*
 * Holds the integer status codes used to report outcomes. SUCCESS is zero, and each error constant
 * is the negative of the number in its name.
 */
package com.bytedance.pipo.game.api;

public class ErrorCodes {
  /**
   * PipoError.isSuccess compares its errorCode against this value, so any other code, including
   * every negative one below, counts as a failure.
   */
  public static final int SUCCESS = 0;

  public static final int ERROR_390000 = -390000;

  public static final int ERROR_390001 = -390001;

  public static final int ERROR_390002 = -390002;

  public static final int ERROR_393001 = -393001;

  public static final int ERROR_397000 = -397000;

  public static final int ERROR_390005 = -390005;

  public static final int ERROR_390006 = -390006;

  public static final int ERROR_390007 = -390007;

  public static final int ERROR_390008 = -390008;

  public static final int ERROR_398000 = -398000;

  public static final int ERROR_390009 = -390009;

  public static final int ERROR_390010 = -390010;

  public static final int ERROR_390011 = -390011;

  public static final int ERROR_399000 = -399000;

  public static final int ERROR_399800 = -399800;

  public static final int ERROR_390013 = -390013;

  public static final int ERROR_390012 = -390012;

  public static final int ERROR_390014 = -390014;
}
