/*
 * Wraps a TTAccountErrorHandleService and exposes it through the ITTAccountErrorHandleService
 * interface, so callers holding the interface go through this wrapper. Every interface method
 * first calls onProxyApiEnter on the wrapped instance's moduleApiMonitor. That call passes the
 * module key, the interface and implementation class names, the method name, the parameter type
 * names and the return type name. The method then returns whatever the wrapped instance returns
 * for the same arguments. The wrapper holds no state beyond the one wrapped instance, adds no
 * checks and never alters arguments or results, so nulls and failures are handled by the wrapped
 * instance.
 */
package com.bytedance.ttgame.sdk.module.account.utils;

import com.bytedance.sdk.account.api.call.BaseApiResponse;
import com.bytedance.sdk.account.api.call.UserApiResponse;
import com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse;
import com.bytedance.ttgame.base.BaseResponse;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.LogoutDeviceResponse;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.TTSwitchAccountResponse;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;

public class Proxy__TTAccountErrorHandleService implements ITTAccountErrorHandleService {

  /**
   * Each wrapper creates its own wrapped instance when it is constructed. Every call reads that
   * instance's moduleApiMonitor field, so the report and the real work go to the same object.
   */
  private TTAccountErrorHandleService proxy = new TTAccountErrorHandleService();

  /**
   * Returns the wrapped instance itself, so calls made on the returned object skip onProxyApiEnter
   * and only calls made through this wrapper are reported.
   */
  public ITTAccountErrorHandleService getProxy(){
    return this.proxy;
  }

  @Override
  public GSDKError convertError(UserInfoResponse response) {
    // The report comes before delegation, so it is already made if convertError then throws. The
    // strings are fully qualified names, not Class objects, so they must be kept in step by hand
    // if the interface, the implementation or a signature is renamed.
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService","com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService","convertError",new String[]{"com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse"},"com.bytedance.ttgame.base.GSDKError");
    return proxy.convertError(response);
  }

  @Override
  public GSDKError convertPassportError(BaseApiResponse baseApiResponse) {
    // Five overloads share the name convertPassportError, so the parameter type array is the only
    // part of the report that tells them apart; here it names BaseApiResponse.
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService","com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService","convertPassportError",new String[]{"com.bytedance.sdk.account.api.call.BaseApiResponse"},"com.bytedance.ttgame.base.GSDKError");
    return proxy.convertPassportError(baseApiResponse);
  }

  @Override
  public GSDKError convertPassportError(UserApiResponse userApiResponse) {
    // Only the UserApiResponse entry in the array separates this report from the BaseApiResponse
    // overload, since the method name and parameter count are the same.
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService","com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService","convertPassportError",new String[]{"com.bytedance.sdk.account.api.call.UserApiResponse"},"com.bytedance.ttgame.base.GSDKError");
    return proxy.convertPassportError(userApiResponse);
  }

  @Override
  public GSDKError convertPassportError(UserApiResponse userApiResponse, String logTag) {
    // Parameter type names are listed in declaration order, so this two-argument signature gives a
    // two-element array; logTag is passed through untouched.
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService","com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService","convertPassportError",new String[]{"com.bytedance.sdk.account.api.call.UserApiResponse", "java.lang.String"},"com.bytedance.ttgame.base.GSDKError");
    return proxy.convertPassportError(userApiResponse, logTag);
  }

  @Override
  public GSDKError convertPassportError(AuthorizeErrorResponse authorizeErrorResponse) {
    // Java picks this overload by the static type of the argument, so a caller holding an
    // AuthorizeErrorResponse reaches here and reports that class's full name.
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService","com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService","convertPassportError",new String[]{"com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse"},"com.bytedance.ttgame.base.GSDKError");
    return proxy.convertPassportError(authorizeErrorResponse);
  }

  @Override
  public GSDKError convertPassportError(TTSwitchAccountResponse response) {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService","com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService","convertPassportError",new String[]{"com.bytedance.ttgame.module.account.toutiao.account.pojo.TTSwitchAccountResponse"},"com.bytedance.ttgame.base.GSDKError");
    return proxy.convertPassportError(response);
  }

  @Override
  public UserInfoResponse convertPassportErrorToUserInfoResponse(BaseApiResponse apiResp) {
    // The reported return type is UserInfoResponse rather than GSDKError, matching the declared
    // return, and the wrapped result object is returned as it comes back.
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService","com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService","convertPassportErrorToUserInfoResponse",new String[]{"com.bytedance.sdk.account.api.call.BaseApiResponse"},"com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse");
    return proxy.convertPassportErrorToUserInfoResponse(apiResp);
  }

  @Override
  public UserInfoResponse convertPassportErrorToUserInfoResponse(UserApiResponse apiResp) {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService","com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService","convertPassportErrorToUserInfoResponse",new String[]{"com.bytedance.sdk.account.api.call.UserApiResponse"},"com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse");
    return proxy.convertPassportErrorToUserInfoResponse(apiResp);
  }

  @Override
  public UserInfoResponse convertPassportErrorToUserInfoResponse(AuthorizeErrorResponse apiResp) {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService","com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService","convertPassportErrorToUserInfoResponse",new String[]{"com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse"},"com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse");
    return proxy.convertPassportErrorToUserInfoResponse(apiResp);
  }

  @Override
  public GSDKError convertServerError(BaseResponse response) {
    // convertServerError has two overloads, for BaseResponse and LogoutDeviceResponse, and only
    // the parameter array tells their reports apart.
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService","com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService","convertServerError",new String[]{"com.bytedance.ttgame.base.BaseResponse"},"com.bytedance.ttgame.base.GSDKError");
    return proxy.convertServerError(response);
  }

  @Override
  public GSDKError convertServerError(LogoutDeviceResponse response) {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService","com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService","convertServerError",new String[]{"com.bytedance.ttgame.module.account.toutiao.account.pojo.LogoutDeviceResponse"},"com.bytedance.ttgame.base.GSDKError");
    return proxy.convertServerError(response);
  }

  @Override
  public ClientError getClientError() {
    // Methods with no arguments report an empty array. The return type uses the binary name with
    // '$' because ClientError is a type nested in ITTAccountErrorHandleService.
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService","com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService","getClientError",new String[]{},"com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService$ClientError");
    return proxy.getClientError();
  }

  @Override
  public CloseError getCloseError() {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService","com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService","getCloseError",new String[]{},"com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService$CloseError");
    return proxy.getCloseError();
  }

  @Override
  public NetworkError getNetworkError() {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService","com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService","getNetworkError",new String[]{},"com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService$NetworkError");
    return proxy.getNetworkError();
  }

  @Override
  public boolean isCustomPassportError(int errorCode) {
    // Primitive types are reported by their keyword names, "int" for the parameter and "boolean"
    // for the result, not by wrapper class names.
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService","com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService","isCustomPassportError",new String[]{"int"},"boolean");
    return proxy.isCustomPassportError(errorCode);
  }

  @Override
  public boolean isNumeric(String str) {
    // The string is forwarded unchanged, so what isNumeric returns for null or an empty string is
    // decided entirely by the wrapped instance.
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService","com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService","isNumeric",new String[]{"java.lang.String"},"boolean");
    return proxy.isNumeric(str);
  }

}
