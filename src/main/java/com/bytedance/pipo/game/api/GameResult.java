/*
 * Carries the outcome of a game SDK operation: a top-level code, a finer detailCode and a message,
 * plus an optional payload, pay type, originating PipoRequest and PipoError. Most setters return
 * this so a result can be built in one chain. It renders three ways: toJson includes the payload,
 * toJsonString includes the payType, and toString also embeds the request. The nested annotation
 * types group detail-code constants by area.
 */
package com.bytedance.pipo.game.api;

import org.json.JSONException;
import org.json.JSONObject;

public class GameResult {

  public static final int CODE_SUCCESS = 0;
  /**
   * The no-argument constructor starts with this value, so a result counts as failed until its
   * code is set to CODE_SUCCESS.
   */
  public static final int CODE_ERROR = -1;

  public @interface OrderCode {
    int NONE = 0;

    int ERROR_2011 = 2011;
    int ERROR_2012 = 2012;

    int ERROR_2021 = 2021;
    int ERROR_2022 = 2022;
    int ERROR_2023 = 2023;
    int ERROR_3001 = 3001;
    int ERROR_2031 = 2031;

    int ERROR_2041 = 2041;

    int ERROR_2051 = 2051;

    int ERROR_2091 = 2091;

    int ERROR_2001 = 2001;
  }

  public @interface ProductCode {
    int NONE = 0;

    int ERROR_201 = 201;

    int ERROR_202 = 202;

    int ERROR_203 = 203;

    int ERROR_205 = 205;

    int ERROR_206 = 206;

    int ERROR_207 = 207;

    int ERROR_208 = 208;

    int ERROR_209 = 209;

    int ERROR_210 = 210;
  }

  public @interface LoginCode {
    int NONE = 0;

    int ERROR_401 = 401;
  }

  public @interface ConsumeCode {
    int NONE = 0;

    int ERROR_301 = 301;
    int ERROR_302 = 302;
  }

  public @interface ServerCode {
    int ERROR_NEG_42000 = -42000;

    int ERROR_NEG_42100 = -42100;
  }

  public @interface PayCode {
    int NONE = 0;
    int ERROR_4011 = 4011;

    int ERROR_4012 = 4012;
  }

  private int code;
  private String payload;
  private int detailCode;
  private String message;
  private PayType payType = PayType.UNKNOWN;
  private PipoRequest request;
  private PipoError error;

  public GameResult(int code, int detailCode, String message) {
    this.code = code;
    this.detailCode = detailCode;
    this.message = message;
  }

  public GameResult() {
    this(CODE_ERROR, -1, "");
  }

  /**
   * A JSONException is caught and printed, so an object is always returned. A null message or
   * payload leaves its key out, because org.json put removes a key when given null.
   */
  public JSONObject toJson() {
    JSONObject object = new JSONObject();
    try {
      object.put("code", code);
      object.put("detailCode", detailCode);
      object.put("message", message);
      object.put("payload", payload);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return object;
  }

  /**
   * Unlike the other setters this returns void, so use withCode inside a chain.
   */
  public void setCode(int code) {
    this.code = code;
  }

  public GameResult withCode(int code) {
    this.code = code;
    return this;
  }

  public GameResult setDetailCode(int detailCode) {
    this.detailCode = detailCode;
    return this;
  }

  public GameResult setMessage(String message) {
    this.message = message;
    return this;
  }

  public GameResult setRequest(PipoRequest request) {
    this.request = request;
    return this;
  }

  public GameResult setPayType(PayType payType) {
    this.payType = payType;
    return this;
  }

  public GameResult setError(PipoError error) {
    this.error = error;
    return this;
  }

  public PayType getPayType() {
    return payType;
  }

  public PipoRequest getRequest() {
    return request;
  }

  public int getDetailCode() {
    return detailCode;
  }

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  /**
   * Only a code of 0 counts as success; detailCode is not consulted, so code 0 with any detailCode
   * is a success.
   */
  public boolean isSuccess() {
    return code == CODE_SUCCESS;
  }

  public String getPayload() {
    return payload;
  }

  public PipoError getError() {
    return error;
  }

  public GameResult setPayload(String payload) {
    this.payload = payload;
    return this;
  }

  /**
   * Built by concatenation rather than through JSONObject, and it includes payType but not
   * payload. For code 0, detailCode -1, message ok and payType UNKNOWN it yields { "code":0,
   * "detailCode":-1,  "message":"ok",  "payType":"UNKNOWN"}.
   */
  public String toJsonString() {
    return "{"
        + " \"code\":"
        + code
        + ","
        + "  \"detailCode\":"
        + detailCode
        + ","
        + "  \"message\":"
        + "\"" + message + "\","
        + "  \"payType\":"
        + "\"" + payType + "\""
        + "}";
  }

  /**
   * A null request prints as the quoted text "null"; otherwise the request's own toString is
   * inlined. The payload is not shown.
   */
  @Override
  public String toString() {
    return "{"
        + "\n\t\"code\":"
        + code
        + ", \n\t\"detailCode\":"
        + detailCode
        + ", \n\t\"message\":"
        + "\"" + message + "\", \n\t\"payType\":"
        + "\"" + payType + "\", \n\t\"mPipoRequest\":"
        + (request == null ? "\"null\"" : request.toString())
        + "\n"
        + '}';
  }
}
