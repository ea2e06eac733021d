/*
 * Immutable response envelope for Ajax endpoints, holding a success flag, an optional message and
 * an optional payload that are set once by the constructors and read through getters.
 */
package com.synefen.common.dto;

/**
 * Ajax 请求结果
 */
public class AjaxResult {

  private final boolean success;
  private final String msg;
  private final Object data;

  public AjaxResult(boolean success, String msg) {
    // A message-only result leaves data null.
    this(success, msg, null);
  }

  public AjaxResult(boolean success, String msg, Object data) {
    this.success = success;
    this.msg = msg;
    this.data = data;
  }

  public boolean isSuccess() {
    return success;
  }

  public String getMsg() {
    return msg;
  }

  public Object getData() {
    return data;
  }
}
